/*
 * Lets the user choose a personal or a company path from a two-item gallery. Each selection
 * updates the highlighted item, the explanatory text and the personalSelected flag. The next
 * button opens the matching verification screen unless the stored auth_state has already locked
 * the user into the other path.
 */
package com.valnonia.ui.openstore;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.openstore.GalleryModel;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.store.openstore.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectUserActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private Gallery gallery;
    private List<GalleryModel> models;
    private GalleryAdapter galleryAdapter;
    private ImageView backButton;
    private TextView nextButton;
    private TextView readmeText;
    /**
     * True by default, matching gallery position 0, so the next button works before any selection
     * callback fires.
     */
    private boolean personalSelected = true;
    private Context context;
    /**
     * Re-read in every onResume, so the check uses the value saved by a screen the user just
     * returned from.
     */
    private int authState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_select_user);
        // Models are built first because the gallery adapter is created from that list in
        // initViews; reversing the calls would give the adapter a null list.
        initData();
        initViews();
    }
    private void initViews() {
        gallery = (Gallery) findViewById(R.id.gallery);
        readmeText = (TextView) findViewById(R.id.readme);
        backButton = (ImageView) findViewById(R.id.open_store_back);
        nextButton = (TextView) findViewById(R.id.open_store_next);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        galleryAdapter = new GalleryAdapter(this,models);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                galleryAdapter.setSelectItem(position);
                // Positions map to the order in which initData adds the models: 0 is the personal
                // model and 1 is the company model.
                if(position == 0){//0 表示个人
                    personalSelected = true;
                    readmeText.setText(R.string.storage_readme);
                }else{//1表示企业
                    personalSelected = false;
                    readmeText.setText(R.string.storage_readme1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    private void initData(){
        models = new ArrayList<>();
        models.add(new GalleryModel(R.drawable.icon_shop_160, "我是个人用户"));
        models.add(new GalleryModel(R.drawable.icon_enterprise_160, "我是企业用户"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_store_back://返回按钮
                finish();
                break;
            case R.id.open_store_next://下一步
                if (personalSelected) {//进入个人选择
                    // A stored state of 2 blocks the personal path and 1 blocks the company path.
                    // Any other value, including a missing one, allows both.
                    if(authState == 2){
                        ToastUtils.toastShow(SelectUserActivity.this,"您已经进行过企业认证，因此无法再进行认证个人");
                    }else{
                        startClass(R.string.UserAuthActivity,null);
                    }
                } else if(authState == 1){
                    ToastUtils.toastShow(SelectUserActivity.this,"您已经进行过个人认证，无法再进行企业认证");
                }else{
                    startClass(R.string.CompanyAuthActivity,null);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        authState = AppPreferences.getIntValue(SelectUserActivity.this, "auth_state");//认证状态
    }
}
