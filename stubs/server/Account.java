// Stand-in backend: the endpoints of account jobs J04-J15; Backend.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.SIX;
import static server.Backend.list;
import static server.Backend.str;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Social accounts bound to a user (kept in Backend.snsUsers as "provider:code" -> mobile, the
 * same table sns login reads), the bound phone number, account deletion, profile fields,
 * feedback and the latest app package. Seed: seed-account.json.
 */
final class Account {
  private static final String BIND = "auth/v3/external/sns/allInOne/user/bind";

  private Account() {
  }

  @SuppressWarnings("unchecked")
  static void routes(Backend b) {
    // J04: the operator's one-tap tokens name a phone number; sns login with provider "unify" reads them
    ((Map<String, Object>) b.seed.getOrDefault("carrierTokens", Map.of()))
        .forEach((token, mobile) -> b.snsUsers.put("unify:" + token, str(mobile)));
    // J06: list, bind and unbind WeChat / Alipay
    b.route("GET", BIND, SIX, true, c -> Map.of("data", bindings(b, c)));
    b.route("POST", BIND, SIX, true, c -> bind(b, c));
    b.route("DELETE", BIND, SIX, true, c -> unbind(b, c));
    // the older WeChat sign-in: the account of the number its phone check verified (session cookie), null if none
    b.route("GET", "fd/api/sns/users/info", SIX, false, c -> {
      String mobile = b.tickets.get(cookie(c, "sns_session"));
      if (mobile == null) {
        throw new Backend.Fail(400, "请先验证手机号");
      }
      return b.users.containsKey(mobile) ? b.userInfo(b.users.get(mobile)) : null;
    });
    // its WeChat code (kept as this caller's cookie for the bind): the token of the account bound to it, null if none
    b.route("GET", "fd/api/sns/callback", SIX, false, c -> {
      String code = str(c.query.get("code"));
      if (code.isEmpty()) {
        throw new Backend.Fail(400, "授权失败，请重试");
      }
      c.cookies.add("sns_wechat=" + code + "; Path=/");
      return b.snsUsers.containsKey("wechat:" + code) ? b.token(b.snsUsers.get("wechat:" + code)) : null;
    });
    // binds that WeChat code to the account of the checked number and logs it in
    b.route("POST", "fd/api/sns/users/bind", SIX, false, c -> {
      String mobile = b.tickets.get(cookie(c, "sns_session"));
      String code = cookie(c, "sns_wechat");
      if (mobile == null || !b.users.containsKey(mobile) || code.isEmpty()) {
        throw new Backend.Fail(400, "微信授权已失效，请重新登录");
      }
      b.snsUsers.put("wechat:" + code, mobile);
      Backend.log("bound wechat:" + code + " to " + mobile);
      return b.token(mobile);
    });
    // the Alipay sign-in request, for the bind screen and for the login page (logged out)
    b.route("GET", "auth/v3/external/sns/alipay/auth", SIX, false,
        c -> Map.of("url", "alipay_sdk=stand-in&app_id=" + b.settings.getOrDefault("alipayAppId", "")
            + "&target_id=" + System.nanoTime()));
    // J07 (older login page): a new number registers with the ticket of its SMS code check; the
    // houses whose owner on record has that number are offered, and those sent back are bound
    b.route("POST", "chaos/api/users/v1/register", OLD, false, c -> register(b, c));
    b.route("GET", "fd/api/users/me/register_houses", OLD, true, c -> Map.of("houses", ownedHouses(b, c.user)));
    b.route("POST", "fd/api/users/me/register_houses", OLD, true, c -> bindOwnedHouses(b, c));
    // RegisterAct: a new number, its SMS code and a password; the token it answers logs the user in
    b.route("POST", "fd/api/users/register", SIX, false, c -> registerWithCode(b, c));
    // a keeper's invitation (its QR code, scanned): who is invited into which house, and its acceptance
    b.route("GET", "fd/api/keeper_invite_codes", OLD, false, c -> keeperInvite(b, str(c.query.get("code"))));
    b.route("PUT", "fd/api/keeper_invite_codes/accept", OLD, true, c -> {
      Map<String, Object> inv = keeperInvite(b, str(c.body.get("code")));
      if (!inv.get("invitee_mobile").equals(c.user.get("mobile"))) {
        throw new Backend.Fail(403, "邀请手机号与当前账号不一致");
      }
      long identity = Home.num(inv.get("invitee_identity"));
      return Home.bind(b, c.user, str(inv.get("house_code")), identity, identity);
    });
    // J08: a new password, with the ticket that the SMS code check gave for that number (the older
    // screen sends the SMS code itself as verify_code); the login password changed with the old one
    // (both kept where the older password login reads them)
    b.route("POST", "api/fenvotra/me/password/reset", OLD, false, c -> {
      if (c.body.containsKey("verify_code")) {
        c.body.put("two_phase_code", b.ticket(c));
      }
      return resetPassword(b, c);
    });
    b.route("PUT", "api/fenvotra/me/password", OLD, true, c -> changePassword(b, c));
    // J09: the new phone number, with the SMS code sent to it (the older screen names it verify_code)
    b.route("POST", "linksail/api/account/update/mobile", SIX, true, c -> changeMobile(b, c));
    b.route("PUT", "api/fenvotra/me/mobile", OLD, true, c -> {
      c.body.putIfAbsent("code", c.body.get("verify_code"));
      return changeMobile(b, c);
    });
    // J11: the identity check by password before the phone number is changed
    b.route("POST", "fd/api/users/password/valid", OLD, true, c -> {
      if (!plain(b, c.body.get("password")).equals(passwords(b).get(str(c.user.get("mobile"))))) {
        throw new Backend.Fail(400, "密码错误");
      }
      return Map.of("user_id", c.user.get("id"));
    });
    // J10: what deleting means, and the deletion
    b.route("GET", "linksail/api/account/deactivate/docs", SIX, true, c -> b.seed.get("deactivateDocs"));
    b.route("POST", "linksail/api/account/deactivate", SIX, true, c -> deactivate(b, c));
    // J12: profile fields (newer and older services)
    b.route("POST", "linksail/api/account/update", SIX, true, c -> {
      profile(c, "nickname", "sex", "avatarUrl");
      return null; // the app reads no data here (HttpResultNew<Void>)
    });
    b.route("PUT", "api/fenvotra/users/me", OLD, true, c -> profile(c, "nickname", "fullname", "email", "avatar"));
    // the storage's CDN (oss/token's hostCDN + "/" + key): the files the COS stand-in keeps, by their key
    b.route("GET", "cos/(\\w+/\\d{4}/\\d{2}/\\d{2}/[\\w-]+/[^/]+)", SIX, false, c -> upload(c.groups.get(0)));
    // J13: notification groups switched off per user; personal information sent to an e-mail address
    // the settings screen reads the envelope's "data" field
    b.route("GET", "market/api/notice/setting", OLD, true, c -> noticeGroups(b, c));
    b.route("POST", "market/api/notice/setting", SIX, true, c -> noticeSwitch(b, c));
    // PersonInfoActivity (Kotlin) reads these replies' "data" field
    b.route("GET", "linksail/api/user/email/query", OLD, true, c -> c.user.get("emailRequest"));
    b.route("POST", "linksail/api/user/email/send", OLD, true, c -> emailRequest(b, c));
    // J14: the latest package (older service), compared with the version code the app sends
    b.route("GET", "api/fenvotra/app_package/latest", OLD, false, c -> latestPackage(b));
    // J15: feedback
    b.route("POST", "linksail/api/feedback/add", SIX, true, c -> feedback(b, c));
  }

