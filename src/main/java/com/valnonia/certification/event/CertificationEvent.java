/*
 * Carries the certification info collected so far together with the step that produced it;
 * BaseInfoFragment posts one with STEP_ONE through EventBusUtils once its form is submitted.
 */
package com.valnonia.certification.event;

import com.valnonia.core.bean.userAuth.CertificationInfoBean;

public class CertificationEvent {

    /**
     * The steps are consecutive: 1, 2 and 3.
     */
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = STEP_ONE + 1;
    public static final int STEP_THREE = STEP_TWO + 1;


    private CertificationInfoBean info;
    private int step;

    public int getStep() {
        return step;
    }

    public CertificationInfoBean getInfo() {
        return info;
    }

    public CertificationEvent(CertificationInfoBean info, int step){
        this.info = info;
        this.step = step;
    }
}
