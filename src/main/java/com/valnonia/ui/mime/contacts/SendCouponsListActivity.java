/*
 * Shows coupons passed as a JSON array in the "datas" URL parameter and returns the one tapped.
 * Each row is filled by bindCouponView, which styles it by coupon type and writes value,
 * condition, scope, name and validity dates. A tap passes the coupon with code 3114 to PostValue
 * and closes the screen.
 */
package com.valnonia.ui.mime.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SendCouponsListActivity extends AbstractFragmentActivity {

    private ListView couponListView;
    private ArrayList<CouponBean> coupons;
    private CommonAdapter<CouponBean> couponAdapter;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_send_coupon_list_layout);
        initTitleBarWithTitle("选择优惠券");
        readUrlParams();
        initViews();

    }

    private void readUrlParams(){
        HashMap<String , String > params = getUrlParam();
        // When "datas" is absent, coupons stays null.
        if(params.containsKey("datas")){
            String data = params.get("datas");
            coupons = JsonUtils.fromJson(data , new TypeToken<ArrayList<CouponBean>>(){});
        }
    }

    private void initViews(){
        couponListView = (ListView)findViewById(R.id.myCouponList);
        // The adapter shows the parsed list, and convert finds each row's views and hands them to
        // bindCouponView.
        couponAdapter = new CommonAdapter<CouponBean>(getApplicationContext(), coupons, R.layout.coupon_list_item) {

            @Override
            public void convert( ViewHolder holder, CouponBean coupon) {

                RelativeLayout couponLeft = (RelativeLayout) holder.getView(R.id.layout_left);
                TextView couponListName = (TextView) holder.getView(R.id.mtv_couponlist_name);
                TextView couponListMoney = (TextView) holder.getView(R.id.mtv_listitem_money);
                TextView couponListausefor = (TextView) holder.getView(R.id.mtv_couponsDesc);
                TextView couponListUserTime = (TextView) holder.getView(R.id.mtv_coupons_usertime);
                TextView couponListDes = (TextView) holder.getView(R.id.mtv_couponlist_des);

                bindCouponView(coupon, couponLeft, couponListName, couponListMoney, couponListausefor,
                        couponListDes, couponListUserTime);
            }
        };
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes coupons directly; no header rows are added to this list.
                PostValue(coupons.get(position) , 3114);
                finish();
            }
        });
    }
    private void bindCouponView( CouponBean coupon, RelativeLayout couponLeft,
                                 TextView couponListName, TextView couponListMoney, TextView couponListausefor,
                                 TextView couponListDes, TextView couponListUserTime){
        if( coupon != null ){

            int couponType = coupon.getCouponTypeId();
            // Type 1 shows the par value and the minimum spend. For example, par 20 and target 100
            // show the rmb string followed by 20, and "满" with the rmb string and 100 "使用".
            if( 1 == couponType ){
                couponLeft.setBackgroundResource( R.drawable.bg_coupon_green );
                couponListMoney.setText( getResources().getString( R.string.rmb ) +  StringUtils2.addComma( coupon.getParValue() ));
                couponListausefor.setText("满" + getResources().getString( R.string.rmb ) + StringUtils2.addComma( coupon.getTargetValue() ) + "使用");
            }else if (2 == couponType) {
                couponLeft.setBackgroundResource( R.drawable.bg_coupon_oranger );
                // Type 2 shows discount times 0.1 with "折", e.g. discount 85 gives about 8.5
                // before handleDouble formats it, and the line below it shows the maximum
                // deduction. Other types set none of these three views.
                couponListMoney.setText(StringUtils2.handleDouble(0.1 * coupon.getDiscount()) + "折");
                couponListausefor.setText("最多抵扣" + getResources().getString( R.string.rmb ) + StringUtils2.addComma( coupon.getDiscountMaxPrice() ));
            }
            // useType 1 shows the platform-wide text; any other value formats the stall name into
            // the account text.
            if(coupon.getUseType() == 1){
                couponListDes.setText(R.string.coupon_platform_user_space);
            }else{
                couponListDes.setText(String.format(getString(R.string.coupon_account_user_space), coupon.getStallName()));
            }
            couponListName.setText(coupon.getName());
            // Validity is shown as start and end joined by "-", each formatted by DateUtils.
            couponListUserTime.setText(DateUtils.covertDateToString(coupon.getStartTime())+ "-" + DateUtils.covertDateToString(coupon.getEndTime()));

        }

    }
}
