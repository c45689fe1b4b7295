/*
 * Lets the user edit a product description that mixes plain text with HTML-style img tags, showing
 * each tag as its picture. A starting description comes from the launch parameters or, through the
 * API client and the base handler, from the server; showDescription hides the box, fills it with
 * the raw text, and match starts one download thread per tag URL. Results come back through
 * imageHandler, and once one result per URL has arrived, replaceTagsWithImages covers the tags
 * with ImageSpans and shows the box again. A gallery or camera picture is uploaded as multipart
 * data, and the returned URL is inserted at the cursor as a new tag drawn with the local picture.
 * Saving posts the whole text, tags included, on EventBus and finishes; imageRotation and the
 * parallel match lists are shared between these steps.
 */
package com.valnonia.ui.merchUpload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.NewMsgBean;
import com.valnonia.core.bean.upload.MerchDescInfo;
import com.valnonia.core.bean.upload.UpPicDesc;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpPicAndTextActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    protected ImageLoader imageLoader;
    private static final int MODE_SECOND = 8;
    private static final int MODE_THIRD = 7;
    /**
     * The only imgSource value for which insertImageSpan does anything; uploadImages passes it.
     */
    private static final int INSERT_IMAGE_MODE = 9;
    private EditText picTextEdit;
    private ImageView picUploadView,cameraUploadView;
    private LinearLayout saveLayout, choseLayout,mtootLayout;
    private TextView saveAllView;
    private Button saveButton;
    /**
     * At 0, any nonzero change of the layout's bottom edge, up or down, switches the two bottom
     * bars in onLayoutChange.
     */
    private int keyboardThreshold = 0;
    private boolean keyboardActive;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int REQUEST_CAMERA = 1201, REQUEST_PICK = 1202;
    /**
     * Target of the camera capture; it is kept in the saved state so the result can still be found
     * if the activity is recreated while the camera app is in front.
     */
    private Uri cameraUri;
    /**
     * Shared rotation in degrees: readExifRotation writes it, and getSmallBitmap and the download
     * threads read it to build their rotation matrix; a failed EXIF read leaves the previous
     * value.
     */
    int imageRotation = 0;
    /**
     * Directory for camera output; openCamera creates it if it is absent.
     */
    private final String storageDir = Environment.getExternalStorageDirectory() + "/valnonia/mpic/";
    /**
     * Every capture is written to this same path, so a new one replaces the last.
     */
    private final String cameraFilePath = storageDir + "/img.jpg";
    private final String localFilePath = storageDir + "/local.jpg";
    private ImageSize imageSize;
    private final int thumbSize = 200;
    private List<String> pendingUrls = new ArrayList<String>();
    /**
     * How many tags match found, and so how many imageHandler results must arrive before the tags
     * are replaced.
     */
    private int pendingCount = 0;
    private List<Bitmap> bitmaps;
    /**
     * Keyed by URL, so two tags with the same URL share the bitmap from whichever download for
     * that URL succeeded last.
     */
    private Map<String, Bitmap> urlBitmaps = new HashMap<String, Bitmap>();
    /**
     * matchStarts, matchedTags and imageUrls are filled in step by match, so index i in each
     * refers to the same tag; the starts are offsets in the text as first set.
     */
    private List<Integer> matchStarts;
    private List<String> matchedTags;
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_uppic_text);

        initTitleBarWithTitle(getString(R.string.upload_merch_dec));

        // Views are bound before the listeners are set, and the description is loaded last because
        // it writes into picTextEdit.
        bindViews();
        setListeners();
        loadDescription();
    }


    private void loadDescription() {
        // If my_stype_desc is "local", decs_product_info is shown as given; for any other value,
        // or if the key is absent, the description is fetched from the server by decs_product_id;
        // a value of "{}" is treated as empty and ignored.
        HashMap<String, String> hashMap = getUrlParam();
        String product_id = null;
        if (hashMap.containsKey("decs_product_id"))
            product_id = hashMap.get("decs_product_id");
        String product_desc = null;
        if (hashMap.containsKey("decs_product_info"))
            product_desc = hashMap.get("decs_product_info");
        String stype_desc = null;
        boolean fetchServerDesc = true;
        if (hashMap.containsKey("my_stype_desc")) {
            stype_desc = hashMap.get("my_stype_desc");
            fetchServerDesc = stype_desc.equals("local") ? false : true;
        }
        if (fetchServerDesc) {
            if (product_id != null && !product_id.equals("{}"))
                requestProductDesc(product_id);
        } else {
            if (product_desc != null && !product_desc.equals("{}"))
                showDescription(product_desc);
        }
    }

    private void bindViews() {
        mtootLayout = (LinearLayout) findViewById(R.id.mtoot_layout);
        picTextEdit = (EditText) findViewById(R.id.pic_text_ed);
        picUploadView = (ImageView) findViewById(R.id.pic_uploade);
        cameraUploadView = (ImageView) findViewById(R.id.camera_uploade);
        choseLayout = (LinearLayout) findViewById(R.id.mchose_iv);
        saveAllView = (TextView) findViewById(R.id.sava_Allview);
        saveLayout = (LinearLayout) findViewById(R.id.save_ll);
    }

    private void setListeners() {
        picUploadView.setOnClickListener(this);
        cameraUploadView.setOnClickListener(this);
        saveAllView.setOnClickListener(this);

        picTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on this layout so that a keyboard resizing the window reaches onLayoutChange.
        mtootLayout.addOnLayoutChangeListener(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboardActive = imm.isActive();
    }

    private void requestProductDesc(String product_id) {
        // The reply arrives in handleMessage with the same what code, 555012, through the base
        // class handler.
        ApiClient.getInstance(UpPicAndTextActivity.this).getTestSescInfo(555012, product_id, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 555012:
                applyProductResponse((ApiResponse) msg.obj);
                break;

        }
    }

    private void applyProductResponse(ApiResponse response) {
        // Status 1 counts as success; any other status or a null response leaves the box as it is.
        if (response != null && 1 == response.getStatus()) {
            MerchDescInfo data = (MerchDescInfo) response.getData();
            if (data != null) {
                String description = data.getProductDesc();
                // Paragraph tags are stripped so they do not remain as literal text, e.g.
                // "<p>Hi</p><p><img src='a.jpg'/></p>" becomes "Hi<img src='a.jpg'/>", while img
                // tags are kept for urlStringToPic.
                description = description.replaceAll("<p>", "");
                description = description.replaceAll("</p>", "");
                showDescription(description);
            }
        }
    }

    private void showDescription(String description) {
        picTextEdit.setText(description);
        // INVISIBLE keeps the box's space but hides the raw tags; it becomes visible again in
        // match when there are no tags, or in replaceTagsWithImages after the downloads.
        picTextEdit.setVisibility(View.INVISIBLE);
        urlStringToPic(description);

    }

    private void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK);
    }

    private void openCamera() {

        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(storageDir);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        cameraUri = Uri.fromFile(new File(cameraFilePath));
        // With EXTRA_OUTPUT the camera writes the full image to cameraUri, so onActivityResult
        // reads that file rather than the returned intent.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        getImageByCamera.putExtra("android.intent.extra.screenOrientation", 0);
        // If no app can handle the capture intent, the exception is only logged and nothing else
        // happens.
        try {

            startActivityForResult(getImageByCamera, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pic_uploade:
                openGallery();
                break;
            case R.id.camera_uploade:
                openCamera();
                break;
            case R.id.sava_Allview:
                // Each image is an ImageSpan laid over its tag text, so toString returns the tags
                // with their URLs, not pictures; the text is posted with code 5104 on the default
                // EventBus.
                String desc = picTextEdit.getText().toString();
                EventBus.getDefault().post(new EventBusObject(desc, 5104));
                finish();
                break;

        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //bottom < oldBottom键盘开起  bottom>oldBottom键盘收起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            choseLayout.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {


            choseLayout.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:

                    // The capture is read from cameraUri; the one-element list is what gets
                    // uploaded, and the same path is used for the local preview.
                    String filePath = ImageUtils.getPath(UpPicAndTextActivity.this, cameraUri);
                    List<String> pathList = new ArrayList<String>();
                    pathList.add(filePath);
                    uploadImages(pathList, filePath);
                    break;
                case REQUEST_PICK:
                    Uri uri = data.getData();
                    // A gallery result without a content URI is skipped.
                    if (uri != null) {
                        String path = ImageUtils.getPath(UpPicAndTextActivity.this, uri);
                        List<String> targetPathList = new ArrayList<String>();
                        targetPathList.add(path);
                        uploadImages(targetPathList, path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private String compressImage(String filePath) {
        String fileName = new File(filePath).getName();
        File file = new File(storageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String targetFilePath = storageDir + simpleDateFormat.format(date) + ".jpg";
        BitmapCompressUtils.getCompressBitmapLocal(filePath, targetFilePath);

        return targetFilePath;
    }

    private void uploadImages(List<String> picPathList, final String path) {
        // The progress dialog opened here is closed first thing in the upload callback.
        showDialog();
        //上传，返回list
        Map<String, String> refs = new HashMap<String, String>();
        // Besides the files, the post carries the user token, "im_fi" set to "desc", and the API
        // client's common system parameters.
        refs.put("uc_to", AppPreferences.getToken(UpPicAndTextActivity.this));
        refs.put("im_fi", "desc");
        refs.putAll(ApiClient.getInstance(UpPicAndTextActivity.this).getNewSystemParams());

        new HttpMultipartPost(UpPicAndTextActivity.this, "https://app.mall.example/api/upload/images.json", picPathList, refs, new HttpImageResultCallback() {
            @Override
            public void callBack(String result) {
                closeDialog();
                // An empty or null reply leaves the editor unchanged.
                if (result != null && result.trim().length() > 0) {
                    NewMsgBean<ArrayList<UpPicDesc>> msg = JsonUtils.fromJson(result, new TypeToken<NewMsgBean<ArrayList<UpPicDesc>>>() {
                    });
                    if (msg != null) {

                        ArrayList<UpPicDesc> images = msg.getData();
                        // The EXIF rotation is read first because getSmallBitmap reads
                        // imageRotation to build its matrix.
                        readExifRotation(path);
                        Bitmap bitmap = getSmallBitmap(UpPicAndTextActivity.this, path, 480, 800);
                        try {
                            // Only the first returned URL is used, matching the single uploaded
                            // path; an empty or missing list throws inside this try and is only
                            // logged, so nothing is inserted.
                            insertImageSpan(UpPicAndTextActivity.this, picTextEdit, bitmap, images.get(0).getUrl(), -1, INSERT_IMAGE_MODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        }).execute();
    }

    private int readExifRotation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Orientations other than the three rotations, including a missing tag, give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageRotation = 270;
                    break;
                default:
                    imageRotation = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageRotation;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param editText  需要加载图片的EditText对象
     * @param bitmap    图片的bitmap对象
     * @param Url       图片的链接地址
     * @param start     输入img标签的起始位置
     * @param imgSource 表示当图片是默认显示的还是网络加载显示的
     */
    private void insertImageSpan(Context context, final EditText editText, Bitmap bitmap, String Url, int start, int imgSource) {
        if (imgSource == INSERT_IMAGE_MODE) {    //如果图片来源是本地
            // The span covers the whole tag text, so the tag is drawn as the bitmap while the text
            // still holds the tag for saving.
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            SpannableString spannableString = new SpannableString("<img src =\"" + Url + "\"/>");
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Editable editable = editText.getText();

            int start_begin = editText.getSelectionStart();
            int end_begin = editText.getSelectionEnd();
            SpannableString spaceCharacter = new SpannableString("\n");
            // With no selection, say the cursor at 5, a newline goes in at 5, the tag replaces the
            // empty range at 5 ahead of it, and a second newline goes in at 5 ahead of the tag, so
            // the tag ends up on its own line between two newlines.
            editable.insert(start_begin, spaceCharacter);
            if (start == -1) {
                editable.replace(start_begin, end_begin, spannableString);
                editable.insert(start_begin, spaceCharacter);
            } else {
                editable.replace(start, start, spannableString);
                editable.insert(start_begin, spaceCharacter);
            }
        }
    }

    /**
     * 加载图片
     *
     * @param context  上下文
     * @param filePath 图片的路径
     * @return bitmap对象
     */
    public Bitmap getSmallBitmap(Context context, String filePath, int reqWidth, int reqHeight) {
        // The first decode reads only the size, so calculateInSampleSize can choose a factor
        // before any pixels are loaded.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // The rotation matrix is built from imageRotation, so readExifRotation must already have
        // run for this file.
        Matrix matrix = new Matrix();
        matrix.postRotate(imageRotation);
        Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath, options);
        // The number of pixels in the screen for the images to be completely filled
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int bitmapWidth = decodedBitmap.getWidth();
        // The decoded image is scaled to the screen width with its aspect kept, e.g. a 1000x750
        // decode on a 1080 pixel screen becomes 1080x810.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, width, decodedBitmap.getHeight() * width / bitmapWidth, false);
        try {
            return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError outOfMemoryError) {
            // If the rotated copy cannot be allocated, the scaled image is returned without
            // rotation.
            return scaledBitmap;
        }

    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within the requested size keep a factor of 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据正则表达式截取编辑框字符串中的<img />标签，并取出src的值
     *
     * @param text       html文本内容
     * @param matchs     匹配的起始索引结果值
     * @param matchTags  匹配标签结果值
     * @param imgUrls    链接地址结果值
     * @param imageBimap 图片的bitmap数组对象
     */
    public void match(String text, List<Integer> matchs, List<String> matchTags, List<String> imgUrls, List<Bitmap> imageBimap) {
        // Only src values in single or double quotes match, and group 1 is the URL; e.g. in
        // "ab<img class='c' src='a.jpg'>" the match starts at 2 and the URL is a.jpg, while a tag
        // with an unquoted src stays as plain text.
        Pattern p = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher m = p.matcher(text);

        while (m.find()) {
            matchs.add(m.start());
            matchTags.add(m.group());
            imgUrls.add(m.group(1));
        }
        // pendingCount is the number of images that imageHandler waits for before replacing tags.
        if (imgUrls != null) {
            pendingCount = imgUrls.size();
        }
        if (pendingCount > 0) {
            // This dialog is closed by imageHandler once every download has reported back.
            showDialog();
            for (int i = 0; imgUrls != null && i < imgUrls.size(); i++) {
                GetLocalOrNetBitmap(imgUrls.get(i));
            }
        } else {
            picTextEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据匹配的字符串加载图片，并对图片放缩处理，默认设置图片的宽度为屏幕的宽度
     */
    public void urlStringToPic(String html) {
        // Fresh lists and map on each call, so results from an earlier description do not mix with
        // this one.
        matchStarts = new ArrayList<Integer>();
        matchedTags = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        bitmaps = new ArrayList<Bitmap>();
        urlBitmaps = new HashMap<String, Bitmap>();
        match(html, matchStarts, matchedTags, imageUrls, bitmaps);
    }

    /**
     * Created on the main thread, so handleMessage runs there, where the EditText may be changed.
     */
    public Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // A failed download adds null, so it still counts toward pendingCount and a
                    // bad URL does not keep the dialog open.
                    bitmaps.add(bitmap);
                    if (bitmap != null) {
                        urlBitmaps.put(msg.getData().getString("url"), bitmap);
                    }
                    // The tags are swapped for images only when one result has arrived for every
                    // URL found by match. Until then the progress dialog stays open.
                    if (bitmaps.size() == pendingCount) {
                        //图片加载完成后，替换标签
                        closeDialog();
                        replaceTagsWithImages();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 将图片的网络标签替换成图片
     */
    private void replaceTagsWithImages() {
        if (matchStarts.size() >= 1) {
            // Tags are replaced from last to first because the new tag text can differ in length
            // from the matched one; replacing a later tag first keeps the start offsets of earlier
            // tags valid, e.g. with tags at 2 and 40, replacing the one at 40 leaves 2 unchanged.
            for (int i = matchStarts.size() - 1; i >= 0; i--) {
                Bitmap tagBitmap = urlBitmaps.get(imageUrls.get(i));
                // A tag whose download failed stays as raw text.
                if (tagBitmap == null) {
                    continue;
                }
                ImageSpan imageSpan = new ImageSpan(UpPicAndTextActivity.this, tagBitmap);
                SpannableString spannableString = new SpannableString("<img src =\"" + imageUrls.get(i) + "\"/>");
                spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Editable editable = picTextEdit.getText();
                editable.replace(matchStarts.get(i), matchStarts.get(i) + matchedTags.get(i).length(), spannableString);
            }
            // The box is shown only after every loaded tag has become an image, so the user never
            // sees raw tags while images load.
            picTextEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取网络或者本地图片
     */
    public void GetLocalOrNetBitmap(final String url) {
        // Each URL gets its own thread. Bitmaps are delivered back through imageHandler with what = 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL myFileUrl = null;
                    Bitmap bitmap = null;
                    myFileUrl = new URL(url);
                    HttpURLConnection conn = null;
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    // Reads wait at most 5 seconds; on a timeout the exception path below reports
                    // a null result for this URL.
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    InputStream isRead = conn.getInputStream();
                    File file;
                    String filename = String.valueOf(System.currentTimeMillis());
                    FileOutputStream isWrite = null;
                    // The body is written to a file named by the current time in milliseconds at
                    // the storage root, so the file can be decoded and its EXIF read.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) { // 判断SD卡是否已挂载
                        String storage = Environment
                                .getExternalStorageDirectory().getAbsolutePath();
                        file = new File(storage, filename);
                        isWrite = new FileOutputStream(file);// SD卡可用时在SD卡中创建文件
                    } else {
                        file = null;
                    }
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    if (isWrite != null) {
                        while ((len = isRead.read(buffer)) != -1) {
                            isWrite.write(buffer, 0, len);
                        }
                    }
                    // The downloaded image is decoded at full size, unlike getSmallBitmap, before
                    // being scaled to the screen width.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    readExifRotation(file.getAbsolutePath());
                    Matrix matrix = new Matrix();
                    matrix.setRotate(imageRotation);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int bitmapWidth = bitmap.getWidth();
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmapWidth, false);
                    try {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                        Message message = new Message();
                        message.obj = rotatedBitmap;
                        message.what = 1;
                        // The URL travels in the message data so imageHandler can key the bitmap
                        // in urlBitmaps.
                        message.getData().putString("url", url);
                        imageHandler.sendMessage(message);
                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                        // When memory runs out, a message without a bitmap is still sent, so the
                        // count in imageHandler moves on.
                        Message failed = new Message();
                        failed.what = 1;
                        failed.getData().putString("url", url);
                        imageHandler.sendMessage(failed);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure, such as a bad URL, a network error or no mounted storage,
                    // also reports a null result for this URL.
                    Message failed = new Message();
                    failed.what = 1;
                    failed.getData().putString("url", url);
                    imageHandler.sendMessage(failed);
                }
            }
        }).start();
    }

    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    private String saveCroppedBitmap(Bitmap bitmap) {
        File sdCardDirectory = new File("/sdcard/myFolder");
        if (!sdCardDirectory.exists()) {
            sdCardDirectory.mkdir();
        }
        String filePath = "/sdcard/temp.jpg";
        filePath = filePath.trim();
        File currFile = new File(filePath);
        String fileName = currFile.getName();
        fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "_" + "cropped" + fileName.substring(fileName.lastIndexOf("."));
        File cropFile = new File("/sdcard/myFolder/" + fileName);
        FileOutputStream out;
        try {

            cropFile.createNewFile();
            out = new FileOutputStream(cropFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);

            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ("/sdcard/myFolder/" + fileName);
    }

    private static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int len1 = 0;
        while ((len1 = input.read(buffer)) != -1) {
            output.write(buffer, 0, len1);
        }
    }
}
