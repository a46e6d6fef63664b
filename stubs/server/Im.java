// Stand-in backend: the endpoints of butler chat, neighbour IM, say hi, message centre, J40-J42 and J46; Backend.routes() adds them.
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
 * Each user's message centre (groups, messages, read state, per-group settings; the notice
 * switches are Account.java's) is a copy of the seed's "msgCenter" kept on the user; IM tokens name the user's IM id.
 */
final class Im {
  private Im() {
  }

  static void routes(Backend b) {
    route(b);
  }

  private static void route(Backend b) {
    b.route("GET", "fd/api/fenvotra/im/me/token", SIX, true, c -> imToken(b, c));
    // the message centre's Kotlin screens read HttpResultNew's "data" field: the older envelope
    b.route("GET", "jtouch/api/msg/v2/group", OLD, true, c -> groups(b, c));
    b.route("GET", "jtouch/api/msg/v2/list", OLD, true, c -> typeList(b, c));
    b.route("PUT", "jtouch/api/msg/v2/read", OLD, true, c -> read(b, c));
    b.route("DELETE", "jtouch/api/msg/v2/delete", OLD, true, c -> delete(b, c));
    b.route("GET", "jtouch/api/msg/v2/config", OLD, true, c -> config(b, c, num(c.query.get("groupType"))));
    b.route("PUT", "jtouch/api/msg/v2/config", OLD, true, c -> setConfig(b, c));
    b.route("GET", "jtouch/api/msg/v2", OLD, true, c -> detail(b, c));
    // the older message list (module.user.message.MessageListActivity): the same messages, all groups in one list
    b.route("GET", "jtouch/api/msg/unread_count", OLD, true, c -> Map.of("count", unread(b, c)));
    b.route("GET", "jtouch/api/msg/all", OLD, true, c -> allList(b, c));
    b.route("PUT", "jtouch/api/msg/read", OLD, true, c -> readList(b, c));
    b.route("DELETE", "jtouch/api/msg/delete", OLD, true, c -> deleteList(b, c));
    // the message types' tabs (module.message.MessageTypeFragment): the groups and a group's messages in those fields
    b.route("GET", "fd/api/push/v2/mine", OLD, true, c -> typeTabs(b, c));
    b.route("GET", "fd/api/push/v2/by_type", OLD, true, c -> allList(b, c));
    // neighbour groups (J41): the seed's "imGroups", members by IM id
    b.route("GET", "fd/api/fenvotra/group", OLD, true, c -> groupList(b, c));
    b.route("GET", "fd/api/fenvotra/group/([^/]+)", OLD, true, c -> Map.of("group", groupInfo(b, c, imGroup(b, c))));
    b.route("GET", "fd/api/fenvotra/group/([^/]+)/member", OLD, true, c -> Map.of("user_list", members(b, imGroup(b, c))));
    b.route("POST", "fd/api/fenvotra/group/([^/]+)/join", OLD, true, c -> join(b, c, true));
    b.route("POST", "fd/api/fenvotra/group/([^/]+)/quit", OLD, true, c -> join(b, c, false));
    b.route("POST", "fd/api/fenvotra/group/([^/]+)/kick", OLD, true, c -> kick(b, c));
    b.route("POST", "fd/api/fenvotra/group/([^/]+)/dismiss", OLD, true, c -> dismiss(b, c));
    b.route("PATCH", "fd/api/fenvotra/group/([^/]+)", OLD, true, c -> updateGroup(b, c));
    // say hi (J42): new neighbours are the seed's "neighbours" other than the user
    b.route("GET", "fd/api/fenvotra/neighbor/v2/neighbors", OLD, true, c -> newNeighbours(b, c));
    b.route("POST", "fd/api/fenvotra/neighbor/v2/say_hi_neighbors", OLD, true, c -> sayHi(b, c));
    b.route("GET", "fd/api/fenvotra/neighbor/v2/say_hi_neighbors", OLD, true, c -> saidHi(b, c));
    b.route("GET", "fd/api/fenvotra/neighbor/v2/neighbor_logs/(\\d+)", OLD, true, c -> hiLog(b, c));
    b.route("GET", "fd/api/fenvotra/im/user_info/([^/]+)", OLD, true, c -> imUser(b, c.groups.get(0)));
    // the chat's own emotion packages (EmotionManager, asked by the older home): the seed's "imEmotions"
    b.route("GET", "fd/api/fenvotra/emotions", OLD, true, c -> b.seed.getOrDefault("imEmotions", List.of()));
    // the keeper of the user's houses (the seed's imKeeper, an IM user) and the services its chat offers
    b.route("GET", "fd/api/fenvotra/im/me/housekeeper_service", SIX, true, c -> keeper(b, c));
  }

