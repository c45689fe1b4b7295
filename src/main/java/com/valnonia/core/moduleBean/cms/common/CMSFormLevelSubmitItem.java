package com.valnonia.core.moduleBean.cms.common;

public class CMSFormLevelSubmitItem {
    public String id;
    // TODO-MANUAL addItem(P1126,P1127); addItem(P389,String); addItem(P431,String); addItem(P394,String); addItem(P393,String)
}
