/*
 * Renders one exchange-code coupon with an icon, a name, the code itself and an optional
 * instructions link. Binding stores the code and the instructions URL in fields, and the click and
 * long-click handlers read those fields, so each handler acts on the data of the latest bind.
 * Tapping the instructions opens them through the app's web view route. Long-pressing the code
 * vibrates, copies the code to the clipboard and shows a success toast.
 */
package com.valnonia.coupon.coupons.tree;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

/**
 * 兑换码
 */
public class CouponExchangeCodeItem extends TreeItem<CouponListItemBean> implements View.OnClickListener, View.OnLongClickListener{
    //兑换码
    private String couponCdk="";
    //使用说明路径
    private String instructionUrl="";

    public CouponExchangeCodeItem(CouponListItemBean couponListItemBean, TreeParentItem treeParentItem, BaseActivity activity) {
        super(couponListItemBean,treeParentItem, activity);
    }
    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes2.tree_view_exchange_code;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            CouponListItemBean cartItem = getData();
            if (cartItem != null) {
                couponCdk = cartItem.getCouponCdk();
                String cardImg=cartItem.getCardImg();
                String couponName=cartItem.getCouponName();
                instructionUrl=cartItem.getCdkInstrucUrl();

                View itemLayoutView=holder.getView(CouponR.IdRes2.ll_exchange_code);
                // Only the row flagged first (see CouponListHelper.setFirstItem) gets a top margin
                // of 10. Other rows get 0, so they sit flush under the row above.
                DensityUtils.setMargins(context,itemLayoutView,10,cartItem.isFirst()?10:0,10,10);
                //设置ui
                holder.setImageView(CouponR.IdRes2.iv_exchange_code_icon,cardImg,CouponR.DrawableRes2.coupon_quanma_icon);
                holder.setText(CouponR.IdRes2.tv_quanma_name,StringUtils2.StringNotNull(couponName)?couponName:"");
                //设置兑换码说明
                holder.setVisible(CouponR.IdRes2.tv_used_coupon,StringUtils2.StringNotNull(instructionUrl));
                holder.setOnClickListener(CouponR.IdRes2.tv_used_coupon,this);

                //设置兑换码
                holder.setText(CouponR.IdRes2.tv_exchange_quanma,StringUtils2.StringNotNull(couponCdk)?couponCdk:"");
                holder.setOnLongClickListener(CouponR.IdRes2.tv_exchange_quanma,this);

            }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CouponR.IdRes2.tv_used_coupon && StringUtils2.StringNotNull(instructionUrl)) {
            // The URL is encoded before it is appended to the webview scheme.
            activity.startClass("valnonia://webview?url=" + Uri.encode(instructionUrl), null);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The long press is consumed by returning true even when there is no code, so no normal
        // click follows it.
        if(StringUtils2.StringNotNull(couponCdk)){
            //长按兑换码复制操作
            Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 100 milliseconds as feedback before copying.
            vibrator.vibrate(100);
            //复制到剪切板
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", couponCdk));
            activity.toastSuccess("复制成功");
        }
        return true;
    }
}
