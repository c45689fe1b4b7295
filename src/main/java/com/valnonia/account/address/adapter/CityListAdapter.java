/*
 * Feeds a sticky-header city list: each SortModel row is grouped under a header built from its
 * sort letter, and a row whose sort letter equals a fixed literal shows the recommended
 * YunMarketCms entries as tappable names. Two lists are kept: sourceList, a private copy that
 * filtering always starts from, and displayList, the list the row, header and section methods
 * index. getFilter copies the entries whose pinyin starts with the typed text into displayList.
 * updateListView and setYunMarketCmsList replace their data and redraw.
 */
package com.valnonia.account.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.widgets.stickylistheaders.SortModel;
import com.valnonia.component.widgets.stickylistheaders.StickyListHeadersAdapter;
import com.valnonia.core.bean.market.YunMarketCms;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements Filterable, SectionIndexer, StickyListHeadersAdapter {
    private List<SortModel> sourceList = new ArrayList<>();
    private List<SortModel> displayList = null;
    private List<YunMarketCms> marketList = new ArrayList<>();
    private Context context;

    /**
     * displayList keeps the passed list itself while sourceList holds a copy, so filtering still
     * starts from the full set after displayList has been cleared and refilled.
     */
    public CityListAdapter(Context ctx, List<SortModel> list) {
        context = ctx;
        displayList = list;
        sourceList.clear();
        sourceList.addAll(list);
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        // Both lists are reset, so a filter that was applied earlier no longer applies until the
        // filter runs again.
        displayList = list;
        sourceList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setYunMarketCmsList(List<YunMarketCms> yunMarketCmsList){
        marketList = yunMarketCmsList;
        notifyDataSetChanged();
    }

    public int getCount() {
        return displayList.size();
    }

    public Object getItem(int position) {
        return displayList.get(position);
    }

    /**
     * The position doubles as the id, so ids change whenever filtering changes the list.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ItemViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder in the
        // tag is reused.
        if (view == null) {
            holder = new ItemViewHolder();
            view = LayoutInflater.from(context).inflate(AccountResources.Layout.area_address_quickly_choose_items, arg2, false);
            holder.letterView = (TextView) view.findViewById(AccountResources.Id.tv_area_quickly_choose_letter);
            holder.marketLayout = (LinearLayout) view.findViewById(AccountResources.Id.ll_market);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        if (position < displayList.size()) {
            // For the recommended-markets row, the market names are shown when
            // StringUtils2.ListNotNull accepts marketList; otherwise the letter view shows a
            // placeholder and the market area is hidden.
            if (displayList.get(position).getSortLetter().equals("推荐市场")) {
                holder.marketLayout.setVisibility(View.VISIBLE);
                if (StringUtils2.ListNotNull(marketList)){
                    holder.letterView.setVisibility(View.GONE);
                    holder.marketLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.letterView.setVisibility(View.VISIBLE);
                    holder.marketLayout.setVisibility(View.GONE);
                    holder.letterView.setText("暂无推荐市场");
                }
                addMarketViews(holder.marketLayout,marketList);
            } else {
                // Ordinary rows hide the market area, because a recycled view may come from the
                // markets row.
                holder.marketLayout.setVisibility(View.GONE);
                holder.letterView.setVisibility(View.VISIBLE);
            }
            holder.letterView.setText(displayList.get(position).getName());
        }
        return view;
    }

    private void addMarketViews(LinearLayout mLayout, List<YunMarketCms> yunMarketCmsList){
        // Clearing first is needed because a recycled layout still holds the market views from its
        // previous binding.
        mLayout.removeAllViews();
        if (StringUtils2.ListNotNull(yunMarketCmsList)){
            for (int i = 0; i < yunMarketCmsList.size(); i++){
                View view = LayoutInflater.from(context).inflate(AccountResources.Layout.area_address_yun_market_items,mLayout,false);
                TextView view1 = (TextView) view.findViewById(AccountResources.Id.tv_yun_market);
                // Each pass captures its own final market, so every name opens its own entry.
                final YunMarketCms market = yunMarketCmsList.get(i);
                view1.setText(yunMarketCmsList.get(i).getMarketName());
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The CMS link opens only when the context is a BaseActivity and the link
                        // is non-empty; otherwise the tap is ignored.
                        if (context instanceof BaseActivity && !TextUtils.isEmpty(market.getCmsUrl())){
                            ((BaseActivity)context).startClass(market.getCmsUrl(),null);
                        }
                    }
                });
                mLayout.addView(view);
            }
        }
    }

    public Filter getFilter() {
        // A new Filter is built on each call. Under the Android Filter contract, performFiltering
        // runs off the UI thread and publishResults runs on it.
        Filter filter = new Filter() {

            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<SortModel> mSortList = new ArrayList<SortModel>();
                // Matching is a case-insensitive prefix test on pinyin, e.g. typing "Be" becomes
                // "be", which matches "Beijing" but not "Shanghai"; an empty constraint matches
                // every entry, since any string starts with "".
                String filteString = constraint.toString().toLowerCase();
                int count = sourceList.size();
                for (int index = 0; index < count; index++) {
                    if (sourceList.get(index).getPinyin().toLowerCase().startsWith(filteString)) {
                        mSortList.add(sourceList.get(index));
                    }
                }
                results.count = mSortList.size();
                results.values = mSortList;
                return results;
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
                // displayList is refilled in place rather than replaced, so it remains the same
                // list object the adapter and its caller hold.
                displayList.clear();
                displayList.addAll((List<SortModel>) results.values);
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).inflate(AccountResources.Layout.area_address_quickly_choose_letter_items, parent, false);
            holder.headerText = (TextView) convertView.findViewById(AccountResources.Id.tv_area_quickly_choose);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.headerText.setText(displayList.get(position).getSortLetter());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of the sort letter's first character, so rows whose
        // letters start with the same character share one sticky header, e.g. "B" gives 66.
        return displayList.get(position).getSortLetter().subSequence(0, 1).charAt(0);
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first character's code, taken as is without changing its case.
        return displayList.get(position).getSortLetter().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first character equals the
        // section code, e.g. section 67 ('C') matches a row whose sort letter starts with "c" or
        // "C"; if no row matches, the result is -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = displayList.get(i).getSortLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static final class HeaderViewHolder {
        TextView headerText;
    }

    static final class ItemViewHolder {
        TextView letterView;
        LinearLayout marketLayout;
    }
}
