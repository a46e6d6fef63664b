// Stand-in backend: the wallet's payment password (status, set, check with a retry count), J36 (issue 16); Bills.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.str;

import java.util.Map;

/**
 * Each user's payment password is kept as a SHA-256 digest, with the wrong tries since the last
 * right one (five lock it). Bodies come unencrypted: no public key is handed out, so the app's
 * encrypting interceptor leaves them as they are.
 */
final class Wallet {
  private Wallet() {
  }

  static void routes(Backend b) {
    // J36 the quick-pay bank cards bound to the user
    b.route("GET", "checkstand/quick_pay/cards", OLD, true, c -> cards(b, c));
    b.route("GET", "wallet/api/password/status", OLD, true,
        c -> Map.of("needSet", !c.user.containsKey("payPassword"), "count", str(c.user.getOrDefault("payTries", 0))));
    b.route("POST", "wallet/api/password/set", OLD, true, c -> {
      String pwd = str(c.body.get("passphrase"));
      if (!pwd.matches("\\d{6}")) {
        throw new Backend.Fail(400, "交易密码为6位数字");
      }
      if (c.user.containsKey("payPassword")) {
        throw new Backend.Fail(400, "已设置交易密码");
      }
      c.user.put("payPassword", digest(pwd));
      c.user.put("payTries", 0);
      Backend.log("payment password set for " + c.user.get("mobile"));
      return "";
    });
    b.route("POST", "wallet/api/password/validate", OLD, true, c -> {
      if (!c.user.containsKey("payPassword")) {
        throw new Backend.Fail(400, "请先设置交易密码");
      }
      int tries = Integer.parseInt(str(c.user.getOrDefault("payTries", 0)));
      if (tries >= 5) {
        throw new Backend.Fail(100006, "交易密码已锁定");
      }
      boolean right = c.user.get("payPassword").equals(digest(str(c.body.get("passphrase"))));
      c.user.put("payTries", right ? 0 : tries + 1);
      Backend.log("payment password check for " + c.user.get("mobile") + ": " + (right ? "right" : "wrong"));
      return Map.of("validate", right, "count", str(c.user.get("payTries")));
    });
  }

  @SuppressWarnings("unchecked")
  static Object cards(Backend b, Backend.Call c) {
    Object mine = ((Map<String, Object>) b.seed.getOrDefault("bankCards", Map.of())).get(str(c.user.get("mobile")));
    return Map.of("cards", mine == null ? java.util.List.of() : mine);
  }

  static String digest(String text) {
    try {
      byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return java.util.HexFormat.of().formatHex(d);
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
