/*
 * Keeps the older app's account data in one private SharedPreferences file, reached through a
 * process-wide instance. Plain strings and ints are stored directly. Replies such as the user's
 * details, houses, app info and service data are turned into JSON by Gson in write and read back
 * by read. Its many alias methods only forward to getString, putString or putInt, so they share
 * the same file and keys. getHouseInfo and getMainHouse work on the stored house list, while
 * clearLoginInfo, clearCache and logout remove chosen keys.
 */
package com.aldemex.activity.dao;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldemex.activity.http.response.AppInfoResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.http.response.LaunchPageResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The older version's store of the signed-in account: its token pair and plain values, and the
 * replies it keeps (the user's details and houses) as JSON, in one SharedPreferences file.
 */
public class SharedPreferenceDao {
    private static final String FILE = "fenvotra_old";
    private static final String KEY_USER = "KEY_USER_DETAIL";
    private static final String KEY_HOUSES = "KEY_HOUSE_LIST";
    private static final String KEY_APP_INFO = "KEY_APP_INFO";
    private static final String KEY_LAUNCH_PAGE = "KEY_LAUNCH_PAGE";
    private static final String KEY_SERVICE_SCORE = "KEY_SERVICE_SCORE";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SharedPreferenceDao instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SharedPreferenceDao(Context context) {
        // The application context is kept rather than the caller's, so the long-lived instance
        // does not hold an activity.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two first calls cannot build two instances; after the first call the
     * context argument is not used.
     */
    public static synchronized SharedPreferenceDao getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceDao(context);
        }
        return instance;
    }

    // ---- plain values ----

    public String getString(String key) {
        // null when the key was never stored or has been removed.
        return prefs.getString(key, null);
    }

    public String getStringOrDefault(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following getString already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Same as putString, including the background write.
     */
    public void commitString(String key, String value) {
        putString(key, value);
    }

    public void storeString(String key, String value) {
        putString(key, value);
    }

    public void putToken(String key, String value) {
        putString(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public void putValue(String key, String value) {
        putString(key, value);
    }

    public String get(String key) {
        return getString(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    /** The pay mode last chosen for a mall order (null before the first). */
    public String getLastPayMode() {
        return getString("LAST_PAY_MODE");
    }

    public void setLastPayMode(String payMode) {
        putString("LAST_PAY_MODE", payMode);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    // ---- the account ----

    /** No one is signed in: no token is kept. */
    public boolean isUserEmpty() {
        // An empty string counts as no token, as does a missing key.
        return TextUtils.isEmpty(getString("TOKEN"));
    }

    /** The signed-in user's details (null before they are fetched). */
    public GetMineMeDetailResponse.Result getUserInfo() {
        return read(KEY_USER, GetMineMeDetailResponse.Result.class);
    }

    public GetMineMeDetailResponse.Result getAccountInfo() {
        return getUserInfo();
    }

    public GetMineMeDetailResponse.Result getUser() {
        return getUserInfo();
    }

    public GetMineMeDetailResponse.Result getUserDetail() {
        return getUserInfo();
    }

    public void saveUserInfo(GetMineMeDetailResponse.Result user) {
        write(KEY_USER, user);
    }

    public List<GetMeHouseResponse.Result> getHouseList() {
        // The TypeToken subclass carries the element type, so Gson builds Result objects rather
        // than plain maps.
        Type type = new TypeToken<List<GetMeHouseResponse.Result>>() { }.getType();
        String json = getString(KEY_HOUSES);
        return json == null ? null : gson.<List<GetMeHouseResponse.Result>>fromJson(json, type);
    }

    public void saveHouseList(List<GetMeHouseResponse.Result> houses) {
        write(KEY_HOUSES, houses);
    }

    public void saveHouses(List<GetMeHouseResponse.Result> houses) {
        saveHouseList(houses);
    }

    /** The user's main house (is_main), else null. */
    public GetMeHouseResponse.Result getMainHouse() {
        List<GetMeHouseResponse.Result> houses = getHouseList();
        if (houses != null) {
            for (GetMeHouseResponse.Result house : houses) {
                // The first house with is_main equal to 1 wins; a list with none gives null.
                if (house.getIs_main() == 1) {
                    return house;
                }
            }
        }
        return null;
    }

    /** The house the screens work on: the one selected ("house_code_select"), else the main one. */
    public GetMeHouseResponse.Result getHouseInfo() {
        String selected = getString("house_code_select");
        List<GetMeHouseResponse.Result> houses = getHouseList();
        if (selected != null && houses != null) {
            for (GetMeHouseResponse.Result house : houses) {
                // A selected code that matches no stored house falls through to the main house, as
                // does having no selection or no list.
                if (selected.equals(house.getCode())) {
                    return house;
                }
            }
        }
        return getMainHouse();
    }

    public GetMeHouseResponse.Result getCurrentHouse() {
        return getHouseInfo();
    }

    public GetMeHouseResponse.Result getSelectedHouse() {
        return getHouseInfo();
    }

    public AppInfoResponse getAppInfo() {
        return read(KEY_APP_INFO, AppInfoResponse.class);
    }

    public void saveAppInfo(AppInfoResponse info) {
        write(KEY_APP_INFO, info);
    }

    /** This month's service score as last fetched (null when none was kept). */
    public GetServiceScoreResponse getServiceScore() {
        return read(KEY_SERVICE_SCORE, GetServiceScoreResponse.class);
    }

    public void saveServiceScore(GetServiceScoreResponse score) {
        write(KEY_SERVICE_SCORE, score);
    }

    /** The main house's project staff, its service modules and housekeeper, as last fetched (null: none). */
    public void saveServiceTeam(GetServiceTeamResponse team) {
        write("KEY_SERVICE_TEAM", team);
    }

    public void saveServiceFunctions(GetServiceFunctionsResponse functions) {
        write("KEY_SERVICE_FUNCTIONS", functions);
    }

    public void saveButler(GetButlerMyKeeperResponse butler) {
        write("KEY_BUTLER", butler);
    }

    /** The launch page to show (null when none was kept). */
    public LaunchPageResponse.LaunchPageItem getLaunchPage() {
        return read(KEY_LAUNCH_PAGE, LaunchPageResponse.LaunchPageItem.class);
    }

    /** Forgets the account: tokens, saved credentials and kept replies. */
    public void clearLoginInfo() {
        // Removes both tokens, the stored username and password, the user, the house list, the
        // selected house and the service data. App info, launch page and last pay mode are kept.
        prefs.edit().remove("TOKEN").remove("refresh_token").remove("EXPIRES").remove("USERNAME").remove("USERPWD")
                .remove(KEY_USER).remove(KEY_HOUSES).remove("house_code_select").remove(KEY_SERVICE_SCORE)
                .remove("KEY_SERVICE_TEAM").remove("KEY_SERVICE_FUNCTIONS").remove("KEY_BUTLER").apply();
    }

    public void clearLoginInfo(Context context) {
        clearLoginInfo();
    }

    /** Drops the kept replies; the token stays. */
    public void clearCache() {
        // Only the user details and house list go; the selected house code and service data
        // remain.
        prefs.edit().remove(KEY_USER).remove(KEY_HOUSES).apply();
    }

    /** The login ended (the server refused the token): forgets it and opens the login screen. */
    public void logout(Context context) {
        clearLoginInfo();
        // The login screen is named by a class name string, so this class needs no compile-time
        // reference to it.
        Intent intent = new Intent().setClassName(context, "com.aldemex.activity.act.login.LoginAct");
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP closes any screens above an
        // existing login screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private <T> T read(String key, Class<T> type) {
        String json = getString(key);
        try {
            // A missing key gives null. A value Gson cannot parse into type also gives null, since
            // Gson's parse exceptions are RuntimeExceptions and are caught below.
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void write(String key, Object value) {
        // A null value is stored as a null string, which SharedPreferences treats as removing the
        // key, so a later read returns null.
        putString(key, value == null ? null : gson.toJson(value));
    }
}
