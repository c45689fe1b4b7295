/*
 * Shows a list of category attribute values followed by one footer row that displays a description
 * string. The row count is the base count plus one extra slot. getContentViewType maps the
 * position equal to list.size() to footViewType. createViewHolder and getAdapterViewId then pick
 * the footer holder and layout by that type. onBindViewHolder replaces the base binding: it
 * chooses between loading, error, empty, attribute row and footer using the inherited initData,
 * showType and showStatusView state.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.CurtainDetail;

/**
 * 展示属性列表
 *
 */

public class CurtainAttrAdapter extends InitDataAdapter<CurtainDetail.CategoryAttributeValueVOBean> {

    /**
     * Footer text, null until setStrDesc is called. bindFootView hands it straight to setText, and
     * setStrDesc does not notify, so a new value shows only once the footer is bound again.
     */
    private String desc;

    public void setStrDesc(String desc) {
        this.desc = desc;
    }

    /**
     * One above VIEW_HOLDER_CONTENT so the footer gets its own type. isContentView accepts both
     * types.
     */
    private final int footViewType = VIEW_HOLDER_CONTENT + 1;

    public CurtainAttrAdapter(Context context,
                              View.OnClickListener dotClick,
                              View.OnClickListener reTryListener) {
        super(context, 1, null, dotClick, reTryListener);
    }

    @Override
    protected int getContentViewSize() {
        // The extra slot is the footer, placed after the last list entry.
        return super.getContentViewSize() + 1;
    }

    @Override
    protected int getContentViewType(int position) {

        // one extra position after the list is the footer
        if (position < list.size()) {
            return VIEW_HOLDER_CONTENT;
        } else if(position == list.size()){
            return footViewType;
        }else{
            // Positions beyond the footer fall back to the plain row type.
            return VIEW_HOLDER_CONTENT;
        }

    }

    @Override
    protected boolean isContentView(int itemViewType) {
        return itemViewType == VIEW_HOLDER_CONTENT || itemViewType == footViewType;
    }

    @Override
    public int getAdapterViewId(int itemViewType) {
        if (itemViewType == VIEW_HOLDER_CONTENT) {
            return R.layout.item_curtain_attr;
        }
        else if(itemViewType == footViewType){
            return R.layout.list_foot_curtain_detail;
        }
        else {
            return R.layout.item_curtain_attr;
        }
    }

    /**
     * Order of checks: before initData, only a loading view (if showStatusView). After it,
     * showType 3 with showStatusView gives the error view; otherwise a non-empty list binds rows
     * or the footer; an empty list gives the empty view when showStatusView is set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(holder);
            } else if (list.size() > 0) {
                // With 3 entries, positions 0 to 2 bind attribute rows and position 3 the footer.
                // The casts rely on createViewHolder having built the matching holder for that
                // view type.
                if(position < list.size()){
                    bindAttrView((AttrViewHolder)holder,list.get(position));
                }else{
                    bindFootView((FootViewHolder)holder);
                }
            } else if (showStatusView) {
                bindEmptyView(holder);
            }
        } else if (showStatusView) {
            bindLoadingView(holder);
        }

    }

    /**
     * Left empty because onBindViewHolder binds rows itself and never reaches this path.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, CurtainDetail.CategoryAttributeValueVOBean resultBean, int position) {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        if (viewType == footViewType) {
            return new FootViewHolder(itemView);
        } else {
            return new AttrViewHolder(itemView);
        }
    }

    /**
     * 数据绑定资源列表数据
     *  @param attrHolder attrHolder
     * @param bean  bean
     */
    private void bindAttrView(final AttrViewHolder attrHolder, final CurtainDetail.CategoryAttributeValueVOBean bean) {

        final String rmb = context.getString(R.string.rmb);
        // With a name, the text is the name, two spaces, then in brackets the currency string, the
        // comma-formatted library value and a per-metre suffix. Without a name the text is cleared
        // so a recycled holder does not keep an old row.
        if(StringUtils2.StringNotNull(bean.getAttributeName())){
            attrHolder.styleView.setText(bean.getAttributeName()
                    + "  ( "+rmb+ StringUtils2.addComma(bean.getAttributeLibraryValue())+"元/米)");
        }else{
            attrHolder.styleView.setText("");
        }
    }

    /**
     * 底部description
     *  @param footHolder
     */
    private void bindFootView(final FootViewHolder footHolder) {
        footHolder.descView.setText(desc);
    }

    public static class AttrViewHolder extends RecyclerView.ViewHolder {

        TextView styleView;

        public AttrViewHolder(View itemView) {
            super(itemView);
            styleView = (TextView)itemView.findViewById(R.id.tv_style);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder{
        TextView descView;

        public FootViewHolder(View itemView) {
            super(itemView);

            descView = (TextView)itemView.findViewById(R.id.tv_desc);

        }
    }

}
