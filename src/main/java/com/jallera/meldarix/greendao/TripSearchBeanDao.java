/*
 * Maps TripSearchBean objects to and from rows of TRIP_SEARCH_BEAN for greenDAO. createTable and
 * dropTable manage the schema. Both bindValues methods write an entity's id, name and address into
 * statement parameters 1 to 3. readKey and readEntity read the same fields back from a cursor,
 * starting at a column offset. The column order in Properties (0 id, 1 name, 2 address) is the
 * order used when binding and when reading, so a new column must go in at the same position
 * everywhere. After an insert, the new row id is written back into the entity.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.TripSearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Places searched on the trip map, keyed by row id.
 */
public class TripSearchBeanDao extends AbstractDao<TripSearchBean, Long> {

    public static final String TABLENAME = "TRIP_SEARCH_BEAN";

    /**
     * The ordinals are the offsets readEntity adds to its start column, and one less than the bind
     * indexes.
     */
    public static class Properties {
        /**
         * The key is a Long, so null means the entity has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
    }

    public TripSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public TripSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing on an existing table; with false it fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When _id is left unbound (null), SQLite assigns the next id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"TRIP_SEARCH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT);"); // 2: address
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRIP_SEARCH_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TripSearchBean entity) {
        // Statements are reused across entities, and a null field skips its bind, so without
        // clearing it would keep the previous entity's value. Cleared parameters bind as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
    }

    /**
     * This is the same binding for the platform SQLiteStatement, so the two methods must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TripSearchBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null here, where getLong would give 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TripSearchBean readEntity(Cursor cursor, int offset) {
        TripSearchBean entity = new TripSearchBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TripSearchBean entity, int offset) {
        // With offset 3, the id is read from column 3, the name from column 4 and the address from
        // column 5.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TripSearchBean entity, long rowId) {
        // The row id from the insert becomes the entity's id, so a later update or delete by key
        // finds the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TripSearchBean entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TripSearchBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this entity by key.
        return true;
    }
}
