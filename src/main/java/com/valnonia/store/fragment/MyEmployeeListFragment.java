/*
 * Shows the stall's employees as a paged list that can be narrowed by a search keyword and a
 * status filter. Each refresh or load-more calls loadListData, which sends the keyword, the
 * filter, the next page number and a page size of 10. The filter arrives by event bus, and a
 * second event removes a one-time guide bubble that points at the Add button. Tapping an employee
 * opens its detail screen, and Add opens the stall's code screen.
 */
package com.valnonia.store.fragment;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnBaseCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.store.EmployeeBean;
import com.valnonia.core.moduleBean.store.EmployeeDataBean;
import com.valnonia.core.moduleBean.store.EmployeeStausBean;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.store.R;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.EmployeeAdapter;
import com.valnonia.store.event.RemoveHighLightEvent;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.ItemSelectListener;

/**
 * 功能描述： 我的员工
 */

public class MyEmployeeListFragment extends LinearPagedListFragment
        implements View.OnClickListener, TextView.OnEditorActionListener, ItemSelectListener<EmployeeBean> {
    /**
     * Bound by ButterKnife; its text is the search keyword that each list load sends.
     */
    @BindView(R.id.search_my_empolee_editor)
    EditText searchMyEmpoleeEditor;
    private HighLight highLight;
    private String stallId;
    /**
     * An empty string means no status filter; it is changed only by the update event.
     */
    private String status = "";


    @Override
    protected BaseStatusAdapter createAdapter() {
        return new EmployeeAdapter(getContext(), this, this.retryClickListener);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_list_my_employee;
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.list_view;
    }

    @Override
    protected void afterViews() {
        // The stall id is read before super.afterViews so that it is already set when any list
        // load uses it.
        stallId = AppPreferences.getStallId(getContext());

        super.afterViews();
        searchMyEmpoleeEditor.setOnEditorActionListener(this);

        findViewById(StoreResources.IdRes2.bt_add_my_empolee).setOnClickListener(this);

        showbottomTip();
    }

    @Override
    public void onRecycleItemClick(EmployeeBean data, int postion) {
        HashMap<String, String> extras = new HashMap<>();
        // The detail screen is opened with the employee's phone number under the "empolee_id" key.
        extras.put("empolee_id", data.getStoreMemberTelnum());
        startClass(getString(StoreResources.ActivityIds.EmployeeDetailActivity), extras);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either the keyboard's search action or an Enter key press starts a search; other actions
        // are left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // 按搜索内容刷新列表
            adapter.setEmptyText("搜索无此员工");
            recycleView.refresh();
            return true;
        }
        return false;
    }

    @Override
    protected void loadListData(final boolean isLoadMore) {
        //获取搜索的内容
        String keyword = searchMyEmpoleeEditor.getText().toString();
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback<EmployeeDataBean> callback = new DataCallback<EmployeeDataBean>(new EmployeeDataBean(), this) {

                @Override
                public void onSuccess(EmployeeDataBean data, int id) {
                    ((InitDataAdapter) adapter).initData(true);

                    ArrayList<EmployeeBean> list = null;
                    if (data != null) {
                        list = data.getClerkList();
                    }
                    setListData(list);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    // Both indicators are ended whichever kind of load ran, since the callback
                    // does not track which one started it.
                    recycleView.loadMoreComplete();
                    recycleView.refreshComplete();
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);

                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    showNoNetwork();
                }
            };
            // The loading dialog is shown only for load-more requests; pull-to-refresh relies on
            // its own indicator.
            callback.setNeedDialog(isLoadMore);
            ApiManager.getInstance().getIStoreClerkNetApi(callback).
                    clerkList(stallId, keyword, pageIndex + 1, 10, this.status, token);
        }
    }


    /**
     * Called for events of type "event_update_empleoee_list": a status bean sets the filter, and a
     * null bean clears both the filter and the search text, then the list reloads from the start.
     */
    public void onEventMainThread(EventMsg msg) {
        if (TextUtils.equals(msg.getType(), "event_update_empleoee_list")) {
            EmployeeStausBean bean = (EmployeeStausBean) msg.getObj();
            if (bean != null) {
                this.status = bean.getStaus();
            } else {//取消筛选
                this.status = "";
                searchMyEmpoleeEditor.setText("");
            }
            // Reset to the first-employee prompt, since the search message no longer applies once
            // the filter changes.
            adapter.setEmptyText("增加您的第一个员工");
            recycleView.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.bt_add_my_empolee) {
            //添加员工
            HashMap<String, String> extras = new HashMap<>();
            extras.put(ActivityExtraKey.STALL_ID.toString(), stallId);
            startClass(getString(StoreResources.ActivityIds.EmployeeMerchantCodeActivity), extras);
        }
    }

    public void showbottomTip() {
        // A stored value of 0 means the guide has not been dismissed yet; onRemove stores 1, so it
        // appears only once.
        if (AppPreferences.getMyEmployeeGuide(getContext()) == 0) {
            highLight = new HighLight(getContext());
            // autoRemove(false) keeps the bubble up until remove is called, for example by
            // RemoveHighLightEvent.
            highLight.autoRemove(false).anchor(view.getRootView()).setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                @Override
                public void onLayouted() {
                    // The highlight waits for layout, since the button's bounds are needed to
                    // place it.
                    highLight.addHighLight(StoreResources.IdRes2.bt_add_my_empolee, StoreResources.LayoutRes2.info_single_tip, new OnBaseCallback() {
                        @Override
                        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                            marginInfo.rightMargin = DensityUtils.dip2px(getContext(), 5);
                            // The tip sits above the button: rect height plus the given bottom
                            // margin plus 20 dp. With a 120 px rect, a 30 px margin and 20 dp
                            // equal to 40 px, that gives 190 px.
                            marginInfo.bottomMargin = rectF.height() + bottomMargin + DensityUtils.dip2px(getContext(), 20);
                        }
                    }, new OvalLightShape(DensityUtils.dip2px(getContext(), 40), 0, DensityUtils.dip2px(getContext(), 10)));
                    highLight.show();
                    // The tip view exists only after show(), so its text is set afterwards.
                    TextView textView = (TextView) highLight.getHightLightView().findViewById(StoreResources.IdRes2.id_tv_tip);
                    if (textView != null) {
                        textView.setText("增加员工，让员工帮助您管店。");
                    }
                }
            }).setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                @Override
                public void onRemove() {
                    AppPreferences.setMyEmployeeGuide(getContext(), 1);
                }
            });
        }
    }

    public void onEventMainThread(RemoveHighLightEvent event) {
        if (highLight != null) {
            highLight.remove();
        }
    }
}
