package com.valnonia.curtain.presenter;

import android.content.Context;
import android.view.View;

import com.valnonia.curtain.bean.CategoryList;

import java.util.ArrayList;

/**
 * 分类弹框
 */

public interface CategoryPopView {
    /**
     * 初始化弹框
     * @param context
     */
    void initPop(Context context);

    /**
     * 显示
     * @param targerView
     * @param context
     */
    void showPop(View targerView, Context context, ArrayList<CategoryList> categoryLists);

}
