/*
 * Shows an existing credit application read-only and lets the user cancel it or apply again. The
 * record comes from arguments or saved state. bindRecord maps its status to the two status lines
 * and the button label, and fills in the photos, name and id. onClick then chooses the action from
 * the button's current label, so the label set in bindRecord carries the state between the two
 * methods. Cancelling asks for confirmation, needs a login token and calls the cancel API;
 * applying again opens the application activity and closes this one.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.account.credit.CreditApplyStatus;
import com.valnonia.account.credit.CreditCommonDialog;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.PhotoSelectView;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.credit.CreditApplyRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.EmptyBeanI;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;

public class CreditApplyStatusFragment extends BaseUiFragment implements View.OnClickListener {

    private CreditApplyRecord applyRecord;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // Arguments are used on a fresh start, and the bundle stored under the BUNDLE key after
        // recreation.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            applyRecord = bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle bundle = this.bundle;
        // Stores the record in the fragment's bundle so a recreated fragment can read it back
        // under the PARCELABLE key.
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), applyRecord);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_apply_status;
    }

    @Override
    protected void afterViews() {
        // With no record nothing is bound, and the layout keeps its default texts and listeners.
        if (applyRecord != null) {
            bindRecord(applyRecord);
        }
    }

    private void bindRecord(CreditApplyRecord bean) {

        TextView statusText1 = (TextView) findViewById(R.id.status_text_1);
        TextView statusText2 = (TextView) findViewById(R.id.status_text_2);
        PhotoSelectView photoSelectView1 = (PhotoSelectView) findViewById(R.id.user_photo_1);
        PhotoSelectView photoSelectView2 = (PhotoSelectView) findViewById(R.id.user_photo_2);
        TextView nextButton = (TextView) findViewById(R.id.button_next);

        // Status 1 (auditing) and 2 (passed) offer cancelling, while 3 (failed) shows the refusal
        // reason and offers a new application. Any other value leaves the texts and button label
        // as laid out, so neither click branch may match.
        int status = applyRecord.getStatus();
        if (status == 1) {
            statusText1.setText(R.string.credit_id_auditing);
            statusText2.setText(R.string.credit_apply_audit_time_need);
            nextButton.setText(R.string.credit_apply_cancel);
        } else if (status == 3) {
            statusText1.setText(R.string.credit_apply_audit_failed);
            statusText2.setText(bean.getRefuseReason());
            nextButton.setText(R.string.credit_apply_again);
        } else if (status == 2) {
            statusText1.setText(R.string.credit_apply_audit_pass);
            statusText2.setVisibility(View.GONE);
            nextButton.setText(R.string.credit_apply_cancel);
        }

        nextButton.setOnClickListener(this);

        findViewById(R.id.button_view_agree).setOnClickListener(this);

        String frontUserIdentity = applyRecord.getFrontUserIdentity();
        String backUserIdentity = applyRecord.getBackUserIdentity();

        // An empty identity URL hides that photo's submitted marker and leaves the picture unset.
        if (TextUtils.isEmpty(frontUserIdentity)) {
            findViewById(R.id.user_photo_submit_status_1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.user_photo_submit_status_1).setVisibility(View.VISIBLE);
            photoSelectView1.setImageUrl(frontUserIdentity);
        }
        if (TextUtils.isEmpty(backUserIdentity)) {
            findViewById(R.id.user_photo_submit_status_2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.user_photo_submit_status_2).setVisibility(View.VISIBLE);
            photoSelectView2.setImageUrl(backUserIdentity);
        }

        ((TextDescribeView) findViewById(R.id.name)).setContentText(applyRecord.getUserName());
        ((TextDescribeView) findViewById(R.id.user_id)).setContentText(applyRecord.getUserIdentity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_next) {
            // The label is compared case-insensitively with the two strings; for example, a button
            // showing the cancel label opens the confirm dialog.
            String text = ((TextView) v).getText().toString();
            if (getString(R.string.credit_apply_cancel).equalsIgnoreCase(text)) {
                CreditCommonDialog dialog = new CreditCommonDialog(this);
                // Arguments are the title, the message, then the two button labels and their
                // listeners in the same order. The first listener only dismisses; the second
                // dismisses and then cancels.
                dialog.show(getString(R.string.credit_dialog_title),
                        getString(R.string.credit_dialog_message_cancel),
                        getString(R.string.credit_cancel),
                        getString(R.string.credit_submit),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String token = getToken();
                                // Without a token the user goes to login and no cancel request is
                                // sent.
                                if (TextUtils.isEmpty(token)) {
                                    goToLoginActivity();
                                } else {
                                    cancelApply(token);
                                }
                            }
                        });
            } else if (getString(R.string.credit_apply_again).equalsIgnoreCase(text)) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                // STATUS is set to CreditApplyStatus.APPLY for the activity being opened, and this
                // screen then finishes.
                stringStringHashMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.APPLY.toString());
                startClass(getString(R.string.CreditApplyActivity), stringStringHashMap);
                getActivity().finish();
            }
        } else if (id == R.id.button_view_agree) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("url", "https://static.shop.example/h5/201705/paylimit/html/school.html");
            stringStringHashMap.put(ActivityExtraKey.CAN_SHARE.toString(), "0");
            stringStringHashMap.put(ActivityExtraKey.HIDE_CLOSE.toString(), "1");
            startClass(getString(R.string.WebViewActivity), stringStringHashMap);
        }
    }

    private void cancelApply(String token) {
        // On success it shows a toast, finishes the host activity if it is still running and posts
        // an EmptyBeanI event; no other screen is opened.
        DataCallback<IApiNetMode> dataCallback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode bean, int requestCode) {
                ToastUtils.toastShow(CreditApplyStatusFragment.this.getContext(), R.string.credit_apply_cancel_success);
                if (CreditApplyStatusFragment.this.getActivity() != null && !CreditApplyStatusFragment.this.getActivity().isFinishing()) {
                    CreditApplyStatusFragment.this.getActivity().finish();
                }
                EventBusUtils.post(new EmptyBeanI());
            }
        };
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(dataCallback).creditCancelApply(token);
    }
}
