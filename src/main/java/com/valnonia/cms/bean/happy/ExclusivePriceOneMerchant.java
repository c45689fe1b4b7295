/*
 * Wraps a single merchant as a timer-driven model. Each timer call is forwarded to the merchant,
 * and the wrapper adds itself through the base loadData only when a merchant is set.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;

import java.util.ArrayList;

public class ExclusivePriceOneMerchant extends CMSBaseMode implements ITimerCMSMode{
    private HappyPmMerchantInfo propCmsPmDetailVOs;

    public HappyPmMerchantInfo getPropCmsPmDetailVOs() {
        return propCmsPmDetailVOs;
    }

    public void setPropCmsPmDetailVOs(HappyPmMerchantInfo propCmsPmDetailVOs) {
        this.propCmsPmDetailVOs = propCmsPmDetailVOs;
    }

    @Override
    public void onTimeChange(long time) {
        if(propCmsPmDetailVOs!=null){
            propCmsPmDetailVOs.onTimeChange(time);
        }
    }

    @Override
    public boolean onTimeEnd() {
        if(propCmsPmDetailVOs!=null){
            return propCmsPmDetailVOs.onTimeEnd();
        }
        // Without a merchant, the timer treats this entry as already ended, while onTimeChange and
        // setIsSend do nothing.
        return true;
    }

    @Override
    public void setIsSend(boolean isSend) {
        if(propCmsPmDetailVOs!=null){
            propCmsPmDetailVOs.setIsSend(isSend);
        }
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> models) {
        if(propCmsPmDetailVOs!=null){
            // An empty wrapper is skipped here, so no model without a merchant reaches the list.
            super.loadData(models);
        }
    }
}
