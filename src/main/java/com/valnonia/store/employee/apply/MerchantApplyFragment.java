/*
 * Collects a contact name, phone number and invite code from a store employee and sends them with
 * a stall id as a request to join that stall. Input lives in the serializable ApplyForm, which is
 * restored from arguments or saved state, edited through text watchers and saved again on state
 * save. Views are filled first from that form, then, when a stall id is present, from the network:
 * the stall's name and address, and the user's phone and real name if no phone is held yet. The
 * Next button is enabled only while the form is complete, and a click checks the phone before
 * submitting; the verification image is refetched on resume and on tap.
 */
package com.valnonia.store.employee.apply;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.validation.InputValidator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each network call here runs only when getToken returns a non-empty token; otherwise the call is
 * skipped with no message.
 */
public class MerchantApplyFragment extends BaseUiFragment implements TextWatcher, View.OnClickListener {
    /**
     * Never null after loadExtraBundle, since a missing or unreadable entry is replaced with an
     * empty form.
     */
    private ApplyForm form;
    /**
     * Kept so that a recreated fragment can show the stall again without another request.
     */
    private StallInfos stallInfo;
    private String stallId;

    private TextDescribeView nameView;
    private TextDescribeView phoneView;
    private EditText codeEditor;
    private ImageView codeImage;

