/*
 * Maps IMUnreadCountDB to its table, which has an autoincrement _id. bindValues fills slots 1 to 3
 * and readEntity reads columns offset+0 to offset+2. After an insert, updateKeyAfterInsert writes
 * SQLite's row id back into the entity, so an entity inserted with a null id comes back with its
 * id set.
 */
package com.aldemex.activity.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.aldemex.activity.data.db.table.IMUnreadCountDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMUNREAD_COUNT_DB".
 */
public class IMUnreadCountDBDao extends AbstractDao<IMUnreadCountDB, Long> {

    public static final String TABLENAME = "IMUNREAD_COUNT_DB";

    public static class Properties {
        /**
         * The key column is named "_id", the name that Android's CursorAdapter expects.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property accountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property count = new Property(2, int.class, "count", false, "COUNT");
    }

    public IMUnreadCountDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means a deleted id is never handed out again, even when the highest row is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"IMUNREAD_COUNT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT_ID\" TEXT," +
                "\"COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMUNREAD_COUNT_DB\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMUnreadCountDB entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, and for an INTEGER PRIMARY KEY SQLite then picks the
        // next id, for example 8 when the highest used so far is 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        // count is a primitive, so an unset count is stored as 0, never as NULL.
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMUnreadCountDB entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is at offset+0; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IMUnreadCountDB readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: id, then accountId, then count.
        return new IMUnreadCountDB(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2));
    }

    /** The entity keeps no setters but its id: a row read in place comes back through readEntity. */
    @Override
    public void readEntity(Cursor cursor, IMUnreadCountDB entity, int offset) {
        throw new UnsupportedOperationException("IMUnreadCountDB is read whole");
    }

    @Override
    protected final Long updateKeyAfterInsert(IMUnreadCountDB entity, long rowId) {
        // Writes the new id into the entity so that a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMUnreadCountDB entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IMUnreadCountDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
