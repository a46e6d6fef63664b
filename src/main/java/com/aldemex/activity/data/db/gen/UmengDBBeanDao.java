/*
 * Maps the statistics-mark entity to its table, which has an autoincrement _id and two text
 * columns. bindValues fills slots 1 to 3, and readEntity reads columns offset+0 to offset+2 in the
 * same order. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity. Every
 * column but _id may be NULL.
 */
package com.aldemex.activity.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.aldemex.activity.data.db.table.UmengDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UMENG_DBBEAN".
 */
public class UmengDBBeanDao extends AbstractDao<UmengDBBean, Long> {

    public static final String TABLENAME = "UMENG_DBBEAN";

    public static class Properties {
        /**
         * The key column is named "_id", the name that Android's CursorAdapter expects.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property accountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property timeStamp = new Property(2, String.class, "timeStamp", false, "TIME_STAMP");
    }

    public UmengDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME_STAMP is stored as text with no NOT NULL, so an entity without a stamp gets a NULL
        // there.
        db.execSQL("CREATE TABLE " + constraint + "\"UMENG_DBBEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT_ID\" TEXT," +
                "\"TIME_STAMP\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UMENG_DBBEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UmengDBBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String timeStamp = entity.getTimeStamp();
        // The stamp is bound only when present; otherwise slot 3 stays NULL after clearBindings.
        if (timeStamp != null) {
            stmt.bindString(3, timeStamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UmengDBBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(3, timeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UmengDBBean readEntity(Cursor cursor, int offset) {
        // All three columns may be NULL, so each one is read through isNull first.
        return new UmengDBBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** The entity keeps no setters but its id: a row read in place comes back through readEntity. */
    @Override
    public void readEntity(Cursor cursor, UmengDBBean entity, int offset) {
        throw new UnsupportedOperationException("UmengDBBean is read whole");
    }

    @Override
    protected final Long updateKeyAfterInsert(UmengDBBean entity, long rowId) {
        // Copies the new row id into the entity so that a later update or delete of the same
        // object targets its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UmengDBBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UmengDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
