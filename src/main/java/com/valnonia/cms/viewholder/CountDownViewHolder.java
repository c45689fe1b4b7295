/*
 * Shows a countdown for the first entry of a HappyPmInfo list. The entry's end flag chooses
 * between a running countdown view and a zero countdown view, each with its own label. refreshUi
 * sets which view is visible and pushes the first remaining time. onTimeChange, called through
 * ITimerCMSViewHolder, pushes each later remaining time to the running countdown.
 */
package com.valnonia.cms.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.bean.happy.HappyPmInfo;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.cms.CountDownView;
import com.valnonia.core.utils.StringUtils2;

/**
 * @describe: 倒计时样式
 */
public class CountDownViewHolder extends CMSBaseViewHolder implements ITimerCMSViewHolder{

    private CountDownView countDownView;
    private CountDownView zeroCountDownView;
    private TextView          endTimeText;

    public CountDownViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_count_down);
    }

    @Override
    protected void afterView(View itemView) {
        countDownView = (CountDownView) itemView.findViewById(AppResources.id.countdownview);
        zeroCountDownView = (CountDownView) itemView.findViewById(AppResources.id.countdownview_zero);
        endTimeText  =(TextView) itemView.findViewById(AppResources.id.tv_end_time);
    }

    /**
     * Returns the first entry of pmList when data is a HappyPmInfo with a non-empty list;
     * otherwise it returns null and the caller skips the update.
     */
    public HappyPmMerchantInfo getHappyPmMerchantInfo(CMSBaseMode data){
        if(data instanceof HappyPmInfo){
            HappyPmInfo info = (HappyPmInfo) data;
            if(StringUtils2.ListNotNull(info.getPmList())){
                return info.getPmList().get(0) ;
            }
        }

        return null;

    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {

        HappyPmMerchantInfo merchantInfo = getHappyPmMerchantInfo(data);
        if(merchantInfo != null){
            long leftTime = merchantInfo.getLeftTime();
            if(countDownView != null){
                // Both views are hidden first so only the one chosen below shows. An isEnd value
                // other than 0, 1 or 2 leaves both hidden and keeps the previous label text.
                countDownView.setVisibility(View.GONE);
            }
            zeroCountDownView.setVisibility(View.GONE);

            // 1 shows the zero countdown with an ended label; 0 and 2 both show the running
            // countdown, with the label telling time until end or until start.
            if(merchantInfo.getIsEnd() == 1){
                endTimeText.setText("活动已结束");
                zeroCountDownView.setVisibility(View.VISIBLE);
            }else if(merchantInfo.getIsEnd() == 0){
                endTimeText.setText("距离活动结束还剩") ;
                countDownView.setVisibility(View.VISIBLE);
            }else if(merchantInfo.getIsEnd() == 2){
                endTimeText.setText("距离活动开始还剩")  ;
                countDownView.setVisibility(View.VISIBLE);
            }

            // The remaining time is pushed to the running countdown even when the zero countdown
            // is the one visible.
            countDownView.showTime(leftTime);
        }
    }

    @Override
    public void onTimeChange(CMSBaseMode data) {
        HappyPmMerchantInfo merchantInfo = getHappyPmMerchantInfo(data);
        if(merchantInfo != null){
            // Only the running countdown is updated on each tick; the visibility chosen in
            // refreshUi is not changed here.
            countDownView.showTime(merchantInfo.getLeftTime());
        }
    }
}
