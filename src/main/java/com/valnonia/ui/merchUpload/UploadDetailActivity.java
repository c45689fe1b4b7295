/*
 * Edits one product listing and then either stores it as a local draft for the current user or
 * hands it to MerchUploadChecker for submission. The listing covers pictures, category, unit,
 * quote mode, spec attributes, minimum batch, description and delivery type. onCreate binds the
 * views, then initByMode either reads the stored draft list (index 0) or requests product data and
 * quote-type data from the server; those replies arrive in handleMessage, keyed by request code.
 * Choices made on other screens come back through EventBus into onEventMainThread. Every path
 * writes into the shared merchInfo object, and collectMerchInfo copies the input fields into it
 * just before a save or a commit.
 */
package com.valnonia.ui.merchUpload;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.component.widgets.helper.ItemTouchHelperCallback;
import com.valnonia.component.widgets.helper.OnStartDragListener;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.upload.AttrDetialInfo;
import com.valnonia.core.bean.upload.CheckPicS;
import com.valnonia.core.bean.upload.EditAttrS;
import com.valnonia.core.bean.upload.EditProductData;
import com.valnonia.core.bean.upload.ListPricesToNet;
import com.valnonia.core.bean.upload.MPriceBean;
import com.valnonia.core.bean.upload.MSaveLocal;
import com.valnonia.core.bean.upload.MSendType;
import com.valnonia.core.bean.upload.ManageEvent;
import com.valnonia.core.bean.upload.MerchDesc;
import com.valnonia.core.bean.upload.MerchKind;
import com.valnonia.core.bean.upload.NetPicList;
import com.valnonia.core.bean.upload.ProductUnit;
import com.valnonia.core.bean.upload.ProductUnitData;
import com.valnonia.core.bean.upload.QuoteTypeInfoData;
import com.valnonia.core.bean.upload.SaveProducts;
import com.valnonia.core.bean.upload.SerialInfo;
import com.valnonia.core.bean.upload.SerialInfoToNet;
import com.valnonia.core.bean.upload.StepPrice;
import com.valnonia.core.bean.upload.UploadMerchInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.adapter.PicGridAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnStartDragListener so the picture grid adapter can ask this activity to start a drag
 * through the ItemTouchHelper built in initPicsRecycler.
 */
public class UploadDetailActivity extends AbstractFragmentActivity implements View.OnClickListener,OnStartDragListener {

    private RelativeLayout uploadPicLayout;
    private CircleImageView bgImage;
    private ImageView uploadButton;
    private LinearLayout kindLayout;
    private LinearLayout unitLayout; //商品单位
    private RelativeLayout minLayout;
    private LinearLayout quoteLayout; //报价方式
    private RelativeLayout stepPriceLayout;
    private RelativeLayout attrsLayout;
    private LinearLayout attrsDetailLayout;
    private RelativeLayout priceLayout;
    private RelativeLayout countLayout;
    private LinearLayout describeLayout;
    private LinearLayout transportLayout;
    private TextView saveLocalText;
    private TextView commitText;
    private TextView quoteModeText; //报价方式
    private RecyclerView picsRecycler;
    private TextView unitText;
    private TextView unitHintText;
    private TextView limitCountText;
    private TextView sendStyleText;
    private TextView categoryText;
    private EditText priceEdit;
    private EditText stockEdit;
    private LinearLayout failedLayout;
    private TextView failReasonText;

    private EditText productNameEdit;

    private LinearLayout priceLayoutOne;
    private TextView priceOneText;
    private TextView numOneText;

    private LinearLayout priceLayoutTwo;
    private TextView priceTwoText;
    private TextView numTwoText;

    private LinearLayout priceLayoutThree;

    private TextView priceThreeText;
    private TextView numThreeText;

    private TextView mainAttrText;
    private TextView salePriceText;
    private TextView stockText;

    private TextView secondAttrText;

    private GridLayoutManager gridLayoutManager;
    private PicGridAdapter picAdapter;

    /**
     * -1 means no quote mode is chosen yet, 0 is quote by spec and 1 is quote by batch tiers;
     * commit refuses -1, and refreshQuoteModeViews changes no rows while it holds -1.
     */
    private int quoteType=-1;
    /**
     * The record that is saved locally or submitted. fillMerchInfo replaces it with the stored
     * draft object itself, so the draft keeps its pid.
     */
    private UploadMerchInfo merchInfo=new UploadMerchInfo();
    EditProductData productData;
    /**
     * Tiers shown by showStepPrices and converted by bindStepPrices; they are set to null when the
     * quote mode switches to quote by spec.
     */
    ArrayList<StepPrice> stepPrices=new ArrayList<StepPrice>();
    private String unusedPrice;
    private ArrayList<String> unusedPictures =new ArrayList<String>();
    private String unitId;
    private String selectedUnitName;
    /**
     * Cached after the first successful load, so later taps on the unit row open the chooser
     * without another request.
     */
    private List<ProductUnit> units=new ArrayList<ProductUnit>();
    private String categoryId;
    private String productId;
    private String minBatch;
    private String descInfo;
    private String descSource;

    private ArrayList<SerialInfo> kindAttrs=new ArrayList<SerialInfo>(); //规格属性
    /**
     * Set by applyKindAttrs. It decides whether collectMerchInfo stores totalStock or the stock
     * field, and whether refreshQuoteModeViews shows the spec detail rows or the single price and
     * stock rows.
     */
    private boolean hasKindAttrs=false;
    /**
     * Cleared only when the server reports productType 0, which hides the spec attribute row in
     * both quote modes.
     */
    private boolean attrsVisible=true;
    /**
     * Sum of the stock of every spec row, recomputed in applyKindAttrs whenever rows exist.
     */
    private long totalStock;

    /**
     * The same list instance is handed to PicGridAdapter, so most updates clear and refill it in
     * place; a reassignment would leave the adapter showing the old list.
     */
    private ArrayList<String> pictures=new ArrayList<String>();

    private ArrayList<MSendType> sendTypes;

    /**
     * Taken from the "index" URL parameter: 0 opens a stored draft, any other value loads the
     * product from the server.
     */
    private int uploadMode;

    /**
     * -1 until the quote-type reply arrives; 1 makes commit require spec attributes, and 0 fills
     * the single price and stock fields from the first spec row.
     */
    private int productType=-1;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Maps each attribute name to its distinct values joined by "/", rebuilt by applyKindAttrs and
     * read by refreshQuoteModeViews for the two summary lines.
     */
    HashMap<String,String> attrMap=new HashMap<String,String>();

    /**
     * Reused across calls to applyKindAttrs, and merchInfo.SerialInfoToNet points at this same
     * list, so clearing either one clears both.
     */
    ArrayList<SerialInfoToNet> serialNets=new ArrayList<SerialInfoToNet>();

    ArrayList<UploadMerchInfo> localMerchs=new ArrayList<UploadMerchInfo>();

    /**
     * Index into localMerchs of the draft being edited; deleteLocal removes that entry after a
     * successful commit.
     */
    private int localPosition;

    ArrayList<String> netPicUrls;

