// Stand-in backend: the endpoints of posts, events, notices, second-hand, rent/sell, renovation, coupons, points, mall, shops, J43-J53; Backend.routes() adds them.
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
import java.util.TreeMap;
import server.Backend.Call;
import server.Backend.Fail;

/**
 * Community state kept in memory from seed-community.json: posts with their comments, likes and
 * reports, events and who joined them, notices, coupons, points and tasks, nearby shops.
 */
final class Community {
  private Community() {
  }

  /** Each backend's community state (other areas' orders use its coupons). */
  private static final Map<Backend, Community> STATE = new java.util.WeakHashMap<>();

  static void routes(Backend b) {
    Community s = new Community();
    STATE.put(b, s);
    s.b = b;
    s.posts = copy(b.seed.get("communityPosts"));
    s.events = copy(b.seed.get("communityEvents"));
    s.notices = copy(b.seed.get("notices"));
    for (Map<String, Object> p : s.posts) {
      s.nextId = Math.max(s.nextId, num(p.get("id")));
    }
    // J43 posts: feed, detail, publish, comments, likes, reports
    // J52 the mall's cashier (FxPayActivity, the H5 shop's fxPay call): the user's order, its channels, the pre-order
    s.mallOrders = copy(b.seed.get("mallOrders"));
    b.route("POST", "codeease/api/pay/query/order", OLD, true, c -> s.mallOrder(c));
    b.route("POST", "codeease/api/pay/query/payways", OLD, true, c -> {
      s.mallOrder(c);
      return b.seed.get("mallPayWays");
    });
    b.route("POST", "codeease/api/pay/pre/order", OLD, true, s::mallPreOrder);
    b.route("GET", "apollo/api/v2/post_topic/(\\d+)", SIX, true, s::feed);
    b.route("GET", "fd/api/fenvotra/community/feed", SIX, true, s::homeFeed);
    b.route("GET", "api/fenvotra/users/me/posts/(mine|join)", OLD, true, s::myPosts);
    b.route("GET", "api/fenvotra/users/me/project/posts/(\\d+)", OLD, true, c -> s.postOut(s.post(c), c.user, true));
    b.route("POST", "api/fenvotra/users/me/project/posts", OLD, true, s::newPost);
    b.route("DELETE", "api/fenvotra/users/me/project/posts/(\\d+)", OLD, true, s::delPost);
    b.route("GET", "api/fenvotra/users/me/project/posts/(\\d+)/comments", OLD, true, c -> s.comments(s.post(c)));
    b.route("GET", "fd/api/fenvotra/community/v2/messages", SIX, true, s::messages);
    b.route("POST", "api/fenvotra/users/me/project/posts/(\\d+)/comments", OLD, true, c -> s.comment(s.post(c), c));
    b.route("DELETE", "api/fenvotra/users/me/project/posts/(\\d+)/comments/(\\d+)", OLD, true, s::delComment);
    b.route("PUT", "api/fenvotra/users/me/project/posts/(\\d+)/up", OLD, true, s::up);
    b.route("POST", "api/fenvotra/users/me/project/posts/(\\d+)/up", OLD, true, c -> { // the older detail only likes
      c.body.put("up", "1");
      return s.up(c);
    });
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
    b.route("GET", "fd/api/announcements", SIX, true, c -> s.noticeList(c));
    b.route("GET", "fd/api/announcements/(\\d+)/detail", SIX, true, s::readNotice);
    b.route("GET", "fd/api/announcements/(\\d+)/comments", SIX, true, c -> s.comments(s.notice(c)));
    b.route("POST", "fd/api/announcements/(\\d+)/comments", SIX, true, c -> s.comment(s.notice(c), c));
    // J50 coupons: mine by status, claim, exchange by code, detail, the cashier's usable list
    s.coupons = copy(b.seed.get("coupons"));
    b.route("GET", "api/coupon/v1/all", SIX, true, c -> s.myCoupons(c, str(c.query.get("status"))));
    b.route("GET", "chaos/api/third_party/v1/coupon/community_mall", SIX, true, c -> new ArrayList<>());
    b.route("GET", "api/coupon/getCoupon", SIX, true, c -> Map.of("couponCategory", "商城券", "data", new ArrayList<>()));
    b.route("GET", "api/coupon/flow/v1/list", SIX, true, s::usableCoupons);
    b.route("POST", "api/coupon/v1/exchange", SIX, true, c -> s.claim(c, "redeem_code", str(c.body.get("redeem_code"))));
    b.route("POST", "api/coupon/v1/achieve", SIX, true, c -> s.claim(c, "couponId", str(c.body.get("couponId"))));
    b.route("POST", "api/fenvotra/coupon/achieve", OLD, true, c -> s.claim(c, "couponId", str(c.body.get("coupon_id"))));
    b.route("GET", "api/fenvotra/coupon/list", OLD, true, c -> s.oldCoupons(c));
    b.route("POST", "api/fenvotra/coupon/detail", OLD, true, c -> s.oldCoupon(s.owned(c, str(c.body.get("coupon_item_id")))));
    // J51 points, level, tasks; the neighbour plan's statistics
    b.route("GET", "uranus/api/v1/user/info", SIX, true, s::level);
    b.route("GET", "uranus/api/v1/user/tasks/status", SIX, true, c -> b.seed.get("levelTasks"));
    b.route("GET", "uranus/api/v1/user/tip", SIX, true, c -> Map.of("message", "完成任务可获得积分", "route", ""));
    b.route("GET", "uranus/api/v1/user/tasks/records", SIX, true, c -> s.records(c));
    b.route("GET", "uranus/api/v1/user/level", SIX, true, c -> s.records(c).get("items"));
    b.route("POST", "fd/api/uranus/v1/common_task", SIX, true, s::task);
    b.route("GET", "statistics/sunshine/ranking", OLD, true, s::ranking);
    b.route("GET", "statistics/sunshine/donors", OLD, true, s::donors);
    // J48, J53 houses around: projects near by, rent and sell listings, publishing one
    b.route("GET", "fd/api/house_deal/v1/project/(basic|advance)", SIX, true, c -> s.aroundProjects(c, c.groups.get(0)));
    b.route("GET", "fd/api/house_deal/v1/(rent|sell)", SIX, true, c -> s.listings(c.groups.get(0)));
    b.route("POST", "fd/api/house_deal/v1/deal", SIX, true, s::deal);
    // J47 second-hand goods: publish (after an identity check when the seller has none yet)
    b.route("POST", "interfaces/goods/upload", OLD, true, s::publishGood);
    b.route("POST", "interfaces/goods/checkIdentity", OLD, true, s::checkIdentity);
    // J49 renovation permits: apply, my list, detail with its timeline
    b.route("POST", "fd/api/tasks/decoration_managements", SIX, true, s::applyDecoration);
    b.route("GET", "fd/api/tasks/decoration_managements", SIX, true, c -> Map.of("items", s.myDecorations(c)));
    b.route("GET", "fd/api/tasks/decoration_managements/(\\d+)", SIX, true, s::decoration);
  }

