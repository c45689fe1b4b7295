/*
 * Opens a live room from a URL parameter. afterViews reads liveId from the URL parameters and,
 * when it is present, puts it into a LiveRoomFragment's arguments and places that fragment in the
 * container. When liveId is absent or fails the string check, no fragment is added and the
 * container stays empty.
 */
package com.valnonia.play.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.play.AppResources;
import com.valnonia.play.live.LiveRoomFragment;

import java.util.HashMap;

public class PlayerActivity extends ValnoNiaActivity {
    @Override
    public int getViewId() {
        return AppResources.Layout.activity_player;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> map = getUrlParam();
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        String liveId = map.get("liveId");
        // The arguments are set before the transaction commits, so the fragment can read liveId as
        // soon as it is created.
        if (StringUtils2.StringNotNull(liveId)) {
            bundle.putString("liveId", liveId);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in fl_container before it adds this one, so the
            // container never holds more than one room from this call.
            fragmentTransaction.replace(AppResources.Id.fl_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
