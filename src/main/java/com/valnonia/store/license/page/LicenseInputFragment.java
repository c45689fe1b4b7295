/*
 * Gate page that asks for an image verification code before license content is shown. afterViews
 * restores any saved input and loads the code image from a URL that carries the device id, client
 * header values and a timestamp. The refresh button reloads the image and stays disabled while a
 * load runs. On the view button, checkInput requires a loaded image and 4 to 10 characters. The
 * code then goes to submitLicenseCode, and a result of 1 calls the registered
 * InputSuccessListener; other results show an error under the input.
 */
package com.valnonia.store.license.page;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.license.SubmitCodeResponse;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.util.HashMap;
import java.util.Set;

/**
 * 营业执照输入码界面
 */
public class LicenseInputFragment extends BaseUiFragment implements View.OnClickListener {
    private ImageView codeImage;

    private TextView refreshButton;
    private TextView errorText;

    private EditText codeInput;

    /**
     * Set to true when a code image bitmap arrives; checkInput refuses any input until then.
     */
    private boolean codeLoaded = false;

    private final String emptyCodeMessage = "";
    private final String invalidCodeMessage = "输入的验证码不正确,请重试";
    /**
     * Set by the host through register; while it is null, a successful check has no effect.
     */
    protected InputSuccessListener listener;

    //保存的输入内容
    private String initialCode;

