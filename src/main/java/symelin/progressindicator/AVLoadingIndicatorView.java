/*
 * A custom View that draws an animated loading indicator, delegating drawing and animation to one
 * BaseIndicatorController chosen by an integer type. Construction reads the type and color from
 * XML attributes, builds a filled anti-aliased Paint and creates the controller. onDraw hands the
 * canvas and the shared paint to that controller. The animation is initialized once, on the first
 * layout. After that, the controller's status follows attach, detach and visibility changes.
 * setIndicatorId swaps the controller at runtime: it cancels the old one first and initializes the
 * new animation only if the first layout has already happened.
 */
package symelin.progressindicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import symelin.ResourceIds;
import symelin.progressindicator.indicator.BaseIndicatorController;
import symelin.progressindicator.indicator.IndicatorController4;
import symelin.progressindicator.indicator.IndicatorController24;
import symelin.progressindicator.indicator.IndicatorController2;
import symelin.progressindicator.indicator.IndicatorController5;
import symelin.progressindicator.indicator.IndicatorController3;
import symelin.progressindicator.indicator.IndicatorController26;
import symelin.progressindicator.indicator.IndicatorController1;
import symelin.progressindicator.indicator.IndicatorController0;
import symelin.progressindicator.indicator.IndicatorController6;
import symelin.progressindicator.indicator.IndicatorController16;
import symelin.progressindicator.indicator.IndicatorController7;
import symelin.progressindicator.indicator.IndicatorController12;
import symelin.progressindicator.indicator.IndicatorController15;
import symelin.progressindicator.indicator.IndicatorController20;
import symelin.progressindicator.indicator.IndicatorController21;
import symelin.progressindicator.indicator.IndicatorController22;
import symelin.progressindicator.indicator.IndicatorController11;
import symelin.progressindicator.indicator.IndicatorController10;
import symelin.progressindicator.indicator.IndicatorController9;
import symelin.progressindicator.indicator.IndicatorController8;
import symelin.progressindicator.indicator.IndicatorController13;
import symelin.progressindicator.indicator.IndicatorController14;
import symelin.progressindicator.indicator.IndicatorController18;
import symelin.progressindicator.indicator.IndicatorController19;
import symelin.progressindicator.indicator.IndicatorController23;
import symelin.progressindicator.indicator.IndicatorController25;
import symelin.progressindicator.indicator.IndicatorController27;
import symelin.progressindicator.indicator.IndicatorController17;

public class AVLoadingIndicatorView extends View {

    /**
     * Types 0 through 27 each select the IndicatorController with the same number.
     * INDICATOR_TYPE_30 has no case in createIndicatorController, so it falls to the default and
     * gets the type 0 controller.
     */
    public static final int INDICATOR_TYPE_0 = 0;
    public static final int INDICATOR_TYPE_1 = 1;
    public static final int INDICATOR_TYPE_2 = 2;
    public static final int INDICATOR_TYPE_3 = 3;
    public static final int INDICATOR_TYPE_4 = 4;
    public static final int INDICATOR_TYPE_5 = 5;
    public static final int INDICATOR_TYPE_6 = 6;
    public static final int INDICATOR_TYPE_7 = 7;
    public static final int INDICATOR_TYPE_8 = 8;
    public static final int INDICATOR_TYPE_9 = 9;
    public static final int INDICATOR_TYPE_10 = 10;
    public static final int INDICATOR_TYPE_11 = 11;
    public static final int INDICATOR_TYPE_12 = 12;
    public static final int INDICATOR_TYPE_13 = 13;
    public static final int INDICATOR_TYPE_14 = 14;
    public static final int INDICATOR_TYPE_15 = 15;
    public static final int INDICATOR_TYPE_16 = 16;
    public static final int INDICATOR_TYPE_17 = 17;
    public static final int INDICATOR_TYPE_18 = 18;
    public static final int INDICATOR_TYPE_19 = 19;
    public static final int INDICATOR_TYPE_20 = 20;
    public static final int INDICATOR_TYPE_21 = 21;
    public static final int INDICATOR_TYPE_22 = 22;
    public static final int INDICATOR_TYPE_23 = 23;
    public static final int INDICATOR_TYPE_24 = 24;
    public static final int INDICATOR_TYPE_25 = 25;
    public static final int INDICATOR_TYPE_26 = 26;
    public static final int INDICATOR_TYPE_27 = 27;
    public static final int INDICATOR_TYPE_30 = 30;
    /**
     * Read from the indicator attribute, defaulting to type 0; createIndicatorController switches
     * on it.
     */
    int indicatorId;

