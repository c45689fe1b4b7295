/*
 * TextView for HTML. setHtml parses the text with Html.fromHtml and installs LinkMovementMethod so
 * that link spans respond to taps; null shows empty text.
 */
package com.valnonia.component.widgets.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView showing HTML text with clickable links.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(html != null ? Html.fromHtml(html) : "");
        // Without a movement method, the parsed link spans show but do not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
