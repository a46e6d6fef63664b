// Stand-in backend: the endpoints of posts, events, notices, second-hand, rent/sell, renovation, coupons, points, mall, shops, J43-J53 (issue 18); Backend.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.SIX;
import static server.Backend.list;
import static server.Backend.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.Backend.Call;
import server.Backend.Fail;

/**
 * Community state kept in memory from seed-community.json: posts with their comments, likes and
 * reports, events and who joined them, notices, coupons, points and tasks, nearby shops.
 */
final class Community {
  private Community() {
  }

  static void routes(Backend b) {
    Community s = new Community();
    s.b = b;
    s.posts = copy(b.seed.get("communityPosts"));
    s.events = copy(b.seed.get("communityEvents"));
    s.notices = copy(b.seed.get("notices"));
    for (Map<String, Object> p : s.posts) {
      s.nextId = Math.max(s.nextId, num(p.get("id")));
    }
    // J43 posts: feed, detail, publish, comments, likes, reports
    b.route("GET", "apollo/api/v2/post_topic/(\\d+)", SIX, true, s::feed);
    b.route("GET", "api/fenvotra/users/me/posts/(mine|join)", OLD, true, s::myPosts);
    b.route("GET", "api/fenvotra/users/me/project/posts/(\\d+)", OLD, true, c -> s.postOut(s.post(c), c.user, true));
    b.route("POST", "api/fenvotra/users/me/project/posts", OLD, true, s::newPost);
    b.route("DELETE", "api/fenvotra/users/me/project/posts/(\\d+)", OLD, true, s::delPost);
    b.route("GET", "api/fenvotra/users/me/project/posts/(\\d+)/comments", OLD, true, c -> s.comments(s.post(c)));
    b.route("POST", "api/fenvotra/users/me/project/posts/(\\d+)/comments", OLD, true, c -> s.comment(s.post(c), c));
    b.route("DELETE", "api/fenvotra/users/me/project/posts/(\\d+)/comments/(\\d+)", OLD, true, s::delComment);
    b.route("PUT", "api/fenvotra/users/me/project/posts/(\\d+)/up", OLD, true, s::up);
    b.route("GET", "api/fenvotra/users/me/project/posts/(\\d+)/up/list", OLD, true, s::upList);
    b.route("GET", "fenvotra/report/v1/categories", SIX, false, c -> b.seed.get("reportTypes"));
    b.route("GET", "api/fenvotra/posts/report/types", OLD, false, c -> b.seed.get("reportTypes"));
    b.route("POST", "fenvotra/report/v1/reports", SIX, true, c -> s.report(c, c.query));
    b.route("POST", "api/fenvotra/users/me/project/posts/(\\d+)/report", OLD, true, c -> s.report(c, c.body));
    // J44 events: list, detail, join, quit, mine
    b.route("GET", "api/fenvotra/users/me/project/activities", OLD, true, c -> s.eventList(c, s.events));
    b.route("GET", "api/fenvotra/users/me/project/activities/join", OLD, true, c -> s.eventList(c, s.joined(c)));
    b.route("GET", "api/fenvotra/users/me/project/activities/me", OLD, true, c -> s.eventList(c, s.created(c)));
    b.route("GET", "api/fenvotra/users/me/project/activities/(\\d+)(?:/status)?", OLD, true, c -> s.eventOut(s.event(c), c.user));
    b.route("PUT", "api/fenvotra/users/me/project/activities/(\\d+)/attendances/join", OLD, true, s::join);
    b.route("DELETE", "api/fenvotra/users/me/project/activities/(\\d+)/attendances/join", OLD, true, s::quit);
    b.route("GET", "api/fenvotra/users/me/project/activities/(\\d+)/attendances", OLD, true,
        c -> Map.of("count", s.people(s.event(c)).size(), "items", s.people(s.event(c))));
    // J45 notices
    b.route("GET", "fd/api/announcements", SIX, true, c -> s.noticeList());
    b.route("GET", "fd/api/announcements/(\\d+)/detail", SIX, true, s::readNotice);
    b.route("GET", "fd/api/announcements/(\\d+)/comments", SIX, true, c -> s.comments(s.notice(c)));
    b.route("POST", "fd/api/announcements/(\\d+)/comments", SIX, true, c -> s.comment(s.notice(c), c));
  }

