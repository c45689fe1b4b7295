/*
 * Lays out keyword chips in wrapping rows and reports taps on them. initViews builds one TextView
 * per SearchKeyWord, tagging each with its word; onMeasure and onLayout walk the children with the
 * same row-wrapping rules, so the measured height matches where children are placed. Colours,
 * size, backgrounds and margins are read once at construction, and initViews uses the size and
 * margins. A tap looks up the tagged SearchKeyWord and passes it to the listener set through
 * setKeyWordClick.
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

import com.valnonia.happybuylibs.bean.SearchKeyWord;
import com.valnonia.happybuylibs.ResourceIds;

import java.util.ArrayList;

public class SearchKeyView extends LinearLayout implements View.OnClickListener{

    /**
     * Margins are in pixels from getDimension; the default of 8 is used as a raw pixel value.
     */
    private float mTextMarginH;
    private float mTextMarginV;
    private int mTextColor;
    private int mTextColorSelect;
    private float mTextSize;
    private Drawable mTextBackground;
    private Drawable mTextBackgroundSelect;
    /**
     * Null until setKeyWordClick is called; taps are ignored while it is null.
     */
    private onSearchKeyWordClick mClick;

    public void setKeyWordClick(onSearchKeyWordClick clickListener){
        this.mClick=clickListener;
    }
    public SearchKeyView(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, ResourceIds.styleable.SearchKeyView, defStyle, 0);
        readAttributes(a);
        a.recycle();
    }

    protected void readAttributes(TypedArray ta){
        this.mTextColor=ta.getColor(ResourceIds.styleable.SearchKeyView_SearchKeyViewTextColor,0xff333333);
        this.mTextColorSelect=ta.getColor(ResourceIds.styleable.SearchKeyView_SearchKeyViewTextColor,0xff999999);
        // getDimension returns pixels, and the fallback 16 is taken as 16px, matching the px unit
        // used in initViews.
        this.mTextSize=ta.getDimension(ResourceIds.styleable.SearchKeyView_SearchKeyViewTextSize,16);
        this.mTextBackground=ta.getDrawable(ResourceIds.styleable.SearchKeyView_SearchKeyViewBackground);
        this.mTextBackgroundSelect=ta.getDrawable(ResourceIds.styleable.SearchKeyView_SearchKeyViewBackgroundSelect);
        this.mTextMarginV=ta.getDimension(ResourceIds.styleable.SearchKeyView_SearchKeyViewItemMargin_v,8);
        this.mTextMarginH=ta.getDimension(ResourceIds.styleable.SearchKeyView_SearchKeyViewItemMargin_h,8);
    }

    // Flow layout: a child that does not fit on the current row is retried at the start of a new row;
    // the height grows by one child height each time a row is started.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int mAllowWidth = widthSize - paddingLeft - paddingRight;
        int mChildCount = getChildCount();

        int viewHeight = 0;
        int mIndex=paddingLeft;
        int i = 0;
        while (i < mChildCount) {
            View child = getChildAt(i);
            // A 0 spec is UNSPECIFIED, so each child measures at its own wrap-content size
            // whatever this view's width is.
            child.measure(0,0);
            // Children must carry MarginLayoutParams; the LinearLayout.LayoutParams added in
            // initViews extend that class.
            MarginLayoutParams mLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            int topMargin = mLayoutParams.topMargin;
            int bottomMargin = mLayoutParams.bottomMargin;
            int leftMargin = mLayoutParams.leftMargin;
            int rightMargin = mLayoutParams.rightMargin;
            // The cursor at paddingLeft marks a row start; the first child of a row is always
            // accepted, so the loop advances even when a child is wider than the row.
            if(mIndex==paddingLeft){
                i++;
                // Height grows only when a row is opened, by the height and vertical margins of
                // the child that opens it.
                viewHeight+=topMargin+bottomMargin+height;
                // A child whose width with margins reaches the allowed width fills its row alone,
                // and the reset makes the next child open a new row.
                if(width+leftMargin+rightMargin>=mAllowWidth){
                    mIndex=paddingLeft;
                }else{
                    mIndex+=leftMargin+width+rightMargin;
                }
            }else{
                // With an allowed width of 300, paddingLeft 0 and children 116 wide including
                // margins, the cursor goes 116 then 232; the third gives 348, which is at least
                // 300, so the cursor resets without advancing i and that child is retried as a row
                // start.
                if(mIndex+leftMargin+rightMargin+width>=mAllowWidth){
                    mIndex=paddingLeft;
                }else{
                    mIndex+=leftMargin+width+rightMargin;
                    i++;
                }
            }
        }
        // The width is taken straight from the spec size whatever its mode; only the height is
        // computed.
        setMeasuredDimension(widthSize,viewHeight+paddingBottom+paddingTop);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        int mAllowWidth =width- paddingLeft - paddingRight;
        int mChildCount = getChildCount();

        int mIndex=paddingLeft;
        int topIndex=paddingTop;
        int i = 0;
        while (i < mChildCount) {
            View child = getChildAt(i);
            MarginLayoutParams mLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int topMargin = mLayoutParams.topMargin;
            int bottomMargin = mLayoutParams.bottomMargin;
            int leftMargin = mLayoutParams.leftMargin;
            int rightMargin = mLayoutParams.rightMargin;

            // Row start: the child is placed at the cursor even if it overflows, matching the
            // always-accept rule in onMeasure.
            if(mIndex==paddingLeft){
                child.layout(mIndex+leftMargin,topIndex+topMargin,mIndex+leftMargin+childWidth
                        ,topIndex+topMargin+childHeight);
                i++;
                // A child that fills the row moves topIndex down by its own height and margins, so
                // the next child opens a new row.
                if(childWidth+leftMargin+rightMargin>=mAllowWidth){
                    topIndex+=topMargin+childHeight+bottomMargin;
                    mIndex=paddingLeft;
                }else{
                    mIndex+=leftMargin+childWidth+rightMargin;
                }
            }else{
                // On wrap, topIndex moves down by the height and margins of the child that did not
                // fit, which is the same child that then opens the next row without advancing i.
                if(mIndex+childWidth+leftMargin+rightMargin>=mAllowWidth){
                    topIndex+=topMargin+childHeight+bottomMargin;
                    mIndex=paddingLeft;
                }else{
                    child.layout(mIndex+leftMargin,topIndex+topMargin,mIndex+leftMargin+childWidth
                            ,topIndex+topMargin+childHeight);
                    mIndex+=leftMargin+childWidth+rightMargin;
                    i++;
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    public void initViews(ArrayList<SearchKeyWord> keyWords){
        // Previous chips are removed, so each call replaces the list rather than appending to it.
        this.removeAllViews();
        // One LayoutParams object is passed to every chip, so all chips get the same margins,
        // truncated from float pixels to int.
        LinearLayout.LayoutParams mLp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLp.leftMargin=(int)mTextMarginH;
        mLp.rightMargin=(int)mTextMarginH;
        mLp.topMargin=(int)mTextMarginV;
        mLp.bottomMargin=(int)mTextMarginV;
        // An empty list leaves no children, and onMeasure then reports a height of just the
        // vertical padding.
        for(SearchKeyWord keyWord:keyWords){
            TextView keyTextView=(TextView)View.inflate(getContext(), ResourceIds.layout.widget_search_key_text_hb,null);
            // The tag carries the SearchKeyWord so onClick can recover the tapped word from the
            // view alone.
            keyTextView.setTag(keyWord);
            keyTextView.setOnClickListener(this);
            // Applied in px because mTextSize is already a pixel value from getDimension.
            keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
            keyTextView.setText(keyWord.mWord);
            addView(keyTextView,mLp);
        }
    }

    /**
     * StateListDrawable uses the first state set that matches: mTextBackground when not pressed,
     * mTextBackgroundSelect while pressed.
     */
    private StateListDrawable initSelectBackground(){
        StateListDrawable selectView = new StateListDrawable();
        selectView.addState(new int[]{-android.R.attr.state_pressed}, mTextBackground);
        selectView.addState(new int[]{android.R.attr.state_pressed}, mTextBackgroundSelect);
        return selectView;
    }
    /**
     * A ColorStateList picks the colour of the first matching state set, so pressed maps to
     * mTextColorSelect and everything else to mTextColor.
     */
    private ColorStateList initSelectorColor(){
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed },
                new int[] { -android.R.attr.state_pressed }
        };

        int[] colors = new int[] {
                mTextColorSelect,mTextColor
        };
        return new ColorStateList(states, colors);
    }

    @Override
    public void onClick(View v) {
        // The cast relies on every chip having been tagged with its SearchKeyWord in initViews.
        if(mClick!=null) mClick.onKeyWordClick((SearchKeyWord) v.getTag());
    }
}
