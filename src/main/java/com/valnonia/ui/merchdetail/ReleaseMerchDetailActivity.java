/*
 * Shows a seller's own product detail with delete, edit and release buttons whose visibility and
 * actions depend on the index URL parameter. A position parameter switches to local mode: the
 * product comes from a per-user JSON list in preferences, and its description goes into an
 * EditText with img tags drawn as images. Otherwise the base class loads the detail and a web view
 * shows it, and delete and shelve actions go to the server. Replies reach handleMessage by request
 * code; successes post a ManageEvent with code 5103 and close the screen.
 */
package com.valnonia.ui.merchdetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.valnonia.R;
import com.valnonia.newv.merchDetail.widget.AttrTagListView;
import com.valnonia.component.widgets.NoTouchEventWebView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.core.bean.merchDetail.MerchDetail;
import com.valnonia.core.bean.upload.MSaveLocal;
import com.valnonia.core.bean.upload.ManageEvent;
import com.valnonia.core.bean.upload.MerchDesc;
import com.valnonia.core.bean.upload.UploadMerchInfo;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.merchUpload.MerchUploadChecker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商家自己查看自己商品的详情页，可编辑
 * 按钮状态说明：0 删除；1 编辑；2 发布、上架或下架
 * 0：本地
 * 1：审核不通过
 * 2：暂存
 * 3：下架
 * 4：上架
 */
public class ReleaseMerchDetailActivity extends MerchDetailActivity {

    /**
     * Shared loader instance; match uses it to fetch description images synchronously.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Becomes true only when the URL carries a position parameter, and then selects local data,
     * the EditText description and the local delete path.
     */
    boolean isLocalEdit = false;
    /**
     * Index into uploadMerchInfos of the locally saved product; stays -1 when the parameter is
     * absent or unparsable, which turns the local load, edit and delete steps into no-ops.
     */
    int position = -1;
    /**
     * Product state from the index URL parameter, using the codes in the class comment; stays -1
     * when missing, so no switch case in this class matches.
     */
    int index = -1;
    /**
     * Locally saved products of the current user, replaced by getDataFromLocal and written back
     * whole by saveUploadInfos.
     */
    ArrayList<UploadMerchInfo> uploadMerchInfos = new ArrayList<>();
    AttrAdapter2 attrAdapter2;
    private ImageSize imageSize;

    private EditText descEditText;

    /**
     * The local entry being shown, kept so showDetailAndAttrLayout can read its first description.
     */
    private UploadMerchInfo editingMerchInfo;
    public TextView releaseButton,editButton,deleteButton;

    @Override
    public int getViewId() {
        return R.layout.release_merch_detail_layout;
    }