  Backend b;
  List<Map<String, Object>> posts;
  List<Map<String, Object>> events;
  List<Map<String, Object>> notices;
  List<Map<String, Object>> coupons;
  final Map<String, List<Map<String, Object>>> owned = new LinkedHashMap<>();
  final List<Map<String, Object>> deals = new ArrayList<>();
  final List<Map<String, Object>> decorations = new ArrayList<>();
  final List<Map<String, Object>> goods = new ArrayList<>();
  /** When each user last opened their community messages. */
  final Map<Long, Long> seen = new LinkedHashMap<>();
  List<Map<String, Object>> mallOrders;
  long nextId = 100;
  /** Posts their authors deleted: asked for again, they are reported as deleted (code 2). */
  final List<String> deleted = new ArrayList<>();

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

  /** One page of a list, by the page and per_page the app asks for. */
  static <T> List<T> pageOf(Call c, List<T> all) {
    int per = Integer.parseInt(str(c.query.getOrDefault("per_page", "20")));
    int from = Math.min(all.size(), (Integer.parseInt(str(c.query.getOrDefault("page", "1"))) - 1) * per);
    return all.subList(from, Math.min(all.size(), from + per));
  }

  // ---- posts ----

  /**
   * Neighbours' comments on the user's posts, newest first, each linking to its post; those made
   * since the user last opened the first page are unread.
   */
  @SuppressWarnings("unchecked")
  List<Map<String, Object>> messages(Call c) {
    long me = num(c.user.get("id"));
    List<Map<String, Object>> all = new ArrayList<>();
    for (Map<String, Object> p : posts) {
      if (num(((Map<?, ?>) p.get("author")).get("id")) != me) {
        continue;
      }
      for (Object o : sub(p, "comments")) {
        Map<String, Object> m = (Map<String, Object>) o;
        Map<String, Object> who = (Map<String, Object>) m.get("author");
        if (num(who.get("id")) == me) {
          continue;
        }
        long at = java.time.LocalDateTime.parse(str(m.get("created")).replace(' ', 'T'))
            .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", m.get("id"));
        r.put("title_highlight", who.get("name"));
        r.put("title_normal", "评论了你的帖子");
        r.put("users", List.of(who));
        r.put("body", m.get("content"));
        r.put("created", at);
        r.put("read_status", at <= seen.getOrDefault(me, 0L));
        r.put("route", "zze://app.example/post?id=" + p.get("id"));
        all.add(r);
      }
    }
    all.sort((x, y) -> Long.compare(num(y.get("created")), num(x.get("created"))));
    if ("1".equals(str(c.query.getOrDefault("page", "1")))) {
      seen.put(me, System.currentTimeMillis());
    }
    return pageOf(c, all);
  }

