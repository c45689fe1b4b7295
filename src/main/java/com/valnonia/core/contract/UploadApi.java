/*
 * Two uploads share a parameter map: one takes a file map, one an image path.
 */
package com.valnonia.core.contract;

import java.util.HashMap;
import java.util.LinkedHashMap;

public interface UploadApi {

    void upLoadFile(HashMap<String, String> param, LinkedHashMap<String, String> fileParam);
    void upLoadImage(HashMap<String, String> param, String filePath);
}
