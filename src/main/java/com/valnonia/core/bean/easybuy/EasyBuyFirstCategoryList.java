package com.valnonia.core.bean.easybuy;

import java.util.ArrayList;

public class EasyBuyFirstCategoryList {
    private ArrayList<EasyBuyFirstCategoryList> secondCategoryList;

    public ArrayList<EasyBuyFirstCategoryList> getSecondCategoryList() {
        return secondCategoryList;
    }
}