    /**
     * Defaults to opaque white (0xFFffffff) when the attribute is absent.
     */
    int indicatorColor;
    /**
     * The one Paint every draw passes to the controller, so a color change reaches the next frame
     * without rebuilding the controller.
     */
    Paint paint;
    /**
     * Every constructor goes through initAttributes and then createIndicatorController, so this is
     * set before any lifecycle callback uses it.
     */
    BaseIndicatorController indicatorController;
    /**
     * Set on the first onLayout. setIndicatorId checks it to decide whether a new controller's
     * animation must be initialized immediately or can wait for that first layout.
     */
    private boolean initialized;

    /**
     * With a null AttributeSet, obtainStyledAttributes reads only theme values, so the type and
     * color come from the theme or from the defaults in initAttributes.
     */
    public AVLoadingIndicatorView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // The TypedArray is indexed by position in the array passed here, which is why the reads
        // below use the StyleableIds index constants.
        TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.StyleableIds.AVLoadingIndicatorView);
        indicatorId = a.getInt(ResourceIds.StyleableIds.AVLoadingIndicatorView_indicator, INDICATOR_TYPE_0);
        indicatorColor = a.getColor(ResourceIds.StyleableIds.AVLoadingIndicatorView_indicator_color, 0xFFffffff);
        // Recycle comes after both reads; the TypedArray must not be used once it has been
        // returned.
        a.recycle();
        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Must run after indicatorId is read, since the switch depends on it.
        createIndicatorController();
    }

    /**
     * The old controller is told to cancel before it is replaced, so its animation is stopped
     * rather than left running. Before the first layout, only the new controller is created, and
     * onLayout will initialize it.
     */
    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        indicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
        createIndicatorController();
        if (initialized) {
            initAnimation();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        paint.setColor(indicatorColor);
        // invalidate schedules a redraw so the new paint color appears without waiting for the
        // animation.
        invalidate();
    }

    private void createIndicatorController() {
        // For example, indicatorId 5 builds IndicatorController5, while 30 or any value outside 0
        // through 27 builds IndicatorController0.
        switch (indicatorId) {
            case INDICATOR_TYPE_0:
                indicatorController = new IndicatorController0();
                break;
            case INDICATOR_TYPE_1:
                indicatorController = new IndicatorController1();
                break;
            case INDICATOR_TYPE_2:
                indicatorController = new IndicatorController2();
                break;
            case INDICATOR_TYPE_3:
                indicatorController = new IndicatorController3();
                break;
            case INDICATOR_TYPE_4:
                indicatorController = new IndicatorController4();
                break;
            case INDICATOR_TYPE_5:
                indicatorController = new IndicatorController5();
                break;
            case INDICATOR_TYPE_6:
                indicatorController = new IndicatorController6();
                break;
            case INDICATOR_TYPE_7:
                indicatorController = new IndicatorController7();
                break;
            case INDICATOR_TYPE_8:
                indicatorController = new IndicatorController8();
                break;
            case INDICATOR_TYPE_9:
                indicatorController = new IndicatorController9();
                break;
            case INDICATOR_TYPE_10:
                indicatorController = new IndicatorController10();
                break;
            case INDICATOR_TYPE_11:
                indicatorController = new IndicatorController11();
                break;
            case INDICATOR_TYPE_12:
                indicatorController = new IndicatorController12();
                break;
            case INDICATOR_TYPE_13:
                indicatorController = new IndicatorController13();
                break;
            case INDICATOR_TYPE_14:
                indicatorController = new IndicatorController14();
                break;
            case INDICATOR_TYPE_15:
                indicatorController = new IndicatorController15();
                break;
            case INDICATOR_TYPE_16:
                indicatorController = new IndicatorController16();
                break;
            case INDICATOR_TYPE_17:
                indicatorController = new IndicatorController17();
                break;
            case INDICATOR_TYPE_18:
                indicatorController = new IndicatorController18();
                break;
            case INDICATOR_TYPE_19:
                indicatorController = new IndicatorController19();
                break;
            case INDICATOR_TYPE_20:
                indicatorController = new IndicatorController20();
                break;
            case INDICATOR_TYPE_21:
                indicatorController = new IndicatorController21();
                break;
            case INDICATOR_TYPE_22:
                indicatorController = new IndicatorController22();
                break;
            case INDICATOR_TYPE_23:
                indicatorController = new IndicatorController23();
                break;
            case INDICATOR_TYPE_24:
                indicatorController = new IndicatorController24();
                break;
            case INDICATOR_TYPE_25:
                indicatorController = new IndicatorController25();
                break;
            case INDICATOR_TYPE_26:
                indicatorController = new IndicatorController26();
                break;

            case INDICATOR_TYPE_27:
                indicatorController = new IndicatorController27();
                break;
            default:
                indicatorController = new IndicatorController0();
                break;
        }
        // Binds every newly created controller, including the default one, to this view.
        indicatorController.setTarget(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is a 30 dp square, which the parent's measure specs may override.
        int width = dpToPx(30);
        int height = dpToPx(30);
        setMeasuredDimension(measureSize(width, widthMeasureSpec), measureSize(height, heightMeasureSpec));
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default, and UNSPECIFIED keeps the default.
     * With a default of 90 px, AT_MOST 60 gives 60, EXACTLY 200 gives 200, and UNSPECIFIED gives
     * 90.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Animation setup runs once, after the view has been measured and laid out; later layouts
        // skip it.
        if (!initialized) {
            initialized = true;
            initAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Acts only on a real change, so repeating the current visibility neither restarts nor
        // ends the animation. GONE and INVISIBLE end it, and VISIBLE starts it.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                indicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);

            } else {
                indicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animation while the view is off the window;
        // onAttachedToWindow starts it again on reattach.
        indicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
    }

    void drawIndicator(Canvas canvas) {
        indicatorController.draw(canvas, paint);
    }

    void initAnimation() {
        indicatorController.initAnimation();
    }

    /**
     * A source-only annotation listing the accepted type constants for lint checks; it is not
     * retained at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({INDICATOR_TYPE_0, INDICATOR_TYPE_1, INDICATOR_TYPE_2, INDICATOR_TYPE_3,
            INDICATOR_TYPE_4, INDICATOR_TYPE_5, INDICATOR_TYPE_6, INDICATOR_TYPE_7,
            INDICATOR_TYPE_8, INDICATOR_TYPE_9, INDICATOR_TYPE_10, INDICATOR_TYPE_11,
            INDICATOR_TYPE_12, INDICATOR_TYPE_13, INDICATOR_TYPE_14, INDICATOR_TYPE_15,
            INDICATOR_TYPE_16, INDICATOR_TYPE_17, INDICATOR_TYPE_18, INDICATOR_TYPE_19,
            INDICATOR_TYPE_20, INDICATOR_TYPE_21, INDICATOR_TYPE_22, INDICATOR_TYPE_23,
            INDICATOR_TYPE_24, INDICATOR_TYPE_25, INDICATOR_TYPE_26, INDICATOR_TYPE_27,
            INDICATOR_TYPE_30})
    public @interface IndicatorType {
    }

    /**
     * The density is truncated to an int before multiplying: density 1.5 gives 1, so 30 dp becomes
     * 30 px, and density 2.75 gives 2, so 30 dp becomes 60 px.
     */
    private int dpToPx(int dp) {
        return ((int) getContext().getResources().getDisplayMetrics().density) * dp;
    }
}
