/*
 * Shows the style details for the categories chosen earlier and returns the user's pick to the
 * activity. The merchant id, a status value and the category list come from the arguments or the
 * saved state. loadListData sends the comma-joined ids of the selected categories to
 * curtainStyleDetailList and hands the reply to a CurtainAttributeAdapter. The adapter calls back
 * into select and itemSelect, which set the visible page and the chosen attribute value, and the
 * confirm click packs these into a JSON result. Deleting a category chip clears that category's
 * selection and passes the list to the host activity through CategoryListListener.
 */
package com.valnonia.curtain.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.CurtainAttributeAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CategoryAttributeValueVO;
import com.valnonia.curtain.bean.CategoryList;
import com.valnonia.curtain.bean.CurtainDetails;
import com.valnonia.curtain.bean.CurtainStyleDetail;
import com.valnonia.curtain.bean.TemporaryExtra;
import com.valnonia.curtain.pager.PageSelectListener;

import java.util.ArrayList;

import symelin.FootView;

public class ChooseMantleStyleFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<CategoryAttributeValueVO>, PageSelectListener {
    /**
     * Status sent with the style request and returned in the result. It stays 1 when the bundle
     * lacks the key.
     */
    private int fromStatus = 1;
    private long merchantId;
    private ArrayList<CategoryList> categoryList = null;
    /**
     * Starts as an empty value, so confirming before any itemSelect call still passes a non-null
     * item.
     */
    private CategoryAttributeValueVO selectedValue = new CategoryAttributeValueVO();
    /**
     * Host activity, cast in onAttach. It stays null when the host does not implement the
     * interface, and onClick checks for that.
     */
    private CategoryListListener categoryListener;

    public ChooseMantleStyleFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is swallowed, so a host without the listener can still show this
            // fragment. Chip deletion then only updates the local list.
            categoryListener = (CategoryListListener)context;
        }catch (Exception e) {}


    }

    @Override
    protected void loadExtraBundle(@Nullable Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // On first creation the values come from the fragment arguments. After recreation they
        // come from the bundle stored under the BUNDLE key.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            merchantId = bundle.getLong(ActivityExtraKey.MERCHANT_ID.toString());
            fromStatus = bundle.getInt("fromStatus", 1);
            categoryList = bundle.getParcelableArrayList("categoryList");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("fromStatus", fromStatus);
        savedInstanceState.putLong(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
        if (categoryList != null) {
            savedInstanceState.putParcelableArrayList("categoryList", categoryList);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_choose_mantle_style;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // All matching styles come back in one response, so paging beyond it is switched off.
        recycleView.setLoadingMoreEnabled(false);
        adapter.setNetErrorText("当前网络状况较差\n请检查您的网络设置或重试");
        adapter.setNetErrorImageResource(R.drawable.no_network);
        adapter.setNetErrorButton("重新加载");

        findViewById(R.id.tv_choose).setOnClickListener(this);
    }

    @Override
    protected void loadListData(boolean isPull) {
        super.loadListData(isPull);
        String token = getToken();
        DataCallback<CurtainStyleDetail> getStyleDetailList = new DataCallback<CurtainStyleDetail>(new CurtainStyleDetail(), this) {
            @Override
            public void onSuccess(CurtainStyleDetail response, int id) {
                // The reply can arrive after the fragment is detached, and then the adapter is
                // left untouched.
                if (isAdded()) {
                    CurtainAttributeAdapter adapter1 = (CurtainAttributeAdapter) adapter;
                    adapter1.initData(true);
                    if (response != null) {
                        adapter1.setCurtainDetailList(response.getDetails());
                        // A fresh reply always starts on the first page, and select moves it from
                        // there.
                        adapter1.setPageIndex(0);
                        adapter1.setCategoryListSelect(categoryList);
                    }
                    // Display mode 2 is set even for a null reply, so the list redraws in the same
                    // mode either way.
                    adapter1.setShowType(2);
                    adapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                super.onError(msg, errCode);
            }
        };
        getStyleDetailList.setNeedDialog(isPull);
        // The requested page is pageIndex + 1 with 10 rows per page, so pageIndex 0 asks for page
        // 1.
        new CurtainApiClient(getStyleDetailList).curtainStyleDetailList(getSelectedCategoryIds(), fromStatus, pageIndex + 1, 10, token, String.valueOf(merchantId));
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CurtainAttributeAdapter(getContext(), this, this, this);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        //确认
        if (i == R.id.tv_choose) {
            // Confirming only works once the adapter holds a chosen curtain detail. Without one
            // the click does nothing.
            CurtainDetails curtainDetail = ((CurtainAttributeAdapter) adapter).getCurtainDetail();
            if (curtainDetail != null) {
                Intent intent = new Intent();

                TemporaryExtra temporaryExtra = new TemporaryExtra();
                temporaryExtra.setFromStatus(fromStatus);
                temporaryExtra.setItem(selectedValue);
                temporaryExtra.setCurtainDetail(curtainDetail);
                // fromStatus, the selected attribute value and the detail travel as one JSON
                // string under the "de_fo" key. They are returned with result code 112, and then
                // the activity closes.
                intent.putExtra("de_fo", JsonUtils.toJson(temporaryExtra));
                getActivity().setResult(112, intent);
                getActivity().finish();
            }
        } else if(i == R.id.iv_style_delete) {
            if(StringUtils2.ListNotNull(categoryList)) {
                long scategoryId = 0;
                try {
                    // The delete icon's tag must hold the category id as a Long. If the tag is
                    // missing or of another type, the id stays 0 and no category matches, but the
                    // list is still passed to the listener.
                    scategoryId = (long) v.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (CategoryList category : categoryList) {
                    if(category != null){
                        // Only the matching category is deselected, by setting its flag to 0. The
                        // entry stays in the list, so any later call to getSelectedCategoryIds
                        // leaves its id out.
                        if(scategoryId != 0 && category.getCategoryId()==scategoryId) {
                            category.setIsSelect(0);
                        }
                    }

                }
                if(categoryListener != null) {

                    categoryListener.setCategoryList(categoryList);
                }
            }



        }
    }


    /**
     * Called when the user switches pages. The adapter shows the page at selectIndex from the
     * details it already holds, and no new request is made.
     */
    @Override
    public void select(int selectIndex) {
        CurtainAttributeAdapter adapter1 = (CurtainAttributeAdapter) adapter;
        adapter1.setPageIndex(selectIndex);
        adapter1.notifyDataSetChanged();
    }

    /**
     * Builds the id string for the request from the categories whose flag is 1, joined by commas.
     * The last entry is handled outside the loop so that no comma follows it. For example, ids 5,
     * 7 and 9 with only 5 and 9 selected give "5,9". A null or empty list gives an empty string.
     */
    private String getSelectedCategoryIds() {
        StringBuilder sb = new StringBuilder();
        if(categoryList != null) {
            int size = categoryList.size();
            for (int i = 0; i < size - 1; i++) {
                CategoryList categoryList1 = categoryList.get(i);
                if(categoryList1.getIsSelect()==1) {
                    sb.append(categoryList1.getCategoryId() + ",");
                }
            }
            if(size > 0) {
                CategoryList categoryList1 = categoryList.get(size - 1);
                if(categoryList1.getIsSelect()==1) {
                    sb.append(categoryList1.getCategoryId());
                }
            }
        }

        return sb.toString();
    }

    /**
     * Adapter callback for the chosen attribute value. The latest call wins, and that value is
     * what the confirm click returns.
     */
    @Override
    public void itemSelect(CategoryAttributeValueVO value) {
        selectedValue = value;
    }
}
