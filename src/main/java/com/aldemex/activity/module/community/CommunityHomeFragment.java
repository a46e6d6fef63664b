/*
 * Drives a community feed screen: two linked filter bars choose a two-digit key (primary filter
 * index, then scope index), loadPage fetches a page for that key with one of four load types, and
 * applyResponse merges it into the adapter and a per-key response cache. Pull-to-refresh and
 * load-more reach loadPage through the refresh layout listener, and the load type decides which
 * cached pagination link becomes the URL. EventBus events insert, update or delete items in the
 * visible list, the per-key caches and dataList, which keeps locally published items so later
 * loads can merge them back in. A floating button opens a publish popup after an auth check, and
 * item taps route by item type.
 */
package com.aldemex.activity.module.community;

import android.content.Intent;
import android.support.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.popup.CommonPopup;
import com.aldemex.activity.common.widget.view.CommonClickSpan;
import com.aldemex.activity.widget.view.CommunityFilterHeadLayout;
import com.aldemex.activity.widget.view.CommunityFilterLayout;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.activity.model.event.ActivityInsertEvent;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.event.PostDelEvent;
import com.aldemex.activity.model.event.PostInsertEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.event.PublishSecondaryEvent;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.CheckLevelUtils;
import com.aldemex.activity.module.community.adapter.InformationCardAdapter;
import com.aldemex.activity.module.community.communityHeader.CommunityHeaderView;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialHelper;
import com.aldemex.activity.module.community.model.CommunityHomeData;
import com.aldemex.activity.module.community.widget.InformationCardView;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the action button and popup entries, its own item listener
 * for the feed, and the scroll listener's index callback, which moves the scope filter.
 */
public class CommunityHomeFragment extends BaseCommonFragment implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        CommunityHomeScrollListener.OnChangeIndexListener, MainActivity.IMainTab {

    @BindView(R.id.community_filter_layout)
    CommunityFilterLayout mFilterLayout;

    @BindView(R.id.community_filter_head_layout)
    CommunityFilterHeadLayout mFilterHeadLayout;

    @BindView(R.id.action_btn)
    FloatingActionButton mActionButton;

    /**
     * Rebuilt on each showPublishPopup call; onClick dismisses it after routing, so it must be
     * non-null by the time a popup entry is tapped.
     */
    CommonPopup popup;

    @BindView(R.id.community_header_view)
    CommunityHeaderView mCommunityHeaderView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    CommunityHomeAdapter adapter;

    /**
     * Holds items added through insert events, in arrival order; filterItemsForKey reads it
     * backwards so the newest insert comes first.
     */
    List<CommunityHomeData> dataList = new ArrayList<>();
    /**
     * Maps a filter key such as "01" to the last response applied for it, whose data list is
     * replaced by the adapter's list after later loads and whose pagination supplies the
     * previous/next URLs.
     */
    Map<String, CommunityHomeData.CommunityHomeResponse> responseCache = new ConcurrentHashMap<>();

    /**
     * One shared instance, so indexOfDivider can find it by identity in the adapter list.
     */
    CommunityHomeData dividerItem = CommunityHomeData.createDivideItem();
    /**
     * Key of the last response applied, or null before any load and after the main house changes;
     * refreshCurrentTab compares it with the live filter key to choose the load type.
     */
    String currentKey;
    LottieManager lottieManager;
    LottieAnimationView lottieView;

    @Override
    public void initViewsAndEvents() {
        // Views must be bound before setupViews touches any of them.
        ButterKnife.bind(this, getView());
        setupViews();
    }

