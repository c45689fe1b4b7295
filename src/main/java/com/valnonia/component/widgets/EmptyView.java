/*
 * Its children come from a layout merged into it at construction; callers then use one of the init
 * methods to fill picture, text and button in one call, and the longer form also adds spacing.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.utils.DensityUtils;

/**
 * Empty or error state: a picture, a text and an optional button (hidden without text).
 */
public class EmptyView extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    private TextView button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this LinearLayout, so the finds
        // below search them.
        LayoutInflater.from(context).inflate(ComponentResources.Layout.view_empty, this, true);
        imageView = (ImageView) findViewById(ComponentResources.Id.empty_view_image);
        textView = (TextView) findViewById(ComponentResources.Id.empty_view_text);
        button = (TextView) findViewById(ComponentResources.Id.empty_view_button);
    }

    public void init(String text, int imageRes, String buttonText, View.OnClickListener listener) {
        textView.setText(text);
        imageView.setImageResource(imageRes);
        // Null or empty button text hides the button; the listener is attached either way.
        button.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    /** As init, with marginH dp on the left and right and marginV dp above the content. */
    public void init(String text, int imageRes, String buttonText, int marginH, int marginV, View.OnClickListener listener) {
        init(text, imageRes, buttonText, listener);
        // Applied as padding, not layout margins, converted by DensityUtils.dip2px; the current
        // bottom padding is kept.
        setPadding(DensityUtils.dip2px(getContext(), marginH), DensityUtils.dip2px(getContext(), marginV),
                DensityUtils.dip2px(getContext(), marginH), getPaddingBottom());
    }
}
