/*
 * Feeds a picture grid from a list of picture URLs. Positions below the picture count show a
 * picture with an optional delete button, which reports its position to the OnPicDelListener. One
 * extra position shows the camera add cell until maxCount is reached. changeDataUi swaps the list
 * and edit mode and redraws; the adapter never changes the list itself.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.component.ComponentResources.drawable;
import com.valnonia.core.utils.ImageLoader;

import java.util.List;

/**
 * Grid of up to maxCount pictures; below the limit a trailing add cell follows them. While not
 * editable the delete buttons and the add icon are hidden.
 */
public class PicGridAdapter extends BaseAdapter {

    public interface OnPicDelListener {
        void delPic(int position);
    }

    private Context context;
    private List<String> pictures;
    /**
     * Delete buttons show only when both this and editable are true.
     */
    private boolean showDelete;
    private int maxCount;
    private boolean editable = true;
    private OnPicDelListener delListener;

    public PicGridAdapter(Context context, List<String> pictures, boolean showDelete, int maxCount) {
        this.context = context;
        this.pictures = pictures;
        this.showDelete = showDelete;
        this.maxCount = maxCount;
    }

    public void setPicDelClinkListener(OnPicDelListener listener) {
        this.delListener = listener;
    }

    public void changeDataUi(List<String> pictures, boolean editable) {
        this.pictures = pictures;
        this.editable = editable;
        notifyDataSetChanged();
    }

    private int pictureCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public int getCount() {
        // With maxCount 9, 3 pictures give 4 cells, the last being the add cell; 9 or more
        // pictures give exactly 9 cells and no add cell.
        return pictureCount() >= maxCount ? maxCount : pictureCount() + 1;
    }

    @Override
    public String getItem(int position) {
        // Null marks the add cell.
        return position < pictureCount() ? pictures.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View view = View.inflate(context, Layout.adapter_addpic_hb, null);
        ImageView picView = (ImageView) view.findViewById(Id.image);
        ImageView delView = (ImageView) view.findViewById(Id.text_del);
        if (position < pictureCount()) {
            ImageLoader.displayImage(getItem(position), picView);
            delView.setVisibility(showDelete && editable ? View.VISIBLE : View.GONE);
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delListener != null) {
                        // position is captured per row, so the listener gets the index into
                        // pictures as it was when the row was drawn.
                        delListener.delPic(position);
                    }
                }
            });
        } else {
            picView.setImageResource(drawable.icon_camera);
            // INVISIBLE keeps the add cell's space while the grid is not editable.
            picView.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            delView.setVisibility(View.GONE);
        }
        return view;
    }
}
