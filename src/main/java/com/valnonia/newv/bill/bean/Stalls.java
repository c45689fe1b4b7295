/*
 * Describes one stall in a bill. It holds its id, name, logo, status, mixed-batch settings,
 * promotion text, selection totals, a checked flag and its list of Merchs. MBillAdaputer builds
 * one row per Stalls and a child view per entry in merchs. A null merchs list yields a row with no
 * merch views.
 */
package com.valnonia.newv.bill.bean;

import android.widget.LinearLayout;

import java.util.ArrayList;

public class Stalls {
    String stallId;
    String stallName;
    String stallLogo;
    /**
     * Capitalised field name. It is set through setStatus and read through getStatus.
     */
    int Status;
    /**
     * Stored as an int here, while Products keeps its own supportMixed as a boolean.
     */
    int supportMixed;
    int mixedBatchNum;
    /**
     * selectMerchs, selectProducts and selectProductAmounts are stored as given. Nothing in this
     * class computes them from merchs.
     */
    int selectMerchs;
    int selectProducts;
    double selectProductAmounts;
    String promotionDetail;
    ArrayList<Merchs> merchs;
    boolean checked;
    /**
     * Holds a view reference set from outside. This class neither creates nor inspects it.
     */
    LinearLayout linearLayout;

    public int getSelectMerchs() {
        return selectMerchs;
    }

    public void setSelectMerchs(int selectMerchs) {
        this.selectMerchs = selectMerchs;
    }

    public int getSelectProducts() {
        return selectProducts;
    }

    public void setSelectProducts(int selectProducts) {
        this.selectProducts = selectProducts;
    }

    public double getSelectProductAmounts() {
        return selectProductAmounts;
    }

    public void setSelectProductAmounts(double selectProductAmounts) {
        this.selectProductAmounts = selectProductAmounts;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStallId() {
        return stallId;
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getStallLogo() {
        return stallLogo;
    }

    public void setStallLogo(String stallLogo) {
        this.stallLogo = stallLogo;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public int getMixedBatchNum() {
        return mixedBatchNum;
    }

    public void setMixedBatchNum(int mixedBatchNum) {
        this.mixedBatchNum = mixedBatchNum;
    }

    public ArrayList<Merchs> getMerchs() {
        return merchs;
    }

    public void setMerchs(ArrayList<Merchs> merchs) {
        this.merchs = merchs;
    }
}
