/*
 * Shows one business license image from the URL given in the arguments, under a description text
 * whose links go through startClass. Tapping the image opens ViewImageActivity with that URL, but
 * only when the URL is non-empty. The URL is read in loadExtraBundle; on recreation it comes from
 * the nested bundle under BUNDLE.
 */
package com.valnonia.store.license.page;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;
import com.valnonia.store.license.ClickableUrlSpan;
import com.valnonia.store.license.LicenseClickListener;

import java.util.HashMap;

/**
 * 营业执照查看界面
 */
public class LicenseViewFragment extends BaseUiFragment implements View.OnClickListener, LicenseClickListener {

    /**
     * May be null when the server gave no picture, and then a tap on the image does nothing.
     */
    private String imageUrl;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState
                    .getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            imageUrl = bundle.getString(ActivityExtraKey.IMAGE_URL.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the URL under IMAGE_URL into the base class's bundle field before the base class
        // saves state.
        bundle.putString(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
        super.onSaveInstanceState(outState);
    }


    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_license_view;
    }

    @Override
    protected void afterViews() {
        ImageView licenseView = (ImageView) findViewById(StoreResources.IdRes2.img_license);

        ImageLoader.displayImage(this.imageUrl, licenseView);

        // The listener is set whether or not the image loads, since the tap depends only on
        // imageUrl.
        licenseView.setOnClickListener(this);

        TextView descView = (TextView) findViewById(StoreResources.IdRes2.txt_desc_1);

        descView.setText(buildLinkText(""));
        // Needed so that the ClickableUrlSpans receive taps.
        descView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 构建带链接的字符串
     */
    private SpannableStringBuilder buildLinkText(String sourceString) {
        // Each URLSpan becomes a ClickableUrlSpan over the same range, which routes link taps to
        // onClick(String) instead of the default handling.
        Spannable spannable = (Spannable) Html.fromHtml(sourceString);
        //获取所有URLSpan子类，链接相关span（Character style）
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        builder.clearSpans();
        for (URLSpan span : spans) {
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
        // Without a URL there is nothing to enlarge, so the tap is ignored.
        if (!TextUtils.isEmpty(imageUrl)) {
            HashMap<String, String> extrasMap = new HashMap<>();

            extrasMap.put(ActivityExtraKey.TITLE_TEXT.toString(), "工商执照公示");

            extrasMap.put(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);

            startClass(StoreResources.ActivityIds.ViewImageActivity, extrasMap);
        }

    }

    @Override
    public void onClick(String url) {
        // A link tap hands the link target to startClass with no extras.
        startClass(url, null);
    }
}
