/*
 * Lays out the two supermarket panes: a CategoryListFragment in R.id.fragment_category and a
 * MerchantListFragment in R.id.fragment_merchant. It acts as the category list's selection
 * listener. On each selection it writes the new category into the host's SearchParams, resets sort
 * and activity filters, and rebuilds the merchant pane. When the category changes, it also posts a
 * CategoryIdHolder event, which makes MainSupermarketFragment drop its cached branch list.
 * Separately it fetches the buying-permission rules, stores them on the activity and shows a
 * minimum-order hint bar.
 */
package com.valnonia.happybuy.merchant.supermarket.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.happybuy.R;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.supermarket.CategoryIdHolder;
import com.valnonia.happybuy.merchant.supermarket.activity.SupermarketActivity;
import com.valnonia.happybuy.merchant.supermarket.callback.CategorySelectListener;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.HappyBuyCategoryListItem;
import com.valnonia.happybuylibs.bean.merch.BuyPermissionInfo;
import com.valnonia.core.api2.HappyBuyNetClient;

import java.util.ArrayList;

import okhttp3.Request;

public class SupermarketFragment extends HappyBuyFragment implements CategorySelectListener {
    private CategoryListFragment categoryListFragment;
    private View hitInfoView;
    private SearchParams merchantHost;
    private BuyPermissionInfo permissionInfo;
    /**
     * Received from MainSupermarketFragment through the arguments and passed on unchanged to the
     * category list.
     */
    private ArrayList<HappyBuyCategoryListItem> categories;

    @Override
    public int getViewId() {
        return R.layout.fragment_supermarket_hb;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle args;
        if (savedInstanceState == null) {
            args = getArguments();
        } else {
            args = this.bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (args != null) {
            categories = args.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), this.categories);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        hitInfoView = view.findViewById(R.id.hit_info_view);
        // The close button only hides the hint; nothing reopens it unless the permission info
        // loads again.
        hitInfoView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitInfoView.setVisibility(View.GONE);
            }
        });
        categoryListFragment = new CategoryListFragment();
        // The listener must be set before the fragment is added, since the category list hands it
        // to its adapter in setupList.
        categoryListFragment.setCategorySelect(this);
        Bundle args = new Bundle();
        args.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), categories);
        categoryListFragment.setArguments(args);
        addFragment(categoryListFragment, R.id.fragment_category);
        loadPermissionInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.merchantHost = (SearchParams) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPermissionInfo() {
        // Without a login token no permission request is made and the hint stays as laid out.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<BuyPermissionInfo>(new BuyPermissionInfo(), this) {
            // Overridden with an empty body, so nothing from the base callback's onBefore runs for
            // this request.
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onSuccess(BuyPermissionInfo result, int id) {
                // Result is stored both here and on the activity; a null result is stored too but
                // shows no hint.
                SupermarketFragment.this.permissionInfo = result;
                ((SupermarketActivity) activity).setPermissionInfo(permissionInfo);
                if (permissionInfo != null) {
                    TextView hit = (TextView) hitInfoView.findViewById(R.id.hit);
                    // Three cases: a minimum count above 1 with a minimum amount, a count alone,
                    // or an amount alone. With count ≤1 and amount ≤0 the text is left unchanged.
                    // In every branch the hint view is made visible.
                    if (permissionInfo.getPermitNum() > 1) {
                        // For example, permit count 3 with amount 0 takes the count-only message
                        // with 3; count 1 with a positive amount takes the amount-only message.
                        if (permissionInfo.getPermitAmount() > 0) {
                            hitInfoView.setVisibility(View.VISIBLE);
                            hit.setText(new StringBuffer("以下所有商品满").append(getResources().getString(R.string.symbol_money_hb)).append(MoneyUtils.rahToStr(permissionInfo.getPermitAmount()))
                                    .append("且购买数量>=").append(permissionInfo.getPermitNum())
                                    .append("种起送").toString());
                        } else {
                            hitInfoView.setVisibility(View.VISIBLE);
                            hit.setText(new StringBuffer("以下所有商品").append("购买数量>=").append(permissionInfo.getPermitNum())
                                    .append("种起送").toString());
                        }
                    } else {
                        if (permissionInfo.getPermitAmount() > 0) {
                            hitInfoView.setVisibility(View.VISIBLE);
                            hit.setText(new StringBuffer("以下所有商品满").append(getResources().getString(R.string.symbol_money_hb)).append(MoneyUtils.rahToStr(permissionInfo.getPermitAmount()))
                                    .append("起送").toString());
                        }
                    }
                }
            }
        }).getPermissionInfo(token);
    }

    /**
     * 分类列表切换回  品牌列表
     */
    public void menuSelect() {
        // Replaces the merchant pane with a fresh list, which then reads the current search
        // parameters from the host.
        replaceFragment(new MerchantListFragment(), R.id.fragment_merchant);
    }

    @Override
    public void categorySelect(HappyBuyCategoryListItem childCategory, HappyBuyCategoryListItem category, boolean isMerchantRecommend) {
        //大分类名称
        if (childCategory != null) {
            // When a child is given, the child's id drives filtering rather than the group's.
            category = childCategory;
        }
        if (merchantHost != null) {
            String categoryID = merchantHost.getCategoryID();
            // Compared ignoring case: switching from "A" to "B" posts a CategoryIdHolder("B") so
            // the branch cache is cleared, while re-selecting "a" over "A" does not.
            if (!category.getId().equalsIgnoreCase(categoryID)) {
                EventBusUtils.post(new CategoryIdHolder(category.getId()));
            }

            merchantHost.setCategoryID(category.getId());
            // When the flag is set, the branch filter is cleared to null so the new list is not
            // narrowed by brands.
            if (isMerchantRecommend) {
                merchantHost.setBranchID(null);
            }
            // These resets run on every selection, even when the category itself is unchanged.
            merchantHost.setActivityID(-1);
            merchantHost.setSortType(-1);
        } else {
            //需要更新品牌列表的数据
            EventBusUtils.post(new CategoryIdHolder(category.getId()));
        }
        // The merchant pane is always rebuilt, even when the same category is selected again.
        replaceFragment(new MerchantListFragment(), R.id.fragment_merchant);
    }

}
