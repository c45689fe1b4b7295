/*
 * A modal dialog for typing an image captcha. showDilog clears the entry, fetches a fresh image
 * and shows the dialog. Submit checks only that the trimmed text has at least MIN_CODE_LENGTH
 * characters, then passes the untrimmed text to the callback without dismissing. The caller can
 * then show a rejection with setWrongMsg or fetch a new image with upDatePicCode.
 */
package com.valnonia.userCenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.userCenter.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VerifyCodeDialog extends Dialog {
    private Context context;
    private ImageView codeImage;
    private TextView tipView;
    private TextView cancelView;
    private TextView submitView;
    private EditTextWithDel codeInput;
    private SuccessCallback callBack;
    /**
     * Shorter entries get the error background while typing and are refused on submit.
     */
    private static final int MIN_CODE_LENGTH=4;

    public  VerifyCodeDialog(@NonNull Context context){
        super(context,R.style.common_dialog);
        this.context=context;
        // Views are inflated and wired here, so every view field is set once the constructor
        // returns.
        initView();
    }

    public void setCallBackListener(SuccessCallback callBack){
        this.callBack=callBack;
    }
    public void initView(){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_show_verfy_code,null);
        setContentView(view);
        codeImage=(ImageView)view.findViewById(R.id.iv_image_verfiy);
        codeInput=(EditTextWithDel)view.findViewById(R.id.ed_imge_verfiy);
        tipView=(TextView)view.findViewById(R.id.tv_show_tip);
        cancelView=(TextView)view.findViewById(R.id.tv_cancel);
        submitView=(TextView)view.findViewById(R.id.tv_submit);
        bindListeners();
    }
    public void showDilog(){
        // Clearing the text runs afterTextChanged, which applies the error background and hides
        // any earlier tip.
        codeInput.setText("");
        loadCaptcha();
        show();
    }
    private void bindListeners(){
        codeInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // This check counts spaces because the text is not trimmed, unlike the
                        // submit check.
                        if(s.length() < MIN_CODE_LENGTH) {
                            codeInput.setBackgroundResource(R.drawable.account_error_edt_up_bg);
                        }else{
                            codeInput.setBackgroundResource(0);
                        }
                        // Any edit hides a tip shown by submit or setWrongMsg.
                        tipView.setText("");
                        tipView.setVisibility(View.INVISIBLE);
                    }
                }
        );
        codeImage.setEnabled(true);
        // Tapping the image loads a new captcha, and refreshCode disables the image while loading
        // so it can't be tapped mid-load.
        codeImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loadCaptcha();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example " abc" trims to 3 characters and is refused, while "ab c" keeps 4
                // and passes.
                if (codeInput.getText().toString().trim().length()<MIN_CODE_LENGTH){
                    tipView.setText(context.getResources().getString(R.string.pic_input_wrong));
                    tipView.setVisibility(View.VISIBLE);
                    return;
                }
                tipView.setText("");
                tipView.setVisibility(View.INVISIBLE);
               if (callBack!=null){
                   // The dialog stays open, so the callback decides whether to dismiss, call
                   // setWrongMsg or reload the image.
                   callBack.succeedCallBack(codeInput.getText().toString());
               }
            }
        });
    }
    private void loadCaptcha() {
        // The millisecond timestamp makes every URL different, so an image loaded earlier for
        // another URL is not reused.
        String url = "https://app.example//api/sms/getPic.json?uuid="+ ClientInfo.getDeviceId()+"&time="+ new Date().getTime();
        Map<String,String> params=new HashMap<>();
        // Each header entry becomes an extra query parameter, appended in HashMap iteration order,
        // which is unspecified.
        params.putAll(ClientInfo.getHeadMap());
        Set<String> keySet=params.keySet();
        for(String key:keySet){
            url+="&"+key+"="+params.get(key);
        }
        refreshCode(url);
    }

    public void refreshCode(String url){
        // The image stays disabled from the start of the load until the bitmap is set, the request
        // stops or the load fails, so taps during a load are ignored.
        ImageLoader.displayWithListener(url,codeImage, new com.bumptech.glide.request.target.BitmapImageViewTarget(codeImage) {
            @Override
            protected void setResource(Bitmap bitmap) {
                super.setResource(bitmap);
                codeImage.setEnabled(true);
                // FIT_XY stretches the captcha to the view's bounds whatever its aspect ratio.
                codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onStart() {
                super.onStart();
                codeImage.setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
                codeImage.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                codeImage.setEnabled(true);
            }
        });
    }

    public void upDatePicCode(){
        this.loadCaptcha();
    }
    /**
     * The message stays visible until the next edit to the input clears it.
     */
    public void setWrongMsg(String msg){
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }
}
