/*
 * Builds a user level screen as a horizontal pager of two pages: a level progress card with recent
 * task records and a double-points countdown, and a profile page with a QR code and house details.
 * initViewsAndEvents fills pageTypes before the adapter is attached, and on each onResume loadData
 * fetches the level info and then the task records in sequence. The level info is stored in the
 * UserLevelModel singleton and the tasks in this activity's tasks field, and both view holders
 * read from there when the adapter is notified. The level holder and the activity share one
 * CountDownTimer, which onDestroy cancels.
 */
package com.aldemex.activity.module.user.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.QRCodeUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.model.UserLevelModel;
import com.aldemex.activity.module.user.model.apiservice.UserLevelApiService;
import com.aldemex.activity.module.user.model.response.UserLevelInfo;
import com.aldemex.activity.module.user.model.response.UserLevelTask;
import com.aldemex.activity.module.user.model.response.UserLevelTaskResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级详情页
 */
@Route(path = "/app/UserLevelHomeAct")
public class UserLevelHomeAct extends BaseActivity {

    /**
     * Horizontal pager whose pages come from pageTypes; it is set up in initViewsAndEvents with a
     * horizontal LinearLayoutManager.
     */
    public RecyclerViewPager recyclerViewPager;
    public ZZEAvatarView avatarView;
    /**
     * Kept as a field so the success callback in loadData can call notifyDataSetChanged and rebind
     * both pages after fresh data arrives.
     */
    public RecyclerView.Adapter adapter;

    /**
     * One entry per pager position, and each entry is that position's view type: 1 is the level
     * card and 2 is the profile page, as noted in initData.
     */
    public List<Integer> pageTypes;
    /**
     * Null until the first task request returns a non-null items list. A later response with null
     * data or items leaves the previous list in place.
     */
    public List<UserLevelTask> tasks;

