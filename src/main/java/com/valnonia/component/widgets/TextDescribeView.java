/*
 * A horizontal row that pairs a single-line title label with a content area, built once from
 * styled XML attributes while the view is constructed. Each constructor calls init, which reads
 * the TextDescribeView attribute set into fields such as paddings, sizes, colours, alignment,
 * icons, mode and input limits, and then calls setViews. Every field that setViews reads must
 * therefore be assigned before that call. setViews adds an optional left icon and the title to
 * this layout, then a weighted inner LinearLayout that holds either a TextView or an EditText and
 * an optional right icon. The setters and getContentText later work on those child views.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources.ChartViewStyleable;

/**
 * Children come only from setViews. In order they are the optional left icon, the title and the
 * content container.
 */
public class TextDescribeView extends LinearLayout {
    /**
     * Created in setViews. It is null only until init has run.
     */
    private TextView titleTextView;
    /*文字边线*/
    private int PADDING_LEFT = 0;
    private int PADDING_RIGHT = 0;
    /**
     * The defaults of 14 are treated as sp in init. For example, at a scaled density of 2.0 each
     * becomes 28 px of vertical title padding.
     */
    private int PADDING_TOP = 14;
    private int PADDING_BOTTOM = 14;
    /**
     * These are the pixel paddings applied to the title, taken from the sp defaults or from
     * attributes.
     */
    private int titlePaddingLeft;
    private int titlePaddingRight;
    private int titlePaddingTop;
    private int titlePaddingBottom;
    /*文字颜色*/
    private int TEXT_COLOR_NAME = 0xFF333333;
    private int TEXT_COLOR_DESCRIBE = 0xFF333333;
    /**
     * Default colour passed to setHintTextColor on the content view, as an ARGB value.
     */
    private int TEXT_COLOR_HIT = 0xFFFF00FF;
    /*文字间距*/
    private int CONTENT_MARGIN = 16;
    /*内容样式*/
    public static enum ContentMode {
        /**
         * init compares the raw attribute integer with 0 and 1, which match these mode numbers.
         */
        TEXT(0),
        EDIT(1);

        final int mode;

        ContentMode(int mode) {
            this.mode = mode;
        }
    }

    public enum TextInputMode {
        /**
         * value is passed to setInputType in edit mode. Here 1 and 3 are Android's
         * InputType.TYPE_CLASS_TEXT and TYPE_CLASS_PHONE.
         */
        TEXT(0, 1),
        PHONE(1, 3);

        final int mode;
        final int value;

        TextInputMode(int mode, int value) {
            this.mode = mode;
            this.value = value;
        }
    }

    /**
     * TEXT is kept when the mode attribute is absent. The choice is fixed at construction because
     * setViews builds the content view only once.
     */
    private ContentMode mode = ContentMode.TEXT;
    /**
     * ICON_MARGIN is the dp default for both icon margins, and TEXT_SIZE is the sp default for the
     * title size.
     */
    private int ICON_MARGIN = 12;
    private int TEXT_SIZE = 14;
    private TextView contentTextView;
    private LinearLayout contentView;
    private int rightIconMargin;
    private int leftIconMargin;
    /**
     * Both sizes are in pixels. contentFontSize falls back to fontSize.
     */
    private float fontSize;
    private float contentFontSize;
    private String nameText;
    private String contentText;
    private String contentHitText;
    private int textMargin;
    private int textColor;
    private int contentColor = TEXT_COLOR_DESCRIBE;
    private int hitColor = TEXT_COLOR_HIT;
    private TextInputMode textInputType;
    private int textAlign;
    /**
     * A value of -1 means no length filter is installed.
     */
    private int contentMaxLength;
    /**
     * A value of -1 means the title width is not set in ems.
     */
    private int titleEms;

    private Drawable contentBackground = null;
    private Drawable rightIcon = null;
    private Drawable leftIcon = null;
    /**
     * Stays null unless the digits attribute is present.
     */
    private String inputDigits = null;

