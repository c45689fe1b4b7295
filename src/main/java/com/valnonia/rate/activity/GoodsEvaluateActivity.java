/*
 * Runs a product review screen: it reads the product id and store name from the URL parameters,
 * fetches the review details and lets the user pick a star rating, toggle up to five tag views,
 * write text and attach up to four photos. The star rating picks which title and tag set are
 * shown: 4 and 5 stars each use their own tag list, and 1 to 3 stars hide the tags and show a text
 * prompt instead. Photos from the camera or gallery are compressed on a worker thread and handed
 * back to the main thread through EventBus, then added to imagePaths. Submitting uploads any
 * photos first, and the upload callback then continues to prepareSubmit and submitAppraise, which
 * check the text, collect tag ids and save the review.
 */
package com.valnonia.rate.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateDetail;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.ViewShaker;
import com.valnonia.rate.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * GoodsEvaluateActivity
 * 评论页面
 */
public class GoodsEvaluateActivity extends ValnoNiaActivity implements View.OnClickListener {

    private RatingBar ratingBar;                    //评论内容由几颗星组成
    private TextView evaluateShow;                  //评论时候呈现基本表达
    private LinearLayout contentLayout;             //评论标签布局
    private View labelView1;                        //标签
    private View labelView2;                        //标签
    private View labelView3;                        //标签
    private View labelView4;                        //标签
    private View labelView5;                        //标签
    private LinearLayout labelLayout2;              //标签栏(第二排)
    private TextView problemText;                   //客观评价
    private EditText problemContent;                //客观评价内容
    private LinearLayout uploadImageLayout;         //上传图片布局
    private ImageView addImageView;                 //添加图片
    private TextView submitView;                    //提交评价
    private TextView stallNameView;                 //摊位
    private ImageView goodsImage;                   //商品图片
    private TextView goodsName;                     //商品名字
    private TextView goodsLabel;                    //商品标签
    private TextView toEvaluateView;                //去评论

    /**
     * File-scheme Uri of the camera output file, set when the camera is launched and kept across
     * recreation by onSaveInstanceState; onActivityResult only checks it for null and reads the
     * photo through imageDir.
     */
    private Uri cameraUri;
    private Uri galleryUri;
    /**
     * Timestamped folder created each time the camera is launched; onActivityResult reads img.jpg
     * from it and writes the compressed img1.jpg beside it.
     */
    private String imageDir;
    /**
     * Both request codes are private final ints set to literals, so they are constants and can
     * serve as case labels in onActivityResult.
     */
    private final int requestCodeCamera = 1001;    //Intent请求码
    private final int requestCodeGallery = 1002;    //Intent请求码
    /**
     * Passed as both size arguments to BitmapCompressUtils.getCompressBitmapLocal for camera and
     * gallery images alike.
     */
    private final int compressSize = 200;
    /**
     * Original URI string of the last picked image; it is appended after a comma to the EventBus
     * payload so addImageItem can display it.
     */
    private String imageUriString = "";
    private Long goodsId;                           //商品id
    private String storeName;                       //摊位名
    private GoodsEvaluateDetail evaluateDetail;    //评价详情数据
    /**
     * Filled in prepareSubmit from the rating cast to int (4.5 becomes 4), then read by
     * submitAppraise to choose the text check and the tag list.
     */
    private int starLevel;                          //几颗星评论
    private String evaluateTitle;                   //评价标题
    private String evaluateContent;                 //评价内容
    /**
     * Recreated empty in each prepareSubmit call, so ids gathered in an earlier attempt that
     * failed validation do not carry over.
     */
    private List<String> labelIdList;               //标签id列表
    /**
     * Comma-joined form of labelIdList built by StringUtils2.listToString just before
     * saveAppraise.
     */
    private String labelIds;                        //标签id集合

    /**
     * Local compressed file paths in the order they were added; addImageItem hides the add button
     * once it holds four, and submitEvaluate uploads it.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Set only by a successful image upload; when no photos are attached it stays null and is
     * passed as null to saveAppraise.
     */
    private String imageUrls;                        //图片路径

    @Override
    public int getViewId() {
        return R.layout.activity_goods_evaluation;
    }

