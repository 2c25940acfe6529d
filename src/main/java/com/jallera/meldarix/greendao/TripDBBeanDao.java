/*
 * Maps TripDBBean objects to the eleven-column table TRIP_DBBEAN, whose _id column is NOT NULL
 * UNIQUE but not a primary key. bindValues writes the entity into statement parameters 1 to 11 in
 * Properties order, and readEntity reads cursor columns offset + 0 to offset + 10 in the same
 * order. Primitive fields (_id, startTime, spots, days, chinaCity) are always bound and read
 * directly, while the six String fields are bound only when non-null and read back as null from
 * NULL columns. The booleans are stored as 1 or 0 integers, and no key is reported to the DAO
 * machinery.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.TripDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TripDBBeanDao extends AbstractDao<TripDBBean, Void> {

    public static final String TABLENAME = "TRIP_DBBEAN";

    /**
     * Properties of entity TripDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property rowId maps the entity field _id to the _id column and is marked as not a
         * primary key; its ordinal 0 matches bind parameter 1 and cursor column offset + 0.
         */
        public final static Property rowId = new Property(0, long.class, "_id", false, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "startTime");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Spots = new Property(3, int.class, "spots", false, "spots");
        public final static Property Days = new Property(4, int.class, "days", false, "days");
        public final static Property MList = new Property(5, String.class, "mList", false, "mList");
        public final static Property CityCover = new Property(6, String.class, "cityCover", false, "cityCover");
        /**
         * A boolean property held in an INTEGER column: bindValues writes 1 or 0 and readEntity
         * treats any nonzero value as true.
         */
        public final static Property ChinaCity = new Property(7, boolean.class, "chinaCity", false, "chinaCity");
        public final static Property Status = new Property(8, String.class, "status", false, "status");
        public final static Property CityName = new Property(9, String.class, "cityName", false, "cityName");
        public final static Property CityCode = new Property(10, String.class, "cityCode", false, "cityCode");
    }


    public TripDBBeanDao(DaoConfig config) {
        super(config);
    }

    public TripDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five primitive-backed columns are NOT NULL, matching bindValues, which always binds
        // them, and readEntity, which reads them without a NULL check. A row whose _id equals an
        // existing one breaks the UNIQUE constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TRIP_DBBEAN\" (" +
                "\"_id\" INTEGER NOT NULL UNIQUE ," + // 0: _id
                "\"startTime\" INTEGER NOT NULL ," + // 1: startTime
                "\"title\" TEXT," + // 2: title
                "\"spots\" INTEGER NOT NULL ," + // 3: spots
                "\"days\" INTEGER NOT NULL ," + // 4: days
                "\"mList\" TEXT," + // 5: mList
                "\"cityCover\" TEXT," + // 6: cityCover
                "\"chinaCity\" INTEGER NOT NULL ," + // 7: chinaCity
                "\"status\" TEXT," + // 8: status
                "\"cityName\" TEXT," + // 9: cityName
                "\"cityCode\" TEXT);"); // 10: cityCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRIP_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TripDBBean entity) {
        // Clearing first turns every parameter to NULL, so skipped null strings store as NULL and
        // not as values bound for a previous entity; the primitive columns are always rebound
        // below.
        stmt.clearBindings();
        // _id is bound from the entity as is; updateKeyAfterInsert returns null without using the
        // insert's rowId, so the entity's _id is not updated from the database after insert.
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getStartTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getSpots());
        stmt.bindLong(5, entity.getDays());

        String mList = entity.getMList();
        if (mList != null) {
            stmt.bindString(6, mList);
        }

        String cityCover = entity.getCityCover();
        if (cityCover != null) {
            stmt.bindString(7, cityCover);
        }
        // chinaCity true is stored as 1 and false as 0.
        stmt.bindLong(8, entity.getChinaCity() ? 1L : 0L);

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(10, cityName);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            // cityCode is ordinal 10, so it goes to parameter 11, the last of the eleven.
            stmt.bindString(11, cityCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TripDBBean entity) {
        // Mirrors the DatabaseStatement overload step for step for a raw Android SQLiteStatement;
        // both must keep the same field-to-index mapping.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getStartTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getSpots());
        stmt.bindLong(5, entity.getDays());

        String mList = entity.getMList();
        if (mList != null) {
            stmt.bindString(6, mList);
        }

        String cityCover = entity.getCityCover();
        if (cityCover != null) {
            stmt.bindString(7, cityCover);
        }
        stmt.bindLong(8, entity.getChinaCity() ? 1L : 0L);

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(10, cityName);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(11, cityCode);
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
    public TripDBBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the TripDBBean constructor must take these eleven
        // values in this order. The long and int columns are read without isNull checks, which the
        // NOT NULL constraints allow; chinaCity reads back as true for 1 and false for 0. With
        // offset 0, status comes from column 8.
        TripDBBean entity = new TripDBBean(
                cursor.getLong(offset + 0), // _id
                cursor.getLong(offset + 1), // startTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.getInt(offset + 3), // spots
                cursor.getInt(offset + 4), // days
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mList
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityCover
                cursor.getShort(offset + 7) != 0, // chinaCity
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cityName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // cityCode
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TripDBBean entity, int offset) {
        // Refills an existing instance with the same offsets and conversions as the
        // constructor-based readEntity; a NULL string column overwrites the field with null.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpots(cursor.getInt(offset + 3));
        entity.setDays(cursor.getInt(offset + 4));
        entity.setMList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads as true, so both 1 and, say, 2 give true.
        entity.setChinaCity(cursor.getShort(offset + 7) != 0);
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(TripDBBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TripDBBean entity) {
        // Always null, and hasKey always false, because no property is a primary key even though
        // _id is UNIQUE.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TripDBBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
