package com.aldemex.activity;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the launcher on a phone of 360 x 740 dp, by touch: consent, sign-in by SMS code, and each tab of the
 * main screen. It fails on a control or text that is 0 px, off the screen or covered, and on a tap no touch reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class ScreenFitTest {

  @Test
  public void firstScreensFitThePhoneAndTakeTouches() throws Exception {
    StartApp.faults.clear();
    StartApp.backend = TestBackend.start();
    System.setProperty("start.wait", "3");
    System.setProperty("start.steps", "同意;邻居;其他登录;手机号;@phoneEdit=13800000001;下一步;同意并继续;"
        + "@phoneEdit=$code;邻居;街道;生活;我家");
    try {
      new StartApp().start();
    } finally {
      System.clearProperty("start.wait");
      System.clearProperty("start.steps");
      StartApp.backend.getClass().getMethod("stop").invoke(StartApp.backend);
      StartApp.backend = null;
    }
    assertEquals(new ArrayList<String>(), new ArrayList<>(StartApp.faults));
  }
}
