/*
 * Shows a store's announcements: after the views are set up it requests the first page of notices
 * for the stall id kept in preferences, then fills the content area with a list fragment, an
 * empty-state fragment or an error fragment. The "add" button in the title bar stays hidden until
 * a request succeeds, and tapping it opens the add screen with the store id. A one-time highlight
 * guide points at the title on the first visit. An EmptyBean received on the main thread puts the
 * loading fragment back and repeats the request. Leaving by the title-bar back or the system back
 * first posts an event with code 3203.
 */
package com.valnonia.store.activity;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnBaseCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.EmptyBean;
import com.valnonia.store.fragment.StoreNoticeListFragment;
import com.valnonia.store.fragment.StoreNoticeNoneFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreNoticeMainActivity extends LoadingActivity {

    /**
     * Guide overlay; stays null when the guide was already seen, which close() checks for.
     */
    private HighLight highLight;

    /**
     * Stall id from preferences, sent with the list request and passed on to the add and list
     * screens.
     */
    private String storeId;

    /**
     * Set from the first entry of a non-empty live list; the list fragment receives it as the
     * current notice.
     */
    StoreNoticeInfo liveNotice;


    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        titleBar.init(getString(StoreResources.ActivityIds.store_notice_mian_title), true);
        // Title-bar back does the same as onBackPressed: post the 3203 event, then finish.
        titleBar.setOnBackLisenter(new CustomActionBar.OnBackLisenter() {
            @Override
            public void back() {
                EventBusObject busObject = new EventBusObject(null, 3203);
                EventBus.getDefault().post(busObject);
                finish();
            }
        });
    }


    @Override
    protected void initListeners() {

    }


    @Override
    protected void initData() {
        getStoreNoticeList();
    }

    @Override
    protected BaseUiFragment createFragment() {
        // Loading placeholder shown in the content area until the request callback adds a result
        // fragment.
        return new LoadingFragment();
    }


    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_store_notice_main;
    }

    @Override
    protected int getContentId() {
        return StoreResources.IdRes2.fragment_content;
    }

    @Override
    public void afterViews() {

        // Read before the base setup and the request, since getStoreNoticeList and the add button
        // both send it.
        storeId = AppPreferences.getStallId(StoreNoticeMainActivity.this);

        super.afterViews();

        // Stays hidden until the list loads; onSuccess shows it again, while a failed request
        // leaves it hidden.
        findViewById(StoreResources.IdRes2.store_notice_add_btn).setVisibility(View.GONE);//在标题栏右侧的”+”消失


        showtopTip();


    }


    @OnClick({StoreResources.IdRes2.store_notice_add_btn})
    public void onClick(View v) {

        if (v.getId() == StoreResources.IdRes2.store_notice_add_btn) {
            // Records the tap with the user's phone number before opening the add screen with the
            // store id.
            ValnoNiaTracker.onClickPushEvent("shop_announcement_add_android", getHashObj(new String[]{"telephone", AppPreferences.getUserMobile(this)}));
            HashMap<String, String> param = new HashMap<>();
            param.put(ActivityExtraKey.STORE_ID.toString(), storeId);
            startClass(getString(StoreResources.ActivityIds.StoreNoticeAddActivity), param);
        }
    }


    public void getStoreNoticeList() {
        DataCallback<StoreNoticeListResult> dataCallback = new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(), StoreNoticeMainActivity.this) {
            @Override
            public void onSuccess(StoreNoticeListResult data, int id) {

                findViewById(StoreResources.IdRes2.store_notice_add_btn).setVisibility(View.VISIBLE);//显示

                // Null data leaves historyList null, which, with no live notice, leads to the
                // empty-state fragment.
                ArrayList<StoreNoticeInfo> historyList = null;

                if (data != null) {

                    ArrayList<StoreNoticeInfo> liveList = data.getLivelist();
                    if (liveList != null && liveList.size() > 0) {
                        liveNotice = liveList.get(0);
                    }

                    historyList = data.getHistorylist();

                }


                // Example: an empty live list with 3 history items gives the list fragment; no
                // live notice and a null or empty history gives StoreNoticeNoneFragment.
                if (liveNotice == null && (historyList == null || historyList.size() == 0)) {
                    addFragmentSimple(new StoreNoticeNoneFragment());//无数据，包括历史数据
                } else {
                    showNoticeList(liveNotice, historyList);//显示公告列表
                }


            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                // Any error replaces the loading view with an error view, and the add button stays
                // hidden.
                addFragmentSimple(new ErrorStateFragment());
            }
        };

        // Turns off the callback's own dialog for this request.
        dataCallback.setNeedDialog(false);

        // Requests page 1 with a page size of 10 and type "all"; the end check in showNoticeList
        // relies on the same size of 10.
        ApiManager.getInstance().getIStoreNoticeNetApi(dataCallback).getStoreNoticeList(storeId, 1, 10, "all", AppPreferences.getToken(this));

    }


    private void showNoticeList(StoreNoticeInfo liveNotice, ArrayList<StoreNoticeInfo> historyList) {
        StoreNoticeListFragment noticeFragment = new StoreNoticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), historyList);//历史公告列表
        // The list fragment continues paging from page 1, the page already loaded here.
        bundle.putInt(ActivityExtraKey.PAGE_INDEX.toString(), 1);
        // A short page means no more pages: 7 history items give true and 10 give false; a null
        // list also leaves it false.
        boolean isEnd = false;
        if (historyList != null) {
            isEnd = historyList.size() < 10;
        }
        bundle.putBoolean(ActivityExtraKey.LIST_END.toString(), isEnd);
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), liveNotice);//当前公告
        noticeFragment.setArguments(bundle);
        addFragmentSimple(noticeFragment);
    }

    @Override
    public void onBackPressed() {
        EventBusObject busObject = new EventBusObject(null, 3203);
        EventBus.getDefault().post(busObject);
        finish();
    }

    public void showtopTip() {
        // Flag 0 means the guide has not been shown; the remove callback stores 1, so later visits
        // skip it.
        if (AppPreferences.getStoreNoticeGuide(getContext()) == 0) {
            highLight = new HighLight(getContext())
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            // Added only once layout is done, so the title text view has a
                            // position to highlight.
                            highLight.addHighLight(titleBar.getTitleText(), StoreResources.LayoutRes2.info_single_tip, new OnBaseCallback() {
                                @Override
                                public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                    // Puts the tip 10dp below the title's bottom edge; at density
                                    // 2, a title with top 40 px and height 20 px gives a top
                                    // margin of about 40 + 20 + 20 = 80 px.
                                    marginInfo.topMargin = rectF.top + rectF.height() + DensityUtils.dip2px(getContext(), 10.0F);

                                }
                            }, new OvalLightShape());
                            highLight.show();
                            // The tip text is filled in after show(), from the shown tip layout's
                            // view.
                            TextView text = ((TextView) highLight.getHightLightView().findViewById(StoreResources.IdRes2.id_tv_tip));
                            text.setText(getString(StoreResources.ActivityIds.guide_my_store_notice));
                        }
                    })
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            AppPreferences.setStoreNoticeGuide(getContext(), 1);
                        }
                    });
        }
    }

    public void close(View view) {
        // Does nothing when the guide was never created.
        if (highLight != null) {
            highLight.remove();
        }
    }

    public void onEventMainThread(EmptyBean bean) {
        // A null bean is ignored; otherwise the loading fragment returns before the list is
        // requested again.
        if (bean != null) {
            addInitialFragment();
            initData();
        }
    }
}