    /**
     * The single timer for the double-points countdown. LevelInfoViewHolder creates and replaces
     * it, and onDestroy cancels it so ticks stop updating views of a finished activity.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.user_level_home_act;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public View getLoadingTargetView() {
        return findViewById(R.id.top_rl);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        recyclerViewPager = findViewById(R.id.recycler_view_pager);
        avatarView = (ZZEAvatarView) findViewById(R.id.avatar_riv);

        findViewById(R.id.back_iv).setOnClickListener(v -> {
            closePage();
        });

        // Must run before setAdapter, because PageAdapter.getItemCount reads pageTypes and would
        // throw on a null list.
        initData();
        recyclerViewPager.setLayoutManager(new LinearLayoutManager(recyclerViewPager.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewPager.addItemDecoration(ItemDecorationUtil.createDivider(recyclerViewPager.getContext(), R.color.bg_user_level_home, 10));
        adapter = new PageAdapter();
        recyclerViewPager.setAdapter(adapter);

        // When no user info is cached the method returns here, so the pager is still set up but
        // the avatar is left unset.
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        // The level number comes from UserLevelModel's cache at this moment. loadData updating the
        // model later does not call setUser again.
        User user = User.obtain(userInfo.id, "", userInfo.nickname, userInfo.avatarUrl, UserLevelModel.getInstance().getUserLevelNo());
        avatarView.setUser(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, for example after coming back from the task
        // pages the buttons route to, so points and task records are refreshed.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Cancels and clears the countdown before the base teardown so no pending onTick or
        // onFinish touches this activity's views afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public final void closePage() {
        finish();
    }

    private void initData() {

        // 1: 等级信息页, 2: 用户信息页
        pageTypes = new ArrayList<>(2);
        pageTypes.add(1);
        pageTypes.add(2);
    }

    private void loadData() {
        UserLevelApiService apiService = HttpManager.getInstance().create(UserLevelApiService.class);
        // The two requests run in sequence: flatMap starts the task record request only after the
        // level info response has been handled. The chain finally emits a single Boolean for the
        // subscriber.
        Observable<Boolean> observable = apiService.getUserLevelInfo().flatMap(new Function<HttpResultNew<UserLevelInfo>, Observable<HttpResultNew<UserLevelTaskResponse>>>() {
            @Override
            public Observable<HttpResultNew<UserLevelTaskResponse>> apply(HttpResultNew<UserLevelInfo> response) {
                UserLevelInfo data = null;
                if (response != null) {
                    data = response.getData();
                    // The model is updated with whatever getData returns, which can be null.
                    // bindLevelInfo then returns early and leaves the card unbound.
                    UserLevelModel.getInstance().updateUserLevelInfo(data);
                }

                // Called with the arguments 1 and 3. bindLevelInfo uses the first two items as
                // rows and shows the more link only when at least three items are present.
                return apiService.getTaskRecordList(1, 3);
            }
        }).flatMap(new Function<HttpResultNew<UserLevelTaskResponse>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(HttpResultNew<UserLevelTaskResponse> taskHealthListResponse) {
                // Each level is null-checked, so a missing body, data or items list skips the
                // assignment instead of throwing inside the stream.
                if (taskHealthListResponse != null && taskHealthListResponse.getData() != null) {
                    if (taskHealthListResponse.getData().items != null) {
                        UserLevelHomeAct.this.tasks = taskHealthListResponse.getData().items;

                    }
                }

                // Emits true whether or not tasks were replaced, so the adapter refreshes whenever
                // both requests complete.
                return Observable.just(true);
            }
        });

        // Registered through mRxManager, so the subscription is held by the base activity. A true
        // result rebinds every page from the freshly cached data.
        mRxManager.add(observable, new RxSubscriber<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public int getLoadType() {
                return 0;
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public class PageAdapter extends RecyclerView.Adapter {

        public PageAdapter() {
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages by initData; the pager never grows with the loaded data.
            return pageTypes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The stored page type doubles as the view type, which is how onCreateViewHolder picks
            // the holder class for each position.
            return pageTypes.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 1) {
                return new LevelInfoViewHolder(parent.getContext(), parent);
            } else if (viewType == 2) {
                return new UserInfoViewHolder(parent.getContext(), parent);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Dispatches on the holder's class rather than the position, so each page's bind
            // method reads its own data sources.
            if (holder instanceof LevelInfoViewHolder) {
                ((LevelInfoViewHolder) holder).bindLevelInfo();
            } else if (holder instanceof UserInfoViewHolder) {
                ((UserInfoViewHolder) holder).bindUserInfo();
            }

        }
    }

    /**
     * Holds the level progress card: progress toward the next level, up to two recent task records
     * with a link to more, and the double-points countdown.
     */
    public class LevelInfoViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        public RelativeLayout levelCardLayout;

        public TextView statusView;
        public ImageView levelIconView;
        public TextView levelNameView;
        public TextView levelProgressDescView;
        public ProgressBar levelProgressBar;
        public TextView levelDescView;

        public RelativeLayout taskRecord1Layout;
        public TextView taskRecord1NameView;
        public TextView taskRecord1PointView;
        public RelativeLayout taskRecord2Layout;
        public TextView taskRecord2NameView;
        public TextView taskRecord2PointView;

        public LinearLayout moreTaskRecordLayout;

        public TextView buttonView;

        public TextView countDownView;

        public LevelInfoViewHolder(Context context, ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(context).inflate(R.layout.user_level_1_page, parent, false));

            this.context = context;

