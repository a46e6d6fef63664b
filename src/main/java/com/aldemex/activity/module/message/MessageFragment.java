package com.aldemex.activity.module.message;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cocosw.bottomsheet.BottomSheet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.message.MessageDetailActivity;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.activity.model.requestBody.MessageBody;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResultNew;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages through one message type's list with pull-to-refresh and load-more; tapping marks an item
 * read and opens it, long press offers mark-read or delete.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseQuickAdapter<MessageResponse.MessageItemData, BaseViewHolder> adapter;
    /**
     * Comes from the "data" argument; stays 0 when no arguments were set.
     */
    private int messageType;
    /**
     * 1-based page of the last request; refresh resets it to 1 and load-more advances it before
     * the request is sent.
     */
    private int page = 1;

    /**
     * The type is stored in the arguments bundle so it survives the fragment being recreated by
     * the system.
     */
    public static MessageFragment newInstance(int messageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            messageType = getArguments().getInt("data");
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getView());
        setupRefreshLayout(mRefreshLayout);
        adapter = new BaseQuickAdapter<MessageResponse.MessageItemData, BaseViewHolder>(R.layout.message_recycler_item) {
            @Override
            protected void convert(BaseViewHolder helper, MessageResponse.MessageItemData item) {
                // Read items use the F3 colour and unread ones F1, so the title colour changes
                // once read_yet flips.
                helper.setTextColor(R.id.title_tv, ContextCompat.getColor(MessageFragment.this.getContext(), item.read_yet ? R.color.V4_F3 : R.color.V4_F1));
                helper.setText(R.id.title_tv, item.brief);
                // updated_at is parsed to epoch milliseconds for Date, then formatted for display.
                helper.setText(R.id.time_tv, TimeUtil.formatFriendlyTime(new Date(TimeUtil.toMillis(item.updated_at))));
            }
        };
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(getContext(), 10));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position can be stale after a removal, so a null item is ignored.
                MessageResponse.MessageItemData item = MessageFragment.this.adapter.getItemOrNull(position);
                if (item == null)
                    return;

                // Only unread items send a read request; read items need no change.
                if (!item.read_yet) {
                    markAsRead(item, position, 2);
                }

                // Records the change so the host activity posts a refresh event when it is
                // destroyed.
                if (getActivity() instanceof MessageListActivity) {
                    ((MessageListActivity) getActivity()).markMessageChanged();
                }

                String actionUrl = RouteDispatch.resolveActionRoute(item.action_id, item.action_type);
                // Items without content open the action directly; items with content go to the
                // detail screen, which receives the same action URL.
                if (StrUtil.isEmpty(item.content))
                    RouteManager.open(getContext(), actionUrl);
                else
                    MessageDetailActivity.startWithUrl(getContext(), String.valueOf(item.id), actionUrl, 0);
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageResponse.MessageItemData item = MessageFragment.this.adapter.getItemOrNull(position);
                // Returning true consumes the long press even when no item exists, so no click
                // follows.
                if (item == null)
                    return true;

                showItemMenu(item.read_yet, item, position);
                return true;
            }
        });
    }

    /**
     * Refresh and load-more share one listener; both use load type 2, while the first load in
     * initData uses 0.
     */
    protected void setupRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages(page, 2);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the response arrives; a failed load-more steps it back.
                page++;
                loadMessages(page, 2);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        loadMessages(page, 0);
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRefreshLayout;
    }

    /**
     * The type and paging parameters are always sent; user_id and house_code are added only when
     * the user model has them.
     */
    private void loadMessages(final int page, final int loadType) {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", 10);
        if (ZZEContext.getInstance().getUserInfo() != null) {
            params.put("user_id", ZZEContext.getInstance().getUserInfo().id);
        }
        if (ZZEContext.getInstance().getMainHouse() != null) {
            params.put("house_code", ZZEContext.getInstance().getMainHouse().code);
        }
        params.put("message_type", messageType);

        mRxManager.add(apiService.getMessageList(params), new ApiCallback<HttpResultNew<MessageResponse.MessageListData>>(this) {

            @Override
            protected void onSuccess(HttpResultNew<MessageResponse.MessageListData> response) {
                // Passes the page captured at request time, not the field, so an earlier response
                // is not matched to a later page.
                MessageFragment.this.onMessagesLoaded(page, response.getData());
            }

            @Override
            protected int getLoadType() {
                return loadType;
            }

            @Override
            protected void onFail(Throwable error) {
                if (page > 1 && MessageFragment.this.page == page)
                    MessageFragment.this.page = page - 1;
            }

            @Override
            public void onEnd() {
                // Both refresh and load-more animations are stopped on every outcome, since either
                // gesture may have started this request.
                super.onEnd();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }


    private void onMessagesLoaded(int page, MessageResponse.MessageListData data) {
        if (data == null)
            return;

        // later pages are appended, the first page replaces the list
        if (data.page > 1)
            adapter.addData(data.list);
        else
            adapter.setNewData(data.list);

        // Load-more stays enabled while fewer rows are shown than the server total, e.g. 20 shown
        // of total 35 keeps it on; a total of 0 always disables it.
        if (adapter.getData().size() < data.total_count && data.total_count > 0)
            mRefreshLayout.setEnableLoadMore(true);
        else
            mRefreshLayout.setEnableLoadMore(false);

        // Shown on an empty first page or when every row has been deleted since the last load.
        if (adapter.getData().isEmpty())
            showEmpty(getString(R.string.no_data), 0, null, null);
    }

    /**
     * Read items offer only delete; unread items get the menu that includes mark-read.
     */
    private void showItemMenu(boolean readed, final MessageResponse.MessageItemData item, final int position) {
        new BottomSheet.Builder(getContext(), R.style.MyBottomSheet_StyleDialog)
                .sheet(readed ? R.menu.message_del : R.menu.message_menu)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menu_mark_read:
                                markAsRead(item, position, 1);
                                break;

                            case R.id.menu_del:
                                deleteMessage(item, position);
                                break;

                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void deleteMessage(final MessageResponse.MessageItemData item, final int position) {
        NewApiService apiService = ApiClient.getInstance().create(NewApiService.class);
        // Falls back to an empty house code and user id 0 when no house or profile is loaded.
        String houseCode = ZZEContext.getInstance().getMainHouse() != null ? ZZEContext.getInstance().getMainHouse().code : "";
        int userId = ZZEContext.getInstance().getUserInfo() != null ? ZZEContext.getInstance().getUserInfo().id : 0;
        MessageBody body = new MessageBody(userId, houseCode);
        body.delete_list = Collections.singletonList(item.id);

        mRxManager.add(apiService.delMsg(body), new ApiCallback<HttpResultNew<Void>>(this) {
            @Override
            protected void onSuccess(HttpResultNew<Void> response) {
                // Looks the item up again, since the list may have shifted before the request
                // returned.
                int index = adapter.getData().indexOf(item);
                if (index >= 0)
                    adapter.remove(index);
            }

            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onFail(Throwable error) {

            }
        });
    }

    private void markAsRead(final MessageResponse.MessageItemData item, final int position, final int loadType) {
        NewApiService apiService = ApiClient.getInstance().create(NewApiService.class);
        // Unlike deleteMessage, a missing house leaves the code null rather than empty.
        String houseCode = ZZEContext.getInstance().getMainHouse() != null ? ZZEContext.getInstance().getMainHouse().code : null;
        int userId = ZZEContext.getInstance().getUserInfo() != null ? ZZEContext.getInstance().getUserInfo().id : 0;
        MessageBody body = new MessageBody(userId, houseCode);
        body.read_list = Collections.singletonList(item.id);
        mRxManager.add(apiService.markMsgRead(body), new ApiCallback<HttpResultNew<Void>>(MessageFragment.this) {
            @Override
            protected void onSuccess(HttpResultNew<Void> response) {
                // Sets the flag to read, so repeated responses leave it read.
                item.read_yet = true;
                adapter.notifyItemChanged(position);
                // The count covers only rows loaded so far, not the server total for this type.
                EventBus.getDefault().post(new MessageNotifyEvent(countUnread(), messageType));
            }

            @Override
            protected int getLoadType() {
                return loadType;
            }

            @Override
            protected void onFail(Throwable error) {

            }
        });
    }

    /**
     * Null rows are skipped; the result is 0 for an empty list.
     */
    private int countUnread() {
        int size = 0;
        for (MessageResponse.MessageItemData item : adapter.getData()) {
            if (item != null && !item.read_yet)
                ++size;
        }

        return size;
    }

    /**
     * Updates the local flags only and sends no request; the adapter redraws every row afterwards.
     */
    public void markAllRead() {
        for (MessageResponse.MessageItemData item : adapter.getData()) {
            if (item != null && !item.read_yet)
                item.read_yet = true;
        }

        adapter.notifyDataSetChanged();
    }
}
