// Stand-in for the app's backend servers: an HTTPS server on this machine (see the class comment).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend servers (the release hosts, all under the reserved .example
 * domain). An HTTPS server on this machine that the app's own Retrofit/OkHttp stack reaches
 * unchanged: build/prepare.py writes target/backend/hosts (every .example host named in the
 * sources, mapped to a loopback address) and a self-signed certificate for those names; the test
 * JVM reads them through -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore (pom.xml, surefire).
 * The server binds the address that backend.example resolves to, port 443 (-Dbackend.port).
 *
 * <p>It does the work on its own state, seeded from a JSON file a run names (stubs/server/seed.json):
 * makes a six-digit SMS code per phone number and logs it, accepts only that code, issues tokens,
 * keeps users, houses, streets and settings in memory. Replies use the envelopes the app reads:
 * ApiResponse and HttpResultNew (code, message, result; 200 = success) for the six and chaos
 * services, HttpResult (code, message, data, extra; 0 = success) for the older ones. Nothing
 * leaves the machine.
 *
 * <p>Run alone: {@code java -cp target/classes -Djdk.net.hosts.file=target/backend/hosts
 * -Dbackend.keystore=target/backend/server.p12 server.Backend stubs/server/seed.json}
 */
public final class Backend {
  static final String SIX = "six";
  static final String OLD = "old";
  static final Pattern PHONE = Pattern.compile("1\\d{10}|\\+85[23]\\d{8}|\\+886\\d{10}");
  static final long TOKEN_SECONDS = 7 * 24 * 3600;

  private final HttpsServer server;
  final SecureRandom random = new SecureRandom();
  final List<Route> routes = new ArrayList<>();
  final Map<String, Object> seed;
  final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> houses = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> streets = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> launchPages = new LinkedHashMap<>();
  final Map<String, Object> settings;
  final Map<String, String> codes = new HashMap<>();
  final Map<String, String> tickets = new HashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Map<String, String> refreshTokens = new HashMap<>();
  final Map<String, String> snsUsers = new HashMap<>();
  final List<Object> reports = new ArrayList<>();
  long nextUserId = 1000;

  public static void main(String[] args) throws Exception {
    start(args.length > 0 ? args[0] : "stubs/server/seed.json");
  }

