/*
 * Fetches each group's member list from the server and stores it through VkUserInfoManager.
 * fetchGroupMembers answers a group already marked loaded from VkUserInfoManager and posts
 * OnGroupMembersChanged without a request. Otherwise it requests the list; a response with data
 * marks the group loaded, notifies the listener, passes the stored members to the callback and
 * posts the event. refreshGroupMembers always requests, and on success updates the cache, listener
 * and callback the same way but posts no event. Both add the group to loadingGroupIds on start and
 * remove it on end.
 */
package com.aldemex.activity.module.im.rc;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.GroupMemberListResponse;
import com.aldemex.activity.model.oldResponse.IMUser;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public enum GroupMembersEngine {
    instance;

    public static GroupMembersEngine getInstance() {
        return instance;
    }

    /**
     * loadedGroupIds decides whether fetchGroupMembers can answer from the cache; loadingGroupIds
     * is filled in onStart and emptied in onEnd of each request.
     */
    private HashSet<String> loadedGroupIds = new HashSet<>();
    private HashSet<String> loadingGroupIds = new HashSet<>();
    private GroupMembersListener listener;

    public void fetchGroupMembers(final String groupId, final VsCallback<List<GroupMember>> callback) {
        // On a cache hit the event is posted first, then the callback receives the members
        // VkUserInfoManager currently holds.
        if (loadedGroupIds.contains(groupId)) {
            EventBus.getDefault().post(new Event.OnGroupMembersChanged(groupId));
            if (callback != null) {
                callback.onSuccess(VkUserInfoManager.getInstance().getGroupMembers(groupId));
            }
            return;
        }

        IMApiService imApiService = HttpManager.getInstance()
                .create(IMApiService.class);
        App.getInstance().getRxManager().subscribe(imApiService.getGroupMembers(groupId), new RxSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleMembersResponse((HttpResultNew<GroupMemberListResponse>) data);
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingGroupIds.add(groupId);
            }

            protected void handleMembersResponse(HttpResultNew<GroupMemberListResponse> result) {
                // A null result or data fails the callback with a fixed message; the group is not
                // marked loaded, so the next fetch retries.
                if (result == null || result.getData() == null) {
                    if (callback != null) {
                        callback.onFail(new Exception("Empty group members response"));
                    }
                    return;
                }
                // Marked loaded only once a response with data arrives, so later fetches are
                // served from the cache.
                loadedGroupIds.add(groupId);
                // The raw IMUser list goes to the listener, while the callback gets the
                // GroupMember list returned by updateGroupMembers after storing.
                List<IMUser> memberList = result.getData().getIMUserList();
                if (listener != null) {
                    listener.onMembersLoaded(groupId, memberList);
                }
                if (callback != null) {
                    callback.onSuccess(VkUserInfoManager.getInstance().updateGroupMembers(groupId, memberList));
                }
                // Posted after the cache, listener and callback have all been updated.
                EventBus.getDefault().post(new Event.OnGroupMembersChanged(groupId));
            }

            @Override
            protected void onFail(Throwable e) {
                if (callback != null) {
                    // Only the message of the original error is wrapped, so its type and stack
                    // trace do not reach the callback.
                    callback.onFail(new Exception(e.getMessage()));
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                loadingGroupIds.remove(groupId);
            }

            @Override
            public boolean isHandleError(Throwable throwable) {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    /**
     * Ignores loadedGroupIds, so it always hits the server; use it when the cached member list may
     * be stale.
     */
    public void refreshGroupMembers(final String groupId, final VsCallback<List<GroupMember>> callback) {
        IMApiService imApiService = HttpManager.getInstance()
                .create(IMApiService.class);
        App.getInstance().getRxManager().subscribe(imApiService.getGroupMembers(groupId), new RxSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleMembersResponse((HttpResultNew<GroupMemberListResponse>) data);
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingGroupIds.add(groupId);
            }

            protected void handleMembersResponse(HttpResultNew<GroupMemberListResponse> result) {
                if (result == null || result.getData() == null) {
                    if (callback != null) {
                        callback.onFail(new Exception("Empty group members response"));
                    }
                    return;
                }
                // Success also marks the group loaded, so later fetchGroupMembers calls are served
                // from the refreshed cache.
                loadedGroupIds.add(groupId);
                List<IMUser> memberList = result.getData().getIMUserList();
                if (listener != null) {
                    listener.onMembersLoaded(groupId, memberList);
                }
                if (callback != null) {
                    callback.onSuccess(VkUserInfoManager.getInstance().updateGroupMembers(groupId, memberList));
                }
            }

            @Override
            protected void onFail(Throwable e) {
                if (callback != null) {
                    callback.onFail(new Exception(e.getMessage()));
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                loadingGroupIds.remove(groupId);
            }

            @Override
            public boolean isHandleError(Throwable throwable) {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops delivery.
     */
    public void setListener(GroupMembersListener listener) {
        this.listener = listener;
    }

    public interface GroupMembersListener {
        void onMembersLoaded(String groupId, List<IMUser> memberList);
    }
}
