/*
 * Shows a sign-in reward card: background colour and image, reward name, icon, detail text, and
 * either a sign-in button or the count of signed days. refreshUi unpacks CmsSignActvityBean
 * through getCmsRedActvityBean, which also stores the bound CmsSignActvityData in signData, and
 * keeps the position; onClick sends both to the host when the button is tapped. The background
 * image is first looked up in a local bitmap cache and otherwise downloaded, scaled and saved
 * there.
 */
package com.valnonia.cms.holder2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsSignActvityBean;
import com.valnonia.cms.bean.CmsSignActvityData;
import com.valnonia.component.widgets.DashedView;
import com.valnonia.component.widgets.MyImageView;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

/**
 * Function:签到红包样式，显示背景、奖励信息和签到按钮
 */
public class SignRedViewHolder extends CMSBaseViewHolder implements View.OnClickListener{

    private LinearLayout rootLayout;
    private MyImageView backgroundImage;
    private ImageView signIcon;
    private TextView awardName;
    private TextView signDetail;
    private TextView signInButton;
    private LinearLayout signContentLayout;
    private TextView signFateText;
    private DashedView dashedView;
    /**
     * Adapter position from the latest bind, passed back with the sign-in action.
     */
    private int position;
    /**
     * Set only when a CmsSignActvityData is bound; any other bean type leaves the previous value.
     */
    private CmsSignActvityData signData;

    /**
     * 初始化控件id
     */
    private void bindViews(View view) {
        rootLayout = (LinearLayout) view.findViewById(AppResources.id.ll_root_content);
        backgroundImage = (MyImageView) view.findViewById(AppResources.id.iv_signin_background_image);
        signIcon = (ImageView) view.findViewById(AppResources.id.iv_signin_icon);
        awardName = (TextView) view.findViewById(AppResources.id.tv_award_name);
        signDetail = (TextView) view.findViewById(AppResources.id.tv_signin_detail);
        signInButton = (TextView) view.findViewById(AppResources.id.tv_sign_in);
        signContentLayout = (LinearLayout) view.findViewById(AppResources.id.ll_sign_content);
        signFateText = (TextView) view.findViewById(AppResources.id.tv_sign_in_fate);
        dashedView = (DashedView) view.findViewById(AppResources.id.ds_view);

        // The holder itself handles the button tap in onClick.
        signInButton.setOnClickListener(this);
    }

    public SignRedViewHolder(ViewGroup viewGroup) {
        super(viewGroup, AppResources.layout.holder_sign_red);
    }


    @Override
    protected void afterView(View view) {
        bindViews(view);
    }

