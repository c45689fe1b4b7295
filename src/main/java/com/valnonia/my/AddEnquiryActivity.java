package com.valnonia.my;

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
import com.valnonia.core.bean.Inquiry;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.AddPicAdapter;
import com.valnonia.utils.BitmapCompressUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.FileUtil;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AddEnquiryActivity extends AbstractFragmentActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    private MyGridView mGridView;
    private EditText mEditContent;
    private EditText mEditCount;
    private Button mBtnSavaDrafts;
    private Button mBtnCommit;
    private AddPicAdapter mAdapter;
    private TextView mTextCountSub;
    private TextView mTextCountAdd;
    /**
     * Set only when editing a draft; its id goes to the server, and it is 0 for a new enquiry.
     */
    private Inquiry mDraftInquiry = null;
    /**
     * Maps each picture added in this session (its URI string) to the local file path that gets
     * uploaded. The draft's existing pictures are never put in here, so they are not uploaded
     * again.
     */
    private HashMap mPicRealPathAndUrls = new HashMap<>();
    /**
     * Besides new pictures, this also holds the draft's picture URLs. It stays null for a new
     * enquiry until the first picture is added.
     */
    private List<String> mPicPaths;// 上传的图片的本地路径

    private Uri imageUri;
    public static final int MAX_COUNT = 3;
    /**
     * Request codes used to tell the two results apart in onActivityResult.
     */
    private final int CAMERA_WITH_DATA = 1001;
    private final int PHOTO_PICKED_WITH_DATA = 1002;
    /**
     * Sent to the server as the enquiry status.
     */
    private final int STATUS_SAVE_DRAFT = 0;
    private final int STATUS_COMMIT = 1;
    /**
     * Every compressed copy is written here, and onDestroy deletes the files in it.
     */
    private final String ROOTDIR = Environment.getExternalStorageDirectory() + "/valnonia/Compress/";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.layout_add_enquiry);
        initActionBar(getString(R.string.add_enquiry));
        // initData must run first, because initView hands mPicPaths to the adapter and fills the
        // fields from the draft.
        initData();
        initView();
    }

    private void initData() {
        Intent in = getIntent();
        if (in != null) {
            // When this JSON parses to an Inquiry, the screen edits that draft instead of starting
            // empty.
            mDraftInquiry = JsonUtils.fromJson(getUrlParam().get("content"),
                    Inquiry.class);
            if(mDraftInquiry != null){
            	mPicPaths = new ArrayList<String>();
            	// Empty image slots are skipped, so the list holds only the pictures that exist:
            	// zero to three.
            	if(!isTextEmpty(mDraftInquiry.getProductImage1()))
            		mPicPaths.add(mDraftInquiry.getProductImage1());
            	if(!isTextEmpty(mDraftInquiry.getProductImage2()))
            		mPicPaths.add(mDraftInquiry.getProductImage2());
            	if(!isTextEmpty(mDraftInquiry.getProductImage3()))
            		mPicPaths.add(mDraftInquiry.getProductImage3());
            }
        }
    }

    private void initView() {
        setTitle(getString(R.string.add_enquiry));
        mGridView = (MyGridView) findViewById(R.id.gridview);
        mEditContent = (EditText) findViewById(R.id.edit_content);
        mEditCount = (EditText) findViewById(R.id.edit_count);
        mBtnSavaDrafts = (Button) findViewById(R.id.btn_save_drafts);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mTextCountSub = (TextView) findViewById(R.id.text_substract_count);
        mTextCountAdd = (TextView) findViewById(R.id.text_add_count);

        // Focusing the count selects its text, so typing replaces the number rather than appending
        // to it.
        mEditCount.setSelectAllOnFocus(true);
        mBtnSavaDrafts.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mTextCountSub.setOnClickListener(this);
        mTextCountAdd.setOnClickListener(this);
        // For a new enquiry mPicPaths is still null at this point.
        mAdapter = new AddPicAdapter(this, mPicPaths, true);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);

        if (mDraftInquiry != null) {
            mEditContent.setText(mDraftInquiry.getProductDesc());
            mEditCount.setText(mDraftInquiry.getProductCount());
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
            commitPic(STATUS_SAVE_DRAFT);
            // This preference is written as soon as the save starts, before the asynchronous
            // request has finished.
            SharePerfenceUtil.getInstance(this).setIntValue("group", 0);
            break;
        case R.id.btn_commit:
            commitPic(STATUS_COMMIT);
            break;

        default:
            break;
        }

    }

    /**
     * Runs only if there is a new picture or a non-empty description. A draft that has only old
     * pictures and no text does nothing when saved.
     */
    private void commitPic(final int status) {
        String productDesc = mEditContent.getText().toString();
        // && binds tighter than ||, so this reads as "has new pictures, or description not empty".
        if (mPicRealPathAndUrls != null && mPicRealPathAndUrls.size() > 0
                || !TextUtils.isEmpty(productDesc)) {
            String text = mEditCount.getText().toString();
            // Counts longer than seven characters are rejected, which keeps the later
            // Integer.parseInt within int range: "9999999" passes, "12345678" shows the toast.
            if (text.length() > 7) {
                Toast.makeText(this, "您的起批数量过大，请重新输入数量",Toast.LENGTH_SHORT).show();
                return;
            } else {
                // This progress dialog is closed either in onDataSuccess or by the upload-failure
                // branch below.
                showDialog();
            }
            if (mPicRealPathAndUrls != null && mPicRealPathAndUrls.size() > 0) {
                List<String> mPicRealPaths = new ArrayList<String>();
                // Collects the local file paths (the map's values) to upload. HashMap iteration
                // order is unspecified, so the returned URLs need not follow the grid order.
                Set keys = mPicRealPathAndUrls.keySet();
                Iterator iters = keys.iterator();
                while (iters.hasNext()) {
                    String key = (String) iters.next();
                    mPicRealPaths.add((String) mPicRealPathAndUrls.get(key));
                }
                HttpMultipartPost httpMultipartPost = new HttpMultipartPost(
                        AddEnquiryActivity.this,
                        mPicRealPaths, new HttpImageResultCallback() {
                            @Override
                            public void callBack(String result) {
                                ArrayList<String> list = null;
                                // An empty or unparsable upload result stops the submit with a
                                // message, so the enquiry is never sent without the new pictures.
                                if (result != null && result.trim().length() > 0) {
                                    MsgBean<ArrayList<String>> msgBean = JsonUtils
                                            .fromJson(
                                                    result,
                                                    new TypeToken<MsgBean<ArrayList<String>>>() {
                                                    });
                                    if (msgBean != null) {
                                        list = msgBean.getData();
                                    }
                                }
                                if (list == null) {
                                    closeDialog();
                                    ToastUtils.toastShow(AddEnquiryActivity.this, "图片上传失败");
                                    return;
                                }
                                // The uploaded URLs come first, and createInquiry then appends the
                                // draft's existing pictures after them.
                                createInquiry(list, status);
                            }
                        });
                httpMultipartPost.execute();
            } else {
                // With no new pictures the enquiry is sent straight away, and only existing
                // pictures are used.
                createInquiry(null, status);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void createInquiry(ArrayList<String> pics, int status) {
        ArrayList<String> ps = new ArrayList<String>();
        for (int i = 0; i < mAdapter.getContentSize(); i++) {
            String url = mAdapter.getItem(i);
            if (url.startsWith("http://")) {
                int pos = url.indexOf("valnonia.com/");
                // Adding the length of "valnonia.com" without the slash keeps the leading "/". If
                // the host text is missing, pos is -1 and the cut starts at character 9.
                url = url.substring(pos + "valnonia.com".length());
                ps.add(url);
            }
        }
        if (pics == null) {
            pics = new ArrayList<String>();
        }
        for (int i = 0; i < ps.size(); i++) {
            pics.add(ps.get(i));
        }
        for (int i = pics.size(); i < 3; i++) {
            pics.add("");
        }
        String text = mEditCount.getText().toString();
        // A blank count is sent as 1.
        if (TextUtils.isEmpty(text) || text.trim().length() <= 0) {
            text = "1";
        }

        int id = 0;
        if (mDraftInquiry != null) {
            id = mDraftInquiry.getId();
        }
        HttpUtilsHelp httpUtilsHelp = new HttpUtilsHelp(this);
        String productDesc = mEditContent.getText().toString();
        // Assumes a logged-in UserHelper.user. The reply comes back through token 1002, which is
        // handled in onDataSuccess.
        httpUtilsHelp.createInquiry(UserHelper.user.getUserId(), pics, id,
                productDesc, Integer.parseInt(text), status,
                new DataRequestCallBack(1002));
    }

    @Override
    protected void onDataSuccess(int token, Object object, String paramObject) {
        super.onDataSuccess(token, object, paramObject);
        // Only the enquiry request closes the dialog and the screen.
        if (token == 1002) {
            closeDialog();
            finish();
        }
    }

    /**
     * A blank field counts as 0. Plus on "" gives "1", and minus never goes below 1: minus on "1"
     * only shows the minimum toast.
     */
    private void changeCount(boolean isAdd) {
        String text = mEditCount.getText().toString();
        if (TextUtils.isEmpty(text) || text.trim().length() <= 0) {
            text = "0";
        }
        int currentNumber = Integer.parseInt(text);
        if (isAdd) {
            mEditCount.setText(currentNumber + 1 + "");
        } else {
            if (currentNumber > 1) {
                mEditCount.setText(currentNumber - 1 + "");
            } else {
                ToastUtils.toastShow(this, R.string.toast_count_is_min);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // The condition reduces to "mPicPaths is null or has fewer than three entries". The picker
        // opens only when the last grid position is tapped.
        if (((mPicPaths != null && mPicPaths.size() < 3) || mPicPaths == null)
                && pos == mAdapter.getCount() - 1) {
            DialogUtils.showPhotoDialog(this, mActionSheetListener);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to imageUri. It is kept across recreation because this activity can be
        // rebuilt while the camera is in front, and the target URI would otherwise be lost.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // The camera result carries no data URI; the photo is at imageUri, which is then
            // replaced by its compressed copy.
            case CAMERA_WITH_DATA:
                imageUri = compressFile(imageUri);
                addPic(imageUri.toString(), imageUri);
                break;
            case PHOTO_PICKED_WITH_DATA:
                // The gallery returns the chosen picture's URI in the result intent. If there is
                // no URI, nothing is added.
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    selectedImageUri = compressFile(selectedImageUri);
                    addPic(selectedImageUri.toString(), selectedImageUri);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * The URI string is the display key, and the resolved local path is what gets uploaded. Adding
     * the same key twice puts two grid entries but only one map entry.
     */
    private void addPic(String path, Uri uri) {
        if (mPicPaths == null) {
            mPicPaths = new ArrayList<String>();
        }
        if (mPicRealPathAndUrls == null) {
            mPicRealPathAndUrls = new HashMap<String, String>();
        }
        mPicPaths.add(path);
        mPicRealPathAndUrls.put(path, ImageUtils.getPath(this, uri));
        mAdapter.changeDataUi(mPicPaths);
    }

    /**
     * Removes by grid position. A draft picture has no map entry, so only the list changes for it.
     */
    public void delPic(int pos) {
        if (mPicPaths != null) {
            String path = mPicPaths.get(pos);
            mPicPaths.remove(pos);
            if (mPicRealPathAndUrls.get(path) != null) {
                mPicRealPathAndUrls.remove(path);
            }
        }
        mAdapter.changeDataUi(mPicPaths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture and draft state, then deletes every file directly in ROOTDIR.
        mPicPaths = null;
        mPicRealPathAndUrls = null;
        mDraftInquiry = null;

        //删掉用过图片的临时文件
        File compressDir = new File(ROOTDIR);
        if(compressDir != null && compressDir.listFiles() != null){
	        for(File item : compressDir.listFiles()){
	        	item.delete();
	        }
        }
    }

    /**
     * Action sheet handler: index 0 opens the camera, index 1 opens the gallery chooser.
     */
    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
            case 0:
                try {
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera output file's URI is stored before launch so onActivityResult can
                    // find the photo.
                    imageUri = Uri.fromFile(FileUtil.TackPicFilePath());
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    cameraIntent.putExtra(
                            "android.intent.extra.screenOrientation", 0);
                    startActivityForResult(cameraIntent, CAMERA_WITH_DATA);
                } catch (ActivityNotFoundException e) {
                    // If no camera app is present, the trace is printed and nothing else happens.
                    e.printStackTrace();
                }
                break;
            case 1:
                Intent localIntent = new Intent();
                localIntent.setType("image/*");
                localIntent.setAction(Intent.ACTION_GET_CONTENT);
                Intent localIntent2 = Intent.createChooser(localIntent,
                        "选择图片");
                startActivityForResult(localIntent2, PHOTO_PICKED_WITH_DATA);
                break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };
    /**
     * Resolves the picture's local path, writes a compressed copy with the same file name into
     * ROOTDIR (creating the folder if needed), and returns a file URI for the copy. Two sources
     * with the same file name share one copy path, so the later one overwrites the earlier.
     */
    private Uri compressFile(Uri uri) {
        String imagePath = ImageUtils.getPath(this, uri);
    	File mFile = new File(imagePath);
        String filename = mFile.getName();
        File dir = new File(ROOTDIR);
        if(!dir.exists()){
        	dir.mkdirs();
        }
        String compressFilePath = ROOTDIR+filename;
        BitmapCompressUtils.getCompressBitmapLocal(imagePath,compressFilePath);
        return Uri.fromFile(new File(compressFilePath));
    }
}
