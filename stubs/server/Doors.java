// Stand-in backend: the endpoints of doors, face access, visitors, parcels, virtual address, J26-J30; Backend.routes() adds them.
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

/**
 * Doors of the user's houses (Yunding by network, Easygo by network or Bluetooth) from the seed's
 * "doors", opened and logged here; face photos per house, visitor passes, parcels and the virtual
 * delivery address, all kept per user in memory.
 */
final class Doors {
  private Doors() {
  }

  static void routes(Backend b) {
    // J26 doors: lists, opening, open reports, the user's order of doors, the open-door code
    b.route("GET", "fd/api/entrance/v1/devices", OLD, true, c -> yunding(b, c));
    b.route("GET", "fd/api/entrance/v1/open_access_control", SIX, true, c -> open(b, c, "yunding", "uuid", c.query.get("uuid")));
    b.route("GET", "snare/api/fenvotra/project/houses/([^/]+)", SIX, true, c -> projectHouses(b, c, c.groups.get(0)));
    b.route("POST", "spass/api/open/v2/devices", SIX, true, c -> easygo(b, c));
    b.route("POST", "fd/api/entrance/v1/easygo/open", SIX, true, c -> open(b, c, "easygo", "deviceCode", c.body.get("device_code")));
    b.route("POST", "fd/api/entrance/v1/(open_easygo|open_wanrui)", SIX, true, c -> log(c, "opens"));
    b.route("POST", "spass/api/open/v2/sys/report", SIX, false, c -> log(c, "opens"));
    b.route("GET", "spass/api/open/v2/sort/devices", SIX, true, c -> c.user.getOrDefault("doorOrder", new ArrayList<>()));
    b.route("POST", "spass/api/open/v2/sort/devices", SIX, true, c -> c.user.put("doorOrder", c.body.get("items")));
    b.route("GET", "chaos/api/ymt/v1/user", SIX, true, c -> openCode(c));
    // the older door screens: the Bluetooth doors of the main house's project before opening, then the result
    b.route("GET", "api/fenvotra/users/me/project/open_door", OLD, true, c -> projectDoors(b, c));
    b.route("POST", "api/fenvotra/users/me/project/open_door", OLD, true, c -> {
      Backend.log("open report from user " + c.user.get("id") + ": " + c.body);
      return log(c, "opens");
    });
    // the Bluetooth door vendor's own cloud (rxbluetooth HttpHelper): the user's doors of a house, the user's index on them, error logs
    b.route("POST", "appi/busi/reserve/getAuthList", OLD, false, c -> bluetoothDoors(b, c, false));
    b.route("POST", "vkzer/api/devIndex/get", OLD, false, c -> bluetoothDoors(b, c, true));
    b.route("POST", "appi/busi/log/saveApiLogs?", OLD, false, c -> b.report(c));
    // the ads of the door and virtual-address screens (the seed's "ads" by type, as v3 serves them)
    b.route("GET", "chaos/api/ads/v1/(\\d+)/list", SIX, false, c -> ((Map<?, ?>) b.ads(c)).get("data"));
    // J27 faces of the house's members
    b.route("GET", "fd/api/face/v1/customers", SIX, true, c -> faces(b, c, str(c.query.get("house_code"))));
    b.route("POST", "fd/api/face/v1/create", SIX, true, c -> saveFace(b, c, false));
    b.route("PUT", "fd/api/face/v1/update", SIX, true, c -> saveFace(b, c, true));
    // J28 visitor passes
    b.route("POST", "api/fenvotra/visit/codes", OLD, true, c -> createPass(b, c));
    b.route("GET", "api/fenvotra/users/me/visit/histories", OLD, true, c -> passes(c));
    b.route("GET", "api/fenvotra/visit/codes/(\\d+)/detail", OLD, true, c -> pass(c));
    b.route("PATCH", "api/fenvotra/visit/codes/(\\d+)", OLD, true, c -> pass(c).put("status", 2L));
    b.route("DELETE", "api/fenvotra/visit/codes/(\\d+)", OLD, true, c -> passes(c).remove(pass(c)));
    b.route("GET", "fd/api/project/v1/([^/]+)/region_short", SIX, true, c -> region(c));
    // J29 parcels (the parcel-locker service and its ticket, the Fengchao locker authorisation)
    b.route("GET", "ticket", "raw", true, c -> ticket(b, c));
    b.route("GET", "front/parcel/service/status", OLD, true, c -> Boolean.TRUE.equals(c.user.get("parcelService")));
    b.route("GET", "front/parcel/service/open", OLD, true, c -> {
      c.user.put("parcelService", true);
      return Map.of("status", true);
    });
    b.route("POST", "front/parcel/list", OLD, true, c -> parcels(b, c));
    b.route("GET", "front/parcel/([^/]+)/detail", OLD, true, c -> parcel(b, c));
    b.route("GET", "express/api/fcbox/v1/protocol", OLD, true, c -> Map.of("status", c.user.getOrDefault("fcbox", false)));
    b.route("GET", "express/api/fcbox/v1/orders", OLD, true, c -> lockerOrders(b, c));
    b.route("GET", "express/api/fcbox/v1/orders/([^/]+)", OLD, true, c -> lockerOrder(b, c, c.groups.get(0)));
    b.route("POST", "express/api/fcbox/v1/protocol", OLD, true, c -> {
      c.user.put("fcbox", Boolean.TRUE.equals(c.body.get("status")));
      return Map.of("status", c.user.get("fcbox"));
    });
    // J30 the virtual delivery address of each house
    b.route("POST", "chaos/api/virtual_addr/v1", SIX, true, c -> virtualAddress(b, c, true));
    b.route("GET", "chaos/api/virtual_addr/v1", SIX, true, c -> virtualAddress(b, c, false));
    b.route("GET", "chaos/api/virtual_addr/v1/all_addrs", OLD, true, c -> virtualAddresses(b, c));
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  static Map<String, Object> mainHouse(Backend b, Backend.Call c) {
    Map<String, Object> house = b.houses.get(str(c.user.get("mainHouse")));
    if (house == null) {
      throw new Backend.Fail(404, "请先认证房屋");
    }
    return house;
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> doors(Backend b, String kind) {
    return list(((Map<String, Object>) b.seed.getOrDefault("doors", Map.of())).get(kind));
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> kept(Backend.Call c, String key) {
    return (List<Map<String, Object>>) c.user.computeIfAbsent(key, k -> new ArrayList<>());
  }

  /** The Yunding doors of the main house's project, with the house they are listed for. */
  static Object yunding(Backend b, Backend.Call c) {
    Map<String, Object> house = mainHouse(b, c);
    List<Map<String, Object>> mine = new ArrayList<>();
    for (Map<String, Object> door : doors(b, "yunding")) {
      if (str(house.get("projectCode")).equals(str(door.get("project_id")))) {
        mine.add(door);
      }
    }
    Map<String, Object> h = new LinkedHashMap<>();
    h.put("code", house.get("code"));
    h.put("project_code", house.get("projectCode"));
    h.put("building_code", house.get("buildingCode"));
    Map<String, Object> r = new LinkedHashMap<>();
    r.put(str(c.query.getOrDefault("type", "yunding")), mine);
    r.put("house", h);
    return r;
  }

  /** The user's houses in a project. */
  static Object projectHouses(Backend b, Backend.Call c, String project) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (Object code : (List<?>) c.user.getOrDefault("houses", List.of())) {
      Map<String, Object> house = b.houses.get(str(code));
      if (house != null && project.equals(str(house.get("projectCode")))) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", str(c.user.get("id")));
        item.put("projectCode", house.get("projectCode"));
        item.put("projectName", house.get("projectName"));
        item.put("buildingCode", house.get("buildingCode"));
        item.put("houseCode", house.get("code"));
        item.put("houseName", house.get("name"));
        r.add(item);
      }
    }
    return r;
  }

  /** The Easygo doors of the houses the request names (a list of house, building, project). */
  static Object easygo(Backend b, Backend.Call c) {
    List<String> buildings = new ArrayList<>();
    for (Map<String, Object> h : list(c.body.get("items"))) {
      buildings.add(str(h.get("buildingCode")));
    }
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> door : doors(b, "easygo")) {
      if (buildings.contains(str(door.get("buildingCode")))) {
        r.add(door);
      }
    }
    return r;
  }

