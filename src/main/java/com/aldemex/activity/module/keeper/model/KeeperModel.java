/*
 * Keeps the signed-in user's current housekeeper detail and a list of keeper conversations in
 * memory and in per-user shared preferences. The singleton loads both from preferences on first
 * use, registers itself with AppModel and passes the detail to ImModel.
 * updateCurrentHouseKeeperDetail compares the old and new IM user lists, stores the new detail and
 * posts a KeeperCacheUpdatedEvent carrying both change flags. updateKeeperConversationList
 * rebuilds the list from server entities, skipping houses UserModel cannot find, then persists it
 * and posts it on EventBus. The query methods read the in-memory detail and fall back to -1, "",
 * null or false when none is loaded.
 */
package com.aldemex.activity.module.keeper.model;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.ImUserInfo;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.keeper.model.response.HouseKeeperEntity;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class KeeperModel implements IData {

    public static final String TAG = "KeeperModel";
    public static final Conversation.ConversationType KEEPER_CONVERSATION_TYPE = Conversation.ConversationType.PRIVATE;
    /**
     * isKeeper recognises keeper IM target ids by this prefix alone.
     */
    private static final String KEEPER_TARGET_NAME_PREFIX = "norronex";
    /**
     * A null value means no keeper is loaded, and every getter below falls back to its default.
     */
    private KeeperDetailEntity mCurrentHouseKeeperDetailEntity;
    private static final String KEY_KEEPER = "KeeperModel_keeper";
    private static final String KEY_KEEPER_CONVERSATION_LIST = "KeeperModel_house_keeper_list";
    /**
     * Never null after init, because init substitutes an empty list. updateKeeperConversationList
     * refills this list in place, so its reference stays the same.
     */
    private List<KeeperConversation> mKeeperConversationList;

    /**
     * Registers as an IData with AppModel, which exposes the clearCache and logout hooks below,
     * before loading the cached state.
     */
    private KeeperModel() {
        AppModel.getInstance().addData(this);
        this.init();
    }

    private void init() {
        mCurrentHouseKeeperDetailEntity = JsonUtil.fromJson(VkSPUtils.getUserInstance().getStringWithDefault(KEY_KEEPER, ""), KeeperDetailEntity.class);
        // The detail may be null here, and it is passed to ImModel as is.
        ImModel.getInstance().updateKeeper(mCurrentHouseKeeperDetailEntity);
        // getString is called without a default, so a missing key can leave the result null, which
        // the check below replaces with an empty list.
        mKeeperConversationList = JsonUtil.fromJsonType(VkSPUtils.getUserInstance().getString(KEY_KEEPER_CONVERSATION_LIST), new TypeToken<List<KeeperConversation>>() {
        }.getType());
        if (null == mKeeperConversationList) {
            mKeeperConversationList = new ArrayList<>(1);
        }
    }

    public List<KeeperDetailEntity.Module> getCurrentHouseKeeperModules() {
        if (mCurrentHouseKeeperDetailEntity == null) {
            return null;
        }
        return mCurrentHouseKeeperDetailEntity.modules;
    }

    public void onMainHouseChanged() {
        // A null new detail makes isIMListChanged and isIMListDetailChanged both return true. It
        // also clears the detail and persists the JSON of null, so listeners get code 200, an
        // empty message and both flags set.
        updateCurrentHouseKeeperDetail(200, "", null);
    }

    @Override
    public void clearCache() {
        // Only the in-memory detail is dropped. The persisted KEY_KEEPER value and the
        // conversation list stay.
        mCurrentHouseKeeperDetailEntity = null;
    }

    public void clearCacheByUser(String userId) {
        // Removes the persisted detail for the given user only. The in-memory field is left
        // unchanged.
        VkSPUtils.getInstanceForUser(userId).remove(KEY_KEEPER);
    }

    @Override
    public void logout() {
        mCurrentHouseKeeperDetailEntity = null;
    }

    /**
     * Holder-class idiom: the JVM creates the instance lazily, once, when getInstance first
     * touches this class.
     */
    private static class ButlerModelHolder {
        private static final KeeperModel instance = new KeeperModel();
    }

    public static KeeperModel getInstance() {
        return ButlerModelHolder.instance;
    }

    /**
     * 是否打开管家IM功能
     */
    public boolean hasFunctionInButlerIm(String functionName) {
        // The first module whose name equals functionName decides the result through its enabled
        // flag. With no detail, no module list or no match, the result is false.
        if (mCurrentHouseKeeperDetailEntity == null || mCurrentHouseKeeperDetailEntity.modules == null) {
            return false;
        }
        for (int i = 0; i < mCurrentHouseKeeperDetailEntity.modules.size(); i++) {
            if (mCurrentHouseKeeperDetailEntity.modules.get(i).name.equals(functionName)) {
                return mCurrentHouseKeeperDetailEntity.modules.get(i).enabled;
            }
        }
        return false;
    }

    public boolean hasButler() {
        return mCurrentHouseKeeperDetailEntity != null;
    }

    public int getCurrentKeeperId() {
        return mCurrentHouseKeeperDetailEntity != null ? mCurrentHouseKeeperDetailEntity.id : -1;
    }

    public String getCurrentKeeperImId() {
        return mCurrentHouseKeeperDetailEntity != null ? mCurrentHouseKeeperDetailEntity.imId : "";
    }

    public String getNickname() {
        return mCurrentHouseKeeperDetailEntity != null ? mCurrentHouseKeeperDetailEntity.nickname : "";
    }

    public String getCurrentKeeperAvatar() {
        return mCurrentHouseKeeperDetailEntity != null ? mCurrentHouseKeeperDetailEntity.avatar : "";
    }

    public String getCurrentKeeperAvatarCacheFilePath() {
        // With no keeper the id part becomes "0". A keeper with id 12 gives butler_avatar_12.png.
        return FileUtils.getFilePath(String.format("butler_avatar_%s.png", getCurrentKeeperId() == -1 ? "0" : getCurrentKeeperId()));
    }

    public String getCurrentKeeperMobile() {
        return mCurrentHouseKeeperDetailEntity != null ? mCurrentHouseKeeperDetailEntity.mobile : "";
    }

    public int getKeeperUnreadCount() {
        // The loop runs over a copy of the stored list.
        List<KeeperConversation> conversations = getKeeperConversationList();
        int count = 0;
        // Each keeper IM id is queried once, so houses sharing a keeper are not double-counted.
        // Conversations with ids a, a and b sum the unread counts of a and b only.
        Set<String> queryIds = new HashSet<>(1);
        for (KeeperConversation conversation : conversations) {
            String keeperImIdTmp = conversation.houseKeeperEntity.keeperImId;
            if (!queryIds.contains(keeperImIdTmp)) {
                count += ImModel.getInstance().getUnreadCount(keeperImIdTmp, Conversation.ConversationType.PRIVATE);
                queryIds.add(keeperImIdTmp);
            }
        }
        return count;
    }

    public int getCurrentKeeperUnreadCount() {
        CommonFilter<ConversationInfo> filter = new CommonFilter<ConversationInfo>() {
            @Override
            public boolean accept(ConversationInfo conversationInfo) {
                // Accepts only conversations whose target is the current keeper's IM id with
                // PRIVATE type.
                return getInstance().isCurrentKeeper(conversationInfo.getTargetId(), conversationInfo.getConversationType());
            }
        };
        return ImModel.getInstance().getUnreadCount(filter);
    }

    public boolean isCurrentKeeper(String id) {
        return isCurrentKeeper(id, KEEPER_CONVERSATION_TYPE);
    }

    public boolean isCurrentKeeper(String id, Conversation.ConversationType conversationType) {
        String targetId = getCurrentKeeperImId();
        // Returns false whenever no keeper is loaded, because the current id is then "".
        return !StrUtil.isEmpty(targetId) && targetId.equals(id) && KEEPER_CONVERSATION_TYPE.equals(conversationType);
    }

    public static boolean isKeeper(String targetId) {
        return isKeeper(targetId, KEEPER_CONVERSATION_TYPE);
    }

    public static boolean isKeeper(String targetId, Conversation.ConversationType conversationType) {
        // Checks the prefix and type only, not which keeper is current.
        return !StrUtil.isEmpty(targetId) && targetId.startsWith(KEEPER_TARGET_NAME_PREFIX) && KEEPER_CONVERSATION_TYPE.equals(conversationType);
    }

    private boolean isIMListChanged(KeeperDetailEntity oldEntity, KeeperDetailEntity newEntity) {
        //数据有一方为空的情况下直接认为IM列表发生了变化
        if (null == oldEntity || null == newEntity || null == oldEntity.imUserList || null == newEntity.imUserList) {
            return true;
        }
        //如果IM列表大小不一致则直接认为IM列表发生了变化
        if (oldEntity.imUserList.size() != newEntity.imUserList.size()) {
            return true;
        }
        //如果IM列表大小一致则遍历查看ID是否存在不一致
        for (int i = 0; i < oldEntity.imUserList.size(); i++) {
            String imIdOld = oldEntity.imUserList.get(i).id;
            String imIdNew = newEntity.imUserList.get(i).id;
            if (null != imIdOld && imIdOld.equals(imIdNew)) {
                continue;
            }
            return true;
        }
        return false;
    }

    private boolean isIMListDetailChanged(KeeperDetailEntity oldEntity, KeeperDetailEntity newEntity) {
        //数据有一方为空的情况下直接认为IM列表发生了变化
        if (null == oldEntity || null == newEntity || null == oldEntity.imUserList || null == newEntity.imUserList) {
            return true;
        }
        //如果IM列表大小不一致则直接认为IM列表发生了变化
        if (oldEntity.imUserList.size() != newEntity.imUserList.size()) {
            return true;
        }
        //如果IM列表大小一致则遍历查看各项是否存在不一致
        for (int i = 0; i < oldEntity.imUserList.size(); i++) {
            ImUserInfo imIdOld = oldEntity.imUserList.get(i);
            ImUserInfo imIdNew = newEntity.imUserList.get(i);
            if (null != imIdOld && imIdOld.equals(imIdNew)) {
                continue;
            }
            return true;
        }
        return false;
    }

    public void updateCurrentHouseKeeperDetail(int eventCode, String msg, KeeperDetailEntity keeperDetailEntity) {
        // Both flags must be computed before updateCurrentKeeperDetail overwrites the field.
        // Otherwise the new detail would be compared with itself.
        boolean isListChanged = isIMListChanged(mCurrentHouseKeeperDetailEntity, keeperDetailEntity);
        boolean isListDetailChanged = isIMListDetailChanged(mCurrentHouseKeeperDetailEntity, keeperDetailEntity);
        updateCurrentKeeperDetail(keeperDetailEntity);
        EventBus.getDefault().post(new Event.KeeperCacheUpdatedEvent(isListChanged, isListDetailChanged, eventCode, msg));
    }

    /**
     * The parameter shadows the field, so the field is assigned through this.
     */
    public void updateCurrentKeeperDetail(KeeperDetailEntity mCurrentHouseKeeperDetailEntity) {
        this.mCurrentHouseKeeperDetailEntity = mCurrentHouseKeeperDetailEntity;
        ImModel.getInstance().updateKeeper(mCurrentHouseKeeperDetailEntity);
        VkSPUtils.getUserInstance().putString(KEY_KEEPER, JsonUtil.toJson(this.mCurrentHouseKeeperDetailEntity));
    }

    public void updateKeeperConversationList(List<HouseKeeperEntity> houseKeeperEntityList) {
        // Emptied in place even when the input is null or empty. The empty result is then
        // persisted, overwriting the cache.
        mKeeperConversationList.clear();
        if (null != houseKeeperEntityList && !houseKeeperEntityList.isEmpty()) {
            for (HouseKeeperEntity entity : houseKeeperEntityList) {
                // Entities whose house code UserModel cannot resolve are dropped.
                UserHouse house = UserModel.getInstance().findHouseByCode(entity.houseCode);
                if (null == house) {
                    continue;
                }
                // Every entry gets the same route from RouteUtil.buildMainRoute(2, "", true).
                mKeeperConversationList.add(KeeperConversation.obtain(entity, house, RouteUtil.buildMainRoute(2, "", true)));
            }
        }
        VkSPUtils.getUserInstance().putString(KEY_KEEPER_CONVERSATION_LIST, JsonUtil.toJson(mKeeperConversationList));
        // Posts the live list object, not a copy.
        EventBus.getDefault().post(mKeeperConversationList);
    }

    public boolean hasOtherKeeperConversation() {
        for (KeeperConversation conversation : mKeeperConversationList) {
            // Returns true once any conversation's house code differs from ZZEContext's current
            // house code.
            if (!ZZEContext.getInstance().getHouseCode().equals(conversation.userHouse.code)) {
                return true;
            }
        }
        return false;
    }

    public List<KeeperConversation> getKeeperConversationList() {
        return getKeeperConversationList(mKeeperConversationList, null);
    }

    /**
     * Returns a new list holding the accepted entries. The entries themselves are shared with the
     * stored list, and a null filter accepts every entry.
     */
    public List<KeeperConversation> getKeeperConversationList(List<KeeperConversation> conversations, CommonFilter<KeeperConversation> filter) {
        List<KeeperConversation> localConversations = new ArrayList<>(1);
        for (KeeperConversation conversation : conversations) {
            if (null != filter && !filter.accept(conversation)) {
                continue;
            }
            localConversations.add(conversation);
        }
        return localConversations;
    }

    public HouseKeeperEntity getHouseKeeperByKeeperImId(String targetId) {
        // Ids without the keeper prefix return null. The current keeper is looked up by the main
        // house code. Any other keeper is the first conversation whose keeperImId matches.
        if (!isKeeper(targetId)) {
            return null;
        }
        if (isCurrentKeeper(targetId)) {
            return getHouseKeeperByHouseCode(ZZEContext.getInstance().getMainHouse().code);
        } else {
            List<KeeperConversation> conversationList = getKeeperConversationList(mKeeperConversationList, new CommonFilter<KeeperConversation>() {
                @Override
                public boolean accept(KeeperConversation conversation) {
                    return null != conversation && null != conversation.houseKeeperEntity && null != conversation.houseKeeperEntity.keeperImId && conversation.houseKeeperEntity.keeperImId.equals(targetId);
                }
            });
            return null == conversationList || conversationList.isEmpty() ? null : conversationList.get(0).houseKeeperEntity;
        }
    }

    /**
     * Returns the entity of the first conversation whose house code equals code, or null.
     */
    private HouseKeeperEntity getHouseKeeperByHouseCode(String code) {
        List<KeeperConversation> conversationList = getKeeperConversationList(mKeeperConversationList, new CommonFilter<KeeperConversation>() {
            @Override
            public boolean accept(KeeperConversation conversation) {
                return null != conversation.userHouse && null != conversation.userHouse.code && conversation.userHouse.code.equals(code);
            }
        });
        return null == conversationList || conversationList.isEmpty() ? null : conversationList.get(0).houseKeeperEntity;
    }

    /**
     * One stored conversation entry, which updateKeeperConversationList serialises with JsonUtil
     * into preferences.
     */
    public static class KeeperConversation {

        public HouseKeeperEntity houseKeeperEntity;
        public UserHouse userHouse;
        public String route;

        public static KeeperConversation obtain(HouseKeeperEntity houseKeeperEntity, UserHouse userHouse, String route) {
            KeeperConversation keeperConversation = new KeeperConversation();
            keeperConversation.houseKeeperEntity = houseKeeperEntity;
            keeperConversation.userHouse = userHouse;
            keeperConversation.route = route;
            return keeperConversation;
        }
    }
}
