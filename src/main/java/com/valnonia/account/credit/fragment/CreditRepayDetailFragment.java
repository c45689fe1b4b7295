/*
 * Shows the detail screen for one credit bill, using a CreditBillOrderDetail taken from the
 * fragment arguments or from saved state. loadExtraBundle reads the bill, and afterViews then
 * fills the layout in four passes: status and amounts, dates and overdue data, merchant pictures,
 * and the list of repayments. Each pass reads the same bill, either from the field or as an
 * argument. Click handlers open a hint dialog, the overdue-interest list or the related order
 * screen, passing ids as strings in a map. When no bill was supplied, nothing is bound and the
 * layout stays as inflated.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.account.credit.CreditCommonDialog;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.credit.CreditBillOrderDetail;
import com.valnonia.core.bean.credit.CreditBillOrderMerchantDetail;
import com.valnonia.core.bean.credit.CreditBillOrderReturnDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 账单 详情 页面
 */
public class CreditRepayDetailFragment extends BaseUiFragment {

    /** 账单 详情 bean */
    private CreditBillOrderDetail bill;

    /**
     * Picks the source bundle: the fragment arguments on a first start, otherwise the bundle
     * stored under the BUNDLE key inside the saved state. The bill is read from the PARCELABLE
     * key. When neither bundle exists, the field stays null and afterViews binds nothing.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            bill = bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(ActivityExtraKey.PARCELABLE.toString(), bill);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_repay_detail;
    }

    /**
     * Binding runs only when a bill was loaded. bindStatus reads the field while the other three
     * passes receive it as an argument. Each pass writes only its own view ids, so the order
     * between them does not change the result.
     */
    @Override
    protected void afterViews() {
        if (bill != null) {
            bindStatus();
            bindDetail(bill);
            bindMerchants(bill);
            bindReturns(bill);
        }
    }

    /** 显示状态 信息 */
    private void bindStatus() {
        TextView t_type = (TextView) findViewById(R.id.repay_type);
        TextView t_status = (TextView) findViewById(R.id.text_status);
        ImageView t_icon = (ImageView) findViewById(R.id.icon_status);
        // Status 2 means repaid. Status 1 means still owed, and the out-of-date flag splits it: 0
        // is within term and any other value counts as overdue. Any other status leaves the type
        // text, status text and icon as the layout defines them.
        int status = bill.getStatus();
        int isOutTime = bill.getIsOutDate();
        if (status == 2) {
            t_type.setText(R.string.credit_repay_detail_payed);
            t_status.setText(R.string.credit_repay_detail_status_payed);
            t_icon.setImageResource(R.drawable.has_repay);
        } else if (status == 1) {
            if (isOutTime == 0) {
                t_type.setText(R.string.credit_repay_detail_un_payed);
                t_status.setText(R.string.credit_repay_detail_status_un_payed);
                t_icon.setImageResource(R.drawable.need_repay);
            } else {
                t_type.setText(R.string.credit_repay_detail_un_payed);
                t_status.setText(R.string.credit_repay_detail_status_overdue);
                t_icon.setImageResource(R.drawable.repay_out);
            }
        }
        TextView t_money = (TextView) findViewById(R.id.money);
        TextView t_money_other = (TextView) findViewById(R.id.desc);
        // The description fills the string resource's three placeholders in order with the bill
        // amount, the refunded amount and the overdue interest, each formatted by MoneyUtils. The
        // large amount shows the payment money.
        t_money_other.setText(String.format(getString(R.string.credit_repay_detail_bill_money),
                MoneyUtils.rahToStr(String.valueOf(bill.getBillMoney())),
                MoneyUtils.rahToStr(String.valueOf(bill.getRefundMoney())),
                MoneyUtils.rahToStr(String.valueOf(bill.getOverdueInterest()))));
        t_money.setText(MoneyUtils.rahToStr(String.valueOf(bill.getPaymentMoney())));
    }

