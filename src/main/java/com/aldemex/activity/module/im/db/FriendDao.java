/*
 * Maps Friend to table FRIEND, keyed by the user id text. Writes go through ImDao's bindValues,
 * which binds values() in Properties order, so that array must follow USER_ID, NAME, PORTRAIT_URI,
 * DISPLAY_NAME. Reads build a Friend from four consecutive cursor columns starting at offset.
 */
package com.aldemex.activity.module.im.db;

import android.database.Cursor;
import android.net.Uri;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND".
 */
public class FriendDao extends ImDao<Friend, String> {

    public static final String TABLENAME = "FRIEND";

    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
    }

    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FRIEND\" (" +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"PORTRAIT_URI\" TEXT,\"DISPLAY_NAME\" TEXT);");
    }

    @Override
    Object[] values(Friend entity) {
        // The Uri is not a Number, so ImDao binds it as its toString() text; a null Uri is left
        // unbound and stored as NULL.
        return new Object[]{entity.getUserId(), entity.getName(), entity.getPortraitUri(), entity.getDisplayName()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return text(cursor, offset);
    }

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // A NULL portrait column stays null instead of being parsed; any other stored text is
        // parsed back into a Uri.
        String portrait = text(cursor, offset + 2);
        return new Friend(text(cursor, offset), text(cursor, offset + 1),
                portrait == null ? null : Uri.parse(portrait), text(cursor, offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // The key is the user's own text id, not the SQLite rowId, since USER_ID is the table's
        // primary key.
        return entity.getUserId();
    }

    @Override
    public String getKey(Friend entity) {
        return entity != null ? entity.getUserId() : null;
    }

    @Override
    public boolean hasKey(Friend entity) {
        return entity.getUserId() != null;
    }
}
