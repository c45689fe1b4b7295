/*
 * Turns a list of image URIs into square thumbnails, reusing a recycled ImageView when one is
 * given and loading each URI's string form through the shared ImageLoader. The list is kept as
 * given, so changes made to it show after the owner calls notifyDataSetChanged.
 */
package com.valnonia.ui.merchUpload.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Thumbnails of the photos taken on the camera screen, one square picture each.
 */
public class PhotoAdapter extends BaseAdapter {

    /**
     * The thumbnail side in density-independent pixels; at density 3.0 it becomes 180 px.
     */
    private static final int THUMB_DP = 60;

    private Context context;
    private List<android.net.Uri> uris;

    public PhotoAdapter(Context context, List<android.net.Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        // A null list gives zero items.
        return uris == null ? 0 : uris.size();
    }

    @Override
    public android.net.Uri getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            // The cast truncates the converted size: density 1.5 gives 90 px.
            int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THUMB_DP,
                    context.getResources().getDisplayMetrics());
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(side, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The URI string is passed on as it is, so content and file URIs keep their own scheme.
        ImageLoader.getInstance().displayImage(uris.get(position).toString(), image);
        return image;
    }
}
