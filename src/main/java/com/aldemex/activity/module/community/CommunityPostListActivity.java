/*
 * Shows a paged list of community posts for one category, read from the "id" extra, with
 * pull-to-refresh and load-more driven by the SmartRefreshLayout. Every load goes through
 * loadPosts, which asks for 20 posts of a page and hands the result to showPosts. showPosts
 * replaces the list for page 1 and appends for later pages. The shared page field is advanced
 * before a load-more request and put back if that request fails. Event-bus handlers keep the shown
 * posts in step with changes made elsewhere, by updating counts, removing deleted posts or forcing
 * a refresh, while subclasses supply the adapter that renders each post.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.event.PostDelEvent;
import com.aldemex.activity.model.event.PostRefreshEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class CommunityPostListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Page currently shown or being requested; 1-based, reset to 1 on refresh and incremented on
     * load more.
     */
    public int page = 1;
    /**
     * Category sent with every post request and passed on as "type" when opening the new-post
     * screen; it also selects the title and the menu label.
     */
    public int categoryId;

    public RecyclerView recyclerView;


    public QuickAdapter<Post> adapter;

    /**
     * Created in initViewsAndEvents, and loadPosts uses it, so no load may start before that
     * method has run.
     */
    public ModuleApiService apiService;


    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "热点话题";
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when "id" is absent, and 0 falls through to the default title
        // and menu label.
        categoryId = extras.getInt("id");
        mCollapsingToolbarLayout.setTitle(getTitleForType(categoryId));
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        apiService = HttpManager.getInstance().create(ModuleApiService.class);

        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1));
        // The button opens the new-post screen with the current category under "type".
        showRightTvMenu(getRightMenuTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putInt("type", categoryId);
                goToNewPost(CommunityPostListActivity.this, CommunityNewPostActivity.class, extras);
            }
        });
        // getAdapter is called once here; this same adapter receives every page and every event
        // update.
        adapter = getAdapter();

        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the typed field rather than the listener's raw adapter parameter; if
                // no post is at the position, the detail screen still opens but without an "id"
                // extra.
                Post post = CommunityPostListActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (post != null) {
                    bundle.putString("id", String.valueOf(post.id));
                }
                goToPostDetail(CommunityPostListActivity.this, CommunityPostDetailActivity.class, bundle);
            }
        });

        // 加载数据
        loadPosts(page, 0);
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public void initRefresh(SmartRefreshLayout view) {
        super.initRefresh(view);

        view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so showPosts replaces the list instead of
                // appending.
                page = 1;
                // Refresh and load more pass load type 2, while the first load passes 0;
                // RxSubscriber reads the value through getLoadType.
                loadPosts(page, 2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is advanced before the request and is rolled back if that
                // request fails.
                page++;
                loadPosts(page, 2);
            }
        });
    }

    /**
     * Label for the right menu button; categories 7 and 8 share one label, and any unlisted
     * category gets the default.
     */
    public final String getRightMenuTitle() {
        switch (categoryId) {
            case 7:
            case 8:
                return "去发布";
            case 9:
                return "发议事";
            case 6:
                return "发话题";
            default:
                return "热点话题";
        }
    }


    /**
     * Maps a category to the collapsing toolbar title; any value other than 6, 7, 8 or 9,
     * including 0 for a missing extra, gets the default.
     */
    public final String getTitleForType(int type) {
        switch (type) {
            case 6:
                return "邻里分享";
            case 9:
                return "议事厅";
            case 7:
                return "闲置物品";
            case 8:
                return "邻里互助";
            default:
                return "热点帖子";
        }
    }


    /**
     * Takes page and loadType as parameters instead of reading the fields, so each callback sees
     * the page it asked for even if the field changes before the response arrives.
     */
    private void loadPosts(final int page, final int loadType) {
        mRxManager.add(apiService.getPost(categoryId, page, 20, null), new RxSubscriber<HttpResult<CommunityPostsResponse.Result>>(this) {

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResult<CommunityPostsResponse.Result> result) {
                CommunityPostsResponse.Result list = result.getData();
                // A response without data leaves the list as it was, and onEnd still stops the
                // indicators.
                if (list != null) {
                    showPosts(page, list);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back only if no newer request has moved the counter. Example: load more
                // for page 3 fails while page is still 3, so page becomes 2 and the next load more
                // asks for 3 again; if a refresh has already reset page to 1, nothing changes.
                if (page > 1 && CommunityPostListActivity.this.page == page) {
                    CommunityPostListActivity.this.page = page - 1;
                }
            }


            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are finished whether the request was a refresh or a load more,
                // and on success or failure alike.
                getRefreshLayout(CommunityPostListActivity.this).finishRefresh();
                getRefreshLayoutSafe(CommunityPostListActivity.this).finishLoadMore();
            }
        });
    }

    /**
     * result.items goes straight to the adapter, and result.count is the total that the server
     * reports.
     */
    public final void showPosts(int page, CommunityPostsResponse.Result result) {
        if (page == 1) {
            adapter.setNewData(result.items);
        } else {
            adapter.addData(result.items);
        }
        int dataCount = adapter.getItemCount();
        // Load more is switched off once the list holds at least the total. Example: with count
        // 45, pages give 20, 40, then 45 items, and 45 >= 45 disables it. An empty list keeps it
        // enabled.
        boolean enableLoadMore = !(dataCount > 0 && dataCount >= result.count);

        mRefreshLayout.setEnableLoadMore(enableLoadMore);

        // An empty list shows the empty view; otherwise restore brings the list back.
        if (dataCount == 0) {
            showEmpty(getString(R.string.no_data), 0, null, null);
        } else {
            restore();
        }
    }

    public static void goToNewPost(CommunityPostListActivity activity, Class targetClass, Bundle args) {
        activity.readyGo(targetClass, args);
    }

    public static void goToPostDetail(CommunityPostListActivity activity, Class targetClass, Bundle args) {
        activity.readyGo(targetClass, args);
    }

    public abstract QuickAdapter<Post> getAdapter();

    public static SmartRefreshLayout getRefreshLayout(CommunityPostListActivity activity) {
        return activity.mRefreshLayout;
    }

    public static SmartRefreshLayout getRefreshLayoutSafe(CommunityPostListActivity activity) {
        return activity.mRefreshLayout;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only the fields the event carries (non-null) are copied onto the post, and then just that
     * row is rebound; a post not in the list is ignored.
     */
    @Subscribe
    public void onEvent(PostUpdateUpEvent event) {
        int pos = findPostIndex(event.getPostId());
        if (pos > -1) {
            Post item = this.adapter.getItem(pos);
            if (item != null) {
                if (event.getUpCount() != null) {
                    item.up_count = event.getUpCount();
                }

                if (event.getHasUp() != null) {
                    item.has_upped = event.getHasUp();
                }

                if (event.getCommentCount() != null) {
                    item.comment_count = event.getCommentCount();
                }

                this.adapter.notifyItemChanged(pos);
            }
        }
    }

    @Subscribe
    public void onEvent(PostDelEvent event) {
        // A deleted post that is not in this list is ignored.
        int pos = findPostIndex(event.getPostId());
        if (pos > -1) {
            this.adapter.remove(pos);
        }
    }

    @Subscribe
    public void onEvent(PostRefreshEvent event) {
        // autoRefresh starts the refresh animation and fires the listener set in initRefresh,
        // which reloads page 1.
        this.mRefreshLayout.autoRefresh();
    }


    /**
     * Linear scan that returns the index of the first post with this id, or -1 when none matches.
     */
    public final int findPostIndex(int postId) {
        List<Post> data = this.adapter.getData();
        int pos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (postId == data.get(i).id) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
