/*
 * Keeps the current user's butler as a single process-wide instance and restores it from
 * preferences when the instance is first created. fetchButler asks the server for the butler. Both
 * its success and failure paths end in an OnButlerUpdatedEvent on the default EventBus, whose flag
 * tells listeners whether the cached butler changed. saveButler is the one path that writes the
 * butler: it sets the field, hands the value to ImModel.isValidToken and stores its JSON. The bot
 * preference is held in memory only; fetchBotPref loads it and updateBotPref replaces it. Static
 * helpers map service names to type codes and colours, and add, detect or strip the bucket suffix
 * on water messages.
 */
package com.aldemex.activity.module.property.task;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.http.response.BotPref;
import com.aldemex.activity.common.http.response.GetButlerResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.message.TaskMsg;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 管家模块数据
 */

public class ButlerModel implements IData {

    /**
     * Cached butler, or null when none is known. Every getter falls back to a default when it is
     * null: -1 for the id, an empty string for the text fields, and false for hasFunction.
     */
    private GetButlerResponse.Result butler;

    /**
     * Lives in memory only and is null until fetchBotPref or updateBotPref gets a reply.
     */
    private BotPref botPref;

    /**
     * Registers with AppModel and restores the stored butler, so the getters can answer before any
     * fetch.
     */
    private ButlerModel() {
        AppModel.getInstance().addData(this);
        loadButler();
    }

    private void loadButler() {
        // Reads the JSON that saveButler writes under the same key. isValidToken then sees the
        // restored butler in the same way it sees each saved one.
        String json = VkSPUtils.getInstance().getStringWithDefault("ButlerModelbutler", "");
        butler = JsonUtil.fromJson(json, GetButlerResponse.Result.class);
        ImModel.getInstance().isValidToken(butler);
    }

    /**
     * Resets the butler: a null butler is saved and code 200 is posted. The event is marked
     * updated only if a butler was cached before, because two nulls count as the same.
     */
    public void onMainHouseChanged() {
        updateButler(200, "", null);
    }

    @Override
    public void clearCache() {
        butler = null;
    }

    /**
     * Removes the given user's stored butler and leaves the in-memory field as it is.
     */
    public void clearCacheByUser(String userId) {
        VkSPUtils.getInstanceForUser(userId).remove("ButlerModelbutler");
    }

    @Override
    public void logout() {
        butler = null;
    }

    /**
     * Holder idiom: the instance, and with it the preference read, is created on the first
     * getInstance call, and class initialisation makes that happen once.
     */
    private static class ButlerModelHolder {
        private final static ButlerModel instance = new ButlerModel();
    }

    public static ButlerModel getInstance() {
        return ButlerModelHolder.instance;
    }

    public boolean hasFunction(String functionName) {
        return butler != null && butler.functions.contains(functionName);
    }

    /**
     * Matches the name against localised string resources, so the result follows the current
     * locale. For example, the repair_service text gives 2, and an unmatched or null name gives 0.
     */
    public static int getServiceType(String serviceName) {
        if (LibApplication.getInstance().getString(R.string.water_service).equals(serviceName)) {
            return 1;

        } else if (LibApplication.getInstance().getString(R.string.repair_service).equals(serviceName)) {
            return 2;

        } else if (LibApplication.getInstance().getString(R.string.help_service).equals(serviceName)) {
            return 6;

        } else if (LibApplication.getInstance().getString(R.string.complain).equals(serviceName)) {
            return 5;

        } else if (LibApplication.getInstance().getString(R.string.house_rent).equals(serviceName)) {
            return 3;

        } else if (LibApplication.getInstance().getString(R.string.house_sale).equals(serviceName)) {
            return 4;

        } else if (LibApplication.getInstance().getString(R.string.house_repair_service).equals(serviceName)) {
            return 7;
        }

        return 0;
    }

