/*
 * Builds a vertical settings menu out of single-row items or a grid of icon-and-label cells, with
 * the text size and color read from XML attributes in each constructor. Each builder tags an item
 * with a string, and clicking that item passes the string to the onBusinessClick listener if one
 * has been set. Grid rows are HorizontalSettingView children, so setGridItem finds a cell by row
 * index and then column index. The style values are copied into each item as it is built.
 */
package com.valnonia.ui.mime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.onBusinessClick;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.enums.UserTypeEnum;

/**
 * 个人版我的设置菜单
 */

public class BusinessModelView extends VerticalSettingView implements View.OnClickListener {

	// 字体颜色
	private int textColor = 0xff999999;
	// 字体大小
	private float textSize = 12f;

	/**
	 * Cells per grid row; defaults to 4 and is replaced by the styleable value at index 2 during
	 * construction.
	 */
	private int columnCount = 4;

	public void setBusinessClickListener(onBusinessClick businessClickListener) {
		this.businessClickListener = businessClickListener;
	}

	/**
	 * Stays null until setBusinessClickListener is called; while it is null, item clicks do
	 * nothing.
	 */
	private onBusinessClick businessClickListener;

	/***
	 * 添加单条目,一行
	 * @param leftRes
	 * @param title
	 * @param rightRes
	 * @param text
	 * @param tag
	 * 用法：1.leftRes代表左边图标;2.rightRes代表右边图标;3.text代表右边文字，如需要显示图标此字串为空字串
	 */
	public void addSettingItem(int leftRes, String title, final int rightRes, String text, String tag) {
		// Passing -1 for leftRes or rightRes hides that icon (GONE), and a null or empty text
		// hides the hint; the tag is read back as a String when the item is clicked.
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		View itemView = View.inflate(getContext(), R.layout.widget_setting_item, null);
		itemView.setTag(tag);
		TextView tv_setting_name = (TextView) itemView.findViewById(R.id.setting_name);
		tv_setting_name.setText(title);
		// The unit is pixels because textSize already holds a pixel value from
		// TypedArray.getDimension.
		tv_setting_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		tv_setting_name.setTextColor(textColor);
		ImageView leftView = (ImageView) itemView.findViewById(R.id.left_icon);
		if (leftRes != -1) {
			leftView.setImageResource(leftRes);
		} else {
			leftView.setVisibility(View.GONE);
		}
		TextView tv_setting_hit = (TextView) itemView.findViewById(R.id.setting_hit);
		if (TextUtils.isEmpty(text)) {
			tv_setting_hit.setVisibility(View.GONE);
		} else {
			tv_setting_hit.setText(text);
		}

		ImageView iv_icon = (ImageView) itemView.findViewById(R.id.right_icon);
		if (rightRes != -1) {
			iv_icon.setImageResource(rightRes);
		} else {
			iv_icon.setVisibility(GONE);
		}

		// The listener field is read when the click happens, so a listener set after items are
		// added still receives their clicks.
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (businessClickListener != null) {
					businessClickListener.onBusinessClick((String) v.getTag());
				}
			}
		});
		addView(itemView, params);
	}

	public BusinessModelView(Context context) {
		super(context);
		applyAttributes(null, 0);
	}

	public BusinessModelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs, 0);
	}

	public BusinessModelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyAttributes(attrs, defStyleAttr);
	}

	/**
	 * Reads styleable indexes 0 (color), 1 (size) and 2 (columns); with scaledDensity 3.0 the
	 * fallback of 12sp becomes 36px.
	 */
	private void applyAttributes(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BusinessModelView, defStyle, 0);

		// 1: 字体大小, 0: 字体颜色, 2: 列数
		textSize = a.getDimension( //
				1, //
				TypedValue.applyDimension(//
						TypedValue.COMPLEX_UNIT_SP, 12,
						getContext().getResources().getDisplayMetrics() //
				));
		textColor = a.getColor(0, 0xff999999);
		columnCount = a.getInt(2, 4);

		// Returns the TypedArray to the framework pool, so it must not be used after this line.
		a.recycle();
	}

	/***
	 * @param names        文字
	 * @param iconResIds   图标
	 * @param phoneTags    tag标致
	 */
	public void addGridBusiness(String[] names, int[] iconResIds, String[] phoneTags) {

		// Row count is names.length divided by columnCount, rounded up; 10 names with 4 columns
		// give 2 rows plus a partial row, so 3 rows. A columnCount of zero throws
		// ArithmeticException here, and iconResIds and phoneTags must be at least as long as
		// names.
		int length = names.length;
		int rows = length / columnCount;
		if (length % columnCount != 0) {
			rows++;
		}
		setWeightSum(rows);
		// Width 0 with weight 1 against a row weightSum of columnCount gives each cell an equal
		// share; one params object is shared by every cell.
		LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;

		LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < rows; i++) {
			HorizontalSettingView tc = new HorizontalSettingView(getContext());
			tc.setWeightSum(columnCount);
			int offset = i * columnCount;
			for (int j = 0; j < columnCount; j++) {
				int index = offset + j;
				if (index >= length) {
					// An empty placeholder fills each missing cell, so cells in the last partial
					// row keep the same width as full rows (for example 2 real cells plus 2
					// blanks).
					tc.addView(new View(getContext()), layoutParams);
					continue;
				}
				View gridItem = View.inflate(getContext(), R.layout.widget_grid_setting_item, null);
				gridItem.setClickable(true);
				gridItem.setOnClickListener(this);
				gridItem.setTag(phoneTags[index]);
				TextView tv = (TextView) gridItem.findViewById(R.id.setting_text);
				tv.setText(names[index]);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				tv.setTextColor(textColor);

				ImageView icon = (ImageView) gridItem.findViewById(R.id.setting_icon);
				icon.setImageResource(iconResIds[index]);

				// A view holds only one click listener, so this anonymous listener is the one in
				// effect, and it sends the String tag.
				gridItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (businessClickListener != null) {
							businessClickListener.onBusinessClick((String) v.getTag());
						}
					}
				});

				tc.addView(gridItem, layoutParams);
			}
			addView(tc, contentParams);
		}
	}

	@Override
	public void onClick(View v) {
		if (businessClickListener != null) {
			Integer tag = (Integer) v.getTag();
			businessClickListener.onBusinessClick(String.valueOf(tag));
		}
	}

	/**
	 * row is a child index of this view, so it matches grid rows only when no other children come
	 * before the grid. Only the tag and label change; the icon stays as it was.
	 */
	public void setGridItem(int row, int col, String name) {

		HorizontalSettingView tc = (HorizontalSettingView) getChildAt(row);
		View gridItem = tc.getChildAt(col);
		gridItem.setTag(name);
		TextView tv = (TextView) gridItem.findViewById(R.id.setting_text);
		ImageView icon = (ImageView) gridItem.findViewById(R.id.setting_icon);
		tv.setText(name);
	}


	private void updateUserType(UserTypeEnum userTypeEnum, UserInfo userInfo) {

	}


}
