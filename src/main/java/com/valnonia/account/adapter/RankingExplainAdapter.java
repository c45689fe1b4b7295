/*
 * Shows a set of ranking levels, each with a name, a round icon loaded from a URL and a background
 * image that appears only at the highlighted position. Two indexes shape the rows.
 * highlightPosition is set together with new data through notifyUI and controls the background.
 * selectedPosition is set through setSelectItem and makes one row larger than the others through
 * adjustSize. Both start at 0, so before either call the first row is both highlighted and
 * enlarged.
 */
package com.valnonia.account.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.account.AccountResources.Id;
import com.valnonia.account.AccountResources.Layout;
import com.valnonia.core.bean.accountbean.RankingExplainIcon;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 等级
 * classname  RankingExplainAdapter
 */

public class RankingExplainAdapter extends BaseAdapter {

    private ArrayList<RankingExplainIcon> icons;
    private int highlightPosition;
    private int selectedPosition;
    private BaseActivity host;

    public RankingExplainAdapter(BaseActivity host, ArrayList<RankingExplainIcon> icons) {

        this.host = host;
        this.icons = icons;

    }

    public void notifyUI(ArrayList<RankingExplainIcon> icons, int highlightPosition) {

        this.icons = icons;
        this.highlightPosition = highlightPosition;
        notifyDataSetChanged();

    }

    /**
     * Rebinds rows only when the selection changes, so repeated calls with the same position do
     * nothing.
     */
    public void setSelectItem(int position) {

        if (selectedPosition == position) {

            return;

        } else {

            selectedPosition = position;
            notifyDataSetChanged();
        }

    }
    @Override
    public int getCount() {

        return icons == null ? 0 : icons.size();
    }

    @Override
    public Object getItem(int position) {

        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RankingExplainHolder holder = null;

        // Rows are recycled through a holder stored in the view tag, so child views are looked up
        // only when a row is first inflated.
        if (convertView == null) {

            holder = new RankingExplainHolder();
            convertView = View.inflate(parent.getContext(), Layout.item_ranking_explain_recycle_view, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(Id.rl_rank_root_content);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(Id.rl_rank_content);
            holder.background = (ImageView) convertView.findViewById(Id.iv_bg);
            holder.rankIcon = (ImageView) convertView.findViewById(Id.iv_rank);
            holder.levelName = (TextView) convertView.findViewById(Id.tv_level_names);

            convertView.setTag(holder);

        } else {

            holder = (RankingExplainHolder) convertView.getTag();

        }

        if (StringUtils2.ListNotNull(icons)) {

            RankingExplainIcon icon = null;

            // An index outside the list is caught and leaves icon null, so the row is returned
            // without being rebound.
            try {

                icon = icons.get(position);

            } catch (Exception ex) {

                ex.printStackTrace();

            }

            if (icon != null) {

                String levelName = icon.getLevelName();

                holder.levelName.setText(StringUtils2.StringNotNull(levelName) ? levelName : "");
                holder.background.setVisibility(position == highlightPosition ? View.VISIBLE : View.GONE);

                ImageLoader.getCircleDrawableRequestBuilder(icon.getLevelIconUrl(), holder.rankIcon);

                // The size is applied again on every bind because a recycled row may have been the
                // selected row before.
                adjustSize(holder, selectedPosition == position ? 110 : 90);
            }

        }

        return convertView;

    }

    /**
     * width is in dp and is converted with DensityUtils.dip2px. The root is 5 dp wider than the
     * content, and the rank icon gets its large size only when width is 110. For the selected size
     * of 110 this gives content 110, root 115 and icon 62; for 90 it gives 90, 95 and 50.
     */
    private void adjustSize(RankingExplainHolder holder, int width) {

        ViewGroup.LayoutParams layoutParams1 =  holder.contentLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 =  holder.rootLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams3 =  holder.rankIcon.getLayoutParams();

        int size1 = DensityUtils.dip2px(host.getContext(), width);
        int size2 = DensityUtils.dip2px(host.getContext(), width + 5);
        int size3 = DensityUtils.dip2px(host.getContext(), width == 110 ? 62 : 50);
        int size4 = DensityUtils.dip2px(host.getContext(), width == 110 ? 32 : 25);

        layoutParams1.width = size1;
        layoutParams1.height = size1;

        layoutParams2.width = size2;
        layoutParams2.height = size2;

        layoutParams3.width = size3;
        layoutParams3.height = size3;

        // Setting the changed params back makes each view request a new layout, so the new sizes
        // take effect.
        holder.rankIcon.setLayoutParams(layoutParams3);
        holder.rootLayout.setLayoutParams(layoutParams2);
        holder.contentLayout.setLayoutParams(layoutParams1);

    }

    static class RankingExplainHolder {

        private RelativeLayout rootLayout;
        private RelativeLayout contentLayout;
        private ImageView background;
        private ImageView rankIcon;
        private TextView levelName;

    }


}
