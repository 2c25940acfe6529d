/*
 * Maps RoutedList objects to ROUTED_LIST, a table with one UNIQUE text column, routesId. Writing
 * goes through bindValues, which fills parameter 1 of a prepared statement, and reading goes
 * through readEntity, which takes column offset + 0 of a cursor. The key methods return null or
 * false, so the DAO holds no key for any entity and routesId itself is the only identifying value.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.RoutedList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RoutedListDao extends AbstractDao<RoutedList, Void> {

    public static final String TABLENAME = "ROUTED_LIST";

    /**
     * Properties of entity RoutedList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to column 0 of the table, bind parameter 1 and cursor
         * column offset + 0; all three must change together.
         */
        public final static Property RoutesId = new Property(0, String.class, "routesId", false, "routesId");
    }


    public RoutedListDao(DaoConfig config) {
        super(config);
    }

    public RoutedListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing ifNotExists false makes the statement fail when the table already exists. Rows
        // with equal non-null routesId values are rejected by UNIQUE, while NULL values may
        // repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTED_LIST\" (" +
                "\"routesId\" TEXT UNIQUE );"); // 0: routesId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTED_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoutedList entity) {
        // Resetting bindings before each entity means a null routesId ends up as NULL rather than
        // keeping the string bound for a previous entity.
        stmt.clearBindings();

        String routesId = entity.getRoutesId();
        if (routesId != null) {
            stmt.bindString(1, routesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoutedList entity) {
        // Same steps as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();

        String routesId = entity.getRoutesId();
        if (routesId != null) {
            stmt.bindString(1, routesId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public RoutedList readEntity(Cursor cursor, int offset) {
        // Column index is offset + 0, so a row whose entity columns start at cursor column 4
        // yields routesId from column 4; NULL maps to a null field.
        RoutedList entity = new RoutedList(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // routesId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RoutedList entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor-based
        // readEntity.
        entity.setRoutesId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(RoutedList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(RoutedList entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RoutedList entity) {
        // Always false, matching getKey and readKey, which both return null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