    private TextView storeNameView;
    private TextView storeAddressView;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_merchant_apply;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle data;
        // A fresh start reads the arguments; a restore reads the nested bundle stored under the
        // BUNDLE key.
        if (savedInstanceState == null) {
            data = getArguments();
        } else {
            data = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (data != null) {
            stallId = data.getString(ActivityExtraKey.STALL_ID.toString());
            form = (ApplyForm) data.getSerializable(ActivityExtraKey.INPUT_CONTENT.toString());
            stallInfo = data.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }

        if (form == null) {
            form = new ApplyForm();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same three keys that loadExtraBundle reads, so typed input and the loaded stall
        // survive recreation.
        bundle.putSerializable(ActivityExtraKey.INPUT_CONTENT.toString(), form);
        bundle.putString(ActivityExtraKey.STALL_ID.toString(), stallId);
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), stallInfo);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载验证码
        if (codeImage != null) {
            loadCode();
        }
    }

    @Override
    protected void afterViews() {
        nameView = (TextDescribeView) findViewById(StoreResources.IdRes2.name);
        phoneView = (TextDescribeView) findViewById(StoreResources.IdRes2.phone);
        codeEditor = (EditText) findViewById(StoreResources.IdRes2.edit_code);
        codeImage = (ImageView) findViewById(StoreResources.IdRes2.code);
        codeImage.setOnClickListener(this);

        storeNameView = (TextView) findViewById(StoreResources.IdRes2.store_name);
        storeAddressView = (TextView) findViewById(StoreResources.IdRes2.store_address);

        // Restores any saved input before the watchers are attached.
        nameView.setContentText(form.contactName);
        phoneView.setContentText(form.phone);
        codeEditor.setText(form.inviteCode);
        // Only the name and code fields are watched; the phone reaches the form from saved state
        // or from loadUserInfo.
        nameView.addContentTextWatch(this);
        codeEditor.addTextChangedListener(this);

        //加载门店信息
        if (!TextUtils.isEmpty(stallId)) {
            if (stallInfo == null) {
                loadStallInfo(stallId);
            } else {
                showStallInfo(stallInfo);
            }

            // The user lookup runs only for a stall with an id and an empty phone, so restored
            // input is not overwritten.
            if (TextUtils.isEmpty(form.phone)) {
                //加载手机号
                loadUserInfo();
            }
        }

        loadCode();

        findViewById(StoreResources.IdRes2.button_next).setOnClickListener(this);
    }

    private void showStallInfo(StallInfos storeInfo) {
        storeNameView.setText(storeInfo.getStallName());
        storeAddressView.setText(storeInfo.getAddress());
    }

    /**
     * Builds the image request URL: the base address, then uuid set to the device id, then one
     * "&key=value" pair for each header entry, all appended as they are. With headers {a=1, b=2}
     * the result is base?uuid=<deviceId>&a=1&b=2, and the pair order follows HashMap iteration.
     */
    private String buildCodeUrl() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://app.shop.example/api/storemember/getValidateCode.json");
        buffer.append('?');
        appendParam(buffer, "uuid", ClientInfo.deviceId);

        Map<String, String> header = ClientInfo.getHeadMap();
        Map<String, String> param = new HashMap<String, String>();
        param.putAll(header);

        Set<String> keys = param.keySet();
        for (String key : keys) {
            buffer.append("&").append(key).append("=").append(param.get(key));
        }
        return buffer.toString();
    }

    private void appendParam(StringBuffer buffer, String key, String value) {
        buffer.append(key);
        buffer.append('=');
        buffer.append(value);
    }

    private void loadCode() {
        // The image is disabled from the start of a load until success, failure or stop, so taps
        // cannot start a second request while one is running.
        ImageLoader.displayWithListener(buildCodeUrl(), codeImage, new BitmapImageViewTarget(codeImage) {
            @Override
            public void onStart() {
                super.onStart();
                codeImage.setEnabled(false);
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                codeImage.setEnabled(true);
                // FIT_XY stretches the returned bitmap to fill the view's bounds.
                codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                codeImage.setEnabled(true);
            }

            @Override
            public void onStop() {
                super.onStop();
                codeImage.setEnabled(true);
            }
        }, false);
    }

    //根据门店id加载门店信息
    private void loadStallInfo(String stallId) {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback callback = new DataCallback<StallInfos>(new StallInfos(), this) {
                @Override
                public void onSuccess(StallInfos data, int id) {
                    // A null result leaves any stall already shown unchanged.
                    if (data != null) {
                        stallInfo = data;
                        showStallInfo(stallInfo);
                    }
                }
            };

            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).getStallInfo(token, stallId);
        }
    }

    private void loadUserInfo() {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback callback = new DataCallback<UserInfo>(new UserInfo(), this) {
                @Override
                public void onSuccess(UserInfo data, int id) {
                    if (data != null) {
                        // Both phone and name are overwritten from the account, replacing a name
                        // the user may already have typed.
                        form.phone = data.getTelephone();
                        form.contactName = data.getRealName();

                        phoneView.setContentText(form.phone);
                        nameView.setContentText(form.contactName);
                    }
                }
            };

            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).getUserInfo(token);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit to either watched field; the code is trimmed here, while the name
        // is trimmed inside isInputComplete.
        form.contactName = nameView.getContentText();
        form.inviteCode = codeEditor.getText().toString().trim();

        // isInputComplete also trims the form's fields in place as a side effect.
        findViewById(StoreResources.IdRes2.button_next).setEnabled(form.isInputComplete());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.button_next) {
            String input = null;
            // checkInput returns null when the input is valid, or a message to show otherwise.
            if (form != null) {
                input = form.checkInput();
            }
            if (TextUtils.isEmpty(input)) {
                //直接提交申请
                submitApply();
            } else {
                ToastUtils.toastShow(getContext(), input);
            }
        } else if (id == StoreResources.IdRes2.code) {
            //加载新的验证码
            loadCode();
        }
    }

    private void submitApply() {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback callback = new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode data, int id) {
                    // On success the host activity is finished; failures are left to DataCallback.
                    ToastUtils.toastShow(getContext(), "提交申请成功");
                    getActivity().finish();
                }
            };
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).applyJoin(token, form.contactName, form.phone, form.inviteCode, stallId);
        }
    }

    /**
     * Its fields are public because the fragment reads and writes them directly, and Serializable
     * so it can be put into a Bundle.
     */
    private static class ApplyForm implements InputValidator, Serializable {
        public String contactName;
        public String phone;
        public String inviteCode;

        @Override
        public boolean isInputComplete() {
            boolean complete = false;
            // The values are tested before trimming and again after it, so a field made only of
            // spaces, such as "  ", counts as empty.
            if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(inviteCode)) {
                contactName = contactName.trim();
                phone = phone.trim();
                inviteCode = inviteCode.trim();

                if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(inviteCode)) {
                    complete = true;
                }
            }
            return complete;
        }

        @Override
        public String checkInput() {
            String result = null;
            // Only the phone is checked here; emptiness is already covered by isInputComplete,
            // which gates the Next button.
            if (!StringUtils2.isMobileNO(phone)) {
                result = "请输入正确的手机号码";
            }
            return result;
        }
    }
}
