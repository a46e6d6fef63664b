/*
 * Checks host choice: after API env 1 is set and the Sit environment is stored, HttpApiConfig
 * still reports env 2 and every getter gives its host class's release host. The shared HttpManager
 * uses the FD release host for an interface without its own host and the ApiHost release host for
 * ApiService.
 */
package com.aldemex.activity.common.constant;

import static org.junit.Assert.assertEquals;

import com.aldemex.activity.model.host.ApiHost;
import com.aldemex.activity.model.host.CommonH5Host;
import com.aldemex.activity.model.host.FDHost;
import com.aldemex.activity.model.host.WeChatHost;
import com.aldemex.activity.module.common.Envi;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.six.net.ApiService;
import com.aldemex.libvanke.data.HttpManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Host choice: this build is a release build, so every service is on its release host. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiConfigTest {

  @Test
  public void releaseBuildTakesReleaseHostsWhateverEnvironmentIsStored() {
    // Setting env 1 and storing Sit first is what lets the asserts below show that neither changes
    // the outcome.
    HttpApiConfig.setApiEnv(1, null);
    EnviManager.INSTANCE.saveEnvi(Envi.Sit);
    assertEquals(2, HttpApiConfig.getEnv());
    String fd = new FDHost().getReleaseHost();
    assertEquals(fd, HttpApiConfig.getFdHost());
    assertEquals(fd, HttpApiConfig.getHost2(null));
    assertEquals(fd, EnviManager.INSTANCE.getHostEnviValue(FDHost.class));
    assertEquals(new CommonH5Host().getReleaseHost(), HttpApiConfig.getH5BaseUrl());
    assertEquals(new WeChatHost().getReleaseHost(), HttpApiConfig.getWeChatUrl());
    assertEquals("https://www.giftmall.example/cardwap/appshow.do", HttpApiConfig.getMallAppShowUrl());
    // App's HTTP client: the FD host by default, the ApiHost for the six ApiService
    assertEquals(fd, HttpManager.getInstance().resolveBaseUrl(Object.class));
    assertEquals(new ApiHost().getReleaseHost(), HttpManager.getInstance().resolveBaseUrl(ApiService.class));
  }
}