    /**
     * Goes through getServiceType, so any unmatched name falls to the default and gets
     * task_title_unknown. Each type from 1 to 7 has its own colour, even though the cases are not
     * in numeric order.
     */
    public static int getServiceColor(String serviceName) {

        switch (getServiceType(serviceName)) {
            case 1:
                return R.color.task_title_water;

            case 2:
                return R.color.task_title_repair;

            case 6:
                return R.color.task_title_help;

            case 5:
                return R.color.task_title_complain;

            case 3:
                return R.color.task_title_house_rent;

            case 4:
                return R.color.task_title_house_sale;

            case 7:
                return R.color.task_title_house_repair;

            default:
                return R.color.task_title_unknown;
        }
    }

    /**
     * 判断消息内容是否以有水桶的后缀结尾
     */
    public static boolean isBucketMessage(TaskMsg taskMsg) {
        // True only for a non-null message with non-empty content that ends with the has_bucket
        // text in parentheses. Content ending in the has_no_bucket suffix gives false.
        return taskMsg != null && !StrUtil.isEmpty(taskMsg.getContent()) && taskMsg.getContent()
                .endsWith("(" + LibApplication.getInstance().getString(R.string.has_bucket) + ")");
    }

    /**
     * 给是否有水桶的内容拼接固定后缀
     */
    public static String appendBucketSuffix(String content, boolean hasBucket) {
        // Appends exactly one parenthesised suffix, has_bucket or has_no_bucket, which is the form
        // isBucketMessage and stripBucketSuffix look for.
        return hasBucket ? content + "(" + LibApplication.getInstance().getResources()
                .getString(R.string.has_bucket) + ")" : content + "(" + LibApplication.getInstance()
                .getResources().getString(R.string.has_no_bucket) + ")";
    }

    /**
     * 去除水务发送信息的匹配固定后缀
     */
    public static String stripBucketSuffix(TaskMsg taskMsg) {
        // Removes both suffix forms wherever they appear, not only at the end. Null content gives
        // an empty string; the message itself must not be null.
        String result = "";
        String content = taskMsg.getContent();
        if (content != null) {
            result = content.replace("(" + LibApplication.getInstance().getResources()
                    .getString(R.string.has_bucket) + ")", "");
            result = result.replace("(" + LibApplication.getInstance().getResources()
                    .getString(R.string.has_no_bucket) + ")", "");
        }
        return result;
    }

    public boolean hasButler() {
        return butler != null;
    }

    public int getId() {
        return butler != null ? butler.id : -1;
    }

    public String getImId() {
        return butler != null ? butler.imId : "";
    }

    public String getNickname() {
        return butler != null ? butler.nickname : "";
    }

    public String getAvatar() {
        return butler != null ? butler.avatar : "";
    }

    public String getAvatarPath() {
        // Puts the butler id in the file name, or 0 when no butler is cached. For example, id 12
        // gives butler_avatar_12.png.
        String avatarName = String.format("butler_avatar_%s.png",
                getId() == -1 ? "0" : getId());
        return FileUtils.getFilePath(avatarName);
    }

    public String getMobile() {
        return butler != null ? butler.mobile : "";
    }

    /**
     * Two nulls count as the same. A null cached butler against a non-null new one counts as
     * different, and otherwise the cached butler's equals decides.
     */
    private boolean isSameButler(GetButlerResponse.Result current,
                                 GetButlerResponse.Result newer) {
        boolean result;

        if (current == null && newer == null) {
            result = true;

        } else {
            result = current != null && current.equals(newer);
        }

        return result;
    }

    private void updateButler(int code, String msg, GetButlerResponse.Result newButler) {
        // The changed flag must be computed before saveButler overwrites the field, otherwise it
        // would compare the new value with itself.
        boolean updated = !isSameButler(butler, newButler);

        saveButler(newButler);

        Event.OnButlerUpdatedEvent event = new Event.OnButlerUpdatedEvent(updated, code, msg);
        EventBus.getDefault().post(event);
    }