    /**
     * The code that passed checkInput and was last submitted; it is handed to the listener on
     * success.
     */
    String inputCode;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh creation reads the arguments; a restore reads the nested bundle stored under
        // BUNDLE.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState
                    .getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            initialCode = bundle.getString(ActivityExtraKey.INPUT_CONTENT.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current text under INPUT_CONTENT in the base class's bundle field. It reads
        // codeInput, so it relies on afterViews having run.
        bundle.putString(ActivityExtraKey.INPUT_CONTENT.toString(), codeInput.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_license_input_code;
    }

    @Override
    protected void afterViews() {
        codeImage = (ImageView) findViewById(StoreResources.IdRes2.img_code);
        codeInput = (EditText) findViewById(StoreResources.IdRes2.edit_input);

        errorText = (TextView) findViewById(StoreResources.IdRes2.txt_error_hit);

        refreshButton = (TextView) findViewById(StoreResources.IdRes2.btn_refresh);

        // Restores text kept across recreation; initialCode is null on first creation.
        codeInput.setText(initialCode);
        // Focus goes to the error text so that the input field does not take it when the page
        // opens.
        errorText.requestFocus();

        View viewButton = findViewById(StoreResources.IdRes2.btn_view);
        // The view button is optional in the layout; without it, no click reaches checkCode.
        if (null != viewButton)
            viewButton.setOnClickListener(LicenseInputFragment.this);

        refreshButton.setOnClickListener(LicenseInputFragment.this);

        //edit_input
        codeInput.setOnClickListener(LicenseInputFragment.this);

        // Loads the first code image as soon as the views exist.
        refreshCode();
    }

    //TODO 如果这个页面被复用，验证码的地址需要提出来。
    private String buildCodeUrl() {
        // Builds getCodeUrl()?uuid=<device id>&<header key>=<value>...&timstamp=<millis>. The
        // header pairs follow HashMap iteration order, which is unspecified.
        StringBuffer url = new StringBuffer();
        url.append(getCodeUrl());
        url.append('?');
        // 添加设备标识
        appendParam(url, "uuid", ClientInfo.deviceId);

        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(ClientInfo.getHeadMap());
        Set<String> keys = map.keySet();
        for (String key : keys) {
            url.append("&").append(key).append("=").append(map.get(key));
        }
        // The current millis make every built URL distinct, so a loader that caches by URL fetches
        // a new image on each refresh.
        url.append("&timstamp").append("=")
                .append(System.currentTimeMillis());
        return url.toString();
    }

    /**
     * Appends key=value with no separator; the caller adds '?' or '&'.
     */
    private void appendParam(StringBuffer url, String key, String value) {
        url.append(key);
        url.append('=');
        url.append(value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id: the view button submits, refresh hides the error and reloads, and
        // tapping the input hides the error.
        if (id == StoreResources.IdRes2.btn_view) {
            checkCode();
        } else if (id == StoreResources.IdRes2.btn_refresh) {
            errorText.setVisibility(View.INVISIBLE);
            refreshCode();
        } else if (id == StoreResources.IdRes2.edit_input) {
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * 更新验证码
     */
    public void refreshCode() {
        // The refresh button is disabled when a load starts and enabled again on stop, on failure
        // or when a bitmap arrives, so no overlapping reload can be started from it.
        ImageLoader.displayWithListener(buildCodeUrl(), codeImage, new com.bumptech.glide.request.target.BitmapImageViewTarget(codeImage) {
            @Override
            public void onStart() {
                super.onStart();
                refreshButton.setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
                refreshButton.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                refreshButton.setEnabled(true);
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                refreshButton.setEnabled(true);
                // Records that a code image is shown, which checkInput requires, and clears any
                // stale error.
                codeLoaded = true;
                errorText.setVisibility(View.INVISIBLE);
                codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });
    }

    /**
     * 提交验证码
     */
    protected void submitCode(String code) {
        DataCallback<SubmitCodeResponse> callback = new DataCallback<SubmitCodeResponse>(new SubmitCodeResponse(), this) {
            @Override
            public void onSuccess(SubmitCodeResponse obj, int flag) {
                if (obj != null) {
                    // Result 1 accepts the code, 2 shows emptyCodeMessage, and any other value
                    // shows invalidCodeMessage. A null response is treated like 2.
                    switch (obj.getResult()) {
                        case 1:
                            onInputSuccess();
                            break;
                        case 2:
                            showError(emptyCodeMessage);
                            break;
                        default:
                            showError(invalidCodeMessage);
                            break;
                    }
                } else {
                    showError(emptyCodeMessage);
                }
            }
        };
        // The submission goes through the shared ApiManager, not through LicenseApi.
        ApiManager.getInstance().getIMyInfoNetApi(callback).submitLicenseCode(code);
    }

    /**
     * 注册输入成功回调事件
     */
    public void register(InputSuccessListener successListener) {
        // Replaces any earlier listener, since only one is held.
        listener = successListener;
    }

    /**
     * 输入验证码成功
     */
    public void onInputSuccess() {
        if (null != listener) {
            // Passes inputCode, which checkCode set just before submitting.
            listener.inputSuccess(inputCode);
        }
    }

    /**
     * 输入验证码成功的回调接口
     */
    public interface InputSuccessListener {
        /**
         * 输入验证成功
         */
        void inputSuccess(String input);
    }

    public void checkCode() {
        String code = codeInput.getText().toString();
        // inputCode is assigned only when the input passes, and the keyboard is hidden after the
        // request is sent.
        if (checkInput()) {
            inputCode = code;
            submitCode(code);
            StringUtils2.hidInputKeyBord(codeInput, getActivity());
        }
    }

    public boolean checkInput() {
        String code = codeInput.getText().toString();
        boolean ok = false;
        if (TextUtils.isEmpty(code)) {
            showError(emptyCodeMessage);
        } else if (codeLoaded) {
            // Lengths 4 to 10 inclusive pass; for example "abc" (3 characters) and an 11 character
            // code are rejected.
            if (code.length() < 4 || code.length() > 10) {
                showError(emptyCodeMessage);
            } else {
                ok = true;
            }
        } else {
            // Text typed before any code image has loaded is refused.
            showError(emptyCodeMessage);
        }
        return ok;
    }

    /**
     * 验证码获取地址
     */
    protected String getCodeUrl() {
        // Base address for the code image, to which buildCodeUrl appends the query; it is
        // protected, so a subclass may return another address.
        return "https://app.shop.example/api/license/getValidateCode.action";
    }
}
