/*
 * Drives a Bluetooth door-opening screen. It shows either a tap-to-open button or, when Bluetooth
 * is off, a layout asking to turn it on, plus a QR code area, an ad card and a help link. Open
 * requests come from a tap, from a runnable posted 100 ms after the activity is created, or from
 * an auto-open once location permission is reported; the button then enters an in-progress state
 * with a looping shine animation. Open results arrive on the VrEventBus, move to the UI thread and
 * end in updateOpenResult, which updates the button, records analytics and posts the result with
 * the user's location to the server.
 */
package com.aldemex.activity.module.property.access;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.ext.ViewExtKt;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.BluetoothManager;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.widget.AdCardView;
import com.aldemex.activity.module.newHome.model.AdData;
import com.aldemex.activity.module.plus.config.AccessConfigData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.property.model.apiservice.AccessApiService;
import com.aldemex.baseui.ContextKt;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.rxbluetooth.event.OnOpenDoorResultEvent;

import java.util.HashMap;
import java.util.Map;

import vr.greenrobot.vreventbus.Subscribe;
import vr.greenrobot.vreventbus.VrEventBus;

@Keep
public class WRBlueAccessFragment extends BaseLazyFragment implements OnAccessStatusChangeCallback {

    TextView mNameTv;
    TextView mInfoTv;
    TextView mRetryTv;
    ImageView mImg;
    View mAnimationView;
    QMUIRoundRelativeLayout mItemLayout;
    QMUIRoundLinearLayout mItemDisableLayout;//蓝牙关闭 布局
    AccessQrcodeLayout mQrcodeLayout;
    AdCardView adCardView;
    TextView doorTips;

    /**
     * Source tag; only the "app" value sends the page analytics event in initViewsAndEvents.
     */
    private String mFromType = "app";
    /**
     * Host callback, set in onAttach only when the host implements OnAccessListener, and cleared
     * in onDetach.
     */
    OnAccessListener mListener;
    /**
     * Set when an automatic open starts after location permission; reportWay then reports the way
     * as 1 instead of 2.
     */
    private boolean isAutoOpen = false;
    /**
     * Start time of the automatic open; reportWay subtracts it from the current time to report how
     * long opening took. It stays 0 until an automatic open begins.
     */
    private long mOpenTime = 0L;
    /**
     * Foreground flag posted from onResume and onPause, starting false. The observers in
     * onLocationPermission and onBluetoothChange wait for true, act once and remove themselves.
     */
    private MutableLiveData<Boolean> isResume = new MutableLiveData<>(false);
    /**
     * True from requestOpenDoor until reportWay handles a way-2 result; onItemClick ignores taps
     * while it is set.
     */
    private boolean opening = false;

    /**
     * Last loaded ad, kept so onResume can report its exposure again each time the screen returns.
     */
    private AdData adData;

    /**
     * Posted 100 ms after onActivityCreated and removed in onDestroyView; it notifies the host
     * listener with code 0 and starts an open request without a tap.
     */
    private Runnable mAuthOpenDoorRunnable = new Runnable() {
        @Override
        public void run() {
            mListener.onAccessFragment(0, WRBlueAccessFragment.this);
            requestOpenDoor();
        }
    };

    public static WRBlueAccessFragment newInstance() {
        WRBlueAccessFragment fragment = new WRBlueAccessFragment();
        return fragment;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_wr_old_access;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * Binds all views from the root view. If the view does not exist yet it returns with nothing
     * bound, and the null checks in updateOpenResult and the animation methods cover that case.
     */
    @Override
    public void initViewsAndEvents() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        mNameTv = rootView.findViewById(R.id.name_tv);
        mInfoTv = rootView.findViewById(R.id.info_tv);
        mRetryTv = rootView.findViewById(R.id.retry_tv);
        mImg = rootView.findViewById(R.id.img);
        mAnimationView = rootView.findViewById(R.id.animation_view);
        mItemLayout = rootView.findViewById(R.id.item_layout);
        mItemDisableLayout = rootView.findViewById(R.id.layout_broadcast_disable);
        mQrcodeLayout = rootView.findViewById(R.id.access_qrcode_layout);
        adCardView = rootView.findViewById(R.id.ad_view);
        doorTips = rootView.findViewById(R.id.text_door_tips);
        mItemLayout.setOnClickListener(view -> onItemClick());
        mNameTv.setText("靠近开门");
        // The QR area stays hidden until access config has loaded, but onRefresh runs either way.
        if (!AccessDataManager.getInstance().isConfigLoaded()) {
            mQrcodeLayout.setVisibility(View.GONE);
        }
        mQrcodeLayout.onRefresh();
        if (TextUtils.equals("app", mFromType)) {
            UmengManager.onEvent(getContext(), 1, 2, 0);
        }
        adCardView.setTipVisible(false);
        adCardView.loadAds(19);
        // A tap on an ad sends an analytics event carrying the ad id; a null ad is ignored.
        adCardView.setOnItemClick(adData -> {
            if (adData == null) return null;
            Map<String, String> map = new HashMap<>();
            map.put("ad_id", String.valueOf(adData.getId()));
            UmengManager.onEvent(requireActivity(), "99", map);
            return null;
        });
        adCardView.setOnLoadedListener(it -> {
            // Loads that finish after detach are dropped, since adExposure calls
            // requireActivity(), which throws when no activity is attached.
            if (isDetached()) return null;
            adData = it;
            adExposure(it);
            return null;
        });
        // Picks the open button or the Bluetooth-off layout from the adapter state at creation;
        // onBluetoothChange updates this later.
        initBroadcastAction(BluetoothManager.isEnabled());
        initTips();
    }

