/*
 * Screen where a merchant adds a store clerk. The add button checks the three inputs in order and
 * stops at the first bad one with a toast; only if all pass does it send the add-clerk request. On
 * success it shows a toast, posts an EventMsg of type "event_update_box_clerk_list" so list
 * screens can refresh, and closes.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.EditTextCloseView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.EasyBoxResources;

/**
 * 商户添加店员
 */
public class BoxAddClerkActivity extends ValnoNiaActivity {


    private Button addButton;
    private EditTextCloseView accountInput;
    private EditTextCloseView nickInput;
    private EditTextCloseView contactInput;

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_add_clerk;
    }

    @Override
    public void afterViews() {
        actionBarHelper.init("添加店员", true);
        accountInput = (EditTextCloseView) findViewById(EasyBoxResources.IdResources.ed_account_number);
        nickInput = (EditTextCloseView) findViewById(EasyBoxResources.IdResources.ed_clerk_nick);
        contactInput = (EditTextCloseView) findViewById(EasyBoxResources.IdResources.ed_clerk_contact);
        addButton = (Button) findViewById(EasyBoxResources.IdResources.bt_add);
        // The listener reads the inputs at click time, so empty fields at this point do not
        // matter.
        setupAddButton();
    }

    private void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = accountInput.getText().toString();
                // Only length of at least 11 and a leading "1" are checked; e.g. "12345678901"
                // passes while "2345678901" fails both ways.
                if (account.length() < 11 || !account.startsWith("1")) {
                    ToastUtils.toastShow(getContext(), "请输入正确的店员星联账号", EasyBoxResources.DrawableRes2.tip_info_xhdip);
                    return;
                }

                String nick = nickInput.getText().toString();
                // The nickname only has to be non-empty.
                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.toastShow(getContext(), "请设置店员的昵称", EasyBoxResources.DrawableRes2.tip_info_xhdip);
                    return;
                }

                String contact = contactInput.getText().toString();
                if (contact.length() < 11 || !contact.startsWith("1")) {
                    ToastUtils.toastShow(getContext(), "请输入正确的店员联系方式", EasyBoxResources.DrawableRes2.tip_info_xhdip);
                    return;
                }

                // Reached only after all three checks pass.
                submitAddClerk();
            }
        });
    }

    /**
     * 提交新增店员
     */
    private void submitAddClerk() {
        // Only onSuccess is overridden here; the result data itself is not read.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
            @Override
            public void onSuccess(CommonMode<String> data, int msgType) {
                ToastUtils.toastShow(BoxAddClerkActivity.this.getContext(), "添加成功", EasyBoxResources.DrawableRes2.tip_success_xhdip);

                EventMsg eventMsg = new EventMsg();
                // Listeners match on this type string to reload the clerk list.
                eventMsg.setType("event_update_box_clerk_list");
                EventBusUtils.post(eventMsg);
                BoxAddClerkActivity.this.finish();
            }
        }).addClerk(getToken(), accountInput.getText().toString(), contactInput.getText().toString(), nickInput.getText().toString());
    }
}
