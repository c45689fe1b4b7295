/*
 * Collects the real-name details for the second step of the certification header: a name, an ID
 * number and three ID photos. Each photo slot has one request code for the camera path and one for
 * the gallery path. The result is uploaded with that code, and onImageUploaded uses it to store
 * the returned URL in the matching slot. refreshSubmitState runs after every text change, photo
 * reset, new result and upload, and enables submit only when all three URLs, the name and a 15- or
 * 18-character ID are present. onSubmit checks the ID with isIdcard and posts a CertificationEvent
 * with the joined photo URLs.
 */
package com.valnonia.certification.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valnonia.certification.R;
import com.valnonia.certification.dialog.ImageDialog;
import com.valnonia.certification.event.CertificationEvent;
import com.valnonia.component.widgets.PhotoSelectView;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 填写实名信息
 */

public class UserInfoFragment extends AuthenticationFragment implements TextWatcher, PhotoSelectView.onPhotoSelectViewClick {

    /**
     * Trimmed snapshots refreshed by refreshSubmitState; onSubmit stores these, not the live view
     * text.
     */
    private String userName;
    private String userIdNumber;

    /**
     * Uploaded URLs for the three slots; a null or empty value means the slot still needs a photo
     * and keeps submit disabled.
     */
    private String photoUrl1;
    private String photoUrl2;
    private String photoUrl3;

    private TextDescribeView nameView;
    private TextDescribeView idNumberView;

    private PhotoSelectView photoView1;
    private PhotoSelectView photoView2;
    private PhotoSelectView photoView3;

    /**
     * SelectCode results are read through getCompressedCapturePath, and PickCode results carry an
     * image Uri in their intent; both codes of a slot end in that slot's URL.
     */
    private final int photo1SelectCode = 10000;
    private final int photo2SelectCode = 10001;
    private final int photo3SelectCode = 10002;
    private final int photo1PickCode = 10003;
    private final int photo2PickCode = 10004;
    private final int photo3PickCode = 10005;

    @Override
    public int getViewId() {
        return R.layout.lyt_buy_authentication_user_info;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        nameView = (TextDescribeView) view.findViewById(R.id.name);
        idNumberView = (TextDescribeView) view.findViewById(R.id.number);
        nameView.addContentTextWatch(this);
        idNumberView.addContentTextWatch(this);
        photoView1 = (PhotoSelectView) view.findViewById(R.id.photo_1);
        photoView2 = (PhotoSelectView) view.findViewById(R.id.photo_2);
        photoView3 = (PhotoSelectView) view.findViewById(R.id.photo_3);
        photoView1.setOnClick(this);
        photoView2.setOnClick(this);
        photoView3.setOnClick(this);
        // An existing CertificationInfoBean refills the form; otherwise all three slots show their
        // empty drawable.
        if (authInfo != null) {
            bindCertificationInfo(authInfo);
        } else {
            photoView1.resetDrawable();
            photoView2.resetDrawable();
            photoView3.resetDrawable();
        }
        showStep(2);
    }


    private void bindCertificationInfo(CertificationInfoBean bean) {
        nameView.setContentText(bean.getUserName());
        idNumberView.setContentText(bean.getUserIdentity());
        String photos = bean.getUserIdentityImg();
        if (!TextUtils.isEmpty(photos)) {
            // String.split drops trailing empty entries, so "a,b," gives two URLs, fills slots 1
            // and 2 and resets slot 3; entries after the third are ignored.
            String[] photoArrays = photos.split(",");
            if (photoArrays.length == 1) {
                photoUrl1 = photoArrays[0];
                photoView1.setImageUrl(photoUrl1);
                photoView2.resetDrawable();
                photoView3.resetDrawable();
            } else if (photoArrays.length == 2) {
                photoUrl1 = photoArrays[0];
                photoUrl2 = photoArrays[1];
                photoView1.setImageUrl(photoUrl1);
                photoView2.setImageUrl(photoUrl2);
                photoView3.resetDrawable();
            } else if (photoArrays.length >= 3) {
                photoUrl1 = photoArrays[0];
                photoUrl2 = photoArrays[1];
                photoUrl3 = photoArrays[2];
                ImageLoader.displayImage(photoArrays[0], photoView1.getPhotoImageView());
                ImageLoader.displayImage(photoArrays[1], photoView2.getPhotoImageView());
                ImageLoader.displayImage(photoArrays[2], photoView3.getPhotoImageView());
                photoView1.setImageUrl(photoUrl1);
                photoView2.setImageUrl(photoUrl2);
                photoView3.setImageUrl(photoUrl3);
            }
        } else {
            photoView1.resetDrawable();
            photoView2.resetDrawable();
            photoView3.resetDrawable();
        }
        // Refilled text and URLs may already be complete, so the button state is recomputed at
        // once.
        refreshSubmitState();
    }

    @Override
    public void selectPhoto(PhotoSelectView view, PhotoSelectView.PhotoSelectMode mode) {
        // Both codes of the tapped slot go to showPhotoSelectDialog, so either path returns with a
        // code that maps back to this slot.
        if (view == photoView1) {
            showPhotoSelectDialog(photo1SelectCode, photo1PickCode, mode);
        } else if (view == photoView2) {
            showPhotoSelectDialog(photo2SelectCode, photo2PickCode, mode);
        } else if (view == photoView3) {
            showPhotoSelectDialog(photo3SelectCode, photo3PickCode, mode);
        }
    }

