/*
 * Full-screen image viewer. It reads a starting index and a JSON array of image URLs from the URL
 * parameters, builds one banner page per URL and opens at that index. afterViews runs the parsing
 * first, then the view lookup, then the banner fill, because the fill needs both the parsed URLs
 * and the found banner view. Each page change rewrites the title as "current/total". Tapping the
 * banner or the top-left button closes the screen.
 */
package com.valnonia.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BigImageLookActivity extends ValnoNiaActivity implements View.OnClickListener, ConvenientBanner.PageChangeCallBack {
    private RelativeLayout actionBar;
    private LinearLayout leftButton;
    private TextView titleView;
    private ConvenientBanner banner;
    private int position;
    /**
     * Starts as an empty list, so a missing "look_iamges" parameter leaves nothing to show;
     * initBanner also guards against null.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Built in initBanner from imageUrls; changeIndex reads its size as the page total.
     */
    private List<AnyItem> items;
    private String lookImages;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_showimg_hb;
    }

    @Override
    public void afterViews() {
        parseUrlParams();

        initViews();
        initBanner();

    }

    private void parseUrlParams() {
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("image_pos")) {
                // Zero-based index of the page to open first; a value that is not a decimal
                // integer makes Integer.valueOf throw NumberFormatException.
                this.position = Integer.valueOf(map.get("image_pos"));
            }
            if (map.containsKey("look_iamges")) {
                this.lookImages = map.get("look_iamges");
            }
            // Only a non-empty string is parsed, e.g. ["a.jpg","b.jpg"] yields two URLs and so two
            // pages.
            if (!TextUtils.isEmpty(lookImages)) {
                imageUrls = JsonUtils.fromJson(lookImages, new TypeToken<ArrayList<String>>() {
                });
            }
        }
    }

    private void initViews() {
        actionBar = (RelativeLayout) findViewById(StoreResources.IdRes2.actionBar);
        leftButton = (LinearLayout) actionBar.findViewById(StoreResources.IdRes2.btnTopLeft);
        titleView = (TextView) actionBar.findViewById(StoreResources.IdRes2.txtTopTitleCenterName);
        titleView.setText("图片浏览");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        banner = (ConvenientBanner) findViewById(StoreResources.IdRes2.banner);
        banner.setPageChangeCallBack(this);
        banner.setOnClickListener(this);
    }

    private void initBanner() {
        // With no URLs the banner is left unfilled and items stays null.
        if (imageUrls == null || imageUrls.size() <= 0)
            return;

        items = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            AnyItem temp = new AnyItem(imageUrls.get(i));
            items.add(temp);
        }
        banner.setCustomImageViewPages(items, null, new BannerPageAdapter.ImageViewCreator() {
            @Override
            public ImageView onCreateImageView() {
                ImageView view = new ImageView(BigImageLookActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return view;
            }
        }, StoreResources.DrawableRes2.cp_bg);
        // Applied after the pages exist so the index refers to a real page, e.g. image_pos 2 opens
        // the third image.
        banner.setCurrentItem(position);
    }

    @Override
    public void changeIndex(int index) {
        // index is zero-based, so the first of three pages shows "1/3".
        titleView.setText((index + 1) + "/" + items.size());
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the banner view itself close the screen; clicks from other views are
        // ignored.
        if (view.getId() == StoreResources.IdRes2.banner)
            finish();
    }

}
