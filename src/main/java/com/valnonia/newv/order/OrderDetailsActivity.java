/*
 * Shows one stall's order as a product list: the stall name, each merchandise with its image,
 * minimum order and attribute rows, then the total quantity and the stall's total money. Data
 * comes only from a sticky EventBusObject of type 2008 holding a BuyBean. setData adds one row per
 * Merchs through createMerchsLayout, which nests one row per Products through createProductLayout.
 * calAllBuyCount sums the quantities for the footer.
 */
package com.valnonia.newv.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.newv.bean.BuyBean;
import com.valnonia.newv.bill.bean.Merchs;
import com.valnonia.newv.bill.bean.Products;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**订单详情 商品清单界面**/
public class OrderDetailsActivity extends AbstractFragmentActivity {

    private BuyBean mBuyBean;
    private TextView mMerchNameText, numberAUnit, money;
    private LinearLayout layoutProductBillList;
    private LayoutInflater mInflater;
    private String mUnit = "";
    private DisplayImageOptions mOptions;
    private String mListStr1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setNeedRegisterNormalEvent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_activity_order_detail);
        initActionBar(getString(R.string.product_list));
        initData();
    }

    private void initData(){
        mUnit = getResources().getString(R.string.unit_1);
        mListStr1 = getResources().getString(R.string.order_listing_1);
        // getStickyEvent reads the sticky event without removing it. A null event or any other
        // type leaves mBuyBean null.
        EventBusObject eventBusObject = EventBus.getDefault().getStickyEvent(EventBusObject.class);
        if (eventBusObject != null && eventBusObject.getType() == 2008) {
            mBuyBean = (BuyBean) eventBusObject.getObject();
        }
        // Returning here also skips initView, so the view fields stay null and setData must not
        // run.
        if (null == mBuyBean)
            return;
        initView();
        setData();
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        mMerchNameText = (TextView) findViewById(R.id.text_stall_name);
        numberAUnit = (TextView) findViewById(R.id.pronumberAuint);
        money = (TextView) findViewById(R.id.mcountMoney);
        layoutProductBillList = (LinearLayout) findViewById(R.id.layout_productbilllist);
        mOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
    }


    private void setData() {
        // 档口名称
        mMerchNameText.setText(mBuyBean.getStallsName());

        // 获取商品列表
        ArrayList<Merchs> merchands = mBuyBean.getMerchandises();
        // A null merchandise list is treated as empty: no rows are added and calAllBuyCount yields
        // 0.
        int merchSize = merchands == null ? 0 : merchands.size();

        for (int i = 0; i < merchSize; i++) {
            Merchs merchs = merchands.get(i);
            // 一个商品信息
            LinearLayout layoutDetail = createMerchsLayout(merchs);
            layoutProductBillList.addView(layoutDetail);
        }
        // The footer pairs the summed buyNum with the default unit, even when merchandises have
        // their own units; a sum of 10 gives "10" plus mUnit.
        String unit = calAllBuyCount(merchands) + mUnit;
        numberAUnit.setText(String.format(getResString(R.string.order_detail_info), unit));
        // 合计
        money.setText(String.format(getResString(R.string.total_money_str), CommonUtils.addComma(mBuyBean.getStallsMoney())));

    }

    private LinearLayout createMerchsLayout(Merchs merchs) {
        // Inflated without a parent, so the root's XML layout_ attributes are not applied. setData
        // attaches the row later.
        LinearLayout convertView = (LinearLayout)mInflater.inflate(R.layout.nvproduct_billlist,null, false);
        // 左侧分隔线
        View leftDivide = convertView.findViewById(R.id.left_divide);
        // 商品图片
        ImageView proIv = (ImageView) convertView.findViewById(R.id.mbill_proIv);
        // 商品名称
        TextView proName = (TextView) convertView.findViewById(R.id.mbill_proName);
        // 最小起购量和单位
        TextView proNumber = (TextView) convertView.findViewById(R.id.mbill_proNumber);
        // 混批标志
        ImageView proisMixed = (ImageView)convertView.findViewById(R.id.mbill_proisMixed);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.mprtodec);
        // 商品属性列表
        LinearLayout mproAttr = (LinearLayout) convertView.findViewById(R.id.mproAttr);
        leftDivide.setVisibility(View.GONE);

        // 商品图片

        String imgUrl = merchs.getMerchImage();
        // The stored image path becomes a full URL, is sized for 140x140, and is loaded with the
        // placeholder options from initView.
        String tempUrl = CommonUtils.getImgURL(imgUrl);
        String url = ImageUrlUtils.addImageSize(tempUrl, 140, 140);
        ImageLoader.getInstance().displayImage(url, proIv, mOptions);
        // 商品名称
        proName.setText(merchs.getMerchName());
        // 最小起订量
        if (TextUtils.isEmpty(merchs.getMerchUnit()))
            proNumber.setText(merchs.getMinLimitNum()+mUnit+mListStr1);
        else
            proNumber.setText(merchs.getMinLimitNum()+merchs.getMerchUnit()+mListStr1);
        // 是否支持混批
        if (mBuyBean.getStallsupportMixed() == 0) {
            proisMixed.setVisibility(View.GONE);
        } else {
            if (merchs.getSupportMixed() == 0) {
                proisMixed.setVisibility(View.GONE);
            } else {
                proisMixed.setVisibility(View.VISIBLE);
            }
        }

        ArrayList<Products> productsArrayList = merchs.getProducts();
        int proSize = productsArrayList == null ? 0 : productsArrayList.size();

        for (int i = 0; i < proSize; i++) {
            Products products = productsArrayList.get(i);
            LinearLayout layoutdetail = createProductLayout(products, merchs.getMerchUnit());
            mproAttr.addView(layoutdetail);
        }
        return convertView;
    }

    private LinearLayout createProductLayout(Products products, String unit) {

        LinearLayout view = (LinearLayout)mInflater.inflate(R.layout.nv_order_product_billlist_attr,null, false);
        // Each Products keeps a reference to the row view built for it here.
        products.setLinearLayout(view);

        TextView mainAttr = (TextView) view.findViewById(R.id.mainAttr);
        TextView secendAttr = (TextView)view.findViewById(R.id.secendAttr);
        TextView attePrice = (TextView)view.findViewById(R.id.attePrice);
        TextView attrUint = (TextView)view.findViewById(R.id.attrUint);
        TextView proattrtotleMoney = (TextView)view.findViewById(R.id.proattrtotleMoney);
        TextView attrNumber = (TextView) view.findViewById(R.id.attrNumber);

        mainAttr.setText(products.getMainAttr());
        if (!TextUtils.isEmpty(products.getSecondAttr())) {
            secendAttr.setText("/" + products.getSecondAttr());
        } else {
            secendAttr.setText("");
        }

        // The row total is buyNum times price before addComma, so 3 at 20 shows the money symbol
        // and 60.
        String buyPrice = getResources().getString(R.string.money_symbol)+ CommonUtils.addComma(products.getBuyNum()*products.getPrice());

        proattrtotleMoney.setText(buyPrice);
        attrNumber.setText(products.getBuyNum()+"");
        if (!TextUtils.isEmpty(unit))
            attrUint.setText("/" + unit);
        else
            attrUint.setText("/" + mUnit);
        // 单价 attePrice
        String priceStr = getResources().getString(R.string.money_symbol)+ CommonUtils.addComma(products.getPrice());
        attePrice.setText(priceStr);
        return view;
    }

    /**
     * Sums buyNum over every product into a long. It returns 0 for a null or empty list and skips
     * merchandises without products; buyNum 2 and 3 in one merchandise and 5 in another give 10.
     */
    private long calAllBuyCount(ArrayList<Merchs> merchands) {
        long allBuyCount = 0;
        if (merchands == null || merchands.size() == 0) {
            return allBuyCount;
        }
        for (int i = 0; i < merchands.size(); i++) {
            ArrayList<Products> products = merchands.get(i).getProducts();
            if (products == null || products.size() == 0) {
                continue;
            }
            // 购买的产品量
            for (int j = 0; j < products.size(); j++)
                allBuyCount += products.get(j).getBuyNum();
        }
        return allBuyCount;
    }


}