  /** A user without a house has no keeper: 281, and the keeper tab offers to apply for one. */
  @SuppressWarnings("unchecked")
  private static Object keeper(Backend b, Backend.Call c) {
    if (list(c.user.get("houses")).isEmpty()) {
      throw new Backend.Fail(281, "你的房屋暂时没有管家");
    }
    Map<String, Object> k = (Map<String, Object>) b.seed.get("imKeeper");
    Map<String, Object> u = userById(b, str(k.get("user")));
    Map<String, Object> target = new LinkedHashMap<>();
    target.put("id", imId(u));
    target.put("name", u.get("nickname"));
    target.put("avatar", u.getOrDefault("avatar", ""));
    target.put("is_real_target", true);
    target.put("is_current_target", true);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("id", u.get("id"));
    r.put("nickname", u.get("nickname"));
    r.put("avatar", u.getOrDefault("avatar", ""));
    r.put("mobile", u.get("mobile"));
    r.put("im_id", imId(u));
    r.put("im_user_list", List.of(target));
    r.put("modules", k.get("modules"));
    return r;
  }

  // ---- neighbour groups ----

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> imGroups(Backend b) {
    Object groups = b.seed.get("imGroups");
    return groups instanceof List ? (List<Map<String, Object>>) groups : new ArrayList<>();
  }

  private static Map<String, Object> imGroup(Backend b, Backend.Call c) {
    for (Map<String, Object> g : imGroups(b)) {
      if (str(g.get("group_im_id")).equals(c.groups.get(0))) {
        return g;
      }
    }
    throw new Backend.Fail(404, "群组不存在");
  }

  @SuppressWarnings("unchecked")
  private static List<Object> memberIds(Map<String, Object> group) {
    Object ids = group.get("members");
    if (!(ids instanceof List)) {
      ids = new ArrayList<>();
      group.put("members", ids);
    }
    return (List<Object>) ids;
  }

  private static Map<String, Object> groupInfo(Backend b, Backend.Call c, Map<String, Object> g) {
    Map<String, Object> r = new LinkedHashMap<>(g);
    r.remove("members");
    r.put("total_accounts", memberIds(g).size());
    r.put("is_joined", memberIds(g).contains(imId(c.user)));
    return r;
  }

