/*
 * Startup screen that either shows an ad image with a three-second skip counter or, without one,
 * plays a bundled video whose end or error stands in for the counter. While it shows, loadData
 * refreshes the login token and requests the common dictionary. Each of these paths sets a flag
 * and calls checkAndLaunch, which calls nextAction once the flags allow. nextAction sends
 * logged-out users to WelcomeAct and otherwise routes through RouteCenter to the deep-link route
 * or the clicked ad's URL. mSplashType records launch versus hot start and is advanced by
 * nextStatus.
 */
package com.aldemex.activity.module.common;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Keep;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.newHome.model.AdData;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.RxAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Splash screen. It leaves only after four things are true: the counter has finished, the token
 * refresh is done, the fenvotra info update is done, and the screen is not paused.
 */
@Keep
public class SplashAct extends BaseCommonActivity {
    /**
     * Read from the SPLASH_TYPE extra; nextStatus moves launch types 0→1→2 and hot types 12→13→14.
     */
    public static final int SPLASH_TYPE_LAUNCH = 0;
    public static final int SPLASH_TYPE_HOT = 12;
    public static final String SPLASH_TYPE = "splash_type";
    private static final String TAG = "SplashAct";
    private static final String DEFAULT_ROUTE_URL = RouteUtil.getMainRoute();

