// Stand-in backend: the endpoints of QR, H5 pages, push, widgets, pop-ups, shared files, J54-J60; Backend.routes() adds them.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Host {
  private Host() {
  }

  /** One-codes issued, by code value: the user's, and what a door reader did with it. */
  static final Map<String, Map<String, Object>> oneCodes = new LinkedHashMap<>();
  static int nextCode = 1;
  /** Home pop-ups already handed out, as "user/id". */
  static final java.util.Set<String> popupsShown = new java.util.HashSet<>();
  /** Ratings handed in from the rating prompt, as "user/evaluateId" -> the posted body. */
  static final Map<String, Map<String, Object>> ratings = new LinkedHashMap<>();
  /** Business actions already rewarded, as "user/type/id". */
  static final java.util.Set<String> missionsDone = new java.util.HashSet<>();

  @SuppressWarnings("unchecked")
  static void routes(Backend b) {
    // a printed QR code (door, visitor pass, poster) names its target by code
    b.route("GET", "fd/api/qr_codes", Backend.SIX, true, c -> {
      Map<String, Object> codes = (Map<String, Object>) b.seed.getOrDefault("qrCodes", Map.of());
      Object url = codes.get(Backend.str(c.query.get("code")));
      if (url == null) {
        throw new Backend.Fail(404, "二维码不存在");
      }
      return Map.of("url", url);
    });
    // my one-code: a fresh code for the user, valid one minute; the reader's result is polled
    b.route("GET", "codeease/api/qr/generate", Backend.SIX, true, c -> {
      String code;
      synchronized (oneCodes) {
        code = "ONE-" + Backend.str(c.user.get("id")) + "-" + (nextCode++);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("user", c.user.get("id"));
        entry.put("result", 1);
        oneCodes.put(code, entry);
      }
      Backend.log("one-code " + code + " for user " + c.user.get("id"));
      Map<String, Object> r = new LinkedHashMap<>();
      // the QR content: the reader reads the code from its "v" parameter, as the app polls with it
      r.put("codeVal", "https://backend.example/codeease/qr?v=" + code);
      r.put("expireTime", String.valueOf(System.currentTimeMillis() + 60_000));
      r.put("roundRateMs", 1000);
      return r;
    });
    b.route("GET", "codeease/api/qr/query/result", Backend.SIX, true, c -> {
      Map<String, Object> entry = oneCodes.get(Backend.str(c.query.get("v")));
      if (entry == null || !Backend.str(entry.get("user")).equals(Backend.str(c.user.get("id")))) {
        return Map.of("result", 4);
      }
      return entry;
    });
    // what a door reader sends when it reads a one-code: the next poll routes the user on
    b.route("POST", "codeease/api/qr/scan", Backend.SIX, false, c -> {
      Map<String, Object> entry = oneCodes.get(Backend.str(c.body.get("v")));
      if (entry == null) {
        throw new Backend.Fail(404, "二维码已失效");
      }
      entry.put("result", 3);
      entry.put("frontUrl", Backend.str(c.body.getOrDefault("frontUrl", "zze://app.example/property/access/door")));
      return entry;
    });
    // a business action the app reports (a scanned task code, a finished task): the first time for a user the
    // seed's mission for its type answers with the pop-up to show (its UIData); after that it is done, no pop-up
    b.route("POST", "mars/api/proxy/v2/trigger/task", Backend.SIX, true, c -> {
      String type = Backend.str(c.body.get("business_type"));
      Object relevant = c.body.get("relevant");
      String id = relevant instanceof Map ? Backend.str(((Map<String, Object>) relevant).get("business_id")) : "";
      Object ui = ((Map<String, Object>) b.seed.getOrDefault("missions", Map.of())).get(type);
      String key = Backend.str(c.user.get("id")) + "/" + type + "/" + id;
      synchronized (missionsDone) {
        if (ui == null || !missionsDone.add(key)) {
          return null;
        }
      }
      Backend.log("mission " + type + "/" + id + " done by user " + c.user.get("id"));
      return ui;
    });
    // the coupon side of the same report: the seed ties no coupon to a business action, so none is handed out
    b.route("POST", "api/coupon/v1/action", Backend.SIX, true, c -> Map.of());
    // the rating prompt's answer: one per user and prompt; the score must be 1..5
    b.route("POST", "univtbox/api/evaluate/post", Backend.SIX, true, c -> {
      String id = Backend.str(c.body.get("evaluateId"));
      int score;
      try {
        score = Integer.parseInt(Backend.str(c.body.get("score")));
      } catch (NumberFormatException e) {
        score = 0;
      }
      if (id.isEmpty() || score < 1 || score > 5) {
        throw new Backend.Fail(400, "评分无效");
      }
      String key = Backend.str(c.user.get("id")) + "/" + id;
      synchronized (ratings) {
        if (ratings.containsKey(key)) {
          throw new Backend.Fail(400, "已评价过");
        }
        ratings.put(key, new LinkedHashMap<>(c.body));
      }
      Backend.log("rating " + id + " from user " + c.user.get("id") + ": " + score + " " + c.body.get("scoreLabel"));
      return null;
    });
    // the home pop-up: the first of the seed's pop-ups this user has not yet had; each shows once
    // (in the envelope that carries "data": PopupManager reads that field)
    b.route("POST", "market/api/popup/v1/obtain", Backend.OLD, true, c -> {
      String user = Backend.str(c.user.get("id"));
      for (Map<String, Object> pop : (java.util.List<Map<String, Object>>) b.seed.getOrDefault("homePopups", java.util.List.of())) {
        String key = user + "/" + pop.get("id");
        synchronized (popupsShown) {
          if (popupsShown.add(key)) {
            Backend.log("home pop-up " + pop.get("id") + " for user " + user);
            return pop;
          }
        }
      }
      return null;
    });
  }
}
