/*
 * Shows a red packet activity card whose layout depends on the activity type: a share panel with
 * three share buttons, or a receive panel whose title, content and button change with the state.
 * Each bind, receive click and finished share calls getIcmsView().doSomething with the
 * "ServiceMAActivity" key, the position and the bean, passing 0 after binding, 1 when the receive
 * button is clicked and 2 once a share ends with success, cancel or error. The background image is
 * scaled to a per-panel size and cached through ImageUtils under a key built from the URL and that
 * size.
 */
package com.valnonia.cms.holder2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsRedActvityBean;
import com.valnonia.cms.bean.CmsRedActvityData;
import com.valnonia.component.widgets.MyImageView;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

public class RedActivityHolder extends CMSBaseViewHolder {

    private MyImageView bgImage;
    private View shareView;
    private View getView;
    /**
     * Bean of the latest bind; the share callbacks and the receive button report this field, so
     * they use whatever bean the holder holds when they fire.
     */
    private CmsRedActvityBean activityBean;

    /**
     * Values compared with getType(); TYPE_SHARE picks the share panel, and every other type goes
     * to the receive panel handled in bindGetView.
     */
    private static int TYPE_SHARE = 1;     //分享
    private static int TYPE_RECEIVE = 2;   //领取
    private static int TYPE_RESULT = 3;   //结果
    private static int TYPE_EMPTY = 4;   //活动名称空
    private static int TYPE_NO_CHANCE = 5;//无机会
    private static int TYPE_USED = 6;     //已使用  -- 此状态不展示
    private static int TYPE_EXPIRED = 7; //过期了
    private static int TYPE_LIMIT = 8;  //超出限制


