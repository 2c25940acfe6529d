/*
 * Maps SearchHistoryBean objects to the five-column text table SEARCH_HISTORY_BEAN, where only
 * historyLabel is UNIQUE. bindValues copies the five getters into statement parameters 1 to 5, and
 * readEntity reads the same fields back from cursor columns offset + 0 to offset + 4, in the same
 * order as the Properties ordinals and the CREATE TABLE column list. Every column is nullable
 * text, so any field may be absent on either side. No key is read or reported, which leaves
 * historyLabel as the only column the database keeps distinct.
 */
package com.jallera.meldarix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallera.meldarix.ui.bean.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal n here is column n of the table, bind parameter n + 1 and cursor column
         * offset + n; for example LabelPY, ordinal 4, is bound at parameter 5 and read from offset
         * + 4.
         */
        public final static Property HistoryId = new Property(0, String.class, "historyId", false, "historyId");
        public final static Property HistoryLabel = new Property(1, String.class, "historyLabel", false, "historyLabel");
        public final static Property SpotCode = new Property(2, String.class, "spotCode", false, "spotCode");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "cityCode");
        public final static Property LabelPY = new Property(4, String.class, "labelPY", false, "labelPY");
    }


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // historyId carries no constraint, so equal historyId values may repeat; a second row with
        // a non-null historyLabel already in the table breaks the UNIQUE constraint. NULL labels
        // may repeat under SQLite's UNIQUE rules.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" +
                "\"historyId\" TEXT," + // 0: historyId
                "\"historyLabel\" TEXT UNIQUE ," + // 1: historyLabel
                "\"spotCode\" TEXT," + // 2: spotCode
                "\"cityCode\" TEXT," + // 3: cityCode
                "\"labelPY\" TEXT);"); // 4: labelPY
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first resets all five parameters to NULL, so each field skipped below as null
        // is written as NULL and not as a string left bound for a previous entity.
        stmt.clearBindings();

        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(1, historyId);
        }

        String historyLabel = entity.getHistoryLabel();
        if (historyLabel != null) {
            // historyLabel goes to parameter 2, the UNIQUE column; if it is null the column is
            // NULL and takes no part in the uniqueness check.
            stmt.bindString(2, historyLabel);
        }

        String spotCode = entity.getSpotCode();
        if (spotCode != null) {
            stmt.bindString(3, spotCode);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String labelPY = entity.getLabelPY();
        if (labelPY != null) {
            // labelPY is the last column, parameter 5; a new column would need a new property
            // ordinal, a CREATE TABLE entry, a bind here and in the overload below, and a read in
            // both readEntity methods.
            stmt.bindString(5, labelPY);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind
        // the same fields to the same indexes.
        stmt.clearBindings();

        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(1, historyId);
        }

        String historyLabel = entity.getHistoryLabel();
        if (historyLabel != null) {
            stmt.bindString(2, historyLabel);
        }

        String spotCode = entity.getSpotCode();
        if (spotCode != null) {
            stmt.bindString(3, spotCode);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String labelPY = entity.getLabelPY();
        if (labelPY != null) {
            stmt.bindString(5, labelPY);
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
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so the SearchHistoryBean constructor must
        // take historyId, historyLabel, spotCode, cityCode and labelPY in that order; with offset
        // 0, cityCode comes from column 3. Each NULL column becomes a null field.
        SearchHistoryBean entity = new SearchHistoryBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // historyId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyLabel
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // spotCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // labelPY
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor-based readEntity,
        // so a NULL column overwrites the field with null.
        entity.setHistoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHistoryLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpotCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabelPY(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(SearchHistoryBean entity) {
        // Always null, and hasKey always false, because no property is marked as a primary key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
