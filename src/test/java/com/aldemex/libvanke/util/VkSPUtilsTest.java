/*
 * Checks that VkSPUtils takes over an existing SharedPreferences file named user_1. getInstance
 * keeps one object per name, copies the old keys into its own store and empties the old file.
 * Writes still read back after the cache is dropped and a new instance is built.
 * LibApplication.init runs first.
 */
package com.aldemex.libvanke.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.aldemex.libvanke.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Classes under com.tencent.mmkv are instrumented so that ShadowMMKV can replace MMKV under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VkSPUtilsTest {

  @Test
  public void valuesSurviveReopeningAndOldPreferencesAreMigratedOnce() {
    Application app = RuntimeEnvironment.getApplication();
    LibApplication.init(app, false);
    app.getSharedPreferences("user_1", Context.MODE_PRIVATE).edit()
        .putString("nickname", "Li").putBoolean("secret_agreement", true).commit();

    VkSPUtils sp = VkSPUtils.getInstance("user_1");
    assertSame(sp, VkSPUtils.getInstance("user_1"));
    assertEquals("Li", sp.getString("nickname"));
    assertTrue(sp.getBoolean("secret_agreement"));
    assertTrue(app.getSharedPreferences("user_1", Context.MODE_PRIVATE).getAll().isEmpty());

    sp.putString2("token", "abc", true);
    sp.putInt2("count", 3, true);
    sp.remove2("nickname", true);
    // Clearing the cached instances makes the next getInstance build a fresh object, so the reads
    // below come from storage rather than from the object that made the writes.
    VkSPUtils.instances.clear();
    VkSPUtils reopened = VkSPUtils.getInstance("user_1");
    assertEquals("abc", reopened.getString("token"));
    assertEquals(3, reopened.getInt("count"));
    assertEquals("", reopened.getString("nickname"));
    assertFalse(VkSPUtils.getDefaultInstance().getBoolean("secret_agreement"));
  }
}
