/*
 * Binds one live-stream item: title, description, optional store name and logo, a rounded cover
 * image, a looping "living" indicator, and one of three status blocks chosen by the live status
 * code. refreshUi sets these views from the bound LiveItems on each bind, and a click on the item
 * opens the player screen with the stream's id.
 */
package com.valnonia.cms.holder.live;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.LiveItems;
import com.valnonia.cms.link.BitmapUtils;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.buildins.UIUtil;

public class LivePlanViewHolder extends CMSBaseViewHolder {

    TextView contentView;
    TextView titleView;
    TextView storeNameView;
    ImageView planImage;
    CircleImageView storeIcon;
    View planLayout;

    private LinearLayout livingLayout;
    private TextView prepareText;
    private LinearLayout playbackLayout;
    private TextView statusTag;
    private ImageView livingIcon;

    public LivePlanViewHolder(ViewGroup itemView) {
        super(itemView, AppResources.layout.holder_live_plan);
    }

    @Override
    protected void afterView(View itemView){
        livingLayout = (LinearLayout) itemView.findViewById(AppResources.id.ll_living);
        prepareText = (TextView) itemView.findViewById(AppResources.id.tv_prepare_play);
        playbackLayout = (LinearLayout) itemView.findViewById(AppResources.id.ll_playback);
        statusTag = (TextView) itemView.findViewById(AppResources.id.tv_status_tag);
        contentView = (TextView) itemView.findViewById(AppResources.id.plan_content);
        titleView = (TextView) itemView.findViewById(AppResources.id.plan_title);
        storeIcon = (CircleImageView) itemView.findViewById(AppResources.id.store_icon);
        storeNameView = (TextView) itemView.findViewById(AppResources.id.store_name);
        planImage = (ImageView) itemView.findViewById(AppResources.id.plan_img);
        planLayout = itemView.findViewById(AppResources.id.plan_layout);
        livingIcon = (ImageView) itemView.findViewById(AppResources.id.iv_living);
    }


    /**
     * Bound data must be a LiveItems; any other non-null type throws ClassCastException at the
     * cast, and null leaves the views unchanged.
     */
    @Override
    protected void refreshUi(CMSBaseMode data, int position)
    {
        if(data != null)
        {
            final LiveItems items = (LiveItems) data;
            titleView.setText(items.getTitle());
            contentView.setText(items.getDescription());
            // The store name view is hidden when the name fails StringNotNull, so a recycled row
            // doesn't keep an older store's name visible.
            if (StringUtils2.StringNotNull(items.getStoreName()))
            {
                storeNameView.setText(items.getStoreName());
                storeNameView.setVisibility(View.VISIBLE);
            } else
            {
                storeNameView.setVisibility(View.GONE);
            }
            // The loaded bitmap is replaced by a rounded-corner copy whose 6dp radius is converted
            // to pixels for the screen density; loading_picture is passed as the placeholder
            // drawable.
            ImageLoader.displayWithListener(items.getImgUrl(), planImage, new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    Bitmap newBitmap = BitmapUtils.toRoundCorner(resource, UIUtil.dip2px(planImage.getContext(), 6.0), 5);
                    planImage.setImageBitmap(newBitmap);
                }
            }, AppResources.Drawable2.loading_picture);
            ImageLoader.displayCicleImage(items.getStoreLogo(),storeIcon);
            // The background is reset on each bind and cast to AnimationDrawable, so the
            // live_tempo resource has to be an animation list or the cast fails.
            livingIcon.setBackgroundResource(AppResources.Drawable2.live_tempo);
            final AnimationDrawable livingAnimation = (AnimationDrawable) livingIcon.getBackground();
            // The start call is posted to the view's message queue, so it runs after the current
            // bind has finished rather than inside it.
            livingIcon.post(new Runnable() {
                @Override
                public void run() {
                    livingAnimation.start();
                }
            });

            // Status 0 shows the preparing text and the start time formatted as month, day, hour
            // and minute. Codes 1, 4 and 5 share the live block, and 2 shows playback. Both of
            // those show the viewing count followed by a fixed suffix, so 120 becomes "120" plus
            // that suffix. Any other code changes none of the three blocks or the tag, so a
            // recycled row keeps its previous status display.
            switch (items.getLiveStatus()){
                case 0:
                    prepareText.setVisibility(View.VISIBLE);
                    livingLayout.setVisibility(View.GONE);
                    playbackLayout.setVisibility(View.GONE);
                    statusTag.setText(DateUtils.covertDateToString(items.getPrepareStartTime(),"MM月dd日 HH:mm"));
                    break;
                case 1:
                case 4:
                case 5:
                    prepareText.setVisibility(View.GONE);
                    livingLayout.setVisibility(View.VISIBLE);
                    playbackLayout.setVisibility(View.GONE);
                    statusTag.setText(items.getViewingNum()+"观看");
                    break;
                case 2:
                    prepareText.setVisibility(View.GONE);
                    livingLayout.setVisibility(View.GONE);
                    playbackLayout.setVisibility(View.VISIBLE);
                    statusTag.setText(items.getViewingNum()+"观看");
                    break;
                default:
                    break;
            }

            // items is final, so the listener opens this bind's stream, passing its liveId under
            // the key "liveId".
            planLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getIcmsView().startClass(getString(AppResources.string.PlayerActivity),
                            MapUtils.getHashObj(
                                    new String[]{"liveId",items.getLiveId()}
                            ));
                }
            });

        }

    }

}
