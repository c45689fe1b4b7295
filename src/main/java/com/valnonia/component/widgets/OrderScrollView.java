/*
 * Shows a horizontal, scrollable row of text tabs built from a list of HeadType titles and keeps
 * one of them selected. setList rebuilds the row, and a tab click or setCurrentPosition moves the
 * selection, recolours the old and new tabs and scrolls so the chosen tab is centred as far as the
 * scroll range allows. A background drawable is painted under the tabs at a left offset set by
 * scrollMarkViewPosition. Each layout pass re-centres the selected tab and moves that drawable to
 * match mCurPosition, which is shared by all these paths and survives setList.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.core.bean.orderlist.HeadType;

import java.util.ArrayList;

/**
 * 订单列表滚动类型view
 */
public class OrderScrollView extends HorizontalOverScrollView implements View.OnClickListener {
    private static final String LOGTAG = "EmotionHeadPartsTypeScrollView";

    private Context mContext;
    private LinearLayout mLinearLayout;
    private ArrayList<HeadType> mPartsTypeList = new ArrayList<HeadType>();
    /**
     * The index is not reset when the list changes, so an index beyond the new list leaves no tab
     * coloured.
     */
    private int mCurPosition = 0;
    private Drawable mSelectedTypeBg;
    private OnTypeClickListener mTypeClicklistener;
    /**
     * This is both the indicator's width and the distance, in pixels, that it moves per unit of
     * offset.
     */
    private int mTypeViewWidth = 0;
    private int mTypeViewLeft = 0;

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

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
        this.mContext = context;
        mSelectedTypeBg = mContext.getResources().getDrawable(R.drawable.base_tabpager_indicator_selected);
        mTypeViewWidth = mContext.getResources().getDimensionPixelSize(R.dimen.emotion_face_parts_type_view_width);

        initView();
    }

    public void setList(ArrayList<HeadType> list) {
        mPartsTypeList = list;
        initTypeView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(mContext);
        addView(mLinearLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initTypeView();
    }

    private void initTypeView() {
        // The row is rebuilt from scratch, and each new tab's tag is its index, which onClick
        // reads back.
        mLinearLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mPartsTypeList.size(); i++) {
            HeadType type = mPartsTypeList.get(i);
            TextView typeView = (TextView) inflater.inflate(R.layout.order_list_type_item, null);
            typeView.setText(type.getTitle());

            typeView.setTag(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Every tab, including the first, gets only a left margin of dimen_30.
            params.setMargins((int) getResources().getDimension(R.dimen.dimen_30), 0, 0, 0);
            typeView.setOnClickListener(this);
            mLinearLayout.addView(typeView, params);
        }
        // The selected colour is applied again because freshly inflated tabs all start with
        // whatever colour the item layout gives them.
        setTypeSelectedState(mCurPosition, true);
    }

    private void setTypeSelectedState(int pos, boolean selected) {
        // Out-of-range positions, such as any position before a list is set, are ignored.
        if (pos >= 0 && pos < mLinearLayout.getChildCount()) {
            if (selected) {
                ((TextView) mLinearLayout.getChildAt(pos)).setTextColor(getResources().getColor(R.color.color_orange));
            } else {
                ((TextView) mLinearLayout.getChildAt(pos)).setTextColor(getResources().getColor(R.color.common_font_gray));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is always the Integer set in initTypeView.
        int pos = (Integer) v.getTag();
        setCurrentPosition(pos);
        if (mTypeClicklistener != null) {
            // The listener runs after the selection has moved, so it receives the new position.
            mTypeClicklistener.onTypeClick(mCurPosition);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // This runs after every layout because child positions, and so the scroll target, are
        // known only once the children are laid out. The index is passed as the indicator offset,
        // so with a tab width of 120px the indicator for tab 2 starts at 240px.
        smoothScrollToX(getScrollXFromPosition(mCurPosition), 0);
        scrollMarkViewPosition(mCurPosition);
    }

    /**
     * 设置当前选择type
     *
     * @param position
     */
    public void setCurrentPosition(int position) {
        // The old tab is recoloured before mCurPosition is overwritten, since afterwards its index
        // is lost.
        setTypeSelectedState(mCurPosition, false);
        mCurPosition = position;
        setTypeSelectedState(mCurPosition, true);

        float width = getResources().getDimension(R.dimen.dimen_30);
        int startX = (int) width;
        smoothScrollToX(getScrollXFromPosition(mCurPosition));
        this.invalidate();
    }

    /**
     * Returns the scrollX that puts the tab's centre at the view's centre, clamped to
     * 0..getScrollRange(); positions past the end use the last tab. For example, a centre of 700
     * in a 400-wide view gives 500, or 450 if the range is 450, and a centre of 100 gives -100,
     * which becomes 0.
     */
    private int getScrollXFromPosition(int position) {
        int childCount = mLinearLayout.getChildCount();
        if (childCount > 0 && position >= 0) {
            int count = childCount - 1;
            return Math.max(0, Math.min(getChildCenterX(Math.min(position, count))
                    - getWidth() / 2, getScrollRange()));
        }

        return 0;
    }

    private int getChildCenterX(int pos) {
        View item = mLinearLayout.getChildAt(pos);
        int left = item.getLeft();
        int right = item.getRight();
        // The midpoint of the child's left and right edges within the row.
        return (left + right) / 2;
    }

    /**
     * 移动indicate
     */
    public void scrollMarkViewPosition(float offset) {
        // A fractional offset places the indicator between tabs; for example, 1.5 with a width of
        // 120 gives 180.
        mTypeViewLeft = (int) (mTypeViewWidth * offset);
        this.invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator is drawn before super.dispatchDraw so it lies beneath the tab texts, and
        // it spans the view's full height.
        mSelectedTypeBg.setBounds(mTypeViewLeft, 0, mTypeViewLeft + mTypeViewWidth, this.getHeight());
        mSelectedTypeBg.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        mTypeClicklistener = listener;
    }

    public int getCurPosition() {
        return mCurPosition;
    }

}
