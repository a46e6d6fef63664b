/*
 * Shows one community activity's details, fetched by the integer id passed under the "data" extra,
 * and lets the user join it or open its linked goods page. After the views are found, loadDetail
 * requests the detail; setDetail stores it, sets hasGoods and calls bindDetailViews, which fills
 * the texts, computes the joined, ended and attendance-closed flags and refreshes the join button
 * before the attendees and comments are bound. A detail without goods shows the sign-up fields and
 * attendee avatars. A detail with goods shows the content expanded and a goods area, and the join
 * button opens the goods page in WebViewActivity. A successful join, result codes 1000 and 1001,
 * and ActivityRefreshEvent each reload the detail. The lifecycle overrides report to the NBS
 * tracing agent.
 */
package com.aldemex.activity.act.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.WebViewActivity;
import com.aldemex.activity.image.DisplayOptions;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.data.IntentDataHolder;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.http.response.ActivityDetailResponse;
import com.aldemex.activity.http.response.Attendance;
import com.aldemex.activity.http.response.Author;
import com.aldemex.activity.http.response.CommunityPostCommentsResponse.Comment;
import com.aldemex.activity.model.event.ActivityRefreshEvent;
import com.aldemex.activity.module.community.CommunityActCommentActivity;
import com.aldemex.activity.module.community.CommunityActParticipantActivity;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.utils.ImageLoader2;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.widget.view.LineImageLayout;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The layout id, title, extras and view setup are supplied to BaseActivity3 through the overrides
 * below; mRxManager, readyGo and showToast come from that base class.
 */
@NBSInstrumented
public class ComuActionDetailAct extends BaseActivity3 implements   View.OnClickListener,TraceFieldInterface {

    private ImageView actionPic;
    private TextView titleView;
    private TextView contentView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView placeView;
    private TextView maxCountView;
    private TextView priceView;
    private TextView contactView;
    private TextView mobileView;
    private TextView attendanceEndView;
    private LineImageLayout avatarLayout;
    private RelativeLayout goodsArea;
    private ImageView adImage;
    private TextView goodsTitle;
    private TextView goodsPrice;
    private Button gotoSeeButton;
    private RelativeLayout wholeHeadLayout;
    private TextView joinPeopleView;
    private LinearLayout commentsLayout;
    private LinearLayout moreCommentLayout;
    private TextView moreCommentView;
    private TextView commentCountView;
    private TextView joinButton;
    private TextView deployButton;
    private LinearLayout contentLayout;
    private ImageView endedIcon;
    private ImageView goodsArrow;
    private View coverView;

    /**
     * Null until the first successful load; each later load replaces it.
     */
    private ActivityDetailResponse.ActivityDetail detail;
    /**
     * Assigned only in the goods branch of bindDetailViews; openGoodsUrl and openWebView read it.
     */
    private ActivityDetailResponse.ActivityDetail.Goods goods;
    /**
     * Set from detail.is_attendance on each bind, and set to true locally right after a join
     * succeeds.
     */
    private boolean joined;
    /**
     * True when the activity's end time is past, as computed in bindDetailViews.
     */
    private boolean ended;
    /**
     * True when the sign-up deadline is past; together with joined, ended and isFull it decides
     * whether the join button is disabled.
     */
    private boolean attendanceEnded;
    /**
     * Set in setDetail before binding, because it chooses between the sign-up layout and the goods
     * layout.
     */
    private boolean hasGoods;

    /**
     * Replaced on every load and set to null when the detail carries no comments block;
     * bindComments treats null as empty.
     */
    private List<Comment> comments = new ArrayList<>();

    /**
     * Read from the "data" extra; Bundle.getInt gives 0 when the key is missing.
     */
    private int activityId;

    /**
     * Flipped only by toggleContent; true means the content area wraps its full height and the
     * cover view is hidden.
     */
    private boolean expanded = false;

