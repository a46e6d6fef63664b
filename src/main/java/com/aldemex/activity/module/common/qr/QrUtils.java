/*
 * Turns the text of a scanned QR code into an action: opening an in-app route, or fetching
 * invitation details and starting the invitation screen. handleQrScanResult first requires a
 * network connection and then picks a path from the shape of the text. Some paths ask the server
 * through the RxManager and finish asynchronously in the subscriber callbacks. Each path ends by
 * calling the caller's Callback: onSuccess3 after a screen is opened, or onError with a message.
 */
package com.aldemex.activity.module.common.qr;

import android.content.Context;
import android.net.Uri;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.oldResponse.GetInviteQrDetailResponse;
import com.aldemex.activity.model.oldResponse.GetInviteRegDetailResponse;
import com.aldemex.activity.model.oldResponse.QrInfoResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.account.OwnerInvitationAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;

public class QrUtils {

    /**
     * Entry point. The order of the checks decides the path, and a null text would throw at the
     * first contains call.
     */
    public static void handleQrScanResult(final Context context, final RxManager rxManager,
                                          String text, final Callback callback) {
        if (!AppUtils.isNetworkAvailable(context)) {
            callback.onError(context.getString(R.string.warn_network_disconnected));
            return;
        }
        if (isWebVisitInvite(text)) {
            queryInviteRegDetail(context, rxManager, callback, lastPathSegment(text));
        } else if (StrUtil.isHttpUrl(text)) {
            handleQrUri(context, rxManager, text, callback);
        } else if (StrUtil.isAppRoute(text)) {
            openRouteUri(context, text, callback);
        } else {
            // Text that is neither a URL nor an app route is wrapped into the scan result URL from
            // HttpApiConfig and opened as a route.
            openRouteUri(context, HttpApiConfig.getScanResultUrl(text), callback);
        }
    }