    /**
     * 发布
     */
    public void release() {
        // Index 0 validates and submits the local entry; 3 sends an on-sale request (1) and 4 an
        // off-sale request (0), both answered as code 555008. Other indices do nothing.
        switch (index) {
            case 0://本地，发布
                try {
                    // Any exception, such as one from an out-of-range position, is printed and
                    // swallowed so the screen stays open.
                    MerchUploadChecker.checkDatas(uploadMerchInfos.get(position), uploadMerchInfos.get(position).pictures, this, handler
                            , 2, null, uploadMerchInfos.get(position).pid + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3://上架
                // An empty merchId sends no request and shows no progress dialog.
                if (!TextUtils.isEmpty(merchId)) {
                    showDialog();
                    ApiClient.getInstance(this).productOnSaleOrOffSale(merchId, 1, handler, 555008);
                }
                break;
            case 4://下架
                if (!TextUtils.isEmpty(merchId)) {
                    showDialog();
                    ApiClient.getInstance(this).productOnSaleOrOffSale(merchId, 0, handler, 555008);
                }
                break;
        }
    }

    /**
     * 编辑
     */
    public void edit() {
        // Each case opens the upload detail screen with the state index; a local entry is passed
        // by its list position, server products by pid, and hasHead is "true" only for an off-sale
        // product.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        switch (index) {
            case 0://本地，编辑
                if (position > -1) {
                    stringStringHashMap.put("position", position + "");
                    stringStringHashMap.put("index", "0");
                    stringStringHashMap.put("hasHead", "false");
                    startClass(R.string.UploadDetailActivity, stringStringHashMap);
                }
                break;
            case 2://暂存
                if (!TextUtils.isEmpty(merchId)) {
                    stringStringHashMap.put("pid", merchId);
                    stringStringHashMap.put("hasHead", "false");
                    stringStringHashMap.put("index", "2");
                    startClass(R.string.UploadDetailActivity, stringStringHashMap);
                }
                break;
            case 3://下架，编辑
                if (!TextUtils.isEmpty(merchId)) {
                    stringStringHashMap.put("pid", merchId);
                    stringStringHashMap.put("hasHead", "true");
                    stringStringHashMap.put("index", "3");
                    startClass(R.string.UploadDetailActivity, stringStringHashMap);
                }
                break;
        }
    }

    /**
     * Serialises the whole local list with the current passport user name as its user id and
     * stores it under a preference key equal to that same user name, the key getDataFromLocal
     * reads back.
     */
    private void saveUploadInfos() {
        MSaveLocal mSaveLocal = new MSaveLocal();
        mSaveLocal.setUploadMerchInfos(uploadMerchInfos);
        mSaveLocal.setUserId(AppPreferences.getStringValue(ReleaseMerchDetailActivity.this, "passport_user_name"));
        String s = JsonUtils.toJson(mSaveLocal);
        AppPreferences.setStringValue(ReleaseMerchDetailActivity.this, AppPreferences.getStringValue(ReleaseMerchDetailActivity.this, "passport_user_name"), s);
    }

    /**
     * 删除
     */
    public void delete() {
        // Local entries are removed and the list saved at once, then a delete ManageEvent with
        // index 0 is posted and the screen closes; server products are deleted by a request
        // answered as code 555004.
        if (isLocalEdit) {
            // The bounds check turns a missing or stale position into a no-op instead of an
            // exception.
            if (uploadMerchInfos != null && position > -1 && uploadMerchInfos.size() > position) {
                uploadMerchInfos.remove(position);
                saveUploadInfos();

                EventBus.getDefault().post(new EventBusObject(new ManageEvent(0,
                        ManageEvent.Button.delete), 5103));
                finish();
            }
        } else {
            if (!TextUtils.isEmpty(merchId)) {
                showDialog();
                ApiClient.getInstance(ReleaseMerchDetailActivity.this).deleteProduct(merchId, handler, 555004);
            }
        }
    }

    /**
     * Left empty, so the inherited title bar popup is not shown here.
     */
    @Override
    protected void showTitleBarPopup() {
    }

    @Override
    protected void readUrlParams() {
        super.readUrlParams();
        // 特殊处理position
        if (getUrlParam().containsKey("position")) {
            isLocalEdit = true;
            try {
                position = Integer.parseInt(getUrlParam().get("position"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 特殊处理index
        if (getUrlParam().containsKey("index")) {
            try {
                index = Integer.parseInt(getUrlParam().get("index"));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getViewId());
        // Parameters are read before findViews because the web view or EditText choice and the
        // visible buttons depend on isLocalEdit and index.
        readUrlParams();
        findViews();
        initWebView();
        initEmptyView(getResString(R.string.store_look_error), R.drawable.jhd_28, getResString(R.string.go_home_see_see));
        showEmptyView();
        initViews();
        bindClickListeners();
        loadMerchDetail();
    }



    @Override
    protected void findViews() {
        super.findViews();
        releaseButton = (TextView) findViewById(R.id.release);
        editButton = (TextView) findViewById(R.id.edit);
        deleteButton = (TextView) findViewById(R.id.delete);
        descEditText = (EditText) findViewById(R.id.desc_pic_text_ed);

        NoTouchEventWebView url = (NoTouchEventWebView) findViewById(R.id.moreDetalWeb);
        // Local entries show the editable description instead of the web page.
        if (isLocalEdit) {
            url.setVisibility(View.GONE);
            descEditText.setVisibility(View.VISIBLE);
        } else {
            url.setVisibility(View.VISIBLE);
            descEditText.setVisibility(View.GONE);
        }

        showReleaseButtons();
        setTitleText("商品详情");
    }

    @Override
    public void showDetailAndAttrLayout() {
        // Local mode fills the EditText from the first description of the local entry; the base
        // layout is used only for server products.
        if (isLocalEdit) {
            if (editingMerchInfo != null) {
                ArrayList<MerchDesc> descs = editingMerchInfo.descs;
                if (descs != null && !descs.isEmpty()) {
                    MerchDesc merchDesc = descs.get(0);
                    if (merchDesc != null)
                        findYenIndices(merchDesc.getDescInfo());
                }
            }
        } else {
            super.showDetailAndAttrLayout();
        }
    }

    private void findYenIndices(String detail) {
        // The text is set first because urlStringToPic replaces ranges at offsets measured in this
        // same text.
        descEditText.setText(detail);
        urlStringToPic(detail);

    }

    /**
     * 将src中是图片链接的代码转成图片
     * @param src 含img标签的文本
     */
    public void urlStringToPic(String src) {
        //调用match()函数，得到四个特征参数的链表
        List<Integer> startList = new ArrayList<Integer>();
        List<String> subStringList = new ArrayList<String>();
        List<String> urlList = new ArrayList<String>();
        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        // Fills four parallel lists, one entry per img tag in order of appearance, so index i
        // refers to the same tag in each.
        match(src, startList, subStringList, urlList, bitmapList);

        //由后向前把匹配到的标签替换为图片

        for (int i = startList.size() - 1; i >= 0; i--) {

            // Working from the last tag back keeps earlier offsets valid: in "a<img src='x'>b<img
            // src='y'>" the tags start at 1 and 15, and replacing the 13-character first tag by
            // the 9-character "<img x />" first would move the second to 11.
            ImageSpan imageSpan = new ImageSpan(this, bitmapList.get(i));
            SpannableString spannableString = new SpannableString("<img " + urlList.get(i) + " />");
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The matched tag is swapped for a shorter "<img url />" text carrying the bitmap as
            // an ImageSpan, so the editor shows the picture while its text still holds the URL.
            descEditText.getText().replace(startList.get(i), startList.get(i) + subStringList.get(i).length(), spannableString);
        }
    }

    public void match(String src, List<Integer> startList, List<String> subStringList, List<String> urlList, List<Bitmap> bitmapList) {
        // Matches an img tag with a src attribute in single or double quotes; group 1 is the URL
        // without the quotes.
        String regEx="<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";

        Pattern pattern=Pattern.compile(regEx);

        Matcher matcher=pattern.matcher(src);

        while(matcher.find())
        {
            /*得到配对字符串的首位置*/
            startList.add(matcher.start());

            /*group()为匹配到的字符串整体*/
            subStringList.add(matcher.group());

            /*group(1)为第一个括号()的内容*/
            urlList.add(matcher.group(1));

            /*利用url获得bitmap*/
            String url = matcher.group(1);
            Bitmap bitmap;
            // loadImageSync blocks the calling thread until the image is loaded, so all four lists
            // are complete when match returns.
            bitmap = imageLoader.loadImageSync(url,imageSize);
            bitmapList.add(bitmap);

        }

        for(int i= 0;i<startList.size();i++)
            Log.i("Start: ",startList.get(i)+"");
    }

    @Override
    public void chooseMerchDetail() {
        super.chooseMerchDetail();
        // In local mode the detail web view is hidden after the base class has chosen what to
        // show.
        if (isLocalEdit)
            detailWebView.setVisibility(View.GONE);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        releaseButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The stall area is disabled so tapping it does nothing on this screen.
        stallDetailLayout.setEnabled(false);
    }

    @Override
    public void handleMessage(final Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        // For codes 555008, 555014 and 55132 a null response returns early and skips
        // super.handleMessage; every other path ends by passing the message to the base class.
        switch (msg.what) {
            case 555008:
                if (response != null) {
                    // A successful shelve change posts a commit ManageEvent carrying the current
                    // index and closes the screen; a failure shows the server's error text.
                    if (response.getStatus() == 1) {
                        EventBus.getDefault().post(new EventBusObject(new ManageEvent(index,
                                ManageEvent.Button.commit), 5103));
                        finish();
                    } else {
                        ToastUtils.toastShow(ReleaseMerchDetailActivity.this, response.getErrorMsg());
                    }
                } else {
                    return;
                }
                break;
            case 555004:
                // Server delete reply closes the screen only when the response status is success.
                if (response != null && response.getStatus() == 1) {
                    EventBus.getDefault().post(new EventBusObject(new ManageEvent(index,
                            ManageEvent.Button.delete), 5103));
                    finish();
                } else if (response != null) {
                    // A null response shows nothing here but still reaches super.handleMessage.
                    ToastUtils.toastShow(ReleaseMerchDetailActivity.this, response.getErrorMsg());
                }
                break;

            case 555014:
                closeDialog();
                if (response != null) {
                    if (response.getStatus() == 1) {
                        ToastUtils.toastShow(ReleaseMerchDetailActivity.this, "发布成功");
                        // delete() in local mode removes the saved entry, posts a delete event and
                        // closes the screen; outside local mode it sends a server delete request
                        // instead.
                        delete();
                    } else {
                        ToastUtils.toastShow(ReleaseMerchDetailActivity.this, "商品信息不完整，请完善后再提交审核");
                    }
                } else {
                    return;
                }
                break;

            case 55132:
                if (response != null) {
                    if (response.getStatus() == 1) {
                        // Stall details from the request sent by showCouponDialog are copied into
                        // the current merchDetail and the header is redrawn; they are dropped if
                        // no detail has been loaded yet.
                        StallInfos stallInfos = (StallInfos) response.getData();
                        if (stallInfos != null) {
                            if (merchDetail != null) {
                                merchDetail.setStallsImgUrl(stallInfos.getImgUrl());
                                merchDetail.setStallsName(stallInfos.getStallName());
                                merchDetail.setMainBusiness(stallInfos.getMainBusiness());
                                showCommonDetail(merchDetail);
                            }
                        }
                    }
                } else {
                    return;
                }
                break;
        }
        super.handleMessage(msg);
    }

    @Override
    protected void bindAttrHeader(View attrHeaderView) {
        // Inflates a fresh header and keeps it in the field that bindAttrList later adds to the
        // list; the close button, stall image and name are looked up in the view passed in.
        this.attrHeaderView = LayoutInflater.from(this).inflate(R.layout.main_attr_layout, null);
        this.attrTagList = (AttrTagListView) this.attrHeaderView.findViewById(R.id.attr1Layout);
        ImageView closeView = (ImageView) attrHeaderView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attrDialog.dismiss();
            }
        });
        attrStallImage = (ImageView) attrHeaderView.findViewById(R.id.stallImg);
        TextView stallName = (TextView) attrHeaderView.findViewById(R.id.stallName);
        stallName.setText(merchDetail.getMerchName());
        // Only the first image is shown; server images are requested at 160x160 through
        // ImageUrlUtils, while local entries use the stored path as it is.
        if (merchDetail.getImgURLs() != null && merchDetail.getImgURLs().size() != 0) {
            String imageUrls = merchDetail.getImgURLs().get(0);
            DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
            if (!isLocalEdit)
                imageUrls = ImageUrlUtils.addImageSize(StringUtils2.getImgURL(imageUrls), 160, 160);
            ImageLoader.getInstance().displayImage(imageUrls, attrStallImage, options);
        }
    }

    /**
     * Left empty, so no freight lookup runs on this screen.
     */
    @Override
    public void getFreight(String province, String proId, String city, String cityId, String dis, String areaId) {
    }

    @Override
    public void showCommonDetail(MerchDetail merchDetail) {
        // Mixed-batch products show the intro tag and give the name text a right margin of
        // dimen_17; other products hide the tag and keep the existing margin.
        if (merchDetail.isMixedBatch()){
            introTagView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) introTextView.getLayoutParams();
            int rightPadding = (int) getResources().getDimension(R.dimen.dimen_17);
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,rightPadding,layoutParams.bottomMargin);
            introTextView.setLayoutParams(layoutParams);
        }else {
            introTagView.setVisibility(View.GONE);
        }
        introTextView.setText(merchDetail.getMerchName());
        secondIntroTextView.setText(merchDetail.getMerchDescription());
        // The stall image URL is built for a 100x100 size before being passed to the loader.
        String stallImg = ImageUrlUtils.addImageSize(StringUtils2.getImgURL(merchDetail.getStallsImgUrl()), 100, 100);
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(stallImg), stallImageView, options);
        stallNameText.setText(merchDetail.getStallsName());
        String bString = StringHelper.getFormatString(this, R.string.home_mainBusiness,
                merchDetail.getMainBusiness());
        mainBusinessText.setText(bString);
    }

