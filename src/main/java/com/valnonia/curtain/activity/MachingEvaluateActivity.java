/*
 * Evaluation form for a processing order. The order arrives as JSON in the URL parameters and its
 * style name, description and picture fill the header. The user writes text and attaches up to
 * MAX_PIC_COUNT photos from the camera or gallery; each photo is compressed into a timestamped
 * folder. picPaths holds the strings shown in the grid, and picMap maps each to a local file path
 * used for upload. If the order already has an evaluation, the form turns read-only and
 * EvaluatePresenter fetches the saved one for inflateUI. After a successful submit, a TypedId
 * event is posted and the screen closes.
 */
package com.valnonia.curtain.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.ImagePickAdapter;
import com.valnonia.curtain.bean.AppraiseInfo;
import com.valnonia.curtain.bean.ItemWorkSheetBean;
import com.valnonia.curtain.contract.AppraiseView;
import com.valnonia.curtain.event.TypedId;
import com.valnonia.curtain.presenter.EvaluatePresenter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class MachingEvaluateActivity extends ValnoNiaActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AppraiseView {

    /**
     * Once picPaths holds this many entries, grid taps no longer open the photo dialog.
     */
    public static final int MAX_PIC_COUNT = 5;

    private ImageView merchantImage;
    private TextView merchantName;
    private TextView merchantDesc;
    private RelativeLayout commitLayout;

    /**
     * Trimmed text, updated on each change. It stays null until the first edit, which checkContent
     * treats as empty.
     */
    private String content;
    private EditText contentEdit;
    private TextView countText;

    private MyGridView picGrid;
    private ImagePickAdapter picAdapter;
    /**
     * Null until the first photo is added or inflateUI runs, so the adapter is first built with
     * null.
     */
    private ArrayList<String> picPaths;
    /**
     * Timestamp folder shared by the camera capture and compressPic. It is saved in instance state
     * so a recreated activity can still find it when the camera result returns.
     */
    private String picDir;
    /**
     * File Uri of the capture target. The camera gets a FileProvider Uri for the same file, while
     * this one is what compressPic resolves afterwards.
     */
    private Uri cameraUri;
    private Uri pickedUri;

    private EvaluatePresenter presenter;
    private String soCode;
    private boolean canEdit = true; // 是否可编辑(已评价了不可编辑)
    /**
     * Key is the display string stored in picPaths; value is the local path that submitEvaluate
     * uploads.
     */
    private HashMap picMap = new HashMap();

    @Override
    public int getViewId() {
        return R.layout.activity_maching_evaluate;
    }

    @Override
    public void afterViews() {
        titleBar.init("加工单评价", true);
        merchantImage = (ImageView) findViewById(R.id.iv_merch);
        merchantName = (TextView) findViewById(R.id.tv_merch_name);
        merchantDesc = (TextView) findViewById(R.id.tv_merch_desc);

        commitLayout = (RelativeLayout) findViewById(R.id.rl_commit);
        commitLayout.setOnClickListener(this);

        picGrid = (MyGridView) findViewById(R.id.gv_pics);

        contentEdit = (EditText) findViewById(R.id.ed_content);
        countText = (TextView) findViewById(R.id.tv_count);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so "  ab " counts as 2.
                content = s.toString().trim();
                countText.setText(content.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        presenter = new EvaluatePresenter(this);
        // loadOrderBean must run before initPicGrid and setupEditable, since it sets canEdit,
        // which both read. setupEditable also needs the presenter created just above.
        loadOrderBean();
        initPicGrid();
        setupEditable();
    }

    // 载入数据
    private void loadOrderBean() {
        HashMap<String, String> paramMap = getUrlParam();
        if (paramMap != null && paramMap.containsKey("orderBean")) {
            String json = paramMap.get("orderBean");
            if (!TextUtils.isEmpty(json)) {
                ItemWorkSheetBean orderBean = JsonUtils.fromJson(json, ItemWorkSheetBean.class);
                if (orderBean != null) {
                    soCode = orderBean.getSoCode();
                    showOrderInfo(orderBean);
                    // A hasAppraise of 1 marks the order as already evaluated; any other value
                    // keeps the form editable.
                    if (1 == orderBean.getHasAppraise()) {
                        canEdit = false;
                    }
                }
            }
        }
    }

    // 显示商品信息
    private void showOrderInfo(ItemWorkSheetBean orderBean) {
        merchantName.setText(orderBean.getCurtainStyleName());
        merchantDesc.setText(orderBean.getCurtainStyleDescription());
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(orderBean.getCurtainStylePicture(), 140), merchantImage);
    }

    // 设置是否可编辑
    private void setupEditable() {
        // In read-only mode the text box cannot take focus, and the commit button and grid are
        // hidden. The saved evaluation is requested for soCode, and inflateUI shows the grid again
        // if there are photos.
        contentEdit.setFocusable(canEdit);
        if (!canEdit) {
            // 获取评论 界面显示
            presenter.getEvaluateData(soCode);
            commitLayout.setVisibility(View.GONE);
            picGrid.setVisibility(View.GONE);
        }
    }

    // 初始化GridView
    private void initPicGrid() {
        picAdapter = new ImagePickAdapter(this, picPaths, canEdit);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_commit) {
            if (checkContent()) {
                submitEvaluate();
            }
        }
    }

    // 检查内容
    private boolean checkContent() {
        boolean success = true;
        // An empty or whitespace-only entry blocks submission with a toast, because content is
        // stored trimmed.
        if (TextUtils.isEmpty(content)) {
            success = false;
            toastInfo("请输入评价内容");
        }
        return success;
    }

    // 提交评价
    private void submitEvaluate() {
        // With photos, the local paths from picMap are uploaded with the text, in the HashMap's
        // key order rather than the order they were added. Without photos, the evaluation is
        // committed with an empty string for pictures.
        if (picMap != null && picMap.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            Iterator<String> iterator = picMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                list.add((String) picMap.get(key));
            }
            presenter.uploadFile(content, soCode, list);
        } else {
            presenter.commintEvaluate(content, soCode, "");
        }
    }

    // 删除图片
    public void delPic(int position) {
        if (picPaths != null) {
            // The position indexes picPaths. The same string is removed from picMap, so a deleted
            // photo is left out of the upload.
            String url = picPaths.get(position);
            picPaths.remove(position);
            if (picMap.get(url) != null) {
                picMap.remove(url);
            }
        }
        // The adapter is refreshed even when picPaths is null.
        picAdapter.changeDataUi(picPaths);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (canEdit) {
            // Only a tap on the adapter's last cell opens the photo dialog, and only while fewer
            // than MAX_PIC_COUNT photos are held and the form is editable.
            if (picPaths == null || picPaths.size() < MAX_PIC_COUNT) {
                if (position == picAdapter.getCount() - 1) {
                    DialogHelper.showPhotoDialog(this, photoDialogListener);
                }
            }
        }
    }

    // 选择图片的监听
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
                // Index 0 is the camera and index 1 is the gallery; any other index does nothing.
                case 0:
                    // 拍照
                    try {
                        Intent cameraIntent;
                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Each capture gets its own timestamped folder, for example
                        // .../valnonia/Compre/20240101120000/img.jpg.
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/"
                                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        File cameraImage = null;
                        File file = new File(picDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        cameraImage = new File(picDir + "/img.jpg");

                        // The camera app receives a content Uri from FileProvider under the
                        // authority package name plus ".fileprovider". cameraUri keeps a plain
                        // file Uri to the same file for later use.
                        Uri uri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", cameraImage);
                        cameraUri = Uri.fromFile(cameraImage);

                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        cameraIntent.putExtra("android.intent.extra.screenOrientation", 0); // 横屏拍照
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // 选取照片
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(intent, REQUEST_PICK);

                    break;
            }
        }
    };


    /**
     * Request codes that onActivityResult uses to tell the camera and gallery results apart.
     */
    private final int REQUEST_CAMERA = 1001;
    private final int REQUEST_PICK = 1002;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture target and folder across recreation while another app is in
        // front.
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
        // Any result other than RESULT_OK, such as a cancel, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraUri != null) {
                        // The compressed copy replaces cameraUri. Its string becomes the display
                        // key, and its resolved path becomes the upload value.
                        cameraUri = compressPic(cameraUri);
                        addPic(cameraUri.toString(), cameraUri);
                    }
                    break;
                case REQUEST_PICK:
                    // A gallery pick gets a fresh timestamped picDir before compression. Its
                    // display key is the URL-decoded string of the compressed file's Uri, so "%20"
                    // becomes a space.
                    pickedUri = data.getData();
                    if (pickedUri != null) {
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/"
                                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        pickedUri = compressPic(pickedUri);
                        addPic(URLDecoder.decode(pickedUri.toString()), pickedUri);
                    }
                    break;
            }
        }
    }

    // 压缩图片
    private Uri compressPic(Uri contentUri) {
        // Resolves the source Uri to a file path and keeps only the file name. It writes a
        // compressed copy at picDir plus that name and returns a file Uri for the copy.
        String filePath = ImageUtils.getPath(this, contentUri);
        String fileName = new File(filePath).getName();

        File file = new File(picDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // No separator is added between picDir and the file name, so the copy lands beside the
        // folder with the timestamp prefixed to its name.
        String distPath = picDir + fileName;
        BitmapCompressUtils.getCompressBitmapLocal(filePath, distPath);
        return Uri.fromFile(new File(distPath));
    }

    // 添加相片
    private void addPic(String url, Uri originUri) {
        // Lazily created, because picPaths starts null and picMap can be reset by nothing else
        // here.
        if (picPaths == null) {
            picPaths = new ArrayList<>();
        }
        if (picMap == null) {
            picMap = new HashMap();
        }
        picPaths.add(url);
        // The stored value is the path resolved from the compressed copy's Uri, not from the
        // original photo.
        picMap.put(url, ImageUtils.getPath(this, originUri));
        picAdapter.changeDataUi(picPaths);
    }

    @Override
    public void inflateUI(AppraiseInfo appraiseInfo) {
        if (appraiseInfo != null) {
            String appraise = appraiseInfo.getAppraise();
            if (!TextUtils.isEmpty(appraise)) {
                contentEdit.setText(appraise);
                countText.setText(appraise.length() + "");
            }

            // Photos arrive as a comma-separated string. Each entry is passed through addImageSize
            // with 160 and added to a cleared picPaths, and the adapter is refreshed after each
            // one. An empty string hides the grid.
            String photos = appraiseInfo.getPhotos();
            if (TextUtils.isEmpty(photos)) {
                picGrid.setVisibility(View.GONE);
            } else {
                picGrid.setVisibility(View.VISIBLE);
                if (picPaths == null) {
                    picPaths = new ArrayList<>();
                } else {
                    picPaths.clear();
                }

                String[] arr = photos.split(",");
                for (int i = 0; i < arr.length; i++) {
                    picPaths.add(ImageUrlUtils.addImageSize(arr[i], 160));
                    picAdapter.changeDataUi(picPaths);
                }
            }
        }
    }

    @Override
    public void sendEvaluteSucess(int result) {
        // Posts a TypedId built with 1 on the default EventBus, then closes the screen; the result
        // argument is not read.
        EventBus.getDefault().post(new TypedId(1));
        finish();
    }
}
