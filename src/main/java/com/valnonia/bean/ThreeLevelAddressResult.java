/*
 * Holds the AddressArea list under area; the getter returns the stored list itself, which is null
 * until setArea runs.
 */
package com.valnonia.bean;

import com.valnonia.core.bean.AddressArea;

import java.util.ArrayList;

public class ThreeLevelAddressResult {
    
    private ArrayList<AddressArea> area;
    
    public ArrayList<AddressArea> getArea() {
        return area;
    }
    
    public void setArea(ArrayList<AddressArea> area) {
        this.area = area;
    }
    
}
