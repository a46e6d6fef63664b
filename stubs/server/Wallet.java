// Stand-in backend: the wallet's payment password (status, set, check with a retry count) and UnionPay payment code, J36; Bills.routes() adds them.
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

  @SuppressWarnings("unchecked")
  static void routes(Backend b) {
    // J36 the quick-pay bank cards bound to the user
    b.route("GET", "checkstand/quick_pay/cards", OLD, true, c -> cards(b, c));
    // J36 the UnionPay payment code: cards bound for it (through the issuer's H5 page), a code per
    // card, the merchant's scan (the acquirer's notice, sent only by tests), paid with the password
    b.route("GET", "wallet/api/tokenPay/status", OLD, true, c -> Map.of("openStatus", !tokenCards(b, c).isEmpty()));
    b.route("GET", "wallet/api/app/account/info/validate", OLD, true, c -> Map.of("status", c.user.containsKey("realName")));
    b.route("GET", "wallet/api/tokenPay/card/list", OLD, true, c -> tokenCards(b, c));
    b.route("POST", "wallet/api/bs/applyqrcode", OLD, true, c -> applyQrcode(b, c));
    b.route("POST", "wallet/api/bs/result/info", OLD, true, c -> {
      Map<String, Object> code = qrcode(b, c);
      Map<String, Object> order = (Map<String, Object>) code.get("order");
      return Map.of("qrNo", code.get("qrNo"), "orderStatus", order != null && !"paid".equals(code.get("state")),
          "orderResult", order == null ? Map.of() : order, "dealStatus", "paid".equals(code.get("state")),
          "dealResult", code.getOrDefault("deal", Map.of()));
    });
    b.route("POST", "wallet/api/bs/merchant_scan", OLD, false, c -> merchantScan(b, c));
    b.route("POST", "wallet/api/bs/c2baddreceive", OLD, true, c -> {
      Map<String, Object> code = qrcode(b, c);
      Map<String, Object> order = (Map<String, Object>) code.get("order");
      if (order == null || "paid".equals(code.get("state"))) {
        throw new Backend.Fail(400, "没有待支付的订单");
      }
      checkPassword(c);
      code.put("state", "paid");
      code.put("deal", Map.of("orderNo", "UP" + code.get("qrNo"), "txnAmt", order.get("txnAmt")));
      Backend.log("union pay " + code.get("qrNo") + " paid with card " + code.get("bankCardId") + ": " + order.get("txnAmt") + " fen to " + order.get("merName"));
      return null;
    });
    // J35/J36 wallet pay: the right password gives a one-time agreement number that gin/v2/pay takes (pay_type hundsun_cmbc)
    b.route("POST", "wallet/api/app/account/pay/argNo", OLD, true, c -> {
      try {
        checkPassword(c);
      } catch (Backend.Fail wrong) {
        if (wrong.getMessage().startsWith("交易密码错误") && Integer.parseInt(str(c.user.get("payTries"))) < 5) {
          return Map.of("validate", false, "count", str(c.user.get("payTries")), "argNo", "");
        }
        throw wrong;
      }
      String argNo = "AGR" + System.nanoTime();
      c.user.put("payArgNo", argNo);
      return Map.of("validate", true, "count", "0", "argNo", argNo);
    });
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
  static java.util.List<Map<String, Object>> tokenCards(Backend b, Backend.Call c) {
    Object mine = ((Map<String, Object>) b.seed.getOrDefault("tokenPayCards", Map.of())).get(str(c.user.get("mobile")));
    return mine == null ? java.util.List.of() : (java.util.List<Map<String, Object>>) mine;
  }

  /** A new code for one of the user's cards; the earlier codes of the user stay valid until used. */
  @SuppressWarnings("unchecked")
  static Object applyQrcode(Backend b, Backend.Call c) {
    String card = str(c.body.get("bankCardId"));
    if (tokenCards(b, c).stream().noneMatch(k -> str(k.get("id")).equals(card))) {
      throw new Backend.Fail(400, "银行卡不存在");
    }
    Map<String, Object> codes = (Map<String, Object>) b.seed.computeIfAbsent("unionQrcodes", k -> new java.util.LinkedHashMap<>());
    String qrNo = String.format("62%018d", codes.size() + 1);
    Map<String, Object> code = new java.util.LinkedHashMap<>(Map.of("qrNo", qrNo, "user", str(c.user.get("mobile")), "bankCardId", card, "state", "new"));
    codes.put(qrNo, code);
    Backend.log("union pay code " + qrNo + " for card " + card + " of " + c.user.get("mobile"));
    return Map.of("qrNo", qrNo, "emvQrCode", "hQVDUFYwMWEz" + qrNo, "qrValidTime", "60");
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> qrcode(Backend b, Backend.Call c) {
    Object code = ((Map<String, Object>) b.seed.getOrDefault("unionQrcodes", Map.of())).get(str(c.body.get("qrNo")));
    if (code == null || (c.user != null && !str(c.user.get("mobile")).equals(((Map<String, Object>) code).get("user")))) {
      throw new Backend.Fail(400, "付款码不存在");
    }
    return (Map<String, Object>) code;
  }

  /** The acquirer's notice that a merchant scanned a code for an amount in fen: the order waits for the password. */
  static Object merchantScan(Backend b, Backend.Call c) {
    Map<String, Object> code = qrcode(b, c);
    code.put("order", Map.of("merName", str(c.body.get("merName")), "txnAmt", Integer.parseInt(str(c.body.get("txnAmt"))),
        "voucherNum", "V" + code.get("qrNo")));
    Backend.log("merchant " + c.body.get("merName") + " scanned " + code.get("qrNo") + ": " + c.body.get("txnAmt") + " fen");
    return "";
  }

  /** The user's payment password, counting wrong tries as the password check does. */
  static void checkPassword(Backend.Call c) {
    if (!c.user.containsKey("payPassword")) {
      throw new Backend.Fail(400, "请先设置交易密码");
    }
    int tries = Integer.parseInt(str(c.user.getOrDefault("payTries", 0)));
    if (tries >= 5) {
      throw new Backend.Fail(100006, "交易密码已锁定");
    }
    boolean right = c.user.get("payPassword").equals(digest(str(c.body.get("password"))));
    c.user.put("payTries", right ? 0 : tries + 1);
    if (!right) {
      throw new Backend.Fail(tries + 1 >= 5 ? 100006 : 400, "交易密码错误，还剩" + (4 - tries) + "次重试");
    }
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
