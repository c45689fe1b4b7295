/*
 * TextView that replaces each image token in its text with an ImageSpan for the drawable id inside
 * the token. addImage builds the token and setText finds tokens by pattern, so text built with
 * addImage shows the picture in place of the token.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows pictures inside its text: addImage gives the token for a drawable, and
 * setText turns each token into the picture.
 */
public class TextViewWithImages extends TextView {
    /**
     * Matches the addImage token; only decimal digits are accepted as the id, so other text of
     * that shape stays plain.
     */
    private static final Pattern IMAGE_TOKEN = Pattern.compile("\\[img src=(\\d+)/\\]");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Token standing for the drawable in a text given to setText. */
    public static String addImage(Context context, int drawableRes) {
        return "[img src=" + drawableRes + "/]";
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        // E.g. for text made of a, a token with a one-digit id, then b, the span covers indices 1
        // to 13 and the letters stay text. A digit run beyond int range makes parseInt throw.
        Spannable spannable = new SpannableString(text);
        Matcher matcher = IMAGE_TOKEN.matcher(text);
        while (matcher.find()) {
            int resId = Integer.parseInt(matcher.group(1));
            spannable.setSpan(new ImageSpan(getContext(), resId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
