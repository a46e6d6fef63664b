/*
 * Caches the butler record in a single lazily created instance, persisted as JSON in PrefUtils and
 * pushed to ImModel whenever updateButler replaces it. The constructor restores the saved record
 * and registers with AppModel, so logout and clearCache there wipe both the field and the saved
 * copy. loadButler(view, force) either posts ButlerLoaded at once for a cached record or fetches
 * it with its own RxManager and posts the outcome. Static helpers map task title strings to type
 * codes and colour resources, and add or strip a bucket suffix in task content.
 */
package com.aldemex.activity.model;

import cn.rongcloud.im.a.d;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.event.Events;
import com.aldemex.activity.http.response.GetButlerResponse;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.activity.utils.StringUtils;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.ApiResponse2;
import com.aldemex.libvanke.view.BaseView;

import io.rong.imlib.model.Conversation;

public class ButlerModel implements IData {

    public static final String TAG = ButlerModel.class.getSimpleName();

    private static final String KEY_BUTLER = TAG + "butler";

    /**
     * Codes returned by getTaskType; UNKNOWN when no title matches.
     */
    public static final int TASK_TYPE_UNKNOWN = 0;
    public static final int TASK_TYPE_WATER = 1;
    public static final int TASK_TYPE_REPAIR = 2;
    public static final int TASK_TYPE_COMPLAIN = 3;
    public static final int TASK_TYPE_HOUSE_SALE = 4;
    public static final int TASK_TYPE_HOUSE_RENT = 5;
    private GetButlerResponse.Result butlerResult;
    /**
     * Never reassigned in this class, so it is always PRIVATE.
     */
    private Conversation.ConversationType butlerConversationType = Conversation.ConversationType.PRIVATE;//私聊

    private static class ButlerModelHolder {
        private static final ButlerModel instance = new ButlerModel();
    }

    /**
     * Runs on the first getInstance call, so registration with AppModel happens only then. Going
     * through updateButler also pushes the restored record to ImModel and rewrites it to
     * preferences.
     */
    private ButlerModel() {
        updateButler(JsonUtils2.fromJson((String) PrefUtils.get(KEY_BUTLER, ""), GetButlerResponse.Result.class));
        AppModel.getInstance().register(this);
    }

    @Override
    public void clearCache() {
        // Clears the field and the saved copy directly, without going through updateButler or
        // ImModel.
        butlerResult = null;
        PrefUtils.remove(KEY_BUTLER);
    }

    @Override
    public void logout() {
        clearCache();
    }

    public static ButlerModel getInstance() {
        return ButlerModelHolder.instance;
    }

    /**
     * 判断管家的功能列表中是否包含指定业务对应的功能码
     */
    public boolean hasFunctionInButlerIm(int code) {
        // Only codes 5 to 9 can yield true, and each checks one function code string. With no
        // butler loaded the result is false.
        return (code == 8 && butlerResult != null && butlerResult.functions.contains("ZFC1017")) ||
                (code == 9 && butlerResult != null && butlerResult.functions.contains("ZFC1016")) ||
                (code == 5 && butlerResult != null && butlerResult.functions.contains("ZFC1015")) ||
                (code == 6 && butlerResult != null && butlerResult.functions.contains("ZFC1019")) ||
                (code == 7 && butlerResult != null && butlerResult.functions.contains("ZFC1018"));
    }

    public static int getTaskType(String content) {
        // Needs an exact match with the localized title string. Note that house_rent maps to
        // HOUSE_RENT (5) and house_sell to HOUSE_SALE (4).
        int taskType = TASK_TYPE_UNKNOWN;
        if (MyApp.getInstance().getString(R.string.water_service).equals(content)) {
            taskType = TASK_TYPE_WATER;
        } else if (MyApp.getInstance().getString(R.string.repair_service).equals(content)) {
            taskType = TASK_TYPE_REPAIR;
        } else if (MyApp.getInstance().getString(R.string.complain).equals(content)) {
            taskType = TASK_TYPE_COMPLAIN;
        } else if (MyApp.getInstance().getString(R.string.house_rent).equals(content)) {
            taskType = TASK_TYPE_HOUSE_RENT;
        } else if (MyApp.getInstance().getString(R.string.house_sell).equals(content)) {
            taskType = TASK_TYPE_HOUSE_SALE;
        }
        return taskType;
    }

    public static int getTaskTypeColor(String content) {
        // Mirrors getTaskType but returns a colour resource id, not a resolved colour value.
        int color = R.color.task_title_unknown;
        if (MyApp.getInstance().getString(R.string.water_service).equals(content)) {
            color = R.color.task_title_water;
        } else if (MyApp.getInstance().getString(R.string.repair_service).equals(content)) {
            color = R.color.task_title_repair;
        } else if (MyApp.getInstance().getString(R.string.complain).equals(content)) {
            color = R.color.task_title_complain;
        } else if (MyApp.getInstance().getString(R.string.house_rent).equals(content)) {
            color = R.color.task_title_house_rent;
        } else if (MyApp.getInstance().getString(R.string.house_sell).equals(content)) {
            color = R.color.task_title_house_sale;
        }
        return color;
    }

