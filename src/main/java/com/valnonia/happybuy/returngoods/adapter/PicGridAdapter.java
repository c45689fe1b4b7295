/*
 * Backs the picture grid of the return application screen. The grid holds up to three chosen
 * pictures, plus a camera cell in the last place while fewer than three are held. Each picture
 * cell can show a delete button that calls delPic on the activity with that cell's position. Views
 * are inflated fresh on every call rather than recycled.
 */
package com.valnonia.happybuy.returngoods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.happybuy.AppResources.ResDrawable;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.returngoods.ApplicationReturnActivity;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {

    private ApplicationReturnActivity activity;
    List<String> pictures;
    boolean showDelete;

    public PicGridAdapter() {
    }

    public PicGridAdapter(ApplicationReturnActivity activity, List<String> pictures, boolean showDelete) {
        this.activity = activity;
        this.pictures = pictures;
        this.showDelete = showDelete;
    }

    public void changeDataUi(List<String> pictures) {
        this.pictures = pictures;
        this.notifyDataSetChanged();
    }

    /**
     * Counts only the real pictures, unlike getCount, which also counts the camera cell.
     */
    public int getContentSize() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public int getCount() {
        // Cell count: null gives 1 (camera only), 2 pictures give 3 (two pictures plus the
        // camera), and 3 or more give 3 with no camera.
        return pictures == null ? 1 : (pictures.size() >= 3) ? 3 : pictures.size() + 1;
    }

    @Override
    public String getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Builds a new cell on every call and ignores convertView.
        PicViewHolder holder = new PicViewHolder();
        View view = View.inflate(activity, ResLayout.adapter_addpic_hb, null);
        holder.picView = (ImageView) view.findViewById(ResId.image);
        holder.delView = (ImageView) view.findViewById(ResId.text_del);
        view.setTag(holder);

        if (showDelete) {
            holder.delView.setVisibility(View.VISIBLE);
        }

        // Below three pictures the last cell is the camera, which never shows the delete button,
        // even when showDelete is on.
        if (pictures == null || pictures.size() < 3) {
            if (position == getCount() - 1) {
                holder.picView.setImageResource(ResDrawable.icon_camera);
                holder.delView.setVisibility(View.GONE);
            } else {
                System.out.println("getView ?????");
                ImageLoader.displayImage(getItem(position), holder.picView);
            }
        } else {
            ImageLoader.displayImage(getItem(position), holder.picView);
        }
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per cell, so the activity gets the index of the picture
                // whose delete button was tapped.
                activity.delPic(position);
            }
        });
        return view;
    }

    public static class PicViewHolder {
        ImageView picView;
        ImageView delView;
    }
}
