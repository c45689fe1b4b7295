/*
 * Lets the user type a box code by hand instead of scanning it. The confirm button starts disabled
 * with a gray background, and a text watcher enables it with an orange background once the field
 * holds non-blank text. A tap sends the typed text under "box_code" to the clerk-binding screen
 * through startClass. Pressing back reopens the box scanner, passing this screen's own route
 * string under "input_activity_host", and then closes this screen. An event of type 4369 also
 * closes it.
 */
package com.valnonia.easybox.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.model.ListStyleAltHolder;
import com.valnonia.easybox.R;

import java.util.HashMap;

/**
 * @Description 输入编号页面
 */

public class BoxInputCodeActivity extends ValnoNiaActivity{

    /**
     * 输入 的编号
     */
    private EditTextWithDel codeEdit;

    /**
     * 确定
     */
    private Button sureButton;

    private static final int ENTER_KEY_CODE = 13;

    @Override
    public int getViewId() {
        return R.layout.activity_box_input_code;
    }

    @Override
    public void afterViews() {
        titleBar = (ValnoNiaTitle) findViewById(R.id.valnonia_title);
        titleBar.init("手动输入编号", true);

        codeEdit = (EditTextWithDel) findViewById(R.id.ed_code);
        sureButton = (Button) findViewById(R.id.bt_sure);
        // The button starts disabled because the field starts empty; after this the watcher below
        // keeps the enabled state and the background in step.
        sureButton.setEnabled(false);
        sureButton.setBackgroundResource(R.drawable.bg_sure_gray);

        setupListeners();

    }

    private void setupListeners(){
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so whitespace-only input such as "  " counts as empty
                // and keeps the button disabled.
                if (TextUtils.isEmpty(s.toString().trim())){
                    sureButton.setEnabled(false);
                    sureButton.setBackgroundResource(R.drawable.bg_sure_gray);
                }else {
                    sureButton.setEnabled(true);
                    sureButton.setBackgroundResource(R.drawable.bg_sure_orange);
                }
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> param = new HashMap<>();
                // The untrimmed text is sent, so any spaces typed around a code reach the next
                // screen unchanged.
                param.put("box_code",codeEdit.getText().toString());
                startClass(getString(R.string.BoxBindingClerkActivity),param);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the scanner is started, so leaving this
        // screen lands on scanning again.
        super.onBackPressed();
        startCaptureScan();
    }

    /**
     * 启动 扫一扫界面
     */
    private void startCaptureScan() {
        HashMap<String,String> param = new HashMap<>();
        param.put("title","箱子扫一扫");
        param.put("type", ScanTypeEnum.BOX_CODE.intValue() + "");
        param.put("input_activity_host",getString(R.string.BoxInputCodeActivity));
        startClass(getString(R.string.CaptureActivity),param);
        // Closes this screen once the scanner has been launched.
        finish();
    }

    /**
     * Follows EventBus naming, so it handles ListStyleAltHolder events on the main thread; every
     * other type value is ignored.
     */
    public void onEventMainThread(ListStyleAltHolder bean) {
        // 4369：关闭本页面的事件类型
        if(bean.getType() == 4369){
            finish();
        }
    }
}
