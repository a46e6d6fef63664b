/*
 * Keeps user, group and group-member display data for the chat kit. It answers the kit's lookups
 * from an in-memory cache, then local database tables, then network engines, and each answer goes
 * back through the kit's refresh calls. openDB must run first: it builds the DAOs, the cache, the
 * engine listeners and one worker thread, and closeDB tears these down. Database reads and writes
 * are mostly posted to that worker and are skipped when it is not running, while network results
 * arrive through listeners that fill missing avatars, update the kit or stored members, and set
 * sync flags.
 */
package com.aldemex.activity.module.im.rc;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.aldemex.activity.App;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.model.oldResponse.GetGroupMemberResponse;
import com.aldemex.activity.model.oldResponse.IMUser;
import com.aldemex.activity.module.im.db.DBManager;
import com.aldemex.activity.module.im.db.Friend;
import com.aldemex.activity.module.im.db.FriendDao;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.db.GroupMemberDao;
import com.aldemex.activity.module.im.db.Groups;
import com.aldemex.activity.module.im.db.GroupsDao;
import com.aldemex.activity.module.im.server.pinyin.CharacterParser;
import com.aldemex.activity.module.im.server.utils.NLog;
import com.aldemex.activity.module.im.server.utils.RongGenerate;
import com.aldemex.libvanke.startmanager.SingleLifeCycleTask;
import com.aldemex.libvanke.util.Logger;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 融云用户数据管理类
 */
public class VkUserInfoManager extends SingleLifeCycleTask {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VkUserInfoManager instance = null;
    private static Handler mainHandler;
    private final Context context;
    private SharedPreferences preferences;
    private DBManager dbManager;
    private FriendDao friendDao;
    private GroupsDao groupsDao;
    private GroupMemberDao groupMemberDao;
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Per-user cache, guarded by userInfoCacheLock; openDB recreates it empty and closeDB nulls
     * it.
     */
    private LinkedHashMap<String, UserInfo> userInfoCache;
    private final Object userInfoCacheLock = new Object();
    /**
     * Reloaded from the "getAllUserInfoState" preference on each openDB, defaulting to 0.
     */
    private int allUserInfoState;

    /**
     * The three flags are set true by the engine listeners once a network result arrives, and
     * closeDB resets them together.
     */
    private volatile boolean groupInfoSynced = false;
    private volatile boolean groupMembersSynced = false;
    private volatile boolean userInfoSynced = false;

