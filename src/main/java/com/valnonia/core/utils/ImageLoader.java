/*
 * Wraps Glide in static helpers that load an image source of any type into an ImageView or a
 * caller's target. Each display method first runs getContextNotNull, which skips views that have
 * no context or sit in a finishing Activity. It then asks one of three builder factories
 * (crossfading drawable, bitmap or gif) for a request carrying a resolved placeholder, adds a
 * transform or cache settings, and starts it. Cache bypass is done the same way in every method
 * that offers it: a timestamp signature, a skipped memory cache and no disk cache.
 */
package com.valnonia.core.utils;

import com.melnotix.architecture.tracker.utils.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.valnonia.core.AppResources;
import com.valnonia.core.utils.glide.CircleBorderTransform;
import com.valnonia.core.utils.glide.RoundedCornersTransform;

/**
 * 对Glid进行封装，工具类
 */
public class ImageLoader {

    /**
     * Drawable used whenever a caller passes a placeholder of zero or less, such as the -1 that
     * the short overloads pass.
     */
    private static final int defaultPlaceholder = AppResources.ResId.loading_picture;

    /**
     * Glide then keeps its request on the view under this tag id rather than the plain view tag,
     * leaving setTag free for callers; call it once, before any load into a view.
     */
    public static void initImageLoader() {
        ViewTarget.setTagId(AppResources.ViewId.tag_glide);
    }

    /**
     * Shortest form: default placeholder, with caches enabled.
     */
    public static <T> void displayImage(T imageUrl, ImageView imageView) {
        displayImage(imageUrl, imageView, -1);
    }

    public static <T> void displayImage(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        displayImage(imageUrl, imageView, placeholder, true);
    }

    public static <T> void displayImage(T imageUrl, ImageView imageView, boolean isUseCache) {
        displayImage(imageUrl, imageView, -1, isUseCache);
    }

