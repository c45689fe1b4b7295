/*
 * One emotion entry made of a url and an id, both strings. As a list item mode,
 * parseNetworkResponse parses the response text directly into a BargainEmotionItem, with no
 * ResultData wrapper. It returns null when parsing throws.
 */
package com.valnonia.core.bean.bargain;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class BargainEmotionItem implements IApiNetListItemMode<BargainEmotionItem> {
    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    @Override
    public BargainEmotionItem parseNetworkResponse(String response, int id) {
        BargainEmotionItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<BargainEmotionItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
