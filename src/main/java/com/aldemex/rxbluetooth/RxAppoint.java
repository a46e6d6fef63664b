/*
 * Books a visitor appointment in two steps over HttpHelper. It first asks the server which booking
 * service a project uses, then sends the booking to that service and reports the outcome to an
 * AppointLister. The check reply is parsed into DeviceFlagBean; projectFlag 0 routes to the new
 * service and any other value to the old one. The tag passed to onResponse, 1 for new and 2 for
 * old, tells the caller which service answered.
 */
package com.aldemex.rxbluetooth;

import com.google.gson.JsonParseException;
import com.aldemex.rxbluetooth.bean.DeviceFlagBean;
import com.aldemex.rxbluetooth.utils.RxBleLogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class RxAppoint {

    private RxAppoint() {

    }

    /**
     * The holder's static field is created when SingleHolder is first initialised, which happens
     * on the first getInstance call, and JVM class initialisation runs that creation only once,
     * even across threads.
     */
    public static RxAppoint getInstance() {
        return RxAppoint.SingleHolder.instance;
    }

    /**
     * appointLister gets onBefore and onAfter only from the device check, because the booking
     * request's own hooks are empty; errors and the final response from the booking still reach
     * the lister.
     */
    public void CreateAppoint(String projCode, String visitor, int sex, String propertyCode, String reserveDate, String userName, AppointLister appointLister) {
        HttpHelper.INSTANCE.checkDevice(userName, projCode, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                appointLister.onBefore();


            }

            @Override
            public void onAfter(int id) {
                appointLister.onAfter();


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                appointLister.onError(e);

            }

            @Override
            public void onResponse(String response, int id) {
                RxBleLogUtils.e("onResponse: ", response);

                DeviceFlagBean bean = new GsonImpl().fromJson(response, DeviceFlagBean.class);
                // A null parse result ends the flow with a JsonParseException, and no booking
                // request is sent.
                if (bean == null) {
                    appointLister.onError(new JsonParseException("json 数据解析异常"));

                    return;
                }
                // A non-zero code means the check failed, and it is reported as a
                // JsonParseException even though the reply parsed.
                if (bean.getCode() == 0) {
                    // For example, code 0 with projectFlag 0 calls addApointNewVersion and the
                    // lister later receives onResponse(1, reply); projectFlag 1 goes to the old
                    // service and yields tag 2.
                    if (bean.getDataArray().getProjectFlag() == 0) {
                        addApointNewVersion(userName, projCode, visitor, sex, propertyCode, reserveDate,appointLister);
                    } else {
                        addApointOldVersion(userName, propertyCode, visitor, reserveDate, appointLister);
                    }
                } else {
                    appointLister.onError(new JsonParseException("查询设备失败"));


                }
            }
        });
    }


    /**
     * The old service takes neither sex nor projCode, so this path drops both, and its onResponse
     * carries tag 2.
     */
    private void addApointOldVersion(String userName, String propertyCode, String invitedName, String beginTime, AppointLister appointLister) {
        HttpHelper.INSTANCE.addApointOldVersion(userName, propertyCode, invitedName, beginTime, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {

            }

            @Override
            public void onAfter(int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                appointLister.onError(e);

            }

            @Override
            public void onResponse(String response, int id) {
                appointLister.onResponse(2,response);
            }
        });
    }

    private void addApointNewVersion(String userName, String projCode, String invitedName, int invatedType, String propertyCode, String beginTime, AppointLister appointLister) {

        HttpHelper.INSTANCE.addApointNewVersion(userName, projCode, invitedName, invatedType, propertyCode, beginTime, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {

            }

            @Override
            public void onAfter(int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                appointLister.onError(e);

            }

            @Override
            public void onResponse(String response, int id) {
                appointLister.onResponse(1,response);

            }
        });
    }

    public static class SingleHolder {
        private static RxAppoint instance = new RxAppoint();

        private SingleHolder() {

        }
    }

}
