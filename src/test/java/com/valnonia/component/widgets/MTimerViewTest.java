/*
 * Builds MTimerView instances in a plain activity, either with no attributes or with hasTimerRect
 * set to false, and drives them through formatTime with spans in milliseconds. The draw helper
 * lays the view out at 400x100 and paints it onto a canvas that records the typeface and colour of
 * the first text drawn that starts with a digit. The tests read those values, the measured height,
 * the shown text, the dirty flag, and the width after a longer hour value.
 */
package com.valnonia.component.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The countdown in squares, made without attributes: its squares, digits and their style take the declared defaults; in text mode it shows days, hours, minutes and seconds. */
@RunWith(RobolectricTestRunner.class)
public class MTimerViewTest {

    private Activity activity;
    private MTimerView timer;
    /**
     * This stays null until draw meets text whose first character is a digit.
     */
    private Typeface digitTypeface;
    private int digitColor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        timer = new MTimerView(activity);
        // Measuring in setUp gives the measured height that the default-size test reads without
        // any layout.
        timer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private void draw() {
        timer.layout(0, 0, 400, 100);
        timer.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only the first digit text is recorded. drawText is overridden without calling
                // super, so no text reaches the bitmap.
                if (digitTypeface == null && Character.isDigit(text.charAt(0))) {
                    digitTypeface = paint.getTypeface();
                    digitColor = paint.getColor();
                }
            }
        });
    }

    @Test
    public void withoutAStyleTheDigitsAreNotBold() {
        draw();
        assertEquals(Typeface.NORMAL, digitTypeface.getStyle());
    }

    @Test
    public void inTextModeACountdownRestartedAtZeroShowsNoHoursLeft() {
        MTimerView text = new MTimerView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.hasTimerRect, "false").build());
        // 5 * 3600000 ms is five hours, which sets a non-zero value before the restart at zero.
        text.formatTime(5 * 3600000L);
        text.formatTime(0);
        // After the restart at zero, every unit shows 0.
        assertEquals("0天0时0分0秒", text.getText().toString());
    }

    @Test
    public void aCountdownRestartedAtZeroInSquaresIsDrawnAgain() {
        timer.formatTime(5 * 3600000L);
        draw();
        timer.formatTime(0);
        // The view must be marked for redrawing after it has already drawn the five-hour value.
        assertTrue(timer.isDirty());
    }

    @Test
    public void aThirdHourDigitWidensTheViewOnTheScreen() {
        // Wrap-content sizes let the width follow the digits shown.
        activity.setContentView(timer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timer.formatTime(5 * 3600000L);
        ShadowLooper.idleMainLooper();
        int width = timer.getWidth();
        // Five hours fills two hour digits, while 100 hours needs three.
        timer.formatTime(100 * 3600000L + 1000); // the first tick shows 100:00:00
        timer.draw(new Canvas());
        ShadowLooper.idleMainLooper();
        assertTrue(timer.getWidth() > width);
    }

    @Test
    public void withoutSizeAndColoursTheSquaresTakeTheDefaultDimensionAndWhiteDigits() {
        // The measured height equals the font_size_12 dimension in whole pixels.
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.font_size_12), timer.getMeasuredHeight());
        draw();
        assertEquals(Color.WHITE, digitColor);
    }
}
