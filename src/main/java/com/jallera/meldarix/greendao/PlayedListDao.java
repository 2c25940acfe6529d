/*
 * Maps PlayedList objects to the single-column SQLite table PLAYED_LIST, whose pointId text column
 * is UNIQUE. The bindValues overloads copy an entity into statement parameters, the readEntity
 * overloads rebuild or refill an entity from a cursor row, and createTable and dropTable manage
 * the schema. The key methods report no key for any entity, so rows differ only by their pointId
 * value.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.PlayedList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlayedListDao extends AbstractDao<PlayedList, Void> {

    public static final String TABLENAME = "PLAYED_LIST";

    /**
     * Properties of entity PlayedList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay in step with column 0 of the CREATE TABLE statement, bind parameter
         * 1 in bindValues and cursor column offset + 0 in readEntity.
         */
        public final static Property PointId = new Property(0, String.class, "pointId", false, "pointId");
    }


    public PlayedListDao(DaoConfig config) {
        super(config);
    }

    public PlayedListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS "PLAYED_LIST" and leaves an
        // existing table alone. SQLite accepts several NULL pointIds under UNIQUE, but a second
        // row with the same non-null pointId breaks the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYED_LIST\" (" +
                "\"pointId\" TEXT UNIQUE );"); // 0: pointId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYED_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayedList entity) {
        // Clearing first resets every parameter to NULL, so a null pointId is written as NULL and
        // not as a value left bound from an earlier entity.
        stmt.clearBindings();

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(1, pointId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayedList entity) {
        stmt.clearBindings();

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(1, pointId);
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
    public PlayedList readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so with offset 2 the pointId is taken
        // from cursor column 2; SQL NULL becomes a null field.
        PlayedList entity = new PlayedList(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // pointId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PlayedList entity, int offset) {
        entity.setPointId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(PlayedList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(PlayedList entity) {
        // Always null, and hasKey below always false, because the entity has no key column.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlayedList entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
