/*
 * Cycles a list of strings through a TextSwitcher in this LinearLayout, showing the next one every
 * 3000 ms with slide animations. A Handler message with what 1 drives the loop: each tick shows
 * dataList[currentIndex], advances the index and schedules the next tick. currentIndex and
 * dataList are the only state carried between ticks. start() begins the loop once a non-empty list
 * is set, and shutDown() cancels the pending tick.
 */
package com.valnonia.alliance.chinesemetal.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

public class CarouselTextView extends LinearLayout implements ViewSwitcher.ViewFactory {

	private static final String TAG = "CarouselTextView";

	TextSwitcher textSwitcher;
	int currentIndex = 0;
	List<String> dataList = new ArrayList<String>();

	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Nothing to show yet; keep the loop alive until a non-empty list is set.
				if (dataList == null || dataList.size() == 0) {
					handler.sendEmptyMessageDelayed(1, 3000);
					break;
				}
				// The index wraps rather than being taken modulo the size, so with 3 strings the
				// ticks show 0, 1, 2, and then the index of 3 resets to 0.
				if (currentIndex >= dataList.size()) {
					currentIndex = 0;
				}
				textSwitcher.setText(dataList.get(currentIndex));
				currentIndex++;
				handler.sendEmptyMessageDelayed(1, 3000);
				break;
			}
		};
	};
	Context context;

	public CarouselTextView(Context context) {
		this(context, null);
	}

	public CarouselTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(AppResources.layout.layout_text_switcher,
				this);
		initViews();
	}

	public void start() {
		if (dataList == null || dataList.size() == 0) {
			return;
		}
		// Clearing queued ticks first means a second start() restarts the single chain instead of
		// adding a second one that would halve the interval.
		handler.removeMessages(1);
		handler.sendEmptyMessage(1);
	}

	public void shutDown() {
		handler.removeMessages(1);
	}

	@Override
	public View makeView() {
		// 实例化TextView
		TextView textView = new TextView(context);
		// 设置显示的字号大小
		textView.setTextSize(13);
		// 设置显示的字号颜色
		textView.setTextColor(context.getResources().getColor(
				AppResources.color.orange_FF5100));
		// 返回textView对象
		return textView;
	}

	/**
	 * Must run after the inflate in the constructor, because findViewById only searches views
	 * already added to this layout.
	 */
	private void initViews() {

		textSwitcher = (TextSwitcher) findViewById(AppResources.id.ts);

		// 轮播显示的是TextView对象
		textSwitcher.setFactory(this);

		// 设置Text显示的动画
		textSwitcher.setInAnimation(AnimationUtils.loadAnimation(context,
				AppResources.anim.slide_in_bottom));
		textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context,
				AppResources.anim.slide_out_top));
	}

	public List<String> getDataList() {
		return dataList;
	}

	/**
	 * The list is stored by reference; while it is null or empty the handler shows nothing and
	 * waits.
	 */
	public void setDataList(List<String> dataList) {
		// currentIndex is kept, so a new list continues at the old position, or wraps to 0 if it
		// is shorter.
		this.dataList = dataList;
	}

}
