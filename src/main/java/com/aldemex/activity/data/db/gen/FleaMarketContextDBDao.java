/*
 * Maps FleaMarketContextDB to its table. createTable and dropTable hold the table statements,
 * bindValues writes the seven fields into statement slots 1 to 7 in column order, and readEntity
 * rebuilds an entity from cursor columns offset+0 to offset+6 in the same order. The key is a
 * string the caller supplies, so an insert leaves the entity unchanged. The column order in
 * Properties, the CREATE statement, bindValues and readEntity must stay aligned.
 */
package com.aldemex.activity.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.aldemex.activity.data.db.table.FleaMarketContextDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FLEA_MARKET_CONTEXT_DB".
 */
public class FleaMarketContextDBDao extends AbstractDao<FleaMarketContextDB, String> {

    public static final String TABLENAME = "FLEA_MARKET_CONTEXT_DB";

    public static class Properties {
        /**
         * Ordinal 0 and the primary key: a text key that the entity must already carry before it
         * is inserted.
         */
        public final static Property key = new Property(0, String.class, "key", true, "KEY");
        public final static Property accountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property targetId = new Property(2, String.class, "targetId", false, "TARGET_ID");
        /**
         * The primitive int and long properties map to NOT NULL columns and are always bound, so
         * an unset field is stored as 0 rather than NULL.
         */
        public final static Property conversationType = new Property(3, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property targetFalconId = new Property(4, int.class, "targetFalconId", false, "TARGET_FALCON_ID");
        public final static Property goodsId = new Property(5, long.class, "goodsId", false, "GOODS_ID");
        public final static Property refreshType = new Property(6, int.class, "refreshType", false, "REFRESH_TYPE");
    }

    public FleaMarketContextDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement begins "CREATE TABLE IF NOT EXISTS", so it can run on a database
        // that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FLEA_MARKET_CONTEXT_DB\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," +
                "\"ACCOUNT_ID\" TEXT," +
                "\"TARGET_ID\" TEXT," +
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," +
                "\"TARGET_FALCON_ID\" INTEGER NOT NULL ," +
                "\"GOODS_ID\" INTEGER NOT NULL ," +
                "\"REFRESH_TYPE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLEA_MARKET_CONTEXT_DB\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FleaMarketContextDB entity) {
        // Cleared first so that a null field leaves its slot unbound, which is SQL NULL, instead
        // of keeping the value from the previous entity on a reused statement.
        stmt.clearBindings();
        String key = entity.getKey();
        // The key must be set: a slot left unbound is NULL, which the NOT NULL primary key
        // rejects.
        if (key != null) {
            stmt.bindString(1, key);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        // Each slot number is the property ordinal plus one, so conversationType (ordinal 3) goes
        // into slot 4.
        stmt.bindLong(4, entity.getConversationType());
        stmt.bindLong(5, entity.getTargetFalconId());
        stmt.bindLong(6, entity.getGoodsId());
        stmt.bindLong(7, entity.getRefreshType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FleaMarketContextDB entity) {
        // Same binding as the overload above but for a raw Android statement; the two must stay in
        // step.
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        stmt.bindLong(4, entity.getConversationType());
        stmt.bindLong(5, entity.getTargetFalconId());
        stmt.bindLong(6, entity.getGoodsId());
        stmt.bindLong(7, entity.getRefreshType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FleaMarketContextDB readEntity(Cursor cursor, int offset) {
        // The nullable text columns are read through isNull, and the NOT NULL number columns are
        // read directly; for example goodsId is read from offset+5 as a long.
        return new FleaMarketContextDB(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getInt(offset + 6));
    }

    /** The entity keeps no setters: a row read in place comes back through readEntity. */
    @Override
    public void readEntity(Cursor cursor, FleaMarketContextDB entity, int offset) {
        throw new UnsupportedOperationException("FleaMarketContextDB is read whole");
    }

    @Override
    protected final String updateKeyAfterInsert(FleaMarketContextDB entity, long rowId) {
        // The key is never generated, so the SQLite row id is ignored and the entity's own key is
        // returned.
        return entity.getKey();
    }

    @Override
    public String getKey(FleaMarketContextDB entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(FleaMarketContextDB entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
