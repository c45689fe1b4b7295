package com.valnonia.core.bean;

import com.valnonia.core.bean.openstore.MainBussOptObj;

public class DialogBean<T> {
    private MainBussOptObj obj;
    private int status;

    public MainBussOptObj getObj() {
        return obj;
    }

    public void setObj(MainBussOptObj obj) {
        this.obj = obj;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
