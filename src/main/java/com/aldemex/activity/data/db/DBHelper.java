/*
 * Opens the app database once and exposes DAO operations for the splash, flea-market context, IM
 * unread-count and UmengDBBean tables. The nested Holder creates the single instance on the first
 * getInstance call. The constructor opens a writable database at that point, so the first call
 * does disk work on whichever thread makes it. Every method goes through the one DaoSession.
 */
package com.aldemex.activity.data.db;

import android.content.Context;
import androidx.annotation.NonNull;

import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.data.db.gen.DaoMaster;
import com.aldemex.activity.data.db.gen.DaoSession;
import com.aldemex.activity.data.db.gen.FleaMarketContextDBDao;
import com.aldemex.activity.data.db.gen.IMUnreadCountDBDao;
import com.aldemex.activity.data.db.gen.UmengDBBeanDao;
import com.aldemex.activity.data.db.table.FleaMarketContextDB;
import com.aldemex.activity.data.db.table.IMUnreadCountDB;
import com.aldemex.activity.data.db.table.SplashDB;
import com.aldemex.activity.data.db.table.UmengDBBean;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.LibApplication;

import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Process-wide holder of one greenDAO session over the "fenvotra-db" database.
 */
public class DBHelper {

    private DaoSession mDaoSession;

    private static class Holder {
        private static final DBHelper INSTANCE = new DBHelper();
    }

    public static DBHelper getInstance() {
        return Holder.INSTANCE;
    }

    private DBHelper() {
        // Uses the application-wide context from LibApplication, so the session is not tied to any
        // activity.
        initDatabase(LibApplication.getInstance());
    }

    private void initDatabase(@NonNull Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "fenvotra-db");
        Database db = devOpenHelper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void saveSplash(SplashDB splashDB) {
        // splash table only save one item
        mDaoSession.getSplashDBDao().deleteAll();
        // A null argument therefore just empties the table.
        if (splashDB != null) {
            mDaoSession.getSplashDBDao().insertOrReplace(splashDB);
        }
    }

    public void clearSplash() {
        mDaoSession.getSplashDBDao().deleteAll();
    }

    public SplashDB getSplash() {
        // If there are several rows, only the first one returned is used; an empty table gives
        // null.
        List<SplashDB> splashList = mDaoSession.getSplashDBDao().queryBuilder().list();
        if (splashList != null && splashList.size() > 0) {
            return splashList.get(0);
        }
        return null;
    }

    public void saveFleaMarketContext(FleaMarketContextDB contextDb) {
        if (contextDb != null) {
            mDaoSession.getFleaMarketContextDBDao().insertOrReplace(contextDb);
        }
    }

    public void deleteFleaMarketContext(String cityName) {
        mDaoSession.getFleaMarketContextDBDao().deleteByKey(cityName);
    }

    public void clearFleaMarketContexts() {
        mDaoSession.getFleaMarketContextDBDao().deleteAll();
    }

    public FleaMarketContextDB getFleaMarketContext(String cityName) {
        List<FleaMarketContextDB> list = mDaoSession.getFleaMarketContextDBDao().queryBuilder().where(FleaMarketContextDBDao.Properties.key.eq(cityName)).list();
        // Only an exact single match is returned; zero rows, or several rows for the city, give
        // null.
        if (list != null && list.size() == 1) {
            return list.get(0);
        }
        return null;
    }

    public void saveUnreadCount(IMUnreadCountDB contextDb) {
        if (contextDb != null) {
            mDaoSession.getIMUnreadCountDBDao().insertOrReplace(contextDb);
        }
    }

    public void deleteUnreadCount(IMUnreadCountDB contextDb) {
        if (contextDb != null) {
            mDaoSession.getIMUnreadCountDBDao().delete(contextDb);
        }
    }

    public void clearUnreadCounts() {
        mDaoSession.getIMUnreadCountDBDao().deleteAll();
    }

    public List<IMUnreadCountDB> getUnreadCounts(String accountId) {
        // Unlike the splash and Umeng getters, this returns the query result as is, an empty list
        // rather than null when nothing matches.
        return mDaoSession.getIMUnreadCountDBDao().queryBuilder().where(IMUnreadCountDBDao.Properties.accountId.eq(accountId)).list();
    }

    public void saveUmengBean(UmengDBBean bean){
        if (bean != null){
            // This is a plain insert, unlike the other save methods, which use insertOrReplace.
            mDaoSession.getUmengDBBeanDao().insert(bean);
        }
    }

    public UmengDBBeanDao getUmengBeanDao(){
        return mDaoSession.getUmengDBBeanDao();
    }

    public void deleteExpiredUmengBeans(){
        String ownerId = ZZEContext.getInstance().getUserId();
        // Today's date in yyyyMMdd form marks what to keep: the current user's rows stamped with
        // any other string are deleted.
        String today = TimeUtil.formatNow("yyyyMMdd");

        getUmengBeanDao().queryBuilder()
                .where(UmengDBBeanDao.Properties.accountId.eq(ownerId))
                .where(UmengDBBeanDao.Properties.timeStamp.notEq(today))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public List<UmengDBBean> getUmengBeans(){
        List<UmengDBBean> beans = mDaoSession.getUmengDBBeanDao().queryBuilder().list();
        // An empty table gives null rather than an empty list, so callers must check for null.
        if (beans != null && beans.size() > 0){
            return beans;
        }
        return null;
    }

}