    public void fetchButler(IInteractorView view, boolean showVaryView) {
        // Without the vary view and with a cached butler no request is made. Listeners get an
        // "unchanged" event with code 0 so they can use the cached butler.
        if (!showVaryView && butler != null) {
            Event.OnButlerUpdatedEvent event = new Event.OnButlerUpdatedEvent(false, 0, null);
            EventBus.getDefault().post(event);

        } else {
            ButlerApiService apiService = HttpManager.getInstance().create(ButlerApiService.class);
            RxManager manager = App.getInstance().getRxManager();

            RxSubscriber subscriber = new RxSubscriber(view) {
                @Override
                protected void onSuccess(Object o) {
                    // Every successful reply goes through updateButler, which saves the data even
                    // when it is null.
                    handleButler((HttpResultNew) o);
                }

                protected void handleButler(HttpResultNew<GetButlerResponse.Result> httpResult) {
                    updateButler(httpResult.getCode(), httpResult.getMessage(), httpResult.getData());
                }

                @Override
                protected void onFail(Throwable throwable) {
                    if(throwable instanceof ApiException){
                        ApiException apiException = (ApiException)throwable;
                        // Only these three API codes clear both the cached and the stored butler;
                        // other API errors keep it. Every failure event is marked updated, whether
                        // or not the butler changed.
                        if(apiException.getCode() == 285 || apiException.getCode() == 281 || apiException.getCode() == 286){
                            saveButler(null);
                        }
                        Event.OnButlerUpdatedEvent event = new Event.OnButlerUpdatedEvent(true, apiException.getCode(), apiException.getMessage());
                        EventBus.getDefault().post(event);
                    } else {
                        // Errors that are not ApiException post code -1 with no message and leave
                        // the butler untouched.
                        Event.OnButlerUpdatedEvent event = new Event.OnButlerUpdatedEvent(true, -1, null);
                        EventBus.getDefault().post(event);
                    }

                }

                @Override
                public int getLoadType() {
                    return 1;
                }

                @Override
                public boolean isHandleError(Throwable throwable) {
                    return false;
                }

            };

            manager.subscribe(apiService.getHouseKeeperV4(), subscriber);
        }
    }

    private void saveButler(GetButlerResponse.Result newButler) {
        butler = newButler;

        // Every new value, null included, is passed to ImModel before it is persisted.
        ImModel.getInstance().isValidToken(butler);

        // The value is serialised as it is, so a null butler is written through toJson rather than
        // having its key removed.
        VkSPUtils.getInstance().putString("ButlerModelbutler", JsonUtil.toJson(butler));
    }

    public BotPref getBotPref2() {
        // Returns the last fetched or updated preference without making a request.
        return botPref;
    }

    public void fetchBotPref(IInteractorView view, RxManager manager) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);

        RxSubscriber subscriber = new RxSubscriber(view) {
            @Override
            protected void onSuccess(Object o) {
                handleBotPref((HttpResultNew) o);
            }

            protected void handleBotPref(HttpResultNew<BotPref> httpResult) {
                setBotPref(httpResult.getData());
            }

            @Override
            public boolean isHandleError(Throwable throwable) {
                return false;
            }

            // Failures are swallowed, so the previous preference stays in place.
            @Override
            protected void onFail(Throwable throwable) {

            }
        };

        manager.subscribe(apiService.getBotPref(), subscriber);
    }

    private void setBotPref(BotPref newBotPref) {
        botPref = newBotPref;
    }

    /**
     * Sends bot_enabled and replaces the cached preference with the server's reply.
     */
    public void updateBotPref(IInteractorView view, RxManager manager, boolean enable) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("bot_enabled", enable);

        RxSubscriber subscriber = new RxSubscriber(view) {

            @Override
            protected void onSuccess(Object o) {
                handleUpdate((HttpResultNew) o);
            }

            protected void handleUpdate(HttpResultNew<BotPref> httpResult) {
                setBotPref(httpResult.getData());
                EventBus.getDefault().post(new Event.OnUserPrefChangedEvent(true));
            }

            @Override
            protected void onFail(Throwable throwable) {
                // Failure posts the same event as success, so listeners refresh in either case.
                EventBus.getDefault().post(new Event.OnUserPrefChangedEvent(true));
            }

            @Override
            public int getLoadType() {
                return 1;
            }

        };

        manager.subscribe(apiService.updateBotPref(map), subscriber);
    }

}
