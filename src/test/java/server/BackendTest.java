/*
 * Starts one Backend from stubs/server/seed.json for the whole class and stops it afterwards. The
 * test walks the SMS login through plain HttpURLConnection calls: ask for a code, fail with a
 * wrong one, then log in with the sent one. It reads the account with the returned token and sees
 * the same code refused a second time. The call helper returns the parsed JSON body as a map,
 * whatever the status.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in backend reached over HTTPS by a release host name, as the app reaches it. */
public class BackendTest {
  private static Backend backend;

  @BeforeClass
  public static void start() throws Exception {
    backend = Backend.start("stubs/server/seed.json");
  }

  @AfterClass
  public static void stop() {
    backend.stop();
  }

  @Test
  public void smsCodeLogsInOnlyWithTheCodeSent() throws Exception {
    assertEquals("请输入手机号", call("POST", "linksail/api/captcha/sms/code", "{\"mobile\":\"\"}", null).get("message"));
    // Json.parse gives numbers as Long, so the expected code is written 200L.
    assertEquals(200L, call("POST", "linksail/api/captcha/sms/code",
        "{\"mobile\":\"13900000002\",\"service\":\"login_user\"}", null).get("code"));
    // The code is read from the backend directly instead of from an SMS.
    String code = backend.sentCode("13900000002");
    // The wrong code is whichever of two fixed values differs from the real one, so it can never
    // match by chance.
    String wrong = code.equals("000000") ? "111111" : "000000";
    assertEquals("验证码错误", call("POST", "linksail/api/mobile/login",
        "{\"mobile\":\"13900000002\",\"captcha\":\"" + wrong + "\"}", null).get("message"));

    Map<?, ?> login = call("POST", "linksail/api/mobile/login",
        "{\"mobile\":\"13900000002\",\"captcha\":\"" + code + "\"}", null);
    String token = (String) ((Map<?, ?>) login.get("result")).get("accessToken");
    Map<?, ?> me = (Map<?, ?>) call("GET", "linksail/api/account/info", null, token).get("result");
    assertEquals("13900000002", me.get("mobile"));
    // Reusing the code is refused with 400, so a code serves a single login.
    assertTrue(call("POST", "linksail/api/mobile/login",
        "{\"mobile\":\"13900000002\",\"captcha\":\"" + code + "\"}", null).get("code").equals(400L));
  }

  private static Map<?, ?> call(String method, String path, String body, String token) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example/" + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) {
      // The token goes into Authorization as it is, with no scheme prefix.
      c.setRequestProperty("Authorization", token);
    }
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so such bodies are read
    // from the error stream instead.
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      // The whole body is read and parsed; the cast expects the reply to be a JSON object.
      return (Map<?, ?>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }
}
