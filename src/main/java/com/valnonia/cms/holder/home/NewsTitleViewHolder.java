/*
 * Binds a news section header row and makes its "more" area open a column manager screen for the
 * bound column.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.ZallNewsTitel;

import java.util.HashMap;

public class NewsTitleViewHolder extends CMSBaseViewHolder
{
    private TextView nameView;
    private LinearLayout moreLayout;
    private TextView rightTextView;

    public NewsTitleViewHolder(ViewGroup itemView)
    {
        super(itemView, AppResources.layout.news_manager_layout);
    }

    @Override
    protected void afterView(View itemView)
    {
        nameView = (TextView) itemView.findViewById(AppResources.id.tv_name);
        moreLayout = (LinearLayout) itemView.findViewById(AppResources.id.ll_more);
        rightTextView = (TextView) itemView.findViewById(AppResources.id.tv_right_text);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position)
    {
        // Only ZallNewsTitel data is handled; null or any other type leaves the previous click
        // listener in place.
        if (data instanceof ZallNewsTitel)
        {
            ZallNewsTitel zallNewsTitel = (ZallNewsTitel) data;
            if (zallNewsTitel != null)
            {
                // The listener is replaced on every bind and captures this bind's column id. The
                // id is passed as a decimal string under the key "cloumnId", so 12 becomes "12",
                // and the receiving screen has to read that exact key spelling.
                final long columnId = zallNewsTitel.getColumnId();
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        HashMap hs = new HashMap();
                        hs.put("cloumnId", columnId + "");
                        getIcmsView().startClass(getString(AppResources.string.ZAllNewManagerActivity), hs);
                    }
                });

            }
        }

    }

}
