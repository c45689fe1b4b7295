/*
 * Shows a CmsPlantBean's supplier list in an auto-scrolling RecyclerView with item clicks switched
 * off. Each bind builds a fresh adapter and a vertical LinearLayoutManager for the new list, then
 * starts the scrolling with the shared icmsView.
 */
package com.valnonia.cms.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsPlantBean;
import com.valnonia.cms.bean.CmsPlantItem;
import com.valnonia.cms.cms.adapter.PlantAdapter;
import com.valnonia.cms.cms.weight.AutoScrollRecyclerView;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * cms 跑马灯Holder
 */

public class PlantViewHolder extends CMSBaseViewHolder {

    private AutoScrollRecyclerView  plantList;

    public PlantViewHolder(ViewGroup parent) {
        super(parent, R.layout.cms_item_plant_view);
    }

    @Override
    protected void afterView(View itemView) {
        plantList = (AutoScrollRecyclerView) itemView.findViewById(R.id.rv_plant);
        // Clicks are disabled once here, when the holder's views are bound, not on each refresh.
        plantList.setClickEnable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        if (baseMode instanceof CmsPlantBean){
            CmsPlantBean plantBean = (CmsPlantBean) baseMode;
            List<CmsPlantItem> supplierList = plantBean.getData().getSupplierList();
            // A list rejected by ListNotNull leaves the previous adapter and scrolling in place.
            if (StringUtils2.ListNotNull(supplierList)){
                PlantAdapter adapter = new PlantAdapter(supplierList, null);
                plantList.setLayoutManager(new LinearLayoutManager(plantList.getContext()));
                plantList.setAdapter(adapter);
                // start runs after the adapter is set, so scrolling begins over the new suppliers.
                plantList.start(icmsView, 5, 3000);
            }
        }
    }
}