    /**
     * Shows exactly one of the two layouts: the open button when open is true, the Bluetooth-off
     * layout otherwise. The enable button listener is set again on every call, replacing the
     * earlier one.
     */
    private void initBroadcastAction(boolean open) {
        ViewExtKt.setVisible(mItemLayout, open);
        ViewExtKt.setVisible(mItemDisableLayout, !open);
        mItemDisableLayout.findViewById(R.id.btn_ble)
                .setOnClickListener(view -> openBluetooth());
    }

    private void adExposure(AdData mAdData) {
        // Skips null ads and ads whose loaded flag is false, so only loaded ads are counted as
        // exposed.
        if (mAdData == null || !mAdData.getLoaded()) return;
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", String.valueOf(mAdData.getId()));
        UmengManager.onEvent(requireActivity(), "100", map);
    }

    /**
     * Builds the clickable help line under the button; without an activity it returns and no tip
     * is shown.
     */
    private void initTips() {
        Activity activity = getActivity();
        if (activity == null) return;
        QMUITouchableSpan span = new QMUITouchableSpan(
                ContextCompat.getColor(getActivity(), R.color.theme_fenvotra),
                ContextCompat.getColor(activity, R.color.theme_fenvotra),
                ContextCompat.getColor(activity, R.color.white),
                ContextCompat.getColor(activity, R.color.white)) {
            @Override
            public void onSpanClick(View v) {
                AccessInfoActivity.start(activity, true, false);
            }
        };
        SpannableString string = new SpannableString("什么是手机开门?");
        // The text has 8 characters, so the span covers indexes 3 to 6, the four characters before
        // the trailing question mark; only that part opens AccessInfoActivity.
        string.setSpan(span, 3, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        doorTips.setText(string);
        // LinkMovementMethod is what lets a touch on the span reach onSpanClick.
        doorTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs only when Bluetooth is supported and off. It first tries BluetoothManager.enable; only
     * if that returns false does it fall back to the system enable request with request code 3.
     */
    private void openBluetooth() {
        if (BluetoothManager.isSupported() && !BluetoothManager.isEnabled() && !BluetoothManager.enable(requireContext())) {
            startActivityForResult(
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 3
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 starts a new open request; other results only go to super.
        if (requestCode == 1) {
            requestOpenDoor();
        }
    }

    /**
     * Event bus callback, registered in onCreate and unregistered in onDestroy. The UI work is
     * posted with runOnUiThread, so it runs on the main thread whatever thread delivers the event.
     */
    @Subscribe
    public void onOpenDoorResult(final OnOpenDoorResultEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.getResult()) {
                    // Result 0 is handled as success (success UI, server status 1) and result 1 as
                    // failure (failure UI, status 2); any other result is ignored. Both report
                    // open way 2.
                    case 0:
                        updateOpenResult(3);
                        submitOpenResult(1, 2);
                        break;
                    case 1:
                        updateOpenResult(2);
                        submitOpenResult(2, 2);
                        break;

                }
            }
        });
    }


