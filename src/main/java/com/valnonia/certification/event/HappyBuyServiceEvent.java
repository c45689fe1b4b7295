/*
 * Pairs a HappyBuyServiceApplyDetail with a step number for posting as an event; unlike
 * CertificationEvent it defines no step constants, so any int is accepted.
 */
package com.valnonia.certification.event;

import com.valnonia.core.bean.userAuth.HappyBuyServiceApplyDetail;

public class HappyBuyServiceEvent {

    private HappyBuyServiceApplyDetail info;
    private int step;

    public int getStep() {
        return step;
    }

    public HappyBuyServiceApplyDetail getInfo() {
        return info;
    }

    public HappyBuyServiceEvent(HappyBuyServiceApplyDetail info, int step) {
        this.info = info;
        this.step = step;
    }
}
