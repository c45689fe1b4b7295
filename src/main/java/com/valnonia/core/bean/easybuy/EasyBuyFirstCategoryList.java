package com.valnonia.core.bean.easybuy;

import java.io.Serializable;
import java.util.ArrayList;

public class EasyBuyFirstCategoryList implements Serializable {
    private ArrayList<EasyBuyFirstCategoryList> secondCategoryList;

    public ArrayList<EasyBuyFirstCategoryList> getSecondCategoryList() {
        return secondCategoryList;
    }
}