  /** The value of the caller's cookie of that name, "" if it sent none. */
  static String cookie(Backend.Call c, String name) {
    return str(c.headers.get("cookie")).replaceAll("(^|.*; )" + name + "=([^;]*).*|.*", "$2");
  }

  /** A keeper's invitation from the seed (keeperInvites), with its house's names and whether the number is registered. */
  static Map<String, Object> keeperInvite(Backend b, String code) {
    for (Map<String, Object> item : list(b.seed.get("keeperInvites"))) {
      Map<String, Object> inv = new LinkedHashMap<>(item);
      if (code.equals(inv.get("code"))) {
        Map<String, Object> house = Home.house(b, str(inv.get("house_code")));
        inv.put("project_name", house.get("projectName"));
        inv.put("house_name", house.get("name"));
        inv.put("is_invitee_mobile_registered", b.users.containsKey(str(inv.get("invitee_mobile"))));
        return inv;
      }
    }
    throw new Backend.Fail(404, "邀请码不存在");
  }

  /** An uploaded file's bytes (stubs/com/tencent/cos/xml keeps it under tmpdir/cos-uploads/<bucket>/<key>). */
  static byte[] upload(String key) {
    try (DirectoryStream<Path> buckets = Files.newDirectoryStream(Paths.get(System.getProperty("java.io.tmpdir"), "cos-uploads"))) {
      for (Path bucket : buckets) {
        if (Files.isRegularFile(bucket.resolve(key))) {
          return Files.readAllBytes(bucket.resolve(key));
        }
      }
    } catch (IOException e) {
      // no uploads yet
    }
    throw new Backend.Fail(404, "文件不存在");
  }

