/*
 * Builds a styled SpannableString step by step. Text is appended to a buffer while textOffset
 * tracks its length, and each style is stored against the character range it covers. Callers
 * append with addText, AddColor, AddEnter and AddUnderlined, then call toSpannableString, which
 * copies the buffer and applies every stored span. addImgToStart is a separate static helper that
 * puts an image before a string.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import com.valnonia.core.api2.ClientInfo;

import java.util.HashMap;
import java.util.Iterator;

public class SpannableBuilder {
    int textOffset = 0;
    StringBuffer textBuffer;
    /**
     * SpanRange does not override equals or hashCode, so every range is its own key; a size span
     * and a colour span on the same characters therefore both survive.
     */
    HashMap<SpanRange, Object> spanStyles;

    /**
     * Returns the live map, so changes made through it affect later conversions.
     */
    public HashMap<SpanRange, Object> getStyles() {
        return spanStyles;
    }

    public SpannableBuilder() {
        textBuffer = new StringBuffer();
        spanStyles = new HashMap<>();
    }

    public void addText(int textDip, int textColor, String text) {
        if (StringUtils2.StringNotNull(text)) {
            // textDip is converted to pixels; zero or a negative value means no size span is
            // added.
            if(textDip > 0) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dip2px(ClientInfo.density, textDip));
                spanStyles.put(new SpanRange(textOffset, textOffset + text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE), sizeSpan);
            }
            // -1 is this method's marker for no colour.
            if (textColor != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                spanStyles.put(new SpanRange(textOffset, textOffset + text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE), colorSpan);
            }
            textBuffer.append(text);
            // The offset advances only when text is appended: for example, "Hi", then AddEnter,
            // then underlined "ok" give the ranges 0–2 and 3–5.
            textOffset += text.length();
        }
    }

    /** Appends the text in the colour given as "#RRGGBB"; returns this for chaining. */
    public SpannableBuilder AddColor(String color, String text) {
        int textColor = Color.parseColor(color);
        // Opaque white parses to -1, which addText treats as no colour, so that case gets its
        // colour span here instead.
        if (textColor == -1 && StringUtils2.StringNotNull(text)) {
            spanStyles.put(new SpanRange(textOffset, textOffset + text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE), new ForegroundColorSpan(textColor));
        }
        addText(-1, textColor, text);
        return this;
    }

    public SpannableBuilder AddEnter() {
        textBuffer.append("\n");
        textOffset += 1;
        return this;
    }

    public SpannableBuilder AddUnderlined(String text) {
        if (StringUtils2.StringNotNull(text)) {
            spanStyles.put(new SpanRange(textOffset, textOffset + text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE), new UnderlineSpan());
            textBuffer.append(text);
            textOffset += text.length();
        }
        return this;
    }

    public SpannableString ToSpannedText() {
        return toSpannableString();
    }

    public SpannableString toSpannableString() {
        SpannableString spannableString = new SpannableString(textBuffer.toString());
        Iterator<SpanRange> iterator = spanStyles.keySet().iterator();
        while (iterator.hasNext()) {
            SpanRange key = iterator.next();
            // Spans are applied in HashMap iteration order, not in the order they were added.
            spannableString.setSpan(spanStyles.get(key), key.start, key.end, key.flags);
        }
        return spannableString;
    }

    public static SpannableString addImgToStart(Context context, int resId, String text) {
        ImageSpan imageSpan = new ImageSpan(context, resId);
        // The leading space is the character that the image span covers at index 0.
        SpannableString spanString = new SpannableString(" " + text);
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public class SpanRange {
        int start;
        int end;
        int flags;

        public SpanRange(int start, int end, int flags) {
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }
}
