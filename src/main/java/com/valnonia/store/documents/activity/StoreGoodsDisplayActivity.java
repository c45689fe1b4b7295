/*
 * Shows the goods list of the stall id saved in app preferences and handles the search, back and
 * scan actions around it. afterViews binds the search bar, back icon and scan button to onClick,
 * then adds a StoreGoodsListFragment carrying that id into the content container. Tapping search
 * opens a product-list screen limited to the stall. The scan button starts a capture screen for a
 * result, and onActivityResult turns a non-empty scan into a ScanResultEvent posted on the default
 * EventBus for subscribers to handle.
 */
package com.valnonia.store.documents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.documents.event.ScanResultEvent;
import com.valnonia.store.documents.fragment.StoreGoodsListFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 店铺商品列表
 */
public class StoreGoodsDisplayActivity extends ValnoNiaActivity implements View.OnClickListener{
    private ImageView searchLeftIcon;
    private LinearLayout searchGoodsLayout;
    private EditText searchEdit;
    private TextView scanView;
    private StoreGoodsListFragment contentFragment;
    /**
     * Holds "0" until afterViews replaces it with the stored stall id; onClick sends whatever
     * value it holds at the time of the tap.
     */
    private String stallId = "0";

    @Override
    public int getViewId() {
        return R.layout.activity_store_goods_display;
    }

    @Override
    public void afterViews() {
        searchLeftIcon = (ImageView) findViewById(R.id.search_left_iv);
        searchLeftIcon.setOnClickListener(this);
        searchGoodsLayout = (LinearLayout) findViewById(R.id.search_good_layout);
        searchGoodsLayout.setOnClickListener(this);

        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        searchEdit.setOnClickListener(this);

        scanView = (TextView) findViewById(R.id.tv_scan);
        scanView.setOnClickListener(this);
        scanView.setVisibility(View.VISIBLE);

        // Must be read before the fragment's arguments are built below, since the bundle gets the
        // value held at that moment.
        stallId = AppPreferences.getStallId(this);

        contentFragment = new StoreGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), stallId);
        contentFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, contentFragment);
        // The transaction goes on the back stack as "content_list"; onBackPressed finishes
        // directly, so a back press does not just pop this fragment and leave the container empty.
        transaction.addToBackStack("content_list");
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_good_layout
                || v.getId() == R.id.store_search_edit) {
            AnalyticsHelper.onEventSearchClick("click_searchBox", StoreGoodsDisplayActivity.this, getString(R.string.StoreGoodsDisplayActivity), "searchInStal", null);
            // The search box and the edit field both open the same stall-scoped product list; the
            // map carries the stall id and marks the call as coming from the store search.
            HashMap hashMap = new HashMap();
            hashMap.put("search", "search");
            hashMap.put("stallsId", stallId);
            hashMap.put("from_store_search_new", "1");
            startClass(R.string.MainProListActivity,hashMap);

        } else if (v.getId() == R.id.search_left_iv) {
            onBackPressed();

        }else if (v.getId() == R.id.tv_scan) {
            HashMap hashMap = new HashMap();
            // Request code 0 is passed, but onActivityResult checks only the result code.
            hashMap.put("type",ScanTypeEnum.STORE_GOODS_SCAN + "");
            startClassForResult(getString(R.string.CaptureActivity),hashMap,0);

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 is handled; any other result, such as a cancelled capture, does
        // nothing, whatever the request code.
        if(resultCode == 1001){
            String key = data.getStringExtra(ActivityExtraKey.SCAN_RESULT.toString());
            // An empty or missing scan value shows a toast instead of posting an event.
            if(StringUtils2.StringNotNull(key)){
                ScanResultEvent scanResultEvent = new ScanResultEvent(key, 2);
                EventBus.getDefault().post(scanResultEvent);
            }else {
                ToastUtils.toastShow(this, "扫瞄到的数据为空");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
