/*
 * Builds and opens the app's greenDAO database. The static helpers run each table's create or drop
 * statement, and the constructor registers the four DAO classes so that their configs land in
 * daoConfigMap. Each newSession then passes those configs to a DaoSession. OpenHelper creates the
 * tables when the database file is first made, and DevOpenHelper wipes and recreates them when the
 * stored version differs from SCHEMA_VERSION.
 */
package com.aldemex.activity.data.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema (version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the next open through DevOpenHelper drop every table along with
     * its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Passing true lets this run on a database that already holds some of the tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SplashDBDao.createTable(db, ifNotExists);
        FleaMarketContextDBDao.createTable(db, ifNotExists);
        IMUnreadCountDBDao.createTable(db, ifNotExists);
        UmengDBBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SplashDBDao.dropTable(db, ifExists);
        FleaMarketContextDBDao.dropTable(db, ifExists);
        IMUnreadCountDBDao.dropTable(db, ifExists);
        UmengDBBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every class registered here must have a config in daoConfigMap, because DaoSession looks
     * each one up by class and clones it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SplashDBDao.class);
        registerDaoClass(FleaMarketContextDBDao.class);
        registerDaoClass(IMUnreadCountDBDao.class);
        registerDaoClass(UmengDBBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With a session scope, loading the same key twice in one session returns the same entity
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because a new database has no tables yet, so the plain CREATE
            // statements are enough.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on an upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored row is lost here; passing true keeps the drop from failing on a table
            // that was never created.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
