/*
 * Shows a paged list of community posts. loadPage builds a request in buildRequest from
 * contentType and category and subscribes it through rxManager. On success, handleResult fills the
 * adapter and decides whether more pages can load by comparing the item count with the server's
 * total. The page field is shared: the refresh listener advances it or resets it to 1, and onFail
 * rolls it back. EventBus handlers find posts by id with findPostIndex and then patch, remove or
 * refresh them.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.b.a.a.a.b_2;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.g;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.network.PageRequestBody;
import com.aldemex.activity.http.response.ListResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.model.event.PostDelEvent;
import com.aldemex.activity.model.event.PostRefreshEvent;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.widget.itemdecoration.DividerDecoration;
import com.aldemex.activity.widget.view.RefreshHeaderView;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.net.ApiResponse2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.c_2;

public class CommunityPostFragment extends BaseFragment {
  @BindView(R.id.content_layout) LinearLayout mContentLayout;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout) TwinklingRefreshLayout mRefreshLayout;
  protected ModuleApiService apiService;
  PostAdapter adapter;
  /**
   * Holds the last page number requested. It starts at 1.
   */
  int page = 1;
  /**
   * Read from the host activity's intent extra "data", defaulting to 6. Only 8 and 6 select an
   * endpoint in buildRequest.
   */
  int contentType;
  /**
   * Taken from the fragment arguments and sent as display_category with every page request.
   */
  String category;

  /**
   * onCreate reads getArguments() without a null check, so instances must be created here rather
   * than with the plain constructor.
   */
  public static CommunityPostFragment newInstance(String data) {
    CommunityPostFragment fragment = new CommunityPostFragment();
    Bundle args = new Bundle();
    args.putString("data", data);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    category = getArguments().getString("data");
  }

  @Override protected void initViewsAndEvents() {
    contentType = getActivity().getIntent().getIntExtra("data", 6);
    apiService = ApiClient.getInstance().create(ModuleApiService.class);
    initRefreshLayout();
    adapter = new PostAdapter(rxManager, getActivity().getIntent().getIntExtra("data", 6));
    mRecyclerView.addItemDecoration(DividerDecoration.create(getContext(), 20));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    // If the item at the clicked position is null, the bundle has no "data" key, but the detail
    // screen still opens.
    adapter.a(new b_2.b_3() {
      @Override public void a(b_2 adapter, View view, int position) {
        Post item = CommunityPostFragment.this.adapter.h(position);
        Bundle bundle = new Bundle();
        if (item != null) {
          bundle.putInt("data", item.id);
        }
        openActivity(CommunityPostDetailActivity.class, bundle);
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_message;
  }

  @Override protected void loadData() {
    loadPage(page, 0);
  }

  @Override protected void onVisible() {

  }

  @Override protected void onInvisible() {

  }

  @Override protected View getScrollableView() {
    return mRecyclerView;
  }

  /**
   * loadType is handed back to ApiCallback through getLoadType. loadData passes 0, while both
   * refresh listener callbacks pass 2.
   */
  private void loadPage(final int pageNumber, final int loadType) {
    rxManager.subscribe(buildRequest(contentType, pageNumber), new ApiCallback(CommunityPostFragment.this, mContentLayout) {

      @Override protected void onSuccess(Object data) {
        handleResponse((ApiResponse2<ListResponse.PageData>) data);
      }

      @Override protected int getLoadType() {
        return loadType;
      }

      @Override protected void onFail(Throwable throwable) {
        // Example: b raises page from 2 to 3, and the request for page 3 fails, so page returns to
        // 2 and the next b asks for 3 again. The page == pageNumber check skips the rollback if a
        // reset has already set page back to 1, and page 1 is never rolled back.
        if (pageNumber > 1 && page == pageNumber) {
          page--;
        }
      }

      @Override public void onEnd() {
        super.onEnd();
        mRefreshLayout.f();
        mRefreshLayout.g();
      }

      protected void handleResponse(ApiResponse2<ListResponse.PageData> pageData) {
        // A response with null data skips handleResult, leaving the list and load-more state as
        // they were.
        if (null != pageData.getData()) {
          handleResult(pageNumber, pageData.getData());
        }
      }

    });
  }

  private c_2<ApiResponse2<ListResponse.PageData>> buildRequest(int contentType, int pageNumber) {
    c_2<ApiResponse2<ListResponse.PageData>> request = null;
    Map<String, Object> map = PageRequestBody.buildParams(pageNumber);
    map.put("display_category", category);
    // Any contentType other than 8 or 6 leaves request as null.
    switch (contentType) {
      case 8:
        request = apiService.getCommunitySeek(map);
        break;
      case 6:
        request = apiService.getCommunityTopic(map);
        break;
    }
    return request;
  }

  private void handleResult(int pageNumber, ListResponse.PageData pageData) {
    // the first page replaces the list, later pages are appended
    if (pageNumber == 1) {
      adapter.a(pageData.items);
    } else {
      adapter.a((Collection) pageData.items);
    }

    int itemCount = adapter.a();
    // Example: 20 items against a count of 45 keeps load-more enabled, and 45 against 45 disables
    // it. An empty list keeps it enabled whatever the count is.
    mRefreshLayout.setEnableLoadmore(itemCount <= 0 || itemCount < pageData.count);
    if (itemCount == 0) {
      showEmpty(getString(R.string.no_data), "", 0, null, "");
    } else {
      restore();
    }

  }

  /**
   * Only the fields the event carries as non-null are copied, so one event can update the up count
   * alone, for instance.
   */
  @Subscribe public void onEvent(PostUpdateUpEvent event) {
    int index = findPostIndex(event.getPostId());
    if (index > -1) {
      Post post = adapter.h(index);
      if (post != null) {
        if (event.getUpCount() != null) {
          post.up_count = event.getUpCount();
        }
        if (event.getHasUp() != null) {
          post.has_upped = event.getHasUp();
        }
        if (event.getCommentCount() != null) {
          post.comment_count = event.getCommentCount();
        }
        adapter.c(index);
      }
    }
  }

  @Subscribe public void onEvent(PostDelEvent event) {
    int index = findPostIndex(event.getPostId());
    // findPostIndex returns -1 when no post has the id, so an unknown id leaves the list
    // unchanged.
    if (index > -1) {
      adapter.g(index);
    }
  }

  @Subscribe public void onEvent(PostRefreshEvent event) {
    mRefreshLayout.e();
  }

  /**
   * Linear scan over the list from adapter.l(). It returns the index of the first post whose id
   * matches, or -1 if none does.
   */
  private int findPostIndex(int postId) {
    int index = -1;
    List<Post> GoodsDatas = adapter.l();
    for (int i = 0; i < GoodsDatas.size(); i++) {
      Post item = GoodsDatas.get(i);
      if (postId == item.id) {
        index = i;
        break;
      }
    }
    return index;
  }

  @Override protected boolean isLazyLoad() {
    return true;
  }

  protected void initRefreshLayout() {
    RefreshHeaderView headerView = new RefreshHeaderView(getContext());
    mRefreshLayout.setHeaderView(headerView);
    mRefreshLayout.setEnableOverScroll(false);
    // Load-more starts enabled, and handleResult recalculates it after every successful page.
    mRefreshLayout.setEnableLoadmore(true);
    mRefreshLayout.setOnRefreshListener(new g() {
      @Override public void b(final TwinklingRefreshLayout refreshLayout) {
        // The page is raised before the request, which is the increment onFail reverts if this
        // request fails.
        page++;
        loadPage(page, 2);
      }

      @Override public void a(TwinklingRefreshLayout refreshLayout) {
        // Restarts from page 1, so the next success goes through handleResult's first-page branch.
        page = 1;
        loadPage(page, 2);
      }

    });
  }

}
