/*
 * Three view setup steps: base views, pages from a service list, page indicator.
 */
package com.valnonia.certification.view;

import com.valnonia.core.bean.userAuth.ApplyServiceBean;

import java.util.List;

public interface ApplyServiceView {
    void initView();
    void initPageDatas(List<ApplyServiceBean> serviceBeans);
    void initPageIndicator();
}
