/*
 * Wraps a SelectKeyView under an optional title and forwards every selection, add and click call
 * to that inner view. Construction inflates the layout, binds both child views, reads the styled
 * attributes, recycles them and only then attaches the inflated root to this frame. The same
 * TypedArray styles both the title and, through obtainStyles, the inner selector. Every public
 * method reaches mSelectView, so each depends on bindViews having found the select_view id.
 */
package com.valnonia.happybuylibs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.happybuylibs.bean.search.SelectKeyItem;
import com.valnonia.happybuylibs.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;

public class HappyBuySelectView extends FrameLayout {

    private TextView mTxtTitle;
    private SelectKeyView mSelectView;

    public HashMap<String, SelectKeyItem> getSelectMaps(){
        return mSelectView.getSelectMaps();
    }
    public void setSelectItemByValue(long value){
        mSelectView.setSelectItem(value);
    }
    public void setSelectItemByValue(ArrayList<String> values){
        mSelectView.setSelectItemByValue(values);
    }
    public void clearSelect(){
        // Passes -1L to the inner view's setSelectItem; what that value does to the selection is
        // decided by SelectKeyView.
        mSelectView.setSelectItem(-1L);
    }

    public HappyBuySelectView(Context context) {
        super(context);
        init(null, 0);
    }

    public HappyBuySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HappyBuySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflated with no parent so it is not attached yet; it is added to this frame at the end
        // of init.
        LinearLayout rootView=(LinearLayout) View.inflate(getContext(), ResourceIds.layout.widget_select_view_hb,null);
        // Must run before readAttributes, which writes to both mTxtTitle and mSelectView.
        bindViews(rootView);
        // With the single-argument constructor attrs is null, so every read below falls back to
        // its default.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, ResourceIds.styleable.HappyBuySelectView, defStyle, 0);
        readAttributes(a);
        // The array is recycled right after reading, so obtainStyles has to read everything it
        // needs during readAttributes.
        a.recycle();
        addView(rootView);
    }

    /**
     * 添加view
     */
    public void addSelectView(SelectKeyItem selectKeyItem){
        mSelectView.addSelectItem(selectKeyItem);
    }

    public void removeAll(){
        this.mSelectView.removeAllViews();
    }

    /**
     * 批量添加view
     */
    public  void addSelectView(ArrayList<SelectKeyItem> selectKeyItems){
        mSelectView.addSelectItem(selectKeyItems);
    }

    public void setOnSelectClick(onSelectKeyClick selectKeyWordClick){
        mSelectView.setOnSelectClick(selectKeyWordClick);
    }

    protected void readAttributes(TypedArray ta){
        String selectTitle=ta.getString(ResourceIds.styleable.HappyBuySelectView_HappyBuySelectViewTitleText);
        // A missing or empty title hides the TextView, and the title size and colour attributes
        // are then not read at all.
        if(TextUtils.isEmpty(selectTitle)){
            this.mTxtTitle.setVisibility(GONE);
        }else{
            this.mTxtTitle.setVisibility(VISIBLE);
            this.mTxtTitle.setText(selectTitle);
            // The default is 14sp in pixels: at a scaled density of 2 this gives 28px, which a
            // TitleTextSize attribute replaces.
            float textSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,getContext().getResources().getDisplayMetrics());
            textSize=ta.getDimensionPixelSize(ResourceIds.styleable.HappyBuySelectView_HappyBuySelectViewTitleTextSize,(int)textSize);
            // The size is already in pixels, so it is applied as px to avoid being scaled again.
            this.mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            this.mTxtTitle.setTextColor(ta.getColor(ResourceIds.styleable.HappyBuySelectView_HappyBuySelectViewTitleTextColor,0xff666666));
        }
        this.mSelectView.obtainStyles(ta);
    }

    protected void bindViews(View rootView){
        this.mTxtTitle=(TextView)rootView.findViewById(ResourceIds.id.select_title);
        this.mSelectView=(SelectKeyView)rootView.findViewById(ResourceIds.id.select_view);
    }
}