    /**
     * Grows with each product-data reply and is stored as merchInfo.netPics, the form in which
     * server pictures are described.
     */
    ArrayList<CheckPicS> checkPics=new ArrayList<CheckPicS>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_detail);

        // Delivery types must exist before initByMode, because fillMerchInfo and the product-data
        // reply look up the delivery id in this list.
        initSendTypes();

        initTitleBarWithTitle(getString(R.string.upload_merch_infos));

        if(getUrlParam().containsKey("picList"))  {
            String picList = getUrlParam().get("picList");
            MsgBean<ArrayList<String>> strs = JsonUtils.fromJson(picList, new TypeToken<MsgBean<ArrayList<String>>>() {
            });
            strs.toString();
        }

        uploadPicLayout =  findViewById(R.id.rl_upload_pic);
        bgImage =  findViewById(R.id.civ_bg);
        uploadButton = findViewById(R.id.iv_upload);
        kindLayout =  findViewById(R.id.ll_merch_kind);
        unitLayout = findViewById(R.id.ll_merch_unit);
        unitHintText = findViewById(R.id.tv_unit_hint);
        unitText = findViewById(R.id.tv_unit);
        quoteLayout = findViewById(R.id.ll_merch_quote);
        stepPriceLayout = findViewById(R.id.rl_step_price);
        attrsLayout =  findViewById(R.id.ll_merch_attrs);
        attrsDetailLayout = findViewById(R.id.ll_merch_attrs_detail);
        minLayout =  findViewById(R.id.ll_merch_min);
        priceLayout = findViewById(R.id.ll_merch_price);
        salePriceText = findViewById(R.id.shoujia);
        countLayout = findViewById(R.id.ll_merch_count);
        stockText = findViewById(R.id.kuchun);
        describeLayout =  findViewById(R.id.ll_merch_describe);
        transportLayout = findViewById(R.id.ll_merch_transport);
        saveLocalText =  findViewById(R.id.tv_save_local);
        commitText =  findViewById(R.id.tv_commit);
        quoteModeText =  findViewById(R.id.tv_quote_mode);
        picsRecycler =  findViewById(R.id.rv_pics);
        limitCountText =  findViewById(R.id.mlmitCount);
        sendStyleText =  findViewById(R.id.msend_style);
        categoryText =  findViewById(R.id.mcatgory);
        priceEdit =  findViewById(R.id.et_price_setting);
        stockEdit =  findViewById(R.id.et_num_setting);
        failedLayout = findViewById(R.id.ll_failed);
        failReasonText =  findViewById(R.id.tv_reason);

        productNameEdit =  findViewById(R.id.et_product_name);

        priceLayoutOne = findViewById(R.id.ll_one);
        priceOneText =  findViewById(R.id.price_one);
        numOneText =  findViewById(R.id.num_one);

        priceLayoutTwo = findViewById(R.id.ll_two);
        priceTwoText =  findViewById(R.id.price_two);
        numTwoText =  findViewById(R.id.num_two);

        priceLayoutThree = findViewById(R.id.ll_three);
        priceThreeText =  findViewById(R.id.price_three);
        numThreeText = (TextView) findViewById(R.id.num_three);

        mainAttrText =  findViewById(R.id.main_Attr);
        secondAttrText =findViewById(R.id.secend_Attr);

        // Pictures from the intent replace the initial list before initPicsRecycler, because the
        // adapter keeps the list reference it receives at creation.
        Intent intent = getIntent();
        if(intent.getStringArrayListExtra("picList")!=null)  {
            pictures = intent.getStringArrayListExtra("picList");
        }
        updatePicsVisibility();

        initPicsRecycler();

        // Runs after initPicsRecycler because fillMerchInfo calls picAdapter.notifyDataSetChanged,
        // and before bindClickListeners only by order; neither depends on the other.
        initByMode();

        // Must follow initPicsRecycler, since it also sets the listener on picAdapter.
        bindClickListeners();
    }

    @Override
    public void onLeftButtonClick() {
        // The title bar's left button goes through the same confirmation as leaving the edit
        // screen.
        showExitConfirm();
    }

    private void showExitConfirm() {
        // Finishes the activity only when the dialog reports success; a cancel keeps the user
        // editing.
        DialogUtils.showNormalDiaog(this, getString(R.string.msg_sure_exit_edit), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSuccess, String reason) {
                if(isSuccess){
                    finish();
                }
            }
        });
    }

    /**
     * Shows either the upload placeholder (no pictures) or the picture grid, never both.
     */
    private void updatePicsVisibility() {
        if(pictures!=null && pictures.size()>0){
            uploadPicLayout.setVisibility(View.GONE);
            picsRecycler.setVisibility(View.VISIBLE);
        }else{
            uploadPicLayout.setVisibility(View.VISIBLE);
            picsRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds the two fixed delivery options once. Their ids "0" and "1" are what
     * merchInfo.delivery stores and what draft and server data are matched against.
     */
    private void initSendTypes() {
        if(sendTypes==null){  //初始化运输方式
            sendTypes=new ArrayList<MSendType>();
            //  0运费待议 ；1包邮
            MSendType type=new MSendType();
            type.setSendId("0");
            type.setSendName("运费待议");
            sendTypes.add(type);
            MSendType type1=new MSendType();
            type1.setSendId("1");
            type1.setSendName("包邮");
            sendTypes.add(type1);
        }

    }


    /**
     * With an "index" parameter the screen edits an existing product; without one it starts a new
     * listing with the save-local button shown and the failure banner hidden.
     */
    private void initByMode() {
        if(getUrlParam().containsKey("index")){
            // Integer.parseInt throws NumberFormatException if the parameter is not a number.
            uploadMode = Integer.parseInt(getUrlParam().get("index"));
            uploadButton.setImageResource(R.drawable.dianji);

            // Loading the stored drafts first lets the switch below index localMerchs with the
            // "position" parameter.
            if(uploadMode==0){//从保存进去
                getDataFromLocal();
            }else {//其他3种
                // This local productId shadows the field; the field itself is only set later from
                // the product-data reply.
                String productId = getUrlParam().get("pid");
                String token = AppPreferences.getToken(this);
                // The product-data request is sent only when a token exists, while the quote-type
                // request below is sent either way.
                if(!TextUtils.isEmpty(token)){
                    ApiClient.getInstance(this).editProduct(productId,token,handler,555009);
                }
                loadQuoteTypeInfo(productId);
            }
            switch (uploadMode){
                case 0:
                    saveLocalText.setVisibility(View.VISIBLE);
                    if(getUrlParam().containsKey("position")){//从本地进入编辑
                        String position = getUrlParam().get("position");
                        localPosition=Integer.parseInt(position);
                        // The position must be a valid index into the stored list; List.get throws
                        // IndexOutOfBoundsException otherwise.
                        UploadMerchInfo info = localMerchs.get(localPosition);
                        fillMerchInfo(info);
                    }
                    break;
                case 2:
                    saveLocalText.setVisibility(View.GONE);

                    break;
                case 3:

                    saveLocalText.setVisibility(View.GONE);

                    break;
                case 4:

                    saveLocalText.setVisibility(View.GONE);

                    break;

            }

        }
        else{//新品上架
            uploadButton.setImageResource(R.drawable.upload_merch);
            saveLocalText.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies a stored draft into the views. Because merchInfo becomes the draft object itself, its
     * pid survives, and saveLocalMerch uses that pid to overwrite the stored entry instead of
     * adding a new one.
     */
    private void fillMerchInfo(UploadMerchInfo info) {
        if(info!=null){

            this.merchInfo = info;

            categoryId = info.classId;
            unitId = info.merchUnitId;

            unitText.setText(info.merchUnit);

            // Finds the delivery option whose id equals the draft's delivery value and shows its
            // name; with no match the label stays unchanged.
            if(sendTypes!=null && sendTypes.size()>0){
                for (int i = 0; i < sendTypes.size(); i++) {
                    MSendType type = sendTypes.get(i);
                    if(type!=null){
                        if(type.getSendId().equals(info.delivery)){
                            String sendName = type.getSendName();
                            sendStyleText.setText(sendName);
                            String id = type.getSendId();
                            merchInfo.delivery = id;
                            sendStyleText.setText(type.getSendName());

                            break;
                        }
                    }

                }
            }

            if(!TextUtils.isEmpty(info.category.trim())) {
                categoryText.setText(info.category);
            }

            productNameEdit.setText(info.merchName);

            // Refills the existing list in place so the adapter created in initPicsRecycler sees
            // the draft's pictures.
            if(pictures != null){
                pictures.clear();
                pictures.addAll(info.pictures);
            }else{
                pictures = info.pictures;
            }
            updatePicsVisibility();
            picAdapter.notifyDataSetChanged();

            // quoteType is set before applyKindAttrs, because that method ends in
            // refreshQuoteModeViews, which switches on it.
            quoteType = info.quoteType;
            stepPrices = info.steps;
            bindStepPrices(stepPrices);

            kindAttrs = info.kindAttr;
            // Source 2 tells applyKindAttrs that attrValue holds the display value and attrValueId
            // the numeric id, which is the form the attribute screen and drafts use.
            applyKindAttrs(kindAttrs,2);


            priceEdit.setText(info.price);
            stockEdit.setText(info.stock);

            minBatch = info.limitNum;
            limitCountText.setText(info.limitNum);

            // Only the first description is read back, and it is marked "local" so the description
            // editor knows the text came from this screen.
            ArrayList<MerchDesc> descs = info.descs;
            if(descs!=null){
                MerchDesc desc = descs.get(0);
                if(desc!=null){
                    descInfo = desc.getDescInfo();
                    descSource = "local";
                }
            }
        }
    }

    /**
     * Sets up a four-column grid with 5 pixels on every side of each picture. The ItemTouchHelper
     * uses a callback bound to the adapter, and the adapter starts drags through onStartDrag.
     */
    private void initPicsRecycler() {
        gridLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        picsRecycler.setLayoutManager(gridLayoutManager);
        picsRecycler.setItemAnimator(new DefaultItemAnimator());

        picsRecycler.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 5;
                outRect.left = 5;
                outRect.right = 5;
                outRect.bottom = 5;
            }
        });

        // The adapter receives the pictures list itself and this activity as its drag listener.
        picAdapter = new PicGridAdapter(this,pictures,this);
        picsRecycler.setHasFixedSize(true);
        picsRecycler.setAdapter(picAdapter);

        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(picAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(picsRecycler);
    }

    private void loadProductUnits() {
        // The progress dialog is closed in handleMessage, which calls closeDialog for every reply.
        showDialog();
        ApiClient.getInstance(this).getProductUnitList(555002,handler );
    }

    private void bindClickListeners() {
        uploadButton.setOnClickListener(this);
        kindLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        quoteLayout.setOnClickListener(this);
        describeLayout.setOnClickListener(this);
        transportLayout.setOnClickListener(this);
        attrsLayout.setOnClickListener(this);
        saveLocalText.setOnClickListener(this);
        commitText.setOnClickListener(this);
        minLayout.setOnClickListener(this);

        // Tapping a picture reopens the album chooser with the current list; tapping its delete
        // icon removes that one picture.
        picAdapter.setListener(new PicGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(v.getId() ==R.id.iv_pic){   //修改
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("picList", pictures);
                    intent.putExtra("ishave", 1);
                    intent.setClass(UploadDetailActivity.this, PhotoAlbumChoiceActivity.class);
                    startActivity(intent);
                }else if(v.getId() ==R.id.iv_delete){
                    // The same position is used for the list removal and the adapter notification,
                    // so the grid removes exactly the item deleted from the list.
                    pictures.remove(position);
                    picAdapter.notifyItemRemoved(position);
                    // When the last picture is removed the upload placeholder comes back, matching
                    // updatePicsVisibility.
                    if(pictures.size()==0){
                        uploadPicLayout.setVisibility(View.VISIBLE);
                        picsRecycler.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * Every reply closes the progress dialog first, then is dispatched on its request code: 555002
     * units, 555013 quote info, 555009 product data, 555014 and 555015 save results.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();

        // The cast assumes each message for this handler carries an ApiResponse in msg.obj.
        ApiResponse apiResponse = (ApiResponse) msg.obj;

        switch (msg.what){
            case 555002:
                handleProductUnitList((ApiResponse)msg.obj);
                break;
            case 555013:
                // Quote-type reply: restores the quote mode, step tiers, product type, spec rows
                // and minimum batch of an existing product.
                QuoteTypeInfoData data = (QuoteTypeInfoData) apiResponse.getData();

                if(data!=null){
                    quoteType = data.getType();
                    merchInfo.quoteType = quoteType;

                    stepPrices = data.getStepPrice();
                    // Rebuilds merchInfo.stepPrices from the loaded tiers before any view refresh
                    // reads them.
                    bindStepPrices(stepPrices);


                    if(data.getProductType()!=null){
                        productType = data.getProductType();

                        // Product type 0 has no specs: the spec row is hidden and the single price
                        // and stock fields are filled from the first spec row the server returns.
                        if(productType==0){//单独商品无规格的时候
                            hasKindAttrs=false;
                            attrsVisible=false;
                            ArrayList<SerialInfo> infos = data.getSerialInfo();
                            SerialInfo info = infos.get(0);
                            if(info!=null){
                                double price = info.getPrice();
                                long stock = info.getStock();
                                priceEdit.setText(String.valueOf(price));
                                stockEdit.setText(stock+"");
                            }
                            refreshQuoteModeViews();
                        }else{//有属性规格
                            // applyKindAttrs must run before applyAttrInfoIds. It builds the
                            // upload ids while attrValue still holds the server's numeric value
                            // id; applyAttrInfoIds then moves that id into attrId and the display
                            // name into attrValue.
                            applyKindAttrs(data.getSerialInfo(),1);
                            applyAttrInfoIds(data.getSerialInfo());

                        }
                    }

                    if(data.getPrice()!=null){

                    }

                    if(data.getStock() != 0){

                    }

                    // The server's step becomes the minimum batch in three places: the field used
                    // by commit checks, the row text and the saved record.
                    minBatch = String.valueOf(data.getStep());
                    limitCountText.setText(data.getStep()+"");
                    merchInfo.limitNum = data.getStep()+"";
                }
                break;
            case 555009:
                // Product-data reply: restores ids, delivery type, review status, category, name,
                // description and pictures.
                productData = (EditProductData) apiResponse.getData();
                if(productData!=null){

                    categoryId = productData.getCategoryId();
                    unitId = productData.getUnitId();
                    // productId is set only here; once set it locks the category row in onClick
                    // and is passed to the description editor and the checker.
                    productId = productData.getPid();

                    unitText.setText(productData.getUnitName());

                    if(sendTypes!=null && sendTypes.size()>0){
                        for (int i = 0; i < sendTypes.size(); i++) {
                            MSendType type = sendTypes.get(i);
                            if(type!=null){
                                // The numeric shipping type is turned into a string so it can be
                                // compared with the fixed ids "0" and "1".
                                if(type.getSendId().equals(productData.getShippingType()+"")){
                                    String sendName = type.getSendName();
                                    sendStyleText.setText(sendName);
                                    String id = type.getSendId();
                                    merchInfo.delivery = id;
                                    sendStyleText.setText(type.getSendName());

                                    break;
                                }
                            }

                        }
                    }


                    // Status 3 shows the failure banner; the remark is appended to the reason only
                    // when both are non-null, otherwise only the reason is shown.
                    if(productData.getApplyStatus()==3){
                        failedLayout.setVisibility(View.VISIBLE);
                        if(productData.getApplyReason()!=null && productData.getRemark()!=null){
                            failReasonText.setText(productData.getApplyReason()+productData.getRemark());
                        }else{
                            failReasonText.setText(productData.getApplyReason());
                        }

                    }else {
                        failedLayout.setVisibility(View.GONE);
                    }

                    categoryText.setText(productData.getCategoryName());


                    productNameEdit.setText(productData.getProductName());

                    // Only merchInfo.descs is updated here; the descInfo field used when opening
                    // the description editor keeps its old value.
                    String des = productData.getDescInfo();
                    if(des!=null){
                        setDescInfo(des);
                    }


                    // Each server picture becomes a CheckPicS marked with isNetPic 2, keeping its
                    // id, URL and default flag, while the URLs alone replace the shown pictures.
                    if(productData.getPicList()!=null && productData.getPicList().size()>0){
                        netPicUrls=new ArrayList<String>();

                        for (int i = 0; i < productData.getPicList().size(); i++) {
                            NetPicList list = productData.getPicList().get(i);
                            CheckPicS checkPicS = new CheckPicS();
                            if(list!=null){
                                netPicUrls.add(list.getPicUrl());

                                checkPicS.setP_id(list.getPicId());
                                checkPicS.setIsNetPic(2);
                                checkPicS.setP_u(list.getPicUrl());
                                checkPicS.setIs_def(list.getIsDefault()+"");

                                checkPics.add(checkPicS);

                            }
                        }
                        merchInfo.netPics = checkPics;
                        if(pictures != null){
                            pictures.clear();
                            pictures.addAll(netPicUrls);
                        }else{
                            pictures = netPicUrls;
                        }
                        updatePicsVisibility();
                        picAdapter.notifyDataSetChanged();

                    }
                }
                break;
            // Both save request codes get the same result handling.
            case 555014:
                handleSaveResult(apiResponse);
                break;
            case 555015:
                handleSaveResult(apiResponse);
                break;

        }


    }

    /**
     * Rewrites server attributes into the local form: attrValue is parsed as the numeric id into
     * attrId, and the display name moves into attrValue. For example, attrValue "12" with name
     * "Red" becomes attrId 12 and attrValue "Red". A non-numeric attrValue makes Integer.parseInt
     * throw NumberFormatException.
     */
    private void applyAttrInfoIds(ArrayList<SerialInfo> serialInfos) {
        if(serialInfos!=null && serialInfos.size()>0){
            for (int i = 0; i < serialInfos.size(); i++) {
                SerialInfo info = serialInfos.get(i);
                ArrayList<AttrDetialInfo> attrDetialInfos = info.getAttrInfo();
                for (int j = 0; j < attrDetialInfos.size(); j++) {
                    AttrDetialInfo attrInfo = attrDetialInfos.get(j);
                    String attrValueName = attrInfo.getAttrValueName();
                    String attrValue = attrInfo.getAttrValue();
                    attrInfo.getAttr();
                    attrInfo.getAttrId();
                    attrInfo.setAttrId(Integer.parseInt(attrValue)) ;
                    attrInfo.setAttrValue(attrValueName);
                }
            }
        }
    }

    /**
     * Only status 1 is handled. A committed draft (mode 0) is removed from local storage and a
     * commit event with mode 0 is posted; other modes post a publish event with their mode. Both
     * then open the merchandise management screen.
     */
    private void handleSaveResult(ApiResponse apiResponse) {
        if(apiResponse!=null){
            SaveProducts saveProducts = (SaveProducts) apiResponse.getData();
            int status = apiResponse.getStatus();
            if(1==status){
                ToastUtils.toastShow(this,"提交成功");
                if(uploadMode==0){
                    deleteLocal();
                    EventBus.getDefault().post(new EventBusObject(new ManageEvent(0, ManageEvent.Button.commit), 5103));
                }else{
                    EventBus.getDefault().post(new EventBusObject(new ManageEvent(uploadMode, ManageEvent.Button.publish), 5103));

                }
                startClass(getString(R.string.MerchManageActivity),null);
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the product id is null or not a number.
     */
    private void loadQuoteTypeInfo(String productId) {
        ApiClient.getInstance(this).getQuoteTypeInfo(Integer.parseInt(productId),handler,555013);
    }


    /**
     * The cached units are replaced and the chooser opened only for status 1 with a non-empty unit
     * list; any other reply leaves the cache and screen unchanged.
     */
    private void handleProductUnitList(ApiResponse apiResponse) {
        if(apiResponse.getStatus() == 1){
            ProductUnitData unitList = (ProductUnitData) apiResponse.getData();
            if(unitList != null) {
                if(unitList.getUnitList()!=null && unitList.getUnitList().size()>0){
                    units.clear();
                    units.addAll(unitList.getUnitList());
                    showUnitChooser();
                }
            }
        }
    }

    /**
     * The chooser opens whenever at least one unit is loaded.
     */
    private void showUnitChooser() {
        // The names array is built parallel to units, so the chooser's which index picks the
        // matching ProductUnit.
        if(units!=null && units.size()>0){
            String[] array=new String[units.size()];
            for (int i = 0; i<units.size();i++) {
                String name = units.get(i).getUnitName();
                array[i]=name;
            }
            DialogHelper.showChooseDialog(this, "选择商品单位", array, new DialogListeners.ChooseListener() {
                @Override
                public void chooseOk(String item, int which) {
                    ProductUnit unit = units.get(which);
                    if(unit!=null){
                        // selectedUnitName is set only here, so tier quantities in showStepPrices
                        // carry a unit suffix only after the user has picked a unit in this
                        // dialog.
                        selectedUnitName = unit.getUnitName();
                        unitId = unit.getId();
                        unitText.setText(selectedUnitName);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Opens the album chooser with the current pictures and the "ishave" flag set to 1,
            // the same as tapping a picture in the grid.
            case R.id.iv_upload:{//修改图片
                Intent intent = new Intent();
                intent.putStringArrayListExtra("picList", pictures);
                intent.putExtra("ishave", 1);
                intent.setClass(UploadDetailActivity.this, PhotoAlbumChoiceActivity.class);
                startActivity(intent);
            }
                break;
            // The category can be changed only while productId is null, that is for a new listing
            // or a local draft. If a category is already shown, the user must confirm first,
            // because changing it clears the spec attributes.
            case R.id.ll_merch_kind:{  //商品类目
                if(productId==null){
                    if(!categoryText.getText().toString().equals("请选择")){ //重新选择
                        confirmChangeCategory();

                    }
                    else{
                        startClass(R.string.UploadKindActivity,null);

                    }
                }

            }
                break;
            case R.id.ll_merch_unit://商品单位
            {
                if(units!=null && units.size()>0){
                    showUnitChooser();

                }else{
                    loadProductUnits();

                }
            }
                break;
            // Opens the quote mode screen with the current mode, and for batch quoting the
            // existing tiers wrapped in an MPriceBean so they can be edited; with no mode chosen
            // it opens with no parameters.
            case R.id.ll_merch_quote:{//报价方式

                if(quoteType==0){//按规格报价
                    startClass(R.string.QuoteModeActivity,getHashObj(new Object[]{"type","0"}));

                }else if(quoteType==1){// 按起批量报价
                    if(stepPrices!=null && stepPrices.size()>0){
                        MPriceBean bean=new MPriceBean();
                        bean.setStepPrices(stepPrices);

                        startClass(R.string.QuoteModeActivity,getHashObj(new Object[]{"prices",bean,"type","1"}));
                    }else{
                        startClass(R.string.QuoteModeActivity,getHashObj(new Object[]{"type","1"}));

                    }
                }else{
                    startClass(R.string.QuoteModeActivity,null);
                }
            }
                break;

            // Spec attributes depend on the category, so the screen opens only after a category is
            // chosen. It receives the category id, the quote mode as text and the current spec
            // rows wrapped in EditAttrS.
            case R.id.ll_merch_attrs://属性规格
                if(categoryId!=null){
                    HashMap<String, String> param = new HashMap<>();
                    param.put("cate_id",categoryId); //商品的类目id

                    EditAttrS editAttrS = new EditAttrS();

                    editAttrS.setEditSerialInfos(kindAttrs);

                    startClass(R.string.UploadAttrActivityNew,getHashObj(new Object[]{"cate_id",categoryId,"quote_mode",quoteType+"","entity",editAttrS}));
                }else {
                    ToastUtils.toastShow(this,"您还没有选择商品类目哟");
                }
                break;
            case R.id.ll_merch_min:  //起批量
                showMinBatchDialog();
                break;
            // descSource is null until a description has been loaded from a draft or edited here.
            case R.id.ll_merch_describe://商品描述
                startClass(R.string.EditTestActivity,getHashObj(new Object[]{"decs_product_id",productId,"decs_product_info",descInfo,"my_stype_desc",descSource}));
                break;
            case R.id.ll_merch_transport:
                // The two fixed delivery types are listed by name, and the chosen one's id goes
                // into merchInfo.delivery.
                if(sendTypes!=null && sendTypes.size()>1){
                    String[] array=new String[sendTypes.size()];
                    for (int i = 0; i < sendTypes.size(); i++) {
                        array[i] = sendTypes.get(i).getSendName();
                    }
                    DialogHelper.showChooseDialog(this, "选择货运方式", array, new DialogListeners.ChooseListener() {
                        @Override
                        public void chooseOk(String item, int which) {
                            MSendType msendType = sendTypes.get(which);
                            if(msendType!=null){
                                sendStyleText.setText(msendType.getSendName());
                                String id = msendType.getSendId();
                                merchInfo.delivery = id;
                            }
                        }
                    });
                }

                break;
            case R.id.tv_save_local:  //保存在本地
            {
                syncPicturesToMerch();

                fillSingleStepPrice();

                collectMerchInfo();

                updatePriceRange();

                saveLocalMerch();

                EventBus.getDefault().post(new EventBusObject(new ManageEvent(0, ManageEvent.Button.delete),5103));
                startClass(getString(R.string.MerchManageActivity),null);
            }
                break;
            case R.id.tv_commit:{  //提交
                // Field values are copied in first, so every check below reads what is on screen
                // now.
                collectMerchInfo();
                // Checks run in a fixed order and stop at the first failure with a toast:
                // pictures, category, name, unit, quote mode, spec rows for product type 1, then
                // the quote-by-spec rules.
                if(pictures==null || (pictures!=null && pictures.size()<1)){
                    ToastUtils.toastShow(this,"请上传商品图片");
                    return;
                }
                //分类
                if(merchInfo.classId==null){
                    ToastUtils.toastShow(this,"请选择商品类目");
                    return;
                }
                //商品名称
                if(TextUtils.isEmpty(merchInfo.merchName.trim())){
                    ToastUtils.toastShow(this,"请输入商品名称");
                    return;
                }
                //商品单位
                if(merchInfo.merchUnitId==null){
                    ToastUtils.toastShow(this,"请选择商品单位");
                    return;
                }
                //报价方式
                int type = merchInfo.quoteType;
                if(type==-1){
                    ToastUtils.toastShow(this,"请选择报价方式");
                    return;
                }

                if(1==productType){
                    ArrayList<SerialInfo> serialInfos = merchInfo.kindAttr;
                    if(serialInfos==null || serialInfos!=null&& serialInfos.size()<1){
                        ToastUtils.toastShow(this,"请选择商品规格属性");
                        return;
                    }
                }


                if(type==0){  //按规格报价
                    //规格属性
                    ArrayList<SerialInfo> serialInfos = merchInfo.kindAttr;

                    // Under quote by spec every spec row must have a price; a price of exactly 0
                    // counts as missing.
                    if(serialInfos!=null && serialInfos.size()>0){
                        boolean allPriced=true;
                        for (SerialInfo info : serialInfos) {
                            double price = info.getPrice();
                            if(0==price){
                                allPriced =false;
                                break;
                            }
                        }
                        if(!allPriced){
                            ToastUtils.toastShow(this,"请输入完整的规格属性");
                            return;
                        }
                    }
                    //价格
                    ArrayList<SerialInfoToNet> serialInfoToNets = merchInfo.SerialInfoToNet;
                    // The single price is required only when there are no spec rows and the price
                    // row is visible, which refreshQuoteModeViews arranges for quote by spec
                    // without specs.
                    if(serialInfoToNets==null || serialInfoToNets!=null && serialInfoToNets.size()==0){
                        if(priceLayout.getVisibility()==View.VISIBLE){
                            String price = merchInfo.price;
                            if(TextUtils.isEmpty(price)){
                                ToastUtils.toastShow(this,"请输入商品价格");
                                return;
                            }else if(!TextUtils.isEmpty(price)){
                                if("0".equals(price)){
                                    ToastUtils.toastShow(this,"商品价格不能为0");
                                    return;
                                }
                            }

                        }
                    }

                    //起批量
                    if(minBatch==null){
                        ToastUtils.toastShow(this,"请输入最小起批量");
                        return;
                    }else {
                        try {
                            int i = Integer.valueOf(minBatch).intValue();
                            if(i==0){
                                ToastUtils.toastShow(this,"起批量必须大于0");
                                return;
                            }
                        } catch (Exception e) {

                        }
                    }
                        // Quote by spec still sends one tier, built from the minimum batch.
                        fillSingleStepPrice();

                }

                //校验并提交数据
                MerchUploadChecker.checkDatas(merchInfo,pictures,this,handler,1,productId,"");
            }

                break;

        }
    }

    /**
     * For quote by spec, replaces merchInfo.stepPrices with one tier that has only a step and no
     * price. For example, minBatch "10" gives a single entry with s_s 10. If Long.valueOf fails,
     * the catch skips the assignment and merchInfo.stepPrices keeps its previous value.
     */
    private void fillSingleStepPrice() {
        if(quoteType==0) {

            //批量数据
            ArrayList<ListPricesToNet> listPricesToNets = new ArrayList<>();
            ListPricesToNet listPricesToNet = new ListPricesToNet();
            try {
                if (minBatch != null) {
                    long minBatch = Long.valueOf(this.minBatch);
                    listPricesToNet.setS_s(minBatch);
                }

                listPricesToNets.add(listPricesToNet);
                merchInfo.stepPrices = listPricesToNets;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the stored draft list before changing it, so drafts written elsewhere since this
     * screen opened are kept. The storage key is the user name stored under "passport_user_name".
     */
    private void saveLocalMerch() {

        String localData = AppPreferences.getStringValue(this, AppPreferences.getStringValue(this,"passport_user_name"));


        if(localData!=null){
            MSaveLocal saveLocal = JsonUtils.fromJson(localData, MSaveLocal.class);
            if(saveLocal!=null){
                localMerchs = saveLocal.getUploadMerchInfos();
            }
        }

        // A draft opened from local storage keeps the pid it was saved with, so the stored entry
        // with the same pid is overwritten in place.
        if(merchInfo.pid !=-1){ //如果编辑的是原来的
            for (int i = 0; i < localMerchs.size(); i++) {
                if(localMerchs.get(i).pid==merchInfo.pid){
                    localMerchs.set(i,merchInfo);
                    break;
                }
            }
        }else{//编辑不是本地的
            if(localMerchs.size()>0){
                // A new draft gets the last entry's pid plus one. For example, stored pids 0, 1, 2
                // give the new draft pid 3.
                int lastPid = localMerchs.get(localMerchs.size() - 1).pid;
                merchInfo.pid=lastPid+1;
                localMerchs.add(merchInfo);
            }else if(localMerchs.size()==0){
                merchInfo.pid=0;
                localMerchs.add(merchInfo);
            }

        }

        // The whole list is written back as one JSON string under the same user-name key, along
        // with that user name.
        MSaveLocal toSaveLocal=new MSaveLocal();
        toSaveLocal.setUploadMerchInfos(localMerchs);
        toSaveLocal.setUserId(AppPreferences.getStringValue(this, "passport_user_name"));

        String json = JsonUtils.toJson(toSaveLocal);
        AppPreferences.setStringValue(this, AppPreferences.getStringValue(this,"passport_user_name"),json);


    }

    /**
     * Shares the list instance rather than copying it, so later picture changes also show up in
     * merchInfo.pictures.
     */
    private void syncPicturesToMerch() {
        if(pictures!=null){
            merchInfo.pictures = pictures;
        }
    }

    /**
     * Copies the text fields and the chosen category, unit and quote mode into merchInfo.
     * Delivery, minimum batch and description are not touched here, because they are written when
     * chosen.
     */
    private void collectMerchInfo() {

        merchInfo.merchName = productNameEdit.getText().toString().trim();

        merchInfo.merchUnit = unitText.getText().toString();
        merchInfo.classId = categoryId;
        merchInfo.category=categoryText.getText().toString();
        merchInfo.merchUnitId = unitId;
        merchInfo.quoteType=quoteType;

        //库存数
        String stock = stockEdit.getText().toString().trim();
        // An empty stock field is stored as "0".
        if(TextUtils.isEmpty(stock)){
            stock="0";
        }

        // With spec rows the stock is the summed totalStock instead of the field. For example,
        // rows with stock 5 and 7 store "12".
        if(hasKindAttrs){//有属性规格
            try {
                merchInfo.stock=String.valueOf(totalStock);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            merchInfo.stock = stock;
        }


        //商品价格

        String price = priceEdit.getText().toString().trim();


        // The price is stored as the raw trimmed text, possibly empty; commit and updatePriceRange
        // read it in that form.
        merchInfo.price=price;

    }

    @Override
    public void onEventMainThread(Object event) {

        super.onEventMainThread(event);

        if(event!=null){
            // Every event is cast to EventBusObject and handled according to its type code.
            EventBusObject eventBusObject = (EventBusObject) event;
            if(eventBusObject.getType() == 5101){ //报价方式 -->报价
                // A null payload switches to quote by spec and drops all tiers; a list payload
                // switches to batch quoting with those tiers. Either way merchInfo.stepPrices is
                // rebuilt and the rows refreshed.
                if(eventBusObject.getObject()==null){//按规格报价  无阶梯
                    quoteType =0;
                    merchInfo.steps=null;
                    stepPrices=null;

                }else{//阶梯报价
                    quoteType =1;

                    ArrayList<StepPrice> object = (ArrayList<StepPrice>) eventBusObject.getObject();
                    stepPrices = object;
                    merchInfo.steps=object;
                }

                bindStepPrices(stepPrices);

                refreshQuoteModeViews();
            }

            // A new category makes the old quote mode and attributes meaningless. The dependent
            // rows are hidden and quoteType reset to -1, so the user must choose the quote mode
            // again.
            if(eventBusObject.getType() == 5102){ //选择的商品类目
                MerchKind kind = (MerchKind) eventBusObject.getObject();
                if(kind!=null){
                    String name = kind.getName();
                    categoryId = kind.getId();


                    if(name!=null){
                        categoryText.setText(name);
                    }else {
                        categoryText.setText("请选择");
                    }

                    quoteModeText.setText("请选择");
                    minLayout.setVisibility(View.GONE);
                    stepPriceLayout.setVisibility(View.GONE);
                    attrsLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                    countLayout.setVisibility(View.GONE);
                    attrsDetailLayout.setVisibility(View.GONE);


                    quoteType=-1;
                    merchInfo.quoteType=-1;

                }
            }
            else if(eventBusObject.getType() == 51029){    //属性规格
                // New spec rows replace the old ones. The single price and stock rows are hidden
                // before applyKindAttrs rebuilds the summaries in local form (source 2).
                kindAttrs = (ArrayList<SerialInfo>) eventBusObject.getObject();
                priceLayout.setVisibility(View.GONE);

                countLayout.setVisibility(View.GONE);

                applyKindAttrs(kindAttrs,2);

            }
            else if(eventBusObject.getType() == 5104){  //商品描述

                // Edited description text is kept for reopening the editor and marked "local".
                descInfo = (String) eventBusObject.getObject();
                descSource="local";

                setDescInfo(descInfo);
            }
            else if(eventBusObject.getType() == 5105){

                // Both picture events replace the contents of the shared list in place, so the
                // adapter keeps the same list and only needs a refresh.
                if(pictures!=null){
                    pictures.clear();
                }
                pictures.addAll((ArrayList<String>) eventBusObject.getObject());
                updatePicsVisibility();
                picAdapter.notifyDataSetChanged();
            } else if(eventBusObject.getType()==5106){
                if(pictures!=null){
                    pictures.clear();
                }
                pictures.addAll((ArrayList<String>) eventBusObject.getObject());
                updatePicsVisibility();

                picAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Wraps the text in a one-element description list with type 0 and stores it in
     * merchInfo.descs. The descInfo field is not changed here.
     */
    private void setDescInfo(String descInfo) {
        ArrayList<MerchDesc> descs = new ArrayList<MerchDesc>();
        MerchDesc desc = new MerchDesc();
        desc.setDescType(0);
        desc.setDescInfo(descInfo);
        descs.add(desc);
        merchInfo.descs = descs;
    }

    /**
     * Rebuilds everything derived from the spec rows. With source 1 (server data) attrValue holds
     * the numeric value id and attrValueName the display name; with source 2 (attribute screen or
     * draft) attrValue is the display value and attrValueId the id. The method writes row labels
     * (source 1 only), attrMap, totalStock, and the upload list serialNets, then refreshes the
     * rows.
     */
    private void applyKindAttrs(ArrayList<SerialInfo> infos, int from) {   //1从详情进入  2从上传进入

        if(1==from){//从详情进入的时候  根据 规格属性动态的更改规格属性显示
            if(infos!=null){
                for (SerialInfo info : infos) {
                    // The literal text "null" is the default, so a row with one attribute gets a
                    // label like "Red/null"; a remark, when present, is used instead of the value
                    // name.
                    String first="null";
                    String second="null";

                    ArrayList<AttrDetialInfo> attrInfo = info.getAttrInfo();
                    if(attrInfo!=null && attrInfo.size()>0){
                        AttrDetialInfo firstDetialInfo = attrInfo.get(0);
                        String remark = firstDetialInfo.getRemark();
                        if(remark==null){
                            first = firstDetialInfo.getAttrValueName();
                        }else{
                            first = firstDetialInfo.getRemark();
                        }
                    }
                    if(attrInfo!=null && attrInfo.size()>1){
                        AttrDetialInfo secondDetialInfo = attrInfo.get(1);
                        String remark = secondDetialInfo.getRemark();
                        if(remark==null){
                            second = secondDetialInfo.getAttrValueName();
                        }else{
                            second = secondDetialInfo.getRemark();
                        }
                    }
                    info.setBiaoShi(first+"/"+second);

                }
            }

        }

        // merchInfo.kindAttr and kindAttrs end up as the same list, so clearing one clears the
        // other.
        merchInfo.kindAttr = infos;

        kindAttrs = merchInfo.kindAttr;

        if(attrMap!=null){
            attrMap.clear();
        }
        if(kindAttrs!=null && kindAttrs.size()>0){
            // totalStock is reset only when rows exist; with no rows hasKindAttrs is false and the
            // old total is not read.
            totalStock=0;
            hasKindAttrs=true;


            for (int i = 0; i < kindAttrs.size(); i++) {
                SerialInfo serialInfo = kindAttrs.get(i);
                serialInfo.getPrice();
                totalStock = totalStock + serialInfo.getStock();

                ArrayList<AttrDetialInfo> attrInfo = serialInfo.getAttrInfo();

                for (int i1 = 0; i1 < attrInfo.size(); i1++) {
                    AttrDetialInfo attr = attrInfo.get(i1);

                    String remark = attr.getRemark();
                    // A remark overrides the display name on every attribute, for both sources,
                    // before values are gathered.
                    if(remark!=null){
                        attr.setAttrValueName(remark);
                    }


                    // Collects the distinct values of each attribute name. For example, Color
                    // values Red, Blue, Red give "Red/Blue". Source 1 compares display names,
                    // source 2 compares attrValue.
                    if(attrMap.get(attr.getAttrName())!=null){  //已经有一个值
                        String s = attrMap.get(attr.getAttrName());
                        String[] split = s.split("/");
                        boolean has=false;
                        for (String s1 : split) {
                            if(from==1){//从详情过来的
                                if(s1.equals(attr.getAttrValueName())){
                                    has=true;
                                    break;
                                }
                            }else{
                                if(s1.equals(attr.getAttrValue())){
                                    has=true;
                                    break;
                                }

                            }

                        }
                        if(from==1){
                            if(!has){
                                String remark1 = attr.getRemark();
                                if(remark1!=null){
                                    attr.setAttrValueName(remark1);
                                }
                                attrMap.put(attr.getAttrName(), s+"/"+attr.getAttrValueName());
                            }
                        }else{
                            if(!has){
                                attrMap.put(attr.getAttrName(), s+"/"+attr.getAttrValue());
                            }

                        }


                    }else{//第一次向 其中属性中存入数据
                        if(from==1){
                            attrMap.put(attr.getAttrName(),attr.getAttrValueName());
                        }else{
                            attrMap.put(attr.getAttrName(),attr.getAttrValue());

                        }

                    }


                }
            }

            //收集完之后,拼接接口需要的数据

            if(serialNets!=null){
                // Cleared and refilled, never replaced, because merchInfo.SerialInfoToNet points
                // at this same list.
                serialNets.clear();
            }
            for (int i = 0; i < kindAttrs.size(); i++) {
                SerialInfo serialInfo = kindAttrs.get(i);

                SerialInfoToNet serialInfoToNet = new SerialInfoToNet();


                String ids="";
                String s_a=null;

                ArrayList<AttrDetialInfo> attrInfo = serialInfo.getAttrInfo();

                if(attrInfo!=null && attrInfo.size()>0){
                    JSONObject jsonObject=new JSONObject();

                    // One attribute: source 1 builds ids as attr:attrValue, for example attr 3
                    // with value 12 gives "3:12" and s_a {"3:12":"Red"}. Source 2 builds
                    // attrValueId:attr, for example "12:3", with attrValue as the JSON value.
                    if(attrInfo.size()==1){ //一个属性
                        AttrDetialInfo attr = attrInfo.get(0);
                        if(from==1){//从详情过来的
                            ids =attr.getAttr()+":"+attr.getAttrValue();

                            try {
                                String remark = attr.getRemark();
                                if(remark!=null){
                                    attr.setAttrValueName(remark);
                                }
                                jsonObject.put(ids,attr.getAttrValueName());

                            } catch (Exception e) {

                            }
                        }else{
                            ids = attr.getAttrValueId()+":"+attr.getAttr();

                            try {

                                jsonObject.put(ids,attr.getAttrValue());

                            } catch (Exception e) {

                            }
                        }

                    }

                    // Two attributes join their pairs with "_", for example "3:12_4:20" for source
                    // 1. Each pair is also a key in the s_a JSON, mapped to its display value.
                    if(attrInfo.size()==2){ //2个属性
                        AttrDetialInfo attr1 = attrInfo.get(0);
                        AttrDetialInfo attr2 = attrInfo.get(1);

                        if(from==1){//从详情进入的时候
                            int attr1Attr = attr1.getAttr();
                            String attr1AttrValue = attr1.getAttrValue();

                            int attr2Attr = attr2.getAttr();
                            String attr2AttrValue = attr2.getAttrValue();

                            ids =attr1Attr+":"+attr1AttrValue+"_"+attr2Attr+":"+attr2AttrValue;
                            try {
                                String remark = attr1.getRemark();
                                if(remark!=null){
                                    attr1.setAttrValueName(remark);
                                }
                                jsonObject.put(attr1Attr+":"+attr1AttrValue,attr1.getAttrValueName());

                                String remark1 = attr2.getRemark();
                                if(remark1!=null){
                                    attr2.setAttrValueName(remark1);
                                }
                                jsonObject.put(attr2Attr+":"+attr2AttrValue,attr2.getAttrValueName());

                            } catch (Exception e) {

                            }

                        }else{
                            int attr1AttrValueId = attr1.getAttrValueId();
                            int attr1Attr = attr1.getAttr();

                            int attr2AttrValueId = attr2.getAttrValueId();
                            int attr2Attr = attr2.getAttr();
                            ids =attr1AttrValueId+":"+attr1Attr+"_"+attr2AttrValueId+":"+attr2Attr;

                            try {
                                jsonObject.put(attr1AttrValueId+":"+attr1Attr,attr1.getAttrValue());
                                jsonObject.put(attr2AttrValueId+":"+attr2Attr,attr2.getAttrValue());

                            } catch (Exception e) {

                            }

                        }

                    }

                    s_a = jsonObject.toString();
                }else{//没有属性的时候
                    // A row without attributes is identified only by its serial id, and s_a stays
                    // null.
                    ids=""+serialInfo.getSerialId();
                }

                // Each upload entry carries the row's stock, ids, price and attribute JSON.
                serialInfoToNet.setS_n(serialInfo.getStock());
                serialInfoToNet.setIds(ids);
                serialInfoToNet.setS_p(serialInfo.getPrice());
                serialInfoToNet.setS_a(s_a);

                serialNets.add(serialInfoToNet);
            }
            merchInfo.SerialInfoToNet = serialNets;


            // Runs only after attrMap and hasKindAttrs are up to date, since the summary lines and
            // row visibility are built from them.
            refreshQuoteModeViews();
        }else{
            hasKindAttrs=false;
            refreshQuoteModeViews();

        }

    }

    /**
     * Converts the text tiers into the numeric form stored on merchInfo. For example, price "9.5"
     * and step "100" give s_p 9.5 and s_s 100. Null entries are skipped, and a null list clears
     * merchInfo.stepPrices. Non-numeric text makes Double.valueOf or Long.valueOf throw
     * NumberFormatException.
     */
    private void bindStepPrices(ArrayList<StepPrice> stepPrices) {
        if(stepPrices!=null){
            ArrayList<ListPricesToNet> listPricesToNets=new ArrayList<ListPricesToNet>();
            for (int i = 0; i < stepPrices.size(); i++) {
                ListPricesToNet listPricesToNet = new ListPricesToNet();
                StepPrice price = stepPrices.get(i);
                if(price!=null){
                    double aDouble = Double.valueOf( price.getPrice());
                    Long step = Long.valueOf(price.getStep());

                    listPricesToNet.setS_p(aDouble);
                    listPricesToNet.setS_s(step);

                    listPricesToNets.add(listPricesToNet);
                }

            }
            merchInfo.stepPrices = listPricesToNets;

        }else{
            merchInfo.stepPrices=null;
        }


    }


    /**
     * Shows the rows for the current quote mode, and nothing changes while it is -1. Both modes
     * show up to two "name:values" lines from attrMap when spec rows exist. HashMap iteration
     * order decides which attribute lands on the main line.
     */
    private void refreshQuoteModeViews() {

        switch (quoteType){
            case 1:
                quoteModeText.setText("按起批量报价");
                // Batch quoting hides the minimum batch row, because each tier carries its own
                // quantity. Without specs only the stock row is shown, and the tiers are drawn by
                // showStepPrices.
                minLayout.setVisibility(View.GONE);
                if(attrsVisible){
                    attrsLayout.setVisibility(View.VISIBLE);

                }else {
                    attrsLayout.setVisibility(View.GONE);
                }
                if(hasKindAttrs){ //有属性
                    List<String> arrays=new ArrayList<String>();
                    Iterator<Map.Entry<String, String>> iterator = attrMap.entrySet().iterator();

                    while (iterator.hasNext()){
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        String value = next.getValue();
                        arrays.add(key+":"+value);
                    }
                    if(arrays!=null && arrays.size()>0){
                        String s = arrays.get(0);
                        if(s!=null){
                            mainAttrText.setText(s);
                        }
                        if(arrays.size()>1){
                            String s1 = arrays.get(1);
                            if(s1!=null){
                                secondAttrText.setText(s1);

                            }
                        }
                    }
                    priceLayout.setVisibility(View.GONE);

                    countLayout.setVisibility(View.GONE);
                    attrsDetailLayout.setVisibility(View.VISIBLE);

                }else{  //无属性
                    priceLayout.setVisibility(View.GONE);

                    countLayout.setVisibility(View.VISIBLE);
                    attrsDetailLayout.setVisibility(View.GONE);

                }
                showStepPrices(stepPrices);

                break;
            case 0:
                quoteModeText.setText("按商品规格报价");
                // Quote by spec shows the minimum batch row and hides the tiers. Without spec rows
                // the single price and stock rows are shown, which the commit check on a visible
                // price row relies on.
                minLayout.setVisibility(View.VISIBLE);
                if(attrsVisible){
                    attrsLayout.setVisibility(View.VISIBLE);

                }else {
                    attrsLayout.setVisibility(View.GONE);
                }
                stepPriceLayout.setVisibility(View.GONE);

                if(hasKindAttrs){
                    List<String> arrays=new ArrayList<String>();

                    Iterator<Map.Entry<String, String>> iterator = attrMap.entrySet().iterator();

                    while (iterator.hasNext()){
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        String value = next.getValue();
                        arrays.add(key+":"+value);
                    }
                    if(arrays!=null && arrays.size()>0){
                        String s = arrays.get(0);
                        if(s!=null){
                            mainAttrText.setText(s);
                        }
                        if(arrays.size()>1){
                            String s1 = arrays.get(1);
                            if(s1!=null){
                                secondAttrText.setText(s1);

                            }
                        }

                    }
                    priceLayout.setVisibility(View.GONE);
                    countLayout.setVisibility(View.GONE);
                    attrsDetailLayout.setVisibility(View.VISIBLE);

                }else{
                    priceLayout.setVisibility(View.VISIBLE);

                    countLayout.setVisibility(View.VISIBLE);
                    attrsDetailLayout.setVisibility(View.GONE);

                }


                break;

        }
    }

    /**
     * Fills up to three tier rows. A tier's range ends one below the next tier's step, and the
     * last is open-ended: steps 10, 50, 100 show "10-49", "50-99" and "≥100", with the unit name
     * appended when one was chosen. Counts above three match no branch and leave the rows as they
     * were.
     */
    private void showStepPrices(ArrayList<StepPrice> stepPrices) {
        if(stepPrices!=null){
            int count = stepPrices.size();
            if(0==count){  //没有阶梯报价
                stepPriceLayout.setVisibility(View.GONE);

                priceLayoutOne.setVisibility(View.GONE);
                priceLayoutTwo.setVisibility(View.GONE);
                priceLayoutThree.setVisibility(View.GONE);
            }else if(1==count){//一个阶梯
                stepPriceLayout.setVisibility(View.VISIBLE);

                priceLayoutOne.setVisibility(View.VISIBLE);
                priceLayoutTwo.setVisibility(View.GONE);
                priceLayoutThree.setVisibility(View.GONE);

                StepPrice price = stepPrices.get(0);
                if(price!=null){
                    double aDouble = Double.valueOf(price.getPrice()).doubleValue();

                    priceOneText.setText("¥ "+ StringUtils2.addComma(aDouble));

                    if(selectedUnitName!=null){
                        numOneText.setText("≥"+price.getStep()+selectedUnitName);

                    }else{
                        numOneText.setText("≥"+price.getStep());
                    }

                }

            }else if(2==count){//2个阶梯
                stepPriceLayout.setVisibility(View.VISIBLE);

                priceLayoutOne.setVisibility(View.VISIBLE);
                priceLayoutTwo.setVisibility(View.VISIBLE);
                priceLayoutThree.setVisibility(View.GONE);

                StepPrice price1= stepPrices.get(0);
                StepPrice price2= stepPrices.get(1);

                if(price1!=null && price2!=null){
                    try {
                        double aDouble = Double.valueOf(price1.getPrice()).doubleValue();
                        priceOneText.setText("¥"+ StringUtils2.addComma(aDouble));
                        double aDouble1 = Double.valueOf(price2.getPrice()).doubleValue();
                        priceTwoText.setText("¥"+ StringUtils2.addComma(aDouble1));

                    } catch (Exception e) {

                    }
                    if(selectedUnitName!=null){
                        int firstStep = Integer.valueOf(price1.getStep()).intValue();
                        Integer.valueOf(price2.getStep()).intValue();
                        int firstEnd = Integer.valueOf(price2.getStep()).intValue() - 1;

                        // When the next tier starts right after this one, a single quantity is
                        // shown instead of a range. For example, steps 10 and 11 show "10".
                        if(firstStep==firstEnd){
                            numOneText.setText(price1.getStep()+selectedUnitName);
                        }else{
                            numOneText.setText(price1.getStep()+"-"+firstEnd+selectedUnitName);

                        }

                        numTwoText.setText("≥"+price2.getStep()+selectedUnitName);

                    }else{
                        int firstStep = Integer.valueOf(price1.getStep()).intValue();
                        int firstEnd = Integer.valueOf(price2.getStep()).intValue() - 1;

                        if(firstStep==firstEnd){
                            numOneText.setText(price1.getStep()+"");
                        }else{
                            numOneText.setText(price1.getStep()+"-"+firstEnd);

                        }

                        numTwoText.setText("≥"+price2.getStep());

                    }

                }

            } else if(3==count){//3个阶梯
                stepPriceLayout.setVisibility(View.VISIBLE);

                priceLayoutOne.setVisibility(View.VISIBLE);
                priceLayoutTwo.setVisibility(View.VISIBLE);
                priceLayoutThree.setVisibility(View.VISIBLE);

                StepPrice price1 = stepPrices.get(0);
                StepPrice price2 = stepPrices.get(1);
                StepPrice price3 = stepPrices.get(2);

                if(price1!=null && price2!=null && price3!=null){
                    try {
                        double aDouble = Double.valueOf(price1.getPrice()).doubleValue();
                        double aDouble1 = Double.valueOf(price2.getPrice()).doubleValue();
                        double aDouble2 = Double.valueOf(price3.getPrice()).doubleValue();

                        priceOneText.setText("¥"+ StringUtils2.addComma(aDouble));
                        priceTwoText.setText("¥"+ StringUtils2.addComma(aDouble1));
                        priceThreeText.setText("¥"+ StringUtils2.addComma(aDouble2));

                    } catch (Exception e) {

                    }

                    if(selectedUnitName!=null){

                        int firstStep = Integer.valueOf(price1.getStep()).intValue();
                        int firstEnd = Integer.valueOf(price2.getStep()).intValue() - 1;

                        int secondStep = Integer.valueOf(price2.getStep()).intValue();
                        int secondEnd = Integer.valueOf(price3.getStep()).intValue() - 1;

                        if(firstStep==firstEnd){
                            numOneText.setText(price1.getStep()+selectedUnitName);
                        }else{
                            numOneText.setText(price1.getStep()+"-"+firstEnd+selectedUnitName);

                        }
                        if(secondStep==secondEnd){
                            numTwoText.setText(price2.getStep()+selectedUnitName);

                        }else{
                            numTwoText.setText(price2.getStep()+"-"+secondEnd+selectedUnitName);

                        }
                        numThreeText.setText("≥" + price3.getStep()+selectedUnitName);


                    }else{
                        int firstStep = Integer.valueOf(price1.getStep()).intValue();
                        int firstEnd = Integer.valueOf(price2.getStep()).intValue() - 1;

                        int secondStep = Integer.valueOf(price2.getStep()).intValue();
                        int secondEnd = Integer.valueOf(price3.getStep()).intValue() - 1;

                        if(firstStep==firstEnd){
                            numOneText.setText(price1.getStep()+"");
                        }else{
                            numOneText.setText(price1.getStep()+"-"+firstEnd);

                        }
                        if(secondStep==secondEnd){
                            numTwoText.setText(price2.getStep()+"");

                        }else{
                            numTwoText.setText(price2.getStep()+"-"+secondEnd);

                        }
                        numThreeText.setText("≥" + price3.getStep());

                    }


                }
            }
        }
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Called by the adapter when a picture's drag handle is pressed, so the helper can reorder
        // the grid.
        itemTouchHelper.startDrag(holder);
    }

    private void showMinBatchDialog() {
        // The dialog starts from the current row text, and the entered count arrives as reason.
        // That count becomes minBatch, merchInfo.limitNum and the row text.
        DialogUtils.showCountModifyDialog(this, limitCountText.getText().toString(), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSuccess, String reason) {
                minBatch = reason;
                merchInfo.limitNum = reason;
                limitCountText.setText(minBatch);
            }
        });
    }

    private void confirmChangeCategory() {
        // On confirm it opens the category picker and clears the spec rows, their upload list,
        // attrMap and both summary lines. hasKindAttrs is reset so the single price and stock rows
        // can return.
        DialogUtils.showNormalDiaog(this, getString(R.string.msg_change_category), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSuccess, String reason) {
                if(isSuccess){
                    startClass(R.string.UploadKindActivity, null);

                    if(kindAttrs!=null){
                        kindAttrs.clear();
                    }
                    if(merchInfo.SerialInfoToNet!=null){
                        merchInfo.SerialInfoToNet.clear();
                    }
                    if(attrMap!=null){
                        attrMap.clear();
                        mainAttrText.setText("");
                        secondAttrText.setText("");

                        hasKindAttrs=false;
                        refreshQuoteModeViews();
                    }
                }
            }
        });
    }

    /**
     * Sets the minimum and maximum price on merchInfo. Quote by spec with rows takes the extremes
     * of the row prices; for example prices 5.0, 8.5 and 3.0 give min "3.0" and max "8.5". Batch
     * quoting takes max from the first tier and min from the last, then returns.
     */
    private void updatePriceRange() {

        if(quoteType==0){
            if(kindAttrs!=null && kindAttrs.size()>0){
                double minPrice=0;
                double maxPrice=0;

                for (int i = 0; i < kindAttrs.size(); i++) {
                    SerialInfo info = kindAttrs.get(i);
                    if(i==0){
                        minPrice = info.getPrice();
                        maxPrice = info.getPrice();
                    }else{
                        double price = info.getPrice();
                        if(Double.compare(price,minPrice)<0){
                            minPrice = price;
                        }

                        if(Double.compare(price,maxPrice)>0){
                            maxPrice=price;
                        }

                    }

                }
                merchInfo.maxPrice = maxPrice +"";
                merchInfo.minPrice = minPrice+"";


            }

        }else if(quoteType==1){
            if(stepPrices!=null && stepPrices.size()>0){
                merchInfo.maxPrice=stepPrices.get(0).getPrice();
                merchInfo.minPrice =stepPrices.get(stepPrices.size()-1).getPrice();
                return;
            }
        }

        // Quote by spec has no return above, so a non-empty price field overwrites the range
        // computed from spec rows. In every other case too, a non-empty field sets both ends to
        // that price.
        String price = priceEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(price)){
            merchInfo.maxPrice = price;
            merchInfo.minPrice=price;
        }

    }

    /**
     * Reads the draft list stored under the current user name key; if nothing is stored,
     * localMerchs keeps its empty initial list.
     */
    public void getDataFromLocal() {  //从本地取得数据
        String localData = AppPreferences.getStringValue(this, AppPreferences.getStringValue(this, "passport_user_name"));
        if(localData!=null){
            MSaveLocal saveLocal = JsonUtils.fromJson(localData, MSaveLocal.class);
            if(saveLocal!=null){
                localMerchs = saveLocal.getUploadMerchInfos();
            }
        }

    }

    /**
     * Removes the entry at localPosition, only when that index exists, and rewrites the whole list
     * under the user-name key, in the same format as saveLocalMerch.
     */
    public void deleteLocal() {
        if(localMerchs!=null && localPosition >-1){
            if(localMerchs.size()>localPosition){
                localMerchs.remove(localPosition);

                MSaveLocal toSaveLocal=new MSaveLocal();
                toSaveLocal.setUploadMerchInfos(localMerchs);
                toSaveLocal.setUserId(AppPreferences.getStringValue(this, "passport_user_name"));

                String json = JsonUtils.toJson(toSaveLocal);
                AppPreferences.setStringValue(this, AppPreferences.getStringValue(this,"passport_user_name"),json);


            }
        }

    }
}