    /** 显示 账单 详情 */
    private void bindDetail(final CreditBillOrderDetail bill) {
        // Creation time is passed to Date as epoch milliseconds and shown with seconds, while the
        // due and repaid dates below use a day-only pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        TextDescribeView t = (TextDescribeView) findViewById(R.id.use_time);
        t.setContentText(sdf.format(new Date(bill.getCreateTime())));
        t = (TextDescribeView) findViewById(R.id.overdue_rate);
        t.setContentText(bill.getOverdueInterestRates() + "%");
        TextView rate_count_way = (TextView) findViewById(R.id.rate_count_way);
        // Count way 1 picks the first rate wording; every other value, 0 included, picks the
        // second.
        rate_count_way.setText(bill.getCountWay() == 1 ? R.string.credit_bill_rate_type_1 : R.string.credit_bill_rate_type_2);
        // Only a flag of exactly 1 opens the overdue section. For any other value the section is
        // hidden and a single date row is shown instead.
        if (bill.getIsOutDate() == 1) {
            findViewById(R.id.repay_out_time_view).setVisibility(View.VISIBLE);
            findViewById(R.id.repay_out_time_hit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap, and its one confirm button only dismisses
                    // it.
                    final CreditCommonDialog cd = new CreditCommonDialog(CreditRepayDetailFragment.this);
                    cd.show(getString(R.string.credit_dialog_title), getString(R.string.credit_overdue_hit), null,
                            getString(R.string.credit_submit), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cd.dismiss();
                                }
                            });
                }
            });
            String day_count = getString(R.string.credit_count_day);
            TextView t_out_day = (TextView) findViewById(R.id.repay_out_time);
            // The overdue day count fills the resource's format placeholder; for example, 5 days
            // puts 5 into that template.
            t_out_day.setText(String.format(day_count, bill.getDays()));
            t = (TextDescribeView) findViewById(R.id.repay_out_money);
            t.setContentText(MoneyUtils.rahToStr(String.valueOf(bill.getOverdueInterest())));
            // Tapping the overdue interest opens the rate list for this bill, passing the field's
            // id as a string under the ID key.
            t.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(ActivityExtraKey.ID.toString(), String.valueOf(CreditRepayDetailFragment.this.bill.getId()));
                    startClass(getString(R.string.CreditRateListActivity), map);
                }
            });
        } else {
            findViewById(R.id.repay_out_time_view).setVisibility(View.GONE);
            // Status 1 (still owed) shows the due date from the refund end time; any other status
            // shows the actual repayment time.
            if (bill.getStatus() == 1) {
                t = (TextDescribeView) findViewById(R.id.repay_last_time);
                t.setVisibility(View.VISIBLE);
                SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                t.setContentText(sdf_.format(new Date(bill.getRefundEndTime())));
            } else {
                SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                t = (TextDescribeView) findViewById(R.id.has_repay_time);
                t.setVisibility(View.VISIBLE);
                t.setContentText(sdf_.format(new Date(bill.getRefundTime())));
            }
        }
        t = (TextDescribeView) findViewById(R.id.pay_after);
        // The remaining amount is prefixed with the currency symbol resource, unlike the amounts
        // set in bindStatus.
        t.setContentText(getString(R.string.rmb) + MoneyUtils.rahToStr(String.valueOf(bill.getSurplusMoney())));
        t = (TextDescribeView) findViewById(R.id.order_no);
        t.setContentText(bill.getSoCode());
        // Tapping the order number opens the order screen in the buyer role, keyed by the bill's
        // order id rather than the bill id.
        t.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("role", UserTypeEnum.BUY.toString());
                map.put("orderId", String.valueOf(bill.getSoId()));
                startClass(R.string.OrderDeliveryActivity, map);
            }
        });
        findViewById(R.id.show_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CreditCommonDialog cd = new CreditCommonDialog(CreditRepayDetailFragment.this);
                cd.show(getString(R.string.credit_dialog_title), getString(R.string.rate_hit), null,
                        getString(R.string.credit_submit), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cd.dismiss();
                            }
                        });
            }
        });
    }

    /** 显示 消费商户 */
    private void bindMerchants(CreditBillOrderDetail bill) {
        // At most three product pictures are shown, taken from the first entries in list order.
        ArrayList<CreditBillOrderMerchantDetail> merchants = bill.getPmInfo();
        boolean showMore = false;
        ImageView m1 = (ImageView) findViewById(R.id.merchant_pic_1);
        ImageView m2 = (ImageView) findViewById(R.id.merchant_pic_2);
        ImageView m3 = (ImageView) findViewById(R.id.merchant_pic_3);
        // A null or empty merchant list hides the whole section and returns before any image is
        // loaded.
        if (merchants == null || merchants.size() == 0) {
            findViewById(R.id.merchant_view).setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.merchant_view).setVisibility(View.VISIBLE);
        }
        int merchantSize = merchants.size();
        if (merchantSize > 3) {
            showMore = true;
        }
        // More than three merchants shows the first three plus the more marker. For example, five
        // entries load pictures 0 to 2 and leave the last two unshown.
        if (showMore) {
            findViewById(R.id.merchant_pic_more).setVisibility(View.VISIBLE);
            m1.setVisibility(View.VISIBLE);
            m2.setVisibility(View.VISIBLE);
            m3.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(merchants.get(0).getProductPicPath(), m1);
            ImageLoader.displayImage(merchants.get(1).getProductPicPath(), m2);
            ImageLoader.displayImage(merchants.get(2).getProductPicPath(), m3);
        } else {
            // The more marker is made invisible rather than gone, so it keeps its space in the
            // row.
            findViewById(R.id.merchant_pic_more).setVisibility(View.INVISIBLE);
            if (merchantSize == 3) {
                m1.setVisibility(View.VISIBLE);
                m2.setVisibility(View.VISIBLE);
                m3.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(merchants.get(0).getProductPicPath(), m1);
                ImageLoader.displayImage(merchants.get(1).getProductPicPath(), m2);
                ImageLoader.displayImage(merchants.get(2).getProductPicPath(), m3);
            } else if (merchantSize == 2) {
                m1.setVisibility(View.VISIBLE);
                m2.setVisibility(View.VISIBLE);
                m3.setVisibility(View.GONE);
                ImageLoader.displayImage(merchants.get(0).getProductPicPath(), m1);
                ImageLoader.displayImage(merchants.get(1).getProductPicPath(), m2);
            }
            // With one merchant only the first slot is shown, and the other two are removed from
            // the layout.
            if (merchantSize == 1) {
                m1.setVisibility(View.VISIBLE);
                m2.setVisibility(View.GONE);
                m3.setVisibility(View.GONE);
                ImageLoader.displayImage(merchants.get(0).getProductPicPath(), m1);
            }
        }
    }

    /** 显示 已还款 信息 */
    private void bindReturns(CreditBillOrderDetail bill) {
        // Each repayment entry gets its own inflated row, appended to the container in list order.
        // A null or empty list hides the container.
        ArrayList<CreditBillOrderReturnDetail> returns = bill.getFefundInfo();
        if (returns == null || returns.size() == 0) {
            findViewById(R.id.repay_view).setVisibility(View.GONE);
            return;
        }
        LinearLayout has_view = (LinearLayout) findViewById(R.id.repay_view);
        has_view.setVisibility(View.VISIBLE);
        for (CreditBillOrderReturnDetail r : returns) {
            View v = View.inflate(getContext(), R.layout.credit_repay_detail_return_detail, null);
            TextDescribeView t = (TextDescribeView) v.findViewById(R.id.repay_money);
            t.setContentText(getString(R.string.rmb) + MoneyUtils.rahToStr(String.valueOf(r.getFefundMoney())));
            t = (TextDescribeView) v.findViewById(R.id.return_pay_type);
            // Mode 2 and mode 1 each pick their own label; any other mode leaves the row's label
            // as inflated.
            if (r.getFefundMode() == 2) {
                t.setContentText(R.string.credit_pay_return);
            } else if (r.getFefundMode() == 1) {
                t.setContentText(R.string.credit_pay_extra);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            t = (TextDescribeView) v.findViewById(R.id.pay_return_time);
            // Repayment time is passed to Date as epoch milliseconds and shown as a date only.
            t.setContentText(sdf.format(new Date(r.getFefundTime())));
            has_view.addView(v);
        }
    }

}
