/*
 * Opens one greenDAO session over a database and builds a DAO each for Friend, Groups and
 * GroupMember, then registers each under its entity class so the session's generic calls find it.
 * Callers reach the DAOs through the getters, which return the instances made here.
 */
package com.aldemex.activity.module.im.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the IM store's tables: a DAO for each entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final FriendDao friendDao;
    private final GroupsDao groupsDao;
    private final GroupMemberDao groupMemberDao;

    public DaoSession(Database db) {
        super(db);
        friendDao = new FriendDao(config(db, FriendDao.class), this);
        groupsDao = new GroupsDao(config(db, GroupsDao.class), this);
        groupMemberDao = new GroupMemberDao(config(db, GroupMemberDao.class), this);
        registerDao(Friend.class, friendDao);
        registerDao(Groups.class, groupsDao);
        registerDao(GroupMember.class, groupMemberDao);
    }

    private static DaoConfig config(Database db, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> dao) {
        DaoConfig config = new DaoConfig(db, dao);
        // Session scope makes each DAO keep one object per key for this session's life, so loading
        // the same key twice gives back the same instance.
        config.initIdentityScope(IdentityScopeType.Session);
        return config;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }
}