    /**
     * readUrlParams fires the detail request; its success callback writes into views that
     * bindViews assigns, so bindViews must have run before that callback arrives.
     */
    @Override
    public void afterViews() {
        titleBar.init("评价", true);
        readUrlParams();
        bindViews();
    }

    /**
     * Pulls it_id and storeName from the URL parameters, then starts the detail request whether or
     * not any parameters were present.
     */
    private void readUrlParams() {
        HashMap<String, String> param = getUrlParam();
        if (param != null) {
            if (param.containsKey("it_id")) {
                // Long.valueOf throws NumberFormatException on non-numeric text; if it_id is
                // absent goodsId stays null and String.valueOf later sends the text "null".
                goodsId = Long.valueOf(param.get("it_id"));
            }
            if (param.containsKey("storeName")) {
                storeName = param.get("storeName");
            }
        }
        loadEvaluateDetail();
    }

    /**
     * Requests the review details for goodsId when checkLogin passes; the callback fills the
     * product header, shows the 5-star layout and attaches the touch and rating listeners.
     */
    private void loadEvaluateDetail() {
        if (checkLogin()) {
            ApiManager.getInstance().getAppraiseNetApi(new DataCallback<GoodsEvaluateDetail>(new GoodsEvaluateDetail(), this) {
                @Override
                public void onSuccess(GoodsEvaluateDetail data, int position) {
                    // A null result returns early, so evaluateDetail stays null and the rating
                    // listener is never attached.
                    if (data == null) {
                        return;
                    }
                    evaluateDetail = data;
                    //显示默认页面
                    ImageLoader.displayImage(evaluateDetail.getImgUrl(), goodsImage);
                    goodsName.setText(evaluateDetail.getProductName());
                    // The SKU text view is set to GONE when empty so it takes no space in the
                    // header.
                    if (StringUtils2.StringNotNull(evaluateDetail.getAttributeValueSku())) {
                        goodsLabel.setText(evaluateDetail.getAttributeValueSku());
                        goodsLabel.setVisibility(View.VISIBLE);
                    } else {
                        goodsLabel.setVisibility(View.GONE);
                    }
                    toEvaluateView.setVisibility(View.GONE);
                    stallNameView.setText(storeName);
                    //设置默认显示
                    ratingBar.setRating(5);
                    problemText.setVisibility(View.GONE);
                    showFiveStarLabels();
                    submitView.setOnClickListener(GoodsEvaluateActivity.this);
                    // Lets the multi-line text field scroll its own content while it sits inside a
                    // scrolling parent.
                    problemContent.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // ViewGroup passes this request up through every ancestor, so no
                            // enclosing scroll view steals the gesture while the finger is down.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_UP:
                                    //当手drop up时，将滚动控制还给父scrollview
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                    break;
                                default:
                                    break;
                            }
                            // Returning false leaves the event to the EditText's own handling, so
                            // cursor placement and text scrolling still work.
                            return false;
                        }
                    });
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            // The cast truncates fractional ratings, so 4.5 stars is handled as 4.
                            // Titles are looked up at index 5 minus stars: 3 stars reads
                            // getTitle().get(2) and 1 star reads get(4).
                            switch ((int) rating) {
                                case 5:
                                    showFiveStarLabels();
                                    break;
                                case 4:
                                    showFourStarLabels();
                                    break;
                                case 3:
                                    // For 1 to 3 stars the tag area is hidden and the problem
                                    // label shown, and submitAppraise then requires at least 10
                                    // characters of text.
                                    contentLayout.setVisibility(View.GONE);
                                    evaluateShow.setText(evaluateDetail.getTitle().get(2).getTitle());
                                    problemContent.setHint("请输入您的客观评价");
                                    problemText.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    contentLayout.setVisibility(View.GONE);
                                    evaluateShow.setText(evaluateDetail.getTitle().get(3).getTitle());
                                    problemContent.setHint("请输入您的客观评价");
                                    problemText.setVisibility(View.VISIBLE);
                                    break;
                                // A rating of 0 is pushed back to one star, and with no break the
                                // code falls through into the one-star layout below.
                                case 0:
                                    //最少一颗星，继续按一星显示
                                    GoodsEvaluateActivity.this.ratingBar.setRating(1);
                                case 1:
                                    contentLayout.setVisibility(View.GONE);
                                    evaluateShow.setText(evaluateDetail.getTitle().get(4).getTitle());
                                    problemContent.setHint("请输入您的客观评价");
                                    problemText.setVisibility(View.VISIBLE);
                                    break;
                                // Any other truncated value shows the first title with the tag
                                // area hidden.
                                default:
                                    contentLayout.setVisibility(View.GONE);
                                    evaluateShow.setText(evaluateDetail.getTitle().get(0).getTitle());
                                    break;
                            }
                        }
                    });
                }
            }).getAppraiseDetail(AppPreferences.getToken(this), String.valueOf(goodsId));
        }
    }

    /**
     * Looks up every view used by this screen and registers this activity as the click handler for
     * the five tags, the submit button and the add-image button.
     */
    private void bindViews() {
        ratingBar = (RatingBar) findViewById(R.id.evaluate_ratingbar);
        evaluateShow = (TextView) findViewById(R.id.evaluate_show_);
        contentLayout = (LinearLayout) findViewById(R.id.evaluate_content_layout);
        labelView1 = findViewById(R.id.evaluate_label1);
        labelView2 = findViewById(R.id.evaluate_label2);
        labelView3 = findViewById(R.id.evaluate_label3);
        labelView4 = findViewById(R.id.evaluate_label4);
        labelView5 = findViewById(R.id.evaluate_label5);
        // Tag clicks reach onClick, which flips each view's selected state; submitAppraise later
        // reads those states to build the tag id list.
        labelView1.setOnClickListener(this);
        labelView2.setOnClickListener(this);
        labelView3.setOnClickListener(this);
        labelView4.setOnClickListener(this);
        labelView5.setOnClickListener(this);
        labelLayout2 = (LinearLayout) findViewById(R.id.evaluat_label_layout2);
        problemText = (TextView) findViewById(R.id.evaluate_problem_text);
        uploadImageLayout = (LinearLayout) findViewById(R.id.evaluate_uploadimage_layout);
        submitView = (TextView) findViewById(R.id.evaluate_submit);
        submitView.setOnClickListener(this);
        stallNameView = (TextView) findViewById(R.id.evaluate_stall_name);
        goodsImage = (ImageView) findViewById(R.id.goods_image);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsLabel = (TextView) findViewById(R.id.goods_label);
        toEvaluateView = (TextView) findViewById(R.id.goods_to_evaluate);
        problemContent = (EditText) findViewById(R.id.evaluate_problem_content);
        addImageView = (ImageView) findViewById(R.id.add_goods_imageview);
        addImageView.setOnClickListener(this);
    }


    /**
     * 显示四星标签
     */
    private void showFourStarLabels() {
        // Uses title index 1 and the 4-star tag list. The list size is capped at 5 to choose a
        // case: size 7 fills all five views, size 2 shows tags 1 and 2, leaves tag 3 INVISIBLE so
        // the first row keeps its width, and hides the second row. Each shown tag is reset to
        // unselected, so choices made under another rating are cleared. A null list leaves the tag
        // views as they were.
        problemContent.setHint("默认好评");
        contentLayout.setVisibility(View.VISIBLE);
        problemText.setVisibility(View.GONE);
        evaluateShow.setText(evaluateDetail.getTitle().get(1).getTitle());
        if (evaluateDetail.getProdLabel4() != null) {
            switch (evaluateDetail.getProdLabel4().size() > 5 ? 5 : evaluateDetail.getProdLabel4().size()) {
                case 1:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.INVISIBLE);
                    labelView3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    break;
                case 2:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    break;
                case 3:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    break;
                case 4:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    labelView4.setVisibility(View.VISIBLE);
                    labelView4.setSelected(false);
                    labelView5.setVisibility(View.INVISIBLE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    ((TextView) labelView4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(3).getLabelContent());
                    break;
                case 5:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    labelView4.setVisibility(View.VISIBLE);
                    labelView4.setSelected(false);
                    labelView5.setVisibility(View.VISIBLE);
                    labelView5.setSelected(false);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(2).getLabelContent());
                    ((TextView) labelView4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(3).getLabelContent());
                    ((TextView) labelView5.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel4().get(4).getLabelContent());
                    break;
                default:
                    // Only size 0 reaches this branch after the cap, and it hides the whole tag
                    // area.
                    contentLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 显示五星标签
     */
    private void showFiveStarLabels() {
        // Mirrors showFourStarLabels but reads title index 0 and the 5-star tag list; the size is
        // capped at 5 the same way, and shown tags are reset to unselected.
        problemContent.setHint("默认好评");
        contentLayout.setVisibility(View.VISIBLE);
        problemText.setVisibility(View.GONE);
        evaluateShow.setText(evaluateDetail.getTitle().get(0).getTitle());
        if (evaluateDetail.getProdLabel5() != null) {
            // Example: a 3-tag list fills tags 1 to 3 on the first row and sets the second row,
            // with tags 4 and 5, to GONE.
            switch (evaluateDetail.getProdLabel5().size() > 5 ? 5 : evaluateDetail.getProdLabel5().size()) {
                case 1:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.INVISIBLE);
                    labelView3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    break;
                case 2:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.INVISIBLE);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    break;
                case 3:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.GONE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    break;
                case 4:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    labelView4.setVisibility(View.VISIBLE);
                    labelView4.setSelected(false);
                    labelView5.setVisibility(View.INVISIBLE);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    ((TextView) labelView4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(3).getLabelContent());
                    break;
                case 5:
                    labelView1.setVisibility(View.VISIBLE);
                    labelView1.setSelected(false);
                    labelView2.setVisibility(View.VISIBLE);
                    labelView2.setSelected(false);
                    labelView3.setVisibility(View.VISIBLE);
                    labelView3.setSelected(false);
                    labelLayout2.setVisibility(View.VISIBLE);
                    labelView4.setVisibility(View.VISIBLE);
                    labelView4.setSelected(false);
                    labelView5.setVisibility(View.VISIBLE);
                    labelView5.setSelected(false);
                    ((TextView) labelView1.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(0).getLabelContent());
                    ((TextView) labelView2.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(1).getLabelContent());
                    ((TextView) labelView3.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(2).getLabelContent());
                    ((TextView) labelView4.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(3).getLabelContent());
                    ((TextView) labelView5.findViewById(R.id.label_content)).setText(evaluateDetail.getProdLabel5().get(4).getLabelContent());
                    break;
                default:
                    // Only an empty 5-star list reaches here, and it hides the tag area.
                    contentLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: submit, open the photo source sheet, or toggle one of the five
        // tags.
        if (v.getId() == R.id.evaluate_submit) {
            submitEvaluate(imagePaths);
        } else if (v.getId() == R.id.add_goods_imageview) {
            DialogHelper.showPhotoDialog(this, photoPickListener);
        } else if (v.getId() == R.id.evaluate_label1) {
            // Flips the selected state, which the tag's drawable can reflect and submitAppraise
            // reads at submit time.
            labelView1.setSelected(labelView1.isSelected() ? false : true);
        } else if (v.getId() == R.id.evaluate_label2) {
            labelView2.setSelected(labelView2.isSelected() ? false : true);
        } else if (v.getId() == R.id.evaluate_label3) {
            labelView3.setSelected(labelView3.isSelected() ? false : true);
        } else if (v.getId() == R.id.evaluate_label4) {
            labelView4.setSelected(labelView4.isSelected() ? false : true);
        } else if (v.getId() == R.id.evaluate_label5) {
            labelView5.setSelected(labelView5.isSelected() ? false : true);
        }
    }

    /**
     * submitEvaluate
     * 提交
     */
    private void submitEvaluate(List<String> imagePaths) {
        // The progress dialog is shown before either branch; the failed-validation paths in
        // submitAppraise close it again.
        showDialog();
        // With photos attached, the upload runs first and its success callback calls
        // prepareSubmit, so the review is saved only after the image URLs are known.
        if (imagePaths.size() > 0) {
            uploadImages(imagePaths);
        } else {
            prepareSubmit();
        }
    }

    /**
     * Takes the title from whatever text the rating listener last put in evaluateShow, truncates
     * the rating to whole stars, and starts a fresh tag id list before submitAppraise fills it.
     */
    private void prepareSubmit() {
        //初始化数据,评论标题
        evaluateTitle = "" + evaluateShow.getText();
        //评论星数
        starLevel = (int) ratingBar.getRating();
        //评论标签id
        labelIdList = new ArrayList<>();

        submitAppraise();
    }

    /**
     * Checks the text against rules that depend on the star level, collects tag ids for 4 or 5
     * stars, then calls saveAppraise with the token, product id, image URLs, title, content, star
     * count and joined tag ids.
     */
    private void submitAppraise() {
        if (evaluateDetail != null) {
            // For 1 to 3 stars the text is required. Whitespace-only input such as three spaces
            // passes the empty check but trims to length 0, so the 10-character rule rejects it.
            if (starLevel <= 3) {
                if (problemContent.getText() == null || "".equals(problemContent.getText().toString())) {
                    //提示输入内容
                    new ViewShaker(this).shake(problemContent);
                    ToastUtils.toastShow(this, getString(R.string.input_hit_2_rate));
                    // Each failed check shakes the field, shows a toast and closes the dialog
                    // opened in submitEvaluate before returning, so the request is not sent.
                    closeDialog();
                    return;
                } else if (StringUtils2.calculateStringLength(problemContent.getText().toString().trim()) < 10) {
                    //提示输入内容不得少于10个字符
                    new ViewShaker(this).shake(problemContent);
                    ToastUtils.toastShow(this, getString(R.string.input_hit_1_rate));
                    closeDialog();
                    return;
                } else {
                    evaluateContent = problemContent.getText() + "";
                }
            } else {
                // For 4 or 5 stars the text is optional, but any text that is entered must reach a
                // trimmed length of 4 as counted by calculateStringLength.
                if (problemContent.getText() != null && !"".equals(problemContent.getText().toString())) {
                    if (StringUtils2.calculateStringLength(problemContent.getText().toString().trim()) < 4) {
                        //提示输入内容不得少于4个字符
                        new ViewShaker(this).shake(problemContent);
                        ToastUtils.toastShow(this, getString(R.string.input_hit_3_rate));
                        closeDialog();
                        return;
                    }
                    evaluateContent = "" + problemContent.getText();
                } else {
                    // An empty field at 4 or 5 stars sends this fixed default text as the content.
                    evaluateContent = "默认好评";
                }
            }

            // Tag views map to list positions by order: labelView1 to get(0) up to labelView5 to
            // get(4). Each position is added or skipped according to that view's selection state.
            // Sizes above 5 take the default branch, which reads the first five entries the same
            // way as case 5, and size 0 adds nothing.
            if (starLevel == 4) {
                //4颗星
                if (evaluateDetail.getProdLabel4() != null) {
                    switch (evaluateDetail.getProdLabel4().size()) {
                        case 1:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            break;
                        case 2:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(1).getLabelId()));
                            }
                            break;
                        case 3:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(2).getLabelId()));
                            }
                            break;
                        case 4:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(3).getLabelId()));
                            }
                            break;
                        case 5:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(3).getLabelId()));
                            }
                            if (!labelView5.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(4).getLabelId()));
                            }
                            break;
                        case 0:
                            break;
                        default:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(3).getLabelId()));
                            }
                            if (!labelView5.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel4().get(4).getLabelId()));
                            }
                            break;
                    }
                }

            } else if (starLevel == 5) {
                //5颗星
                if (evaluateDetail.getProdLabel5() != null) {
                    switch (evaluateDetail.getProdLabel5().size()) {
                        case 1:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            break;
                        case 2:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(1).getLabelId()));
                            }
                            break;
                        case 3:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(2).getLabelId()));
                            }
                            break;
                        case 4:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(3).getLabelId()));
                            }
                            break;
                        case 5:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(3).getLabelId()));
                            }
                            if (!labelView5.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(4).getLabelId()));
                            }
                            break;
                        case 0:
                            break;
                        default:
                            if (!labelView1.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(0).getLabelId()));
                            }
                            if (!labelView2.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(1).getLabelId()));
                            }
                            if (!labelView3.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(2).getLabelId()));
                            }
                            if (!labelView4.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(3).getLabelId()));
                            }
                            if (!labelView5.isSelected()) {
                                labelIdList.add(String.valueOf(evaluateDetail.getProdLabel5().get(4).getLabelId()));
                            }
                            break;
                    }
                }
            }
        }

        // Joins the collected ids into one string for the save request.
        labelIds = StringUtils2.listToString(labelIdList);
        if (checkLogin()) {
            // On success this opens the review center screen named by a string resource, with
            // index_id set to 2, and finishes this screen so Back does not return to the submitted
            // form.
            ApiManager.getInstance().getAppraiseNetApi(new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode data, int position) {
                    startClass(getString(R.string.GoodsEvaluateCenterActivity), MapUtils.getHashObj(new String[]{"index_id", "2"}));
                    finish();
                }
            }).saveAppraise(AppPreferences.getToken(this), String.valueOf(goodsId), imageUrls, evaluateTitle, evaluateContent, String.valueOf(starLevel), labelIds);
        }
    }

    /**
     * The camera app can run long enough for this activity to be destroyed; saving cameraUri and
     * imageDir lets onActivityResult find the captured file after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putString("imageDir", imageDir);
    }

    /**
     * Restores only the two camera fields; the picked images and the form state are not saved
     * here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        imageDir = savedInstanceState.getString("imageDir");
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery pick adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeCamera:
                    if (null != cameraUri) {
                        imageUriString = cameraUri.toString();
                        // Compression runs off the main thread, and the result reaches the UI only
                        // through the EventBus post, not by touching views from this thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The camera wrote to imageDir/img.jpg as set in
                                // onOtherButtonClick, so this depends on imageDir being set or
                                // restored.
                                String compressSingleFile = imageDir + "/img.jpg";
                                String newPath = imageDir + "/img1.jpg";
                                //压缩图片
                                BitmapCompressUtils.getCompressBitmapLocal(compressSingleFile, newPath, compressSize, compressSize);
                                Uri uri = Uri.fromFile(new File(newPath));
                                // The payload is the compressed file path, a comma, then the
                                // original camera URI string; type 8002 marks a camera image.
                                EventBus.getDefault().post(new EventBusObject(ImageUtils.getPath(GoodsEvaluateActivity.this, uri) + "," + imageUriString, 8002));
                            }
                        }).start();
                    }
                    break;
                case requestCodeGallery:
                    // For ACTION_GET_CONTENT, the chosen image's URI is carried in the result
                    // intent's data.
                    galleryUri = data.getData();
                    if (null != galleryUri) {
                        imageUriString = galleryUri.toString();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String filePath = ImageUtils.getPath(GoodsEvaluateActivity.this, galleryUri);
                                //压缩图片
                                //本地目录
                                String localDir = Environment.getExternalStorageDirectory() + "/valnonia/Compress/"
                                        + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                                // Each gallery pick compresses into a new timestamped folder, so
                                // earlier local.jpg files in other folders are left untouched.
                                File file = new File(localDir);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                                String newFilePath = localDir + "/local.jpg";
                                BitmapCompressUtils.getCompressBitmapLocal(filePath, newFilePath, compressSize, compressSize);
                                // Type 8001 marks a gallery image; the payload has the same
                                // path-comma-URI layout as the camera case.
                                EventBus.getDefault().post(new EventBusObject(newFilePath + "," + imageUriString, 8001));
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    //选择上传图片方式
    ActionSheet.ActionSheetListener photoPickListener = new ActionSheet.ActionSheetListener() {
        // Index 0 launches the camera with a fixed output file and index 1 opens a gallery
        // chooser; any other index does nothing.
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
                case 0://拍照
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //创建文件夹
                        imageDir = Environment.getExternalStorageDirectory() + "/valnonia/Compress/"
                                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                        File file1 = new File(imageDir);

                        if (!file1.exists()) {
                            file1.mkdirs();
                        }

                        //设置本地文件路径
                        String newFilePath = imageDir + "/img.jpg";
                        File file = new File(newFilePath);
                        // The camera app receives a content URI from FileProvider under the
                        // authority packageName plus .fileprovider, which must match a declared
                        // provider; exposing a file URI to another app fails on newer Android
                        // versions.
                        Uri fileUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", file);
                        // The file-scheme form is kept locally, where onActivityResult only checks
                        // it for null and uses its string for display.
                        cameraUri = Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        intent.putExtra("android.intent.extra.screenOrientation", 0);
                        // The result comes back to onActivityResult under requestCodeCamera.
                        startActivityForResult(intent, requestCodeCamera);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle image capture, the exception is only logged and
                        // nothing is launched.
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //相册
                    Intent intent1 = new Intent();
                    // Any image MIME type is accepted, and createChooser lets the user pick which
                    // app provides the image.
                    intent1.setType("image/*");
                    intent1.setAction(Intent.ACTION_GET_CONTENT);
                    //打开图片选择器
                    Intent newIntent = Intent.createChooser(intent1, "选择图片");
                    // The result comes back to onActivityResult under requestCodeGallery.
                    startActivityForResult(newIntent, requestCodeGallery);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    /**
     * Splits the payload into the local compressed path, kept in imagePaths for upload, and the
     * original URI, used only for the thumbnail, then adds a thumbnail row that has its own delete
     * button.
     */
    private void addImageItem(String ret) {
        String[] tempRet = ret.split(",");
        final String rawPath = tempRet[0];
        String remoteImagePath = tempRet[1];
        imagePaths.add(rawPath);

        getLayoutInflater();
        LayoutInflater inflaterItem = LayoutInflater.from(this);
        // Inflating with a null parent means the root's layout attributes from XML are not
        // applied, so addView gives the item default layout params.
        final View itemView = inflaterItem.inflate(R.layout.image_with_del, null);
        uploadImageLayout.addView(itemView);
        ImageView deleteButton = (ImageView) itemView.findViewById(R.id.delete_imageview);
        ImageView uploadImageView = (ImageView) itemView.findViewById(R.id.upload_imageview);
        //显示图片
        ImageLoader.displayImage(remoteImagePath, uploadImageView);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImageLayout.removeView(itemView);
                // List.remove(Object) drops the first equal path, and rawPath is captured per item
                // so each delete button removes its own entry.
                imagePaths.remove(rawPath);
                // Deleting from a full set of four brings the count to 3 and shows the add button
                // again.
                if (imagePaths.size() < 4) {
                    addImageView.setVisibility(View.VISIBLE);
                }

            }
        });
        // The fourth added image hides the add button, which caps the set at four.
        if (imagePaths.size() == 4) {
            //设置禁止添加本地图片
            addImageView.setVisibility(View.GONE);
        }
    }

    /**
     * greenrobot EventBus delivers onEventMainThread calls on the main thread, so the background
     * posts from onActivityResult can safely touch views here; both image types are handled alike
     * and other types are ignored.
     */
    public void onEventMainThread(EventBusObject event) {
        if (event.getType() == 8001) {
            addImageItem((String) event.getObject());
        }
        if (event.getType() == 8002) {
            addImageItem((String) event.getObject());
        }
    }

    /**
     * Uploads the local files with the token as a form parameter and, after a successful upload,
     * continues the submission.
     */
    private void uploadImages(List<String> localImages) {
        if (checkLogin()) {
            HashMap<String, String> param = new HashMap<>();
            LinkedHashMap<String, String> imageParam = new LinkedHashMap<>();
            // Keys are list positions as strings ("0", "1", ...), and LinkedHashMap keeps them in
            // insertion order.
            for (String tmp : localImages) {
                imageParam.put(String.valueOf(localImages.indexOf(tmp)), tmp);
            }
            param.put("token", AppPreferences.getToken(this));

            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {

                @Override
                public void onSuccess(ArrayList<String> data, int position) {
                    // Only a non-empty URL list is joined into imageUrls and passed on to
                    // prepareSubmit; an empty list stops the submission here.
                    if (StringUtils2.ListNotNull(data)) {
                        imageUrls = StringUtils2.listToString(data);
                        prepareSubmit();
                    }
                }
            }).upLoadFile(param, imageParam);
        }
    }
}
