/*
 * Shows a list of strings one at a time in a TextSwitcher with slide animations, moving to the
 * next entry every 3 seconds. start() posts message 1 to the handler, which shows the entry at
 * currentIndex, advances the index and posts itself again with a 3000 ms delay; shutDown() removes
 * pending messages to stop the loop. The list must be supplied through setDataList before start()
 * is called, and both setText and clearData stop the rotation.
 */
package com.valnonia.cms.ecosphere;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnonia.cms.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播文字控件：通过TextSwitcher每隔3秒切换显示列表中的下一条文字
 */
public class CarouselTextView extends LinearLayout implements ViewSwitcher.ViewFactory
{
    private static final String TAG = CarouselTextView.class.getSimpleName();

    /**
     * Found in the inflated layout by initSwitcher; its two child views come from makeView.
     */
    TextSwitcher switcher;

    /**
     * Index of the next entry to show; it wraps to 0 once it reaches the list size.
     */
    int currentIndex = 0;

    List<String> dataList = new ArrayList<>();

    /**
     * Message 1 drives the rotation loop, and each handled message schedules the next one.
     */
    private Handler messageHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:                                         //处理message信息
                    // The wrap check comes before the read: with 3 entries the indices shown run
                    // 0, 1, 2, then 3 resets to 0.
                    if (currentIndex >= dataList.size()){
                        currentIndex = 0;
                    }
                    switcher.setText(dataList.get(currentIndex));
                    currentIndex ++;
                    //延时刷新界面
                    if (getContext() != null && getContext() instanceof Activity) {
                        if (((Activity) getContext()).isFinishing()) {
                            removeMessages(1);
                        } else {
                            messageHandler.sendEmptyMessageDelayed(1, 3000);
                        }
                    }
                    break;
            }
        }
    };

    public CarouselTextView(Context context)
    {
        this(context, null);
    }

    public CarouselTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(AppResources.layout.layout_text_switcher, this);
        initSwitcher();
    }

    public void start(){
        if (dataList != null && dataList.size() != 0) {
            // Clears any queued message so that repeated start calls do not run two loops at once.
            messageHandler.removeMessages(1);
            //立即显示第一条并开始轮播
            messageHandler.sendEmptyMessage(1);
        }
    }

    public void shutDown(){
        messageHandler.removeMessages(1);
    }

    /** Shows one fixed text, without rotation. */
    public void setText(String text){
        // Stops rotation first so that a pending message cannot replace this text.
        shutDown();
        switcher.setText(text);
    }

    /**
     * 返回ViewSwitcher里面的View内容
     */
    @Override
    public View makeView()
    {
        // ViewSwitcher calls this once for each of its two child views when the factory is set.
        TextView tv = new TextView(getContext());
        tv.setTextSize(13);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getContext().getResources().getColor(AppResources.color.common_font_d_black));
        return tv;
    }

    /**
     * 初始化文字切换的TextSwitcher
     */
    private void initSwitcher()
    {
        //1、拿到TextSwitcher
        switcher = (TextSwitcher) findViewById(AppResources.id.ts);
        //2、给TextSwitcher设置要显示的内容(自己实现ViewFactory的makeView()方法，返回要展示的内容)
        switcher.setFactory(this);
        //3、设置TextSwitcher要显示和消失的动画
        switcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.anim.slide_in_bottom));
        switcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.anim.slide_out_top));
    }

    /**
     * 清空数据
     */
    public void clearData(){
        if (switcher != null) {
            switcher.setText("");
            shutDown();
        }
    }

    /**
     * Returns the held list itself, so changes to it affect later rotation steps.
     */
    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
