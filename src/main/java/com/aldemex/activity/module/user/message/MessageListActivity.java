/*
 * Shows the signed-in user's messages as a paged, pull-to-refresh list. It fetches an unread
 * count, draws read and unread items in different colors and alphas, and lets the user open,
 * delete or mark messages read. Network calls go through mRxManager with RxSubscriber callbacks.
 * Their success handlers update the shared state: currentPage, the adapter's item list and the
 * unreadCount/initialUnreadCount pair. An EventBus MessageNotifyEvent is posted whenever
 * unreadCount differs from the value loaded on entry. A header prompting the user to enable
 * notifications is shown at most once per day, tracked with two timestamps in VkSPUtils, and
 * removed in onResume once notifications are on.
 */
package com.aldemex.activity.module.user.message;

import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.model.oldResponse.House;
import com.aldemex.activity.model.requestBody.MessageBody;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import io.rong.imkit.model.Event;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Notification list
 */
@Route(path = "/app/MessageListActivity")
public class MessageListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Opens this screen with the int stored as the "data" extra.
     */
    public static void start(Context act, int data) {
        Intent intent = new Intent(act, MessageListActivity.class);
        intent.putExtra("data", data);
        act.startActivity(intent);
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.message_center);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_message_list_new;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.ConversationUnreadEvent bean) {
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    QuickAdapter<MessageResponse.MessageItemData> messageAdapter;

    /**
     * Mirrors whether unreadCount is positive. It is recomputed by updateMenuState and
     * onSingleMessageRead before the mark-all-read button is shown or hidden.
     */
    private boolean hasUnread = true;

    /**
     * initialUnreadCount is set only from the server fetch. unreadCount then moves with local
     * reads and deletes, and postUnreadEvent compares the two.
     */
    int initialUnreadCount, unreadCount;    //消息未读数

    /**
     * Last page that loaded successfully, so load-more asks for currentPage + 1. A failed request
     * leaves it unchanged.
     */
    private int currentPage = 1;    //当前页码

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first because initAdapter uses mRecyclerView. initAdapter must run
        // before loadMessages, whose success path writes into messageAdapter.
        ButterKnife.bind(this);
        loadUnreadCount();
        initAdapter();

        setupRefresh();

        loadMessages(1, 0);
    }

    /**
     * 初始化未读消息数
     */
    private void loadUnreadCount() {
        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);
        // Sends -1 as the user id when no user info is present.
        int userId = ZZEContext.getInstance().getUserInfo() != null ? ZZEContext.getInstance().getUserInfo().id : -1;
        mRxManager.add(apiService.getMessageCenterUnreadCount(userId), new RxSubscriber() {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew<JsonObject>) t));
            }

            protected void handleResponse(HttpResultNew<JsonObject> t) {
                JsonObject data = t.getData();
                // A response without data leaves both counts at 0 and does not touch the mark-read
                // button.
                if (data != null) {
                    initialUnreadCount = data.get("count").getAsInt();
                    unreadCount = data.get("count").getAsInt();
                    updateMenuState();
                }
            }

            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    /**
     * Init adapter
     */
    private void initAdapter() {
        messageAdapter = new QuickAdapter<MessageResponse.MessageItemData>(R.layout.message_recycler_item_new) {
            @Override
            protected void convert(BaseViewHolder helper, MessageResponse.MessageItemData item) {
                bindItem(helper, item);
            }

            /**
             * Bind one item view
             */
            protected void bindItem(BaseViewHolder helper, final MessageResponse.MessageItemData data) {
                // Read items use V4_F3 for both title and time. Unread items use V4_F1 for the
                // title and V4_F2 for the time.
                helper.setTextColor(R.id.title_tv, ContextCompat.getColor(MessageListActivity.this, data.read_yet ? R.color.V4_F3 : R.color.V4_F1))
                    .setText(R.id.title_tv, data.brief);

                helper.setTextColor(R.id.time_tv, ContextCompat.getColor(MessageListActivity.this, data.read_yet ? R.color.V4_F3 : R.color.V4_F2))
                    .setText(R.id.time_tv, TimeUtil.formatFriendlyTime(new Date(TimeUtil.toMillis(data.updated_at))));

                House house = AppModel.getInstance().getHouse2(data.house_code);
                TextView houseNameView = helper.getView(R.id.house_name_tv);

                // Both branches set visibility explicitly because row views are recycled, and a
                // row hidden for one item could otherwise stay hidden for the next.
                if (house == null) {
                    helper.getView(R.id.house_name_tv).setVisibility(View.GONE);
                } else {
                    houseNameView.setCompoundDrawablesWithIntrinsicBounds(data.read_yet ? R.mipmap.icon_landmark2_gray : R.mipmap.icon_landmark2, 0, 0, 0);
                    helper.setTextColor(R.id.house_name_tv, ContextCompat.getColor(MessageListActivity.this, data.read_yet ? R.color.V4_F3
                        : R.color.V4_F2));
                    helper.getView(R.id.house_name_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.house_name_tv, house.projectName);
                }
                helper.setImageResource(R.id.img, getNotificationIcon(data.type));
                QMUIRadiusImageView2 imageView = helper.getView(R.id.img);
                // Alpha is set in both cases for the same recycling reason: read items are dimmed
                // to 0.6 and unread ones restored to 1.0.
                if (data.read_yet) {
                    imageView.setAlpha(0.6f);
                } else {
                    imageView.setAlpha(1.0f);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this::onItemClick);
        // The header is added after the adapter exists, because showNotificationHeader attaches it
        // to messageAdapter.
        showNotificationHeader();
        messageAdapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageResponse.MessageItemData data = messageAdapter.getItem(position);
        if (data != null) {
            // The read request is asynchronous and navigation below does not wait for it. A tap
            // uses load type 2, while the long-press menu uses 1.
            if (!data.read_yet) {
                markMessageRead(data, position, 2);
            }

            String action = RouteDispatch.resolveActionRoute(data.action_id, data.action_type);
            // Messages with no content go straight to the resolved route. Others open the detail
            // screen with the message id and that route.
            if (StrUtil.isEmpty(data.content)) {
                RouteManager.navigate(this, this,
                        mRxManager, action);
            } else {
                MessageDetailActivity.startWithUrl(this, String.valueOf(data.id), action, 0);
            }
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MessageResponse.MessageItemData item = messageAdapter.getItem(position);
        if (item == null) return true;

        showItemMenu(item.read_yet, item, position);
        // Returning true marks the long press as handled, including when the position has no item.
        return true;
    }

    /**
     * 通知未开启时显示提示头部
     */
    private void showNotificationHeader() {
        Long closeTime = (Long) VkSPUtils.getInstance().get("show_push_notification_usage_brief_close_timestamp", 0L);
        Long notifyTime = (Long) VkSPUtils.getInstance().get("show_push_notification_usage_brief_open_timestamp", 0L);
        // If the header was already shown today, it is not shown again, whatever the notification
        // setting is. For example, shown at 09:00 means a revisit at 15:00 the same day returns
        // here, while the next day passes this check.
        if (isWithinInterval(System.currentTimeMillis(), notifyTime) && notifyTime != 0L) {
            return;
        }
        if (!areNotificationsEnabled(this)) {
            // A header the user closed today stays closed until another day. A zero timestamp
            // means it was never closed.
            if (isWithinInterval(System.currentTimeMillis(), closeTime) && closeTime != 0L) {
                return;
            }
            UmengManager.trackEvent(this, 38, 3, 0);
            // The open timestamp is recorded as soon as the header is built, so the once-per-day
            // rule counts from the first time it is shown, not from a click.
            VkSPUtils.getInstance().put("show_push_notification_usage_brief_open_timestamp", System.currentTimeMillis());
            View head = LayoutInflater.from(this).inflate(R.layout.block_message_list_activity_header, null);
            head.findViewById(R.id.open_btn).setOnClickListener(this::onOpenNotificationClick);
            TextView bottomTextView = (TextView) head.findViewById(R.id.bottom_tv);
            String bottomText = AppModel.getInstance().getNotificationTip();
            // The tip line is hidden when AppModel supplies no text.
            if (TextUtils.isEmpty(bottomText)) {
                bottomTextView.setVisibility(View.GONE);
            } else {
                bottomTextView.setVisibility(View.VISIBLE);
                bottomTextView.setText(bottomText);
            }
            head.findViewById(R.id.close_img).setOnClickListener(this::onCloseNotificationClick);
            messageAdapter.addHeaderView(head);
        }
    }

    private void onOpenNotificationClick(View view) {
        UmengManager.trackEvent(this, 38, 1, 0);
        openNotificationSettings();
    }

    private void onCloseNotificationClick(View view) {
        dismissNotificationHeader();
    }

    /**
     * 关闭header
     */
    private void dismissNotificationHeader() {
        // Recording the close time is what keeps showNotificationHeader from showing the header
        // again on the same day.
        messageAdapter.removeAllHeaderView();
        VkSPUtils.getInstance().put("show_push_notification_usage_brief_close_timestamp", System.currentTimeMillis());
    }

    /**
     * 比较当前时间戳与上次记录的时间戳
     */
    public boolean isWithinInterval(Long currentTime, Long lastTime) {
        Logger.log("上次时间戳", lastTime + "", new Object[0]);
        Logger.log("当前时间戳", currentTime + "", new Object[0]);
        // Both values are logged, and the result is only whether the two timestamps fall on the
        // same day according to TimeUtil.isSameDay, not a time span.
        return TimeUtil.isSameDay(currentTime, lastTime);
    }

    /**
     * 打开通知栏权限
     */
    public void openNotificationSettings() {
        // These are the platform's action and package-extra strings for the app's notification
        // settings page.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(intent);
    }

    /**
     * 通知权限是否开启
     */
    private boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When notifications have been enabled (for example, after returning from the settings
        // page), the prompt is removed. This relies on messageAdapter having been created in
        // initAdapter. A close timestamp that was ever recorded is moved to now.
        if (areNotificationsEnabled(this)) {
            messageAdapter.removeAllHeaderView();
            Long closeTime = (Long) VkSPUtils.getInstance().get("show_push_notification_usage_brief_close_timestamp", 0L);
            if (closeTime != 0L) {
                VkSPUtils.getInstance().put("show_push_notification_usage_brief_close_timestamp", System.currentTimeMillis());
            }
        }
    }

    /**
     * 图标类型转换
     */
    private int getNotificationIcon(String type) {
        // Null and any type other than "2", "3", "5" or "6" fall back to the launcher icon; for
        // example, "4" yields ic_launcher.
        if (type == null) return R.mipmap.ic_launcher;
        int res = R.mipmap.ic_launcher;
        switch (type) {
            case "2":
                res = R.mipmap.icon_notification_community;
                break;
            case "3":
                res = R.mipmap.icon_notification_youlin;
                break;
            case "5": // 二手
                res = R.mipmap.icon_notification_secondhand;
                break;
            case "6":
                res = R.mipmap.icon_notification_property;
                break;
        }
        return res;
    }

    protected void setupRefresh() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both gestures pass load type 2. The first load in initViewsAndEvents passes 0.
                loadMessages(currentPage + 1, 2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages(1, 2);
            }
        });
    }

    /**
     * get messages
     */
    private void loadMessages(final int page, final int loadType) {
        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        // The page size of 20 must match the 20.0 divisor used in showMessages to count pages.
        params.put("per_page", 20);
        if (ZZEContext.getInstance().getUserInfo() != null) {
            params.put("user_id", ZZEContext.getInstance().getUserInfo().id);
        }

        mRxManager.add(apiService.getMessageListAll(params), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew<MessageResponse.MessageListData>) t));
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            protected void handleResponse(HttpResultNew<MessageResponse.MessageListData> t) {
                // currentPage is set before showMessages so that its load-more check compares
                // against the page just received.
                currentPage = page;
                showMessages(page, t.getData());
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure the mark-all-read button is hidden.
                updateMarkReadButton(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The refresh and load-more indicators are stopped after success and failure
                // alike. The null check skips this when the layout is gone.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Show loaded messages.
     */
    private void showMessages(int page, MessageResponse.MessageListData data) {
        if (mRefreshLayout == null) return;

        if (data == null) return;

        // The server's page number in the response, not the requested page, decides between
        // appending and replacing the list. Any value of 1 or less replaces it.
        if (data.page > 1) {
            messageAdapter.addData(data.list);
        } else {
            messageAdapter.setNewData(data.list);
        }
        // Dividing by 20.0 avoids integer division. For example, total_count 45 gives ceil(2.25) =
        // 3 pages: after page 2, 2 < 3 keeps load-more on, and after page 3 it turns off. A
        // total_count of 0 gives 0 and turns it off.
        Logger.log("向上取整", Math.ceil(data.total_count / 20.0) + "", new Object[0]);
        // Load-more stays enabled while currentPage is below the page count derived from
        // total_count.
        if (currentPage < Math.ceil(data.total_count / 20.0)) {
            setEnableLoadMore(messageAdapter, true);
        } else {
            setEnableLoadMore(messageAdapter, false);
        }

        // An empty list after loading hides the mark-all-read button and shows the empty state
        // instead.
        if (messageAdapter.getData().isEmpty()) {
            updateMarkReadButton(false);
            showEmpty(getString(R.string.no_more_msg), R.mipmap.icon_empty_dialogue, null, null);
        }
    }

    /**
     * 更新未读消息数
     */
    private void postUnreadEvent() {
        // Nothing is posted while the count equals its value on entry. For example, an initial 3
        // dropping to 2 after one read posts 2, but an initial 0 staying 0 after mark-all posts
        // nothing.
        if (initialUnreadCount != unreadCount) {
            MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent(unreadCount, 0);
            EventBus.getDefault().post(messageNotifyEvent);
        }
    }

    public void markAllLocallyRead() {
        // Only items already loaded into the adapter are changed. Later pages come from the server
        // on the next load.
        for (MessageResponse.MessageItemData msg : messageAdapter.getData()) {
            if (msg != null && !msg.read_yet) msg.read_yet = true;
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Show the long-press menu for a message.
     */
    private void showItemMenu(boolean isReaded, final MessageResponse.MessageItemData item, final int position) {
        // Read messages offer only delete. Unread messages offer delete at index 0 and mark-read
        // at index 1.
        if (isReaded) {
            VkBottomSheetHelper.showSingleItemSheet(this,
                    getResources().getString(R.string.menu_post_del), 0
                    , new VkBottomSheetHelper.BottomSheetItemClick() {
                        @Override
                        public void onItemClick(DialogFragment dialog, View view, int which, String tag) {
                            deleteMessage(item, position);
                            dialog.dismiss();
                        }
                    });
        } else {
            VkBottomSheetHelper.showTwoItemSheet(this,
                    getResources().getString(R.string.menu_post_del),
                    0, getResources().getString(R.string.mark_read),
                    0, new VkBottomSheetHelper.BottomSheetItemClick() {
                        @Override
                        public void onItemClick(DialogFragment dialog, View view, int which, String tag) {
                            switch (which) {
                                case 0:
                                    deleteMessage(item, position);
                                    break;
                                case 1:
                                    markMessageRead(item, position, 1);
                                    break;
                            }
                            // The dialog is dismissed right after the request is started, without
                            // waiting for its result.
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 删除单条消息
     */
    private void deleteMessage(final MessageResponse.MessageItemData item, final int position) {
        // Without user info or a main house the call silently does nothing, because both are
        // needed to build the request body.
        if (!ZZEContext.getInstance().hasUserInfo()) {
            return;
        }
        if (!ZZEContext.getInstance().hasMainHouse()) {
            return;
        }

        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);

        MessageBody msg = new MessageBody(
                ZZEContext.getInstance().getUserInfo().id,
                ZZEContext.getInstance().getMainHouse().code
        );

        // The request deletes exactly one message, identified by its id.
        msg.delete_list = Collections.singletonList(item.id);

        mRxManager.add(apiService.delMsg(msg), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew) t));
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            protected void handleResponse(HttpResultNew t) {
                // Removes the deleted message wherever it now stands in the list.
                int index = messageAdapter.getData().indexOf(item);
                if (index >= 0) {
                    messageAdapter.remove(index);
                }
                // unreadCount drops only when an unread message is deleted, and never below zero.
                if (!item.read_yet && unreadCount > 0) {
                    unreadCount--;
                }
                postUnreadEvent();
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /**
     * 全部标记为已读
     */
    private void markAllRead() {
        // Both the main house and user info are required for the request body. If either is
        // missing, nothing happens.
        if (!ZZEContext.getInstance().hasMainHouse()) {
            return;
        }

        if (!ZZEContext.getInstance().hasUserInfo()) {
            return;
        }

        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);

        MessageBody msg = new MessageBody(
                ZZEContext.getInstance().getUserInfo().id,
                ZZEContext.getInstance().getMainHouse().code
        );
        msg.read_all = true;

        mRxManager.add(apiService.markMsgRead(msg), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew) t));
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // On success the button is hidden, every loaded item is flipped to read, the count is
            // zeroed, and then the change is posted.
            protected void handleResponse(HttpResultNew t) {
                updateMarkReadButton(false);
                markAllLocallyRead();
                unreadCount = 0;
                postUnreadEvent();
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /**
     * 更新单个消息为已读
     */
    private void markMessageRead(final MessageResponse.MessageItemData item, int position, int loadType) {
        if (!ZZEContext.getInstance().hasUserInfo()) {
            return;
        }

        if (!ZZEContext.getInstance().hasMainHouse()) {
            return;
        }

        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);

        MessageBody msg = new MessageBody(
                ZZEContext.getInstance().getUserInfo().id,
                ZZEContext.getInstance().getMainHouse().code
        );

        msg.read_list = Collections.singletonList(item.id);

        mRxManager.add(apiService.markMsgRead(msg), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew) t));
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            // Checking read_yet again means a second success for the same item, for example from
            // two quick taps, does not decrement the count twice.
            protected void handleResponse(HttpResultNew t) {
                if (!item.read_yet) {
                    item.read_yet = true;
                    messageAdapter.notifyDataSetChanged();
                    onSingleMessageRead();
                }
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /*  根据消息id标记为已读情况
     */
    public static void markReadById(int messageId) {
        if (!ZZEContext.getInstance().hasUserInfo()) {
            return;
        }

        if (!ZZEContext.getInstance().hasMainHouse()) {
            return;
        }

        NewApiService apiService = HttpManager.getInstance().create(NewApiService.class);

        MessageBody msg = new MessageBody(
                ZZEContext.getInstance().getUserInfo().id,
                ZZEContext.getInstance().getMainHouse().code
        );

        msg.read_list = Collections.singletonList(String.valueOf(messageId));

        App.getInstance().getRxManager().add(apiService.markMsgRead(msg), new RxSubscriber() {
            @Override
            protected void onSuccess(Object t) {
                handleResponse(((HttpResultNew) t));
            }

            protected void handleResponse(HttpResultNew t) {
            }

            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    private void updateMenuState() {
        if (unreadCount > 0) {
            hasUnread = true;
        } else {
            hasUnread = false;
        }
        updateMarkReadButton(hasUnread);
    }

    /**
     * Lowers unreadCount by one, never below zero, then updates the button and posts the new
     * count. For example, 1 becomes 0, which hides the button.
     */
    private void onSingleMessageRead() {
        if (unreadCount > 0) {
            unreadCount--;
        }
        if (unreadCount > 0) {
            hasUnread = true;
        } else {
            hasUnread = false;
        }
        updateMarkReadButton(hasUnread);
        postUnreadEvent(); // 通知未读数已变化
    }

    /**
     * When disabled, the button is made INVISIBLE, so it keeps its space in the toolbar. Each
     * enable reinstalls the label, color and the click handler that calls markAllRead.
     */
    private void updateMarkReadButton(boolean enabled) {
        mRightMenuTv.setEnabled(enabled);

        if (!enabled) {
            mRightMenuTv.setVisibility(View.INVISIBLE);
        } else {
            mRightMenuTv.setVisibility(View.VISIBLE);
            setRightTextViewButton(R.string.menu_mark_read, R.color.V4_F1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    markAllRead();
                }
            });
        }
    }
}
