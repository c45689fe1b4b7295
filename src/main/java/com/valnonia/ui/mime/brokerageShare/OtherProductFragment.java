/*
 * Keeps ConfiguredProductFragment's paging, refresh and row taps, and only changes the request to
 * the unshared list with the same page size and reply code.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.os.Handler;

import com.valnonia.network.interfaces.ApiClient;

/**
 * Page "其他商品" of the brokerage setting: the store's goods with no brokerage set yet, listed and
 * opened like the configured ones.
 */
public class OtherProductFragment extends ConfiguredProductFragment {

    @Override
    protected void requestPage(String token, int page, Handler handler) {
        ApiClient.getInstance(getActivity()).merchantUnSharedProdPage(token, page, PAGE_SIZE, MSG_PAGE, handler);
    }
}
