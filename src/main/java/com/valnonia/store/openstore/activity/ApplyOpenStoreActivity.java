/*
 * Shows the open-store entry screen and handles its two taps. The back image closes this screen.
 * The open-now button asks the base activity to start SelectUserActivity with no extra data.
 */
package com.valnonia.store.openstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.store.StoreResources;

public class ApplyOpenStoreActivity extends ValnoNiaActivity implements View.OnClickListener{

    private ImageView backImage;
    private Button openStoreNowBtn;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_apply_store_layout;
    }

    @Override
    public void afterViews() {
        initViews();
        setListeners();
    }

    private void initViews(){
        backImage = (ImageView) findViewById(StoreResources.IdRes2.open_store_back);
        openStoreNowBtn = (Button) findViewById(StoreResources.IdRes2.open_store_now);
    }

    private void setListeners(){
        backImage.setOnClickListener(this);
        openStoreNowBtn.setOnClickListener(this);
    }

    /**
     * Both views share this listener, so the clicked view's id picks the action; any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == StoreResources.IdRes2.open_store_back){
            finish();
        }else if(id == StoreResources.IdRes2.open_store_now){
            startClass(StoreResources.ActivityIds.SelectUserActivity,null);
        }
    }
}
