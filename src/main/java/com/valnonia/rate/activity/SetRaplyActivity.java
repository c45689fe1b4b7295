/*
 * Lets the user write or edit the reply to one evaluation and submit it. afterViews looks up the
 * views, reads evaluateId, evaluate_type and evaluatecontent from the URL parameters, prefills the
 * editor, and then wires the cancel, submit and text-change handlers. The counter shows 100 minus
 * the content length, and is blank at 100 or more. On a successful submit a ContentIdBean carrying
 * the id and the text is posted on the EventBus so the list holding that evaluation can patch its
 * row, and the screen finishes.
 */
package com.valnonia.rate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.model.ContentIdBean;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.api.EvaluateApiClient;

import de.greenrobot.event.EventBus;

public class SetRaplyActivity extends ValnoNiaActivity implements View.OnClickListener {
    private LinearLayout cancelLayout;
    private TextView  titleView,submitView,countView;
    private EditText contentEdit;
    private String evaluateId,evaluateContent;
    String evaluateType;


    @Override
    public int getViewId() {
        return AppResources.layout.seting_replay_layout;
    }

    @Override
    public void afterViews() {
        // The order matters: readUrlParams writes into views that initViews looks up, and the
        // TextWatcher is added only afterwards, so the prefill does not fire afterTextChanged;
        // fillContent sets the counter itself instead.
        initViews();
        readUrlParams();
        bindListeners();
    }
    private void initViews(){
        cancelLayout = (LinearLayout) findViewById(AppResources.id.ll_tvcancel);
        titleView = (TextView) findViewById(AppResources.id.tv_center_titel);
        submitView = (TextView) findViewById(AppResources.id.tv_conmint);
        contentEdit = (EditText) findViewById(AppResources.id.ed_content);
        countView = (TextView) findViewById(AppResources.id.tv_count);
    }

    private void readUrlParams(){
        titleView.setText("");
        if (getUrlParam().containsKey("evaluateId")) {
            evaluateId = getUrlParam().get("evaluateId");//evaluateId
        }
        if (getUrlParam().containsKey("evaluate_type")) {
            evaluateType = getUrlParam().get("evaluate_type");//evaluateType
        }
        if (getUrlParam().containsKey("evaluatecontent")) {
            evaluateContent = getUrlParam().get("evaluatecontent");//evaluatecontent
            // An empty value or the literal text "null" skips the prefill, but evaluateContent
            // still holds the raw parameter.
            if(!TextUtils.isEmpty(evaluateContent)  && !"null".equals(evaluateContent)){
                fillContent(evaluateContent);
            }
        }
    }

    private void fillContent(String content){
        int count = content.length();
        contentEdit.setText(content);
        // For example, a 30-character prefill shows 70, while 100 or more characters shows the
        // blank string.
        if(100 <= count) {
            countView.setText("");
        }else{
            countView.setText(""+(100-count)+"");
        }
        // Puts the cursor after the prefilled text so typing continues at the end.
        contentEdit.setSelection(count);
    }

    private void bindListeners(){
        cancelLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text, which is what submit sends. When it becomes empty the
                // counter keeps its previous value, and submit refuses to send.
                evaluateContent = contentEdit.getText().toString().trim();
                if(!TextUtils.isEmpty(evaluateContent)){
                    // The trimmed length is counted, so "  ab  " leaves 98.
                    if(evaluateContent.length() >= 100) {
                        countView.setText("");
                    }else{
                        countView.setText(""+(100-evaluateContent.length())+"");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回
        if (id == AppResources.id.ll_tvcancel) {
            // Cancel only finishes the screen when the confirmation dialog reports isSucc.
            DialogHelper2.showNormalDiaog(this, getString(AppResources.string.canyou_cancel), "", "", new DialogListeners.ConfirmListener() {
                @Override
                public void sure(boolean isSucc, String positions) {
                    if (isSucc) {
                        finish();
                    }
                }
            });
            //提交
        } else if (id == AppResources.id.tv_conmint) {
            // Without an evaluateId or with empty trimmed content the tap does nothing and shows
            // no message.
            if(null != evaluateId && !TextUtils.isEmpty(evaluateContent)){

                // The progress dialog opened here is closed only in onSuccess.
                showDialog();
                new EvaluateApiClient(new DataCallback<IApiNetMode>(null, this) {
                    @Override
                    public void onSuccess(IApiNetMode resultsSucc, int status) {
                        SetRaplyActivity.this.closeDialog();
                        ToastUtils.toastShow(SetRaplyActivity.this, getString(AppResources.string.toast_evaluate_submit_success));
                        // EvaluateListFragment.onEventMainThread matches this id against its rows
                        // and sets their reply text.
                        EventBus.getDefault().post(new ContentIdBean(evaluateId,evaluateContent));
                        finish();
                    }
                }).senMevaluateToNet(getToken(),evaluateId,evaluateContent);
            }
        }
    }
}
