// Stand-in backend: carports, cars, prepay accounts and the order cashier (ss-venture), J32-J33 and J35; Bills.routes() adds them.
package server;

import static server.Backend.OLD;
import static server.Backend.list;
import static server.Backend.str;
import static server.Bills.fen;
import static server.Bills.listOf;
import static server.Bills.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Carports (seed "carports", each with the mobile its owner registered) are bound per user (seed
 * "boundCarports": mobile to parking codes). Every house or carport has prepay accounts in fen
 * (a general one and a special one), made on first use. A prepay order is paid only by the pay
 * provider's notice (gin/v2/pay/notify, sent only by tests), which adds its amount to the account.
 */
final class Parking {
  private Parking() {
  }

  static void routes(Backend b) {
    // J33 carports: the user's bound ones, the ones registered to the user's mobile, bind, unbind
    b.route("GET", "fd/api/carport/v1/me", OLD, true, c -> carports(b, c, true));
    b.route("GET", "fd/api/carport/v1/index", OLD, true, c -> carports(b, c, false));
    b.route("POST", "fd/api/carport/v1/me", OLD, true, c -> bind(b, c));
    b.route("DELETE", "fd/api/carport/v1/me/(\\d+)", OLD, true, c -> {
      Map<String, Object> p = carport(b, "id", c.groups.get(0));
      bound(b, c).remove(str(p.get("parking_code")));
      Backend.log("carport " + p.get("parking_code") + " unbound");
      return null;
    });
    b.route("GET", "fd/api/cars/v1/me", OLD, true, c -> Map.of("cars", listOf(map(b, "cars"), str(c.user.get("mobile")))));
    // J33 a car added by its plate (kept in the user's list until removed)
    b.route("POST", "fd/api/cars/v1/me", OLD, true, c -> addCar(b, c));
    b.route("DELETE", "fd/api/cars/v1/me/(\\d+)", OLD, true, c -> {
      Map<String, Object> car = car(b, c);
      listOf(map(b, "cars"), str(c.user.get("mobile"))).remove(car);
      Backend.log("car " + car.get("number") + " removed");
      return null;
    });
    b.route("GET", "fd/api/cars/v1/me/quota", OLD, true,
        c -> Map.of("max_carport", 5, "used_carport", bound(b, c).size(), "max_car", 5,
            "used_car", listOf(map(b, "cars"), str(c.user.get("mobile"))).size()));
    // J33 a carport's unpaid bills (seed "bills" under its parking code), each month's total in fen
    b.route("POST", "nf/v2/bill/total_bill", OLD, true, c -> {
      List<Object> months = new ArrayList<>();
      for (Map<String, Object> m : list(map(b, "bills").get(str(c.body.get("serv_code"))))) {
        long due = 0;
        for (Map<String, Object> item : list(m.get("items"))) {
          due += "2".equals(str(item.get("status_cd"))) ? fen(item.get("bill_charge")) : 0;
        }
        if (due > 0) {
          Map<String, Object> month = new LinkedHashMap<>(Map.of("billing_cycle_id", m.get("billing_cycle_id"),
              "charge", due, "unpaid_amount", due, "serv_code", str(c.body.get("serv_code"))));
          // the newer bills screen reads the month's due as total_charge / may_amount (nothing frozen)
          month.putAll(Map.of("total_charge", due, "may_amount", due,
              "billing_cycle_id_min", m.get("billing_cycle_id"), "billing_cycle_id_max", m.get("billing_cycle_id")));
          months.add(month);
        }
      }
      return Map.of("bill_list", months);
    });
    // J31 the newer bills screen: the current month's bills (all items, fen) and others' unpaid orders
    b.route("POST", "nf/v2/bill/period_bill", OLD, true, c -> {
      List<Map<String, Object>> months = list(map(b, "bills").get(str(c.body.get("serv_code"))));
      List<Object> items = new ArrayList<>();
      for (Map<String, Object> item : months.isEmpty() ? List.<Map<String, Object>>of() : list(months.get(months.size() - 1).get("items"))) {
        items.add(Map.of("bill_charge", fen(item.get("bill_charge")), "acct_item_type_name", item.get("acct_item_type_name"),
            "status_cd", str(item.get("status_cd"))));
      }
      return Map.of("bill_list", items);
    });
    b.route("GET", "nf/v3/order/assert_unpaid_list", OLD, true, c -> {
      List<Object> others = new ArrayList<>();
      for (Map<String, Object> o : listOf(b.seed, "prepayOrders")) {
        if (!o.get("user").equals(c.user.get("mobile")) && fen(o.get("status")) == 0
            && str(c.query.get("serv_code")).equals(str(o.get("serv_code")))) {
          others.add(o.get("main_order_no"));
        }
      }
      return Map.of("order_no_list", others);
    });
    // J33 a car's bills (its monthly card with the packages it may renew for) and the renewal order
    b.route("GET", "fd/api/cars_monthly/v1/me/(\\d+)/order", OLD, true, c -> carBills(b, car(b, c)));
    b.route("POST", "fd/api/cars_monthly/v1/me/(\\d+)/order/pay/v2", OLD, true, c -> renew(b, c, car(b, c)));
    // J33 a parking balance top-up of a car (its stored-value account, seed "carStores", fen)
    b.route("POST", "fd/api/cars_monthly/v1/me/(\\d+)/order/prepay", OLD, true, c -> store(b, c, car(b, c)));
    // J32 prepay: the accounts of a house or carport, the months offered, orders, cancel
    b.route("GET", "nf/v3/query/balance_bill", OLD, true, c -> {
      String code = str(c.query.get("serv_code"));
      if (code.isEmpty()) {
        throw new Backend.Fail(400, "请选择房屋或车位");
      }
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("house_code", code);
      r.put("serv_code", code);
      long sum = 0;
      for (Map<String, Object> a : accounts(b, code)) {
        sum += fen(a.get("free_balance"));
      }
      r.put("sum_balance", String.valueOf(sum));
      r.put("basic_bill_amount", "0");
      r.put("balance_list", accounts(b, code));
      return r;
    });
    b.route("GET", "fd/api/config/marketing/v1/prepay/([^/]+)", OLD, true,
        c -> Map.of("months", List.of(12, 6, 3, 1), "user_input", true));
    b.route("GET", "nf/v3/order/unpaid_list", OLD, true, c -> {
      List<Object> mine = new ArrayList<>();
      for (Map<String, Object> o : listOf(b.seed, "prepayOrders")) {
        if (o.get("user").equals(c.user.get("mobile")) && fen(o.get("status")) == 0) {
          mine.add(o);
        }
      }
      return Map.of("order_list", mine);
    });
    b.route("POST", "nf/v3/bill/balance/prepay", OLD, true, c -> prepay(b, c));
    b.route("POST", "nf/v3/order/cancel", OLD, true, c -> {
      Map<String, Object> o = Bills.order(b, c.body.getOrDefault("main_order_no", c.body.get("order_id")));
      o.put("status", 2);
      Backend.log("order " + o.get("main_order_no") + " cancelled");
      return null;
    });
    // J35 the order cashier: an order with the channels of its business, as NewPayActivity reads it
    b.route("GET", "ss-venture/api/payx_channels", OLD, true, c -> cashier(b, Bills.order(b, c.query.get("orderID"))));
  }