    @Override
    public void showDescribe(PhotoSelectView view) {
        // Stays -1 when the view id matches none of the three slots.
        int imgId = -1;
        int viewId = view.getId();
        if (viewId == R.id.photo_1) {
            imgId = R.drawable.cc_user_id_1;
        } else if (viewId == R.id.photo_2) {
            imgId = R.drawable.cc_user_id_2;
        } else if (viewId == R.id.photo_3) {
            imgId = R.drawable.cc_user_id_3;
        }
        ImageDialog dialog = new ImageDialog(this, R.style.CertificationPhotoExampleDialog);
        dialog.show(imgId);
    }

    @Override
    public void reset(PhotoSelectView view) {
        // Clearing the slot's URL disables submit until a new photo is uploaded.
        int viewId = view.getId();
        if (viewId == R.id.photo_1) {
            photoUrl1 = null;
        } else if (viewId == R.id.photo_2) {
            photoUrl2 = null;
        } else if (viewId == R.id.photo_3) {
            photoUrl3 = null;
        }
        refreshSubmitState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results need RESULT_OK, a non-null intent and a non-null Uri before anything
        // changes.
        if (requestCode == photo1PickCode || requestCode == photo2PickCode || requestCode == photo3PickCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri pickedImage = data.getData();
                if (pickedImage != null) {
                    // The old URL is cleared before the upload so submit stays disabled while the
                    // new image is pending; for example, replacing photo 2 empties photoUrl2 until
                    // onImageUploaded refills it.
                    switch (requestCode) {
                        case photo1PickCode:
                            photoUrl1 = null;
                            break;
                        case photo2PickCode:
                            photoUrl2 = null;
                            break;
                        case photo3PickCode:
                            photoUrl3 = null;
                            break;
                    }
                    refreshSubmitState();
                    String imageLocation = compressPhoto(pickedImage);
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageLocation);
                    uploadImages(null, images, requestCode);
                }
            }
        } else if (requestCode == photo1SelectCode || requestCode == photo2SelectCode || requestCode == photo3SelectCode) {
            // Camera results need only RESULT_OK, because the image comes from the capture path
            // rather than the intent.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode){
                    case photo1SelectCode:
                        photoUrl1 = null;
                        break;
                    case photo2SelectCode:
                        photoUrl2 = null;
                        break;
                    case photo3SelectCode:
                        photoUrl3 = null;
                        break;
                }
                refreshSubmitState();
                String imageLocation = getCompressedCapturePath();
                ArrayList<String> images = new ArrayList<>();
                images.add(imageLocation);
                // The request code goes along with the upload so onImageUploaded can route the URL
                // back to this slot.
                uploadImages(null, images, requestCode);
            }
        }
    }

    @Override
    protected void onImageUploaded(String url, int requestCode) {
        super.onImageUploaded(url, requestCode);

        // The pick and select codes of a slot share one branch, and a given code matches at most
        // one branch.
        if (requestCode == photo1PickCode || requestCode == photo1SelectCode) {
            photoUrl1 = url;

            photoView1.setImageUrl(photoUrl1);
            refreshSubmitState();
        }
        if (requestCode == photo2PickCode || requestCode == photo2SelectCode) {
            photoUrl2 = url;
            photoView2.setImageUrl(photoUrl2);
            refreshSubmitState();
        }
        if (requestCode == photo3PickCode || requestCode == photo3SelectCode) {
            photoUrl3 = url;
            photoView3.setImageUrl(photoUrl3);
            refreshSubmitState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshSubmitState();
    }

    private void refreshSubmitState() {
        // Calls that arrive while the fragment is detached or before submitButton is set do
        // nothing.
        if (!isAdded() || getActivity() == null || submitButton == null) {
            return;
        }
        if (nameView != null) {
            userName = nameView.getContentText().trim();
        } else {
            userName = "";
        }
        if (idNumberView != null) {
            userIdNumber = idNumberView.getContentText().trim();
        } else {
            userIdNumber = "";
        }
        if (!TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(photoUrl2) && !TextUtils.isEmpty(photoUrl3)
                && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userIdNumber)
                && (userIdNumber.length() == 18 || userIdNumber.length() == 15)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (checkIdCard()) {
            // authInfo is reused if present, so fields this screen does not edit stay on the
            // posted bean.
            if (authInfo == null) {
                authInfo = new CertificationInfoBean();
            }
            authInfo.setUserName(userName);
            authInfo.setUserIdentity(userIdNumber);
            // Joined with commas in slot order, the same format bindCertificationInfo splits when
            // the form is refilled.
            String idPhotoStr = photoUrl1 + "," + photoUrl2 + "," + photoUrl3;
            authInfo.setUserIdentityImg(idPhotoStr);
            EventBusUtils.post(new CertificationEvent(authInfo, 2));
        }
    }

    /**
     * Shows an error toast and returns false when isIdcard rejects the ID snapshot.
     */
    private boolean checkIdCard() {
        boolean isOk = true;
        if (!StringUtils2.isIdcard(userIdNumber)) {
            ToastUtils.toastShow(getContext(), R.string.toast_text_error_user_di);
            isOk = false;
        }
        return isOk;
    }
}
