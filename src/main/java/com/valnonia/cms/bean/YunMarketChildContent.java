/*
 * Loads each horizontal content entry as its own block, giving it this block's id, its list index
 * as sort order and a fixed key.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class YunMarketChildContent extends CMSBaseMode {
    private ArrayList<YunMarketChildContentHorizontal> content;

    public ArrayList<YunMarketChildContentHorizontal> getContent() {
        return content;
    }

    public void setContent(ArrayList<YunMarketChildContentHorizontal> content) {
        this.content = content;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        // This needs more than four entries: with 5 entries all of them load, while 4 or fewer
        // load none.
        if(StringUtils2.ListNotNull(content) && content.size()>4){
            for(int i=0;i<content.size();i++){
                YunMarketChildContentHorizontal contentHorizontal = content.get(i);
                if (contentHorizontal!=null){
                    contentHorizontal.setId(this.getId());
                    // Sort order is the raw index, so skipped null entries leave gaps; for
                    // example, a null at index 1 gives orders 0, 2 and 3.
                    contentHorizontal.setMySort(i);
                    contentHorizontal.setKey("localYunMarketChildContentHorizontal");
                    contentHorizontal.loadData(dataList);
                }

            }
        }
    }
}
