/*
 * Keeps one shared model of the neighbour chat screen. It holds an ordered list of IM
 * conversations, a neighbour list and a group list, and flattens them into one mixed items list
 * plus a short header strip. Data comes in two ways: three independent loads started by refresh
 * (the local conversation list from the IM client, and the group and neighbour lists from HTTP
 * services), and the EventBus events the enum subscribes to when it is built. Every change ends in
 * buildHeaders and/or rebuildItems, which recompute the derived lists from the source lists and
 * post a NeighborDataChangedEvent so views can re-read getItems and getHeaders. Conversations stay
 * ordered, pinned first and then newest first, because each insert goes through
 * findInsertPosition.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.model.oldResponse.GroupListResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.CardTest.communityDemo.GroupListData;
import com.aldemex.activity.module.community.CardTest.communityDemo.NeighborListData;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邻里聊天数据
 */
public enum NeighborSocialHelper implements IData {
    /**
     * The single enum constant makes this a process-wide singleton; its constructor, and so init,
     * runs once when the enum class is first used.
     */
    instance;

    public static final String TAG = NeighborSocialHelper.class.getSimpleName();
    /**
     * Neighbour-type conversations in display order, pinned ones first and then by descending
     * time. This is the source for the conversation part of items and for the header strip, and it
     * may hold the synthetic community entry.
     */
    private List<UIConversation> conversations;
    /**
     * Conversations that ImModel classifies as other. They are never copied into items or headers;
     * here they serve as a duplicate check in addConversations and as a target for
     * insertConversation.
     */
    private List<UIConversation> otherConversations;
    private List<GroupInfo> groups;
    /**
     * Mixed display list: UIConversation rows, at most one NeighborListData block and at most one
     * GroupListData block, rebuilt from scratch by rebuildItems.
     */
    private List<Object> items;
    private List<Neighbor> neighbors;
    /**
     * Header strip entries built by buildHeaders: up to seven conversation entries followed by one
     * neighbours or all entry.
     */
    private List<CommunityHeaderData> headers;

    NeighborSocialHelper() {
        init();
    }

    private void init() {
        AppModel.getInstance().addData(this);
        EventBus.getDefault().register(this);
        resetLists();
        // When no user is logged in, the lists stay empty until refresh is called from outside.
        if (ZZEContext.getInstance().isLoggedIn()) {
            refresh();
        }
    }

    /**
     * Creates new list objects instead of clearing the old ones, so references obtained earlier
     * from getItems or getHeaders stop tracking this helper after a reset.
     */
    private void resetLists() {
        items = new ArrayList<>(1);
        headers = new ArrayList<>(1);

        conversations = new ArrayList<>(1);
        otherConversations = new ArrayList<>(1);
        neighbors = new ArrayList<>(1);
        groups = new ArrayList<>(1);
    }

