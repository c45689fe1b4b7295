/*
 * Shows a rejected service application. afterViews labels the three steps, highlights step 2 and
 * fills the reason from applyDetail, which is inherited from ServiceApplyBaseFragment. A re-apply
 * click posts a HappyBuyServiceEvent carrying the same detail and the value 2 through
 * EventBusUtils, and subscribers decide what follows.
 */
package com.valnonia.certification.apply;

import android.view.View;
import android.widget.TextView;

import com.valnonia.certification.R;
import com.valnonia.certification.event.HappyBuyServiceEvent;
import com.valnonia.core.utils.EventBusUtils;

/**
 * Rejected application: shows the reason and lets the user start a fresh application.
 */
public class ApplyRejectFragment extends ServiceApplyBaseFragment implements View.OnClickListener {

    @Override
    public int getViewId() {
        return R.layout.fragment_service_apply_reject;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setStepLabels("提交申请", "审核未通过", "完成申请");
        showStep(2);
        TextView reasonView = (TextView) view.findViewById(R.id.reject_reason);
        // Without applyDetail the reason view keeps the text from its layout.
        if (applyDetail != null) {
            reasonView.setText(applyDetail.getRejectReason());
        }
        view.findViewById(R.id.re_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.re_apply) {
            EventBusUtils.post(new HappyBuyServiceEvent(applyDetail, 2));
        }
    }
}
