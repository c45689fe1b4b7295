/*
 * Shows the details of one simple-processing order, looked up by its orderId, and lets the user
 * price it when the order status is 0 or 1. Pricing takes a description, an amount, an expected
 * delivery date and up to maxPicCount pictures. afterViews reads the id, binds the views, prepares
 * the picture grid and listeners, then requests the details; bindDecInfo switches the screen
 * between an editable layout and a read-only layout. Camera or gallery pictures are compressed
 * into picDir, listed in picList and tracked in picUriMap until uploaded; submitting uploads those
 * files first, then sends the joined URLs with the price. Success posts a TypeIntHolder(2) event
 * and closes, and a TypeIntHolder(0) event reloads the details.
 */
package com.valnonia.curtain.easyMaching.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.adapter.PicGridAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.IBottomDateDialog;
import com.valnonia.component.widgets.MyEditTextv;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.marketingCoupon.EasyMachingDec;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.model.TypeIntHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.api.CurtainApiClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The activity itself is the click listener for the date, service, cancel and submit views, the
 * item listener of the picture grid, the delete listener of its adapter and the selection listener
 * of the date dialog.
 */
public class EasyMachingOrderDecInfoActivity extends ValnoNiaActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,PicGridAdapter.OnPicDelListener,DialogSelectionListener {
    private TextView topTextView, applyTimeView, handerStatusView, orderCodeView, applyPersonView, hadApplyTimeView,
            handerPersonView, hadHanderPriceView, sendTimeView, applyRequireView, contactsInfoView, contactsAddressView,
            cancelReasonView, cancelOrderView, commitPriceView, inputCountView, sendTimeInput;
    private EditText priceEdit;
    private RelativeLayout imgTitleLayout, addressLayout, customerServiceLayout, priceLayout, sendTimeLayout;
    private LinearLayout errorViewLayout, emptyViewLayout, noPriceLayout, hadPriceLayout, bgInfoLayout,
            requirePicLayout, remarkLayout, bottomLayout, cancelLayout;
    private ImageView  picOneView, picTwoView, picThreeView;
    /**
     * version comes from the loaded order and is sent back unchanged with the pricing request;
     * userMobile is the number dialled when the customer service row is tapped.
     */
    private String orderId, version,userMobile;
    private MyEditTextv rewordEdit;
    private MyGridView picGrid;
    private PicGridAdapter picAdapter;
    /**
     * Grid entries: remote URLs split from pricePic plus the URI strings of locally added
     * pictures. Stays null until the first load with pictures or the first add.
     */
    private ArrayList<String> picList;
    /**
     * selectedDate holds today's date as yyyy-MM-dd, set when the date dialog opens. pricePic
     * keeps the raw comma-separated string from the server. picDir is the timestamped folder that
     * compressed pictures are written under.
     */
    private String selectedDate,pricePic, picDir;
    private View bottomView;
    private Uri pickedUri, cameraUri;
    /**
     * Maps each locally added grid entry, using the same string as in picList, to its resolved
     * file path. A non-empty map means files still wait for upload; remote URLs are never put
     * here.
     */
    private HashMap<String,String> picUriMap=new HashMap<>();
    /**
     * These codes tell camera results from gallery results in onActivityResult and must stay
     * constant because they are used as switch labels.
     */
    private final int cameraRequestCode=1001,galleryRequestCode=1002;
    /**
     * Static, so it is shared by every instance; the adapter receives it and onItemClick compares
     * the list size against it.
     */
    public static  int maxPicCount = 3; //图片最多数量
    @Override
    public int getViewId() {
        return R.layout.easymaching_order_decinfo_activity;
    }

    @Override
    public void afterViews() {
        titleBar.init("简易加工申请",true);
        // Order matters: orderId must be read before loadDecInfo sends it, and findViews must run
        // before initPicAdapter and bindListeners touch the view fields.
        loadOrderId();
        findViews();
        initPicAdapter();
        bindListeners();
        loadDecInfo();
    }
    private void loadOrderId(){
        // If the URL parameters have no orderId key, orderId stays null and that null is what gets
        // sent with the request.
        HashMap<String,String> map=getUrlParam();
        if(map.containsKey("orderId")){
            orderId=map.get("orderId");
        }
    }
    private void loadDecInfo(){
        // The callback gets an empty EasyMachingDec as the type to parse into; a null result is
        // ignored, which leaves the screen as it was.
        DataCallback<EasyMachingDec> callback=new DataCallback<EasyMachingDec>(new EasyMachingDec(),this) {
            @Override
            public void onSuccess(EasyMachingDec obj, int id) {
                if(obj!=null)
                    bindDecInfo(obj);
            }
        };
        // Also called again from onEventMainThread, so bindDecInfo must cope with running again:
        // it sets every visibility explicitly and clears picList before refilling it.
        new CurtainApiClient(callback).queryCuartDecInfo(getToken(),orderId);
    }

