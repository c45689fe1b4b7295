/*
 * Builds rows through ViewHolder instead of ViewHolder2 and calls the ViewHolder overload of
 * convert. That overload hands the holder to the ViewHolder2 one by default, so subclasses can
 * override either.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter whose rows are one layout, filled by convert (either form: the ViewHolder one
 * passes on to the ViewHolder2 one).
 */
public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void convert(ViewHolder holder, T item) {
        // The cast selects the ViewHolder2 overload; without it, this method would call itself.
        convert((ViewHolder2) holder, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