  Map<String, Object> post(Call c) {
    if (deleted.contains(c.groups.get(0))) {
      throw new Fail(2, "该帖子已被删除");
    }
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
    List<Object> avatars = new ArrayList<>();
    for (Object id : ups) {
      for (Map<String, Object> u : b.users.values()) {
        if (num(u.get("id")) == num(id)) {
          avatars.add(u.get("avatar"));
        }
      }
    }
    r.put("thumbup_avatar_urls", avatars);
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

  /**
   * The community tab's feed (CommunityHomeFragment): the estate's posts (type 1) and events (type 5), newest first, in
   * one page. type post/activity keeps one kind (sino/vote: none kept here), scope private only private posts,
   * post_topic a post tag (37: help).
   */
  Object homeFeed(Call c) {
    String type = str(c.query.get("type"));
    String topic = str(c.query.get("post_topic"));
    boolean priv = "private".equals(str(c.query.get("scope")));
    String me = str(c.user.get("id"));
    List<Object> data = new ArrayList<>();
    for (int i = posts.size() - 1; i >= 0 && (type.isEmpty() || type.equals("post")); i--) {
      Map<String, Object> p = posts.get(i);
      boolean isPrivate = Boolean.TRUE.equals(p.get("is_private"));
      Object postTag = p.get("tag") instanceof Map ? ((Map<?, ?>) p.get("tag")).get("id") : null;
      if ((isPrivate && !me.equals(str(((Map<?, ?>) p.get("author")).get("id")))) || (priv && !isPrivate)
          || (!topic.isEmpty() && !topic.equals(str(postTag)))) {
        continue;
      }
      data.add(Map.of("type", 1, "post", postOut(p, c.user, false)));
    }
    for (int i = events.size() - 1; i >= 0 && (type.isEmpty() || type.equals("activity")) && !priv && topic.isEmpty(); i--) {
      data.add(Map.of("type", 5, "activity", eventOut(events.get(i), c.user)));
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
    deleted.add(c.groups.get(0));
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

  Object noticeList(Call c) {
    List<Object> items = new ArrayList<>();
    for (Map<String, Object> n : pageOf(c, notices)) {
      Map<String, Object> r = new LinkedHashMap<>(n);
      r.remove("readers");
      r.put("comments", comments(n));
      // the list (NoticeListActivity's Announcements) reads the time as text, the detail as milliseconds
      r.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) n.get("created")).longValue())));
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

