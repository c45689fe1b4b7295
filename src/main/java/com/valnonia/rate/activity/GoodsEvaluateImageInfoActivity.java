/*
 * Shows one review's author, text, stars, time and label, along with its pictures in a swipeable
 * banner. initViews parses the review from the JSON "evaluate_info" URL parameter and binds every
 * view. bindData then fills those views from evaluateInfo, so the two must run in this order. As
 * the user swipes, the banner calls changeIndex, which rewrites the title as a position counter.
 */
package com.valnonia.rate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsEvaluateImageInfoActivity extends ValnoNiaActivity implements ConvenientBanner.PageChangeCallBack{

    /**
     * Set only when "evaluate_info" is present. bindData reads it directly, so the activity
     * depends on that parameter.
     */
    private GoodsEvaluateInfo evaluateInfo;
    /**
     * Built from the comma-separated picture list in bindData. Its size is the denominator of the
     * title counter.
     */
    private List<AnyItem> imageItems;
    private ConvenientBanner banner;

    private ImageView personImage;//评价人头像
    private TextView  personName;  //评价人姓名

    private TextView contentView;//评价内容
    private LinearLayout imagesLayout;//晒图
    private TextView timeView;//评论时间
    private TextView goodsLabel;//商品标签
    private TextView evaluateText;//商家评论
    private RatingBar ratingBar;//好评星级
    @Override
    public int getViewId() {
        return R.layout.activity_evaluation_goodsimage_scan;
    }

    @Override
    public void afterViews() {
        titleBar.init("图片浏览", true);
        initViews();
        bindData();
    }

    private void initViews(){
        HashMap<String,String> urlParams = getUrlParam();
        if(urlParams!=null && urlParams.containsKey("evaluate_info")){
            String paramString = urlParams.get("evaluate_info");
            evaluateInfo = JsonUtils.fromJson(paramString,GoodsEvaluateInfo.class);
        }
        banner = (ConvenientBanner) findViewById(R.id.banner);
        banner.setPageChangeCallBack(this);
        personImage = (ImageView)findViewById(R.id.evaluate_person_image);
        personName = (TextView)findViewById(R.id.person_name);
        contentView = (TextView)findViewById(R.id.evaluate_content);
        imagesLayout = (LinearLayout) findViewById(R.id.evaluate_images);
        timeView = (TextView)findViewById(R.id.evaluate_time);
        evaluateText = (TextView)findViewById(R.id.evaluate_text);
        goodsLabel = (TextView) findViewById(R.id.goods_label);
        ratingBar = (RatingBar) findViewById(R.id.evaluate_ratingbar);
    }

    private void bindData(){
        personName.setText(evaluateInfo.getBuyName());
        goodsLabel.setText(evaluateInfo.getAttributeValueSku());
        contentView.setText(evaluateInfo.getContent());
        ratingBar.setRating(Float.valueOf(evaluateInfo.getStarNum()));
        // The pattern gives year.month.day followed by 24-hour hours:minutes.
        timeView.setText(DateUtils.covertDateToString(evaluateInfo.getAppraiseTime(),"yyyy.MM.dd HH:mm"));
        //头像
        ImageLoader.displayImage(evaluateInfo.getAvatarUrl(),personImage,R.drawable.zu_default);

        if(evaluateInfo.getAppraiseImgUrlList() != null){
            imagesLayout.setVisibility(View.VISIBLE);
            // Each comma-separated entry becomes one banner page; for example, "a.jpg,b.jpg" gives
            // two AnyItem pages.
            String[] imagesString = evaluateInfo.getAppraiseImgUrlList().split(",");
            imageItems = new ArrayList<>();
            for(int i=0;i<imagesString.length;i++){
                AnyItem item = new AnyItem(imagesString[i]);
                imageItems.add(item);
            }
            // The creator makes each page an ImageView scaled with FIT_CENTER, so the whole
            // picture fits inside the page. R.drawable.cp_bg is passed as the final argument.
            banner.setCustomImageViewPages(imageItems,null, new BannerPageAdapter.ImageViewCreator() {
                @Override
                public ImageView onCreateImageView() {
                    ImageView imageView = new ImageView(GoodsEvaluateImageInfoActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return imageView;
                }
            }, R.drawable.cp_bg);
        }
        imagesLayout.setVisibility(View.GONE);
        evaluateText.setVisibility(View.GONE);
    }


    //图片
    @Override
    public void changeIndex(int pos) {
        // pos is zero-based, so the first of three pictures shows "1/3".
        titleBar.init((pos+1)+"/"+imageItems.size(), true);
    }
}
