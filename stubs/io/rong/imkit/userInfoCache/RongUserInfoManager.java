// Stand-in for RongCloud IM kit's RongUserInfoManager (io.rong.imkit.userInfoCache; RongCloud
// repository only): users' names and portraits kept in memory; one not kept is asked of the app's
// provider, and is kept when the provider answers (at once, or later through RongIM's refresh).
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared in-memory cache of user and group info by id; a miss asks the provider set at
 * that moment, keeps only a non-null answer (so a null is asked again next call), and setUserInfo
 * or setGroupInfo overwrite entries.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, io.rong.imlib.model.Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider) {
        groupInfoProvider = provider;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        if (!users.containsKey(userId) && userInfoProvider != null) {
            UserInfo info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                users.put(userId, info);
            }
        }
        return users.get(userId);
    }

    public synchronized void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public synchronized io.rong.imlib.model.Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        if (!groups.containsKey(groupId) && groupInfoProvider != null) {
            io.rong.imlib.model.Group group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null) {
                groups.put(groupId, group);
            }
        }
        return groups.get(groupId);
    }

    public synchronized void setGroupInfo(io.rong.imlib.model.Group group) {
        groups.put(group.getId(), group);
    }
}