    private void setupViews() {
        // Logged-out users never see the neighbor header; onUserVisible still sets its data, but
        // it stays hidden.
        if (ZZEContext.getInstance().isLoggedIn()) {
            mCommunityHeaderView.setData(NeighborSocialHelper.getInstance().getHeaders());
        } else {
            mCommunityHeaderView.setVisibility(View.GONE);
        }

        // Index 0 marks the main filter layout and 1 its header copy, so the listener knows which
        // one to mirror into the other.
        mFilterLayout.setOnDataChangeListener(new OnSelDataChangeImpl(0));
        mFilterHeadLayout.setOnDataChangeListener(new OnSelDataChangeImpl(1));

        initRefresh(mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The filter key is read at the moment of the gesture, so a load-more always
                // continues whichever filter is selected then.
                String currentKey = buildCurrentKey();
                loadPage(2, currentKey);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshCurrentTab();
            }
        });
        adapter = new CommunityHomeAdapter(mRxManager, this);
        // The refresh layout's footer handles load-more, so the adapter's own load-more stays off.
        adapter.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(ItemDecorationUtil.getDivider(getContext(), R.color.transparent, 10.0F));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this);
        // Keeps the empty view hidden until applyResponse has a real response to judge by.
        adapter.isUseEmpty(false);

        mActionButton.setOnClickListener(this);

        CommunityHomeScrollListener scrollListener = new CommunityHomeScrollListener(this, this);
        mRecyclerView.addOnScrollListener(scrollListener);

        // The overlay is inflated into the activity's content frame so it can cover the whole
        // screen; with attachToRoot true, inflate returns that frame, so findViewById is needed to
        // reach the animation view itself.
        FrameLayout content = (FrameLayout) getActivity().findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflater.inflate(R.layout.whole_lottie_view, content, true)
                .findViewById(R.id.whole_lottie);
        lottieView = lottieAnimationView;
        lottieManager = new LottieManager(lottieAnimationView);
        adapter.setOnLikeClickListener(new InformationCardAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(final Post post, final InformationCardView informationCardView) {
                // Only a post with no icon ids that is now liked plays the full-screen animation;
                // every other like state just redraws the card.
                if (post.icon == 0 && post.last_icon_id == 0 && post.has_upped) {
                    lottieView.setVisibility(View.VISIBLE);
                    lottieManager.setProgress(post.has_upped ? 0.0F : 1.0F);
                    // If an animation is already running, no new finish listener is set and the
                    // row is updated straight away.
                    if (lottieManager.isAnimating()) {
                        int postPosition = findPostPosition(post.id);
                        if (postPosition > -1) {
                            informationCardView.updateAllowAndNotify(postPosition, adapter);
                        }
                    } else {
                        lottieManager.setFinishListener(new LottieManager.OnLottieFinishListener() {
                            @Override
                            public void finish() {
                                lottieView.setVisibility(View.GONE);
                                // The position is looked up again when the animation ends, because
                                // the list may have changed while it played; -1 means the post is
                                // gone and nothing is updated.
                                int postPosition = findPostPosition(post.id);
                                if (postPosition > -1) {
                                    informationCardView.updateAllowAndNotify(postPosition, adapter);
                                }
                            }
                        });
                        lottieManager.play();
                    }
                } else {
                    informationCardView.refreshPost(post);
                }
            }
        });
    }

    /**
     * Called from pull-to-refresh and from retryEmptyTab; the local key is the one to load, while
     * the field holds the previous one.
     */
    private void refreshCurrentTab() {
        String currentKey = buildCurrentKey();
        // 0: first load, 1: refresh the same filter, 3: refresh after switching filter
        int loadType = TextUtils.isEmpty(this.currentKey) ? 0 :
                TextUtils.equals(this.currentKey, buildCurrentKey()) ? 1 :
                        3;
        loadPage(loadType, currentKey);
    }

    @Override
    public void onUserVisible(boolean firstTime) {
        // Only the first time the tab becomes visible triggers a load; later visits reuse what is
        // already shown but still refresh the neighbor header.
        if (firstTime) {
            mRefreshLayout.autoRefresh();
        }
        mCommunityHeaderView.setData(NeighborSocialHelper.getInstance().getHeaders());
        NeighborSocialHelper.getInstance().refresh();
    }

    /**
     * Picks a URL by load type: 0 builds a fresh first page, 1 and 3 follow the cached previous
     * link for newer items, 2 follows the cached next link for older ones, and each falls back to
     * a fresh first page when no link is cached.
     */
    private void loadPage(final int loadType, final String key) {
        String url = "";
        // An array so the anonymous subscriber can read the value set below.
        final boolean[] needDivider = {false};
        if (loadType == 0) {
            url = buildFeedUrlForKey(key);
            needDivider[0] = false;
        } else if (loadType == 1) {
            CommunityHomeData.CommunityHomeResponse cached = responseCache.get(key);
            if (cached != null && cached.pagination != null) {
                url = cached.pagination.previous;
            }
            if (TextUtils.isEmpty(url)) {
                url = buildFeedUrlForKey(key);
            }
            needDivider[0] = false;
        } else if (loadType == 2) {
            CommunityHomeData.CommunityHomeResponse cached = responseCache.get(key);
            if (cached != null && cached.pagination != null) {
                // On the default filter "00", once its own pages end, load-more moves on to the
                // filter {0, 1} feed and marks that a divider should separate the two lists.
                if (isDefaultFilter()) {
                    if (cached.pagination.isNextEnd) {
                        url = buildFeedUrl(new int[]{0, 1});
                        needDivider[0] = true;
                    } else {
                        url = cached.pagination.next;
                    }
                } else {
                    url = cached.pagination.next;
                }
            }
            if (TextUtils.isEmpty(url)) {
                url = buildFeedUrlForKey(key);
            }
        } else if (loadType == 3) {
            CommunityHomeData.CommunityHomeResponse cached = responseCache.get(key);
            if (cached != null && cached.pagination != null) {
                url = cached.pagination.previous;
            }
            if (TextUtils.isEmpty(url)) {
                url = buildFeedUrlForKey(key);
            }
        }

        // Only reached when the type is none of 0 to 3, which leaves the URL empty and skips the
        // request.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        // The response filter drops item types the adapter cannot show before handleResponse sees
        // the data.
        mRxManager.add(apiService.getCommunityFeed(url).
                        map(createResponseFilter()),
                new RxSubscriber<CommunityHomeData.CommunityHomeResponse>(this) {
                    @Override
                    protected void onSuccess(CommunityHomeData.CommunityHomeResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public int getLoadType() {
                        // Every load except the first reports 2 instead of the subscriber's
                        // default.
                        if (loadType != 0) {
                            return 2;
                        }
                        return super.getLoadType();
                    }

                    @Override
                    protected void onFail(Throwable throwable) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both are finished on every end, success or failure, so whichever
                        // indicator is running stops.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    protected void handleResponse(final CommunityHomeData.CommunityHomeResponse response) {
                        if (response == null) {
                            return;
                        }
                        // Tips are judged on the response before applyResponse removes duplicates
                        // from it, so the count can include items already shown.
                        showLoadTips(response, loadType, key);
                        applyResponse(response, loadType, key, needDivider[0]);
                    }
                });
    }

    /**
     * Tips appear only for refreshes (types 1 and 3) and, when the host is MainActivity, only
     * while its current tab is 3; for example a type-1 refresh returning 5 items shows the count
     * tip with 5.
     */
    private void showLoadTips(CommunityHomeData.CommunityHomeResponse response, int loadType, String key) {
        Logger.log("showTips loadType =" + loadType);
        if (loadType == 2 ||
                loadType == 0) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.getCurrentTab() != 3) {
                return;
            }
        }

        String tips = "";
        if (response.data == null || response.data.size() == 0) {
            // The tip text depends on whether the key's scope digit is 1; an empty type-3 result
            // shows no tip at all.
            if (key.endsWith("1")) {
                tips = "还没有新内容";
            } else {
                tips = "还没有新内容，去附近社区看看吧";
            }
            if (loadType == 3) {
                return;
            }
        } else {
            tips = "更新了" + response.data.size() + "条内容";
        }
        showToast(tips);
    }

    private void applyResponse(CommunityHomeData.CommunityHomeResponse response, int loadType, String key, boolean needDivider) {
        // The empty view is rebuilt per key because its text and link depend on the scope digit.
        adapter.setEmptyView(createEmptyView(key));
        adapter.isUseEmpty(true);

        CommunityHomeData.CommunityHomeResponse cachedResponse = responseCache.get(key);
        CommunityHomeData.Pagination responsePagination = response.pagination;
        List<CommunityHomeData> responseData = response.data;
        CommunityHomeData.Pagination cachedPagination = cachedResponse != null ? cachedResponse.pagination : null;
        // Runs before the switch so the flags are set on the response pagination before it is
        // cached or copied onto the cached entry.
        updatePaginationFlags(loadType, responsePagination, cachedPagination);

        switch (loadType) {
            case 0: {
                // Checked before the cache is written, since retryEmptyTab acts only while no
                // cache exists for the key.
                retryEmptyTab(cachedResponse, key, responseData);
                adapter.setNewData(response.data);
                responseCache.put(key, response);
                break;
            }
            case 1: {
                // Drops items already present among the locally inserted items for this key, so a
                // refresh does not repeat them above the current list.
                removeExisting(responseData, key);
                if (responseData != null && !responseData.isEmpty()) {
                    adapter.addData(0, responseData);
                }
                mRecyclerView.scrollToPosition(0);

                if (cachedResponse == null) {
                    // The cache entry takes the list from adapter.getData(), so this key's cached
                    // data is the merged list now on screen and not just the new page.
                    response.data = adapter.getData();
                    responseCache.put(key, response);
                } else {
                    if (responsePagination != null) cachedResponse.pagination = responsePagination;
                    cachedResponse.data = adapter.getData();
                }
                break;
            }
            case 2: {
                if (responseData != null) {
                    // The divider goes in before the first page of the fallback feed, marking
                    // where the default filter's own pages ended.
                    if (needDivider) {
                        adapter.getData().add(dividerItem);
                    }
                    adapter.getData().addAll(responseData);
                    // Items are appended straight to the adapter's list, so the whole list is
                    // redrawn instead of inserted ranges.
                    adapter.notifyDataSetChanged();
                }

                if (cachedResponse == null) {
                    response.data = adapter.getData();
                    responseCache.put(key, response);
                } else {
                    cachedResponse.pagination = responsePagination;
                    cachedResponse.data = adapter.getData();
                }

                break;
            }
            case 3: {
                retryEmptyTab(cachedResponse, key, responseData);

                // With no cache for this key the new page is shown first and then the local
                // inserts matching the key are put on top; with a cache, only new items are
                // prepended to the list refreshAdapterData restored.
                if (cachedResponse == null) {
                    removeExisting(responseData, key);
                    if (responseData != null) {
                        adapter.addData(responseData);
                    }
                    adapter.addData(0, filterItemsForKey(key));

                    response.data = adapter.getData();
                    responseCache.put(key, response);
                } else {
                    if (responsePagination != null) cachedResponse.pagination = responsePagination;
                    if (!(responseData == null || responseData.isEmpty())) {
                        adapter.addData(0, responseData);
                        cachedResponse.data = adapter.getData();
                    }
                }
                mRecyclerView.scrollToPosition(0);
                break;
            }
        }

        // Recorded last, so a failed or empty request leaves the previous key and the next refresh
        // repeats the same load type.
        currentKey = key;
    }

    /**
     * Keeps an end flag per direction: the direction just loaded takes the server's is_end, and
     * the other direction keeps the flag from the cached pagination, if any.
     */
    private void updatePaginationFlags(int loadType, CommunityHomeData.Pagination responsePagination, CommunityHomeData.Pagination cachedPagination) {
        if (responsePagination == null) {
            return;
        }
        switch (loadType) {
            case 0:
                responsePagination.isNextEnd = responsePagination.is_end;
                // A first load returns the newest page, so there is nothing newer to page back to.
                responsePagination.isPreEnd = true;
                break;
            case 1:
                responsePagination.isPreEnd = responsePagination.is_end;
                if (cachedPagination != null) {
                    responsePagination.isNextEnd = cachedPagination.isNextEnd;
                }
                break;
            case 2:
                responsePagination.isNextEnd = responsePagination.is_end;
                if (cachedPagination != null) {
                    responsePagination.isPreEnd = cachedPagination.isPreEnd;
                }
                break;
            case 3:
                responsePagination.isPreEnd = responsePagination.is_end;
                if (cachedPagination != null) {
                    responsePagination.isNextEnd = cachedPagination.isNextEnd;
                }
                break;
        }
    }

    /**
     * When a scope-0 key loads empty with nothing cached, switches after 500 ms to scope 1 of the
     * same primary filter and reloads; for example key "30" moves to {3, 1}.
     */
    private void retryEmptyTab(CommunityHomeData.CommunityHomeResponse cachedResponse, final String key, List<CommunityHomeData> responseData) {
        if (key.endsWith("0") && cachedResponse == null && (responseData == null || responseData.isEmpty())) {
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task may run after the views are gone; this null check stops it.
                    if (mFilterLayout == null) {
                        return;
                    }
                    mFilterLayout.setSelectIndex(parseSelectIndex(key));
                    refreshAdapterData();
                    refreshCurrentTab();
                }
            }, 500L);
        }
    }

    private int[] parseSelectIndex(String key) {
        // Takes the primary digit from the key and forces scope 1, e.g. "20" becomes {2, 1}; it
        // relies on the first character being a single digit.
        return new int[]{Integer.parseInt(String.valueOf(key.charAt(0))), 1};
    }


    private View createEmptyView(final String key) {
        View emptyView = ViewUtils.buildEmptyView(getContext(), 0, R.mipmap.icon_empty_contentx, "附近还没有内容,去发布一个吧!");
        TextView tvContent = (TextView) emptyView.findViewById(R.id.empty_hint_tv);
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // For scope-0 keys the hint becomes two lines, and only the second line is a link that
        // moves the filter to scope 1.
        if (key.endsWith("0")) {
            String first = "本小区还没有内容,去发布一个吧!";
            String last = "你也可以去附近看看";
            String content = first + "\n" + last;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new CommonClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mFilterLayout.setSelectIndex(parseSelectIndex(key));
                }
            }, first.length() + 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        }
        return emptyView;
    }


    /**
     * Removes, in place, every item whose type the adapter cannot render, so unknown types never
     * reach the cache or the list; a null result passes through.
     */
    private Function<HttpResultNew<CommunityHomeData.CommunityHomeResponse>, CommunityHomeData.CommunityHomeResponse> createResponseFilter() {
        return new Function<HttpResultNew<CommunityHomeData.CommunityHomeResponse>, CommunityHomeData.CommunityHomeResponse>() {
            @Override
            public CommunityHomeData.CommunityHomeResponse apply(HttpResultNew<CommunityHomeData.CommunityHomeResponse> responseHttpResult) throws Exception {
                CommunityHomeData.CommunityHomeResponse result = responseHttpResult.getData();
                if (result != null && result.data != null) {
                    Iterator<CommunityHomeData> iterator = result.data.iterator();
                    while (iterator.hasNext()) {
                        CommunityHomeData data = iterator.next();
                        if (!adapter.hasItemType(data.type)) {
                            iterator.remove();
                        }
                    }
                }
                return result;
            }
        };
    }

    private String buildFeedUrlForKey(String key) {
        // Turns a key into filter indexes, e.g. "12" becomes {1, 2}; each index must be one digit,
        // as buildCurrentKey writes them.
        return buildFeedUrl(new int[]{Integer.parseInt(String.valueOf(key.charAt(0))), Integer.parseInt(String.valueOf(key.charAt(1)))});
    }

    private String buildFeedUrl(int[] selIndex) {
        // Every request asks for 20 items; type and scope are added only when the filter layout
        // returns non-empty values for them.
        Map<String, String> param = new HashMap<>(4);
        param.put("limit", "20");
        String[] values = mFilterLayout.getFilterParams(selIndex);
        if (!TextUtils.isEmpty(values[0])) {
            param.put("type", values[0]);
        }
        // Primary filter 4 also sends a fixed post_topic, the same tag id the help entry in
        // onClick passes to post creation.
        if (selIndex[0] == 4) {
            param.put("post_topic", String.valueOf(37));
        }
        if (!TextUtils.isEmpty(values[1])) {
            param.put("scope", values[1]);
        }
        return HttpUtil.appendQuery(HttpApiConfig.getCommunityFeedUrl(), param);
    }

    /**
     * True only for the selection {0, 0}; a null or malformed selection counts as not default.
     */
    private boolean isDefaultFilter() {
        int[] selIndex = mFilterLayout.getSelectIndex();
        return selIndex != null && selIndex.length == 2 && selIndex[0] == 0 && selIndex[1] == 0;
    }

    /**
     * Returns -1 when no divider has been appended yet.
     */
    public int indexOfDivider() {
        return adapter.getData().indexOf(dividerItem);
    }

    private void removeExisting(List<CommunityHomeData> responseData, String key) {
        // Compares only against locally inserted items that belong to this key, not against what
        // the adapter already shows.
        List<CommunityHomeData> existingData = filterItemsForKey(key);
        if (existingData.isEmpty() || responseData == null) {
            return;
        }

        Iterator<CommunityHomeData> iterator = responseData.iterator();
        while (iterator.hasNext()) {
            CommunityHomeData current = iterator.next();
            if (containsSameItem(existingData, current)) {
                iterator.remove();
            }
        }
    }

    /**
     * Applies the same membership rules as keysForItem: type-1 posts go to primary filters 0 and
     * 1, or to 4 when they carry the help tag, and a public post is left out of scope 2; type 2
     * goes to filters 0 and 2, and type 5 to 0 and 3. For example a public help post matches "41"
     * but not "42".
     */
    private List<CommunityHomeData> filterItemsForKey(String key) {
        List<CommunityHomeData> items = new ArrayList<>();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            CommunityHomeData data = dataList.get(i);
            switch (data.type) {
                case 1:
                    if (key.startsWith("1") || key.startsWith("0")) {
                        if (data.post.is_private) {
                            items.add(data);
                        } else if (!key.endsWith("2")) {
                            items.add(data);
                        }
                    } else if (key.startsWith("4") && data.post.isContainHelpTag()) {
                        if (data.post.is_private) {
                            items.add(data);
                        } else if (!key.endsWith("2")) {
                            items.add(data);
                        }
                    }
                    break;
                case 2:
                    if (key.startsWith("2") || key.startsWith("0")) {
                        items.add(data);
                    }
                    break;
                case 5:
                    if (key.startsWith("3") || key.startsWith("0")) {
                        items.add(data);
                    }
                    break;
            }
        }
        return items;
    }

    /**
     * Type-1 items match by post id and type-5 items by activity id; type-2 items never match, so
     * they are never removed as duplicates.
     */
    private boolean containsSameItem(List<CommunityHomeData> items, CommunityHomeData item) {
        if (items == null) return false;
        for (CommunityHomeData data : items) {
            if (data.type == item.type) {
                switch (item.type) {
                    case 1:
                        if (item.post.id == data.post.id) {
                            return true;
                        }
                        break;
                    case 5:
                        if (item.activity.id == data.activity.id) {
                            return true;
                        }
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        // Resets every cache and the current key, so the next refresh is treated as a first load
        // for the new house.
        if (ZZEContext.getInstance().isLoggedIn() && event.isMainHouseChanged()) {
            responseCache.clear();
            dataList.clear();
            currentKey = null;
            mFilterLayout.clearSelection();
            mAppBarLayout.setExpanded(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.NeighborDataChangedEvent event) {
        mCommunityHeaderView.setData(NeighborSocialHelper.getInstance().getHeaders());
    }

    /**
     * Posts, second-hand items and activities published elsewhere enter as types 1, 2 and 5
     * through insertItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostInsertEvent event) {
        CommunityHomeData homeData = new CommunityHomeData();
        homeData.type = 1;
        homeData.post = event.getItem();
        insertItem(homeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecondaryEvent event) {
        CommunityHomeData homeData = new CommunityHomeData();
        homeData.type = 2;
        homeData.sino = event.getData();
        insertItem(homeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityInsertEvent event) {
        CommunityHomeData homeData = new CommunityHomeData();
        homeData.type = 5;
        homeData.activity = event.getData().convert();
        insertItem(homeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostUpdateUpEvent event) {
        Post post = event.getData();
        if (post != null) {
            updatePost(post);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostDelEvent event) {
        int postId = event.getPostId();
        int postPosition = findPostPosition(postId);
        if (postPosition > -1) {
            // The adapter row is removed first; removePostById then scrubs the same post from the
            // caches and dataList.
            adapter.remove(postPosition);
        }
        removePostById(postId);
    }

    private void removePostById(int postId) {
        // These are the only keys a type-1 post can be cached under, matching the union of the
        // lists in keysForItem.
        List<String> keys = Arrays.asList("00", "01", "02",
                "10", "11", "12",
                "40", "41", "42");
        for (String key : keys) {
            CommunityHomeData.CommunityHomeResponse response = responseCache.get(key);
            if (response != null) {
                removePostFromList(response.data, postId);
            }
        }

        removePostFromList(dataList, postId);
    }

    private void removePostFromList(List<CommunityHomeData> data, int postId) {
        if (data == null) {
            return;
        }
        Iterator<CommunityHomeData> iterator = data.iterator();
        while (iterator.hasNext()) {
            CommunityHomeData next = iterator.next();
            if (next.post != null && next.post.id == postId) {
                iterator.remove();
            }
        }
    }

    /**
     * The item is shown only when the current filter would include it, yet it is always added to
     * dataList and the other matching caches so it appears when the user switches filters.
     */
    private void insertItem(CommunityHomeData data) {
        List<String> keys = keysForItem(data);
        String currentKey = buildCurrentKey();
        if (keys != null && keys.contains(currentKey)) {
            adapter.addData(0, data);
        }
        mRecyclerView.scrollToPosition(0);

        dataList.add(data);

        insertIntoCaches(data, keys);
    }

    private void insertIntoCaches(CommunityHomeData data, List<String> keys) {
        // Skips the key recorded as current, which already received the item through the adapter,
        // and caches with empty or missing data, which will load fresh pages instead.
        for (String cacheKey : responseCache.keySet()) {
            CommunityHomeData.CommunityHomeResponse response = responseCache.get(cacheKey);
            if (!TextUtils.equals(cacheKey, currentKey) && keys != null && keys.contains(cacheKey) && response != null && response.data != null && !response.data.isEmpty()) {
                response.data.add(0, data);
            }
        }
    }

    /**
     * Lists every filter key whose feed should include the item; for example a private post
     * without the help tag belongs to "00", "01", "10", "11", "02" and "12". Returns null for a
     * type-1 item without a post and for other types.
     */
    private List<String> keysForItem(CommunityHomeData component) {
        switch (component.type) {
            case 1:
                if (component.post != null) {
                    if (component.post.is_private) {
                        if (component.post.isContainHelpTag()) {
                            return Arrays.asList("00", "01", "02",
                                    "10", "11", "12",
                                    "40", "41", "42");
                        } else {
                            return Arrays.asList("00", "01",
                                    "10", "11",
                                    "02", "12");
                        }
                    } else {
                        if (component.post.isContainHelpTag()) {
                            return Arrays.asList("00", "01",
                                    "10", "11",
                                    "40", "41");
                        } else {
                            return Arrays.asList("00", "01",
                                    "10", "11");
                        }
                    }
                }
                break;
            case 2:
                return Arrays.asList("00", "01", "02",
                        "20", "21", "22");
            case 5:
                return Arrays.asList("00", "01", "02",
                        "30", "31", "32");
        }
        return null;
    }

    private void updatePost(Post post) {
        List<CommunityHomeData> data = adapter.getData();
        // Copies only the counters, comments and like state onto the first post with the same id,
        // then redraws that one row.
        for (int i = 0; i < data.size(); i++) {
            CommunityHomeData component = data.get(i);
            if (component.type == 1) {
                Post nextPost = component.post;
                if (nextPost != null && nextPost.id == post.id) {
                    nextPost.has_upped = post.has_upped;
                    nextPost.comment_count = post.comment_count;
                                        nextPost.up_count = post.up_count;
                    nextPost.comments = post.comments;
                    nextPost.allow = post.allow;
                    nextPost.icon = post.icon;
                    nextPost.last_icon_id = post.last_icon_id;
                    // Set so the redrawn card shows the new like state without playing its
                    // animation again.
                    nextPost.no_animation = true;
                    adapter.notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    private String buildCurrentKey() {
        int[] selIndex = mFilterLayout.getSelectIndex();
        // Concatenates the two indexes, e.g. {1, 2} gives "12"; later code reads the key as two
        // single characters.
        return String.valueOf(selIndex[0]) + selIndex[1];
    }

    private int findPostPosition(int postId) {
        int position = -1;
        List<CommunityHomeData> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CommunityHomeData component = data.get(i);
            if (component.type == 1 && component.post != null && component.post.id == postId) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onReselect() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_btn:
                // Each entry logs an analytics event with its own code before routing.
                UmengManager.logEventWithFullCode(v.getContext(), 33, 1, 0);
                showPublishPopup();
                break;
            case R.id.help_layout:
                UmengManager.logEventWithFullCode(v.getContext(), 33, 4, 0);
                Map<String, String> map = new HashMap<>();
                map.put("topicTagName", "帮忙");
                map.put("topicTagID", String.valueOf(37));
                // The help entry opens post creation with the help topic tag already chosen.
                RouteManager.route(getContext(), RouteUtil.buildRouteWithParams("/community/post/create", map));
                popup.dismiss();
                break;
            case R.id.topic_ll:
                UmengManager.logEventWithFullCode(v.getContext(), 33, 2, 0);
                RouteManager.route(getContext(), RouteUtil.buildRoute("/community/post/create"));
                popup.dismiss();
                break;
            case R.id.activity_ll:
                CheckLevelUtils.getInstance().checkCreateCommunity(getContext());
                popup.dismiss();
                break;
            case R.id.flea_market_ll:
                UmengManager.logEventWithFullCode(v.getContext(), 33, 3, 0);
                String url = HttpApiConfig.getH5BaseUrl() + "flea_market/publish?onPublish=close";
                RouteManager.route(getContext(), url);
                popup.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter argument is ignored in favour of this fragment's own adapter.
        CommunityHomeData component = (CommunityHomeData) this.adapter.getItem(position);
        if (component == null) return;
        switch (component.getItemType()) {
            case 1:
                CommunityPostDetailActivity.startPostDetail(getContext(), component.post.id, 0);
                break;
            case 2:
                if (component.sino != null) {
                    long goodId = component.sino.goodsId;
                    String url = HttpApiConfig.getH5BaseUrl() + "flea_market/goods/" + goodId;
                    RouteManager.route(view.getContext(), url);
                }
                break;
            case 5:
                GetComuActivitiesResponse.Result.Item activity = component.activity;
                if (activity == null) return;
                Intent intent = new Intent(getContext(), ComuActionDetailAct.class);
                intent.putExtra("type", activity.getType());
                intent.putExtra("id", activity.getId());
                startActivity(intent);
                break;

        }
    }

    private void showPublishPopup() {
        // The popup is built only when the auth check passes and no popup is already showing, so
        // repeated taps do not stack popups.
        AuthWarnManager.verifyAuthForActivity(getActivity(), 2, new AuthWarnManager.AuthCallback() {
            @Override
            public void onResult(boolean pass) {
                if (!pass || (popup != null && popup.isShowing())) {
                    return;
                }
                final CommonPopup.Builder builder = CommonPopup.Builder.create(getContext(), R.layout.popup_community);
                popup = builder.build();
                popup.setViewClickListener(R.id.topic_ll, CommunityHomeFragment.this);
                popup.setViewClickListener(R.id.flea_market_ll, CommunityHomeFragment.this);
                popup.setViewClickListener(R.id.activity_ll, CommunityHomeFragment.this);
                popup.setViewClickListener(R.id.help_layout, CommunityHomeFragment.this);
                popup.setViewClickListener(R.id.close_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                popup.showAtLocation(mActionButton, Gravity.BOTTOM | Gravity.END, DisplayUtil.dp2px(66.0F), DisplayUtil.dp2px(72.0F));
            }
        });
    }

    @Override
    public void onIndexChanged(int index) {
        // The scroll listener changes only the scope index and resets the primary filter to 0,
        // keeping both filter bars in step.
        mFilterLayout.setSelectIndex(new int[]{0, index});
        mFilterHeadLayout.setSelIndex(new int[]{0, index});
    }

    private class OnSelDataChangeImpl implements OnSelDataChangeListener {

        private int filterIndex;

        OnSelDataChangeImpl(int filterIndex) {
            this.filterIndex = filterIndex;
        }

        @Override
        public void onSelDataChanged() {
            // Whichever bar the user changed, its selection is copied to the other so both always
            // show the same key.
            if (filterIndex == 0) { // main变，head跟着变
                int[] selIndex = mFilterLayout.getSelectIndex();
                mFilterHeadLayout.setSelIndex(selIndex);
                mFilterHeadLayout.setTitle(mFilterLayout.getSelectTitle());
            } else {    // head变，main跟着变
                mFilterLayout.setSelectIndex(mFilterHeadLayout.getSelectIndex());
                mFilterHeadLayout.setTitle(mFilterHeadLayout.getSelectTitle());
            }
            // Shows the cached list for the new key right away, or an empty list, before the
            // request finishes.
            refreshAdapterData();

            // Requests a refresh; once it reaches onRefresh, the key no longer equals currentKey,
            // so loadPage runs with type 3.
            mRefreshLayout.autoRefresh(0);
        }
    }

    private void refreshAdapterData() {
        // Hides the empty view while the list is swapped, so an empty swap does not show the empty
        // hint before a response arrives.
        adapter.isUseEmpty(false);

        CommunityHomeData.CommunityHomeResponse cache = responseCache.get(buildCurrentKey());
        if (cache != null && cache.data != null) {
            adapter.setNewData(cache.data);
        } else {
            adapter.setNewData(null);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_community_home;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }
}