    /**
     * Converts the string id with MoneyUtils.parseInt and stores it under "data", the key
     * getBundleExtras reads back.
     */
    public static void launch(Context context, String actId) {
        Intent intent = new Intent(context, ComuActionDetailAct.class);
        intent.putExtra("data", MoneyUtils.parseInt(actId));
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        // The views must be looked up before the request starts, because the success callback
        // writes into them.
        initViews();
        loadDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        activityId = extras.getInt("data");
    }

    /**
     * Finds every view and wires the click targets to onClick. Tapping the comment list opens the
     * comment screen, the same as the "more comments" row.
     */
    private void initViews() {
        actionPic = (ImageView) findViewById(R.id.ivActionPic);
        titleView = (TextView) findViewById(R.id.tvTitle);
        contentView = (TextView) findViewById(R.id.contentTextView);
        startTimeView = (TextView) findViewById(R.id.tvStartTime);
        endTimeView = (TextView) findViewById(R.id.tvEndTime);
        placeView = (TextView) findViewById(R.id.tvPlace);
        maxCountView = (TextView) findViewById(R.id.tvMaxCount);
        priceView = (TextView) findViewById(R.id.tvPrice);
        contactView = (TextView) findViewById(R.id.tvContactPeople);
        mobileView = (TextView) findViewById(R.id.tvContactMobile);
        attendanceEndView = (TextView) findViewById(R.id.tvAttendanceEndTime);
        goodsArea = (RelativeLayout) findViewById(R.id.rlGoodsArea);
        goodsArea.setOnClickListener(this);
        adImage = (ImageView) findViewById(R.id.ivAdvImage);
        avatarLayout = (LineImageLayout) findViewById(R.id.line_image_layout);
        goodsTitle = (TextView) findViewById(R.id.tvGoodsTitle);
        goodsPrice = (TextView) findViewById(R.id.tvGoodsPrice);
        gotoSeeButton = (Button) findViewById(R.id.btnGotoSeeNew);
        gotoSeeButton.setOnClickListener(this);
        wholeHeadLayout = (RelativeLayout) findViewById(R.id.llWhole5Head);
        wholeHeadLayout.setOnClickListener(this);

        joinPeopleView = (TextView) findViewById(R.id.tvJoinPeople);
        commentsLayout = (LinearLayout) findViewById(R.id.ll3Comment);
        moreCommentLayout = (LinearLayout) findViewById(R.id.llWholeMoreComment);
        moreCommentLayout.setOnClickListener(this);
        moreCommentView = (TextView) findViewById(R.id.tvMoreComment);
        commentCountView = (TextView) findViewById(R.id.tvCommentCount);
        joinButton = (TextView) findViewById(R.id.tvJoinActivity);
        joinButton.setOnClickListener(this);
        coverView = findViewById(R.id.ivCover);
        deployButton = (TextView) findViewById(R.id.tvDeploy);
        deployButton.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.llActionContent);
        endedIcon = (ImageView)findViewById(R.id.ivActivityIsEnd);
        goodsArrow = (ImageView)findViewById(R.id.ivGoodsArrow);
        commentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                openComments();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Queues the detail request on mRxManager. A success whose data is null changes nothing, and
     * onFail is empty, so a failed reload leaves the screen as it was.
     */
    private void loadDetail() {
        ModuleApiService service = ApiClient.getInstance().create(ModuleApiService.class);
        mRxManager.add(service.getActivityDetail(activityId), new ApiCallback<ApiResponse<ActivityDetailResponse.ActivityDetail>>(this) {
            @Override
            public void onSuccess(ApiResponse<ActivityDetailResponse.ActivityDetail> data) {
                handleDetail(data);
            }

            protected void handleDetail(ApiResponse<ActivityDetailResponse.ActivityDetail> data) {
                ActivityDetailResponse.ActivityDetail activityDetail = data.getData();
                if (activityDetail != null) {
                    setDetail(activityDetail);
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * hasGoods must be set before bindDetailViews, which uses it to pick the layout, and
     * updateJoinButton reads it too. In the goods layout the attendee header is hidden instead of
     * filled.
     */
    private void setDetail(ActivityDetailResponse.ActivityDetail activityDetail) {
        this.detail = activityDetail;

        hasGoods = detail.getGoods() != null;

        bindDetailViews();

        if (!hasGoods) {
            showAttendance();
        } else {
            wholeHeadLayout.setVisibility(View.GONE);
        }
        // A missing comments block yields null here, which makes bindComments hide the list and
        // show the empty prompt.
        comments = detail.comments != null ? detail.comments.items : null;
        bindComments();
    }

    /**
     * A max_count of 0 means unlimited, so the activity is never full. Example: max 20 with 20
     * attendees is full; max 0 with 50 attendees is not.
     */
    private boolean isFull() {
        return detail.max_count != 0 && detail.max_count <= detail.attendances.count;
    }

    /**
     * Without goods, the first matching state picks the label, in the order joined, ended,
     * deadline passed, full. For example, joined and ended gives "已参加". The button is only ever
     * disabled here and is never re-enabled. With goods, the label is always "去看看", and an ended
     * activity disables the goods area and both buttons.
     */
    private void updateJoinButton() {
        if (!hasGoods) {
            //是否参加过，活动是否结束，报名时间是否结束，报名人数是否已满
            if (joined || ended || attendanceEnded || isFull()) {
                joinButton.setEnabled(false);
                if(joined){
                    joinButton.setText("已参加");
                }else if(ended){
                    joinButton.setText("已结束");
                }else if(attendanceEnded){
                    joinButton.setText("报名已截至");
                }else if(isFull()){
                    joinButton.setText("名额已满");
                }
            }

        } else {
            joinButton.setText("去看看");
            if (ended) {
                goodsArea.setEnabled(false);
                gotoSeeButton.setEnabled(false);
                joinButton.setEnabled(false);
            }
        }
    }

    /**
     * Attendances with no user are skipped, so the avatar list can be shorter than the attendee
     * list. A null or empty list leaves the avatar layout untouched.
     */
    private void showAvatars(List<Attendance> list) {
        if (list != null && !list.isEmpty()) {
            List<String> avatarList = new ArrayList<>(list.size());
            for (Attendance attendance : list) {
                if (attendance.user != null) {
                    avatarList.add(attendance.user.avatar_url);
                }
            }
            avatarLayout.setData(avatarList);
        }
    }

    /**
     * Every missing text is turned into "", and each row whose value is "" is hidden instead of
     * filled. The label prefixes are joined before the emptiness checks but are used only when the
     * value is non-empty.
     */
    private void bindDetailViews() {

        if (detail != null) {

            String url;
            String mTitle;
            String content;
            String startTime;
            String endTime;
            String place;
            String mCount;
            String mPrice;
            String contact;
            String mobile;
            String endAttendanceTime;

            if (TextUtils.isEmpty(detail.getImage())) {
                url = "";
            } else {
                url = detail.getImage();
            }

            if (TextUtils.isEmpty(detail.getTitle())) {
                mTitle = "";
            } else {
                mTitle = detail.getTitle();
            }
            if (TextUtils.isEmpty(detail.getDesc())) {
                content = "";
            } else {
                content = detail.getDesc();
            }
            if (TextUtils.isEmpty(detail.getStart_time())) {
                startTime = "";
            } else {
                startTime = DateUtils.formatDateTime(detail.getStart_time());
            }
            String startTimeText = "开始时间：" + startTime;
            if (TextUtils.isEmpty(detail.getEnd_time())) {
                endTime = "";
            } else {
                endTime = DateUtils.formatDateTime(detail.getEnd_time());
            }
            String endTimeText = "结束时间：" + endTime;
            if (TextUtils.isEmpty(detail.getPlace())) {
                place = "";
            } else {
                place = detail.getPlace();
            }
            String placeText = "活动地点：" + place;
            // Zero is shown as unlimited, matching isFull; otherwise the count gets a person
            // suffix, for example 30 gives "30人".
            if (detail.max_count == 0) {
                mCount = "名额不限";
            } else {
                mCount = detail.getMax_count() + "人";
            }
            String countText = "参加人数：" + mCount;
            if (TextUtils.isEmpty(detail.getPrice() + "")) {
                mPrice = "";
            } else {
                mPrice = detail.getPrice() + "元";
            }
            String priceText = "活动费用：" + mPrice;
            if (TextUtils.isEmpty(detail.getContact())) {
                contact = "";
            } else {
                contact = detail.getContact();
            }
            String contactText = "联系人：" + contact;
            if (TextUtils.isEmpty(detail.getContact_mobile())) {
                mobile = "";
            } else {
                mobile = detail.getContact_mobile();
            }
            String mobileText = "电话：" + mobile;
            if (TextUtils.isEmpty(detail.getAttendance_end_time())) {
                endAttendanceTime = "";
            } else {
                endAttendanceTime = DateUtils.formatDateTime(detail.getAttendance_end_time());
            }
            String endAttendanceText = "报名截止时间：" + endAttendanceTime;

            // These flags must be set before updateJoinButton, which reads them.
            joined = detail.is_attendance;
            attendanceEnded = DateUtils.isPast(detail.attendance_end_time);
            ended = DateUtils.isPast(detail.getEnd_time());

            updateJoinButton();

            if (TextUtils.isEmpty(url)) {
                actionPic.setVisibility(View.GONE);
            } else {
                actionPic.setVisibility(View.VISIBLE);
                ImageLoader2.displayImage(url, actionPic);
            }

            titleView.setText(mTitle);
            contentView.setText(content);

            if (!startTime.equals("")) {
                startTimeView.setText(startTimeText);
            } else {
                startTimeView.setVisibility(View.GONE);
            }
            if (!endTime.equals("")) {
                endTimeView.setText(endTimeText);
            } else {
                endTimeView.setVisibility(View.GONE);
            }
            if (!place.equals("")) {
                placeView.setText(placeText);
            } else {
                placeView.setVisibility(View.GONE);
            }
            if (!mPrice.equals("")) {
                priceView.setText(priceText);
            } else {
                priceView.setVisibility(View.GONE);
            }
            if (!mobile.equals("")) {
                mobileView.setText(mobileText);
            } else {
                mobileView.setVisibility(View.GONE);
            }
            // Sign-up layout: an ended activity shows the ended icon in place of the goods arrow.
            // Contact, deadline and head-count rows are shown only here.
            if (!hasGoods) {
                goodsArrow.setVisibility(View.VISIBLE);
                if(ended){
                    endedIcon.setVisibility(View.VISIBLE);
                    goodsArrow.setVisibility(View.GONE);
                }
                if (!contact.equals("")) {
                    contactView.setText(contactText);
                } else {
                    contactView.setVisibility(View.GONE);
                }
                if (!endAttendanceTime.equals("")) {
                    attendanceEndView.setText(endAttendanceText);
                } else {
                    attendanceEndView.setVisibility(View.GONE);
                }
                if (!mCount.equals("")) {
                    maxCountView.setText(countText);
                } else {
                    maxCountView.setVisibility(View.GONE);
                }

            } else {
                // The toggle runs only while collapsed, so it always ends in the expanded state: full
                // content height and the cover hidden. The deploy button is hidden next, so in the
                // goods layout the user cannot collapse it again.
                if (!expanded) {
                    toggleContent();
                }
                deployButton.setVisibility(View.GONE);
                contactView.setVisibility(View.GONE);
                attendanceEndView.setVisibility(View.GONE);
                maxCountView.setVisibility(View.GONE);
                goodsArea.setVisibility(View.VISIBLE);
                goods = detail.getGoods();
                // The goods texts are bound only when the goods image is non-null. The price is
                // always prefixed with the yuan sign, so "25" gives "￥25" and an empty price gives
                // "￥".
                if (goods.getImage() != null) {
                    String goodsImgUrl;
                    String goodsTitle2;
                    String goodsPrice2;
                    if (TextUtils.isEmpty(goods.getImage())) {
                        goodsImgUrl = "";
                    } else {
                        goodsImgUrl = goods.getImage();
                    }
                    if (TextUtils.isEmpty(goods.getTitle())) {
                        goodsTitle2 = "";
                    } else {
                        goodsTitle2 = goods.getTitle();
                    }
                    if (TextUtils.isEmpty(goods.getPrice())) {
                        goodsPrice2 = "";
                    } else {
                        goodsPrice2 = goods.getPrice();
                    }
                    goodsPrice2 = "￥"+goodsPrice2;
                    // The goods image goes through Universal Image Loader directly, while the main
                    // picture uses ImageLoader2.
                    ImageLoader.getInstance().displayImage(goodsImgUrl, adImage);
                    goodsTitle.setText(goodsTitle2);
                    goodsPrice.setText(goodsPrice2);
                }
            }
        }

    }

    /**
     * Runs only when the count is non-zero and the item list is non-empty. The label uses the
     * server count rather than the list size, so a count of 12 with 5 items shows "已有12人参与" next
     * to at most 5 avatars.
     */
    private void showAttendance() {
        if (detail.attendances.count != 0) {
            final List<Attendance> list = detail.attendances.items;
            if (list != null && !list.isEmpty()) {
                joinPeopleView.setText("已有" + detail.attendances.count + "人参与");
                showAvatars(list);
            }
        }
    }

    private void bindComments() {//绑定评论

        // Clears the rows from any earlier load so that a reload does not duplicate comments.
        commentsLayout.removeAllViews();

        if (comments != null && comments.size() != 0) {
            commentsLayout.setVisibility(View.VISIBLE);
            for (Comment mComment : comments) {
                View contentView = getLayoutInflater().inflate(R.layout.adp_item_comu_reply, null);
                CircleImageView iconImgView = (CircleImageView) contentView.findViewById(R.id.userIcon);
                TextView mName = (TextView) contentView.findViewById(R.id.tvName);
                TextView mContent = (TextView) contentView.findViewById(R.id.contentTextView);
                TextView mTime = (TextView) contentView.findViewById(R.id.timeTextView);

                // Each comment body is capped at three lines.
                mContent.setMaxLines(3);
                Author author;
                // The comment's user is preferred, and its author is used only when user is null.
                // When both are null, the avatar and name stay as inflated.
                if (mComment.user == null) {
                    author = mComment.author;
                } else {
                    author = mComment.user;
                }
                if (author != null) {
                    ImageLoader.getInstance().displayImage(author.avatar_url, iconImgView, DisplayOptions.getInstance().getAvatarOptions());
                    mName.setText(author.nickname);
                }
                mContent.setText(mComment.content);
                // For a reply, the formatted community_reply_to text with the replied-to nickname
                // is put in front of the body. The first two characters of the combined text are
                // colored with T2.
                if (mComment.reply != null) {
                    String sub = String.format(getString(R.string.community_reply_to), mComment.reply.nickname) + mContent.getText()
                            .toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(sub);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.T2)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mContent.setText(style);
                }
                mTime.setText(DateUtils.formatCreatedTime(mComment.created));

                commentsLayout.addView(contentView);
                //补充上中间分割线
                commentsLayout.addView(getLayoutInflater().inflate(R.layout.common_line_margin_left_only, null));

            }
            moreCommentView.setText("更多活动讨论");
            // The count comes from detail.comments.count, so it can exceed the number of rows
            // shown.
            commentCountView.setText("已有"+detail.comments.count+"条讨论");
        } else {
            // With no comments, the row invites the user to post one, and the list container is
            // hidden.
            moreCommentView.setText(R.string.community_publish_comment);
            commentCountView.setText(R.string.hint_empty_comment);
            commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls bracket the whole dispatch for click tracing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int i = v.getId();
        switch (i) {
            case R.id.tvJoinActivity://参加活动 或 去看看
                // The same button joins in the sign-up layout and opens the goods page in the
                // goods layout.
                if(!hasGoods) {
                    joinActivity();
                }else {
                    openGoodsUrl();
                }
                break;
            case R.id.tvDeploy://展开
                toggleContent();
                break;
            case R.id.rlGoodsArea://周边广告位
                openGoodsUrl();
                break;
            case R.id.llWhole5Head://参与者列表头
                openParticipants();
                break;
            case R.id.llWholeMoreComment://更多活动讨论
                openComments();
                break;
            case R.id.btnGotoSeeNew://周边广告体去看看
                openGoodsUrl();
                break;

            default:

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 跟据url 打开webView
     */
    private void openGoodsUrl() {
        String url;
        if (TextUtils.isEmpty(goods.getUrl())) {
            url = "";
        } else {
            url = goods.getUrl();
        }
        String goodsType;
        if (isKoudaitongUrl(url)) {
            goodsType = "activity_good";
        } else {
            goodsType = "url";
        }
        IntentDataHolder.save("activity", "" + detail.getId(),
                goodsType, url);

        //判断活动时候过期,没有过期就打开webView
        if(!ended) {
            openWebView();
        }
    }

    /**
     * A plain substring test, so the text may appear anywhere in the URL.
     */
    private boolean isKoudaitongUrl(String url) {
        return url.contains("koudaitong");
    }

    /**
     * 控制展开和收起或小图详情页的切换
     */
    private void toggleContent() {
        expanded = ! expanded;
        if (expanded) {
            deployButton.setText("收起");
            coverView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(layoutParams);
        } else {
            deployButton.setText("展开");
            int dp20X6 = DisplayUtil.dp2px(this, 138.0F);
            coverView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp20X6);
            contentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sends the join request for activityId; onFail is empty, so a failure leaves the button
     * unchanged.
     */
    private void joinActivity() {
        ModuleApiService service = ApiClient.getInstance().create(ModuleApiService.class);
        mRxManager.add(service.joinActivity(activityId), new ApiCallback<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                handleJoin(data);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // The reload is asynchronous, so the flags are set locally first and the button
            // updates at once. The reload then rebinds everything, including is_attendance from
            // the server.
            protected void handleJoin(ApiResponse data) {
                showToast("参加活动成功");
                loadDetail();
                if (detail != null) {
                    detail.is_attendance = true;
                }
                joined = true;
                updateJoinButton();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only RESULT_OK is handled. Code 1000 just reloads; code 1001 reloads and also marks the user
     * as joined locally, disabling the join button right away.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    loadDetail();
                    break;
                case 1001:
                    loadDetail();
                    detail.is_attendance = true;
                    joined = true;
                    updateJoinButton();
                    break;
            }
        }
    }

    /**
     * The comment screen receives the activity id under the same "data" key this screen reads.
     */
    private void openComments() {
        Bundle bundle = new Bundle();
        bundle.putInt("data", activityId);
        readyGo(CommunityActCommentActivity.class, bundle);
    }

    private void openParticipants() {
        Bundle bundle = new Bundle();
        bundle.putInt("data", activityId);
        // The participant screen also gets is_attendance, but only once a detail has loaded.
        if (detail != null) {
            bundle.putBoolean("is_attendance", detail.is_attendance);
        }
        readyGo(CommunityActParticipantActivity.class, bundle);
    }

    private void openWebView() {
        // Uses goods.getUrl() as returned, not the emptiness-normalized URL that openGoodsUrl
        // saved.
        String url = goods.getUrl();
        String title = goods.getTitle();

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
}

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.community_action_detail);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_comu_action_detail_1;
    }

    @Subscribe
    public void onEvent(ActivityRefreshEvent event) {
        loadDetail();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts under the class name after the base onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create and post-resume events are reported before the base class handles them.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The state monitor is told of start and stop before the base class runs, keyed by the
        // class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
