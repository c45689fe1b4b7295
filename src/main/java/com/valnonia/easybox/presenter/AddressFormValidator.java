/*
 * Checks an address form given as EditText fields in a fixed order and shows a toast with an icon
 * for the first problem found. verifyForm walks fields 0 to 4 through nested else branches, so
 * each failed call shows exactly one message and later fields are not read once an earlier one
 * fails.
 */
package com.valnonia.easybox.presenter;

import android.content.Context;
import android.widget.EditText;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.EasyBoxResources;

public class AddressFormValidator  {
    private Context context;
    public AddressFormValidator(Context context) {
        this.context = context;
    }

    /**
     * Needs at least five fields: indexes 0 and 2 must be non-empty and pass
     * StringUtils2.isMobileNO, while 1, 3 and 4 only need to be non-empty. Returns true only when
     * all five pass; for example, with 0 to 2 valid and field 3 empty, the building_num empty
     * message shows and false is returned. Fewer than five arguments fail with an array index
     * error, but only once the checks reach the missing index.
     */
    public boolean verifyForm(EditText... editTexts) {
        boolean validate = false;
        CharSequence account = editTexts[0].getText();
        if (account.length() == 0) {
            ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_null), context.getString(EasyBoxResources.StringRes2.user_account_num)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
        } else if (!StringUtils2.isMobileNO(account.toString())) {//未通过手机号格式验证
            // The error format string receives the same label twice, one value for each
            // placeholder it is given.
            ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_error), context.getString(EasyBoxResources.StringRes2.user_account_num),context.getString(EasyBoxResources.StringRes2.user_account_num)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
        } else {
            if (editTexts[1].getText().length() == 0) {
                ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_null), context.getString(EasyBoxResources.StringRes2.user_name)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
            } else {
                CharSequence phone = editTexts[2].getText();
                if (phone.length() == 0) {
                    ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_null), context.getString(EasyBoxResources.StringRes2.tel)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
                } else if (!StringUtils2.isMobileNO(phone.toString())) {//未通过手机号格式验证

                    ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_error), context.getString(EasyBoxResources.StringRes2.tel), context.getString(EasyBoxResources.StringRes2.tel)), EasyBoxResources.DrawableRes2.tip_info_xhdip);

                } else {
                    if (editTexts[3].getText().length() == 0) {
                        ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_null), context.getString(EasyBoxResources.StringRes2.building_num)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
                    } else {
                        if (editTexts[4].getText().length() == 0) {
                            ToastUtils.toastShow(context, String.format(context.getString(EasyBoxResources.StringRes2.text_format_null), context.getString(EasyBoxResources.StringRes2.dormitory_num)), EasyBoxResources.DrawableRes2.tip_info_xhdip);
                        } else {
                            validate = true;
                        }

                    }

                }
            }
        }
        return validate;
    }
}
