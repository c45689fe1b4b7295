/*
 * Keeps one process-wide list of open activities: each add first drops entries that are already
 * finishing, and clearAll finishes every tracked activity except Main and then empties the list.
 */
package com.valnonia.newv.utils;

import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.newv.main.Main;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 描述：activity 管理器 集合
 */
public class MyActivityManager {
    private static MyActivityManager manager = new MyActivityManager();

    private ArrayList<AbstractFragmentActivity> mActivitys = new ArrayList<>();

    public static MyActivityManager getInstance() {
        return manager;
    }

    public void addActivity(AbstractFragmentActivity ac) {
        // Pruning goes through the iterator's remove so the list can shrink while it is walked;
        // removing inside a for-each loop would throw ConcurrentModificationException.
        Iterator<AbstractFragmentActivity> it = mActivitys.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        mActivitys.add(ac);
    }


    public void clearAll() {
        if (mActivitys != null) {
            for (AbstractFragmentActivity item : mActivitys) {
                final String temp = item.getComponentName().getClassName();
                final String temp1 = Main.class.getName();
                // The match is by class name, so any Main instance stays open but is still dropped
                // from the list by the clear below.
                if (!temp.equals(temp1)) {
                    item.finish();
                }
            }
        }
        mActivitys.clear();
    }

}
