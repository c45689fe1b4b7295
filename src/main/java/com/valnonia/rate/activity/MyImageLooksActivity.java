/*
 * Shows a review's pictures in a banner, opening at a chosen picture. initViews reads the start
 * position from "image_pos" and parses the JSON in "look_iamges" into a ReceiveEvaluateDec.
 * bindImages splits that object's picUrl on commas into banner pages and jumps to the start
 * position. changeIndex, called by the banner on page changes, turns the title into a
 * "current/total" counter.
 */
package com.valnonia.rate.activity;

import android.widget.ImageView;

import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyImageLooksActivity extends ValnoNiaActivity implements ConvenientBanner.PageChangeCallBack{
    private ReceiveEvaluateDec  evaluateDec;
    private ConvenientBanner banner;
    private List<AnyItem> imageItems;
    /**
     * Zero-based start page. It stays 0 when "image_pos" is absent, and a non-numeric value throws
     * NumberFormatException.
     */
    private int imagePos;

    @Override
    public int getViewId() {
        return R.layout.myactivity_evaluation_goodsimage_scan;
    }

    @Override
    public void afterViews() {
        titleBar.init("图片浏览", true);
        initViews();
        bindImages();
    }

    private void initViews() {

        HashMap<String,String> urlParams = getUrlParam();
        if(urlParams !=null){
            if(urlParams.containsKey("image_pos")){
                String paramString = urlParams.get("image_pos");
                imagePos = Integer.valueOf(paramString);
            }
            // The key is matched exactly as spelled, so the caller must use the same spelling.
            if(urlParams.containsKey("look_iamges")){
                String paramString = urlParams.get("look_iamges");
                evaluateDec = JsonUtils.fromJson(paramString,ReceiveEvaluateDec.class);
            }
        }
        banner = (ConvenientBanner) findViewById(R.id.banner);
        banner.setPageChangeCallBack(this);
    }

    private void bindImages(){
        // Nothing is added to the banner when picUrl is null, and imageItems then stays unset.
        if(evaluateDec.getPicUrl() != null){
            String[] imagesString = evaluateDec.getPicUrl().split(",");
            imageItems = new ArrayList<>();
            for(int i=0;i<imagesString.length;i++){
                AnyItem item = new AnyItem(imagesString[i]);
                imageItems.add(item);
            }
            banner.setCustomImageViewPages(imageItems,null, new BannerPageAdapter.ImageViewCreator() {
                @Override
                public ImageView onCreateImageView() {
                    ImageView imageView = new ImageView(MyImageLooksActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return imageView;
                }
            }, R.drawable.cp_bg);
            // Runs after the pages are set, so the index refers to existing pages; with three
            // URLs, "image_pos" of "2" opens on the third picture.
            banner.setCurrentItem(imagePos);
        }
    }
    @Override
    public void changeIndex(int pos) {
        // Converts the zero-based pos to one-based; for example, pos 1 of 4 shows "2/4".
        titleBar.init((pos+1)+"/"+imageItems.size(), true);
    }
}
