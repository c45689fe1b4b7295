/*
 * View contract for appraisal: shows AppraiseInfo data and reports a successfully sent evaluation.
 */
package com.valnonia.curtain.contract;

import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.curtain.bean.AppraiseInfo;

/**
 * 评价
 */

public interface AppraiseView extends CommonDialogView{
    void inflateUI(AppraiseInfo info);
    void sendEvaluteSucess(int size);
}
