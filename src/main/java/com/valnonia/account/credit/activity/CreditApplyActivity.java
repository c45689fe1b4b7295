/*
 * Decides which credit-opening screen to show from the user's application record. loadApplyRecord
 * fetches the record and chooses a fragment from a status that is either given in the URL or taken
 * from the record. A status of APPLY or FAILED shows the application form, APPLIED or PASS shows a
 * status page, and CLOSE shows a dialog that finishes the activity. If no record exists,
 * loadCertificationInfo fetches the user's identity data and builds a record to prefill the form.
 */
package com.valnonia.account.credit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.CreditApplyStatus;
import com.valnonia.account.credit.base.CreditLoadingActivity;
import com.valnonia.account.credit.fragment.CreditApplyFragment;
import com.valnonia.account.credit.fragment.CreditApplyStatusFragment;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.bean.credit.CreditApplyInfo;
import com.valnonia.core.bean.credit.CreditApplyRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;

import java.util.HashMap;

public class CreditApplyActivity extends CreditLoadingActivity {
    /**
     * Null means the status has not been chosen yet and should come from the server record; a
     * value from the URL takes priority over the server.
     */
    private CreditApplyStatus status = null;

    @Override
    public void afterViews() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.STATUS.toString())){
            // APPLY is passed to getCreditApplyStatus as the fallback for a parameter it cannot
            // map.
            status = CreditApplyStatus.getCreditApplyStatus(params.get(ActivityExtraKey.STATUS.toString()),CreditApplyStatus.APPLY);
        }
        super.afterViews();
    }

    @Override
    protected void initContent() {
        super.initContent();
        initTitle(getString(AccountResources.String.activity_title_credit_open), true);
    }

    @Override
    protected void loadData() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)){
            loadApplyRecord(token);
        } else {
            goToLoginActivity();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * The token is final because the anonymous callback passes it on to loadCertificationInfo when
     * no record exists.
     */
    private void loadApplyRecord(final String token){
        DataCallback<CreditApplyRecord> callback = new DataCallback<CreditApplyRecord>(new CreditApplyRecord(),this){
            @Override
            public void onSuccess(CreditApplyRecord data, int position) {
                if (data != null){
                    // Only used when the URL gave no status. For example, with STATUS in the URL,
                    // the status returned in data is ignored here, although the record itself is
                    // still passed on.
                    if (status == null){
                        status = CreditApplyStatus.getCreditApplyStatus(String.valueOf(data.getStatus()),CreditApplyStatus.APPLY);
                    }

                    // Any status other than these five adds no fragment and leaves the content
                    // area as it is.
                    if (status == CreditApplyStatus.APPLY || status == CreditApplyStatus.FAILED){
                        CreditApplyFragment fragment = new CreditApplyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),data);
                        fragment.setArguments(bundle);
                        addFragmentInContent(fragment);
                    } else if (status == CreditApplyStatus.APPLIED || status == CreditApplyStatus.PASS){
                        CreditApplyStatusFragment fragment = new CreditApplyStatusFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),data);
                        fragment.setArguments(bundle);
                        addFragmentInContent(fragment);
                    } else if (status == CreditApplyStatus.CLOSE){
                        // Created lazily and kept in the field, so repeated CLOSE responses reuse
                        // one dialog.
                        if (confirmDialog == null){
                            confirmDialog = new ConfirmDialog(CreditApplyActivity.this);
                        }
                        confirmDialog.show("提示", "白条功能已关闭", null, "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // Confirming the dialog closes the activity as well as the dialog.
                                finish();
                            }
                        });
                    }
                } else {
                    // A null record means there is no application yet, so identity data is fetched
                    // to start a new one.
                    loadCertificationInfo(token);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                addFragmentInContent(new EmptyStateFragment());
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetApplyRecord(token);
    }

    /**
     * There is no onError override here, so a failure gets only the base DataCallback handling and
     * no empty-state fragment.
     */
    private void loadCertificationInfo(String token){
        DataCallback<CreditApplyInfo> callback = new DataCallback<CreditApplyInfo>(new CreditApplyInfo(),this){
            @Override
            public void onSuccess(CreditApplyInfo data, int position) {
                // The fragment is created before the null check, so it is added even when no
                // identity data came back, in that case without arguments.
                CreditApplyFragment fragment = new CreditApplyFragment();
                if (data != null){
                    Bundle bundle = new Bundle();
                    // The identity fields are copied into a CreditApplyRecord so
                    // CreditApplyFragment receives the same argument type under the same
                    // PARCELABLE key as in loadApplyRecord.
                    CreditApplyRecord applyRecord = new CreditApplyRecord();
                    applyRecord.setBackUserIdentity(data.getBackUserIdentity());
                    applyRecord.setFrontUserIdentity(data.getFrontUserIdentity());
                    applyRecord.setUserName(data.getUserName());
                    applyRecord.setUserIdentity(data.getUserIdentity());
                    bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),applyRecord);
                    fragment.setArguments(bundle);
                }
                addFragmentInContent(fragment);
            }
        };
        callback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).getCertificationInfo(token);
    }




    /**
     * Shared by the CLOSE branch and its click listener; stays null until a CLOSE status is first
     * seen.
     */
    private ConfirmDialog confirmDialog;
}
