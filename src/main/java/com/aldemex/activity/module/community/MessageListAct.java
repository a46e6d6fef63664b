/*
 * Shows the community message feed as a paged list that mixes message rows with one heading row.
 * initViewsAndEvents wires the pull-to-refresh and load-more listeners and requests page 1.
 * loadMessages fetches 20 items per page and hands them to updateList, which rebuilds the
 * adapter's own list and inserts the heading. pageIndex is shared between these callbacks and only
 * advances when a page arrives with data, so a failed request leaves the next page number
 * unchanged. Tapping a message row opens its route, while heading rows ignore taps.
 */
package com.aldemex.activity.module.community;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.community.model.response.CommunityMessageEntity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

import java.util.Date;
import java.util.List;

@Route(path = "/app/MessageListAct")
public class MessageListAct extends BaseCoordinatorLayoutActivity {
    /**
     * Wraps either a message (type 2) or a heading text (type 1). The type number picks the row
     * layout registered in MessageAdapter.
     */
    public static class MessageData implements MultiItemEntity {
        public int itemType;
        public CommunityMessageEntity message;
        public String title;

        public static MessageData fromEntity(CommunityMessageEntity entity) {
            MessageData data = new MessageData();
            data.itemType = 2;
            data.message = entity;
            return data;
        }

        public static MessageData fromTitle(String title) {
            MessageData data = new MessageData();
            data.itemType = 1;
            data.title = title;
            return data;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * The type ids registered here must match those set by MessageData.fromEntity and fromTitle,
     * or rows have no layout. The load-more footer shows the "no more data" text once loadMoreEnd
     * is called.
     */
    public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageData, BaseViewHolder> implements LoadMoreModule {
        public MessageAdapter(Context context, List<MessageData> data) {
            super(data);
            getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView(context.getString(R.string.list_footer_no_more_data)));

            addItemType(1, R.layout.widget_list_item_title);
            addItemType(2, R.layout.community_message_item);
        }

        @Override
        public void convert(BaseViewHolder holder, MessageData item) {
            if (item == null) return;
            // Branches on the holder's view type rather than item.itemType. The two agree because
            // the adapter built the holder from that item's type.
            if (holder.getItemViewType() == 2)
                bindMessageItem(holder, item.message);
            else if (holder.getItemViewType() == 1) {
                holder.setText(R.id.title_tv, item.title);
            }
        }
    }

    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    public int pageIndex;

