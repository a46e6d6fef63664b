package com.aldemex.activity;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Android's runtime has a default handler for uncaught errors, which ends the app. The test JVM has none, and
 * Bugly's (which the app installs) ends the whole test JVM on one from the main thread, so a late reply of one
 * test would end all the others: before each test, this one takes their place and prints them, as the device's
 * log would.
 */
public class HostUncaughtHandler extends RunListener {
  @Override
  public void testStarted(Description description) {
    Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
    if (current == null || current.getClass().getName().startsWith("com.tencent.bugly")) {
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
        System.out.println("Uncaught in " + thread.getName() + ":");
        e.printStackTrace(System.out);
      });
    }
  }
}
