/*
 * Shows a share-success screen and fills its tip text with a value fetched from the server.
 * onCreate sets the layout and title, binds the tips view, requests the "countDownDays" basic
 * category under request code 6675, and logs an analytics event. The reply comes back through
 * handleMessage on the activity's handler, which formats the result's "data" field into the
 * share_success_tips string. onClick handles the to_more view by logging a second event, opening
 * SplitCommissionHotActivity and finishing this screen.
 */
package com.valnonia.ui.share;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSuccessActivity extends AbstractFragmentActivity implements View.OnClickListener {
    TextView  tipsText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_success);
        initTitleBarWithTitle("分享成功");
        tipsText= (TextView) findViewById(R.id.tips);
        // The request posts its reply to getHandler(), so the tip text is filled later in
        // handleMessage and not here.
        getOption();
        AnalyticsHelper.onEvent(this, "shareSuccess",
                getHashObj(new String[]{"countevent", "count"}));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.to_more:
                AnalyticsHelper.onEvent(this, "shareSuccessMore",
                        getHashObj(new String[]{"countevent", "count"}));
                // This overload resolves the target activity from a string resource holding its
                // class name; finish() follows so back does not return to this screen.
                startClass(getString(R.string.SplitCommissionHotActivity), null);
                finish();
                break;
        }
    }

    public void getOption() {
        ApiClient.getInstance(this).getBasicCategory(6675, "countDownDays", getHandler());
    }

    @Override
    public void handleMessage(Message message) {
        closeDialog();
        super.handleMessage(message);
        ApiResponse apiResponse = (ApiResponse) message.obj;
        // Any non-null reply whose status is not 1 shows its error message as a toast. Such a
        // reply still reaches the switch below and is parsed.
        if (apiResponse != null && apiResponse.getStatus() != 1) {
            ToastUtils.toastShow(this, apiResponse.getErrorMsg() + "");
        }
        switch (message.what) {
            case 6675:
                if(apiResponse!=null&&tipsText!=null){
                    try {
                        // The raw result string is parsed as JSON, and its "data" value, converted
                        // to text, fills the placeholder in share_success_tips.
                        org.json.JSONObject obj=new org.json.JSONObject(apiResponse.getResultStrintg());
                        tipsText.setText(String.format(getString(R.string.share_success_tips),obj.opt("data")+""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If the result is not valid JSON, the tip falls back to a count of "30".
                        tipsText.setText(String.format(getString(R.string.share_success_tips),"30"));
                    }
                }
                break;
            default:
                break;
        }
    }
}
