package com.valnonia.component.widgets.circlewheelview.normal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

import java.util.ArrayList;

/**
 * Abstract wheel adapter provides common functionality for adapters.
 */
public abstract class AbstractWheelTextAdapterNormal extends AbstractWheelAdapterNormal {
    // Text settings
    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    public static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * Both bounds are static, so every full constructor call overwrites them for all instances.
     * The two-argument constructor passes the current values back in, keeping whatever the last
     * full call stored.
     */
    private static int maxsize = 20;
    private static int minsize = 14;

    /**
     * Read only when showImg is true: type 1 indexes pics1 (3 entries) and type 2 indexes pics2 (4
     * entries), so the item index must stay below that length.
     */
    private int[] pics1 = {ComponentResources.drawable.icon_int_1, ComponentResources.drawable.icon_int_2,ComponentResources.drawable.icon_int_3};
    private int[] pics2 = {ComponentResources.drawable.icon_out_1,ComponentResources.drawable.icon_out_2,ComponentResources.drawable.icon_out_3,ComponentResources.drawable.icon_out_4};

    // Cached context
    protected Context context;
    // Cached layout inflater
    protected LayoutInflater inflater;
    // Text view resource. Used as a default view for adapter.
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    // No resource constant.
    protected static final int NO_RESOURCE = 0;
    // Resource identifier of item layout
    protected int itemResourceId;
    // Resource identifier of a text view from items layout
    protected int itemTextResourceId;
    // Resource identifier of empty item layout
    protected int emptyItemResourceId;

    private boolean showImg = false;

    /**
     * 1 selects pics1 and 2 selects pics2. Any other value shows the logo but leaves its image
     * unchanged.
     */
    private int type = 1;//标记点亮

    public void setDefultPos(int defultPos) {
        this.defultPos = defultPos;
    }

    private int defultPos = 0;//初始刷新时 默认点亮的 位置

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSecondTextColor() {
        return secondTextColor;
    }

    public void setSecondTextColor(int secondTextColor) {
        this.secondTextColor = secondTextColor;
    }

    public int getMainTextColor() {
        return mainTextColor;
    }

    public void setMainTextColor(int mainTextColor) {
        this.mainTextColor = mainTextColor;
    }

    private int mainTextColor = ComponentResources.Color.black_999999;
    private int secondTextColor = ComponentResources.Color.black_666666;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;



    /**
     * Constructor
     *
     * @param context the current context
     */
    protected AbstractWheelTextAdapterNormal(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    /**
     * Constructor
     *
     * @param context      the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     */
    protected AbstractWheelTextAdapterNormal(Context context, int itemResource) {
        // NO_RESOURCE as the text resource means the item view itself must be the TextView.
        this(context, itemResource, NO_RESOURCE, 0, maxsize, minsize);
    }

    private int currentIndex = 0;

    protected AbstractWheelTextAdapterNormal(Context context, int itemResource, int itemTextResource, int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        // Static writes: building any adapter changes these bounds for every other instance.
        AbstractWheelTextAdapterNormal.maxsize = maxsize;
        AbstractWheelTextAdapterNormal.minsize = minsize;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Gets text color
     *
     * @return the text color
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * Sets text color
     *
     * @param textColor the text color to set
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Gets text size
     *
     * @return the text size
     */
    public int getTextSize() {
        return textSize;
    }

    /**
     * Sets text size
     *
     * @param textSize the text size to set
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Gets resource Id for text view in item layout
     *
     * @return the item text resource Id
     */
    public int getItemTextResource() {
        return itemTextResourceId;
    }

    /**
     * Sets resource Id for text view in item layout
     *
     * @param itemTextResourceId the item text resource Id to set
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    // Text views that have been shown
    private ArrayList<View> arrayList = new ArrayList<View>();

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        // An index outside 0..itemsCount-1 returns null without touching cachedView.
        final int itemsCount = getItemsCount();
        View view = null;
        if (index >= 0 && index < itemsCount) {
            if (cachedView != null) {
                view = cachedView;
            } else {
                // Returns null when itemResourceId is NO_RESOURCE. The logo lookup below then
                // throws, and its catch leaves logoImg null.
                view = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(view, itemTextResourceId);
            ImageView logoImg = null;
            try {
                // The catch also covers a logo view that is not an ImageView, so items without a
                // usable logo still get their text.
                logoImg = (ImageView) view.findViewById(ComponentResources.Id.logo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showImg) {
                //第一个点亮的处理
                textView.setTextColor(context.getResources().getColor(ComponentResources.Color.color_del_textdefault));
                if(logoImg!=null){
                    logoImg.setVisibility(View.VISIBLE);
                    if (type==1){
                        logoImg.setImageResource(pics1[index]);
                    }else if (type==2){
                        logoImg.setImageResource(pics2[index]);
                    }
                }
            } else {
                if(logoImg!=null){
                    logoImg.setVisibility(View.GONE);
                }
            }
            // Recycled views come back repeatedly, so the contains check keeps each TextView at
            // most once.
            if(!arrayList.contains(textView)){
                arrayList.add(textView);
            }
            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                // A fixed 16 sp applies to every item. Only default TextView items are resized by
                // configureTextView below, which runs after this call so textSize wins.
                textView.setTextSize(16);

                if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                    configureTextView(textView);
                }
            }
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // emptyItemResourceId starts as NO_RESOURCE, so no empty view is built and null is
            // returned unless a subclass sets it.
            convertView = getView(emptyItemResourceId, parent);
        }
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }

        return convertView;
    }

    /**
     * Configures text view. Is called for the TEXT_VIEW_ITEM_RESOURCE views.
     *
     * @param view the text view to be configured
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * Loads a text view from view
     *
     * @param view             the text view or layout containing it
     * @param textResourceId the text resource Id in layout
     * @return the loaded text view
     */
    private TextView getTextView(View view, int textResourceId) {
        TextView text = null;
        try {
            // With NO_RESOURCE and a view that is not a TextView, the result is null and the
            // caller skips setting text.
            if (textResourceId == NO_RESOURCE && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResourceId != NO_RESOURCE) {
                text = (TextView) view.findViewById(textResourceId);
            }
        } catch (ClassCastException e) {
            // Raised when the id resolves to a view that is not a TextView.
            throw new IllegalStateException(
                    "AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }

        return text;
    }

    /**
     * Loads view from resources
     *
     * @param resource the resource Id
     * @return the loaded view or null if resource is not set
     */
    private View getView(int resource, ViewGroup parent) {
        // TEXT_VIEW_ITEM_RESOURCE (-1) builds a bare TextView. Any other non-zero value is
        // inflated as a layout id.
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                // attachToRoot is false, so the parent only supplies layout params and the view is
                // returned unattached.
                return inflater.inflate(resource, parent, false);
        }
    }

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of specified items
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }


}
