/*
 * Shows the message groups returned by the backend in a RecyclerView and lets the user open one or
 * clear every unread count. The groups list is the shared state: loadGroups replaces its contents
 * and notifies the adapter, and the adapter reads it for each row. clearAllUnread walks the same
 * list and sends one clear request per group with unread messages, reloading after each success.
 * Loading runs on every resume and on pull-to-refresh, and the refresh spinner is stopped when
 * each load ends.
 */
package com.aldemex.activity.module.main.home.msg.newmsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.databinding.ActivityMsgCenterTypeBinding;
import com.aldemex.activity.databinding.ItemMsgCenterTypeBinding;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message centre: one row per message group (icon, name, latest brief, time, unread count, pinned
 * and muted marks). A row opens the group's history list; the clear button marks every group read.
 * The drawer's 消息中心 entry opens it by its route (the v2 unread count badges that entry).
 */
@Route(path = "/user/message/list")
public class MsgCenterTypeActivity extends BaseActivity {

    /**
     * Route of MsgTypeDetailListAct, which reads "groupType" and "groupName".
     */
    public static final String DETAIL_LIST_PATH = "/app/MsgTypeDetailListAct";

    /**
     * Created with the activity object, before any view exists; the same service handles both
     * loading and clearing.
     */
    private final NewApiService apiService = HttpManager.getInstance().getApi(NewApiService.class);
    /**
     * The adapter's backing list. It changes only in loadGroups, which notifies the adapter right
     * afterwards.
     */
    private final List<CenterType> groups = new ArrayList<>();
    private ActivityMsgCenterTypeBinding binding;
    private final GroupAdapter adapter = new GroupAdapter();

    @Override
    protected View getContentViewLayout() {
        // Keeps the binding that every other method uses to reach the views.
        binding = ActivityMsgCenterTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        binding.imageBack.setOnClickListener(v -> finish());
        binding.textClear.setOnClickListener(v -> clearAllUnread());
        binding.recyclerMsgTypes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMsgTypes.setAdapter(adapter);
        // Only pull-to-refresh is used, because the whole list arrives in one response; load-more
        // is turned off.
        binding.shakeRefresh.setEnableLoadMore(false);
        binding.shakeRefresh.setOnRefreshListener(refreshLayout -> loadGroups());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread counts change while a group is open, so the list is reloaded on every return.
        loadGroups();
    }

    private void loadGroups() {
        mRxManager.subscribe(apiService.loadCenterTypeGroup(), new RxSubscriber<HttpResultNew<List<CenterType>>>() {
            @Override
            public void onSuccess(HttpResultNew<List<CenterType>> result) {
                // The list is cleared before the response is checked, so a null or empty result
                // empties the screen instead of leaving old rows.
                groups.clear();
                if (result != null && result.getData() != null) {
                    groups.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            }

            // A failed load keeps the previous rows, because groups is cleared only on success.
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the pull-to-refresh spinner once the request has ended.
                binding.shakeRefresh.finishRefresh();
            }
        });
    }

    /**
     * Clears the unread count of each group that has one (the same request the group page sends),
     * then reloads the list.
     */
    private void clearAllUnread() {
        for (CenterType group : groups) {
            // Skips groups whose count is null, zero or negative, and groups without a type,
            // because the request needs a groupType.
            if (group.getNotReadCount() == null || group.getNotReadCount() <= 0 || group.getGroupType() == null) {
                continue;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("groupType", group.getGroupType());
            params.put("mode", 1);
            // Each request reloads the list on its own success, so clearing three groups reloads
            // it up to three times. A failed clear leaves that group's count as it was.
            mRxManager.subscribe(apiService.clearUnread(params), new RxSubscriber<HttpResultNew<Object>>() {
                @Override
                public void onSuccess(HttpResultNew<Object> result) {
                    loadGroups();
                }

                @Override
                public void onFail(Throwable e) {
                }
            });
        }
    }

    private void openGroup(CenterType group) {
        // A null group type is sent as -1 so the int extra always carries a value.
        ARouter.getInstance().build(DETAIL_LIST_PATH)
                .withInt("groupType", group.getGroupType() == null ? -1 : group.getGroupType())
                .withString("groupName", group.getGroupName())
                .navigation(this);
    }

    private class GroupAdapter extends RecyclerView.Adapter<GroupHolder> {

        @NonNull
        @Override
        public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupHolder(ItemMsgCenterTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
            // Positions index straight into groups, so the list and the adapter must stay in step;
            // loadGroups notifies the adapter after each change.
            CenterType group = groups.get(position);
            ItemMsgCenterTypeBinding item = holder.item;
            ImageLoaderProxy.getInstance().displayImage(group.getIconUrl(), item.imageIcon, R.mipmap.default_avatar_48);
            item.textType.setText(group.getGroupName());
            item.textContent.setText(group.getFirstBrief());
            // created is epoch milliseconds, shown as the group's message rows show theirs
            String created = group.getCreated();
            // A null or empty created leaves the time blank instead of formatting a date.
            item.textTime.setText(created == null || created.isEmpty() ? ""
                    : TimeUtil.formatFriendlyTime(new Date(DigitalUtil.parseLongSafe(created))));
            // A null count is treated as 0, which hides the badge.
            int unread = group.getNotReadCount() == null ? 0 : group.getNotReadCount();
            item.tagUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // The text is capped above 99: 150 shows as "99+", while 99 shows as "99".
            item.tagUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // Boolean.TRUE.equals treats null as false, so a missing flag hides the mute mark, and
            // likewise the pin icon below.
            item.tagMute.setVisibility(Boolean.TRUE.equals(group.getUnReceive()) ? View.VISIBLE : View.GONE);
            item.imageTop.setVisibility(Boolean.TRUE.equals(group.getTopSign()) ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind and captures this position's group, so a
            // recycled row opens the group it now shows.
            item.getRoot().setOnClickListener(v -> openGroup(group));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private static class GroupHolder extends RecyclerView.ViewHolder {
        /**
         * The row's binding, kept so onBindViewHolder can reach the row's views without looking
         * them up.
         */
        final ItemMsgCenterTypeBinding item;

        GroupHolder(ItemMsgCenterTypeBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
