/*
 * Shows a sales dashboard with three cards: today, the last seven days and the last 30 days. Each
 * card shows a sales amount and the change against the previous period. onCreate binds the views,
 * wires the card clicks, then asks the server for the report with the stored token. The reply
 * comes back through handleMessage under code 1704 and is drawn by showConsultant. Tapping a card
 * opens another screen, named by a string resource.
 */
package com.valnonia.ui.salereport.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.businessherper.BusinessConsultant;
import com.valnonia.core.bean.businessherper.DataSales;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class MainSaleRepotActivity extends AbstractFragmentActivity implements View.OnClickListener {
    /**
     * Each card has a title, an amount, a change line and an arrow image. initViews fills these
     * fields, and they must be set before showConsultant or bindClickListeners run.
     */
    private TextView firstTitle, firstContent, firstBottom, secondTitle, secondContent,
            secondBottom, thirdTitle, thirdContent, thirdBottom;
    private RelativeLayout saleReportLayout, guestPriceLayout, salesAnalysisLayout;
    private ImageView firstImage, secondImage, thirdImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mian_salereport_layout);
        initTitleBarWithTitle("生意参谋");
        initViews();
        bindClickListeners();
        // Runs last because the reply writes into the views bound above.
        requestPriceReport();
    }

    /**
     * Draws fixed figures through showConsultant so every branch can be seen. Today's increase of
     * 365 takes the up branch and shows a red "+" value with an up arrow. The seven-day value of
     * -123 takes the down branch and shows green text with a down arrow.
     */
    private void showSampleData() {
        BusinessConsultant consultant = new BusinessConsultant();
        DataSales last7days = new DataSales();
        last7days.setIncrease(-123.0);
        last7days.setSaleVolume(256.0);
        consultant.setLast7days(last7days);
        DataSales today = new DataSales();
        today.setSaleVolume(5625.0);
        today.setIncrease(365.0);
        consultant.setToday(today);
        DataSales month = new DataSales();
        month.setSaleVolume(9256.0);
        month.setIncrease(-25665365.0);
        consultant.setMonth(month);
        showConsultant(consultant);
    }

    private void initViews() {
        firstTitle = (TextView) findViewById(R.id.tv_frist_titel);
        firstContent = (TextView) findViewById(R.id.tv_frist_content);
        firstBottom = (TextView) findViewById(R.id.tv_frist_bottom);
        firstImage = (ImageView) findViewById(R.id.iv_fristmiv);
        secondTitle = (TextView) findViewById(R.id.tv_secend_titel);
        secondContent = (TextView) findViewById(R.id.tv_secend_content);
        secondBottom = (TextView) findViewById(R.id.tv_secend_bottom);
        secondImage = (ImageView) findViewById(R.id.iv_secendmiv);
        thirdTitle = (TextView) findViewById(R.id.tv_threed_titel);
        thirdContent = (TextView) findViewById(R.id.tv_threed_content);
        thirdBottom = (TextView) findViewById(R.id.tv_threed_bottom);
        thirdImage = (ImageView) findViewById(R.id.iv_threemiv);
        saleReportLayout = (RelativeLayout) findViewById(R.id.rl_sale_report);
        guestPriceLayout = (RelativeLayout) findViewById(R.id.rl_guest_price);
        salesAnalysisLayout = (RelativeLayout) findViewById(R.id.rl_sales_analysis);
    }

    /**
     * Treats each card the same way. A missing period shows zero texts. A negative increase uses
     * buildDownText and a down arrow, and exactly zero shows plain text and leaves the arrow image
     * as it was. A positive increase uses buildUpText with a "+" prefix and an up arrow.
     */
    private void showConsultant(BusinessConsultant consultant) {
        if (consultant != null) {
            if (consultant.getToday() != null) {
                firstTitle.setText("今日(元)");
                firstContent.setText(MoneyUtils.doubleToString(consultant.getToday().getSaleVolume()));
                if (0 > consultant.getToday().getIncrease()) {
                    // The negative number carries its own minus sign, so only a space comes before
                    // it, for example "昨日" then " -123...".
                    firstBottom.setText(buildDownText("昨日", " " + MoneyUtils.doubleToString(consultant.getToday().getIncrease())));
                    firstImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_down_arrow));
                } else if (0 == consultant.getToday().getIncrease()) {
                    firstBottom.setText("昨日 0.00");
                } else {
                    // Positive values get an explicit "+" so the sign is always shown.
                    firstBottom.setText(buildUpText("昨日", " +" + MoneyUtils.doubleToString(consultant.getToday().getIncrease())));
                    firstImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_up_arrow));
                }
            } else {
                firstTitle.setText("今日(元)");
                firstContent.setText("0.00");
                firstBottom.setText("昨日 0.00");
            }

            if (consultant.getLast7days() != null) {
                secondTitle.setText("近七天(元)");
                secondContent.setText(MoneyUtils.doubleToString(consultant.getLast7days().getSaleVolume()));
                if (0 > consultant.getLast7days().getIncrease()) {
                    secondBottom.setText(buildDownText("环比", " " + MoneyUtils.doubleToString(consultant.getLast7days().getIncrease())));
                    secondImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_down_arrow));
                } else if (0 == consultant.getLast7days().getIncrease()) {
                    secondBottom.setText("环比 0.00");
                } else {
                    secondBottom.setText(buildUpText("环比", " +" + MoneyUtils.doubleToString(consultant.getLast7days().getIncrease())));
                    secondImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_up_arrow));
                }
            } else {
                secondTitle.setText("近七天(元)");
                secondContent.setText("0.00");
                secondBottom.setText("环比 0.00");
            }

            if (consultant.getMonth() != null) {
                thirdTitle.setText("近30天(元)");
                thirdContent.setText(MoneyUtils.doubleToString(consultant.getMonth().getSaleVolume()));
                if (0 > consultant.getMonth().getIncrease()) {
                    thirdBottom.setText(buildDownText("环比", " " + MoneyUtils.doubleToString(consultant.getMonth().getIncrease())));
                    thirdImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_down_arrow));
                } else if (0 == consultant.getMonth().getIncrease()) {
                    thirdBottom.setText("环比 0.00");
                } else {
                    thirdBottom.setText(buildUpText("环比", " +" + MoneyUtils.doubleToString(consultant.getMonth().getIncrease())));
                    thirdImage.setImageDrawable(getResources().getDrawable(R.drawable.bb_up_arrow));
                }
            } else {
                thirdTitle.setText("近30天(元)");
                thirdContent.setText("0.00");
                thirdBottom.setText("环比 0.00");
            }
        } else {
            firstTitle.setText("今日(元)");
            firstContent.setText("0.00");
            firstBottom.setText("昨日 0.00");
            secondTitle.setText("近七天(元)");
            secondContent.setText("0.00");
            secondBottom.setText("环比 0.00");
            thirdTitle.setText("近30天(元)");
            thirdContent.setText("0.00");
            thirdBottom.setText("环比 0.00");
        }
    }

    /**
     * Puts the label in dark grey (#333333) and the value in green (#8CC12D). buildUpText differs
     * only in its red value colour (#FB2502).
     */
    private Spanned buildDownText(String explain, String params) {
        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#333333", explain);
        builder.AddColor("#8CC12D", params);
        return builder.ToSpannedText();
    }

    private Spanned buildUpText(String explain, String params) {
        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#333333", explain);
        builder.AddColor("#FB2502", params);
        return builder.ToSpannedText();
    }


    private void bindClickListeners() {
        saleReportLayout.setOnClickListener(this);
        guestPriceLayout.setOnClickListener(this);
        salesAnalysisLayout.setOnClickListener(this);
    }

    //销售报告
    private void requestPriceReport() {
        String token = AppPreferences.getToken(this);
        // With no stored token, no request is sent and no dialog opens, so the cards keep their
        // layout defaults.
        if (!TextUtils.isEmpty(token)) {
            // The dialog opened here is closed in handleMessage when the reply arrives.
            showDialog();
            // handleMessage matches the reply by this same code, 1704.
            ApiClient.getInstance(this).getPriceReportDate(handler, 1704, token);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closes the dialog for every message, including ones with no response object, so it
        // cannot stay open.
        closeDialog();
        ApiResponse apiResponse = (ApiResponse) msg.obj;
        if (apiResponse != null) {
            // Status 0 means failure: the server's error text is shown as a toast and the cards
            // stay unchanged. Any other status treats the payload as a BusinessConsultant.
            if (apiResponse.getStatus() == 0) {
                ToastUtils.toastShow(getActivity(), apiResponse.getErrorMsg());
            } else {
                switch (msg.what) {
                    case 1704:
                        showConsultant((BusinessConsultant) apiResponse.getData());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view id of the tapped card picks which screen opens. The guest-price card passes the
        // resolved string, while the other two pass the resource id.
        switch (v.getId()) {
            case R.id.rl_sale_report://销售报告
                startClass(R.string.SaleTraceActivity, null);
                break;
            case R.id.rl_guest_price:
                startClass(getString(R.string.SaleReviewActiviity), null);
                break;
            case R.id.rl_sales_analysis:
                startClass(R.string.SaleAnalysisActivity, null);
                break;
        }
    }
}
