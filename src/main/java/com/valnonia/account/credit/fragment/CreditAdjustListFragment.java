/*
 * Shows the current credit amount and validity date above a paged list of the user's adjustment
 * requests. The user can submit a new money or days request through an input dialog. The apply
 * type and the CreditMainInfo arrive through loadExtraBundle and decide which request buttons
 * appear. loadListData fetches pages of 10 through ValnoNiaNetClient. A successful submission
 * resets paging and reloads from the first page, and tapping a row opens the detail screen with
 * the item's id.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.account.credit.adapter.CreditAdjustListAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.InputDialog;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.credit.CreditAdjustListItem;
import com.valnonia.core.bean.credit.CreditMainInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import symelin.FootView;
import symelin.ItemSelectListener;

/**
 * 额度调整列表
 */
public class CreditAdjustListFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<CreditAdjustListItem> {

    /**
     * Compared against "1" and "2" in afterViews; it becomes null after loadExtraBundle if the
     * bundle lacks the key.
     */
    private String applyType = "1"; // 申请类型（1提额申请 2提时申请）
    /**
     * Null when no bundle was found, in which case afterViews shows 0.00 and no validity date.
     */
    private CreditMainInfo mainInfo;

    @Override
    protected FootView createFootView() {
        return super.createFootView();
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // A null bundle means a fresh start, so the arguments are read; otherwise the values come
        // from the nested bundle under the BUNDLE key.
        if (bundle == null) {
            bundle = getArguments();
        } else {
            bundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            // If the key is absent, getString returns null, and afterViews then leaves both
            // buttons at their layout visibility.
            applyType = bundle.getString(ActivityExtraKey.CREDIT_APPLY_TYPE.toString());
            mainInfo = (CreditMainInfo) bundle.getSerializable(ActivityExtraKey.SERIALIZABLE.toString());
        }else {
            applyType = "1"; // 默认是提额
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written into the inherited bundle field under the keys that loadExtraBundle reads,
        // before the base class handles outState.
        this.bundle.putString(ActivityExtraKey.CREDIT_APPLY_TYPE.toString(), applyType);
        this.bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), mainInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CreditAdjustListAdapter(getContext(), this);
    }

