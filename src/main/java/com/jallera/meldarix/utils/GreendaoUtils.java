/*
 * Keeps one DaoMaster and one DaoSession for the app's database file, opened through MyOpenHelper.
 * initGreenDao must run before either getter, because both return null until then. Calling it
 * again replaces both with a new pair on a newly opened database.
 */
package com.jallera.meldarix.utils;

import android.content.Context;

import com.jallera.meldarix.greendao.DaoMaster;
import com.jallera.meldarix.greendao.DaoSession;

/**
 * Opens the app's database once and keeps its master and session.
 */
public class GreendaoUtils {

    private static final String DB_NAME = "meldarix.db";
    private static final GreendaoUtils INSTANCE = new GreendaoUtils();
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static GreendaoUtils getInstance() {
        return INSTANCE;
    }

    public void initGreenDao(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