    @Override
    protected void fillDetail(MerchDetail merchDetail) {
        super.fillDetail(merchDetail);
    }

    @Override
    protected void showAttrDialog(int index) {
        super.showAttrDialog(index);
    }

    @Override
    protected void bindAttrList(View attrView) {
        ListView attr2ListView = (ListView) attrView.findViewById(R.id.attr2);
        // The header from bindAttrHeader is added before the adapter is set.
        attr2ListView.addHeaderView(attrHeaderView);
        attr2ListView.setVisibility(View.VISIBLE);
        // 设置一级属性和数据
        if (mainAttrs.size() > 0) {
            String title = mainAttrs.get(0).getTitle();
            ArrayList<MerchAttribute> merchAttributes = attrGroupMap.get(title);
            merchDetail.getStock();
            attrAdapter2 = new AttrAdapter2(this, merchAttributes,
                    merchDetail.getBatchType()==1);
            attr2ListView.setAdapter(attrAdapter2);
            attrAdapter2.notifyDataSetChanged();
        }
        // 本地编辑状态隐藏掉优惠信息
        if (isLocalEdit){
            RelativeLayout couponsLayout = (RelativeLayout) attrView.findViewById(R.id.cheapHeadLayout);
            couponsLayout.setVisibility(View.GONE);
        }
        View view = attrView.findViewById(R.id.layout_1);
        // INVISIBLE hides layout_1 but keeps its space in the layout.
        if (view!=null)
            view.setVisibility(View.INVISIBLE);

    }



