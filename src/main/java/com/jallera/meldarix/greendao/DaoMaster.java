/*
 * Ties all eight DAOs to one database at SCHEMA_VERSION 1. The constructor registers each DAO
 * class so AbstractDaoMaster builds its config, and newSession hands those configs to a
 * DaoSession. SchemaOpenHelper runs createAllTables when the database file is first made.
 * createAllTables, dropAllTables and the constructor list the same eight DAOs in the same order,
 * so an added entity must go into all three lists.
 */
package com.jallera.meldarix.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: creates and drops every table and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This same number goes to AbstractDaoMaster and to the open helper.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        PlayedListDao.createTable(db, ifNotExists);
        RoutedListDao.createTable(db, ifNotExists);
        MainRoutedListDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        TripDBBeanDao.createTable(db, ifNotExists);
        TripSearchBeanDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        SpotDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        PlayedListDao.dropTable(db, ifExists);
        RoutedListDao.dropTable(db, ifExists);
        MainRoutedListDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        TripDBBeanDao.dropTable(db, ifExists);
        TripSearchBeanDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        SpotDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase, so both constructors end in
        // the Database one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PlayedListDao.class);
        registerDaoClass(RoutedListDao.class);
        registerDaoClass(MainRoutedListDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(TripDBBeanDao.class);
        registerDaoClass(TripSearchBeanDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(SpotDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session scope, loading the same key twice in one session gives back the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on first open; upgrades are left to subclasses.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name that the open helper opens or creates.
         */
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false adds no IF NOT EXISTS, since onCreate runs only on a fresh database.
            createAllTables(db, false);
        }
    }
}
