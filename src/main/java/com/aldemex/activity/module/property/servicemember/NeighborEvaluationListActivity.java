/*
 * Lists, page by page, the neighbor comments left for one service staff member, with a header,
 * pull-to-refresh and load-more, plus praise, criticism and reward buttons. getBundleExtras
 * supplies the member record and an optional type string. Without a member, initViewsAndEvents
 * stops early; otherwise it fills the title, sets up refresh, binds or first queries the action
 * buttons, builds the adapter and requests page 1. requestComments serves the first load, refresh,
 * load-more and event reloads, and the pageIndex field decides whether results replace the list or
 * extend it. Praise and criticism open EvaluateMemberActivity with type 0 or 1, unless the member
 * is already marked, in which case a once-a-day toast is shown instead.
 */
package com.aldemex.activity.module.property.servicemember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.NeighborEvaluateAdapter;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarWithIconActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.model.oldResponse.GetOneServiceMemberCommentsBean;
import com.aldemex.activity.model.oldResponse.GetUserEvaluateStaffStatusBean;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 邻居评价页
 */
public class NeighborEvaluationListActivity extends BaseToolbarWithIconActivity {


    public SmartRefreshLayout refreshLayout;
    public QuickAdapter<GetOneServiceMemberCommentsBean> adapter;
    public RecyclerView recyclerView;
    /**
     * The page last asked for, starting at 1. Load-more advances it before requesting, refresh and
     * StaffMemberEvent reset it to 1, and a failed load-more steps it back. onSuccess reads it to
     * choose between replacing and appending.
     */
    public int pageIndex = 1;
    //判断是否需要进入此界面时候需要加载赞或者批评是否被选中的状态
    public String type;

    /**
     * Member record read from the bundle under key data. The title, requests and buttons all read
     * it, so initViewsAndEvents stops while it is null.
     */
    public ServiceTeamAndCommentBean teamAndComment;


    /**
     * 初始化列表、头部和加载更多
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NeighborEvaluateAdapter();
        // Keeps the title header visible when the empty view takes the place of the list.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is advanced before the call because onSuccess compares the field, not
                // the argument, to decide that this page is appended.
                pageIndex = pageIndex + 1;
                requestComments(pageIndex, 2);
            }
        });
        addHeaderView();
        recyclerView.setAdapter(adapter);
    }

    private void bindHeaderInfo() {
        if (isDataMissing()) return;
        showTitleImage(teamAndComment.getAvatar_url(), teamAndComment.getNickname());
        showMainTitle(teamAndComment.getNickname());
        // Only the first job becomes the subtitle, and only when the list is non-empty; the cast
        // expects that entry to be a String.
        if (teamAndComment.getJobs().size() > 0) {
            showSubtitle((String) teamAndComment.getJobs().get(0));
        }
    }


    /**
     * 获取某一个服务成员的评价列表-邻居评价
     */
    private void requestComments(final int pageIndex, final int loadType) {

        if (isDataMissing()) return;
        PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);
        // The page parameters come from the argument, while the replace-or-append choice below
        // reads the field; every caller sets the two to the same value.
        mRxManager.subscribe(apiService.getOneServiceStaffComments(String.valueOf(teamAndComment.getId()), HttpUtil.buildPageParams(pageIndex)),
                new RxSubscriber<HttpResultNew<List<GetOneServiceMemberCommentsBean>>>(this) {

                    @Override
                    public void onSuccess(HttpResultNew<List<GetOneServiceMemberCommentsBean>> result) {


                        // A missing result or missing data shows the empty view and turns off
                        // load-more, whichever page was asked for.
                        if (result == null || result.getData() == null) {
                            showEmptyView();
                            return;
                        }
                        List<GetOneServiceMemberCommentsBean> data = result.getData();
                        if (NeighborEvaluationListActivity.this.pageIndex <= 1) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        handleLoadedList(data);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only a failed load-more, which advanced the page, steps it back.
                        if (pageIndex > 1 && NeighborEvaluationListActivity.this.pageIndex > 1) {
                            NeighborEvaluationListActivity.this.pageIndex = NeighborEvaluationListActivity.this.pageIndex - 1;
                        }
                    }

                    @Override
                    public int getLoadType() {
                        // Hands the caller's load type to the subscriber: 0 for the first load and
                        // event reloads, 2 for refresh and load-more.
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both finish calls run at the end of every request, so neither the
                        // refresh header nor the load-more footer is left in its loading state.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void showEmptyView() {
        EmptyErrorViewHelper helper = new EmptyErrorViewHelper(this,
                getString(R.string.no_data), null, R.mipmap.icon_empty_contentx, null, "");
        adapter.setEmptyView(helper);
        // Load-more is turned off together with the empty view, so scrolling cannot ask for pages
        // after an empty list.
        refreshLayout.setEnableLoadMore(false);
    }


    private void handleLoadedList(List<GetOneServiceMemberCommentsBean> data) {
        // This checks the whole adapter, not the page just loaded. An empty page 3 after two full
        // pages keeps the 40 rows shown and only ends load-more below.
        if (adapter.getData().isEmpty()) {
            showEmptyView();
            return;
        }

        // Fewer than 20 rows is taken as the last page: with 13 rows the adapter ends load-more
        // and the refresh layout stops offering it, while exactly 20 leaves it on for one more
        // request.
        if (data.size() < 20) {
            adapter.endLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }

        restore();
    }

    /**
     * 增加 headerView--普通文本头布局
     */
    public final void addHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.block_adapter_header_title, null, false);
        adapter.addHeaderView(view);
    }

