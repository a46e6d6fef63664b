package com.aldemex.activity;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for ARouter's dex scan: on the JVM there are no dex files, so the classes of the
 * package that ARouter asks for (its generated route tables) are listed from the class path.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  protected static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws Exception {
    Set<String> names = new HashSet<>();
    String path = packageName.replace('.', '/');
    Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    while (dirs.hasMoreElements()) {
      URL url = dirs.nextElement();
      File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
      for (File file : files == null ? new File[0] : files) {
        if (file.getName().endsWith(".class")) {
          names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
        }
      }
    }
    return names;
  }
}
