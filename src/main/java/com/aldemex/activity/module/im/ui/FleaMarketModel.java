/*
 * Keeps the second-hand goods context for each conversation. A record is persisted through
 * DBHelper, and the IMContext fetched from the server is kept in an in-memory map. Both stores use
 * a key built from the current user's IM id, the target id and the conversation type.
 * updateContextWithGoods decides whether to remove the context, re-save the stored record or save
 * new goods. saveContext writes the record and, for refresh modes 3 or 4, calls refreshContext.
 * refreshContext fetches through SecondaryApiService, caches the result, posts
 * IMUserContextChanged and writes the record back with a non-refreshing mode.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.activity.module.im.ImModel;
import android.support.annotation.NonNull;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.data.db.DBHelper;
import com.aldemex.activity.data.db.table.FleaMarketContextDB;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.IMContext;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FleaMarketModel implements IData {
    //二手上下文缓存，key 由 buildKey 生成
    private Map<String, IMContext> contextCache;

    /**
     * Registering with AppModel lets app-wide calls reach clearCache; the holder creates the
     * instance once, on first getInstance.
     */
    private FleaMarketModel() {
        contextCache = new HashMap<>();
        AppModel.getInstance().addData(this);
    }

    private static class FleaMarketModelHolder {
        private static FleaMarketModel INSTANCE = new FleaMarketModel();
    }

    public static FleaMarketModel getInstance() {
        return FleaMarketModelHolder.INSTANCE;
    }

    @Override
    public void clearCache() {
        // Both the database records and the entries in contextCache are cleared here.
        DBHelper.getInstance().clearFleaMarketContexts();
        contextCache.clear();
    }

    public void clearCacheByUser(String communityId) {
    }

    public void onMainHouseChanged() {


    }

    @Override
    public void logout() {

    }

    /**
     * 更新消息上下文
     *
     * @param targetID    用户ID
     * @param mode        会话类型
     * @param refreshMode 更新方式
     */
    public void updateContext(String targetID, int mode, int contextMode, int refreshMode) {
        // Passes falcon id 0 and empty data. A contextMode other than 0 or 1 therefore saves a
        // record with falcon id 0, which refreshContext skips.
        updateContextWithGoods(targetID, mode, 0, contextMode, "", refreshMode);
    }

    /**
     * 更新消息上下文（二手）
     */
    public void updateContextWithGoods(String targetID, int mode, int falconID, int context_id, String context_data, int refreshMode) {
        // context_id 0 drops the context, 1 re-saves the stored record under the new refreshMode,
        // and any other value saves falconID with context_data parsed as a long goods id.
        if (context_id == 0) {
            removeContext(targetID, mode);
        } else {
            if (context_id == 1) {
                FleaMarketContextDB context = getContextDB(targetID, mode);
                // A stored record that lacks a target falcon id or a goods id is left as it is:
                // nothing is saved or refreshed.
                if (context != null && context.getTargetFalconId() != 0 && context.getGoodsId() != 0) {
                    saveContext(targetID, mode, context.getTargetFalconId(), StrUtil.toLong(String.valueOf(context.getGoodsId()), 0), refreshMode);
                }
            } else {
                saveContext(targetID, mode, falconID, StrUtil.toLong(context_data, 0), refreshMode);
            }
        }
    }

    /**
     * 存储上下文
     */
    private void saveContext(String targetID, int mode, int falconID, long context_id, int refreshMode) {
        String key = buildKey(targetID, mode);
        // The record stores the current user's IM id next to the key, tying it to that account.
        FleaMarketContextDB contextDB = new FleaMarketContextDB(key, ImModel.getInstance().getUserImId(), targetID, mode, falconID, context_id, refreshMode);
        DBHelper.getInstance().saveFleaMarketContext(contextDB);
        // Only refresh modes 3 and 4 trigger a server fetch; other modes just persist.
        if (needsRefresh(refreshMode)) {
            refreshContext(App.getInstance().getRxManager(), contextDB);
        }
    }

    /**
     * 删除缓存数据并发送通知
     */
    private void removeContext(String targetID, int mode) {
        String key = buildKey(targetID, mode);
        DBHelper.getInstance().deleteFleaMarketContext(key);
        // Removes the entry from both the database and the memory map, then announces the change
        // with changed set to true.
        contextCache.remove(key);
        EventBus.getDefault().post(new Event.IMUserContextChanged(targetID, mode, true));
    }

    public FleaMarketContextDB getContextDB(String targetID, int mode) {
        String key = buildKey(targetID, mode);
        return DBHelper.getInstance().getFleaMarketContext(key);
    }

    /**
     * 刷新上下文（二手）
     */
    public void refreshContext(@NonNull RxManager rxMgr, FleaMarketContextDB contextDB) {
        long goodsId = contextDB.getGoodsId();
        String targetID = contextDB.getTargetId();
        int mode = contextDB.getConversationType();
        int falconId = contextDB.getTargetFalconId();
        int refreshType = contextDB.getRefreshType();
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        int loginFalconId = userInfo != null ? userInfo.id : 0;
        // Without a logged-in user or a target falcon id, the method returns and posts no event.
        if (loginFalconId == 0 || falconId == 0) return;
        // Goods id 0 clears only the in-memory entry; the database record is kept, and listeners
        // are told the context changed.
        if (goodsId == 0) {
            contextCache.remove(buildKey(targetID, mode));
            EventBus.getDefault().post(new Event.IMUserContextChanged(targetID, mode, true));
        } else {
            // Declared final so the anonymous subscriber can compare the old value with the
            // fetched one.
            final IMContext cached = contextCache.get(buildKey(targetID, mode));
            // Skips the network when the mode is not refreshing and the cache already holds the
            // same goods. For example, refreshType 1 with a cached goods_id 42 and goodsId 42
            // posts changed=false.
            if (!needsRefresh(refreshType) && cached != null && cached.goods_id == goodsId) {
                EventBus.getDefault().post(new Event.IMUserContextChanged(targetID, mode, false));
            } else {
                SecondaryApiService service = HttpManager.getInstance().create(SecondaryApiService.class);
                Map<String, Object> params = new HashMap<>();
                params.put("loginFalconId", loginFalconId);
                params.put("targetFalconId", contextDB.getTargetFalconId());
                params.put("goodsId", goodsId);
                rxMgr.add(service.getSecondHandContext(params),
                        new RxSubscriber<HttpResult<IMContext>>() {
                            @Override
                            protected void onSuccess(HttpResult<IMContext> response) {
                                IMContext context = response.getData();
                                contextCache.put(buildKey(targetID, mode), context);
                                // The change flag is true when nothing was cached before or when
                                // IMContext.equals reports a difference.
                                boolean changed = (cached == null) || !cached.equals(context);
                                EventBus.getDefault().post(new Event.IMUserContextChanged(targetID, mode, changed));
                                // Maps 3 to 1 and 4 to 2. Neither result passes needsRefresh, so
                                // the re-save at the next line does not start another fetch.
                                int contextMode = toRefreshMode(refreshType);
                                // context_id 2 makes updateContextWithGoods save the record's own
                                // falcon id and goods id again under the new mode.
                                updateContextWithGoods(targetID, contextDB.getConversationType(), contextDB.getTargetFalconId(), 2, String.valueOf(contextDB.getGoodsId()), contextMode);
                            }

                            @Override
                            protected void onFail(Throwable e) {
                                // A failure is only logged: the cache and the listeners are left
                                // untouched.
                                Logger.log(e.getMessage());
                            }

                            @Override
                            public boolean isHandleError(Throwable t) {
                                return false;
                            }
                        });

            }
        }
    }

    /**
     * 是否已经有上下文缓存
     *
     * @param userId 用户ID
     * @param mode   类型
     */
    public boolean hasContext(String userId, Conversation.ConversationType mode) {
        // Uses the type's int value, so it finds the same key as the int-mode methods.
        return (getContextDB(userId, mode.getValue())) != null;
    }

    public IMContext getContext(String targetId, int context_id) {
        // The second argument fills the conversation-type part of the key, as mode does in the
        // other methods.
        return contextCache.get(buildKey(targetId, context_id));
    }

    private static String buildKey(String targetId, int context_id) {
        // Key format is userImId_targetId_type. For example, user "u1", target "t9" and type 1
        // give "u1_t9_1", so accounts never share entries.
        return ImModel.getInstance().getUserImId() + "_" + targetId + "_" + context_id;
    }

    public static boolean isSecondHandType(int refreshType) {
        // True for types 2 and 4.
        return (refreshType == 4 || refreshType == 2);
    }

    public static int mapRefreshType(int remoteAppType) {
        // Remote type 4 maps to 3, a refreshing mode; any other value maps to 1, which does not
        // refresh.
        return remoteAppType == 4 ? 3 : 1;
    }

    private boolean needsRefresh(int refreshType) {
        // Modes 3 and 4 force a server fetch and bypass the cache match.
        return refreshType == 4 || refreshType == 3;
    }

    private static int toRefreshMode(int contextMode) {
        // Any value other than 3 or 4 also yields 1.
        if (contextMode == 3) {
            return 1;
        } else if (contextMode == 4) {
            return 2;
        } else {
            return 1;
        }
    }
}
