/*
 * Builds and sends signed POST requests for a door-access and visitor-booking service, with one
 * public method per endpoint, all reached through the enum's single INSTANCE. Each method fills a
 * HashMap of request fields and reads the current time in seconds. It gets a signature from
 * RxBleSignUtils, appends it to the endpoint path as a query string, and usually posts the fields
 * as a JSON body through OKHttpUtils: postNewVersion for /appi paths and postOldVersion for /vkzer
 * paths. Results reach the caller either through a StringCallback it passes in or through an
 * HttpHelperListener that the method adapts to. The record and log uploads handle their own
 * replies by logging them, and three of them return early while isUpdate is true.
 */
package com.aldemex.rxbluetooth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldemex.rxbluetooth.utils.OKHttpUtils;
import com.aldemex.rxbluetooth.utils.RxBleLogUtils;
import com.aldemex.rxbluetooth.utils.RxBleSignUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * A single enum constant gives one shared instance for the whole process, and callers reach every
 * request method through HttpHelper.INSTANCE.
 */
public enum HttpHelper {
    INSTANCE;

    private static final String TAG = "HttpHelper";
    /**
     * accessToken and mchId are used only by the signing scheme that leaves the time out of
     * getNewSign; those methods append both values to the query after the timestamp.
     */
    public final static String accessToken = "YOUR_ACCESS_TOKEN";
    public final static String mchId = "YOUR_MCH_ID";
    /**
     * key goes into every getNewSign call in this class, in both signing schemes.
     */
    public final static String key = "YOUR_SIGN_KEY";
    public final static String secret = "YOUR_SECRET";
    /**
     * SIGN begins the query with '?', so it must come first and the '&'-prefixed fragments follow
     * it. For example, sign abc at time 1000 gives ?sign=abc&timestamp=1000, and the token scheme
     * then adds &accessToken=...&mchId=....
     */
    public static final String ACCESSTOKEN = "&accessToken=";
    public static final String MCHID = "&mchId=";
    public static final String SIGN = "?sign=";

    public static final String TIMESTAMP = "&timestamp=";
    /**
     * updateNewRemoteDevice, updateOldDevice and updateErrorLog read this flag first and return
     * without building or sending anything while it is true.
     */
    private boolean isUpdate = false;

    /**
     * Posts fixed property, project and user-group codes to initRedis using the timestamped
     * scheme. The same seconds value goes into getNewSign and into the timestamp parameter, and
     * the caller's callback receives every event unchanged.
     */
    public void init(StringCallback mStringCallback) {
        Map params = new HashMap<>();
        params.put("propertyCode", "4419000042011120000010112015");
        params.put("projectCode", "1000000");
        params.put("userGroupId", "1");
        // Integer division turns milliseconds into whole seconds, for example 1700000000999
        // becomes 1700000000; every signed request in this class uses seconds.
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        RxBleLogUtils.e(TAG, time + "");
        // The JSONObject form is built only for the log line below; the body that is sent is the
        // Gson serialisation of the same map.
        String itemparams = new JSONObject(params).toString();
        RxBleLogUtils.e(TAG, itemparams);
        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/reserve/initRedis" + signparams, signjsons, mStringCallback);
    }

