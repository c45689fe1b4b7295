/*
 * Binds NewsList beans to rows of the news list through InitDataAdapter, which calls
 * getAdapterViewId, createViewHolder and bindAdapterView. Each row shows an optional thumbnail, a
 * title, a comment count and a formatted creation time. Only the item-select listener reaches the
 * base class.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.NewsList;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

/**
 * 新闻列表 适配器
 */
public class NewsListAdapter extends InitDataAdapter<NewsList> {


    public NewsListAdapter(Context context, symelin.ItemSelectListener<NewsList> onItemSelected) {
        // The last argument is null, so this list has no separate click listener.
        super(context, 0, onItemSelected, null);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.layout.news_manager_item_layout;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, NewsList bean, int position) {
        if (null != bean) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            // The thumbnail is shown and loaded only when StringNotNull accepts its address.
            // Otherwise it is set to GONE and takes no space.
            if (StringUtils2.StringNotNull(bean.getThumbnail())) {
                newsViewHolder.thumbnail.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(bean.getThumbnail(), newsViewHolder.thumbnail);
            } else {
                newsViewHolder.thumbnail.setVisibility(View.GONE);
            }
            newsViewHolder.title.setText(bean.getNewName());
            // The count is joined to the label by string concatenation, so a count of 5 reads
            // "5评论".
            newsViewHolder.commentCount.setText(bean.getCommentCount() + "评论");
            newsViewHolder.createTime.setText(DateUtils.covertDateToString2(bean.getCreateTime()));
            // The date view is hidden on every bind, whatever the bean holds.
            newsViewHolder.dateView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new NewsViewHolder(view);
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView thumbnail;
        private TextView commentCount;
        private TextView createTime;
        private TextView dateView;
        private RelativeLayout actionLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View view) {
            title = (TextView) view.findViewById(AppResources.id.tv_content);
            thumbnail = (ImageView) view.findViewById(AppResources.id.iv_newsimg);
            commentCount = (TextView) view.findViewById(AppResources.id.tv_macket_quotation);
            createTime = (TextView) view.findViewById(AppResources.id.tv_comment_count);
            dateView = (TextView) view.findViewById(AppResources.id.tv_data);
            actionLayout = (RelativeLayout) view.findViewById(AppResources.id.rl_action);
        }
    }
}