  private static Object groupList(Backend b, Backend.Call c) {
    List<Map<String, Object>> all = new ArrayList<>();
    for (Map<String, Object> g : imGroups(b)) {
      all.add(groupInfo(b, c, g));
    }
    int per = Math.max(1, num(c.query.getOrDefault("per_page", "20")));
    int page = Math.max(1, num(c.query.getOrDefault("page", "1")));
    Map<String, Object> pagination = new LinkedHashMap<>();
    pagination.put("page", page);
    pagination.put("per_page", per);
    pagination.put("total_count", all.size());
    pagination.put("total_pages", (all.size() + per - 1) / per);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("group_list", all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per)));
    r.put("pagination", pagination);
    return r;
  }

  /** Members as IM users: the app's users by IM id. */
  private static List<Map<String, Object>> members(Backend b, Map<String, Object> g) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Object id : memberIds(g)) {
      for (Map<String, Object> u : b.users.values()) {
        if (imId(u).equals(str(id))) {
          Map<String, Object> m = new LinkedHashMap<>();
          m.put("im_id", imId(u));
          m.put("name", u.getOrDefault("nickname", u.get("mobile")));
          m.put("avatar_url", u.getOrDefault("avatar", ""));
          out.add(m);
        }
      }
    }
    return out;
  }

  private static Object join(Backend b, Backend.Call c, boolean join) {
    Map<String, Object> g = imGroup(b, c);
    List<Object> ids = memberIds(g);
    ids.remove(imId(c.user));
    if (join) {
      if (ids.size() >= num(g.getOrDefault("max_accounts", "500"))) {
        throw new Backend.Fail(400, "群成员已满");
      }
      ids.add(imId(c.user));
    }
    return null;
  }

  private static void owner(Backend.Call c, Map<String, Object> g) {
    if (!str(g.get("owner_im_ids")).contains(imId(c.user))) {
      throw new Backend.Fail(403, "只有群主可以操作");
    }
  }

  private static Object kick(Backend b, Backend.Call c) {
    Map<String, Object> g = imGroup(b, c);
    owner(c, g);
    Object ids = c.body.get("im_ids");
    for (Object id : ids instanceof List ? (List<?>) ids : List.of(str(ids).split(","))) {
      memberIds(g).remove(str(id));
    }
    return null;
  }

  private static Object dismiss(Backend b, Backend.Call c) {
    Map<String, Object> g = imGroup(b, c);
    owner(c, g);
    imGroups(b).remove(g);
    return null;
  }

  /** Only the group's name, avatar, introduction and notice change. */
  private static Object updateGroup(Backend b, Backend.Call c) {
    Map<String, Object> g = imGroup(b, c);
    owner(c, g);
    for (String key : new String[] {"group_name", "avatar_url", "introduce", "notice"}) {
      if (c.body.containsKey(key)) {
        g.put(key, str(c.body.get(key)));
      }
    }
    return null;
  }

  // ---- say hi ----

  private static Map<String, Object> neighbour(Map<String, Object> u, boolean canReply) {
    Map<String, Object> user = new LinkedHashMap<>();
    user.put("id", u.get("id"));
    user.put("im_id", imId(u));
    user.put("nickname", u.getOrDefault("nickname", u.get("mobile")));
    user.put("avatar", u.getOrDefault("avatar", ""));
    Map<String, Object> n = new LinkedHashMap<>();
    n.put("user", user);
    n.put("neighbor_type", u.getOrDefault("neighborType", "新邻居"));
    n.put("can_reply", canReply);
    return n;
  }

  @SuppressWarnings("unchecked")
  private static List<Object> said(Map<String, Object> user) {
    return (List<Object>) user.computeIfAbsent("saidHiTo", k -> new ArrayList<>());
  }

  /** Seeded users marked "newNeighbour", other than the caller; greeted ones can no longer be greeted. */
  private static Object newNeighbours(Backend b, Backend.Call c) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> u : b.users.values()) {
      if (u != c.user && Boolean.TRUE.equals(u.get("newNeighbour"))) {
        out.add(neighbour(u, !said(c.user).contains(str(u.get("id")))));
      }
    }
    return out;
  }

  private static Map<String, Object> userById(Backend b, String id) {
    for (Map<String, Object> u : b.users.values()) {
      if (str(u.get("id")).equals(id)) {
        return u;
      }
    }
    throw new Backend.Fail(404, "用户不存在");
  }

  /** Keeps the greeting: the caller's history, and so the other's "said hi to me" list. */
  private static Object sayHi(Backend b, Backend.Call c) {
    String to = str(c.body.get("to_user_id")).replaceFirst("\\.0$", "");
    Map<String, Object> other = userById(b, to);
    if (other == c.user) {
      throw new Backend.Fail(400, "不能和自己打招呼");
    }
    if (said(c.user).contains(to)) {
      throw new Backend.Fail(400, "已经打过招呼了");
    }
    said(c.user).add(to);
    return null;
  }

  private static Object saidHi(Backend b, Backend.Call c) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Object id : said(c.user)) {
      out.add(neighbour(userById(b, str(id)), false));
    }
    // the page asked for (page from 1, per_page)
    int size = (int) num(c.query.getOrDefault("per_page", "20"));
    int from = Math.max(0, ((int) num(c.query.getOrDefault("page", "1")) - 1) * size);
    if (from > 0 && from >= out.size()) {
      throw new Backend.Fail(404, "没有更多了"); // past the last page: the list stops asking (ErrorCode.isIgnorableError)
    }
    return out.subList(from, Math.min(out.size(), from + size));
  }

  /**
   * A neighbour log, as a push names it: a log the seed lists in
   * "newNeighbourLogs" holds the new neighbours, any other who said hi to the caller (they can be
   * greeted back once).
   */
  @SuppressWarnings("unchecked")
  private static Object hiLog(Backend b, Backend.Call c) {
    List<Map<String, Object>> out = new ArrayList<>();
    Object newLogs = b.seed.get("newNeighbourLogs");
    boolean newNeighbours = newLogs instanceof List && ((List<Object>) newLogs).stream()
        .anyMatch(id -> str(id).replaceFirst("\\.0$", "").equals(c.groups.get(0)));
    if (newNeighbours) {
      out = (List<Map<String, Object>>) newNeighbours(b, c);
    } else {
      for (Map<String, Object> u : b.users.values()) {
        if (said(u).contains(str(c.user.get("id")))) {
          out.add(neighbour(u, !said(c.user).contains(str(u.get("id")))));
        }
      }
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("neighbors", out);
    // the log's time, as the seed's "neighbourLogTimes" gives it for that log id
    Object times = b.seed.get("neighbourLogTimes");
    Object time = times instanceof Map ? ((Map<String, Object>) times).get(c.groups.get(0)) : null;
    r.put("created", time instanceof Number ? ((Number) time).longValue() : System.currentTimeMillis());
    return r;
  }

  /** An IM user's name and avatar, by IM id ("u" + user id). */
  private static Object imUser(Backend b, String imId) {
    Map<String, Object> u = userById(b, imId.replaceFirst("^u", ""));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("im_id", imId(u));
    r.put("name", u.getOrDefault("nickname", u.get("mobile")));
    r.put("avatar_url", u.getOrDefault("avatar", ""));
    return r;
  }

  static String imId(Map<String, Object> user) {
    return "u" + str(user.get("id"));
  }

  private static Object imToken(Backend b, Backend.Call c) {
    Map<String, Object> r = new LinkedHashMap<>();
    if (c.user.get("imToken") == null || "1".equals(str(c.query.get("refresh")))) {
      c.user.put("imToken", imId(c.user) + ":" + b.newToken());
    }
    r.put("token", c.user.get("imToken"));
    r.put("im_id", imId(c.user));
    return r;
  }

  static int num(Object value) {
    String s = str(value);
    return s.isEmpty() ? -1 : (int) Double.parseDouble(s);
  }

  /** The user's own copy of the seed's message centre. */
  @SuppressWarnings("unchecked")
  static Map<String, Object> centre(Backend b, Backend.Call c) {
    Object mine = c.user.get("msgCenter");
    if (mine == null) {
      Map<String, Object> seed = (Map<String, Object>) b.seed.getOrDefault("msgCenter", Map.of());
      Map<String, Object> copy = new LinkedHashMap<>();
      for (String key : new String[] {"groups", "msgs"}) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : list(seed.get(key))) {
          items.add(new LinkedHashMap<>(item));
        }
        copy.put(key, items);
      }
      c.user.put("msgCenter", copy);
      mine = copy;
    }
    return (Map<String, Object>) mine;
  }

  /** The drawer's badge: the user's unread messages over all groups. */
  static int unread(Backend b, Backend.Call c) {
    int unread = 0;
    for (Map<String, Object> m : msgs(b, c, -1)) {
      unread += Boolean.TRUE.equals(m.get("readYet")) ? 0 : 1;
    }
    return unread;
  }

  private static List<Map<String, Object>> msgs(Backend b, Backend.Call c, int groupType) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> m : list(centre(b, c).get("msgs"))) {
      if (groupType < 0 || num(m.get("groupType")) == groupType) {
        out.add(m);
      }
    }
    // newest first, as the centre lists them
    out.sort((x, y) -> Long.compare(Long.parseLong(str(y.get("created"))), Long.parseLong(str(x.get("created")))));
    return out;
  }

  private static Map<String, Object> group(Backend b, Backend.Call c, int groupType) {
    for (Map<String, Object> g : list(centre(b, c).get("groups"))) {
      if (num(g.get("groupType")) == groupType) {
        return g;
      }
    }
    throw new Backend.Fail(400, "消息分组不存在");
  }

  /** Groups with their unread count and newest brief; top groups first. */
  private static Object groups(Backend b, Backend.Call c) {
    List<Map<String, Object>> top = new ArrayList<>();
    List<Map<String, Object>> rest = new ArrayList<>();
    for (Map<String, Object> g : list(centre(b, c).get("groups"))) {
      Map<String, Object> r = new LinkedHashMap<>(g);
      List<Map<String, Object>> ms = msgs(b, c, num(g.get("groupType")));
      int unread = 0;
      for (Map<String, Object> m : ms) {
        unread += Boolean.TRUE.equals(m.get("readYet")) ? 0 : 1;
      }
      r.put("notReadCount", unread);
      r.put("firstBrief", ms.isEmpty() ? "" : str(ms.get(0).get("brief")));
      r.put("created", ms.isEmpty() ? "" : str(ms.get(0).get("created")));
      r.put("topSign", Boolean.TRUE.equals(g.get("isTop")));
      r.put("unReceive", Boolean.TRUE.equals(g.get("isUnReceive")));
      (Boolean.TRUE.equals(g.get("isTop")) ? top : rest).add(r);
    }
    top.addAll(rest);
    return top;
  }

  private static Object typeList(Backend b, Backend.Call c) {
    int groupType = num(c.query.get("groupType"));
    int page = Math.max(1, num(c.query.getOrDefault("page", "1")));
    int per = Math.max(1, num(c.query.getOrDefault("perPage", "20")));
    List<Map<String, Object>> all = msgs(b, c, groupType);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("page", page);
    r.put("perPage", per);
    r.put("totalCount", all.size());
    r.put("msgList", all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per)));
    if (groupType >= 0) {
      Map<String, Object> g = group(b, c, groupType);
      Map<String, Object> config = new LinkedHashMap<>();
      config.put("groupName", str(g.get("groupName")));
      config.put("groupType", groupType);
      config.put("iconUrl", str(g.get("iconUrl")));
      config.put("backgroundImage", g.get("backgroundImage")); // none in the seed: the page keeps its own
      r.put("groupConfig", config);
    }
    return r;
  }

  /** The user's messages (of message_type, else all), newest first, a page (page, per_page) of them in the older fields. */
  private static Object allList(Backend b, Backend.Call c) {
    int page = Math.max(1, num(c.query.getOrDefault("page", "1")));
    int per = Math.max(1, num(c.query.getOrDefault("per_page", "20")));
    List<Map<String, Object>> all = msgs(b, c, c.query.containsKey("message_type") ? num(c.query.get("message_type")) : -1);
    List<Map<String, Object>> items = new ArrayList<>();
    java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    for (Map<String, Object> m : all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per))) {
      Map<String, Object> item = new LinkedHashMap<>();
      item.put("id", str(m.get("id")));
      item.put("title", str(m.get("title")));
      item.put("brief", str(m.get("brief")));
      item.put("content", str(m.get("content")));
      item.put("type", String.valueOf(num(m.get("groupType"))));
      item.put("updated_at", time.format(new java.util.Date(Long.parseLong(str(m.get("created"))))));
      item.put("action_type", str(m.get("actionType")));
      item.put("read_yet", Boolean.TRUE.equals(m.get("readYet")));
      items.add(item);
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("page", page);
    r.put("per_page", per);
    r.put("total_count", all.size());
    r.put("unread_count", unread(b, c));
    r.put("list", items);
    return r;
  }

  /** The groups as message types with their unread counts. */
  private static Object typeTabs(Backend b, Backend.Call c) {
    List<Map<String, Object>> types = new ArrayList<>();
    for (Map<String, Object> g : list(centre(b, c).get("groups"))) {
      int unread = 0;
      for (Map<String, Object> m : msgs(b, c, num(g.get("groupType")))) {
        unread += Boolean.TRUE.equals(m.get("readYet")) ? 0 : 1;
      }
      types.add(Map.of("type", num(g.get("groupType")), "name", str(g.get("groupName")), "not_read_count", unread));
    }
    return Map.of("list", types);
  }

  /** read_all reads every message, else those of read_list. */
  private static Object readList(Backend b, Backend.Call c) {
    for (Map<String, Object> m : msgs(b, c, -1)) {
      if (Boolean.TRUE.equals(c.body.get("read_all")) || ids(c.body.get("read_list")).contains(str(m.get("id")))) {
        m.put("readYet", true);
      }
    }
    return null;
  }

  private static List<String> ids(Object value) {
    List<String> ids = new ArrayList<>();
    if (value instanceof List) {
      for (Object id : (List<?>) value) {
        ids.add(str(id));
      }
    }
    return ids;
  }

  private static Object deleteList(Backend b, Backend.Call c) {
    for (String id : ids(c.body.get("delete_list"))) {
      list(centre(b, c).get("msgs")).remove(find(b, c, id));
    }
    return null;
  }

  /** mode 0 reads the message readMsgId, mode 1 every message of groupType. */
  private static Object read(Backend b, Backend.Call c) {
    int mode = num(c.body.get("mode"));
    if (mode == 1) {
      for (Map<String, Object> m : msgs(b, c, num(c.body.get("groupType")))) {
        m.put("readYet", true);
      }
    } else {
      find(b, c, str(c.body.get("readMsgId"))).put("readYet", true);
    }
    return null;
  }

  private static Map<String, Object> find(Backend b, Backend.Call c, String id) {
    for (Map<String, Object> m : msgs(b, c, -1)) {
      if (str(m.get("id")).equals(id)) {
        return m;
      }
    }
    throw new Backend.Fail(404, "消息不存在");
  }

  /** mode 1 deletes every message of groupType, else the message msgId. */
  private static Object delete(Backend b, Backend.Call c) {
    List<Map<String, Object>> all = list(centre(b, c).get("msgs"));
    if (num(c.body.get("mode")) == 1) {
      int groupType = num(c.body.get("groupType"));
      all.removeIf(m -> num(m.get("groupType")) == groupType);
    } else {
      all.remove(find(b, c, str(c.body.getOrDefault("msgId", c.body.get("id")))));
    }
    return null;
  }

  private static Object detail(Backend b, Backend.Call c) {
    Map<String, Object> m = find(b, c, str(c.query.get("msgId")));
    m.put("readYet", true);
    return m;
  }

  private static Object config(Backend b, Backend.Call c, int groupType) {
    Map<String, Object> g = group(b, c, groupType);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("groupName", str(g.get("groupName")));
    r.put("groupType", groupType);
    r.put("isTop", Boolean.TRUE.equals(g.get("isTop")));
    r.put("isUnReceive", Boolean.TRUE.equals(g.get("isUnReceive")));
    return r;
  }

  /** busiScene 0 sets the group on top, 1 mutes it; isClose turns the setting off. */
  private static Object setConfig(Backend b, Backend.Call c) {
    Map<String, Object> g = group(b, c, num(c.body.get("groupType")));
    boolean on = !Boolean.TRUE.equals(c.body.get("isClose"));
    g.put(num(c.body.get("busiScene")) == 0 ? "isTop" : "isUnReceive", on);
    return null;
  }
}