    public static NeighborSocialHelper getInstance() {
        return instance;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * The three loads are asynchronous and may finish in any order. Each completion rebuilds the
     * derived lists, so items shows whatever has arrived so far. Calling refresh again adds only
     * conversations that are not already held.
     */
    public void refresh() {
        loadConversations();
        loadGroups();
        loadNeighbors();
    }

    /**
     * Identifies the synthetic community entry by the fixed target id used in
     * addCommunityConversation together with ImModel's community conversation type. Both must
     * match.
     */
    private static boolean isCommunityConversation(UIConversation conversation) {
        return conversation.getConversationTargetId().equals("fenvotra_communit-f5e1059396431415") && conversation
                .getConversationType().equals(ImModel.COMMUNITY_CONVERSATION_TYPE);
    }

    /**
     * The order matters. Loaded conversations are appended first, so the community entry can then
     * be placed among them by their unread state. Headers and items are rebuilt last, from the
     * completed list.
     */
    private void onConversationsLoaded(List<Conversation> data) {
        addConversations(data);
        addCommunityConversation();
        buildHeaders();
        rebuildItems();
    }

    public List<CommunityHeaderData> getHeaders() {
        return headers;
    }

    /**
     * Headers are rebuilt only when there is at least one conversation or neighbour; otherwise the
     * previous strip is kept. Up to seven conversations are taken, then one tail entry is added.
     * The neighbours entry is used when at most four conversation headers exist and neighbours are
     * present; otherwise the all entry is used. For example, 3 conversations with neighbours give
     * 3 + neighbours = 4 entries, 6 conversations give 6 + all = 7, and 10 conversations give 7 +
     * all = 8.
     */
    private void buildHeaders() {
        if (conversations.size() >= 1 || !neighbors.isEmpty()) {
            headers.clear();
            for (int i = 0; i < conversations.size() && i < 7; i++) {
                headers.add(CommunityHeaderData.ofConversation(conversations.get(i)));
            }
            if (headers.size() <= 4 && !neighbors.isEmpty()) {
                headers.add(CommunityHeaderData.ofNeighbors(neighbors));
            } else {
                headers.add(CommunityHeaderData.ofAll());
            }
        }
    }

    /**
     * Like the other two overloads, this recomputes headers and then items in full.
     */
    private void refreshItems(int startInsert, int endInsert) {
        buildHeaders();
        rebuildItems();
    }

    private void refreshItems() {
        buildHeaders();
        rebuildItems();
    }

    private void refreshItems(int conversationPosition) {
        buildHeaders();
        rebuildItems();
    }

    /**
     * 加载指定类型的会话列表
     */
    public static void loadConversationList(Conversation.ConversationType[] supportedConversations,
                                            final ConversationListFragment.ConversationFilter filter, final IHistoryDataResultCallback<List<Conversation>> callback) {
        // Asks the IM client for all conversations of the given types. The callback gets a new
        // list containing those the filter accepts, judged by target id and type, or all of them
        // when the filter is null. IM errors reach callback.onError without the error code.
        RongIMClient.getInstance()
                .getConversationList(new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The untyped result is cast to a conversation list.
                        handleConversations((List<Conversation>) data);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleConversations(List<Conversation> data) {
                        // A fresh list is built on every success, so the callback receives an
                        // empty list rather than null when the client returns nothing.
                        List<Conversation> ret = new ArrayList<Conversation>();
                        if (data != null && !data.isEmpty()) {
                            if (filter == null) {
                                ret.addAll(data);
                            } else {
                                for (Conversation i : data) {
                                    if (filter.accept(i.getTargetId(), i.getConversationType())) {
                                        ret.add(i);
                                    }
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onResult(ret);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }, supportedConversations);
    }

    /**
     * 打开指定会话
     */
    public static void openConversation(Context context, UIConversation conversation) {
        // The community entry has no real chat behind it, so it opens an in-app route for the
        // community message list. Every other conversation starts an IM chat with its type, target
        // id and title.
        if (isCommunityConversation(conversation)) {
            RouteDispatch.getInstance().dispatch(context, "zze://aldemex.com/community/message/list");
        } else {
            RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                    conversation.getConversationTargetId(),
                    conversation.getUIConversationTitle());
        }
    }

    private void loadConversations() {
        // Only private and group conversations are requested, with no filter. A failed load leaves
        // the current conversations untouched, since onError is empty.
        loadConversationList(new Conversation.ConversationType[] {
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        }, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                handleConversations(data);

            }

            public void handleConversations(List<Conversation> data) {
                onConversationsLoaded(data);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void loadGroups() {
        IMApiService communityApiService = HttpManager.getInstance().create(IMApiService.class);
        // Requests the group list with the arguments 1 and 4. A response with data and a non-null
        // groupList replaces groups; a null payload or a failure leaves the previous groups in
        // place.
        App.getInstance().getRxManager().subscribe(communityApiService.getGroupList(1, 4),
                new RxSubscriber<HttpResultNew<GroupListResponse>>() {
                    @Override
                    protected void onSuccess(HttpResultNew<GroupListResponse> httpResultNew) {
                        handleResult(httpResultNew);
                    }

                    protected void handleResult(HttpResultNew<GroupListResponse> result) {
                        if (result.getData() != null && result.getData().groupList != null) {
                            setGroups(result.getData().groupList);
                        }
                    }

                    @Override
                    public boolean isHandleError(Throwable e) {
                        return false;
                    }

                    @Override
                    protected void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Clears the list and copies the new data in, so null empties groups. Only items are rebuilt,
     * because the header strip does not use groups.
     */
    private void setGroups(List<GroupInfo> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        rebuildItems();
    }

    /**
     * Scans from the end to the start. found records whether the community entry is already
     * present. index is set to i + 1 for every conversation that has a reminder, so the last
     * assignment comes from the smallest such i. For example, with [A no reminder, B reminder, C
     * reminder], i = 2 gives 3 and i = 1 gives 2, so the entry lands between B and C. With no
     * reminders it goes to index 0.
     */
    private void addCommunityConversation() {
        boolean found = false;
        int index = 0;
        // This branch only applies when conversations is null; the new list is empty, so the entry
        // goes to position 0.
        if (conversations == null) {
            conversations = new ArrayList<UIConversation>(1);
        } else {
            // 社区会话插入到最前面一个有未读提醒的会话之后
            for (int i = conversations.size() - 1; i >= 0; --i) {
                UIConversation uiConversation = conversations.get(i);
                if (uiConversation == null) {
                    continue;
                }
                if (isCommunityConversation(uiConversation)) {
                    found = true;
                }
                if (ConversationViewHelper.getUnreadRemindTypeOf(uiConversation)
                        == UIConversation.UnreadRemindType.REMIND_ONLY ||
                        ConversationViewHelper.getUnreadRemindTypeOf(uiConversation)
                                == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
                    index = i + 1;
                }
            }
        }
        // Adding the entry only when it is absent keeps repeated loads from stacking copies of it.
        if (!found) {
            // The synthetic entry uses the same fixed id as its target and its sender, with notify
            // status and a placeholder latest message, so it renders like an ordinary conversation
            // row.
            Conversation conv = Conversation.obtain(ImModel.COMMUNITY_CONVERSATION_TYPE,
                    "fenvotra_communit-f5e1059396431415", "社区消息");
            conv.setNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY);
            conv.setLatestMessage(TextMessage.obtain("社区相关的消息都会在这显示"));
            conv.setSenderUserId("fenvotra_communit-f5e1059396431415");
            conversations.add(index, UIConversation.obtain(conv));
        }
    }

    private void loadNeighbors() {
        CommunityApiService communityApiService = HttpManager.getInstance().create(CommunityApiService.class);
        // A successful response with non-null data replaces neighbours. A null result or a failure
        // leaves the previous neighbours in place.
        App.getInstance().getRxManager().subscribe(communityApiService.getNewNeighborList(),
                new RxSubscriber<HttpResultNew<List<Neighbor>>>() {
                    @Override
                    protected void onSuccess(HttpResultNew<List<Neighbor>> neighborList) {
                        handleResult(neighborList);
                    }

                    @Override
                    public boolean isShowToast() {
                        return false;
                    }

                    protected void handleResult(HttpResultNew<List<Neighbor>> result) {
                        if (result != null && result.getData() != null) {
                            setNeighbors(result.getData());
                        }
                    }

                    @Override
                    public boolean isHandleError(Throwable e) {
                        return false;
                    }

                    @Override
                    protected void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Clears the list and copies data in, so null empties neighbours. Headers are rebuilt before
     * items because the header tail entry depends on whether neighbours exist.
     */
    private void setNeighbors(List<Neighbor> data) {
        neighbors.clear();
        if (data != null) {
            neighbors.addAll(data);
        }
        buildHeaders();
        rebuildItems();
    }

    /**
     * Returns the current size of items, which rebuildItems uses as the append position while it
     * builds the list.
     */
    private int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds items from scratch in this order: every conversation in its stored order, then the
     * neighbour block inserted at getNeighborInsertIndex, then the group block appended at the
     * end. For example, 6 conversations with neighbours and groups give c0 c1 c2 c3, neighbours,
     * c4 c5, groups. The change event is posted only after the list is complete, so listeners
     * never see it half-built.
     */
    private void rebuildItems() {
        items.clear();
        for (UIConversation data : conversations) {
            items.add(data);
        }

        if (!neighbors.isEmpty()) {
            items.add(getNeighborInsertIndex(), NeighborListData.of(neighbors));
        }

        // subGroups holds at most the first four groups and decides whether the group block
        // appears. The block itself is built from the whole groups list.
        List<GroupInfo> subGroups = new ArrayList<>(4);
        if (groups.size() > 4) {
            subGroups.addAll(groups.subList(0, 4));
        } else {
            subGroups.addAll(groups);
        }

        if (subGroups.size() > 0) {
            items.add(getItemCount(), GroupListData.of(groups));
        }
        EventBus.getDefault().post(new Event.NeighborDataChangedEvent());
    }

    /**
     * Returns the smaller of the current item count and 4, so the neighbour block follows the
     * fourth conversation or ends the list when fewer exist. With 2 conversations it goes at index
     * 2; with 6 it goes at index 4.
     */
    private int getNeighborInsertIndex() {
        return (items.isEmpty() || items.size() < 4) ? items.size() : 4;
    }

    /**
     * Conversations already held in either list are skipped, so repeated loads do not create
     * duplicates. New ones are appended in the order the IM client returned them, not placed
     * through findInsertPosition.
     */
    private void addConversations(List<Conversation> data) {
        for (Conversation conv1 : data) {
            int pos = indexOfConversation(conv1.getConversationType(), conv1.getTargetId());
            if (pos < 0 && !hasOtherConversation(conv1.getConversationType(), conv1.getTargetId())) {
                addConversation(UIConversation.obtain(conv1, false));
            }
        }
    }

    /**
     * The position comes from findInsertPosition, which measures against conversations. For the
     * other list it is clamped to that list's size so add cannot go out of bounds. A conversation
     * that ImModel classifies as neither type is dropped.
     */
    private void insertConversation(int position, UIConversation uiConversation) {
        if (isNeighborConversation(uiConversation)) {
            conversations.add(position, uiConversation);
        } else if (isOtherConversation(uiConversation)) {
            otherConversations.add(Math.min(position, otherConversations.size()), uiConversation);
        }
    }

    // 根据类型添加会话到对应列表
    private void addConversation(UIConversation uiConversation) {
        // A conversation that matches neither classification is not stored anywhere.
        if (isNeighborConversation(uiConversation)) {
            conversations.add(uiConversation);
        } else if (isOtherConversation(uiConversation)) {
            otherConversations.add(uiConversation);
        }
    }

    private boolean isNeighborConversation(UIConversation conversation) {
        return ImModel.getInstance().isNeighborConversation(conversation.getConversationTargetId(),
                conversation.getConversationType());
    }

    private boolean isOtherConversation(UIConversation conversation) {
        return ImModel.getInstance().isOtherConversation(conversation.getConversationTargetId(),
                conversation.getConversationType());
    }

    /**
     * Linear search of conversations only, matching both type and target id. It returns -1 when
     * the list is null or holds no match; otherConversations is not searched.
     */
    private int indexOfConversation(Conversation.ConversationType type, String targetId) {
        if (conversations == null) {
            return -1;
        }

        for (int i = 0; i < conversations.size(); i++) {
            UIConversation conversation = conversations.get(i);
            if (type.equals(conversation.getConversationType())
                    && targetId.equals(conversation.getConversationTargetId())) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasOtherConversation(Conversation.ConversationType type, String targetId) {
        for (UIConversation conversation : otherConversations) {
            if (type.equals(conversation.getConversationType())
                    && targetId.equals(conversation.getConversationTargetId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts how many existing rows must stay ahead of the new one, assuming the list is already
     * ordered pinned first and then by descending time. Between rows with the same pin state it
     * stops at the first row whose time is less than or equal, so equal times go ahead of the
     * existing row. A pinned newcomer stops at the first unpinned row; an unpinned newcomer skips
     * past pinned rows. For example, with [pinned t=50, t=40, t=20] and an unpinned t=30, the
     * result is 2.
     */
    private int findInsertPosition(UIConversation uiConversation) {
        int insertFixedPosition = 0;
        for (int i = 0; i < conversations.size(); i++) {
            UIConversation item = conversations.get(i);
            if (uiConversation.isTop() == item.isTop()) {
                if (item.getUIConversationTime() <= uiConversation.getUIConversationTime()) {
                    break;
                }
            } else {
                if (uiConversation.isTop()) {
                    break;
                }
            }
            ++insertFixedPosition;
        }
        return insertFixedPosition;
    }

    /**
     * 已读状态同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.SyncReadStatusEvent event) {

        Conversation.ConversationType conversationType = event.getConversationType();
        String targetId = event.getTargetId();

        Logger.log(TAG, "SyncReadStatusEvent " + conversationType + " " + targetId);

        // Conversations that are not held here cause no rebuild.
        int pos = indexOfConversation(conversationType, targetId);
        if (pos >= 0) {
            refreshItems(pos);
        }
    }

    public void loadConversationList(Conversation.ConversationType[] supportedConversations,
                                     final IHistoryDataResultCallback<List<Conversation>> callback) {
        // Same as the static loader, with no filter, so all conversations of the given types are
        // passed on.
        loadConversationList(supportedConversations, null, callback);
    }

    /**
     * 阅读消息的时候，或者收到回执消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ReadReceiptEvent event) {

        // The cast assumes the event carries a ReadReceiptMessage. The row is marked read only
        // when the receipt covers the conversation's latest time and that latest message was sent
        // by the current IM user.
        int pos = indexOfConversation(event.getMessage().getConversationType(),
                event.getMessage().getTargetId());
        if (pos >= 0) {
            UIConversation conversation = conversations.get(pos);
            if (((ReadReceiptMessage) event.getMessage().getContent()).getLastMessageSendTime()
                    >= conversation.getUIConversationTime() &&
                    conversation.getConversationSenderId()
                            .equals(RongIMClient.getInstance()
                                    .getCurrentUserId())) {
                conversation.setSentStatus(Message.SentStatus.READ);
                refreshItems(pos);
            }
        }
    }

    /**
     * 收到新消息服务会执行这个
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.OnReceiveMessageEvent event) {

        Message message = event.getMessage();
        Logger.log(TAG, "OnReceiveMessageEvent: " + message);
        String targetId = message.getTargetId();
        Conversation.ConversationType conversationType = message.getConversationType();

        // 有消息插入时， id > 0
        if (message.getMessageId() > 0) {
            int pos = indexOfConversation(conversationType, targetId);
            if (pos < 0) {
                // An unknown conversation is created from the message itself and placed at its
                // sorted position.
                UIConversation uiConversation = UIConversation.obtain(message);
                int insertPosition = findInsertPosition(uiConversation);

                insertConversation(insertPosition, uiConversation);
                refreshItems(insertPosition);
            } else {
                UIConversation uiConversation = conversations.get(pos);
                if (uiConversation == null) {
                    return;
                }
                // Only a message newer than the row's current time updates it; an older or equal
                // one is logged and dropped, so a late event cannot roll the preview back.
                if (event.getMessage().getSentTime() > uiConversation.getUIConversationTime()) {
                    uiConversation.updateConversation(message);
                } else {
                    Logger.log(TAG, "ignore update message " + event.getMessage()
                            .getObjectName());
                    return;
                }
                // 处理会话时间更新的情况，需要重新排序插入
                conversations.remove(pos);
                // The row is removed before the position search so it is not compared against
                // itself. Its new time may move it up past other rows.
                int insertPosition = findInsertPosition(uiConversation);
                insertConversation(insertPosition, uiConversation);
                // Both branches end in a full rebuild of headers and items.
                if (insertPosition == pos) {
                    refreshItems(insertPosition);
                } else {
                    refreshItems();
                }
            }
        }
    }

    /**
     * 语音消息已听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.AudioListenedEvent event) {
        Message message = event.getMessage();
        Conversation.ConversationType conversationType = message.getConversationType();
        String targetId = message.getTargetId();
        Logger.log(TAG, "Message: " + message.getObjectName() + " " + conversationType + " "
                + message.getSentStatus());
        int pos = indexOfConversation(conversationType, targetId);
        if (pos < 0) {
            return;
        }
        UIConversation item = conversations.get(pos);
        if (item == null) {
            return;
        }
        // Only the conversation's latest message drives its preview, so a listened event for any
        // older message changes nothing.
        if (message.getMessageId() == item.getLatestMessageId()) {
            item.updateConversation(message);
            refreshItems(pos);
        }
    }

    /**
     * 消息撤销
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.MessageRecallEvent event) {
        Logger.log(TAG, "MessageRecallEvent");
        // Only the first conversation whose latest message is the recalled one is handled, because
        // of the break. Its fresh state is fetched from the IM client asynchronously.
        for (int i = 0; i < conversations.size(); i++) {
            UIConversation uiConversation = conversations.get(i);
            if (uiConversation == null) {
                continue;
            }
            if (event.getMessageId() == uiConversation.getLatestMessageId()) {
                RongIM.getInstance()
                        .getConversation(uiConversation.getConversationType(),
                                uiConversation.getConversationTargetId(),
                                new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        handleConversation((Conversation) data);
                                    }

                                    public void handleConversation(Conversation data) {
                                        if (data != null) {
                                            UIConversation uiConversation =
                                                    UIConversation.obtain(data);
                                            // The position is looked up again inside the callback
                                            // because the list may have changed between the
                                            // request and the reply.
                                            int pos = indexOfConversation(data.getConversationType(),
                                                    data.getTargetId());
                                            if (pos >= 0) {
                                                conversations.remove(pos);
                                            }
                                            // The fetched conversation replaces the old row at a
                                            // sorted position, since its time and preview may
                                            // differ after the recall.
                                            int insertPosition = findInsertPosition(uiConversation);
                                            insertConversation(insertPosition, uiConversation);
                                            refreshItems(pos, insertPosition);
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                    }
                                });
                break;
            }
        }
    }

    /**
     * 远端消息撤销
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.RemoteMessageRecallEvent event) {
        Logger.log(TAG, "RemoteMessageRecallEvent");
        // Works like the local recall handler: the first conversation whose latest message matches
        // is refetched and re-sorted.
        for (int i = 0; i < conversations.size(); i++) {
            UIConversation uiConversation = conversations.get(i);
            if (uiConversation == null) {
                continue;
            }
            if (event.getMessageId() == uiConversation.getLatestMessageId()) {
                RongIM.getInstance().getConversation(uiConversation.getConversationType(),
                        uiConversation.getConversationTargetId(),
                        new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleConversation((Conversation) data);
                            }

                            public void handleConversation(Conversation data) {
                                if (data != null) {
                                    UIConversation uiConversation = UIConversation.obtain(data);
                                    // Looked up again for the same reason as in the local recall
                                    // handler: the list may have changed before the reply arrived.
                                    int pos = indexOfConversation(data.getConversationType(),
                                            data.getTargetId());
                                    if (pos >= 0) {
                                        conversations.remove(pos);
                                    }
                                    int insertPosition = findInsertPosition(uiConversation);
                                    insertConversation(insertPosition, uiConversation);
                                    refreshItems(pos, insertPosition);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
                break;
            }
        }
    }

    /**
     * 消息设置状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        Conversation.ConversationType conversationType = message.getConversationType();
        String targetId = message.getTargetId();
        Logger.log(TAG, "Message: " + message.getObjectName() + " " + message.getMessageId() + " "
                + conversationType + " " + message.getSentStatus());
        UIConversation item;
        // 有消息插入时， id > 0
        if (message.getMessageId() > 0) {
            // An unknown conversation is built from the message. A known one is taken out,
            // updated, and then reinserted at its sorted position. The index pos is used here only
            // to decide that, since the rebuild is full.
            int pos = indexOfConversation(conversationType, targetId);
            if (pos < 0) {
                item = UIConversation.obtain(message);
            } else {
                item = conversations.get(pos);
                conversations.remove(pos);
                item.updateConversation(message);
            }
            int insertPosition = findInsertPosition(item);
            insertConversation(insertPosition, item);
            refreshItems(pos, insertPosition);
        }
    }

    /**
     * 群名修改或刷新有数据回来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Group event) {
        Logger.log(TAG, "Group: " + event.getName() + " " + event.getId());
        // A group event with an empty name is ignored. Otherwise the group is passed to every
        // non-null conversation, and each pass rebuilds and posts its own change event, so n
        // conversations give n rebuilds.
        if (StrUtil.isEmpty(event.getName())) {
            return;
        }
        for (int i = 0; i < conversations.size(); i++) {
            UIConversation uiConversation = conversations.get(i);
            if (uiConversation == null) {
                continue;
            }
            uiConversation.updateConversation(event);
            refreshItems(i);
        }
    }

    /**
     * 草稿箱设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.DraftEvent event) {
        Conversation.ConversationType conversationType = event.getConversationType();
        String targetId = event.getTargetId();
        Logger.log(TAG, "Draft : " + conversationType);
        // The position is looked up before the asynchronous fetch and then used inside the
        // callback.
        final int pos = indexOfConversation(conversationType, targetId);
        RongIMClient.getInstance()
                .getConversation(conversationType, targetId,
                        new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation data) {
                                handleConversation(data);
                            }

                            public void handleConversation(Conversation data) {
                                if (data != null) {
                                    if (pos < 0) {
                                        // An unknown conversation is added only when the draft
                                        // text is non-empty; clearing a draft for a row that is
                                        // not held does nothing.
                                        if (!TextUtils.isEmpty(event.getContent())) {
                                            UIConversation uiConversation = UIConversation.obtain(data);
                                            int insertPosition = findInsertPosition(uiConversation);
                                            insertConversation(insertPosition, uiConversation);
                                            refreshItems();
                                        }
                                    } else {
                                        UIConversation uiConversation = conversations.get(pos);
                                        if (uiConversation == null) {
                                            return;
                                        }
                                        // The row updates only when the draft really changes: it
                                        // is cleared, newly set, or replaced with different text.
                                        // For example, a stored draft "a" with event text ""
                                        // updates, "a" with "b" updates, and "" with "" does not.
                                        if ((TextUtils.isEmpty(event.getContent()) && !TextUtils.isEmpty(
                                                uiConversation.getDraft()))
                                                || (!TextUtils.isEmpty(event.getContent())
                                                && TextUtils.isEmpty(uiConversation.getDraft()))
                                                || (!TextUtils.isEmpty(event.getContent())
                                                && !TextUtils.isEmpty(uiConversation.getDraft()) &&
                                                !event.getContent().equals(uiConversation.getDraft()))) {
                                            uiConversation.updateConversation(data);
                                            refreshItems(pos);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
    }

    /**
     * 用户改名信息或刷新有数据回来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo event) {
        Logger.log(TAG, "UserInfo " + event.getUserId() + " " + event.getName());
        // An event with an empty name is ignored.
        if (StrUtil.isEmpty(event.getName())) {
            return;
        }
        for (int i = 0; i < conversations.size(); i++) {
            UIConversation uiConversation = conversations.get(i);
            if (uiConversation == null) {
                continue;
            }
            // Conversations that report a nickname for this user are left as they are.
            if (uiConversation.hasNickname(event.getUserId())) {
                Logger.log(TAG, "has nick name");
                continue;
            }
            uiConversation.updateConversation(event);
            refreshItems(i);
        }

    }

    /**
     * 会话重新加载，刷新未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ConversationUnreadEvent event) {
        Logger.log(TAG, "ConversationUnreadEvent");
        // XXX 这里需要区分普通会话还是其它会话吗？
        refreshItems(indexOfConversation(event.getType(), event.getTargetId()));
    }

    /**
     * 会话置顶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.ConversationTopEvent event) {
        Logger.log(TAG, "ConversationTopEvent");
        int pos = indexOfConversation(event.getConversationType(), event.getTargetId());
        if (pos < 0) {
            return;
        }
        UIConversation item = conversations.get(pos);
        if (item == null) {
            return;
        }
        // Acts only when the pin state differs. The row is flipped, removed and reinserted so it
        // moves into or out of the pinned block at its time-ordered place.
        if (item.isTop() != event.isTop()) {
            item.setTop(!item.isTop());
            conversations.remove(pos);
            int insertPosition = findInsertPosition(item);
            insertConversation(insertPosition, item);
            refreshItems(insertPosition);
        }
    }

    /**
     * 移除会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ConversationRemoveEvent event) {
        Logger.log(TAG, "ConversationRemoveEvent");
        // Only conversations held in the neighbour list are removed; others are ignored.
        int pos = indexOfConversation(event.getType(), event.getTargetId());
        if (pos < 0) {
            return;
        }
        conversations.remove(pos);
        refreshItems();
    }

    /**
     * 更改名片信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupUserInfo event) {
        Logger.log(TAG, "GroupUserInfo " + event.getGroupId() + " " + event.getUserId() + " " + event.getNickname());
        // Both a nickname and a group id are required.
        if (StrUtil.isEmpty(event.getNickname()) || StrUtil.isEmpty(event.getGroupId())) {
            return;
        }

        for (int i = 0; i < conversations.size(); i++) {
            UIConversation uiConversation = conversations.get(i);
            if (uiConversation == null) {
                continue;
            }
            // Only rows whose target is this group and whose latest sender is this user are
            // updated, because the card name shows in their preview.
            if (uiConversation.getConversationTargetId().equals(event.getGroupId())
                    && uiConversation.getConversationSenderId().equals(event.getUserId())) {
                uiConversation.updateConversation(event);
                refreshItems(i);
            }
        }
    }

    /**
     * 添加到黑名单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.AddToBlacklistEvent event) {
        // Blacklist changes apply to private chats, whose target id is the user id; this only
        // triggers a rebuild.
        refreshConversation(Conversation.ConversationType.PRIVATE, event.getUserId());
    }

    /**
     * 移除黑名单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.RemoveFromBlacklistEvent event) {
        refreshConversation(Conversation.ConversationType.PRIVATE, event.getUserId());
    }

    /**
     * 免打扰与非免打扰的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ConversationNotificationUpdatedEvent event) {
        refreshConversation(event.getConversationType(), event.getTargetId());
    }

    /**
     * 群组变化时重新加载群组
     */
    @Subscribe
    public void onEvent(Event.OnGroupChanged event) {
        loadGroups();
    }

    /**
     * 刷新指定会话UI
     */
    public void refreshConversation(Conversation.ConversationType conversationType, String targetId) {
        // Rebuilds headers and items in full whether or not the conversation is found.
        refreshItems(indexOfConversation(conversationType, targetId));
    }

    /**
     * 清空消息数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.MessagesClearEvent event) {
        Logger.log(TAG, "MessagesClearEvent");
        int pos = indexOfConversation(event.getType(), event.getTargetId());
        if (pos < 0) {
            return;
        }
        UIConversation item = conversations.get(pos);
        if (item == null) {
            return;
        }
        // Only the held row's last message is cleared; the row keeps its place in the list.
        item.clearLastMessage();
        refreshItems(pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.OnMessageSendErrorEvent event) {
        // Logs the current IM user id at error level before handling the failed message.
        Log.e("id", ImModel.getInstance().getUserId());
        Message message = event.getMessage();
        int pos = indexOfConversation(message.getConversationType(), message.getTargetId());
        if (pos < 0) {
            return;
        }
        UIConversation item = conversations.get(pos);
        if (item == null) {
            return;
        }
        // The status is set to failed on the message before it is applied, so the row's preview
        // shows the failure.
        message.setSentStatus(Message.SentStatus.FAILED);
        item.updateConversation(message);
        refreshItems(pos);
    }

    /**
     * Only acts when forAll is true. Every neighbour whose user id equals targetUserId gets
     * canReply set to false, and the index of the last match is kept. When there is no match, or
     * forAll is false, nothing is rebuilt.
     */
    public void updateNeighborReply(int targetUserId, boolean forAll) {
        int indexOfNewNeedReply = -1;
        Neighbor updatedNeighbor = null;

        for (int i = 0; i < neighbors.size(); i++) {
            Neighbor neighbor = neighbors.get(i);
            if (forAll) {
                if (neighbor != null && neighbor.user.id == targetUserId) {
                    neighbor.canReply = false;
                    updatedNeighbor = neighbor;
                    indexOfNewNeedReply = i;
                }
            }
        }

        if (indexOfNewNeedReply != -1) {
            // A copy is needed because setNeighbors clears neighbours before adding from data;
            // passing neighbours itself would empty it and then add nothing.
            List<Neighbor> refreshList = new ArrayList<>(neighbors);
            refreshList.set(indexOfNewNeedReply, updatedNeighbor);
            setNeighbors(refreshList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final io.rong.imkit.model.Event.MessageDeleteEvent event) {
        Logger.log(TAG, "MessageDeleteEvent");
        // Only the first conversation whose latest message is among the deleted ids is refetched
        // and re-sorted; the return stops the scan after that.
        for (int i = 0; i < conversations.size(); i++) {
            final UIConversation uiConversation = conversations.get(i);
            if (event.getMessageIds().contains(uiConversation.getLatestMessageId())) {
                RongIM.getInstance()
                        .getConversation(uiConversation.getConversationType(),
                                uiConversation.getConversationTargetId(),
                                new RongIMClient.ResultCallback<Conversation>() {
                                    @Override
                                    public void onSuccess(Conversation data) {
                                        handleConversation(data);
                                    }

                                    public void handleConversation(Conversation data) {
                                        if (data == null) {
                                            Logger.log(TAG, "onEventMainThread getConversation :" + " onSuccess, conversation = null");
                                            return;
                                        }
                                        UIConversation uiConversation = UIConversation.obtain(data);
                                        // The position is looked up again inside the callback
                                        // because the list may have changed before the reply.
                                        int pos = indexOfConversation(data.getConversationType(), data.getTargetId());
                                        if (pos >= 0) {
                                            conversations.remove(pos);
                                        }
                                        int insertPosition = findInsertPosition(uiConversation);
                                        insertConversation(insertPosition, uiConversation);
                                        refreshItems(pos, insertPosition);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                    }
                                });
                return;
            }
        }
    }

    @Override
    public void logout() {
        resetLists();
    }

    /**
     * Empties groups and neighbours but keeps conversations. Each setter rebuilds and posts its
     * own event, so two events are sent. When no conversations exist, buildHeaders skips, and the
     * previous header strip stays.
     */
    public void onMainHouseChanged() {
        setGroups((List<GroupInfo>) null);
        setNeighbors((List<Neighbor>) null);
    }

    @Override
    public void clearCache() {
    }

    public void clearCacheByUser(String userId) {
    }
}
