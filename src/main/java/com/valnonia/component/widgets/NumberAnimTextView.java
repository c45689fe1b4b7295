/*
 * Animates a number from zero to a target over one second: a ValueAnimator scales the target on
 * each frame, and the result is formatted with DecimalFormat. setNumberString parses the target,
 * cancels any running animation and starts a new one. show builds the pattern from the digit and
 * separator settings on every frame and appends the postfix, optionally shrunk. The setters change
 * only how later frames are formatted.
 */
package com.valnonia.component.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Shows a number counting up from zero to the value given to setNumberString, with the set
 * fraction digits, optional thousands separators and a postfix (smaller when setTextsize(true)).
 */
public class NumberAnimTextView extends TextView {
    private static final long DURATION = 1000;
    private String postfixString = "";
    private boolean hadThousands = true;
    private boolean smallPostfix;
    private int fractionDigits = 2;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberString(String number) {
        final BigDecimal end;
        try {
            // Parsing fails on text that is not a plain decimal number, and also on null, which
            // the catch takes as well.
            end = new BigDecimal(number.trim());
        } catch (Exception e) {
            // Not a number: shown as it is.
            setText(number);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Example: target 1234.5 at fraction 0.5 gives 617.25; at fraction 1 it reads
                // 1,234.50 with two fraction digits, in a locale that groups with commas.
                show(end.multiply(new BigDecimal(fraction)));
            }
        });
        animator.start();
    }

    private void show(BigDecimal value) {
        // With fractionDigits 0 or below no decimal point is added, and values are rounded to
        // whole numbers.
        StringBuilder pattern = new StringBuilder(hadThousands ? "#,##0" : "0");
        if (fractionDigits > 0) {
            pattern.append('.');
            for (int i = 0; i < fractionDigits; i++) {
                pattern.append('0');
            }
        }
        String number = new DecimalFormat(pattern.toString()).format(value);
        SpannableString text = new SpannableString(number + postfixString);
        if (smallPostfix && postfixString.length() > 0) {
            // Shrinks the postfix, from the end of the number to the end of the text, to 60
            // percent of the text size.
            text.setSpan(new RelativeSizeSpan(0.6f), number.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString != null ? postfixString : "";
    }

    public void setHadThousands(boolean hadThousands) {
        this.hadThousands = hadThousands;
    }

    public void setTextsize(boolean smallPostfix) {
        this.smallPostfix = smallPostfix;
    }

    public void setFractionDigits(int fractionDigits) {
        this.fractionDigits = fractionDigits;
    }
}
