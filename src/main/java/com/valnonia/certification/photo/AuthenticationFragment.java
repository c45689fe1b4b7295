/*
 * Base step fragment for certification forms: it restores the CertificationInfoBean that was
 * passed in or saved with the fragment, finds the submit button once the view exists, and sends
 * its clicks to the subclass's onSubmit. Subclasses supply their layout through getViewId and can
 * read authInfo in their own afterViews after calling super.
 */
package com.valnonia.certification.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valnonia.certification.AppResources;
import com.valnonia.certification.apply.AuthStepFragment;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * 身份认证的fragment
 */
public abstract class AuthenticationFragment extends AuthStepFragment {

    protected TextView submitButton;
    protected CertificationInfoBean authInfo;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		loadExtraBundle(savedInstanceState);
	}
    
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
    	Bundle b;
    	if(savedInstanceState==null) 
    		b = this.getArguments();
    	else 
    		b = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
    	
    	if(b!=null) {
    		this.authInfo = (CertificationInfoBean) b.getParcelable(ActivityExtraKey.AUTHENTICATION_INFO.toString());
    	} 
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// Written into the inherited bundle rather than into outState; loadExtraBundle reads it
    	// back from the saved state's BUNDLE entry, so the keys used in the two places must stay
    	// in step.
    	this.bundle.putParcelable(ActivityExtraKey.AUTHENTICATION_INFO.toString(), authInfo);
    	super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        // No layout of its own; subclasses such as BaseInfoFragment return theirs.
        return 0;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        submitButton = (TextView) view.findViewById(AppResources.id.button_submit);
        this.setStepLabels("", "", "");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }
}
