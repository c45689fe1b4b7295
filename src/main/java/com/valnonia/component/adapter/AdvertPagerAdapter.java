/*
 * Pages a list of adverts as image views. Each view loads the advert's image, rounded when
 * roundRadius is above zero, and a tap opens the advert's link through the supplied activity. In
 * loop mode the pager reports Integer.MAX_VALUE pages and each position wraps onto the list by
 * modulo, so swiping seems endless. notify swaps the list, and because getItemPosition returns
 * POSITION_NONE the pager rebuilds every page after the change.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class AdvertPagerAdapter extends PagerAdapter {

    private Context context;
    private BaseActivity clickListener;
    private boolean loop = false;
    private int roundRadius = 5;
    private List<CmsAdvert> adverts = new ArrayList<>();

    public AdvertPagerAdapter(Context context,
                              List<CmsAdvert> adverts,
                              BaseActivity clickListener,
                              int roundRadius, boolean loop) {
        this.context = context;
        this.adverts = adverts;
        this.clickListener = clickListener;
        this.roundRadius = roundRadius;
        this.loop = loop;
    }

    public void notify(List<CmsAdvert> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (StringUtils2.ListNotNull(adverts)) {
            view = View.inflate(context, Layout.image_view_ecospher_banner_tab, null);
            ImageView iv = (ImageView) view.findViewById(Id.iv_banner);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            CmsAdvert advert = null;
            try {
                if (loop) {
                    // Example: with 3 adverts, position 7 maps to 7 % 3 = 1, the second advert.
                    int loopPosition = position % adverts.size();
                    advert = adverts.get(loopPosition);
                } else
                    advert = adverts.get(position);
                final CmsAdvert clickedAdvert = advert;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // These conditions are checked on each tap, so a tap on an advert with no
                        // link, or with no activity set, does nothing.
                        if (clickedView != null && clickedAdvert != null && StringUtils2.StringNotNull(clickedAdvert.getLinkUrl()) && clickListener != null) {
                            clickListener.startClass(clickedAdvert.getLinkUrl(),null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != advert) {
                if (roundRadius > 0)
                    ImageLoader.displayRound(advert.getImageUrl(), iv, roundRadius);
                else
                    ImageLoader.displayImage(advert.getImageUrl(), iv);
                container.addView(view);
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned, which matches the identity check in
        // isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return loop ? Integer.MAX_VALUE : adverts == null ? 0 : adverts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