    public static boolean hasBucket(d message) {
        // True only when the content ends with the has_bucket text in parentheses; the
        // has_no_bucket suffix gives false.
        return message != null
                && !StringUtils.isEmpty(message.getContent())
                && message.getContent().endsWith("(" + MyApp.getInstance().getString(R.string.has_bucket) + ")");
    }

    public static String updateTaskContent(String content, boolean hasBucket) {
        // Appends exactly one parenthesised suffix, which hasBucket and getTaskContent later look
        // for.
        if (hasBucket) {
            content += ("(" + MyApp.getInstance().getString(R.string.has_bucket) + ")");
        } else {
            content += ("(" + MyApp.getInstance().getString(R.string.has_no_bucket) + ")");
        }
        return content;
    }

    public static String getTaskContent(d message) {
        // message must be non-null, unlike in hasBucket. Both suffixes are removed wherever they
        // occur, and null content becomes "".
        String content = message.getContent();
        if (content != null) {
            content = content.replace("(" + MyApp.getInstance().getString(R.string.has_bucket) + ")", "");
            content = content.replace("(" + MyApp.getInstance().getString(R.string.has_no_bucket) + ")", "");
        } else {
            content = "";
        }
        return content;
    }

    public Conversation.ConversationType getButlerConversationType() {
        return butlerConversationType;
    }

    /**
     * Only sets the field: it does not persist, does not update ImModel and posts no event.
     */
    public void loadButler(GetButlerResponse.Result result) {
        butlerResult = result;
    }

    public boolean hasButler() {
        return butlerResult != null;
    }

    /**
     * This getter and getFullname, getAvatar and getMobile dereference the record without a null
     * check, so call them only when hasButler() is true; getNickname returns "" instead.
     */
    public int getId() {
        return butlerResult.getId();
    }

    public String getFullname() {
        return butlerResult.getFullname();
    }

    public String getNickname() {
        return butlerResult != null ? butlerResult.getNickname() : "";
    }

    /**
     * 管家头像
     */
    public String getAvatar() {
        return butlerResult.getAvatar();
    }

    public String getMobile() {
        return butlerResult.getMobile();
    }

    private boolean sameButler(GetButlerResponse.Result previous, GetButlerResponse.Result current) {
        // Two nulls count as the same. A null previous with a non-null current counts as
        // different.
        return (previous == null && current == null) || (previous != null && previous.equals(current));
    }

    private void updateButler(GetButlerResponse.Result result) {
        // Order: memory first, then ImModel, then preferences, so all three hold the same record.
        butlerResult = result;
        ImModel.getInstance().updateButlerImInfo(butlerResult);
        PrefUtils.put(KEY_BUTLER, JsonUtils2.toJson(butlerResult));
    }

    public void loadButler(BaseView view, boolean forceLoad) {

        if (!forceLoad && butlerResult != null) {// 已经获取到管家且不是强制刷新，则直接返回
            // Posts changed=false with code 0 and an empty message without any network call.
            org.greenrobot.eventbus.EventBus.getDefault().post(new Events.ButlerLoaded(false, 0, ""));
            return;
        }

        ButlerApiService service = ApiClient.getInstance().createService(ButlerApiService.class);
        // Uses its own RxManager rather than taking one from the caller as the AppModel loaders
        // do.
        RxManager requestManager = new RxManager();
        ApiCallback<ApiResponse2<GetButlerResponse.Result>> callback = new ApiCallback<ApiResponse2<GetButlerResponse.Result>>(view) {

            @Override
            protected boolean isHandleError() {
                return false;
            }

            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse2<GetButlerResponse.Result> data) {
                // Compared before updateButler replaces the field. For example, no cached butler
                // and a returned record gives changed=true.
                boolean changed = !sameButler(butlerResult, data.getData());
                updateButler(data.getData());
                org.greenrobot.eventbus.EventBus.getDefault().post(new Events.ButlerLoaded(changed, data.getCode(), data.getMessage()));
            }

            @Override
            protected void onFail(Throwable throwable) {
                // Any failure clears the butler everywhere and reports changed=true, with the
                // ApiException's code and message, or -1 and null for other errors.
                updateButler(null);
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Events.ButlerLoaded(true, apiException.getCode(), apiException.getMessage()));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Events.ButlerLoaded(true, -1, null));
                }
            }
        };
        requestManager.execute(service.getHouseKeeperV4(), callback);
    }

}
