package com.aldemex.activity;

/** Starts the stand-in backend (stubs/server) for a test class, seeded from stubs/server/seed.json. */
public final class TestBackend {
  private TestBackend() {
  }

  public static Object start() throws Exception {
    // the JDK's TLS tables (used by the stand-in server) read EC curves through the first provider;
    // they are built once, so here, with Robolectric's Conscrypt (no binary-field curves) aside
    java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
    java.security.Security.removeProvider("Conscrypt");
    try {
      javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
      tls.init(null, null, null);
      tls.createSSLEngine();
    } finally {
      if (conscrypt != null) {
        java.security.Security.insertProviderAt(conscrypt, 1);
      }
    }
    return Class.forName("server.Backend", true, ClassLoader.getSystemClassLoader())
        .getMethod("start", String.class).invoke(null, "stubs/server/seed.json");
  }

  /** Logs the app in as the backend's user of that number: its token saved as the login screens save it. */
  public static void logIn(Object backend, String mobile) throws Exception {
    java.lang.reflect.Method token = backend.getClass().getDeclaredMethod("token", String.class);
    token.setAccessible(true);
    java.util.Map<?, ?> t = (java.util.Map<?, ?>) token.invoke(backend, mobile);
    com.aldemex.activity.six.viewmodel.UserStore.INSTANCE.saveToken(new com.aldemex.activity.six.bean.TokenData(
        (String) t.get("accessToken"), (String) t.get("refreshToken"), 0L, null, (String) t.get("userID"), "app",
        null, null));
  }
}
