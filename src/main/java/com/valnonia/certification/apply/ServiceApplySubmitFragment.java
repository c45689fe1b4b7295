/*
 * Shows the submit-step layout and, after the base class has set up its views, labels three
 * progress steps and shows step 2.
 */
package com.valnonia.certification.apply;

import com.valnonia.certification.R;

public class ServiceApplySubmitFragment extends ServiceApplyBaseFragment {

    @Override
    public int getViewId() {
        return R.layout.fragment_service_apply_submit;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setStepLabels("提交资料","等待审核","开通服务");
        showStep(2);
    }

}
