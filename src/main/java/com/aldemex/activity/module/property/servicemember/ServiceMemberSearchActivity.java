/*
 * Searches service members by name. Typing posts a debounced message that loads page 1 after 700
 * ms. Pull-to-refresh reloads page 1, and the adapter's load-more asks for the next page. All
 * three go through loadPage, whose success path sets the shared page field before showResults
 * reads it to choose between replacing and appending. A StaffMemberEvent from EventBus updates the
 * matching row's counts and comments in place.
 */
package com.aldemex.activity.module.property.servicemember;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.ServiceMemberSearchAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.widget.view.LoadingRefreshFooter;
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ServiceMemberSearchActivity extends BaseCommonActivity {



    /**
     * A text header is added at adapter position 0, so data index n sits at adapter position n+1.
     */
    public ServiceMemberSearchAdapter adapter;

    public EditText searchEdit;
    public TextView cancelText;
    public ImageView clearImage;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView resultHeader;

    /**
     * This holds the EditText's live Editable, so refresh and load-more read whatever text is in
     * the box at that moment.
     */
    public Editable searchText;
    /**
     * The debounce delay is in milliseconds.
     */
    public final int debounceDelay = 700;
    public Handler searchHandler;
    /**
     * The last page number shown. A new search or refresh resets it to 1, and a successful load
     * sets it to the loaded page.
     */
    public int page = 1;

    public ServiceMemberSearchActivity() {
        // Runs the search once the delayed message posted on text input arrives
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 12345 is the message id shared with sendDelayedSearch. The load type passed is 0
                // here, while refresh and load-more pass 2.
                if (msg.what == 12345) {
                    Bundle data = msg.getData();
                    String keyword = data.getString("search_content");
                    page = 1;
                    loadPage(0, keyword, page);
                }
            }
        };
    }

    /**
     * Returns the index of the first non-null item with the id, or -1. This is a data index, not
     * an adapter position.
     */
    private int findPositionById(int id) {
        List<ServiceTeamAndCommentBean> data = adapter.getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            if (data.get(i) == null) {
                continue;
            }
            if (data.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new LoadingSmartRefreshHead(refreshLayout.getContext()));
        refreshLayout.setRefreshFooter(new LoadingRefreshFooter(refreshLayout.getContext()));
        refreshLayout.setEnableRefresh(true);
        // Paging goes through the adapter's load-more listener. Load-more on the refresh layout
        // starts off and is only ever turned off again by showResults.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If nothing has been typed yet, a refresh searches with an empty string.
                String keyword = searchText != null ? searchText.toString() : "";
                page = 1;
                loadPage(2, keyword, page);
            }
        });
    }

    private void clearSearch(View view) {
        clearText();
    }

    private void loadPage(int loadType, final String keyword, final int pageNumber) {
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);

        HashMap params = new HashMap<>();
        // Any non-null keyword is put, including an empty one.
        if (keyword != null || !TextUtils.isEmpty(keyword)) {
            params.put("name", keyword);
        }
        params.put("page", "" + pageNumber);
        // A page size of 20 is the same threshold showResults uses to decide that the last page
        // has arrived.
        params.put("per_page", "" + 20);

        mRxManager.add(apiService.getServiceMemberListNew(params),
                new RxSubscriber<HttpResultNew<List<ServiceTeamAndCommentBean>>>(this) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onSuccess(HttpResultNew<List<ServiceTeamAndCommentBean>> serviceMemberBeanList) {
                        // A later page for a keyword that is no longer in the box is dropped.
                        if (pageNumber > 1 && !TextUtils.equals(keyword, searchText != null ? searchText.toString() : "")) {
                            return;
                        }
                        // page moves only on an accepted response. After a failed load-more, the
                        // next attempt asks for the same page+1 again.
                        page = pageNumber;
                        showResults(serviceMemberBeanList.getData());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both the load-more and the refresh indicators are closed here, whichever
                        // kind of load ran.
                        adapter.completeLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only the load-more state is marked as failed. Page-1 results already on
                        // screen stay as they are.
                        adapter.failLoadMore();
                    }
                });
    }

    private void initView() {
        adapter = new ServiceMemberSearchAdapter();

        resultHeader = new TextView(this);
        int padding = DisplayUtil.dip2px(this, 20);
        int paddingVertical = DisplayUtil.dip2px(this, 15);
        int paddingBottom = DisplayUtil.dip2px(this, 7);
        // Padding is 20dp on the left, 15dp on the top and right, and 7dp at the bottom.
        resultHeader.setPadding(padding, paddingVertical, paddingVertical, paddingBottom);
        resultHeader.setTextColor(ContextCompat.getColor(this, R.color.V4_F2));
        resultHeader.setTextSize(14);
        adapter.addHeaderView(resultHeader);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked bean goes under key "data" to NeighborEvaluationListActivity.
                bundle.putSerializable("data", ServiceMemberSearchActivity.this.adapter.getItem(position));
                readyGo(NeighborEvaluationListActivity.class, bundle);
            }
        });

        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                String keyword = searchText != null ? searchText.toString() : "";
                // This asks for page+1 without changing page, which advances only when the load
                // succeeds.
                loadPage(2, keyword, page + 1);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public final void sendDelayedSearch(Editable text) {
        // Dropping the pending message means only the last text within 700 ms is searched. For
        // example, typing "a" and then "ab" 300 ms apart gives a single search for "ab".
        if (searchHandler.hasMessages(12345)) {
            searchHandler.removeMessages(12345);
        }

        Message message = new Message();
        message.what = 12345;
        Bundle data = new Bundle();
        // The query is copied to a String now, so later edits do not change this message.
        String query = text != null ? text.toString() : "";
        data.putString("search_content", query);
        message.setData(data);
        searchHandler.sendMessageDelayed(message, debounceDelay);
    }

    public final void initSearchInput() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s;
                // INVISIBLE keeps the clear icon's space in the layout. Empty text posts no
                // search, so the old results stay on screen.
                clearImage.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);

                if (!TextUtils.isEmpty(searchText)) {
                    sendDelayedSearch(searchText);
                }
            }
        });

        searchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEdit.setImeActionLabel("Search", 100);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 100 is the id given to the custom "Search" label. Returning true consumes that
                // action, but no search starts here: searches come only from the text watcher.
                return actionId == 100 && !TextUtils.isEmpty(v.getText());
            }
        });
    }

    public final void exit() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Removes any pending debounce message so no load starts after the activity is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void clearText() {
        // Setting the text to empty fires afterTextChanged, which hides the clear icon and posts
        // no search.
        searchEdit.setText("");
        searchEdit.getEditableText().clear();
    }

    /**
     * These static methods forward to instance methods and add no logic.
     */
    public static void triggerSearch(ServiceMemberSearchActivity activity, Editable s) {
        activity.sendDelayedSearch(s);
    }

    public static void startLoad(ServiceMemberSearchActivity activity, int mode, String keyword, int page) {
        activity.loadPage(mode, keyword, page);
    }

    public static void navigateTo(ServiceMemberSearchActivity activity, Class<?> clazz, Bundle bundle) {
        activity.readyGo(clazz, bundle);
    }

    public void showResults(List<ServiceTeamAndCommentBean> beanList) {
        // With page 1, the list is replaced or the empty state is shown. For a later page, results
        // are appended.
        if (page == 1) {
            if (beanList == null|| beanList.isEmpty()) {
                showEmpty("暂无搜索结果", R.mipmap.icon_empty_contentx, null, null);
                refreshLayout.setEnableLoadMore(false);
            } else {
                resultHeader.setText("搜索结果");
                adapter.setNewData(beanList);
                // Fewer than 20 items marks the last page. For example, 13 results end load-more
                // right after the first page.
                if (beanList.size() < 20) {
                    adapter.endLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                }
                restore();
            }
        } else {
            resultHeader.setText("搜索结果");
            if (beanList != null) {
                adapter.addData(beanList);
            }
            // A null or short page ends paging. A full page of 20 leaves load-more open for
            // page+1.
            if (beanList == null || beanList.size() < 20) {
                adapter.endLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
            restore();
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_service_member_search_new;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        cancelText = (TextView) findViewById(R.id.cancel_tv);
        clearImage = (ImageView) findViewById(R.id.clear_img);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        cancelText.setOnClickListener(view -> ServiceMemberSearchActivity.this.exit());
        clearImage.setOnClickListener(view -> clearSearch(view));

        // Listeners are wired first, and the adapter is created last in initView. Callbacks that
        // read the adapter only fire after user input, once setup is done.
        initRefresh();
        initSearchInput();
        initView();
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registering with EventBus here is what lets onEvent receive StaffMemberEvent.
        return true;
    }

    @Subscribe
    public void onEvent(StaffMemberEvent serviceMemberEvent) {
        int position = findPositionById(serviceMemberEvent.getStaffId());
        if (position > -1) {
            ServiceTeamAndCommentBean member = adapter.getItem(position);
            if (member == null) {
                return;
            }

            // Types 0, 1 and 2 set the up, down and reward flags with the event's count. Any other
            // type changes no flag.
            if (serviceMemberEvent.getType() == 0) {
                member.setHas_up(true);
                member.setUp_count(serviceMemberEvent.getCount());
            } else if (serviceMemberEvent.getType() == 1) {
                member.setHas_down(true);
                member.setDown_count(serviceMemberEvent.getCount());
            } else if (serviceMemberEvent.getType() == 2) {
                member.setHas_reward(true);
                member.setCount(serviceMemberEvent.getCount());
            }

            if (!TextUtils.isEmpty(serviceMemberEvent.getContent())) {
                // This assumes getComments() returns a non-null, modifiable list. The new comment
                // goes first and carries the current user's project name, nickname and avatar.
                List<ServiceTeamAndCommentBean.CommentsBean> list = member.getComments();
                list.add(0, new ServiceTeamAndCommentBean.CommentsBean(serviceMemberEvent.getContent(), serviceMemberEvent.getType(),
                        new ServiceTeamAndCommentBean.CommentsBean.UserBean(ZZEContext.getInstance().getProjectName(),
                                ZZEContext.getInstance().getUserInfo().nickname,
                                ZZEContext.getInstance().getUserInfo().avatarUrl)));
            }

            // The +1 skips the header, so data index 3 refreshes adapter position 4.
            adapter.notifyItemChanged(position + 1);
        }
    }
}
