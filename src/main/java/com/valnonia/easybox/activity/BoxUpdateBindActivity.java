/*
 * Shows and edits the clerk bound to one box, whose id comes from the box_id URL parameter. On
 * start it loads the clerk's details and fills the form, which also sets the clerk id and box code
 * used later. Saving or unbinding sends a request keyed by that clerk id; on success it posts an
 * event_update_box_binding_info event and closes the screen. Changing the account opens a
 * distribution page, and an event_update_box_binding_accuont event reloads the form.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.easybox.BoxClerkInfoData;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.easybox.EasyBoxResources.DrawableRes2;
import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;

import java.util.HashMap;

public class BoxUpdateBindActivity extends ValnoNiaActivity implements View.OnClickListener {
    private String boxId;
    /**
     * Starts as an empty string, so the distribution page gets "" rather than null if the clerk
     * info has not loaded yet; fillClerkInfo replaces it with the loaded code.
     */
    private String boxCode = "";
    private TextView userAccountView;
    private EditText nameInput, phoneInput, addressInput, doorNumInput;
    private LinearLayout unbindLayout, updateAccountsLayout, saveLayout;
    /**
     * Set only by fillClerkInfo, and the only key sent with the unbind and save requests, so it
     * stays null until loadClerkInfo has succeeded.
     */
    private String clerkXgId;

    @Override
    public int getViewId() {
        return LayoutRes2.activity_update_bind;
    }

    @Override
    public void afterViews() {
        initViews();
        initData();
    }


    private void initViews() {
        unbindLayout = (LinearLayout) findViewById(IdResources.ll_unbind);
        updateAccountsLayout = (LinearLayout) findViewById(IdResources.ll_update_accounts);
        userAccountView = (TextView) findViewById(IdResources.tv_bind_user);
        nameInput = (EditText) findViewById(IdResources.tv_bind_name);
        phoneInput = (EditText) findViewById(IdResources.tv_bind_phone);
        addressInput = (EditText) findViewById(IdResources.tv_bind_address);
        doorNumInput = (EditText) findViewById(IdResources.tv_bind_door_num);
        saveLayout = (LinearLayout) findViewById(IdResources.ll_bind_save);

        unbindLayout.setOnClickListener(this);
        updateAccountsLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
    }
    /**
     * Created on first use in showUnbindDialog and reused for later unbind prompts.
     */
    ConfirmDialog dialog;

    private void initData() {
        titleBar.init("编辑绑定人信息", true);
        HashMap<String, String> params = getUrlParam();
        // The null check covers a screen opened without URL parameters; boxId then stays null and
        // the info request is still sent with it.
        if (null != params && params.containsKey("box_id")) {
            boxId = params.get("box_id");
        }
        LogUtil.d("boxId==" + boxId);
        loadClerkInfo();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.ll_unbind) {
            showUnbindDialog();
        } else if (v.getId() == IdResources.ll_update_accounts) {
            // from_page carries this class name so the distribution page can tell which screen
            // opened it; box_id and box_code identify the box being reassigned.
            HashMap<String, String> params = new HashMap<>();
            params.put("from_page", BoxUpdateBindActivity.class.getName());
            params.put("box_id", boxId);
            params.put("box_code", boxCode);
            startClass(getString(StringRes2.BoxDistributeActivity), params);
        } else if (v.getId() == IdResources.ll_bind_save) {
            // hasEmptyField has already shown a toast for the first missing field, so a failed
            // check only skips the request.
            if (!hasEmptyField()) {
                saveClerk();
            }
        }
    }

    private void showUnbindDialog() {
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        // The supplied listener handles the confirming choice; the cancel side gets no listener
        // here.
        dialog.show(null, "是否解除该账号绑定", getString(StringRes2.cancel), getString(StringRes2.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss before calling unbindClerk so the dialog does not stay open over the
                // request or the finishing activity.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                unbindClerk();
            }
        });
    }

    /**
     * Returns true when a field is empty. Fields are checked in a fixed order (name, phone,
     * building, room), and only the first empty one is reported.
     */
    private boolean hasEmptyField() {
        boolean bool = false;
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String address = addressInput.getText().toString();
        String doorNum = doorNumInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            bool = true;
            ToastUtils.toastShow(getContext(), "请输入店员姓名", DrawableRes2.tip_info_xhdip);
        } else if (TextUtils.isEmpty(phone)) {
            bool = true;
            ToastUtils.toastShow(getContext(), "请输入店员账号", DrawableRes2.tip_info_xhdip);
        } else if (TextUtils.isEmpty(address)) {
            bool = true;
            ToastUtils.toastShow(getContext(), "请输入楼栋号", DrawableRes2.tip_info_xhdip);
        } else if (TextUtils.isEmpty(doorNum)) {
            bool = true;
            ToastUtils.toastShow(getContext(), "请输入寝室门牌号", DrawableRes2.tip_info_xhdip);
        }
        return bool;
    }

    private void loadClerkInfo() {
        // Requests the clerk bound to boxId with the user's token; a successful reply goes
        // straight to fillClerkInfo. Called from initData and again when the account-change event
        // arrives.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxClerkInfoData>(new BoxClerkInfoData(), this) {
            @Override
            public void onSuccess(BoxClerkInfoData o, int responseId) {
                fillClerkInfo(o);
            }
        }).getBoxClerkInfo(getToken(), boxId);
    }

    /**
     * A null reply leaves the form as it is. The name is filled only when non-empty, and the
     * cursor is moved after its last character, e.g. a 3-character name puts the selection at 3.
     * The other fields are overwritten even when the reply has them empty.
     */
    private void fillClerkInfo(BoxClerkInfoData obj) {
        if (null != obj) {
            userAccountView.setText(obj.getUserAccount());
            if (!TextUtils.isEmpty(obj.getUserName())) {
                String name = obj.getUserName();
                nameInput.setText(name);
                nameInput.setSelection(name.length());
            }
            phoneInput.setText(obj.getUserMobile());
            addressInput.setText(obj.getBuilding());
            doorNumInput.setText(obj.getRoom());
            clerkXgId = obj.getXgId();
            boxCode = obj.getBoxCode();
        }
    }

    private void unbindClerk() {
        // On success, posts the binding-info event so screens listening for it can refresh, then
        // closes this screen.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> o, int responseId) {
                EventMsg msg = new EventMsg();
                msg.setType("event_update_box_binding_info");
                EventBusUtils.post(msg);
                finish();
                ToastUtils.toastShow(getContext(), "解除绑定成功", DrawableRes2.tip_success_xhdip);
            }
        }).unbindClerk(getToken(), clerkXgId);
    }

    private void saveClerk() {
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> o, int responseId) {
                EventMsg msg = new EventMsg();
                msg.setType("event_update_box_binding_info");
                EventBusUtils.post(msg);
                finish();
                ToastUtils.toastShow(getContext(), "保存成功", DrawableRes2.tip_success_xhdip);
            }
        }).editorClerk(getToken(), clerkXgId, userAccountView.getText().toString(), phoneInput.getText().toString(), nameInput.getText().toString(), addressInput.getText().toString(), doorNumInput.getText().toString());
    }

    /**
     * Reloads the form when the account has changed, then posts the binding-info event so screens
     * listening for binding changes refresh as well.
     */
    public void onEventMainThread(EventMsg msg) {
        if (TextUtils.equals(msg.getType(), "event_update_box_binding_accuont")) {
            loadClerkInfo();
            EventMsg msg2 = new EventMsg();
            msg2.setType("event_update_box_binding_info");
            EventBusUtils.post(msg2);
        }
    }

}
