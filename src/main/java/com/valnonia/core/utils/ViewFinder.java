/*
 * Caches child views in a SparseArray stored as the parent's tag, so an id that was found once
 * skips findViewById afterwards; an id cached as null is searched again. The tag must be unused or
 * already that SparseArray, or the cast throws.
 */
package com.valnonia.core.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View查找器
 * <p/>
 * 该类封装了对View的查找过程，每个View仅仅只查找一次。
 */
public class ViewFinder {

	/**
	 * 查询View
	 * 
	 * @param <T>
	 *            查询后返回的View对象的类型
	 * @param parent
	 *            父View
	 * @param viewId
	 *            要查询的View的ID
	 * @return 若查询的View存在，则返回该View对象，若查询不到该View，则返回null
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View parent, int viewId) {

		SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();

		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			parent.setTag(viewHolder);
		}

		View childView = viewHolder.get(viewId);
		if (childView == null) {
			childView = parent.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}
		return (T)childView;
	}
}
