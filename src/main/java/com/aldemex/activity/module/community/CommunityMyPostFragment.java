/*
 * Lists the user's posts, either joined (type 1) or authored, 20 per page. Becoming visible and
 * pull-to-refresh reload page 1, and load-more asks for the next page. renderPosts then replaces
 * or appends the data, turns load-more on or off and shows the empty state. EventBus events keep
 * the list in step with changes made elsewhere: like state, deletions and refresh requests. A like
 * on a qualifying post first plays a full-screen Lottie overlay and updates the card once the
 * animation ends.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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
import com.aldemex.activity.model.event.PostRefreshEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.adapter.InformationCardAdapter;
import com.aldemex.activity.module.community.widget.InformationCardView;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的发帖
 */

public class CommunityMyPostFragment extends BaseCommonFragment {

  public RecyclerView recyclerView;
  public SmartRefreshLayout refreshLayout;
  public InformationCardAdapter adapter;
  public LottieManager lottieManager;
  public LottieAnimationView wholeLottieView;
  /**
   * Set in onCreate from the "data" argument. It is 1 for joined posts and 2 for the user's own
   * posts, and stays 0 without arguments, which loads the user's own posts and shows no empty
   * message.
   */
  public int type;

  public static void openActivity(CommunityMyPostFragment fragment, Class c, Bundle bundle) {
    fragment.readyGo(c, bundle);
  }

  public static CommunityMyPostFragment newInstance(int type) {
    CommunityMyPostFragment fragment = new CommunityMyPostFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("data", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      type = getArguments().getInt("data");
    }
  }

  @Override
  public boolean isBindEventBusHere() {
    return true;
  }

  @Override
  public int getContentViewLayoutID() {
    return R.layout.fragment_message;
  }

  @Override
  public View getLoadingTargetView() {
    return refreshLayout;
  }

