/*
 * Builds a vertical photo picker tile from XML attributes. The tile holds a photo ImageView,
 * wrapped with a reset icon in a RelativeLayout when a reset drawable is configured, and an
 * optional row of description text with an icon. init reads every attribute into fields and then
 * calls initViews, which creates the children from those fields. Clicks go to the
 * onPhotoSelectViewClick listener: the photo asks to select a photo in the configured mode, the
 * reset icon restores the placeholder and reports reset, and the description icon requests
 * showDescribe. setImageUrl and resetDrawable switch the tile between a loaded image and the
 * placeholder.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.utils.ImageLoader;

public class PhotoSelectView extends LinearLayout{
    /**
     * Fallbacks passed to getDimension; they are read only inside hasValue checks, so the
     * description paddings stay 0 unless their attributes are set.
     */
    private int PADDING_LEFT = 0;
    private int PADDING_RIGHT = 0;
    private int PADDING_TOP = 14;
    private int PADDING_BOTTOM = 14;
    /**
     * ARGB description text color used when the attribute is absent.
     */
    private int TEXT_COLOR = 0xff333333;
    private PhotoSelectMode mode = PhotoSelectMode.ALL;
    /**
     * Default description text size in sp, converted to pixels in init.
     */
    private int TEXT_SIZE = 14;

    private ImageView photoView;
    private Drawable photoBackground = null;
    private Drawable photoDefaultDrawable = null;
    private ImageView resetView;
    private Drawable describeDrawable;
    private Drawable resetDrawable = null;
    /**
     * Gravity flags for the description text, derived from the textAlign attribute; stays 0 for
     * unmapped values.
     */
    private int textAlign = 0;
    private String describeText;
    private float describeTextSize;
    private int describeTextColor;
    private int describePaddingLeft;
    private int describePaddingRight;
    private int describeTextPaddingTop;
    private int describeTextPaddingBottom;
    private TextView describeTextView;
    private ImageView describeImageView;
    private int describeMargin;
    public void setOnClick(onPhotoSelectViewClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Each click handler reads this when the click happens, so it may be set after construction.
     * With none set, only the reset icon still acts, by setting the default drawable.
     */
    private onPhotoSelectViewClick onClick;

    /**
     * Default photo height in sp; for example, with a scaledDensity of 2 it becomes 200 px.
     */
    private int PHOTO_HEIGHT = 100;
    private int photoHeight;
    public PhotoSelectView(Context context) {
        super(context);
        init(null, 0);
    }

    public PhotoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PhotoSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs,defStyle);
    }

    /**
     * Reads every attribute before initViews runs, because the children are built from these
     * fields; the TypedArray is recycled only after all reads.
     */
    private void init(AttributeSet attrs, int defStyle) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();


        TypedArray a = getContext().obtainStyledAttributes(
                attrs, ComponentResources.styleable.PhotoSelectView, defStyle, 0);

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewBackground))
        {
            photoBackground = a.getDrawable(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewBackground);

        }
        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewSrc)) {
            photoDefaultDrawable = a.getDrawable(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewSrc);
        }

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextPaddingTop)) {
            describeTextPaddingTop = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextPaddingTop,PADDING_TOP);
        }

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextPaddingBottom)) {
            describeTextPaddingBottom = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextPaddingBottom,PADDING_BOTTOM);
        }

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribePaddingLeft)) {
            describePaddingLeft = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribePaddingLeft,PADDING_LEFT);
        }

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribePaddingRight)) {
            describePaddingRight = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribePaddingRight,PADDING_RIGHT);
        }

        describeText = a.getString(
                ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeText);

        // Starts from the sp default converted to pixels and is replaced by the attribute, which
        // getDimension already returns in pixels; for example, 14 sp at a scaledDensity of 3 is 42
        // px.
        describeTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE, displayMetrics);
        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextSize)) {
            describeTextSize = a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextSize,describeTextSize);
        }

        describeTextColor = a.getColor(
                ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeTextColor,TEXT_COLOR);
        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeDrawable)) {
            describeDrawable = a.getDrawable(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeDrawable);
        }

        describeMargin =  (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeMargin)) {
            describeMargin = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewDescribeMargin,describeMargin);

        }

        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewResetDrawable)) {
            resetDrawable = a.getDrawable(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewResetDrawable);
        }
        int textAlignInt = a.getInt(
                ComponentResources.styleable.PhotoSelectView_PhotoSelectViewTextAlign,0);
        // 0, or a missing attribute, maps to left and vertically centred; 1 maps to centred; 2
        // maps to right and vertically centred.
        if(textAlignInt == 0){
            textAlign = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }else if(textAlignInt == 1){
            textAlign = Gravity.CENTER;
        }else if(textAlignInt == 2){
            textAlign = Gravity.RIGHT| Gravity.CENTER_VERTICAL;
        }

        int modeInt = a.getInt(
                ComponentResources.styleable.PhotoSelectView_PhotoSelectViewMode,0);
        // Only ALL and GALLERY can come from XML; any other value keeps the initial ALL, so
        // TAKE_PHOTO is not chosen here.
        if(modeInt == 0){
            mode = PhotoSelectMode.ALL;
        }else if(modeInt == 1){
            mode = PhotoSelectMode.GALLERY;
        }

        photoHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, PHOTO_HEIGHT, displayMetrics);
        if (a.hasValue(ComponentResources.styleable.PhotoSelectView_PhotoSelectViewPhotoHeight)) {
            photoHeight = (int) a.getDimension(
                    ComponentResources.styleable.PhotoSelectView_PhotoSelectViewPhotoHeight,photoHeight);
        }


        initViews();
        a.recycle();
    }




    /**
     * Appends children each time it runs, so it is meant to run once from init; the layout branch
     * depends on whether a reset drawable was configured.
     */
    public void initViews(){
        setOrientation(VERTICAL);
        // Without a reset drawable, the photo view is added directly, full width and photoHeight
        // tall.
        if(resetDrawable == null){
            photoView = new ImageView(getContext());

            if(photoDefaultDrawable != null){
                photoView.setImageDrawable(photoDefaultDrawable);
            }else{
                // Falls back to the platform camera icon when no source drawable is configured.
                photoView.setImageResource(android.R.drawable.ic_menu_camera);
            }
            if(photoBackground != null){
                // setBackground exists from API 16; older devices use setBackgroundDrawable
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    photoView.setBackground(photoBackground);
                }else{
                    photoView.setBackgroundDrawable(photoBackground);
                }
            }else{
                photoView.setBackgroundResource(ComponentResources.drawable.shape_bg_photo_select);
            }
            // CENTER shows the placeholder at its own size without stretching; setImageUrl later
            // switches to FIT_XY.
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            photoView.setClickable(true);
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PhotoSelectView.this.onClick != null){
                        PhotoSelectView.this.onClick.selectPhoto(PhotoSelectView.this, mode);
                    }
                }
            });
            addView(photoView,new LayoutParams(
                    LayoutParams.MATCH_PARENT, photoHeight
            ));
        }else{
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            photoView = new ImageView(getContext());
            // Gives the photo a fixed id derived from a constant string's hash, since views
            // created in code have no id.
            int photoViewId = "photoView".hashCode();
            photoView.setId(photoViewId);
            if(photoDefaultDrawable != null){
                photoView.setImageDrawable(photoDefaultDrawable);
            }else{
                photoView.setImageResource(android.R.drawable.ic_menu_camera);
            }
            if(photoBackground != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    photoView.setBackground(photoBackground);
                }else{
                    photoView.setBackgroundDrawable(photoBackground);
                }
            }else{
                photoView.setBackgroundResource(ComponentResources.drawable.shape_bg_photo_select);
            }
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            photoView.setClickable(true);
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PhotoSelectView.this.onClick != null){
                        PhotoSelectView.this.onClick.selectPhoto(PhotoSelectView.this, mode);
                    }
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, photoHeight
            );
            // 12 raw pixels of top and right margin move the photo away from the corner where the
            // reset icon is pinned, so the icon only partly overlaps the photo.
            int margin = 12;
            params.topMargin = margin;
            params.rightMargin = margin;

            relativeLayout.addView(photoView,params);
            resetView = new ImageView(getContext());
            resetView.setClickable(true);
            resetView.setImageDrawable(resetDrawable);
            resetView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets photoDefaultDrawable directly; resetDrawable, hiding the icon and the
                    // reset callback run only when a listener is registered.
                    photoView.setImageDrawable(photoDefaultDrawable);
                    if(PhotoSelectView.this.onClick != null){
                        resetDrawable();
                        resetView.setVisibility(View.INVISIBLE);
                        PhotoSelectView.this.onClick.reset(PhotoSelectView.this);
                    }
                }
            });
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            );
            // Pinned to the top-right corner of the RelativeLayout and added after the photo, so
            // it is drawn above it.
            viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayout.addView(resetView,viewParams);
            addView(relativeLayout,new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ));
        }

        // The description row exists only when describeText is non-empty; otherwise
        // describeTextView stays null.
        if(!TextUtils.isEmpty(describeText)){
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(HORIZONTAL);
            linearLayout.setPadding(describePaddingLeft,0,describePaddingRight,0);
            addView(linearLayout,getLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0));
            describeTextView = new TextView(getContext());
            describeTextView.setText(describeText);
            // describeTextSize is already in pixels, so COMPLEX_UNIT_PX prevents a second sp
            // scaling.
            describeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, describeTextSize);
            describeTextView.setTextColor(describeTextColor);
            describeTextView.setGravity(textAlign);
            describeTextView.setSingleLine(true);
            describeTextView.setEllipsize(TextUtils.TruncateAt.END);
            describeTextView.setPadding(0,describeTextPaddingTop,0,describeTextPaddingBottom);
            // Weight 1 lets the text take all the width the icon does not use, and single-line END
            // ellipsizing cuts longer text on the right.
            linearLayout.addView(describeTextView,getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,1));
            if(describeDrawable != null){
                describeImageView = new ImageView(getContext());
                describeImageView.setImageDrawable(describeDrawable);
                // Horizontal padding of 12 raw pixels on each side, not converted from dp.
                describeImageView.setPadding(12,0,12,0);
                describeImageView.setClickable(true);
                describeImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PhotoSelectView.this.onClick != null){
                            PhotoSelectView.this.onClick.showDescribe(PhotoSelectView.this);
                        }
                    }
                });
                linearLayout.addView(describeImageView,getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,0));
            }
        }

    }

    /**
     * Requires a non-empty describeText attribute at construction, since only then is
     * describeTextView created.
     */
    public void setDescribeText(String text){
        describeTextView.setText(text);
    }

    public void setPhoto(Bitmap bitmap){
        photoView.setImageBitmap(bitmap);
    }

    public ImageView getPhotoImageView(){
        return photoView;
    }

    /**
     * Sets a weight only when it is non-zero; for example, (WRAP_CONTENT, MATCH_PARENT, 1) gives a
     * view that takes the leftover width of a horizontal row.
     */
    private LayoutParams getLayoutParams(int width,int height,int weight){
        LayoutParams params = new LayoutParams(width,height);
        if(weight != 0) {
            params.weight = weight;
        }

        return params;
    }

    /**
     * The loader fills photoView, FIT_XY stretches the image to the tile's bounds, and the reset
     * icon is shown so the image can be cleared again.
     */
    public void setImageUrl(String url){
        ImageLoader.displayImage(url,photoView);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        if(resetView != null) {
            resetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes setImageUrl: restores the same placeholder chosen in initViews, hides the reset icon
     * if there is one and returns to CENTER scaling.
     */
    public void resetDrawable(){
        if(photoDefaultDrawable != null) {
            photoView.setImageDrawable(photoDefaultDrawable);
        }else{
            photoView.setImageResource(android.R.drawable.ic_menu_camera);
        }
        if(resetView != null){
            resetView.setVisibility(View.INVISIBLE);
        }
        photoView.setScaleType(ImageView.ScaleType.CENTER);
    }

    /**
     * Callbacks for the three clickable parts; each receives this view, so one listener can serve
     * several tiles.
     */
    public interface onPhotoSelectViewClick{
        void selectPhoto(PhotoSelectView mView, PhotoSelectMode mode);
        void reset(PhotoSelectView mView);
        void showDescribe(PhotoSelectView mView);
    }

    /**
     * The index matches the XML mode value for ALL and GALLERY.
     */
    public enum PhotoSelectMode{
        ALL(0),
        GALLERY(1),
        TAKE_PHOTO(2);

        PhotoSelectMode(int index){
            this.mode = index;
        }

        final int mode;
    }
}