    /**
     * Order status 0 or 1 can still be priced; status 8 shows the cancel reason.
     */
    private void bindDecInfo(EasyMachingDec obj){
        int orderStatus=obj.getOrderStatus();
        long priceUserId=obj.getPriceUserId();
        userMobile=obj.getUserMobile();
        version=""+obj.getVersion();
        // Sets the shared editable flag that the adapter, onItemClick and addPic read later. For
        // example, status 0 or 1 gives the pricing form; status 8 gives the read-only view with
        // the cancel reason.
        if(orderStatus==0||1==orderStatus){
            editable=true;
        }else{
            editable=false;
        }
        if(editable){
            topTextView.setVisibility(View.VISIBLE);
            noPriceLayout.setVisibility(View.VISIBLE);
            hadPriceLayout.setVisibility(View.GONE);
            inputCountView.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
            sendTimeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            imgTitleLayout.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.GONE);
        }else{
            topTextView.setVisibility(View.GONE);
            noPriceLayout.setVisibility(View.GONE);
            hadPriceLayout.setVisibility(View.VISIBLE);
            // The background info block is hidden only for a cancelled order that nobody priced.
            // Status 8 with priceUserId 0 hides it; status 8 with priceUserId 5 shows it with the
            // paid background.
            if(priceUserId<=0&&8==orderStatus){
                bgInfoLayout.setVisibility(View.GONE);
            }else{
                bgInfoLayout.setVisibility(View.VISIBLE);
                bgInfoLayout.setBackgroundResource(R.drawable.bg_hadpay);
            }
            if(8==orderStatus){
                cancelLayout.setVisibility(View.VISIBLE);
            }else{
                cancelLayout.setVisibility(View.GONE);
            }
            cancelReasonView.setText(obj.getOrderCancelReason());
            inputCountView.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            sendTimeLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            imgTitleLayout.setVisibility(View.GONE);
        }
        // Passing editable lets bindPriceInfo fill either the pricing-form fields or the read-only
        // fields, never both.
        bindPriceInfo(obj,editable);
        bindRequirePics(obj);
        if(!TextUtils.isEmpty(obj.getGoodReceiverAddress())){
            addressLayout.setVisibility(View.VISIBLE);
            contactsInfoView.setText(obj.getGoodReceiverName()+" | "+obj.getGoodReceiverPhone());

            // Province, city, county and street are concatenated with no separator between them.
            contactsAddressView.setText(obj.getGoodReceiverProvince()+obj.getGoodReceiverCity()+ obj.getGoodReceiverCounty()+ obj.getGoodReceiverAddress());
        }else{
            addressLayout.setVisibility(View.GONE);
        }

