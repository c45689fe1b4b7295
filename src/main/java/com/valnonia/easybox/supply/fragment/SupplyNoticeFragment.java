package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.event.NoticeSavedEvent;

/***
 * 补货公告
 */

public class SupplyNoticeFragment extends BaseUiFragment implements TextWatcher, View.OnClickListener {

    private EditText input;
    private TextView inputCount;
    private TextView submitView;
    private String notice;


    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = savedInstanceState == null ? getArguments() :
                savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            notice = bundle.getString(ActivityExtraKey.NOTICE_TEXT.toString());
        } else {
            notice = "";
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.NOTICE_TEXT.toString(), notice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_box_supply_notice;
    }

    @Override
    protected void afterViews() {
        inputCount = (TextView) findViewById(R.id.input_count);
        input = (EditText) findViewById(R.id.edit);
        submitView = (TextView) findViewById(R.id.submit);
        input.addTextChangedListener(this);
        input.setText(notice);
        submitView.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        //更新了文本内容
        notice = editable.toString();
        int count = !TextUtils.isEmpty(notice) ? notice.length() : 0;
        String formatStr = getString(R.string.easy_box_supply_notice_input_count);
        inputCount.setText(String.format(formatStr, count));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            //提交
            String token = getToken();
            if (TextUtils.isEmpty(token)) {
                goToLoginActivity();
            } else {
                submitNotice(token, notice);
            }
        }
    }

    //保存公告
    private void submitNotice(String token, String notice) {
        DataCallback<IApiNetMode> callback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int code) {
                ToastUtils.toastShow(SupplyNoticeFragment.this.getContext(), "设置成功");
                if (SupplyNoticeFragment.this.getActivity() != null) {
                    SupplyNoticeFragment.this.getActivity().finish();
                }
                EventBusUtils.post(new NoticeSavedEvent());
            }

            //增加允许上传空数据的定义
            @Override
            public boolean isAllowNullParams() {
                return true;
            }
        };
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).setStoreSupplyNotice(token, notice);
    }

}
