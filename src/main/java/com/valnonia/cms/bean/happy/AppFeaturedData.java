/*
 * Turns a section's data into view models: its advert comes first under a title key, then its
 * merchants follow in rows of two. Each row is an AppFeatureHolderData tagged with this module's
 * field id and id. The pairing is the same as in AppCmsFeaturedData; this class differs in the row
 * key it assigns and in reading the list inside a try with an empty-list default.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class AppFeaturedData extends CMSBaseMode {


    private HappyCmsDataItem data;

    public HappyCmsDataItem getData() {
        return data;
    }

    public void setData(HappyCmsDataItem data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> models) {
        if(this.data!=null){
            CmsAdvert cmsAdvert = this.data.getAdvert();
            if(cmsAdvert!=null){
                cmsAdvert.setKey("localExclusivePriceOneTitle");
                cmsAdvert.setId(getId());
                models.add(cmsAdvert);
            }
            HappyPmInfo pmInfo = this.data.getPmInfo();
            if(pmInfo!=null){
                // The list starts empty, but the plain getter below can return null and replace
                // it, so the check after the try still has to guard against null.
                ArrayList<HappyPmMerchantInfo> pmMerchantInfos = new ArrayList<>();
                try {
                    pmMerchantInfos = pmInfo.getPmList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(StringUtils2.ListNotNull(pmMerchantInfos)){
                    int count = pmMerchantInfos.size();
                    int num = 0;
                    // Rounds up to whole rows: 7 merchants give 7/2+1 = 4 rows, and 6 give 3.
                    if(count%2==0){
                        num = count/2;
                    }else{
                        num = count/2+1;
                    }
                    for(int i=0;i<num;i++){
                        ArrayList<HappyPmMerchantInfo> arrayList = new ArrayList<HappyPmMerchantInfo>();
                        AppFeatureHolderData featureHolderData = new AppFeatureHolderData();
                        HappyPmMerchantInfo data1 = null;
                        HappyPmMerchantInfo data2 = null;
                        try {
                            if(pmMerchantInfos.size()%2==0){
                                data1 = pmMerchantInfos.get(i*2+0);
                                data2 = pmMerchantInfos.get(i*2+1);
                            }else{
                                // For an odd count the final row gets only the last merchant: for
                                // 7 items, row 3 takes index 6 and data2 stays null.
                                if(i==(num-1)){
                                    data1 = pmMerchantInfos.get(pmMerchantInfos.size()-1);
                                }else{
                                    data1 = pmMerchantInfos.get(i*2+0);
                                    data2 = pmMerchantInfos.get(i*2+1);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(data1!=null){
                            // Positions follow the flat list index, so row i carries 2i and 2i+1,
                            // and the lone last item of 7 gets 6.
                            data1.setPosition(i*2+0);
                            arrayList.add(0,data1);
                        }
                        if(data2!=null){
                            data2.setPosition(i*2+1);
                            arrayList.add(1,data2);
                        }
                        featureHolderData.setPropCmsPmDetailVOs(arrayList);
                        featureHolderData.setFieldId(getFieldId());
                        featureHolderData.setId(getId());
                        // This key is what separates these rows from the ones AppCmsFeaturedData
                        // emits, which are otherwise built the same way.
                        featureHolderData.setKey("localAppFeaturedMerchant");
                        models.add(featureHolderData);
                    }

                }
            }
        }
    }
}