    /**
     * loadType is passed to the subscriber unchanged. pageNum is 1-based, and each request asks
     * for 20 items.
     */
    private void loadMessages(int loadType, int pageNum) {
        CommunityApiService apiService = HttpManager.getInstance().create(CommunityApiService.class);
        mRxManager.add(apiService.getCommunityMessageList(pageNum, 20), new RxSubscriber<HttpResultNew<List<CommunityMessageEntity>>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onEnd() {
                // Both the load-more and the refresh indicators are stopped after every request,
                // whichever one started it, so neither is left running.
                super.onEnd();
                adapter.getLoadMoreModule().loadMoreComplete();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable e) {
                // Only errors that ErrorCode classes as ignorable close load-more. Other errors
                // leave it open, so scrolling can ask again.
                if (ErrorCode.isIgnorableError(e))
                    adapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onSuccess(HttpResultNew<List<CommunityMessageEntity>> listHttpResult) {
                if (listHttpResult != null && listHttpResult.getData() != null) {
                    // pageIndex is set only once data arrives. Page 1 means a refresh, so the list
                    // is cleared before the new rows are added.
                    pageIndex = pageNum;
                    updateList(listHttpResult.getData(), pageIndex == 1);
                }
                // A short page ends paging. For example, page 3 returning 7 items calls
                // loadMoreEnd, while 20 items leaves load-more open for page 4. A null result or
                // null data also ends it.
                if (listHttpResult == null || listHttpResult.getData() == null || listHttpResult.getData().size() != 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Returns true for a message row whose readStatus is true. Heading rows always give false.
     */
    public final boolean isUnread(MessageData data) {
        return data.getItemType() == 2 && data.message.readStatus;
    }

    /**
     * With a null or one-element list, the main avatar shows that user (or null) and the pair is
     * hidden. With two or more, the pair shows the first two users, and any further users are not
     * shown.
     */
    public void bindAvatars(ZZEAvatarView mainAvatar, ZZEAvatarView leftAvatar, ZZEAvatarView rightAvatar, List<User> userList) {
        if (userList == null) {
            mainAvatar.setUser(null);
            mainAvatar.setVisibility(View.VISIBLE);
            leftAvatar.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.GONE);
        } else if (userList.size() == 0 || userList.size() == 1) {
            mainAvatar.setUser(userList.size() != 0 ? userList.get(0) : null);
            mainAvatar.setVisibility(View.VISIBLE);
            leftAvatar.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.GONE);
        } else {
            leftAvatar.setUser(userList.get(0));
            rightAvatar.setUser(userList.get(1));
            mainAvatar.setVisibility(View.GONE);
            leftAvatar.setVisibility(View.VISIBLE);
            rightAvatar.setVisibility(View.VISIBLE);
        }
    }

    public void bindMessageItem(BaseViewHolder holder, CommunityMessageEntity entity) {
        ZZEAvatarView mainAvatar = holder.getView(R.id.avatar_zav);
        ZZEAvatarView leftAvatar = holder.getView(R.id.avatar1_zav);
        ZZEAvatarView rightAvatar = holder.getView(R.id.avatar2_zav);
        TextView topicTextView = holder.getView(R.id.topic_tv);
        TextView commentTextView = holder.getView(R.id.comment_tv);
        TextView timeTextView = holder.getView(R.id.time_tv);
        bindAvatars(mainAvatar, leftAvatar, rightAvatar, entity.userList);
        // A message without body text lets the title use two lines and hides the comment view.
        // With a body, the title is cut to one line and the body fills the comment view.
        if (StrUtil.isEmpty(entity.body)) {
            topicTextView.setMaxLines(2);
        } else {
            topicTextView.setMaxLines(1);
        }
        // The highlighted part is bolded through HTML, followed by a space and the normal part.
        // Both are inserted into the markup as they are.
        topicTextView.setText(Html.fromHtml("<b>" + entity.titleHighlight + "</b>" + " " + entity.titleNormal));
        if (StrUtil.isEmpty(entity.body)) {
            commentTextView.setVisibility(View.GONE);
        } else {
            commentTextView.setVisibility(View.VISIBLE);
            commentTextView.setText(entity.body);
        }
        // entity.time is read as milliseconds since the epoch, which is what the Date constructor
        // takes.
        timeTextView.setText(TimeUtil.formatFriendlyTime(new Date(entity.time)));
    }

    public final void updateList(List<CommunityMessageEntity> list, boolean refresh) {
        // This is the adapter's own list. It is edited in place and then handed back through
        // setNewData.
        List<MessageData> messages = adapter.getData();

        if (refresh)
            messages.clear();
        // The title goes once, before the first message flagged by isUnread
        boolean needTitle = messages.isEmpty() || !messages.get(messages.size() - 1).message.readStatus;
        // needTitle is true when the list is empty or its last row's readStatus is false. Once the
        // heading is added, no further heading is added in this call. For example, on an empty
        // list with readStatus false, true, true, the rows become message, heading, message,
        // message.
        for (int i = 0; i < list.size(); ++i) {
            MessageData msg = MessageData.fromEntity(list.get(i));
            if (needTitle && isUnread(msg)) {
                needTitle = false;
                messages.add(MessageData.fromTitle("之前的消息"));
            }
            messages.add(msg);
        }
        adapter.setNewData(messages);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.community_message_act;
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.community_message);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        initRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(2, 1);
            }
        });
        // The adapter starts with no data list, and its rows are filled later by updateList.
        adapter = new MessageAdapter(this, null);
        // Sets the preload distance to zero items from the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one that returned data.
                loadMessages(2, pageIndex + 1);
            }
        });
        adapter.setEmptyView(ViewUtils.createEmptyView(this, R.string.no_data));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageData data = MessageListAct.this.adapter.getItem(position);
                // Heading rows and rows without a message are ignored.
                if (data == null || data.getItemType() != 2 || data.message == null) return;
                RouteManager.route(MessageListAct.this, MessageListAct.this, mRxManager, data.message.route);
            }
        });
        // The first load uses page 1 with load type 0, while the refresh and load-more requests
        // use 2.
        loadMessages(0, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
