/*
 * Lets the user set how many of each order item to return, and shows the running money total and
 * item count. The item list arrives as JSON in the "mlist" parameter, and an event of type 3524
 * triggers a recount. Confirming marks the items with a count above 0 as checked, posts the whole
 * list as an EventBusObject of type 3523, and closes the screen.
 */
package com.valnonia.happybuy.returngoods;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.returngoods.adapter.ReturnMerchAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.returngoods.ReturnMerch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseMerchsActivity extends HappyBuyActivity implements View.OnClickListener{

    private ListView merchList;
    private TextView rmbText;
    private TextView totalMoneyText;
    private TextView totalCountText;
    private TextView commitBtn;

    private ReturnMerchAdapter merchAdapter;

    private ArrayList<ReturnMerch> merchs;

    private long totalCount;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_choosemerchs_hb;
    }

    @Override
    public void afterViews() {
        // The title bar's right action sets every item to its full ordered quantity.
        titleBar.init("选择退货商品", true, "全部退货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        merchs = new ArrayList<>();
        HashMap map = getUrlParam();
        if(map.containsKey("mlist")){
            String mlist = (String) map.get("mlist");
            // Unparseable or absent data leaves an empty list, so the screen still opens.
            merchs = JsonUtils.fromJson(mlist,new TypeToken<ArrayList<ReturnMerch>>(){});
            if(merchs == null){
                merchs = new ArrayList<ReturnMerch>();
            }
        }
        bindViews();
        initList();
        refreshView();
    }

    private void bindViews(){
        merchList = (ListView) findViewById(AppResources.ResId.mlv_merchs);
        rmbText = (TextView) findViewById(AppResources.ResId.tv_rmb);
        totalMoneyText = (TextView) findViewById(AppResources.ResId.tv_totalmoney);
        totalCountText = (TextView) findViewById(AppResources.ResId.tv_totalcount);
        commitBtn = (TextView) findViewById(AppResources.ResId.tv_commint);
    }

    private void initList(){
        rmbText.setVisibility(View.GONE);
        merchAdapter = new ReturnMerchAdapter(this, merchs,2);
        merchList.setAdapter(merchAdapter);
        commitBtn.setOnClickListener(this);
    }

    public void onEventMainThread(EventBusObject object) {
        if (object != null) {
            if (object.getType() == 3524) {
                refreshView();
            }
        }
    }

    private void refreshView(){
        merchAdapter.changeDataUi(merchs);
        double total = calcTotalMoney();
        // The currency label is shown only when the total is above 0.
        if(total>0){
            rmbText.setVisibility(View.VISIBLE);
        }else{
            rmbText.setVisibility(View.GONE);
        }
        totalMoneyText.setText(StringUtils2.addComma(total));
        totalCountText.setText(totalCount+"");
    }

    /**
     * Also recomputes totalCount as a side effect, so refreshView reads the count only after
     * calling this.
     */
    private double calcTotalMoney(){
        totalCount = 0;
        double total = 0;
        if(merchs != null) {
            for (int i = 0; i < merchs.size(); i++) {
                ReturnMerch merch = merchs.get(i);
                if(merch != null) {
                    // The unit price minus that unit's share of promotion and coupon, with the
                    // delivery fee added back. For example, price 100, promotion 10, coupon 5,
                    // delivery 3 and 2 ordered gives 100 - 12/2 = 94.
                    double actualPayPrice = merch.getOrderItemPrice() - ((merch.getPromotionAmount()+merch.getCouponAmount()-merch.getDeliveryFeeAmount())/merch.getOrderItemNum());
                    total = total + actualPayPrice * merch.getChooseNum();
                    totalCount += merch.getChooseNum();
                }
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == AppResources.ResId.tv_commint){
            confirmSelection();
        }
    }

    private void confirmSelection(){
        // With an empty list nothing is posted and the screen stays open.
        if(merchs != null && merchs.size()>0){
            for (int i = 0; i < merchs.size(); i++) {
                ReturnMerch merch = merchs.get(i);
                if(merch != null) {
                    if(merch.getChooseNum() > 0){
                        merch.setIschecked(true);
                    }else{
                        merch.setIschecked(false);
                    }
                }
            }

            // Posts the full list, not only the checked items. ApplicationReturnActivity filters
            // it by ischecked.
            EventBus.getDefault().post(new EventBusObject(merchs,3523));
            finish();
        }
    }

    private void selectAll(){
        if(merchs != null && merchs.size()>0){
            for (int i = 0; i < merchs.size(); i++) {
                ReturnMerch merch = merchs.get(i);
                merch.setChooseNum(merch.getOrderItemNum());
            }
            refreshView();
        }
    }
}
