package com.aldemex.activity.module.message;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.b.a.a.a.c_2;
import com.cocosw.bottomsheet.BottomSheet;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.router.ActionRouter;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.model.body.MessageBody;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.utils.StringUtils;
import com.aldemex.activity.widget.itemdecoration.DividerDecoration;
import com.aldemex.activity.widget.view.RefreshHeaderView;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse2;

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
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseMemberAdapter<MessageResponse.MessageItemData> adapter;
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
        setupRefreshLayout(mRefreshLayout);
        adapter = new BaseMemberAdapter<MessageResponse.MessageItemData>(R.layout.message_recycler_item) {
            @Override
            protected void convert(c_2 helper, MessageResponse.MessageItemData item) {
                // Read items use the F3 colour and unread ones F1, so the title colour changes
                // once read_yet flips.
                helper.d(R.id.title_tv, ContextCompat.getColor(MessageFragment.this.getContext(), item.read_yet ? R.color.V4_F3 : R.color.V4_F1));
                helper.a(R.id.title_tv, item.brief);
                // updated_at is parsed to epoch milliseconds for Date, then formatted for display.
                helper.a(R.id.time_tv, DateUtils.format(new Date(MoneyUtils.parseTime(item.updated_at))));
            }
        };
        mRecyclerView.a(DividerDecoration.create(getContext(), 10));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.a(new com.b.a.a.a.b_2.b_3() {
            @Override
            public void a(com.b.a.a.a.b_2 adapter, View view, int position) {
                // The position can be stale after a removal, so a null item is ignored.
                MessageResponse.MessageItemData item = MessageFragment.this.adapter.h(position);
                if (item == null)
                    return;

                // Only unread items send a read request; markAsRead toggles the flag, so calling
                // it on a read item would mark it unread.
                if (!item.read_yet) {
                    markAsRead(item, position, 2);
                }

                // Records the change so the host activity posts a refresh event when it is
                // destroyed.
                if (getActivity() instanceof MessageListActivity) {
                    ((MessageListActivity) getActivity()).markMessageChanged();
                }

                String actionUrl = ActionRouter.buildActionUrl(item.action_id, item.action_type);
                // Items without content open the action directly; items with content go to the
                // detail screen, which receives the same action URL.
                if (StringUtils.isEmpty((CharSequence) item.content))
                    ActionRouter.getInstance().open(getContext(), actionUrl);
                else
                    MessageDetailActivity.start(getContext(), String.valueOf(item.id), actionUrl, 0);
            }
        });

        adapter.a(new com.b.a.a.a.b_2.c() {
            @Override
            public boolean a(com.b.a.a.a.b_2 adapter, View view, int position) {
                MessageResponse.MessageItemData item = MessageFragment.this.adapter.h(position);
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
    protected void setupRefreshLayout(TwinklingRefreshLayout mRefreshLayout) {
        mRefreshLayout.setHeaderView(new RefreshHeaderView(getContext()));
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
                page = 1;
                loadMessages(page, 2);
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // Incremented before the response arrives; a failed load-more still leaves the
                // counter advanced.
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
    protected View getRefreshView() {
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
        if (UserModel.getInstance().getMeDetail() != null) {
            params.put("user_id", UserModel.getInstance().getMeDetail().getId());
        }
        if (UserModel.getInstance().getMainHouse() != null) {
            params.put("house_code", UserModel.getInstance().getMainHouse().getCode());
        }
        params.put("message_type", messageType);

        RequestHelper.execute(apiService.getMessageList(params), new ApiCallback<ApiResponse2<MessageResponse.MessageListData>>(this) {

            @Override
            protected void onSuccess(ApiResponse2<MessageResponse.MessageListData> response) {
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

            }

            @Override
            public void onEnd() {
                // Both refresh and load-more animations are stopped on every outcome, since either
                // gesture may have started this request.
                super.onEnd();
                mRefreshLayout.g();
                mRefreshLayout.f();
            }
        });
    }


    private void onMessagesLoaded(int page, MessageResponse.MessageListData data) {
        if (data == null)
            return;

        // later pages are appended, the first page replaces the list
        if (data.page > 1)
            adapter.a((Collection) data.list);
        else
            adapter.a(data.list);

        // Load-more stays enabled while fewer rows are shown than the server total, e.g. 20 shown
        // of total 35 keeps it on; a total of 0 always disables it.
        if (adapter.l().size() < data.total_count && data.total_count > 0)
            mRefreshLayout.setEnableLoadmore(true);
        else
            mRefreshLayout.setEnableLoadmore(false);

        // Shown on an empty first page or when every row has been deleted since the last load.
        if (adapter.l().isEmpty())
            showEmptyView(getString(R.string.no_data), "", 0, null, "");
    }

    /**
     * Read items offer only delete; unread items get the menu that includes mark-read.
     */
    private void showItemMenu(boolean readed, final MessageResponse.MessageItemData item, final int position) {
        new BottomSheet.Builder(getContext(), R.style.MyBottomSheet_StyleDialog)
                .a(readed ? R.menu.message_del : R.menu.message_menu)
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
                }).a();
    }

    private void deleteMessage(final MessageResponse.MessageItemData item, final int position) {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // Falls back to an empty house code and user id 0 when no house or profile is loaded.
        String houseCode = UserModel.getInstance().getMainHouse() != null ? UserModel.getInstance().getMainHouse().getCode() : "";
        int userId = UserModel.getInstance().getMeDetail() != null ? UserModel.getInstance().getMeDetail().getId() : 0;
        MessageBody body = new MessageBody(userId, houseCode);
        body.delete_list = Collections.singletonList(item.id);

        RequestHelper.execute(apiService.delMsg(body), new ApiCallback<ApiResponse2>(this) {
            @Override
            protected void onSuccess(ApiResponse2 response) {
                // Removes by the position captured when the menu opened, so the list must not
                // shift before the request returns.
                adapter.g(position);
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
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // Unlike deleteMessage, a missing house leaves the code null rather than empty.
        String houseCode = UserModel.getInstance().getMainHouse() != null ? UserModel.getInstance().getMainHouse().getCode() : null;
        int userId = UserModel.getInstance().getMeDetail() != null ? UserModel.getInstance().getMeDetail().getId() : 0;
        MessageBody body = new MessageBody(userId, houseCode);
        body.read_list = Collections.singletonList(item.id);
        RequestHelper.execute(apiService.markMsgRead(body), new ApiCallback<ApiResponse2>(MessageFragment.this) {
            @Override
            protected void onSuccess(ApiResponse2 response) {
                // Toggles instead of setting true; callers only reach this for unread items, so
                // the result is read.
                item.read_yet = !item.read_yet;
                adapter.c(position);
                // The count covers only rows loaded so far, not the server total for this type.
                EventBus.getDefault().d(new MessageNotifyEvent(countUnread(), messageType));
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
        for (MessageResponse.MessageItemData item : adapter.l()) {
            if (item != null && !item.read_yet)
                ++size;
        }

        return size;
    }

    /**
     * Updates the local flags only and sends no request; the adapter redraws every row afterwards.
     */
    public void markAllRead() {
        for (MessageResponse.MessageItemData item : adapter.l()) {
            if (item != null && !item.read_yet)
                item.read_yet = true;
        }

        adapter.d();
    }
}
