/*
 * Shows who liked one post, identified by the int "data" extra, as a paged list of 20 per request.
 * The adapter's load-more module drives paging: its listener advances the page field and calls
 * loadLikes, whose callbacks hand results to showLikes and put the counter back on failure.
 * showLikes replaces the list for page 1, appends otherwise, ends load more once the server total
 * is reached and switches the empty view.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.GetPostLikesResponse;
import com.aldemex.activity.model.oldResponse.PeopleItem;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

public class CommunityUpListActivity extends BaseToolbarActivity {

    public RecyclerView recyclerView;

    public int page = 1;

    public QuickAdapter<PeopleItem> adapter;

    /**
     * Read with Bundle.getInt, so a missing extra gives 0 and the requests ask for post 0.
     */
    public int postId;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "点赞列表";
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        postId = extras.getInt("data");
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);

        (adapter = new QuickAdapter<PeopleItem>(R.layout.community_like_list_item) {

            @Override
            public void convert(BaseViewHolder helper, PeopleItem item) {
                // The time text is a friendly form of item.created parsed from a string; item.user
                // must be present, since the name and avatar are read from it.
                helper.setText(R.id.name_tv, item.user.name)
                        .setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(item.created));

                // The fallback image is chosen from the user's name.
                ImageLoaderProxy.getInstance().loadImage(item.user.avatar,
                        helper.getView(R.id.head_img), DefaultImageUtil.getDefaultImageRes(item.user.name));

                // A new avatar listener is set on each bind and replaces the one from the view's
                // previous item.
                helper.getView(R.id.head_img).setOnClickListener(new AvatarHelper.OnAvatarClickListener(item.user));
            }
        }).getLoadMoreModule().setEnableLoadMore(true);

        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter is advanced before the request and rolled back if the
                // request fails.
                page++;
                loadLikes(page, 2);
            }
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(CommunityUpListActivity.this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(CommunityUpListActivity.this, 15));
        recyclerView.setAdapter(adapter);

        // The first load asks for page 1 with load type 0, while load more passes 2.
        loadLikes(page, 0);
    }

    @Override
    public View getLoadingTargetView() {
        return this.recyclerView;
    }

    /**
     * The subscriber captures page and loadType, so onSuccess and onFail act on the page this
     * request asked for.
     */
    private void loadLikes(int page, int loadType) {
        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        mRxManager.add(apiService.getLikeList(postId, page, 20), new RxSubscriber<HttpResult<GetPostLikesResponse.Result>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResult<GetPostLikesResponse.Result> result) {
                if (result.getData() != null) {
                    showLikes(result.getData(), page);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Sets the field to one below the failed page. Example: page 2 fails, so page
                // becomes 1 and the next load more asks for 2 again.
                if (page > 1) {
                    CommunityUpListActivity.this.page = page - 1;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs after success and failure alike, so the load-more footer stops in either
                // case.
                adapter.completeLoadMore();
            }
        });
    }

    public final void showLikes(GetPostLikesResponse.Result result, int page) {
        if (page == 1) {
            adapter.setNewData(result.items);
        } else {
            adapter.addData(result.items);
        }

        int dataCount = adapter.getData().size();

        // Example: with count 25, page 1 gives 20 items and loading stays on; page 2 brings the
        // total to 25, and 25 >= 25 ends it. An empty result with count 0 ends it as well.
        if (dataCount >= result.count) {
            adapter.endLoadMore();
        }
        if (dataCount == 0) {
            showEmpty(getString(R.string.no_data), 0, null, null);
        } else {
            restore();
        }
    }
}
