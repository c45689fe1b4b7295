/*
 * Builds one list row per Stalls entry for the bill list. Each row nests a view per Merchs and,
 * under it, a view per Products line. Each line shows its unit price and its buyNum × price total.
 * Each Stalls row is built in three steps: getView calls createAccount for the row shell, then
 * getProductInfo for each merch, then getProductAttr for each product. The views are passed
 * between these steps through their tags. The first row carries a control that hands the whole
 * list back to the owning BillNewVersionFragment through removeBill.
 */
package com.valnonia.newv.bill.adaputer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.newv.bill.BillNewVersionFragment;
import com.valnonia.newv.bill.bean.Merchs;
import com.valnonia.newv.bill.bean.Products;
import com.valnonia.core.bean.bill.RangePrices;
import com.valnonia.newv.bill.bean.Stalls;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;

public class MBillAdaputer extends BaseAdapter {
    private ArrayList<Stalls> billBeans;
    private Context context;
    private DisplayImageOptions options;
    private BillNewVersionFragment fragment;
    /**
     * Shared by all instances. A merch whose supportMixed equals this value (0) has its mixed
     * badge hidden, and any other value shows it.
     */
    private static int IsMixed = 0;

    public MBillAdaputer(Context context, ArrayList<Stalls> billBeans, BillNewVersionFragment fragment) {
        this.billBeans = billBeans;
        this.context = context;
        this.fragment = fragment;
    }
    public ArrayList<Stalls> getList(){
        return billBeans;
    }
    /**
     * Replaces the backing list by reference and asks the list to redraw, so every row is rebuilt
     * through getView.
     */
    public void setList(ArrayList<Stalls> list){
        this.billBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return billBeans ==null? 0 :billBeans.size();
    }

