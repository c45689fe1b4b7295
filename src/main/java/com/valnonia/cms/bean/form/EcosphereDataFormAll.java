/*
 * Response payload for one form: button label, head tabs and question list. parseNetworkResponse
 * builds it by decoding the whole ResultData envelope through ApiClient.
 */
package com.valnonia.cms.bean.form;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

/**
 * 生态圈表单
 */
public class EcosphereDataFormAll implements IApiNetMode<EcosphereDataFormAll> {

    private String btnText;

    private ArrayList<CMSFormDataHead> formArr;
    private ArrayList<CMSFormDataBody> formDatas;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public ArrayList<CMSFormDataHead> getFormArr() {
        return formArr;
    }

    public void setFormArr(ArrayList<CMSFormDataHead> formArr) {
        this.formArr = formArr;
    }

    public ArrayList<CMSFormDataBody> getFormDatas() {
        return formDatas;
    }

    public void setFormDatas(ArrayList<CMSFormDataBody> formDatas) {
        this.formDatas = formDatas;
    }

    /**
     * Any exception while parsing is logged and null is returned, so callers must handle a null
     * result rather than a thrown error.
     */
    @Override
    public ResultData<EcosphereDataFormAll> parseNetworkResponse(String json, int mId) {
        ResultData<EcosphereDataFormAll> result = null;
        try {
            result = ApiClient.parseFromJson(json, new TypeToken<ResultData<EcosphereDataFormAll>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
