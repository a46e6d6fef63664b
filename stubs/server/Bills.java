// Stand-in backend: the endpoints of bills, prepay, parking, invoices, cashier, one-card, repairs, staff rating, J31-J39; Backend.routes() adds them.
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
 * Bills are kept per house (seed "bills": house code to months, each month's items in fen, status_cd
 * "1" paid, "2" unpaid). An order takes every unpaid item up to the cycle it names; paying an order
 * asks the pay channel, which is not here: the order stays unpaid until the pay provider's notice
 * (POST .../pay/notify, which only a test sends) marks it and its items paid.
 */
final class Bills {
  private Bills() {
  }

  static void routes(Backend b) {
    // J31 bills of the main house: this month, unpaid (before a month), between months
    b.route("GET", "api/fenvotra/bills/current_month", OLD, true, c -> bills(b, c, "current", null));
    b.route("GET", "api/fenvotra/bills/unpaid", OLD, true, c -> bills(b, c, "unpaid", null));
    b.route("GET", "api/fenvotra/bills/query", OLD, true, c -> bills(b, c, "query", null));
    // orders of bills: in payment (status 11) and unpaid ones, submit, cancel
    b.route("GET", "nf/v2/bill/specify_orders", SIX, true, c -> orders(b, c, str(c.query.get("status"))));
    b.route("GET", "nf/v2/bill/unpaid_list", SIX, true, c -> orders(b, c, "0"));
    b.route("POST", "nf/v2/yz_receipt/submit", SIX, true, c -> submit(b, c));
    b.route("POST", "nf/v2/yz_receipt/cancel", SIX, true, c -> cancel(b, c));
    // J35 cashier: the pay channels of a business, the pay order handed to the channel's SDK
    b.route("GET", "api/fenvotra/users/me/pay_method", OLD, true,
        c -> map(b, "payMethods").getOrDefault(str(c.query.get("channel")), new ArrayList<>()));
    b.route("POST", "gin/v2/pay", SIX, true, c -> pay(b, c));
    b.route("POST", "gin/v2/pay/notify", SIX, false, c -> notifyPaid(b, c));
    // an open order as kept, which the prepay and bills screens show before it is paid on or cancelled
    b.route("POST", "gin/v2/query_order", SIX, true, c -> order(b, c.body.get("order_id")));
    // the payment gateway of H5 pages' orders (newChannelPay hands the app the merchant's pre-pay order number):
    // the order's pay ways, a payment started with one (the pay app's link or mini program), the order's status
    b.route("POST", "pyt/api/v2/mobile/pre/pay/way/query", OLD, true, c -> {
      List<Object> ways = new ArrayList<>();
      for (Object way : (List<?>) gatewayOrder(b, c).get("payWays")) {
        boolean ali = way.equals("alipay");
        ways.add(Map.of("payChannelWayCode", "PCW-" + way, "payWayCode", way, "payWayName", ali ? "支付宝" : "微信支付",
            "payCategoryCode", ali ? "alipay" : "wechat", "payCategoryName", ali ? "支付宝" : "微信支付"));
      }
      return Map.of("payChannelWays", ways);
    });
    b.route("POST", "pyt/api/v2/mobile/pre/pay/order", OLD, true, c -> {
      Map<String, Object> o = gatewayOrder(b, c);
      if (!"0".equals(o.get("orderStatus"))) {
        throw new Backend.Fail(400, "订单已支付或已关闭");
      }
      String way = str(c.body.get("payWayCode")).replaceFirst("^PCW-", "");
      o.put("payWayCode", way);
      Backend.log("gateway order " + o.get("merOrderNo") + " to pay with " + way + ": " + fen(o.get("payAmt")) + " fen");
      return Map.of("platformOrderNo", o.get("platformOrderNo"), "expend", way.equals("alipay")
          ? Map.of("payUrl", "https://qr.alipay.example/" + o.get("platformOrderNo"))
          : Map.of("minAppId", "gh_paygateway", "path", "pages/pay/index?order=" + o.get("platformOrderNo")));
    });
    b.route("POST", "pyt/api/v2/mobile/pre/pay/order/query", OLD, true, c -> gatewayOrder(b, c));
    Parking.routes(b);
    Wallet.routes(b);
    // J38 repairs, complaints, illegal parking: tickets of the user, their timeline, cancel, urge, score
    b.route("POST", "api/fenvotra/tasks", OLD, true, c -> createTask(b, c, str(c.body.get("title"))));
    b.route("POST", "fd/api/tasks/parking_report", SIX, true, c -> createTask(b, c, "违停举报"));
    b.route("GET", "api/fenvotra/tasks", OLD, true, c -> tasks(b, c));
    b.route("GET", "api/fenvotra/tasks/([^/]+)", OLD, true, c -> taskDetail(task(b, c)));
    b.route("PATCH", "api/fenvotra/tasks/([^/]+)/cancel", OLD, true, c -> step(task(b, c), 1010, "已取消", "取消了工单", c));
    b.route("PATCH", "api/fenvotra/tasks/([^/]+)/urged", OLD, true, c -> step(task(b, c), -1, null, "催单", c));
    b.route("PATCH", "api/fenvotra/tasks/([^/]+)/score", OLD, true, c -> score(task(b, c), c));
    // the property staff's side (not the app's): a ticket is done, ready to be rated
    b.route("POST", "api/fenvotra/tasks/([^/]+)/finish", OLD, false, c -> step(task(b, c), 1009, "已完成", "处理完成", c));
    b.route("POST", "api/fenvotra/users/me/project/complaints", OLD, true, c -> {
      if (str(c.body.get("content")).isBlank()) {
        throw new Backend.Fail(400, "内容不能为空");
      }
      Home.seedList(b, "complaints").add(0, new LinkedHashMap<>(Map.of("mobile", c.user.get("mobile"), "content", str(c.body.get("content")),
          "created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))));
      return null;
    });
    b.route("GET", "fd/api/fwj/v1/tasks", SIX, true, c -> Map.of("tasks", new ArrayList<>()));
    // J39 staff: list (by job or name), praise or criticism once each per user, comments, tips
    b.route("GET", "fd/api/fenvotra/service_team/v2/jobs", SIX, true, c -> {
      List<Object> jobs = new ArrayList<>();
      for (Map<String, Object> s : listOf(b.seed, "staffs")) {
        for (Object j : (List<?>) s.get("jobs")) {
          if (!jobs.contains(j)) {
            jobs.add(j);
          }
        }
      }
      return Map.of("jobs", jobs);
    });
    b.route("GET", "fd/api/fenvotra/service_team/v2/staffs", SIX, true, c -> staffs(b, c));
    b.route("POST", "api/fenvotra/users/me/project/staffs/(\\d+)/(up|down)", OLD, true, c -> thumb(b, c));
    b.route("GET", "fd/api/fenvotra/service_team/v2/staff/check_thumb/(\\d+)/(\\d+)", SIX, true,
        c -> Map.of("thumbed", thumbs(c).containsKey(c.groups.get(0))));
    b.route("GET", "fd/api/fenvotra/service_team/v2/staff/comments/(\\d+)", SIX, true,
        c -> fen(c.query.getOrDefault("page", "1")) > 1 ? List.of() : staff(b, c.groups.get(0)).get("comments"));
    b.route("POST", "fd/superaccount/v1/order", SIX, true, c -> rewardOrder(b, c));
    b.route("POST", "fd/superaccount/v1/order/pay", OLD, true, c -> {
      Map<String, Object> o = reward(b, c.body.get("order_no"));
      o.put("pay_method", str(c.body.get("pay_method")));
      return Map.of("main_order_no", o.get("order_no"), "payMethod", o.get("pay_method"),
          "price", str(o.get("amount")), "pay_info", "out_trade_no=" + o.get("order_no") + "&total_fee=" + o.get("amount"));
    });
    b.route("POST", "fd/superaccount/v1/order/notify", OLD, false, c -> {
      Map<String, Object> o = reward(b, c.body.get("order_no"));
      o.put("status", 1);
      o.put("status_str", "已到账");
      return null;
    });
    b.route("GET", "fd/superaccount/v1/account/reward_log", SIX, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> o : listOf(b.seed, "rewards")) {
        if (o.get("user").equals(c.user.get("mobile")) && fen(c.query.getOrDefault("page", "1")) <= 1) {
          mine.add(o);
        }
      }
      return Map.of("rewards", mine);
    });
    // J34 invoices: the paid payments not yet invoiced, a request (title, tax number) kept and listed
    b.route("GET", "nf/v1/invoice/not_invoiced_list", SIX, true, c -> {
      List<Object> r = new ArrayList<>();
      for (Map<String, Object> p : payments(b, c)) {
        if (str(c.query.get("pay_type")).equals(str(p.get("pay_type"))) && !p.containsKey("invoice")) {
          r.add(p);
        }
      }
      return Map.of("page", 1, "total_pages", 1, "available_invoice_list", r);
    });
    b.route("POST", "nf/v1/invoice/not_invoiced_detail", SIX, true, c -> Map.of("page", 1, "total_pages", 1,
        "available_invoice_detail_list", new ArrayList<>()));
    b.route("POST", "nf/v1/invoice/submit", SIX, true, c -> invoice(b, c));
    b.route("GET", "nf/v1/invoice/invoiced_list", SIX, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> i : listOf(b.seed, "invoices")) {
        if (i.get("user").equals(c.user.get("mobile")) && fen(c.query.getOrDefault("page", "1")) <= 1) {
          // the list gives the amount in yuan (the detail in fen)
          Map<String, Object> row = new LinkedHashMap<>(i);
          row.put("total_amt", String.format("%.2f", fen(i.get("total_amt")) / 100.0));
          mine.add(row);
        }
      }
      return Map.of("page", 1, "total_pages", 1, "invoice_list", mine);
    });
    b.route("POST", "nf/v1/invoice/invoiced_detail", SIX, true, c -> {
      for (Map<String, Object> i : listOf(b.seed, "invoices")) {
        if (str(i.get("invoice_app_num")).equals(str(c.body.get("invoice_app_num")))) {
          return i;
        }
      }
      throw new Backend.Fail(404, "发票申请不存在");
    });
    // the company titles (with tax numbers) that the property office keeps for the user
    b.route("POST", "nf/v1/invoice/purchaser", SIX, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> t : listOf(b.seed, "invoiceCompanies")) {
        if (str(t.get("user")).equals(str(c.user.get("mobile")))) {
          mine.add(t);
        }
      }
      return Map.of("page", 1, "total_pages", 1, "custcre_list", mine);
    });
    // the payments a request names, with their amounts (the app compares them with its total)
    b.route("POST", "nf/v1/invoice/relation", SIX, true, c -> {
      List<String> nums = List.of(str(c.body.get("pay_num")).split(","));
      List<Object> r = new ArrayList<>();
      for (Map<String, Object> p : payments(b, c)) {
        if (nums.contains(str(p.get("pay_num")))) {
          r.add(Map.of("pay_num", p.get("pay_num"), "pay_type", str(p.get("pay_type")),
              "total_amt", str(p.get("total_amt")), "available_amt", p.get("available_amt")));
        }
      }
      return Map.of("re_inv_able_list", r);
    });
    // J37 one-card: the user's cards with their balance, and each card's records
    b.route("GET", "api/fenvotra/users/me/fucards", OLD, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> card : listOf(b.seed, "fucards")) {
        if (card.get("user").equals(c.user.get("mobile"))) {
          Map<String, Object> m = new LinkedHashMap<>(card);
          m.remove("trades");
          m.remove("user");
          mine.add(m);
        }
      }
      return mine;
    });
    b.route("GET", "api/fenvotra/users/me/fucards/([^/]+)/trade", OLD, true, c -> {
      Map<String, Object> card = fucard(b, c.user, c.groups.get(0));
      return fen(c.query.getOrDefault("current_page", "1")) > 1 ? List.of() : trades(card, c);
    });
    // recharge is the card issuer's H5 page (on its domain, which the app lets use the bridge); the issuer's notice of a paid recharge only a test sends
    b.route("GET", "api/fenvotra/users/me/fucards/v2/fetch_charge_url/([^/]+)", OLD, true,
        c -> Map.of("bind_url", "https://h5.fuxunpay.com/fucard/charge?card_sign_id=" + fucard(b, c.user, c.groups.get(0)).get("card_sign_id")));
    b.route("POST", "api/fenvotra/fucards/charge_notify", OLD, false, c -> fucardCharged(b, c));
    // storage credentials for the pictures a ticket carries (the uploads stay on this machine)
    b.route("GET", "linksail/api/oss/token", SIX, true, c -> {
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("bucketName", str(c.query.get("bucket")) + "-1000");
      r.put("region", "local");
      r.put("host", "https://backend.example");
      r.put("hostCDN", "https://backend.example/cos");
      r.put("tmpSecretId", "local-" + c.user.get("id"));
      r.put("tmpSecretKey", Long.toHexString(b.random.nextLong()));
      r.put("token", Long.toHexString(b.random.nextLong()));
      r.put("startTime", System.currentTimeMillis() / 1000);
      r.put("expiredTime", System.currentTimeMillis() / 1000 + 1800);
      return r;
    });
  }

  /** The user's paid payments: the seeded ones and the bill orders paid here. */
  static List<Map<String, Object>> payments(Backend b, Backend.Call c) {
    List<Map<String, Object>> paid = listOf(b.seed, "payments");
    for (Map<String, Object> o : listOf(b.seed, "billOrders")) {
      boolean known = false;
      for (Map<String, Object> p : paid) {
        known |= p.get("pay_num").equals(o.get("main_order_no"));
      }
      if (!known && fen(o.get("status")) == 1) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pay_num", o.get("main_order_no"));
        p.put("user", o.get("user"));
        p.put("total_amt", o.get("pay_amount"));
        p.put("available_amt", o.get("pay_amount"));
        p.put("pay_type", 2);
        p.put("pay_time", now());
        paid.add(p);
      }
    }
    List<Map<String, Object>> mine = new ArrayList<>();
    for (Map<String, Object> p : paid) {
      if (str(p.get("user")).equals(str(c.user.get("mobile")))) {
        mine.add(p);
      }
    }
    return mine;
  }

  /** An invoice request for paid payments (pay_num, comma-separated): a company title needs its tax number. */
  static Object invoice(Backend b, Backend.Call c) {
    String title = str(c.body.get("custcre_name")).trim();
    if (title.isEmpty()) {
      throw new Backend.Fail(400, "请填写发票抬头");
    }
    if (fen(c.body.get("custcre_type")) == 2 && !str(c.body.get("custcre_code")).matches("[0-9A-Z]{15,20}")) {
      throw new Backend.Fail(400, "请填写正确的纳税人识别号");
    }
    List<String> nums = List.of(str(c.body.get("pay_num")).split(","));
    long total = 0;
    List<Map<String, Object>> taken = new ArrayList<>();
    for (Map<String, Object> p : payments(b, c)) {
      if (nums.contains(str(p.get("pay_num"))) && !p.containsKey("invoice")) {
        taken.add(p);
        total += fen(p.get("available_amt"));
      }
    }
    if (taken.isEmpty()) {
      throw new Backend.Fail(400, "所选账单不可开票");
    }
    List<Map<String, Object>> invoices = listOf(b.seed, "invoices");
    Map<String, Object> i = new LinkedHashMap<>();
    i.put("invoice_app_num", "INV" + (202612000 + invoices.size() + 1));
    i.put("user", c.user.get("mobile"));
    i.put("invoice_app_time", now());
    i.put("total_amt", String.valueOf(total));
    i.put("status", "0");
    i.put("status_name", "开票中");
    i.put("status_message", "");
    i.put("custcre_type", fen(c.body.get("custcre_type")));
    i.put("custcre_name", title);
    i.put("custcre_code", str(c.body.get("custcre_code")));
    i.put("custcre_email", str(c.body.get("custcre_email")));
    i.put("invoice_list", new ArrayList<>());
    for (Map<String, Object> p : taken) {
      p.put("invoice", i.get("invoice_app_num"));
    }
    invoices.add(0, i);
    Backend.log("invoice " + i.get("invoice_app_num") + " for " + nums + ": " + title + " " + total + " fen");
    return Map.of("invoice_app_num", i.get("invoice_app_num"));
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> thumbs(Backend.Call c) {
    return (Map<String, Object>) c.user.computeIfAbsent("thumbs", k -> new LinkedHashMap<>());
  }

  static Map<String, Object> staff(Backend b, String id) {
    for (Map<String, Object> s : listOf(b.seed, "staffs")) {
      if (str(s.get("id")).equals(id)) {
        return s;
      }
    }
    throw new Backend.Fail(404, "服务人员不存在");
  }

  static Object staffs(Backend b, Backend.Call c) {
    String job = str(c.query.get("job"));
    String name = str(c.query.get("name"));
    List<Object> r = new ArrayList<>();
    if (fen(c.query.getOrDefault("page", "1")) > 1) {
      return r;
    }
    for (Map<String, Object> s : listOf(b.seed, "staffs")) {
      if ((!job.isEmpty() && !((List<?>) s.get("jobs")).contains(job))
          || (!name.isEmpty() && !str(s.get("nickname")).contains(name) && !str(s.get("fullname")).contains(name))) {
        continue;
      }
      Map<String, Object> m = new LinkedHashMap<>(s);
      Object mine = thumbs(c).get(str(s.get("id")));
      m.put("has_up", "up".equals(mine));
      m.put("has_down", "down".equals(mine));
      m.put("has_reward", true);
      m.put("name", s.get("nickname"));
      m.put("count", fen(s.get("up_count")) + fen(s.get("down_count")));
      r.add(m);
    }
    return r;
  }

  /** Praise (up) or criticism (down) with a remark: once per user and staff member. */
  @SuppressWarnings("unchecked")
  static Object thumb(Backend b, Backend.Call c) {
    Map<String, Object> s = staff(b, c.groups.get(0));
    String way = c.groups.get(1);
    if (thumbs(c).containsKey(c.groups.get(0))) {
      throw new Backend.Fail(400, "你已经评价过了");
    }
    thumbs(c).put(c.groups.get(0), way);
    Map<String, Object> comment = new LinkedHashMap<>();
    comment.put("category", way.equals("up") ? 0 : 1);
    comment.put("content", str(c.body.get("remark")));
    comment.put("created", System.currentTimeMillis() / 1000);
    comment.put("user", Map.of("nickname", str(c.user.get("nickname")), "avatar_url", ""));
    listOf(s, "comments").add(0, comment);
    s.put(way + "_count", fen(s.get(way + "_count")) + 1);
    Backend.log("staff " + s.get("nickname") + " " + way + ": " + comment.get("content"));
    return Map.of("staff_id", s.get("id"), way + "_count", s.get(way + "_count"));
  }

  /** A tip to a staff member (fen, 20 yuan at most), paid through the cashier like a bill. */
  static Object rewardOrder(Backend b, Backend.Call c) {
    Map<String, Object> s = staff(b, str(c.body.get("target_account_id")));
    long amount = fen(c.body.get("amount"));
    if (amount <= 0 || amount > 2000) {
      throw new Backend.Fail(400, "赞赏金额须在0.01至20元之间");
    }
    List<Map<String, Object>> rewards = listOf(b.seed, "rewards");
    Map<String, Object> o = new LinkedHashMap<>();
    o.put("order_no", "RW" + (202612000 + rewards.size() + 1));
    o.put("user", c.user.get("mobile"));
    o.put("staff", Map.of("id", s.get("id"), "nickname", s.get("nickname"), "avatar_url", str(s.get("avatar_url"))));
    o.put("created", System.currentTimeMillis()); // the history screens format it as milliseconds
    o.put("amount", amount);
    o.put("remark", str(c.body.get("source_account_remark")));
    o.put("status", 0);
    o.put("status_str", "待支付");
    rewards.add(0, o);
    Backend.log("reward " + o.get("order_no") + " to " + s.get("nickname") + ": " + amount + " fen");
    return Map.of("order_no", o.get("order_no"));
  }

  static Map<String, Object> reward(Backend b, Object no) {
    for (Map<String, Object> o : listOf(b.seed, "rewards")) {
      if (str(o.get("order_no")).equals(str(no))) {
        return o;
      }
    }
    throw new Backend.Fail(404, "订单不存在");
  }

  static Object createTask(Backend b, Backend.Call c, String title) {
    String content = str(c.body.getOrDefault("content", c.body.get("desc")));
    if (content.isBlank()) {
      throw new Backend.Fail(400, "请输入内容");
    }
    List<Map<String, Object>> tasks = listOf(b.seed, "tasks");
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("task_no", "T" + (20261200 + tasks.size() + 1));
    t.put("user", c.user.get("mobile"));
    t.put("title", title.isEmpty() ? "报事报修" : title);
    t.put("content", content);
    t.put("address", str(c.body.getOrDefault("address", b.houses.getOrDefault(house(c.user), Map.of()).get("name"))));
    Object images = c.body.get("images");
    t.put("images", images instanceof List ? images
        : str(images).isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(str(images).split(","))));
    t.put("status", 1001);
    t.put("status_name", "待受理");
    t.put("created", now());
    t.put("timeline", new ArrayList<>());
    tasks.add(0, t);
    timeline(t, "提交了工单", content, null);
    Backend.log("task " + t.get("task_no") + " " + t.get("title") + ": " + content + " " + t.get("images"));
    return brief(t);
  }

  static String now() {
    return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
  }

  @SuppressWarnings("unchecked")
  static void timeline(Map<String, Object> t, String title, String msg, Object rate) {
    Map<String, Object> e = new LinkedHashMap<>();
    e.put("title", title);
    e.put("msg", msg);
    e.put("time", now());
    e.put("status", str(t.get("status")));
    e.put("rate", rate == null ? "0" : str(rate));
    ((List<Object>) t.get("timeline")).add(0, e);
  }

  static Map<String, Object> brief(Map<String, Object> t) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (String k : new String[] {"task_no", "title", "content", "status", "status_name", "created"}) {
      r.put(k, t.get(k));
    }
    return r;
  }

  static Object tasks(Backend b, Backend.Call c) {
    List<Object> r = new ArrayList<>();
    if (fen(c.query.getOrDefault("page", "1")) <= 1) {
      for (Map<String, Object> t : listOf(b.seed, "tasks")) {
        if (t.get("user").equals(c.user == null ? null : c.user.get("mobile"))) {
          r.add(brief(t));
        }
      }
    }
    return r;
  }

  static Map<String, Object> task(Backend b, Backend.Call c) {
    for (Map<String, Object> t : listOf(b.seed, "tasks")) {
      if (t.get("task_no").equals(c.groups.get(0))
          && (c.user == null || t.get("user").equals(c.user.get("mobile")))) {
        return t;
      }
    }
    throw new Backend.Fail(404, "工单不存在");
  }

  static Object taskDetail(Map<String, Object> t) {
    Map<String, Object> r = new LinkedHashMap<>(t);
    r.remove("user");
    r.put("id", t.get("task_no"));
    r.put("status", str(t.get("status")));
    r.put("desc", t.get("content"));
    r.put("staffs", new ArrayList<>());
    return r;
  }

  /** A step of the ticket: a new status (or -1 to keep it) and a timeline entry. */
  static Object step(Map<String, Object> t, int status, String name, String title, Backend.Call c) {
    if (status > 0) {
      t.put("status", status);
      t.put("status_name", name);
    }
    timeline(t, title, str(c.body.getOrDefault("msg", c.body.get("content"))), null);
    return null;
  }

  static Object score(Map<String, Object> t, Backend.Call c) {
    if (fen(t.get("status")) != 1009) {
      throw new Backend.Fail(400, "工单尚未完成，不能评价");
    }
    t.put("status", 1011);
    t.put("status_name", "已评价");
    timeline(t, "评价了工单", str(c.body.get("msg")), c.body.get("score"));
    return null;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> map(Backend b, String key) {
    return (Map<String, Object>) b.seed.computeIfAbsent(key, k -> new LinkedHashMap<>());
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> listOf(Map<String, Object> owner, String key) {
    return (List<Map<String, Object>>) owner.computeIfAbsent(key, k -> new ArrayList<>());
  }

  static String house(Map<String, Object> user) {
    return str(user.get("mainHouse"));
  }

  static long fen(Object value) {
    try {
      return Long.parseLong(str(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The months of the house, each item with the fields the app reads; which months: see kind. */
  static Object bills(Backend b, Backend.Call c, String kind, String unused) {
    String code = house(c.user);
    List<Map<String, Object>> months = list(map(b, "bills").get(code));
    String latest = "";
    for (Map<String, Object> m : months) {
      latest = str(m.get("billing_cycle_id")).compareTo(latest) > 0 ? str(m.get("billing_cycle_id")) : latest;
    }
    String end = str(c.query.get("end_date")).replace("-", "");
    String start = str(c.query.get("start_date")).replace("-", "");
    List<Object> out = new ArrayList<>();
    long total = 0;
    long before = 0;
    for (Map<String, Object> m : months) {
      String cycle = str(m.get("billing_cycle_id"));
      boolean take;
      if (kind.equals("current")) {
        take = cycle.equals(latest);
      } else if (kind.equals("unpaid")) {
        take = end.isEmpty() || cycle.compareTo(end.substring(0, Math.min(6, end.length()))) <= 0;
      } else {
        take = (start.isEmpty() || cycle.compareTo(start.substring(0, 6)) >= 0)
            && (end.isEmpty() || cycle.compareTo(end.substring(0, 6)) <= 0);
      }
      List<Object> items = new ArrayList<>();
      long charge = 0;
      long due = 0;
      for (Map<String, Object> item : list(m.get("items"))) {
        boolean unpaid = "2".equals(str(item.get("status_cd")));
        if (kind.equals("unpaid") && !unpaid) {
          continue;
        }
        Map<String, Object> i = new LinkedHashMap<>(item);
        i.put("billing_cycle_id", cycle);
        i.put("serv_code", code);
        i.put("status_desc", unpaid ? "未缴" : "已缴");
        i.put("should_pay_amount", unpaid ? str(item.get("bill_charge")) : "0");
        i.put("unpaid_charge", unpaid ? str(item.get("bill_charge")) : "0");
        i.put("latefee", "0");
        items.add(i);
        charge += fen(item.get("bill_charge"));
        due += unpaid ? fen(item.get("bill_charge")) : 0;
      }
      before += cycle.compareTo(latest) < 0 ? due : 0;
      if (!take || items.isEmpty()) {
        continue;
      }
      Map<String, Object> bill = new LinkedHashMap<>();
      bill.put("order_id", str(m.getOrDefault("order_id", "0")));
      bill.put("billing_cycle_id", cycle);
      bill.put("bill_charge", String.valueOf(charge));
      bill.put("unpaid_amount", String.valueOf(due));
      bill.put("should_pay_amount", String.valueOf(due));
      bill.put("latefee", "0");
      bill.put("bill_pay_item_list", items);
      out.add(bill);
      total += due;
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("house_code", code);
    r.put("owner_cust_name", str(c.user.get("nickname")));
    r.put("owner_cust_code", "C-" + code);
    r.put("desc", "");
    r.put("total_charge", String.valueOf(total));
    r.put("his_charge", String.valueOf(before));
    r.put("total_balance", "0");
    r.put("bill_list", out);
    return r;
  }

  static Object orders(Backend b, Backend.Call c, String status) {
    List<Object> mine = new ArrayList<>();
    for (Map<String, Object> o : listOf(b.seed, "billOrders")) {
      if (o.get("user").equals(c.user.get("mobile")) && str(o.get("status")).equals(status)) {
        mine.add(o);
      }
    }
    return Map.of("order_list", mine);
  }

  /** An order of every unpaid item of the house up to the latest cycle the pay list names. */
  static Object submit(Backend b, Backend.Call c) {
    String code = house(c.user);
    String upTo = "";
    for (Map<String, Object> p : list(c.body.get("pay_list"))) {
      String cycle = str(p.get("pay_billing_cycle_id"));
      upTo = cycle.compareTo(upTo) > 0 ? cycle : upTo;
    }
    List<Map<String, Object>> orders = listOf(b.seed, "billOrders");
    String no = "MAS" + code.replaceAll("\\D", "") + String.format("%04d", orders.size() + 1);
    long amount = 0;
    List<Object> cycles = new ArrayList<>();
    for (Map<String, Object> m : list(map(b, "bills").get(code))) {
      String cycle = str(m.get("billing_cycle_id"));
      if (cycle.compareTo(upTo) > 0) {
        continue;
      }
      long due = 0;
      for (Map<String, Object> item : list(m.get("items"))) {
        due += "2".equals(str(item.get("status_cd"))) ? fen(item.get("bill_charge")) : 0;
      }
      if (due > 0) {
        m.put("order_id", String.valueOf(orders.size() + 1));
        amount += due;
        cycles.add(cycle);
      }
    }
    if (amount == 0) {
      throw new Backend.Fail(400, "没有待缴账单");
    }
    Map<String, Object> o = new LinkedHashMap<>();
    o.put("main_order_no", no);
    o.put("user", c.user.get("mobile"));
    o.put("serv_code", code);
    o.put("serv_name", str(b.houses.getOrDefault(code, Map.of()).get("name")));
    o.put("pay_amount", amount);
    o.put("subtotal", amount);
    o.put("pay_billing_cycle_id", upTo);
    o.put("cycles", cycles);
    o.put("status", 0);
    orders.add(o);
    Backend.log("bill order " + no + " of " + code + ": " + amount + " fen, cycles " + cycles);
    return Map.of("order_result", Map.of("main_order_no", no, "pay_amount", amount));
  }

  static Map<String, Object> order(Backend b, Object no) {
    List<Map<String, Object>> all = new ArrayList<>(listOf(b.seed, "billOrders"));
    all.addAll(listOf(b.seed, "prepayOrders"));
    all.addAll(listOf(b.seed, "carOrders"));
    for (Map<String, Object> o : all) {
      if (str(o.get("main_order_no")).equals(str(no))) {
        return o;
      }
    }
    throw new Backend.Fail(404, "订单不存在");
  }

  /** The gateway's pre-pay order with the request's number (the merchant placed it for the H5 page). */
  static Map<String, Object> gatewayOrder(Backend b, Backend.Call c) {
    for (Map<String, Object> o : listOf(b.seed, "gatewayOrders")) {
      if (o.get("merOrderNo").equals(c.body.get("prePayOrderNo"))) {
        return o;
      }
    }
    throw new Backend.Fail(404, "订单不存在");
  }

  /** Cancels an unpaid order: its bills are free to be ordered again. */
  static Object cancel(Backend b, Backend.Call c) {
    Map<String, Object> o = order(b, c.body.get("main_order_no"));
    o.put("status", 2);
    for (Map<String, Object> m : list(map(b, "bills").get(str(o.get("serv_code"))))) {
      if (((List<?>) o.get("cycles")).contains(m.get("billing_cycle_id"))) {
        m.remove("order_id");
      }
    }
    return null;
  }

  /** The pay order for the chosen channel; nothing is paid until the provider's notice. */
  static Object pay(Backend b, Backend.Call c) {
    // the cashier pages send main_order_no with the amount and pay_method; the order cashier order_id and pay_type
    boolean cashier = c.body.containsKey("order_id");
    Map<String, Object> o = order(b, c.body.get(cashier ? "order_id" : "main_order_no"));
    if (!cashier && fen(o.get("pay_amount")) != fen(c.body.get("total_amount"))) {
      throw new Backend.Fail(400, "支付金额与订单不符");
    }
    if (fen(o.get("status")) != 0) {
      throw new Backend.Fail(400, "订单已支付或已取消");
    }
    o.put("pay_method", str(c.body.get(cashier ? "pay_type" : "pay_method")));
    if ("hundsun_cmbc".equals(o.get("pay_method"))) {
      // the wallet pays at once with the agreement number its password check gave (used once)
      if (!str(c.body.get("agr_no")).equals(str(c.user.remove("payArgNo"))) || str(c.body.get("agr_no")).isEmpty()) {
        throw new Backend.Fail(400, "请输入支付密码");
      }
      Backend.Call notice = new Backend.Call();
      notice.body.put("main_order_no", o.get("main_order_no"));
      notifyPaid(b, notice);
      Backend.log("wallet of " + c.user.get("mobile") + " paid " + o.get("main_order_no") + ": " + fen(o.get("pay_amount")) + " fen");
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("main_order_no", o.get("main_order_no"));
    r.put("payMethod", o.get("pay_method"));
    r.put("price", str(o.get("pay_amount")));
    r.put("pay_info", "out_trade_no=" + o.get("main_order_no") + "&total_fee=" + o.get("pay_amount"));
    return r;
  }

  /** The pay provider's notice that an order was paid: the order and its items are paid. */
  /** The user's one-card with that sign id or card number (any user's when user is null: the issuer's side). */
  static Map<String, Object> fucard(Backend b, Map<String, Object> user, String signId) {
    for (Map<String, Object> card : listOf(b.seed, "fucards")) {
      if ((user == null || card.get("user").equals(user.get("mobile"))) && (str(card.get("card_sign_id")).equals(signId) || str(card.get("card_no")).equals(signId))) {
        return card;
      }
    }
    throw new Backend.Fail(404, "卡不存在");
  }

  /** The card's trades from the query's begin_date to its end_date (yyyy-MM-dd; all when not given), newest first. */
  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> trades(Map<String, Object> card, Backend.Call c) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> t : (List<Map<String, Object>>) card.get("trades")) {
      String day = str(t.get("trans_time")).substring(0, 10);
      if (day.compareTo(str(c.query.getOrDefault("begin_date", ""))) >= 0 && day.compareTo(str(c.query.getOrDefault("end_date", "9"))) <= 0) {
        r.add(t);
      }
    }
    return r;
  }

  /** The issuer's notice that a recharge (amount in fen) was paid on its page: the balance and the records show it. */
  @SuppressWarnings("unchecked")
  static Object fucardCharged(Backend b, Backend.Call c) {
    Map<String, Object> card = fucard(b, null, str(c.body.get("card_sign_id")));
    long amount = fen(c.body.get("amount"));
    card.put("card_balance", String.valueOf(fen(card.get("card_balance")) + amount));
    Map<String, Object> trade = new LinkedHashMap<>();
    trade.put("merchant_name", "一卡通充值");
    trade.put("trans_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
    trade.put("trans_amt", amount / 100.0);
    trade.put("trans_type_code", 1);
    trade.put("trans_type", "充值");
    ((List<Object>) card.get("trades")).add(0, trade);
    Backend.log("one-card " + card.get("card_sign_id") + " recharged " + amount + " fen, balance " + card.get("card_balance"));
    return "";
  }

  static Object notifyPaid(Backend b, Backend.Call c) {
    Map<String, Object> o = order(b, c.body.get("main_order_no"));
    o.put("status", 1);
    if (str(o.get("main_order_no")).startsWith("PRE")) {
      Parking.paid(b, o);
    } else if (str(o.get("main_order_no")).startsWith("CAR")) {
      Parking.renewed(b, o);
    }
    for (Map<String, Object> m : o.containsKey("cycles") ? list(map(b, "bills").get(str(o.get("serv_code"))))
        : List.<Map<String, Object>>of()) {
      if (((List<?>) o.get("cycles")).contains(m.get("billing_cycle_id"))) {
        m.remove("order_id");
        for (Map<String, Object> item : list(m.get("items"))) {
          item.put("status_cd", "1");
        }
      }
    }
    Backend.log("bill order " + o.get("main_order_no") + " paid");
    return null;
  }
}
