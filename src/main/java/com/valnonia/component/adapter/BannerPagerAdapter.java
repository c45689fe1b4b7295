/*
 * Pages a list of navigation entries as banner images. Each banner shows the image from
 * getImageOff with a fixed corner radius of 5, and a tap opens the entry's link through the
 * optional activity. The two-argument constructor leaves the activity null, so taps then do
 * nothing. notify replaces the list, and POSITION_NONE makes the pager recreate all pages after
 * that.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private BaseActivity clickListener;
    private List<CmsNavigation> navigations = new ArrayList<>();

    public BannerPagerAdapter(Context context,
                              List<CmsNavigation> navigations) {
        this.context = context;
        this.navigations = navigations;
    }

    public BannerPagerAdapter(Context context,
                              List<CmsNavigation> navigations,BaseActivity clickListener) {
        this.context = context;
        this.navigations = navigations;
        this.clickListener = clickListener;
    }

    public void notify(List<CmsNavigation> navigations) {
        this.navigations = navigations;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (StringUtils2.ListNotNull(navigations)) {
            view = View.inflate(context, Layout.image_view_ecospher_banner_tab, null);
            ImageView iv = (ImageView) view.findViewById(Id.iv_banner);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            CmsNavigation navigation = null;
            try {
                // An out-of-range position throws here; the catch logs it, navigation stays null
                // and the view is returned without being added to the container.
                navigation = navigations.get(position);
                final CmsNavigation clickedNavigation = navigation;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // These conditions are read on each tap, so a blank link or a missing
                        // activity makes the tap do nothing.
                        if (clickedView != null && clickedNavigation != null && StringUtils2.StringNotNull(clickedNavigation.getLinkUrl()) && clickListener != null) {
                            clickListener.startClass(clickedNavigation.getLinkUrl(),null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != navigation) {
                ImageLoader.displayRound(navigation.getImageOff(), iv, 5);
                container.addView(view);
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The count follows the list size with no looping, and a null list gives 0 pages.
        return navigations == null ? 0 : navigations.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
