/*
 * Shows the goods of one order that can be returned, grouped by merchant, lets the user tick them,
 * and passes the chosen order item ids to the next screen. onCreate reads the order id from the
 * URL parameters and requests the goods; handleMessage builds one row per merchant, each holding
 * its product rows, and then calls updateTotals. The Merchs and Products objects in merchList are
 * the shared state: they hold the check flags and, through setLinearLayout, their row views, whose
 * tags carry view holders. Every check listener changes the flags first and then calls
 * updateTotals, which copies the flags back into the checkboxes and refreshes the counts and
 * amount.
 */
package com.valnonia.ui.mime.returngoods;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChooseRefundGoodsActivity extends AbstractFragmentActivity implements
        View.OnClickListener,CompoundButton.OnCheckedChangeListener{
    private TextView topTitleView;
    private LinearLayout backButton;
    private LinearLayout merchLayout;
    private CheckBox allCheckBox;
    private TextView totalAmountView;
    private TextView totalKindView;
    private TextView totalSizeView;
    private TextView nextStepButton;

    /**
     * Stays empty unless loadRefundGoods finds an "orderid" URL parameter.
     */
    private String orderId="";
    private RefundGoodsBean refundBean;
    /**
     * Set only by a successful response in handleMessage and null before that, which is why the
     * select-all box starts disabled.
     */
    private List<Merchs> merchList;
    /**
     * These totals are rebuilt from scratch by updateTotals; submitRefund reads totalSize to
     * decide whether anything is selected.
     */
    private int totalSize=0;
    private double totalAmount=0;
    private int totalKind=0;

    /**
     * 1、加载可退货的商品列表
     * 2、选择商品
     * 3、提供下一步按钮
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_return_goods);
        // initViews must run before setupViews, which uses the views it finds, and the request is
        // sent only after the listeners are attached.
        initViews();
        setupViews();
        loadRefundGoods();
    }

    private void initViews() {
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);

        merchLayout=(LinearLayout)findViewById(R.id.merch_layout);
        allCheckBox=(CheckBox)findViewById(R.id.all_check);
        totalAmountView=(TextView)findViewById(R.id.total_amount);
        totalKindView=(TextView)findViewById(R.id.total_kind);
        totalSizeView=(TextView)findViewById(R.id.total_size);
        nextStepButton=(TextView)findViewById(R.id.next_step);
    }

    private void setupViews() {
        topTitleView.setText("申请退货");
        nextStepButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        allCheckBox.setOnCheckedChangeListener(this);
        // Kept disabled until handleMessage has built merchList, so the select-all listener never
        // iterates a null list.
        allCheckBox.setEnabled(false);
    }

    private void loadRefundGoods(){
        HashMap<String,String> objs=getUrlParam();
        if(objs.containsKey("orderid")){
            orderId=objs.get("orderid");
        }
        // With no order id nothing is requested and the list stays empty.
        if(!orderId.isEmpty()){
            // The result comes back through handleMessage under the GET_REFUNDGOODSBY_ORDER code.
            ApiClient.getInstance(this).getRefundGoodsbyOrder(orderId,handler,GET_REFUNDGOODSBY_ORDER);
        }
    }

    /**
     * Needs every Merchs and Products in merchList to have its row view set, because it reads the
     * view holders from their tags; handleMessage creates all rows before the first call.
     */
    private void updateTotals(){
        totalSize=0;
        totalKind=0;
        totalAmount=0;
        // Only unticked products with isFinish 0 clear the all and merchant flags, so rows with
        // another isFinish value never block select-all.
        boolean allCkecked=true;

        Iterator<Merchs> merchss=merchList.iterator();

        while(merchss.hasNext()) {
            boolean merchCheck=true;
            Merchs cMerch=merchss.next();

            Iterator<Products> productss = cMerch.getProducts().iterator();

            while(productss.hasNext()) {
                Products cProduct = productss.next();
                if(cProduct.isCheked()){
                    totalKind+=1;
                    totalSize+=cProduct.getBuyNum();
                    // Example: ticked products of 2 at 10.5 and 1 at 3 give totalKind 2, totalSize
                    // 3 and totalAmount 24.
                    totalAmount+=cProduct.getBuyNum()*cProduct.getPrice();
                }else{
                    if(cProduct.getIsFinish()==0){
                        allCkecked=false;
                        merchCheck=false;
                    }
                }
                ((ProductViewHolder)cProduct.getLinearLayout().getTag()).productCheck.setChecked(cProduct.isCheked());
            }
            // The merchant flag is recomputed here and replaces whatever a product listener set.
            cMerch.setIscheked(merchCheck);
            ((MerchViewHolder)cMerch.getLinearLayout().getTag()).merchCheck.setChecked(cMerch.ischeked());
        }
        allCheckBox.setChecked(allCkecked);

        totalAmountView.setText(StringUtils2.addComma(totalAmount));
        totalSizeView.setText(totalSize+"");
        totalKindView.setText(totalKind+"");
    }

    private View createMerchView(final Merchs merch){
        LinearLayout merchView=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_return_merch,null,false);
        final MerchViewHolder merchHolder=new MerchViewHolder();

        merchHolder.merchCheck=(CheckBox) merchView.findViewById(R.id.merch_check);
        merchHolder.merchIcon=(ImageView) merchView.findViewById(R.id.merch_icon);
        merchHolder.introText=(TextView) merchView.findViewById(R.id.merch_introduce);
        merchHolder.productContainer=(LinearLayout) merchView.findViewById(R.id.product_linearlayout);
        merchView.setTag(merchHolder);
        // Linking the row back to the model lets updateTotals reach this holder later.
        merch.setLinearLayout(merchView);
        ImageUtils.disPlayBitmap(merch.getMerchImage(),140,merchHolder.merchIcon);
        Iterator<Products> product=merch.getProducts().iterator();
        while(product.hasNext()){
            merchHolder.productContainer.addView(createProductView(product.next(), merch));
        }

        merchHolder.introText.setText(merch.getMerchName());
        merchHolder.merchCheck.setChecked(merch.ischeked());
        merchHolder.merchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only for a user touch, so the setChecked calls made by
                // updateTotals are not treated as user edits.
                if (compoundButton.isPressed()) {
                    // Ticking a merchant sets only its products that can still be returned, like
                    // select-all.
                    merch.setIscheked(b);
                    Iterator<Products> products=merch.getProducts().iterator();
                    while(products.hasNext()){
                        Products cProduct=products.next();
                        if(cProduct.getIsFinish()==0){
                            cProduct.setCheked(b);
                        }
                    }
                    updateTotals();
                }
            }
        });
        return merchView;
    }

    /**
     * Builds one product row and wires its checkbox to the model; the checkbox and row are enabled
     * only when isFinish is 0.
     */
    private View createProductView(final Products product, final Merchs merch){
        LinearLayout productView=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_return_product,null,false);
        ProductViewHolder productHolder=new ProductViewHolder();

        productHolder.productCheck=(CheckBox)productView.findViewById(R.id.product_check);
        productHolder.standardText=(TextView)productView.findViewById(R.id.product_standard);
        productHolder.priceText=(TextView)productView.findViewById(R.id.product_price);
        productHolder.unitText=(TextView)productView.findViewById(R.id.price_unit);
        productHolder.totalText=(TextView)productView.findViewById(R.id.total_amount);
        productHolder.quantityText=(TextView)productView.findViewById(R.id.product_total);
        // Both attributes set and non-empty are joined with a slash, e.g. "Red" and "XL" give
        // "Red/XL"; otherwise whichever one is set is shown, and with neither the text stays as
        // inflated.
        if(product.getMainAttr()!=null&&!product.getMainAttr().isEmpty()){
            if(product.getSecondAttr()!=null&&!product.getSecondAttr().isEmpty()){
                productHolder.standardText.setText(product.getMainAttr()+ "/" +product.getSecondAttr());
            }else{
                productHolder.standardText.setText(product.getMainAttr());
            }
        }else if(product.getSecondAttr()!=null&&!product.getSecondAttr().isEmpty()) {
            productHolder.standardText.setText(product.getSecondAttr());
        }
        String unit=merch.getUnitType();
        // A null or empty unit type falls back to a fixed default label.
        if (unit==null||"".equals(unit)) {
            unit="件";
        }
        productHolder.unitText.setText(unit);
        productHolder.priceText.setText(StringUtils2.addComma(product.getPrice()));
        productHolder.quantityText.setText(product.getBuyNum()+"");
        // The line total is price times quantity, formatted with addComma.
        productHolder.totalText.setText(StringUtils2.addComma(product.getPrice()*product.getBuyNum())+"");
        productHolder.productCheck.setChecked(product.isCheked());
        productHolder.productCheck.setEnabled(product.getIsFinish()==0);
        productHolder.productCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isPressed()) {
                    product.setCheked(b);
                    // Marks the merchant ticked only when none of its products is unticked, and an
                    // empty product list leaves the flag unchanged; updateTotals then recomputes
                    // it, ignoring products whose isFinish is not 0.
                    Iterator<Products> products=merch.getProducts().iterator();
                    while(products.hasNext()){
                        if(!products.next().isCheked()){
                            merch.setIscheked(false);
                            break;
                        }
                        merch.setIscheked(true);
                    }
                    updateTotals();
                }
            }
        });

        // isFinish 1 gets the half-transparent grey background and any other value gets white,
        // while only 0 keeps the row enabled.
        productView.setEnabled(product.getIsFinish()==0?true:false);
        if(product.getIsFinish()==1){
            productView.setBackgroundResource(R.color.alpha_50_gray);
        }else{
            productView.setBackgroundResource(R.color.white);
        }
        productView.setTag(productHolder);
        product.setLinearLayout(productView);
        return productView;
    }

    /**
     * Holders are stored as view tags so updateTotals can reach each row's checkbox without
     * searching the layout.
     */
    private class ProductViewHolder{
        CheckBox productCheck;
        TextView standardText;
        TextView unitText;
        TextView priceText;
        TextView quantityText;
        TextView totalText;
    }

    private class MerchViewHolder{
        CheckBox merchCheck;
        ImageView merchIcon;
        TextView introText;
        LinearLayout productContainer;
    }

    private void submitRefund(){
        // totalSize is the quantity of ticked goods as last computed by updateTotals.
        if(totalSize==0){
            ToastUtils.toastShow(this,"请选择退货商品");
        }else{
            String datas="";
            Iterator<Merchs> merchss=merchList.iterator();
            while(merchss.hasNext()){
                Merchs cMerch=merchss.next();
                Iterator<Products> products=cMerch.getProducts().iterator();
                while(products.hasNext()){
                    Products cProduct=products.next();
                    // Builds a comma-separated list of ticked order item ids with no leading
                    // comma, e.g. items 11 and 12 give "11,12".
                    datas=cProduct.isCheked()?(datas.isEmpty()?datas+cProduct.getOrderItemId():datas+","+cProduct.getOrderItemId()):datas;
                }
            }
            if(datas.isEmpty()){
                ToastUtils.toastShow(this,"请勾选需要退货的商品!");
            }else {
                // Starts the next screen with the id list under the key "datas".
                startClass(R.string.ApplyRefundGoodsActivity, getHashObj(new Object[]{"datas", datas}));
            }
        }
    }

    private static final int GET_REFUNDGOODSBY_ORDER=200003;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Casts msg.obj before the switch, so every message routed to this handler is expected to
        // carry an ApiResponse.
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case GET_REFUNDGOODSBY_ORDER:
                // Only status 1 is handled as success; any other status leaves the screen
                // unchanged.
                if (response.getStatus() == 1) {
                    refundBean = (RefundGoodsBean)response.getData();
                    if(refundBean!=null){
                        merchList=refundBean.getMerchs();
                        // Clearing first keeps a repeated response from duplicating rows.
                        merchLayout.removeAllViews();
                        if(merchList!=null ){
                            Iterator<Merchs> merchss=merchList.iterator();
                            while(merchss.hasNext()) {
                                merchLayout.addView(createMerchView(merchss.next()));
                            }
                            updateTotals();
                            // Enabled only here, once merchList and all rows exist.
                            allCheckBox.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.all_check:
                    // Select-all sets every merchant flag, and the flag of every product whose
                    // isFinish is 0, to the new state, then updateTotals redraws the boxes and
                    // totals.
                    Iterator<Merchs> merchs=merchList.iterator();
                    while(merchs.hasNext()){
                        Merchs cMerch=merchs.next();
                        cMerch.setIscheked(b);

                        Iterator<Products> productss=cMerch.getProducts().iterator();
                        while(productss.hasNext()){
                            Products cProduct=productss.next();
                            if(cProduct.getIsFinish()==0){
                                cProduct.setCheked(b);
                            }
                        }
                    }
                    updateTotals();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            // The next-step button only submits; the selection check and id list are built in
            // submitRefund.
            case R.id.next_step:
                submitRefund();
                break;
            case R.id.btnTopLeft:
                finish();
                break;
        }
    }

    /**
     * Closes this screen when a non-null EventBusObject of type 4001 arrives; other types are
     * ignored.
     */
    public void onEventMainThread(EventBusObject busObject) {
        if(busObject!=null&&busObject.getType()==4001){
            finish();
        }
    }
}
