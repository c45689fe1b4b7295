/*
 * A full-width dialog anchored to the bottom of the screen lists promotions, each with a title and
 * a detail line. Each row has a link that opens the promotion's result screen. A second link,
 * shown only for gift promotions, opens the gift screen. Both links use the stored activity's
 * startClass, passing a map built from the promotion, and then close the dialog.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.ListDialog;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchDiscountDialog extends ListDialog<MerchServer> {
    /**
     * The hosting activity is set by every constructor and is used to start the target screens
     * from the row links.
     */
    private BaseActivity activity;

    public MerchDiscountDialog(BaseActivity baseActivity) {
        super(baseActivity);
        activity=baseActivity;
    }

    public MerchDiscountDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        activity=baseActivity;
    }

    protected MerchDiscountDialog(BaseActivity baseActivity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(baseActivity, cancelable, cancelListener);
        activity=baseActivity;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("促销");
    }

    @Override
    public CommonAdapter<MerchServer> getAdapter(ArrayList<MerchServer> list) {
        return new CommonAdapter<MerchServer>(getContext(), list, R.layout.item_merch_list_discount) {

            @Override
            public void convert(ViewHolder2 holder, final MerchServer server) {
                // String.valueOf prints "null" for a missing title or detail, so the row never
                // receives a null text.
                holder.setText(R.id.tag, String.valueOf(server.getTitle()));
                holder.setText(R.id.msg, String.valueOf(server.getTopicDetail()));
                TextView activityContent = (TextView) holder.getView(R.id.tv_lookactivity);
                TextView lookSendGood = (TextView) holder.getView(R.id.look_sendgood);


                // Both links pass the same three keys, and only the target screen resource
                // differs. The dialog is dismissed after the screen is started.
                activityContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, Object> map = new HashMap<>();
                        // The topic id and title are stored as strings through concatenation with
                        // "". couponDetail is stored as the raw detail value.
                        map.put("to_ti", server.getTopicId() + "");
                        map.put("couponDetail", server.getTopicDetail() );
                        map.put("type", server.getTitle()+"");

                        activity.startClass(getString(R.string.CouponsResultAllTerraceActivity), map);

                        dismiss();
                    }
                });
                // The gift link is visible only when isTopicGift equals 1. For any other value it
                // is removed from layout.
                if (1 == server.getIsTopicGift()) {
                    lookSendGood.setVisibility(View.VISIBLE);
                } else {
                    lookSendGood.setVisibility(View.GONE);

                }
                // The listener is attached whether or not the link is visible, and a hidden view
                // receives no taps.
                lookSendGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("to_ti", server.getTopicId() + "");
                        map.put("couponDetail", server.getTopicDetail() );
                        map.put("type", server.getTitle()+"");
                        activity.startClass(getString(R.string.LookActiveGiftsActivity), map);

                        dismiss();
                    }
                });


            }
        };
    }

    @Override
    protected int getWindowManagerWidth() {
        // Full width combined with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


}
