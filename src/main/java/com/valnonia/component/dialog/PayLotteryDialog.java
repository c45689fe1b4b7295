/*
 * Tells the user how many lottery chances a payment earned and hands a lottery URL to a
 * PayLotteryListener. show(qualifications) stores the qualifications and renders the count and
 * message. The OK handler then runs canLottery on that stored object and passes either its URL or
 * an empty string. A null qualifications object shows and then at once dismisses the dialog.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.bean.pay.PayLotteryQualifications;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.SpannableBuilder;

/**
 * 付款中奖提示
 */
public class PayLotteryDialog extends BaseDialog {

    TextView messageText;
    TextView tipsText;
    TextView okText;
    PayLotteryQualifications qualifications;  //获取的抽奖资格
    PayLotteryListener listener;

    public PayLotteryDialog(BaseActivity context) {
        super(context);
    }

    public PayLotteryDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected PayLotteryDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PayLotteryDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_pay_lottery);
        // Back key and outside touches both close this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        messageText = (TextView) findViewById(R.id.tv_countmsg);
        okText = (TextView) findViewById(R.id.tv_ok);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button does not dismiss. It passes the URL only when canLottery holds and
                // an empty string otherwise, so orginNum 0 sends an empty string.
                if (listener != null) {
                    if (canLottery(qualifications))
                        listener.gotoLottery(qualifications.url);
                    else
                        listener.gotoLottery("");
                }
            }
        });
    }

    @Deprecated
    @Override
    public void show() {
        // Plain show leaves the texts unset; show(PayLotteryQualifications) is the one that fills
        // them.
        super.show();
    }

    public void show( PayLotteryQualifications qualifications) {

        super.show(); //显示Dialog

        // Because super.show() has already run, a null argument makes the dialog appear and
        // immediately dismiss.
        if (qualifications == null) //没有抽奖资格
            dismiss();
        else {
            this.qualifications = qualifications;

            // Builds three coloured spans. With orginNum 3, 获得 is in #333333, 3 is in #FE0000 and
            // 次抽奖机会 is in #333333.
            SpannableBuilder spanBuilder = new SpannableBuilder();
            spanBuilder.AddColor("#333333", "获得");
            spanBuilder.AddColor("#FE0000", String.valueOf(qualifications.orginNum));
            spanBuilder.AddColor("#333333", "次抽奖机会");
            messageText.setText(spanBuilder.ToSpannedText());

            // A null msg shows as empty text.
            tipsText.setText(String.valueOf(qualifications.msg == null ? "" : qualifications.msg));
        }
    }

    /**
     * 是否可以抽奖
     */
    public static boolean canLottery(PayLotteryQualifications qualifications) {
        // All three conditions must hold: a non-null object, orginNum above 0 and a non-empty url.
        // For example, orginNum 2 with an empty url gives false.
        return (qualifications != null && qualifications.orginNum > 0
                && !TextUtils.isEmpty(qualifications.url));
    }

    public void setOnPayLotteryDialogLinstener(PayLotteryListener listener) {
        this.listener = listener;
    }

    public interface PayLotteryListener {
        public void gotoLottery(String url);
    }
}