  /** The user's bound carports (mine) or the registered ones of the user's mobile not bound yet. */
  static Object carports(Backend b, Backend.Call c, boolean mine) {
    List<Object> r = new ArrayList<>();
    for (Map<String, Object> p : listOf(b.seed, "carports")) {
      boolean isBound = bound(b, c).contains(str(p.get("parking_code")));
      if (mine ? isBound : !isBound && str(p.get("mobile")).equals(str(c.user.get("mobile")))) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.put("has_relation", str(p.get("mobile")).equals(str(c.user.get("mobile"))));
        r.add(m);
      }
    }
    return r;
  }

  static List<Object> bound(Backend b, Backend.Call c) {
    @SuppressWarnings("unchecked")
    List<Object> codes = (List<Object>) map(b, "boundCarports").computeIfAbsent(str(c.user.get("mobile")),
        k -> new ArrayList<>());
    return codes;
  }

  static Map<String, Object> carport(Backend b, String key, String value) {
    for (Map<String, Object> p : listOf(b.seed, "carports")) {
      if (str(p.get(key)).equals(value)) {
        return p;
      }
    }
    throw new Backend.Fail(404, "车位不存在");
  }

  static Object bind(Backend b, Backend.Call c) {
    Map<String, Object> p = carport(b, "parking_code", str(c.body.get("parking_code")));
    if (bound(b, c).contains(p.get("parking_code"))) {
      throw new Backend.Fail(400, "该车位已添加");
    }
    if (bound(b, c).size() >= 5) {
      throw new Backend.Fail(400, "最多添加5个车位");
    }
    bound(b, c).add(p.get("parking_code"));
    Backend.log("carport " + p.get("parking_code") + " bound to " + c.user.get("mobile"));
    return null;
  }

  static Map<String, Object> car(Backend b, Backend.Call c) {
    for (Map<String, Object> car : listOf(map(b, "cars"), str(c.user.get("mobile")))) {
      if (str(car.get("id")).equals(c.groups.get(0))) {
        return car;
      }
    }
    throw new Backend.Fail(404, "车辆不存在");
  }

  /** The car's monthly card (if it has one) with packages of 1, 3, 6 and 12 months from its end date. */
  static Object carBills(Backend b, Map<String, Object> car) {
    Map<String, Object> r = new LinkedHashMap<>();
    List<Object> monthly = new ArrayList<>();
    @SuppressWarnings("unchecked")
    Map<String, Object> card = (Map<String, Object>) map(b, "monthlyCards").get(str(car.get("id")));
    if (card != null) {
      Map<String, Object> m = new LinkedHashMap<>(card);
      List<Object> packages = new ArrayList<>();
      for (int months : new int[] {1, 3, 6, 12}) {
        packages.add(Map.of("range", String.valueOf(months), "fee", fen(card.get("monthly_fee")) * months,
            "expire_date", java.time.LocalDate.parse(str(card.get("end_date"))).plusMonths(months).toString()));
      }
      m.put("car_number", car.get("number"));
      m.put("avail_package", packages);
      monthly.add(m);
    }
    r.put("monthly_bill", monthly);
    List<Object> stores = new ArrayList<>();
    @SuppressWarnings("unchecked")
    Map<String, Object> store = (Map<String, Object>) map(b, "carStores").get(str(car.get("id")));
    if (store != null) {
      Map<String, Object> m = new LinkedHashMap<>(store);
      m.put("car_number", car.get("number"));
      stores.add(m);
    }
    r.put("prepay_bill", stores);
    r.put("monthly_card_not_open", card == null);
    r.put("has_failed_request", false);
    return r;
  }

  /** Adds a car by its plate to the user's cars: 7 or 8 characters, not yet listed, at most 5 cars. */
  static Object addCar(Backend b, Backend.Call c) {
    String number = str(c.body.get("number"));
    List<Map<String, Object>> cars = listOf(map(b, "cars"), str(c.user.get("mobile")));
    if (number.length() < 7 || number.length() > 8) {
      throw new Backend.Fail(400, "车牌号格式不正确");
    }
    long id = 600;
    for (Object list : map(b, "cars").values()) {
      for (Map<String, Object> car : Backend.list(list)) {
        if (number.equals(car.get("number")) && cars.contains(car)) {
          throw new Backend.Fail(400, "该车辆已添加");
        }
        id = Math.max(id, fen(car.get("id")));
      }
    }
    if (cars.size() >= 5) {
      throw new Backend.Fail(400, "最多添加5辆车");
    }
    Map<String, Object> car = new LinkedHashMap<>();
    car.put("id", id + 1);
    car.put("number", number);
    car.put("status", 0);
    car.put("status_name", "未认证");
    car.put("is_certification", false);
    car.put("has_relation", true);
    car.put("mobile", c.user.get("mobile"));
    cars.add(car);
    Backend.log("car " + number + " added as " + car.get("id") + " for " + c.user.get("mobile"));
    return car;
  }

  /** A new unpaid order of the car for the fee in the request, kept with the car orders. */
  static Map<String, Object> order(Backend b, Backend.Call c, Map<String, Object> car, Map<String, Object> account) {
    List<Map<String, Object>> orders = listOf(b.seed, "carOrders");
    Map<String, Object> o = new LinkedHashMap<>();
    o.put("main_order_no", "CAR" + car.get("id") + String.format("%03d", orders.size() + 1));
    o.put("user", c.user.get("mobile"));
    o.put("car_id", car.get("id"));
    o.put("serv_name", car.get("number") + " " + account.get("parking_name"));
    o.put("pay_amount", fen(c.body.get("fee")));
    o.put("status", 0);
    orders.add(o);
    return o;
  }

  /** A top-up order of a car's parking balance by fee (fen) in its stored-value account. */
  static Object store(Backend b, Backend.Call c, Map<String, Object> car) {
    @SuppressWarnings("unchecked")
    Map<String, Object> account = (Map<String, Object>) map(b, "carStores").get(str(car.get("id")));
    if (account == null || !str(account.get("delay_id")).equals(str(c.body.get("delay_id")))) {
      throw new Backend.Fail(400, "该车辆未开通储值");
    }
    if (fen(c.body.get("fee")) <= 0) {
      throw new Backend.Fail(400, "请选择储值金额");
    }
    Map<String, Object> o = order(b, c, car, account);
    o.put("store", true);
    Backend.log("parking top-up order " + o.get("main_order_no") + " for " + car.get("number") + ": "
        + o.get("pay_amount") + " fen");
    return Map.of("order_id", o.get("main_order_no"), "biz_type", "3");
  }

  /** An order renewing the car's monthly card by range months at its monthly fee (fen). */
  static Object renew(Backend b, Backend.Call c, Map<String, Object> car) {
    @SuppressWarnings("unchecked")
    Map<String, Object> card = (Map<String, Object>) map(b, "monthlyCards").get(str(car.get("id")));
    if (card == null || !str(card.get("delay_id")).equals(str(c.body.get("delay_id")))) {
      throw new Backend.Fail(400, "该车辆未开通月卡");
    }
    long range = fen(c.body.get("range"));
    if (range <= 0 || fen(c.body.get("fee")) != range * fen(card.get("monthly_fee"))) {
      throw new Backend.Fail(400, "缴费金额与套餐不符");
    }
    Map<String, Object> o = order(b, c, car, card);
    o.put("range", range);
    Backend.log("monthly card order " + o.get("main_order_no") + " for " + car.get("number") + ": " + range
        + " months, " + o.get("pay_amount") + " fen");
    return Map.of("order_id", o.get("main_order_no"), "biz_type", "3");
  }

  /** The provider's notice for a monthly card order: the card runs range months longer. */
  static void renewed(Backend b, Map<String, Object> o) {
    if (o.containsKey("store")) {
      @SuppressWarnings("unchecked")
      Map<String, Object> account = (Map<String, Object>) map(b, "carStores").get(str(o.get("car_id")));
      account.put("balance", fen(account.get("balance")) + fen(o.get("pay_amount")));
      return;
    }
    @SuppressWarnings("unchecked")
    Map<String, Object> card = (Map<String, Object>) map(b, "monthlyCards").get(str(o.get("car_id")));
    card.put("end_date", java.time.LocalDate.parse(str(card.get("end_date"))).plusMonths(fen(o.get("range"))).toString());
  }

  /** The prepay accounts of a house or carport: general (any fee) and the special one of its kind. */
  static List<Map<String, Object>> accounts(Backend b, String code) {
    List<Map<String, Object>> list = listOf(map(b, "prepayAccounts"), code);
    if (list.isEmpty()) {
      boolean carport = code.startsWith("PK-");
      list.add(account(code, 1, "通用预缴", "通用预缴", 10));
      list.add(account(code, 2, "专项预缴", carport ? "车位管理费" : "物业管理费", carport ? 40 : 20));
    }
    return list;
  }

  static Map<String, Object> account(String code, int type, String typeName, String name, int genera) {
    Map<String, Object> a = new LinkedHashMap<>();
    a.put("acct_balance_id", "AB-" + code + "-" + type);
    a.put("acct_balance_name", name);
    a.put("acct_balance_status", "1000");
    a.put("cust_id", "C-" + code);
    a.put("cust_code", "C-" + code);
    a.put("balance_type_genera", genera);
    a.put("format_balance_type", type);
    a.put("format_balance_type_name", typeName);
    a.put("format_balance_name", name);
    a.put("balance", "0");
    a.put("free_balance", "0");
    return a;
  }

  /** A prepay order into one account of a house or carport: 0.01 to 200,000 yuan. */
  static Object prepay(Backend b, Backend.Call c) {
    long amount = fen(c.body.get("pay_amount"));
    if (amount <= 0 || amount > 20_000_000L) {
      throw new Backend.Fail(400, "单笔预缴款上限为200,000元");
    }
    @SuppressWarnings("unchecked")
    Map<String, Object> info = (Map<String, Object>) c.body.getOrDefault("pay_info", Map.of());
    String code = str(info.get("serv_code"));
    Map<String, Object> account = null;
    for (Map<String, Object> a : accounts(b, code)) {
      if (str(a.get("acct_balance_id")).equals(str(info.get("acct_balance_id")))) {
        account = a;
      }
    }
    if (account == null) {
      throw new Backend.Fail(400, "请选择预缴方案");
    }
    List<Map<String, Object>> orders = listOf(b.seed, "prepayOrders");
    Map<String, Object> o = new LinkedHashMap<>();
    o.put("main_order_no", "PRE" + code.replaceAll("\\W", "") + String.format("%03d", orders.size() + 1));
    o.put("user", c.user.get("mobile"));
    o.put("serv_code", code);
    o.put("serv_name", str(info.get("serv_name")));
    o.put("acct_balance_id", account.get("acct_balance_id"));
    o.put("acct_balance_name", account.get("acct_balance_name"));
    // the account gets the whole amount; the user pays it less the coupon's discount
    o.put("prepay_amount", amount);
    o.put("pay_amount", amount - Community.use(b, c, c.body.get("combinedwith")));
    o.put("user_pay_amt", o.get("pay_amount"));
    o.put("biz_type", "2");
    o.put("status", 0);
    o.put("created_at", Bills.now());
    orders.add(o);
    Backend.log("prepay order " + o.get("main_order_no") + " of " + code + " " + account.get("acct_balance_name")
        + ": " + amount + " fen");
    return Map.of("order_result", o);
  }

  /** The provider's notice for a prepay order: the amount goes into its account. */
  static void paid(Backend b, Map<String, Object> o) {
    for (Map<String, Object> a : accounts(b, str(o.get("serv_code")))) {
      if (a.get("acct_balance_id").equals(o.get("acct_balance_id"))) {
        a.put("free_balance", String.valueOf(fen(a.get("free_balance")) + fen(o.getOrDefault("prepay_amount", o.get("pay_amount")))));
        a.put("balance", a.get("free_balance"));
      }
    }
  }

  /** An order as the cashier shows it: amount in fen, status 1 unpaid / 2 paid, the business's channels. */
  static Object cashier(Backend b, Map<String, Object> o) {
    Map<String, Object> r = new LinkedHashMap<>();
    boolean prepay = str(o.get("main_order_no")).startsWith("PRE");
    boolean car = str(o.get("main_order_no")).startsWith("CAR");
    r.put("orderID", o.get("main_order_no"));
    r.put("bizType", car ? 3 : prepay ? 2 : 1);
    r.put("prdName", (o.containsKey("store") ? "停车储值-" : car ? "月卡续费-" : prepay ? "预缴充值-" : "物业缴费-") + o.get("serv_name"));
    r.put("transAmt", fen(o.get("pay_amount")));
    r.put("userPayAmt", fen(o.get("pay_amount")));
    r.put("status", fen(o.get("status")) == 1 ? 2 : 1);
    r.put("payType", str(o.get("pay_method")));
    r.put("createdAt", System.currentTimeMillis());
    r.put("updatedAT", System.currentTimeMillis());
    List<Object> channels = new ArrayList<>();
    for (Object type : (List<?>) map(b, "payMethods").getOrDefault(car ? "car" : prepay ? "prepayment" : "aldemexService", List.of())) {
      channels.add(Map.of("payType", type, "title", type.equals("alipay") ? "支付宝" : type.equals("hundsun_cmbc") ? "万物云钱包" : "微信支付"));
    }
    r.put("payChannels", channels);
    return r;
  }
}
