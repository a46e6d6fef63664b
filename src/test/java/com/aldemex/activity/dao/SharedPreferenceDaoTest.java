/*
 * Checks the preference-backed account store. A saved house list with is_main flags yields the
 * main house, and a selected code overrides it only while it matches a saved house. clearLoginInfo
 * empties the token, the houses and the kept service score.
 */
package com.aldemex.activity.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older version's account store: which house the screens work on, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceDaoTest {

  @Test
  public void selectedHouseWinsOverTheMainOneAndLogoutForgetsAll() {
    SharedPreferenceDao dao = SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication());
    dao.putString("TOKEN", "t-1");
    // H-2 carries the main flag, so with no selection getHouseInfo falls back to it.
    dao.saveHouseList(Arrays.asList(house("H-1", 0), house("H-2", 1)));
    assertFalse(dao.isUserEmpty());
    assertEquals("H-2", dao.getMainHouse().getCode());
    assertEquals("H-2", dao.getHouseInfo().getCode());

    dao.putString("house_code_select", "H-1");
    assertEquals("H-1", dao.getHouseInfo().getCode());
    // A selected code that matches no saved house falls back to the main house rather than
    // returning null.
    dao.putString("house_code_select", "H-gone");
    assertEquals("H-2", dao.getHouseInfo().getCode());

    dao.clearLoginInfo();
    assertTrue(dao.isUserEmpty());
    // The house list itself must go too, otherwise getHouseInfo would still answer after logout.
    assertNull(dao.getHouseList());
    assertNull(dao.getHouseInfo());
  }

  @Test
  public void logoutForgetsTheKeptServiceScore() {
    SharedPreferenceDao dao = SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication());
    dao.saveServiceScore(new GetServiceScoreResponse());
    dao.clearLoginInfo();
    assertNull(dao.getServiceScore());
  }

  /**
   * main is passed straight to setIs_main; 1 marks the main house, as the first test's assertions
   * show.
   */
  private static GetMeHouseResponse.Result house(String code, int main) {
    GetMeHouseResponse.Result h = new GetMeHouseResponse.Result();
    h.setCode(code);
    h.setIs_main(main);
    return h;
  }
}
