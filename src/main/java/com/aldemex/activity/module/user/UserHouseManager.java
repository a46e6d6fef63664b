/*
 * Sends requests that set the user's main house or follow a project, and passes each request's
 * progress to a caller's Callback. Each method builds a parameter map and an RxSubscriber bound to
 * the given view, then registers the request with the passed RxManager. followProjectWithCallback
 * chains its steps: a follow request, then, for identity types other than 2, a virtual main house
 * request, then a RouteCenter flow. Each later step starts only after the step before it succeeds.
 */
package com.aldemex.activity.module.user;

import android.content.Context;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

public class UserHouseManager {

    /**
     * Hooks fed by the subscribers below. onStart and onEnd run after the subscriber's own start
     * and end handling. onFail receives a new Exception that carries only the original message, so
     * the original type and stack trace are lost.
     */
    public interface Callback {
        void onFail(Exception e);

        void onEnd();

        void onStart();

        void onSuccess();
    }

    /**
     * No-op implementation, so callers override only the hooks they need, as
     * followProjectWithCallback does with onSuccess and onFail.
     */
    public static class SimpleCallback implements Callback {

        @Override
        public void onFail(Exception e) {}

        @Override
        public void onEnd() {}

        @Override
        public void onStart() {}

        @Override
        public void onSuccess() {}
    }

    public static final class UserHouseManagerHolder {
        /**
         * Holder idiom: the JVM builds this instance the first time the holder class is used,
         * which gives one lazily created instance without explicit locking.
         */
        public static final UserHouseManager instance = new UserHouseManager();
    }

    public static void setMainHouse(Context context, IInteractorView baseView, RxManager rxManager, UserHouse mainHouse, final Callback callback) {
        // A null house returns before any request is made and calls no callback method, so a
        // caller waiting for onEnd gets nothing.
        if (mainHouse == null) {
            return;
        }
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        // callback is dereferenced in every hook without a null check, so callers must pass a
        // non-null Callback.
        RxSubscriber<HttpResultNew> action = new RxSubscriber<HttpResultNew>(baseView) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew model) {
                callback.onSuccess();
            }

