// Stand-in backend: the shop's own order endpoints that the older order screens call (my orders, order detail,
// cancel, confirm receipt, after-sales; paying an order and the pay-success figures; the older one-card list's
// issuer forms and unbinding; act/shoppingMall);
// Backend.routes() adds them.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mall {
  /** Order states as the order screens read them. */
  static final Map<Integer, String> TITLES = Map.of(1, "待付款", 2, "待发货", 3, "待收货", 4, "待评价", 5, "已关闭", 6, "已完成");
  static final int PAGE = 10;

  private Mall() {
  }

  static void routes(Backend b) {
    List<Map<String, Object>> orders = new ArrayList<>();
    for (Map<String, Object> o : Backend.list(b.seed.get("shopOrders"))) {
      orders.add(new LinkedHashMap<>(o));
    }
    // a list filter of 0 is every order, 9 the orders with an after-sales request, any other one order state
    b.route("GET", "mall/orders", Backend.SIX, true, c -> {
      int status = (int) Community.num(c.query.get("status"));
      int page = (int) Community.num(c.query.get("page"));
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> o : orders) {
        if (Community.num(o.get("user")) == Community.num(c.user.get("id")) && (status == 0
            || (status == 9 ? Community.num(o.get("after_sales")) != 0 : Community.num(o.get("order_status")) == status))) {
          mine.add(titled(o));
        }
      }
      return mine.subList(Math.min(page * PAGE, mine.size()), Math.min((page + 1) * PAGE, mine.size()));
    });
    b.route("GET", "mall/orders/([^/]+)", Backend.SIX, true, c -> {
      Map<String, Object> r = titled(find(orders, c, c.groups.get(0)));
      r.put("curr_time", now());
      return r;
    });
    b.route("POST", "mall/orders/cancel", Backend.SIX, true, c -> move(find(orders, c, Backend.str(c.body.get("order_id"))), 1, 5, "invalid_time"));
    b.route("POST", "mall/orders/confirm", Backend.SIX, true, c -> move(find(orders, c, Backend.str(c.body.get("order_id"))), 3, 4, "receiving_time"));
    b.route("POST", "mall/orders/after_sale", Backend.SIX, true, c -> {
      Map<String, Object> o = find(orders, c, Backend.str(c.body.get("order_id")));
      int status = (int) Community.num(o.get("order_status"));
      if (status < 2 || status > 4 || Community.num(o.get("after_sales")) == 1) {
        throw new Backend.Fail(400, "该订单不能申请售后");
      }
      if (Backend.str(c.body.get("description")).trim().isEmpty()) {
        throw new Backend.Fail(400, "请填写售后原因");
      }
      o.put("after_sales", 1);
      o.put("after_sales_request", new LinkedHashMap<>(c.body));
      stamp(o, "after_sales_time");
      Backend.log("after-sales for order " + o.get("order_id") + ": " + c.body.get("description") + " " + Backend.str(c.body.get("imgs")));
      return null;
    });
    // the older one-card list (MineUnitCardNewActivity): the form each of the card issuer's pages is posted (bind,
    // top up, change password; the issuer's page does the work), and unbinding, which drops the card from the user's list
    b.route("GET", "api/fenvotra/users/me/fucards/bind", Backend.OLD, true, c -> issuerForm(b, c, "bind", null));
    b.route("GET", "api/fenvotra/users/me/fucards/([^/]+)/(recharge|changepw)", Backend.OLD, true,
        c -> issuerForm(b, c, c.groups.get(1), Bills.fucard(b, c.user, c.groups.get(0))));
    b.route("DELETE", "api/fenvotra/users/me/fucards/([^/]+)/unbind", Backend.OLD, true, c -> {
      Map<String, Object> card = Bills.fucard(b, c.user, c.groups.get(0));
      card.put("user", "");
      Backend.log("card " + card.get("card_no") + " unbound");
      return null;
    });
    // paying an unpaid order: the pay plugin's token for it (kept on the order) and its price
    b.route("POST", "payment/pay", Backend.OLD, true, c -> {
      Map<String, Object> o = find(orders, c, Backend.str(c.body.get("order_id")));
      if (Community.num(o.get("order_status")) != 1) {
        throw new Backend.Fail(400, "订单不是待付款状态");
      }
      o.put("pay_info", "swift-" + o.get("order_id") + "-" + Long.toHexString(b.random.nextLong()));
      Backend.log("pay info for order " + o.get("order_id") + ": " + o.get("order_price"));
      return Map.of("pay_info", o.get("pay_info"), "price", o.get("order_price"));
    });
    // the pay platform's notice that a token was paid (not the app's call; only a test sends it): the order is paid
    b.route("POST", "payment/notify", Backend.OLD, false, c -> {
      for (Map<String, Object> o : orders) {
        if (!Backend.str(o.get("pay_info")).isEmpty() && o.get("pay_info").equals(c.body.get("pay_info"))) {
          o.remove("pay_info");
          o.put("paid_by", Backend.str(c.body.get("pay_mode")));
          return move(o, 1, 2, "pay_time");
        }
      }
      throw new Backend.Fail(404, "支付单不存在");
    });
    // the pay-success page's figures: the user's paid orders (count, sum), everyone's, the user's and the project's rank
    b.route("POST", "statistics/sunshine/paysucc", Backend.OLD, true, c -> {
      Map<Object, Integer> byUser = new LinkedHashMap<>();
      Map<Object, Integer> byProject = new LinkedHashMap<>();
      double mine = 0;
      int all = 0;
      for (Map<String, Object> o : orders) {
        int status = (int) Community.num(o.get("order_status"));
        if (status == 1 || status == 5) {
          continue;
        }
        all++;
        byUser.merge(Community.num(o.get("user")), 1, Integer::sum);
        byProject.merge(project(b, o.get("user")), 1, Integer::sum);
        if (Community.num(o.get("user")) == Community.num(c.user.get("id"))) {
          mine += Double.parseDouble(Backend.str(o.get("order_price")));
        }
      }
      int times = byUser.getOrDefault(Community.num(c.user.get("id")), 0);
      int projectTimes = byProject.getOrDefault(project(b, c.user.get("id")), 0);
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("personal_times", String.valueOf(times));
      r.put("total_amount", String.format("%.2f", mine));
      r.put("total_times", String.valueOf(all));
      r.put("personal_ranking", String.valueOf(1 + byUser.values().stream().filter(n -> n > times).count()));
      r.put("project_ranking", String.valueOf(1 + byProject.values().stream().filter(n -> n > projectTimes).count()));
      r.put("server_time", now());
      return r;
    });
  }

  static Map<String, Object> find(List<Map<String, Object>> orders, Backend.Call c, String id) {
    for (Map<String, Object> o : orders) {
      if (Backend.str(o.get("order_id")).equals(id) && Community.num(o.get("user")) == Community.num(c.user.get("id"))) {
        return o;
      }
    }
    throw new Backend.Fail(404, "订单不存在");
  }

  static Object move(Map<String, Object> o, int from, int to, String timeKey) {
    if (Community.num(o.get("order_status")) != from) {
      throw new Backend.Fail(400, "订单状态已变化");
    }
    o.put("order_status", to);
    stamp(o, timeKey);
    Backend.log("order " + o.get("order_id") + " " + TITLES.get(from) + " -> " + TITLES.get(to));
    return null;
  }

  @SuppressWarnings("unchecked")
  static void stamp(Map<String, Object> o, String key) {
    List<Object> times = new ArrayList<>((List<Object>) o.getOrDefault("time_list", new ArrayList<>()));
    times.add(Map.of("key", key, "value", now()));
    o.put("time_list", times);
  }

  /** A form for the card issuer's page: what to do, for whom (and which card), signed for this call. */
  static Map<String, Object> issuerForm(Backend b, Backend.Call c, String action, Map<String, Object> card) {
    Map<String, Object> form = new LinkedHashMap<>();
    form.put("action", action);
    form.put("mobile", c.user.get("mobile"));
    if (card != null) {
      form.put("card_sign_id", card.get("card_sign_id"));
    }
    form.put("sign", Long.toHexString(b.random.nextLong()));
    return form;
  }

  /** The project of a user's main house ("" when none). */
  static String project(Backend b, Object userId) {
    for (Map<String, Object> u : b.users.values()) {
      if (Community.num(u.get("id")) == Community.num(userId)) {
        Map<String, Object> house = b.houses.get(Backend.str(u.get("mainHouse")));
        return house == null ? "" : Backend.str(house.get("projectCode"));
      }
    }
    return "";
  }

  static Map<String, Object> titled(Map<String, Object> o) {
    Map<String, Object> r = new LinkedHashMap<>(o);
    r.put("order_status_title", TITLES.get((int) Community.num(o.get("order_status"))));
    return r;
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }
}
