/*
 * Lists credit bills to repay, filtered by a list type of SEVEN, MONTH, ALL or HISTORY. afterViews
 * reads the type and current month from the URL, wires the title bar and a drop-down menu, and
 * shows a CreditRepayListFragment for the type. Tapping the title button shows the menu with bill
 * totals taken from CreditMainInfo, which is fetched once and then cached in mainInfo. Picking a
 * menu entry changes listType, updates the title and replaces the list fragment. A
 * CreditRepayRefreshEvent rebuilds the list for the current type.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.CreditListType;
import com.valnonia.account.credit.fragment.CreditRepayListFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditMainInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.CreditRepayRefreshEvent;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;

import java.util.HashMap;

public class CreditRepayActivity extends NormalActivity implements View.OnClickListener{

    /**
     * Null until afterViews runs, which sets it to ALL when no TYPE parameter was given; later
     * reads such as the refresh handler depend on that.
     */
    private CreditListType listType;
    /**
     * Drop-down container holding the three filter entries; shown by showBillInfo and hidden by
     * any tap on it or on an entry.
     */
    private View menuView;
    /**
     * Cached main bill info; stays null until the first title-button tap fetches it, after which
     * the menu opens without another request.
     */
    private CreditMainInfo mainInfo;
    /**
     * Month text inserted into the month bill title; when empty, a fixed literal title is used
     * instead.
     */
    private String currentMonth;

    @Override
    public int getViewId() {
        // A custom layout, which supplies the title_left, title_text, button_title,
        // select_menu_list and panel_show_status views looked up below.
        return AccountResources.Layout.activity_credit_repay_list;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.TYPE.toString())){
            // SEVEN is passed to getListType as the fallback for a parameter it cannot map.
            listType = CreditListType.getListType(params.get(ActivityExtraKey.TYPE.toString()),CreditListType.SEVEN);
        }

        if (params.containsKey(ActivityExtraKey.CURRENT_MONTH.toString())){
            currentMonth = params.get(ActivityExtraKey.CURRENT_MONTH.toString());
        }

        super.afterViews();

        // The layout has its own title bar, so the back button is wired here to finish the
        // activity.
        findViewById(AccountResources.Id.title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuView = findViewById(AccountResources.Id.select_menu_list);
        // A tap on the menu container itself, such as the area around the entries, closes it and
        // turns the arrow icon back to its collapsed image.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuView.setVisibility(View.GONE);
                ((ImageView)findViewById(AccountResources.Id.panel_show_status)).setImageResource(AccountResources.Drawable.array_expand);
            }
        });

        TextDescribeView sevenView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_seven);
        TextDescribeView monthView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_month);
        TextDescribeView allView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_all);

        // One listener serves all three entries and tells them apart by view id; a view matching
        // none of them keeps the current listType but still rebuilds the list.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == AccountResources.Id.credit_list_seven){
                    listType = CreditListType.SEVEN;
                } else if (viewId == AccountResources.Id.credit_list_month){
                    listType = CreditListType.MONTH;
                } else if (viewId == AccountResources.Id.credit_list_all){
                    listType = CreditListType.ALL;
                }
                updateTitle();
                menuView.setVisibility(View.GONE);
                ((ImageView)findViewById(AccountResources.Id.panel_show_status)).setImageResource(AccountResources.Drawable.array_expand);
                CreditRepayListFragment fragment = new CreditRepayListFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityExtraKey.TYPE.toString(),listType.toString());
                fragment.setArguments(bundle);
                // Each pick builds a new fragment, and the fragment reads its type as a string
                // from the TYPE argument.
                addFragmentSimple(fragment);
            }
        };
        sevenView.setOnClickListener(listener);
        monthView.setOnClickListener(listener);
        allView.setOnClickListener(listener);

        // With no TYPE parameter the list starts as ALL; with an unknown value, getListType was
        // given SEVEN as its fallback.
        if (listType == null){
            listType = CreditListType.ALL;
        }

        CreditRepayListFragment fragment = new CreditRepayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.TYPE.toString(),listType.toString());
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The title text comes from listType.
        updateTitle();
        findViewById(AccountResources.Id.button_title).setOnClickListener(this);
    }

    private void updateTitle(){
        TextView titleView = (TextView) findViewById(AccountResources.Id.title_text);
        if (listType == CreditListType.SEVEN){
            titleView.setText(getString(AccountResources.String.activity_title_credit_repay_seven));
        } else if (listType == CreditListType.MONTH){
            String title = getString(AccountResources.String.credit_month_bill);
            // The month resource string is used as a format pattern with currentMonth as its
            // argument; if currentMonth is null or empty, the fixed literal is shown instead.
            titleView.setText(!TextUtils.isEmpty(currentMonth) ?  String.format(title,currentMonth) : "当月订单");
        } else if (listType == CreditListType.ALL){
            titleView.setText(getString(AccountResources.String.activity_title_credit_repay_all));
        } else if (listType == CreditListType.HISTORY){
            titleView.setText(getString(AccountResources.String.activity_title_credit_repay_history));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AccountResources.Id.button_title){
            onTitleButtonClick();
        }
    }

    /**
     * Only a non-null response opens the menu; a failed request puts an empty-state fragment in
     * the content area instead.
     */
    private void loadMainInfo(String token){
        DataCallback<CreditMainInfo> callback = new DataCallback<CreditMainInfo>(new CreditMainInfo(),this){
            @Override
            public void onSuccess(CreditMainInfo data, int position) {
                mainInfo = data;
                if (mainInfo != null){
                    showBillInfo();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                addFragmentInContent(new EmptyStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetMainBillInfo(token);
    }

    private void showBillInfo(){
        menuView.setVisibility(View.VISIBLE);
        ((ImageView)findViewById(AccountResources.Id.panel_show_status)).setImageResource(AccountResources.Drawable.array_un_expand);
        TextDescribeView sevenView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_seven);
        TextDescribeView monthView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_month);
        TextDescribeView allView = (TextDescribeView) menuView.findViewById(AccountResources.Id.credit_list_all);

        //当月账单的信息
        String titleDate = getString(AccountResources.String.credit_month_bill);
        // The month amount goes through rahToStr while the other two totals use moneyToString,
        // each prefixed with the currency string resource.
        String monthTitle = getString(AccountResources.String.rmb) + MoneyUtils.rahToStr(mainInfo.getMonthBillsMoney());
        // The third text argument is left empty.
        monthView.setTextViews(!TextUtils.isEmpty(currentMonth) ?  String.format(titleDate,currentMonth) : "当月订单",monthTitle,"");

        sevenView.setContentText(getString(AccountResources.String.rmb) + MoneyUtils.moneyToString(mainInfo.getRecentBillsMoney()));
        allView.setContentText(getString(AccountResources.String.rmb)+ MoneyUtils.moneyToString(mainInfo.getSumBillsMoney()));
    }

    private void onTitleButtonClick(){
        if (mainInfo == null){
            // The first tap sends a request and the menu opens only when it returns data; later
            // taps reuse mainInfo, so the totals are not refreshed.
            loadMainInfo(AppPreferences.getToken(this));
        } else {
            showBillInfo();
        }
    }

    /**
     * Rebuilds the list for whichever type is currently selected.
     */
    public void onEventMainThread(CreditRepayRefreshEvent event){
        CreditRepayListFragment fragment = new CreditRepayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.TYPE.toString(),listType.toString());
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }
}
