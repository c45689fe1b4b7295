/*
 * Binds NewNewsList beans to rows of a news or topic list on top of InitDataAdapter, which asks
 * getAdapterViewId for the layout, createViewHolder for the holder and bindAdapterView for each
 * bean. Every row uses one layout whatever the view type. The item-select and click listeners are
 * only passed on to the base class.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.NewNewsList;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

/**
 * 新版新闻/专题 列表 适配器
 */
public class NewNewsAdapter extends InitDataAdapter<NewNewsList> {

    /**
     * The 0 and both listeners are handed unchanged to InitDataAdapter.
     */
    public NewNewsAdapter(Context context, symelin.ItemSelectListener<NewNewsList> onItemSelected, View.OnClickListener onClickLinstener) {
        super(context, 0, onItemSelected, onClickLinstener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.layout.zall_news_manager_item_layout;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, NewNewsList bean, int position) {
        // A null bean leaves the row exactly as its previous binding left it.
        if (null != bean) {
            NewNewsViewHolder newsViewHolder = (NewNewsViewHolder) holder;
            // The thumbnail is shown and loaded only when StringNotNull accepts its address.
            // Otherwise it is set to GONE, so it takes no space and the text moves up into its
            // place.
            if (StringUtils2.StringNotNull(bean.getThumbnail())) {
                newsViewHolder.thumbnail.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(bean.getThumbnail(), newsViewHolder.thumbnail);
            } else {
                newsViewHolder.thumbnail.setVisibility(View.GONE);
            }
            // Null fields are written as empty strings, so a recycled row never keeps text from an
            // earlier bean.
            newsViewHolder.shortTitle.setText(bean.getShortTitle() != null ? bean.getShortTitle(): "");
            newsViewHolder.source.setText(bean.getSourceFrom() != null ? bean.getSourceFrom() : "");
            newsViewHolder.publishTime.setText(bean.getPublishTime() != null ? bean.getPublishTime() : "");
            // The null check comes before the comparison, so a missing flag is never unboxed. Only
            // a value of 1 shows the top label; null, 0 or any other number hides it.
            newsViewHolder.topFlag.setVisibility(bean.getIsTop() != null && bean.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new NewNewsViewHolder(view);
    }


    /**
     * Static, so the holder keeps no reference to the adapter. findViews looks up its five views
     * once per inflated row.
     */
    private static class NewNewsViewHolder extends RecyclerView.ViewHolder {

        private TextView shortTitle;
        private ImageView thumbnail;
        private TextView topFlag;
        private TextView source;
        private TextView publishTime;

        public NewNewsViewHolder(View view) {
            super(view);
            findViews(view);
        }

        private void findViews(View view) {
            shortTitle = (TextView) view.findViewById(AppResources.id.tv_content);
            thumbnail = (ImageView) view.findViewById(AppResources.id.iv_news_img);
            topFlag = (TextView) view.findViewById(AppResources.id.tv_top);
            source = (TextView) view.findViewById(AppResources.id.tv_source);
            publishTime = (TextView) view.findViewById(AppResources.id.tv_publish_time);
        }
    }

}
