/*
 * Cuts a merchandise list into rows of two, turning each pair into a Merchs bean with this block's
 * id and the key "localMerchandiseRowMerchs", then loading it. Each item's position is written
 * back onto the shared item objects as it is paired.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MerchandiseRowConentBean extends CMSBaseMode {


    private ArrayList<ValnoniaMerch> merchandises;


    public ArrayList<ValnoniaMerch> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<ValnoniaMerch> merchandises) {
        this.merchandises = merchandises;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {


        if (StringUtils2.ListNotNull(merchandises)) {
            int length = merchandises.size();

            if(length<=0){
                return;
            }

            // 每行两个商品
            int merchandiseRows = length / 2;
            // Integer division drops a trailing odd item. With 5 items this gives 2 rows, pairing
            // indices 0-1 and 2-3, and item 4 gets no row.
            for (int i = 0; i < merchandiseRows; i++) {
                ArrayList<ValnoniaMerch> tempMerchandises = new ArrayList<>();
                // A failure in one row is printed and skipped, so later rows still load.
                try {
                    ValnoniaMerch merchandise1 = merchandises.get(i * 2 + 0);
                    ValnoniaMerch merchandise2 = merchandises.get(i * 2 + 1);
                    merchandise1.setPosition(i * 2 + 0);
                    merchandise2.setPosition(i * 2 + 1);
                    tempMerchandises.add(0, merchandise1);
                    tempMerchandises.add(1, merchandise2);
                    Merchs merchs = new Merchs();
                    merchs.setMerchandises(tempMerchandises);
                    merchs.setKey("localMerchandiseRowMerchs");
                    merchs.setId(this.getId());
                    merchs.loadData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
