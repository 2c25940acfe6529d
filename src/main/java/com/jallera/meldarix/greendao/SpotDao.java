/*
 * Maps Spot to table SPOT in the same way CityDao maps City: an autoincrement _id key at column 0
 * and a nullable CODE text at column 1. DaoMaster creates and drops the table, and
 * DaoSession.clearCityData empties it. Binding and reading work by position, so Properties, the
 * CREATE statement, the bind indexes and the cursor offsets must keep the same column order.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.Spot;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SpotDao extends AbstractDao<Spot, Long> {

    public static final String TABLENAME = "SPOT";

    public static class Properties {
        /**
         * Id's ordinal 0 and Code's ordinal 1 are the offsets readEntity adds to the cursor
         * offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
    }

    public SpotDao(DaoConfig config) {
        super(config);
    }

    public SpotDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides whether IF NOT EXISTS goes in. The open helper's onCreate passes
        // false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPOT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT);"); // 1: code
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPOT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Spot entity) {
        // Clearing comes first so a skipped null id or code reaches SQLite as NULL, not as a value
        // bound earlier.
        stmt.clearBindings();
        // A null id stays unbound, so AUTOINCREMENT picks the next _id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getCode() != null) {
            stmt.bindString(2, entity.getCode());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Spot entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getCode() != null) {
            stmt.bindString(2, entity.getCode());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Spot readEntity(Cursor cursor, int offset) {
        Spot entity = new Spot();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Spot entity, int offset) {
        // Null columns become null fields; without the check, getLong would read 0 for a missing
        // id.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Spot entity, long rowId) {
        // The new row id is stored on the entity. A Spot inserted with no id therefore leaves with
        // one, and getKey returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Spot entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Spot entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