        if(!editable){
            // A read-only order makes the remark field non-focusable so its text cannot be
            // changed.
            rewordEdit.setFocusable(false);
        }
        rewordEdit.setText( obj.getPriceDesc());
        pricePic=obj.getPricePic();
        // The remark block is hidden only for read-only orders with neither a description nor
        // pictures; in the editable form it always shows so a description can be typed.
        if(TextUtils.isEmpty(obj.getPriceDesc())&&TextUtils.isEmpty(pricePic)&&!editable){
            remarkLayout.setVisibility(View.GONE);
        }else{
            remarkLayout.setVisibility(View.VISIBLE);
        }
        applyRequireView.setText( obj.getRequireDesc());
        if(!TextUtils.isEmpty(pricePic)){
            picGrid.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            // Splits on commas, e.g. "a,b" gives [a, b]. The list is cleared first so a reload
            // does not duplicate entries.
            String[] itemPaths=pricePic.split(",");
            if(itemPaths!=null&&itemPaths.length>0){
                if(picList!=null){
                    picList.clear();
                }else{
                    picList=new ArrayList<>();
                }
                for(int i=0;i<itemPaths.length;i++){
                    picList.add(itemPaths[i]);
                }
            }
            // Hands the refreshed list and the editable flag to the adapter.
            picAdapter.changeDataUi(picList,editable);
        }else{
            // When there are no pictures, the editable form still shows the grid so that its last
            // cell can be tapped; onItemClick treats that cell as the add button.
            if(!editable){
                picGrid.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }else{
                bottomView.setVisibility(View.VISIBLE);
                picGrid.setVisibility(View.VISIBLE);
            }
        }

    }
    private void bindPriceInfo(EasyMachingDec obj,boolean editable){
        if(editable){
            applyTimeView.setText(DateUtils.covertDateToString(obj.getOrderCreateTime()));
            // A positive amount is formatted with rahToStrNo and also prefills the price input;
            // zero or less shows 未定 and leaves the input empty.
            if(obj.getMoney()>0){
                handerStatusView.setText(MoneyUtils.rahToStrNo(obj.getMoney()));
            }else{
                handerStatusView.setText("未定");
            }
            if(obj.getMoney()>0)
                priceEdit.setText(MoneyUtils.rahToStrNo(obj.getMoney()));
            // The delivery date is filled only when positive, so an unset date leaves the field
            // empty and submitPriceForm will ask for one.
            if(obj.getExpectFinishTime()>0){
                sendTimeInput.setText(DateUtils.covertDateToString1(obj.getExpectFinishTime()));
            }
        }else{
            // The read-only view shows the order code, the applicant, the pricer's phone, the
            // fixed price and the delivery time.
            orderCodeView.setText(obj.getSoCode());
            applyPersonView.setText(obj.getUserMobile());
            hadApplyTimeView.setText(DateUtils.covertDateToString(obj.getOrderCreateTime()));
            handerPersonView.setText(obj.getPriceUserTel());
            hadHanderPriceView.setText(MoneyUtils.rahToStrNo(obj.getMoney()));
            sendTimeView.setText(DateUtils.covertDateToString(obj.getExpectFinishTime()));
        }
    }
    private void bindRequirePics(EasyMachingDec obj){

        String requirePic=obj.getRequirePic();
        if(TextUtils.isEmpty(requirePic)){
            requirePicLayout.setVisibility(View.GONE);
        }else{
            requirePicLayout.setVisibility(View.VISIBLE);
            // Only counts of 1, 2 or 3 change the three thumbnails; any other count leaves their
            // visibility as it was.
            String[] picItems=requirePic.split(",");
            if(picItems.length==1){
                picOneView.setVisibility(View.VISIBLE);
                picTwoView.setVisibility(View.INVISIBLE);
                picThreeView.setVisibility(View.INVISIBLE);
                ImageLoader.displayImage(picItems[0],picOneView);
            }else if(picItems.length==2) {
                picOneView.setVisibility(View.VISIBLE);
                picTwoView.setVisibility(View.VISIBLE);
                picThreeView.setVisibility(View.INVISIBLE);
                ImageLoader.displayImage(picItems[0],picOneView);
                ImageLoader.displayImage(picItems[1],picTwoView);
            }else if(picItems.length==3){
                picOneView.setVisibility(View.VISIBLE);
                picTwoView.setVisibility(View.VISIBLE);
                picThreeView.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(picItems[0],picOneView);
                ImageLoader.displayImage(picItems[1],picTwoView);
                ImageLoader.displayImage(picItems[2],picThreeView);
            }
            // Each thumbnail previews its own index of the full requirePic string; previewImage
            // opens nothing when the index is past the end of the list.
            picOneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImage(0,requirePic);
                }
            });
            picTwoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImage(1,requirePic);
                }
            });
            picThreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImage(2,requirePic);
                }
            });
        }
    }
    private void previewImage(int index, String imgPaths){
        // Builds a list from imgPaths; a null list or an index beyond its size opens nothing.
        ArrayList cameraList = StringUtils2.getCameraList(imgPaths);
        if (cameraList != null && index < cameraList.size()){
            // Opens the preview screen by its name resource and passes three string parameters:
            // the start position, deletion turned off, and the list as JSON.
            startClass(getString(R.string.ImagePreviewDelActivity), MapUtils.getHashObj(new String[]{
                    "selected_image_position", index + "",
                    "is_Delete",false+"",
                    "extra_image_items",JsonUtils.toJson(cameraList)
            }));
        }
    }
    private void findViews(){
        topTextView=(TextView) findViewById(R.id.top_text);
        // Hidden until bindDecInfo knows whether the order is editable.
        topTextView.setVisibility(View.GONE);
        emptyViewLayout=(LinearLayout) findViewById(R.id.empty_view);
        errorViewLayout=(LinearLayout) findViewById(R.id.error_view);
        noPriceLayout=(LinearLayout) findViewById(R.id.ll_noprice);
        applyTimeView=(TextView) findViewById(R.id.apply_time);
        handerStatusView=(TextView) findViewById(R.id.hander_status);
        hadPriceLayout=(LinearLayout) findViewById(R.id.ll_hadprice);
        bgInfoLayout=(LinearLayout) findViewById(R.id.ll_bg_info);
        orderCodeView=(TextView) findViewById(R.id.order_code);
        applyPersonView=(TextView) findViewById(R.id.apply_person);
        hadApplyTimeView=(TextView) findViewById(R.id.had_applytime);
        handerPersonView=(TextView) findViewById(R.id.hander_person);
        hadHanderPriceView=(TextView) findViewById(R.id.had_handerprice);
        sendTimeView=(TextView) findViewById(R.id.send_time);
        requirePicLayout=(LinearLayout) findViewById(R.id.ll_requirePic);
        picOneView=(ImageView) findViewById(R.id.img_one);
        picTwoView=(ImageView) findViewById(R.id.img_two);
        picThreeView=(ImageView) findViewById(R.id.img_three);
        applyRequireView=(TextView) findViewById(R.id.apply_require);
        addressLayout=(RelativeLayout) findViewById(R.id.rl_addressinfo);
        contactsInfoView=(TextView) findViewById(R.id.contacts_info);
        contactsAddressView=(TextView) findViewById(R.id.contacts_address);
        customerServiceLayout=(RelativeLayout) findViewById(R.id.rl_customerservice);
        imgTitleLayout=(RelativeLayout) findViewById(R.id.rl_imgtitel);
        picGrid=(MyGridView) findViewById(R.id.myGrid_pics);
        bottomView=findViewById(R.id.view_bottom);
        cancelLayout=(LinearLayout) findViewById(R.id.ll_cancel);
        cancelReasonView=(TextView) findViewById(R.id.tv_cancel);
        remarkLayout=(LinearLayout) findViewById(R.id.ll_remark);
        priceLayout=(RelativeLayout) findViewById(R.id.rl_price);
        sendTimeLayout=(RelativeLayout) findViewById(R.id.rl_sendtime);
        bottomLayout=(LinearLayout) findViewById(R.id.ll_bottom);
        rewordEdit=(MyEditTextv) findViewById(R.id.input_reword);
        inputCountView=(TextView) findViewById(R.id.input_count);
        priceEdit=(EditText) findViewById(R.id.input_price);
        sendTimeInput=(TextView) findViewById(R.id.input_sendtime);
        cancelOrderView=(TextView) findViewById(R.id.cancel_order);
        commitPriceView=(TextView) findViewById(R.id.commint_price);
    }
    private void bindListeners(){
        sendTimeInput.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        commitPriceView.setOnClickListener(this);
        rewordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text=s.toString();
                if(!TextUtils.isEmpty(text)){
                    // Shows the current length out of 1000, e.g. "abc" gives "3/1000". This only
                    // displays the count; it does not limit the input.
                    inputCountView.setText(text.length()+"/1000");
                }else{
                    inputCountView.setText("0/1000");
                }
            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            // Captured before every change so that a rejected edit can be reverted to it.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = priceEdit.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end after every change, including changes made by
                // setText in afterTextChanged.
                priceEdit.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null){
                    String readyPriceDes=s.toString();
                    // The equality check stops recursion. setText re-enters the watcher,
                    // beforeTextChanged then stores the new text as previousText, and the second
                    // pass sees no change and does nothing.
                    if (StringUtils2.StringNotNull(readyPriceDes) && !readyPriceDes.equals(previousText)) {

                        // If isMoney rejects the new text, the field is reset to the text from
                        // before the edit.
                        if (!MoneyUtils.isMoney(readyPriceDes)) {
                            priceEdit.setText(previousText);
                        } else {
                            // Text with a decimal point may grow to 12 characters, otherwise to 9.
                            // For example, "123456789" is the longest whole amount accepted.
                            if(readyPriceDes.contains(".")){
                                priceEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                            }else{
                                priceEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            }
                            priceEdit.setText(readyPriceDes);
                        }
                    }
                }
            }
        });
    }
    private void initPicAdapter() {
        // picList may still be null here because the adapter is built before any data arrives;
        // changeDataUi supplies the list later.
        this.picAdapter = new PicGridAdapter(this, picList, true,maxPicCount);
        picAdapter.setPicDelClinkListener(this);
        picGrid.setAdapter(this.picAdapter);
        picGrid.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the list is full there is no add cell, so every tap previews. The entries are
        // joined with commas, e.g. [a, b, c] gives "a,b,c".
        if(picList !=null && picList.size()>= maxPicCount){
            if(picList !=null){
                String imgPaths="";
                for(int i = 0; i< picList.size(); i++){
                    if(i!= picList.size()-1){
                        imgPaths=imgPaths+ picList.get(i)+",";
                    }else{
                        imgPaths=imgPaths+ picList.get(i);
                    }
                }
                previewImage(position,imgPaths);
            }

        }else{
            // Below the limit, the last cell is the add button and opens the photo source sheet
            // only while editable; any other cell previews.
            if (position ==  picAdapter.getCount()-1) {
                if(editable)
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }else{
                String imgPaths="";
                for(int i = 0; i< picList.size(); i++){
                    if(i!= picList.size()-1){
                        imgPaths=imgPaths+ picList.get(i)+",";
                    }else{
                        imgPaths=imgPaths+ picList.get(i);
                    }
                }
                previewImage(position,imgPaths);
            }
        }

    }
    /**
     * Starts as true and is overwritten by bindDecInfo once the order has loaded.
     */
    boolean editable=true;
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 takes a photo with the camera; index 1 picks an existing image.
            switch (index) {
                case 0:
                    try {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Each capture gets its own folder, named by the current time in
                        // yyyyMMddHHmmss.
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        File sdcarDir = new File(picDir);
                        if (!sdcarDir.exists())
                            sdcarDir.mkdirs();
                        String fileName = picDir + "/img.jpg";
                        File file = new File(fileName);
                        cameraUri = Uri.fromFile(file);
                        Uri outUri = FileProvider.getUriForFile(getContext(),
                                getPackageName() + ".fileprovider", file);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                        cameraIntent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(cameraIntent, cameraRequestCode);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                case 1:
                    Intent intent = new Intent();
                    /* 开启Pictures画面Type设定为image */
                    intent.setType("image/*");
                    /* 使用Intent.ACTION_GET_CONTENT这个Action */
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    /* 取得相片后返回本画面 */
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                    // The chooser result returns with galleryRequestCode, and its data carries the
                    // picked image URI.
                    startActivityForResult(wrapperIntent, galleryRequestCode);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the camera app is open; without restoring these,
        // cameraUri would be null and the capture would be dropped in onActivityResult.
        outState.putParcelable("cameraUri", cameraUri);
        outState.putString("picDir", picDir);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        picDir = savedInstanceState.getString("picDir");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequestCode:
                    // Camera results are read from the saved cameraUri because the photo was
                    // written to EXTRA_OUTPUT. The compressed copy then replaces cameraUri.
                    if (cameraUri != null) {
                        cameraUri=compressPic(cameraUri);
                        addPic(cameraUri.toString(), cameraUri);
                    }
                    break;
                case galleryRequestCode:
                    pickedUri = data.getData();

                    if (pickedUri != null) {
                        // A fresh timestamped folder is made for the gallery pick, since
                        // compressPic writes under picDir.
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        pickedUri=compressPic(pickedUri);
                        // The URL-decoded URI string becomes the grid entry and the key in
                        // picUriMap.
                        addPic(URLDecoder.decode(pickedUri.toString()), pickedUri);
                    }
                    break;

            }
        }
    }

    /**
     * 压缩图片
     * @param oldUri
     * @return
     */
    private Uri compressPic(Uri oldUri){
        // Resolves the file path of oldUri and writes a compressed copy named picDir followed
        // directly by the original file name, with no separator; for example, picDir ending in /T
        // and img.jpg give a path ending in /Timg.jpg. Returns a file URI to that copy.
        String pickPath = ImageUtils.getPath(this, oldUri);
        File oldFile = new File(pickPath);
        String fileName=oldFile.getName();
        File localDir = new File(picDir);
        if (!localDir.exists())
            localDir.mkdirs();
        String newFileName = picDir + fileName;
        BitmapCompressUtils.getCompressBitmapLocal(pickPath, newFileName);
        File picFile = new File(newFileName);
        return Uri.fromFile(picFile);
    }
    private void addPic(String picPath,Uri uri) {
        if (picList == null) {
            picList= new ArrayList<>();
        }
        if (picUriMap == null) {
            picUriMap= new HashMap<>();
        }

        // picPath is the key shown in the grid; the path resolved from uri is what the upload
        // later reads.
        picList.add(picPath);
        String path = ImageUtils.getPath(this, uri);
        picUriMap.put(picPath, path);
        picAdapter.changeDataUi(picList,editable);
    }
    @Override
    public void delPic(int position) {
        if (picList != null) {
            // The entry is removed from picUriMap only if it was added locally, so a deleted
            // picture is never uploaded.
            String clickPath=picList.get(position);
            picList.remove(position);
            if(picUriMap.get(clickPath)!=null)
            {
                picUriMap.remove(clickPath);
            }

        }
        picAdapter.changeDataUi(picList,editable);
    }
    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        if(viewId == R.id.input_sendtime){
            Date nowDate=new Date();
            SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd");
            // Today's date is stored every time the dialog opens and becomes the lower bound
            // checked in onSelected.
            selectedDate=dateformat.format(nowDate);
            new IBottomDateDialog().createDialog(false, this, this, DateUtils.getCurrentDate(selectedDate));
        }else if(viewId==R.id.rl_customerservice){
            // The number comes from the loaded order; if it is empty, the tap does nothing.
            if(!TextUtils.isEmpty(userMobile)){
                DialogHelper2.connectMyPhone(getActivity(), userMobile);
            }
        }else if(viewId==R.id.cancel_order){
            if(!TextUtils.isEmpty(orderId)){
                if(cancelDialog == null){
                    cancelDialog = new ConfirmDialog(this);
                }
                // Confirming closes the dialog and opens the cancel-reason screen with this
                // orderId; dismissing does nothing.
                cancelDialog.show(null, "取消订单需填写取消原因，是否填写原因取消订单？", "取消", "确定",null , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cancelDialog!=null&&cancelDialog.isShowing()){
                            cancelDialog.dismiss();
                        }
                        HashMap<String,String> map=new HashMap<String,String>();
                        map.put("orderId",orderId);
                        startClass(R.string.InputCancelActivity,map);
                    }
                });
            }
        }else if(viewId==R.id.commint_price){
            submitPriceForm();
        }
    }
    /**
     * Checks the description, then the price, then the delivery date; the first empty one shows a
     * toast and stops the submit.
     */
    private void submitPriceForm(){
        String desc=rewordEdit.getText().toString();
        if(TextUtils.isEmpty(desc)){
            toastInfo("请输入定价描述");
            return;
        }
        String price=priceEdit.getText().toString();
        if(TextUtils.isEmpty(price)){
            toastInfo("请输入定价");
            return;
        }
        String sendTime=sendTimeInput.getText().toString();
        if(TextUtils.isEmpty(sendTime)){
            toastInfo("请选择预交货时间");
            return;
        }
        // Any local picture sends the request down the upload path. Otherwise the existing entries
        // are joined, and with no pictures an empty string is sent.
        if(picUriMap!=null&&picUriMap.size()>0){
            ArrayList<String> waitPics=new ArrayList<>();
            Set<String> keys=picUriMap.keySet();
            for(String key:keys){
                String value=picUriMap.get(key);
                waitPics.add(value);
            }
            uploadPicsThenSubmit(desc,price,sendTime,waitPics);
        }else if(picList!=null&&picList.size()>0){
            String picUrls="";
            for(int i=0;i<picList.size();i++){
                String value=picList.get(i);
                if(i!=picList.size()-1){
                    if(value.startsWith("http")){
                        picUrls=picUrls+value+",";
                    }
                }else{
                    picUrls=picUrls+value;
                }


            }
            submitPriceRequest( desc, price, sendTime,picUrls);

        }else{
            submitPriceRequest( desc, price, sendTime,"");
        }

    }
    private void uploadPicsThenSubmit(String des,String price,String time,ArrayList<String> waitPics){
        if(checkLogin()){
            HashMap<String, String> params = new HashMap<String, String>();
            LinkedHashMap<String, String> filePaths = new LinkedHashMap<String, String>();

            for (String path : waitPics) {
                // Each file is keyed by its list index as a string; the LinkedHashMap keeps the
                // files in list order.
                filePaths.put(String.valueOf(waitPics.indexOf(path)), path);
            }
            // The upload is sent with type prod and the stored token.
            params.put("type", "prod");
            params.put("token", AppPreferences.getToken(this));


            ImageUploadCallback callback = new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> data, int id) {
                    String picUrls="";
                    if (StringUtils2.ListNotNull(data)) {
                        // The local entries are replaced in picList by the returned URLs, and then
                        // only the http entries are joined into the comma-separated string. For
                        // example, [local, u1] becomes "u1".
                        picList.removeAll(picUriMap.keySet());
                        picUriMap.clear();
                        picList.addAll(data);
                        picAdapter.changeDataUi(picList,editable);
                        for(int i=0;i<picList.size();i++){
                            String value=picList.get(i);
                            if(value.startsWith("http")){
                                if(i!=picList.size()-1){
                                    picUrls=picUrls+picList.get(i)+",";
                                }else{
                                    picUrls=picUrls+picList.get(i);
                                }

                            }

                        }
                        submitPriceRequest( des, price, time,picUrls);

                    } else {
                        // An empty upload result shows an error and does not submit the price.
                        toastError("上传图片失败");
                    }
                }
                @Override
                public void onError(String msg, String code) {
                    toastError("图片上传失败，请稍后重试");
                }
            };
            ApiManager.getInstance().getISystemNetApi(callback).upLoadFile(params, filePaths);
        }
    }
    private void submitPriceRequest(String des,String price,String time,String picUrls){
        DataCallback callback=new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode obj, int id) {
                toastInfo("定价成功");
                // Type 2 is posted to tell other listeners that the order was priced, and then the
                // screen closes.
                EventBus.getDefault().post(new TypeIntHolder(2));
                finish();
            }
            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                // After the default error handling, these three codes also post the refresh event
                // and close; any other code leaves the form open.
                if("100010".equalsIgnoreCase(errorCode)||"100020".equalsIgnoreCase(errorCode)||"100030".equalsIgnoreCase(errorCode)){
                    EventBus.getDefault().post(new TypeIntHolder(2));
                    finish();
                }
            }
        };
        // Removes the dashes from the date text, so yyyy-MM-dd is sent as yyyyMMdd.
        String[] arr=time.split("-");
        String goodSendTime="";
        if(arr!=null&&arr.length>0){
            for(int i=0;i<arr.length;i++){
                goodSendTime=goodSendTime+arr[i];
            }

        }
        new CurtainApiClient(callback).priceCurtainSo(getToken(),orderId,version,des,price,goodSendTime,picUrls);
    }
    @Override
    public void onSelected(DialogBean bean) {
        if(bean!=null) {
            // The picked yyyy-MM-dd date is checked against today. An earlier day is rejected, the
            // same day is allowed because the difference is zero, and a date beyond the one-year
            // check in DateUtils is rejected.
            String result = (String) bean.getObj();
            Date selectedDate = DateUtils.StringToDate(result, "yyyy-MM-dd");
            if (!TextUtils.isEmpty(this.selectedDate)) {
                Date nowDate = DateUtils.StringToDate(this.selectedDate, "yyyy-MM-dd");
                long plus = nowDate.getTime() - selectedDate.getTime();
                if (plus>0) {
                    toastInfo("选择日期不能小于当前日期");
                    return;
                }
                if(DateUtils.timeStampMoreOneYear(nowDate,selectedDate)){
                    toastInfo("选择日期不能超过一年");
                    return;
                }
            }
            sendTimeInput.setText(result);
        }
    }

    @Override
    public void onCancel() {

    }
    /**
     * Only type 0 reloads the order; any other type, including the type 2 this screen posts, is
     * ignored.
     */
    public void onEventMainThread(TypeIntHolder holder){
        if(holder!=null&&holder.getType()==0)
            loadDecInfo();
    }
    // cancel dialog
    ConfirmDialog cancelDialog;

}
