/*
 * Lays out tappable text chips, each a TextView tagged with a SelectKeyItem, in rows that wrap
 * before a chip would reach the available width, and tracks which chips are selected. Callers
 * first load style values with obtainStyles, then add chips with addSelectItem, and child 0 is
 * treated throughout as the "all" chip. Clicks and the setSelectItem methods update the highlight
 * styling and mSelectMaps together, and click handling highlights the "all" chip whenever the map
 * ends up empty. onMeasure and onLayout walk the children with the same wrapping test, the first
 * to total the height and the second to place each chip.
 */
package com.valnonia.happybuylibs.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.happybuylibs.ResourceIds;
import com.valnonia.happybuylibs.bean.search.SelectKeyItem;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectKeyView extends ViewGroup implements View.OnClickListener {

    /**
     * SINGLE keeps at most one selected item; MULTI toggles any number of items on and off.
     */
    private enum Mode{SINGLE,MULTI}

    /**
     * Null until obtainStyles runs; while null, clicks on chips other than type 0 change neither
     * the styling nor the map.
     */
    private Mode mMode;
    private onSelectKeyClick onSelectClick;


    /**
     * Style values filled by obtainStyles; sizes, paddings and margins are in pixels and are
     * truncated to int where applied.
     */
    protected int mTextColor;
    protected int mTextColorSelect;
    protected float mTextSize;
    protected float mTextSizeSelect;
    protected Drawable mTextBackground;
    protected Drawable mTextBackgroundSelect;
    protected float mTextPaddingLeft;
    protected float mTextPaddingRight;
    protected float mTextPaddingTop;
    protected float mTextPaddingBottom;
    protected float mTextMarginH;
    protected float mTextMarginV;

    /**
     * Keyed by "single" in SINGLE mode and by item name in MULTI mode; an empty map means the
     * "all" chip is the selection.
     */
    private HashMap<String,SelectKeyItem> mSelectMaps = new HashMap<>();


    public SelectKeyView(Context context) {
        super(context);
    }

    /**
     * Returns the field itself, so changes made by a caller affect later click handling.
     */
    public HashMap<String, SelectKeyItem> getSelectMaps() {
        return mSelectMaps;
    }

    public SelectKeyView(Context context, TypedArray a) {
        super(context);
    }

    public SelectKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnSelectClick(onSelectKeyClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    /**
     * None of the constructors call this, so it must run before addSelectItem, which reads these
     * fields when it builds each chip; fallback values are raw pixels, for example 16 px text.
     */
    public void obtainStyles(TypedArray a) {

        mTextColor = a.getColor(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextColor,0xff333333);
        mTextColorSelect = a.getColor(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextColorSelect,0xff999999);
        mTextSize = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextSize, 16.0F);
        mTextSizeSelect = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextSizeSelect, 16.0F);

        mTextBackground = a.getDrawable(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewBackground);
        mTextBackgroundSelect = a.getDrawable(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewBackgroundSelect);

        mTextMarginV = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewItemMargin_v, 8.0F);
        mTextMarginH = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewItemMargin_h, 8.0F);

        mTextPaddingLeft = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextPaddingLeft, 12.0F);
        mTextPaddingRight = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextPaddingRight, 12.0F);
        mTextPaddingTop = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextPaddingTop, 10.0F);
        mTextPaddingBottom = a.getDimension(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewTextPaddingBottom, 10.0F);

        // An attribute value of 0 or an absent attribute selects SINGLE; any other value selects
        // MULTI.
        if (a.getInt(ResourceIds.ResourceStyleable.HappyBuySelectView_HappyBuySelectViewMode, 0) == 0) mMode = Mode.SINGLE;
        else mMode = Mode.MULTI;
    }

    /**
     * Places each measured child at its margins, starting a new row when the next chip would reach
     * usedWidth; cTop is the top of the current row and cLeft the x of the next free slot.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int selfWidth = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int usedWidth = selfWidth - paddingLeft -paddingRight;

        int cLeft = paddingLeft,cMH,cMW,cTop = paddingTop;;
        int cCount = getChildCount();

        // 换行时不前进，同一个子 View 在新的一行重新摆放
        int i = 0;
        while (i<cCount){
            View view = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();
            // cMH and cMW hold this child's top and bottom margins, which together with its height
            // give the row step.
            cMH = lp.topMargin;
            cMW = lp.bottomMargin;
            int cML = lp.leftMargin,cMR = lp.rightMargin;
            // The first chip of a row is always placed and i always advances here, even if the
            // chip is wider than the row, so the loop cannot stall.
            if (cLeft == paddingLeft) {

                view.layout(cLeft+cML, cTop+cMH, cLeft+cML+cw, cTop+cMH+ch);
                i++;

                // A chip that fills the whole row on its own closes that row at once, so the next
                // chip starts on a new line.
                if ((cw+cML+cMR) >= (usedWidth)) {
                    cTop = cTop+cMH+ch+cMW;
                    cLeft = paddingLeft;
                }else {
                    cLeft = cLeft+cML+cw+cMR;
                }

            }else {
                // Example with usedWidth 300, no padding, 100 px chips and right margin 8: the
                // second chip gives 108+100+8=216 and is placed, the third gives 216+108=324,
                // which reaches 300, so it moves to a new row.
                if ((cLeft+cw+cML+cMR) >= (usedWidth)){
                    // The row step here uses the margins and height of the chip that did not fit.
                    cTop = cTop+cMH+ch+cMW;
                    cLeft = paddingLeft;
                }else {
                    view.layout(cLeft+cML, cTop+cMH, cLeft+cML+cw, cTop+cMH+ch);
                    cLeft = cLeft+cML+cw+cMR;
                    i++;
                }
            }
        }
    }

    /**
     * Width is taken from the spec size whatever its mode; height is the sum of the row steps plus
     * vertical padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int usedWidth = selfWidth - paddingLeft -paddingRight;

        int cLeft = paddingLeft,cTop = paddingTop;
        int cCount = getChildCount();

        int cMT,cMD;
        // 换行时不前进，同一个子 View 在新的一行重新计算
        int i = 0;
        while (i<cCount){
            View view = getChildAt(i);
            // Both specs are 0, meaning UNSPECIFIED with size 0, so each chip measures to its own
            // content size without parent limits.
            view.measure(0,0);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();
            cMT = lp.topMargin;
            cMD = lp.bottomMargin;
            int cML = lp.leftMargin,cMR = lp.rightMargin;

            if (cLeft == paddingLeft) {
                i++;
                // Height is added only when a chip opens a row, so each row contributes the height
                // and vertical margins of its first chip.
                cTop += cMT+cMD+ch;
                if ((cw+cML+cMR)>=(usedWidth)) {
                    cLeft = paddingLeft;
                }else {
                    cLeft = cLeft+cw+cML+cMR;
                }
            }else {
                // Same wrapping test as onLayout; on a wrap i stays put, so this chip is counted
                // again as the first of the next row.
                if ((cLeft+cML+cMR+cw) >= (usedWidth)) {
                    cLeft = paddingLeft;
                }else {
                    cLeft = cLeft+cw+cML+cMR;
                    i++;
                }

            }
        }

        // Example: two rows of 40 px chips with bottom margin 8, top padding 10 and bottom padding
        // 10 give 10+48+48+10=116.
        setMeasuredDimension(selfWidth,cTop+paddingBottom);

    }

    /**
     * An empty list throws on get(0); item 0 becomes the "all" chip with selected styling and the
     * other items get unselected styling.
     */
    public void addSelectItem(ArrayList<SelectKeyItem> mSelectKeyItemsSingle) {

        // LinearLayout.LayoutParams extends MarginLayoutParams, which onMeasure and onLayout cast
        // to, and this one object is passed to every addView call below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = (int) mTextMarginH;
        lp.topMargin = 0;
        lp.bottomMargin = (int) mTextMarginV;

        int cCount = mSelectKeyItemsSingle.size();
        SelectKeyItem item = mSelectKeyItemsSingle.get(0);
        //添加全选
        TextView tvAll = (TextView) View.inflate(getContext(), ResourceIds.ResourceLayout.widget_search_key_text_hb,null);
        tvAll.setText(item.getName());
        tvAll.setTextColor(mTextColorSelect);

        tvAll.setTag(item);
        tvAll.setMaxLines(1);
        tvAll.setSingleLine(true);
        tvAll.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_select);

        tvAll.setOnClickListener(this);
        tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        addView(tvAll,lp);
        // Padding is set after the background because setting a background can replace the view's
        // padding with the drawable's own.
        tvAll.setPadding(
                (int) mTextPaddingLeft,
                (int) mTextPaddingTop,
                (int) mTextPaddingRight,
                (int) mTextPaddingBottom
        );

        lp.leftMargin = 0;
        lp.rightMargin = (int) mTextMarginH;
        for (int i = 1;i<cCount;i++){

            SelectKeyItem keyItem = mSelectKeyItemsSingle.get(i);
            TextView textView = (TextView) View.inflate(getContext(), ResourceIds.ResourceLayout.widget_search_key_text_hb,null);
            textView.setText(keyItem.getName());
            textView.setTextColor(mTextColor);

            textView.setTag(keyItem);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_gray_fill_white);

            textView.setOnClickListener(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
            textView.setPadding(
                    (int) mTextPaddingLeft,
                    (int) mTextPaddingTop,
                    (int) mTextPaddingRight,
                    (int) mTextPaddingBottom
            );

            addView(textView,lp);
        }
    }

    /***
     * 单个添加
     */
    public void addSelectItem(SelectKeyItem item) {

        // A type 0 item gets selected styling; any other item gets the unselected background but
        // keeps the text color from the inflated layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 0;
        lp.bottomMargin = (int) mTextMarginV;
        lp.leftMargin = 0;
        lp.rightMargin = (int) mTextMarginH;


        TextView tvAll = (TextView) View.inflate(getContext(), ResourceIds.ResourceLayout.widget_search_key_text_hb,null);
        tvAll.setText(item.getName());
        tvAll.setTag(item);
        tvAll.setMaxLines(1);
        tvAll.setSingleLine(true);

        if (item.getType() == 0){
            tvAll.setTextColor(mTextColorSelect);
            tvAll.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_select);
            // Replaces the background set just above; if the attribute was absent, getDrawable
            // gave null and the chip is left with no background.
            tvAll.setBackgroundDrawable(mTextBackgroundSelect);
        }else {
            tvAll.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_gray_fill_white);
        }

        tvAll.setOnClickListener(this);
        tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        tvAll.setPadding(
                (int) mTextPaddingLeft,
                (int) mTextPaddingTop,
                (int) mTextPaddingRight,
                (int) mTextPaddingBottom
        );
        addView(tvAll,lp);
    }

    /***
     * 设置状态选择的图片
     */
    private StateListDrawable initSelectBackground(){

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{-android.R.attr.state_pressed}, mTextBackground);
        bg.addState(new int[]{android.R.attr.state_pressed}, mTextBackgroundSelect);
        return bg;
    }

    /***
     * 设置状态选择的颜色
     */
    private ColorStateList initSelectorColor(){
        int[] colors = new int[]{mTextColorSelect, mTextColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{-android.R.attr.state_pressed};
        return new ColorStateList(states, colors);
    }

    /**
     * Applies unselected styling to every child, including the "all" chip, and needs every child
     * to be a TextView.
     */
    private void resetStatus() {
        for (int i=0;i<getChildCount();i++){
            TextView view = (TextView) getChildAt(i);
            view.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_gray_fill_white);
            view.setTextColor(mTextColor);
            view.setPadding(
                    (int) mTextPaddingLeft,
                    (int) mTextPaddingTop,
                    (int) mTextPaddingRight,
                    (int) mTextPaddingBottom
            );
        }
    }

    /**
     * Padding is reapplied after the background change so that the chip size stays the same when
     * it is highlighted.
     */
    private void selectView(TextView tv) {
        tv.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_select);
        tv.setTextColor(mTextColorSelect);
        tv.setPadding(
                (int) mTextPaddingLeft,
                (int) mTextPaddingTop,
                (int) mTextPaddingRight,
                (int) mTextPaddingBottom
        );
    }

    private void resetView(TextView tv) {
        tv.setBackgroundResource(ResourceIds.ResourceDrawable.shape_round_rect_gray_fill_white);
        tv.setTextColor(mTextColor);
        tv.setPadding(
                (int) mTextPaddingLeft,
                (int) mTextPaddingTop,
                (int) mTextPaddingRight,
                (int) mTextPaddingBottom
        );
    }

    /***
     * 条目被点击
     * 1.点击的是    全部,
     *     全部选中,其他全部置为默认，
     *     清空HashMap
     * 2.点击的是其它
     *     SINGLE:全部置为默认，点击高亮 + HashMap.put("single",自身)  再点清空HashMap
     *     MULTI:  选中高亮 + HashMap.put(自身)  再点取消高亮+HashMap.remove(自身)
     *
     * HashMap.size()==0时，全选选中
     */
    @Override
    public void onClick(View v) {

        // Every child must carry a SelectKeyItem tag, as addSelectItem sets, or this cast fails.
        SelectKeyItem item = (SelectKeyItem) v.getTag();


        if (item.getType() == 0) {
            //点击的是全部
            mSelectMaps.clear();
            resetStatus();
            selectView((TextView) v);

        }else {
            //点击的是其他
            if (mMode == Mode.SINGLE) {//单选
                resetStatus();
                // In SINGLE mode the map holds at most the "single" entry, so clicking the
                // selected chip again empties it; resetStatus has already cleared its highlight,
                // and the block below then highlights "all".
                if (mSelectMaps.containsValue(item)) {
                    mSelectMaps.clear();
                }else {
                    selectView((TextView) v);
                    mSelectMaps.put("single",item);
                }
            }else if (mMode == Mode.MULTI) {//多选
                // MULTI entries are keyed by name, so removal goes by the item's name.
                if (mSelectMaps.containsValue(item)) {
                    mSelectMaps.remove(item.getName());
                    resetView((TextView) v);
                }else {
                    mSelectMaps.put(item.getName(), item);
                    selectView((TextView) v);
                }
            }
        }

        // Child 0 is assumed to be the "all" chip: it is highlighted exactly when nothing else is
        // recorded.
        if (mSelectMaps.size() == 0) {
            selectView((TextView) getChildAt(0));
        }else {
            TextView textView = (TextView) getChildAt(0);
            resetView(textView);
        }

        // The listener runs after the styling and the map are updated and also receives the "all"
        // item when that chip is clicked.
        if (onSelectClick != null){
            onSelectClick.onSelectClick(item);
        }
    }

    /***
     * 设置选中
     * @param values     为空时选中全部
     */
    public void setSelectItemByValue(ArrayList<String> values) {

        // The empty case goes through onClick on child 0, so unlike the other branch it also
        // notifies the listener.
        if (values == null || values.size() == 0) {
            mSelectMaps.clear();
            resetStatus();
            onClick(getChildAt(0));
        }else {
            mSelectMaps.clear();
            resetStatus();
            for (String value:values){
                boolean hasSelect = false;
                // Every child is checked for each value, so every chip matching any value ends up
                // highlighted.
                for (int i=0;i<getChildCount();i++) {
                    TextView view = (TextView) getChildAt(i);
                    SelectKeyItem item = (SelectKeyItem) view.getTag();
                    // Each value must parse as a long, otherwise NumberFormatException is thrown.
                    // Matching chips are highlighted and recorded in mSelectMaps, and no
                    // listener is called.
                    if (Long.valueOf(value).longValue() == item.getValue()) {
                        selectView(view);
                        if (item.getType() != 0) {
                            // In SINGLE mode each match overwrites the "single" key, so only the
                            // last matched item stays in the map while every match stays
                            // highlighted.
                            mSelectMaps.put(mMode == Mode.SINGLE ? "single" : item.getName(), item);
                        }
                        hasSelect = true;
                    }
                }
            }
            // Example: values ["5"] with no chip of value 5, or only the "all" chip matching,
            // leave the map empty, so the "all" chip is highlighted.
            if (mSelectMaps.size() == 0) {
                selectView((TextView) getChildAt(0));
            }
        }


    }

    public void setSelectItem(long value) {

        // -1 means select "all" through onClick, which also notifies the listener. Any other value
        // highlights and records only the first matching chip in mSelectMaps, silently.
        if (value == -1) {
            onClick(getChildAt(0));
        }else {
            mSelectMaps.clear();
            resetStatus();
            for (int i=0;i<getChildCount();i++) {
                TextView view = (TextView) getChildAt(i);
                SelectKeyItem item = (SelectKeyItem) view.getTag();
                if (value == (item.getValue())) {
                    selectView(view);
                    if (item.getType() != 0) {
                        mSelectMaps.put(mMode == Mode.SINGLE ? "single" : item.getName(), item);
                    }
                    // A matching type 0 chip is highlighted but not recorded, which leaves the map
                    // empty.
                    return;
                }
            }
            // No chip matched, so the map stays empty and the "all" chip is highlighted.
            selectView((TextView) getChildAt(0));
        }
    }
}
