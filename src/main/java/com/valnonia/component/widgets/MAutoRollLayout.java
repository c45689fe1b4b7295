/*
 * Shows a horizontally paged banner of images loaded from each item's URL, with one indicator dot
 * per item, and advances a page every ROLL_DELAY milliseconds while auto roll is on. setItems
 * rebuilds the dots and refreshes the adapter, whose pages are ImageViews filled through the
 * ImageLoader. One rollRunnable per instance is posted on the shared Handler from setItems,
 * setAllowAutoRoll, attach and finger release, and removed on touch down and detach. A
 * GestureDetector fed from the pager's touch listener turns single taps into click callbacks
 * carrying the current page index.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valnonia.component.R;

import java.util.List;

public class MAutoRollLayout extends FrameLayout {
	protected static final long ROLL_DELAY = 3000;
	private ViewPager viewpager;
	private LinearLayout dotContainer;
	private ImageLoader imageLoader;
	private GestureDetector gestureDetector;
	/**
	 * Static, so one Handler serves every instance; each instance only removes its own
	 * rollRunnable, leaving other banners' posts in place.
	 */
	private static Handler handler = new Handler();
	private Context context;
	List<? extends IShowItem> items;
	/**
	 * Defaults to false, so no page advances until setAllowAutoRoll(true), although the runnable
	 * is still posted and runs.
	 */
	boolean allowAutoRoll;

	MOnItemClickListener oicl;

	public MAutoRollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	public MAutoRollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MAutoRollLayout(Context context) {
		this(context, null);
	}

	public void setOnItemClickListener(MOnItemClickListener oicl) {
		this.oicl = oicl;
	}

	private void init() {
		inflate(context, R.layout.layout_auto_roll, this);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		viewpager = (ViewPager) findViewById(R.id.arl_view_pager);
		dotContainer = (LinearLayout) findViewById(R.id.arl_dot_container);
		viewpager.setAdapter(pagerAdapter);
		viewpager.setOnTouchListener(viewPageOtl);
		viewpager.setOnPageChangeListener(opcl);
		gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (oicl != null) {
					oicl.onItemClick(viewpager.getCurrentItem());
				}
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
		});
	}

	public void setItems(List<? extends IShowItem> items) {
		this.items = items;

		// Converts to pixels for the screen density; at density 2.0 each dot is 12 px square with
		// a 60 px gap after it.
		int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
		int leftGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		dotContainer.removeAllViews();
		for (IShowItem item : items) {
			View dot = new View(getContext());
			dot.setBackgroundResource(R.drawable.dot);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
			lp.rightMargin = leftGap;
			dotContainer.addView(dot, lp);
		}

		// With one item or none the dot row is hidden; INVISIBLE keeps its space in the layout.
		if (items.size()<2) {
			dotContainer.setVisibility(View.INVISIBLE);
		}
		// Dots are added before this so that onPageSelected, which indexes dotContainer by page
		// position, finds a child for every page.
		pagerAdapter.notifyDataSetChanged();
		// Marks the page the pager keeps as current in the dots.
		opcl.onPageSelected(viewpager.getCurrentItem());
		handler.postDelayed(rollRunnable, ROLL_DELAY);
	}

	public void setAllowAutoRoll(boolean allowAutoRoll) {
		this.allowAutoRoll = allowAutoRoll;
		handler.postDelayed(rollRunnable, ROLL_DELAY);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler.postDelayed(rollRunnable, ROLL_DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(rollRunnable);
		super.onDetachedFromWindow();
	}

	/**
	 * Removing its own pending posts first collapses the several places that post it into one
	 * chain of delayed runs. At the last page it wraps: with three items, index 2 goes to 0. With
	 * auto roll off it does not repost, so the chain ends until something posts it again.
	 */
	Runnable rollRunnable = new Runnable() {
		@Override
		public void run() {
			handler.removeCallbacks(this);
			if (allowAutoRoll) {
				int next = viewpager.getCurrentItem();
				viewpager.setCurrentItem(next == pagerAdapter.getCount() - 1 ? 0 : next + 1);
				handler.postDelayed(this, ROLL_DELAY);
			}
		}
	};
	private PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
			// so pages are rebuilt for a new item list instead of keeping old images.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// Zero before setItems, so the pager creates no pages and instantiateItem never reads
			// a null list.
			return items == null ? 0 : items.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(items.get(position).getImageUrl(), imageView);
			container.addView(imageView);
			return imageView;
		}
	};
	private ViewPager.OnPageChangeListener opcl = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// The current page's dot is the only one left disabled; the loop uses the adapter
			// count, which equals the dot count once setItems has run.
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				dotContainer.getChildAt(i).setEnabled(i != position);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	private OnTouchListener viewPageOtl = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Every event reaches the detector before the switch so single taps are seen;
			// returning false lets the ViewPager still handle swipes.
			gestureDetector.onTouchEvent(event);
			switch (event.getAction()) {
			// Pausing on touch down keeps the banner from moving under the finger; release
			// schedules a fresh full ROLL_DELAY.
			case MotionEvent.ACTION_DOWN:
				handler.removeCallbacks(rollRunnable);
				break;
			case MotionEvent.ACTION_UP:
				handler.postDelayed(rollRunnable, ROLL_DELAY);
			default:
				break;
			}
			return false;
		}
	};

	public interface MOnItemClickListener {
		void onItemClick(int pos);
	}

	public interface IShowItem {
		String getImageUrl();

		String getTitle();
	}
}
