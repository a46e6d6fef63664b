package com.aldemex.activity;

import static org.junit.Assert.assertTrue;

import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.libvanke.util.VkSPUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** After consent, App's startup graph (Alpha stand-in) runs the common task once the main-thread task is done. */
@RunWith(RobolectricTestRunner.class)
public class StartupTasksTest {

  @Test
  public void consentRunsTheStartupGraph() throws InterruptedException {
    App app = (App) RuntimeEnvironment.getApplication();
    VkSPUtils.getInstance().put("code_start_flag", false);
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    for (int i = 0; i < 100 && !VkSPUtils.getInstance().getBoolean("code_start_flag"); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue(VkSPUtils.getInstance().getBoolean("code_start_flag"));
    VkSPUtils.getInstance().putBoolean("key_privacy_mark", false); // the MMKV shadow's stores outlive a test
  }
}
