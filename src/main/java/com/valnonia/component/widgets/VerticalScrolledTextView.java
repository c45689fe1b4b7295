/*
 * Shows a vertical list of rows, one per ItemNewsInfo. Every two seconds it moves the first row to
 * the end and animates the whole list, which gives a scrolling ticker. A java.util.Timer fires on
 * a background thread and posts to a Handler, so the rows are rearranged on the thread that
 * created the view. setData rebuilds the rows and starts the timer when there is data;
 * onDetachedFromWindow cancels the timer and onAttachedToWindow starts it again.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.bean.ItemNewsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VerticalScrolledTextView extends LinearLayout {

    private Context mContext;
    private List<ItemNewsInfo> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * Bound to the thread that builds the view, and used to bring timer ticks back onto that
     * thread before any view is touched.
     */
    Handler mHandler = new Handler();
    /**
     * Null whenever no rotation is scheduled; the null checks made before each startTimer call
     * rely on this.
     */
    private Timer timer;

    Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            //执行动画操作
            traversalView(VerticalScrolledTextView.this);
        }
    };

    public VerticalScrolledTextView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrolledTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Adds one row per item, and null or empty data adds nothing. Fields that are null or empty
     * show as empty text.
     */
    private void initTextView() {
        if (data == null) {
            return;
        } else if (data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(ComponentResources.Layout.item_textswith_layout, null);
            TextView productName = (TextView) inflate.findViewById(ComponentResources.Id.productname);
            TextView productUnit = (TextView) inflate.findViewById(ComponentResources.Id.productunit);
            TextView buyName = (TextView) inflate.findViewById(ComponentResources.Id.buyname);
            TextView buyStatus = (TextView) inflate.findViewById(ComponentResources.Id.buystatus);
            ItemNewsInfo itemNewsInfo = data.get(i);
            String categoryName = TextUtils.isEmpty(itemNewsInfo.getCategory()) ? "" : itemNewsInfo.getCategory();
            String unit = TextUtils.isEmpty(itemNewsInfo.getCount()) ? "" : itemNewsInfo.getCount();
            String buyer = TextUtils.isEmpty(itemNewsInfo.getBuyer()) ? "" : itemNewsInfo.getBuyer();
            String type = TextUtils.isEmpty(itemNewsInfo.getType()) ? "" : itemNewsInfo.getType();
            productName.setText(categoryName);
            productUnit.setText(unit);
            buyName.setText(buyer);
            buyStatus.setText(type);
            // setData has removed the earlier rows, so the list shows only the new ones.
            addView(inflate);
        }
        // One task rotates the rows however often setData is called; it stops when the view
        // leaves the window.
        if (timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * data数据源
     */
    public void setData(List<ItemNewsInfo> data) {
        this.data = data;
        removeAllViews();
        initTextView();
    }

    /**
     * 开启定时器
     */
    public void startTimer() {
        // Each call schedules another task, so calling it while a timer exists makes the rows
        // rotate more than once per period; the callers in this class check timer for null first.
        // The first run comes after 2000 ms, then every 2000 ms.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mUpdateResults);
            }
        }, 2000, 2000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after a detach, but only when there are rows to rotate.
        if (timer == null && data != null && data.size() > 0) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            // Set to null because a cancelled Timer cannot schedule again, so the next start
            // creates a new one.
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 遍历View
     */
    public void traversalView(final ViewGroup viewGroup) {
        // With no rows, as after setData with an empty list, a tick does nothing even though the
        // timer keeps running.
        if (viewGroup.getChildCount() == 0) {
            return;
        }
        // Only the pass with i == 0 does anything, so each call rotates exactly one row whatever
        // the row count. For example, rows A, B, C become B, C, A.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (i == 0) {
                //添加动画
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast needs each row's root view to be a LinearLayout. The row is
                        // taken before it is removed so it can be added again at the end, and the
                        // animation then runs on the whole group.
                        LinearLayout childView = (LinearLayout) viewGroup.getChildAt(0);
                        viewGroup.removeView(viewGroup.getChildAt(0));
                        viewGroup.addView(childView);
                        Animation animation = AnimationUtils.loadAnimation(mContext, ComponentResources.Anim.translate);
                        viewGroup.startAnimation(animation);
                    }
                });
            }
        }
    }

    /**
     * OnItemClickListener
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
