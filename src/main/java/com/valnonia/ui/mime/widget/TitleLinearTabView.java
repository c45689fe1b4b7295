/*
 * Combines a title bar, a row of tabs and a content area inflated from one layout, and sets title
 * text, icons, colors and sizes from XML attributes. Tabs are added later through setTabs, each
 * tagged with its text, and setTabCount writes badge numbers onto the tabs that already exist.
 * Clicking the title bar calls onTitleClick, and clicking a tab calls onBusinessClick with the tab
 * text. The content area is shown only once at least one tab has been added.
 */
package com.valnonia.ui.mime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.ITitleTabViewClick;

/**
 * Title -- Tab
 */
public class TitleLinearTabView extends LinearLayout implements View.OnClickListener {

	// 字体颜色
	private int tabTextColor = 0xff999999;
	// 字体大小
	private float tabTextSize = 12f;
	// 标题
	private TextView titleText;
	// 标题图标
	private ImageView titleIcon;
	// 次要标题
	private TextView subTitleText;
	// 次要标题图标
	private ImageView subTitleIcon;
	// 标签容器
	private LinearLayout tabContainer;
	// 下方内容容器
	private LinearLayout contentView;
	// 点击事件
	private ITitleTabViewClick clickListener;

	public TitleLinearTabView(Context context) {
		super(context);
		initViews(null, 0);
	}