    /**
     * Handles http(s) URLs in three tiers: category-and-code links, QR code API links, and any
     * other URL opened directly as a route.
     */
    private static void handleQrUri(Context context, RxManager rxManager, String text, Callback callback) {
        Uri uri = Uri.parse(text);
        if (hasCategoryAndCode(uri)) {
            String category = StrUtil.getUrlParam(text, "category");
            String code = StrUtil.getUrlParam(text, "code");
            // The switch runs only after hasCategoryAndCode found both query parameters non-empty.
            // Unknown categories are reported as unsupported.
            switch (category) {
                case "invite":
                    queryInviteQrDetail(context, rxManager, callback, code);
                    break;
                case "keeper_invite":
                    // For keeper_invite, the whole scanned text, not just the code, is passed on.
                    openInviteCodeDetail(context, text);
                    break;
                default:
                    callback.onError(context.getString(R.string.unsupport_or_unknown_qr));
                    break;
            }
        } else if (isQrCodeApi(uri)) {
            rxManager.add(HttpManager.getInstance().getApi(UserApiService.class).getQrInfo(StrUtil.getUrlParam(text, "code")),
                    new RxSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            onQrInfo((HttpResultNew<QrInfoResponse>) o);
                        }

                        protected void onQrInfo(HttpResultNew<QrInfoResponse> result) {
                            QrInfoResponse qrInfoResponse = result.getData();
                            // A missing response body or an empty url is reported as an
                            // unsupported code instead of opening nothing.
                            if (qrInfoResponse != null && !StrUtil.isEmpty(qrInfoResponse.url)) {
                                openRouteUri(context, qrInfoResponse.url, callback);
                            } else {
                                callback.onError(context.getString(R.string.unsupport_or_unknown_qr));
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            reportQrError(context, e, callback);
                        }
                    });
        } else {
            openRouteUri(context, text, callback);
        }

    }

    private static void openInviteCodeDetail(Context context, String text) {
        // Builds the code detail route with the full scanned text as its "code" parameter.
        RouteManager.open(context, RouteUtil.buildRouteWithParam("/user/invite/code_detail", "code", text));
    }

    /**
     * Fetches registration invite details for a web invite code. It passes identity 2, an empty
     * code, the response's phone list and "not registered" into the common invitation check.
     */
    private static void queryInviteRegDetail(final Context context, final RxManager rxManager, final Callback callback, String code) {
        rxManager.add(HttpManager.getInstance().getApi(UserApiService.class).getInviteRegDetailV3(code),
                new RxSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onRegDetail((HttpResult<GetInviteRegDetailResponse.Result>) o);
                    }

                    protected void onRegDetail(HttpResult<GetInviteRegDetailResponse.Result> result) {
                        if (result != null && result.getData() != null) {
                            GetInviteRegDetailResponse.Result qrInfoResponse = result.getData();
                            checkAndOpenInvite(context, 2, qrInfoResponse.nickname, qrInfoResponse.projectName, qrInfoResponse.houseName,
                                    qrInfoResponse.houseCode, qrInfoResponse.inviteeIdentity, "", qrInfoResponse.phoneList, false, callback);
                        } else {
                            callback.onError(context.getString(R.string.unsupport_or_unknown_qr));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        reportQrError(context, e, callback);
                    }
                });
    }

    /**
     * Fetches QR invite details. It passes identity 3, the scanned code and a one-element phone
     * list holding the invitee's mobile into the common invitation check.
     */
    private static void queryInviteQrDetail(final Context context, final RxManager rxManager, final Callback callback, final String code) {
        rxManager.add(HttpManager.getInstance().getApi(UserApiService.class).getInviteQrDetail(code),
                new RxSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onQrDetail((HttpResultNew<GetInviteQrDetailResponse.Result>) o);
                    }

                    protected void onQrDetail(HttpResultNew<GetInviteQrDetailResponse.Result> result) {
                        if (result != null && result.getData() != null) {
                            GetInviteQrDetailResponse.Result qrInfoResponse = result.getData();
                            ArrayList<String> phones = new ArrayList<>();
                            phones.add(qrInfoResponse.getInvitee_mobile());
                            checkAndOpenInvite(context, 3, qrInfoResponse.getNickname(), qrInfoResponse.getProject_name(), qrInfoResponse.getHouse_name(),
                                    qrInfoResponse.houseCode, qrInfoResponse.getInvitee_identity(), code, phones, qrInfoResponse.isInviteeMobileRegistered, callback);
                        } else {
                            callback.onError(context.getString(R.string.unsupport_or_unknown_qr));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        reportQrError(context, e, callback);
                    }
                });
    }

    /**
     * Opens the route and then reports success. Success does not depend on anything returned by
     * RouteManager.open.
     */
    private static void openRouteUri(Context context, String router, Callback callback) {
        RouteManager.open(context, router);
        callback.onSuccess3();
    }

    /**
     * Server-side ApiException messages are shown as they are; any other failure gets the generic
     * unsupported-code text.
     */
    private static void reportQrError(Context context, Throwable e, Callback callback) {
        if (e instanceof ApiException) {
            callback.onError(e.getMessage());
        } else {
            callback.onError(context.getString(R.string.unsupport_or_unknown_qr));
        }
    }

    /**
     * The invitation must first pass OwnerInvitationAct's validity check, and then the current
     * user must be allowed by allowInvite. Only when both pass is the invitation screen started
     * and success reported.
     */
    private static void checkAndOpenInvite(Context context, int identity, String inviteName, String projectName, String houseName, String houseCode, int inviteeIdentity, String codeCodeBase64,  ArrayList<String> phones, boolean inviteeMobileRegistered, final Callback callback) {
        if (!OwnerInvitationAct.isValidInvitation(identity, inviteName, projectName, houseName, houseCode, inviteeIdentity, codeCodeBase64, phones, inviteeMobileRegistered)) {
            callback.onError("无效邀请码");
            return;
        }

        if (allowInvite(phones)) {
            OwnerInvitationAct.startInvitation(context, identity, inviteName, projectName, houseName, houseCode, inviteeIdentity, codeCodeBase64, phones, inviteeMobileRegistered);
            callback.onSuccess3();
        } else {
            callback.onError("这不是你的邀请码");
        }
    }

    /**
     * 检查当前用户的手机号是否在受邀手机号中
     */
    private static boolean allowInvite(ArrayList<String> phones) {
        // Logged-out users are always allowed. A logged-in user whose mobile is "A" passes only if
        // the phone list contains "A".
        return !ZZEContext.getInstance().isLoggedIn() || phones.contains(ZZEContext.getInstance().getUserInfo().mobile);
    }

    /**
     * @return 截取url中最后一段
     */
    private static String lastPathSegment(String text) {
        // String.split drops trailing empty strings, so ".../visit_invite/123/" still yields
        // "123". A query string stays attached, for example "123?x=1".
        String[] segments = text.split("/");
        return segments[segments.length - 1];
    }

    /**
     * 是否为网页上邀请
     */
    private static boolean isWebVisitInvite(String text) {
        // Plain substring match anywhere in the text, not only in the path.
        return text.contains("web/visit_invite");
    }

    /**
     * Both the category and code query parameters must be present and non-empty.
     */
    public static boolean hasCategoryAndCode(Uri uri) {
        String category = uri.getQueryParameter("category");
        String code = uri.getQueryParameter("code");
        return !StrUtil.isEmpty(category) && !StrUtil.isEmpty(code);
    }

    private static boolean isQrCodeApi(Uri uri) {
        // Requires a non-empty code parameter and a path containing the QR codes API segment.
        return !StrUtil.isEmpty(uri.getQueryParameter("code")) && uri.getPath().contains("fd/api/qr_codes");
    }

    /**
     * Receives the outcome of a scan. It may be called from an asynchronous network callback
     * rather than directly from handleQrScanResult.
     */
    public interface Callback {

        void onSuccess3();

        void onError(String text);
    }

}
