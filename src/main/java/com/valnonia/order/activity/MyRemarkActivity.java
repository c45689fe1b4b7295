/*
 * Lets a buyer view or edit an order remark and hands the edited text back to the caller.
 * afterViews reads the "canedit" flag first, because both initViews and the later keyboard step
 * depend on it. It then builds the views, fills them from the "mremarck" and "stallId" URL
 * parameters, and attaches a watcher that keeps the counter in step with typing. The title bar's
 * right button submits: the raw text and stallId go back with result code 10 and the screen
 * closes. Every close passes through finish, which hides the keyboard first.
 */
package com.valnonia.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.order.R;

import java.util.HashMap;

public class MyRemarkActivity extends ValnoNiaActivity {

    private String remark;
    private ContainsEmojiEditText contentEdit;
    private TextView countView;
    /**
     * Defaults to "1", so only an explicit "0" in the URL makes the remark read-only; any other
     * value leaves it editable.
     */
    private String canEdit = "1";
    private String stallId = "";

    @Override
    public int getViewId() {
        return R.layout.mremark_activity;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap.containsKey("canedit")) {
            canEdit = hashMap.get("canedit");
        }

        // initViews must run before initParams, since showRemark writes into contentEdit and
        // countView.
        initViews();
        initParams();
        addTextWatcher();

        // Read-only mode also hides the keyboard and the title bar's submit button, so no remark
        // can be sent back from this screen.
        if ("0".equals(canEdit)) {
            hideKeyboard();
            titleBar.setRightViewVisible(false);
        }
    }

    //初始化View
    private void initViews() {
        contentEdit = (ContainsEmojiEditText) findViewById(R.id.ed_content);

        // The field is disabled and made unfocusable so it cannot take input, and the hint line is
        // removed.
        if (canEdit.equalsIgnoreCase("0")) {
            contentEdit.setEnabled(false);
            contentEdit.setFocusable(false);
            findViewById(R.id.txt_hit).setVisibility(View.GONE);
        }

        countView = (TextView) findViewById(R.id.tv_count);
    }

    //初始化Data
    private void initParams() {
        titleBar.init("买家留言", true, "完成", allDoneClick);
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey("mremarck")) {//购买备注
                remark = hashMap.get("mremarck");
                // An empty or absent remark leaves the field and the counter at their layout
                // defaults.
                if (!TextUtils.isEmpty(remark)) {
                    showRemark(remark);
                }
            }

            if (hashMap.containsKey("stallId")) {
                stallId = hashMap.get("stallId");
            }
        }
    }

    private void showRemark(String marks) {
        int maxRemark = 500;
        int len = marks.length();
        contentEdit.setText(marks);
        // Here the counter shows 500 minus the length: a 120-character remark shows "380", while
        // one of 500 characters or more shows "500".
        if (maxRemark <= len) {
            countView.setText(maxRemark + "");
        } else {
            countView.setText((maxRemark - len) + "");
        }
        // Puts the cursor after the last character of the loaded remark.
        contentEdit.setSelection(len);
    }

    //add text watcher
    private void addTextWatcher() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored in remark and counted, so leading and trailing spaces
                // never count: "  ab " shows "2", and lengths of 500 or more show "500". The
                // counter takes one color while text is present and another when it is empty.
                remark = contentEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(remark)) {
                    if (remark.length() >= 500) {
                        countView.setText("500");
                    } else {
                        countView.setText(String.valueOf(remark.length()));
                    }
                    countView.setTextColor(0xffff6600);
                } else {
                    countView.setText("0");
                    countView.setTextColor(0xff999999);
                }
            }
        });
    }

    private View.OnClickListener allDoneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitRemark();
        }
    };

    //提交备注内容
    private void submitRemark() {
        // The text is returned untrimmed, unlike the trimmed copy the watcher keeps in remark.
        String editRemark = contentEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("edit_remark", editRemark);
        intent.putExtra("stallId", stallId);
        // Callers tell this result apart by code 10 and read the "edit_remark" and "stallId"
        // extras; stallId is "" when the URL gave none.
        setResult(10, intent);

        finish();
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers the submit path and every other way the screen closes.
        hideKeyboard();
        super.finish();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
