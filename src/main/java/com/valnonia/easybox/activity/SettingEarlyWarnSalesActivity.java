/*
 * Lets the user edit a warning sales value and save it to the server. afterViews prefills the
 * field from the "set_sales" URL parameter, and the save button checks the text before sending it.
 * Only a successful server reply closes the screen and posts the entered value as a SaleValueEvent
 * for listeners elsewhere.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources.DrawableRes2;
import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.fragment.SaleValueEvent;

import java.util.HashMap;

public class SettingEarlyWarnSalesActivity extends ValnoNiaActivity {

    private EditTextWithDel salesEdit;
    private Button saveButton;

    @Override
    public int getViewId() {
        return LayoutRes2.activity_setting_early_warn_sales;
    }

    @Override
    public void afterViews() {
        titleBar.init("预警销量设置", true);
        salesEdit = (EditTextWithDel) findViewById(IdResources.ed_sales);
        saveButton = (Button) findViewById(IdResources.bt_save);
        HashMap<String,String> map = getUrlParam();
        // If the map is null, lacks the key, or holds an empty value, the field stays blank.
        if(map != null && map.containsKey("set_sales")){
            String sales = map.get("set_sales");
            if(!TextUtils.isEmpty(sales)){
                salesEdit.setText(sales);
                // Puts the cursor after the prefilled text, e.g. after "120" the caret sits at
                // index 3.
                salesEdit.setSelection(sales.length());
            }
        }
        setupSaveClick();
    }

    private void setupSaveClick(){
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anything StringUtils2 turns into zero or less is rejected with a toast. The toast
                // names an upper bound of 9999999, but this check enforces only the lower one.
                if(StringUtils2.stringToInt(salesEdit.getText().toString()) <= 0){
                    ToastUtils.toastShow(getContext(),"请输入合理预警值 1~9999999",DrawableRes2.tip_info_xhdip);
                }else {
                    // Called only when the text converts to a value above zero, e.g. "15" passes
                    // while "0" or "-3" only show the toast.
                    submitSalesWarning();
                }
            }
        });
    }

    private void submitSalesWarning(){

        // The callback gets a new CommonMode and this activity, and only onSuccess is overridden,
        // so failures go through DataCallback's own handling and neither close the screen nor post
        // the event here.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {

            @Override
            public void onSuccess(CommonMode<String> data, int totalPages) {
                SettingEarlyWarnSalesActivity.this.finish();
                // finish() only schedules the close, so the field can still be read here; the
                // event carries the same text that was submitted.
                EventBusUtils.post(new SaleValueEvent(salesEdit.getText().toString()));
            }
        }).setZxWarningSales(getToken(),salesEdit.getText().toString());

    }
}
