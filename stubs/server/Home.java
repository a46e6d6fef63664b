// Stand-in backend: the endpoints of home, street, neighbours and houses, J16-J25; Backend.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.SIX;
import static server.Backend.list;
import static server.Backend.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The street tab's activities, rent/sale houses and decoration cases, the neighbour tab's group-buy
 * topic, and the house binding of the user: cities, projects, buildings and houses to choose from,
 * owner verification, member applications, the houses and members of a user, invitation codes and
 * reports of wrong house information. Data from seed-home.json; what a call binds, deletes or
 * reports is kept on the users (houses, roles) and in the seed's lists (invites, feedbacks).
 */
final class Home {
  /** Identities the app reads: 0 owner, 1 family, 2 tenant, 90 waiting for the owner's check. */
  static final long OWNER = 0;
  static final long PENDING = 90;

  private Home() {
  }

  static void routes(Backend b) {
    // street and neighbour tabs (J17, J18)
    b.route("POST", "olympus/api/life/page/config/getByType", SIX, false, c -> groupon(b, c));
    b.route("GET", "activity/api/mall/activity/last", SIX, false, c -> b.inStreet(c, "activities"));
    b.route("POST", "argosy/api/house/page", SIX, false, c -> rentHouses(b, c));
    b.route("GET", "argosy/api/decoration/searchPage", SIX, false, c -> Backend.page(c, b.inStreet(c, "decorations")));
    // choose a community and bind a house (J22)
    b.route("GET", "snare/api/fenvotra/projects/v2/cities", SIX, false, c -> b.seed.get("cities"));
    b.route("GET", "snare/api/fenvotra/projects/v2/near", SIX, false, c -> projects(b, c, ""));
    b.route("POST", "snare/api/fenvotra/projects/v1/near/query", OLD, false, c -> { // read as HttpResultNew.data
      Map<String, Object> r = new LinkedHashMap<>();
      List<Map<String, Object>> found = projects(b, c, str(c.body.get("projectName")));
      r.put("total", found.size());
      r.put("current", 1);
      r.put("result", found);
      return r;
    });
    b.route("GET", "snare/api/fenvotra/projects/page", OLD, false, c -> projects(b, c, ""));
    b.route("GET", "api/fenvotra/projects/search", OLD, false, c -> projects(b, c, str(c.query.get("query"))));
    b.route("GET", "api/fenvotra/projects/([^/]+)/buildings", OLD, false, c -> buildings(b, c.groups.get(0)));
    b.route("GET", "api/fenvotra/projects/buildings/([^/]+)/houses", OLD, false, c -> houses(b, c.groups.get(0)));
    b.route("GET", "snare/api/fenvotra/hasOwner/([^/]+)", SIX, true, c -> owner(b, house(b, c.groups.get(0))) != null);
    b.route("GET", "snare/api/fenvotra/owns/([^/]+)", SIX, true, c -> ownerPhones(b, house(b, c.groups.get(0))));
    b.route("POST", "api/fenvotra/users/verify_house", OLD, true, c -> verify(b, c));
    b.route("POST", "api/fenvotra/users/apply_house_member", OLD, true,
        c -> bind(b, c.user, str(c.body.get("house_code")), PENDING, num(c.body.get("identity_type"))));
    b.route("POST", "snare/api/fenvotra/user/profile/save", SIX, true, c -> profile(b, c));
    // my houses and their members (J23)
    b.route("GET", "snare/api/fenvotra/me/houses", SIX, true, c -> myHouses(b, c.user));
    b.route("GET", "api/fenvotra/users/me/houses/([^/]+)/customers", OLD, true, c -> members(b, c));
    b.route("DELETE", "api/fenvotra/users/me/customers", OLD, true,
        c -> setMember(b, c, str(c.query.get("house_code")), str(c.query.get("user_id")), true));
    b.route("PUT", "api/fenvotra/users/me/houses/([^/]+)/customers/([^/]+)", OLD, true,
        c -> setMember(b, c, c.groups.get(0), c.groups.get(1), false));
    b.route("POST", "api/fenvotra/users/member_application", OLD, true, c -> review(b, c));
    b.route("DELETE", "api/fenvotra/users/me/houses/([^/]+)", OLD, true, c -> unbind(b, c.user, c.groups.get(0)));
    // invitation codes (J24)
    b.route("POST", "fd/api/invite_codes", SIX, true, c -> invite(b, c));
    b.route("GET", "fd/api/invite_codes", SIX, true, c -> inviteDetail(b, c));
    // wrong house information (J25)
    b.route("POST", "api/fenvotra/feedbacks", OLD, true, c -> feedback(b, c));
    // the voice helper's words matched to actions, and the actions taken (J19)
    b.route("GET", "coonbo/api/keywords/v1/search", OLD, true, c -> voiceMatch(b, str(c.query.get("q"))));
    b.route("POST", "coonbo/api/keywords/v1/search/log", OLD, true, c -> {
      seedList(b, "voiceLog").add(new LinkedHashMap<>(c.body));
      Backend.log("voice action " + c.body.get("matched_title") + " for request " + c.body.get("request_id"));
      return null;
    });
    // search: hot words, suggestions while typing, results per source (J20)
    // the service tab's search (ServiceSearchFragment): its keyword table, matched on the phone
    b.route("GET", "coonbo/api/keywords/v1/service", OLD, false, c -> b.seed.get("serviceKeywords"));
    b.route("GET", "coonbo/api/search/key/config", OLD, false, c -> b.seed.get("searchHotWords"));
    b.route("GET", "coonbo/api/search/keyword/recommend", OLD, false, c -> suggest(b, str(c.query.get("keyword"))));
    b.route("POST", "coonbo/api/search/keyword", OLD, false, c -> search(b, c));
    // the module config of the home (ConfigModule): its functional grid, 精选服务 (J21)
    b.route("GET", "flowersea/app/config", OLD, false, c -> moduleConfig(b, str(c.query.get("type"))));
    // a project's config group (its tools: 便民工具) and the tools page's banner
    b.route("GET", "fd/api/project/v2/([^/]+)/([^/]+)/modules", SIX, false,
        c -> ((Map<?, ?>) b.seed.getOrDefault("projectModules", Map.of())).get(c.groups.get(1)));
    b.route("GET", "fd/api/placeholder/v2/tools_tips", SIX, false, c -> b.seed.get("toolsTips"));
    // the service menus and the user's own shortcuts, as flowersea/api/service/menu/save last kept them
    b.route("GET", "flowersea/api/service/config/get", SIX, true, c -> serviceConfig(b, c.user));
  }