    /**
     * Ignores taps while a request is pending; otherwise it vibrates and asks the host to open.
     */
    private void onItemClick() {
        if (opening) {
            return;
        }

        Shaker.Companion.vibrate(requireContext(), 3);
        requestOpenDoor();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAccessListener) {
            mListener = (OnAccessListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log("asd", "onActivityCreated  wrfragment");
        AppUtils.postDelayed(mAuthOpenDoorRunnable, 100);
    }

    /**
     * Defers the auto-open until the fragment is resumed. The observer fires on the current or
     * next true value and removes itself so it runs once. If the access config has BLE, it marks
     * the open as automatic, stamps the start time, starts AccessDataManager's auto-open and shows
     * the in-progress state.
     */
    @Override
    public void onLocationPermission() {
        isResume.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResume) {
                if (isResume) {
                    WRBlueAccessFragment.this.isResume.removeObserver(this);
                    AccessConfigData configData = ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
                    if (configData != null && configData.hasBle()) {
                        isAutoOpen = true;
                        mOpenTime = System.currentTimeMillis();
                        AccessDataManager.getInstance().autoOpenDoor(null);
                        updateOpenResult(1);
                    }
                }
            }
        });
    }

    /**
     * Uses the same one-shot wait for the foreground as onLocationPermission. Once resumed, and
     * only when the config has BLE, it switches layouts according to isOpen.
     */
    @Override
    public void onBluetoothChange(boolean isOpen) {
        isResume.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInForeground) {
                if (isInForeground) {
                    WRBlueAccessFragment.this.isResume.removeObserver(this);
                    AccessConfigData configData = ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
                    if (configData != null && configData.hasBle()) {
                        initBroadcastAction(isOpen);
                    }
                }
            }
        });
    }

    /**
     * Acts only when the host is AccessControlActivity. Opening is set before the call so repeat
     * taps stay blocked until the result is reported; with any other host nothing happens and
     * opening is unchanged.
     */
    private void requestOpenDoor() {
        if (getActivity() instanceof AccessControlActivity) {
            opening = true;
            ((AccessControlActivity) getActivity()).openDoor();
        }
    }

    /**
     * Applies one UI state: 0 resets the label, 1 shows the in-progress colour and animation, 2
     * shows failure with the retry label and a toast, and 3 shows success and opens
     * AccessOpenSuccessActivity. States 2 and 3 call reportWay, which clears opening. The method
     * returns at once if the views were never bound.
     */
    private void updateOpenResult(int resultCode) {
        if (mNameTv == null) {
            return;
        }
        switch (resultCode) {
            case 0:
                mNameTv.setText("靠近开门");
                mRetryTv.setVisibility(View.GONE);
                break;
            case 1:
                DrawableUtil.setRoundDrawableColor(mItemLayout, Color.parseColor("#7B94C8"));
                startAnimation();
                mRetryTv.setVisibility(View.GONE);

                break;
            case 2:
                DrawableUtil.setRoundDrawableColor(mItemLayout, Color.parseColor("#FFFFFF"));
                stopAnimation();
                mRetryTv.setVisibility(View.VISIBLE);
                ToastUtils.getInstance().show(getString(R.string.open_door_failed_msg), Toast.LENGTH_SHORT);
                reportWay(false, 2);
                break;
            case 3:
                DrawableUtil.setRoundDrawableColor(mItemLayout, Color.parseColor("#FFFFFF"));
                stopAnimation();
                mNameTv.setText("靠近开门");
                mRetryTv.setVisibility(View.GONE);
                Shaker.Companion.vibrate(requireContext(), 1);
                readyGo(AccessOpenSuccessActivity.class);
                reportWay(true, 2);
                break;

            default:
                break;
        }
    }

    /**
     * Unregisters from the event bus, matching the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VrEventBus.getDefault().unregister(this);
    }

    /**
     * Removes the pending auto-open runnable and cancels the animation loop before the views are
     * torn down.
     */
    @Override
    public void onDestroyView() {
        AppUtils.removeCallbacks(mAuthOpenDoorRunnable);
        stopAnimation();
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VrEventBus.getDefault().register(this);
    }

    @Override
    public void onUserVisible(boolean isFirst) {

    }

    @Override
    public void onUserInvisible(boolean firstInvisible) {

    }

    boolean isShown = false;

    /**
     * Turns the label and its left drawable to the white text colour, shows the frame image and
     * starts its frames, then starts the shine loop. The tint is inside try because a missing left
     * compound drawable would throw; the exception is printed and the rest still runs.
     */
    private void startAnimation() {
        if (mImg == null) {
            return;
        }
        try {
            mNameTv.getCompoundDrawables()[0].setTint(ContextKt.getAttrColor(requireActivity(), R.attr.text_white));
            mNameTv.setTextColor(ContextKt.getAttrColor(requireActivity(), R.attr.text_white));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mImg.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) mImg.getDrawable();
        drawable.start();
        playAnimationView(mAnimationView);
    }

    /**
     * Reverses startAnimation: it restores the theme colours, hides the frame image, stops its
     * frames and cancels the shine loop. It also runs from onDestroyView when nothing is
     * animating.
     */
    private void stopAnimation() {
        if (mImg == null) {
            return;
        }
        try {
            mNameTv.getCompoundDrawables()[0].setTint(ContextKt.getAttrColor(requireActivity(), R.attr.theme_color));
            mNameTv.setTextColor(ContextKt.getAttrColor(requireActivity(), R.attr.text_primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mImg.setVisibility(View.GONE);
        Drawable imgDrawable = mImg.getDrawable();
        if (imgDrawable instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imgDrawable;
            drawable.stop();
        }
        stopAnimationView(mAnimationView);
    }

    /**
     * 播放闪烁动画
     */
    private void playAnimationView(View view) {
        // Cancels a loop left from an earlier call so that two sets never drive the same view.
        if (view.getTag() instanceof AnimatorSet) {
            AnimatorSet set = (AnimatorSet) view.getTag();
            if (set.isRunning()) {
                set.cancel();
            }
        }

        // ARGB stops from fully transparent to partly opaque white. Each drawable mirrors the
        // other's direction, so the bright edge leads whichever way the view moves.
        int[] colors = new int[]{0x00FFFFFF, 0x27FFFFFF, 0x4CFFFFFF};
        final GradientDrawable forwardDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        forwardDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);

        final GradientDrawable backwardDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        backwardDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);
        // Example: with 128 dp and 335 dp, the first pass moves from -128 dp to 207 dp and the
        // second from 335 dp back to 0, each over 1500 ms.
        float offsetX = DisplayUtil.dpToPx(view.getContext(), 128);
        float offsetY = DisplayUtil.dpToPx(view.getContext(), 335);
        // Clears any translation left by a cancelled run.
        view.setTranslationX(0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationX", -offsetX, offsetY - offsetX);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(1500);

        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setBackground(forwardDrawable);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationX", offsetY, 0);
        animator2.setDuration(1500);
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());

        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setBackground(backwardDrawable);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Plays the two passes in order; the listener restarts the set when it ends, giving an
        // endless loop until cancel.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animator1, animator2);
        set.addListener(new Animator.AnimatorListener() {

            // Guards the restart. AnimatorSet.cancel calls onAnimationCancel and then
            // onAnimationEnd, so without this flag a cancelled loop would start again.
            public boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
                // The view is hidden on cancel, so each start makes it visible again.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animation.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.start();
        // Stored in the tag so that stopAnimationView and the next playAnimationView call can find
        // and cancel it.
        view.setTag(set);
    }

    /**
     * Cancels the loop kept in the view tag; the set's cancel listener then hides the view.
     */
    private void stopAnimationView(View view) {
        Object tag = view.getTag();
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // postValue delivers later on the main thread, so observers see the change after this
        // callback returns.
        isResume.postValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume.postValue(true);
        // Repeats the exposure event for the current ad each time the screen resumes.
        adExposure(adData);
    }

    /**
     * Maps the internal way code to the analytics way: 2 becomes 1 for an automatic open or 2 for
     * a tap and also clears opening, 1 becomes 3, 3 becomes 4, and anything else becomes -1. It
     * sends a result event with status 1 for success or 2 for failure, then a timing event with
     * the milliseconds since mOpenTime. Without an activity it reports nothing.
     */
    private void reportWay(boolean state, int way) {
        if (getActivity() == null) return;
        int mWay = -1;
        switch (way) {
            case 2:
                opening = false;
                mWay = isAutoOpen ? 1 : 2;
                break;
            case 1:
                mWay = 3;
                break;
            case 3:
                mWay = 4;
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("way", String.valueOf(mWay));
        map.put("status", String.valueOf(state ? 1 : 2));
        UmengManager.onEvent(getActivity(), "19", map);

        HashMap<String, String> mapTime = new HashMap<String, String>();
        mapTime.put("time", Long.toString(System.currentTimeMillis() - mOpenTime));
        mapTime.put("way", String.valueOf(mWay));
        UmengManager.onEvent(requireContext(), "20", mapTime);
    }

    /**
     * Posts the status and open way as JSON. Longitude, latitude and address are added only when
     * the host is AccessControlActivity and has a location. The success and failure callbacks are
     * empty, and isHandleError returns false.
     */
    private void submitOpenResult(int status, int openType) {
        JSONCreateHelper helper = JSONCreateHelper.create()
                .putInt("status", status)
                .putInt("way", openType);
        if (getActivity() instanceof AccessControlActivity) {
            LocationResult locationBean = ((AccessControlActivity) getActivity()).getLocationResult();
            if (locationBean != null) {
                helper.put("user_longitude", locationBean.getLongitude());
                helper.put("user_latitude", locationBean.getLatitude());
                helper.put("location", locationBean.getAddress());
            }
        }
        AccessApiService apiService = HttpManager.getInstance().create(AccessApiService.class);
        App.getInstance().getRxManager().add(apiService.submitOpenResult(HttpUtil.stringToJsonBody(helper.toJson())),

                new RxSubscriber<HttpResultNew>() {
                    @Override
                    public void onSuccess(HttpResultNew data) {

                    }

                    @Override
                    public boolean isHandleError(Throwable e) {
                        return false;
                    }

                    @Override
                    public void onFail(Throwable error) {

                    }
                }

        );
    }
}
