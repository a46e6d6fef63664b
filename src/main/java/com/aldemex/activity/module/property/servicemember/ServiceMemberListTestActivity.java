/*
 * Shows a paged list of service staff with a single-choice job filter in a header row, and keeps
 * rows in step with StaffMemberEvent updates. loadServiceMembers requests 20 members per page,
 * with an optional job filter. showMembers then replaces or appends the adapter data and ends
 * paging on a short page. JobTagSubscriber fills jobList and calls initFilterHeader once, which
 * adds the header row, so data index i sits at layout position i + 1; the rank badges and
 * onEvent's notifyItemChanged both rely on this. jobFiltered, set on each request, decides whether
 * the top three rows get rank badges.
 */
package com.aldemex.activity.module.property.servicemember;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.RotateUtils;
import com.aldemex.activity.common.widget.view.ExpandLayout;
import com.aldemex.activity.common.widget.view.flowlayout.FlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagAdapter;
import com.aldemex.activity.common.widget.view.flowlayout.TagFlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagView;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route
public class ServiceMemberListTestActivity extends BaseCommonActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title_tv_big)
    TextView mTitleTvBig;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    boolean[] expandedState;
    ImageView arrowImg;
    RelativeLayout arrowLayout;
    ExpandLayout expandLayout;
    /**
     * The filter header added by initFilterHeader sits at position 0 of this adapter, ahead of the
     * data rows.
     */
    QuickAdapter<ServiceTeamAndCommentBean> adapter;
    /**
     * Last page that loaded successfully; only handleResult sets it.
     */
    int pageNo = 1;
    /**
     * Text of the checked filter tag, sent as the job for the next request; null until a tag is
     * checked.
     */
    String selectedJob = null;
    /**
     * Tags shown in the header. JobTagSubscriber refills it with the no-filter label at index 0.
     */
    List<String> jobList = new ArrayList<>();
    boolean firstLoad = true;
    /**
     * Read by JobTagSubscriber when its request ends; a non-zero value is passed to
     * expandLayout.a.
     */
    int expandTarget;
    /**
     * True when the last request sent a job parameter; bindItem hides every rank badge while it is
     * set.
     */
    boolean jobFiltered = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_member_list_test;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initAppBar();
    }

    /**
     * Installs the toolbar, passes false to two support action bar calls, and ties mTitleTv's
     * alpha to the app bar offset.
     */
    private void initAppBar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().b(false);
            getSupportActionBar().a(false);
        }
        // Fade the collapsed title in as the app bar collapses
        mAppBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded and an offset at or beyond the total scroll range
                // means fully collapsed; the extremes set the alpha directly and the range in
                // between scales it.
                if (verticalOffset == 0) {
                    mTitleTv.setAlpha(0f);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mTitleTv.setAlpha(1f);
                } else {
                    int scrollOffsetRange = appBarLayout.getTotalScrollRange();
                    float ratio = (scrollOffsetRange - Math.abs(verticalOffset)) * 1.0f / scrollOffsetRange;
                    ratio = ratio < 0.0f ? 0.0f : ratio;
                    // Example: with a total range of 200, an offset of -50 gives a ratio of 0.75,
                    // raised to 1, so alpha stays 0. An offset of -100 gives 0.5 and alpha 0.5,
                    // and -150 gives 0.25 and alpha 0.75. The title stays hidden until half the
                    // range is scrolled, then appears at half opacity.
                    ratio = ratio > 0.5f ? 1 : ratio;
                    mTitleTv.setAlpha(1 - ratio);
                }
            }
        });
    }

    /**
     * Builds the filter header from jobList and adds it to the adapter, so adapter must already
     * exist. Each jobList entry is rendered as an item_tagview text view.
     */
    final void initFilterHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_service_member_fliter_header, null, false);
        expandLayout = headerView.findViewById(R.id.expand_layout);
        TagFlowLayout flowLayout = headerView.findViewById(R.id.id_flowlayout);
        // One selectable tag matches the single job value the request can carry.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(new TagAdapter<String>(jobList) {
            @Override
            public View a(FlowLayout parent, int position, String s) {
                // Inflated against flowLayout to get layout params, but not attached here.
                TextView jobTv = (TextView) LayoutInflater.from(ServiceMemberListTestActivity.this).inflate(R.layout.item_tagview, flowLayout, false);
                jobTv.setText(s);
                return jobTv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean a(View view, int position, FlowLayout parent) {
                TagView tagView = (TagView) parent.getChildAt(position);
                // Reloads only when the tapped tag is now checked. The reload asks for page 1 with
                // load type 1, so showMembers replaces the data rather than appending.
                if (tagView.isChecked()) {
                    selectedJob = jobList.get(position);
                    loadServiceMembers(1, 1, selectedJob);
                }
                return true;
            }
        });
        // post defers this call to a later turn of the UI thread's message queue, after the header
        // is built.
        flowLayout.post(new Runnable() {
            @Override
            public void run() {
                expandLayout.a(false);
            }
        });
        flowLayout.b((TagView) (flowLayout.getChildAt(0)), 0);
        // A one-element array lets the click listener below change it. It starts true, and each
        // click passes the current value to RotateUtils.a before flipping it.
        expandedState = new boolean[]{true};
        arrowImg = headerView.findViewById(R.id.arrow_img);
        arrowLayout = headerView.findViewById(R.id.arrow_img_ll);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.d();
                RotateUtils.a(arrowImg, expandedState[0]);
                expandedState[0] = !expandedState[0];
            }
        };
        arrowLayout.setOnClickListener(onClickListener);
        arrowImg.setOnClickListener(onClickListener);
        // The header shifts every data row down one layout position, which bindItem's badge
        // positions and onEvent's notifyItemChanged depend on.
        adapter.addHeaderView(headerView);
    }

    private void loadServiceMembers(int page, int loadType, String job) {

        PropertyApiService apiService = HttpManager.a().a(PropertyApiService.class);
        // Values are sent as strings, so page 2 goes as "2". per_page is fixed at 20, the size
        // showMembers uses to detect the last page.
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        map.put("per_page", "20");
        // A null job or the no-filter label sends no job parameter and clears jobFiltered; any
        // other value is sent and sets it. The flag changes before the reply arrives, so rows
        // bound in the meantime already use the new setting.
        if (job == null || job.equals("全部岗位")) {
            jobFiltered = false;
        } else {
            map.put("job", job);
            jobFiltered = true;
        }
        // loadType and page are captured from the call, so the result is applied to the page that
        // was asked for.
        mRxManager.a(apiService.getServiceMemberListNew(map), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object o) {
                HttpResultNew<List<ServiceTeamAndCommentBean>> hrn = (HttpResultNew) o;
                handleResult(hrn);
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            protected void handleResult(HttpResultNew<List<ServiceTeamAndCommentBean>> hrn) {
                // Failures never reach here, so pageNo keeps the last page that loaded.
                pageNo = page;
                if (hrn.d() != null) {
                    showMembers(page, hrn.d());
                }
            }

            @Override
            protected void onFail(Throwable e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Reset in onEnd after the base handling, rather than in onSuccess or onFail.
                adapter.loadMoreComplete();
            }
        });
    }

    private void showMembers(int page, List<ServiceTeamAndCommentBean> dataList) {
        if (dataList != null) {
            // Page 1 or lower replaces the list, as after a tag change; later pages append.
            if (page <= 1) {
                adapter.setNewData(dataList);
            } else {
                adapter.addData(dataList);
            }
            // A page shorter than per_page means there is no more data. With 45 members, pages
            // return 20, 20 and 5, and only the third call ends load-more.
            if (dataList.size() < 20) {
                adapter.loadMoreEnd();
            }
        }
        // Checked even when dataList is null, so an empty first page shows the empty view.
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
    }


    private void showEmptyView() {
        EmptyErrorViewHelper emptyErrorViewHelper = new EmptyErrorViewHelper(ServiceMemberListTestActivity.this,
                getString(R.string.no_data), null,
                R.mipmap.icon_empty_contentx, null, "");
        adapter.setEmptyView(emptyErrorViewHelper);
    }

    @Subscribe
    public void onEvent(StaffMemberEvent event) {
        int staffId = event.getStaffId();
        // Rows are matched by staff id rather than by position, so the event reaches the member
        // wherever it sits in the loaded pages; -1 means not loaded, and the event is ignored.
        int position = findPositionById(staffId);
        if (position > -1) {
            ServiceTeamAndCommentBean bean = adapter.getItem(position);
            if (bean != null) {
                // Types match the values the evaluation screens are opened with: 0 for up, 1 for
                // down, 2 for reward. Any other type changes no counts but can still add a
                // comment.
                if (event.getType() == 0) {
                    bean.setHas_up(true);
                    bean.setUp_count(event.getCount());
                } else if (event.getType() == 1) {
                    bean.setHas_down(true);
                    bean.setDown_count(event.getCount());
                } else if (event.getType() == 2) {
                    bean.setHas_reward(true);
                    bean.setCount(event.getCount());
                }

                if (!TextUtils.isEmpty(event.getContent())) {
                    List<ServiceTeamAndCommentBean.CommentsBean> comments = bean.getComments();
                    // The comment's user comes from ZZEContext.a() values. Its category is the
                    // event type, so bindComments later picks the verb and colour from it.
                    ServiceTeamAndCommentBean.CommentsBean.UserBean userBean = new ServiceTeamAndCommentBean.CommentsBean.UserBean(ZZEContext.a().m(),
                            ZZEContext.a().f().nickname, ZZEContext.a().f().avatarUrl);
                    if (comments != null) {
                        // Prepended so it lands in the first comment slot. A bean with no comment
                        // list gets nothing added.
                        comments.add(0, new ServiceTeamAndCommentBean.CommentsBean(event.getContent(), event.getType(), userBean));
                    }
                }

                // Plus one for the header row, so data index 4 refreshes layout position 5.
                adapter.notifyItemChanged(position + 1);
            }
        }
    }

    /**
     * 匹配数据源
     */
    private int findPositionById(int staff_id) {
        // Scans in order, skipping null entries, and returns the first index whose id matches, or
        // -1.
        List<ServiceTeamAndCommentBean> beanList = adapter.getData();
        int listSize = beanList.size();
        for (int i = 0; i < listSize; i++) {
            if (beanList.get(i) != null && beanList.get(i).getId() == staff_id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Binds one member row: rank badge, avatar, name, up to three comments, jobs, and the up, down
     * and reward counters and icons. The child ids registered here are the ones
     * ServiceMemberItemClickListener switches on.
     */
    public class ServiceMemberNewAdapter extends QuickAdapter<ServiceTeamAndCommentBean> {
        /**
         * The enclosing activity, read for jobFiltered and passed by the click listener to
         * EvaluateMemberOnceTipActivity.a.
         */
        ServiceMemberListTestActivity activity = ServiceMemberListTestActivity.this;

        @Override
        protected void convert(BaseViewHolder helper, ServiceTeamAndCommentBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ServiceTeamAndCommentBean item) {
            if (!activity.jobFiltered) {
                int currentPosition = helper.getLayoutPosition();
                // Layout positions 1 to 3 receive the first, second and third badges. The offset
                // accounts for the filter header row above the data.
                if (currentPosition == 1 || currentPosition == 2 || currentPosition == 3) {
                    int rankImgRes;
                    switch (currentPosition) {
                        case 1:
                            rankImgRes = R.mipmap.st_first;
                            break;
                        case 2:
                            rankImgRes = R.mipmap.st_second;
                            break;
                        case 3:
                            rankImgRes = R.mipmap.st_third;
                            break;
                        default:
                            rankImgRes = 0;
                            break;
                    }
                    helper.setVisible(R.id.rank_img, true);
                    helper.setImageResource(R.id.rank_img, rankImgRes);
                } else {
                    helper.setVisible(R.id.rank_img, false);
                }

            } else {
                helper.setVisible(R.id.rank_img, false);
            }
            ImageLoaderProxy.a().a(item.getAvatar_url(), (ImageView) helper.getView(R.id.head_riv), DefaultImageUtil.b(item.getNickname()));
            // Lets avatar taps reach the child-click listener.
            helper.addOnClickListener(R.id.head_riv);
            TextView nameText = helper.getView(R.id.name_tv);
            // Keepers get the butler_job string appended to the name and the Z3 colour; others use
            // V4_F1.
            if (item.isIs_keeper()) {
                nameText.setText(item.getNickname() + nameText.getContext().getString(R.string.butler_job));
                nameText.setTextColor(ContextCompat.c(nameText.getContext(), R.color.Z3));
            } else {
                nameText.setText(item.getNickname());
                nameText.setTextColor(ContextCompat.c(nameText.getContext(), R.color.V4_F1));
            }
            //评论
            List<ServiceTeamAndCommentBean.CommentsBean> comments = item.getComments();
            if (comments == null) {
                // Null comments are bound as an empty list, so the rest of the row is still set.
                comments = new ArrayList<>();
            }
            int commentSize = comments.size();
            int[] commentIds = new int[]{R.id.comment_tv_1, R.id.comment_tv_2, R.id.comment_tv_3};
            // Zero comments hide the whole block with GONE. One to three hide the total-count row
            // and show that many text views. More than three bind the first three and show the
            // total-count row.
            if (commentSize == 0) {
                helper.setGone(R.id.comment_ll, false);
            } else if (commentSize <= 3) {
                helper.setGone(R.id.comment_ll, true);
                helper.setGone(R.id.total_count_rl, false);
                switch (commentSize) {
                    case 1:
                        helper.setVisible(R.id.comment_tv_1, true);
                        helper.setGone(R.id.comment_tv_2, false);
                        helper.setGone(R.id.comment_tv_3, false);
                        // A true result means a null comment or null user was found; the rest of
                        // the row is still bound.
                        bindComments(helper, commentIds, comments);
                        break;
                    case 2:
                        helper.setVisible(R.id.comment_tv_1, true);
                        helper.setVisible(R.id.comment_tv_2, true);
                        helper.setGone(R.id.comment_tv_3, false);
                        bindComments(helper, commentIds, comments);
                        break;
                    case 3:
                        helper.setVisible(R.id.comment_tv_1, true);
                        helper.setVisible(R.id.comment_tv_2, true);
                        helper.setVisible(R.id.comment_tv_3, true);
                        bindComments(helper, commentIds, comments);
                        break;
                }
            } else if (commentSize > 3) {
                helper.setGone(R.id.comment_ll, true);
                bindComments(helper, commentIds, comments);
                helper.setVisible(R.id.total_count_rl, true);
            }
            // A null job list becomes a null array, which joinJobs turns into its placeholder.
            helper.setText(R.id.info_tv, joinJobs(toStringArray(item.getJobs())));
            // A zero count shows a fixed label in place of the number.
            helper.setText(R.id.down_tv, item.getDown_count() != 0 ? String.valueOf(item.getDown_count()) : "批评");
            helper.setText(R.id.up_tv, item.getUp_count() != 0 ? String.valueOf(item.getUp_count()) : "表扬");
            helper.setText(R.id.reward_tv, item.getCount() != 0 ? String.valueOf(item.getCount()) : "赞赏");
            // Highlighted icons come from the same has_ flags that send repeat up or down taps to
            // the once-only tip screen.
            helper.setImageResource(R.id.reward_img, item.isHas_reward() ? R.mipmap.st_redpackets_highlight : R.mipmap.st_redpackets_normal);
            helper.setImageResource(R.id.up_img, item.isHas_up() ? R.mipmap.st_like_highlight : R.mipmap.st_like_normal);
            helper.setImageResource(R.id.down_img, item.isHas_down() ? R.mipmap.st_hate_highlight : R.mipmap.st_hate_normal);
            // The layout, image and text of each action are all registered, so a tap on any of
            // them reaches the listener.
            helper.addOnClickListener(R.id.reward_rl);
            helper.addOnClickListener(R.id.reward_img);
            helper.addOnClickListener(R.id.reward_tv);
            helper.addOnClickListener(R.id.up_rl);
            helper.addOnClickListener(R.id.up_img);
            helper.addOnClickListener(R.id.up_tv);
            helper.addOnClickListener(R.id.down_rl);
            helper.addOnClickListener(R.id.down_img);
            helper.addOnClickListener(R.id.down_tv);

        }

        private String[] toStringArray(List<String> jobList) {
            return jobList == null ? null : jobList.toArray(new String[jobList.size()]);
        }

        /**
         * Stops and returns true at the first null comment or null user, so later comments are not
         * written. Otherwise it walks every comment but writes only the first three into
         * commentIds.
         */
        private boolean bindComments(BaseViewHolder helper, int[] commentIds, List<ServiceTeamAndCommentBean.CommentsBean> comments) {
            int commentSize = comments.size();
            for (int i = 0; i < commentSize; i++) {
                if (comments.get(i) == null) {
                    return true;
                }
                if (comments.get(i).getUser() == null) {
                    return true;
                }
                ServiceTeamAndCommentBean.CommentsBean comment = comments.get(i);
                String nickName = comment.getUser().getNickname();
                int category = comment.getCategory();
                String commentType = getActionVerb(category);
                // Null content leaves just the name and verb; otherwise the content follows a
                // full-width colon.
                String contentStr = comment.getContent() == null ? "" : "：" + comment.getContent();
                // Category 1 gets its own verb colour and every other category shares a second
                // one; the name and content colours are the same for both.
                Spanned builder = category == 1 ?
                        Html.fromHtml("<b><font color=#565656>" + nickName + "</font></b><font color=#9282c4>"
                                + commentType + "</font><font color=#909090>" + contentStr + "</font>") :
                        Html.fromHtml("<b><font color=#565656>" + nickName + "</font></b><font color=#ef7c79>"
                                + commentType + "</font><font color=#909090>" + contentStr + "</font>");
                // There are only three text views, so with five comments the loop checks all five
                // for nulls but writes only indexes 0 to 2.
                if (i < 3) {
                    helper.setText(commentIds[i], builder);
                }
            }
            return false;
        }


        private String joinJobs(String[] jobs) {
            if (jobs == null || jobs.length == 0) {
                return "暂无";
            }
            StringBuilder sb = new StringBuilder();

            // The separator depends only on the index, so an empty entry adds no text but is still
            // followed by a slash. For example, ["A", "B", "C"] gives "A/B/C".
            for (int i = 0; i < jobs.length; i++) {
                if (!TextUtils.isEmpty(jobs[i])) {
                    sb.append(jobs[i]);
                }
                if (i != jobs.length - 1) {
                    sb.append("/");
                }
            }
            String postJobNames = sb.toString();
            // Reached with a single empty entry: [""] yields "" and falls back to the placeholder.
            if (TextUtils.isEmpty(postJobNames)) {
                return "暂无";
            }
            return postJobNames;
        }

        /**
         * Maps comment categories 0, 1 and 2 to their verbs; any other category gives an empty
         * string.
         */
        private String getActionVerb(int category) {
            String actionStr = "";
            switch (category) {
                case 0:
                    actionStr = "表扬Ta";
                    break;
                case 1:
                    actionStr = "批评Ta";
                    break;
                case 2:
                    actionStr = "赞赏Ta";
                    break;
            }
            return actionStr;
        }

        /**
         * Passes 0 to QuickAdapter as its layout argument.
         */
        protected ServiceMemberNewAdapter() {
            super(0);
        }
    }
}
