/*
 * Shows one day's bookkeeping records: a list header with totals, the date and three proportional
 * bars, and a pull-to-refresh list of entries that can be edited or deleted. Every server call
 * goes through ApiClient with this activity's handler and a request code, and handleMessage sorts
 * the replies and dialog results by msg.what. Day data fills the header and list. Successful
 * add/edit or delete replies show a toast, post a month-scoped EventBus event and reload the day.
 * selectedDate and firstLoad are the shared state that the date pickers, pull-to-refresh, sharing
 * and reloads all read or reset.
 */
package com.valnonia.ui.mime.accounting;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.accountbean.CalcAccount;
import com.valnonia.core.bean.accountbean.CalcDayAccount;
import com.valnonia.core.bean.accountbean.ShareUrlBean;
import com.valnonia.core.bean.upload.MerchKind;
import com.valnonia.core.bean.upload.MerchKindData;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.mime.accounting.adapter.AccountAdapter;
import com.valnonia.ui.widgets.accountwidget.DateSelectDialog;
import com.valnonia.ui.widgets.accountwidget.RememberAccountDialog;
import com.valnonia.ui.widgets.accountwidget.TimePickerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountingHistoryActivity extends AbstractFragmentActivity {


    /**
     * Request code of the share request; handleMessage matches the share reply by it.
     */
    private static final int SHARE_REQUEST_CODE = 11103;

    /**
     * Header widgets below live in headerView, not the activity layout, so they must be looked up
     * through headerView after it is inflated.
     */
    private TextView totalNumText;
    private TextView totalAmountText;

    private TextView dateText;
    private TextView yearText;
    private LinearLayout dateLayout;
    private LinearLayout goCalcLayout;

    private TextView inAmountText;
    private TextView outAmountText;
    private TextView noAmountText;

    private View inColorView;
    private View outColorView;
    private View noColorView;

    private TextView noAmountHint;
    private TextView noAmountText2;


    private ImageView shareImage;

    private TimePickerView timePicker;

    private AccountAdapter adapter;
    private PullToRefreshListView accountListView;

    /**
     * 各记账状态对应的类型名称
     */
    private Map<Integer, ArrayList<String>> recordTypeNames;


    private View headerView;
    private View emptyView3;

    /**
     * The position of each array resource becomes its key in recordTypeNames (0, 1, 2), which
     * getRecordType then uses as the status.
     */
    private int[] typeArrayIds = new int[]{R.array.state_account, R.array.account_type_in, R.array.account_type_out};

    /**
     * Backing list owned by the adapter; showDayAccount clears and refills it in place so the
     * adapter keeps the same reference.
     */
    private ArrayList<CalcAccount> accountList = new ArrayList<>();
    private String  shareUrl ="";
    /**
     * Overwritten in onCreate with today's date; it is the yyyy-MM-dd string used for reloads,
     * sharing and the month prefix in EventBus events.
     */
    private String selectedDate = "2016-05-05";

    private final int pageSize = 10;

    /**
     * 0-收入,1-支出,2-未入账
     */
    private int[] progressWeights = new int[3];

    //  一级品类
    private ArrayList<String> categoryIds = new ArrayList<>();
    /**
     * Names are appended in the same order as categoryIds, and the list is handed to
     * RememberAccountDialog when adding or editing.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();

    /**
     * Gates the progress dialog in loadDayAccount. User-triggered reloads set it back to true so
     * they show the dialog, while reloads after add or delete leave it false and run silently.
     */
    private boolean firstLoad = true;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting_history);
        // Inflated before initViews because initViews looks up the header widgets inside it and
        // adds it to the list as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_accounting_history, null, false);
        initViews();

        // Loads the type names before any reply can arrive, then starts the day and category
        // requests.
        initData();

        initTimePicker();

        // Runs after initData, so the first day request has already gone out with a null date;
        // from here on, sharing and reloads use today's formatted date.
        Date date = new Date();
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 加载一级品类
     */
    private void loadFirstCategories() {

        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            ApiClient.getInstance(this).getFirstCategoryLocation(token, handler, 401008);
        }
    }

    /**
     * 读取记账类型名称并加载数据
     */
    private void initData() {

        // Keys are indexes into typeArrayIds, each mapped to that resource's strings in order.
        recordTypeNames = new HashMap();
        for (int i = 0; i < typeArrayIds.length; i++) {
            String[] typeNames = getResources().getStringArray(typeArrayIds[i]);
            ArrayList<String> typeNameList = new ArrayList<>();
            for (String typeName : typeNames) {
                typeNameList.add(typeName);
            }
            recordTypeNames.put(i, typeNameList);
        }


        // The first request passes null instead of selectedDate, which has not been set to today
        // yet at this point.
        loadDayAccount(null);
        loadFirstCategories();
    }

    /**
     * 加载某日记账
     *
     * @param date
     */
    private void loadDayAccount(String date) {
        // Only shows the progress dialog when firstLoad is true, then clears the flag so later
        // silent reloads skip it; the reply arrives in handleMessage under request code 401003.
        if (firstLoad) {

            showDialog();
            firstLoad = false;
        }
        ApiClient.getInstance(this).getIntradayAccount(date, handler, 401003);
    }

    /**
     * 请求分享内容
     *
     * @param date
     */
    private void requestShare(String date) {
        // The dialog is closed by handleMessage when the share reply arrives, which is then passed
        // to handleShareResult.
        showDialog();

        ApiClient.getInstance(this).getShareParam(date, handler, SHARE_REQUEST_CODE);
    }

    private void initViews() {


        initTitleBarWithTitle("记账流水");
        shareImage = (ImageView) findViewById(R.id.head_right_imageview);

        totalNumText = (TextView) headerView.findViewById(R.id.total_num);
        totalAmountText = (TextView) headerView.findViewById(R.id.totalAmount);
        dateText = (TextView) headerView.findViewById(R.id.date);

        dateLayout = (LinearLayout) headerView.findViewById(R.id.ll_date);
        yearText = (TextView) headerView.findViewById(R.id.year);
        inAmountText = (TextView) headerView.findViewById(R.id.in_amount);

        inColorView = headerView.findViewById(R.id.in_color);
        outColorView = headerView.findViewById(R.id.out_color);
        noColorView = headerView.findViewById(R.id.no_color);

        goCalcLayout = (LinearLayout) findViewById(R.id.ll_go_calcu);


        outAmountText = (TextView) headerView.findViewById(R.id.out_amount);
        noAmountText = (TextView) headerView.findViewById(R.id.no_amount);


        // The title bar's right image view is reused as the share button and made visible here.
        shareImage.setImageResource(R.drawable.button_share);
        shareImage.setVisibility(View.VISIBLE);

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //选中日期
                requestShare(selectedDate);
            }
        });

        // Adding headerView to the inner ListView makes the header scroll with the entries and be
        // refreshed with them.
        accountListView = (PullToRefreshListView) findViewById(R.id.listview_account);

        ((ListView) accountListView.getRefreshableView()).addHeaderView(headerView);

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateSelectDialog dateDialog = new DateSelectDialog();
                // The dialog reports the chosen date through handler as message 11102, with the
                // date string in msg.obj.
                dateDialog.createDialog(true, AccountingHistoryActivity.this, handler);
            }
        });


        goCalcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing this screen returns to whichever screen opened it.
                finish();
            }
        });


        initListView();

    }

    private void initTimePicker() {

        // Its listener stores the picked date in the same yyyy-MM-dd form as the other date
        // sources, then forces a reload with the progress dialog.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);//年月日
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);


        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                selectedDate = getTime(date);
                firstLoad = true;
                loadDayAccount(selectedDate);
            }
        });
    }


    /**
     * Formats as yyyy-MM-dd, the same pattern used for selectedDate in onCreate, so every date
     * source yields the same string form.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }



    /**
     * Pull-to-refresh reloads the currently selected day; handleMessage ends the refresh animation
     * when any API reply arrives.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {

            firstLoad = true;

            loadDayAccount(selectedDate);
        }
    }

    private void initListView() {

        // Only pulling down from the top triggers a refresh; there is no load-more at the bottom.
        accountListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new AccountAdapter(this, accountList);

        adapter.setListener(new AccountAdapter.ClickListener() {
            @Override
            public void onClick(View view, CalcAccount account) {

                showActionPopup(view, account);
            }
        });

        accountListView.setAdapter(adapter);
        accountListView.setOnRefreshListener(new RefreshListener());


    }

    /**
     * Builds a focusable popup 120dp wide with an add-or-edit action and a delete action for one
     * entry, and places it relative to the tapped view's position on screen.
     */
    private void showActionPopup(View mirrorView, final CalcAccount account) {
        //1.获取布局
        final View contentView = getLayoutInflater().inflate(R.layout.calc_action_pop, null, false);

        //2.构造PopupWindow
        final PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);


        View rememberView = contentView.findViewById(R.id.add_record);
        TextView addOrEditText = (TextView) contentView.findViewById(R.id.add_or_edit);

        // A non-zero record status means the entry has already been recorded, so the label reads
        // as edit; both labels open the same dialog.
        if (account.getRecordStatus() != 0) {

            addOrEditText.setText("编辑");
        } else {
            addOrEditText.setText("记一笔");

        }
        rememberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RememberAccountDialog accountDialog = new RememberAccountDialog();

                // The entry id comes back later as msg.arg1 in message 101, which handleMessage
                // turns into the add-or-edit request.
                accountDialog.setId(account.getId());

                accountDialog.createDialog(AccountingHistoryActivity.this, handler, categoryNames);

                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.showNormalDiaog(AccountingHistoryActivity.this, "确定删除?", new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean userInput, String dateStr) {
                        // The popup is dismissed whether or not the user confirms; only a
                        // confirmed choice sends the delete request.
                        if (userInput) {


                            deleteAccount(account.getId());
                        }
                        popupWindow.dismiss();
                    }
                });


            }
        });

        popupWindow.setAnimationStyle(R.style.popwindow_show_anim);

        //3.设置属性
        mirrorView.measure(0, 0);//先要测量


        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 如果不设置 PopupWindow的背景  无论是点击外部 还是Back键 都无法dismiss弹框
        // 所以我们这里设置已个空的背景
        // 外部区域可触摸，把OutsideTouchable 设置为true即可。也是需要设置背景才有效
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);// 使其聚集

        int widthView = mirrorView.getMeasuredWidth();
        int heightView = mirrorView.getMeasuredHeight();

        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        mirrorView.getLocationOnScreen(location);


        // Shifts the popup 90dp left of the tapped view's screen x and 30dp below its screen y.
        popupWindow.showAtLocation(mirrorView, Gravity.NO_GRAVITY, location[0] - DensityUtils.dip2px(this, 90), location[1] + DensityUtils.dip2px(this, 30));


    }


    /**
     * 删除记账
     *
     * @param id
     */
    private void deleteAccount(int id) {
        showDialog();
        // The id is sent as its decimal string; the reply comes back under request code 401005.
        ApiClient.getInstance(this).deleteAccount(id + "", handler, 401005);
    }


    /**
     * A remark of "-1" is sent as null, so that value marks an empty remark coming from the
     * dialog's comma-joined result.
     */
    private void rememberAccount(String id, String nature, String amount, String remark) {
        showDialog();
        ApiClient.getInstance(this).rememberTheAccount(id, nature, amount,
                ("-1".equals(remark) ? null : remark), handler, 401004);
    }

    @Override
    public void handleMessage(Message msg) {
        // closeDialog runs for every message, which ends the progress dialog of whatever request
        // is being answered. Dialog results then open a new one through rememberAccount or
        // loadDayAccount.
        super.handleMessage(msg);
        closeDialog();
        if (msg.what == 101) {
            String result = (String) msg.obj;
            // The limit of 3 keeps any commas after the second one inside the remark. For example,
            // "a,b,c,d" gives nature "a", amount "b" and remark "c,d".
            String[] params = result.split(",", 3);
            rememberAccount(msg.arg1 + "", params[0] + "", params[1] + "", params[2]);
        } else if (msg.what == 11102) {//修改日期

            selectedDate = (String) msg.obj;

            firstLoad = true;

            loadDayAccount(selectedDate);
        } else if (msg.what == SHARE_REQUEST_CODE) {//分享

            ApiResponse response = (ApiResponse) msg.obj;
            handleShareResult(response);
        } else {
            // All remaining messages are API replies, so the pull-to-refresh indicator is stopped
            // before the reply is handled.
            accountListView.onRefreshComplete();
            ApiResponse response = (ApiResponse) msg.obj;

            switch (msg.what) {
                case 401003:
                    if (response.getStatus() == 1) {
                        showDayAccount((CalcDayAccount) response.getData());

                    } else {
                        ToastUtils.toastShow(this, response.getErrorMsg());
                    }
                    break;
                case 401004:
                    if (response.getStatus() == 1) {
                        ToastUtils.toastShow(this, "记账成功");
                        // The first seven characters of a yyyy-MM-dd date are the year-month part,
                        // so listeners receive the month that changed.
                        EventBus.getDefault().post(new EventBusObject(selectedDate.substring(0, 7), 5001));
                        loadDayAccount(selectedDate);

                    } else {
                        ToastUtils.toastShow(this, response.getErrorMsg());
                    }
                    break;
                case 401005:
                    if (response.getStatus() == 1) {
                        ToastUtils.toastShow(this, "删除成功");
                        EventBus.getDefault().post(new EventBusObject(selectedDate.substring(0, 7), 5001));
                        loadDayAccount(selectedDate);


                    } else {
                        ToastUtils.toastShow(this, response.getErrorMsg());
                    }
                    break;
                case 401008:
                    //获取品类列表
                    if (response.getStatus() == 1) {

                        MerchKindData kindData = (MerchKindData) response.getData();
                        // Appends to the lists rather than replacing them, so repeated category
                        // replies would add the entries again.
                        for (MerchKind temp : kindData.getProductCategory()) {

                            categoryIds.add(temp.getId());
                            categoryNames.add(temp.getName());

                        }
                    }
                    break;
            }


        }
    }

    private void handleShareResult(ApiResponse response) {
        // Sharing needs both a success status and a non-null URL in the reply data; otherwise the
        // reply's error message is shown.
        if (response.getStatus() == 1) {

            String shareUrl = ((ShareUrlBean) response.getData()).shareUrl;
            if (shareUrl != null) {
                ShareUtils.getInstance(this).doShare("掌柜记账",
                        "神奇的计算器，可议价，可计算，计算结果可回顾，可入账，还可向老板汇报，向朋友炫耀！",
                        shareUrl, R.drawable.calcu_share,null);
            } else {
                ToastUtils.toastShow(this, response.getErrorMsg());
            }

        } else {
            ToastUtils.toastShow(this, response.getErrorMsg());
        }
    }

    /**
     * 显示账目记录
     *
     * @param calcDayAccount
     */
    private void showDayAccount(CalcDayAccount calcDayAccount) {


        if (calcDayAccount != null) {
            // A total that starts with a minus sign picks the second format string for the count
            // line; both get the total count as their argument.
            if (calcDayAccount.getTotalAmount().startsWith("-")){
                totalNumText.setText(String.format(getString(R.string.calc_day_history2), calcDayAccount.getTotalNum()));

            }else {
                totalNumText.setText(String.format(getString(R.string.calc_day_history), calcDayAccount.getTotalNum()));

            }

            totalAmountText.setText(calcDayAccount.getTotalAmount());


            if (!TextUtils.isEmpty(calcDayAccount.getDate())) {
                // For a yyyy-MM-dd string, substring(5) leaves MM-dd for the day label and
                // substring(0, 4) is the year.
                dateText.setText(calcDayAccount.getDate().substring(5));
                yearText.setText(calcDayAccount.getDate().substring(0, 4));
            }

            inAmountText.setText("收 " + calcDayAccount.getInAmount());
            outAmountText.setText("支 " + calcDayAccount.getOutAmount());
            noAmountText.setText("未入账 " + calcDayAccount.getNoAmount());
            // The three amounts are turned into bar weights first, then each color view's
            // LinearLayout weight is set to its matching value in progressWeights.
            updateProgressWeights(calcDayAccount.getInAmount(), calcDayAccount.getOutAmount(), calcDayAccount.getNoAmount());

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) inColorView.getLayoutParams();
            params1.weight = progressWeights[0];
            inColorView.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) outColorView.getLayoutParams();
            params2.weight = progressWeights[1];
            outColorView.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) noColorView.getLayoutParams();
            params3.weight = progressWeights[2];
            noColorView.setLayoutParams(params3);

            shareUrl = calcDayAccount.getShareUrl();
            List<CalcAccount> temp = calcDayAccount.getAccountList();

            // Clearing happens even when the new list is null or empty, so an empty day shows no
            // stale entries.
            accountList.clear();
            if (temp != null && temp.size() > 0) {
                accountList.addAll(temp);
            }


            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Strips thousands separators, parses each amount and scales by the largest of the three, so
     * the largest bar gets weight 100 and the others get a truncated percentage. Example: in
     * "1,200.50", out "300", none "0" gives max 1200.5, so the weights are 100, 24 (from 24.99)
     * and 0.
     */
    private void updateProgressWeights(String inAmount, String outAmount, String noAmount) {

        double inTemp = Double.parseDouble(inAmount.replace(",", ""));
        double outTemp = Double.parseDouble(outAmount.replace(",", ""));
        double noTemp = Double.parseDouble(noAmount.replace(",", ""));

        double mix = Math.max(inTemp, outTemp);
        double mix2 = Math.max(mix, noTemp);

        progressWeights[0] = (int) (inTemp * 100.0 / mix2);
        progressWeights[1] = (int) (outTemp * 100.0 / mix2);
        progressWeights[2] = (int) (noTemp * 100.0 / mix2);
    }


    @Deprecated
    public String getRecordType(int status, int type) {
        String temp = "";
        switch (status) {
            case 0:
                break;
            case 1:
                if (type < recordTypeNames.get(status).size()) {

                    temp = recordTypeNames.get(status).get(type);
                }


                break;
            case 2:
                if (type < recordTypeNames.get(status).size()) {
                    temp = recordTypeNames.get(status).get(type);
                }
                break;
        }
        return temp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posts event code 5002 with an empty payload every time this screen is destroyed.
        EventBus.getDefault().post(new EventBusObject("", 5002));
    }
}
