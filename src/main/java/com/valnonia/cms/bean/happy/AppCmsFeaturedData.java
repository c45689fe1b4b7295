/*
 * Flattens one CMS section into view models. The section's advert is appended first as a title,
 * then its merchant list is cut into rows of two, with each row wrapped in an
 * AppFeatureHolderData. Every emitted model carries this module's id, and the advert and merchant
 * objects are changed in place (key, id, position) rather than copied before being added.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class AppCmsFeaturedData extends CMSBaseMode {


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
                // The advert gets the same title key that the other section modules in this
                // package assign to theirs.
                cmsAdvert.setKey("localExclusivePriceOneTitle");
                cmsAdvert.setId(getId());
                models.add(cmsAdvert);
            }
            HappyPmInfo pmInfo = this.data.getPmInfo();
            if(pmInfo!=null){
                ArrayList<HappyPmMerchantInfo> pmMerchantInfos = null;
                pmMerchantInfos = pmInfo.getPmList();
                if(StringUtils2.ListNotNull(pmMerchantInfos)){
                    int count = pmMerchantInfos.size();
                    int num = 0;
                    // The row count is the merchant count rounded up to whole pairs: 5 merchants
                    // give 5/2+1 = 3 rows, and 4 give 2.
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
                                // With an odd count the last row holds only the final merchant:
                                // for 5 items, row 2 takes index 4 and data2 stays null.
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
                            // Position equals the merchant's index in the flat list. Row 1 gets
                            // positions 2 and 3, and the lone last item of 5 gets (3-1)*2 = 4,
                            // which is its index.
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
                        featureHolderData.setKey("localAppCmsFeaturedMerchant");
                        models.add(featureHolderData);
                    }

                }
            }
        }
    }
}