            levelCardLayout = itemView.findViewById(R.id.level_card_rl);
            statusView = itemView.findViewById(R.id.status_tv);
            levelIconView = itemView.findViewById(R.id.level_iv);
            levelNameView = itemView.findViewById(R.id.level_name_tv);
            levelProgressDescView = itemView.findViewById(R.id.level_progress_desc_tv);
            levelProgressBar = itemView.findViewById(R.id.level_progress_bar);
            levelDescView = itemView.findViewById(R.id.level_desc_tv);
            taskRecord1Layout = itemView.findViewById(R.id.task_record1_rl);
            taskRecord1NameView = itemView.findViewById(R.id.task_record1_name_tv);
            taskRecord1PointView = itemView.findViewById(R.id.task_record1_point_tv);
            taskRecord2Layout = itemView.findViewById(R.id.task_record2_rl);
            taskRecord2NameView = itemView.findViewById(R.id.task_record2_name_tv);
            taskRecord2PointView = itemView.findViewById(R.id.task_record2_point_tv);
            moreTaskRecordLayout = itemView.findViewById(R.id.more_task_record_ll);
            buttonView = itemView.findViewById(R.id.button_tv);
            countDownView = itemView.findViewById(R.id.count_down_tv);
        }

        public void bindLevelInfo() {

            UserLevelInfo userLevelInfo = UserLevelModel.getInstance().getUserLevelInfo();
            // Before loadData has stored any level info, this returns without touching the views,
            // so the card keeps its layout defaults.
            if (userLevelInfo == null) {
                return;
            }

            levelNameView.setText(userLevelInfo.nextLevel.name);
            // Example: point 40 and nextLevel.point 100 give "分值 40/100", and the bar is set to
            // max 100 with progress 40.
            levelProgressDescView.setText("分值 " + userLevelInfo.point + "/" + userLevelInfo.nextLevel.point);
            levelProgressBar.setMax(userLevelInfo.nextLevel.point);
            levelProgressBar.setProgress(userLevelInfo.point);

            levelIconView.setImageResource(R.mipmap.task_crown_big);

            // Locked while the points are below the next level's threshold. At 100 of 100 the else
            // branch runs and hides the status label.
            if (userLevelInfo.point < userLevelInfo.nextLevel.point) {
                // 未解锁
                statusView.setVisibility(View.VISIBLE);
                statusView.setText("未解锁");
                levelDescView.setText("*解锁银色皇冠让你的头像与众不同");
                buttonView.setText("做任务解锁皇冠");
            } else {
                // 已经解锁
                statusView.setVisibility(View.GONE);
                levelDescView.setText("继续做任务赢取更多惊喜");
                buttonView.setText("继续做任务");
            }

            // The three checks step through the task count. With 0 tasks both rows and the more
            // link are hidden; with 2 both rows show and the link stays hidden; with 3 or more
            // everything shows. INVISIBLE keeps each row's space, so the card height does not
            // change.
            if (tasks == null || tasks.size() < 1) {
                taskRecord1Layout.setVisibility(View.INVISIBLE);
            } else {
                taskRecord1Layout.setVisibility(View.VISIBLE);
                taskRecord1NameView.setText(tasks.get(0).name);
                taskRecord1PointView.setText("+" + tasks.get(0).point);
            }

            if (tasks == null || tasks.size() < 2) {
                taskRecord2Layout.setVisibility(View.INVISIBLE);
            } else {
                taskRecord2Layout.setVisibility(View.VISIBLE);
                taskRecord2NameView.setText(tasks.get(1).name);
                taskRecord2PointView.setText("+" + tasks.get(1).point);
            }

            if (tasks == null || tasks.size() < 3) {
                moreTaskRecordLayout.setVisibility(View.INVISIBLE);
            } else {
                moreTaskRecordLayout.setVisibility(View.VISIBLE);
                // The listener is set again on each bind that shows the link; a later bind with
                // fewer tasks only hides the link.
                moreTaskRecordLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteManager.route(context, "zze://aldemex.com/user/level/task_record_list");
                    }
                });
            }

            // rate 为 2 时分数翻倍
            if (userLevelInfo.rate == 2 && userLevelInfo.rateExpired != 0) {
                // The countdown shows only when the rate is 2 and rateExpired is non-zero;
                // otherwise the view is hidden but keeps its space.
                countDownView.setVisibility(View.VISIBLE);
                startCountDown(countDownView, userLevelInfo.rateExpired);
            } else {
                countDownView.setVisibility(View.INVISIBLE);
            }

            // The button leads to the task page in both the locked and the unlocked state; only
            // its label differs.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteManager.route(context, HttpApiConfig.getNoviceTaskUrl());
                }
            });

        }

        /**
         * The timer length is the expiry value itself, so rateExpired is treated as a remaining
         * duration in milliseconds, not a timestamp. Each bind cancels the timer of the earlier
         * bind and starts a new one.
         */
        public final void startCountDown(final TextView textView, long expired) {

            // Writes the full remaining time at once so the text is not stale until the first tick
            // a second later.
            setCountDownText(textView, expired);

            // The timer lives in the activity field, and each onResume rebind calls this again.
            // Cancelling first keeps at most one timer writing to the view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks once per second with the remaining milliseconds, which setCountDownText turns
            // into hours, minutes and seconds.
            countDownTimer = new CountDownTimer(expired, 1000) {
                public void onTick(long millisUntilFinished) {
                    setCountDownText(textView, millisUntilFinished);
                }

                public void onFinish() {
                    // Hides the countdown once the doubling period has run out; the next bind
                    // decides again whether to show it.
                    textView.setVisibility(View.GONE);

                }
            }.start();
        }

        public final void setCountDownText(TextView textView, long millisUntilFinished) {

            // Example: 3,725,000 ms is 3725 s, which gives seconds 3725 % 60 = 5, minutes 62 % 60
            // = 2 and hours 1, shown as "01:02:05".
            long totalSendoncs = millisUntilFinished / 1000;
            long seconds = totalSendoncs % 60;
            long minutes = totalSendoncs / 60 % 60;
            long hours = totalSendoncs / 60 / 60 % 60;

            textView.setText(String.format("分数翻倍，倒计时%02d:%02d:%02d", hours, minutes, seconds));

        }
    }

    /**
     * Profile page: a QR code from the level info plus nickname, main house project, identity
     * label, house safe code and registration time from ZZEContext.
     */
    public class UserInfoViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        public ImageView qrImageView;

        public CommonMenuItem nameItem;
        public CommonMenuItem addressItem;
        public CommonMenuItem identityItem;
        public CommonMenuItem houseSafeCodeItem;
        public TextView houseSafeCodeQaView;
        public CommonMenuItem registerTimeItem;

        public UserInfoViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.user_level_2_page, parent, false));

            this.context = context;

            qrImageView = itemView.findViewById(R.id.user_qr_iv);

            nameItem = itemView.findViewById(R.id.name_cmi);
            addressItem = itemView.findViewById(R.id.address_cmi);
            identityItem = itemView.findViewById(R.id.identity_cmi);
            houseSafeCodeItem = itemView.findViewById(R.id.house_safe_code_cmi);
            houseSafeCodeQaView = itemView.findViewById(R.id.house_safe_code_qa_tv);
            registerTimeItem = itemView.findViewById(R.id.register_time_cmi);
        }

        /**
         * Assumes the user and house are present; a null from either throws while binding this
         * page. The QR code is skipped while no level info is cached.
         */
        public void bindUserInfo() {

            UserLevelInfo userLevelInfo = UserLevelModel.getInstance().getUserLevelInfo();
            // Both sides are 120 dp converted to pixels, so the QR bitmap is square at the
            // screen's density.
            int width = DisplayUtil.dp2px(120.0F);
            int height = DisplayUtil.dp2px(120.0F);
            if (userLevelInfo != null) {
                // The bitmap encodes the server-provided qrCode string from the cached level info.
                Bitmap bitmap = QRCodeUtil.createQRCode(userLevelInfo.qrCode, width, height);
                qrImageView.setImageBitmap(bitmap);
            }

            UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
            UserHouse userHouse = ZZEContext.getInstance().getMainHouse();

            nameItem.setRightTextName(userInfo.nickname);
            addressItem.setRightTextName(userHouse.projectName);

            // The identity is read once and used for both the label and the safe-code check below.
            int identity = ZZEContext.getInstance().getIdentity();
            identityItem.setRightTextName(Identity.getIdentityLabel(context, identity));

            // 安居码
            if (Identity.isValidIdentity(identity)) {
                // For an identity that fails isValidIdentity, the safe-code item's right text is
                // not set here at all.
                houseSafeCodeItem.setRightTextName(userHouse.mainSafeCode);
            }

            // Opens the house code FAQ page through RouteManager, which is given a web address
            // here.
            houseSafeCodeQaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteManager.route(context, "https://help.example/fg_events/faq/house_code");
                }
            });

            // Shows the created value from the cached user info as it is; it is not formatted
            // here.
            registerTimeItem.setRightTextName(userInfo.created);
        }

    }
}
