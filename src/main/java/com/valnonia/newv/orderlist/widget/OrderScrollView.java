/*
 * Shows a horizontally scrolling row of tab labels built from a list of HeadType titles, with one
 * tab highlighted as the current position. setList rebuilds the labels, and a tap on one goes
 * through onClick to setCurrentPosition, which recolors the old and new tabs, scrolls the new one
 * toward the center and then notifies the registered OnTypeClickListener. A background drawable is
 * painted under the children at an offset kept in mTypeViewLeft. Each layout pass re-centers the
 * current tab and moves that marker to it.
 */
package com.valnonia.newv.orderlist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.HorizontalOverScrollView;
import com.valnonia.core.bean.orderlist.HeadType;

import java.util.ArrayList;

public class OrderScrollView extends HorizontalOverScrollView implements View.OnClickListener {
    private static final String LOGTAG = "EmotionHeadPartsTypeScrollView";

    private Context mContext;
    private LinearLayout mLinearLayout;
    /**
     * Starts empty, so the initTypeView call made during construction adds no tabs.
     */
    private ArrayList<HeadType> mPartsTypeList = new ArrayList<>();
    /**
     * Kept across setList calls, so the same index is highlighted again after the tabs are
     * rebuilt.
     */
    private int mCurPosition = 0;
    /**
     * Fixed pixel width of the marker, also used as the step between marker positions.
     */
    private int mTypeViewWidth = 0;
    private int mTypeViewLeft = 0;
    private Drawable mSelectedTypeBg;

    public OrderScrollView(Context context) {
        super(context);
        init(context);
    }

    public OrderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The drawable and width must be loaded before initView, because dispatchDraw uses both.
        mSelectedTypeBg = context.getResources().getDrawable(R.drawable.base_tabpager_indicator_selected);
        mTypeViewWidth = mContext.getResources().getDimensionPixelSize(R.dimen.emotion_face_parts_type_view_width);
        initView();
    }

    public void setList(ArrayList<HeadType> partsTypeList) {
        // The caller's list is kept by reference and read each time the tabs are rebuilt.
        mPartsTypeList = partsTypeList;

        //添加TypeView 添加之前先移除之前添加的 不然会一直保存
        initTypeView();

    }

    private void initView() {
        mLinearLayout = new LinearLayout(mContext);
        addView(mLinearLayout, new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initTypeView();
    }

    private void initTypeView() {
        // Clears the previous tabs so that repeated setList calls replace them instead of
        // appending to them.
        mLinearLayout.removeAllViews();
        LayoutInflater factory=LayoutInflater.from(mContext);
        int size = mPartsTypeList.size();
        for (int i = 0; i < size; i++) {
            HeadType partsType = mPartsTypeList.get(i);
            View rootView = factory.inflate(R.layout.order_list_type_item,null);
            TextView textView = (TextView) rootView;
            textView.setText(partsType.getTitle());
            // The child index is stored as the tag; onClick reads it back as the new position.
            textView.setTag(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
           layoutParams.setMargins((int)getResources().getDimension(R.dimen.dimen_30),0,0,0);
            textView.setOnClickListener(this);
            mLinearLayout.addView(textView, layoutParams);
        }

        //标记当前选中项
        setTypeSelectedState(mCurPosition, true);
    }

    /**
     * Out-of-range positions, such as an index left over from a longer list, are ignored and leave
     * every tab uncolored.
     */
    private void setTypeSelectedState(int position, boolean isSelected) {
        if (position >= 0 && position < mLinearLayout.getChildCount()) {

            if (isSelected)
                ((TextView) mLinearLayout.getChildAt(position)).setTextColor(getResources().getColor(R.color.color_orange));
            else
                ((TextView) mLinearLayout.getChildAt(position)).setTextColor(getResources().getColor(R.color.common_font_gray));
        }
    }

    @Override
    public void onClick(View view) {
        // The listener receives mCurPosition after it has been updated, so it always gets the new
        // index.
        setCurrentPosition((Integer) view.getTag());
        if (mTypeClicklistener != null)

            mTypeClicklistener.onTypeClick(mCurPosition);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-centers after each layout, because child positions and this view's width are only
        // known once layout has run.
        smoothScrollToX(getScrollXFromPosition(mCurPosition), 0);
        scrollMarkViewPosition(mCurPosition);
    }


    public void setCurrentPosition(int position) {
        // The old tab is reset before mCurPosition changes, otherwise it would keep the highlight
        // color.
        setTypeSelectedState(mCurPosition, false);
        mCurPosition = position;
        setTypeSelectedState(mCurPosition, true);
        int margin = (int)getResources().getDimension(R.dimen.dimen_30);
        smoothScrollToX(getScrollXFromPosition(mCurPosition));
        invalidate();
    }

    /**
     * Centers the tab in the viewport and clamps the result to the scroll range. For example, a
     * child centered at 500 in a 400px-wide view gives 300, which is then limited to the range [0,
     * getScrollRange()]. Positions past the end use the last tab, and a negative position or an
     * empty strip returns 0.
     */
    private int getScrollXFromPosition(int position) {
        int scrollX = 0;
        int viewsCount = mLinearLayout.getChildCount();
        if (viewsCount > 0 && position >= 0) {
            position = Math.min(position, viewsCount - 1);
            scrollX = getChildCenterX(position) - getWidth() / 2;
            int scrollRange = getScrollRange();
            scrollX = Math.max(0, Math.min(scrollX, scrollRange));
        }
        return scrollX;
    }

    private int getChildCenterX(int position) {
        View child = mLinearLayout.getChildAt(position);
        return (child.getLeft() + child.getRight()) / 2;
    }


    /**
     * Takes a float so that fractional positions put the marker between tabs; for example, with a
     * width of 100px, 1.5 gives a left edge of 150.
     */
    public void scrollMarkViewPosition(float postion) {
        mTypeViewLeft = (int) (mTypeViewWidth * postion);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The marker is drawn before super.dispatchDraw so that the tab text is painted on top of
        // it.
        mSelectedTypeBg.setBounds(mTypeViewLeft, 0, mTypeViewLeft + mTypeViewWidth,
                getHeight());
        mSelectedTypeBg.draw(canvas);

        super.dispatchDraw(canvas);
    }

    private OnTypeClickListener mTypeClicklistener;

    /**
     * 设置类型点击的监听器
     */
    public void setOnTypeClickListener(OnTypeClickListener listener) {
        mTypeClicklistener = listener;
    }

    /**
     * Callback fired after a tap has already changed the selection.
     */
    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }


    public int getCurPosition() {
        return mCurPosition;
    }

}
