// Stand-in backend: the shop's own order endpoints that the older order screens call (my orders, order detail,
// cancel, confirm receipt, after-sales; act/shoppingMall, issue 19); Backend.routes() adds them.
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

  static Map<String, Object> titled(Map<String, Object> o) {
    Map<String, Object> r = new LinkedHashMap<>(o);
    r.put("order_status_title", TITLES.get((int) Community.num(o.get("order_status"))));
    return r;
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }
}