    /**
     * The password is hashed with MD5.MD5Encode before it is sent, and type goes out as the string
     * "0". The two-argument getNewSign leaves the time out of the signature, so this request
     * carries accessToken and mchId instead.
     */
    public void login(String mphone, String mPswd, HttpHelperListener mHttpHelperListener) {
        Map params = new HashMap<>();
        int type = 0;
        String pswd = MD5.MD5Encode(mPswd);
        params.put("userName", mphone);
        params.put("pwd", pswd);
        params.put("type", type + "");
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;
        String signjsons = new Gson().toJson(params);
        // Adapts the library callback to HttpHelperListener. onBefore and onAfter still run the
        // StringCallback defaults first, while onError passes on neither the call nor the
        // exception, so the listener learns only that the request failed.
        OKHttpUtils.postNewVersion("/appi/little/user/login" + signparams, signjsons, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                mHttpHelperListener.onError();
            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }

    /**
     * Requests the visit-type list from the /vkzer service. The map is empty, so the signature
     * covers no fields, and the posted body is an empty string rather than JSON.
     */
    public void appointReason(HttpHelperListener mHttpHelperListener) {
        Map params = new HashMap<>();
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;
        OKHttpUtils.postOldVersion("/vkzer/api/visittype/list" + signparams, "", new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                mHttpHelperListener.onError();
            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }


    /**
     * Asks getProjectFlag which booking service a project uses, sending projCode under the name
     * crmProjectCode. RxAppoint.CreateAppoint reads projectFlag from this reply to choose between
     * the two addApoint methods.
     */
    public void checkDevice(String userName, String projCode, StringCallback mStringCallback) {
        Map params = new HashMap<>();
        params.put("crmProjectCode", projCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        RxBleLogUtils.e(TAG, time + "");


        String itemparams = new JSONObject(params).toString();
        RxBleLogUtils.e(TAG, itemparams);

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/project/getProjectFlag" + signparams, signjsons, mStringCallback);

    }

    /**
     * Fetches the authorisation list for a user at one property using the timestamped scheme, and
     * passes the raw reply to the caller's callback.
     */
    public void checkAuthDeviceList(String userName, String projCode, String propertyCode, StringCallback mStringCallback) {
        Map params = new HashMap<>();
        params.put("projectCode", projCode);
        params.put("userName", userName);
        params.put("propertyCode", propertyCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;


        String itemparams = new JSONObject(params).toString();


        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/reserve/getAuthList" + signparams, signjsons, mStringCallback);

    }

    /**
     * Saves a booking on the new service. invatedType is sent as the integer field sex and
     * beginTime as reserveDate, passed through as given; signing uses the timestamped scheme.
     */
    public void addApointNewVersion(String userName, String projCode, String invitedName, int invatedType, String propertyCode, String beginTime, StringCallback mStringCallback) {

        Map params = new HashMap<>();
        params.put("userName", userName);
        params.put("visitor", invitedName);
        params.put("sex", invatedType);
        params.put("propertyCode", propertyCode);
        params.put("reserveDate", beginTime);
        params.put("projectCode", projCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        RxBleLogUtils.e(TAG, time + "");


        String itemparams = new JSONObject(params).toString();
        RxBleLogUtils.e(TAG, itemparams);

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/reserve/saveReserve" + signparams, signjsons, mStringCallback);
    }

    /**
     * Creates a booking on the /vkzer service using the token scheme. beginTime becomes
     * invalidDate, and times is fixed at 1 and visitTypeId at 2, so every booking made here
     * carries those values.
     */
    public void addApointOldVersion(String userName, String propertyCode, String invitedName, String beginTime, StringCallback mStringCallback) {

        Map params = new HashMap<>();
        params.put("userName", userName);
        params.put("visitor", invitedName);
        params.put("invalidDate", beginTime);
        params.put("times", 1);
        params.put("visitTypeId", 2);
        params.put("propertyCode", propertyCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;
        RxBleLogUtils.e(TAG, time + "");


        String itemparams = new JSONObject(params).toString();
        RxBleLogUtils.e(TAG, itemparams);

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postOldVersion("/vkzer/api/reserve/create" + signparams, signjsons, mStringCallback);
    }


    /**
     * Looks up the device index for a building on the /vkzer service using the token scheme. The
     * reply reaches the listener through the same adapter pattern as login.
     */
    public void getDeviceid(String userName, String projCode, String buildCode, String propertyCode, HttpHelperListener mHttpHelperListener) {
        Map params = new HashMap<>();
        params.put("userName", userName);
        params.put("buildingCode", buildCode);
        params.put("projectCode", projCode);
        params.put("propertyCode", propertyCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;


        String itemparams = new JSONObject(params).toString();

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postOldVersion("/vkzer/api/devIndex/get" + signparams, signjsons, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                mHttpHelperListener.onError();

            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }

    /**
     * 远程开门接口
     *
     * @param devId
     * @param userName
     * @param propertyCode
     * @param mHttpHelperListener
     */
    public void remoteOpen(String devId, String userName, String custCode, String projcode, String buildingCode, String propertyCode, String openUniqu, HttpHelperListener mHttpHelperListener) {
        // A null devId is sent as an empty devId and a non-null one is trimmed, while devName
        // carries devId exactly as passed. openDate is in milliseconds, unlike the seconds used
        // for signing, and openWay "3" is the same value updateNewRemoteDevice records.
        Map params = new HashMap<>();
        long cuttime = System.currentTimeMillis();
        params.put("userName", userName);
        if (devId != null) {
            params.put("devId", devId.trim());
        } else {
            params.put("devId", "");

        }
        params.put("openUnique", openUniqu);
        params.put("openDate", cuttime);
        params.put("devName", devId);
        params.put("openWay", "3");
        params.put("custCode", custCode);
        params.put("buildingCode", buildingCode);
        params.put("propertyCode", propertyCode);
        params.put("projectCode", projcode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/remote/openRemote" + signparams, signjsons, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // Besides telling the listener, a failed remote open sends a second request
                // through updateErrorLog with the project, property and device, and that call is
                // skipped while isUpdate is true.
                mHttpHelperListener.onError();

                updateErrorLog(projcode, propertyCode, devId, "远程开门错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }

    /**
     * Lists remote-open devices for a project and property. A failure is also reported through
     * updateErrorLog with an empty devId, which it sends as "".
     */
    public void getRemoteDeviceList(String projCode, String propertyCode, HttpHelperListener mHttpHelperListener) {
        Map params = new HashMap<>();
        params.put("projectCode", projCode);
        params.put("propertyCode", propertyCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/busi/remote/getRemotes" + signparams, signjsons, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                mHttpHelperListener.onError();
                updateErrorLog(projCode, propertyCode, "", "获取远程开门授权列表错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }

    /**
     * Fetches one page of remote-open records, sending index unchanged as the integer pageIndex.
     * Failures are also reported through updateErrorLog, as in getRemoteDeviceList.
     */
    public void getRemoteOpenRecord(String projCode, String propertyCode, int index, HttpHelperListener mHttpHelperListener) {
        Map params = new HashMap<>();
        params.put("projectCode", projCode);
        params.put("pageIndex", index);
        params.put("propertyCode", propertyCode);
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;

        String signjsons = new Gson().toJson(params);
        OKHttpUtils.postNewVersion("/appi/little/record/getOpenRecords" + signparams, signjsons, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mHttpHelperListener.onBefore();

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mHttpHelperListener.onAfter();

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                mHttpHelperListener.onError();
                updateErrorLog(projCode, propertyCode, "", "获取远程开门记录错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mHttpHelperListener.onResponse(response);
            }
        });
    }


    /**
     * @param tag  1 开门记录， 其他 错误日志
     * @param json
     */
    public void updateLocalRecord(String json, int tag, StringCallback callback) {
        // Uploads JSON that is already serialised: the string itself is signed with the
        // timestamped scheme and posted as the body without being parsed. tag 1 selects
        // saveDevRecords and any other value saveApiLogs. These are the same codes 1 and 2 that
        // updateNewDevice and updateErrorLog pass to RxBlueTooth.saveLocalRecoed.
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(json, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        RxBleLogUtils.e(TAG, time + "");
        String jsonurl;
        if (tag == 1) {
            jsonurl = "/appi/busi/reserve/saveDevRecords";
        } else {
            jsonurl = "/appi/busi/log/saveApiLogs";

        }
        RxBleLogUtils.e("updateLocalRecord:  ", json);

        OKHttpUtils.postNewVersion(jsonurl + signparams, json, callback);

    }

    /**
     * @param uuid         蓝牙设备的uuid
     * @param openStatus   开门的状态
     * @param userName     用户名
     * @param custCode     用户crm的id
     * @param buildingCode 楼栋code
     * @param propertyCode 小区code
     * @param projectCode  项目code
     * @Description 更新蓝牙设备记录
     */

    public void updateNewDevice(String uuid, int openStatus, String userName, String custCode, String buildingCode, String propertyCode, String projectCode, String openUnique) {
        // Builds a Bluetooth open record. devId is trimmed, or "" when uuid is null, while devName
        // keeps the raw uuid; openWay is "1" and openDate is in milliseconds. Signing uses the
        // timestamped scheme.
        Map<String, Object> params = new HashMap<>();
        long cuttime = System.currentTimeMillis();
        params.put("userName", userName);
        if (uuid != null) {
            params.put("devId", uuid.trim());
        } else {
            params.put("devId", "");

        }
        params.put("openStatus", openStatus);
        params.put("openDate", cuttime);
        params.put("devName", uuid);
        params.put("openWay", "1");
        params.put("custCode", custCode);
        params.put("buildingCode", buildingCode);
        params.put("propertyCode", propertyCode);
        params.put("projectCode", projectCode);
        params.put("openUnique", openUnique);

        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        // The JSONObject is kept in a local so that the error callback can hand the exact body
        // that failed to RxBlueTooth.saveLocalRecoed with code 1.
        JSONObject jsonObject = new JSONObject(params);
        OKHttpUtils.postNewVersion("/appi/busi/reserve/saveDevRecord" + signparams, jsonObject.toString(), new StringCallback() {
            // onBefore and onAfter are empty because this method takes no listener to notify; only
            // the reply or the error message is logged.
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                RxBleLogUtils.e("updateNewDevice: onError  ", e.getMessage());
                RxBlueTooth.getInstance().saveLocalRecoed(jsonObject, 1);
            }

            @Override
            public void onResponse(String response, int id) {
                RxBleLogUtils.e("updateNewDevice: onResponse  ", response);
            }
        });


    }

    /**
     * Sends the same record as updateNewDevice, to the same saveDevRecord path and with the same
     * code-1 local save on failure, but with openWay "3" as in remoteOpen and with no openUnique
     * field.
     */
    public void updateNewRemoteDevice(String uuid, int openStatus, String userName, String custCode, String buildingCode, String propertyCode, String projectCode) {
        // Returns before any field is read while isUpdate is true, so nothing is sent and nothing
        // is stored.
        if (isUpdate) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        long cuttime = System.currentTimeMillis();
        params.put("userName", userName);
        if (uuid != null) {
            params.put("devId", uuid.trim());
        } else {
            params.put("devId", "");

        }
        params.put("openStatus", openStatus);
        params.put("openDate", cuttime);
        params.put("devName", uuid);
        params.put("openWay", "3");
        params.put("custCode", custCode);
        params.put("buildingCode", buildingCode);
        params.put("propertyCode", propertyCode);
        params.put("projectCode", projectCode);

        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;

        JSONObject jsonObject = new JSONObject(params);

        OKHttpUtils.postNewVersion("/appi/busi/reserve/saveDevRecord" + signparams, jsonObject.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                RxBleLogUtils.e("updateNewDevice: onError  ", e.getMessage());
                RxBlueTooth.getInstance().saveLocalRecoed(jsonObject, 1);
            }

            @Override
            public void onResponse(String response, int id) {
                RxBleLogUtils.e("updateNewDevice: onResponse  ", response);
            }
        });
    }

    /**
     * @param uuid
     * @param openStatus 开门的状态
     * @param userName
     * @Description 更新蓝牙设备记录
     */
    public void updateOldDevice(String uuid, int openStatus, String userName) {
        // Skipped while isUpdate is true. This old-service record sends devId untrimmed, an empty
        // doorPwd, and no devName or location codes, and it uses the token scheme. Failures are
        // only logged here and are not handed to RxBlueTooth.
        if (isUpdate) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        long cuttime = System.currentTimeMillis();
        params.put("userName", userName);
        params.put("devId", uuid);
        params.put("doorPwd", "");
        params.put("openStatus", openStatus);
        params.put("openDate", cuttime);
        params.put("openWay", "1");

        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key);
        signparams = SIGN + signparams + TIMESTAMP + time + ACCESSTOKEN + accessToken + MCHID + mchId;

        JSONObject jsonObject = new JSONObject(params);

        OKHttpUtils.postOldVersion("/vkzer/api/openDoor/create" + signparams, jsonObject.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                RxBleLogUtils.e("updateOldDevice: onError  ", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                RxBleLogUtils.e("updateOldDevice: onresponse  ", response);
            }
        });
    }

    /**
     * Sends one error-log entry with logsType fixed at "1" and logsTime as the millisecond time
     * turned into a string, for example 1700000000123 becomes "1700000000123". Signing uses the
     * timestamped scheme.
     */
    public void updateErrorLog(String projCode, String propertyCode, String devId, String log) {
        if (isUpdate) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        long cuttime = System.currentTimeMillis();
        params.put("projectCode", projCode);
        // TextUtils.isEmpty covers both null and "", so either case sends an empty devId.
        params.put("devId", TextUtils.isEmpty(devId) ? "" : devId);
        params.put("propertyCode", propertyCode);
        params.put("logsType", "1");
        params.put("content", log);
        params.put("logsTime", cuttime + "");
        long time = System.currentTimeMillis() / 1000;
        String signparams = RxBleSignUtils.getNewSign(params, key, time);
        signparams = SIGN + signparams + TIMESTAMP + time;
        RxBleLogUtils.e(TAG, time + "");

        JSONObject jsonObject = new JSONObject(params);
        OKHttpUtils.postNewVersion("/appi/busi/log/saveApiLog" + signparams, jsonObject.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onAfter(int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A failed send is not reported through this method again; the body is stored with
                // code 2, the error-log code.
                RxBlueTooth.getInstance().saveLocalRecoed(jsonObject, 2);
            }

            @Override
            public void onResponse(String response, int id) {
                RxBleLogUtils.e("updateErrorLog: onresponse  :", response);

            }
        });
    }

}
