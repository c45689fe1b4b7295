/*
 * Collects one feedback message: the user picks a feedback type, enters text, can attach up to
 * four photos from the camera or gallery, and can add a phone number before submitting. afterViews
 * binds the views and fetches the type list, preselecting a default type when the list contains
 * it. Each chosen photo is first compressed to a numbered file in the compress folder, and
 * imagePaths drives the thumbnail strip. On submit, the text and type are validated; photos, if
 * any, are uploaded first and their returned URLs are sent with the text by sendFeedback, while
 * the submitting flag blocks a second send until a callback clears it. A successful send posts an
 * EmptyBeanO event and closes the screen.
 */
package com.valnonia.bargain.feedback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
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

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.api.FeedbackApiImpl;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.CenterDialog;
import com.valnonia.component.widgets.TouchImageView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.feedback.FeedbackType;
import com.valnonia.core.bean.feedback.FeedbackTypeList;
import com.valnonia.core.model.EmptyBeanO;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The callbacks share state through fields: selectedTypeId stays -1 until a type is chosen,
 * imagePaths lists compressed copies in display order, and uploadedUrls is filled by the upload
 * callback before sendFeedback reads it.
 */
public class AddFeedbackActivity extends ValnoNiaActivity implements View.OnClickListener {

    //打开相册请求码
    private static final int REQUEST_PICK_IMAGE = 0;
    //打开相机请求码
    private static final int REQUEST_CAPTURE_IMAGE = 1;
    //顶部返回按钮
    private LinearLayout backButton;
    //顶部发送按钮
    private TextView sendButton;
    //选择意见类型
    private LinearLayout feedbackTypeLayout;
    //问题输入框
    private EditText feedbackEditText;
    //图片上传容器
    private LinearLayout imageContainer;
    //图片滑动控件
    private HorizontalScrollView imageScrollView;
    //上传图片按钮
    private ImageView uploadImageView;
    //上传图片提示
    private TextView uploadImageTips;
    //输入字数
    private TextView inputNumbers;
    //联系电话
    private EditText phoneEditText;
    //意见反馈类型名称
    private TextView feedTypeDesc;
    //存储图片地址
    private final String feedbackDir = Environment.getExternalStorageDirectory() + "/valnonia/feedback/";
    //图片压缩地址
    private final String compressDir = Environment.getExternalStorageDirectory() + "/valnonia/feedback/compress/";
    //需要上传的图片列表
    private List<String> imagePaths = new ArrayList<>();
    //意见反馈类型
    private FeedbackTypeList feedbackTypeList;
    //反馈类型id
    private int selectedTypeId = -1;
    //存储服务器图片地址
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    //是否正在提交
    private boolean submitting;

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.activity_add_feedback;
    }

    /**
     * Views must be bound before loadFeedbackTypes runs, because its success callback writes into
     * feedTypeDesc.
     */
    @Override
    public void afterViews() {
        initViews();
        loadFeedbackTypes();
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(BargainResources.ViewIds.btnTopLeft);
        sendButton = (TextView) findViewById(BargainResources.ViewIds.send);
        feedbackTypeLayout = (LinearLayout) findViewById(BargainResources.ViewIds.choose_feedback_type);
        feedTypeDesc = (TextView) findViewById(BargainResources.ViewIds.feedType_desc);
        feedbackEditText = (EditText) findViewById(BargainResources.ViewIds.feedback_edittext);
        uploadImageView = (ImageView) findViewById(BargainResources.ViewIds.upload_image);
        uploadImageTips = (TextView) findViewById(BargainResources.ViewIds.upload_image_tips);
        inputNumbers = (TextView) findViewById(BargainResources.ViewIds.input_numbers);
        phoneEditText = (EditText) findViewById(BargainResources.ViewIds.phone_num_edittext);
        imageScrollView = (HorizontalScrollView) findViewById(BargainResources.ViewIds.image_scrollview);
        imageContainer = (LinearLayout) findViewById(BargainResources.ViewIds.image_linearlayout);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        feedbackTypeLayout.setOnClickListener(this);
        uploadImageView.setOnClickListener(this);
        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included, while submitFeedback checks
                // the trimmed text.
                inputNumbers.setText("" + s.length());
                // The toast fires on every change while the length is 100 or more, not only once
                // when the limit is reached.
                if (s.length() >= 100) {
                    ToastUtils.toastShow(AddFeedbackActivity.this, getString(BargainResources.StringIds.max_char));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the type list; on success it closes the progress dialog and applies a non-null
     * result. Until this arrives feedbackTypeList stays null, so tapping the type row does
     * nothing.
     */
    private void loadFeedbackTypes() {
        new FeedbackApiImpl(new DataCallback<FeedbackTypeList>(new FeedbackTypeList(), this) {
            @Override
            public void onSuccess(FeedbackTypeList feedbackTypeList, int status) {
                AddFeedbackActivity.this.closeDialog();
                if (feedbackTypeList != null) {
                    applyFeedbackTypes(feedbackTypeList);
                }
            }
        }).getFeedBackType();


    }

    /**
     * Stores the list for the chooser dialog and preselects the type whose name equals the literal
     * below. If several match, the last one wins; if none match, selectedTypeId stays -1 and
     * submit asks for a type.
     */
    private void applyFeedbackTypes(FeedbackTypeList feedbackTypeList) {
        this.feedbackTypeList = feedbackTypeList;
        List<FeedbackType> feedbackTypes = this.feedbackTypeList.getTypeList();
        if (feedbackTypes != null && !feedbackTypes.isEmpty()) {
            for (int i = 0; i < feedbackTypes.size(); i++) {
                if ("操作意见".equals(feedbackTypes.get(i).getName())) {
                    feedTypeDesc.setText(feedbackTypes.get(i).getName());
                    selectedTypeId = feedbackTypes.get(i).getId();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == BargainResources.ViewIds.btnTopLeft) {
            finish();
        } else if (vid == BargainResources.ViewIds.send) {
            // While a submit is in flight, Send only shows a toast, so a double tap cannot post
            // twice.
            if (submitting) {
                ToastUtils.toastShow(AddFeedbackActivity.this, getString(BargainResources.StringIds.do_now));
            } else {
                submitFeedback();
            }
        } else if (vid == BargainResources.ViewIds.upload_image) {
            showImageChooser();
        } else if (vid == BargainResources.ViewIds.choose_feedback_type) {
            showFeedbackTypeDialog();
        }
    }

    /**
     * Builds the chooser from the loaded list each time it opens, with the adapter starting on the
     * current selection. Closing with the X discards the change; OK copies the adapter's choice
     * only when it is 0 or more, and changes the label only when the adapter has a non-empty
     * description.
     */
    private void showFeedbackTypeDialog() {
        if (feedbackTypeList != null && feedbackTypeList.getTypeList() != null) {
            final Dialog dialog = new Dialog(AddFeedbackActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the dialog layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setContentView(BargainResources.LayoutIds.dialog_choose_feedback_type);
            ListView listView = (ListView) dialog.findViewById(BargainResources.ViewIds.listview);
            final FeedbackTypeAdapter adapter = new FeedbackTypeAdapter(this, feedbackTypeList.getTypeList());
            if (selectedTypeId >= 0) {
                adapter.setFeedbackType(selectedTypeId);
            }
            listView.setAdapter(adapter);
            ImageView imageView = (ImageView) dialog.findViewById(BargainResources.ViewIds.close);
            Button button = (Button) dialog.findViewById(BargainResources.ViewIds.ok);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (adapter.getFeedbackType() >= 0) {
                        selectedTypeId = adapter.getFeedbackType();
                        if (!TextUtils.isEmpty(adapter.getFeedTypeDesc())) {
                            feedTypeDesc.setText(adapter.getFeedTypeDesc());
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled pick or capture adds nothing. Both
        // branches write a copy bounded by 480 by 480 to a fresh compress path and append it to
        // imagePaths before rebuilding the strip.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // Gallery results arrive as a content URI, which is resolved to a file path
                    // before compressing.
                    String path = ImageUtils.getPath(AddFeedbackActivity.this, data.getData());
                    String newPath = newCompressFilePath();
                    BitmapCompressUtils.getCompressBitmapLocal(path, newPath, 480, 480);
                    imagePaths.add(newPath);
                    refreshImageViews();
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // The camera wrote to the name produced by newCaptureFilePath;
                    // lastCaptureFilePath rebuilds that same name as long as exactly one entry was
                    // added to the folder in between. If the file is missing, nothing is added.
                    File temp = new File(lastCaptureFilePath());
                    if (temp.exists()) {
                        String bigBitmapPath = temp.getAbsolutePath();
                        String smallBitmapPath = newCompressFilePath();
                        BitmapCompressUtils.getCompressBitmapLocal(bigBitmapPath, smallBitmapPath, 480, 480);
                        imagePaths.add(smallBitmapPath);
                        refreshImageViews();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示图片选择器
     */
    private void showImageChooser() {
        DialogHelper.showPhotoDialog(this, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 launches the camera and index 1 the gallery; other indexes and
                // dismissing do nothing.
                switch (index) {
                    case 0:// 照相机
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File cameraFoler = new File(feedbackDir);
                            if (!cameraFoler.exists()) {
                                cameraFoler.mkdir();
                            }
                            // The output file is shared through FileProvider with the authority
                            // package name plus .fileprovider, which must match a provider the app
                            // declares; the camera then writes the full-size photo there.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(
                                            getContext(), getPackageName() + ".fileprovider",
                                            new File(newCaptureFilePath())));
                            intent.putExtra(
                                    MediaStore.EXTRA_SCREEN_ORIENTATION,
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1: // 图库
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        break;
                }
            }
        });

    }

    /**
     * Names the next capture file by counting the entries already in the feedback folder, which
     * includes the compress subfolder once it exists. Example: the folder holds compress and
     * 0_certificate.jpg, so the count is 2 and the new name is 2_certificate.jpg. If listing
     * throws, the path stays empty.
     */
    private String newCaptureFilePath() {
        String temp = "";
        File direct = new File(feedbackDir);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        try {
            temp = feedbackDir + direct.list().length + "_certificate" + "." + "jpg";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Mirrors newCaptureFilePath using the count minus one: after the camera saved
     * 2_certificate.jpg the count is 3, which gives 2 again. Any other file added or removed in
     * between makes it point at a different name.
     */
    private String lastCaptureFilePath() {
        String temp = "";
        File direct = new File(feedbackDir);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        try {
            temp = feedbackDir + (direct.list().length - 1) + "_certificate" + "." + "jpg";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Uses the same counting scheme in the compress folder, so each copy gets a fresh number: with
     * 0_compress.jpg and 1_compress.jpg present, the next name is 2_compress.jpg.
     */
    private String newCompressFilePath() {
        String temp = "";
        File direct = new File(compressDir);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        try {
            temp = compressDir + direct.list().length + "_compress" + "." + "jpg";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }



    /**
     * Rebuilds the whole strip from imagePaths on each call. The upload button is hidden only when
     * exactly four images are present, and the delete handler shows it again once fewer remain.
     */
    private void refreshImageViews() {
        if (imagePaths.isEmpty()) {
            uploadImageTips.setVisibility(View.VISIBLE);
        } else {
            if (imagePaths.size() == 4) {
                uploadImageView.setVisibility(View.GONE);
            }

            uploadImageTips.setVisibility(View.GONE);
        }
        // Removes the old item views so the strip matches imagePaths after adds and deletes.
        imageContainer.removeAllViews();
        int childWidth = 0;
        for (final String imagePath : imagePaths) {
            View item = LayoutInflater.from(this).inflate(BargainResources.LayoutIds.item_feedback_image, null, false);
            final ImageView imageView = (ImageView) item.findViewById(BargainResources.ViewIds.imageview);
            final ImageView deleteCertificate = (ImageView) item.findViewById(BargainResources.ViewIds.delete_certificate);
            // Every rebuild decodes each file again; the decoded bitmap is also kept for the
            // preview.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(ImageUtils.cropImage(bitmap));
            imageContainer.addView(item);
            // measure(0, 0) passes an unspecified spec, so the container reports its natural
            // width. After the loop, childWidth is the width of all items together, or 0 when the
            // list is empty.
            imageContainer.measure(0, 0);
            childWidth = imageContainer.getMeasuredWidth();
            deleteCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the path by value, then rebuilds, which also re-binds every
                    // remaining item.
                    imagePaths.remove(imagePath);
                    if (imagePaths.size() < 4) {
                        uploadImageView.setVisibility(View.VISIBLE);
                    }
                    refreshImageViews();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePreview(bitmap);
                }
            });
        }
        DisplayMetrics dm = new DisplayMetrics();    //dm用来存放屏幕相关设置
        Display display = getWindowManager().getDefaultDisplay();    //获得默认屏幕
        display.getMetrics(dm);
        // Caps the strip at the screen width minus 146 dp. Example: a 1080 px screen at density 3
        // gives 1080 - 438 = 642; three 200 px items (600) fit as they are, while four (800) are
        // cut to 642 and scroll.
        int maxWidth = dm.widthPixels - DensityUtils.dip2px(this, 146);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageScrollView.getLayoutParams();
        layoutParams.width = maxWidth > childWidth ? childWidth : maxWidth;
        imageScrollView.setLayoutParams(layoutParams);
    }

    /**
     * Shows the bitmap in a zoomable view inside a centered dialog; the delete icon here only
     * closes the preview and does not remove the image.
     */
    private void showImagePreview(Bitmap bitmap) {
        View dialogView = LayoutInflater.from(this).inflate(BargainResources.LayoutIds.item_feedback_preview_image, null);
        final CenterDialog centerDialog = new CenterDialog.Builder(this).setContentView(dialogView).createCenterDialog();
        TouchImageView imageView = (TouchImageView) centerDialog.findViewById(BargainResources.ViewIds.imageview);
        imageView.setImageBitmap(bitmap);
        ImageView deleteCertificate = (ImageView) dialogView.findViewById(BargainResources.ViewIds.delete_certificate);
        deleteCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
    }

    /**
     * Checks run in order: empty trimmed text, trimmed text under five characters ("  abc " trims
     * to 3), then no type chosen. Only when all pass does it set submitting, show the progress
     * dialog, and either upload the photos first or send directly.
     */
    private void submitFeedback() {
        if (TextUtils.isEmpty(feedbackEditText.getText().toString().trim())) {
            ToastUtils.toastShow(AddFeedbackActivity.this, getString(BargainResources.StringIds.no_empty));
        } else if (feedbackEditText.getText().toString().trim().length() < 5) {
            ToastUtils.toastShow(AddFeedbackActivity.this, getString(BargainResources.StringIds.min_five));
        } else if (selectedTypeId < 0) {
            ToastUtils.toastShow(AddFeedbackActivity.this, getString(BargainResources.StringIds.first_type));
        } else {
            submitting = true;
            showDialog();
            if (imagePaths.size() > 0) {
                uploadImages(imagePaths);
            } else {
                sendFeedback();
            }
        }
    }

    /**
     * Sends every attached file in one request with the login token. Keys are list indexes as
     * strings in insertion order, so two paths give keys "0" and "1". The parameter shadows the
     * field of the same name.
     */
    private void uploadImages(final List<String> imagePaths) {
        // If checkLogin fails, nothing is uploaded; submitting is cleared and the dialog closed, so
        // the form can be sent again.
        if (checkLogin()) {
            HashMap<String, String> param = new HashMap<>();
            final LinkedHashMap<String, String> fileParam = new LinkedHashMap<>();
            for (String imagePath : imagePaths) {
                fileParam.put("" + imagePaths.indexOf(imagePath), imagePath);
            }
            param.put("token", AppPreferences.getToken(this));
            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> feedBackImageUrl, int status) {
                    // Replaces the previous batch of URLs so the send uses only this upload's
                    // results.
                    if (uploadedUrls == null) {
                        uploadedUrls = new ArrayList<>();
                    } else {
                        uploadedUrls.clear();
                    }
                    // If no URLs come back, sendFeedback is not called and the form can be sent
                    // again.
                    if (StringUtils2.ListNotNull(feedBackImageUrl)) {
                        for (String id : feedBackImageUrl) {
                            uploadedUrls.add(id);
                        }
                        sendFeedback();
                    } else {
                        submitting = false;
                    }
                }

                @Override
                public void onError(String message, String errorCode) {
                    // The base handler runs first, then the flag is cleared so the user can submit
                    // again.
                    super.onError(message, errorCode);
                    submitting = false;
                }

            }).upLoadFile(param, fileParam);
        } else {
            submitting = false;
            closeDialog();
        }
    }

    /**
     * Sends the type id, the trimmed text, uploadedUrls joined into one string, the trimmed phone
     * number and the token.
     */
    private void sendFeedback() {
        new FeedbackApiImpl(new DataCallback<IApiNetMode>((IApiNetMode) null, this) {

            @Override
            public void onSuccess(IApiNetMode o, int status) {
                submitting = false;
                // FeedbackListFragment.onEventMainThread listens for this event to reset to the
                // first page and reload its list.
                EventBus.getDefault().post(new EmptyBeanO());
                AddFeedbackActivity.this.finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                // The base handler runs first, then the flag is cleared so Send works again.
                super.onError(message, errorCode);
                submitting = false;
            }
        }).addFeedback(selectedTypeId, feedbackEditText.getText().toString().trim(), StringUtils2.transformArrayToString(uploadedUrls), phoneEditText.getText().toString().trim(), getToken());
    }

    /**
     * After the base teardown, passes the feedback folder, which also contains the compress
     * folder, to CacheStorage.deleteAllFilesOfDir.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheStorage.deleteAllFilesOfDir(new File(feedbackDir));
    }
}