  /** The seed's service config; my_menu_list: the ids the user saved (in their order), else the seed's. */
  @SuppressWarnings("unchecked")
  static Object serviceConfig(Backend b, Map<String, Object> user) {
    Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) b.seed.get("serviceConfig"));
    List<Map<String, Object>> all = list(r.get("all_menu_list"));
    List<Object> mine = new ArrayList<>();
    for (Object id : (List<?>) user.getOrDefault("serviceMenu", r.remove("my_menu_ids"))) {
      all.stream().filter(m -> str(m.get("id")).equals(str(id))).findFirst().ifPresent(mine::add);
    }
    r.remove("my_menu_ids");
    r.put("my_menu_list", mine);
    return r;
  }

  /** The seed's sections (each sent as JSON text, as ConfigRawData reads it) and the door config; a type: that one. */
  @SuppressWarnings("unchecked")
  static Object moduleConfig(Backend b, String type) {
    Map<String, Object> r = new LinkedHashMap<>();
    ((Map<String, Object>) b.seed.getOrDefault("homeModules", Map.of())).forEach((key, section) -> {
      if (type.isEmpty() || type.equals(key)) {
        r.put(key, Json.write(section));
      }
    });
    if (type.isEmpty() || type.equals("podConfig")) {
      r.put("podConfig", b.settings.get("podConfig"));
    }
    return r;
  }

  @SuppressWarnings("unchecked")
  static List<Object> seedList(Backend b, String key) {
    return (List<Object>) b.seed.computeIfAbsent(key, k -> new ArrayList<>());
  }

  /** Actions one of whose keywords the words hold; none: all of them, offered as suggestions. */
  static Object voiceMatch(Backend b, String words) {
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> a : list(b.seed.get("voiceActions"))) {
      for (Object k : (List<?>) a.getOrDefault("keywords", List.of())) {
        if (!words.isEmpty() && words.contains(str(k)) && !found.contains(a)) {
          found.add(a);
        }
      }
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("recommended", found.isEmpty());
    r.put("action_list", found.isEmpty() ? list(b.seed.get("voiceActions")) : found);
    r.put("request_id", "voice-" + (seedList(b, "voiceLog").size() + 1));
    Backend.log("voice \"" + words + "\": " + (found.isEmpty() ? "no match, suggestions" : found.get(0).get("title")));
    return r;
  }

  /** Services and contents whose title or text holds the word. */
  static List<Map<String, Object>> matching(Backend b, String word) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> item : list(b.seed.get("searchItems"))) {
      if (!word.isEmpty() && (str(item.get("title")) + str(item.get("subTitle"))).contains(word)) {
        r.add(item);
      }
    }
    return r;
  }

  static Object suggest(Backend b, String word) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> item : matching(b, word)) {
      // the word marked as the app shows it highlighted: <vk>word</vk>
      r.add(new LinkedHashMap<>(Map.of("keyword", item.get("title"), "source", item.get("source"), "tag", "",
          "highlightWords", str(item.get("title")).replace(word, "<vk>" + word + "</vk>"))));
    }
    return r;
  }

  /** One result per source (only the asked source, if one is named), ten items a page. */
  static Object search(Backend b, Backend.Call c) {
    String word = str(c.body.get("keyword")).trim();
    String source = str(c.body.get("source"));
    int current = (int) Math.max(1, num(c.body.getOrDefault("current", 1)));
    Map<String, List<Map<String, Object>>> bySource = new LinkedHashMap<>();
    for (Map<String, Object> item : matching(b, word)) {
      if (source.isEmpty() || source.equals(item.get("source"))) {
        bySource.computeIfAbsent(str(item.get("source")), k -> new ArrayList<>()).add(item);
      }
    }
    List<Map<String, Object>> r = new ArrayList<>();
    bySource.forEach((src, items) -> {
      Map<String, Object> page = new LinkedHashMap<>();
      page.put("current", current);
      page.put("size", 10);
      page.put("source", src);
      page.put("sourceName", items.get(0).get("sourceName"));
      page.put("total", items.size());
      page.put("itemList", items.subList(Math.min(items.size(), (current - 1) * 10), Math.min(items.size(), current * 10)));
      r.add(page);
    });
    Backend.log("search \"" + word + "\"" + (source.isEmpty() ? "" : " in " + source) + ": " + r.size() + " sources");
    return r;
  }

  @SuppressWarnings("unchecked")
  static Object groupon(Backend b, Backend.Call c) {
    String key = str(c.body.get("pageType")) + "-" + str(c.body.get("type"));
    Object topic = ((Map<String, Object>) b.seed.getOrDefault("groupon", Map.of())).get(key);
    if (topic == null) {
      return null;
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("id", 1);
    r.put("json", Json.write(topic));
    return r;
  }

  static Object rentHouses(Backend b, Backend.Call c) {
    String type = str(c.body.get("type"));
    String city = str(c.body.get("cityCode"));
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> h : list(b.seed.get("rentHouses"))) {
      if (type.equals(h.get("type")) && (city.isEmpty() || city.equals(str(h.get("cityCode"))))) {
        r.add(h);
      }
    }
    c.query.put("size", str(c.body.getOrDefault("pageSize", 10)));
    return Backend.page(c, r);
  }

  /** The projects of the request's city (all cities when it names none) whose name holds the word. */
  static List<Map<String, Object>> projects(Backend b, Backend.Call c, String word) {
    String city = str(c.query.containsKey("cityCode") ? c.query.get("cityCode") : c.body.get("cityCode"));
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> p : list(b.seed.get("projects"))) {
      if ((city.isEmpty() || city.equals(str(p.get("cityCode")))) && str(p.get("name")).contains(word)) {
        r.add(p);
      }
    }
    return r;
  }

  static List<Map<String, Object>> buildings(Backend b, String project) {
    Map<String, Map<String, Object>> r = new LinkedHashMap<>();
    for (Map<String, Object> h : b.houses.values()) {
      if (project.equals(h.get("projectCode"))) {
        r.computeIfAbsent(str(h.get("buildingCode")), k -> Map.of("code", k, "name", h.get("buildingName")));
      }
    }
    if (r.isEmpty()) {
      throw new Backend.Fail(404, "项目不存在");
    }
    return new ArrayList<>(r.values());
  }

  static List<Map<String, Object>> houses(Backend b, String building) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> h : b.houses.values()) {
      if (building.equals(h.get("buildingCode"))) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("code", h.get("code"));
        item.put("name", h.get("name"));
        item.put("has_owner", owner(b, h) != null);
        r.add(item);
      }
    }
    return r;
  }

  static Map<String, Object> house(Backend b, String code) {
    Map<String, Object> h = b.houses.get(code);
    if (h == null) {
      throw new Backend.Fail(404, "房屋不存在");
    }
    return h;
  }

  /** The house's registered owner: the seed's owner record, else a user bound to it as owner. */
  @SuppressWarnings("unchecked")
  static Map<String, Object> owner(Backend b, Map<String, Object> house) {
    if (house.get("owner") instanceof Map) {
      return (Map<String, Object>) house.get("owner");
    }
    for (Map<String, Object> u : b.users.values()) {
      if (role(b, u, str(house.get("code"))) == OWNER) {
        return Map.of("mobile", u.get("mobile"), "fullname", u.getOrDefault("realName", u.get("nickname")));
      }
    }
    return null;
  }

  static List<String> ownerPhones(Backend b, Map<String, Object> house) {
    Map<String, Object> owner = owner(b, house);
    return owner == null ? List.of() : List.of(mask(str(owner.get("mobile"))));
  }

  static String mask(String mobile) {
    return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
  }

  /** An owner's check: the user's phone must be the owner's on record (code 2 and the owners if not). */
  static Object verify(Backend b, Backend.Call c) {
    Map<String, Object> house = house(b, str(c.body.get("house_code")));
    Map<String, Object> owner = owner(b, house);
    if (owner == null || !str(owner.get("mobile")).equals(c.user.get("mobile"))) {
      List<Object> owners = new ArrayList<>();
      if (owner != null) {
        owners.add(Map.of("mobile", mask(str(owner.get("mobile"))), "fullname", str(owner.get("fullname"))));
      }
      throw new Backend.Fail(2, "您的手机号与房屋登记的业主手机号不一致", Map.of("result", Map.of("owner_info", owners)));
    }
    bind(b, c.user, str(house.get("code")), OWNER, OWNER);
    return Map.of("owner_info", List.of());
  }

  /** Binds a house to a user with an identity (PENDING until the owner agrees; asked: the one asked for). */
  @SuppressWarnings("unchecked")
  static Object bind(Backend b, Map<String, Object> user, String code, long identity, long asked) {
    if ((asked < 0 || asked > 2) && asked != 6) {
      throw new Backend.Fail(400, "请选择您的身份");
    }
    house(b, code);
    List<Object> mine = (List<Object>) user.computeIfAbsent("houses", k -> new ArrayList<>());
    if (!(mine instanceof ArrayList)) {
      mine = new ArrayList<>(mine);
      user.put("houses", mine);
    }
    if (mine.contains(code) && role(b, user, code) != PENDING) {
      throw new Backend.Fail(400, "您已绑定该房屋");
    }
    if (!mine.contains(code)) {
      mine.add(code);
    }
    roles(user).put(code, identity);
    ((Map<String, Object>) user.computeIfAbsent("asked", k -> new LinkedHashMap<>())).put(code, asked);
    user.putIfAbsent("mainHouse", code);
    Backend.log("bound " + user.get("mobile") + " to " + code + " as " + identity);
    return null;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> roles(Map<String, Object> user) {
    return (Map<String, Object>) user.computeIfAbsent("roles", k -> new LinkedHashMap<>());
  }

  /** The user's identity in a house, -1 when not bound; a seeded house without a role: owner or family. */
  @SuppressWarnings("unchecked")
  static long role(Backend b, Map<String, Object> user, String code) {
    Object houses = user.get("houses");
    if (!(houses instanceof List) || !((List<?>) houses).contains(code)) {
      return -1;
    }
    Object owner = b.houses.containsKey(code) ? b.houses.get(code).get("owner") : null;
    boolean isOwner = owner instanceof Map && user.get("mobile").equals(((Map<String, Object>) owner).get("mobile"));
    return num(roles(user).getOrDefault(code, isOwner ? OWNER : 1L));
  }

  static long num(Object value) {
    return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(str(value).isEmpty() ? "-1" : str(value));
  }

  /** The owner's information for a house with no owner yet: kept, and the house waits for the check. */
  static Object profile(Backend b, Backend.Call c) {
    String code = str(c.body.get("houseCode"));
    if (str(c.body.get("realName")).isEmpty() || str(c.body.get("identityCard")).isEmpty()) {
      throw new Backend.Fail(400, "请填写姓名和身份证");
    }
    c.user.put("realName", c.body.get("realName"));
    bind(b, c.user, code, PENDING, num(c.body.get("identityType")));
    return (long) roles(c.user).size();
  }

  static List<Map<String, Object>> myHouses(Backend b, Map<String, Object> user) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Object code : user.get("houses") instanceof List ? (List<?>) user.get("houses") : List.of()) {
      Map<String, Object> h = b.houses.get(str(code));
      if (h == null) {
        continue;
      }
      Map<String, Object> item = new LinkedHashMap<>(h);
      item.remove("owner");
      item.put("identity", role(b, user, str(code)));
      item.put("isMain", code.equals(user.get("mainHouse")));
      r.add(item);
    }
    return r;
  }

  /** A house's members (status=4: those removed), for a user bound to it. */
  @SuppressWarnings("unchecked")
  static Object members(Backend b, Backend.Call c) {
    String code = c.groups.get(0);
    if (role(b, c.user, code) < 0) {
      throw new Backend.Fail(403, "您不是该房屋成员");
    }
    boolean removed = "4".equals(str(c.query.get("status")));
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> u : b.users.values()) {
      long role = role(b, u, code);
      Map<String, Object> gone = (Map<String, Object>) u.getOrDefault("removed", Map.of());
      if (role < 0 || gone.containsKey(code) != removed) {
        continue;
      }
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("id", num(u.get("id")));
      m.put("user_id", num(u.get("id")));
      m.put("nickname", u.get("nickname"));
      m.put("avatar", u.get("avatar"));
      m.put("mobile", u.get("mobile"));
      m.put("identity", str(role == PENDING ? ((Map<String, Object>) u.get("asked")).get(code) : role));
      m.put("is_application", role == PENDING);
      r.add(m);
    }
    return r;
  }

  static Map<String, Object> member(Backend b, Backend.Call c, String code, String userId) {
    if (role(b, c.user, code) != OWNER) {
      throw new Backend.Fail(403, "只有业主可以管理成员");
    }
    for (Map<String, Object> u : b.users.values()) {
      if (userId.equals(str(u.get("id"))) && role(b, u, code) >= 0) {
        return u;
      }
    }
    throw new Backend.Fail(404, "成员不存在");
  }

  @SuppressWarnings("unchecked")
  static Object setMember(Backend b, Backend.Call c, String code, String userId, boolean remove) {
    Map<String, Object> u = member(b, c, code, userId);
    Map<String, Object> gone = (Map<String, Object>) u.computeIfAbsent("removed", k -> new LinkedHashMap<>());
    if (remove) {
      gone.put(code, true);
    } else {
      gone.remove(code);
    }
    return "ok";
  }

  /** The owner agrees (status 1) to a member's application, or refuses it (removing the house). */
  @SuppressWarnings("unchecked")
  static Object review(Backend b, Backend.Call c) {
    String code = str(c.body.get("house_code"));
    Map<String, Object> u = member(b, c, code, str(c.body.get("id")));
    if (role(b, u, code) != PENDING) {
      throw new Backend.Fail(400, "该申请已处理");
    }
    if ("1".equals(str(c.body.get("status")))) {
      roles(u).put(code, ((Map<String, Object>) u.get("asked")).get(code));
    } else {
      unbind(b, u, code);
    }
    return null;
  }

  static Object unbind(Backend b, Map<String, Object> user, String code) {
    if (role(b, user, code) < 0) {
      throw new Backend.Fail(404, "房屋不存在");
    }
    List<Object> mine = new ArrayList<>((List<?>) user.get("houses"));
    mine.remove(code);
    user.put("houses", mine);
    roles(user).remove(code);
    if (code.equals(user.get("mainHouse"))) {
      user.put("mainHouse", mine.isEmpty() ? null : mine.get(0));
    }
    return null;
  }

  /** An owner or family member invites a phone number into a house as family (1), tenant (2) or resident (6). */
  @SuppressWarnings("unchecked")
  static Object invite(Backend b, Backend.Call c) {
    String code = str(c.body.get("house_code"));
    long role = role(b, c.user, code);
    if (role != OWNER && role != 1) {
      throw new Backend.Fail(403, "只有业主或家属可以邀请");
    }
    long identity = num(c.body.get("invitee_identity"));
    String mobile = str(c.body.get("invitee_mobile")).trim();
    if (identity != 1 && identity != 2 && identity != 6) {
      throw new Backend.Fail(400, "请选择被邀请人身份");
    }
    if (!Backend.PHONE.matcher(mobile).matches()) {
      throw new Backend.Fail(400, "手机号码格式错误");
    }
    Map<String, Object> house = house(b, code);
    Map<String, Object> inv = new LinkedHashMap<>();
    inv.put("code", String.format("%08d", b.random.nextInt(100_000_000)));
    inv.put("nickname", c.user.get("nickname"));
    inv.put("keeper_nickname", c.user.get("nickname"));
    inv.put("project_name", house.get("projectName"));
    inv.put("project_code", house.get("projectCode"));
    inv.put("house_name", house.get("name"));
    inv.put("house_code", code);
    inv.put("invitee_mobile", mobile);
    inv.put("invitee_identity", identity);
    inv.put("is_invitee_mobile_registered", b.users.containsKey(mobile));
    ((List<Object>) b.seed.computeIfAbsent("invites", k -> new ArrayList<>())).add(inv);
    Backend.log("invite " + inv.get("code") + " for " + mobile + " into " + code);
    return inv;
  }

  /** An invitation code looked up; the invited phone's user entering it is bound to the house. */
  static Object inviteDetail(Backend b, Backend.Call c) {
    String code = str(c.query.get("code"));
    for (Map<String, Object> inv : list(b.seed.get("invites"))) {
      if (code.equals(inv.get("code"))) {
        String house = str(inv.get("house_code"));
        if (inv.get("invitee_mobile").equals(c.user.get("mobile")) && role(b, c.user, house) < 0) {
          long identity = num(inv.get("invitee_identity"));
          bind(b, c.user, house, identity, identity);
        }
        return inv;
      }
    }
    throw new Backend.Fail(404, "无效邀请码");
  }

  @SuppressWarnings("unchecked")
  static Object feedback(Backend b, Backend.Call c) {
    if (str(c.body.get("content")).isEmpty() && str(c.body.get("extra")).isEmpty()) {
      throw new Backend.Fail(400, "请填写反馈内容");
    }
    Map<String, Object> f = new LinkedHashMap<>(c.body);
    f.put("id", list(b.seed.get("feedbacks")).size() + 1);
    f.put("user", c.user.get("mobile"));
    f.put("project_code", c.headers.get("fenvotra-project-code"));
    ((List<Object>) b.seed.computeIfAbsent("feedbacks", k -> new ArrayList<>())).add(f);
    Backend.log("feedback " + f.get("id") + " from " + c.user.get("mobile") + ": " + Json.write(c.body));
    return Map.of("id", f.get("id"));
  }
}
