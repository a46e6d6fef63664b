/*
 * Writes one row each through three greenDAO DAOs on a dev-helper database. The rows are read back
 * through a second session opened on the same Database, so the first session's identity cache
 * cannot supply the answers. The test then removes the Umeng row with a query-built bulk delete
 * and checks the table is empty.
 */
package com.aldemex.activity.data.db.gen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.aldemex.activity.data.db.table.FleaMarketContextDB;
import com.aldemex.activity.data.db.table.SplashDB;
import com.aldemex.activity.data.db.table.UmengDBBean;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own, so none of its start-up work runs, and the SDK level
 * is pinned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DaoRoundTripTest {

  @Test
  public void rowsWrittenInOneSessionAreReadBackInAnother() {
    // DevOpenHelper creates the tables when the database is first opened.
    Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "fenvotra-db").getWritableDb();
    DaoSession session = new DaoMaster(db).newSession();
    session.getSplashDBDao().insertOrReplace(new SplashDB(7, 100L, "splash.png", "zze://app.example/main_act"));
    session.getFleaMarketContextDBDao().insertOrReplace(new FleaMarketContextDB("me_t1_1", "me", "t1", 1, 5, 42L, 2));
    // A null id lets the DAO assign the key, which is why insert is used instead of
    // insertOrReplace.
    session.getUmengDBBeanDao().insert(new UmengDBBean(null, "me", "20240101"));

    // A new session starts with an empty identity scope, so the values below come from the stored
    // rows.
    DaoSession fresh = new DaoMaster(db).newSession();
    SplashDB splash = fresh.getSplashDBDao().queryBuilder().unique();
    assertEquals(7, splash.getLaunch_page_id());
    assertEquals("zze://app.example/main_act", splash.url);
    FleaMarketContextDB context = fresh.getFleaMarketContextDBDao().queryBuilder()
        .where(FleaMarketContextDBDao.Properties.key.eq("me_t1_1")).unique();
    assertEquals(42L, context.getGoodsId());
    assertEquals(5, context.getTargetFalconId());
    // Matches this account and any timestamp other than the given one, which covers the single
    // inserted row, so the count afterwards is 0; the non-detaching delete is enough because this
    // session never loaded that entity.
    fresh.getUmengDBBeanDao().queryBuilder()
        .where(UmengDBBeanDao.Properties.accountId.eq("me"))
        .where(UmengDBBeanDao.Properties.timeStamp.notEq("20240102"))
        .buildDelete().executeDeleteWithoutDetachingEntities();
    assertEquals(0, fresh.getUmengDBBeanDao().count());
  }
}
