/*
 * Lets the user write feedback (at least five non-blank characters), pick a type from a
 * server-supplied list, add an optional phone number and attach up to four photos, taken with the
 * camera or picked from the gallery. Each photo is written as a compressed copy under external
 * storage, and the thumbnail strip is rebuilt from selectedImages after every add or remove.
 * Submitting first uploads the compressed images as a multipart post, if there are any. It then
 * sends the feedback with the returned image URLs. Replies reach handleMessage by code: 500001
 * loads the types, 500002 confirms the submit, which posts an EventBus event and closes the
 * screen.
 */
package com.valnonia.ui.mime.feedback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.bargain.feedback.FeedbackTypeAdapter;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.CenterDialog;
import com.valnonia.component.widgets.TouchImageView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.feedback.FeedbackType;
import com.valnonia.core.bean.feedback.FeedbackTypeList;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFeedbackActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private LinearLayout backButton;
    private TextView sendButton;
    private LinearLayout feedbackTypeLayout;
    private EditText feedbackEdit;
    private ImageView uploadImageView;
    private TextView uploadTipsView;
    private TextView inputCountView;
    private EditText phoneEdit;
    /**
     * Camera captures go here. compressDir is a subdirectory of it, so it counts as one of its
     * entries once created. onDestroy passes this directory to CacheStorage for deletion.
     */
    private final String feedbackDir = Environment.getExternalStorageDirectory() + "/shopapp/feedback/";
    private final String compressDir = Environment.getExternalStorageDirectory() + "/shopapp/feedback/compress/";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int requestPick = 0;
    private final int requestCamera = 1;
    // 用来保存选中的图片
    private List<String> selectedImages = new ArrayList<>();
    private HorizontalScrollView imageScrollView;
    private LinearLayout imageContainer;
    private TextView feedTypeDescView;
    private FeedbackTypeList feedbackTypes;
    /**
     * -1 means no type chosen yet; submit refuses to send while it is negative.
     */
    private int feedbackTypeId = -1;
    /**
     * Filled by the image upload callback and sent as the image list with the feedback; it is
     * reset to null at the start of each upload result.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Set when a submit starts and cleared only by the 500002 reply, so repeated taps on send only
     * toast while a request is pending.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feedback);
        initViews();
        initListeners();
        initUnused();
        requestFeedbackTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheStorage.deleteAllFilesOfDir(new File(feedbackDir));
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
        sendButton = (TextView) findViewById(R.id.send);
        feedbackTypeLayout = (LinearLayout) findViewById(R.id.choose_feedback_type);
        feedTypeDescView = (TextView) findViewById(R.id.feedType_desc);
        feedbackEdit = (EditText) findViewById(R.id.feedback_edittext);
        uploadImageView = (ImageView) findViewById(R.id.upload_image);
        uploadTipsView = (TextView) findViewById(R.id.upload_image_tips);
        inputCountView = (TextView) findViewById(R.id.input_numbers);
        phoneEdit = (EditText) findViewById(R.id.phone_num_edittext);
        imageScrollView = (HorizontalScrollView) findViewById(R.id.image_scrollview);
        imageContainer = (LinearLayout) findViewById(R.id.image_linearlayout);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        feedbackTypeLayout.setOnClickListener(this);
        uploadImageView.setOnClickListener(this);
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length and warns at 100 characters or more; this listener does
                // not trim the text itself.
                inputCountView.setText(""+s.length());
                if (s.length() >= 100) {
                    ToastUtils.toastShow(AddFeedbackActivity.this, "最多只能输入100个字符!");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initUnused() {
    }

    private void requestFeedbackTypes() {
        ApiClient.getInstance(this).getFeedbackType(handler, 500001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.send:
                if (submitting) {
                    ToastUtils.toastShow(this, "正在处理,请稍候");
                } else {
                    submit();
                }
                break;
            case R.id.choose_feedback_type:
                showTypeDialog();
                break;
            case R.id.upload_image:
                showPhotoChooser();
                break;
        }
    }

    /**
     * 选择反馈类型
     */
    private void showTypeDialog() {
        // Does nothing until the 500001 reply has filled feedbackTypes. The adapter is preset with
        // the current choice, so the dialog opens with it marked.
        if (feedbackTypes != null && feedbackTypes.getTypeList() != null) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_choose_feedback_type);
            ListView listView = (ListView) dialog.findViewById(R.id.listview);
            final FeedbackTypeAdapter adapter = new FeedbackTypeAdapter(this, feedbackTypes.getTypeList());
            if(feedbackTypeId >=0) {
                adapter.setFeedbackType(feedbackTypeId);
            }
            listView.setAdapter(adapter);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);
            Button okButton = (Button) dialog.findViewById(R.id.ok);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The choice is committed only when the adapter holds a selection. The label
                    // keeps its old text if the chosen type has no description.
                    if(adapter.getFeedbackType() >= 0) {
                        feedbackTypeId = adapter.getFeedbackType();
                        if (!TextUtils.isEmpty(adapter.getFeedTypeDesc())) {
                            feedTypeDescView.setText(adapter.getFeedTypeDesc());
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 相册和拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Each accepted image is recompressed to a new
        // numbered file with 480 by 480 bounds, and only that copy's path is kept for display and
        // upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestPick:
                    String tempPath = ImageUtils.getPath(this, data.getData());
                    String compressPath = newCompressPath();
                    BitmapCompressUtils.getCompressBitmapLocal(tempPath, compressPath, 480, 480);
                    // 记得添加
                    selectedImages.add(compressPath);
                    refreshImageViews();
                    break;
                case requestCamera:
                    // The camera wrote to the path from newCameraFilePath, and lastCameraFilePath
                    // rebuilds the same name from the new entry count. Nothing is added if that
                    // file is absent.
                    File file = new File(lastCameraFilePath());
                    if (file.exists()) {
                        String cPath = newCompressPath();
                        BitmapCompressUtils.getCompressBitmapLocal(file.getAbsolutePath(), cPath, 480, 480);
                        selectedImages.add(cPath);
                        refreshImageViews();
                    }
                    break;
            }
        }
    }

    private void showPhotoChooser() {
        DialogUtils.showPhotoDialog(this, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0://拍照
                        try {
                            // EXTRA_OUTPUT makes the camera write the full image to a numbered
                            // file in feedbackDir. If no camera app exists, the exception is only
                            // printed.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(feedbackDir);
                            if (file != null && !file.exists()) {
                                file.mkdir();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newCameraFilePath())));
                            intent.putExtra("android.intent.extra.screenOrientation", 0);
                            startActivityForResult(intent, requestCamera);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1://从相册中选择
                        Intent getImage = new Intent(Intent.ACTION_PICK);
                        getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(getImage, requestPick);
                        break;
                }
            }
        });
    }

    /**
     * Names the file after the current number of entries in feedbackDir. With the compress folder
     * and 0_certificate.jpg present, the count is 2, giving 2_certificate.jpg.
     */
    private String newCameraFilePath() {
        File file = new File(feedbackDir);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return feedbackDir + file.list().length + "_certificate.jpg";
    }

    /**
     * Uses entry count minus one, which matches the name newCameraFilePath gave once the capture
     * added exactly one file. In the example above, 3 entries give 2_certificate.jpg again.
     */
    private String lastCameraFilePath() {
        File file = new File(feedbackDir);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        int explength = file.list().length - 1;
        return feedbackDir + explength + "_certificate.jpg";
    }

    /**
     * Numbers compressed copies by how many files compressDir already holds, so an empty folder
     * gives 0_compress.jpg and the next gets 1_compress.jpg.
     */
    private String newCompressPath() {
        File file = new File(compressDir);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        int explength = file.list().length;
        return compressDir + explength + "_compress.jpg";
    }

    /**
     * Hides the add button once four images are selected; the delete handler shows it again below
     * four. All thumbnails are rebuilt from selectedImages on every call.
     */
    private void refreshImageViews() {
        if (selectedImages.isEmpty()) {
            uploadTipsView.setVisibility(View.VISIBLE);
        } else {
            if (selectedImages.size() == 4) {
                uploadImageView.setVisibility(View.GONE);
            }
            uploadTipsView.setVisibility(View.GONE);
        }
        imageContainer.removeAllViews();
        int imageContainerWidth = 0;
        for (final String path : selectedImages) {
            View imageView = LayoutInflater.from(this).inflate(R.layout.item_feedback_image, null, false);
            final ImageView image = (ImageView) imageView.findViewById(R.id.imageview);
            final ImageView deleteCerti = (ImageView) imageView.findViewById(R.id.delete_certificate);
            // The full decoded bitmap is kept for the preview dialog, while only the cropped copy
            // is shown as the thumbnail.
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap cropImage = ImageUtils.cropImage(bitmap);
            image.setImageBitmap(cropImage);
            imageContainer.addView(imageView);
            // 测量
            imageContainer.measure(0, 0);
            imageContainerWidth = imageContainer.getMeasuredWidth();
            // 添加点击事件
            deleteCerti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the path from the list only; the compressed file stays on disk, and
                    // the strip is rebuilt by calling this method again.
                    selectedImages.remove(path);
                    if (selectedImages.size() < 4) {
                        uploadImageView.setVisibility(View.VISIBLE);
                    }
                    refreshImageViews();
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPreview(bitmap);
                }
            });
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度减去内边距
        int width = dm.widthPixels - DensityUtils.dip2px(AddFeedbackActivity.this, 146.0F);
        LinearLayout.LayoutParams imageScrollViewParams = (LinearLayout.LayoutParams) imageScrollView.getLayoutParams();
        imageScrollViewParams.width = (width <= imageContainerWidth) ? width : imageContainerWidth;
        imageScrollView.setLayoutParams(imageScrollViewParams);
    }

    private void showPreview(Bitmap bitmap) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_feedback_preview_image, null);
        final CenterDialog centerDialog = new CenterDialog.Builder(this).setContentView(view).createCenterDialog();
        TouchImageView imageView = (TouchImageView) centerDialog.findViewById(R.id.imageview);
        imageView.setImageBitmap(bitmap);
        ImageView close = (ImageView) view.findViewById(R.id.delete_certificate);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
    }

    private void submit() {
        // Checks run in order: blank text, fewer than 5 characters after trimming, then a missing
        // type. Only the first failing check is reported.
        if(TextUtils.isEmpty(feedbackEdit.getText().toString().trim())){
            ToastUtils.toastShow(this,"反馈意见不能为空");
        } else if(feedbackEdit.getText().toString().trim().length() < 5){
            ToastUtils.toastShow(this,"请至少输入5个字符");
        } else if(feedbackTypeId < 0){
            ToastUtils.toastShow(this, "请先选择反馈类型");
        } else {
            submitting = true;
            showDialog();
            if (selectedImages.size() > 0) {
                HashMap<String, String> param = new HashMap<>();
                param.put("token", AppPreferences.getToken(this));
                // The upload parameters are the user token plus the client's standard system
                // parameters from ApiClient.
                param.putAll(ApiClient.getInstance(this).getNewSystemParams());
                HttpMultipartPost uploadTask = new HttpMultipartPost(this, "https://app.shop.example/interface/image/uploadImages.json",
                        selectedImages, param, new HttpImageResultCallback() {
                    @Override
                    public void callBack(String result) {
                        uploadedUrls = null;
                        if (result != null && result.trim().length() > 0) {
                            MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>
                                    () {
                            });
                            if (msgBean != null) {
                                uploadedUrls = msgBean.getData();
                            }
                        }
                        // sendFeedback runs even when the result is empty or unparsable, in which
                        // case the feedback goes out with uploadedUrls still null.
                        sendFeedback();
                    }
                });
                uploadTask.execute();
            } else {
                sendFeedback();
            }
        }
    }

    /**
     * Sends the type id, trimmed text, joined image URLs and trimmed phone number. The reply comes
     * back to handleMessage as 500002.
     */
    private void sendFeedback() {
        ApiClient.getInstance(this).addFeedback(feedbackTypeId, feedbackEdit.getText().toString().trim(),
                StringUtils2.transformArrayToString(uploadedUrls), phoneEdit.getText().toString
                ().trim(),handler, 500002);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is closed for every reply, including the type list that arrives
        // before any submit.
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 500001:
                if (response.getStatus() == 1) {
                    feedbackTypes = (FeedbackTypeList) response.getData();
                    //默认选择操作意见
                    List<FeedbackType> types = feedbackTypes.getTypeList();
                    if (types != null && !types.isEmpty()) {
                        // Preselects the type whose name matches the default label. The loop does
                        // not stop at a match, so the last matching entry wins if names repeat.
                        for (int i=0; i<types.size(); i++) {
                            if ("操作意见".equals(types.get(i).getName())) {
                                feedTypeDescView.setText(types.get(i).getName());
                                feedbackTypeId = types.get(i).getId();
                            }
                        }
                    }
                } else {
                    ToastUtils.toastShow(this, response.getErrorMsg());
                }
                break;
            case 500002:
                // Cleared before the status check, so a failed submit lets the user press send
                // again.
                submitting = false;
                if (response.getStatus() == 1) {
                    finishWithEvent();
                } else {
                    ToastUtils.toastShow(this, response.getErrorMsg());
                }
                break;
        }
    }

    private void finishWithEvent() {
        // Posts code 500004 on the default EventBus before finishing, so subscribers receive it
        // while this screen is closing.
        EventBus.getDefault().post(new EventBusObject(null, 500004));
        finish();
    }
}
