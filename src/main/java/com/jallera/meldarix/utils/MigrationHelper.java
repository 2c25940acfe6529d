/*
 * For each DAO class in turn, migrate reads the existing table's column names, renames the table
 * to a "_TEMP" copy, calls the DAO's static createTable, copies back the columns found in both,
 * and drops the copy. The rename must come before createTable; it is called with true, greenDAO's
 * if-not-exists flag, so it would otherwise keep the old table unchanged.
 */
package com.jallera.meldarix.utils;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades tables without losing rows: each table is copied aside, created again from its DAO,
 * and the columns both versions share are copied back.
 */
public class MigrationHelper {

    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            // An empty list means the read failed, which is taken as no existing table: nothing is
            // renamed or copied, and createTable simply makes the table.
            List<String> oldColumns = columns(db, table);
            if (!oldColumns.isEmpty()) {
                // Drops a "_TEMP" table left over from an earlier run, so the rename below cannot
                // clash with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                // createTable is static, hence the null receiver; if the call fails, this DAO is
                // skipped.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                LoggerExceptionUtil.pringExceptionInfo(e);
                continue;
            }
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> common = new ArrayList<>();
            // Example: old columns _id, NAME and DAO columns _id, NAME, AGE give the list
            // "_id","NAME"; AGE takes its column default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            if (!common.isEmpty()) {
                String list = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the column names.
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
