/*
 * Maps GroupMember objects to rows of GROUP_MEMBER and back for greenDAO. Writing goes through
 * values(), and the shared base binds element i of that array to statement parameter i+1. Reading
 * goes through readEntity, which takes the columns in the same order, starting at the cursor
 * offset. SQLite generates the integer _id on insert, and updateKeyAfterInsert copies it back into
 * the entity.
 */
package com.aldemex.activity.module.im.db;

import android.database.Cursor;
import android.net.Uri;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER": one row per group and member.
 */
public class GroupMemberDao extends ImDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    public static class Properties {
        /**
         * Ordinals 0 to 10 are the column positions that both values() and readEntity rely on, so
         * adding or reordering a column means changing all three places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Declared as String although the entity holds a Uri, because the column is TEXT and the
         * Uri is written in its string form.
         */
        public final static Property PortraitUri = new Property(4, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property NameSpelling = new Property(6, String.class, "nameSpelling", false, "NAME_SPELLING");
        public final static Property DisplayNameSpelling = new Property(7, String.class, "displayNameSpelling", false, "DISPLAY_NAME_SPELLING");
        public final static Property GroupName = new Property(8, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupNameSpelling = new Property(9, String.class, "groupNameSpelling", false, "GROUP_NAME_SPELLING");
        public final static Property GroupPortraitUri = new Property(10, String.class, "groupPortraitUri", false, "GROUP_PORTRAIT_URI");
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // No uniqueness constraint covers GROUP_ID and USER_ID, so inserting the same member twice
        // gives two rows with different _id values.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_MEMBER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"GROUP_ID\" TEXT,\"USER_ID\" TEXT,\"NAME\" TEXT," +
                "\"PORTRAIT_URI\" TEXT,\"DISPLAY_NAME\" TEXT,\"NAME_SPELLING\" TEXT,\"DISPLAY_NAME_SPELLING\" TEXT," +
                "\"GROUP_NAME\" TEXT,\"GROUP_NAME_SPELLING\" TEXT,\"GROUP_PORTRAIT_URI\" TEXT);");
    }

    @Override
    Object[] values(GroupMember e) {
        // Element order must follow the Properties ordinals. A null id leaves parameter 1 unbound,
        // which is NULL, so AUTOINCREMENT assigns a fresh key on insert.
        return new Object[]{e.getId(), e.getGroupId(), e.getUserId(), e.getName(), e.getPortraitUri(),
                e.getDisplayName(), e.getNameSpelling(), e.getDisplayNameSpelling(), e.getGroupName(),
                e.getGroupNameSpelling(), e.getGroupPortraitUri()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null _id gives a null key rather than whatever getLong returns for a null column.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // The portrait text is read first so that a null column stays null instead of being passed
        // to Uri.parse.
        String portrait = text(cursor, offset + 4);
        GroupMember member = new GroupMember(text(cursor, offset + 1), text(cursor, offset + 2),
                text(cursor, offset + 3), portrait == null ? null : Uri.parse(portrait), text(cursor, offset + 5),
                text(cursor, offset + 6), text(cursor, offset + 7), text(cursor, offset + 8),
                text(cursor, offset + 9), text(cursor, offset + 10));
        // The constructor takes no id, so the key from column offset+0 is set afterwards.
        member.setId(readKey(cursor, offset));
        return member;
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id itself, so the entity
        // receives its new key here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMember entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Expects a non-null entity; a member that has not been inserted yet has no id and reports
        // false.
        return entity.getId() != null;
    }
}
