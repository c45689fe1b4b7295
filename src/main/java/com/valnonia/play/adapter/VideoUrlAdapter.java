/*
 * Lists video files, one row per VideoUrlBean showing its media name. The constructor passes the
 * layout id and all three listeners to InitDataAdapter unchanged. The overrides supply the row
 * layout, create a holder for an inflated row, and fill that holder from an item.
 */
package com.valnonia.play.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.play.AppResources;
import com.valnonia.play.bean.VideoUrlBean;

import symelin.ItemSelectListener;

/**
 * Function:文件列表
 */

public class VideoUrlAdapter extends InitDataAdapter<VideoUrlBean> {

    public VideoUrlAdapter(Context context, int layoutId, ItemSelectListener<VideoUrlBean> selectListener, View.OnClickListener onMoreClick, View.OnClickListener onItemClick) {
        super(context, layoutId, selectListener, onMoreClick, onItemClick);
    }

    /**
     * viewType is ignored, so every row uses item_video whatever layoutId the constructor was
     * given.
     */
    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.Layout.item_video;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, VideoUrlBean itemValue, int position) {
        // This cast holds because createViewHolder always returns a VideoNameHolder.
        VideoNameHolder videoNameHolder = (VideoNameHolder) holder;
        videoNameHolder.fileName.setText(itemValue.getMediaName());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new VideoNameHolder(view);
    }

    private static class VideoNameHolder extends RecyclerView.ViewHolder {

        TextView fileName;

        public VideoNameHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder and then reused each time a recycled row
            // is bound again.
            fileName = (TextView) itemView.findViewById(AppResources.Id.tv_file_name);
        }
    }
}
