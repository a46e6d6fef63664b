// Stand-in backend: the endpoints of the older version's screens in act/ and their HTTP layer; Backend.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older version's account endpoints: password login and token refresh (oauth/access_token),
 * the app info, the user's details and houses. A user's password is the one seed-old.json's
 * "oldPasswords" gives, or the one set later; the last SMS code sent to the number also signs in
 * (once), as the newer login does.
 */
final class Old {
  private Old() {
  }

  @SuppressWarnings("unchecked")
  static void routes(Backend b) {
    Map<String, Object> passwords = (Map<String, Object>) b.seed.getOrDefault("oldPasswords", new LinkedHashMap<>());
    b.route("POST", "api/fenvotra/oauth/access_token", OLD, false, c -> {
      if ("refresh_token".equals(str(c.body.get("grant_type")))) {
        String mobile = b.refreshTokens.remove(str(c.body.get("refresh_token")));
        if (mobile == null) {
          throw new Backend.Fail(123, "登录已过期，请重新登录");
        }
        return b.token(mobile);
      }
      // the newer password screen sends both fields AES-encrypted (encryptAesBase64, CipherUtil)
      String mobile = b.phone(c.body.get("username"));
      String password = Account.plain(b, c.body.get("password"));
      if (!b.users.containsKey(mobile) || password.isEmpty()) {
        throw new Backend.Fail(400, "用户名或密码错误");
      }
      if (password.equals(b.codes.get(mobile))) {
        b.codes.remove(mobile);
      } else if (!password.equals(str(passwords.get(mobile)))) {
        throw new Backend.Fail(400, "用户名或密码错误");
      }
      return b.token(mobile);
    });
    // whether a number is registered (the older password reset asks before sending its code)
    b.route("GET", "api/fenvotra/mobiles/(\\d+)", OLD, false, c -> {
      if (!b.users.containsKey(b.phone(c.groups.get(0)))) {
        throw new Backend.Fail(211, "该手机号未注册");
      }
      return Map.of("mobile", c.groups.get(0));
    });
    b.route("GET", "api/fenvotra/info", OLD, false, c -> b.seed.get("oldAppInfo"));
    b.route("GET", "api/fenvotra/users/me", OLD, true, c -> me(b, c.user));
    b.route("PUT", "api/fenvotra/users/me", OLD, true, c -> {
      for (String key : new String[] {"nickname", "fullname", "sex", "email", "avatar_url"}) {
        if (c.body.containsKey(key)) {
          c.user.put(key.equals("avatar_url") ? "avatar" : key, c.body.get(key));
        }
      }
      return me(b, c.user);
    });
    b.route("GET", "api/fenvotra/users/me/houses", OLD, true, c -> houses(b, c.user));
    // the older notice switches: the user's channels, kept on the user; a post keeps what it sends
    b.route("GET", "api/fenvotra/users/me/blocking_channels", OLD, true, c -> c.user.computeIfAbsent("channels", k -> new LinkedHashMap<>()));
    b.route("POST", "api/fenvotra/users/me/blocking_channels", OLD, true, c -> {
      ((Map<String, Object>) c.user.computeIfAbsent("channels", k -> new LinkedHashMap<>())).putAll(c.body);
      return c.user.get("channels");
    });
    b.route("PUT", "fd/api/bot/v1/user_pref", OLD, true, c -> {
      c.user.put("bot_enabled", Boolean.TRUE.equals(c.body.get("bot_enabled")));
      return Map.of("im_id", str(c.user.get("mobile")), "bot_enabled", c.user.get("bot_enabled"));
    });
    // the project's staff with this user's praise/complaint, from the staff store Bills.java keeps (its
    // praise/complaint route serves both versions); the store holds no presence, so none is online
    b.route("GET", "api/fenvotra/users/me/project/staffs", OLD, true, c -> staffs(b, c));
    // one message of the user's message centre (the store Im.java keeps), in the older fields (marked read there)
    b.route("GET", "api/fenvotra/users/me/msgs/([^/]+)", OLD, true, c -> message(b, c));
    // an invitation code for a house (owner 0, family 1, tenant 2), kept with the newer invitations
    b.route("POST", "api/fenvotra/invite/codes", OLD, true, c -> invite(b, c));
    // the monthly property service score: one per user and month (given again: replaced); the list is the
    // user's months, newest first, before the deadline month when given, with each month's average
    b.route("POST", "api/fenvotra/users/me/service/score", OLD, true, c -> {
      long star = Home.num(c.body.get("star"));
      if (star < 1 || star > 5) {
        throw new Backend.Fail(400, "请选择评分");
      }
      String month = java.time.YearMonth.now().toString();
      List<Object> scores = Home.seedList(b, "serviceScores");
      scores.removeIf(o -> month.equals(((Map<?, ?>) o).get("recored")) && c.user.get("mobile").equals(((Map<?, ?>) o).get("mobile")));
      Map<String, Object> score = new LinkedHashMap<>();
      score.put("mobile", c.user.get("mobile"));
      score.put("recored", month);
      score.put("star", star);
      score.put("content", str(c.body.get("content")));
      scores.add(0, score);
      Backend.log("service score " + month + " by " + c.user.get("mobile") + ": " + star);
      return null;
    });
    b.route("GET", "api/fenvotra/users/me/service/score", OLD, true, c -> c.query.containsKey("month") ? monthScore(b, c) : scores(b, c));
    // the month's property service survey (type 1, the keeper's): open while the user has given no score this month
    b.route("GET", "market/api/research/v1/keeper", Backend.SIX, true, c -> {
      if (!"1".equals(str(c.query.get("type")))) {
        throw new Backend.Fail(404, "无此调查");
      }
      String month = java.time.YearMonth.now().toString();
      if (Backend.list(b.seed.get("serviceScores")).stream()
          .anyMatch(o -> c.user.get("mobile").equals(o.get("mobile")) && month.equals(o.get("recored")))) {
        throw new Backend.Fail(400, "本月已评价");
      }
      return null;
    });
    // the main house (the older house screens)
    b.route("PUT", "api/fenvotra/users/me/houses/main", OLD, true, c -> b.mainHouse(c));
    b.route("POST", "api/fenvotra/users/me/houses/main", OLD, true, c -> b.mainHouse(c));
    // a project's modules, its tabs' module names (ConfigDataManager: CONFIG:INVOICE ...; the older service tabs keep them)
    b.route("GET", "fd/api/project/v1/([^/]+)/modules", Backend.SIX, true,
        c -> Map.of("project_code", c.groups.get(0), "tabs", b.seed.getOrDefault("projectTabs", Map.of()),
            "items", b.seed.getOrDefault("serviceFunctions", List.of())));
    // the keeper of the main house's project (a staff's "project"); a project without one answers 281, on
    // which the page offers to ask for one, and 285 once the user asked for one for this house
    b.route("GET", "api/fenvotra/users/me/housekeeper", OLD, true, c -> staffs(b, c).stream()
        .filter(s -> Boolean.TRUE.equals(((Map<?, ?>) s).get("is_keeper"))
            && java.util.Objects.equals(b.houses.getOrDefault(Bills.house(c.user), Map.of()).get("projectCode"), ((Map<?, ?>) s).get("project")))
        .findFirst().orElseThrow(() -> new Backend.Fail(Home.seedList(b, "keeperApplications")
            .contains(Map.of("mobile", c.user.get("mobile"), "house", Bills.house(c.user))) ? 285 : 281, "暂无管家")));
    // the older butler page's "apply for a housekeeper": kept once per user and house
    b.route("POST", "api/fenvotra/users/me/housekeeper", OLD, true, c -> {
      List<Object> asked = Home.seedList(b, "keeperApplications");
      Map<String, Object> a = Map.of("mobile", c.user.get("mobile"), "house", Bills.house(c.user));
      if (!asked.contains(a)) {
        asked.add(a);
      }
      Backend.log("housekeeper asked for by " + a.get("mobile") + " for house " + a.get("house"));
      return a;
    });
    // a house to sell or to let, published as text (the older butler's two services)
    b.route("POST", "api/fenvotra/(resolds|rentals)", OLD, true, c -> {
      if (str(c.body.get("content")).isEmpty()) {
        throw new Backend.Fail(400, "请输入内容");
      }
      Map<String, Object> post = new LinkedHashMap<>();
      post.put("type", c.groups.get(0));
      post.put("content", c.body.get("content"));
      post.put("mobile", c.user.get("mobile"));
      Home.seedList(b, "oldHousePosts").add(post);
      Backend.log(c.groups.get(0) + " post by " + c.user.get("mobile") + ": " + c.body.get("content"));
      return post;
    });
    // the older house pickers: cities with projects, a city's projects by name, the owner's phones
    // on record (their first seven digits; the user types the rest) and the check of the whole number
    b.route("GET", "api/fenvotra/cities", OLD, false, c -> Backend.list(b.seed.get("cities")).stream()
        .map(city -> Map.of("id", city.get("code"), "name", city.get("name"))).collect(java.util.stream.Collectors.toList()));
    b.route("GET", "api/fenvotra/projects", OLD, false, c -> Backend.list(b.seed.get("projects")).stream()
        .filter(p -> str(p.get("cityName")).equals(str(c.query.get("city_name"))))
        .map(p -> Map.of("code", p.get("code"), "name", p.get("name"))).collect(java.util.stream.Collectors.toList()));
    b.route("GET", "api/fenvotra/houses/([^/]+)/mobiles", OLD, true, c -> {
      Map<String, Object> owner = Home.owner(b, Home.house(b, c.groups.get(0)));
      return owner == null ? List.of() : List.of(str(owner.get("mobile")).substring(0, 7));
    });
    b.route("POST", "api/fenvotra/users/me/verify/mobile", OLD, true, c -> {
      Map<String, Object> owner = Home.owner(b, Home.house(b, str(c.body.get("house_code"))));
      if (owner == null || !str(owner.get("mobile")).equals(str(c.body.get("mobile")))) {
        throw new Backend.Fail(400, "手机号码与业主预留号码不一致");
      }
      return null;
    });
    // the user's identity in the main house: owner (0) only with the name the house's owner record holds
    b.route("PUT", "api/fenvotra/users/me/houses/main/identity", OLD, true, c -> {
      String code = str(c.user.get("mainHouse"));
      Map<String, Object> owner = code.isEmpty() ? null : Home.owner(b, Home.house(b, code));
      if ("0".equals(str(c.body.get("identity_type")))
          && (owner == null || !str(owner.get("fullname")).equals(str(c.body.get("fullname"))))) {
        throw new Backend.Fail(400, "身份信息与业主登记不符");
      }
      Home.roles(c.user).put(code, Long.parseLong(str(c.body.get("identity_type"))));
      Backend.log("identity of " + c.user.get("mobile") + " in " + code + ": " + c.body.get("identity_type"));
      return null;
    });
    // the older registration: a number whose SMS code was checked (captcha/verify) makes an account with a password
    b.route("POST", "api/fenvotra/users", OLD, false, c -> {
      String mobile = b.phone(c.body.get("mobile"));
      if (!b.tickets.values().remove(mobile)) {
        throw new Backend.Fail(400, "验证码已失效，请重新获取");
      }
      if (b.users.containsKey(mobile)) {
        throw new Backend.Fail(400, "该手机号已注册");
      }
      Map<String, Object> t = b.token(mobile);
      for (String key : new String[] {"nickname", "fullname", "sex"}) {
        b.users.get(mobile).put(key, c.body.get(key));
      }
      passwords.put(mobile, str(c.body.get("password")));
      b.seed.putIfAbsent("oldPasswords", passwords);
      t.put("token_type", "bearer");
      t.put("scopes", List.of("app"));
      return t;
    });
    // a house bound with the identity asked for (registration, or a house added): an owner with the
    // owner record's phone and name; family and renters wait for the owner's consent
    b.route("POST", "api/fenvotra/users/me/(verify|houses)", OLD, true, c -> bindHouse(b, c));
    // an invitation's details (the scanned code), and its identity checked before registering
    b.route("GET", "api/fenvotra/invite", OLD, false, c -> invitation(b, str(c.query.get("invite_code"))));
    b.route("POST", "api/fenvotra/invite/verify", OLD, false, c -> {
      Map<String, Object> inv = invitation(b, str(c.body.get("invite_code")));
      Map<String, Object> owner = Home.owner(b, Home.house(b, str(inv.get("house_code"))));
      if ("0".equals(str(c.body.get("user_identity_type")))
          && (owner == null || !str(owner.get("fullname")).equals(str(c.body.get("fullname"))))) {
        throw new Backend.Fail(400, "身份信息与业主登记不符");
      }
      return null;
    });
    // the user's complaints (kept by Bills.java's complaint route), newest first, a page of per_page
    b.route("GET", "api/fenvotra/users/me/project/complaints", OLD, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> m : Backend.list(b.seed.get("complaints"))) {
        if (c.user.get("mobile").equals(m.get("mobile"))) {
          mine.add(Map.of("content", m.get("content"), "created_at", m.get("created_at")));
        }
      }
      int size = c.query.containsKey("per_page") ? Integer.parseInt(str(c.query.get("per_page"))) : 20;
      int page = c.query.containsKey("page") ? Integer.parseInt(str(c.query.get("page"))) : 1;
      if (page > 1 && mine.size() <= (page - 1) * size) {
        throw new Backend.Fail(2, "没有更多了");
      }
      return mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size));
    });
    // the older parcel list: the parcels of the user's number that Doors.java keeps, as company, bill number, status, time,
    // a page of 20 (code 2 past the last page)
    b.route("GET", "api/fenvotra/users/me/express", OLD, true, c -> {
      List<Object> express = new ArrayList<>();
      for (Map<String, Object> p : Backend.list(b.seed.get("parcels"))) {
        if (str(c.user.get("mobile")).equals(str(p.get("mobile")))) {
          Map<String, Object> e = new LinkedHashMap<>();
          e.put("exp_company", p.get("shipperCompany"));
          e.put("bill_no", p.get("logisticCode"));
          e.put("status", p.get("status"));
          e.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(((Number) p.get("createTime")).longValue())));
          express.add(e);
        }
      }
      int page = c.query.containsKey("page") ? Integer.parseInt(str(c.query.get("page"))) : 1;
      if (page > 1 && express.size() <= (page - 1) * 20) {
        throw new Backend.Fail(2, "没有更多了");
      }
      return Map.of("express", express.subList(Math.min(express.size(), (page - 1) * 20), Math.min(express.size(), page * 20)));
    });
    // the older prepay schemes of the user's main house (its code is the scheme's cust_code)
    b.route("GET", "api/fenvotra/yz/prepayscheme", Backend.SIX, true, c -> {
      List<Object> schemes = new ArrayList<>();
      for (Map<String, Object> s : Backend.list(b.seed.get("prepaySchemes"))) {
        Map<String, Object> m = new LinkedHashMap<>(s);
        m.put("cust_code", str(c.user.get("mainHouse")));
        schemes.add(m);
      }
      return Map.of("data", schemes);
    });
    // the older bill lists: the main house's months (the bills Bills.java keeps) between begin_date and end_date (yyyy-MM, either
    // order), newest first, in yuan; arrears_only 3: only months with something unpaid, 2: only months paid in full
    b.route("GET", "api/fenvotra/yz/bills", Backend.SIX, true, c -> {
      String code = str(c.user.get("mainHouse"));
      String begin = str(c.query.get("begin_date")).replace("-", "");
      String end = str(c.query.get("end_date")).replace("-", "");
      String from = begin.compareTo(end) <= 0 || end.isEmpty() ? begin : end;
      String to = begin.compareTo(end) <= 0 || end.isEmpty() ? end : begin;
      String arrears = str(c.query.get("arrears_only"));
      List<Map<String, Object>> bis = new ArrayList<>();
      long all = 0;
      for (Map<String, Object> m : Backend.list(Bills.map(b, "bills").get(code))) {
        String cycle = str(m.get("billing_cycle_id"));
        long charge = 0;
        long due = 0;
        List<Object> costs = new ArrayList<>();
        for (Map<String, Object> item : Backend.list(m.get("items"))) {
          boolean unpaid = "2".equals(str(item.get("status_cd")));
          long fee = Bills.fen(item.get("bill_charge"));
          charge += fee;
          due += unpaid ? fee : 0;
          Map<String, Object> cost = new LinkedHashMap<>();
          cost.put("expenseId", str(item.get("bill_acct_item_id")));
          cost.put("expenseName", str(item.get("acct_item_type_name")));
          cost.put("billAcctItemId", str(item.get("bill_acct_item_id")));
          cost.put("billingCycleId", cycle);
          cost.put("servCode", code);
          cost.put("expenses", yuan(fee));
          cost.put("unpaid", yuan(unpaid ? fee : 0));
          cost.put("paid", yuan(unpaid ? 0 : fee));
          cost.put("lateFee", "0.00");
          cost.put("status", unpaid ? 0 : 1);
          costs.add(cost);
        }
        all += due;
        boolean kept = arrears.equals("3") ? due > 0 : !arrears.equals("2") || due == 0;
        if (kept && (from.isEmpty() || cycle.compareTo(from) >= 0) && (to.isEmpty() || cycle.compareTo(to) <= 0)) {
          Map<String, Object> bill = new LinkedHashMap<>();
          bill.put("mth", cycle.substring(0, 4) + "-" + cycle.substring(4));
          bill.put("order_id", str(m.get("order_id")));
          bill.put("totalExpenses", yuan(charge));
          bill.put("totalUnpaid", yuan(due));
          bill.put("costs", costs);
          bis.add(bill);
        }
      }
      bis.sort((x, y) -> str(y.get("mth")).compareTo(str(x.get("mth"))));
      return Map.of("allUnpaid", yuan(all), "totalUnpaid", yuan(all), "remain", "0.00", "house_mdscode", code, "cust_code", code, "bis", bis);
    });
    // the older one-card service: a card's (by number) spending per month from begin_date to end_date, newest month first
    b.route("GET", "api/fenvotra/users/me/fucards/([^/]+)/months", OLD, true, c -> {
      Map<String, Double> months = new LinkedHashMap<>();
      for (Map<String, Object> t : Bills.trades(Bills.fucard(b, c.user, c.groups.get(0)), c)) {
        double spent = ((Number) t.get("trans_type_code")).intValue() == 2 ? ((Number) t.get("trans_amt")).doubleValue() : 0;
        months.merge(str(t.get("trans_time")).substring(0, 7).replace("-", ""), spent, Double::sum);
      }
      List<Object> r = new ArrayList<>();
      months.forEach((month, spent) -> r.add(Map.of("tran_date", month, "tran_amt", String.format("%.2f", spent))));
      return r;
    });
    // the user's message centre (Im.java keeps it), newest first, 20 a page
    b.route("GET", "api/fenvotra/users/me/msgs", OLD, true, c -> {
      List<Map<String, Object>> all = Backend.list(Im.centre(b, c).get("msgs"));
      int page = c.query.containsKey("page") ? Integer.parseInt(str(c.query.get("page"))) : 1;
      List<Object> msgs = new ArrayList<>();
      for (Map<String, Object> m : all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20))) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", m.get("id"));
        r.put("read", Boolean.TRUE.equals(m.get("readYet")));
        r.put("message", m.get("brief"));
        r.put("content", m.get("content"));
        r.put("created", m.get("created"));
        r.put("action_type", m.get("actionType"));
        r.put("action_id", m.get("actionId"));
        msgs.add(r);
      }
      return Map.of("msgs", msgs);
    });
  }

  static Object bindHouse(Backend b, Backend.Call c) {
    String code = str(c.body.get("house_code"));
    Map<String, Object> owner = Home.owner(b, Home.house(b, code));
    if (owner == null || !str(owner.get("mobile")).equals(str(c.body.get("mobile")))) {
      throw new Backend.Fail(400, "手机号码与业主预留号码不一致");
    }
    long identity = Home.num(c.body.get("user_identity_type"));
    if (identity == Home.OWNER && !str(owner.get("fullname")).equals(str(c.body.get("fullname")))) {
      throw new Backend.Fail(400, "身份信息与业主登记不符");
    }
    return Home.bind(b, c.user, code, identity == Home.OWNER ? Home.OWNER : Home.PENDING, identity);
  }

  static Map<String, Object> invitation(Backend b, String code) {
    for (Map<String, Object> inv : Backend.list(b.seed.get("invites"))) {
      if (code.equals(inv.get("code"))) {
        return inv;
      }
    }
    throw new Backend.Fail(404, "无效邀请码");
  }

  static List<Object> scores(Backend b, Backend.Call c) {
    String deadline = str(c.query.get("deadline"));
    List<Map<String, Object>> all = Backend.list(b.seed.get("serviceScores"));
    List<Object> r = new ArrayList<>();
    all.stream().filter(o -> c.user.get("mobile").equals(o.get("mobile")))
        .filter(o -> deadline.isEmpty() || str(o.get("recored")).compareTo(deadline) < 0)
        .sorted((x, y) -> str(y.get("recored")).compareTo(str(x.get("recored"))))
        .limit(c.query.containsKey("per_page") ? Long.parseLong(str(c.query.get("per_page"))) : 20)
        .forEach(o -> {
          Map<String, Object> m = new LinkedHashMap<>(o);
          m.remove("mobile");
          m.put("avg_star", all.stream().filter(x -> o.get("recored").equals(x.get("recored")))
              .mapToLong(x -> Home.num(x.get("star"))).average().orElse(0));
          r.add(m);
        });
    return r;
  }

  /** The user's score of the month asked (star "0": none given yet). */
  static Map<String, Object> monthScore(Backend b, Backend.Call c) {
    String month = str(c.query.get("month"));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("month", month);
    r.put("star", Backend.list(b.seed.get("serviceScores")).stream()
        .filter(o -> c.user.get("mobile").equals(o.get("mobile")) && month.equals(o.get("recored")))
        .map(o -> str(o.get("star"))).findFirst().orElse("0"));
    return r;
  }

  static Map<String, Object> invite(Backend b, Backend.Call c) {
    String code = str(c.body.get("house_code"));
    long role = Home.role(b, c.user, code);
    if (role != Home.OWNER && role != 1) {
      throw new Backend.Fail(403, "只有业主或家属可以邀请");
    }
    long identity = Home.num(c.body.get("invitee_identity"));
    if (identity < 0 || identity > 2) {
      throw new Backend.Fail(400, "请选择被邀请人身份");
    }
    Map<String, Object> inv = new LinkedHashMap<>();
    inv.put("code", String.format("%08d", b.random.nextInt(100_000_000)));
    inv.put("house_code", code);
    inv.put("house_name", Home.house(b, code).get("name"));
    inv.put("project_name", Home.house(b, code).get("projectName"));
    inv.put("nickname", c.user.get("nickname"));
    inv.put("identity", new String[] {"业主", "家属", "租客"}[(int) identity]);
    inv.put("invitee_identity", identity);
    inv.put("invitee_mobile", "");
    inv.put("expire", java.time.LocalDateTime.now().plusDays(7).withNano(0).toString().replace('T', ' '));
    Home.seedList(b, "invites").add(inv);
    Backend.log("invite " + inv.get("code") + " into " + code + " as " + inv.get("identity"));
    return inv;
  }

  @SuppressWarnings("unchecked")
  static List<Object> staffs(Backend b, Backend.Call c) {
    List<Object> r = (List<Object>) Bills.staffs(b, c);
    for (Object s : r) {
      ((Map<String, Object>) s).putIfAbsent("online", "false");
    }
    return r;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> message(Backend b, Backend.Call c) {
    Map<String, Object> centre = Im.centre(b, c);
    for (Map<String, Object> m : Backend.list(centre.get("msgs"))) {
      if (str(m.get("id")).equals(c.groups.get(0))) {
        m.put("readYet", true);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("read", true);
        r.put("title", m.get("title"));
        r.put("message", m.get("brief"));
        r.put("content", m.get("content"));
        r.put("image", m.get("image"));
        r.put("created", m.get("created"));
        r.put("action_type", m.get("actionType"));
        r.put("action_id", m.get("actionId"));
        return r;
      }
    }
    throw new Backend.Fail(404, "消息不存在");
  }

  static Map<String, Object> me(Backend b, Map<String, Object> u) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("id", Long.parseLong(str(u.get("id"))));
    r.put("mobile", u.get("mobile"));
    r.put("nickname", u.get("nickname"));
    r.put("fullname", u.get("fullname"));
    r.put("sex", u.get("sex"));
    r.put("avatar_url", u.get("avatar"));
    r.put("email", u.get("email"));
    r.put("created", u.get("created"));
    Map<String, Object> main = b.houses.get(str(u.get("mainHouse")));
    r.put("main_house_identity", main == null ? -1L : Home.role(b, u, str(main.get("code"))));
    return r;
  }

  static List<Object> houses(Backend b, Map<String, Object> u) {
    List<Object> list = new ArrayList<>();
    Object mine = u.get("houses");
    if (!(mine instanceof List)) {
      return list;
    }
    for (Object code : (List<?>) mine) {
      Map<String, Object> h = b.houses.get(str(code));
      if (h == null) {
        continue;
      }
      long people = b.users.values().stream()
          .filter(o -> o.get("houses") instanceof List && ((List<?>) o.get("houses")).contains(code)).count();
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("code", h.get("code"));
      r.put("name", h.get("name"));
      r.put("whole_name", str(h.get("projectName")) + str(h.get("name")));
      r.put("project_code", h.get("projectCode"));
      r.put("project_name", h.get("projectName"));
      r.put("building_code", h.get("buildingCode"));
      r.put("building_name", h.get("buildingName"));
      r.put("city_name", h.get("cityName"));
      r.put("identity", str(Home.role(b, u, str(code))));
      r.put("is_main", code.equals(u.get("mainHouse")) ? 1L : 0L);
      r.put("count", people);
      list.add(r);
    }
    return list;
  }

  /** Fen as yuan with two decimals ("26000" -> "260.00"). */
  static String yuan(long fen) {
    return String.format("%d.%02d", fen / 100, fen % 100);
  }
}