    /**
     * 设置是否使用缓存（glide默认是用的缓存，比如不是网络image的时候）
     */
    public static <T> void displayImage(T imageUrl, ImageView imageView, @DrawableRes int placeholder, boolean isUseCache) {
        // Stops silently when the view is null, has no context, or belongs to a finishing
        // Activity, so no request is started for a screen that is closing.
        if (!getContextNotNull(imageView)) {
            return;
        }

        if (isUseCache) {
            // URLs whose embedded height is under 350 load as a bitmap decoded with
            // PREFER_ARGB_8888 and no crossfade; all other sources use the crossfading drawable
            // builder.
            if (lowQuality(imageUrl)) {
                displayBigPhoto(imageUrl, imageView, resolvePlaceholder(placeholder));
            } else {
                getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder)).into(imageView);
            }
        } else {
            if (lowQuality(imageUrl)) {
                // Same bitmap decode as displayBigPhoto, but the current-time signature gives a
                // cache key no earlier request used, and memory and disk caches are skipped, so
                // the source is fetched again on each call.
                getBitmapNoRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            } else {
                getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }

        }
    }

    /**
     * Returns true only for a non-empty String whose height from getUrlHeight is numeric and below
     * 350; any other source type, such as a resource id, gives false. Example: "pic_200x300.jpg"
     * yields "300", and 300 < 350 gives true; "pic_800x600.jpg" yields "600" and gives false.
     */
    public static <T> boolean lowQuality(T imageUrl) {
        if (imageUrl instanceof String) {
            String needChangeUrl = (String) imageUrl;
            if (!TextUtils.isEmpty(needChangeUrl)) {
                String heights = ImageUrlUtils.getUrlHeight(needChangeUrl);
                // The numeric check runs before stringToInt, so text such as "abc" never reaches
                // the conversion.
                if (!TextUtils.isEmpty(heights) && StringUtils2.isNumeric(heights) && StringUtils2.stringToInt(heights) < 350) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Loads into a caller-supplied target rather than a view.
     */
    public static <T> void displayWithListener(T imageUrl, com.bumptech.glide.request.target.SimpleTarget target, Context context) {
        displayWithListener(imageUrl, target, -1, context);
    }

    /**
     * With no view, only a null context aborts here. The placeholder goes to Glide as given,
     * without resolvePlaceholder, so the short overload's -1 is passed on unchanged.
     */
    public static <T> void displayWithListener(T imageUrl, com.bumptech.glide.request.target.SimpleTarget target, @DrawableRes int placeholder, Context context) {
        if (context == null) {
            return;
        }
        // Non-Activity contexts load as given; a finishing Activity gets no load.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            // SOURCE caches the original downloaded data on disk, not the decoded or transformed
            // result.
            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .fallback(placeholder)
                    .into(target);
        }
    }

    /**
     * 判断一张图片是否下载成功
     */
    public static <T> void displayWithListener(T imageUrl, ImageView imageView, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget) {
        displayWithListener(imageUrl, imageView, bitmapTarget, -1);
    }

    /**
     * 是否需要重新下载
     */
    public static <T> void displayWithListener(T imageUrl, ImageView imageView, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget, boolean isNeedCache) {
        // Passing false sends the request through the branch that bypasses every cache.
        displayWithListener(imageUrl, imageView, bitmapTarget, -1, isNeedCache);
    }

    /**
     * 判断一张图片是否下载成功
     */
    public static <T> void displayWithListener(T imageUrl, ImageView imageView, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget, @DrawableRes int placeholder) {
        displayWithListener(imageUrl, imageView, bitmapTarget, placeholder, true);
    }

    /**
     * 判断一张图片是否下载成功
     */
    public static <T> void displayWithListener(T imageUrl, ImageView imageView, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget, @DrawableRes int placeHolder, boolean isNeedCache) {
        if (!getContextNotNull(imageView)) {
            return;
        }
        if (isNeedCache) {
            // The result goes to the caller's bitmap target in both branches; the no-cache branch
            // below also bypasses the caches.
            getBitmapNoRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeHolder)).into(bitmapTarget);
        } else {
            getBitmapNoRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeHolder))
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(bitmapTarget);
        }
    }

    /**
     * 显示gif动画
     */
    public static <T> void displayGifImage(T imageUrl, ImageView imageView) {
        displayGifImage(imageUrl, imageView, -1);
    }

    /**
     * 显示gif动画
     */
    public static <T> void displayGifImage(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }

        // GIF requests set the placeholder for loading and error but, unlike the bitmap and
        // drawable builders, set no fallback for a null source.
        getGifRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder)).into(imageView);
    }

    /**
     * 圆形显示
     */
    public static <T> void displayCicleImage(T imageUrl, ImageView imageView) {
        displayCicleImage(imageUrl, imageView, -1);
    }

    public static <T> void displayCicleImage(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }
        // A new CircleBorderTransform is built from the view's context on each call; the overload
        // below takes one the caller has already configured.
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(new CircleBorderTransform(imageView.getContext()))
                .into(imageView);
    }

    public static <T> void displayCicleImage(
            T imageUrl
            , ImageView imageView
            , @DrawableRes int placeholder
            , CircleBorderTransform circleBorderTransform) {
        if (!getContextNotNull(imageView)) {
            return;
        }
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(circleBorderTransform)
                .into(imageView);
    }

    /**
     * 如果是之前有缓存，现在换了图片，需要最新的
     */
    public static <T> void displayCicleImageNoCache(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }
        // The current-time signature, the skipped memory cache and the disabled disk cache make
        // each call fetch again, so a changed image at an unchanged URL replaces the cached copy.
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleBorderTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * Delivers the circular bitmap to the caller's target; the view only supplies the context for
     * Glide and the transform.
     */
    public static <T> void displayCicleWithListener(T object, ImageView imageView, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget, @DrawableRes int placeHolder) {
        if (!getContextNotNull(imageView)) {
            return;
        }
        getBitmapNoRequestBuilder(object, imageView, resolvePlaceholder(placeHolder))
                .transform(new CircleBorderTransform(imageView.getContext()))
                .into(bitmapTarget);
    }

    /**
     * 设置圆角矩形
     */
    public static <T> void displayRound(T imageUrl, ImageView imageView, int cornerRadius) {
        displayRound(imageUrl, imageView, cornerRadius, -1);
    }

    public static <T> void displayRound(T imageUrl, ImageView imageView, int cornerRadius, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }

        // cornerRadius goes straight to RoundedCornersTransform; no unit conversion happens in
        // this class.
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(new RoundedCornersTransform(imageView.getContext(), cornerRadius))
                .into(imageView);
    }

    /**
     * 带边框的圆角
     */
    public static <T> void displayRoundWithBorder(T imageUrl, ImageView imageView, int cornerRadius, int borderWidth, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }

        // The trailing true goes to RoundedCornersTransform along with borderWidth; how it is used
        // is decided in that class.
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(new RoundedCornersTransform(imageView.getContext(), cornerRadius, borderWidth, true))
                .into(imageView);
    }

    /**
     * 设置图片四只选中，哪些圆，哪些是尖角
     */
    public static <T> void displayRoundType(T imageUrl, ImageView imageView, int cornerRadius, int roundType) {
        displayRoundType(imageUrl, imageView, cornerRadius, roundType, -1);
    }

    /**
     * 设置图片四只选中，哪些圆，哪些是尖角
     */
    public static <T> void displayRoundType(T imageUrl, ImageView imageView, int cornerRadius, int roundType, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }

        // roundType is passed unchanged to RoundedCornersTransform, which decides which corners
        // the value selects.
        getDrawableRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(new RoundedCornersTransform(imageView.getContext(), cornerRadius, roundType))
                .into(imageView);
    }

    /**
     * 设置圆角矩形
     */
    public static <T> void displayRound(T imageUrl, ImageView imageView, int cornerRadius, @DrawableRes int placeholder, com.bumptech.glide.request.target.BaseTarget<Bitmap> bitmapTarget) {
        // Unlike the view overload above, the rounded bitmap goes to bitmapTarget, and the view
        // supplies only the context.
        if (!getContextNotNull(imageView)) {
            return;
        }

        getBitmapNoRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder))
                .transform(new RoundedCornersTransform(imageView.getContext(), cornerRadius))
                .into(bitmapTarget);
    }

    /**
     * The builder factories read the context from imageView without checking it, so callers run
     * getContextNotNull first; a null view ends in a NullPointerException here.
     */
    public static <T> GifRequestBuilder<T> getGifRequestBuilder(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        return Glide.with(imageView.getContext())
                .load(imageUrl)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeholder)
                .error(placeholder);
    }

    /**
     * Base for every bitmap path: asBitmap, source-only disk caching, and one drawable for
     * loading, error and a null source. Callers pass a placeholder they have already resolved.
     */
    public static <T> BitmapRequestBuilder<T, Bitmap> getBitmapNoRequestBuilder(T imageUrl, ImageView imageView
            , @DrawableRes int placeholder) {
        return Glide.with(imageView.getContext())
                .load(imageUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
    }

    /**
     * Calling resolvePlaceholder again leaves an already positive id unchanged, so callers may
     * pass either a raw or a resolved value. crossFade animates from the placeholder to the loaded
     * image.
     */
    public static <T> DrawableRequestBuilder<T> getDrawableRequestBuilder(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {

        return Glide.with(imageView.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(resolvePlaceholder(placeholder))
                .error(resolvePlaceholder(placeholder))
                .fallback(resolvePlaceholder(placeholder))
                .crossFade();
    }

    /**
     * Unlike the generic builder of the same name, this String overload starts the load itself,
     * sets no placeholder, and caches both source and transformed results on disk (ALL).
     */
    public static void getDrawableRequestBuilder(String imageUrl, ImageView imageView){
        if (!getContextNotNull(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * Same as the String overload above plus a CircleBorderTransform; ALL keeps the transformed
     * circle on disk as well.
     */
    public static void getCircleDrawableRequestBuilder(String imageUrl, ImageView imageView){
        if (!getContextNotNull(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .transform(new CircleBorderTransform(imageView.getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * 显示大图，优化处理，但是很耗内存，所以得慎重使用
     */
    public static <T> void displayBigPhoto(T imageUrl, ImageView imageView) {
        displayBigPhoto(imageUrl, imageView, -1);
    }

    /**
     * displayImage also lands here for URLs with a height under 350. PREFER_ARGB_8888 asks for
     * four bytes per pixel.
     */
    public static <T> void displayBigPhoto(T imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        if (!getContextNotNull(imageView)) {
            return;
        }

        getBitmapNoRequestBuilder(imageUrl, imageView, resolvePlaceholder(placeholder)).format(DecodeFormat.PREFER_ARGB_8888).into(imageView);
    }

    @DrawableRes
    private static int resolvePlaceholder(@DrawableRes int placeholder) {
        // Example: -1 or 0 maps to defaultPlaceholder, while a positive resource id passes through
        // unchanged.
        return placeholder > 0 ? placeholder : defaultPlaceholder;
    }


    /**
     * Returns false for a null view, a null context or a finishing Activity.
     */
    public static boolean getContextNotNull(ImageView imageView) {

        // Only an Activity context can block the load; any other non-null context returns true.
        if (null == imageView) {
            return false;
        }

        if (null == imageView.getContext()) {

            return false;
        } else {
            Context context = imageView.getContext();

            if (context instanceof Activity) {

                Activity activity = (Activity) context;

                if (!activity.isFinishing()) {


                    // Logs the context each time a load is allowed in an Activity.
                    LogUtil.d("imageView.getContext()", imageView.getContext().toString());

                    return true;
                }
                return false;
            }
        }

        return true;
    }


}
