/*
 * Binds one coupon bean into a tree row and routes taps on the row's right-hand area to a
 * destination screen. onBindViewHolder fills in the amount, the condition, the validity dates and
 * the padding from the bean. It then picks the title, icon and status artwork by displayMode,
 * which is fixed at construction, and by the bean's status. A tap calls jumpByLimitType, which
 * logs an analytics event and, for status 0 only, starts an activity chosen by displayMode and
 * limitType, passing the coupon id and the text built by getitemCoupon.
 */
package com.valnonia.coupon.coupons.tree;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.coupon.CouponR;

public class CouponItem extends TreeItem<CouponListItemBean> {
    //1:平台券样式 2:档口券样式
    private int displayMode=0;


    public CouponItem(CouponListItemBean data, TreeParentItem treeParentItem, BaseActivity activity,int displayMode) {
        super(data, treeParentItem, activity);
        this.displayMode= displayMode;
    }


    @Override
    protected int initLayoutId() {
        return CouponR.LayoutRes.treeview_coupontype_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int layoutPosition) {
        final CouponListItemBean bean=getData();
        // Returns before touching any view, so no click listener is attached either.
        if (bean == null)return;
        holder.setText(CouponR.IdRes.coupon_des,bean.getCouponDesc());
        // tvTitle and tvMoney swap roles by coupon type: for types 1 and 3 tvTitle carries the
        // large amount, and for type 2 tvMoney carries the large discount number.
        TextView tvTitle = (TextView) holder.getView(CouponR.IdRes.coupon_money_unit);
        TextView tvMoney = (TextView) holder.getView(CouponR.IdRes.coupon_money);
        TextView tvUnit = (TextView) holder.getView(CouponR.IdRes.coupon_use_condition);


        // Types 1 and 3 render identically: the par value at 24sp beside a 12sp ¥ sign, and a
        // 满¥…使用 condition built from meetValue through addComma.
        if (bean.getCouponTypeId() == 1) {
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvTitle.setText(bean.getParValue()+"");
            tvMoney.setText("¥");
            tvUnit.setText("满¥"+StringUtils2.addComma(bean.getMeetValue())+"使用");
        } else if (bean.getCouponTypeId() == 2) {
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The discount is parValue divided by 10.0. For example, 85 gives 8.5, which is turned
            // into the string "8.5", parsed back to the double 8.5 and handed to radixToStr before
            // the 折 label.
            String number= StringUtils2.radixToStr(Double.parseDouble(bean.getParValue()/10.0+""));
            tvMoney.setText(number);
            tvTitle.setText("折");
            tvUnit.setText("最高折扣¥"+bean.getMeetValue());
        }else if (bean.getCouponTypeId() == 3) {
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvTitle.setText(bean.getParValue()+"");
            tvMoney.setText("¥");
            tvUnit.setText("满¥"+StringUtils2.addComma(bean.getMeetValue())+"使用");
        }else{
            tvTitle.setText("");
            tvMoney.setText("");
            tvUnit.setText("");
        }
        // Both ends of the range come from the bean's use times, joined by a horizontal bar
        // (U+2015).
        holder.setText(CouponR.IdRes.coupon_valid_date,"有效日期: "+ DateUtils.covertDateToString(bean.getUseCreateTime())+"\u2015"+DateUtils.covertDateToString(bean.getUseEndTime()));

        // Only the first bean in a group gets top padding of 10; every row gets bottom padding of
        // 10.
        DensityUtils.setPadding(context,holder.getView(CouponR.IdRes.ll_coupon_type),0,bean.isFirst()?10:0,0,10);

        if(displayMode == 1){
            holder.setText(CouponR.IdRes.coupon_title,bean.getCouponName());
            String imageurl= data.getCardImg();
            // Mode 1 loads the card image through the holder with one fallback drawable, while
            // mode 2 calls ImageLoader directly with a different fallback.
            holder.setImageView(CouponR.IdRes.coupon_icon,imageurl , CouponR.DrawableRes.zhuoegoulogo);
            // Statuses 1 and 2 pick the same badge and background resources in both modes; only
            // the status 0 backgrounds differ between mode 1 and mode 2.
            if(bean.getStatus() == 0){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.ColorRes.transparent);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,CouponR.DrawableRes.huangsebeijing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.pingtaiquanqushiyong);

            }else if(bean.getStatus() == 1){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.DrawableRes.yishiyongtupian);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,CouponR.DrawableRes.shixiaobejing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.yishiyong);

            }else if(bean.getStatus() == 2){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.DrawableRes.yishixiaotupian);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,CouponR.DrawableRes.shixiaobejing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.yishixiao);

            }else{
                // Any other status sets resource 0 on the badge and both backgrounds, so artwork
                // from an earlier bound coupon does not linger on the recycled view.
                holder.setImageResource(CouponR.IdRes.coupon_status, 0);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,0);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,0);
            }
        }else if (displayMode == 2) {
            holder.setText(CouponR.IdRes.coupon_title,bean.getCouponName());
            ImageView imageView= (ImageView) holder.getView(CouponR.IdRes.coupon_icon);
            ImageLoader.displayImage(bean.getCardImg(), imageView, CouponR.DrawableRes.icon_pingtai1);
            if(bean.getStatus() == 0){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.ColorRes.transparent);
                holder.setBackgroundRes(CouponR.IdRes.rl_right, CouponR.DrawableRes.lansebeijing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.dangkouquanqushiyong);

            }else if(bean.getStatus() == 1){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.DrawableRes.yishiyongtupian);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,CouponR.DrawableRes.shixiaobejing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.yishiyong);

            }else if(bean.getStatus()== 2){
                holder.setImageResource(CouponR.IdRes.coupon_status, CouponR.DrawableRes.yishixiaotupian);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,CouponR.DrawableRes.shixiaobejing);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,CouponR.DrawableRes.yishixiao);

            }else{
                holder.setImageResource(CouponR.IdRes.coupon_status, 0);
                holder.setBackgroundRes(CouponR.IdRes.rl_right,0);
                holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,0);
            }

        }else{
            holder.setText(CouponR.IdRes.coupon_title,"");
            ImageLoader.displayImage("", (ImageView) holder.getView(CouponR.IdRes.coupon_icon), 0);
            holder.setImageResource(CouponR.IdRes.coupon_status, 0);
            holder.setBackgroundRes(CouponR.IdRes.rl_right,0);
            holder.setBackgroundRes(CouponR.IdRes.coupon_use_type,0);
        }


        // The listener is replaced on every bind and captures this bind's bean, so the tap acts on
        // the coupon currently shown. A layout without rl_right gets no tap handling.
        View rightview=holder.getView(CouponR.IdRes.rl_right);
        if(rightview!=null){
            rightview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
					jumpByLimitType(bean);
                }
            });
        }
    }

    /**
     * Logs the useCoupons event on every tap, but navigates only when the status is 0. Each
     * navigation first sets the isGoToCouponHelper preference to 0.
     */
    private void jumpByLimitType(CouponListItemBean item) {
        AnalyticsHelper.onEvent(context, "useCoupons");
        if (item.getStatus() == 0) {
            // Mode 1 routes by limitType. 1 goes to the all-platform screen, 2 and 4 to the same
            // portion pop screen (4 also passes the merchant id as stallsId), and 3 to the
            // category screen; other values do nothing.
            if(displayMode == 1){
                int limitType = item.getLimitType();
                if (1 == limitType) {  //全平台通用
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    // Extras are given as one array alternating keys and values; couponDetail is
                    // the getitemCoupon text.
                    activity.startClass(
                            context.getString(CouponR.StringRes.CouponsResultAllTerraceActivity),//全平台优惠券
                            MapUtils.getHashObj(
                                    new String[]{"couponID", item.getId() + "","couponDetail",getitemCoupon(item)}));

                }else if(2 == limitType) {//部分通用
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    activity.startClass(
                            context.getString(CouponR.StringRes.CouponsResultPortionPopActivity),//部分通用
                            MapUtils.getHashObj(
                                    new String[]{"couponID", item.getId() + "","couponDetail",getitemCoupon(item)}));

                }else if(3 == limitType) {//品类通用
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    activity.startClass(
                            context.getString(CouponR.StringRes.CouponsResultPortionCategoryActivity),//品类通用
                            MapUtils.getHashObj(
                                    new String[]{"couponID", item.getId() + "","couponDetail",getitemCoupon(item)}));
                }else if(4 == limitType) {
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    activity.startClass(
                            context.getString(CouponR.StringRes.CouponsResultPortionPopActivity),
                            MapUtils.getHashObj(
                                    new String[]{"couponID", item.getId() + "","couponDetail",getitemCoupon(item),"stallsId", item.getMerchantId() + ""}));

                }
            }else if(displayMode == 2){
                // Mode 2 handles only two limit types: 1 opens the store home with just the stall
                // id, and 5 opens the merchandise screen with the coupon id, the detail text and
                // the stall id.
                int limitType = item.getLimitType();
                if (1 == limitType) {
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    activity.startClass(
                            context.getString(CouponR.StringRes.StoreHomeNewActivity),  //店铺优惠券
                            MapUtils.getHashObj(
                                    new String[]{"stallsId", item.getMerchantId() + ""}));

                }else if (5 == limitType) {
                    AppPreferences.setIntValue(context,"isGoToCouponHelper",0);
                    activity.startClass(
                            context.getString(CouponR.StringRes.CouponsResultPortionMerchandiseActivity),//部分商品
                            MapUtils.getHashObj(
                                    new String[]{"couponID", item.getId() + "","couponDetail",getitemCoupon(item),"stallsId", item.getMerchantId() + ""}));
                }
            }
        }
    }

    /**
     * get description content of coupon
     *
     * @param coupon 优惠券
     * @return 优惠券描述内容
     */
    public String getitemCoupon(CouponListItemBean coupon) {
        // Stays null for any coupon type other than 1 or 2, including type 3, which the row itself
        // renders like type 1.
        String couponContent = null;

        if (coupon.getCouponTypeId() == 1) {
            // Unlike the row, meetValue is not comma-formatted here.
            couponContent = "满¥" + coupon.getMeetValue() + "减¥" + coupon.getParValue();
        } else
        if (coupon.getCouponTypeId() == 2) {
            // Uses the same parValue/10.0 conversion as the row. For example, par value 70 and
            // meetValue 50 give 使用, then radixToStr(7.0), then 折券,最高折扣¥50.
            couponContent = "使用" + StringUtils2.radixToStr(Double.parseDouble(coupon.getParValue() / 10.0 + "")) + "折券" + ",最高折扣¥" + coupon.getMeetValue();
        }
        return couponContent;
    }
}
