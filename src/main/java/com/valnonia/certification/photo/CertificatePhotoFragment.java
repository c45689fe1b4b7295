/*
 * Runs the photo-based certification step: the user picks a certificate type, enters one or two
 * registration numbers, and supplies up to three certificate photos, each taken with the camera or
 * picked from the gallery. Each photo slot has its own pair of request codes. onActivityResult
 * clears that slot, compresses the image and hands it to uploadImages with the request code as a
 * tag. onImageUploaded maps the code back to the slot and stores the returned file name.
 * updateSubmitEnabled re-checks the required fields after every text edit, upload or reset.
 * onSubmit copies the type, the joined photo names and the numbers into authInfo, sends them, and
 * on success posts a CertificationEvent for step 3.
 */
package com.valnonia.certification.photo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valnonia.certification.AppResources;
import com.valnonia.certification.api.CertificationApiManager;
import com.valnonia.certification.dialog.ImageDialog;
import com.valnonia.certification.event.CertificationEvent;
import com.valnonia.component.widgets.PhotoSelectView;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.enums.CertificateTypeEnum;
import com.valnonia.core.utils.EventBusUtils;

import java.util.ArrayList;

/**
 * 照片式认证 -- Fragment
 */
public class CertificatePhotoFragment extends AuthenticationFragment implements TextWatcher, View.OnClickListener, PhotoSelectView.onPhotoSelectViewClick {
    /**
     * typeView opens the type picker. numberView holds either the registration number or the
     * institution number, depending on the type. organizationView is shown and saved only for
     * THREE_TYPE_LICENSE.
     */
    private TextDescribeView typeView, numberView, organizationView;// 注册号 组织机构代号
    private PhotoSelectView photoOneView, photoTwoView, photoThreeView;
    /**
     * File names returned by the upload, one per photo slot. An empty or null value means the slot
     * is unfilled, which keeps submit disabled. onSubmit joins them in slot order, so slot 1 must
     * be filled for any of them to be saved.
     */
    private String photoUrl1, photoUrl2, photoUrl3;
    /**
     * Stays null until the user chooses a type or saved info is loaded. While it is null,
     * setCertificateType hides the number and photo sections.
     */
    private CertificateTypeEnum certificateType = null;

    /**
     * Camera codes and gallery codes are kept apart, so onActivityResult can tell which source and
     * which slot a result belongs to. The same code then travels through uploadImages to
     * onImageUploaded.
     */
    private final int REQUEST_PHOTO_1 = 10000;//拍照页申请码
    private final int REQUEST_PHOTO_2 = 10001;
    private final int REQUEST_PHOTO_3 = 10002;
    private final int PICK_PHOTO_1 = 10003;//选照片页申请码
    private final int PICK_PHOTO_2 = 10004;
    private final int PICK_PHOTO_3 = 10005;
    /**
     * Equal to -1, the value Android uses for Activity.RESULT_OK, so the result branches below run
     * only when the camera or gallery returned successfully.
     */
    private final int NO_RESULT = -1;

    public CertificatePhotoFragment() {
    }

    @Override
    public int getViewId() {
        return AppResources.layout.lyt_authentication_photo;
    }

    /**
     * Looks up and wires the views, and registers this fragment as text watcher, photo-slot
     * listener and type click handler. It then restores saved info if there is any. All fields
     * must exist before fillFromCertificationInfo runs, because it writes into them.
     */
    @Override
    protected void afterViews() {
        super.afterViews();
        typeView = (TextDescribeView) view.findViewById(AppResources.id.type_view);
        numberView = (TextDescribeView) view.findViewById(AppResources.id.number_view);
        organizationView = (TextDescribeView) view.findViewById(AppResources.id.organization_view);
        typeView.addContentTextWatch(this);
        numberView.addContentTextWatch(this);
        organizationView.addContentTextWatch(this);

        photoOneView = (PhotoSelectView) view.findViewById(AppResources.id.photo_1);
        photoTwoView = (PhotoSelectView) view.findViewById(AppResources.id.photo_2);
        photoThreeView = (PhotoSelectView) view.findViewById(AppResources.id.photo_3);
        photoOneView.setOnClick(this);
        photoTwoView.setOnClick(this);
        photoThreeView.setOnClick(this);

        typeView.setClick(this);
        // The enabled state is computed once, after every field and photo has been restored, so a
        // complete saved record can be submitted without further edits.
        if (authInfo != null) {
            fillFromCertificationInfo(authInfo);
            updateSubmitEnabled();
        }

        // Marks this screen as step 3, the same number posted in CertificationEvent after a
        // successful submit.
        showStep(3);
    }


