/*
 * Runs a single goods-review screen. It reads the item id and store name from the URL parameters,
 * fetches a GoodsEvaluateDetail through ApiClient, and fills the header, a rating bar preset to
 * five stars and up to five toggleable label views. Server replies arrive in handleMessage, and
 * photo results come back through onActivityResult and onEventMainThread; addUploadedImage records
 * each original url in imageUrls and adds a thumbnail row. On submit, a non-empty imageUrls goes
 * through uploadImages first; an empty one goes straight to prepareSubmit, which snapshots the
 * title and star level and hands off to collectAndSave to validate the comment, gather label ids
 * and call saveAppraise. The progress dialog opened by requestDetail and submitEvaluate is closed
 * either in handleMessage or by a failed validation.
 */
package com.valnonia.ui.goodsEvaluate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.dialog.ActionSheet.ActionSheetListener;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateDetail;
import io.fabric.sdk.android.Fabric;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.ViewShaker;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsEvaluateActivity extends AbstractFragmentActivity implements View.OnClickListener {
    TextView evaluateShow;
    LinearLayout contentLayout;

    private LinearLayout labelLayout1;
    private LinearLayout labelLayout2;
    private TextView evaluateText;
    /**
     * The five label views are reused for both the four-star and five-star label sets. Their
     * selected flag is reset by showLabels4/showLabels5, toggled in onClick, and read back by
     * collectAndSave by index, so label1 always maps to list entry 0, label2 to entry 1, and so
     * on.
     */
    private View label1, label2, label3, label4, label5;
    TextView problemText;
    private TextView submitButton;
    /**
     * Stays null when the URL has no "it_id" key; it is then passed as null to both
     * getAppraiseDetail and saveAppraise.
     */
    private Long itemId;
    private String storeName;
    /**
     * Set only from a successful detail reply in handleMessage. showLabels4 and showLabels5
     * dereference it without a null check, so they must not run before that reply has been
     * handled.
     */
    GoodsEvaluateDetail evaluateDetail;
    String appraiseSource;
    private String starTitle;
    /**
     * Holds the truncated rating bar value captured by prepareSubmit. collectAndSave uses it to
     * pick the validation rules (3 or less versus above 3) and the label set (exactly 4 or exactly
     * 5).
     */
    private int starLevel;
    private String labelIds;
    /**
     * Filled by collectAndSave with either the typed text or the default text. It keeps its
     * previous value if collectAndSave skips validation because evaluateDetail is null.
     */
    private String comment;
    String capturePath;

    RatingBar ratingBar;


    private ImageView goodsImage;
    private TextView stallName;
    private TextView goodsName;
    private TextView goodsLabel;
    private TextView goodsToEvaluate;
    private RelativeLayout rootLayout;

    /**
     * The values returned by getRequestCode in onActivityResult must match these two constants for
     * the camera or gallery branch to run.
     */
    private final int REQUEST_CAPTURE = 1001;
    private final int REQUEST_PICK = 1002;

    EditText problemContent;
    ImageView addGoodsImage;

    /**
     * This uri must be set before the camera returns; it is saved in onSaveInstanceState so it
     * survives the activity being recreated while the camera app is in front.
     */
    Uri cameraImageUri;

    Uri pickedImageUri;

    private final int MAX_LENGTH = 200;

    /**
     * 所选图片的路径
     */
    String imagePath = "";
    LinearLayout uploadImageLayout;

    /**
     * Rebuilt as a new empty list on every submit by prepareSubmit, so ids from an earlier attempt
     * never leak into the next one.
     */
    private List<String> labelIdList;

    private DisplayImageOptions displayOptions =  ImageLoaderHelper.getOptions(R.drawable.cp_bg);;



    /**
     * Holds only the original-image url of each uploaded photo; thumbnails are displayed but not
     * stored. Its size drives hiding the add button at four images, and submitEvaluate reads it to
     * decide whether an upload step is needed.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_goods_evaluation);
        setTitleText("评价");
        // requestDetail runs here, before bindViews. handleMessage touches the bound views, so
        // this order relies on the reply being delivered through the handler after onCreate has
        // returned.
        loadUrlParams();
        bindViews();
    }

    private void loadUrlParams() {
        HashMap<String, String> paramHashMap = getUrlParam();
        // Without URL parameters both fields stay unset, but the detail request is still sent.
        if (paramHashMap != null) {
            if (paramHashMap.containsKey("it_id")) {
                // Long.valueOf throws NumberFormatException if the parameter is not a plain
                // integer, for example "12a".
                itemId = Long.valueOf((paramHashMap.get("it_id")));
            }
            if (paramHashMap.containsKey("storeName")) {
                storeName = paramHashMap.get("storeName");
            }
        }

        requestDetail();
    }

    private void requestDetail() {
        // The dialog shown here is closed by the first line of handleMessage whatever the reply
        // type.
        showDialog();
        ApiClient.getInstance(this).getAppraiseDetail(handler, AppPreferences.getToken(this), itemId);
    }

    /**
     * Looks up every view and registers this activity as the click listener for the five labels,
     * the submit button and the add-image button; onClick tells them apart by view id.
     */
    private void bindViews() {
        evaluateText = (TextView) findViewById(R.id.evaluate_text);
        ratingBar = (RatingBar) findViewById(R.id.evaluate_ratingbar);
        evaluateShow = (TextView) findViewById(R.id.evaluate_show_);
        contentLayout = (LinearLayout) findViewById(R.id.evaluate_content_layout);

        label1 = findViewById(R.id.evaluate_label1);
        label2 = findViewById(R.id.evaluate_label2);
        label3 = findViewById(R.id.evaluate_label3);
        label4 = findViewById(R.id.evaluate_label4);
        label5 = findViewById(R.id.evaluate_label5);

        label1.setOnClickListener(this);
        label2.setOnClickListener(this);
        label3.setOnClickListener(this);
        label4.setOnClickListener(this);
        label5.setOnClickListener(this);

        labelLayout1 = (LinearLayout) findViewById(R.id.evaluat_label_layout1);
        labelLayout2 = (LinearLayout) findViewById(R.id.evaluat_label_layout2);
        problemText = (TextView) findViewById(R.id.evaluate_problem_text);
        uploadImageLayout = (LinearLayout) findViewById(R.id.evaluate_uploadimage_layout);

        submitButton = (TextView) findViewById(R.id.evaluate_submit);
        submitButton.setOnClickListener(this);

        stallName = (TextView) findViewById(R.id.evaluate_stall_name);
        goodsImage = (ImageView) findViewById(R.id.goods_image);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsLabel = (TextView) findViewById(R.id.goods_label);

        goodsToEvaluate = (TextView) findViewById(R.id.goods_to_evaluate);

        problemContent = (EditText) findViewById(R.id.evaluate_problem_content);
        addGoodsImage = (ImageView) findViewById(R.id.add_goods_imageview);

        addGoodsImage.setOnClickListener(this);

    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch, so every message, success or failure, dismisses the progress
        // dialog.
        closeDialog();
        ApiResponse returnObj = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 8001:
                // A status of 0 is treated as failure: a toast is shown and the screen is left
                // unpopulated, with no retry.
                if (returnObj.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                    break;
                }
                if (returnObj != null && returnObj.getData() != null) {
                    // For this message type the payload is expected to be a GoodsEvaluateDetail;
                    // any other type would fail the cast.
                    evaluateDetail = (GoodsEvaluateDetail) returnObj.getData();
                    if (evaluateDetail != null) {
                        ImageLoader.getInstance().displayImage(evaluateDetail.getImgUrl(), goodsImage, displayOptions);
                        goodsName.setText(evaluateDetail.getProductName());
                        goodsLabel.setText(evaluateDetail.getAttributeValueSku());
                        goodsToEvaluate.setVisibility(View.GONE);
                        stallName.setText(storeName);
                        // Sets five stars before the rating listener is attached below, so this
                        // programmatic change does not reach RatingChangeListener. It matches the
                        // five-star labels that showLabels5 shows next.
                        ratingBar.setRating(5);
                        problemText.setVisibility(View.GONE);
                        showLabels5();
                        submitButton.setOnClickListener(this);
                        problemContent.setOnTouchListener(new ImageTouchListener(this));
                        // Attached only after the detail has loaded, so rating changes can never
                        // run before evaluateDetail is set.
                        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
                    }
                }
                break;
            case 8002:
                // On a failed save the error message from the response is shown, and the user
                // stays on the screen with the input intact.
                if (returnObj.getStatus() == 0) {
                    ToastUtils.toastShow(this, returnObj.getErrorMsg());
                } else {
                    // On success it opens the activity named by the string resource with index_id
                    // "2" and finishes this one, so back navigation does not return to the
                    // submitted form.
                    startClass(getString(R.string.GoodsEvaluateCenterActivity), getHashObj(new String[]{"index_id", "2"}));
                    finish();
                }
            default:
                break;
        }
    }

    /**
     * 显示四星评价时的labels
     */
    final void showLabels4() {
        // Resets the hint, shows the label area and hides problemText every time it is called, so
        // switching star levels always starts from the same layout state.
        problemContent.setHint("默认好评");
        contentLayout.setVisibility(View.VISIBLE);
        problemText.setVisibility(View.GONE);
        // Title entry 1 is used for four stars (showLabels5 uses entry 0), so the title list needs
        // at least two entries or get(1) throws.
        evaluateShow.setText(evaluateDetail.getTitle().get(1).getTitle());
        if (evaluateDetail.getProdLabel4() != null) {
            // Caps the count at five because there are only five label views. For example, a list
            // of 7 becomes 5, shows the first five entries and ignores the rest.
            int labelCount = evaluateDetail.getProdLabel4().size() > 5 ? 5 : evaluateDetail.getProdLabel4().size();
            // Each case shows exactly as many labels as entries and clears their selection. Labels
            // in the first row that are not needed become INVISIBLE so the row keeps its spacing,
            // while the second row (labels 4 and 5) is hidden as a whole when three or fewer
            // labels are needed.
            switch (labelCount) {
                case 1:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.INVISIBLE);
                    label3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    break;
                case 2:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    break;
                case 3:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    break;
                case 4:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    // From four labels onward the second row becomes visible; with exactly four,
                    // label5 is made INVISIBLE rather than GONE so label4 keeps its position.
                    labelLayout2.setVisibility(View.VISIBLE);
                    label4.setVisibility(View.VISIBLE);
                    label4.setSelected(false);
                    label5.setVisibility(View.INVISIBLE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    ((TextView) label4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(3).getLabelContent());
                    break;
                case 5:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    label4.setVisibility(View.VISIBLE);
                    label4.setSelected(false);
                    label5.setVisibility(View.VISIBLE);
                    label5.setSelected(false);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    ((TextView) label4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(3).getLabelContent());
                    ((TextView) label5.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(4).getLabelContent());
                    break;
                // Reached only for an empty list, since the count is capped at five; the whole
                // content area is hidden. A null list skips the switch entirely and leaves the
                // label views as they were.
                default:
                    contentLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /***
     * 显示默认五星评价时的labels
     */
    final void showLabels5() {
        problemContent.setHint("默认好评");
        contentLayout.setVisibility(View.VISIBLE);
        problemText.setVisibility(View.GONE);
        // Same layout logic as showLabels4, but driven by the five-star title entry 0 and the
        // prodLabel5 list, with the same cap at five labels.
        evaluateShow.setText(evaluateDetail.getTitle().get(0).getTitle());
        if (evaluateDetail.getProdLabel5() != null) {
            int labelCount = evaluateDetail.getProdLabel5().size() > 5 ? 5 : evaluateDetail.getProdLabel5().size();
            switch (labelCount) {
                case 1:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.INVISIBLE);
                    label3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    break;
                case 2:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    break;
                case 3:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    break;
                case 4:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    label4.setVisibility(View.VISIBLE);
                    label4.setSelected(false);
                    label5.setVisibility(View.INVISIBLE);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    ((TextView) label4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(3).getLabelContent());
                    break;
                case 5:
                    label1.setVisibility(View.VISIBLE);
                    label1.setSelected(false);
                    label2.setVisibility(View.VISIBLE);
                    label2.setSelected(false);
                    label3.setVisibility(View.VISIBLE);
                    label3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    label4.setVisibility(View.VISIBLE);
                    label4.setSelected(false);
                    label5.setVisibility(View.VISIBLE);
                    label5.setSelected(false);
                    ((TextView) label1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) label2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) label3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    ((TextView) label4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(3).getLabelContent());
                    ((TextView) label5.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(4).getLabelContent());
                    break;
                // An empty prodLabel5 list hides the whole content area, including the comment box
                // container.
                default:
                    contentLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_submit:
                submitEvaluate(imageUrls);
                break;
            case R.id.evaluate_label1:
                // Each tap flips the selected state. collectAndSave later reads these flags
                // directly and sends the ids of labels whose flag is false.
                label1.setSelected(label1.isSelected() ? false : true);
                break;
            case R.id.evaluate_label2:
                label2.setSelected(label2.isSelected() ? false : true);
                break;
            case R.id.evaluate_label3:
                label3.setSelected(label3.isSelected() ? false : true);
                break;
            case R.id.evaluate_label4:
                label4.setSelected(label4.isSelected() ? false : true);
                break;
            case R.id.evaluate_label5:
                label5.setSelected(label5.isSelected() ? false : true);
                break;
            case R.id.add_goods_imageview:
                // Opens the photo choice dialog; the choice is handled by photoListener, and the
                // resulting photo comes back through onActivityResult.
                DialogUtils.showPhotoDialog(this, photoListener);
                break;
            default:
                break;
        }
    }

    private void submitEvaluate(List<String> images) {
        showDialog();
        // A non-empty list goes through uploadImages first, and prepareSubmit is not called here;
        // an empty list goes straight to prepareSubmit. In both cases the dialog opened above must
        // be closed later by handleMessage or a validation failure.
        if (images.size() > 0) {
            uploadImages(images);
        } else {
            prepareSubmit();
        }
    }

    final void prepareSubmit() {
        // Captures the title currently shown, which is whichever entry showLabels4 or showLabels5
        // last wrote.
        starTitle = "" + evaluateShow.getText();
        // Truncates the float rating, so 4.5 becomes 4 and then uses the four-star rules and
        // labels.
        starLevel = (int) ratingBar.getRating();
        // A fresh list per submission; collectAndSave fills it and joins it into labelIds.
        labelIdList = new ArrayList<String>();
        collectAndSave();
    }


    /***
     * 校验评语并收集标签，然后提交评价
     */
    private void collectAndSave() {
        // When evaluateDetail is null, both validation and label collection are skipped, and
        // saveAppraise still runs with the current field values.
        if (evaluateDetail != null) {
            // Ratings of 3 or less require a comment: first a non-empty check, then a minimum of
            // 20 as measured by calculateStringLength on the trimmed text.
            if (starLevel <= 3) {
                // The early return paths close the dialog themselves, because submitEvaluate has
                // already shown it and no request is sent to close it through handleMessage.
                if(problemContent.getText() == null || "".equals(problemContent.getText().toString())){
                    new ViewShaker(this).shake(problemContent);
                    ToastUtils.toastShow(this, "请输入客观评价");
                    closeDialog();
                    return;
                }
                // The length is measured on the trimmed text, but the comment stored below keeps
                // the untrimmed text, so leading and trailing spaces are sent as typed.
                if(StringUtils2.calculateStringLength(problemContent.getText().toString().trim()) < 20){
                    new ViewShaker(this).shake(problemContent);
                    ToastUtils.toastShow(this, "请输入10~100字评语");
                    closeDialog();
                    return;
                }
                comment = problemContent.getText()+"";
            }else {
                // For ratings above 3 the comment is optional. If text is present it must reach a
                // length of 8; if the box is empty, the same default text used as the hint becomes
                // the comment.
                if(problemContent.getText() != null && !"".equals(problemContent.getText().toString())){
                    if(StringUtils2.calculateStringLength(problemContent.getText().toString().trim()) < 8){
                        new ViewShaker(this).shake(problemContent);
                        ToastUtils.toastShow(this, "请输入4~100字评语");
                        closeDialog();
                        return;
                    }
                    comment = problemContent.getText()+"";
                }

                else comment = "默认好评";
            }
           // Label ids are gathered only for exactly 4 or 5 stars; for 3 or fewer labelIdList
           // stays empty and an empty join is sent.
           if(starLevel == 4){
               if (evaluateDetail.getProdLabel4() != null) {
                   // Switches on the raw list size rather than the capped count used by
                   // showLabels4, so default covers sizes above 5 and reads only the first five
                   // entries, matching the five label views.
                   switch (evaluateDetail.getProdLabel4().size()) {
                       case 1:
                           // An id is added when its label is not selected. For example, with
                           // three entries and only label2 tapped once, the ids of entries 0 and 2
                           // are sent and entry 1 is left out.
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId()+"");
                           break;
                       case 2:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId()+"");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(1).getLabelId()+"");
                           break;
                       case 3:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId()+"");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(1).getLabelId()+"");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(2).getLabelId()+"");
                           break;
                       case 4:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(3).getLabelId() + "");
                           break;
                       case 5:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(3).getLabelId() + "");
                           if (!label5.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(4).getLabelId() + "");
                           break;
                       case 0:
                           break;
                       default:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(3).getLabelId() + "");
                           if (!label5.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel4().get(4).getLabelId() + "");
                           break;
                   }
               }
           }
            else if(starLevel == 5){
               if (evaluateDetail.getProdLabel5() != null) {
                   switch (evaluateDetail.getProdLabel5().size()) {
                       case 1:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           break;
                       case 2:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(1).getLabelId() + "");
                           break;
                       case 3:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(2).getLabelId() + "");
                           break;
                       case 4:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(3).getLabelId() + "");
                           break;
                       case 5:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(3).getLabelId() + "");
                           if (!label5.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(4).getLabelId() + "");
                           break;
                       case 0:
                           break;
                       default:
                           if (!label1.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(0).getLabelId() + "");
                           if (!label2.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(1).getLabelId() + "");
                           if (!label3.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(2).getLabelId() + "");
                           if (!label4.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(3).getLabelId() + "");
                           if (!label5.isSelected())
                               labelIdList.add(evaluateDetail.getProdLabel5().get(4).getLabelId() + "");
                           break;
                   }
               }
            }
        }
        // The ids are joined by StringUtils2.listToString in label order; an empty list is still
        // passed.
        labelIds = StringUtils2.listToString(labelIdList);
        // Sends the request whose reply arrives in handleMessage and closes the dialog there.
        // appraiseSource is passed as it currently stands.
        ApiClient.getInstance(this).saveAppraise(handler, AppPreferences.getToken(this), itemId, appraiseSource, starTitle, comment, starLevel, labelIds);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera uri needs saving; the gallery uri comes back inside the result Intent.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the uri so a camera result delivered after recreation still reaches the
        // REQUEST_CAPTURE branch with a non-null value.
        cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    /**
     * 拍照或相册选图后的回调，在后台线程中处理图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches ignore cancelled results, leaving imagePath and the image list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // A null camera uri means no target was recorded, so the result is dropped
                    // without starting a task.
                    if (cameraImageUri != null) {
                        // imagePath is set before the worker thread starts so the task can read
                        // it; starting the thread afterwards keeps the order of the write and the
                        // read fixed.
                        imagePath = cameraImageUri.toString();
                        new Thread(new CameraUploadTask(this)).start();
                    }
                }
                break;

            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery result carries its uri in the Intent data, which is kept in
                    // pickedImageUri for the task started below.
                    pickedImageUri = data.getData();
                    if (pickedImageUri != null) {
                        imagePath = pickedImageUri.toString();
                        // Image work runs on a plain background thread so the main thread is not
                        // blocked; results return on the main thread through onEventMainThread.
                        new Thread(new GalleryUploadTask(this)).start();
                    }
                }
                break;

            default:
                break;
        }

    }

    /***
     * 添加上传成功的照片，参数格式为"原图地址,缩略图地址"
     */
    private void addUploadedImage(String urls) {
        // Expects "original,thumbnail". For example, "a.jpg,a_s.jpg" gives filePath "a.jpg" and
        // thumbPath "a_s.jpg"; a string without a comma makes paths[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] paths = urls.split(",");
        String filePath = paths[0];
        String thumbPath = paths[1];

        // Only the original url is kept for submission; the thumbnail is used for display only.
        imageUrls.add(filePath);

        LayoutInflater inflater = getLayoutInflater();
        // Each image gets its own inflated row with its own delete button; it is inflated with no
        // parent and then added to uploadImageLayout.
        final View rootView = inflater.from(this).inflate(R.layout.image_with_del, null);

        uploadImageLayout.addView(rootView);

        ImageView deleteImage = (ImageView) rootView.findViewById(R.id.delete_imageview);
        ImageView uploadImage = (ImageView) rootView.findViewById(R.id.upload_imageview);

        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.cp_bg);
        ImageLoader.getInstance().displayImage(thumbPath, uploadImage, options);

        // The delete listener is given this row and the original url, so it can remove both the
        // view and the matching imageUrls entry.
        deleteImage.setOnClickListener(new ImageDeleteListener(this, rootView, filePath));
        // The add button is hidden when the fourth image is added; the check is for equality, so
        // it matches only at the moment the count reaches four.
        if (imageUrls.size() == 4) {
            addGoodsImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        // Both event types carry the same "original,thumbnail" string and are handled the same
        // way. The base class is called first so its own handling is kept.
        if (event.getType() == 8001) {
            addUploadedImage((String) event.getObject());
        }
        if (event.getType() == 8002) {
            addUploadedImage((String) event.getObject());
        }
    }

    /**
     * Each upload call sends the token plus the shared system params from ApiClient.
     * UploadCallback continues the submission with the uploaded urls.
     */
    private void uploadImages(List<String> imageList) {
        // Puts the token in first and then merges the shared system params with putAll, so a
        // system param with the key "token" would replace it.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPreferences.getToken(this));
        params.putAll(ApiClient.getInstance(this).getNewSystemParams());

        // Posts the image list as a multipart request on the fixed upload endpoint; the dialog
        // shown in submitEvaluate stays open while it runs.
        new HttpMultipartPost(this, "https://app.marketplace.example/interface/image/uploadImages.json", imageList, params,
                new UploadCallback(GoodsEvaluateActivity.this)).execute();
    }

    /**
     * Created when the activity instance is constructed and passed to the photo dialog by onClick
     * whenever the add-image button is tapped.
     */
    ActionSheetListener photoListener = new PhotoSelectListener(GoodsEvaluateActivity.this);

}
