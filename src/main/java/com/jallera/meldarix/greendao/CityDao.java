/*
 * A greenDAO data access object that maps City to table CITY: an autoincrement _id key at column 0
 * and a nullable CODE text at column 1. DaoMaster calls createTable and dropTable. The bind and
 * read methods move values between City fields and statement or cursor columns by position. The
 * column order in Properties, the CREATE statement, the bind indexes and the cursor offsets must
 * therefore all agree.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    public static class Properties {
        /**
         * Property ordinals match the read offsets: Id is read at offset and Code at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this gives CREATE TABLE IF NOT EXISTS "CITY". SchemaOpenHelper
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT);"); // 1: code
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Bindings are cleared first because a null id or code is skipped below. Left unbound, a
        // parameter is NULL in SQLite instead of keeping the previous entity's value on a reused
        // statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            // Bind indexes start at 1, so 1 is _id and 2 is CODE. A null id lets AUTOINCREMENT
            // choose one.
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getCode() != null) {
            stmt.bindString(2, entity.getCode());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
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
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // The isNull checks keep empty columns as null. Without them getLong would give 0.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // The id SQLite gave the new row is written back, so hasKey is true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(City entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
