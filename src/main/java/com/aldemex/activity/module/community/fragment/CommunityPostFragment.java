/*
 * Shows one category of community posts in a pull-to-refresh list and keeps that list in step with
 * post events. onCreate reads the arguments set by newInstance or newInstanceWithList.
 * initViewsAndEvents builds the views and adapter, then loadPosts fetches the first page. That
 * page's pagination next and previous URLs drive later pull-up and pull-down loads through
 * loadCommunityFeed. Both loaders keep only post items and pass them to handleResult, which merges
 * them with the host activity's shared post list and then replaces, appends or prepends them.
 * EventBus handlers patch the same adapter data and shared list for likes, deletions, inserts and
 * refresh requests.
 */
package com.aldemex.activity.module.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.model.event.PostDelEvent;
import com.aldemex.activity.model.event.PostInsertEvent;
import com.aldemex.activity.model.event.PostRefreshEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.community.CommunityPostTabActivity;
import com.aldemex.activity.module.community.adapter.InformationCardAdapter;
import com.aldemex.activity.module.community.model.CommunityHomeData;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityPostFragment extends BaseCommonFragment {
    /**
     * Community id sent with every first-page request; onCreate falls back to 6 when the "id"
     * argument is absent.
     */
    public int communityId;

    /**
     * Feed category. It filters the first-page request and decides which inserted public posts are
     * shown. It must equal a PostRefreshEvent's category for that event to trigger a refresh here.
     */
    public String category;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public InformationCardAdapter cardAdapter;

    /**
     * Host activity, cast in initViewsAndEvents; it owns the shared post list that deletions,
     * inserts and handleResult update.
     */
    public CommunityCommonPostActivity postActivity;
    public ModuleApiService apiService;
    public int page = 1;
    //是否加载到底了
    public boolean isEnd = false;


    public LottieAnimationView wholeLottieView;
    public LottieManager lottieManager;
    /**
     * Optional "list" argument; when non-empty it is sent as an extra parameter of the first-page
     * request.
     */
    public String listParam;

    /**
     * 加载类型，
     * 2 上拉加载
     * 3 下拉刷新
     */
    public int loadType=1;


    public RelativeLayout contentLayout;

    /**
     * Arguments go into the bundle so onCreate can read them back; "data" holds the category and
     * "id" the community.
     */
    public static CommunityPostFragment newInstance(String category, int id) {
        CommunityPostFragment fragment = new CommunityPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", category);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance plus the "list" value, which buildFeedRequest adds to the first-page
     * request when it is not empty.
     */
    public static CommunityPostFragment newInstanceWithList(String category, int id, String list) {
        CommunityPostFragment fragment = new CommunityPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", category);
        bundle.putInt("id", id);
        bundle.putString("list", list);
        fragment.setArguments(bundle);
        return fragment;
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
    public void initViewsAndEvents() {
        // Returns early when the view is not yet created, since every lookup below needs it.
        View view = getView();
        if (view == null) return;
        contentLayout = view.findViewById(R.id.content_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        apiService = HttpManager.getInstance().create(ModuleApiService.class);
        postActivity = ((CommunityCommonPostActivity) getActivity());

        // setupRefresh registers listeners on refreshLayout, so it has to run after that view is
        // found.
        setupRefresh();
        // 点赞动画视图添加到 Activity 的内容布局上
        FrameLayout fl = getActivity().findViewById(android.R.id.content);
        // With attachToRoot set, inflate returns the activity's content frame rather than the new
        // view, so the lookup below searches that whole frame for the overlay.
        View lotInflate = LayoutInflater.from(getContext()).inflate(R.layout.whole_lottie_view, fl, true);
        wholeLottieView = lotInflate.findViewById(R.id.whole_lottie);
        lottieManager = new LottieManager(wholeLottieView);

        CommunityCommonPostActivity activity = (CommunityCommonPostActivity) getActivity();
        // The adapter needs the activity's app bar and the recycler view; the casts throw
        // ClassCastException if the fragment is hosted by any other activity.
        cardAdapter = new InformationCardAdapter(category, mRxManager, activity.getAppBarLayout(), recyclerView);
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(getContext(), R.color.V4_F5, 10.0F, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setLoadMoreEnabled(true);


        // The full-screen like animation runs only for a post with no icon, no last icon id and
        // has_upped set; other posts are just redrawn through refreshPost. If the animation is
        // already running, the row is updated at once. Otherwise the overlay hides and the row
        // updates when playback finishes. indexOf yields -1 if the post has left the list.
        cardAdapter.setLikeListener((post, view1) -> {
            if (post.icon == 0 && post.last_icon_id == 0 && post.has_upped) {
                wholeLottieView.setVisibility(View.VISIBLE);
                lottieManager.setProgress(post.has_upped ? 0.0F : 1.0F);
                if (lottieManager.isRunning()) {
                    view1.updateAllowAndNotify(cardAdapter.getData().indexOf(post), cardAdapter);
                } else {
                    lottieManager.setFinishListener(() -> {
                        wholeLottieView.setVisibility(View.GONE);
                        view1.updateAllowAndNotify(cardAdapter.getData().indexOf(post), cardAdapter);
                    });
                    lottieManager.play();
                }
            } else {
                view1.refreshPost(post);
            }
        });
        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem may return null for an out-of-range position; the detail screen is still
                // opened, only without id and author.
                Post item = cardAdapter.getItem(position);
                Bundle args = new Bundle();
                if (item != null) {
                    args.putInt("id", item.id);
                    args.putSerializable("data", item.author);
                }
                readyGo(CommunityPostDetailActivity.class, args);
            }
        });
        cardAdapter.bindRecyclerView(recyclerView);
        // The first page goes through loadPosts with 0 as the subscriber's load type, but its
        // result always replaces the list.
        loadPosts(0);
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each line dereferences getArguments, so the fragment must be created through newInstance
        // or newInstanceWithList; without arguments it throws NullPointerException.
        category = getArguments().getString("data");
        communityId = getArguments().getInt("id", 6);
        listParam = getArguments().getString("list");
    }

    @Override
    public void onUserVisible(boolean isVisibleToUser) {

    }

    // 帖子被点赞了
    @Subscribe
    public void onEvent(PostUpdateUpEvent event) {
        // Like updates find the post by id; posts not in this list are ignored.
        int finalIndex = findPostIndex(event.getData().id);
        if (finalIndex > -1) {
            if ((Post) cardAdapter.getItem(finalIndex) == null) {
                return;
            }
            // An update tagged with this category and of type 1 is dropped while this fragment is
            // resumed. In every other case the entry is swapped for the event's post with
            // animation turned off.
            if (event.getTag() != null && event.getTag().equals(String.valueOf(category)) && event.getType() == 1 && isResumed()) {
                return;
            }
            updatePost(event, finalIndex, true);
        }
    }

    @Subscribe
    public void onEvent(PostDelEvent event) {
        // A deleted post leaves both the adapter and the activity's shared list; the empty view
        // appears once the adapter holds nothing.
        int finalIndex = findPostIndex(event.getPostId());
        if (finalIndex > -1) {
            cardAdapter.remove(finalIndex);
        }
        for (int i = 0; i < postActivity.getPosts().size(); i++) {
            if (postActivity.getPosts().get(i).id == event.getPostId()) {
                postActivity.getPosts().remove(i);
            }
        }

        if (cardAdapter.getData().size() == 0) {
            showEmpty("空空如也", R.mipmap.icon_empty_contentx, null, null);
        }
    }

    @Subscribe
    public void onEvent(PostRefreshEvent event) {
        // The event also asks a tabbed host to switch to its category. Only the fragment whose
        // category matches then starts an auto refresh, which runs onRefresh and loads
        // previousPage.
        if ((getContext() instanceof CommunityPostTabActivity)) {
            ((CommunityPostTabActivity) getContext()).selectTab(event.getCategory());
        }
        if (TextUtils.equals(category, event.getCategory())) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onEvent(PostInsertEvent event) {
        // Inserts of type 1 and null items are ignored. Private posts go to the top of any
        // category, public ones only into the "nearby" and "local" feeds. Each post shown is also
        // upserted into the activity's shared list.
        if (event.getItem() == null) return;
        if (event.getType() == 1) {
            return;
        }

        if (event.getItem().is_private) {
            cardAdapter.addData(0, event.getItem());
            cardAdapter.notifyDataSetChanged();
            Post post = event.getItem();

            postActivity.upsertPost(post);
        } else {
            if (category.equals("nearby") || category.equals("local")) {
                // 如果是同时插入同小区同城动态，那么可以插入第一条
                cardAdapter.addData(0, event.getItem());
                cardAdapter.notifyDataSetChanged();
                Post post = event.getItem();

                postActivity.upsertPost(post);
            }
        }
        // After an insert the load-more state is settled and the empty view or the content is
        // shown, based on the new size; this runs even when a public post was not added.
        cardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        cardAdapter.completeLoadMore();

        if (  cardAdapter.getData().size() == 0) {
            showEmpty("空空如也", R.mipmap.icon_empty_contentx, null, null);
        } else {
            restore();
        }
    }

    /**
     * Its three parameters are not read. The request always uses this fragment's communityId and
     * category, type "post" and a limit of 20, and adds listParam only when it is non-empty.
     */
    public final Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> buildFeedRequest(String category, String community_type, String limit) {
        if(!TextUtils.isEmpty(listParam)) {
            return apiService.getPostFeed(communityId, "post", this.category, String.valueOf(20), listParam);
        }
        return apiService.getPostFeed(communityId, "post", this.category, String.valueOf(20));
    }
    /**
     * Takes a full paging URL from the last response's pagination next or previous field.
     */
    public final Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> fetchCommunityFeed(String url) {
        return apiService.getCommunityFeed(url);
    }


    /**
     * Pull-down loads previousPage with load type 3, so its results are prepended; pull-up loads
     * nextPage with type 2, so its results are appended. A null or empty URL just ends the gesture
     * without a request. The final argument 2 goes to RxSubscriber through getLoadType.
     */
    public  void setupRefresh() {
        initRefresh(refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                loadType = 3;
                if (!TextUtils.isEmpty(previousPage)) {
                    loadCommunityFeed(loadType, previousPage, 2);
                }else{
                    CommunityPostFragment.this.refreshLayout.finishRefresh();//结束刷新
                }
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                loadType = 2;
                if(!TextUtils.isEmpty(nextPage)){
                    loadCommunityFeed(loadType, nextPage, 2);
                }else{
                    CommunityPostFragment.this.refreshLayout.finishLoadMore();//结束加载
                }
            }
        });
    }


    /**
     * The loadType parameter, not the field, decides how handleResult places the results: 1
     * replaces, 2 appends, anything else prepends.
     */
    public final void loadCommunityFeed(int loadType, String requestId, int loadingStatus) {
        // onEnd stops both the refresh and load-more indicators, whichever gesture started the
        // request, and removes any adapter footer views.
        mRxManager.add(fetchCommunityFeed(requestId), new RxSubscriber<HttpResultNew<CommunityHomeData.CommunityHomeResponse>>(this, refreshLayout) {
            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                cardAdapter.completeLoadMore();
                cardAdapter.removeAllFooterView();
            }

            @Override
            public void onFail(Throwable e) {
                cardAdapter.completeLoadMore();
            }

            @Override
            public void onSuccess(HttpResultNew<CommunityHomeData.CommunityHomeResponse> hrn) {
                if (hrn != null) {
                    List<CommunityHomeData> applyData = hrn.getResult().data;

                    // Paging state is stored before the emptiness check, so an empty page still
                    // updates isEnd and both URLs.
                    isEnd = hrn.getResult().pagination.is_end;

                    nextPage = hrn.getResult().pagination.next;
                    previousPage = hrn.getResult().pagination.previous;

                    // An empty page only ends the indicators and skips handleResult, so the list
                    // stays as it was.
                    if (applyData == null || applyData.isEmpty()) {
                        cardAdapter.completeLoadMore();
                        cardAdapter.removeAllFooterView();
                        cardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }else {
                        CommunityPostsResponse.Result result = new CommunityPostsResponse.Result();
                        result.items = new ArrayList<>();
                        // Only entries of item type 1 carry a post. For example, a page of 5
                        // entries with 3 of type 1 yields items of size 3 and a count of 3.
                        for (int i = 0; i < applyData.size(); i++) {
                            if(applyData.get(i).getItemType() == 1 ){
                                result.items.add(applyData.get(i).post);
                                result.count++;
                            }
                        }
                        handleResult(loadType, result);
                    }
                }
            }

            @Override
            public int getLoadType() {
                return loadingStatus;
            }
        });
    }

    private void loadPosts(int loadType) {
        // The loading state for this first request is tied to contentLayout, and toasts are turned
        // off through isShowToast.
        mRxManager.add(buildFeedRequest("post", category, String.valueOf(20)), new RxSubscriber<HttpResultNew<CommunityHomeData.CommunityHomeResponse>>(this, contentLayout) {
            @Override
            public void onSuccess(HttpResultNew<CommunityHomeData.CommunityHomeResponse> hrn) {
                if (hrn!=null) {
                    List<CommunityHomeData> applyData = hrn.getResult().data;
                    CommunityPostsResponse.Result result = new CommunityPostsResponse.Result();


                    // With null data, result.items stays null and the pagination fields keep their
                    // old values. handleResult still runs with status 1 but skips the merge
                    // because items is null.
                    if(applyData == null ){
                        handleResult(1, result);
                        cardAdapter.completeLoadMore();
                        return;
                    }

                    result.items = new ArrayList<>();
                    for (int i = 0; i < applyData.size(); i++) {
                        if(applyData.get(i).getItemType() == 1 ){
                            result.items.add(applyData.get(i).post);
                            result.count++;
                        }
                    }
                    isEnd = hrn.getResult().pagination.is_end;

                    nextPage = hrn.getResult().pagination.next;
                    previousPage = hrn.getResult().pagination.previous;
                    handleResult(1, result);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                cardAdapter.completeLoadMore();
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public int getLoadType() {
                return loadType;
            }
        });
    }


    /**
     * loadingStatus: 1:刷新(重新设置内容)
     * loadingStatus: 2:加载(往后追加)
     * 其他:加载(插入到最前面)
     */
    private void handleResult(int loadingStatus, CommunityPostsResponse.Result result) {
        // When items exist, the activity first merges them into its shared list. Then every
        // adapter entry whose id matches a new item that is present in that shared list is
        // replaced by the new item, so a post fetched again is not shown stale. The nested scan
        // costs items times shared-list size comparisons.
        if (result.items != null) {
            List<Post> data = cardAdapter.getData();
            postActivity.mergePosts(result.items, postActivity.getPosts());
            for (int i = 0; i < result.items.size(); i++) {
                for (int j = 0; j < postActivity.getPosts().size(); j++) {
                    if (result.items.get(i).id == postActivity.getPosts().get(j).id) {
                        replacePost(data, result.items.get(i));
                    }
                }
            }
        }
        //加载状态，1:刷新 2：往后追加  其他: 往前插入
        if (loadingStatus == 1) {
            cardAdapter.setNewData(result.items);
        } else if(loadingStatus == 2){
            cardAdapter.addData(result.items);
        }else{
            // Example: a pull-down (status 3) returning 2 items puts them at positions 0 and 1,
            // and the earlier rows shift down by two.
            cardAdapter.addData(0,result.items);
        }

        // Once isEnd is set, the footer is removed and load-more is turned off; nothing after
        // initViewsAndEvents turns it back on.
        int itemCount = cardAdapter.getItemCount();
        if (isEnd) {
            cardAdapter.removeAllFooterView();
            cardAdapter.setLoadMoreEnabled(false);
        }

        // The empty view or the content is chosen from the adapter's item count after the update.
        if(itemCount==0){
            showEmpty("空空如也", R.mipmap.icon_empty_contentx, null, null);
        }else {
            restore();
        }

        cardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 修改帖子内容，可关闭动画效果
     */
    private void updatePost(PostUpdateUpEvent event, int finalIndex, boolean noAnimation) {
        //设置是否关闭动画
        event.getData().no_animation = noAnimation;
        // The flag is written on the event's own Post, which is the object stored in the list; the
        // whole list is then redrawn rather than one row.
        cardAdapter.getData().set(finalIndex, event.getData());
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search returning the first position with the id, or -1 when none matches.
     */
    private int findPostIndex(int id) {
        int finalIndex = -1;
        List<Post> data = cardAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).id) {
                finalIndex = i;
                break;
            }
        }
        return finalIndex;
    }


    /**
     * Unlike findPostIndex, this does not stop at the first match, so every entry with the post's
     * id is replaced by the same object.
     */
    public final void replacePost(List<Post> data, Post post) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == post.id) {
                data.set(i, post);
            }
        }
    }

    // 分页地址
    public String nextPage;
    /**
     * Paging URLs from the latest response's pagination; a null or empty value makes the matching
     * gesture end without a request.
     */
    public String previousPage;

}
