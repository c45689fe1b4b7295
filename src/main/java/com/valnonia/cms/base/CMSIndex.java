/*
 * Plain record pairing a CMS key with its holder class and model class, read by the registration
 * loop in CMSBaseUtils. The setters change only this object, because that loop copies the values
 * into its maps when the registry is built.
 */
package com.valnonia.cms.base;

public class CMSIndex {
    Class<? extends CMSBaseViewHolder> holderClass;
    Class<? extends CMSBaseMode>modeClass;
    String key;

    /**
     * Argument order is key, holder class, model class, matching every registration call.
     */
    public CMSIndex(String key,Class<? extends CMSBaseViewHolder>holderClass ,Class<? extends CMSBaseMode>modeClass){
        this.holderClass=holderClass;
        this.modeClass=modeClass;
        this.key=key;
    }

    public Class<? extends CMSBaseViewHolder> getHolderClass() {
        return holderClass;
    }

    public void setHolderClass(Class<? extends CMSBaseViewHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public Class<? extends CMSBaseMode> getModeClass() {
        return modeClass;
    }

    public void setModeClass(Class<? extends CMSBaseMode> modeClass) {
        this.modeClass = modeClass;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
