/*
 * Shows a paged list of a property's service staff, with a job-tag filter header, rank badges and
 * inline recent comments, and lets residents open a member's reviews, praise, criticise or reward
 * them. On start the activity checks a survey status to size its collapsing banner, loads the job
 * tags to build the filter header, and pages members 20 at a time through loadMembers into
 * ServiceMemberNewAdapter. The shared fields selectedJob and filtering carry the current filter
 * between the tag header, paging, refresh and badge drawing. StaffMemberEvent posts from the
 * evaluation screens patch one member's counts and comments in place without reloading.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.OnewoGateService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.RotateUtils;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.ExpandLayout;
import com.aldemex.activity.common.widget.view.flowlayout.FlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagAdapter;
import com.aldemex.activity.common.widget.view.flowlayout.TagFlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagView;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.model.oldResponse.GetServiceTeamTagListResponse;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/property/service_members/list")
public class ServiceMemberListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Created in initViewsAndEvents before any listener here touches it.
     */
    public RecyclerView recyclerView;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    public int pageIndex = 1;
    /**
     * Holds the members with the filter header as a header row, so adapter data indexes are one
     * lower than layout positions.
     */
    public QuickAdapter<ServiceTeamAndCommentBean> adapter;

    /**
     * Current job filter; null or the all-jobs label means no job parameter is sent.
     */
    public String selectedJob = null;
    /**
     * Tag labels from the server, with the all-jobs label inserted at index 0 by loadJobTags.
     */
    public List<String> jobList = new ArrayList<>();
    public RelativeLayout arrowLayout;
    public ImageView arrowImage;
    public ExpandLayout expandLayout;
    /**
     * One-element array so the anonymous click and scroll listeners can flip the arrow direction
     * they share.
     */
    public boolean[] arrowStates;
    public boolean firstLoad = true;
    /**
     * True while a specific job is requested; convert reads it to hide rank badges.
     */
    public boolean filtering = false;
    /**
     * When nonzero, loadJobTags expands the tag area to this height after its request ends.
     */
    public int expandPosition;

    /**
     * Returning true asks the base layout for the refresh layout that setupRefresh and loadMembers
     * reach through mRefreshLayout.
     */
    @Override
    public boolean containRefreshLayout() {
        return true;
    }


    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_service_member_list;
    }

    /**
     * Wires the list, the row tap and adapter-driven paging; initViewsAndEvents calls it after
     * starting the tag request.
     */
    private void setupAdapter() {
        adapter = new ServiceMemberNewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean goes under the key "data" for the review list screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (ServiceTeamAndCommentBean) ServiceMemberListActivity.this.adapter.getItem(position));
                readyGo(NeighborEvaluationListActivity.class, bundle);
            }
        });

        // Paging passes the current selectedJob so later pages stay inside the same filter.
        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMembers(pageIndex + 1, 2, selectedJob);
            }
        }, recyclerView);
        // Keeps the filter header visible when the empty view is shown, so the user can still
        // switch tags.
        adapter.setHeaderWithEmptyEnable(true);
    }

    /**
     * Loading and error states are drawn over the list.
     */
    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }


    /**
     * Pull-to-refresh reloads page 1 with the current filter; paging comes from the adapter's
     * load-more listener, not from this layout.
     */
    private void setupRefresh() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadMembers(1, 2, selectedJob);
            }
        });
    }


    /**
     * Built each time the list ends empty; the helper replaces the adapter's empty view.
     */
    private void showEmptyView() {
        EmptyErrorViewHelper emptyErrorViewHelper = new EmptyErrorViewHelper(
                this,
                getString(R.string.no_data),
                null,
                R.mipmap.icon_empty_contentx,
                null, "");
        adapter.setEmptyView(emptyErrorViewHelper);
    }


    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.service_team);
    }

    /**
     * Returning true lets StaffMemberEvent posts reach onEvent.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    public final void setupSearchButton() {
        setRightButton(R.mipmap.topbar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ServiceMemberSearchActivity.class);
            }
        });
    }

    /**
     * Takes a View so it can serve as a click listener by method reference; it opens the survey
     * page under the configured web host.
     */
    public final void openServiceEvaluation(View view) {
        String url = HttpApiConfig.getWebHost() + "fe-event-pages/serviceEvaluation";
        RouteManager.open(this, url);
    }

    /**
     * Bound to the flag row's click in addServiceFlag; opens a fixed web page through the route
     * manager.
     */
    public final void openPennantPage(View view) {
        String url = "https://enterprise.service-portal.example/marketing-pages/pennant?from=index";
        RouteManager.open(this, url);
    }

    /**
     * Inflates the banner row into the collapsing toolbar; serviceFlag 2 adds the survey entry and
     * any other value shows the flag row only. Every research height is the plain one plus 66 dp:
     * row 122 against 56, app bar 236 against 170, title margin 148 against 82, so the title stays
     * just above the taller row.
     */
    public final void addServiceFlag(int serviceFlag) {
        FrameLayout contentLayout = mCollapsingToolbarLayout.findViewById(R.id.collapsing_content_layout);
        // Without the content layout there is nowhere to place the row, so the banner keeps its
        // default size.
        if(contentLayout == null){
            return;
        }
        final boolean research = serviceFlag == 2 ? true : false;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_service_flag, null, false);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) contentLayout.getLayoutParams();
        // The row spans the full width, so its container must too.
        layoutParams.width = CollapsingToolbarLayout.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(research ? 122F : 56F));
        params.bottomMargin = DisplayUtil.dp2px(10F);
        params.leftMargin = DisplayUtil.dp2px(20F);
        params.rightMargin = DisplayUtil.dp2px(20F);
        contentLayout.addView(view, params);

        if (research) {
            //调查入口
            View resultContainer = view.findViewById(R.id.layout_research);
            resultContainer.setVisibility(View.VISIBLE);

            TextView tv = resultContainer.findViewById(R.id.text_research);
            // The month comes from TimeUtil at bind time, so the label reads, for example, "3月…"
            // in March.
            tv.setText(String.format("%d月物业服务满意度调查，去填写", TimeUtil.getCurrentMonth()));
            resultContainer.setOnClickListener(this::openServiceEvaluation);
        }
        view.findViewById(R.id.layout_ele_flag).setOnClickListener(this::openPennantPage);

        mAppBarLayout.getLayoutParams().height = DisplayUtil.dp2px(research ? 236F : 170F);
        // Posted so the title margins apply after the new app bar height has been laid out.
        mAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                mCollapsingToolbarLayout.setExpandedTitleMarginBottom(DisplayUtil.dp2px(research ? 148F : 82F));
                mCollapsingToolbarLayout.setExpandedTitleMarginStart(DisplayUtil.dp2px(20F));
            }
        });
    }


    /**
     * Builds the tag filter and adds it as the adapter header; loadJobTags calls it only when no
     * header exists, so it runs once.
     */
    public final void showFilterHeader() {
        View layout = LayoutInflater.from(ServiceMemberListActivity.this).inflate(R.layout.layout_service_member_fliter_header, null, false);

        expandLayout = layout.findViewById(R.id.expand_layout);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout);
        // Single choice: one job, or all jobs, at a time.
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(jobList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ServiceMemberListActivity.this).inflate(R.layout.item_tagview, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A reload happens only when the tapped tag ends up checked, so a tap that leaves
                // it unchecked keeps the current list.
                if (((TagView) parent.getChildAt(position)).isChecked()) {
                    selectedJob = jobList.get(position);
                    loadMembers(1, 1, selectedJob);
                }
                return true;
            }
        });
        tagFlowLayout.setAdapter(tagAdapter);
        // Collapsing is posted so it runs after the tags are measured.
        tagFlowLayout.post(new Runnable() {
            @Override
            public void run() {
                expandLayout.setExpandedState(false);
            }
        });
        // Preselects index 0, the all-jobs label.
        tagFlowLayout.doSelect((TagView) tagFlowLayout.getChildAt(0), 0);
        // true means the arrow is in its collapsed direction; each tap rotates it and flips the
        // flag.
        arrowStates = new boolean[]{true};
        arrowImage = (ImageView) layout.findViewById(R.id.arrow_img);
        arrowLayout = (RelativeLayout) layout.findViewById(R.id.arrow_img_ll);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开或关闭标签
                expandLayout.toggleToHeight(45);
                RotateUtils.rotateArrow(arrowImage, arrowStates[0]);
                arrowStates[0] = !arrowStates[0];


            }
        };
        arrowLayout.setOnClickListener(onClickListener);
        arrowImage.setOnClickListener(onClickListener);

        // When scrolling settles with the header off screen (first visible position not 0), an
        // open tag area is collapsed and the arrow reset, so the header is short when the user
        // scrolls back.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    Logger.debug(lastPosition + " ,,,,,,,, ", firstPosition + "");


                    if (expandLayout.isExpanded()) {
                        if (firstPosition != 0) {
                            expandLayout.collapseToHeight(42);
                            RotateUtils.rotateArrow(arrowImage, false);
                            arrowStates[0] = true;
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter.addHeaderView(layout);


    }

    /**
     * Success means the survey entry should be shown (flag 2); any failure falls back to the plain
     * banner (flag 1), with toasts turned off.
     */
    public final void checkResearchStatus() {
        OnewoGateService onewoGateService = HttpManager.getInstance().create(OnewoGateService.class);
        mRxManager.add(onewoGateService.checkKeeperResearch(1), new RxSubscriber<HttpResultNew<Object>>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public boolean isHandleError(Throwable throwable) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<Object> httpResultNew) {
                addServiceFlag(2);
            }

            @Override
            public void onFail(Throwable throwable) {
                addServiceFlag(1);
            }
        });
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        // A test house code opens the tips route with type 3 and finishes before any request is
        // made.
        if (UserModel.isTestCode(ZZEContext.getInstance().getHouseCode())) {
            RouteManager.open(this, RouteUtil.buildRouteWithParam("/common/tips", "type",
                    "3"));
            finish();
            return;
        }
        checkResearchStatus();

        setupRefresh();

        setupSearchButton();

        // The tag callback reads adapter, so setupAdapter must have run by the time the response
        // is delivered.
        loadJobTags(0);

        setupAdapter();
    }


    /**
     * Requests one page of 20 members, optionally for one job; loadType is passed through to the
     * subscriber's getLoadType. On success pageIndex moves to page, so a failed load-more retries
     * the same page next time.
     */
    public final void loadMembers(final int page, final int loadType, String jobTag) {
        PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        final Map<String, String> storeHashMap = new HashMap<>();
        storeHashMap.put("page", "" + page);
        // Must match the 20 that applyMemberData uses to detect the last page.
        storeHashMap.put("per_page", "20");
        // The all-jobs label added by loadJobTags and a null tag both mean no job filter, which
        // also brings back rank badges.
        if (null == jobTag || jobTag.equals("全部岗位")) {
            filtering = false;
        }else{
            storeHashMap.put("job", jobTag);
            filtering = true;
        }

        mRxManager.add(propertyApiService.getServiceMemberListNew(storeHashMap), new RxSubscriber<HttpResultNew<List<ServiceTeamAndCommentBean>>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResultNew<List<ServiceTeamAndCommentBean>> httpResultNew) {
                pageIndex = page;
                if (httpResultNew.getData() != null) {
                    applyMemberData(page,httpResultNew.getData());
                }
            }


            @Override
            public void onFail(Throwable e) {
                adapter.failLoadMore();
            }

            @Override
            public void onEnd() {
                // Refresh and load-more indicators are both stopped whichever one started the
                // request.
                super.onEnd();
                adapter.completeLoadMore();
                mRefreshLayout.finishRefresh();
            }

        });
    }

    /**
     * Fetches the job tags, prepends the all-jobs label and builds the filter header once.
     */
    public final void loadJobTags(final int loadType) {
        PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        mRxManager.add(propertyApiService.getServiceMemberTagList(), new RxSubscriber<HttpResultNew<GetServiceTeamTagListResponse.ResultBean>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResultNew<GetServiceTeamTagListResponse.ResultBean> httpResultNew) {
                if (httpResultNew.getData() != null) {
                    jobList.addAll(httpResultNew.getData().getJobs());

                    // Inserted after the server jobs so it is always the first tag.
                    jobList.add(0, "全部岗位");
                    if (adapter.getHeaderLayout() == null) {
                        showFilterHeader();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                adapter.failLoadMore();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if(expandPosition!=0){
                    expandLayout.expandToHeight(expandPosition);
                }
            }

        });
    }

    /**
     * Page 1 or lower replaces the list and later pages append; a page shorter than 20 ends
     * paging, e.g. 13 items on page 3 means no page 4.
     */
    private void applyMemberData(int page, List<ServiceTeamAndCommentBean> list) {
        if (list != null) {
            if (page <= 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (list.size() < 20) {
                adapter.endLoadMore();
            }

        }
        // Checked even when list is null, so an empty adapter always gets the empty view.
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * Applies a praise (type 0), criticism (type 1) or reward (type 2) made elsewhere to the
     * matching row; staff not in the loaded pages are ignored.
     */
    @Subscribe
    public void onEvent(final StaffMemberEvent event) {
        final int index = findMemberPosition(event.getStaffId());
        if (index > -1) {
            ServiceTeamAndCommentBean staffMember = adapter.getItem(index);
            if(staffMember == null) {
                return;
            }
            if (event.getType() == 0) {
                //表扬
                staffMember.setHas_up(true);
                staffMember.setUp_count(event.getCount());
            } else if (event.getType() == 1) {
                //批评
                staffMember.setHas_down(true);
                staffMember.setDown_count(event.getCount());
            } else if (event.getType() == 2) {
                //赞赏
                staffMember.setHas_reward(true);
                staffMember.setCount(event.getCount());
            }
            // The new comment goes to the front, so it shows as the row's first comment line.
            if (!TextUtils.isEmpty(event.getContent()) && staffMember.getComments() != null) {
                staffMember.getComments().add(0, new ServiceTeamAndCommentBean.CommentsBean(event.getContent(),event.getType(),new ServiceTeamAndCommentBean.CommentsBean.UserBean(ZZEContext.getInstance().getProjectName(),ZZEContext.getInstance().getUserInfo().nickname,ZZEContext.getInstance().getUserInfo().avatarUrl)));
            }
            // Adds one for the filter header row, since index is an adapter data index.
            adapter.notifyItemChanged(index+1);
        }
    }

    /**
     * Supplies the name put on the User handed to the avatar click handler.
     */
    public final String getDisplayName(int position, ServiceTeamAndCommentBean staffMemberModel) {
        String resultName = "";
        if (TextUtils.isEmpty(staffMemberModel.getFullname())) {
            resultName = staffMemberModel.getNickname();
        } else {
            resultName = staffMemberModel.getFullname();
        }
        return staffMemberModel.name;
    }

    /**
     * Linear search by staff id over the loaded data; returns -1 when absent, and null entries are
     * skipped.
     */
    public final int findMemberPosition(int staffId) {
        final List<ServiceTeamAndCommentBean> models = adapter.getData();
        int size = models.size();
        for (int index = 0; index < size; index++) {
            if (models.get(index) != null && models.get(index).getId() == staffId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Binds one member row and routes taps on avatar, reward, praise and criticism views; it reads
     * the outer activity's filtering flag and getDisplayName.
     */
    public class ServiceMemberNewAdapter extends QuickAdapter<ServiceTeamAndCommentBean> {
        public final boolean configFlag;

        public ServiceMemberNewAdapter() {
            this(null);
        }

        public ServiceMemberNewAdapter(List<ServiceTeamAndCommentBean> data) {
            super(R.layout.service_member_list_item_new, data);
            // Read once per adapter, at construction.
            this.configFlag = ConfigDataManager.getInstance().isTipEnabled();
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ServiceTeamAndCommentBean item = (ServiceTeamAndCommentBean) getItem(position);
                    if(item == null){
                        return;
                    }
                    Context context = view.getContext();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    switch (view.getId()) {
                        // The avatar opens a profile through AvatarHelper with a staff User built
                        // from the row.
                        case R.id.head_riv:
                            User user = new User();
                            user.id = item.getId();
                            user.avatar = item.getAvatar_url();
                            user.name = getDisplayName(position, item);
                            user.userType = "staff";
                            user.identity = -1;
                            // The role code is chosen only by the keeper flag.
                            user.roleCode = item.isIs_keeper() ? "LB10010" : "LB00000";
                            // The first job, if any, is used as the role name.
                            if (item.getJobs().size() > 0) {
                                user.roleName = item.getJobs().get(0);
                            } else {
                                user.roleName = "";
                            }
                            // The project name is set only when the user has a main house.
                            if (ZZEContext.getInstance().getMainHouse() != null) {
                                user.projectName = ZZEContext.getInstance().getProjectName();
                            }

                            AvatarHelper.onAvatarClick(view, user);
                            UmengManager.logEventWithFullCode(view.getContext(), 7, 6, 0);//头像点击
                            break;
                        case R.id.reward_rl:
                        case R.id.reward_img:
                        case R.id.reward_tv:
                            ActUtil.startActivityByClassWithBundle(context, RewardMemberActivity.class, bundle);
                            break;
                        case R.id.up_rl:
                        case R.id.up_img:
                        case R.id.up_tv:
                            // Each member can be praised once; a second try opens the tip screen
                            // for type 0 instead.
                            if (!item.isHas_up()) {
                                EvaluateMemberActivity.launch(view.getContext(), String.valueOf(item.getId()), 0, item.getAvatar_url(), item.name);
                            } else {
                                EvaluateMemberOnceTipActivity.launch(ServiceMemberListActivity.this, 0);
                            }
                            break;
                        case R.id.down_rl:
                        case R.id.down_img:
                        case R.id.down_tv:
                            // Same once-only rule for criticism, with tip type 1.
                            if (!item.isHas_down()) {
                                EvaluateMemberActivity.launch(view.getContext(), String.valueOf(item.getId()), 1, item.getAvatar_url(), item.name);
                            } else {
                                EvaluateMemberOnceTipActivity.launch(ServiceMemberListActivity.this, 1);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });
            // Only these ids trigger onItemChildClick.
            addChildClickViewIds(R.id.head_riv, R.id.reward_rl, R.id.reward_img, R.id.reward_tv, R.id.up_rl, R.id.up_img, R.id.up_tv, R.id.down_rl, R.id.down_img, R.id.down_tv);
        }

        @Override
        public void convert(BaseViewHolder helper, ServiceTeamAndCommentBean item) {
            if (!filtering) {
                final int layoutPosition = helper.getLayoutPosition();
                // Rank badges depend on the layout position, which counts header rows, so
                // positions 1, 2 and 3 get the first, second and third badges. Badges are shown
                // only on the unfiltered list, because a job filter makes the order no longer an
                // overall ranking.
                if (layoutPosition == 1 || layoutPosition == 2 || layoutPosition == 3) {
                    int resId = 0;
                    switch (layoutPosition) {
                        case 1:
                            resId = R.mipmap.st_first;
                            break;
                        case 2:
                            resId = R.mipmap.st_second;
                            break;
                        default:
                            resId = R.mipmap.st_third;
                            break;
                    }
                    helper.setVisible(R.id.rank_img, true);
                    helper.setImageResource(R.id.rank_img, resId);
                } else {
                    helper.setVisible(R.id.rank_img, false);
                }
            }else{
                helper.setVisible(R.id.rank_img, false);
            }

            // The default image is picked from the nickname for rows with no avatar.
            ImageLoaderProxy.getInstance().displayImage(item.getAvatar_url(), (ImageView) helper.getView(R.id.head_riv), DefaultImageUtil.getDefaultImageRes(item.getNickname()));
            TextView nameTv = (TextView) helper.getView(R.id.name_tv);
            // Keepers get the suffix string and a different text colour.
            if (item.isIs_keeper()) {
                nameTv.setText(item.name + nameTv.getContext().getString(R.string.butler_job));
                nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.Z3));
            } else {

                nameTv.setText(item.name);
                nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.V4_F1));
            }

            int totalEvaluate = 0;
            // A null comment list counts as no comments, so the comment block is hidden.
            if (item.getComments() != null) totalEvaluate += item.getComments().size();

            List<ServiceTeamAndCommentBean.CommentsBean> comments = item.getComments();

            int textIds[] = new int[]{R.id.comment_tv_1, R.id.comment_tv_2, R.id.comment_tv_3};

            // Up to three comment lines are shown and the total-count row only when there are more
            // than three; with none, the whole comment block is gone.
            switch (totalEvaluate) {
                case 0:
                    helper.setGone(R.id.comment_ll, true);
                    break;
                case 1:
                    helper.setGone(R.id.comment_ll, false);
                    helper.setGone(R.id.total_count_rl, true);
                    helper.setGone(R.id.comment_tv_1, false);
                    helper.setGone(R.id.comment_tv_2, true);
                    helper.setGone(R.id.comment_tv_3, true);
                    // A null comment or a comment with no user leaves its line blank.
                    if (bindComments(helper, textIds, comments)) return;
                    break;
                case 2:
                    helper.setGone(R.id.comment_ll, false);
                    helper.setGone(R.id.total_count_rl, true);
                    helper.setGone(R.id.comment_tv_1, false);
                    helper.setGone(R.id.comment_tv_2, false);
                    helper.setGone(R.id.comment_tv_3, true);
                    if (bindComments(helper, textIds, comments)) return;
                    break;
                case 3:
                    helper.setGone(R.id.comment_ll, false);
                    helper.setGone(R.id.total_count_rl, true);
                    helper.setGone(R.id.comment_tv_1, false);
                    helper.setGone(R.id.comment_tv_2, false);
                    helper.setGone(R.id.comment_tv_3, false);
                    if (bindComments(helper, textIds, comments)) return;
                    break;
                default:
                    if (totalEvaluate > 3) {
                        helper.setGone(R.id.comment_ll, false);
                        helper.setGone(R.id.comment_tv_1, false);
                        helper.setGone(R.id.comment_tv_2, false);
                        helper.setGone(R.id.comment_tv_3, false);
                        if (bindComments(helper, textIds, comments)) return;
                    }
                    helper.setVisible(R.id.total_count_rl, true);
                    break;
            }
            // Jobs are joined by joinJobs; a null list becomes a null array and so the placeholder
            // text.
            helper.setText(R.id.info_tv, joinJobs(toStringArray(item.getJobs())));
            // Counts show as numbers once nonzero; at zero the action label is shown instead.
            helper.setText(R.id.down_tv, item.getDown_count() != 0 ? String.valueOf(item.getDown_count()) : "批评");
            helper.setText(R.id.up_tv, item.getUp_count() != 0 ? String.valueOf(item.getUp_count()) : "表扬");
            helper.setText(R.id.reward_tv, item.getCount() != 0 ? String.valueOf(item.getCount()) : "赞赏");
            helper.setImageResource(R.id.reward_img, item.isHas_reward() ? R.mipmap.st_redpackets_highlight : R.mipmap.st_redpackets_normal);
            helper.setImageResource(R.id.up_img, item.isHas_up() ? R.mipmap.st_like_highlight : R.mipmap.st_like_normal);
            helper.setImageResource(R.id.down_img, item.isHas_down() ? R.mipmap.st_hate_highlight : R.mipmap.st_hate_normal);
        }


        /**
         * Returns null for a null list so joinJobs can fall back to its placeholder.
         */
        private String[] toStringArray(List<String> listA) {
            return listA == null ? null : listA.toArray(new String[listA.size()]);
        }

        /**
         * Joins with "/" and keeps separators around empty entries: ["A","","B"] gives "A//B". A
         * null or empty array, or one whose joined text is empty such as [""], gives "暂无".
         */
        private String joinJobs(String[] terms) {
            String resultTerms = "暂无";
            if (terms != null && terms.length != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < terms.length; i++) {
                    if (!TextUtils.isEmpty(terms[i])) {
                        stringBuilder.append(terms[i]);
                    }
                    if (i != terms.length - 1) {
                        stringBuilder.append("/");
                    }
                }
                final String tempTitle = stringBuilder.toString();
                if (!TextUtils.isEmpty(tempTitle)) {
                    resultTerms = tempTitle;
                }
            }
            return resultTerms;
        }

        /**
         * Formats every comment as bold name, category label and content, but only indexes 0 to 2
         * have a text view, so later comments are built and not shown. Name and content are
         * HTML-escaped before going into the markup, so user text cannot add tags.
         */
        private boolean bindComments(BaseViewHolder helper, int[] textIds, List<ServiceTeamAndCommentBean.CommentsBean> comments) {
            int commentsSize = comments.size();
            for (int index = 0; index < commentsSize; index++) {
                if (comments.get(index) == null) {
                    if (index < 3) helper.setText(textIds[index], "");
                    continue;
                }
                // A comment without a user blanks its line, as a null comment does.
                if(comments.get(index).getUser() == null){
                    if (index < 3) helper.setText(textIds[index], "");
                    continue;
                }
                String commenterName = comments.get(index).getUser().getNickname();
                if (commenterName != null) {
                    commenterName = TextUtils.htmlEncode(commenterName);
                }
                int category = comments.get(index).getCategory();
                String stateDetail = getCategoryLabel(category);
                String content = comments.get(index).getContent();
                String detail = "";
                if(content != null){
                    detail = "："+TextUtils.htmlEncode(content);
                }
                Spanned span = null;
                // Criticism (category 1) gets its own label colour; every other category shares
                // the other one.
                if (category != 1) {
                    span = Html.fromHtml("<b><font color=#565656>" + commenterName + "</font></b>" + "<font color=#ef7c79>" + stateDetail + "</font>" + "<font color=#909090>" + detail + "</font>");
                } else {
                    span = Html.fromHtml("<b><font color=#565656>" + commenterName + "</font></b>" + "<font color=#9282c4>" + stateDetail + "</font>" + "<font color=#909090>" + detail + "</font>");
                }
                if (index < 3) {
                    helper.setText(textIds[index], span);
                }
            }
            return false;
        }

        /**
         * Maps 0, 1 and 2 to the praise, criticism and reward labels; any other category gives an
         * empty label.
         */
        private String getCategoryLabel(int category) {
            String detailState = "";
            switch (category) {
                case 0:
                    detailState = "表扬Ta";
                    break;
                case 1:
                    detailState = "批评Ta";
                    break;
                case 2:
                    detailState = "赞赏Ta";
                    break;
            }
            return detailState;
        }

    }
}
