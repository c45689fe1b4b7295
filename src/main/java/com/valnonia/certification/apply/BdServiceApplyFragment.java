/*
 * Shows the final step of a service application with the contact held in applyDetail (name, phone
 * and avatar) and lets the user call that number. It reuses the base class's argument parsing and
 * fills the views only when a detail was passed in.
 */
package com.valnonia.certification.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.certification.R;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

public class BdServiceApplyFragment extends ServiceApplyBaseFragment implements View.OnClickListener {

    private TextView nameView;
    private TextView phoneView;
    private ImageView avatarView;

    @Override
    public int getViewId() {
        return R.layout.fragment_service_apply_get_bd;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        nameView = (TextView) view.findViewById(R.id.name);
        phoneView = (TextView) view.findViewById(R.id.phone);
        avatarView = (ImageView) view.findViewById(R.id.user_pic);
        setStepLabels("提交申请", "实地认证", "完成申请");
        // This screen always shows the third step as current.
        showStep(3);

        if (applyDetail != null) {
            nameView.setText(applyDetail.getBdName());
            phoneView.setText(applyDetail.getBdMobile());
            ImageLoader.displayImage(applyDetail.getBdImg(), avatarView, R.drawable.user_default_head);
        }
        phoneView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only taps on the phone view do anything, and only when applyDetail exists and its number
        // passes isMobileNO; any other tap is ignored.
        if (v.getId() == R.id.phone && applyDetail != null) {
            String phoneNumber = applyDetail.getBdMobile();
            if (StringUtils2.isMobileNO(phoneNumber)) {
                com.valnonia.component.dialog.DialogHelper2.connectMyPhone(getActivity(), phoneNumber);
            }
        }
    }
}
