/*
 * Shows a read-only list of the goods in one refund: it parses the JSON passed in the "datas" URL
 * parameter into a RefundGoodsBean, then builds one row per Merchs with its Products rows nested
 * inside, and fills in the three amount fields. onCreate must call initViews before setupViews and
 * loadData, because both use the view fields it fills. Nothing is fetched over the network and
 * nothing can be selected, so the checkboxes from the shared row layouts are hidden and the rows
 * are re-indented to fill the gap.
 */
package com.valnonia.ui.mime.returngoods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.network.interfaces.newInterface.FiledNullException;
import com.valnonia.network.interfaces.newInterface.JsonObjectParser;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:订单退货 清单界面
 */
public class RefundGoodsListActivity extends AbstractFragmentActivity implements View.OnClickListener{

    private LinearLayout backButton;

    private TextView topTitleView;

    /**
     * Set only from refundGoodsBean in loadData, so it stays null when the "datas" parameter is
     * missing or fails to parse.
     */
    private List<Merchs> merchs;  //商品集合

    private LinearLayout merchsLayout;

    private TextView refundAmountAllView; //商品总金额
    private TextView discountView;        //商品优惠金额
    private TextView refundAmountView;    //商品退货金额

    /**
     * Parsed from the "datas" URL parameter; it holds both the goods list and the three amounts
     * shown at the bottom.
     */
    private RefundGoodsBean refundGoodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund_goods_list);

        initViews();

        setupViews();

        loadData();
    }

    private void initViews() {
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);

        merchsLayout = (LinearLayout) findViewById(R.id.merchsLayout);

        refundAmountAllView = (TextView) findViewById(R.id.refund_amount_all_textview);
        discountView = (TextView) findViewById(R.id.discount_textview);
        refundAmountView = (TextView) findViewById(R.id.refund_amount_textview);
    }

    private void setupViews() {
        topTitleView.setText("退货商品清单");

        backButton.setOnClickListener(this);
    }

    private void loadData() {
        HashMap<String,String> params = getUrlParam();
        // Without a "datas" key, or when any of the four caught exceptions is thrown,
        // refundGoodsBean stays null, no rows are added, and the amount views keep whatever text
        // the layout gives them.
        if(params.containsKey("datas")){
            JSONObject object = null;
            try {
                object = new JSONObject(params.get("datas"));
                refundGoodsBean = (RefundGoodsBean) JsonObjectParser.parseObject(object, RefundGoodsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (FiledNullException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        if(refundGoodsBean != null){
            merchs = refundGoodsBean.getMerchs();
        }

        // An empty goods list also skips the amount fields, so they are filled only when at least
        // one merch row is built.
        if(merchs != null && !merchs.isEmpty()){
            for(Merchs merchs0 : merchs){
                merchsLayout.addView(createMerchView(merchs0));
            }

            // The empty-string prefix makes the argument a String whatever type addComma returns.
            refundAmountAllView.setText("" + StringUtils2.addComma(refundGoodsBean.getTotalMoney()));
            discountView.setText(""+ StringUtils2.addComma(refundGoodsBean.getPromAmount()));
            refundAmountView.setText("" + StringUtils2.addComma(refundGoodsBean.getAmount()));
        }
    }

    private View createMerchView(Merchs merchs) {
        // The row is inflated with no parent; merchsLayout.addView attaches it later, in loadData.
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_return_merch,null,false);
        MerchViewHolder holder = new MerchViewHolder();

        holder.checkBox = (CheckBox) linearLayout.findViewById(R.id.merch_check);
        holder.iconView = (ImageView) linearLayout.findViewById(R.id.merch_icon);
        holder.introduceView = (TextView) linearLayout.findViewById(R.id.merch_introduce);
        holder.productLayout = (LinearLayout) linearLayout.findViewById(R.id.product_linearlayout);

        linearLayout.setTag(holder);

        // Each product row gets its parent merch as well, because the price unit comes from the
        // merch and not from the product.
        for(Products product : merchs.getProducts()){
            holder.productLayout.addView(createProductView(product, merchs));
        }

        holder.introduceView.setText(merchs.getMerchName());

        // Hidden because this screen only lists the goods; the 10dp left margin set next keeps the
        // icon off the edge once the checkbox is gone.
        holder.checkBox.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
        params.setMargins(DensityUtils.dip2px(this,10),0,0,0);
        holder.iconView.setLayoutParams(params);

        ImageUtils.disPlayBitmap(merchs.getMerchImage(), 140,holder.iconView);


        return linearLayout;
    }

    private View createProductView(Products product, Merchs merchs) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_return_product,null,false);
        ProductViewHolder productViewHolder = new ProductViewHolder();
        productViewHolder.checkBox = (CheckBox) linearLayout.findViewById(R.id.product_check);
        productViewHolder.standardView = (TextView) linearLayout.findViewById(R.id.product_standard);
        productViewHolder.priceView = (TextView) linearLayout.findViewById(R.id.product_price);
        productViewHolder.priceUnitView = (TextView) linearLayout.findViewById(R.id.price_unit);
        productViewHolder.totalAmountView = (TextView) linearLayout.findViewById(R.id.total_amount);
        productViewHolder.productTotalView = (TextView) linearLayout.findViewById(R.id.product_total);
        productViewHolder.standardLayout = (LinearLayout) linearLayout.findViewById(R.id.standard_layout);

        // The unit falls back to "件" when it is null, empty, or the literal text "null"; a unit of
        // "斤" is shown as it is.
        String unitPriece = merchs.getUnitType();
        if((unitPriece == null) || "".equals(unitPriece) || unitPriece.equals("null"))
            unitPriece = "件";

        // The spec text joins both attributes with "/", so "红色" and "XL" show as "红色/XL"; with
        // only one attribute that one is shown, and with neither the view is left untouched.
        if((product.getMainAttr() != null) && !product.getMainAttr().isEmpty()){
            if((product.getSecondAttr() != null) && !product.getSecondAttr().isEmpty()){
                productViewHolder.standardView.setText(product.getMainAttr()+"/"+product.getSecondAttr());
            }else{
                productViewHolder.standardView.setText(product.getMainAttr());
            }
        }else if(((product.getSecondAttr() != null) && !product.getSecondAttr().isEmpty())){
            productViewHolder.standardView.setText(product.getSecondAttr());
        }

        productViewHolder.priceUnitView.setText(unitPriece);
        productViewHolder.priceView.setText(StringUtils2.addComma(product.getPrice()));
        productViewHolder.productTotalView.setText(""+product.getBuyNum());
        // The line total is computed here as price times quantity, so a price of 12.5 with 3
        // bought gives 37.5 before addComma formats it.
        productViewHolder.totalAmountView.setText(""+ StringUtils2.addComma(product.getPrice()*product.getBuyNum()));

        productViewHolder.checkBox.setVisibility(View.GONE);  //不需要选中
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productViewHolder.standardLayout.getLayoutParams();
        // Indents the spec block 10dp from the left and 13dp from the top, to make up for the
        // hidden checkbox.
        params.setMargins(DensityUtils.dip2px(this,10), DensityUtils.dip2px(this,13),0,0);
        productViewHolder.standardLayout.setLayoutParams(params);

        return linearLayout;
    }


    @Override
    public void onClick(View v) {
        // The back button is the only view this activity registers as a click target.
        switch (v.getId()){
            case R.id.btnTopLeft:
                finish();
                break;
        }
    }

    /**
     * Groups the child views of one merch row, and is stored as that row's tag.
     */
    private class MerchViewHolder {
        CheckBox checkBox;
        ImageView iconView;    //商品图标
        TextView introduceView; //商品简介
        LinearLayout productLayout;  //产品布局
    }

    /**
     * Groups the child views of one product row; it lives only while createProductView runs.
     */
    private class ProductViewHolder{
        CheckBox checkBox;
        TextView standardView;
        TextView priceView;
        TextView priceUnitView; //价格单位，比如斤，盒等
        TextView totalAmountView;   //总金额
        TextView productTotalView;  //商品总个数
        LinearLayout standardLayout; //规格布局
    }

}
