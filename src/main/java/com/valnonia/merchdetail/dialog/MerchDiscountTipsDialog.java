/*
 * Shows a promotion tips dialog for one topic. initView inflates the layout and labels the two
 * buttons. show(topicInfo, unit) displays the dialog and fills the title, the price line, the
 * start time and the tip text. It chooses between an ended state and an upcoming state. The cancel
 * button closes the dialog, and the OK button is forwarded to the listener set through
 * setOnClickListener.
 */
package com.valnonia.merchdetail.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.R2;
import com.valnonia.merchdetail.bean.MerchTopicInfo;

public class MerchDiscountTipsDialog extends BaseDialog {

    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_title)
    TextView title;
    @BindView(R2.id.tv_price)
    TextView price;
    @BindView(R2.id.tv_time)
    TextView time;
    @BindView(R2.id.tv_tips)
    TextView tips;
    View.OnClickListener clickListener;
    /**
     * The action bar color is read once and reused for the currency symbol and amount spans in
     * show.
     */
    int actionBarColor = getContext().getResources().getColor( R.color.action_bar);

    public MerchDiscountTipsDialog(BaseActivity ctrl) {
        super(ctrl);
    }

    public MerchDiscountTipsDialog(BaseActivity ctrl, int themeResId) {
        super(ctrl, themeResId);
    }

    protected MerchDiscountTipsDialog(BaseActivity ctrl, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(ctrl, cancelable, cancelListener);
    }

    /**
     * The listener is called only by a tap on the OK button, and the dialog closes only after it
     * runs.
     */
    public void setOnClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }


    @Override
    public void initView() {
        setView(R.layout.dialog_discount_tips);
        ButterKnife.bind(this);
        tvCancel.setText("知道了");
        tvOk.setText("提醒我");
    }

    public void show(MerchTopicInfo topicInfo, String unit){
        super.show();
        SpannableBuilder priceSpanBuilder = new SpannableBuilder();
        SpannableBuilder tipSpanBuilder = new SpannableBuilder();
        // The price line reads as symbol, amount and minimum-buy text, where the symbol is at size
        // 15 and the amount at size 25. For example, a minimum buy of 10 with unit "件" appends
        // "\t10件起购" in grey.
        priceSpanBuilder.addText( 15, actionBarColor, getString(R.string.rmb));
        priceSpanBuilder.addText(25, actionBarColor, MoneyUtils.rahToStr(topicInfo.getPrice()));
        priceSpanBuilder.addText(15, Color.parseColor("#666666"), "\t"+ topicInfo.getMinBuy() + unit + "起购");

        // A topic that has started with stock below 1 (for example, stock 0) counts as ended. It
        // shows "END", hides OK and gives cancel the action bar color.
        if (topicInfo.isStart() && topicInfo.getStock() < 1){
            tipSpanBuilder.AddColor("#666666", "活动已结束");
            time.setText("END");
            tvOk.setVisibility(View.GONE);
            tvCancel.setTextColor(getContext().getResources().getColor(R.color.action_bar));
        }else {
            if(StringUtils2.StringNotNull(topicInfo.getTopicStartDesc())){
                tipSpanBuilder.AddColor("#666666", topicInfo.getTopicStartDesc());
            }
            // The line break goes in only when the two-argument check over both texts passes, so
            // it separates the start description from the main description.
            if (StringUtils2.StringNotNull(topicInfo.getTopicStartDesc(), topicInfo.getDescription())) {
                tipSpanBuilder.AddEnter();
            }
            if (StringUtils2.StringNotNull(topicInfo.getDescription())) {
                tipSpanBuilder.AddColor("#333333", topicInfo.getDescription());
            }
            time.setText(DateUtils.covertDateToString(topicInfo.getStartTime(), DateUtils.DATE_TIME_FORMAT));
            tvOk.setVisibility(View.VISIBLE);
            tvCancel.setTextColor(0xFFDDDDDD);
        }
        // Topic type 1 selects the first title, and any other value selects the promotional price
        // title.
        title.setText(topicInfo.getTopicType() == 1 ? "巨便宜" : "促销价");
        price.setText(priceSpanBuilder.toSpannableString());
        tips.setText(tipSpanBuilder.ToSpannedText());
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_ok})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_ok) {
            // With no listener set, tapping OK does nothing and the dialog stays open.
            if (clickListener != null) {
                clickListener.onClick(v);
                dismiss();
            }

        }
    }
}