    /**
     * 打赏
     */
    public final void bindAppreciateButtons() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole member record goes to RewardMemberActivity under the same data key
                // this activity reads.
                bundle.putSerializable("data", teamAndComment);
                ActUtil.startActivityByClassWithBundle(NeighborEvaluationListActivity.this, RewardMemberActivity.class, bundle);
            }
        };
        // The reward icon is highlighted when the member has a reward; all four click targets are
        // bound either way.
        if (teamAndComment.isHas_reward()) {
            ImageButton appreciateImg = findViewById(R.id.appreciate_img_btn);
            appreciateImg.setImageResource(R.mipmap.st_redpackets_highlight);
        }

        findViewById(R.id.appreciate_rl).setOnClickListener(onClickListener);
        findViewById(R.id.appreciate_ll).setOnClickListener(onClickListener);
        findViewById(R.id.appreciate_img_btn).setOnClickListener(onClickListener);
        findViewById(R.id.appreciate_tv).setOnClickListener(onClickListener);

    }

    /**
     * 绑定打赏、表扬、批评按钮
     */
    public final void bindActionButtons() {
        bindAppreciateButtons();
        bindEvaluateButtons(teamAndComment.isHas_up());
        bindCriticismButtons(teamAndComment.isHas_down());
    }

    public final void loadOrBindActions() {

        // With this type string, the praise and criticism state comes from two requests, type 0
        // and type 1, and each reply binds its own row. Otherwise the has_up and has_down flags in
        // the bundle record are used directly.
        if (type != null && type.equals("need_load_evaluate_staff_status")) {
            requestStaffStatus(teamAndComment.getId() + "", 0);
            requestStaffStatus(teamAndComment.getId() + "", 1);
        } else {
            bindActionButtons();
        }
    }

    /**
     * 批评
     */
    public final void bindCriticismButtons(boolean selected) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Criticism is opened with type 1, the same value used for the criticism status
                // request.
                EvaluateMemberActivity.launch(NeighborEvaluationListActivity.this, String.valueOf(teamAndComment.getId()),
                        1, teamAndComment.getAvatar_url(),
                        teamAndComment.getNickname());
            }
        };
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.getInstance().showText("每天只能批评一次哦");
            }
        };
        // When not yet criticized, all three views open the criticism page. When already
        // criticized, the icon is highlighted and the same views only show the once-a-day toast.
        if (!selected) {
            findViewById(R.id.criticism_ll).setOnClickListener(onClickListener);
            findViewById(R.id.criticism_img_btn).setOnClickListener(onClickListener);
            findViewById(R.id.criticism_tv).setOnClickListener(onClickListener);
        } else {
            ImageButton criticismImg = findViewById(R.id.criticism_img_btn);
            criticismImg.setImageResource(R.mipmap.st_hate_highlight);
            findViewById(R.id.criticism_ll).setOnClickListener(onClickListener1);
            findViewById(R.id.criticism_img_btn).setOnClickListener(onClickListener1);
            findViewById(R.id.criticism_tv).setOnClickListener(onClickListener1);
        }
    }

    /**
     * 表扬
     */
    public final void bindEvaluateButtons(boolean selected) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise is opened with type 0, the same value used for the praise status request.
                EvaluateMemberActivity.launch(NeighborEvaluationListActivity.this, String.valueOf(teamAndComment.getId()),
                        0, teamAndComment.getAvatar_url(),
                        teamAndComment.getNickname());
            }
        };

        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.getInstance().showText("每天只能表扬一次哦");
            }
        };
        // The same split as criticism: unpraised rows open the praise page, and praised rows get
        // the highlighted icon and the toast, across four views instead of three.
        if (!selected) {
            findViewById(R.id.evaluate_rl).setOnClickListener(onClickListener);
            findViewById(R.id.evaluate_ll).setOnClickListener(onClickListener);
            findViewById(R.id.evaluate_img_btn).setOnClickListener(onClickListener);
            findViewById(R.id.evaluate_tv).setOnClickListener(onClickListener);
        } else {
            ImageButton btn = findViewById(R.id.evaluate_img_btn);
            btn.setImageResource(R.mipmap.st_like_highlight);
            findViewById(R.id.evaluate_rl).setOnClickListener(onClickListener1);
            findViewById(R.id.evaluate_ll).setOnClickListener(onClickListener1);
            findViewById(R.id.evaluate_img_btn).setOnClickListener(onClickListener1);
            findViewById(R.id.evaluate_tv).setOnClickListener(onClickListener1);
        }
    }

    public final void applyStaffStatus(boolean selected, int type) {

        if (type == 0) {
            bindEvaluateButtons(selected);
        } else if (type == 1) {
            bindCriticismButtons(selected);
        }
        // The reward buttons are rebound on each status reply, so when both requests succeed the
        // same listeners are set twice.
        bindAppreciateButtons();
    }

    public final boolean isDataMissing() {
        return teamAndComment == null;
    }

    /**
     * 获取服务成员是否被表扬/批评状态
     *
     * @param memberId 服务成员id
     * @param type     0 表扬 1 批评
     */
    public final void requestStaffStatus(final String memberId, final int type) {

        PropertyApiService apiService = HttpManager.getInstance().createService(PropertyApiService.class);

        mRxManager.subscribe(apiService.getUserEvaluateStaffOrNot(memberId, type), new
                RxSubscriber<HttpResultNew<GetUserEvaluateStaffStatusBean>>(this) {


                    @Override
                    public void onSuccess(HttpResultNew<GetUserEvaluateStaffStatusBean> result) {

                        Logger.logWithTagFormat("NeighborEvaluationListActivity", "0:表扬，1：批评：", (type + "," + result.getData()
                                .isThumbed()));

                        // isThumbed true means this member is already praised or criticized,
                        // depending on type, so that row switches to its highlighted, toast-only
                        // state.
                        boolean isSelect = result.getData().isThumbed();


                        applyStaffStatus(isSelect, type);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.logWithTagFormat("NeighborEvaluationListActivity", e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();

                    }
                });

    }


    @Subscribe
    public void onEvent(StaffMemberEvent event) {

        // Reloads page 1 with load type 0 after a staff member event. The pageIndex field is
        // reset so that onSuccess replaces the list.
        pageIndex = 1;
        requestComments(1, 0);
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getString gives null when no type was passed, and loadOrBindActions then binds from the
        // record's own flags.
        teamAndComment = (ServiceTeamAndCommentBean) extras.getSerializable("data");
        type = extras.getString("type");
    }


    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_neighbor_evaluation_list;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        // Views are found before this check so the fields exist, but without a member nothing is
        // bound and no request is sent.
        if (isDataMissing()) return;
        bindHeaderInfo(); // 显示个人头像

        // Refresh setup and the adapter must be ready before requestComments, because its
        // callbacks use both refreshLayout and adapter.
        initRefresh(refreshLayout);  //初始化下拉刷新

        loadOrBindActions();

        initRecyclerView(); // 设置头部和分页

        requestComments(pageIndex, 0); // 加载列表

    }


    @Override
    public void initRefresh(SmartRefreshLayout srl) {
        super.initRefresh(srl);
        // Load-more starts enabled here; handleLoadedList or showEmptyView turn it off once the
        // list ends or is empty.
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with load type 2, the same type that load-more
                // uses.
                pageIndex = 1;
                requestComments(pageIndex, 2);
            }
        });
    }


    @Override
    public CharSequence getTopTitle() {
        return "";
    }
}
