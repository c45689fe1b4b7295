/*
 * Shows either a list of won rewards or a no-reward state. Its three buttons are routed to a
 * DirectRewardListener, and the list items' copy and instruction actions come back into this
 * dialog. initView binds the views and click handlers once. show(awards, type, isOpenActivity)
 * then picks the layout, resizes the content container, sets the window gravity and attaches or
 * refreshes the adapter. Rewards are tagged with a show type by assignShowTypes before the adapter
 * sees them, and every button dismisses the dialog before notifying the listener.
 */
package com.valnonia.component.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.component.adapter.DirectRewardAdapter;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 奖品弹窗
 */
public class DirectRewardDialog extends BaseDialog implements View.OnClickListener, DirectRewardAdapter.DirectRewardListener {

    private RelativeLayout rewardContainer ;
    private ImageView activityImage;
    private TextView getAwardText;
    private ImageView closeButton;
    private ListView awardList;
    private ImageView emptyAwardImage ;
    private TextView seeDetailsText ;
    private TextView determineText ;
    /**
     * Set through setOnGetRedPacketListener; it may stay null, in which case the buttons only
     * dismiss.
     */
    private DirectRewardListener listener ;

    private DirectRewardAdapter adapter ;

    /**
     * The list instance the current adapter was built from; show compares it by reference to
     * decide between rebuilding and notifying.
     */
    private ArrayList<DirectReward> adapterAwards ;

    /**
     * Uses the R.style.DirectRewardBottomDialog theme.
     */
    public DirectRewardDialog(BaseActivity context) {
        super(context, R.style.DirectRewardBottomDialog);
    }

    public DirectRewardDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectRewardDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_direct_reward);

        // Back and outside touches do not close it, so closing goes through the click handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        activityImage = findViewById(R.id.iv_activity_image);
        getAwardText = findViewById(R.id.tv_get_award);
        closeButton = findViewById(R.id.iv_close_dialog);
        awardList =  findViewById(R.id.lv_award) ;
        rewardContainer = findViewById(R.id.rl_content) ;
        emptyAwardImage = findViewById(R.id.iv_empty_award) ;
        seeDetailsText = findViewById(R.id.tv_see_details) ;
        determineText = findViewById(R.id.tv_determine) ;

        closeButton.setOnClickListener(this);
        seeDetailsText.setOnClickListener(this);
        determineText.setOnClickListener(this);
    }


    /**
     * 根据传入的参数展示不同的弹窗
     * @param awards 奖品列表
     * @param type 为1且奖品列表不为空时展示奖品
     * @param isOpenActivity 为0时显示查看详情
     */
    public void show(ArrayList<DirectReward> awards, int type, int isOpenActivity) {
        // super.show() runs first and the window attributes are read after it; they are written
        // back at the end once the gravity is chosen.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The details link shows only when isOpenActivity is exactly 0; a value of 1 hides it.
        seeDetailsText.setVisibility(isOpenActivity == 0 ? View.VISIBLE : View.GONE);

        // The reward layout needs both a list accepted by StringUtils2.ListNotNull and a type of
        // exactly 1. Type 2 with rewards, or type 1 with an empty list, falls to the no-reward
        // branch.
        if (StringUtils2.ListNotNull(awards) && type == 1) {
            layoutParams.gravity = Gravity.TOP;

            // Show types are written onto the reward objects before the adapter is created or
            // notified, so it renders the updated values.
            assignShowTypes(awards) ;

            emptyAwardImage.setVisibility(View.GONE);
            awardList.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = rewardContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converts 260 dp to pixels for the list layout, twice the 130 dp used for the empty
            // state.
            params.height = DensityUtils.dip2px(getContext(),260);
            rewardContainer.setLayoutParams(params);

            activityImage.setImageResource(R.drawable.bear_the_palm_bg);
            getAwardText.setText("恭喜获得如下奖励");
            DensityUtils.setMargins(getContext(), getAwardText, 0, 0, 0, 75);

            // The adapter is rebuilt whenever a different awards list is passed; a later call with
            // the same list only notifies it.
            if (adapter == null || adapterAwards != awards) {
                adapterAwards = awards ;
                adapter = new DirectRewardAdapter(awards,getContext(),0);
                awardList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Registered on every show so that the copy and instructions callbacks reach this
            // dialog even after the adapter is rebuilt.
            adapter.setOnDirectRewardListener(this);
        } else {

            ViewGroup.LayoutParams params = rewardContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DensityUtils.dip2px(getContext(),130);
            rewardContainer.setLayoutParams(params);

            emptyAwardImage.setVisibility(View.VISIBLE);
            awardList.setVisibility(View.GONE);

            activityImage.setImageResource(R.drawable.dialog_weihuojiang_title);
            getAwardText.setText("很遗憾 未获得任何奖励");
            DensityUtils.setMargins(getContext(), getAwardText, 0, 0, 0, 72);

            // The empty state is centred, while the reward list is anchored to the top.
            layoutParams.gravity = Gravity.CENTER;
        }


        // Writes the chosen gravity back to the window.
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses first and then notifies the listener if one is set; a click on any
        // other view does nothing.
        int id = view.getId();
        if (id == R.id.iv_close_dialog) {
            dismiss();
            if (null != listener) {
                listener.closeDialog();
            }
        } else if (id == R.id.tv_see_details) {
            dismiss();
            if (null != listener) {
                listener.goToRedPacket();
            }
        } else if (id == R.id.tv_determine) {
            dismiss();
            if (null != listener) {
                listener.determine();
            }
        }
    }

    @Override
    public void copy(String couponNo) {
        // Coupon numbers rejected by StringUtils2.StringNotNull are ignored without a toast.
        if (StringUtils2.StringNotNull(couponNo)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the coupon number on the clipboard as plain text labelled text, then confirms
            // with a toast.
            ClipData clip = ClipData.newPlainText("text",couponNo);
            clipboard.setPrimaryClip(clip);
            getCtrl().toastInfo("复制成功");
        }
    }

    @Override
    public void instructions(String couponExplain) {

        if (StringUtils2.StringNotNull(couponExplain)) {
            // The coupon explanation is encoded before it is appended to the webview scheme as the
            // url query value.
            String uri = "valnonia://webview?url="+Uri.encode(couponExplain);
            // Because of the encoding, an explanation of a b&c becomes the url value a%20b%26c and
            // cannot split the query.
            getCtrl().startClass(uri,null);
        }
    }

    /**
     * Sets the DirectRewardListener used by the three buttons.
     */
    public void setOnGetRedPacketListener(DirectRewardListener listener) {
        this.listener = listener ;
    }

    /**
     * 奖励点击回调
     */
    public interface DirectRewardListener {
        void goToRedPacket();
        void closeDialog();
        void determine();
    }

    /**
     * 动态的给奖品设置封面展示类型
     * @param rewards 奖品列表
     */
    private void assignShowTypes(ArrayList<DirectReward> rewards) {
        // Each reward is changed in place. An awardType other than 3 is copied into showType;
        // awardType 3 becomes 3 when couponType is 1 and 4 otherwise. For example, awardType 2
        // gives 2, and awardType 3 with couponType 2 gives 4.
        for (DirectReward directReward : rewards) {
            int directRewardType = directReward.getAwardType();
            int couponType = directReward.getCouponType();
            if (directRewardType != 3) {
                directReward.setShowType(directRewardType);
            } else {
                if (couponType == 1) {
                    directReward.setShowType(3);
                } else {
                    directReward.setShowType(4);
                }
            }

        }
    }
}
