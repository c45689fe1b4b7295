/*
 * Lets the user rate and review one inquiry, which arrives in the launching intent as a serialized
 * Inquiry under "content". onCreate loads the inquiry first and only builds the views when it
 * exists; otherwise the screen closes. The rating bar, text box and radio group feed addComment,
 * which sends the review through HttpUtilsHelp with request token 1005. onDataSuccess closes the
 * screen when that token comes back. The radio group only updates mCommentIntentionUser, which is
 * read when the review is sent.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.Inquiry;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

/**
 * 点评评论界面
 * 
 */
public class EnquiryComment extends AbstractFragmentActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, RadioGroup.OnCheckedChangeListener
{
    /** 评论Rb **/
    private RatingBar mCommentBar;

    /** 评论Edt **/
    private EditText mCommentEdit;

    /** 评论Btn **/
    private TextView mCommentBtn;

    private RadioGroup mRadioGroup;

    /** 询价数据 **/
    private Inquiry mInquiry;

    /** 数量 **/
    private TextView mProductCount;

    /**
     * Intention code sent with the review; it starts as USER_HAD_BUY (1) and onCheckedChanged
     * replaces it when another option is checked.
     */
    private int mCommentIntentionUser = 1;

    /** 用户已经从该店铺购买过产品 **/
    private static final int USER_HAD_BUY = 1;

    /** 如果客户对您的商品感兴趣 **/
    private static final int USER_WANT = 2;

    /** 客户对您的商品不感兴趣 **/
    private static final int USER_NOT_WANT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_enquiry_comment);
        initActionBar(getString(R.string.enquiry_comment_title));
        initData();
        // initData has already called finish when the extra is missing, but finish does not stop
        // onCreate from running on, so this check keeps initView from reading a null inquiry.
        if (mInquiry != null)
        {
            initView();
        }
    }

    private void initData()
    {
        mInquiry = (Inquiry) getIntent().getSerializableExtra("content");
        if (mInquiry == null)
        {
            finish();
        }
    }

    private void initView()
    {
        mCommentBar = (RatingBar) findViewById(R.id.room_ratingbar);
        mCommentEdit = (EditText) findViewById(R.id.edit_content);
        mCommentBtn = (TextView) findViewById(R.id.btn_comment);
        mRadioGroup = (RadioGroup) findViewById(R.id.enquiry_RadioGroup);
        mProductCount = (TextView) findViewById(R.id.text_des);
        // 产品图片
        ImageView productImage = (ImageView) findViewById(R.id.image_shop);

        mCommentBtn.setOnClickListener(this);
        mCommentBar.setOnRatingBarChangeListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        // 数量
        mProductCount.setText(getString(R.string.product_count) + mInquiry.getProductCount());

        // 产品头像
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(mInquiry.getProductImage1(), productImage, options);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_comment:// 点击评论
            addComment();
            break;

        default:
            break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        LogUtil.i("onRatingChanged rating = " + rating);
    }

    private void addComment()
    {
        // The rating is truncated to a whole number, so 3.5 stars is sent as level 3.
        int level = (int) mCommentBar.getRating();
        String content = mCommentEdit.getText().toString();
        // An empty text only shows a hint toast and sends nothing, so the user stays on the screen
        // to type one.
        if (isTextEmpty(content))// 如果内容为空
        {
            ToastUtils.toastShow(this, getString(R.string.hint_xunjia_comment));
        }
        else
        {
            // The progress dialog opened here is closed in onDataSuccess when token 1005 returns.
            showDialog();
            HttpUtilsHelp help = new HttpUtilsHelp(this);
            // Token 1005 links this request to the matching case in onDataSuccess, so changing one
            // means changing the other; UserHelper.user must already be set when this runs.
            help.commontInquiry(UserHelper.user.getUserId(), mInquiry.getId(), level, content, mCommentIntentionUser,
                    new DataRequestCallBack(1005));
        }
    }

    @Override
    protected void onDataSuccess(int token, Object object, String paramObject)
    {
        super.onDataSuccess(token, object, paramObject);
        switch (token)
        {
        // Response to the review request sent by addComment; the screen closes once it arrives.
        case 1005:
            closeDialog();
            Log.i("paramObject=============================", paramObject);
            finish();
            break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Ids other than the three options leave the previous intention code unchanged.
        switch (checkedId)
        {
        case R.id.radio_enquiry_comment_chengjia:
            mCommentIntentionUser = USER_HAD_BUY;
            break;
        case R.id.radio_enquiry_comment_want:
            mCommentIntentionUser = USER_WANT;
            break;
        case R.id.radio_enquiry_comment_not_want:
            mCommentIntentionUser = USER_NOT_WANT;
            break;

        default:
            break;
        }
    }
}
