/*
 * A badge that shows a count and starts hidden. Values from 1 to 9 use an oval background, 10 and
 * above use a rectangular one, anything above 99 reads "99+", and 0 or less hides the view.
 */
package com.valnonia.easybox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources;

public class RedDotView extends LinearLayout {
    private TextView textView;

    public RedDotView(Context context) {
        this(context, null);
    }

    /**
     * Inflation and the starting GONE state happen in this constructor, which the other one calls.
     */
    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(EasyBoxResources.LayoutRes.view_red_dot, this);
        textView = (TextView) findViewById(EasyBoxResources.IdResources.tv_num);
        setVisibility(GONE);
    }

    /**
     * For example, 5 shows an oval "5", 42 shows a rectangle "42", 150 shows a rectangle "99+",
     * and 0 or a negative number sets GONE.
     */
    public void setText(int num) {
        if (num > 9) {
            setVisibility(VISIBLE);
            textView.setBackgroundDrawable(getResources().getDrawable(EasyBoxResources.DrawableRes.red_rect_dot));
            // Inside the two-digit branch, any count of 100 or more is shortened to "99+".
            if (num > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(num));
            }

        } else if (num <= 9 && num > 0) {
            setVisibility(VISIBLE);
            textView.setBackgroundDrawable(getResources().getDrawable(EasyBoxResources.DrawableRes.red_oval_dot));
            textView.setText(String.valueOf(num));
        } else {
            setVisibility(GONE);
        }
    }
}
