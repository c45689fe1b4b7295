/*
 * Shows a CMS banner's adverts in a grid. refreshUi takes either a BannerBean or a CMSBannerBean
 * that wraps one. In both cases it builds a new BannerGridAdapter from the advert list and
 * attaches it to the grid found in afterView.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.cms.cms.adapter.BannerGridAdapter;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class GridBannerViewHolder extends CMSBaseViewHolder {
    private MyGridView grid;
    private BannerGridAdapter adapter;
    public GridBannerViewHolder(ViewGroup root) {
        super(root, R.layout.nv_tab_home_view_2);
    }

    @Override
    protected void afterView(View root) {
        grid = (MyGridView) root.findViewById(R.id.my_grid);
        // Turns off focus for the grid so it cannot take focus itself when the holder is shown.
        grid.setFocusable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof BannerBean) {
            BannerBean bean = (BannerBean) data;
            ArrayList<CmsAdvert> infos = bean.getAdvert();
            // When ListNotNull rejects the list, no adapter is set, so the grid keeps whatever
            // adapter an earlier bind gave it.
            if (StringUtils2.ListNotNull(infos)) {
                adapter = new BannerGridAdapter(icmsView, infos, position, bean);
                grid.setAdapter(adapter);
                adapter.setmFieldId(bean.getFieldId());
            }
        }else {
            if (data instanceof CMSBannerBean) {
                CMSBannerBean cmsBannerBean = (CMSBannerBean) data;
                BannerBean bean = cmsBannerBean.getData();
                if (bean != null) {
                    ArrayList<CmsAdvert> infos = bean.getAdvert();
                    if (StringUtils2.ListNotNull(infos)) {
                        adapter = new BannerGridAdapter(icmsView, infos, position, bean);
                        grid.setAdapter(adapter);
                        // The field id here comes from the wrapper, not from the inner BannerBean
                        // as in the branch above.
                        adapter.setmFieldId(cmsBannerBean.getFieldId());
                    }
                }
            }
        }
    }

}
