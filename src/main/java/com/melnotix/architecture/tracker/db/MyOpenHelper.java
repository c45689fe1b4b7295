/*
 * Opens the tracker database of the given name; when the file is first created, the inherited
 * onCreate builds all the greenDAO tables.
 */
package com.melnotix.architecture.tracker.db;

import android.content.Context;

import com.melnotix.architecture.tracker.greendao.DaoMaster;

/**
 * 功能描述：  数据库的创建
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }
}
