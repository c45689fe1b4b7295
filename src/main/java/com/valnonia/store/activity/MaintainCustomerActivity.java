/*
 * Shows and edits one customer's record. Trade figures arrive as URL parameters and are shown
 * read-only. The editable profile is fetched through CustomerApiImpl and sent back through it on
 * save. afterViews runs initViews before loadCustomInfo, so every view field is bound before the
 * asynchronous fillCustomInfo callback writes into them. Gender, customer type, birthday and the
 * server record id live in fields that clicks, the type dialog and the date dialog update;
 * saveCustomInfo sends them with the trimmed text inputs. A successful save posts a TextBean
 * holding the nickname and finishes the screen.
 */
package com.valnonia.store.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.DateDialog;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.moduleBean.store.CustomInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.event.TextBean;

import java.util.HashMap;

/**
 * 维护客户
 */
public class MaintainCustomerActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Read from the customerid URL parameter and left null if that key is absent. The same value
     * is passed to the load call, the save call and the order screen.
     */
    private String customerId;//客户id
    /**
     * These four raw strings come from URL parameters and are only used by initViews. totalMoney
     * and price are parsed as doubles, and time is parsed as a long. count is shown without
     * parsing.
     */
    private String totalMoney;//总金额
    private String count;//交易笔数
    private String price;//交易均价
    private String time;//最近订单的时间
    /**
     * Shown in the phone view. saveCustomInfo reads the number back from that view rather than
     * from this field.
     */
    private String telephone;//电话号码

    private TextDescribeView tradeMoney;
    private TextDescribeView tradeCount;
    private TextDescribeView singlePrice;
    private TextDescribeView recentTime;
    private TextView phone;//手机号
    private TextDescribeView customOrder;//客户订单
    private EditText nickName;//昵称
    private TextView maleView;
    private TextView femaleView;
    private TextView sexView;
    /**
     * 0 is the sexView option, 1 the male view and 2 the female view. It is set by selectSex or by
     * the three gender click branches, and is sent unchanged on save.
     */
    private int sex;//性别
    private TextView birthdayText;//生日
    private EditText company;//公司
    private EditText address;//地址
    private TextDescribeView customerTag;//客户标签
    private RelativeLayout saveLayout;//保存
    /**
     * Holds "1" to "4". It defaults to "4", so a save with no loaded or chosen type still sends
     * "4". fillCustomInfo leaves it unchanged when the server returns any other type.
     */
    private String customerType = "4";//客户类型
    /**
     * Stays empty until the server returns a nonzero birthday or the date dialog reports one. It
     * is sent as it stands either way.
     */
    private String birthday = "";//提交用的生日日期
    /**
     * The server record id as text, set only when the loaded id is nonzero. It is sent on save
     * alongside customerId.
     */
    private String customerIdText = "";//客户Id
    /**
     * Kept as a field so the dialog's save handler can dismiss it. It is replaced each time
     * showCustomTypeDialog runs.
     */
    private BottomDialog customTypeDialog;
    private RelativeLayout birthdayLayout;


    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_maintain_customer;
    }

    @Override
    public void afterViews() {
        // Views must be bound first, because the load callback writes into them.
        initViews();
        loadCustomInfo();
    }

    //初始化控件
    private void initViews() {
        titleBar.init("\u7ef4\u62a4\u5ba2\u6237", true);
        // Each key is read only if present, so a missing parameter leaves its field null.
        HashMap<String, String> values = getUrlParam();
        if (values.containsKey("customerid")) {
            customerId = values.get("customerid");
        }
        if (values.containsKey("totalMoney")) {
            totalMoney = values.get("totalMoney");
        }
        if (values.containsKey("number")) {
            count = values.get("number");
        }
        if (values.containsKey("money")) {
            price = values.get("money");
        }
        if (values.containsKey("time")) {
            time = values.get("time");
        }
        if (values.containsKey("telephone")) {
            telephone = values.get("telephone");
        }
        // Money rows show this string, a space, then the amount formatted by
        // StringUtils2.addComma.
        String rmb = getString(StoreResources.ActivityIds.rmb);
        tradeMoney = (TextDescribeView) findViewById(StoreResources.IdRes2.trade_money);
        // Double.valueOf throws on a null or non-numeric totalMoney; it is caught so the row is
        // left empty; the same holds for price on the single-price line.
        try {
            tradeMoney.setContentText(rmb + " " + StringUtils2.addComma(Double.valueOf(totalMoney)));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        tradeCount = (TextDescribeView) findViewById(StoreResources.IdRes2.trade_count);
        // count is passed through as is and may be null.
        tradeCount.setContentText(count);
        singlePrice = (TextDescribeView) findViewById(StoreResources.IdRes2.single_price);
        try {
            singlePrice.setContentText(rmb + " " + StringUtils2.addComma(Double.valueOf(price)));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        recentTime = (TextDescribeView) findViewById(StoreResources.IdRes2.recent_time);
        // The time conversion is guarded too: a missing or non-numeric time leaves the
        // recent-time row empty instead of failing the screen.
        try {
            recentTime.setContentText(DateUtils.covertDateToString(Long.valueOf(time), DateUtils.DISPLAY_FORMAT));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        customOrder = (TextDescribeView) findViewById(StoreResources.IdRes2.custom_order);
        customOrder.setOnClickListener(this);
        phone = (TextView) findViewById(StoreResources.IdRes2.tv_phone);
        phone.setText(telephone);
        nickName = (EditText) findViewById(StoreResources.IdRes2.et_nick_name);
        maleView = (TextView) findViewById(StoreResources.IdRes2.male);
        maleView.setOnClickListener(this);
        femaleView = (TextView) findViewById(StoreResources.IdRes2.female);
        femaleView.setOnClickListener(this);
        sexView = (TextView) findViewById(StoreResources.IdRes2.sex);
        sexView.setOnClickListener(this);
        birthdayLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_birthday);
        birthdayLayout.setOnClickListener(this);
        birthdayText = (TextView) findViewById(StoreResources.IdRes2.tv_birthday);
        company = (EditText) findViewById(StoreResources.IdRes2.et_company);
        address = (EditText) findViewById(StoreResources.IdRes2.et_address);
        customerTag = (TextDescribeView) findViewById(StoreResources.IdRes2.customer_tag);
        customerTag.setOnClickListener(this);
        saveLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_save);
        saveLayout.setOnClickListener(this);
    }

    //获取客户信息接口回调
    private void loadCustomInfo() {
        // onSuccess ignores a null bean, so in that case the inputs and the default type, sex and
        // birthday stay as they are.
        CustomerApiImpl customerApi = new CustomerApiImpl(new DataCallback<CustomInfo>(new CustomInfo(), this) {
            @Override
            public void onSuccess(CustomInfo bean, int result) {
                if (bean != null) {
                    fillCustomInfo(bean);
                }
            }
        });
        customerApi.getCustomInfo(customerId, getToken());
    }

    //客户信息
    private void fillCustomInfo(CustomInfo bean) {
        if (bean.getNickName() != null) {
            nickName.setText(bean.getNickName());
            // Puts the cursor after the loaded nickname.
            nickName.setSelection(bean.getNickName().length());
        }
        // A birthday of 0 leaves both the display text and the submit value untouched. Otherwise
        // the same timestamp is formatted twice: DISPLAY_FORMAT for the view and PARAM_FORMAT for
        // the save request.
        if (bean.getBirthday() != 0) {
            birthdayText.setText(DateUtils.covertDateToString(bean.getBirthday(), DateUtils.DISPLAY_FORMAT));
            birthday = DateUtils.covertDateToString(bean.getBirthday(), DateUtils.PARAM_FORMAT);
        }
        if (bean.getCompany() != null) {
            company.setText(bean.getCompany());
        }
        if (bean.getAddress() != null) {
            address.setText(bean.getAddress());
        }
        // When the id is 0, customerIdText keeps its empty default.
        if (bean.getId() != 0) {
            customerIdText = String.valueOf(bean.getId());
        }
        // This always runs, so a returned sex other than 1 or 2 selects the sexView option and
        // sets sex to 0.
        selectSex(bean.getSex());
        // Types 1 to 4 set both the submitted code and the tag label, and these labels match the
        // ones in the type dialog. Any other value keeps the previous code, "4" by default, and
        // leaves the tag text unchanged.
        if (bean.getCustomerType() == 1) {
            customerType = "1";
            customerTag.setContentText("\u5927\u5ba2\u6237");
        } else if (bean.getCustomerType() == 2) {
            customerType = "2";
            customerTag.setContentText("\u7ecf\u9500\u5546");
        } else if (bean.getCustomerType() == 3) {
            customerType = "3";
            customerTag.setContentText("\u5206\u9500\u5546");
        } else if (bean.getCustomerType() == 4) {
            customerType = "4";
            customerTag.setContentText("\u65b0\u5546\u6237");
        }
    }

    //根据返回的性别类型设置性别
    private void selectSex(int sex) {
        // All three options are cleared first so that exactly one ends up highlighted. For
        // example, sex 5 falls to the else branch, and sexView is highlighted with sex stored as
        // 0.
        resetSexStyle();
        if (sex == 1) {
            this.sex = 1;
            maleView.setTextColor(0xffff6600);
            maleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);
        } else if (sex == 2) {
            this.sex = 2;
            femaleView.setTextColor(0xffff6600);
            femaleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);

        } else {
            this.sex = 0;
            sexView.setTextColor(0xffff6600);
            sexView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.custom_order) {
            HashMap<String, String> params = new HashMap<>();
            // The order screen receives customerId under the key "id".
            params.put("id", customerId);
            startClass(getString(StoreResources.ActivityIds.CustomOrderActivity), params);
        } else if (id == StoreResources.IdRes2.customer_tag) {
            showCustomTypeDialog();
        } else if (id == StoreResources.IdRes2.rl_save) {
            saveCustomInfo();
        } else if (id == StoreResources.IdRes2.sex) {
            // These three branches repeat what selectSex does for 0, 1 and 2.
            resetSexStyle();
            sex = 0;
            sexView.setTextColor(0xffff6600);
            sexView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);
        } else if (id == StoreResources.IdRes2.male) {
            resetSexStyle();
            sex = 1;
            maleView.setTextColor(0xffff6600);
            maleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);
        } else if (id == StoreResources.IdRes2.female) {
            resetSexStyle();
            sex = 2;
            femaleView.setTextColor(0xffff6600);
            femaleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_selected);
        } else if (id == StoreResources.IdRes2.rl_birthday) {
            // A new DateDialog is built on every click. Its listener shows year, month and day
            // joined with fixed suffix characters, and keeps the time argument as the value to
            // submit.
            DateDialog dateDialog = new DateDialog();
            dateDialog.createDialog(true, getContext());
            dateDialog.setOnDateClickListener(new DateDialog.OnDateClickListener() {
                @Override
                public void onDateClick(String year, String month, String day, String time) {
                    birthdayText.setText(year + "\u5e74" + month + "\u6708" + day + "\u65e5");
                    birthday = time;
                }
            });
        }
    }

    //重置性别控件样式
    private void resetSexStyle() {
        // Puts all three options back to the unselected colour and background. Each caller then
        // highlights one of them.
        maleView.setTextColor(0xff999999);
        femaleView.setTextColor(0xff999999);
        sexView.setTextColor(0xff999999);
        maleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_select);
        femaleView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_select);
        sexView.setBackgroundResource(StoreResources.DrawableRes2.shape_sex_select);

    }

    //弹出客户类型对话框
    public void showCustomTypeDialog() {
        // A new bottom sheet is built on each call. Its four rows act as a single choice, and only
        // its own save button writes the choice back. Closing the sheet another way leaves
        // customerType and the tag unchanged.
        BottomDialog.Builder builder = new BottomDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(StoreResources.LayoutRes2.custom_type, null);
        builder.setContentView(layout);
        LinearLayout layout1 = (LinearLayout) layout.findViewById(StoreResources.IdRes2.ll_one);
        final ImageView imageView1 = (ImageView) layout.findViewById(StoreResources.IdRes2.iv_one);
        LinearLayout layout2 = (LinearLayout) layout.findViewById(StoreResources.IdRes2.ll_two);
        final ImageView imageView2 = (ImageView) layout.findViewById(StoreResources.IdRes2.iv_two);
        LinearLayout layout3 = (LinearLayout) layout.findViewById(StoreResources.IdRes2.ll_three);
        final ImageView imageView3 = (ImageView) layout.findViewById(StoreResources.IdRes2.iv_three);
        LinearLayout layout4 = (LinearLayout) layout.findViewById(StoreResources.IdRes2.ll_four);
        final ImageView imageView4 = (ImageView) layout.findViewById(StoreResources.IdRes2.iv_four);
        RelativeLayout save = (RelativeLayout) layout.findViewById(StoreResources.IdRes2.rl_save);
        // Pre-selects the icon for the current customerType. For example, after type 2 is loaded,
        // the second row opens ticked.
        switch (customerType) {
            case "1":
                imageView1.setSelected(true);
                break;
            case "2":
                imageView2.setSelected(true);
                break;
            case "3":
                imageView3.setSelected(true);
                break;
            case "4":
                imageView4.setSelected(true);
                break;
            default:
                break;
        }
        customTypeDialog = builder.create();
        customTypeDialog.show();
        // Each row selects its own icon and clears the other three, so at most one icon is
        // selected after any row click.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setSelected(true);
                imageView2.setSelected(false);
                imageView3.setSelected(false);
                imageView4.setSelected(false);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setSelected(false);
                imageView2.setSelected(true);
                imageView3.setSelected(false);
                imageView4.setSelected(false);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setSelected(false);
                imageView2.setSelected(false);
                imageView3.setSelected(true);
                imageView4.setSelected(false);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setSelected(false);
                imageView2.setSelected(false);
                imageView3.setSelected(false);
                imageView4.setSelected(true);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icons are checked in order 1 to 4 and the first selected one wins. If none is
                // selected the type is kept. The dialog is dismissed in both cases.
                if (imageView1.isSelected()) {
                    customerType = "1";
                    customerTag.setContentText("\u5927\u5ba2\u6237");
                } else if (imageView2.isSelected()) {
                    customerType = "2";
                    customerTag.setContentText("\u7ecf\u9500\u5546");
                } else if (imageView3.isSelected()) {
                    customerType = "3";
                    customerTag.setContentText("\u5206\u9500\u5546");
                } else if (imageView4.isSelected()) {
                    customerType = "4";
                    customerTag.setContentText("\u65b0\u5546\u6237");
                }
                customTypeDialog.dismiss();
            }
        });
    }

    //保存客户信息
    private void saveCustomInfo() {
        String customPhone = "";
        String customName = "";
        String customCompany = "";
        String customAddress = "";
        // Each input is trimmed. A blank input stays an empty string rather than whitespace.
        if (!TextUtils.isEmpty(phone.getText().toString().trim())) {
            customPhone = phone.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(nickName.getText().toString().trim())) {
            customName = nickName.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(company.getText().toString().trim())) {
            customCompany = company.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(address.getText().toString().trim())) {
            customAddress = address.getText().toString().trim();
        }
        // Copied to a final local so the callback posts the nickname as it was when save was
        // pressed.
        final String nickNameValue = customName;
        // No response bean is prepared. On success it shows a toast, posts a TextBean with the
        // nickname over EventBus, then closes the activity.
        CustomerApiImpl impl = new CustomerApiImpl(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode bean, int result) {
                ToastUtils.toastShow(MaintainCustomerActivity.this, "\u4fdd\u5b58\u6210\u529f");
                EventBusUtils.post(new TextBean(nickNameValue));
                finish();
            }
        });
        // customerId and customerIdText are both sent, along with sex as an int and birthday in
        // the format produced by PARAM_FORMAT or by the date dialog.
        impl.saveCustomInfo(customerId, customAddress, birthday, customCompany, customerType, customerIdText, customName, customPhone, sex, getToken());
    }

}