            @Override
            public void onFail(Throwable e) {
                callback.onFail(new Exception(e.getMessage()));
            }

            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callback.onEnd();
            }
        };

        Map<String, Object> params = new HashMap<>();
        // A virtual house is keyed by its project code on the virtual endpoint; any other house is
        // keyed by its own code on the common endpoint.
        if (mainHouse.isVirtualHouse()) {
            params.put("projectCode", mainHouse.projectCode);
            rxManager.add(userApiService.setVirtualMainHouse(params), action);
        } else {
            params.put("houseCode", mainHouse.code);
            rxManager.add(userApiService.setCommonMainHouse(params), action);
        }
    }

    public static void setMainHouseAndSave(Context context, IInteractorView baseView, RxManager rxManager, UserHouse mainHouse, final Callback callback) {
        if (mainHouse == null) {
            return;
        }
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        RxSubscriber<HttpResultNew> action = new RxSubscriber<HttpResultNew>(baseView) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew model) {
                // 保存房源
                UserModel.getInstance().markMainHouse(mainHouse);
                // markMainHouse runs only after the server accepts the change and before the
                // caller's onSuccess, so the callback already sees the house saved in UserModel.
                callback.onSuccess();
            }

            @Override
            public void onFail(Throwable e) {
                callback.onFail(new Exception(e.getMessage()));
            }

            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callback.onEnd();
            }
        };

        new RxSubscriber<HttpResultNew>(baseView) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew model) {
                callback.onSuccess();
            }

            @Override
            public void onFail(Throwable e) {
                callback.onFail(new Exception(e.getMessage()));
            }

            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callback.onEnd();
            }
        };

        Map<String, Object> params = new HashMap<>();
        // Unlike setMainHouse, this method chooses the endpoint with UserModel.isTestCode on the
        // house code rather than isVirtualHouse, so the two methods can call different endpoints
        // for the same house.
        if (UserModel.isTestCode(mainHouse.code)) {
            params.put("projectCode", mainHouse.projectCode);
            rxManager.add(userApiService.setVirtualMainHouse(params), action);
        } else {
            params.put("houseCode", mainHouse.code);
            rxManager.add(userApiService.setCommonMainHouse(params), action);
        }
    }

    public static void setVirtualMainHouse(Context context, IInteractorView baseView, RxManager rxManager, String projectCode, final Callback callback) {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", projectCode);
        // Only onSuccess and onFail are overridden, so callback.onStart and callback.onEnd are
        // never called from this method. The load type here is 2, while the other subscribers use
        // 1.
        RxSubscriber<HttpResultNew> action = new RxSubscriber<HttpResultNew>(baseView) {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew model) {
                callback.onSuccess();
            }

            @Override
            public void onFail(Throwable e) {
                callback.onFail(new Exception(e.getMessage()));
            }
        };
        rxManager.add(userApiService.setVirtualMainHouse(params), action);
    }

    public static void followProject(Context context, IInteractorView baseView, RxManager rxManager, String projectCode, int identityType, String virtualProjectCode) {
        // Passes a null callback; followProjectWithCallback checks for null before each use of it.
        followProjectWithCallback(context, baseView, rxManager, projectCode, identityType, virtualProjectCode, null);
    }

    public static void followProjectWithCallback(final Context context, final IInteractorView baseView, final RxManager rxManager, final String projectCode, final int identityType, final String virtualProjectCode, final Callback callback) {
        CommonApiService commonApiService = HttpManager.getInstance().create(CommonApiService.class);
        Map<String, Object> params = new HashMap<>();
        // identityType is sent as followType, and after success it also decides which branch runs.
        params.put("followType", identityType);
        params.put("projectCode", projectCode);
        rxManager.add(commonApiService.followProject(params), new RxSubscriber<HttpResultNew>(baseView) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew model) {

                // Adapts RouteCenter's BaseCallback to Callback. BaseCallback.onFail carries no
                // cause, so the caller receives onFail(null) and must handle a null exception.
                BaseCallback callback0 = new BaseCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (callback != null) {
                            callback.onFail(null);
                        }
                    }
                };
                // Identity type 2 starts the route at once; any other value first makes
                // projectCode the virtual main house. Both paths build the route with flow type 1
                // and identity type 2, and route by virtualProjectCode rather than projectCode.
                if (identityType == 2) {
                    RouteCenter.Builder builder = RouteCenter.Builder.create(context, rxManager)
                            .withFlowType(1)
                            .withIdentityType(2)
                            .withRoute(virtualProjectCode)
                            .withCallback(callback0);
                    builder.build().start();
                } else {
                    // 先设置虚拟主房屋，成功后再跳转
                    setVirtualMainHouse(context, baseView, rxManager, projectCode, new SimpleCallback() {
                        @Override
                        public void onFail(Exception e) {
                            // If the virtual main house update fails, the same failure toast as a
                            // failed follow is shown and the chain stops, so the route never
                            // starts.
                            ToastUtils.getInstance().showToast("项目选择失败");
                            if (callback != null) {
                                callback.onFail(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // Reached only after the virtual main house update succeeds, so the
                            // flow starts with that project already set as the main house.
                            RouteCenter.Builder builder = RouteCenter.Builder.create(context, rxManager)
                                    .withFlowType(1)
                                    .withIdentityType(2)
                                    .withRoute(virtualProjectCode)
                                    .withCallback(callback0);
                            builder.build().start();
                        }
                    });
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Follow failure: shows the toast, then forwards a message-only exception if a
                // callback was given. No further request is made.
                ToastUtils.getInstance().showToast("项目选择失败");
                if (callback != null) {
                    callback.onFail(new Exception(e.getMessage()));
                }
            }
        });

    }

}
