/*
 * Shows the food sale permit images listed in a comma separated URL string, each scaled to the
 * screen width minus side margins. A description text above them carries links that open through
 * startClass. loadExtraBundle takes the string from the arguments, or from a nested bundle on
 * restore. afterViews splits the string and adds one ImageView per non-empty URL. When an image's
 * bitmap arrives, its view is resized to the scaled bitmap and made clickable; a tap opens
 * ViewImageActivity with the URL kept in the view's tag.
 */
package com.valnonia.store.license.page;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;
import com.valnonia.store.license.ClickableUrlSpan;
import com.valnonia.store.license.LicenseClickListener;

import java.util.HashMap;

/**
 * 食品销售许可展示界面
 */
public class FoodImagesFragment extends BaseUiFragment implements View.OnClickListener, LicenseClickListener {

    /**
     * Vertical container that receives the generated ImageViews in URL order.
     */
    private LinearLayout imageContainer;

    /**
     * 食品销售许可图片地址，逗号分隔
     */
    private String imageUrls;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh creation reads the arguments set by LicenseActivity; a restore reads the nested
        // bundle stored under BUNDLE.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState
                    .getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            imageUrls = bundle.getString(ActivityExtraKey.FOOD_IMAGES.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the URL string under FOOD_IMAGES into the base class's bundle field before the
        // base class saves state.
        bundle.putString(ActivityExtraKey.FOOD_IMAGES.toString(), imageUrls);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_food_images;
    }

    @Override
    protected void afterViews() {
        TextView txtDesc1 = (TextView) findViewById(StoreResources.IdRes2.txt_desc_1);
        // LinkMovementMethod is needed so that the ClickableUrlSpans receive taps.
        txtDesc1.setText(buildLinkText(""));
        txtDesc1.setMovementMethod(LinkMovementMethod.getInstance());

        imageContainer = (LinearLayout) findViewById(StoreResources.IdRes2.image_views);

        if (!TextUtils.isEmpty(imageUrls)) {
            // split drops trailing empty strings but keeps inner ones; for example "a,,b," gives
            // ["a", "", "b"], and addImages skips the empty entry.
            addImages(imageUrls.split(","));
        }
    }

    /**
     * 添加图片
     */
    private void addImages(String[] urls) {
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // The target width is the screen width less 40dp on each side; for example, 1080px at
        // density 3 gives 1080 - 120 * 2 = 840px.
        final int imageWidth = dm.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm) * 2;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same 40dp also spaces each image from the one above it.
        params.topMargin = margin;

        int len = urls.length;
        if (len > 0) {
            for (int index = 0; index < len; index++) {
                String url = urls[index];
                if (!TextUtils.isEmpty(url)) {
                    final ImageView imageView = new ImageView(getActivity());

                    // The tag carries the URL to onClick, which reads it back from the tapped
                    // view.
                    imageView.setTag(url);

                    imageContainer.addView(imageView, params);
                    ImageLoader.displayWithListener(url, imageView, new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);

                            Matrix matrix = new Matrix();

                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            // The scale fits the bitmap to imageWidth and keeps its aspect ratio;
                            // for example, a 420x300 bitmap with imageWidth 840 gets scale 2.0 and
                            // an 840x600 view.
                            float scale = imageWidth / (float) width;

                            matrix.setScale(scale, scale);

                            imageView.setImageMatrix(matrix);

                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = (int) (width * scale);
                            params.height = (int) (height * scale);

                            imageView.setLayoutParams(params);
                            imageView.setImageBitmap(resource);

                            // The click listener is attached only once a bitmap is ready, so an
                            // image that never loads cannot be tapped.
                            imageView.setOnClickListener(FoodImagesFragment.this);
                        }
                    });
                }
            }
        }
    }

    /**
     * 构建带链接的字符串
     */
    private SpannableStringBuilder buildLinkText(String sourceString) {
        // Rebuilds the HTML text with every URLSpan replaced by a ClickableUrlSpan over the same
        // range, so that link taps reach onClick(String) instead of the default URL handling.
        Spannable spannable = (Spannable) Html.fromHtml(sourceString);
        //获取所有URLSpan子类，链接相关span（Character style）
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        builder.clearSpans(); //清除原有的span，才可以替换

        for (URLSpan span : spans) {
            // Start and end come from the original spannable; its offsets match the builder
            // because the text was copied unchanged.
            ClickableUrlSpan clickableSpan = new ClickableUrlSpan(span.getURL(), this);
            builder.setSpan(clickableSpan,
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    public void onClick(View v) {
        // Views without a URL tag are ignored.
        String imageUrl = (String) v.getTag();
        if (!TextUtils.isEmpty(imageUrl)) {
            HashMap<String, String> extrasMap = new HashMap<>();

            extrasMap.put(ActivityExtraKey.TITLE_TEXT.toString(), "食品销售许可公示");
            extrasMap.put(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
            // ViewImageActivity receives the fixed title and the tapped image's URL.
            startClass(StoreResources.ActivityIds.ViewImageActivity, extrasMap);
        }

    }

    @Override
    public void onClick(String url) {
        // A link tap hands the link target to startClass with no extras.
        startClass(url, null);
    }
}