    /**
     * Reads every attribute first and hands the results to setViews. The TypedArray is recycled
     * only after that, because setViews needs no further reads from it.
     */
    private void init(AttributeSet attrs, int defStyle) {

        // Reset here so a missing attribute leaves no length limit and plain text input.
        contentMaxLength = -1;
        textInputType = TextInputMode.TEXT;
        final Resources res = getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        TypedArray a = getContext().obtainStyledAttributes(attrs, ChartViewStyleable.TextDescribeView, defStyle, 0);

        // Default paddings are converted from sp to px. Any attribute below then replaces them
        // with its own pixel value.
        titlePaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, PADDING_LEFT, metrics);
        titlePaddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, PADDING_RIGHT, metrics);
        titlePaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, PADDING_TOP, metrics);
        titlePaddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, PADDING_BOTTOM, metrics);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingLeft)) {
            // getDimension returns a float in pixels, and the cast truncates it. For example, 14.7
            // becomes 14.
            titlePaddingLeft = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingLeft, titlePaddingLeft);
        }
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingRight)) {
            titlePaddingRight = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingRight, titlePaddingRight);
        }
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingTop)) {
            titlePaddingTop = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingTop, titlePaddingTop);
        }
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingBottom)) {
            titlePaddingBottom = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewTextPaddingBottom, titlePaddingBottom);
        }

        fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE, metrics);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextSize)) {
            fontSize = a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewTextSize, fontSize);
        }
        // With no content size attribute, the content uses the title's size, including a size set
        // by the title attribute.
        contentFontSize = a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewContentSize, fontSize);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewContentMaxLength)) {
            contentMaxLength = a.getInt(ChartViewStyleable.TextDescribeView_TextDescribeViewContentMaxLength, -1);
        }
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewTextDigit)) {
            inputDigits = a.getString(ChartViewStyleable.TextDescribeView_TextDescribeViewTextDigit);
        }

        // The default gap of 16 dp between title and content becomes 32 px at a density of 2.0.
        textMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CONTENT_MARGIN, metrics);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewMargin)) {
            textMargin = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewMargin, CONTENT_MARGIN);
        }
        // Any value other than 0 or 1 keeps the TEXT default set above.
        int key = a.getInt(ChartViewStyleable.TextDescribeView_TextDescribeViewTextInputType, 0);
        if (key == 0) {
            textInputType = TextInputMode.TEXT;
        } else if (key == 1) {
            textInputType = TextInputMode.PHONE;
        }
        textColor = a.getColor(ChartViewStyleable.TextDescribeView_TextDescribeViewTextColor, TEXT_COLOR_NAME);
        contentColor = a.getColor(ChartViewStyleable.TextDescribeView_TextDescribeViewContentColor, TEXT_COLOR_DESCRIBE);
        hitColor = a.getColor(ChartViewStyleable.TextDescribeView_TextDescribeViewContentHitColor, TEXT_COLOR_HIT);

        // Values 0 to 3 select an alignment. Any other value leaves textAlign at 0, which Gravity
        // treats as no gravity.
        key = a.getInt(ChartViewStyleable.TextDescribeView_TextDescribeViewTextAlign, 0);
        if (key == 0) {
            textAlign = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        } else if (key == 1) {
            textAlign = Gravity.CENTER;
        } else if (key == 2) {
            textAlign = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        } else if (key == 3) {
            textAlign = Gravity.BOTTOM | Gravity.RIGHT;
        }

        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewMode)) {
            key = a.getInt(ChartViewStyleable.TextDescribeView_TextDescribeViewMode, 0);
            if (key == 0) {
                mode = ContentMode.TEXT;
            } else if (key == 1) {
                mode = ContentMode.EDIT;
            }
        }

        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewContentBackground)) {
            contentBackground = a.getDrawable(ChartViewStyleable.TextDescribeView_TextDescribeViewContentBackground);
        }

        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewRightIcon)) {
            rightIcon = a.getDrawable(ChartViewStyleable.TextDescribeView_TextDescribeViewRightIcon);
        }
        // Both icon margins start from the 12 dp default.
        rightIconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_MARGIN, metrics);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewRightIconMargin)) {
            rightIconMargin = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewRightIconMargin, rightIconMargin);
        }

        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewLeftIcon)) {
            leftIcon = a.getDrawable(ChartViewStyleable.TextDescribeView_TextDescribeViewLeftIcon);
        }
        leftIconMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_MARGIN, metrics);
        if (a.hasValue(ChartViewStyleable.TextDescribeView_TextDescribeViewLeftIconMargin)) {
            leftIconMargin = (int) a.getDimension(ChartViewStyleable.TextDescribeView_TextDescribeViewLeftIconMargin, rightIconMargin);
        }

        // getString returns null for an absent attribute, so the title, content and hint may all
        // be null.
        nameText = a.getString(ChartViewStyleable.TextDescribeView_TextDescribeViewText);
        contentText = a.getString(ChartViewStyleable.TextDescribeView_TextDescribeViewContent);
        contentHitText = a.getString(ChartViewStyleable.TextDescribeView_TextDescribeViewContentHit);
        titleEms = a.getInt(ChartViewStyleable.TextDescribeView_TextDescribeViewTextEms, -1);

        // Field values are copied into the views here once. Later field changes reach the views
        // only through the setters.
        setViews(nameText, contentText, contentHitText);

        // The TypedArray is returned to the pool after the last read.
        a.recycle();
    }

    public void setContentText(int id) {
        // Looks up the string resource id in the current context.
        setContentText(getContext().getString(id));
    }

    /**
     * Stores the text and updates the shown view once views exist. contentView and contentTextView
     * are created in the same setViews call.
     */
    public void setContentText(String text) {
        contentText = text;
        if (contentView != null)
            contentTextView.setText(text);
    }

    public void setTitleText(String text) {
        // Keeps nameText in step with the title label.
        nameText = text;
        if (titleTextView != null) {
            titleTextView.setText(text);
        }
    }

    /**
     * The second argument becomes the content's text and the third its hint. Each call appends new
     * children, and init makes the only call.
     */
    private void setViews(String name, String hint, String hit) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        if (leftIcon != null) {
            ImageView left = new ImageView(getContext());
            left.setImageDrawable(leftIcon);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The left icon's right margin separates it from the title.
            params.rightMargin = leftIconMargin;
            params.gravity = Gravity.CENTER_VERTICAL;
            this.addView(left, params);
        }
        titleTextView = new TextView(getContext());
        titleTextView.setText(name);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        titleTextView.setTextColor(textColor);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(titlePaddingLeft, titlePaddingTop, titlePaddingRight, titlePaddingBottom);
        if (titleEms != -1) {
            titleTextView.setEms(titleEms);
        }
        // Weight 0 leaves the title at its natural or ems width, so the weighted container takes
        // the remaining row width.
        this.addView(titleTextView, getLayoutParams(0));
        contentView = new LinearLayout(getContext());
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 lets the container grow into whatever horizontal space the icon and title
        // leave.
        LayoutParams layoutParams = getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
        layoutParams.leftMargin = textMargin;
        this.addView(contentView, layoutParams);
        // TEXT builds a read-only label, and EDIT builds an editable field with the same styling
        // plus input settings.
        if (mode == ContentMode.TEXT) {
            contentTextView = new TextView(getContext());
            contentTextView.setText(hint);
            contentTextView.setHint(hit);
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentFontSize);
            contentTextView.setTextColor(contentColor);
            contentTextView.setGravity(textAlign);
            contentTextView.setSingleLine(true);
            contentTextView.setHintTextColor(hitColor);
            // The text stays on one line, and overflow is cut at the end with an ellipsis.
            contentTextView.setEllipsize(TextUtils.TruncateAt.END);
        } else if (mode == ContentMode.EDIT) {
            contentTextView = new EditText(getContext());
            contentTextView.setText(hint);
            contentTextView.setHint(hit);
            contentTextView.setHintTextColor(hitColor);
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentFontSize);
            contentTextView.setTextColor(contentColor);
            contentTextView.setGravity(textAlign);
            contentTextView.setSingleLine(true);
            contentTextView.setEllipsize(TextUtils.TruncateAt.END);
            // Padding is cleared so the text box adds no inset of its own. contentBackground may
            // be null, which leaves the EditText with no background.
            contentTextView.setPadding(0, 0, 0, 0);
            // setBackground exists from API 16, and older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentTextView.setBackground(contentBackground);
            } else {
                contentTextView.setBackgroundDrawable(contentBackground);
            }
            // This sets the keyboard class chosen by the input type attribute.
            contentTextView.setInputType(textInputType.value);
            // A non-empty digits string limits typing to those characters, and the keyboard
            // shown then follows the digits. Null or empty leaves the input type's key listener.
            if (!TextUtils.isEmpty(inputDigits)) {
                contentTextView.setKeyListener(DigitsKeyListener.getInstance(inputDigits));
            }
        }
        // The filter applies in both modes. It is installed after the initial text is set, so it
        // limits typed text and text set later. For example, with 11 a 13-character string keeps
        // its first 11.
        if (contentMaxLength != -1) {
            contentTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(contentMaxLength) });
        }
        // Inside the container the content view takes the space left over after the right icon.
        contentView.addView(contentTextView, getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        // The right icon is added after the content view, so it sits at the row's end.
        if (rightIcon != null) {
            ImageView right = new ImageView(getContext());
            right.setImageDrawable(rightIcon);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = rightIconMargin;
            params.gravity = Gravity.CENTER_VERTICAL;
            contentView.addView(right, params);
        }

    }

    /**
     * contentTextView always exists after construction, because every constructor runs init and so
     * setViews.
     */
    public void addContentTextWatch(TextWatcher textWatcher) {
        contentTextView.addTextChangedListener(textWatcher);
    }

    public TextDescribeView(Context context) {
        super(context);
        init(null, 0);
    }

    public TextDescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TextDescribeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * The listener goes on the whole content container rather than the text view, and the
     * container is made clickable first.
     */
    public void setClick(View.OnClickListener listener) {
        contentView.setClickable(true);
        contentView.setOnClickListener(listener);
    }

    /**
     * Returns the current text, including text the user typed in EDIT mode. It returns an empty
     * string before the views exist.
     */
    public String getContentText() {
        if (contentTextView != null) {
            return contentTextView.getText().toString();
        } else {
            return "";
        }
    }

    private LayoutParams getLayoutParams(int width, int height, int weight) {
        LayoutParams params = new LayoutParams(width, height);
        // A weight of 0 keeps the LayoutParams default weight.
        if (weight != 0) {
            params.weight = weight;
        }

        return params;
    }

    private LayoutParams getLayoutParams(int weight) {
        // Wraps both width and height, and applies weight only when it is non-zero.
        return getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight);
    }

    /**
     * Updates the stored strings and both views directly with no null checks. It relies on the
     * views built during construction, and it takes the hint as the third argument.
     */
    public void setTextViews(String name, String hint, String hit) {
        this.contentText = hint;
        this.nameText = name;
        this.contentHitText = hit;
        titleTextView.setText(name);
        contentTextView.setText(hint);
        contentTextView.setHint(hit);
    }

}
