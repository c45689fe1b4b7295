/*
 * Numeric password field that limits input to six characters, hides the normal text and cursor,
 * and draws six outlined boxes with a dot for each character entered. Each time the text reaches
 * six characters, the whole text is handed to the OnTextChanged listener.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password field drawn as six boxes with a dot per digit typed; the full password
 * goes to OnTextChanged once the sixth digit is in.
 */
public class PasswordInputView extends EditText {
    private static final int PASSWORD_LENGTH = 6;

    public interface OnTextChanged {
        void OnGetText(String inputText);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChanged onTextChanged;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFD5D5D5);
        dotPaint.setColor(0xFF333333);
    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires again whenever the text returns to six characters, for example after a digit is
        // deleted and typed again.
        if (onTextChanged != null && text != null && text.length() == PASSWORD_LENGTH) {
            onTextChanged.OnGetText(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 600 and height 100 give cells 100 wide, dot centres at x = 50, 150 and so
        // on, and a dot radius of 12.5.
        float cell = getWidth() / (float) PASSWORD_LENGTH;
        int length = getText() != null ? getText().length() : 0;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // The bottom edge stops at height - 1 so the border's last row stays inside the view;
            // super.onDraw is not called, so the typed digits themselves never appear.
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight() - 1, borderPaint);
            if (i < length) {
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8f, dotPaint);
            }
        }
    }
}
