/*
 * Maps Groups objects to rows of GROUPS for greenDAO, keyed by the group's own text id rather than
 * a generated number. values() and readEntity use the same three-column order as the Properties,
 * and the base class binds each value as text.
 */
package com.aldemex.activity.module.im.db;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUPS".
 */
public class GroupsDao extends ImDao<Groups, String> {

    public static final String TABLENAME = "GROUPS";

    public static class Properties {
        /**
         * The key comes from the caller, and the column is a NOT NULL primary key. A Groups with a
         * null id leaves the parameter unbound, so the insert fails.
         */
        public final static Property GroupsId = new Property(0, String.class, "groupsId", true, "GROUPS_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
    }

    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUPS\" (" +
                "\"GROUPS_ID\" TEXT PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"PORTRAIT_URI\" TEXT);");
    }

    @Override
    Object[] values(Groups entity) {
        return new Object[]{entity.getGroupsId(), entity.getName(), entity.getPortraitUri()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return text(cursor, offset);
    }

    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // The column order here matches values(): id, then name, then portrait.
        return new Groups(text(cursor, offset), text(cursor, offset + 1), text(cursor, offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The key already sits in the entity, so the SQLite rowid is ignored.
        return entity.getGroupsId();
    }

    @Override
    public String getKey(Groups entity) {
        return entity != null ? entity.getGroupsId() : null;
    }

    @Override
    public boolean hasKey(Groups entity) {
        return entity.getGroupsId() != null;
    }
}