  /** Starts a server seeded from the given JSON file. */
  @SuppressWarnings("unchecked")
  public static Backend start(String seedFile) throws Exception {
    Path file = Paths.get(seedFile);
    Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(file));
    // each area's data may stand in a seed-<area>.json beside the named file: merged in
    try (DirectoryStream<Path> parts = Files.newDirectoryStream(file.toAbsolutePath().getParent(), "seed-*.json")) {
      for (Path part : parts) {
        ((Map<String, Object>) Json.parse(Files.readString(part))).forEach((k, v) -> seed.merge(k, v, (a, b) -> {
          if (a instanceof Map && b instanceof Map) {
            ((Map<String, Object>) a).putAll((Map<String, Object>) b);
          } else if (a instanceof List && b instanceof List) {
            ((List<Object>) a).addAll((List<Object>) b);
          } else {
            return b;
          }
          return a;
        }));
      }
    }
    return new Backend(seed);
  }

  @SuppressWarnings("unchecked")
  private Backend(Map<String, Object> seed) throws Exception {
    this.seed = seed;
    settings = (Map<String, Object>) seed.getOrDefault("settings", new LinkedHashMap<>());
    for (Map<String, Object> u : list(seed.get("users"))) {
      users.put(str(u.get("mobile")), new LinkedHashMap<>(u));
      nextUserId = Math.max(nextUserId, Long.parseLong(str(u.get("id"))));
    }
    index(seed.get("houses"), "code", houses);
    index(seed.get("streets"), "streetCode", streets);
    index(seed.get("launchPages"), "launch_page_id", launchPages);
    routes();

    InetAddress address = InetAddress.getByName(System.getProperty("backend.host", "backend.example"));
    int port = Integer.getInteger("backend.port", 443);
    KeyStore keys = KeyStore.getInstance("PKCS12");
    char[] password = System.getProperty("backend.password", "changeit").toCharArray();
    try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend/server.p12"))) {
      keys.load(in, password);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, password);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    server = HttpsServer.create(new InetSocketAddress(address, port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.setExecutor(Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "backend");
      t.setDaemon(true);
      return t;
    }));
    server.createContext("/", this::serve);
    server.start();
    log("listening on https://" + address.getHostAddress() + ":" + port + " for the .example hosts");
  }

  public void stop() {
    server.stop(0);
  }

  /** The last SMS code sent to a phone number, as the phone would show it (null if none). */
  public synchronized String sentCode(String mobile) {
    return codes.get(mobile);
  }

  static void log(String line) {
    System.out.println("[backend] " + line);
  }

  // ---- routes: path patterns match the end of the request path, so any base path fits ----

  void routes() {
    // SMS codes, verification and login (J03)
    route("POST", "linksail/api/captcha/sms/code", SIX, false, c -> sendCode(c));
    route("POST", "api/fenvotra/captcha/(codes|voice_codes)", OLD, false, c -> sendCode(c));
    route("POST", "linksail/api/captcha/sms/verify", SIX, false, c -> Map.of("ticket", ticket(c)));
    route("POST", "api/fenvotra/captcha/(verify|pre_verify)", OLD, false, c -> "fucard_verify_code".equals(c.body.get("service")) ? ticket(c) : "sns".equals(c.query.get("source")) ? snsSession(c) : Map.of("two_phase_code", ticket(c))); // VerifyCode, PreVerifyCode; the card-pay and WeChat phone checks read a string
    route("POST", "linksail/api/mobile/login", SIX, false, c -> token(checkCode(c)));
    route("POST", "chaos/api/users/v1/login/mobile", SIX, false, c -> token(checkCode(c)));
    route("POST", "chaos/api/users/v1/mobile/registered", OLD, false, c -> registered(c)); // read as HttpResultNew.data
    route("GET", "p/v1token", SIX, true, c -> token(str(c.user.get("mobile"))));
    route("POST", "linksail/api/sns/login", SIX, false, c -> snsLogin(c));
    route("POST", "linksail/api/sns/bind", SIX, false, c -> snsBind(c));
    route("POST", "auth/v3/external/oauth/accessToken", SIX, false, c -> refresh(c));
    route("POST", "linksail/api/logout", SIX, true, c -> logout(c));
    route("GET", "fd/api/users/is_first_app_login", SIX, false, c -> firstLogin(c));
    // launch page (J01)
    route("POST", "fd/api/launch_pages/(\\d+)/(click|skip)", OLD, false, c -> launchPage(c));
    route("GET", "ads/v3/type/(\\d+)/items", SIX, false, c -> ads(c));
    route("POST", "ads/api/ad/event/report", SIX, false, c -> report(c));
    // home: config, drawer, member card, unread count, street (J02, J16)
    route("GET", "proteus/api/config/global/app", SIX, false, c -> config());
    route("GET", "p/chaos/flowersea/app/config", SIX, false, c -> podConfig());
    route("GET", "linksail/api/version/check", SIX, false, c -> version(c));
    route("POST", "linksail/api/privacy/agreement/consent", SIX, true, c -> consent(c));
    route("GET", "linksail/api/account/info", SIX, true, c -> userData(c.user));
    route("GET", "snare/api/fenvotra/user/detail", SIX, true, c -> userInfo(c.user));
    route("GET", "caduceus/api/member/info", SIX, true, c -> member(c.user));
    route("GET", "jtouch/api/msg/v2/unread_count", SIX, true,
        c -> Map.of("countByFilter", Im.unread(this, c)));
    route("GET", "jerusalem/api/proactive-message/npc", SIX, true, c -> c.user.get("npcMessage"));
    route("POST", "jerusalem/api/message/dailySummary/trigger", SIX, true, c -> report(c));
    route("POST", "jtouch/api/report/v[12]", SIX, false, c -> report(c));
    route("GET", "hermes/api/street/main", SIX, true, c -> streets.get(str(c.user.get("street"))));
    route("POST", "hermes/api/street/join", SIX, true, c -> joinStreet(c));
    route("GET", "spot/api/get/project/([^/]+)", SIX, false, c -> town(c));
    route("GET", "hermes/openApi/street/report", SIX, false, c -> streetReport(c));
    // the neighbour tab's cards: posts, groups, shops and talents of the street
    route("GET", "genesis/openApi/post/recommend/help", SIX, false, c -> posts(c, "help"));
    route("GET", "genesis/openApi/post/help", SIX, false, c -> postBlock(c, "help", "邻里互助"));
    route("GET", "genesis/openApi/post/secondary", SIX, false, c -> postBlock(c, "secondary", "二手闲置"));
    route("GET", "lumex/api/groups/trending", SIX, false, c -> Map.of("groups", inStreet(c, "groups")));
    route("GET", "genesis/api/talent/discovery/top", SIX, false, c -> talents(c));
    route("GET", "merrygo/frontend/store/list", SIX, false, c -> page(c, inStreet(c, "shops")));
    route("POST", "snare/api/fenvotra/user/(main_house|virtual_house)", SIX, true, c -> mainHouse(c));
    route("POST", "snare/api/fenvotra/follower", SIX, true, c -> follow(c));
    route("POST", "flowersea/api/service/menu/save", SIX, true, c -> {
      c.user.put("serviceMenu", c.body.get("menu_id_list"));
      return null;
    });
    route("POST", "fd/api/users/device/token", SIX, true, c -> report(c));
    // the scene actions the app reports for rewards (start of the app, house bound, payment ...)
    route("POST", "market/api/notice/scene", SIX, true, c -> report(c));
    // each area's endpoints stand in a file of its own beside this one
    Account.routes(this);
    Home.routes(this);
    Doors.routes(this);
    Bills.routes(this);
    Im.routes(this);
    Community.routes(this);
    Host.routes(this);
    Old.routes(this);
    Mall.routes(this);
  }

  Object sendCode(Call c) {
    String mobile = phone(c.body.get("mobile"));
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(mobile, code);
    log("SMS to " + mobile + " (" + c.body.getOrDefault("service", "") + "): code " + code);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("mobile", mobile);
    r.put("service", c.body.get("service"));
    r.put("picture", null);
    r.put("pic_url", null);
    return r;
  }

  /** Checks the SMS code sent to the request's phone number and uses it up; returns the number. */
  String checkCode(Call c) {
    String mobile = phone(c.body.get("mobile"));
    Object given = c.body.containsKey("captcha") ? c.body.get("captcha") : c.body.getOrDefault("code", c.body.get("verify_code"));
    String code = codes.get(mobile);
    if (given == null || str(given).isEmpty()) {
      throw new Fail(400, "请输入验证码");
    }
    if (code == null || !code.equals(str(given))) {
      throw new Fail(400, "验证码错误");
    }
    codes.remove(mobile);
    return mobile;
  }

  String ticket(Call c) {
    String ticket = newToken();
    tickets.put(ticket, checkCode(c));
    return ticket;
  }

  /** Logs a phone number in (registering it the first time) and issues a token pair. */
  Map<String, Object> token(String mobile) {
    Map<String, Object> user = users.get(mobile);
    if (user == null) {
      user = new LinkedHashMap<>();
      user.put("id", String.valueOf(++nextUserId));
      user.put("mobile", mobile);
      user.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
      user.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      users.put(mobile, user);
      log("registered " + mobile + " as user " + user.get("id"));
    }
    user.put("logins", ((Number) user.getOrDefault("logins", 0L)).longValue() + 1);
    String access = newToken();
    String refresh = newToken();
    tokens.put(access, mobile);
    refreshTokens.put(refresh, mobile);
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("accessToken", access);
    t.put("refreshToken", refresh);
    t.put("expires", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
    t.put("expiresIn", TOKEN_SECONDS);
    t.put("userID", str(user.get("id")));
    t.put("scope", "app");
    t.put("tokenType", "bearer");
    t.put("providerUserID", null);
    // the older services read the token under these names
    t.put("access_token", access);
    t.put("refresh_token", refresh);
    t.put("expires_in", TOKEN_SECONDS);
    return t;
  }

  Object registered(Call c) {
    Map<String, Object> user = users.get(phone(c.body.get("mobile")));
    if (user == null) {
      throw new Fail(404, "该手机号未注册"); // the older login page reads 404 as a new number
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("avatar", user.get("avatar"));
    r.put("nickname", user.get("nickname"));
    r.put("mobile", user.get("mobile"));
    r.put("allow_password", ((Map<?, ?>) seed.getOrDefault("oldPasswords", Map.of())).containsKey(user.get("mobile")));
    return r;
  }

  /** The WeChat phone check (?source=sns): its ticket is this caller's session cookie, which fd/api/sns/users/info reads. */
  String snsSession(Call c) {
    String ticket = ticket(c);
    c.cookies.add("sns_session=" + ticket + "; Path=/");
    return ticket;
  }

  Object snsLogin(Call c) {
    String providerUserId = c.body.get("provider") + ":" + c.body.get("code");
    String mobile = snsUsers.get(providerUserId);
    if (mobile == null) {
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("providerUserID", providerUserId);
      throw new Fail(400001, "请绑定手机号", data);
    }
    return token(mobile);
  }

  Object snsBind(Call c) {
    String mobile = checkCode(c);
    snsUsers.put(str(c.body.get("providerUserID")), mobile);
    return token(mobile);
  }

  Object refresh(Call c) {
    String mobile = refreshTokens.remove(str(c.body.get("refreshToken")));
    if (mobile == null) {
      throw new Fail(401, "登录已过期，请重新登录");
    }
    return token(mobile);
  }

  Object logout(Call c) {
    tokens.values().removeIf(c.user.get("mobile")::equals);
    refreshTokens.values().removeIf(c.user.get("mobile")::equals);
    return null;
  }

  Object launchPage(Call c) {
    Map<String, Object> page = launchPages.get(c.groups.get(0));
    if (page == null) {
      throw new Fail(404, "启动页不存在");
    }
    String key = c.groups.get(1) + "s";
    page.put(key, ((Number) page.getOrDefault(key, 0L)).longValue() + 1);
    return null;
  }

  @SuppressWarnings("unchecked")
  Object ads(Call c) {
    Map<String, Object> ads = (Map<String, Object>) seed.getOrDefault("ads", Collections.emptyMap());
    return Map.of("data", ads.getOrDefault(c.groups.get(0), Collections.emptyList()));
  }

  Object config() {
    Map<String, Object> r = new LinkedHashMap<>();
    for (String key : new String[] {"bar", "service", "service2", "bottom", "aiBot", "ad"}) {
      r.put(key, settings.get(key));
    }
    Map<String, Object> appInfo = new LinkedHashMap<>();
    appInfo.put("privacyPolicyVersion", settings.getOrDefault("privacyPolicyVersion", ""));
    appInfo.put("webWhiteList", settings.get("webWhiteList"));
    appInfo.put("schemeWhitelist", settings.get("schemeWhitelist"));
    r.put("appInfo", appInfo);
    return r;
  }

  Object podConfig() {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("podConfig", settings.get("podConfig"));
    return r;
  }

  /** Compares the version the app sends (X-Version or ?version=) with the latest one set. */
  Object version(Call c) {
    String latest = str(settings.getOrDefault("latestVersion", ""));
    String mine = c.headers.getOrDefault("x-version", str(c.query.getOrDefault("version", "")));
    boolean older = !latest.isEmpty() && !mine.isEmpty() && compare(mine, latest) < 0;
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("needUpgrade", older);
    r.put("message", older ? "发现新版本 " + latest : null);
    return r;
  }

  static int compare(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
      int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
      if (p != q) {
        return Integer.compare(p, q);
      }
    }
    return 0;
  }

  Object consent(Call c) {
    c.user.put("privacyVersion", c.body.get("version"));
    return null;
  }

  Object report(Call c) {
    reports.add(c.path + " " + Json.write(c.body));
    return null;
  }

  Object joinStreet(Call c) {
    String code = str(c.body.get("streetCode"));
    if (!streets.containsKey(code)) {
      throw new Fail(404, "街道不存在");
    }
    c.user.put("street", code);
    return null;
  }

  /** The street a project (estate) lies in, from the seeded houses. */
  Object town(Call c) {
    for (Map<String, Object> house : houses.values()) {
      Map<String, Object> street = streets.get(str(house.get("streetCode")));
      if (c.groups.get(0).equals(house.get("projectCode")) && street != null) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cityCode", street.get("cityCode"));
        r.put("city", street.get("cityName"));
        r.put("townCode", street.get("streetCode"));
        r.put("town", street.get("streetName"));
        return r;
      }
    }
    throw new Fail(404, "项目不存在");
  }

  /** The street a request is about: the app's Fenvotra-Street-Code header, else the user's. */
  String streetOf(Call c) {
    String code = c.headers.getOrDefault("fenvotra-street-code", "");
    return code.isEmpty() && c.user != null ? str(c.user.get("street")) : code;
  }

  List<Map<String, Object>> inStreet(Call c, String collection) {
    String street = streetOf(c);
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> item : list(seed.get(collection))) {
      if (street.isEmpty() || !item.containsKey("street") || street.equals(str(item.get("street")))) {
        r.add(item);
      }
    }
    return r;
  }

  Object streetReport(Call c) {
    String code = streetOf(c);
    Map<String, Object> street = streets.get(code);
    if (street == null) {
      throw new Fail(404, "街道不存在");
    }
    long projects = houses.values().stream().filter(h -> code.equals(str(h.get("streetCode"))))
        .map(h -> h.get("projectCode")).distinct().count();
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("content", street.get("report"));
    r.put("join", c.user == null || !code.equals(str(c.user.get("street")))); // the app offers 加入街道 while true
    r.put("projectCount", projects);
    r.put("userCount", users.values().stream().filter(u -> code.equals(str(u.get("street")))).count());
    r.put("storeCount", inStreet(c, "shops").size());
    return r;
  }

  List<Map<String, Object>> posts(Call c, String type) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> post : inStreet(c, "posts")) {
      if (type.equals(post.get("postType"))) {
        r.add(post);
      }
    }
    return r;
  }

  @SuppressWarnings("unchecked")
  Object postBlock(Call c, String type, String title) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("title", title);
    r.put("data", posts(c, type));
    r.putAll(((Map<String, Map<String, Object>>) seed.getOrDefault("postBlocks", Map.of())).getOrDefault(type, Map.of()));
    return r;
  }

  Object talents(Call c) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("sceneType", "top");
    r.put("list", inStreet(c, "talents"));
    return r;
  }

  /** A page (current, size from the query; 1 and 10 by default) of a list. */
  static Object page(Call c, List<Map<String, Object>> all) {
    int current = Integer.parseInt(str(c.query.getOrDefault("current", "1")));
    int size = Integer.parseInt(str(c.query.getOrDefault("size", "10")));
    int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("current", current);
    r.put("size", size);
    r.put("total", all.size());
    r.put("pages", (all.size() + size - 1) / size);
    r.put("records", all.subList(from, Math.min(all.size(), from + size)));
    return r;
  }

  Object firstLogin(Call c) {
    Map<String, Object> user = users.get(phone(c.query.get("mobile")));
    long logins = user == null ? 0 : ((Number) user.getOrDefault("logins", 0L)).longValue();
    return Map.of("isFirst", logins <= 1);
  }

  @SuppressWarnings("unchecked")
  Object follow(Call c) {
    String project = str(c.body.containsKey("project_code") ? c.body.get("project_code") : c.body.get("projectCode"));
    if (houses.values().stream().noneMatch(h -> project.equals(str(h.get("projectCode"))))) {
      throw new Fail(404, "项目不存在");
    }
    List<Object> followed = (List<Object>) c.user.computeIfAbsent("followed", k -> new ArrayList<>());
    if (!followed.contains(project)) {
      followed.add(project);
    }
    return null;
  }

  Object mainHouse(Call c) {
    String code = str(c.body.containsKey("houseCode") ? c.body.get("houseCode") : c.body.get("house_code"));
    Object mine = c.user.get("houses");
    if (!(mine instanceof List) || !((List<?>) mine).contains(code)) {
      throw new Fail(404, "房屋不存在");
    }
    c.user.put("mainHouse", code);
    return null;
  }

  static Map<String, Object> userData(Map<String, Object> u) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (String key : new String[] {"id", "mobile", "nickname", "avatar", "sex", "created"}) {
      r.put(key, u.get(key));
    }
    r.put("id", str(u.get("id")));
    r.put("status", "normal");
    r.put("member", Boolean.TRUE.equals(u.get("member")));
    r.put("activeMember", Boolean.TRUE.equals(u.get("activeMember")));
    return r;
  }

  Object userInfo(Map<String, Object> u) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("id", Long.parseLong(str(u.get("id"))));
    r.put("mobile", u.get("mobile"));
    r.put("nickname", u.get("nickname"));
    r.put("avatarUrl", u.get("avatar"));
    r.put("sex", u.get("sex"));
    r.put("fullname", u.get("fullname"));
    r.put("email", u.get("email"));
    r.put("created", u.get("created"));
    Map<String, Object> house = houses.get(str(u.get("mainHouse")));
    if (house != null) {
      r.put("mainHouseCode", house.get("code"));
      r.put("mainHouseName", house.get("name"));
      r.put("mainBuildingName", house.get("buildingName"));
      r.put("mainBuidingCode", house.get("buildingCode"));
      r.put("mainProjectCode", house.get("projectCode"));
      r.put("mainProjectName", house.get("projectName"));
      r.put("mainHouseIdentity", Home.role(this, u, str(house.get("code"))));
    }
    return r;
  }

  Object member(Map<String, Object> u) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("identityName", u.getOrDefault("identityName", settings.get("memberIdentity")));
    r.put("balance", u.getOrDefault("balance", 0L));
    r.put("url", settings.get("memberUrl"));
    return r;
  }

  /** The phone number a request names: plain, or AES/CBC Base64 with the seed's key and IV. */
  @SuppressWarnings("unchecked")
  String phone(Object value) {
    String raw = value == null ? "" : str(value).trim();
    if (raw.isEmpty()) {
      throw new Fail(400, "请输入手机号");
    }
    String mobile = raw;
    Map<String, Object> aes = (Map<String, Object>) seed.get("aes");
    if (!raw.matches("\\+?\\d+") && aes != null) {
      try {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
            new SecretKeySpec(str(aes.get("key")).getBytes(StandardCharsets.UTF_8), "AES"),
            new IvParameterSpec(str(aes.get("iv")).getBytes(StandardCharsets.UTF_8)));
        mobile = new String(cipher.doFinal(Base64.getDecoder().decode(raw)), StandardCharsets.UTF_8);
      } catch (Exception e) {
        mobile = raw;
      }
    }
    if (!PHONE.matcher(mobile).matches()) {
      throw new Fail(400, "手机号码格式错误");
    }
    return mobile;
  }

  String newToken() {
    byte[] bytes = new byte[18];
    random.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  // ---- plumbing ----

  interface Handler {
    Object handle(Call call);
  }

  static final class Route {
    final String method;
    final Pattern path;
    final String envelope;
    final boolean auth;
    final Handler handler;

    Route(String method, String path, String envelope, boolean auth, Handler handler) {
      this.method = method;
      this.path = Pattern.compile("(?:^|.*/)" + path + "/?");
      this.envelope = envelope;
      this.auth = auth;
      this.handler = handler;
    }
  }

  static final class Call {
    String path;
    List<String> groups = new ArrayList<>();
    Map<String, String> headers = new HashMap<>();
    Map<String, Object> query = new HashMap<>();
    Map<String, Object> body = new HashMap<>();
    Map<String, Object> user;
    List<String> cookies = new ArrayList<>();
  }

  static final class Fail extends RuntimeException {
    final int code;
    final Object data;

    Fail(int code, String message) {
      this(code, message, null);
    }

    Fail(int code, String message, Object data) {
      super(message);
      this.code = code;
      this.data = data;
    }
  }

  void route(String method, String path, String envelope, boolean auth, Handler handler) {
    routes.add(new Route(method, path, envelope, auth, handler));
  }

  @SuppressWarnings("unchecked")
  void serve(HttpExchange ex) {
    int status = 200;
    Map<String, Object> reply = new LinkedHashMap<>();
    String path = ex.getRequestURI().getPath();
    try {
      Call call = new Call();
      call.path = path;
      ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
      call.query = form(ex.getRequestURI().getRawQuery());
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
      if (text.startsWith("{") || text.startsWith("[")) {
        call.body = text.startsWith("[") ? new HashMap<>(Map.of("items", Json.parse(text))) : (Map<String, Object>) Json.parse(text);
      } else if (!text.isEmpty()) {
        call.body = form(text);
      }
      Route route = null;
      for (Route r : routes) {
        Matcher m = r.path.matcher(path);
        if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
          route = r;
          for (int g = 1; g <= m.groupCount(); g++) {
            call.groups.add(m.group(g));
          }
          break;
        }
      }
      if (route == null) {
        status = 404;
        reply.put("code", 404);
        reply.put("message", "no such endpoint on the stand-in backend");
      } else {
        boolean six = route.envelope.equals(SIX);
        try {
          synchronized (this) {
            String auth = call.headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s+", "");
            String mobile = tokens.get(auth);
            call.user = mobile == null ? null : users.get(mobile);
            if (route.auth && call.user == null) {
              status = 401;
              throw new Fail(401, "登录已过期，请重新登录");
            }
            Object result = route.handler.handle(call);
            reply.put("code", six ? 200 : 0);
            reply.put("message", "success");
            if (route.envelope.equals("raw")) reply.putAll((Map<String, Object>) result); else reply.put(six ? "result" : "data", result);
          }
        } catch (Fail f) {
          reply.put("code", f.code);
          reply.put("message", f.getMessage());
          reply.put(six ? "result" : "data", f.data);
        }
        if (!six) {
          reply.put("extra", null);
        }
      }
      call.cookies.forEach(v -> ex.getResponseHeaders().add("Set-Cookie", v));
    } catch (Exception e) {
      status = 500;
      reply.put("code", 500);
      reply.put("message", String.valueOf(e));
    }
    log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + status
        + " " + reply.get("code") + " " + reply.get("message"));
    try {
      byte[] out = reply.get("result") instanceof byte[] ? (byte[]) reply.get("result") : Json.write(reply).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      ex.sendResponseHeaders(status, out.length);
      ex.getResponseBody().write(out);
    } catch (Exception e) {
      log("reply failed: " + e);
    } finally {
      ex.close();
    }
  }

  static Map<String, Object> form(String text) {
    Map<String, Object> map = new HashMap<>();
    if (text != null && !text.isEmpty()) {
      for (String pair : text.split("&")) {
        int eq = pair.indexOf('=');
        String key = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
    }
    return map;
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> list(Object value) {
    return value instanceof List ? (List<Map<String, Object>>) value : Collections.emptyList();
  }

  static void index(Object items, String key, Map<String, Map<String, Object>> into) {
    for (Map<String, Object> item : list(items)) {
      into.put(str(item.get(key)), new LinkedHashMap<>(item));
    }
  }

  static String str(Object value) {
    return value == null ? "" : String.valueOf(value);
  }
}
