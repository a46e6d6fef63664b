/*
 * Maps SplashDB entities to rows of the SPLASH_DB table for greenDAO: a long key in "_id", a
 * required long expiry, and optional image and url text columns. createTable and dropTable issue
 * DDL, sending plain SQLiteDatabase instances through NBSSQLiteInstrumentation.execSQL and any
 * other Database through its own execSQL. On writes the base AbstractDao calls bindValues with the
 * entity's fields in column order. On reads it calls readKey and readEntity with a cursor offset
 * where this table's four columns begin. After an insert, updateKeyAfterInsert copies the SQLite
 * row id back into the entity.
 */
package com.aldemex.activity.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.aldemex.activity.data.db.table.SplashDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPLASH_DB".
*/
@NBSInstrumented
public class SplashDBDao extends AbstractDao<SplashDB, Long> {

    public static final String TABLENAME = "SPLASH_DB";

    /**
     * Properties of entity SplashDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the bind positions 1 to 4 in bindValues and the cursor positions
         * offset + 0 to offset + 3 in readEntity; only this first property is flagged as the
         * primary key, and it maps to "_id".
         */
        public final static Property launchPageId = new Property(0, long.class, "launch_page_id", true, "_id");
        public final static Property expires = new Property(1, long.class, "expires", false, "EXPIRES");
        public final static Property image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
    };


    public SplashDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index are created only if absent, so
        // repeated calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"SPLASH_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: launchPageId
                "\"EXPIRES\" INTEGER NOT NULL ," + // 1: expires
                "\"IMAGE\" TEXT," + // 2: image
                "\"URL\" TEXT);"; // 3: url
        // The cast through Object lets the instanceof test compile although Database and
        // SQLiteDatabase are unrelated types; on a match the SQL runs through the instrumentation
        // wrapper instead of db.execSQL.
        if (! ((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        // index
        String sql1 = "CREATE UNIQUE INDEX " + constraint + "IDX_SPLASH_DB__id_DESC ON \"SPLASH_DB\"" +
                " (\"_id\" DESC);";
        // The index must be created after the table it names, and it uses the same routing as the
        // table statement.
        if (! ((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql1);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql1);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_DB\"";
        if (! ((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashDB entity) {
        // The statement is reused across entities, and a null image or url is simply not bound.
        // Clearing first makes such a column bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Positions are 1-based and follow the column order _id, EXPIRES, IMAGE, URL.
        stmt.bindLong(1, entity.getLaunch_page_id());
        stmt.bindLong(2, entity.getExpires());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashDB entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLaunch_page_id());
        stmt.bindLong(2, entity.getExpires());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the cursor hold other columns before this table's; for example, with
        // offset 4 the key is read from column 4.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SplashDB readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL in IMAGE or URL into Java null, while the two NOT NULL
        // long columns are read directly.
        SplashDB entity = new SplashDB( //
            cursor.getLong(offset + 0), // launchPageId
            cursor.getLong(offset + 1), // expires
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SplashDB entity, int offset) {
        // Refills an existing entity in place from the same column positions instead of allocating
        // a new one.
        entity.setLaunch_page_id(cursor.getLong(offset + 0));
        entity.setExpires(cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SplashDB entity, long rowId) {
        // The row id assigned by SQLite becomes the entity's launch_page_id and is also returned
        // as its key.
        entity.setLaunch_page_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SplashDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getLaunch_page_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SplashDB entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