    /**
     * 获取签到红包业务bean
     */
    public CmsSignActvityBean getCmsRedActvityBean(CMSBaseMode cmsBaseMode){
        // Returns null for any other bean type, in which case refreshUi changes nothing on screen.
        CmsSignActvityBean cmsSignActvityBean = null;
        if(cmsBaseMode instanceof CmsSignActvityData){
            signData = (CmsSignActvityData) cmsBaseMode;
            cmsSignActvityBean = signData.getData();
        }
        return cmsSignActvityBean;
    }



    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        CmsSignActvityBean cmsSignActvityBean = getCmsRedActvityBean(cmsBaseMode);
        this.position = position;
        if(null != cmsSignActvityBean){
            final  String bgColor = cmsSignActvityBean.getBgColor();
            final String bgImage = cmsSignActvityBean.getBgImage();
            final String signIconUrl = cmsSignActvityBean.getSignIcon();
            final int continueCount = cmsSignActvityBean.getContinueCount();
            final String signContent = cmsSignActvityBean.getSignContent();
            final String signDesc = cmsSignActvityBean.getSignDesc();
            final int signToday = cmsSignActvityBean.getSignToday();//当日是否点击“立即签到”，0未签到，1已签到
            int hasAward = cmsSignActvityBean.getHasAward();//有无奖励

            if(StringUtils2.StringNotNull(bgColor)){
                try {
                    rootLayout.setBackgroundColor(Color.parseColor(bgColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(StringUtils2.StringNotNull(bgImage)){
                // The cache key is the image URL passed through ImageUrlUtils.addImageSuffix with
                // 100, the same key the download path saves under, so a later bind of the same URL
                // skips the download.
                Bitmap bitmap = ImageUtils.getBitmap(icmsView.getContext(), getString(AppResources.string.valnoniaImageCache), ImageUrlUtils.addImageSuffix(bgImage, 100));
                if (bitmap == null) {
                    // On a cache miss the image loads with the transparent placeholder; once set,
                    // the bitmap is scaled with 100, shown in place of the raw one and written to
                    // the cache.
                    ImageLoader.displayWithListener(bgImage, backgroundImage, new BitmapImageViewTarget(backgroundImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            if (resource != null) {
                                Bitmap bitmap = ImageUtils.scaleBitmap(icmsView.getContext(), resource, 100);
                                if (bitmap != null) {
                                    backgroundImage.setImageBitmap(bitmap);
                                    ImageUtils.saveBitmap(icmsView.getContext(), bitmap, getString(AppResources.string.valnoniaImageCache), ImageUrlUtils.addImageSuffix(bgImage, 100));
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    }, AppResources.Drawable2.toumingtu_head);
                } else {
                    backgroundImage.setImageBitmap(bitmap);
                }
            }

            // Only hasAward 1 shows the reward part; any other value hides the reward views, the
            // button and the day count.
            if(hasAward == 1){
                if(StringUtils2.StringNotNull(signDesc)){
                    awardName.setText(signDesc);
                }else{
                    awardName.setText("");
                }

                if(StringUtils2.StringNotNull(signIconUrl)){
                    ImageLoader.displayImage(signIconUrl,signIcon, AppResources.Drawable2.dialog_quanma_icon);
                }
                if(StringUtils2.StringNotNull(signContent)){
                    signDetail.setText(signContent);
                }else{
                    signDetail.setText("");
                }
                // signToday 0 shows the button and 1 shows the day count; any other value leaves
                // those two views as an earlier bind set them.
                if(signToday == 0){//0未签到
                    signInButton.setVisibility(View.VISIBLE);
                    signContentLayout.setVisibility(View.GONE);
                    signFateText.setText("");
                }else if(signToday == 1){
                    //1已签到
                    signInButton.setVisibility(View.GONE);
                    signContentLayout.setVisibility(View.VISIBLE);
                    SpannableBuilder spannableBuilder = new SpannableBuilder();
                    // Builds the count as two spans in one colour, the number at size 26 and the
                    // day unit at size 18; e.g. continueCount 5 shows as 5 followed by the unit.
                    spannableBuilder.addText(26, 0xFFFDC213, String.valueOf(continueCount));
                    spannableBuilder.addText(18, 0xFFFDC213, "天");
                    signFateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    signFateText.setText(spannableBuilder.toSpannableString());
                }
                dashedView.setVisibility(View.VISIBLE);
                awardName.setVisibility(View.VISIBLE);
                signIcon.setVisibility(View.VISIBLE);
                signDetail.setVisibility(View.VISIBLE);
                signFateText.setVisibility(View.VISIBLE);

            }else{
                // signFateText is hidden here and made visible again in the award branch on reuse.
                dashedView.setVisibility(View.GONE);
                awardName.setVisibility(View.GONE);
                signIcon.setVisibility(View.GONE);
                signDetail.setVisibility(View.GONE);
                signInButton.setVisibility(View.GONE);
                signFateText.setVisibility(View.GONE);
                signContentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == AppResources.id.tv_sign_in) {
            // Forwards the ServiceMASignIn action with the bound position and data to the host
            // view; the last argument is always 0.
            getIcmsView().doSomething("ServiceMASignIn", position, signData, 0);
        }
    }
}
