/*
 * Shows a return request's certificate pictures full-size in a swipeable banner. afterViews runs
 * three steps in order. parseUrlParams reads the starting page and a JSON-encoded ReturnGoodsDec
 * from the launch parameters, initViews binds the title bar and the banner, and showImages turns
 * the comma-separated picture list into banner pages. The banner then calls changeIndex on each
 * page change, and the title becomes a page counter over the items list that showImages built.
 */
package com.valnonia.happybuy.returngoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.returngoods.ReturnGoodsDec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片展示界面
 */
public class LookBigImageActivity extends HappyBuyActivity implements ConvenientBanner.PageChangeCallBack {
    private RelativeLayout actionBar;
    private LinearLayout backButton;
    private TextView titleView;
    private ConvenientBanner banner;
    private List<AnyItem> items;
    private ReturnGoodsDec returnGoodsDec;
    /**
     * Zero-based page to open first; it stays 0 when image_pos is absent.
     */
    private int imagePos;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_showimg_hb;
    }

    @Override
    public void afterViews() {
        // Must run before showImages, which reads the returnGoodsDec and imagePos set here.
        parseUrlParams();
        initViews();

        showImages();
    }

    private void parseUrlParams(){
        HashMap urlParam = getUrlParam();
        if (urlParam != null) {
            if (urlParam.containsKey("image_pos")) {
                imagePos = Integer.parseInt((String) urlParam.get("image_pos"));
            }
            if (urlParam.containsKey("look_iamges")) {
                returnGoodsDec = JsonUtils.fromJson((String) urlParam.get("look_iamges"), ReturnGoodsDec.class);
            }
        }
    }

	/*初始化view*/

    private void initViews() {
        actionBar = (RelativeLayout) findViewById(AppResources.ResId.actionBar);
        backButton = (LinearLayout) actionBar.findViewById(AppResources.ResId.btnTopLeft);
        titleView = (TextView) actionBar.findViewById(AppResources.ResId.txtTopTitleCenterName);
        // Placeholder title; changeIndex replaces it with the page counter once the banner reports
        // a page.
        titleView.setText("图片浏览");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        banner = (ConvenientBanner) findViewById(AppResources.ResId.banner);
        banner.setPageChangeCallBack(this);
    }

    private void showImages() {
        if (returnGoodsDec.getCertificatePic() != null) {
            // Each comma-separated entry becomes one page, e.g. "a.jpg,b.jpg" gives two AnyItem
            // pages.
            String[] images = returnGoodsDec.getCertificatePic().split(",");
            items = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                AnyItem anyItem = new AnyItem(images[i]);
                items.add(anyItem);
            }
            banner.setCustomImageViewPages(items, null, new BannerPageAdapter.ImageViewCreator() {
                @Override
                public ImageView onCreateImageView() {
                    ImageView imageView = new ImageView(LookBigImageActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return imageView;
                }
            }, AppResources.ResDrawable.cp_bg);
            // Jumps to the thumbnail the user tapped on the details screen, which passes 0, 1 or
            // 2.
            banner.setCurrentItem(imagePos);

        }

    }

    @Override
    public void changeIndex(int index) {
        // Turns the zero-based index into a one-based counter: index 1 of three pictures shows
        // "2/3". It reads items, so it relies on showImages having filled the list.
        titleView.setText((index + 1) + "/" + items.size());
    }
}