  /**
   * The last requested page: onRefresh and onUserVisible reset it to 1, onLoadMore raises it
   * before requesting, and onFail lowers it again.
   */
  public int pageNumber = 1;
  public ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);

  @Override
  public void initViewsAndEvents() {
    View root = getView();
    // Without a root view nothing below is set up, so the fields stay null.
    if (root == null) {
      return;
    }
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
    setupRefresh(refreshLayout);
    FrameLayout contentView = getActivity().findViewById(android.R.id.content);
    // With attachToRoot true, the overlay joins the activity's content frame and covers the whole
    // screen. inflate then returns that frame, which the following lookup searches.
    View mSkeletonLayout = LayoutInflater.from(getContext()).inflate(R.layout.whole_lottie_view, contentView, true);
    wholeLottieView = mSkeletonLayout.findViewById(R.id.whole_lottie);
    lottieManager = new LottieManager(wholeLottieView);

    // The cast requires a CommunityMyPostActivity host. The type goes in as a string, the same
    // form the PostUpdateUpEvent handler compares against the event tag.
    adapter = new InformationCardAdapter(String.valueOf(this.type), mRxManager, ((CommunityMyPostActivity) getActivity()).getAppBarLayout(), recyclerView, false);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(ItemDecorationUtil.createDividerWithFlag(getContext(), R.color.V4_F5, 10.0f, true));
    recyclerView.setAdapter(adapter);
    adapter.setLikeListener(new InformationCardAdapter.OnLikeClickListener() {
      @Override
      public void onLikeClick(Post post, InformationCardView informationCardView) {
        // A post counts as certification only when both icon and last_icon_id are 0, and only such
        // posts that are already upped get the animation.
        boolean isCertification = (post.icon == 0 && post.last_icon_id == 0);
        if (isCertification && post.has_upped) {
          wholeLottieView.setVisibility(View.VISIBLE);
          // has_upped is always true in this branch, so the animation starts from progress 0.0f.
          lottieManager.setProgress(post.has_upped ? 0.0f : 1.0f);
          // If an animation is already playing, the card updates at once and no second finish
          // listener is set.
          if (lottieManager.isRunning()) {
            informationCardView.updateAllowAndNotify(adapter.getData().indexOf(post), adapter);
          } else {
            // The index is looked up when the animation finishes, so any list change made while it
            // played is taken into account.
            lottieManager.setFinishListener(() -> {
              wholeLottieView.setVisibility(View.GONE);
              informationCardView.updateAllowAndNotify(adapter.getData().indexOf(post), adapter);
            });
            lottieManager.play();
          }
        } else {
          informationCardView.refreshPost(post);
        }
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Post item = CommunityMyPostFragment.this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // A missing item still opens the detail screen, but without an "id" extra.
        if (item != null) {
          bundle.putInt("id", item.id);
        }
        openActivity(CommunityMyPostFragment.this, CommunityPostDetailActivity.class, bundle);
      }
    });
  }

  public void setupRefresh(SmartRefreshLayout refreshLayout) {
    initRefresh(refreshLayout);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Refresh and load-more pass load type 2 to the subscriber, while becoming visible passes
        // 0.
        loadData(pageNumber, 2);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. If the request fails, onFail lowers it again so
        // the same page is retried.
        pageNumber++;
        loadData(pageNumber, 2);
      }
    });
  }

  private void loadData(int page, final int loadType){
    // 20 per page here must match pageSize and the short-page check in renderPosts.
    Observable<HttpResult<CommunityPostsResponse.Result>> observable = apiService.getMinePost(page, 20);
    if (type == 1) {
      observable = apiService.getMineJoinPost(page, 20);
    }
    mRxManager.add(observable, new RxSubscriber<HttpResult<CommunityPostsResponse.Result>>(this) {
      @Override
      public int getLoadType() {
        return loadType;
      }

      @Override
      public void onSuccess(HttpResult<CommunityPostsResponse.Result> resultHttpResult) {
        if(resultHttpResult.getData() != null){
          renderPosts(page, resultHttpResult.getData());
        }
      }

      @Override
      public void onEnd() {
        super.onEnd();
        // Both indicators are stopped because the same handler serves refresh and load-more
        // requests.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onFail(Throwable e) {
        //TODO 处理错误
        if (page > 1 && pageNumber == page) {
          pageNumber = page - 1;
        }
      }
    });
  }

  private void renderPosts(int page, CommunityPostsResponse.Result result) {
    int pageSize = 20;
    updatePageData(this.refreshLayout, adapter, result.items, result.count, pageSize, page);
    // Page 1 replaces the whole list, and any later page is appended.
    if (page == 1) {
      adapter.setNewData(result.items);
    } else {
      adapter.addData(result.items);
    }
    int currentCount = adapter.getData().size();
    int count = result.items.size();
    if (count < 20) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }
    if (refreshLayout != null) {
      refreshLayout.setEnableLoadMore(count >= pageSize);
    }
    // The empty state depends on the total loaded count, not the last page. A type other than 1 or
    // 2 shows no message.
    if (currentCount == 0) {
      if (type == 1) {
        showEmpty("暂无参与的主题", R.mipmap.icon_empty_contentx, "", null);
      } else if (type == 2) {
        showEmpty("暂无发表的主题", R.mipmap.icon_empty_contentx, "", null);
      }
    } else {
      restore();
    }
  }

  private int findPositionById(int postId) {
    // A linear scan by post id that returns the first match, or -1 when the post is not loaded.
    List<Post> data = adapter.getData();
    for (int i = 0; i < data.size(); i++) {
      if (postId == data.get(i).id) {
        return i;
      }
    }
    return -1;
  }

  private void updateItem(PostUpdateUpEvent event, int position, boolean noAnimation) {
    // The incoming post is flagged before it replaces the one at that position, so the redrawn
    // card skips its animation.
    event.getData().no_animation = noAnimation;
    adapter.getData().set(position, event.getData());
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onUserVisible(boolean isVisible) {
    if (isVisible) {
      // Reloads from the first page with load type 0 each time the fragment becomes visible.
      pageNumber = 1;
      loadData(pageNumber, 0);
    }
  }

  @Subscribe
  public void onEvent(PostRefreshEvent event) {
    // autoRefresh runs the onRefresh listener, which reloads from page 1.
    refreshLayout.autoRefresh();
  }

  @Subscribe
  public void onEvent(PostUpdateUpEvent event) {
    int postId = event.getData().id;
    // 更新点赞的状态
    int index = findPositionById(postId);
    if (index > -1) {
      Post post = adapter.getItem(index);
      if (post == null) {
        return;
      }
      // Only an event whose tag equals this fragment's type string, whose type is 1 and that
      // arrives while the fragment is resumed is skipped. Every other event for a loaded post
      // replaces it.
      boolean upAction = event.getTag() != null && event.getTag().equals(String.valueOf(type))
              && event.getType() == 1 && isResumed();
      // 不来自动画维护adapter数据更新
      if (upAction) {
        return;
      }
      updateItem(event, index, true);
    }
  }

  @Subscribe
  public void onEvent(PostDelEvent event) {
    // Removes the deleted post if it is loaded, and ignores ids that are not in the list.
    int index = findPositionById(event.getPostId());
    if (index > -1) {
      adapter.remove(index);
    }
  }

}