    public RedActivityHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_red_activity);
    }

    @Override
    protected void afterView(View view) {

        bgImage = (MyImageView)itemView.findViewById(AppResources.id.iv_bg);
        shareView = itemView.findViewById(AppResources.id.view_share);
        getView = itemView.findViewById(AppResources.id.view_get);

    }

    /**
     * Returns the inner bean of a CmsRedActvityData model, or null for any other model, which
     * makes refreshUi skip both binding and reporting.
     */
    public CmsRedActvityBean getCmsRedActvityBean(CMSBaseMode baseMode) {
        if (baseMode instanceof CmsRedActvityData) {
            CmsRedActvityData data = (CmsRedActvityData) baseMode;
            return data != null ? data.getData() :null;
        }
        return null;
    }


    @Override
    protected void refreshUi(CMSBaseMode baseModel, int position) {
        activityBean = getCmsRedActvityBean(baseModel);

        if (activityBean != null) {

            bindView(position);

            // Code 0 reports the bind itself; it is sent whenever a bean was found, even if
            // bindView showed nothing because resultTitle was empty.
            getIcmsView().doSomething("ServiceMAActivity", position, activityBean, 0);
            
        }
    }


    private void bindView(int position) {


        // A colour that Color.parseColor rejects falls back to transparent, so a recycled item
        // does not keep the previous card's colour.
        try {
            //设置背景颜色
            itemView.setBackgroundColor(Color.parseColor(activityBean.getBgColor()));
        } catch (Exception e) {
            itemView.setBackgroundColor(icmsView.getContext().getResources().getColor(AppResources.color.transparent));
            e.printStackTrace();
        }

        // Without a result title neither panel is touched, so both keep the visibility and
        // listeners of the previous bind.
        if (!TextUtils.isEmpty(activityBean.getResultTitle())) {


            //红包内容  分享  or  不分享
            if (activityBean.getType() == TYPE_SHARE) {
                shareView.setVisibility(View.VISIBLE);
                getView.setVisibility(View.GONE);
                bindShareButtons(activityBean, position);
                // The scale size differs per panel, 178 for share and 125 for receive, and is part
                // of the cache key, so one URL is cached once per panel.
                loadBgImage(activityBean.getBgImage(), bgImage, 178);

            } else {
                shareView.setVisibility(View.GONE);
                getView.setVisibility(View.VISIBLE);
                bindGetView(activityBean, position);
                loadBgImage(activityBean.getBgImage(), bgImage, 125);
            }

        }
    }


    /**
     * 先从缓存中拿图片，如果缓存中没有，通过Glide获取并显示，同时加入缓存；
     * 如果缓存有，直接显示该缓存图片。
     * @param bgURL
     * @param imageView
     * @param scaleSize
     */
    private void loadBgImage(String bgURL, final MyImageView imageView, final int scaleSize) {
        final String url = bgURL;


        // An empty URL leaves the image view as it was.
        if (StringUtils2.StringNotNull(url)) {

            String cacheRoot = getString(AppResources.string.valnoniaImageCache);
            // The cache lookup uses the URL with the scale size suffix, e.g. the share panel looks
            // up addImageSuffix(url, 178).
            Bitmap bitmap = ImageUtils.getBitmap(icmsView.getContext(), cacheRoot, ImageUrlUtils.addImageSuffix(url, scaleSize));
            if (bitmap == null) {
                ImageLoader.displayWithListener(url, imageView, new BitmapImageViewTarget(imageView) {

                    @Override
                    protected void setResource(Bitmap response) {
                        // The super call shows the unscaled bitmap first; it is then replaced by
                        // the scaled one, which is saved under the same suffixed key the lookup
                        // uses, so the next bind takes the cache path.
                        super.setResource(response);
                        if (response != null) {
                            Bitmap bitmap2 = ImageUtils.scaleBitmap(icmsView.getContext(), response, scaleSize);
                            if (bitmap2 != null) {
                                //显示图片
                                imageView.setImageBitmap(bitmap2);

                                //缓存缩放后的图片
                                ImageUtils.saveBitmap(icmsView.getContext(),
                                        bitmap2, getString(AppResources.string.valnoniaImageCache), ImageUrlUtils.addImageSuffix(url, scaleSize));
                            }

                        }
                    }

                    // A failure only runs the default handling; nothing is cached.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }

                }, AppResources.drawable.toumingtu_head);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }

    }


    private void bindShareButtons(final CmsRedActvityBean bean, final int position) {

        // Views are looked up on every bind and all listeners are replaced, capturing this bind's
        // bean and position.
        TextView shareTitle = (TextView) shareView.findViewById(AppResources.id.tv_share_title);
        TextView shareContent = (TextView) shareView.findViewById(AppResources.id.tv_share_content);
        TextView shareWechat = (TextView) shareView.findViewById(AppResources.id.tv_share_wechat);
        TextView shareFriends = (TextView) shareView.findViewById(AppResources.id.tv_share_friends);
        TextView shareQQ = (TextView) shareView.findViewById(AppResources.id.tv_share_qq);

        shareTitle.setText(bean.getResultTitle());
        shareContent.setText(bean.getResultDesc());

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty share URL means there is nothing to share: a toast is shown and no
                // share starts; the same check guards all three buttons.
                if (TextUtils.isEmpty(bean.getShareUrl())) {
                    ToastUtils.toastShow(icmsView.getContext(), "您没有分享红包了", AppResources.drawable.tip_info_xhdip);
                    return;
                }
                setPerformShare(SHARE_MEDIA.WEIXIN, bean, position);
            }

        });

        shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(bean.getShareUrl())) {
                    ToastUtils.toastShow(icmsView.getContext(), "您没有分享红包了", AppResources.drawable.tip_info_xhdip);
                    return;
                }
                setPerformShare(SHARE_MEDIA.WEIXIN_CIRCLE, bean, position);
            }
        });

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(bean.getShareUrl())) {
                    ToastUtils.toastShow(icmsView.getContext(), "您没有分享红包了", AppResources.drawable.tip_info_xhdip);
                    return;
                }
                setPerformShare(SHARE_MEDIA.QQ, bean, position);
            }
        });
    }




    public void setPerformShare(SHARE_MEDIA channel, final CmsRedActvityBean bean, final int position) {

        // Sharing needs icmsView to be an Activity and the bean to have a share icon; otherwise
        // the click does nothing and no code 2 is reported.
        if(icmsView instanceof Activity && !TextUtils.isEmpty(bean.getShareIcon())){

            ShareHelper helper = ShareHelper.getInstance();
            helper.shareUMWeb((Activity)icmsView, bean.getShareUrl(), bean.getShareTitle(), bean.getShareDesc(),
                    bean.getShareIcon(), channel, new ShareHelper.ShareCallback(icmsView.getContext()) {

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            super.onResult(platform);

                            // All three outcomes report code 2, so the caller learns that the
                            // share ended but not whether it succeeded.
                            getIcmsView().doSomething("ServiceMAActivity", position, activityBean, 2);

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            super.onCancel(platform);

                            getIcmsView().doSomething("ServiceMAActivity", position, activityBean, 2);
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            super.onError(platform, t);

                            getIcmsView().doSomething("ServiceMAActivity", position, activityBean, 2);

                        }
                    });
        }
    }




    /**
     * Sets the receive panel per type, then decides title and content visibility again from
     * resultTitle and resultDesc, so content hidden by the type is shown whenever a description
     * exists, e.g. TYPE_EMPTY with a description still shows it.
     */
    private void bindGetView(final CmsRedActvityBean bean, final int position) {

        TextView title = (TextView) getView.findViewById(AppResources.id.tv_get_title);
        FrameLayout fmLayout = (FrameLayout) getView.findViewById(AppResources.id.fl_content);
        TextView content = (TextView) getView.findViewById(AppResources.id.tv_get_content);
        TextView button = (TextView) getView.findViewById(AppResources.id.tv_get_sure);

        //可领取
        if (bean.getType() == TYPE_RECEIVE) {
            button.setText("点击领取");

            content.setVisibility(View.GONE);
            fmLayout.setVisibility(View.VISIBLE);
            // The receive button appears only while getNum() is above 0; at 0 the panel stays
            // without a button.
            if (bean.getNum() > 0) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }

        } else if (bean.getType() == TYPE_RESULT) {
            // Result and limit states show the content area and the frame with no button.
            button.setText("");
            button.setVisibility(View.GONE);

            content.setVisibility(View.VISIBLE);
            fmLayout.setVisibility(View.VISIBLE);
        } else if (bean.getType() == TYPE_LIMIT) {
            button.setText("");
            button.setVisibility(View.GONE);

            content.setVisibility(View.VISIBLE);
            fmLayout.setVisibility(View.VISIBLE);
        } else if (bean.getType() == TYPE_EMPTY) {
            // Empty and used states hide everything but the title.
            button.setText("");
            button.setVisibility(View.GONE);

            content.setVisibility(View.GONE);
            fmLayout.setVisibility(View.GONE);
        } else if (bean.getType() == TYPE_USED) {
            button.setText("");
            button.setVisibility(View.GONE);

            content.setVisibility(View.GONE);
            fmLayout.setVisibility(View.GONE);
        } else if (bean.getType() == TYPE_NO_CHANCE) {
            // No-chance and expired states show the text content without the frame.
            button.setText("");

            button.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            fmLayout.setVisibility(View.GONE);
        } else if (bean.getType() == TYPE_EXPIRED) {
            button.setText("");
            button.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            fmLayout.setVisibility(View.GONE);
        }

        // A type matching none of the branches above leaves the button and frame as the previous
        // bind set them.
        if (!TextUtils.isEmpty(bean.getResultTitle())) {
            title.setText(bean.getResultTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getResultDesc())) {
            content.setText(bean.getResultDesc());
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }

        // The button gets a listener for every type, but only TYPE_RECEIVE reports code 1; in the
        // other listed states the button is hidden.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取红包
                if (bean.getType() == TYPE_RECEIVE) {
                    getIcmsView().doSomething("ServiceMAActivity", position, activityBean, 1);
                }
            }

        });
    }


}
