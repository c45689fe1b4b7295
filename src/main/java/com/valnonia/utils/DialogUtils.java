/*
 * Static helpers that build and show the app's dialogs. Custom-layout Dialog windows cover editing
 * a remark or a count, promo notices and a close-reason picker. Wrappers around the component
 * AlertDialog cover confirm, edit and notice prompts, and an ActionSheet offers a choice of photo
 * source. Each method creates a fresh dialog per call. Results come back through CallBack.sure
 * with a string, or through ClickCallback.sure with a CallbackObj; in the custom-layout dialogs
 * only the confirming control fires the callback, and the cancel controls just dismiss. The short
 * forms fill in button labels from string resources and delegate to the longer overloads.
 */
package com.valnonia.utils;

import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.ToastUtils;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.newv.orderlist.adapter.CloseResonAdapter;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.AlertDialog;

import java.util.ArrayList;

public class DialogUtils {
    private static String resonStr = "";

    /**
     * Offers a cancel button plus two choices, take a photo and pick from the album, and passes
     * the listener straight to the sheet, so the caller decides what each button index does.
     * setTheme is applied to the whole activity, before the builder is created, and tapping
     * outside the sheet closes it.
     */
    public static void showPhotoDialog(FragmentActivity context, ActionSheet.ActionSheetListener actionSheetListener) {
        context.setTheme(R.style.ActionSheetStyleIOS7);//此处随便选一个ActionSheet样式
        ActionSheet.Builder builder = ActionSheet.createBuilder(context, context.getSupportFragmentManager());
        builder.setCancelButtonTitle(context.getResources().getString(R.string.cancel));
        builder.setOtherButtonTitles(context.getResources().getString(R.string.photo), context.getResources().getString(R.string.choose_from_album));
        builder.setCancelableOnTouchOutside(true);
        //设置监听
        builder.setListener(actionSheetListener).show();
    }

    /**
     * Shows an edit box prefilled with remark. Confirm closes the dialog first and then hands the
     * edited text to callBack with true; cancel closes it without any callback.
     */
    public static void showRemarkDialog(Context context, String remark, final CallBack callBack) {
        final Dialog exitDialog = new Dialog(context);
        // The title feature must be requested before setContentView. The transparent
        // ColorDrawable(0) background lets the layout's own shape show instead of the default
        // window frame.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.setContentView(R.layout.view_card_remark_dialog);
        TextView tvCancle = (TextView) exitDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) exitDialog.findViewById(R.id.tv_confirm);
        final EditText editText = (EditText) exitDialog.findViewById(R.id.et_conversion_code);