  Backend b;
  List<Map<String, Object>> posts;
  List<Map<String, Object>> events;
  List<Map<String, Object>> notices;
  long nextId = 100;

  static List<Map<String, Object>> copy(Object seeded) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> item : list(seeded)) {
      r.add(new LinkedHashMap<>(item));
    }
    return r;
  }

  static long num(Object value) {
    return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(str(value).isEmpty() ? "0" : str(value));
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  static Map<String, Object> author(Map<String, Object> user) {
    Map<String, Object> a = new LinkedHashMap<>();
    a.put("id", num(user.get("id")));
    a.put("name", user.get("nickname"));
    a.put("avatar", user.get("avatar"));
    a.put("type", "user");
    return a;
  }

  static Map<String, Object> find(List<Map<String, Object>> items, String id, String what) {
    for (Map<String, Object> item : items) {
      if (str(num(item.get("id"))).equals(id)) {
        return item;
      }
    }
    throw new Fail(404, what + "不存在");
  }

  @SuppressWarnings("unchecked")
  static List<Object> sub(Map<String, Object> item, String key) {
    return (List<Object>) item.computeIfAbsent(key, k -> new ArrayList<>());
  }

  // ---- posts ----

  Map<String, Object> post(Call c) {
    return find(posts, c.groups.get(0), "帖子");
  }

  /** A post as the app's Post reads it: the viewer's like, counts, the last comments. */
  Map<String, Object> postOut(Map<String, Object> p, Map<String, Object> viewer, boolean detail) {
    Map<String, Object> r = new LinkedHashMap<>(p);
    List<Object> ups = sub(p, "ups");
    List<Object> comments = sub(p, "comments");
    r.remove("ups");
    r.put("up_count", ups.size());
    r.put("has_upped", ups.contains(num(viewer.get("id"))));
    r.put("comment_count", comments.size());
    r.put("comments", detail ? comments : comments.subList(Math.max(0, comments.size() - 2), comments.size()));
    r.put("allow", true);
    if (detail && p.get("tag") != null) {
      r.put("tags", List.of(p.get("tag")));
    }
    return r;
  }

  /** The feed of a topic (tag id; 6 = all) in the apollo format: one entry per post, newest first. */
  Object feed(Call c) {
    String tag = c.groups.get(0);
    String scope = str(c.query.get("scope"));
    List<Object> data = new ArrayList<>();
    for (int i = posts.size() - 1; i >= 0; i--) {
      Map<String, Object> p = posts.get(i);
      boolean mine = str(c.user.get("id")).equals(str(((Map<?, ?>) p.get("author")).get("id")));
      if (Boolean.TRUE.equals(p.get("is_private")) && !mine && !"owner".equals(scope)) {
        continue;
      }
      Object postTag = p.get("tag") instanceof Map ? ((Map<?, ?>) p.get("tag")).get("id") : null;
      if (tag.equals("6") || tag.equals(str(postTag))) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", 1);
        entry.put("post", postOut(p, c.user, false));
        data.add(entry);
      }
    }
    Map<String, Object> pagination = new LinkedHashMap<>();
    pagination.put("previous", null);
    pagination.put("next", null);
    pagination.put("is_end", true);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("data", data);
    r.put("pagination", pagination);
    return r;
  }

  Object myPosts(Call c) {
    String me = str(c.user.get("id"));
    List<Object> items = new ArrayList<>();
    for (int i = posts.size() - 1; i >= 0; i--) {
      Map<String, Object> p = posts.get(i);
      boolean mine = me.equals(str(((Map<?, ?>) p.get("author")).get("id")));
      boolean joined = sub(p, "comments").stream().anyMatch(x -> me.equals(str(((Map<?, ?>) ((Map<?, ?>) x).get("author")).get("id"))));
      if (c.groups.get(0).equals("mine") ? mine : joined && !mine) {
        items.add(postOut(p, c.user, false));
      }
    }
    return Map.of("count", items.size(), "items", items);
  }

  @SuppressWarnings("unchecked")
  Object newPost(Call c) {
    String content = str(c.body.get("content")).trim();
    Object images = c.body.get("images");
    if (content.isEmpty() && !(images instanceof List && !((List<?>) images).isEmpty())) {
      throw new Fail(400, "请添加内容或者图片");
    }
    Map<String, Object> p = new LinkedHashMap<>();
    p.put("id", ++nextId);
    p.put("author", author(c.user));
    p.put("title", c.body.get("title"));
    p.put("content", content);
    p.put("images", images instanceof List ? images : new ArrayList<>());
    p.put("is_private", Boolean.TRUE.equals(c.body.get("is_private")));
    long tagId = num(c.body.getOrDefault("post_tag_id", 6L));
    for (Map<String, Object> t : list(b.seed.get("postTags"))) {
      if (num(t.get("id")) == tagId) {
        p.put("tag", t);
      }
    }
    p.put("created", now());
    p.put("last_replied", now());
    posts.add(p);
    Backend.log("post " + p.get("id") + " by " + c.user.get("nickname") + ": " + content + " " + p.get("images"));
    return postOut(p, c.user, true);
  }

  Object delPost(Call c) {
    Map<String, Object> p = post(c);
    if (!str(c.user.get("id")).equals(str(((Map<?, ?>) p.get("author")).get("id")))) {
      throw new Fail(403, "只能删除自己的帖子");
    }
    posts.remove(p);
    return null;
  }

  static Object comments(Map<String, Object> item) {
    List<Object> all = sub(item, "comments");
    return Map.of("count", all.size(), "items", all);
  }

  Object comment(Map<String, Object> item, Call c) {
    String content = str(c.body.get("content")).trim();
    if (content.isEmpty()) {
      throw new Fail(400, "请输入评论内容");
    }
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", ++nextId);
    m.put("author", author(c.user));
    m.put("content", content);
    m.put("created", now());
    m.put("follow_comments", new ArrayList<>());
    sub(item, "comments").add(m);
    item.put("last_replied", now());
    Backend.log("comment " + m.get("id") + " on " + item.get("id") + ": " + content);
    return m;
  }

  Object delComment(Call c) {
    Map<String, Object> p = post(c);
    boolean gone = sub(p, "comments").removeIf(x -> str(((Map<?, ?>) x).get("id")).equals(c.groups.get(1))
        && str(c.user.get("id")).equals(str(((Map<?, ?>) ((Map<?, ?>) x).get("author")).get("id"))));
    if (!gone) {
      throw new Fail(404, "评论不存在");
    }
    return null;
  }

  Object up(Call c) {
    Map<String, Object> p = post(c);
    List<Object> ups = sub(p, "ups");
    Long me = num(c.user.get("id"));
    if ("1".equals(str(c.body.get("up")))) {
      if (!ups.contains(me)) {
        ups.add(me);
      }
    } else {
      ups.remove(me);
    }
    return Map.of("up_count", ups.size(), "has_upped", ups.contains(me));
  }

  Object upList(Call c) {
    List<Object> items = new ArrayList<>();
    for (Object id : sub(post(c), "ups")) {
      for (Map<String, Object> u : b.users.values()) {
        if (num(u.get("id")) == num(id)) {
          items.add(author(u));
        }
      }
    }
    return Map.of("count", items.size(), "items", items);
  }

  /** A report on a post (or an event): kept with the reporter, the reason and the remark. */
  Object report(Call c, Map<String, Object> given) {
    Object type = given.containsKey("category_id") ? given.get("category_id") : given.get("type");
    if (str(type).isEmpty() || "0".equals(str(type))) {
      throw new Fail(400, "请选择举报类型");
    }
    Object target = given.containsKey("target_id") ? given.get("target_id") : c.groups.isEmpty() ? null : c.groups.get(0);
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("reporter", c.user.get("id"));
    r.put("target", target);
    r.put("type", type);
    r.put("remark", given.get("remark"));
    b.reports.add(r);
    Backend.log("report on " + target + " (type " + type + "): " + given.get("remark"));
    return new LinkedHashMap<>();
  }

  // ---- events ----

  Map<String, Object> event(Call c) {
    return find(events, c.groups.get(0), "活动");
  }

  List<Object> people(Map<String, Object> e) {
    List<Object> r = new ArrayList<>();
    for (Object id : sub(e, "joined")) {
      for (Map<String, Object> u : b.users.values()) {
        if (num(u.get("id")) == num(id)) {
          Map<String, Object> p = new LinkedHashMap<>();
          p.put("id", num(id));
          p.put("user", author(u));
          p.put("number", 1);
          r.add(p);
        }
      }
    }
    return r;
  }

  Map<String, Object> eventOut(Map<String, Object> e, Map<String, Object> viewer) {
    Map<String, Object> r = new LinkedHashMap<>(e);
    List<Object> joined = sub(e, "joined");
    List<Object> people = people(e);
    r.remove("joined");
    r.remove("answers");
    r.put("attendance_number", joined.size());
    r.put("is_attendance", joined.contains(num(viewer.get("id"))));
    r.put("is_creator", str(viewer.get("id")).equals(str(e.get("creator_id"))));
    r.put("attendances", Map.of("count", people.size(), "items", people));
    r.put("comments", Map.of("count", sub(e, "comments").size(), "items", sub(e, "comments")));
    return r;
  }

  List<Map<String, Object>> joined(Call c) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> e : events) {
      if (sub(e, "joined").contains(num(c.user.get("id")))) {
        r.add(e);
      }
    }
    return r;
  }

  List<Map<String, Object>> created(Call c) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> e : events) {
      if (str(c.user.get("id")).equals(str(e.get("creator_id")))) {
        r.add(e);
      }
    }
    return r;
  }

  Object eventList(Call c, List<Map<String, Object>> items) {
    List<Object> r = new ArrayList<>();
    for (Map<String, Object> e : items) {
      r.add(eventOut(e, c.user));
    }
    return Map.of("count", r.size(), "items", r);
  }

  Object join(Call c) {
    Map<String, Object> e = event(c);
    List<Object> joined = sub(e, "joined");
    Long me = num(c.user.get("id"));
    if (joined.contains(me)) {
      throw new Fail(400, "您已报名该活动");
    }
    if (num(e.get("max_count")) > 0 && joined.size() >= num(e.get("max_count"))) {
      throw new Fail(400, "报名人数已满");
    }
    // the sign-up form comes as a JSON array (one entry per applicant)
    String raw = c.body.size() == 1 ? c.body.keySet().iterator().next() : "";
    Object answers = raw.startsWith("[") ? Json.parse(raw) : c.body;
    joined.add(me);
    sub(e, "answers").add(answers);
    Backend.log("user " + me + " joined event " + e.get("id") + " " + Json.write(answers));
    return new LinkedHashMap<>();
  }

  Object quit(Call c) {
    Map<String, Object> e = event(c);
    if (!sub(e, "joined").remove(num(c.user.get("id")))) {
      throw new Fail(400, "您未报名该活动");
    }
    return null;
  }

  // ---- notices ----

  Map<String, Object> notice(Call c) {
    return find(notices, c.groups.get(0), "公告");
  }

  Object noticeList() {
    List<Object> items = new ArrayList<>();
    for (Map<String, Object> n : notices) {
      Map<String, Object> r = new LinkedHashMap<>(n);
      r.remove("readers");
      r.put("comments", comments(n));
      items.add(r);
    }
    return Map.of("count", items.size(), "items", items);
  }

  /** A notice read: the reader is counted, and the detail carries its comment count. */
  Object readNotice(Call c) {
    Map<String, Object> n = notice(c);
    List<Object> readers = sub(n, "readers");
    if (!readers.contains(num(c.user.get("id")))) {
      readers.add(num(c.user.get("id")));
    }
    Map<String, Object> r = new LinkedHashMap<>(n);
    r.remove("readers");
    r.remove("comments");
    r.put("read_count", readers.size());
    r.put("comment_count", sub(n, "comments").size());
    return r;
  }
}
