/*
 * Shows one news entry in the CMS home list: headline, optional thumbnail, column name, comment
 * count and formatted creation date. Tapping the row opens the entry's url. Views are looked up
 * once in afterView and filled on each refreshUi, and any model other than NewsList leaves them
 * untouched.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.NewsList;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

public class NewsViewHolder extends CMSBaseViewHolder {
    private RelativeLayout actionLayout;
    private TextView contentView , marketQuotationView, commentCountView, dateView;
    private ImageView newsImage;
    public NewsViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.news_homemanager_item_layout);
    }

    @Override
    protected void afterView(View parentView) {
        // Views are looked up through the holder's itemView, not through the parentView argument.
        actionLayout=(RelativeLayout) itemView.findViewById(AppResources.id.rl_action);
        contentView = (TextView) itemView.findViewById(AppResources.id.tv_content);
        newsImage = (ImageView) itemView.findViewById(AppResources.id.iv_newsimg);
        marketQuotationView= (TextView) itemView.findViewById(AppResources.id.tv_macket_quotation);
        commentCountView = (TextView) itemView.findViewById(AppResources.id.tv_comment_count);
        dateView = (TextView) itemView.findViewById(AppResources.id.tv_data);
    }

    @Override
    protected void refreshUi(CMSBaseMode dataMode, int itemPosition) {
        if (dataMode instanceof NewsList) {
            final NewsList newsList = (NewsList) dataMode;
            if (newsList != null) {
                contentView.setText(newsList.getNewName());
                // The thumbnail is shown only when StringNotNull accepts it; GONE removes its
                // space from the layout instead of leaving a blank.
                if(StringUtils2.StringNotNull(newsList.getThumbnail())) {
                    newsImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayImage(newsList.getThumbnail(),newsImage);
                }else{//如果吗没有图片则隐藏掉
                    newsImage.setVisibility(View.GONE);
                }
                marketQuotationView.setText(newsList.getColumnName());
                // The count is followed by the word 评论 ("comments"), so 12 is shown as 12评论.
                commentCountView.setText(newsList.getCommentCount() + "评论");
                dateView.setText(DateUtils.covertDateToString2(newsList.getCreateTime()));
                // Each bind sets a new listener that captures this entry and replaces the earlier
                // one, so a recycled row opens its current news.
                actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIcmsView().startClass(newsList.getUrl(), null);
                    }
                });
            }
        }
    }
}