    private VkUserInfoManager(Context context) {
        super("VkUserInfoManager");
        this.context = context;
        // Private "config" preferences supply the stored state that openDB reads.
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static VkUserInfoManager getInstance() {
        if (null == instance) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance. The application context is passed in, so the singleton keeps
            // no shorter-lived context.
            synchronized (VkUserInfoManager.class) {
                if (instance == null) {
                    RLog.d("VkUserInfoManager", "VkUserInfoManager initRC");
                    instance = new VkUserInfoManager(App.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Gate shared by openDB, getUserInfo and isOpen; when it is false they do not reach the
     * database.
     */
    private boolean isDbReady() {
        return DBManager.canInit();
    }

    public void openDB() {
        // Returns before anything is built, so the DAOs, cache and worker stay as they were.
        if (!isDbReady()) {
            Logger.log("VkUserInfoManager", "VkUserInfoManager can't openDB: data not ready");
            return;
        }
        Logger.log("VkUserInfoManager", "VkUserInfoManager openDB");
        // Only a missing or uninitialised manager rebuilds the DAOs, empties the cache and
        // re-registers the listeners, so repeated calls keep an existing cache.
        if (dbManager == null || !dbManager.isInitialized()) {
            dbManager = DBManager.init(context);

            friendDao = getFriendDao2();
            groupsDao = getGroupsDao2();
            groupMemberDao = getGroupMemberDao2();
            synchronized (userInfoCacheLock) {
                userInfoCache = new LinkedHashMap<>();
            }
            registerEngineListeners();
        }
        // A single worker thread serves all posted database work, so those tasks run one at a time
        // in the order they were posted.
        if (workThread == null) {
            workThread = new HandlerThread("sealUserInfoManager");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        // Read on every openDB, even when the database was already open.
        allUserInfoState = preferences.getInt("getAllUserInfoState", 0);
        RLog.d("VkUserInfoManager", "VkUserInfoManager mGetAllUserInfoState = " + allUserInfoState);
        // Started last, after the DAOs and the worker exist.
        start();
    }


    /**
     * All three must hold; closeDB nulls dbManager, so a closed manager reports false even when
     * the data is ready.
     */
    public boolean isOpen() {
        return isDbReady() && isStarted() && dbManager != null;
    }

    public void closeDB() {
        Logger.log("VkUserInfoManager", "VkUserInfoManager closeDB");
        // The DAOs are nulled with the manager, so posted tasks that check them do nothing after
        // close.
        if (dbManager != null) {
            dbManager.destroy();
            dbManager = null;
            friendDao = null;
            groupsDao = null;
            groupMemberDao = null;
        }
        if (workThread != null) {
            // quit discards tasks still queued on the worker. workHandler is nulled so that later
            // posts are skipped by their null checks.
            workThread.quit();
            workThread = null;
            workHandler = null;
        }
        synchronized (userInfoCacheLock) {
            if (userInfoCache != null) {
                userInfoCache.clear();
                userInfoCache = null;
            }
        }
        groupInfoSynced = false;
        userInfoSynced = false;
        groupMembersSynced = false;
        // Detaching the user and group listeners keeps late network results from reaching the kit
        // after close.
        UserInfoEngine.getInstance().setListener((UserInfoEngine.UserInfoListener) null);
        GroupInfoEngine.getInstance().setListener((GroupInfoEngine.GroupInfoListener) null);
        stop();
    }


    /**
     * 如果 DB 中存在该用户则直接从 DB 中读取后返回。
     * 否则先返回，再通过网络获取
     */
    void getUserInfo(final String userId) {
        Logger.log("VkUserInfoManager", "getUserInfo");
        // An empty id or an unready database returns at once, and the kit gets no reply.
        if (TextUtils.isEmpty(userId) || !isDbReady()) {
            return;
        }
        // A missing worker means the database was never opened, so it is opened here. If openDB
        // bails out, the worker stays null and the lookup stops below.
        if (workHandler == null) {
            openDB();
        }

        if (userInfoCache != null) {
            UserInfo userInfo;
            synchronized (userInfoCacheLock) {
                userInfo = userInfoCache != null ? userInfoCache.get(userId) : null;
            }
            // A cache hit goes straight to the kit without using the worker.
            if (userInfo != null) {
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                NLog.log("VkUserInfoManager", "VkUserInfoManager getUserInfo from cache " + userId + " " + userInfo.getName() + " " + userInfo.getPortraitUri());
                return;
            }
        }

        if (workHandler == null) {
            return;
        }

        // On the worker, the lookup falls through in order: friend row, then the first
        // group-member row for the user, then a network fetch whose result returns through the
        // user listener.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                Friend friend = getFriend(userId);
                if (friend != null) {
                    boolean isDisplayNameExist = friend.isExitsDisplayName();
                    String name = friend.getName();
                    // A friend's display name, when present, wins over the plain name: name A with
                    // display name B is shown as B.
                    String displayName = isDisplayNameExist ? friend.getDisplayName() : name;
                    UserInfo userInfo = new UserInfo(friend.getUserId(), displayName, friend.getPortraitUri());
                    NLog.log("VkUserInfoManager", "VkUserInfoManager getUserInfo from Friend db " + userId + " " + userInfo.getName() + " " + userInfo.getPortraitUri());
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    return;
                }

                List<GroupMember> groupMembers = getGroupMembersByUserId(userId);
                // Group-member rows give only the plain name and portrait, with no display-name
                // choice.
                if (groupMembers != null && groupMembers.size() > 0) {
                    GroupMember groupMember = groupMembers.get(0);
                    UserInfo userInfo = new UserInfo(groupMember.getUserId(), groupMember.getName(), groupMember.getPortraitUri());
                    NLog.log("VkUserInfoManager", "VkUserInfoManager getUserInfo from GroupMember db " + userId + " " + userInfo.getName() + " " + userInfo.getPortraitUri());
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    return;
                }

                UserInfoEngine.getInstance().fetchUserInfo(userId);
            }
        });
    }



    void loadGroupInfo(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Posted through runOnState with STATE_STARTED. A stored group goes to the kit, and its
        // portrait is parsed only when it is not null. Otherwise the group is fetched and comes
        // back through the group listener.
        runOnState(STATE_STARTED, () -> {
            Groups groups = getGroup(groupId);
            if (groups != null) {
                Group group = new Group(groupId, groups.getName(), groups.getPortraitUri() == null ? null : Uri.parse(groups.getPortraitUri()));
                RongIM.getInstance().refreshGroupInfoCache(group);
                NLog.log("VkUserInfoManager", "VkUserInfoManager loadGroupInfo from db " + groupId + " " + group.getName() + " " + group.getPortraitUri());
            } else {
                GroupInfoEngine.getInstance().fetchGroupInfo(groupId);
            }
        });
    }

    private void registerEngineListeners() {
        // The kit asks for a user or group it lacks; the answer reaches it through its refresh.
        RongIM.setUserInfoProvider(userId -> {
            getUserInfo(userId);
            return null;
        }, true);
        RongIM.setGroupInfoProvider(groupId -> {
            loadGroupInfo(groupId);
            return null;
        }, true);
        UserInfoEngine.getInstance().setListener(new UserInfoEngine.UserInfoListener() {
            @Override
            public void onUserInfoLoaded(UserInfo userInfo) {
                if (userInfo != null && RongIM.getInstance() != null) {
                    String portraitUri = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
                    // A missing or empty portrait is replaced, before the kit sees it, with a
                    // default avatar generated from the name and id.
                    if (TextUtils.isEmpty(portraitUri)) {
                        portraitUri = RongGenerate.generateDefaultAvatar(userInfo.getName(), userInfo.getUserId());
                        userInfo.setPortraitUri(Uri.parse(portraitUri));
                    }
                    NLog.log("VkUserInfoManager", "VkUserInfoManager getUserInfo from network " + userInfo.getUserId() + " " + userInfo.getName() + " " + userInfo.getPortraitUri());
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    // Set only after a non-null result; a null user leaves the flag unchanged.
                    userInfoSynced = true;
                }
            }
        });

        GroupInfoEngine.getInstance().setListener(new GroupInfoEngine.GroupInfoListener() {
            @Override
            public void onGroupLoaded(Group group) {
                if (group != null && RongIM.getInstance() != null) {
                    NLog.log("VkUserInfoManager", "VkUserInfoManager loadGroupInfo from network " + group.getId() + " " + group.getName() + " " + group.getPortraitUri());
                    String portraitUri = group.getPortraitUri() == null ? null : group.getPortraitUri().toString();
                    if (TextUtils.isEmpty(portraitUri)) {
                        portraitUri = RongGenerate.generateDefaultAvatar(group.getName(), group.getId());
                        group.setPortraitUri(Uri.parse(portraitUri));
                    }
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    groupInfoSynced = true;
                }
            }
        });

        GroupMembersEngine.getInstance().setListener(new GroupMembersEngine.GroupMembersListener() {
            @Override
            public void onMembersLoaded(String groupId, List<IMUser> imUsers) {
                List<GetGroupMemberResponse.ResultEntity> resultEntities = toResultEntities(imUsers);
                // Stored members are replaced only when the network list is non-empty, so an empty
                // or null reply keeps the old rows. The synced flag is set either way.
                if (resultEntities != null && resultEntities.size() > 0) {
                    clearGroupMembers(groupId);
                    saveGroupMembers(resultEntities, groupId);
                }
                groupMembersSynced = true;
            }
        });
    }

    /**
     * Converts without writing, though building each member reads the stored group for its name
     * and portrait.
     */
    public List<GroupMember> toGroupMembers(String groupId, List<IMUser> imUsers) {
        List<GetGroupMemberResponse.ResultEntity> resultEntities = toResultEntities(imUsers);
        return buildGroupMembers(resultEntities, groupId);
    }

    /**
     * Null or empty input gives an empty list, not null. Each user's name serves as both display
     * name and nickname, with its IM id as the user id and the same fixed second argument for
     * every entry.
     */
    private List<GetGroupMemberResponse.ResultEntity> toResultEntities(List<IMUser> imUsers) {
        List<GetGroupMemberResponse.ResultEntity> resultEntities = new ArrayList<>();
        if (imUsers != null && imUsers.size() > 0) {
            for (IMUser imUser : imUsers) {
                GetGroupMemberResponse.ResultEntity resultEntity = new GetGroupMemberResponse.ResultEntity(imUser.getName(), 1, null,
                        new GetGroupMemberResponse.ResultEntity.UserEntity(imUser.getIMId(), imUser.getName(), imUser.getAvatarUrl()));
                resultEntities.add(resultEntity);
            }

        }
        return resultEntities;
    }

    /**
     * Same fetch as fetchGroupMembers, with no callback.
     */
    public void refreshGroupMembers(String groupId) {
        fetchGroupMembers(groupId, null);
    }

    public void fetchGroupMembers(String groupId, VsCallback<List<GroupMember>> callback) {
        GroupMembersEngine.getInstance().fetchGroupMembers(groupId, callback);
    }

    /** The members the backend last gave for the group, else those stored. */
    private final java.util.Map<String, List<GroupMember>> fetchedMembers = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Keeps the converted list in memory only, replacing any earlier list for the group; the
     * database is not written.
     */
    public List<GroupMember> updateGroupMembers(String groupId, List<IMUser> imUsers) {
        List<GroupMember> members = toGroupMembers(groupId, imUsers);
        fetchedMembers.put(groupId, members);
        return members;
    }

    /**
     * Memory comes first. On a miss it falls to the database read, which can start a network
     * refresh and can return null or an empty list.
     */
    public List<GroupMember> getCachedGroupMembers(String groupId) {
        List<GroupMember> members = fetchedMembers.get(groupId);
        return members != null ? members : getGroupMembers(groupId);
    }

    /** The group's info screen asks the backend each time it opens (a member may have joined since). */
    public void getGroupMembers(String groupId, VsCallback<List<GroupMember>> callback) {
        loadGroupMembers(groupId, callback);
    }

    /**
     * Goes through the engine's refresh call rather than its fetch call, unlike fetchGroupMembers.
     */
    public void loadGroupMembers(String groupId, VsCallback<List<GroupMember>> callback) {
        GroupMembersEngine.getInstance().refreshGroupMembers(groupId, callback);
    }

    /**
     * Each DAO getter returns null while there is no session, so the DAO fields stay null and the
     * checks elsewhere skip the work.
     */
    private FriendDao getFriendDao2() {
        if (dbManager == null || dbManager.getDaoSession() == null) return null;
        return dbManager.getDaoSession().getFriendDao();
    }

    private GroupsDao getGroupsDao2() {
        if (dbManager == null || dbManager.getDaoSession() == null) return null;
        return dbManager.getDaoSession().getGroupsDao();
    }

    private GroupMemberDao getGroupMemberDao2() {
        if (dbManager == null || dbManager.getDaoSession() == null) return null;
        return dbManager.getDaoSession().getGroupMemberDao();
    }

    void saveFriend(final Friend friend) {
        // Dropped when the worker is not running; the write itself happens on the worker.
        if (workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (friendDao == null || friend == null) {
                    return;
                }
                String portraitUri = friend.getPortraitUri() == null ? null : friend.getPortraitUri().toString();
                // Only a present but empty portrait is replaced through resolvePortraitUri; a null
                // portrait is stored unchanged.
                if (portraitUri != null && TextUtils.isEmpty(portraitUri)) {
                    String newPortrait = resolvePortraitUri(friend);
                    friend.setPortraitUri(Uri.parse(newPortrait));
                }
                // insertOrReplace overwrites any row with the same key.
                friendDao.insertOrReplace(friend);
            }
        });
    }


    private void clearGroupMembers(String groupId) {
        if (groupMemberDao != null) {
            // Deletes every stored member row of the group on the calling thread, without
            // detaching already loaded entities.
            groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    private List<GroupMember> saveGroupMembers(List<GetGroupMemberResponse.ResultEntity> response, String groupId) {
        // Null or empty input returns null and writes nothing.
        if (response == null || response.size() <= 0) {
            return null;
        }
        List<GroupMember> groupMembers = buildGroupMembers(response, groupId);
        if (groupMembers != null && groupMembers.size() > 0 && groupMemberDao != null) {
            // Written in one transaction, replacing rows with matching keys.
            groupMemberDao.insertOrReplaceInTx(groupMembers);
        }
        return groupMembers;
    }


    /**
     * A synchronous read on the caller's thread. An empty result starts a network refresh but
     * still returns the empty list now, and a closed database gives null.
     */
    public List<GroupMember> getGroupMembers(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }

        if (groupMemberDao != null) {
            Logger.log("getGroupMembers isOpen:" + isOpen());
            List<GroupMember> items = groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).list();
            if (items == null || items.isEmpty())
                refreshGroupMembers(groupId);
            return items;
        } else {
            Logger.log("DB closed");
        }
        return null;
    }

    public List<GroupMember> getGroupMembersByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        if (groupMemberDao != null) {
            // Returns the user's rows from every group they belong to; callers take the first.
            return groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.UserId.eq(userId)).list();
        }
        return null;
    }

    public void updateGroupName(String groupId, String groupName) {
        if (workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (groupsDao == null) return;
                Groups rcGroups = groupsDao.load(groupId);
                // A group missing from the table is left absent rather than created.
                if (rcGroups != null) {
                    rcGroups.setName(groupName);
                    if (groupsDao != null) {
                        groupsDao.insertOrReplace(rcGroups);
                    }
                }
            }
        });
    }

    public void deleteGroup(Groups group) {
        if (workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (groupsDao == null) return;
                groupsDao.delete(group);
            }
        });
    }

    public void removeGroupMembers(final String groupId, final List<String> userIds) {
        runOnState(STATE_STARTED, new Runnable() {
            @Override
            public void run() {
                // Each user id gets its own async transaction deleting that user's row in the
                // group; null or empty ids do nothing.
                if (userIds != null && userIds.size() > 0) {
                    for (final String userId : userIds) {
                        if (groupMemberDao != null) {
                            groupsDao.getSession().startAsyncSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId),
                                            GroupMemberDao.Properties.UserId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public void deleteGroupMembers(final String groupId) {
        if (workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (groupMemberDao != null) {
                    groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public boolean isFriend(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        // Any stored friend row counts, so the result is false whenever the database is closed.
        return getFriend(userId) != null;
    }

    public Friend getFriend(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        if (friendDao != null && dbManager != null && dbManager.getDaoSession() != null) {
            // unique() expects at most one friend row per user id.
            return friendDao.queryBuilder().where(FriendDao.Properties.UserId.eq(userId)).unique();
        }
        return null;
    }

    Groups getGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }

        if (groupsDao != null && dbManager != null && dbManager.getDaoSession() != null) {
            // Loads by primary key, so the group id is the row key.
            return groupsDao.load(groupId);
        }
        return null;
    }

    /**
     * Each member carries the stored group's name and portrait, plus pinyin forms of its nickname,
     * alias and group name, and the group is read again for every member. The list is reversed at
     * the end, so entries A, B, C give members C, B, A.
     */
    private List<GroupMember> buildGroupMembers(List<GetGroupMemberResponse.ResultEntity> items, String groupId) {
        List<GroupMember> groupMembers = new ArrayList<>();
        for (GetGroupMemberResponse.ResultEntity resultEntity : items) {
            Groups rcGroups = getGroup(groupId);
            String groupName = null, groupPortraitUri = null;
            if (rcGroups != null) {
                groupName = rcGroups.getName();
                groupPortraitUri = rcGroups.getPortraitUri();
            }

            String portraitUri = resultEntity.getUser().getPortraitUri();
            // A null portrait becomes empty so that Uri.parse receives a string.
            if (portraitUri == null) {
                portraitUri = "";
            }
            String userName = resultEntity.getUser().getNickname();
            String alias = resultEntity.getDisplayName();
            String pinyin = CharacterParser.getInstance().toPinyin(userName);
            String alisaPinyin = CharacterParser.getInstance().toPinyin(alias);
            String groupNamePinyin = CharacterParser.getInstance().toPinyin(groupName);
            GroupMember groupMember = new GroupMember(groupId, resultEntity.getUser().getId(), resultEntity.getUser().getNickname(),
                    Uri.parse(portraitUri), resultEntity.getDisplayName(),
                    pinyin, alisaPinyin, groupName, groupNamePinyin, groupPortraitUri);
            groupMembers.add(groupMember);
        }
        Collections.reverse(groupMembers);
        return groupMembers;
    }


    /**
     * Fallback order: the friend's own portrait, then a non-empty cached user portrait, then the
     * first group-member portrait, else a generated default avatar. The generated avatar is also
     * cached under the friend's display name, so later calls reuse it.
     */
    private String resolvePortraitUri(Friend friend) {
        if (friend == null) {
            return null;
        }
        if (TextUtils.isEmpty(friend.getPortraitUri().toString())) {
            if (TextUtils.isEmpty(friend.getUserId())) {
                return null;
            }

            UserInfo userInfo;
            synchronized (userInfoCacheLock) {
                userInfo = userInfoCache != null ? userInfoCache.get(friend.getUserId()) : null;
            }
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                    return userInfo.getPortraitUri().toString();
                } else {
                    // A cached entry with an empty portrait is evicted so it is not reused.
                    synchronized (userInfoCacheLock) {
                        if (userInfoCache != null) {
                            userInfoCache.remove(friend.getUserId());
                        }
                    }
                }
            }

            List<GroupMember> groupMembers = getGroupMembersByUserId(friend.getUserId());
            if (groupMembers != null && groupMembers.size() > 0) {
                GroupMember groupMember = groupMembers.get(0);
                if (!TextUtils.isEmpty(groupMember.getPortraitUri().toString())) {
                    return groupMember.getPortraitUri().toString();
                }
            }
            String newPortrait = RongGenerate.generateDefaultAvatar(friend.getName(), friend.getUserId());
            boolean isDisplayNameExist = friend.isExitsDisplayName();
            String name = friend.getName();
            String displayName = isDisplayNameExist ? friend.getDisplayName() : name;
            UserInfo newUserInfo = new UserInfo(friend.getUserId(), displayName, Uri.parse(newPortrait));
            // Cached only while the cache exists; after closeDB the avatar is still returned but
            // not kept.
            synchronized (userInfoCacheLock) {
                if (userInfoCache != null) {
                    userInfoCache.put(friend.getUserId(), newUserInfo);
                }
            }
            return newPortrait;
        } else {
            return friend.getPortraitUri().toString();
        }
    }

    /**
     * Two-outcome callback; SuccessNotifier and FailureNotifier deliver its calls as Runnables.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onFailure(String errString);

        public static class Result<T> {

        }
    }
}