    @Override
    protected void loadMerchDetail() {
        // Local mode first requests stall info, whose reply arrives later as code 55132, then
        // loads the saved list and converts the chosen entry to a MerchDetail for fillDetail.
        if (isLocalEdit){//从本地获取数据
            try {
                showCouponDialog();
                getDataFromLocal();
                // An out-of-range position leaves editingMerchInfo null and nothing is filled.
                if (uploadMerchInfos!=null && position > -1 && uploadMerchInfos.size() > position) {
                    editingMerchInfo = uploadMerchInfos.get(position);
                    fillDetail(uploadMerchInfos.get(position).toMerchDetail());
                }
            } catch (Exception e) {
                // Any failure while reading or converting local data is printed and the screen
                // stays as it is.
                e.printStackTrace();
            }
        }else {//从服务器获取数据
            super.loadMerchDetail();
        }
    }

    /**
     * 加载档口信息
     */
    private void showCouponDialog() {
        // Sends the login token; the reply is handled in handleMessage as code 55132.
        ApiClient.getInstance(this).getMstallInfo(55132, AppPreferences.getToken(ReleaseMerchDetailActivity.this), handler);

    }

    /**
     * Left empty, so the inherited extra setup does not run here.
     */
    @Override
    protected void initExtra() {
    }


