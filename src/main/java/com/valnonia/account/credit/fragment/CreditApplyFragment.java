/*
 * Collects a credit application (name, user id, two identity photos and an agreement tick) and
 * submits it. loadExtraBundle builds the ApplyInput from arguments, saved state or an earlier
 * record. afterViews binds the views to that input, and every text, checkbox and photo callback
 * updates the same object before re-evaluating whether the next button is enabled. A chosen photo
 * is compressed and uploaded with its request code, and onImageUploaded uses that code to put the
 * returned URL into the right slot. Next validates the input, checks the login token and sends the
 * application; success finishes the screen and opens the status screen.
 */
package com.valnonia.account.credit.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.BasePhotoFragment;
import com.valnonia.component.widgets.PhotoSelectView;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.credit.CreditApplyRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.EmptyBeanI;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CreditApplyFragment extends BasePhotoFragment implements
        DialogInterface.OnDismissListener,
        TextWatcher,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        PhotoSelectView.onPhotoSelectViewClick {

    /**
     * Pick codes are 10000 and 10001, and crop codes add 2 to give 10002 and 10003. All four stay
     * distinct, so each activity result maps back to exactly one photo slot.
     */
    private static final int REQ_PICK_PHOTO_1 = 10000;
    private static final int REQ_PICK_PHOTO_2 = 10001;
    private static final int REQ_CROP_PHOTO_1 = REQ_PICK_PHOTO_1 + 2;
    private static final int REQ_CROP_PHOTO_2 = REQ_PICK_PHOTO_2 + 2;

    private PhotoSelectView photoView1;
    private PhotoSelectView photoView2;
    private TextDescribeView nameView;
    private TextDescribeView userIdView;
    private TextView nextButton;

    private CreditApplyRecord applyRecord;
    /**
     * Holds the whole form state; every callback writes here first, and the next button is then
     * enabled or disabled from inputComplete.
     */
    private ApplyInput applyInput;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // A fresh start reads the fragment arguments; a recreated fragment reads the bundle saved
        // under the BUNDLE key, which is where onSaveInstanceState put the current input.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            applyRecord = bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
            applyInput = bundle.getParcelable(ActivityExtraKey.INPUT_CONTENT.toString());
        }
        // Without a stored input, for example on a first launch with no arguments, an empty
        // ApplyInput is used so later callbacks do not meet a null input.
        if (this.applyInput == null) {
            this.applyInput = new ApplyInput();
        }
        // On a fresh start an existing record fills the input with its photos and name, and clears
        // the user id so it has to be typed again.
        if (savedInstanceState == null && applyRecord != null) {
            applyInput.setPhotoUrl1(applyRecord.getFrontUserIdentity());
            applyInput.setPhotoUrl2(applyRecord.getBackUserIdentity());
            applyInput.setUserId("");
            applyInput.setName(applyRecord.getUserName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle bundle = this.bundle;
        // The current input goes into the fragment's bundle, so a recreated fragment gets its
        // typed text and photo URLs back through loadExtraBundle.
        bundle.putParcelable(ActivityExtraKey.INPUT_CONTENT.toString(), applyInput);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_apply;
    }

    @Override
    protected void afterViews() {
        nameView = (TextDescribeView) findViewById(R.id.name);
        userIdView = (TextDescribeView) findViewById(R.id.user_id);
        nextButton = (TextView) findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);

        findViewById(R.id.button_view_agree).setOnClickListener(this);

        photoView1 = (PhotoSelectView) view.findViewById(R.id.user_photo_1);
        photoView2 = (PhotoSelectView) view.findViewById(R.id.user_photo_2);
        photoView1.setOnClick(this);
        photoView2.setOnClick(this);

        CheckBox checkBox = (CheckBox) findViewById(R.id.check_agree);
        checkBox.setOnCheckedChangeListener(this);

        // The agreement flag is taken from the box's state as laid out, replacing any value
        // carried in the input.
        applyInput.setAgreed(checkBox.isChecked());

        fillForm(applyInput);

        // Watchers are attached only after fillForm has set the text, and the button state is then
        // computed once explicitly on the next line.
        nameView.addContentTextWatch(this);
        userIdView.addContentTextWatch(this);

        nextButton.setEnabled(applyInput.inputComplete());
    }

    /**
     * Pushes the input into the views. For each photo slot, a non-empty URL shows the image and
     * its submitted marker, while an empty or null URL resets the picture and hides the marker.
     */
    private void fillForm(ApplyInput applyInput) {
        nameView.setContentText(applyInput.getName());
        userIdView.setContentText(applyInput.getUserId());

        if (!TextUtils.isEmpty(applyInput.getPhotoUrl1())) {
            photoView1.setImageUrl(applyInput.getPhotoUrl1());
            findViewById(R.id.user_photo_submit_status_1).setVisibility(View.VISIBLE);
        } else {
            photoView1.resetDrawable();
            findViewById(R.id.user_photo_submit_status_1).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(applyInput.getPhotoUrl2())) {
            photoView2.setImageUrl(applyInput.getPhotoUrl2());
            findViewById(R.id.user_photo_submit_status_2).setVisibility(View.VISIBLE);
        } else {
            photoView2.resetDrawable();
            findViewById(R.id.user_photo_submit_status_2).setVisibility(View.GONE);
        }
    }

    @Override
    public void selectPhoto(PhotoSelectView view, PhotoSelectView.PhotoSelectMode mode) {
        // Each photo view gets its own pick/crop code pair; a call from any other view is ignored.
        if (view == photoView1) {
            showPhotoSelectDialog(REQ_PICK_PHOTO_1, REQ_CROP_PHOTO_1, mode);
        } else if (view == photoView2) {
            showPhotoSelectDialog(REQ_PICK_PHOTO_2, REQ_CROP_PHOTO_2, mode);
        }
    }

    @Override
    public void showDescribe(PhotoSelectView view) {

    }

    @Override
    public void reset(PhotoSelectView view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches first clear the slot's URL, which turns the next button off until the new
        // upload returns, and then upload one compressed file tagged with the request code.
        if (requestCode == REQ_CROP_PHOTO_1 || requestCode == REQ_CROP_PHOTO_2) {
            // The result carries the image as a Uri in the returned intent
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri;
                // A result with no intent or no Uri is dropped, and the current photo stays
                // untouched.
                if (data != null && (uri = data.getData()) != null) {
                    switch (requestCode) {
                        case REQ_CROP_PHOTO_1:
                            applyInput.setPhotoUrl1(null);
                            break;
                        case REQ_CROP_PHOTO_2:
                            applyInput.setPhotoUrl2(null);
                            break;
                    }
                    nextButton.setEnabled(applyInput.inputComplete());

                    String compressPhoto = compressPhoto(uri);
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(compressPhoto);
                    uploadImages(null, strings, requestCode);
                }
            }
        } else if (requestCode == REQ_PICK_PHOTO_1 || requestCode == REQ_PICK_PHOTO_2) {
            // The image was written to the capture path, no data in the intent
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQ_PICK_PHOTO_1:
                        applyInput.setPhotoUrl1(null);
                        // Unlike the crop branch, this branch also hides the slot's submitted
                        // marker while the new photo uploads.
                        findViewById(R.id.user_photo_submit_status_1).setVisibility(View.GONE);
                        break;
                    case REQ_PICK_PHOTO_2:
                        applyInput.setPhotoUrl2(null);
                        findViewById(R.id.user_photo_submit_status_2).setVisibility(View.GONE);
                        break;
                }
                nextButton.setEnabled(applyInput.inputComplete());

                String captureCompressPath = getCompressedCapturePath();
                ArrayList<String> strings = new ArrayList<>();
                strings.add(captureCompressPath);
                uploadImages(null, strings, requestCode);
            }
        }
    }

    @Override
    protected void onImageUploaded(String imgUrl, int requestCode) {
        super.onImageUploaded(imgUrl, requestCode);
        // Crop and pick codes for the same slot are handled alike, so code 10002 or 10000 fills
        // photo 1. No code belongs to both checks, so at most one slot changes.
        if (requestCode == REQ_CROP_PHOTO_1 || requestCode == REQ_PICK_PHOTO_1) {
            applyInput.setPhotoUrl1(imgUrl);
            photoView1.setImageUrl(imgUrl);
            nextButton.setEnabled(applyInput.inputComplete());
        }
        if (requestCode == REQ_CROP_PHOTO_2 || requestCode == REQ_PICK_PHOTO_2) {
            applyInput.setPhotoUrl2(imgUrl);
            photoView2.setImageUrl(imgUrl);
            nextButton.setEnabled(applyInput.inputComplete());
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
        // One watcher serves both fields, so each change re-reads and trims both values rather
        // than working out which field changed.
        String name = nameView.getContentText().trim();
        String userId = userIdView.getContentText().trim();
        applyInput.setName(name);
        applyInput.setUserId(userId);
        nextButton.setEnabled(applyInput.inputComplete());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_next) {
            // checkInput returns -1 when the input is valid. Any other value is passed to
            // ToastUtils and nothing is sent.
            int checkInput = applyInput.checkInput();
            if (checkInput != -1) {
                ToastUtils.toastShow(getContext(), checkInput);
            } else {
                String token = getToken();
                // An empty token sends the user to login instead of submitting.
                if (TextUtils.isEmpty(token)) {
                    goToLoginActivity();
                } else {
                    submitApply(token, applyInput);
                }
            }
        } else if (id == R.id.button_view_agree) {
            // Opens the agreement page in the web view activity with sharing turned off and the
            // close control hidden.
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("url", "https://static.shop.example/h5/201705/paylimit/html/school.html");
            stringStringHashMap.put(ActivityExtraKey.CAN_SHARE.toString(), "0");
            stringStringHashMap.put(ActivityExtraKey.HIDE_CLOSE.toString(), "1");
            startClass(getString(R.string.WebViewActivity), stringStringHashMap);
        }
    }

    private void submitApply(String token, ApplyInput applyInput) {
        // On success it shows a toast and finishes the host activity if it is still running. It
        // then opens the application activity with STATUS "1" and posts an EmptyBeanI event.
        DataCallback<IApiNetMode> dataCallback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode bean, int requestCode) {
                ToastUtils.toastShow(CreditApplyFragment.this.getContext(), R.string.credit_apply_success);
                if (CreditApplyFragment.this.getActivity() != null && !CreditApplyFragment.this.getActivity().isFinishing()) {
                    CreditApplyFragment.this.getActivity().finish();
                }
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put(ActivityExtraKey.STATUS.toString(), "1");
                CreditApplyFragment.this.startClass(CreditApplyFragment.this.getString(R.string.CreditApplyActivity), stringStringHashMap);
                EventBusUtils.post(new EmptyBeanI());
            }
        };
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(dataCallback).creditApply(token, applyInput.getName(), applyInput.getUserId(), applyInput.getPhotoUrl1(), applyInput.getPhotoUrl2());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The null check covers a checked-change call that arrives while applyInput is still
        // unset.
        if (applyInput != null) {
            applyInput.setAgreed(isChecked);
            nextButton.setEnabled(applyInput.inputComplete());
        }
    }
}
