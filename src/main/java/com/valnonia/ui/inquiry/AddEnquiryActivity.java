/*
 * Creates a new inquiry, or edits one passed in as JSON, collecting a description, a batch count
 * and up to MAX_PIC_COUNT pictures from the camera or gallery. Pictures already on the server stay
 * as URLs in picList. New pictures are compressed into a local cache directory and also recorded
 * in picPathMap under their display string. On save or commit, submit uploads only the new
 * pictures, then createInquiry merges the returned paths with the kept server paths, pads the list
 * to three entries and sends request 1002, whose success closes the screen. onDestroy empties the
 * compression directory.
 */
package com.valnonia.ui.inquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.ActionSheet.ActionSheetListener;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.bean.Inquiry;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 发布询价
 */
public class AddEnquiryActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Matches the three image fields of Inquiry that initData reads and the three slots that
     * createInquiry always fills.
     */
    public static final int MAX_PIC_COUNT = 3;

    private MyGridView picGrid;
    private EditText contentEdit, countEdit;
    private Button draftButton, commitButton;
    private TextView reduceCountText, addCountText;

    private InquiryPicAdapter picAdapter;
    /**
     * Display strings shown by the grid adapter: server URLs from an edited inquiry, followed by
     * URI strings of newly added pictures. For a new inquiry it stays null until the first picture
     * is added.
     */
    private List<String> picList;
    /**
     * Target file for the camera capture. It is saved in the instance state because the activity
     * can be recreated while the camera app is in front.
     */
    private Uri photoUri;
    private Inquiry inquiry;
    /**
     * Maps each new picture's display string to its local file path. Only these entries are
     * uploaded, and pictures kept from an edited inquiry never appear here.
     */
    private HashMap picPathMap = new HashMap();

    private final int REQUEST_CAPTURE = 1001;
    private final int REQUEST_PICK = 1002;
    private final int OPTION_CAMERA = 0;
    private final int OPTION_GALLERY = 1;

    //图片压缩到本地临时目录
    private final String picCacheDir = Environment.getExternalStorageDirectory() + "/marketapp/Compress/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_add_enquiry);
        initTitleBarWithTitle(getString(R.string.add_enquiry));
        initData();
        initViews();
    }

    private void initData() {
        if (getIntent() != null) {
            // The "content" URL parameter holds the inquiry as JSON. When it yields no Inquiry,
            // the screen starts empty and picList stays null.
            String content = getUrlParam().get("content");
            inquiry = JsonUtils.fromJson(content, Inquiry.class);
            if (inquiry != null) {
                picList = new ArrayList();
                // Empty image fields are skipped, so picList holds only the filled slots, in the
                // order 1, 2, 3.
                if (!isTextEmpty(inquiry.getProductImage1()))
                    picList.add(inquiry.getProductImage1());
                if (!isTextEmpty(inquiry.getProductImage2()))
                    picList.add(inquiry.getProductImage2());
                if (!isTextEmpty(inquiry.getProductImage3()))
                    picList.add(inquiry.getProductImage3());
            }
        }
    }

    private void initViews() {
        setTitle(getString(R.string.add_enquiry));
        picGrid = (MyGridView) findViewById(R.id.gridview);
        contentEdit = (EditText) findViewById(R.id.edit_content);
        countEdit = (EditText) findViewById(R.id.edit_count);
        draftButton = (Button) findViewById(R.id.btn_save_drafts);
        commitButton = (Button) findViewById(R.id.btn_commit);
        reduceCountText = (TextView) findViewById(R.id.text_substract_count);
        addCountText = (TextView) findViewById(R.id.text_add_count);
        // Selecting all on focus lets a typed number replace the current count.
        countEdit.setSelectAllOnFocus(true);

        draftButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        reduceCountText.setOnClickListener(this);
        addCountText.setOnClickListener(this);
        // For a new inquiry picList is still null at this point; addPic creates it later.
        picAdapter = new InquiryPicAdapter(this, picList, true);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(this);
        if (inquiry != null) {
            contentEdit.setText(inquiry.getProductDesc());
            countEdit.setText(inquiry.getProductCount());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_substract_count:
                changeCount(false);
                break;
            case R.id.text_add_count:
                changeCount(true);
                break;
            case R.id.btn_save_drafts:
                // The argument is sent as the published flag: 0 saves a draft and 1 publishes. A
                // draft also resets the "group" preference to 0.
                submit(0);
                AppPreferences.setIntValue(AddEnquiryActivity.this, "group", 0);
                break;
            case R.id.btn_commit:
                submit(1);
                break;

            default:
                break;
        }
    }

    private void submit(final int is_published) {
        final String content = contentEdit.getText().toString();
        // Nothing is sent unless there is at least one new picture or some description text.
        // Pictures kept from an edited inquiry do not count on their own.
        if ((picPathMap != null && picPathMap.size() > 0) || !TextUtils.isEmpty(content)) {
            // More than seven characters is rejected, which keeps the later Integer.parseInt at or
            // below 9,999,999.
            if (countEdit.getText().toString().length() > 7) {

                Toast.makeText(AddEnquiryActivity.this, "您的起批数量过大，请重新输入数量", Toast.LENGTH_SHORT).show();
                return;
            }
            showDialog();
            if (picPathMap != null && picPathMap.size() > 0) {
                List<String> files = new ArrayList<String>();
                Set set = picPathMap.keySet();
                Iterator i = set.iterator();
                while (i.hasNext()) {
                    // Files are gathered in the HashMap's key order, which need not match the
                    // order in which pictures were added.
                    files.add((String)picPathMap.get(i.next()));
                }

                // New pictures are uploaded first; the inquiry is created in the callback with the
                // returned paths, and an empty or unparsable reply stops the submit with a message.
                HttpMultipartPost task = new HttpMultipartPost(this, files, new HttpImageResultCallback() {
                    @Override
                    public void callBack(String jsonStr) {
                        MsgBean msgBean;
                        ArrayList<String> fileList = null;
                        if (jsonStr != null && jsonStr.trim().length() > 0) {
                            msgBean = JsonUtils.fromJson(jsonStr, new TypeToken<MsgBean<ArrayList<String>>>() {});
                            if (msgBean != null) {
                                fileList = (ArrayList<String>) msgBean.getData();
                            }
                        }
                        if (fileList == null) {
                            closeDialog();
                            ToastUtils.toastShow(AddEnquiryActivity.this, "图片上传失败");
                            return;
                        }
                        createInquiry(fileList, is_published);
                    }
                });
                task.execute();
            } else {
                // With no new pictures the inquiry is created at once, and createInquiry starts
                // from an empty list.
                createInquiry((ArrayList<String>) null, is_published);
            }
        }
    }

    private void createInquiry(ArrayList<String> list, int is_published) {
        //已上传的图片地址
        ArrayList<String> picPaths = new ArrayList<>();
        for (int i = 0; i < picAdapter.getContentSize(); i++) {
            String pic = picAdapter.getItem(i);
            if (pic.startsWith("http://")) {
                picPaths.add(pic.substring(pic.indexOf("marketapp.example/") + "marketapp.example".length()));
            }
        }
        //未取得新图片路径
        if (list == null) {
            list = new ArrayList<String>();
        }
        //上传后返回的新图片路径 + 已上传的图片路径
        for (int i = 0; i < picPaths.size(); i++) {
            list.add(picPaths.get(i));
        }
        //不足MAX_PIC_COUNT个的，补齐剩余的位置
        for (int i = list.size(); i < MAX_PIC_COUNT; i++) {
            list.add("");
        }
        String count = countEdit.getText().toString();
        // An empty or blank count is sent as 1.
        if (TextUtils.isEmpty(count) || !(count.trim().length() > 0)) {
            count = "1";
        }

        // Id 0 marks a new inquiry, while an edited one sends its own id.
        int inquiryId = inquiry != null ? inquiry.getId() : 0;
        HttpUtilsHelp client = new HttpUtilsHelp(this);
        String content = contentEdit.getText().toString();
        //当前的询价ID（修改才用得着），图片列表
        client.createInquiry(AppPreferences.getUserId(this), list, inquiryId, content, Integer.parseInt(count), is_published, new HttpCallback(1002));
    }
    @Override
    protected void onRequestSuccess(int what, Object obj, String msg) {
        super.onRequestSuccess(what, obj, msg);
        // When the create request succeeds, the dialog closes and the screen finishes; other codes
        // only reach the superclass.
        if (what == 1002) {
            closeDialog();
            this.finish();
        }
    }

    /**
     * 修改询价数量
     */
    private void changeCount(boolean isAdd) {
        String countStr = countEdit.getText().toString();
        // An empty or blank field counts as 0, so the plus button gives 1. Minus never goes below
        // 1 and shows a toast instead when the count is 1 or less.
        int count = Integer.parseInt(TextUtils.isEmpty(countStr) || !(countStr.trim().length() > 0) ? "0" : countStr);
        if (isAdd) {
            countEdit.setText((++count) + "");
        } else {
            if (count > 1) {
                countEdit.setText((--count) + "");
            } else {
                ToastUtils.toastShow(this, R.string.toast_count_is_min);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The photo sheet opens only while fewer than MAX_PIC_COUNT pictures are shown, and only
        // for the grid's last cell.
        if (picList == null || picList.size() < MAX_PIC_COUNT) {
            if (i == picAdapter.getCount() - 1) {
                DialogUtils.showPhotoDialog(this, actionSheetListener);
            }
        }
    }

    ActionSheetListener actionSheetListener = new ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int position) {
            switch (position) {
                // OPTION_CAMERA and OPTION_GALLERY are the sheet's button positions 0 and 1.
                case OPTION_CAMERA:
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full-size photo into this file rather than
                        // returning it in the result, so photoUri must survive until
                        // onActivityResult.
                        photoUri = Uri.fromFile(CacheStorage.TackPicFilePath());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
                        startActivityForResult(intent, REQUEST_CAPTURE);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case OPTION_GALLERY:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(wrapperIntent, REQUEST_PICK);
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture target after recreation, so the REQUEST_CAPTURE result can still
        // find the photo.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE: //相机
                    // The camera result is read from the saved photoUri rather than from data, and
                    // is replaced by the URI of the compressed copy.
                    photoUri = compressPic(photoUri);
                    addPic(photoUri.toString(), photoUri);
                    break;
                case REQUEST_PICK: //相册
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The chosen gallery image is compressed into the cache directory before
                        // it is added.
                        uri = compressPic(uri);
                        addPic(uri.toString(), uri);
                    }
                    break;
            }
        }
    }

    private void addPic(String path, Uri uri) {
        if (picList == null) {
            picList = new ArrayList<String>();
        }
        if (picPathMap == null) {
            picPathMap = new HashMap();
        }
        picList.add(path);
        // The display string is the key and the resolved local path is the value that gets
        // uploaded; delPic removes entries by the same key.
        picPathMap.put(path, ImageUtils.getPath(this, uri));
        picAdapter.changeDataUi(picList);
    }

    public void delPic(int position) {
        if (picList != null) {
            // position indexes picList directly.
            String key = picList.get(position);
            picList.remove(position);
            // Only new pictures have a map entry, so removing a kept server picture changes
            // picList alone.
            if (picPathMap.get(key) != null)
                picPathMap.remove(key);
        }
        picAdapter.changeDataUi(picList);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.picList = null;
        picPathMap = null;
        inquiry = null;
        // Deletes the compressed copies made while this screen was open. listFiles returns null
        // when the directory does not exist, which skips the loop.
        File file = new File(picCacheDir);
        if (file != null && file.listFiles() != null) {
            File[] files = file.listFiles();
            for (File tmp : files){
                tmp.delete();
            }
        }
    }
    
    /**
     * 将图片压缩到临时目录，返回压缩后文件的Uri
     */
    private Uri compressPic(Uri uri){
        String path = ImageUtils.getPath(this, uri);
        // The copy keeps the source file name, so it is cached as picCacheDir followed by that
        // name.
        String fileName = new File(path).getName();
        File file = new File(picCacheDir);
        if (!file.exists()) {
            // Creates the cache directory on first use.
            file.mkdirs();
        }
        String cachePath = picCacheDir + fileName;
        // The compressed file is written to cachePath, and its URI is returned in place of the
        // original.
        BitmapCompressUtils.getCompressBitmapLocal(path, cachePath);
        return Uri.fromFile(new File(cachePath));
    }
}
