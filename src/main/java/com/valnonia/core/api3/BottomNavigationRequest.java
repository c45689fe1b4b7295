/*
 * Asks the server for the bottom navigation data by posting to one fixed endpoint, with no
 * parameters, and reports to the listener inherited from ApiBase.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.NavigationApi;

import java.util.HashMap;

public class BottomNavigationRequest extends ApiBase implements NavigationApi {

    public BottomNavigationRequest(UiCallback callback){
        super(callback);
    }


    @Override
    public void getBottomNavigation() {
        // An empty but non-null map is passed, whereas requestAdPic in NewsMarketRequest passes
        // null.
        ApiClient.post("https://app.mall.example/api/newIndex/bottomNavigation.json", new HashMap<String, String>(), listener);
    }
}
