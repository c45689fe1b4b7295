/*
 * Sign-in result dialog that shows a state message and an award icon loaded from a URL. It reports
 * close and check-packet taps to a SignInRedPacketListener. initView binds the views once, and
 * show(stateMessage, awardTypeImage) fills them each time it is shown. Both buttons dismiss before
 * notifying the listener, which may be null.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

public class SignInSuccessDialog extends BaseDialog implements View.OnClickListener {


    private ImageView signInIcon;
    private TextView getPacketText;
    private ImageView closeButton;
    private SignInRedPacketListener listener;
    private TextView awardStateText ;

    public SignInSuccessDialog(BaseActivity context) {
        super(context);
    }

    public SignInSuccessDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected SignInSuccessDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close_signin_dialog);
        signInIcon = findViewById(R.id.iv_signin_icon);
        awardStateText = findViewById(R.id.tv_award_state) ;
        getPacketText = findViewById(R.id.tv_get_red_packet);

    }

    @Override
    public void initView() {
        setView(R.layout.dialog_signin_success);

        // Back and outside touches are disabled, so the two buttons are the way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bindViews() ;

        closeButton.setOnClickListener(this);
        getPacketText.setOnClickListener(this);

    }

    /**
     * 显示签到结果文字和奖品图标
     */
    public void show( String stateMessage,String awardTypeImage) {
        super.show();

        // A message rejected by StringUtils2.StringNotNull is replaced by empty text, clearing any
        // text left from an earlier show.
        if (StringUtils2.StringNotNull(stateMessage)) {
            awardStateText.setText(stateMessage);
        } else {
            awardStateText.setText("");
        }

        // dialog_quanma_icon is passed to ImageLoader along with the award image URL.
        ImageLoader.displayImage(awardTypeImage, signInIcon, R.drawable.dialog_quanma_icon);


    }


    @Override
    public void onClick(View view) {

        // Both branches dismiss first, then call the listener only if one is set.
        int id = view.getId();
        if (id == R.id.iv_close_signin_dialog) {
            dismiss();
            if (null != listener) {
                listener.closeDialog();
            }
        } else if (id == R.id.tv_get_red_packet) {
            dismiss();
            if (null != listener) {
                listener.goToCheckPacket();
            }
        }

    }

    public void setOnCheckRedPacketListener(SignInRedPacketListener listener) {
        this.listener = listener;
    }



    /**
     * 点击回调
     */
    public interface SignInRedPacketListener {
        void goToCheckPacket();
        void closeDialog();
    }


}