    /**
     * Calls setCertificateType first, so the right fields are visible and the photo slots are
     * cleared before saved values go in; certificateType starts out null, so any non-null saved
     * type counts as a change. The number goes to the institution field or the registration field,
     * mirroring onSubmit.
     */
    private void fillFromCertificationInfo(CertificationInfoBean bean) {
        //证照类型
        setCertificateType(CertificateTypeEnum.getType(bean.getCertificateImgType(), null));
        //注册号/企业代码
        if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
            numberView.setContentText(bean.getInstitutionNo());
        } else {
            numberView.setContentText(bean.getRegistNo());
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
                organizationView.setContentText(bean.getOrganizationNo());
            }
        }
        //照片url
        String companyImg = bean.getCompanyImg();
        if (!TextUtils.isEmpty(companyImg)) {
            // companyImg holds comma-joined names as written by onSubmit. For example,
            // "a.png,b.png" splits into 2 parts and fills slots 1 and 2. Java's split drops
            // trailing empty parts, so "a.png,," gives just 1 part.
            String[] imgs = companyImg.split(",");
            // Only split counts of 1 to 3 are handled here; with more than three parts, no photo
            // is loaded for this type.
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {//三证
                if (imgs.length == 1) {
                    photoUrl1 = imgs[0];
                    if (!TextUtils.isEmpty(photoUrl1)) {
                        photoOneView.setImageUrl(photoUrl1);
                    } else {
                        photoOneView.resetDrawable();
                    }
                } else if (imgs.length == 2) {
                    photoUrl1 = imgs[0];
                    if (!TextUtils.isEmpty(photoUrl1)) {
                        photoOneView.setImageUrl(photoUrl1);
                    } else {
                        photoOneView.resetDrawable();
                    }
                    photoUrl2 = imgs[1];
                    if (!TextUtils.isEmpty(photoUrl2)) {
                        photoTwoView.setImageUrl(photoUrl2);
                    } else {
                        photoTwoView.resetDrawable();
                    }
                } else if (imgs.length == 3) {
                    photoUrl1 = imgs[0];
                    if (!TextUtils.isEmpty(photoUrl1)) {
                        photoOneView.setImageUrl(photoUrl1);
                    } else {
                        photoOneView.resetDrawable();
                    }
                    photoUrl2 = imgs[1];
                    if (!TextUtils.isEmpty(photoUrl2)) {
                        photoTwoView.setImageUrl(photoUrl2);
                    } else {
                        photoTwoView.resetDrawable();
                    }
                    photoUrl3 = imgs[2];
                    if (!TextUtils.isEmpty(photoUrl3)) {
                        photoThreeView.setImageUrl(photoUrl3);
                    } else {
                        photoThreeView.resetDrawable();
                    }
                }
            } else {//三合一、企业单证、个体证照
                photoUrl1 = imgs[0];
                if (!TextUtils.isEmpty(photoUrl1)) {
                    photoOneView.setImageUrl(photoUrl1);
                } else {
                    photoOneView.resetDrawable();
                }
            }
        }
    }

    /**
     * Routes the tapped slot to its camera/gallery code pair. A view that is none of the three
     * slots is ignored.
     */
    @Override
    public void selectPhoto(PhotoSelectView selectView, PhotoSelectView.PhotoSelectMode requestType) {
        if (selectView == photoOneView) {
            showPhotoSelectDialog(REQUEST_PHOTO_1, PICK_PHOTO_1, requestType);
        } else if (selectView == photoTwoView) {
            showPhotoSelectDialog(REQUEST_PHOTO_2, PICK_PHOTO_2, requestType);
        } else if (selectView == photoThreeView) {
            showPhotoSelectDialog(REQUEST_PHOTO_3, PICK_PHOTO_3, requestType);
        }
    }

    /**
     * Picks the sample image from both the slot and the type. Slot 1 has a sample for each of the
     * five types. Slots 2 and 3 have one only for THREE_TYPE_LICENSE. In every other case resId
     * stays -1 when the dialog is shown.
     */
    @Override
    public void showDescribe(PhotoSelectView selectView) {
        int resId = -1;
        int id = selectView.getId();
        if (id == AppResources.id.photo_1) {
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
                resId = AppResources.drawable.cc_photo_example_1;
            } else if (certificateType == CertificateTypeEnum.INDIVIDUAL_MERCHANT) {
                resId = AppResources.drawable.cc_photo_example_4;
            } else if (certificateType == CertificateTypeEnum.THREE_IN_ONE_LICENSE) {
                resId = AppResources.drawable.cc_photo_example_2;
            } else if (certificateType == CertificateTypeEnum.PRIVATE_ENTERPRISE) {
                resId = AppResources.drawable.cc_photo_example_6;
            } else if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
                resId = AppResources.drawable.cc_photo_example_3;
            }
        } else if (id == AppResources.id.photo_2) {
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
                resId = AppResources.drawable.cc_photo_example_5;
            }
        } else if (id == AppResources.id.photo_3) {
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
                resId = AppResources.drawable.cc_photo_example_4;
            }
        }
        // Dims the host window before the sample dialog opens; the fragment is registered for its
        // dismiss callback.
        setWindowAlpha(0.8f);
        ImageDialog imageDialog = new ImageDialog(this, AppResources.style.CertificationPhotoExampleDialog);
        imageDialog.setOnDismissListener(this);
        imageDialog.show(resId);
    }

    /**
     * Clearing a slot's file name disables submit again whenever that slot is required for the
     * current type.
     */
    @Override
    public void reset(PhotoSelectView selectView) {
        int id = selectView.getId();
        if (id == AppResources.id.photo_1) {
            photoUrl1 = null;
        } else if (id == AppResources.id.photo_2) {
            photoUrl2 = null;
        } else if (id == AppResources.id.photo_3) {
            photoUrl3 = null;
        }
        updateSubmitEnabled();
    }

    //type_view节点
    @Override
    public void onClick(View v) {
        showSelectPhotoDialog();
    }

    /**
     * Builds the request from the current screen state, then sends it with the token.
     * certificateType must have been set before this runs, because its type code is read straight
     * away.
     */
    @Override
    protected void onSubmit() {
        super.onSubmit();
        authInfo.setCertificateImgType(certificateType.getType());
        // Names are joined only when slot 1 is filled. For example, "a", "b", "c" becomes "a,b,c";
        // "a", null, "c" becomes "a,c"; and an empty slot 1 saves "".
        String url = "";
        if (!TextUtils.isEmpty(photoUrl1)) {
            url = photoUrl1;
            if (!TextUtils.isEmpty(photoUrl2)) {
                url += ("," + photoUrl2);
            }
            if (!TextUtils.isEmpty(photoUrl3)) {
                url += ("," + photoUrl3);
            }
        }
        authInfo.setCompanyImg(url);
        if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
            authInfo.setInstitutionNo(numberView.getContentText());
        } else {
            authInfo.setRegistNo(numberView.getContentText());
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {// 三证 设置代码证号字段
                authInfo.setOrganizationNo(organizationView.getContentText());
            }
        }
        String token = getToken();
        // Both onSuccess overloads post the same step-3 event carrying the updated authInfo, so
        // listeners react the same way whichever result type comes back.
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode result, int resultCode) {
                EventBusUtils.post(new CertificationEvent(authInfo, 3));
            }

            @Override
            public void onSuccess(Object result, int resultCode) {
                EventBusUtils.post(new CertificationEvent(authInfo, 3));
            }
        };
        CertificationApiManager.getInstance().getIAuthenticationNetApi(callback).applyCertificationInfo(token, authInfo);
    }

    /**
     * Shows a bottom sheet with one radio button per type, preselected from the current type. OK
     * applies the checked choice through setCertificateType.
     */
    protected void showSelectPhotoDialog() {
        setWindowAlpha(0.3f);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), AppResources.style.DialogSelectPhoto); // 先得到构造器
        View view = View.inflate(getContext(), AppResources.layout.dialog_select_authentication, null);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        dialog.show();
        builder.setView(view);

        final RadioGroup typeGroup = (RadioGroup) view.findViewById(AppResources.id.type_select);
        // When no type is set yet, radio_1 (THREE_TYPE_LICENSE) is preselected.
        if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
            RadioButton radioButton = (RadioButton) typeGroup.findViewById(AppResources.id.radio_1);
            radioButton.setChecked(true);
        } else if (certificateType == CertificateTypeEnum.THREE_IN_ONE_LICENSE) {
            RadioButton radioButton = (RadioButton) typeGroup.findViewById(AppResources.id.radio_2);
            radioButton.setChecked(true);
        } else if (certificateType == CertificateTypeEnum.PRIVATE_ENTERPRISE) {
            RadioButton radioButton = (RadioButton) typeGroup.findViewById(AppResources.id.radio_3);
            radioButton.setChecked(true);
        } else if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
            RadioButton radioButton = (RadioButton) typeGroup.findViewById(AppResources.id.radio_4);
            radioButton.setChecked(true);
        } else {
            RadioButton radioButton = (RadioButton) typeGroup.findViewById(AppResources.id.radio_1);
            radioButton.setChecked(true);
        }

        view.findViewById(AppResources.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no radio is checked, type stays null. setCertificateType(null) then clears
                // all photos and hides the number and photo sections.
                CertificateTypeEnum type = null;
                int checkId = typeGroup.getCheckedRadioButtonId();
                if (checkId == AppResources.id.radio_1) {
                    type = CertificateTypeEnum.THREE_TYPE_LICENSE;
                } else if (checkId == AppResources.id.radio_2) {
                    type = CertificateTypeEnum.THREE_IN_ONE_LICENSE;
                } else if (checkId == AppResources.id.radio_3) {
                    type = CertificateTypeEnum.PRIVATE_ENTERPRISE;
                } else if (checkId == AppResources.id.radio_4) {
                    type = CertificateTypeEnum.ENTERPRISE_CERTIFICATE;
                }
                setCertificateType(type);
                dialog.dismiss();
            }
        });

        // Places the sheet at the bottom of the screen at full width, with height wrapping its
        // content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setContentView(view);
        }
    }

    /**
     * Switches the form layout to the given type. Photos are cleared only on a real change, so
     * picking the same type again keeps the uploaded images. The visibility of the number field,
     * organization field, photo rows and slot 2, and the labels, all follow the type.
     */
    private void setCertificateType(CertificateTypeEnum type) {
        if (certificateType != type) {
            photoUrl1 = null;
            photoUrl2 = null;
            photoUrl3 = null;
            photoOneView.resetDrawable();
            photoTwoView.resetDrawable();
            photoThreeView.resetDrawable();
        }
        certificateType = type;
        // Only THREE_TYPE_LICENSE shows the second photo row and the organization field. The other
        // three types show a single photo row.
        if (certificateType != null) {
            if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
                numberView.setVisibility(View.VISIBLE);
                organizationView.setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_root_view).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_2).setVisibility(View.VISIBLE);
                photoTwoView.setVisibility(View.VISIBLE);
                numberView.setTextViews("注册号", "", "请确保输入营业执照代码");
                organizationView.setTextViews("组织机构代码:", "", "请确保输入组织机构代码");
                photoOneView.setDescribeText("营业执照");
                photoTwoView.setDescribeText("组织机构代码证");
                photoThreeView.setDescribeText("税务登记证");
            } else if (certificateType == CertificateTypeEnum.THREE_IN_ONE_LICENSE) {
                numberView.setVisibility(View.VISIBLE);
                organizationView.setVisibility(View.GONE);
                findViewById(AppResources.id.photo_root_view).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_2).setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so slot 2 still takes up its space in the row while
                // hidden.
                photoTwoView.setVisibility(View.INVISIBLE);
                numberView.setTextViews("注册号", "", "请确保输入营业执照代码");
                photoOneView.setDescribeText("营业执照");
            } else if (certificateType == CertificateTypeEnum.PRIVATE_ENTERPRISE) {
                numberView.setVisibility(View.VISIBLE);
                organizationView.setVisibility(View.GONE);
                findViewById(AppResources.id.photo_root_view).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_2).setVisibility(View.GONE);
                photoTwoView.setVisibility(View.INVISIBLE);
                numberView.setTextViews("注册号", "", "请确保输入营业执照代码");
                photoOneView.setDescribeText("营业执照");
            } else if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
                numberView.setVisibility(View.VISIBLE);
                organizationView.setVisibility(View.GONE);
                findViewById(AppResources.id.photo_root_view).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.id.photo_views_2).setVisibility(View.GONE);
                photoTwoView.setVisibility(View.INVISIBLE);
                numberView.setTextViews("事证号", "", "请确保输入代码与营业执照一致");
                photoOneView.setDescribeText("事业单位证书");
            }
            // getName supplies the label shown in the type field.
            typeView.setContentText(certificateType.getName());
        } else {
            // With no type, the number and photo sections are hidden, and updateSubmitEnabled
            // matches no branch, so it leaves the button as it was.
            numberView.setVisibility(View.GONE);
            organizationView.setVisibility(View.GONE);
            findViewById(AppResources.id.photo_root_view).setVisibility(View.GONE);
        }
    }

    /**
     * Handles only this fragment's six request codes, and only on a successful result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_1 || requestCode == PICK_PHOTO_2 || requestCode == PICK_PHOTO_3) {
            if (resultCode == NO_RESULT && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    switch (requestCode) {
                        case PICK_PHOTO_1:
                            // The slot is cleared before the upload starts, so submit stays
                            // disabled until onImageUploaded stores the new name. Passing
                            // requestCode as the tag lets that callback find the slot again.
                            photoUrl1 = null;
                            photoOneView.resetDrawable();
                            break;
                        case PICK_PHOTO_2:
                            photoUrl2 = null;
                            photoTwoView.resetDrawable();
                            break;
                        case PICK_PHOTO_3:
                            photoUrl3 = null;
                            photoThreeView.resetDrawable();
                            break;
                    }
                    updateSubmitEnabled();
                    // The gallery Uri is compressed to a local path, which is then uploaded as a
                    // one-item list.
                    String path = compressPhoto(uri);
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    uploadImages(null, paths, requestCode);
                }
            }
        } else if (requestCode == REQUEST_PHOTO_1 || requestCode == REQUEST_PHOTO_2 || requestCode == REQUEST_PHOTO_3) {
            // For camera results, the compressed capture path comes from the base-class helper
            // getCompressedCapturePath, not from the Intent.
            if (resultCode == NO_RESULT) { // 拍照
                switch (requestCode) {
                    case REQUEST_PHOTO_1:
                        photoUrl1 = null;
                        break;
                    case REQUEST_PHOTO_2:
                        photoUrl2 = null;
                        break;
                    case REQUEST_PHOTO_3:
                        photoUrl3 = null;
                        break;
                }
                updateSubmitEnabled();
                String path = getCompressedCapturePath();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                uploadImages(null, paths, requestCode);
            }
        }
    }

    /**
     * Sets the enabled state of submitButton from the current type's required fields. Every type
     * needs the number field and photo slot 1. THREE_TYPE_LICENSE also needs photo slots 2 and 3
     * and the organization field.
     */
    private void updateSubmitEnabled() {
        // Text watchers and upload callbacks may fire while the fragment is detached or before
        // submitButton exists, so those calls do nothing.
        if (!isAdded() || getActivity() == null || submitButton == null) {
            return;
        }
        String numberStr = numberView.getContentText();
        String organizationStr = organizationView.getContentText();
        if (certificateType == CertificateTypeEnum.THREE_TYPE_LICENSE) {
            if (!TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(photoUrl2)
                    && !TextUtils.isEmpty(photoUrl3) && !TextUtils.isEmpty(numberView.getContentText())
                    && !TextUtils.isEmpty(organizationView.getContentText())) {
                if (numberStr.length() > 6 && organizationStr.length() > 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(true);
                }
            } else {// 必填项为空
                submitButton.setEnabled(false);
            }
        } else if (certificateType == CertificateTypeEnum.THREE_IN_ONE_LICENSE) {
            if (!TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(numberView.getContentText())) {
                if (numberStr.length() > 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(true);
                }
            } else {// 必填项为空
                submitButton.setEnabled(false);
            }
        } else if (certificateType == CertificateTypeEnum.PRIVATE_ENTERPRISE) {
            if (!TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(numberView.getContentText())) {
                if (numberStr.length() > 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(true);
                }
            } else {// 必填项为空
                submitButton.setEnabled(false);
            }
        } else if (certificateType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE) {
            // For ENTERPRISE_CERTIFICATE, the number must also be longer than six characters. For
            // example, "1234567" (length 7) enables submit, while "123456" does not.
            if (!TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(numberView.getContentText())) {
                if (numberStr.length() > 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            } else {// 必填项为空
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Maps the request code back to its slot, stores the name the server returned and shows it.
     * The codes are distinct, so at most one of the three branches matches.
     */
    @Override
    protected void onImageUploaded(String returnFileName, int requestCode) {
        super.onImageUploaded(returnFileName, requestCode);
        if (requestCode == PICK_PHOTO_1 || requestCode == REQUEST_PHOTO_1) {// 选择或拍摄 营业执照
            photoUrl1 = returnFileName;
            photoOneView.setImageUrl(photoUrl1);
            updateSubmitEnabled();
        }
        if (requestCode == PICK_PHOTO_2 || requestCode == REQUEST_PHOTO_2) {// 选择或拍摄 组织机构代码证
            photoUrl2 = returnFileName;
            photoTwoView.setImageUrl(photoUrl2);
            updateSubmitEnabled();
        }
        if (requestCode == PICK_PHOTO_3 || requestCode == REQUEST_PHOTO_3) {// 选择或拍摄 税务登记证
            photoUrl3 = returnFileName;
            photoThreeView.setImageUrl(photoUrl3);
            updateSubmitEnabled();
        }
    }

    // TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * All three text fields share this watcher, so any edit re-checks whether submit can be
     * enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitEnabled();
    }

}