  /** The Bluetooth doors of the main house's project (none: the project has no door to open). */
  static Object projectDoors(Backend b, Backend.Call c) {
    Map<String, Object> house = mainHouse(b, c);
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> door : doors(b, "easygo")) {
      if (str(house.get("projectCode")).equals(str(door.get("projectCode"))) && "1".equals(str(door.get("bluetooth")))) {
        r.add(door);
      }
    }
    if (r.isEmpty()) {
      throw new Backend.Fail(404, "本小区暂无门禁");
    }
    return r;
  }

  /** Opens a door by network: only a door of the user's project that is online and opens remotely. */
  static Object open(Backend b, Backend.Call c, String kind, String key, Object id) {
    Map<String, Object> house = mainHouse(b, c);
    for (Map<String, Object> door : doors(b, kind)) {
      if (str(id).equals(str(door.get(key)))) {
        boolean mine = str(house.get("projectCode")).equals(str(door.getOrDefault("project_id", door.get("projectCode"))));
        if (!mine) {
          throw new Backend.Fail(403, "无此门禁权限");
        }
        if ("0".equals(str(door.get("onoff"))) || "0".equals(str(door.get("remoteOpen")))) {
          throw new Backend.Fail(500, "门禁设备离线，请稍后再试");
        }
        door.put("opened", ((Number) door.getOrDefault("opened", 0L)).longValue() + 1);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("door", id);
        entry.put("time", now());
        kept(c, "opens").add(entry);
        Backend.log("door " + id + " opened for " + c.user.get("mobile"));
        return null;
      }
    }
    throw new Backend.Fail(404, "门禁不存在");
  }

  /** The Bluetooth doors of a house the user (userName) lives in (devId is the device code; openType 2 Bluetooth, 3 also by network), or the user's index on them. */
  static Object bluetoothDoors(Backend b, Backend.Call c, boolean index) {
    Map<String, Object> user = b.users.get(str(c.body.get("userName")));
    String house = str(c.body.get("propertyCode"));
    if (user == null || Home.role(b, user, house) < 0) {
      throw new Backend.Fail(403, "无此门禁权限");
    }
    if (index) {
      return Map.of("devIndex", Long.parseLong(str(user.get("id"))));
    }
    List<Map<String, Object>> r = new ArrayList<>();
    for (Map<String, Object> door : doors(b, "easygo")) {
      if (house.equals(str(door.get("houseCode"))) && "1".equals(str(door.get("bluetooth")))) {
        r.add(Map.of("devId", door.get("deviceCode"), "devName", door.get("deviceName"), "openType", "1".equals(str(door.get("remoteOpen"))) ? 3 : 2));
      }
    }
    return r;
  }

  static Object log(Backend.Call c, String key) {
    Map<String, Object> entry = new LinkedHashMap<>(c.body);
    entry.put("path", c.path);
    if (c.user != null) {
      kept(c, key).add(entry);
    }
    return null;
  }

  static Object openCode(Backend.Call c) {
    Map<String, Object> r = new LinkedHashMap<>();
    String code = "YMT" + c.user.get("id") + System.currentTimeMillis() / 60000;
    r.put("open_door_code", code);
    r.put("ymt_code", code);
    r.put("server_time", now());
    return r;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> faceBook(Backend.Call c) {
    return (Map<String, Object>) c.user.computeIfAbsent("faces", k -> new LinkedHashMap<>());
  }

  /** The owner's and the other members' faces of a house: 1 once a photo is kept, 3 (in review) once updated. */
  static Object faces(Backend b, Backend.Call c, String houseCode) {
    if (!b.houses.containsKey(houseCode)) {
      throw new Backend.Fail(404, "房屋不存在");
    }
    Map<String, Object> owner = new LinkedHashMap<>();
    owner.put("id", Long.parseLong(str(c.user.get("id"))));
    owner.put("nickname", c.user.get("nickname"));
    owner.put("mobile", c.user.get("mobile"));
    owner.put("identity", Home.role(b, c.user, houseCode));
    Object face = faceBook(c).get(houseCode + "/" + c.user.get("mobile"));
    owner.put("avatar", face);
    owner.put("status", face == null ? 0L : inReview(c).contains(houseCode + "/" + c.user.get("mobile")) ? 3L : 1L);
    List<Map<String, Object>> customers = new ArrayList<>();
    for (Map<String, Object> m : list(b.houses.get(houseCode).get("members"))) {
      Map<String, Object> item = new LinkedHashMap<>(m);
      Object img = faceBook(c).get(houseCode + "/" + m.get("mobile"));
      item.put("avatar", img);
      item.put("status", img == null ? 0L : inReview(c).contains(houseCode + "/" + m.get("mobile")) ? 3L : 1L);
      customers.add(item);
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("owner", owner);
    r.put("customers", customers);
    return r;
  }

  @SuppressWarnings("unchecked")
  static List<String> inReview(Backend.Call c) {
    return (List<String>) c.user.computeIfAbsent("facesInReview", k -> new ArrayList<>());
  }

  /** A new face is kept as checked; an updated one goes back for review, as the app tells the user. */
  static Object saveFace(Backend b, Backend.Call c, boolean update) {
    String house = str(c.body.get("house_code"));
    String img = str(c.body.get("img_url"));
    if (img.isEmpty() && str(c.body.get("img_data")).isEmpty()) {
      throw new Backend.Fail(400, "请上传人脸照片");
    }
    String phone = str(c.body.getOrDefault("phone", c.user.get("mobile")));
    String key = house + "/" + (phone.isEmpty() ? c.user.get("mobile") : phone);
    faceBook(c).put(key, img.isEmpty() ? "data:image;base64," + str(c.body.get("img_data")).length() : img);
    inReview(c).remove(key);
    if (update) {
      inReview(c).add(key);
    }
    Backend.log("face of " + phone + (update ? " updated, in review," : " kept") + " for house " + house);
    return faces(b, c, house);
  }

  static long nextPass = 100;

  static Object createPass(Backend b, Backend.Call c) {
    String name = str(c.body.get("visitor_name")).trim();
    if (name.isEmpty()) {
      throw new Backend.Fail(400, "请填写访客姓名");
    }
    Map<String, Object> house = b.houses.get(str(c.body.get("house_code")));
    if (house == null) {
      throw new Backend.Fail(404, "房屋不存在");
    }
    Map<String, Object> p = new LinkedHashMap<>();
    p.put("id", ++nextPass);
    p.put("status", 1L);
    p.put("status_name", "有效");
    p.put("code", String.format("%08d", b.random.nextInt(100_000_000)));
    p.put("password", String.format("%06d", b.random.nextInt(1_000_000)));
    p.put("house_name", house.get("projectName") + " " + house.get("name"));
    p.put("visitor_name", name);
    p.put("visitor_sex", c.body.get("visitor_sex"));
    p.put("visitor_sex_name", name + ("male".equals(c.body.get("visitor_sex")) ? "先生" : "女士"));
    p.put("visitors_count", c.body.getOrDefault("visitors_count", 1L));
    p.put("expire", str(c.body.get("expires")));
    p.put("car_number", c.body.get("car_number"));
    p.put("reason", c.body.get("reason"));
    p.put("use_time", null);
    passes(c).add(0, p);
    return p;
  }

  static List<Map<String, Object>> passes(Backend.Call c) {
    return kept(c, "visitPasses");
  }

  static Map<String, Object> pass(Backend.Call c) {
    for (Map<String, Object> p : passes(c)) {
      if (c.groups.get(0).equals(str(p.get("id")))) {
        return p;
      }
    }
    throw new Backend.Fail(404, "通行码不存在");
  }

  static Object region(Backend.Call c) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("project_code", c.groups.get(0));
    r.put("short_name", "粤");
    r.put("pre_code", "B");
    return r;
  }

  static Object ticket(Backend b, Backend.Call c) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("token", b.newToken());
    r.put("tokenValidPeriod", 3600L);
    return r;
  }

  /** The parcels of the user's phone number, newest first, a page of pageNum/pageSize. */
  static Object parcels(Backend b, Backend.Call c) {
    List<Map<String, Object>> mine = new ArrayList<>();
    for (Map<String, Object> p : list(b.seed.get("parcels"))) {
      if (str(c.user.get("mobile")).equals(str(p.get("mobile")))) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String k : new String[] {"parcelId", "shipperCompany", "logisticCode", "createTime", "status"}) {
          item.put(k, p.get(k));
        }
        mine.add(item);
      }
    }
    int page = (int) Double.parseDouble(str(c.body.getOrDefault("pageNum", 1)));
    int size = (int) Double.parseDouble(str(c.body.getOrDefault("pageSize", 20)));
    int from = Math.min(mine.size(), Math.max(0, (page - 1) * size));
    return Map.of("list", mine.subList(from, Math.min(mine.size(), from + size)));
  }

  static Object parcel(Backend b, Backend.Call c) {
    for (Map<String, Object> p : list(b.seed.get("parcels"))) {
      if (c.groups.get(0).equals(str(p.get("parcelId"))) && str(c.user.get("mobile")).equals(str(p.get("mobile")))) {
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String k : new String[] {"pickupCode", "status", "shipperCompany", "logisticCode", "pickupTime", "position"}) {
          detail.put(k, p.get(k));
        }
        detail.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) p.get("createTime")).longValue())));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("detail", detail);
        r.put("logisticsInfo", Map.of("traces", p.getOrDefault("traces", List.of())));
        return r;
      }
    }
    throw new Backend.Fail(404, "快递不存在");
  }

  /** The user's parcels as the locker service lists them (a page of them and the count), once its terms are agreed. */
  static Object lockerOrders(Backend b, Backend.Call c) {
    if (!Boolean.TRUE.equals(c.user.get("fcbox"))) {
      throw new Backend.Fail(403, "请先同意快递柜服务协议");
    }
    List<Map<String, Object>> mine = new ArrayList<>();
    for (Map<String, Object> p : list(b.seed.get("parcels"))) {
      if (str(c.user.get("mobile")).equals(str(p.get("mobile")))) {
        mine.add(lockerOrder(b, c, str(p.get("logisticCode"))));
      }
    }
    int page = Integer.parseInt(str(c.query.getOrDefault("page", "1")));
    int size = Integer.parseInt(str(c.query.getOrDefault("per_page", "10")));
    int from = Math.min(mine.size(), Math.max(0, (page - 1) * size));
    return Map.of("count", mine.size(), "items", mine.subList(from, Math.min(mine.size(), from + size)));
  }

  /** One parcel by its waybill number: in the locker (POSTMAN_POST) until it is picked up (GETTER_TAKE). */
  static Map<String, Object> lockerOrder(Backend b, Backend.Call c, String id) {
    if (!Boolean.TRUE.equals(c.user.get("fcbox"))) {
      throw new Backend.Fail(403, "请先同意快递柜服务协议");
    }
    for (Map<String, Object> p : list(b.seed.get("parcels"))) {
      if (id.equals(str(p.get("logisticCode"))) && str(c.user.get("mobile")).equals(str(p.get("mobile")))) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("expresse_id", p.get("logisticCode"));
        o.put("express_company_name", p.get("shipperCompany"));
        o.put("ed_code", p.get("pickupCode"));
        o.put("position", p.get("position"));
        o.put("action_code", p.get("pickupTime") == null ? "POSTMAN_POST" : "GETTER_TAKE");
        o.put("action_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) p.get("createTime")).longValue())));
        o.put("receive_time", p.get("pickupTime") == null ? "" : p.get("pickupTime"));
        o.put("courier_mobile", p.getOrDefault("courierMobile", ""));
        o.put("receiver_mobile", p.get("mobile"));
        return o;
      }
    }
    throw new Backend.Fail(404, "快递不存在");
  }

  /** The main house's virtual address; a POST makes a new one while refresh chances remain. */
  static Object virtualAddress(Backend b, Backend.Call c, boolean renew) {
    Map<String, Object> house = mainHouse(b, c);
    @SuppressWarnings("unchecked")
    Map<String, Map<String, Object>> book =
        (Map<String, Map<String, Object>>) c.user.computeIfAbsent("virtualAddresses", k -> new LinkedHashMap<>());
    Map<String, Object> a = book.get(str(house.get("code")));
    if (a != null && renew && ((Number) a.get("remain_refresh_chance")).longValue() <= 0) {
      throw new Backend.Fail(400, "今日更换次数已用完");
    }
    if (a == null || renew) {
      long chances = a == null ? 3 : ((Number) a.get("remain_refresh_chance")).longValue() - (renew ? 1 : 0);
      a = new LinkedHashMap<>();
      a.put("id", str(house.get("code")));
      a.put("house_code", house.get("code"));
      a.put("title", "隐私收货地址");
      a.put("province", "广东省");
      a.put("city", house.get("cityName"));
      a.put("area", "南山区");
      String number = String.format("%04d", b.random.nextInt(10_000));
      a.put("virtual_address", house.get("projectName") + "驿站" + number + "号");
      a.put("full_address", house.get("projectName") + "驿站" + number + "号");
      a.put("remain_refresh_chance", chances);
      book.put(str(house.get("code")), a);
      Backend.log("virtual address of " + house.get("code") + ": " + a.get("full_address"));
    }
    return a;
  }

  @SuppressWarnings("unchecked")
  static Object virtualAddresses(Backend b, Backend.Call c) {
    Map<String, Map<String, Object>> book =
        (Map<String, Map<String, Object>>) c.user.getOrDefault("virtualAddresses", Map.of());
    List<Map<String, Object>> r = new ArrayList<>();
    for (Object code : (List<?>) c.user.getOrDefault("houses", List.of())) {
      Map<String, Object> house = b.houses.get(str(code));
      Map<String, Object> a = book.get(str(code));
      if (house != null) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("code", house.get("code"));
        item.put("name", house.get("projectName") + " " + house.get("name"));
        item.put("virtual_addrs", a == null ? List.of() : List.of(a));
        r.add(item);
      }
    }
    return r;
  }
}