    @Override
    public Stalls getItem(int position) {
        return billBeans==null ? null : billBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Stalls stalls = getItem(position);
        if (stalls!=null){
            convertView = createAccount(stalls, position);
            ShopViewHolder shopViewHolder = (ShopViewHolder) convertView.getTag();
            ArrayList<Merchs> merchs =stalls.getMerchs();
            if (stalls.getMerchs()!=null) {
                for (int i = 0; i < merchs.size(); i++) {
                    Merchs merch = merchs.get(i);
                    // getProductInfo stores its ProductHolder as the tag of layoutproductbilllist,
                    // which is why the tag is read only after this call. Each merch overwrites the
                    // tag set by the one before.
                    LinearLayout layoutProductinfo = getProductInfo(shopViewHolder.layoutproductbilllist, merch);
                    shopViewHolder.layoutproductbilllist.addView(layoutProductinfo);
                    ProductHolder productHolder = (ProductHolder) shopViewHolder.layoutproductbilllist.getTag();
                    ArrayList<Products> products = merch.getProducts();
                    if (products != null) {
                        for (int j = 0;j < products.size();j++) {
                            Products product = products.get(j);
                            // Attribute rows go into the mproAttr container of the holder just
                            // tagged, so the products of a merch land under that merch's own view.
                            LinearLayout layoutproductAttr = getProductAttr(productHolder.merchs,product);
                            productHolder.mproAttr.addView(layoutproductAttr);
                        }
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Inflates the stall shell and tags it with a ShopViewHolder that getView reads back. Only
     * layoutproductbilllist and mcleproduct are looked up here, so the other holder fields stay
     * null.
     */
    private LinearLayout createAccount(Stalls stalls, final int position){
        LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nvbill_badstall, null, false);
        ShopViewHolder holder = new ShopViewHolder();
        holder.stalls = stalls;
        holder.layoutproductbilllist = (LinearLayout) convertView.findViewById(R.id.mbadstall);
        holder.mcleproduct = (RelativeLayout) convertView.findViewById(R.id.mcleproduct);
        convertView.setTag(holder);

        // The control is shown only on the first row (position 0), so the list has a single
        // instance of it at the top.
        if (position == 0){
            holder.mcleproduct.setVisibility(View.VISIBLE);
        }else {
            holder.mcleproduct.setVisibility(View.GONE);
        }
        holder.mcleproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's entire current list, not just this row's Stalls, to the
                // fragment.
                fragment.removeBill(billBeans);
            }
        });

        return convertView;
    }

    /**
     * Inflates one merch view and fills its image, name and minimum-batch text. For example,
     * minLimitNum 5 with unitType null gives "5件起批". The ProductHolder is attached to
     * layoutParent, not to the returned view.
     */
    private LinearLayout getProductInfo(LinearLayout layoutParent,final Merchs merchs){
        final LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nvbadproduct_billlist, null, false);
        ProductHolder productHolder = new ProductHolder();
        productHolder.proIv = (ImageView) convertView.findViewById(R.id.mbill_proIv);
        productHolder.proName = (TextView) convertView.findViewById(R.id.mbill_proName);
        productHolder.proNumber = (TextView) convertView.findViewById(R.id.mbill_proNumber);
        productHolder.proisMixed = (ImageView) convertView.findViewById(R.id.mbill_proisMixed);
        productHolder.mprtodec = (LinearLayout) convertView.findViewById(R.id.mprtodec);
        productHolder.mproAttr = (LinearLayout) convertView.findViewById(R.id.mproAttr);
        productHolder.merchs = merchs;

        layoutParent.setTag(productHolder);
        ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(merchs.getMerchImage(), 140),productHolder.proIv, options);
        productHolder.proName.setText(merchs.getMerchName());
        String unitType = merchs.getUnitType();
        // Only null falls back to the default unit here, so an empty unitType prints no unit,
        // unlike getProductAttr, which also treats empty as missing.
        if (unitType == null){
            unitType = "件";
        }
        productHolder.proNumber.setText(merchs.getMinLimitNum() + unitType  + "起批");
        if (IsMixed == merchs.getSupportMixed()){
            productHolder.proisMixed.setVisibility(View.GONE);
        }else {
            productHolder.proisMixed.setVisibility(View.VISIBLE);
        }
        productHolder.mprtodec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merchs.getMerchId();
            }
        });
        return convertView;
    }

    private class ProductHolder{
        ImageView proIv;
        TextView proName,proNumber;
        ImageView proisMixed;
        LinearLayout mprtodec;
        LinearLayout mproAttr;
        Merchs merchs;
    }

    private class ShopViewHolder{
        ImageView stalllog;
        CheckBox chekProduct;
        TextView prstallname;
        LinearLayout lookCoupon;
        LinearLayout layoutproductbilllist;
        RelativeLayout mcleproduct;
        TextView numberAUnit,money;
        Stalls stalls;
    }

    /**
     * Inflates one product line and picks its unit price by the merch's pricingType. Type 0 uses
     * the product's own price. Any other type picks from the merch's rangePrices by comparing
     * buyNum with each tier's quantity in order. The line total is buyNum × price.
     */
    private LinearLayout getProductAttr(Merchs mmerchs, final Products products){
        final Merchs merchs = mmerchs;
        LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nv_badprodect_billliet_attr, null, false);;
        ProductAttrHolder productAttrHolder = new ProductAttrHolder();
        productAttrHolder.mainAttr = (TextView) convertView.findViewById(R.id.mainAttr);
        productAttrHolder.secendAttr = (TextView) convertView.findViewById(R.id.secendAttr);
        productAttrHolder.attePrice = (TextView) convertView.findViewById(R.id.attePrice);
        productAttrHolder.attrUint = (TextView) convertView.findViewById(R.id.attrUint);
        productAttrHolder.proattrtotleMoney = (TextView) convertView.findViewById(R.id.proattrtotleMoney);
        productAttrHolder.attrNumber = (TextView) convertView.findViewById(R.id.badattrNumber);
        productAttrHolder.merchs = merchs;
        productAttrHolder.products = products;
        convertView.setTag(productAttrHolder);
        productAttrHolder.mainAttr.setText(products.getMainAttr());
        // With no second attribute the field is left as inflated, so no "/" separator appears.
        if (products.getSecondAttr()!=null){
            productAttrHolder.secendAttr.setText("/" + products.getSecondAttr());
        }
        String uinit = merchs.getUnitType();
        if (TextUtils.isEmpty(uinit)){
            uinit = "件";
        }
        productAttrHolder.attrUint.setText("/" + uinit
        );
        double price = 0;
        // This branch prints the product price without the "¥" prefix that the tiered branches
        // add.
        if (merchs.getPricingType() == 0){
            price = products.getPrice();
            productAttrHolder.attePrice.setText(CommonUtils.addComma(products.getPrice()));
        }else if (merchs.getRangePrices().size() == 1){
            RangePrices rp = merchs.getRangePrices().get(0);
            price = rp.getPrice();
            productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp.getPrice()));
        }else if (merchs.getRangePrices().size() == 2){
            RangePrices rp0 = merchs.getRangePrices().get(0);
            RangePrices rp1 = merchs.getRangePrices().get(1);
            // The first tier whose quantity is at least buyNum wins, and a buyNum above every tier
            // keeps the last tier's price. For example, with quantities 10 and 50, buyNum 30 takes
            // rp1's price, and so does buyNum 80.
            if (productAttrHolder.products.getBuyNum() <=rp0.getQuantity() ){
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp0.getPrice()));
                price = rp0.getPrice();
            }else if (productAttrHolder.products.getBuyNum() <= rp1.getQuantity()){
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp1.getPrice()));
                price = rp1.getPrice();
            }else {
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp1.getPrice()));
                price = rp1.getPrice();
            }
        }else if (merchs.getRangePrices().size() == 3){
            RangePrices rp0 = merchs.getRangePrices().get(0);
            RangePrices rp1 = merchs.getRangePrices().get(1);
            RangePrices rp2 = merchs.getRangePrices().get(2);
            if (productAttrHolder.products.getBuyNum() <=rp0.getQuantity() ){
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp0.getPrice()));
                price = rp0.getPrice();
            }else if (productAttrHolder.products.getBuyNum() <= rp1.getQuantity()){
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp1.getPrice()));
                price = rp1.getPrice();
            } else if (productAttrHolder.products.getBuyNum() <= rp2.getQuantity()){
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp2.getPrice()));
                price = rp2.getPrice();
            }else {
                productAttrHolder.attePrice.setText("¥" + CommonUtils.addComma(rp2.getPrice()));
                price = rp2.getPrice();
            }
        }

        // For example, buyNum 30 at a price of 2.5 shows 75 after addComma formatting.
        productAttrHolder.proattrtotleMoney.setText(CommonUtils.addComma(products.getBuyNum()*price));
        productAttrHolder.attrNumber.setText("× " + products.getBuyNum());

        return convertView;
    }

    private class ProductAttrHolder {
        TextView mainAttr;
        TextView secendAttr;
        TextView attePrice,attrUint;
        TextView attrNumber;
        TextView proattrtotleMoney;
        CheckBox cheksAttrName;
        Merchs merchs;
        Products products;
    }
}