        editText.setText(remark);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                if (callBack != null) {
                    callBack.sure(true, editText.getText().toString());
                }
            }
        });
        exitDialog.show();
    }

    /**
     * Count editor with plus and minus controls around an edit box that starts as count and
     * selects all its text on focus, so typing replaces it. On confirm the raw text goes to
     * callBack unchecked, so callers receive whatever the user typed.
     */
    public static void showCountModifyDialog(Context context, String count, final CallBack callBack) {
        final Dialog exitDialog = new Dialog(context);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.setContentView(R.layout.view_count_modify_dialog);
        exitDialog.show();
        TextView numberAdd = (TextView) exitDialog.findViewById(R.id.number_add);
        final EditText number = (EditText) exitDialog.findViewById(R.id.number);
        TextView numberPlus = (TextView) exitDialog.findViewById(R.id.number_plus);

        number.setText(count);
        number.setSelectAllOnFocus(true);

        numberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String temp = number.getText().toString();
                    // An empty or blank box counts as 0, so plus turns it into 1, and "5" becomes
                    // "6". Text that does not parse as an int, such as letters or a number beyond
                    // the int range, lands in the catch and shows the out-of-range toast.
                    if (TextUtils.isEmpty(temp) || temp.trim().length() <= 0) {
                        temp = "0";
                    }
                    int num = Integer.parseInt(temp);
                    number.setText((num + 1) + "");
                } catch (Exception e) {
                    ToastUtils.toastShow(context, R.string.toast_number_out);
                }
            }
        });
        numberPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int num = Integer.parseInt(number.getText().toString());
                    // Minus never goes below 1: "3" becomes "2", while "1" or less stays unchanged
                    // and shows the minimum toast. Unlike plus, an empty box is not treated as 0,
                    // so it fails parsing and shows the out-of-range toast.
                    if (num > 1) {
                        number.setText((num - 1) + "");
                    } else {
                        ToastUtils.toastShow(context, context.getString(R.string.toast_count_is_min));
                    }
                } catch (Exception e) {
                    ToastUtils.toastShow(context, R.string.toast_number_out);
                }
            }
        });

        exitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismiss, the reverse of the order in
                // showRemarkDialog.
                if (callBack != null)
                    callBack.sure(true, number.getText().toString());
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Promo notice: the go control reports true with a null message and then dismisses, while the
     * delete image only dismisses.
     */
    public static void showCheapComingDialog(Context context, final CallBack callBack) {
        final Dialog exitDialog = new Dialog(context);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.setContentView(R.layout.view_cheap_coming_dialog);
        exitDialog.show();
        ImageView del = (ImageView) exitDialog.findViewById(R.id.text_del);
        TextView go = (TextView) exitDialog.findViewById(R.id.text_go);
        //点击取消
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.sure(true, null);
                }
                exitDialog.dismiss();
            }
        });

    }

    /**
     * Behaves the same as showCheapComingDialog with a different layout; both layouts need an
     * ImageView text_del and a TextView text_go for the casts and listeners.
     */
    public static void showCheapComingDialog1(Context context, final CallBack callBack) {
        final Dialog exitDialog = new Dialog(context);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.setContentView(R.layout.view_cheap_coming_dialog1);
        exitDialog.show();
        ImageView del = (ImageView) exitDialog.findViewById(R.id.text_del);
        TextView go = (TextView) exitDialog.findViewById(R.id.text_go);
        //点击取消
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.sure(true, null);
                }
                exitDialog.dismiss();
            }
        });

    }


    /**
     * Extends ConfirmListener so a CallBack can be handed to the AlertDialog constructor. Every
     * direct call in this class passes true as isSure, with the entered text or null as msg.
     */
    public interface CallBack extends DialogListeners.ConfirmListener {
        public void sure(boolean isSure, String msg);
    }

    /**
     * Result of the close-reason dialog: reson holds the selected CheckObject's type (1 to 3 or 4
     * to 6 with the default lists), and otherResonText holds the note only when one was typed,
     * otherwise it stays null.
     */
    public static class CallbackObj {
        public int reson;
        public String otherResonText;
    }

    /**
     * Used only by showCloseResonDialog, which always passes true.
     */
    public interface ClickCallback {
        public void sure(boolean isSure, CallbackObj callbackObj);
    }

    /**
     * Cancel and OK labels come from resources; the rest is done by the five-argument overload.
     */
    public static void showNormalDiaog(Context context, String msg, CallBack callBack) {
        showNormalDiaog(context, msg, context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.ok), callBack);
    }

    /**
     * Same prompt as showNormalDiaog with the positive button labelled for dialing; placing the
     * call is left to callBack.
     */
    public static void showDailDiaog(Context context, String msg, CallBack callBack) {
        showNormalDiaog(context, msg, context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.dail_phone), callBack);
    }

    /**
     * Single close button; the four-argument form does the work.
     */
    public static void showbillDiaog(Context context, String msg, CallBack callBack) {
        showbillDiaog(context, msg, context.getResources().getString(R.string.close), callBack);
    }

    /**
     * Non-cancelable prompt whose two buttons are look-orders and pay-try, built by the
     * five-argument showNormalDiaogDisCancel.
     */
    public static void showNormalPayDiaog(Context context, String msg, CallBack callBack) {
        showNormalDiaogDisCancel(context, msg, context.getResources().getString(R.string.look_orders),
                context.getResources().getString(R.string.pay_try), callBack);
    }


    public static void showNormalDiaog(Context context, String msg, String negaText,
                                       String posText, CallBack callBack) {
        // The callback goes to the AlertDialog constructor, so which button triggers it and with
        // what arguments is decided inside AlertDialog, not here.
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setMsg(msg);
        dialog.setNegativeButton(negaText);
        dialog.setPositiveButton(posText);
        dialog.show();
    }

    public static void showbillDiaog(Context context, String msg, String posText, CallBack callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        // The title is a fixed literal rather than a resource, and no negative button is added, so
        // this dialog has one button.
        dialog.builder().setTitle("优惠说明");
        dialog.builder().setMsg(msg);

        dialog.setPositiveButton(posText);
        dialog.show();
    }

    public static void showNormalDiaogDisCancel(Context context, String msg, String negaText,
                                                String posText, CallBack callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setMsg(msg);
        dialog.setNegativeButton(negaText);
        dialog.setPositiveButton(posText);
        // Turning off cancel and outside-touch dismissal is the only difference from
        // showNormalDiaog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** As the 5-argument form, with a title. */
    public static void showNormalDiaogDisCancel(Context context, String title, String msg, String negaText,
                                                String posText, DialogListeners.ConfirmListener callBack) {
        // Accepts any ConfirmListener, not only CallBack, so callers without a string result can
        // use it.
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setTitle(title);
        dialog.setMsg(msg);
        dialog.setNegativeButton(negaText);
        dialog.setPositiveButton(posText);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Freight notice with one confirm button; callBack runs when it is confirmed. */
    public static void showFreightWarmDialog(Context context, String msg, DialogListeners.ConfirmListener callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setMsg(msg);
        dialog.setSingleButtonStr(context.getResources().getString(R.string.ok));
        dialog.show();
    }

    /** Message with a single confirm button. */
    public static void showMstingNormalDiaog(Context context, String msg, DialogListeners.ConfirmListener callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setMsg(msg);
        dialog.setPositiveButton(context.getResources().getString(R.string.ok));
        dialog.show();
    }

    /** Asks before unbinding the WeChat account; callBack runs on confirm. */
    public static void showWechatBindOrUnbindDiaog(Context context, DialogListeners.ConfirmListener callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder().setMsg(context.getResources().getString(R.string.wechat_unbind_confirm));
        dialog.setNegativeButton(context.getResources().getString(R.string.cancel));
        dialog.setPositiveButton(context.getResources().getString(R.string.ok));
        dialog.show();
    }

    public static void showEditNormalDialog(Context context, String msg, String content, CallBack callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        // Each builder setter returns the same dialog, so the chain ends in show(); the edit box
        // starts with content.
        dialog.builder()
                .setMsg(msg)
                .setEditTxt2(content)
                .setNegativeButton(context.getResources().getString(R.string.cancel))
                .setPositiveButton(context.getResources().getString(R.string.ok)).show();
    }

    /**
     * Same as the four-argument form, with setEditTextWordNum(wordNum) applied between the
     * prefilled text and the buttons.
     */
    public static void showEditNormalDialog(Context context, String msg, String content, CallBack callBack, int wordNum) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder()
                .setMsg(msg)
                .setEditTxt2(content)
                .setEditTextWordNum(wordNum)
                .setNegativeButton(context.getResources().getString(R.string.cancel))
                .setPositiveButton(context.getResources().getString(R.string.ok)).show();
    }

    /**
     * Uses setEditTxtNum instead of setEditTxt2 for the prefilled content; otherwise identical to
     * showEditNormalDialog.
     */
    public static void showEditNormalNumDialog(Context context, String msg, String content, CallBack callBack) {
        AlertDialog dialog = new AlertDialog(context, callBack);
        dialog.builder()
                .setMsg(msg)
                .setEditTxtNum(content)
                .setNegativeButton(context.getResources().getString(R.string.cancel))
                .setPositiveButton(context.getResources().getString(R.string.ok)).show();
    }


    /**
     * 显示关闭原因对话框
     */
    public static void showCloseResonDialog(Context context, ArrayList<CheckObject> closeList, final ClickCallback callBack, String role) {
        ArrayList<CheckObject> checkList = closeList;
        // A non-null closeList is used as given and passed to the adapter unchanged; only null
        // triggers the built-in three-entry list.
        if (checkList == null) {
            checkList = new ArrayList<CheckObject>();
            // "0".equals is null-safe, so a null role takes the else branch. Role "0" yields types
            // 1, 2, 3 and any other role yields 4, 5, 6; both lists end with an entry named by
            // R.string.other and mark their first entry current.
            if ("0".equals(role)) {
                CheckObject order_msg_error = new CheckObject();
                order_msg_error.setName(context.getResources().getString(R.string.order_msg_error));
                order_msg_error.setType(1);
                order_msg_error.setCurrent(true);

                CheckObject order_msg_error1 = new CheckObject();
                order_msg_error1.setName(context.getResources().getString(R.string.order_msg_error1));
                order_msg_error1.setType(2);
                order_msg_error1.setCurrent(false);


                CheckObject other = new CheckObject();
                other.setName(context.getResources().getString(R.string.other));
                other.setType(3);
                other.setCurrent(false);
                // 默认选中第一个
                checkList.add(order_msg_error);
                checkList.add(order_msg_error1);
                checkList.add(other);
            } else {
                CheckObject order_msg_error2 = new CheckObject();
                order_msg_error2.setName(context.getResources().getString(R.string.order_msg_error2));
                order_msg_error2.setType(4);
                order_msg_error2.setCurrent(true);

                CheckObject order_msg_error3 = new CheckObject();
                order_msg_error3.setName(context.getResources().getString(R.string.order_msg_error3));
                order_msg_error3.setType(5);
                order_msg_error3.setCurrent(false);


                CheckObject other8 = new CheckObject();
                other8.setName(context.getResources().getString(R.string.other));
                other8.setType(6);
                other8.setCurrent(false);
                // 默认选中第一个
                checkList.add(order_msg_error2);
                checkList.add(order_msg_error3);
                checkList.add(other8);
            }

        }
        final Dialog exitDialog = new Dialog(context);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.setContentView(R.layout.close_reson_layout);
        ListView listView = (ListView) exitDialog.findViewById(R.id.closeResonList);
        // The adapter holds the selection state; ok reads it back through getSelectedItem instead
        // of tracking clicks here.
        final CloseResonAdapter adapter = new CloseResonAdapter(checkList, context);
        listView.setAdapter(adapter);
        Button cancel = (Button) exitDialog.findViewById(R.id.cancel);
        Button ok = (Button) exitDialog.findViewById(R.id.ok);
        final EditText editText = (EditText) exitDialog.findViewById(R.id.note);
        //点击取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then builds the result only when a callback exists. Example:
                // role "0" with the default left selected and an empty note gives reson 1 and
                // otherResonText null.
                exitDialog.dismiss();
                if (callBack != null) {
                    CallbackObj obj = new CallbackObj();
                    CheckObject checked = adapter.getSelectedItem();
                    obj.reson = checked.getType();
                    // TextUtils.isEmpty treats both null and zero length as empty, so an empty
                    // note leaves otherResonText null, while whitespace-only text is still passed
                    // through.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        obj.otherResonText = editText.getText().toString();
                    }
                    callBack.sure(true, obj);
                }
            }
        });
        exitDialog.show();
    }

}