    @Override
    public void updateAttrAdapter(ArrayList<MerchAttribute> attrs) {
        // Both null checks matter: the adapter exists only after bindAttrList found main
        // attributes.
        if (attrAdapter2 != null && attrs != null) {
            attrAdapter2.notifyDataSetChanged(attrs);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for the base class's own views; the three release buttons are
        // then dispatched by id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delete:
                delete();
                break;
            case R.id.edit:
                edit();
                break;
            case R.id.release:
                release();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so no location lookup starts on this screen.
     */
    @Override
    protected void startLocation() {

    }

    public void showReleaseButtons(){
        // Button codes are 0 delete, 1 edit and 2 release; off-sale (3) gets "012" with the
        // release button relabelled for going on sale, on-sale (4) gets only "2" relabelled for
        // going off sale, and an unknown index leaves the layout's visibility unchanged.
        switch (index) {
            case 0://本地
                updateReleaseButtons("012");
                break;
            case 1://审核不通过
                updateReleaseButtons("0");
                break;
            case 2://暂存
                updateReleaseButtons("01");
                break;
            case 3://下架
                updateReleaseButtons( "012");
                releaseButton.setText("上架");
                break;
            case 4://上架
                updateReleaseButtons( "2");
                releaseButton.setText("下架");
                break;
        }
    }

    /**
     * 设置三个按钮
     * @param allDesc 格式如012
     */
    public void updateReleaseButtons(String allDesc){
        // Each digit in the string makes its button visible and each absent digit hides it, so
        // "01" shows delete and edit and hides release; an empty or null string changes nothing.
        if (!TextUtils.isEmpty(allDesc)){
            releaseButton.setVisibility(allDesc.contains("2")?View.VISIBLE:View.GONE);
            editButton.setVisibility(allDesc.contains("1")?View.VISIBLE:View.GONE);
            deleteButton.setVisibility(allDesc.contains("0")?View.VISIBLE:View.GONE);
        }
    }


    public void getDataFromLocal() {
        // The list is stored under a key equal to the current passport user name, matching
        // saveUploadInfos.
        String localInfo = AppPreferences.getStringValue(this, AppPreferences.getStringValue(this, "passport_user_name"));
        if (localInfo != null) { // 有数据
            MSaveLocal mSaveLocal = JsonUtils.fromJson(localInfo, MSaveLocal.class);
            if (mSaveLocal != null) {
                String userId = mSaveLocal.getUserId();
                // The saved list is accepted only when its recorded user id equals the current
                // user name; otherwise uploadMerchInfos keeps its previous contents.
                if (!TextUtils.isEmpty(userId) && userId.equals(AppPreferences.getStringValue(this, "passport_user_name"))) {
                    uploadMerchInfos = mSaveLocal.getUploadMerchInfos();
                }
            }
        }
    }

}