    private static final int INTERVAL = 1000;
    /**
     * With INTERVAL this gives whole-second steps of the skip counter.
     */
    private static final int COUNTER = 3000;
    private static final int SPLASH_TYPE_LAUNCH_AD_BEFORE = 1;
    private static final int SPLASH_TYPE_LAUNCH_AD_AFTER = 2;
    private static final int SPLASH_TYPE_HOT_AD_BEFORE = 13;
    private static final int SPLASH_TYPE_HOT_AD_AFTER = 14;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.counterTextView)
    TextView mCounterTextView;
    @BindView(R.id.versionTextView)
    TextView mVersionTextView;
    @BindView(R.id.video_view_mask_view)
    View mDefaultVideoViewMaskView;
    @BindView(R.id.video_fl)
    FrameLayout mDefaultVideoFl;
    @BindView(R.id.ad_rl)
    RelativeLayout mAdRl;
    /**
     * Built in code only on the video path, so it stays null when an ad image is shown;
     * removeVideoListener checks for that.
     */
    VideoView mDefaultVideoView;
    private int mSplashType;
    private CountDownTimer mCountDownTimer;
    private boolean mIsUpdateFenvotraInfoDone;
    private boolean mIsRefreshTokenDone;
    private String mRouteUrl;
    private boolean mIsCounterFinish;
    private boolean mIsPaused;
    private AdData mCurrentSplashData;
    /**
     * Set by an ad image click and read once by nextAction, which then clears it.
     */
    private String mAdUrl;
    /**
     * Gates the video start, while mIsPaused gates launching; onPause and onResume update both.
     */
    private boolean mResume = false;
    private RxAction mRxAction;
    private boolean isVideoPrepared = false;
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnCompletionListener mCompletionListener;
    private MediaPlayer.OnInfoListener mInfoListener;
    private MediaPlayer.OnErrorListener mErrorListener;// 返回false错误走onCompletionListener, 返回true错误不回走onCompletionListener

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing extra counts as a cold launch.
        mSplashType = extras.getInt(SPLASH_TYPE, SPLASH_TYPE_LAUNCH);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_splash;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        ButterKnife.bind(this);
        mCurrentSplashData = AppModel.getInstance().getSplashAd();
        // Must exist before initVideoView adds its reactions and before onResume calls subscribe.
        mRxAction = new RxAction(mRxManager);
        initRouteUrl();
        // An ad counts only when its image string is non-empty; otherwise the video path takes
        // over.
        if (hasAdSplash()) {
            mAdRl.setVisibility(View.VISIBLE);
            mDefaultVideoFl.setVisibility(View.GONE);
            displaySplashImage();
            // Shows the full count before the timer's first tick.
            mCounterTextView.setText(getCounterText(COUNTER));
            mCountDownTimer = new CountDownTimer(COUNTER, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The view binding can null this field, so ticks check it first.
                    if (mCounterTextView != null) {
                        mCounterTextView.setText(getCounterText(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    finishCounter();
                }
            }.start();
            mVersionTextView.setText(AppUtils.getVersionName(this));
        } else {
            mAdRl.setVisibility(View.GONE);
            mDefaultVideoFl.setVisibility(View.VISIBLE);
            initVideoView();
        }
        // Runs on both paths, so token and dictionary work overlaps the ad or video.
        loadData();
    }

    /**
     * Takes the "route" query parameter of the launching URI, if there is one, passes it through
     * testRoute and normalizes it.
     */
    private void initRouteUrl() {
        mRouteUrl = DEFAULT_ROUTE_URL;
        String routeStr = null;
        if (getIntent().getData() != null) {
            routeStr = getIntent().getData().getQueryParameter("route");
            Logger.log(TAG, "route: " + routeStr);
        }
        mRouteUrl = RouteUtil.normalizeRoute(testRoute(routeStr));
    }

    private void initVideoListener() {
        mDefaultVideoView = new VideoView(getApplicationContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mDefaultVideoView.setLayoutParams(layoutParams);
        // Index 0 draws the video behind the frame's other children.
        mDefaultVideoFl.addView(mDefaultVideoView, 0);
        mPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ViewUtils.fadeOut(mDefaultVideoViewMaskView, 1000);
                mDefaultVideoViewMaskView.setVisibility(View.GONE);
                isVideoPrepared = true;
                // Preparation is one of the two conditions for starting playback, so it retries
                // the gated start.
                mRxAction.subscribe();
            }
        };
        mCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The end of the video plays the part the timer's end plays on the ad path.
                finishCounter();
            }
        };
        mInfoListener = new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mDefaultVideoView.setBackgroundColor(0);
                }
                return true;
            }
        };
        mErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.log("media error", "" + what + extra);
                // An error also ends the wait, so a failed video never holds the screen.
                finishCounter();
                return true;
            }
        };
    }

    private void initVideoView() {
        initVideoListener();
        Uri uri = getUri();
        mDefaultVideoView.setVideoURI(uri);
        mDefaultVideoView.setOnPreparedListener(mPreparedListener);
        mDefaultVideoView.setOnCompletionListener(mCompletionListener);
        mDefaultVideoView.setOnInfoListener(mInfoListener);
        mDefaultVideoView.setOnErrorListener(mErrorListener);
        // 视频准备完成且页面已恢复时才开始播放
        mRxAction.addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return isVideoPrepared;
            }
        }).addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return mResume;
            }
        }).bindSubscriber(new RxSubscriber<Boolean>() {

            @Override
            protected void onSuccess(Boolean data) {
                startIfReady(data);
            }

            @Override
            protected void onFail(Throwable e) {

            }

            protected void startIfReady(Boolean bool) {
                if (bool) {
                    mDefaultVideoView.start();
                }
            }
        });
    }

    /**
     * Builds an android.resource URI from the package name and a fixed numeric resource id.
     */
    private Uri getUri() {
        // 本地 raw 视频资源
        return Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131689474");
    }

    /**
     * Integer division truncates: 2999 ms left shows "跳过 2".
     */
    private String getCounterText(long millisUntilFinished) {
        return "跳过 " + millisUntilFinished / 1000;
    }

    /**
     * Reached from the timer, video end or error, the skip button and an ad click; each call
     * rechecks launch.
     */
    private void finishCounter() {
        if (mCounterTextView != null) mCounterTextView.setVisibility(View.GONE);
        mIsCounterFinish = true;
        checkAndLaunch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps nextAction from running in the background; onResume rechecks, so a wait that ended
        // while paused launches on return.
        mIsPaused = true;
        mResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResume = true;
        mRxAction.subscribe();
        mIsPaused = false;
        checkAndLaunch();
    }

    private void updateFenvotraInfoDone() {
        mIsUpdateFenvotraInfoDone = true;
        checkAndLaunch();
    }

    private void refreshToken(String refreshToken) {
        UserModel.getInstance().requestToken(null, mRxManager, "refresh_token", refreshToken, null, null);
    }

    /**
     * Result of the refresh started by refreshToken. A failed code clears the stored token, but
     * the refresh counts as done either way.
     */
    @Subscribe
    public void onEvent(Event.OnTokenUpdateEvent event) {
        if (!ErrorCode.ok(event.getCode())) {
            ZZEContext.getInstance().setToken((UserToken) null);
        }
        updateRefreshTokenDone();
    }

    private void loadData() {
        UserToken userToken = ZZEContext.getInstance().getToken();
        // Without a logged-in token there is nothing to refresh, so that flag is set at once.
        if (userToken != null && ZZEContext.getInstance().isLoggedIn()) {
            refreshToken(userToken.refreshToken);
        } else {
            updateRefreshTokenDone();
        }
        // The dictionary request marks itself done on failure too, so a network error cannot block
        // the screen.
        AppModel.getInstance().requestCommonDict(mRxManager, false, new BaseCallback() {
            @Override
            public void onSuccess() {
                updateFenvotraInfoDone();
            }

            @Override
            public void onFail() {
                updateFenvotraInfoDone();
            }
        });
    }

    private void updateRefreshTokenDone() {
        mIsRefreshTokenDone = true;
        checkAndLaunch();
    }

    private void checkAndLaunch() {
        if (mIsCounterFinish && mIsUpdateFenvotraInfoDone && mIsRefreshTokenDone && !mIsPaused) {
            nextAction();
        }
    }

    /**
     * Order of checks: logged out goes to WelcomeAct. A hot start with no ad URL just closes,
     * uncovering what was beneath. Anything else routes, with a clicked ad URL replacing the
     * deep-link route.
     */
    private void nextAction() {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, WelcomeAct.class));
            finish();
        } else {
            if (mSplashType == SPLASH_TYPE_HOT && StrUtil.isEmpty(mAdUrl)) {
                finish();
                return;
            }
            if (!StrUtil.isEmpty(mAdUrl)) {
                mRouteUrl = RouteUtil.normalizeRoute(mAdUrl);
            }
            RouteCenter.Builder.create(this, mRxManager)
                    .withIdentityType(2)
                    .withFlowType(getLoadHouseListType())
                    .withRoute(mRouteUrl)
                    .build()
                    .start();
            mAdUrl = null;
            // Example for a hot start with an ad click: the click moves 12→13, so the hot-start
            // exit is skipped and the ad URL is routed, then this call moves 13→14.
            nextStatus();
        }
    }

    private int getLoadHouseListType() {
        // 1 when the stored "key_is_register" flag is true, 3 otherwise or when it is absent.
        return VkSPUtils.getInstance().getBooleanWithDefault("key_is_register", false) ? 1 : 3;
    }

    private boolean hasAdSplash() {
        return mCurrentSplashData != null && !StrUtil.isEmpty(mCurrentSplashData.getImage());
    }

    /**
     * Only called when hasAdSplash is true, so the image branch is the one taken there. The click
     * listener exists only when the ad has a redirect URL.
     */
    private void displaySplashImage() {
        if (mCurrentSplashData != null) {
            if (StrUtil.isEmpty(mCurrentSplashData.getImage())) {
                mImageView.setImageResource(R.mipmap.default_splash);
            } else {
                Glide.with(this)
                        .load(mCurrentSplashData.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(Glide.with(this).load(mCurrentSplashData.getImage()))
                        .into(mImageView);
            }
            if (!StrUtil.isEmpty(mCurrentSplashData.getRedirectUrl())) {
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Advancing the status first makes the hot-start check in nextAction pass,
                        // so the ad URL gets routed.
                        nextStatus();
                        clickSplash();
                        mAdUrl = mCurrentSplashData.getRedirectUrl();
                        // Posting shows the dialog on a later pass of the UI thread, after the
                        // click handler returns.
                        mImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                showProgressDialog();
                            }
                        });
                        finishCounter();
                    }
                });
            }
        } else {
            mImageView.setImageResource(R.mipmap.default_splash);
        }
    }

    private void nextStatus() {
        if (mSplashType == SPLASH_TYPE_HOT) {
            mSplashType = SPLASH_TYPE_HOT_AD_BEFORE;
        } else if (mSplashType == SPLASH_TYPE_HOT_AD_BEFORE) {
            mSplashType = SPLASH_TYPE_HOT_AD_AFTER;
        } else if (mSplashType == SPLASH_TYPE_LAUNCH) {
            mSplashType = SPLASH_TYPE_LAUNCH_AD_BEFORE;
        } else if (mSplashType == SPLASH_TYPE_LAUNCH_AD_BEFORE) {
            mSplashType = SPLASH_TYPE_LAUNCH_AD_AFTER;
        }
    }

    private void clickSplash() {
        if (mCurrentSplashData != null) {
            CommonApiService apiService = HttpManager.getInstance().create(CommonApiService.class);
            // The ad id must parse as a long, or Long.parseLong throws; the response is ignored.
            mRxManager.add(apiService.clickSplash(Long.parseLong(mCurrentSplashData.getId())), new RxSubscriber() {
                protected void handleResult(HttpResult result) {
                }

                @Override
                protected void onSuccess(Object data) {
                    handleResult((HttpResult) data);
                }

                @Override
                protected void onFail(Throwable e) {

                }
            });
        }
    }

    private void skipSplash() {
        if (mCurrentSplashData != null) {
            CommonApiService apiService = HttpManager.getInstance().create(CommonApiService.class);
            // Reports the skip with the same long id parsing as clickSplash; the response is also
            // ignored.
            mRxManager.add(apiService.skipSplash(Long.parseLong(mCurrentSplashData.getId())), new RxSubscriber() {
                protected void handleResult(HttpResult result) {
                }

                @Override
                protected void onSuccess(Object data) {
                    handleResult((HttpResult) data);
                }

                @Override
                protected void onFail(Throwable e) {

                }
            });
        }
    }

    @OnClick(R.id.counterTextView)
    public void onViewClicked(View view) {
        UmengManager.trackEvent(this, 17, 1, 0);
        skipSplash();
        finishCounter();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // Cancelling stops a later onFinish from calling finishCounter on a destroyed screen.
            mCountDownTimer.cancel();
        }
        dismissProgressDialog();
        removeVideoListener();

        if (mImageView != null) {
            mImageView = null;
        }
        mRxManager.clear();
        mRxAction.release();
        super.onDestroy();
    }

    /**
     * Detaches every listener before stopping playback, so a late media callback cannot reach this
     * screen, then empties the frame.
     */
    private void removeVideoListener() {
        mPreparedListener = null;
        mCompletionListener = null;
        mInfoListener = null;
        mErrorListener = null;
        if (mDefaultVideoView != null) {
            mDefaultVideoView.setOnPreparedListener(null);
            mDefaultVideoView.setOnCompletionListener(null);
            mDefaultVideoView.setOnInfoListener(null);
            mDefaultVideoView.setOnErrorListener(null);
            mDefaultVideoView.stopPlayback();
            mDefaultVideoView = null;
        }

        if (mDefaultVideoFl != null) {
            mDefaultVideoFl.removeAllViews();
        }
    }

    /**
     * In debug builds a non-empty route parameter wins over getTestRoute(); release builds return
     * the parameter as is, which may be null.
     */
    private String testRoute(String routeStr) {
        if (BuildConfig.DEBUG) {
            String target = getTestRoute();
            if (!StrUtil.isEmpty(routeStr)) {
                target = routeStr;
            }
            return target;
        } else {
            return routeStr;
        }
    }

    public static String getTestRoute() {
        return "";

    }
}
