/*
 * Gives one unit of work over the four tables. For each table it clones the DAO config from the
 * master, sets the identity scope on the copy, builds the DAO and registers it by entity class.
 * This lets the inherited generic session calls find the right DAO. Sessions share the database
 * but each keeps its own identity scope.
 */
package com.aldemex.activity.data.db.gen;

import com.aldemex.activity.data.db.table.FleaMarketContextDB;
import com.aldemex.activity.data.db.table.IMUnreadCountDB;
import com.aldemex.activity.data.db.table.SplashDB;
import com.aldemex.activity.data.db.table.UmengDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the app's tables: holds a DAO for each entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final SplashDBDao splashDBDao;
    private final FleaMarketContextDBDao fleaMarketContextDBDao;
    private final IMUnreadCountDBDao iMUnreadCountDBDao;
    private final UmengDBBeanDao umengDBBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set on it belongs to this session alone, instead of
        // being shared with every session built from the same map.
        DaoConfig splashConfig = daoConfigMap.get(SplashDBDao.class).clone();
        splashConfig.initIdentityScope(type);
        DaoConfig fleaMarketConfig = daoConfigMap.get(FleaMarketContextDBDao.class).clone();
        fleaMarketConfig.initIdentityScope(type);
        DaoConfig unreadConfig = daoConfigMap.get(IMUnreadCountDBDao.class).clone();
        unreadConfig.initIdentityScope(type);
        DaoConfig umengConfig = daoConfigMap.get(UmengDBBeanDao.class).clone();
        umengConfig.initIdentityScope(type);

        splashDBDao = new SplashDBDao(splashConfig, this);
        fleaMarketContextDBDao = new FleaMarketContextDBDao(fleaMarketConfig, this);
        iMUnreadCountDBDao = new IMUnreadCountDBDao(unreadConfig, this);
        umengDBBeanDao = new UmengDBBeanDao(umengConfig, this);

        // Registering by entity class is what lets the inherited insert, load and delete calls
        // pick the matching DAO.
        registerDao(SplashDB.class, splashDBDao);
        registerDao(FleaMarketContextDB.class, fleaMarketContextDBDao);
        registerDao(IMUnreadCountDB.class, iMUnreadCountDBDao);
        registerDao(UmengDBBean.class, umengDBBeanDao);
    }

    public SplashDBDao getSplashDBDao() {
        return splashDBDao;
    }

    public FleaMarketContextDBDao getFleaMarketContextDBDao() {
        return fleaMarketContextDBDao;
    }

    public IMUnreadCountDBDao getIMUnreadCountDBDao() {
        return iMUnreadCountDBDao;
    }

    public UmengDBBeanDao getUmengDBBeanDao() {
        return umengDBBeanDao;
    }
}
