/*
 * Lets the user choose between a personal and an enterprise account in a two-item Gallery, then
 * continue to the matching authentication screen. initModels fills models before initViews gives
 * them to GalleryAdapter. The selection listener keeps isPersonal and the tip text in step with
 * the centred item, and the next button reads isPersonal to choose the target screen.
 */
package com.valnonia.store.openstore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.openstore.GalleryModel;
import com.valnonia.store.StoreResources;
import com.valnonia.store.openstore.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectUserActivity extends ValnoNiaActivity implements View.OnClickListener{

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_select_user;
    }
    private Gallery gallery;
    private GalleryAdapter adapter;
    private List<GalleryModel> models;
    private ImageView backButton;
    private TextView tipText;
    private TextView nextButton;
    /**
     * Defaults to personal so that pressing next before any selection event opens the personal
     * screen.
     */
    private boolean  isPersonal = true;

    @Override
    public void afterViews() {
        initModels();
        initViews();
    }

    private void initViews() {
        gallery = (Gallery) findViewById(StoreResources.IdRes2.gallery);
        tipText = (TextView) findViewById(StoreResources.IdRes2.readme);
        backButton = (ImageView)findViewById(StoreResources.IdRes2.open_store_back);
        nextButton = (TextView)findViewById(StoreResources.IdRes2.open_store_next);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        adapter = new GalleryAdapter(this, models);
        gallery.setAdapter(adapter);

        // Position 0 is personal and any other position is enterprise, so this relies on
        // initModels adding the personal model first.
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tells the adapter which item to mark as selected.
                adapter.setSelectItem(position);
                if(position == 0){
                    isPersonal = true;
                    tipText.setText("免费图片空间200M");
                }else {
                    isPersonal =false;
                    tipText.setText("更大图片空间1G");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The order matters: index 0 must be the personal model to match the listener's position
     * check.
     */
    private void initModels(){
        models = new ArrayList<>();
        models.add(new GalleryModel(StoreResources.DrawableRes2.icon_shop_160,"我是个人用户"));
        models.add(new GalleryModel(StoreResources.DrawableRes2.icon_enterprise_160,"我是企业用户"));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== StoreResources.IdRes2.open_store_back){
            finish();
        }else if(id== StoreResources.IdRes2.open_store_next){
            if(isPersonal){
                // No extras are passed here, unlike the edit launches from MyAuthActivity, which
                // send edit_flag.
                startClass(StoreResources.ActivityIds.UserAuthActivity, null);
            }else {
                startClass(StoreResources.ActivityIds.CompanyAuthActivity, null);
            }
        }
    }
}
