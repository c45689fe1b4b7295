/*
 * Store report hub screen. On start it sets the title, binds its views and requests a sales
 * summary with the stored token. The reply fills three cards for today, the last seven days and
 * the last 30 days. Each card shows the period's sale volume and a change figure, and the change's
 * sign selects the arrow image and the coloring of the amount. A missing result or a missing
 * period shows zero text. Five rows open other report screens through one onClick dispatch.
 */
package com.valnonia.store.salesanalysis;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.businessherper.BusinessConsultant;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;

public class MainSaleRepotActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * The text views of the three summary cards, one title, value and change label per period, all
     * bound once in initViews.
     */
    private TextView todayTitleView;
    private TextView todayValueView;
    private TextView todayChangeView;
    private TextView weekTitleView;
    private TextView weekValueView;
    private TextView weekChangeView;
    private TextView monthTitleView;
    private TextView monthValueView;
    private TextView monthChangeView;
    private RelativeLayout saleReportLayout;
    private RelativeLayout guestPriceLayout;
    private RelativeLayout salesAnalysisLayout;
    /**
     * Arrow images change only when a period's increase is nonzero. A zero or missing period
     * leaves the image the layout provides.
     */
    private ImageView todayImageView;
    private ImageView weekImageView;
    private ImageView monthImageView;
    private RelativeLayout settlementLayout;
    private RelativeLayout salesRangeLayout;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.mian_salereport_layout;
    }

    @Override
    public void afterViews() {
        titleBarHelper.init("店铺报表", true);
        // The views must be bound before loadPriceReport, because its callback writes into them.
        initViews();
        bindClickListeners();
        loadPriceReport();
    }

    private void initViews() {
        todayTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_frist_titel);
        todayValueView = (TextView) findViewById(StoreResources.IdRes2.tv_frist_content);
        todayChangeView = (TextView) findViewById(StoreResources.IdRes2.tv_frist_bottom);
        todayImageView = (ImageView) findViewById(StoreResources.IdRes2.iv_fristmiv);

        weekTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_secend_titel);
        weekValueView = (TextView) findViewById(StoreResources.IdRes2.tv_secend_content);
        weekChangeView = (TextView) findViewById(StoreResources.IdRes2.tv_secend_bottom);
        weekImageView = (ImageView) findViewById(StoreResources.IdRes2.iv_secendmiv);

        monthTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_threed_titel);
        monthValueView = (TextView) findViewById(StoreResources.IdRes2.tv_threed_content);
        monthChangeView = (TextView) findViewById(StoreResources.IdRes2.tv_threed_bottom);
        monthImageView = (ImageView) findViewById(StoreResources.IdRes2.iv_threemiv);


        saleReportLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_sale_report);
        guestPriceLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_guest_price);
        salesAnalysisLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_sales_analysis);
        settlementLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_sale_settlement_layout);
        // The settlement and range rows get their listener here and the other three rows in
        // bindClickListeners. All five go to the same onClick.
        settlementLayout.setOnClickListener(this);
        salesRangeLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_sale_range_layout);
        salesRangeLayout.setOnClickListener(this);
    }

    /**
     * Fills each card the same way. A null period shows 0.00. A negative increase is passed to the
     * formatter as it is and gets the down arrow. Exactly zero shows a plain label and leaves the
     * image alone. A positive increase gets " +" before MoneyUtils' formatting and the up arrow.
     * For example, 12.5 takes the third branch, while -3 takes the first with no sign added by
     * this code.
     */
    private void showConsultant(BusinessConsultant result) {
        if (result != null) {
            if (result.getToday() != null) {
                todayTitleView.setText("今日(元)");
                todayValueView.setText(MoneyUtils.doubleToString(result.getToday().getSaleVolume()));
                // The raw double is compared with zero exactly, so any nonzero value, however
                // small, takes the up or down branch.
                if (0.00d > result.getToday().getIncrease()) {
                    // The leading space separates the label from the amount inside a single
                    // spanned string.
                    todayChangeView.setText(buildDownText("昨日", " " + MoneyUtils.doubleToString(result.getToday().getIncrease())));
                    todayImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_down));
                } else if (0.00d == result.getToday().getIncrease()) {
                    todayChangeView.setText("昨日 0.00");
                } else {
                    todayChangeView.setText(buildUpText("昨日", " " + "+" + MoneyUtils.doubleToString(result.getToday().getIncrease())));
                    todayImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_up));
                }
            } else {
                todayTitleView.setText("今日(元)");
                todayValueView.setText("0.00");
                todayChangeView.setText("昨日 0.00");
            }
            if (result.getLast7days() != null) {
                weekTitleView.setText("近七天(元)");
                weekValueView.setText(MoneyUtils.doubleToString(result.getLast7days().getSaleVolume()));
                if (0.00d > result.getLast7days().getIncrease()) {
                    weekChangeView.setText(buildDownText("环比", " " + MoneyUtils.doubleToString(result.getLast7days().getIncrease())));
                    weekImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_down));
                } else if (0.00d == result.getLast7days().getIncrease()) {
                    weekChangeView.setText("环比 0.00");
                } else {
                    weekChangeView.setText(buildUpText("环比", " " + "+" + MoneyUtils.doubleToString(result.getLast7days().getIncrease())));
                    weekImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_up));
                }
            } else {
                weekTitleView.setText("近七天(元)");
                weekValueView.setText("0.00");
                weekChangeView.setText("环比 0.00");
            }
            if (result.getMonth() != null) {
                monthTitleView.setText("近30天(元)");
                monthValueView.setText(MoneyUtils.doubleToString(result.getMonth().getSaleVolume()));
                if (0.00d > result.getMonth().getIncrease()) {
                    monthChangeView.setText(buildDownText("环比", " " + MoneyUtils.doubleToString(result.getMonth().getIncrease())));
                    monthImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_down));
                } else if (0.00d == result.getMonth().getIncrease()) {
                    monthChangeView.setText("环比 0.00");
                } else {
                    monthChangeView.setText(buildUpText("环比", " " + "+" + MoneyUtils.doubleToString(result.getMonth().getIncrease())));
                    monthImageView.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.array_sale_review_up));
                }
            } else {
                monthTitleView.setText("近30天(元)");
                monthValueView.setText("0.00");
                monthChangeView.setText("环比 0.00");
            }
        } else {
            // A null result zeroes all three cards in the same format as the per-period fallbacks.
            todayTitleView.setText("今日(元)");
            todayValueView.setText("0.00");
            todayChangeView.setText("昨日 0.00");
            weekTitleView.setText("近七天(元)");
            weekValueView.setText("0.00");
            weekChangeView.setText("环比 0.00");
            monthTitleView.setText("近30天(元)");
            monthValueView.setText("0.00");
            monthChangeView.setText("环比 0.00");
        }
    }

    /**
     * Builds a two-part span with the label in one color and the amount in a second color used for
     * decreases.
     */
    private Spanned buildDownText(String strOne, String strTwo) {
        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#333333", strOne);
        builder.AddColor("#8CC12D", strTwo);
        return builder.ToSpannedText();
    }

    /**
     * Same layout as buildDownText, except for the color of the amount, and used for increases.
     */
    private Spanned buildUpText(String strOne, String strTwo) {
        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#333333", strOne);
        builder.AddColor("#FB2502", strTwo);
        return builder.ToSpannedText();
    }

    private void bindClickListeners() {
        saleReportLayout.setOnClickListener(this);
        guestPriceLayout.setOnClickListener(this);
        salesAnalysisLayout.setOnClickListener(this);
    }

    private void loadPriceReport() {
        // An empty token skips the request entirely, so the cards keep what the layout shows.
        String token = AppPreferences.getToken(MainSaleRepotActivity.this);
        if (!TextUtils.isEmpty(token)) {
            // onSuccess passes the result, which may be null, to showConsultant, and its null
            // branch zeroes every card.
            DataCallback callBack = new DataCallback<BusinessConsultant>(new BusinessConsultant(), this) {

                @Override
                public void onSuccess(BusinessConsultant result, int id) {
                    showConsultant(result);
                }
            };
            ApiManager.getInstance()
                    .getIMyInfoNetApi(callBack)
                    .getPriceReportDate(token);
        }
    }

    /**
     * Dispatches on the view id. Two targets go through getString before startClass, the rest are
     * passed unchanged, and an unmatched id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.rl_sale_report) {
            startClass(StoreResources.ActivityIds.SaleTraceActivity, null);
        } else if (id == StoreResources.IdRes2.rl_guest_price) {
            startClass(getString(StoreResources.ActivityIds.SaleReviewActiviity), null);
        } else if (id == StoreResources.IdRes2.rl_sales_analysis) {
            startClass(StoreResources.ActivityIds.SaleAnalysisActivity, null);
        } else if (id == StoreResources.IdRes2.rl_sale_settlement_layout) {
            startClass(getString(StoreResources.ActivityIds.SettleAccountActivity), null);
        } else if (id == StoreResources.IdRes2.rl_sale_range_layout) {
            startClass(StoreResources.ActivityIds.StoreSalesRangeActivity, null);
        }
    }
}
