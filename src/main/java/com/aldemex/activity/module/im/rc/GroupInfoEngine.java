/*
 * Loads a group's name and avatar from the server at most once per group id and passes the result
 * to a single listener as a Group. Two sets shared by all callers track ids already loaded and ids
 * with a request in flight. fetchGroupInfo skips an id found in either set; onStart marks it
 * loading and onEnd clears it. Only a response with data marks the id loaded, so a failed or empty
 * response lets a later call retry. A 404 error is passed to IMMsgUtil.handleGroupDismiss.
 */
package com.aldemex.activity.module.im.rc;

import android.net.Uri;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.GroupDetailResponse;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.im.message.IMMsgUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.rong.imlib.model.Group;

import java.util.HashSet;

public enum GroupInfoEngine {
    /**
     * The single enum constant makes one process-wide instance, so the id sets and the listener
     * are shared by every caller.
     */
    instance;

    public static GroupInfoEngine getInstance() {
        return instance;
    }

    private HashSet<String> loadedGroupIds = new HashSet<>();
    private HashSet<String> loadingGroupIds = new HashSet<>();
    private GroupInfoListener listener;

    /**
     * Package-private, so only classes in this package can start a load.
     */
    void fetchGroupInfo(final String groupId) {
        if (loadedGroupIds.contains(groupId)
                || loadingGroupIds.contains(groupId)) {
            return;
        }

        IMApiService imApiService = HttpManager.getInstance()
                .create(IMApiService.class);
        App.getInstance().getRxManager().subscribe(imApiService.getGroupInfo(groupId), new RxSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleGroupResponse((HttpResultNew<GroupDetailResponse>) data);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The id is marked as loading once the subscription starts; onEnd removes it again
                // whether the request succeeded or failed.
                loadingGroupIds.add(groupId);
            }

            protected void handleGroupResponse(HttpResultNew<GroupDetailResponse> result) {
                if (result != null
                        && result.getData() != null) {
                    // The listener is notified before the id is marked loaded; a null group inside
                    // the data is passed to notifyGroupInfo, which dereferences it.
                    notifyGroupInfo(result.getData().getGroup());
                    loadedGroupIds.add(groupId);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                int code = RxHandleException.getApiErrorCode(e);
                // Only 404 has a meaning here; every other failure is dropped without action.
                if (code == 404) {
                    IMMsgUtil.handleGroupDismiss(groupId);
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
     * Builds a Group from the server record and passes it to the current listener, if one is set.
     */
    public void notifyGroupInfo(GroupInfo groupInfo) {
        // A null avatar gives a group without a portrait.
        Group group = new Group(groupInfo.getGroupId(), groupInfo.getGroupName(), groupInfo.getAvatar() == null ? null : Uri.parse(groupInfo.getAvatar()));
        if (listener != null) {
            listener.onGroupLoaded(group);
        }
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops delivery.
     */
    public void setListener(GroupInfoListener listener) {
        this.listener = listener;
    }

    public interface GroupInfoListener {
        void onGroupLoaded(Group group);
    }
}