    @Override
    protected int getListViewId() {
        return R.id.list_view;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_adjust_list;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        TextView value = (TextView) findViewById(R.id.credit_value);
        if (mainInfo != null){
            // sumMoney is passed through String.valueOf and then MoneyUtils.rahToStr for display.
            value.setText(MoneyUtils.rahToStr(String.valueOf(mainInfo.getSumMoney())));
        }else {
            value.setText("0.00");
        }

        TextView validTime = (TextView) findViewById(R.id.credit_time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (mainInfo != null) {
            // getValidTime is read as epoch milliseconds, shown as a date only, and inserted into
            // the credit_time_valid format string.
            validTime.setText(String.format(getString(R.string.credit_time_valid), sdf.format(new Date(mainInfo.getValidTime()))));
        }

        // Type 1 offers both money and days requests and type 2 only days; any other value leaves
        // the layout's visibility untouched.
        if ("1".equalsIgnoreCase(applyType)) {
            // 提额
            findViewById(R.id.button_up_money).setVisibility(View.VISIBLE);
            findViewById(R.id.button_up_time).setVisibility(View.VISIBLE);
        } else if("2".equalsIgnoreCase(applyType)){
            // 提时
            findViewById(R.id.button_up_money).setVisibility(View.GONE);
            findViewById(R.id.button_up_time).setVisibility(View.VISIBLE);
        }

        // Listeners go on both buttons whatever the type; a GONE button receives no clicks.
        findViewById(R.id.button_up_money).setOnClickListener(this);
        findViewById(R.id.button_up_time).setOnClickListener(this);
    }

    @Override
    protected void loadListData(boolean isUp) {

        String token = getToken();
        DataCallback<CommonListMode<CreditAdjustListItem>> callback = new DataCallback<CommonListMode<CreditAdjustListItem>>(new CommonListMode<CreditAdjustListItem>(new CreditAdjustListItem()), this) {
            @Override
            public void onSuccess(CommonListMode<CreditAdjustListItem> creditAdjustListItemCommonListMode, int requestCode) {

                ((InitDataAdapter) adapter).initData(true);

                // A null response reaches setListData as null items rather than skipping the call.
                ArrayList<CreditAdjustListItem> items = null;
                if (creditAdjustListItemCommonListMode != null){
                    items = creditAdjustListItemCommonListMode.getRows();
                }
                setListData(items);
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                // Both the load-more and refresh indicators are ended, whichever one started the
                // request.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String resultCode) {
                // After the base handling, the adapter is still marked initialized and the
                // no-network view is shown.
                super.onError(msg, resultCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };
        // The callback's dialog flag follows isUp; reloads after a submission pass false.
        callback.setNeedDialog(isUp);

        // pageIndex is zero-based while the request sends pageIndex + 1, so pageIndex 0 asks for
        // page 1, at 10 rows per page.
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetApplyList(token, pageIndex + 1, 10);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_up_money || id == R.id.button_up_time) {
            // A new dialog is created on each click, and its submit listener reads the entered
            // text back from that same instance.
            final InputDialog inputDialog = new InputDialog(this);

            if (id == R.id.button_up_money) {
                // 提额
                inputDialog.show(getString(R.string.credit_dialog_title_adjust_money),
                        getString(R.string.credit_dialog_title_input_name_money),
                        getString(R.string.credit_dialog_title_input_hit_money),
                        getString(R.string.credit_apply_cancel),
                        getString(R.string.credit_apply_submit),
                        "\u5143",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Accepts only positive whole multiples of 100. For example, 300
                                // passes, 250 fails because 250 % 100 is 50, and -100 fails the
                                // sign check. Non-integer text, including values beyond the int
                                // range, throws NumberFormatException and fails.
                                String input = inputDialog.getInputContent();
                                boolean isInop = false;
                                try {
                                    int _int = Integer.parseInt(input);

                                    if (_int % 100 != 0){
                                        isInop = true;
                                    }
                                    if(_int <= 0){
                                        isInop = true;
                                    }
                                } catch (NumberFormatException e) {
                                    isInop = true;
                                }

                                // Invalid input keeps the dialog open and shows a toast; valid
                                // input closes it whether the request is sent or the login screen
                                // opens.
                                if (isInop){
                                    toast(getResources().getString(R.string.credit_toast_input_100_integer));
                                }else {
                                    String token = getToken();
                                    if (!TextUtils.isEmpty(token)){
                                        // The raw dialog text, not the parsed int, is what gets
                                        // submitted.
                                        applyMoney(token, inputDialog.getInputContent());
                                    }else {
                                        goToLoginActivity();
                                    }
                                    inputDialog.dismiss();
                                }
                            }
                        });

            } else {
                // 提时
                inputDialog.show(getString(R.string.credit_dialog_title_adjust_time),
                        getString(R.string.credit_dialog_title_input_name_time),
                        getString(R.string.credit_dialog_title_input_hit_time),
                        getString(R.string.credit_apply_cancel),
                        getString(R.string.credit_apply_submit),
                        "\u5929",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Days only need to be a positive int: 7 passes, 0 and -3 fail,
                                // and non-numeric text fails through NumberFormatException.
                                String input = inputDialog.getInputContent();
                                boolean isInop = false;
                                try {
                                    int _int = Integer.parseInt(input);

                                    if(_int <= 0){
                                        isInop = true;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    isInop = true;
                                }

                                if (isInop){
                                    toast(getResources().getString(R.string.credit_toast_input_integer));
                                }else {
                                    // Without a token the login screen opens instead of the
                                    // request being submitted.
                                    String token = getToken();
                                    if (!TextUtils.isEmpty(token)){
                                        applyTimeLimit(token, inputDialog.getInputContent());
                                        inputDialog.dismiss();
                                    }else {
                                        goToLoginActivity();
                                    }
                                    inputDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Submits a days request; on success, while the fragment is still attached, it shows a toast
     * and resets paging so the list reloads from page 1.
     */
    private void applyTimeLimit(String token, String input){
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                // isAdded guards getResources and the reload, since getResources throws on a
                // fragment that is not attached.
                if (isAdded()){
                    toast(getResources().getString(R.string.credit_apply_success));
                    // Resetting pageIndex and listEnd before loadListData(false) makes it fetch
                    // page 1 again.
                    pageIndex = 0;
                    listEnd = false;
                    loadListData(false);
                }
            }
        };

        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditApplyTimeLimit(token, input);
    }

    /**
     * Same flow as applyTimeLimit, but posts to creditApplyMoney.
     */
    private void applyMoney(String token, String input){
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                if (isAdded()){
                    toast(getResources().getString(R.string.credit_apply_success));
                    pageIndex = 0;
                    listEnd = false;
                    loadListData(false);
                }
            }
        };

        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditApplyMoney(token, input);
    }

    @Override
    public void onRecycleItemClick(CreditAdjustListItem item, int position) {
        // Only the item's id is passed, as a string under the ID key, to startClass together with
        // the screen name from the CreditAdjustDetailActivity string resource.
        HashMap<String, String> params = new HashMap<>();
        params.put(ActivityExtraKey.ID.toString(), String.valueOf(item.getId()));
        startClass(getString(R.string.CreditAdjustDetailActivity), params);
    }
}