	public TitleLinearTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(attrs, 0);
	}

	public TitleLinearTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(attrs, defStyle);
	}

	public void setOnTabClickListener(ITitleTabViewClick clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Attributes are read after the views are found because each value is applied straight onto
	 * those views; tabTextSize and tabTextColor are stored for the tabs that setTabs builds later.
	 */
	private void initViews(AttributeSet attrs, int defStyle) {
		LinearLayout baseview = (LinearLayout) View.inflate(getContext(), R.layout.widget_title_tab_view, null);
		titleText = (TextView) baseview.findViewById(R.id.txt_title);
		titleIcon = (ImageView) baseview.findViewById(R.id.img_title);
		subTitleText = (TextView) baseview.findViewById(R.id.txt_title_2);
		subTitleIcon = (ImageView) baseview.findViewById(R.id.img_title_2);

		tabContainer = (LinearLayout) baseview.findViewById(R.id.view_tab_container);
		contentView = (LinearLayout) baseview.findViewById(R.id.content_view);

		baseview.findViewById(R.id.title_bar).setOnClickListener(this);

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleLinearTabView, defStyle, 0);
		// 标题文字
		if (a.hasValue(0)) {
			titleText.setVisibility(View.VISIBLE);
			String text = a.getString(0);
			titleText.setText(text);
		} else {
			// INVISIBLE, unlike the GONE used for missing icons, keeps the title's space in the
			// layout.
			titleText.setVisibility(View.INVISIBLE);
		}
		// 次要标题文字
		if (a.hasValue(2)) {
			subTitleText.setVisibility(View.VISIBLE);
			String subText = a.getString(2);
			subTitleText.setText(subText);
		} else {
			subTitleText.setVisibility(View.INVISIBLE);
		}

		// 标题颜色
		if (a.hasValue(4)) {
			// Colors are applied only when the attribute is present, so otherwise the color from
			// the layout stays.
			int color = a.getColor(4, 0xff333333);
			titleText.setTextColor(color);
		}

		// 次要标题颜色
		if (a.hasValue(5)) {
			int color = a.getColor(5, 0xff333333);
			subTitleText.setTextColor(color);
		}

		// 标题图标
		if (a.hasValue(1)) {
			Drawable d = a.getDrawable(1);
			titleIcon.setImageDrawable(d);
			titleIcon.setVisibility(View.VISIBLE);
		} else {
			titleIcon.setVisibility(View.GONE);
		}

		// 次要标题图标
		if (a.hasValue(3)) {
			Drawable d = a.getDrawable(3);
			subTitleIcon.setImageDrawable(d);
			subTitleIcon.setVisibility(View.VISIBLE);
		} else {
			subTitleIcon.setVisibility(View.GONE);
		}

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// The default sizes are 16sp for the title and 12sp for the subtitle and tabs, converted
		// to pixels and then applied in pixels.
		float title_size = a.getDimension( //
				6, //
				TypedValue.applyDimension(//
						TypedValue.COMPLEX_UNIT_SP, 16, dm));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);

		float second_size = a.getDimension( //
				7, //
				TypedValue.applyDimension(//
						TypedValue.COMPLEX_UNIT_SP, 12, dm));
		subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, second_size);

		tabTextSize = a.getDimension( //
				8, //
				TypedValue.applyDimension(//
						TypedValue.COMPLEX_UNIT_SP, 12, dm));
		tabTextColor = a.getColor(9, 0xff999999);

		a.recycle();

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(baseview, params);
	}

	/**
	 * Badges are matched to tabs by position, so count needs at least as many entries as there are
	 * tabs; 0 or less hides the badge, 150 shows "99+", and 42 shows "42".
	 */
	public void setTabCount(int[] count) {
		int childCount = tabContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = tabContainer.getChildAt(i);
			TextView txt_count = (TextView) child.findViewById(R.id.tab_item_count);
			int size = count[i];
			if (size <= 0) {
				txt_count.setVisibility(INVISIBLE);
			} else if (size > 99) {
				txt_count.setVisibility(VISIBLE);
				txt_count.setText("99+");
			} else {
				txt_count.setVisibility(VISIBLE);
				txt_count.setText(String.valueOf(size));
			}
		}
	}

	/**
	 * The weight sum is set by the caller, not by the tab count: 3 tabs with weight 4 fill three
	 * quarters of the row. icons must be at least as long as tabs, and calling this again adds
	 * more tabs after the existing ones.
	 */
	public void setTabs(CharSequence[] tabs, int[] icons, int weight) {
		if (tabs == null || tabs.length <= 0) {
			return;
		}
		int length = tabs.length;
		tabContainer.setWeightSum(weight);
		LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		for (int i = 0; i < length; i++) {
			View view = View.inflate(getContext(), R.layout.widget_title_tab, null);
			View item = view.findViewById(R.id.tab_item);
			item.setTag(tabs[i]);
			item.setClickable(true);
			item.setOnClickListener(this);

			TextView textView = (TextView) view.findViewById(R.id.txt_title);
			textView.setText(tabs[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			textView.setTextColor(tabTextColor);

			ImageView imageView = (ImageView) view.findViewById(R.id.title_icon);
			imageView.setImageResource(icons[i]);

			tabContainer.addView(view, layoutParams);
		}
		contentView.setVisibility(View.VISIBLE);
	}

	public void setTabs(CharSequence[] tabs, int[] icons) {
		if (tabs == null || tabs.length <= 0) {
			return;
		}
		int length = tabs.length;
		// The weight sum equals the tab count, so the tabs split the full width equally.
		tabContainer.setWeightSum(length);
		LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		for (int i = 0; i < length; i++) {
			View view = View.inflate(getContext(), R.layout.widget_title_tab, null);
			View item = view.findViewById(R.id.tab_item);
			item.setTag(tabs[i]);
			item.setClickable(true);
			item.setOnClickListener(this);

			TextView textView = (TextView) view.findViewById(R.id.txt_title);
			textView.setText(tabs[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			textView.setTextColor(tabTextColor);

			ImageView imageView = (ImageView) view.findViewById(R.id.title_icon);
			imageView.setImageResource(icons[i]);

			tabContainer.addView(view, layoutParams);
		}
		contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Only the title bar is matched by id; any other view that reaches here counts as a tab
		// and sends its tag as a string, or null when it has no tag.
		if (v.getId() == R.id.title_bar) {
			if (clickListener != null) {
				clickListener.onTitleClick();
			}
		} else {
			String tag = v.getTag() == null ? null : v.getTag().toString();
			if (clickListener != null) {
				clickListener.onBusinessClick(tag);
			}
		}
	}
}
