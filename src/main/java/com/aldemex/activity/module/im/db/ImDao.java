package com.aldemex.activity.module.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the IM store's DAOs share: an entity is bound column by column from values(), in the
 * order of its Properties; numbers bind as numbers, everything else as text.
 */
abstract class ImDao<T, K> extends AbstractDao<T, K> {

    ImDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    abstract Object[] values(T entity);

    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Number) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            } else if (values[i] != null) {
                stmt.bindString(i + 1, values[i].toString());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Number) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            } else if (values[i] != null) {
                stmt.bindString(i + 1, values[i].toString());
            }
        }
    }

    /** Entities keep few setters: a row is read whole through readEntity(cursor, offset). */
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("read whole");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
