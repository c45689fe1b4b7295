/*
 * Binds a news block: afterView looks up the title text, the auto-scrolling list and the tag icon
 * once, and refreshUi fills them from the CmsNewsBean's data on each bind. The headline sets the
 * title text and opens its url on tap, list item taps open each item's url, and the tag icon opens
 * the news manager page with the category id. Every navigation goes through
 * getIcmsView().startClass, so the screen decides how a url or page name is opened.
 */
package com.valnonia.cms.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsNewItem;
import com.valnonia.cms.bean.CmsNewsBean;
import com.valnonia.cms.bean.CmsNewsData;
import com.valnonia.cms.bean.TopNewsBean;
import com.valnonia.cms.cms.adapter.BannerNewsAdapter;
import com.valnonia.cms.cms.weight.AutoScrollRecyclerView;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;
import java.util.List;

/**
 * cms新闻holder
 */

public class CmsNewsViewHolder extends CMSBaseViewHolder {


    private TextView titleText;
    private AutoScrollRecyclerView newsList;
    private ImageView tagIcon;

    public CmsNewsViewHolder(ViewGroup parent) {
        // The layout passed here must contain tv_news_title, rv_news and iv_tag, which afterView
        // looks up.
        super(parent, R.layout.holder_news);
    }

    @Override
    protected void afterView(View itemView) {
        titleText = (TextView) itemView.findViewById(R.id.tv_news_title);
        newsList = (AutoScrollRecyclerView) itemView.findViewById(R.id.rv_news);
        tagIcon = (ImageView) itemView.findViewById(R.id.iv_tag);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        // Any other mode type, or null, leaves the views as they were after the last bind.
        if (baseMode !=null && baseMode instanceof CmsNewsBean){
            CmsNewsBean newsBean = (CmsNewsBean) baseMode;
            final CmsNewsData data = newsBean.getData();

            {
                if (data !=null){

                    // 新闻头条
                    final TopNewsBean topNews = data.getTopNews();
                    if (topNews !=null){
                        // 新闻标签
                        if (StringUtils2.StringNotNull(topNews.getNewsName())){
                            // When the name fails StringUtils2.StringNotNull, the old text is kept
                            // rather than cleared.
                            titleText.setText(topNews.getNewsName());
                        }

                        // 新闻标题点击事件
                        titleText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // topNews is final and captured, so a tap opens the headline from
                                // the bind that set this listener.
                                getIcmsView().startClass(topNews.getUrl(), null);
                            }
                        });
                    }

                    // 新闻列表
                    List<CmsNewItem> newList = data.getNewList();
                    // When ListNotNull fails, the whole list setup is skipped and the previous
                    // adapter and scrolling stay as they were.
                    if (StringUtils2.ListNotNull(newList)){
                        // A new layout manager and adapter are created on every bind, and
                        // scrolling restarts.
                        newsList.setLayoutManager(new LinearLayoutManager(newsList.getContext()));
                        BannerNewsAdapter newsAdapter = new BannerNewsAdapter(newList, new BannerNewsAdapter.OnNewsClickListener() {
                            @Override
                            public void onClickListener(CmsNewItem item, int pos) {
                                // 新闻列表点击事件
                                getIcmsView().startClass(item.getUrl(), null);
                            }
                        });
                        newsList.setAdapter(newsAdapter);
                        // The two numbers set scrolling for the list, with 3000 read as
                        // milliseconds; the list is reset on each bind.
                        newsList.start(icmsView, 4, 3000);
                    }

                    // 新闻标签
                    if (StringUtils2.StringNotNull(data.getCategoryId())){
                        // The listener is attached only when the data has a category id; otherwise
                        // no listener is set here.
                        tagIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 标签点击事件
                                HashMap map = new HashMap<String, String>();
                                // Key "cloumnId" is kept spelt this way because the target page
                                // reads it by this name.
                                map.put("cloumnId","" + data.getCategoryId());
                                // The target page is named by a string resource rather than a
                                // class reference, and startClass receives it together with the
                                // map of extras.
                                getIcmsView().startClass(getString(R.string.NewNewsManagerActivity), map);
                            }
                        });
                    }
                }
            }
        }
    }
}
