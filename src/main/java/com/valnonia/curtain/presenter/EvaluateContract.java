package com.valnonia.curtain.presenter;

import java.util.ArrayList;

/**
 * Operations the evaluation screen can trigger; pics is a list before upload and a comma-joined
 * string after.
 */
public interface EvaluateContract {
    /**
     * 获取评价数据
     * @param soCode
     */
    void getEvaluateData(String soCode);

    /**
     * 上传图片后提交评价信息
     * @param merScore
     * @param venScore
     * @param pics
     */
    void uploadFile(String merScore, String venScore, ArrayList<String> pics);

    /**
     * 提交评价信息
     * @param merScore
     * @param venScore
     * @param pics
     */
    void commintEvaluate(String merScore, String venScore, String pics);

}