  // ---- coupons ----

  /** The user's coupons (from the seed's "owner" ids and what they claimed), each with its own state. */
  List<Map<String, Object>> mine(Call c) {
    String me = str(c.user.get("id"));
    return owned.computeIfAbsent(me, k -> {
      List<Map<String, Object>> r = new ArrayList<>();
      for (Map<String, Object> t : coupons) {
        if (((List<?>) t.getOrDefault("owners", List.of())).stream().anyMatch(o -> me.equals(str(o)))) {
          // a coupon the seed gives the user is held under the seed's id (the older screens open it by that id)
          Map<String, Object> m = instance(t);
          m.put("itemId", t.get("couponId"));
          r.add(m);
        }
      }
      return r;
    });
  }

  Map<String, Object> instance(Map<String, Object> t) {
    Map<String, Object> m = new LinkedHashMap<>(t);
    m.remove("owners");
    m.remove("redeem_code");
    m.put("itemId", "CI" + (++nextId));
    return m;
  }

  /** 1 usable, 2 used, 3 expired (the app's tabs). */
  static int status(Map<String, Object> m) {
    if (Boolean.TRUE.equals(m.get("used"))) {
      return 2;
    }
    return num(m.get("endTime")) < System.currentTimeMillis() ? 3 : 1;
  }

  static String yuan(Object cents) {
    return new java.math.BigDecimal(num(cents)).movePointLeft(2).stripTrailingZeros().toPlainString();
  }

