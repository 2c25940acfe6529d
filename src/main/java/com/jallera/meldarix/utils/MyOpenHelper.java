/*
 * Opens the greenDAO database with the given name through the generated schema helper. After the
 * generated upgrade step runs, it hands the TripSearchBean table to MigrationHelper.
 */
package com.jallera.meldarix.utils;

import android.content.Context;

import com.jallera.meldarix.greendao.DaoMaster;
import com.jallera.meldarix.greendao.TripSearchBeanDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.SchemaOpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * 升级时迁移 TripSearchBean 表
     * @param db1 db
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     */
    @Override
    public void onUpgrade(Database db1, int oldVersion, int newVersion) {
        super.onUpgrade(db1, oldVersion, newVersion);
        // Runs after super.onUpgrade. The version numbers are not passed on, so the migration runs
        // for every upgrade.
        MigrationHelper.getInstance().migrate(db1, TripSearchBeanDao.class);
    }


}
