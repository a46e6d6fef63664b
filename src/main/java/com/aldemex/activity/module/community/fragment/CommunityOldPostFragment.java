/*
 * Lists community posts for one display category, taken from the "data" argument. The post kind
 * comes from the host activity's "data" intent extra, defaulting to 6. createPostRequest picks the
 * endpoint by kind, and bindPosts fills PostAdapter, replacing the data on page 1 and appending
 * after that. currentPage tracks paging: refresh and visibility reset it to 1, and load-more
 * advances it. Event-bus events keep rows in step with other screens: deletions remove a row, like
 * and comment updates patch it, and refresh events switch tabs and reload the matching category.
 */
package com.aldemex.activity.module.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.model.event.PostDelEvent;
import com.aldemex.activity.model.event.PostRefreshEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.community.CommunityPostTabActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CommunityOldPostFragment extends BaseCommonFragment {

    public RecyclerView recyclerView;
    public PostAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout contentLayout;

    public ModuleApiService apiService;
    public String displayCategory;
    /**
     * Page most recently requested; raised before a load-more request and lowered again if that
     * request fails.
     */
    public int currentPage = 1;
    /**
     * Post kind: 6 and 8 select dedicated endpoints, and any other value is passed through to the
     * generic post request.
     */
    public int postType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayCategory = getArguments().getString("data");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    public View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true opts this fragment into event-bus delivery, which the three @Subscribe
        // handlers below rely on.
        return true;
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        if (view == null) {
            return;
        }
        contentLayout = view.findViewById(R.id.content_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        postType = getActivity().getIntent().getIntExtra("data", 6);
        apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        setupRefresh();
        // The adapter receives the same intent extra and default as postType.
        adapter = new PostAdapter(mRxManager, getActivity().getIntent().getIntExtra("data", 6));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDecoration(getContext(), 20));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Post post = CommunityOldPostFragment.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                // If the item is missing, the detail screen still opens, with an empty bundle.
                if (post != null) {
                    bundle.putInt("id", post.id);
                    bundle.putSerializable("extra", post.author);
                }
                readyGo(CommunityPostDetailActivity.class, bundle);
            }
        });
    }

    private void requestPosts(final int page, final int loadType) {
        mRxManager.add(createPostRequest(postType, page),
                new RxSubscriber<HttpResultNew<CommunityPostsResponse.Result>>(this, contentLayout) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onSuccess(HttpResultNew<CommunityPostsResponse.Result> result) {
                        // A null data payload leaves the list untouched; onEnd still stops the
                        // indicators.
                        if (result.getData() != null) {
                            bindPosts(page, result.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Rolls back only a failed load-more that is still the latest page. With
                        // currentPage 3, a failed page 3 drops it to 2. If a refresh has already
                        // reset it to 1, a late page 3 failure changes nothing, and a failed page
                        // 1 is never rolled back.
                        if (page > 1 && page == currentPage) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public final Observable<HttpResultNew<CommunityPostsResponse.Result>> createPostRequest(int postType, int page) {
        // Paging parameters come from HttpUtil, and the display category is added to the same map,
        // so every endpoint receives both.
        Map<String, Object> map = HttpUtil.buildPageParams(page);
        map.put("display_category", displayCategory);
        switch (postType) {
            case 6:
                return apiService.getCommunityTopic(map);
            case 8:
                return apiService.getCommunitySeek(map);
        }
        return apiService.getCommunityPost(postType, map);
    }

    private void bindPosts(int page, CommunityPostsResponse.Result response) {
        if (page == 1) {
            adapter.setNewData(response.items);
        } else {
            adapter.addData(response.items);
        }

        int count = adapter.getItemCount();
        // Load-more stays on until the list is non-empty and holds at least response.count posts;
        // an empty list keeps it on.
        refreshLayout.setEnableLoadMore(count > 0 && count >= response.count ? false : true);
        if (count == 0) {
            // Empty results show a plain message with no icon, button or handler.
            showEmpty(getString(R.string.no_data), 0, null, null);
        } else {
            restore();
        }
    }

    public void setupRefresh() {
        initRefresh(refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting currentPage here makes a later load-more continue from page 2.
                currentPage = 1;
                requestPosts(1, 2);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is incremented before the request and is rolled back when the
                // request fails.
                requestPosts(++currentPage, 2);
            }
        });
    }

    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, the list is reloaded from the first page.
            currentPage = 1;
            // Visibility reloads use load type 0, while gesture-driven loads use 2.
            requestPosts(1, 0);
        }
    }

    @Subscribe
    public void onEvent(PostDelEvent event) {
        // Deletions are matched by post id; ids not in the list are ignored.
        int index = indexOfPost(event.getPostId());
        if (index > -1) {
            adapter.remove(index);
        }
    }

    @Subscribe
    public void onEvent(PostRefreshEvent event) {
        // If the host is a CommunityPostTabActivity, it switches to the event's category. Only the
        // fragment whose displayCategory matches reloads, through autoRefresh, which ends in
        // onRefresh above.
        if (getContext() instanceof CommunityPostTabActivity) {
            ((CommunityPostTabActivity) getContext()).selectTab(event.getCategory());
        }
        if (TextUtils.equals(displayCategory, event.getCategory())) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onEvent(PostUpdateUpEvent event) {
        int index = indexOfPost(event.getPostId());
        if (index > -1) {
            Post post = adapter.getItem(index);
            if (post == null) {
                return;
            }
            // Each field in the event is optional: only non-null values overwrite the post, and
            // then only that row is rebound.
            if (event.getUpCount() != null) {
                post.up_count = event.getUpCount();
            }
            if (event.getHasUp() != null) {
                post.has_upped = event.getHasUp();
            }
            if (event.getCommentCount() != null) {
                post.comment_count = event.getCommentCount();
            }
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Linear scan that returns the index of the first post with the given id, or -1 when none
     * matches.
     */
    private int indexOfPost(int postId) {
        List<Post> posts = this.adapter.getData();
        for (int i = 0; i < posts.size(); i++) {
            if (postId == posts.get(i).id) {
                return i;
            }
        }
        return -1;
    }
}