  static Map<String, Object> couponNew(Map<String, Object> m) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("type", m.get("type"));
    r.put("discount", yuan(m.get("discountInCents")));
    r.put("condition", "满" + yuan(m.get("conditionInCents")) + "元可用");
    r.put("title", m.get("title"));
    r.put("start_time", num(m.get("startTime")));
    r.put("end_time", num(m.get("endTime")));
    r.put("object", m.get("sourceName"));
    r.put("status", status(m));
    r.put("route", m.get("route"));
    r.put("remark", m.get("remark"));
    return r;
  }

  Object myCoupons(Call c, String status) {
    List<Object> items = new ArrayList<>();
    for (Map<String, Object> m : mine(c)) {
      if (status.isEmpty() || str(status(m)).equals(status)) {
        items.add(couponNew(m));
      }
    }
    List<Object> r = new ArrayList<>();
    if (!items.isEmpty()) {
      r.add(Map.of("coupon_category", "物业券", "coupon_list", items));
    }
    return r;
  }

  /** The cashier's list: usable coupons of the user for this project and payment source. */
  Object usableCoupons(Call c) {
    String project = str(c.query.get("project_code"));
    String source = str(c.query.get("source"));
    List<Object> r = new ArrayList<>();
    for (Map<String, Object> m : mine(c)) {
      boolean forProject = str(m.get("projectCode")).isEmpty() || str(m.get("projectCode")).equals(project);
      if (status(m) == 1 && forProject && str(m.get("source")).equals(source)) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coupon_id", m.get("itemId"));
        d.put("title", m.get("title"));
        d.put("type", m.get("type"));
        d.put("discount", num(m.get("discountInCents")) / 100);
        d.put("discount_in_cents", m.get("discountInCents"));
        d.put("condition", num(m.get("conditionInCents")) / 100);
        d.put("condition_in_cents", m.get("conditionInCents"));
        d.put("start_time", m.get("startTime"));
        d.put("end_time", m.get("endTime"));
        d.put("remark", m.get("remark"));
        d.put("route", m.get("route"));
        d.put("project_code", m.get("projectCode"));
        d.put("source", m.get("source"));
        d.put("source_name", m.get("sourceName"));
        r.add(d);
      }
    }
    return r;
  }

  /** Claims a coupon by its id or redeem code; a coupon is claimed once per user. */
  Object claim(Call c, String key, String value) {
    Map<String, Object> t = null;
    for (Map<String, Object> x : coupons) {
      if (!value.isEmpty() && value.equalsIgnoreCase(str(x.get(key)))) {
        t = x;
      }
    }
    if (t == null) {
      throw new Fail(400, key.equals("redeem_code") ? "兑换码无效" : "优惠券不存在");
    }
    List<Map<String, Object>> mine = mine(c);
    for (Map<String, Object> m : mine) {
      if (str(m.get("couponId")).equals(str(t.get("couponId")))) {
        throw new Fail(400, "您已领取过该优惠券");
      }
    }
    Map<String, Object> m = instance(t);
    mine.add(m);
    Backend.log("user " + c.user.get("id") + " got coupon " + m.get("itemId") + " " + m.get("title"));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("coupon_category", "物业券");
    r.put("coupon_list", List.of(couponNew(m)));
    r.put("title", "领取成功");
    r.put("content", m.get("title"));
    r.put("route", m.get("route"));
    return r;
  }

  /** The coupon an order uses (its "combinedwith.coupons"): marked used; its discount in fen, 0 without one. */
  static long use(Backend b, Call c, Object combined) {
    Object coupon = combined instanceof Map ? ((Map<?, ?>) combined).get("coupons") : null;
    if (!(coupon instanceof Map)) {
      return 0;
    }
    Map<String, Object> m = STATE.get(b).owned(c, str(((Map<?, ?>) coupon).get("discount_code")));
    if (status(m) != 1) {
      throw new Fail(400, "优惠券不可用");
    }
    m.put("used", true);
    Backend.log("user " + c.user.get("id") + " used coupon " + m.get("itemId") + " " + m.get("title"));
    return num(m.get("discountInCents"));
  }

  Map<String, Object> owned(Call c, String itemId) {
    for (Map<String, Object> m : mine(c)) {
      if (str(m.get("itemId")).equals(itemId)) {
        return m;
      }
    }
    throw new Fail(404, "优惠券不存在");
  }

  static String iso(Object millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    return f.format(new Date(num(millis)));
  }

  static Map<String, Object> oldCoupon(Map<String, Object> m) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("coupon_item_id", m.get("itemId"));
    r.put("qr_code", m.get("itemId"));
    r.put("type", m.get("type"));
    r.put("price", yuan(m.get("discountInCents")));
    r.put("name", m.get("sourceName"));
    r.put("status", status(m));
    r.put("title", m.get("title"));
    r.put("rule", "满" + yuan(m.get("conditionInCents")) + "元可用；" + str(m.get("remark")));
    r.put("start_time", iso(m.get("startTime")));
    r.put("end_time", iso(m.get("endTime")));
    return r;
  }

  Object oldCoupons(Call c) {
    List<Object> r = new ArrayList<>();
    for (Map<String, Object> m : mine(c)) {
      r.add(oldCoupon(m));
    }
    return r;
  }

  // ---- points, level, tasks ----

  @SuppressWarnings("unchecked")
  List<Object> records(Map<String, Object> user) {
    return (List<Object>) user.computeIfAbsent("pointRecords", k -> new ArrayList<>(list(b.seed.get("pointRecords"))));
  }

  Map<String, Object> records(Call c) {
    List<Object> items = reversedCopy(records(c.user)); // newest first, one page of per_page
    int per = (int) Math.max(1, num(c.query.getOrDefault("per_page", "20")));
    int from = (int) Math.min(items.size(), (Math.max(1, num(c.query.getOrDefault("page", "1"))) - 1) * per);
    int to = Math.min(items.size(), from + per);
    return Map.of("items", items.subList(from, to), "pagination", Map.of("is_end", to >= items.size()));
  }

  static List<Object> reversedCopy(List<Object> items) {
    List<Object> r = new ArrayList<>(items);
    java.util.Collections.reverse(r);
    return r;
  }

  /** Points are the sum of the user's records; the level is the highest one those points reach. */
  Object level(Call c) {
    long points = 0;
    for (Object r : records(c.user)) {
      points += num(((Map<?, ?>) r).get("point"));
    }
    Map<String, Object> level = null;
    Map<String, Object> next = null;
    for (Map<String, Object> l : list(b.seed.get("levels"))) {
      if (num(l.get("point")) <= points) {
        level = l;
      } else if (next == null) {
        next = l;
      }
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("id", num(c.user.get("id")));
    r.put("userId", num(c.user.get("id")));
    r.put("level_no", level == null ? 0 : level.get("level_no"));
    r.put("next_level", next == null ? level : next); // at the top level, that level (reached)
    r.put("point", points);
    r.put("rate", 1); // points count once; 2 (doubled, with rate_expired ms left) is not offered here
    r.put("rate_expired", 0);
    r.put("qr_code", str(c.user.get("id"))); // the user's code, shown as a QR code
    return r;
  }

  /** A common task done (share, sign-in ...): its points are recorded once a day. */
  Object task(Call c) {
    String code = str(c.body.getOrDefault("task_code", c.body.get("taskCode")));
    for (Map<String, Object> t : list(b.seed.get("levelTasks"))) {
      if (str(t.get("taskCode")).equals(code)) {
        String day = now().substring(0, 10);
        for (Object r : records(c.user)) {
          if (code.equals(str(((Map<?, ?>) r).get("taskCode"))) && str(((Map<?, ?>) r).get("day")).equals(day)) {
            throw new Fail(400, "今日任务已完成");
          }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", t.get("name"));
        r.put("point", t.get("point"));
        r.put("time", System.currentTimeMillis());
        r.put("taskCode", code);
        r.put("day", day);
        records(c.user).add(r);
        return null;
      }
    }
    throw new Fail(404, "任务不存在");
  }

  @SuppressWarnings("unchecked")
  Object ranking(Call c) {
    Map<String, Object> plan = (Map<String, Object>) b.seed.getOrDefault("neighborPlan", Map.of());
    String project = str(c.query.get("project_code"));
    for (Map<String, Object> p : list(plan.get("projects"))) {
      if (str(p.get("project_code")).equals(project)) {
        return p;
      }
    }
    throw new Fail(404, "项目未加入邻里计划");
  }

  @SuppressWarnings("unchecked")
  Object donors(Call c) {
    Map<String, Object> plan = (Map<String, Object>) b.seed.getOrDefault("neighborPlan", Map.of());
    List<Map<String, Object>> donors = list(plan.get("donors"));
    Map<String, Object> me = null;
    for (Map<String, Object> d : donors) {
      if (str(d.get("nickname")).equals(str(c.user.get("nickname")))) {
        me = d;
      }
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("donor", me);
    r.put("donors", donors);
    return r;
  }

  // ---- houses around ----

  /**
   * The estates within 5 km of the user's main house, nearest first: "basic" gives their names, stars
   * and distance in km (0 for the user's own), "advance" their address, rates and what is for rent,
   * for sale and second-hand there now.
   */
  List<Map<String, Object>> aroundProjects(Call c, String part) {
    Map<String, Object> home = b.houses.get(str(c.user.get("mainHouse")));
    if (home == null) {
      throw new Fail(400, "请先选择房屋");
    }
    Map<String, Object> here = null;
    for (Map<String, Object> p : list(b.seed.get("projects"))) {
      if (str(p.get("code")).equals(str(home.get("projectCode")))) {
        here = p;
      }
    }
    TreeMap<Double, Map<String, Object>> near = new TreeMap<>();
    for (Map<String, Object> p : list(b.seed.get("aroundProjects"))) {
      double lat = Double.parseDouble(str(p.get("lat")));
      double dy = (lat - Double.parseDouble(str(here.get("lat")))) * 110.57;
      double dx = (Double.parseDouble(str(p.get("lng"))) - Double.parseDouble(str(here.get("lng")))) * 111.32 * Math.cos(Math.toRadians(lat));
      double km = p.get("project_code").equals(home.get("projectCode")) ? 0 : Math.sqrt(dx * dx + dy * dy);
      if (km <= 5) {
        near.put(km, p);
      }
    }
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map.Entry<Double, Map<String, Object>> e : near.entrySet()) {
      Map<String, Object> p = e.getValue();
      Map<String, Object> d = new LinkedHashMap<>();
      d.put("project_code", p.get("project_code"));
      if ("basic".equals(part)) {
        d.put("project_name", p.get("project_name"));
        d.put("project_stars", p.get("project_stars"));
        d.put("relative_distance", String.format(java.util.Locale.ROOT, "%.3f", e.getKey()));
      } else {
        for (String k : new String[] {"address", "volume_rate", "greening_rate"}) {
          d.put(k, p.get(k));
        }
        d.put("rent_num", listings("rent").stream().filter(h -> p.get("project_code").equals(h.get("project_code"))).count());
        d.put("sale_num", listings("sell").stream().filter(h -> p.get("project_code").equals(h.get("project_code"))).count());
        d.put("sino_goods_count", goods.stream().filter(g -> p.get("project_code").equals(g.get("project_code"))).count());
      }
      r.add(d);
    }
    return r;
  }

  List<Map<String, Object>> listings(String kind) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> d : list(b.seed.get("houseListings"))) {
      if (kind.equals(d.get("kind"))) {
        r.add(d);
      }
    }
    for (int i = deals.size() - 1; i >= 0; i--) {
      if (kind.equals(deals.get(i).get("kind"))) {
        r.add(0, deals.get(i));
      }
    }
    return r;
  }

  /** A house put up for rent (purpose 1) or sale: kept and listed with its project. */
  @SuppressWarnings("unchecked")
  Object deal(Call c) {
    Map<String, Object> house = b.houses.get(str(c.body.get("house_code")));
    if (house == null) {
      throw new Fail(400, "请选择房屋");
    }
    if (num(c.body.get("price")) <= 0) {
      throw new Fail(400, "请输入价格");
    }
    Map<String, Object> d = new LinkedHashMap<>();
    d.put("kind", "1".equals(str(c.body.get("purpose"))) ? "rent" : "sell");
    d.put("project_code", house.get("projectCode"));
    d.put("project_name", house.get("projectName"));
    d.put("shop_name", c.body.get("name") + str(c.body.get("title")));
    d.put("content", c.body.get("location"));
    d.put("detail", c.body.get("phone"));
    d.put("price", "rent".equals(d.get("kind")) ? yuan(c.body.get("price")) + "元/月" : yuan(num(c.body.get("price")) / 10000) + "万元");
    d.put("created", System.currentTimeMillis() / 1000); // seconds, as the list reads it
    d.put("image_list", new ArrayList<>());
    // the house's rooms and area, as the list row shows them (the form sends none)
    Object layout = ((Map<String, Object>) b.seed.getOrDefault("houseLayouts", Map.of())).get(str(house.get("code")));
    d.putAll(layout instanceof Map ? (Map<String, Object>) layout : Map.of());
    deals.add(d);
    Backend.log("house " + c.body.get("house_code") + " put up for " + d.get("kind") + " at " + d.get("price"));
    return null;
  }

  // ---- renovation permits ----

  /** A permit application for one of the user's houses, kept pending the property's review. */
  Object applyDecoration(Call c) {
    Map<String, Object> house = b.houses.get(str(c.body.get("house_code")));
    if (house == null) {
      throw new Fail(400, "请选择装修房屋");
    }
    if (str(c.body.get("content")).isEmpty() || str(c.body.get("contact")).isEmpty()) {
      throw new Fail(400, "请填写装修部位和联系人");
    }
    if (num(c.body.get("appointment_start_time")) > num(c.body.get("appointment_end_time"))) {
      throw new Fail(400, "开始时间需小于结束时间");
    }
    Map<String, Object> d = new LinkedHashMap<>();
    d.put("id", ++nextId);
    d.put("user", num(c.user.get("id")));
    d.put("status", 0); // 等待处理 until the property reviews it (1 would show 已完成登记)
    d.put("project", Map.of("code", house.get("projectCode"), "name", house.get("projectName")));
    d.put("house", Map.of("code", house.get("code"), "name", house.get("name")));
    for (String k : new String[] {"content", "appointment_start_time", "appointment_end_time", "contact", "mobile"}) {
      d.put(k, c.body.get(k));
    }
    List<Object> timeline = new ArrayList<>();
    timeline.add(Map.of("created", System.currentTimeMillis(), "event_title", "提交装修登记",
        "content", str(c.body.get("content")), "images", new ArrayList<>(), "status", 0));
    d.put("timeline", timeline);
    decorations.add(0, d);
    Backend.log("decoration " + d.get("id") + " applied for " + house.get("code") + ": " + c.body.get("content"));
    return Map.of("id", d.get("id"));
  }

  List<Map<String, Object>> myDecorations(Call c) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> d : decorations) {
      if (num(d.get("user")) == num(c.user.get("id"))) {
        r.add(d);
      }
    }
    return r;
  }

  Object decoration(Call c) {
    Map<String, Object> d = find(myDecorations(c), c.groups.get(0), "装修登记");
    return Map.of("task", d, "timeline", d.get("timeline"));
  }

  // ---- the mall's orders (placed by its H5 shop), paid through the app's cashier ----

  Map<String, Object> mallOrder(Call c) {
    for (Map<String, Object> o : mallOrders) {
      if (str(o.get("platOrderNo")).equals(str(c.body.get("platOrderNo"))) && num(o.get("user")) == num(c.user.get("id"))) {
        return o;
      }
    }
    throw new Fail(404, "订单不存在");
  }

  /** A pre-order for an unpaid order in a channel; the order stays unpaid until the channel tells it paid. */
  Object mallPreOrder(Call c) {
    Map<String, Object> o = mallOrder(c);
    if (!"01".equals(o.get("orderStatus"))) {
      throw new Fail(400, "订单已支付");
    }
    o.put("payWays", str(c.body.get("payWays")));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("payAmt", o.get("payAmt"));
    r.put("prepayid", "PRE" + o.get("platOrderNo") + "-" + (++nextId));
    Backend.log("mall order " + o.get("platOrderNo") + " (" + o.get("merOrderName") + ", " + o.get("payAmt") + ") to pay, " + r.get("prepayid"));
    return r;
  }

  // ---- second-hand goods ----

  @SuppressWarnings("unchecked")
  Object publishGood(Call c) {
    if (str(c.body.get("title")).trim().isEmpty()) {
      throw new Fail(400, "请填写商品标题");
    }
    if (str(c.body.get("images")).isEmpty()) {
      throw new Fail(400, "请上传商品图片");
    }
    if (num(c.body.get("price")) <= 0) {
      throw new Fail(400, "请填写价格");
    }
    Map<String, Object> g = new LinkedHashMap<>(c.body);
    g.put("goodsId", ++nextId);
    g.put("seller", num(c.user.get("id")));
    g.put("project_code", str(b.houses.getOrDefault(str(c.user.get("mainHouse")), Map.of()).get("projectCode")));
    g.put("created", now());
    goods.add(0, g);
    // the neighbour tab's second-hand card lists the street's posts of type "secondary": the item first
    Map<String, Object> post = new LinkedHashMap<>();
    post.put("id", g.get("goodsId"));
    post.put("postType", "secondary");
    post.put("street", b.streetOf(c));
    post.put("author", c.user.get("nickname"));
    post.put("authorId", str(num(c.user.get("id"))));
    post.put("content", str(g.get("title")) + " ￥" + g.get("price"));
    post.put("coverUrl", str(g.get("images")).split(",")[0]);
    post.put("linkUrl", "https://app.example/flea_market/goods/" + g.get("goodsId"));
    post.put("created", g.get("created"));
    List<Object> posted = (List<Object>) b.seed.computeIfAbsent("posts", k -> new ArrayList<>());
    posted.add(0, post);
    Backend.log("goods " + g.get("goodsId") + " published: " + g.get("title") + " " + g.get("price") + " (" + g.get("images") + ")");
    return Map.of("goodsId", g.get("goodsId"));
  }

  Object checkIdentity(Call c) {
    if (str(c.body.get("name")).isEmpty() || str(c.body.get("idCard")).length() != 18) {
      throw new Fail(400, "身份信息有误");
    }
    c.user.put("verified", true);
    return null;
  }
}
