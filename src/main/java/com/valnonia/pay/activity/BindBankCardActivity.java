/*
 * Collects a bank card number and regroups it into blocks of four digits as the user types. On
 * submit it asks the payment API for that card's details, then opens the next bind-card screen
 * with the result. The text watcher keeps inputState and the submit area's colour in step with
 * whether the field holds text. Both the submit area click and the keyboard's done action check
 * that state before calling getData. The watcher's three callbacks share digitsBuffer, spaceCount
 * and cursorPos, so they rely on Android calling them in before, on, after order for each edit.
 */
package com.valnonia.pay.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.BindBankCard;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.info.CardInfo;

import java.util.HashMap;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Submit area; its background turns grey or orange with inputState, and its click starts the
     * lookup.
     */
    private RelativeLayout dealLayout;

    private EditText cardNumberInput;

    /**
     * 0 while the trimmed input is empty, 1 otherwise; only the text watcher sets it, and both
     * submit paths check it before sending a lookup.
     */
    private int inputState;

    /**
     * Created on the first matching error and reused for later ones.
     */
    private ConfirmDialog tipDialog;

    /**
     * Order id from the launching URL's "id" parameter, empty when absent; passed unchanged to the
     * next screen.
     */
    private String orderId = "";


    @Override
    public int getViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void afterViews() {

        // Read before the views are wired, so orderId is set before any lookup can be submitted.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey("id")) {
            orderId = params.get("id");
        }

        titleBar.init("绑卡", true);
        dealLayout = (RelativeLayout) findViewById(R.id.rl_deal);
        dealLayout.setOnClickListener(this);

        explainView = (TextView) findViewById(R.id.tv_explain);
        explainView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        explainView.setOnClickListener(this);
        initCardNumberInput();

    }

    private TextView explainView;

    /**
     * Looks up the card by its digits-only number using the stored login token. The callback does
     * the navigation, so this method returns before any result arrives.
     */
    public void getData(final String number) {
        String token = AppPreferences.getToken(this);
        PayApiClient service = new PayApiClient(new DataCallback<BindBankCard>(new BindBankCard(), this) {

            @Override
            public void onSuccess(BindBankCard bindCardInfo, int resultCode) {
                // A null result does nothing, so the user stays on this screen. On success the
                // card details go as JSON under "bankInfo", together with the order id and the
                // number as sent.
                if (bindCardInfo != null) {
                    String jsonInfo = JsonUtils.toJson(bindCardInfo);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("id", orderId);
                    param.put("bankInfo", jsonInfo);
                    param.put("number", number);
                    startClass(R.string.PayAndTiedCardDecActivity, param);
                }
            }

            @Override
            public void onError(String message, String resultCode) {
                // Only this result code gets the dialog; its first button opens the explanation
                // page in a web view and closes the dialog. Every other code goes to the default
                // DataCallback error handling.
                if (resultCode.equals("15039")) {
                    if (tipDialog == null)
                        tipDialog = new ConfirmDialog(BindBankCardActivity.this);
                    tipDialog.show("提示",
                            "您要绑定的银行卡不在服务范围内,详情请查看《银行卡限额及支持说明》", "查看说明", "确定",
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    String url = "https://static.store.example/h5/mall/201705/paylimit/html/index.html?hideNavTitle=1";
                                    startClass(getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{"url", url}));
                                    if (tipDialog != null)
                                        tipDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (tipDialog != null)
                                        tipDialog.dismiss();
                                }
                            });

                } else
                    super.onError(message, resultCode);
            }

        });
        service.getCardInfoByCardNumber(token, number);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_deal) {
            if (inputState == 1) {
                if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                    ToastUtils.toastShow(this, "请填写卡号");
                }
                // Spaces added by the formatter are stripped before the lookup, so "1234 5678 9"
                // is sent as "123456789".
                String number = cardNumberInput.getText().toString().trim().replace(" ", "");
                getData(number);
            }
        }

        if (id == R.id.tv_explain) {
            String url = "https://static.store.example/h5/mall/201705/paylimit/html/index.html?hideNavTitle=1";
            startClass(getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{"url", url}));
        }

    }


    private void initCardNumberInput() {
        cardNumberInput = (EditText) findViewById(R.id.et_card_number);

        // Mirrors the submit area click. On the done action with non-empty text, the stripped
        // number goes to getData; empty text only shows the toast.
        cardNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“完成”键
                if (actionId == 6) {// 6 done;2 go;5 next;4 send;
                    if (inputState == 1) {
                        if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                            ToastUtils.toastShow(BindBankCardActivity.this, "请填写卡号");
                        } else {
                            String Number = cardNumberInput.getText().toString().trim().replace(" ", "");
                            getData(Number);
                        }
                    }
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });

        // Each edit rebuilds the whole text with a space after every four digits. It then moves
        // the cursor past any spaces the edit added.
        cardNumberInput.addTextChangedListener(new TextWatcher() {

            int lastLength = 0;

            int currentLength = 0;

            // Guards against re-entry: setText in afterTextChanged fires this watcher again.
            // Because the flag is still true at that moment, the nested onTextChanged resets it to
            // false, so the nested pass skips formatting.
            boolean needFormat = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the old length and how many spaces the old text held, for the later
                // cursor adjustment. The buffer is emptied so onTextChanged can refill it with the
                // new text.
                lastLength = s.length();
                if (digitsBuffer.length() > 0) {
                    digitsBuffer.delete(0, digitsBuffer.length());
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is only whitespace counts as empty.
                if (s.toString().trim().length() == 0) {
                    inputState = 0;
                    dealLayout.setBackgroundColor(Color.parseColor("#BBBBBB"));
                } else {
                    inputState = 1;
                    dealLayout.setBackgroundColor(Color.parseColor("#FF6600"));
                }

                currentLength = s.length();
                digitsBuffer.append(s.toString());
                // Formatting runs only when the length changed and is more than three characters;
                // text of three characters or fewer has no group boundary.
                if ((currentLength != lastLength) && currentLength > 3
                        && !needFormat) {
                    needFormat = true;
                } else {
                    needFormat = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is read before setText, because replacing the text resets the
                // selection.
                if (needFormat) {
                    cursorPos = cardNumberInput.getSelectionEnd();

                    // Removes every space first, so grouping always starts from bare digits; i
                    // only advances when nothing was deleted.
                    for (int i = 0; i < digitsBuffer.length(); ) {
                        if (digitsBuffer.charAt(i) == ' ') {
                            digitsBuffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }

                    // 每四位数字后插入一个空格
                    int spaceCountCur = 0;
                    // Positions are checked in the growing buffer, so each inserted space pushes
                    // the next boundary on by one. For example, "123456789" becomes "1234 56789"
                    // at i=4, then "1234 5678 9" at i=9. Only these four indexes are used, so at
                    // most four spaces are added.
                    for (int i = 0; i < digitsBuffer.length(); i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            digitsBuffer.insert(i, ' ');
                            spaceCountCur++;
                        }
                    }

                    // The cursor moves right by the number of spaces gained: typing "5" after
                    // "1234" with the cursor at 5 gives "1234 5" and a cursor of 6. When spaces
                    // are lost, the cursor stays put.
                    if (spaceCountCur > spaceCount) {
                        cursorPos += spaceCountCur - spaceCount;
                    }

                    charBuffer = new char[digitsBuffer.length()];
                    digitsBuffer.getChars(0, digitsBuffer.length(), charBuffer, 0);
                    String formated = digitsBuffer.toString();
                    // Clamps the cursor to the new text, so setSelection always gets an index
                    // within range.
                    if (cursorPos > formated.length()) {
                        cursorPos = formated.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    cardNumberInput.setText(formated);
                    Editable newEditable = cardNumberInput.getText();
                    Selection.setSelection(newEditable, cursorPos);
                    // Cleared after the nested watcher pass, so the next user edit starts with the
                    // flag false.
                    needFormat = false;
                }
            }
        });
    }

    /**
     * Holds the new text from onTextChanged until afterTextChanged regroups it.
     */
    private StringBuffer digitsBuffer = new StringBuffer();

    private char[] charBuffer;

    /**
     * Number of spaces in the text before the current edit, counted in beforeTextChanged.
     */
    int spaceCount = 0;

    /**
     * Cursor position carried from the start of afterTextChanged to the selection set after
     * setText.
     */
    int cursorPos;


    /**
     * Closes this screen when a CardInfo event is delivered.
     */
    public void onEventMainThread(CardInfo cardInfo) {
        finish();
    }

}
