/*
 * A greenDAO DAO for MainRoutedList with one text column, ROUTES_ID, and the key type Void. Every
 * key method returns null or false, so key-based operations have no key to work with. Rows are
 * inserted and read back through queries. The UNIQUE constraint rejects a second insert of a
 * routesId already stored.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.MainRoutedList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Route ids of the home page's recommended trips already viewed. No primary key, as in RoutedListDao.
 */
public class MainRoutedListDao extends AbstractDao<MainRoutedList, Void> {

    public static final String TABLENAME = "MAIN_ROUTED_LIST";

    public static class Properties {
        /**
         * Ordinal 0 is both cursor offset 0 in readEntity and bind position 1 in bindValues.
         */
        public final static Property ROUTES_ID = new Property(0, String.class, "routesId", false, "ROUTES_ID");
    }

    public MainRoutedListDao(DaoConfig config) {
        super(config);
    }

    public MainRoutedListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Under UNIQUE, SQLite treats NULLs as distinct. Two rows with the same id fail on the
        // second insert, but several rows with a null routesId are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_ROUTED_LIST\" (" +
                "\"ROUTES_ID\" TEXT UNIQUE );"); // 0: routesId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_ROUTED_LIST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainRoutedList entity) {
        // Bindings are cleared first, so a null routesId is left unbound and stored as NULL.
        stmt.clearBindings();
        String routesId = entity.getRoutesId();
        if (routesId != null) {
            stmt.bindString(1, routesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainRoutedList entity) {
        stmt.clearBindings();
        String routesId = entity.getRoutesId();
        if (routesId != null) {
            stmt.bindString(1, routesId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }

    @Override
    public MainRoutedList readEntity(Cursor cursor, int offset) {
        // Builds the entity through its one-argument constructor, with a null column giving a null
        // routesId.
        return new MainRoutedList(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    public void readEntity(Cursor cursor, MainRoutedList entity, int offset) {
        entity.setRoutesId(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    protected final Void updateKeyAfterInsert(MainRoutedList entity, long rowId) {
        // SQLite's row id for the insert is not kept on the entity.
        return null;
    }

    @Override
    public Void getKey(MainRoutedList entity) {
        return null;
    }

    @Override
    public boolean hasKey(MainRoutedList entity) {
        // Always false, so no MainRoutedList is ever seen as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
