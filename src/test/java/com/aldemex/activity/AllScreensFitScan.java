package com.aldemex.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class AllScreensFitScan {
  @Test
  public void scan() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    ActivityInfo[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    for (ActivityInfo info : all) {
      try {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
        Activity a = Robolectric.buildActivity(cls).setup().get();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (String f : ScreenFit.faults(a.getWindow().getDecorView())) {
          System.out.println("SCAN " + info.name + " | " + f);
        }
        System.out.println("SCANNED " + info.name);
      } catch (Throwable t) {
        System.out.println("SCANFAIL " + info.name + " " + t);
      }
    }
  }
}
