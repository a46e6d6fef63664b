package com.aldemex.activity.module.im.db;

import android.content.Context;
import android.text.TextUtils;

import com.aldemex.activity.module.im.ImModel;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The IM user and group store: one database per signed-in IM user, opened by init and closed by
 * destroy.
 */
public class DBManager {

    private static DBManager instance;
    private final DatabaseOpenHelper helper;
    private DaoSession daoSession;

    private DBManager(Context context, String imId) {
        helper = new DatabaseOpenHelper(context, "im_" + imId, 1) {
            @Override
            public void onCreate(Database db) {
                FriendDao.createTable(db, true);
                GroupsDao.createTable(db, true);
                GroupMemberDao.createTable(db, true);
            }
        };
        daoSession = new DaoSession(helper.getWritableDb());
    }

    /** The store belongs to an IM user: it can open only once one is known. */
    public static boolean canInit() {
        return !TextUtils.isEmpty(ImModel.getInstance().getImId());
    }

    public static synchronized DBManager init(Context context) {
        if (instance == null || !instance.isInitialized()) {
            instance = new DBManager(context.getApplicationContext(), ImModel.getInstance().getImId());
        }
        return instance;
    }

    public boolean isInitialized() {
        return daoSession != null;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void destroy() {
        helper.close();
        daoSession = null;
    }
}
