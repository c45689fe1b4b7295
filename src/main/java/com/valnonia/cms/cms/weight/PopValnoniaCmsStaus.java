/*
 * Popup menu near the top-right of the screen that lists status actions as SelectMoreBean rows.
 * initView finds the ListView, and initData attaches a StatusSelectAdapter and the click handler,
 * so initView must run before initData. setData, setSelect and updateData depend on the adapter
 * that initData creates. setData fills the list for one of three types; a tap marks the row
 * selected, reports its position and bean, and closes the popup.
 */
package com.valnonia.cms.cms.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.cms.adapter.StatusSelectAdapter;
import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.moduleBean.cms.service.SelectMoreBean;
import com.valnonia.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PopValnoniaCmsStaus extends BasePopWindow {
    /**
     * Shows only the homepage entry.
     */
    public static final int TYPE_HOMEPAGE = 1;//设为首页/取消首页
    /**
     * Shows only the message entry.
     */
    public static final int TYPE_MSG = 0;
    /**
     * Shows the message entry followed by the homepage entry.
     */
    public static final int TYPE_TWO = 2;//消息,设为首页
    private ListView lv;
    private StatusSelectAdapter mAdapter;
    private OnSelectLisenter onSelectLisenter;

    public PopValnoniaCmsStaus(Context context) {
        super(context);
    }

    @Override
    protected void initPop() {
        super.initPop();
        setAnimationStyle(AppResources.style.popupAnimation);
    }


    @Override
    public void initView() {
        lv = (ListView) popView.findViewById(AppResources.id.pop_valnonia_cms_lv);
    }

    @Override
    public void initData() {
        mAdapter = new StatusSelectAdapter(mContext);
        lv.setAdapter(mAdapter);
        setListener();
    }

    public void show(View view) {
        // Anchors to the top-right corner with a 10 dp horizontal inset, placed below the top by
        // the anchor view's height plus the status bar height. If the status bar height is not
        // found, this offset is reduced by 1.
        showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DensityUtils.dip2px(mContext, 10f), view.getHeight() + getStatusBarHeight());
    }

    /**
     * 获取状态栏高度
     * */
    public int getStatusBarHeight() {
        // -1 is returned when the platform has no status_bar_height dimension.
        int result = -1;
        int resourceId =mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setData(int type, boolean isHomepageSet) {
        // Clears any previous selection before swapping rows; a type other than the three
        // constants leaves the current rows in place.
        mAdapter.setSelectPostion(-1);
        if (type == TYPE_MSG) {
            mAdapter.replaceData(getMsgData());
        } else if (TYPE_HOMEPAGE == type) {
            mAdapter.replaceData(getHomePageData(isHomepageSet));

        } else if (TYPE_TWO == type) {
            mAdapter.replaceData(getData(isHomepageSet));
        }
    }

    private List<SelectMoreBean> getData(boolean isHomepageSet) {
        List<SelectMoreBean> list = new ArrayList<>();
        list.add(new SelectMoreBean(0, "消息", 1));
        // When isHomepageSet is true the row reads "设为首页", and when false it reads "取消首页"; both
        // rows are built with the same leading value 1.
        if (isHomepageSet) {
            list.add(new SelectMoreBean(1, "设为首页", 0));
        } else {
            list.add(new SelectMoreBean(1, "取消首页", 0));
        }
        return list;
    }

    private List<SelectMoreBean> getHomePageData(boolean isHomepageSet) {
        List<SelectMoreBean> list = new ArrayList<>();
        if (isHomepageSet) {
            list.add(new SelectMoreBean(1, "设为首页", 0));
        } else {
            list.add(new SelectMoreBean(1, "取消首页", 0));
        }
        return list;
    }

    private List<SelectMoreBean> getMsgData() {
        List<SelectMoreBean> list = new ArrayList<>();
        list.add(new SelectMoreBean(0, "消息", 1));
        return list;
    }

    /**
     * 修改列表数据
     *
     * @param postion
     * @param bean
     */
    public void updateData(int postion, SelectMoreBean bean) {
        // Does nothing until the adapter has rows; the position is passed on without a range
        // check.
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                mAdapter.replaceAt(postion, bean);
            }
        }
    }

    private void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row before notifying, so the listener sees it selected, and then
                // closes the popup.
                mAdapter.setSelectPostion(position);
                if (onSelectLisenter != null) {
                    onSelectLisenter.onSelectLisenter(position, mAdapter.getData().get(position));
                }
                dismiss();
            }
        });
    }

    public OnSelectLisenter getOnSelectLisenter() {
        return onSelectLisenter;
    }

    public void setOnSelectLisenter(OnSelectLisenter onSelectLisenter) {
        this.onSelectLisenter = onSelectLisenter;
    }

    public void setSelect(int position) {
        mAdapter.setSelectPostion(position);
    }

    @Override
    public int getLayoutResId() {
        return AppResources.layout.pop_valnonia_cms_staus;
    }


    public interface OnSelectLisenter {
        public void onSelectLisenter(int pos, SelectMoreBean bean);
    }
}