  static List<Map<String, Object>> bindings(Backend b, Backend.Call c) {
    List<Map<String, Object>> r = new ArrayList<>();
    b.snsUsers.forEach((key, mobile) -> {
      if (mobile.equals(c.user.get("mobile"))) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("provider", key.substring(0, key.indexOf(':')));
        item.put("providerUserID", key);
        r.add(item);
      }
    });
    return r;
  }

  @SuppressWarnings("unchecked")
  static Object bind(Backend b, Backend.Call c) {
    String provider = str(c.body.get("provider"));
    Map<String, Object> params = (Map<String, Object>) c.body.getOrDefault("params", Map.of());
    Object item = params.get("alipay".equals(provider) || provider.startsWith("alipay") ? "alipayApp" : "wechat");
    String code = item instanceof Map ? str(((Map<String, Object>) item).get("code")) : "";
    if (provider.isEmpty() || code.isEmpty()) {
      throw new Backend.Fail(400, "授权失败，请重试");
    }
    String key = provider + ":" + code;
    String owner = b.snsUsers.get(key);
    if (owner != null && !owner.equals(c.user.get("mobile"))) {
      throw new Backend.Fail(400, "该账号已绑定其他用户");
    }
    b.snsUsers.put(key, str(c.user.get("mobile")));
    Backend.log("bound " + key + " to " + c.user.get("mobile"));
    return null;
  }

  static Object unbind(Backend b, Backend.Call c) {
    String prefix = str(c.body.get("provider")) + ":";
    boolean removed = b.snsUsers.entrySet()
        .removeIf(e -> e.getKey().startsWith(prefix) && e.getValue().equals(c.user.get("mobile")));
    if (!removed) {
      throw new Backend.Fail(400, "未绑定该账号");
    }
    Backend.log("unbound " + prefix + " from " + c.user.get("mobile"));
    return null;
  }

  static Object register(Backend b, Backend.Call c) {
    String mobile = b.phone(c.body.get("mobile"));
    if (!mobile.equals(b.tickets.remove(str(c.body.get("two_phase_code"))))) {
      throw new Backend.Fail(400, "验证码已失效，请重新获取");
    }
    if (b.users.containsKey(mobile)) {
      throw new Backend.Fail(400, "该手机号已注册");
    }
    return b.token(mobile);
  }

  static Object registerWithCode(Backend b, Backend.Call c) {
    String mobile = b.phone(c.body.get("mobile"));
    if (b.users.containsKey(mobile)) {
      throw new Backend.Fail(400, "该手机号已注册");
    }
    b.checkCode(c);
    passwords(b).put(mobile, plain(b, c.body.get("password")));
    return b.token(mobile);
  }

  /** Houses not yet bound to the user whose owner on record has the user's number. */
  static List<Object> ownedHouses(Backend b, Map<String, Object> user) {
    List<Object> r = new ArrayList<>();
    for (Map<String, Object> h : b.houses.values()) {
      Map<String, Object> owner = Home.owner(b, h);
      if (owner != null && str(owner.get("mobile")).equals(user.get("mobile"))
          && !list(user.get("houses")).contains(h.get("code"))) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", h.get("code"));
        m.put("name", h.get("name"));
        m.put("project_code", h.get("projectCode"));
        m.put("project_name", h.get("projectName"));
        m.put("building_code", h.get("buildingCode"));
        m.put("building_name", h.get("buildingName"));
        m.put("identity", Home.OWNER);
        r.add(m);
      }
    }
    return r;
  }

  static Object bindOwnedHouses(Backend b, Backend.Call c) {
    List<Object> owned = ownedHouses(b, c.user);
    for (Object o : list(c.body.get("houses"))) {
      Object code = ((Map<?, ?>) o).get("code");
      if (owned.stream().noneMatch(h -> ((Map<?, ?>) h).get("code").equals(code))) {
        throw new Backend.Fail(400, "您不是该房屋的登记业主");
      }
      Home.bind(b, c.user, str(code), Home.OWNER, Home.OWNER);
    }
    return Map.of("houses", ownedHouses(b, c.user));
  }

  static Object resetPassword(Backend b, Backend.Call c) {
    String mobile = b.phone(c.body.get("mobile"));
    String password = plain(b, c.body.get("new_password"));
    if (!mobile.equals(b.tickets.get(str(c.body.get("two_phase_code"))))) {
      throw new Backend.Fail(400, "验证码已失效，请重新获取");
    }
    if (!b.users.containsKey(mobile)) {
      throw new Backend.Fail(404, "该手机号未注册");
    }
    if (password.isEmpty()) {
      throw new Backend.Fail(400, "请输入新密码");
    }
    b.tickets.remove(str(c.body.get("two_phase_code")));
    passwords(b).put(mobile, password);
    Backend.log("password of " + mobile + " reset");
    return null;
  }

  static Object changePassword(Backend b, Backend.Call c) {
    String mobile = str(c.user.get("mobile"));
    if (!plain(b, c.body.get("old_password")).equals(passwords(b).get(mobile))) {
      throw new Backend.Fail(400, "原密码错误");
    }
    String password = plain(b, c.body.get("new_password"));
    if (password.isEmpty()) {
      throw new Backend.Fail(400, "请输入新密码");
    }
    passwords(b).put(mobile, password);
    Backend.log("password of " + mobile + " changed");
    return null;
  }

  /** Phone number -> login password (seed-old.json's "oldPasswords", the table Old's login reads). */
  @SuppressWarnings("unchecked")
  static Map<String, Object> passwords(Backend b) {
    return (Map<String, Object>) b.seed.computeIfAbsent("oldPasswords", k -> new LinkedHashMap<>());
  }

  /** A password as the app sends it: AES/CBC Base64 with the seed's key (CipherUtil), else as given. */
  @SuppressWarnings("unchecked")
  static String plain(Backend b, Object value) {
    String raw = str(value);
    Map<String, Object> aes = (Map<String, Object>) b.seed.get("aes");
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE,
          new SecretKeySpec(str(aes.get("key")).getBytes(StandardCharsets.UTF_8), "AES"),
          new IvParameterSpec(str(aes.get("iv")).getBytes(StandardCharsets.UTF_8)));
      return new String(cipher.doFinal(Base64.getDecoder().decode(raw)), StandardCharsets.UTF_8);
    } catch (Exception notEncrypted) {
      return raw;
    }
  }

  static Object changeMobile(Backend b, Backend.Call c) {
    String old = str(c.user.get("mobile"));
    String mobile = b.phone(c.body.get("mobile"));
    if (b.users.containsKey(mobile)) {
      throw new Backend.Fail(400, "该手机号已注册");
    }
    b.checkCode(c);
    b.users.remove(old);
    c.user.put("mobile", mobile);
    b.users.put(mobile, c.user);
    b.tokens.replaceAll((k, v) -> v.equals(old) ? mobile : v);
    b.refreshTokens.replaceAll((k, v) -> v.equals(old) ? mobile : v);
    b.snsUsers.replaceAll((k, v) -> v.equals(old) ? mobile : v);
    Backend.log("user " + c.user.get("id") + " now has phone " + mobile);
    return null;
  }

  /** Refused (400, with the reasons) while the user has any; else the user and its logins go. */
  static Object deactivate(Backend b, Backend.Call c) {
    List<Map<String, Object>> blocks = list(c.user.get("deactivateBlocks"));
    if (!blocks.isEmpty()) {
      throw new Backend.Fail(400, "账号暂不能注销", blocks);
    }
    String mobile = str(c.user.get("mobile"));
    b.users.remove(mobile);
    b.tokens.values().removeIf(mobile::equals);
    b.refreshTokens.values().removeIf(mobile::equals);
    b.snsUsers.values().removeIf(mobile::equals);
    Backend.log("deleted user " + c.user.get("id") + " (" + mobile + ")");
    return List.of();
  }

  static Object profile(Backend.Call c, String... keys) {
    boolean any = false;
    for (String key : keys) {
      if (c.body.containsKey(key)) {
        String value = str(c.body.get(key)).trim();
        if (value.isEmpty()) {
          throw new Backend.Fail(400, "内容不能为空");
        }
        c.user.put(key.equals("avatarUrl") ? "avatar" : key, value);
        any = true;
      }
    }
    if (!any) {
      throw new Backend.Fail(400, "没有要修改的内容");
    }
    return Backend.userData(c.user);
  }

  @SuppressWarnings("unchecked")
  static Object noticeGroups(Backend b, Backend.Call c) {
    Map<String, Object> closed = (Map<String, Object>) c.user.getOrDefault("noticeClosed", Map.of());
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> group : list(b.seed.get("noticeGroups"))) {
      Map<String, Object> item = new LinkedHashMap<>(group);
      item.put("isClose", closed.getOrDefault(str(group.get("groupType")), Boolean.FALSE));
      r.add(item);
    }
    return r;
  }

  @SuppressWarnings("unchecked")
  static Object noticeSwitch(Backend b, Backend.Call c) {
    String type = str(c.body.get("groupType")).replaceAll("\\.0$", "");
    if (list(b.seed.get("noticeGroups")).stream().noneMatch(g -> type.equals(str(g.get("groupType"))))) {
      throw new Backend.Fail(404, "通知类型不存在");
    }
    ((Map<String, Object>) c.user.computeIfAbsent("noticeClosed", k -> new LinkedHashMap<>()))
        .put(type, Boolean.TRUE.equals(c.body.get("isClose")));
    return null;
  }

  /** Checks the SMS code sent to the user's own phone; one request a week. */
  static Object emailRequest(Backend b, Backend.Call c) {
    String email = str(c.body.get("email")).trim();
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      throw new Backend.Fail(400, "邮箱格式错误");
    }
    if (c.user.get("emailRequest") != null) {
      throw new Backend.Fail(400, "有效期之前不能重复申请");
    }
    c.body.put("mobile", c.user.get("mobile"));
    b.checkCode(c);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("createTime", System.currentTimeMillis());
    r.put("email", email);
    c.user.put("emailRequest", r);
    Backend.log("personal information of user " + c.user.get("id") + " to be sent to " + email);
    return r;
  }

  static Object latestPackage(Backend b) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("version_code", b.settings.getOrDefault("latestVersionCode", 0L));
    r.put("version_name", b.settings.get("latestVersion"));
    r.put("description", b.settings.get("latestVersionNotes"));
    r.put("package_url", b.settings.get("latestPackageUrl"));
    r.put("update_type", 0);
    return r;
  }

  @SuppressWarnings("unchecked")
  static Object feedback(Backend b, Backend.Call c) {
    String content = str(c.body.get("content")).trim();
    if (content.length() < 10) {
      throw new Backend.Fail(400, "请填写10个字以上的问题描述");
    }
    Map<String, Object> item = new LinkedHashMap<>();
    item.put("user", c.user.get("id"));
    item.put("content", content);
    item.put("images", c.body.get("images"));
    ((List<Object>) b.seed.computeIfAbsent("feedback", k -> new ArrayList<>())).add(item);
    Backend.log("feedback from user " + c.user.get("id") + ": " + content);
    return null;
  }
}
