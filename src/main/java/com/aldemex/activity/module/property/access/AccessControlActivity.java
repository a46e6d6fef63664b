/*
 * Hosts the door-access screen. initViewsAndEvents initialises AccessDataManager and registers the
 * Bluetooth receiver. It then sends users who are neither logged in nor tourists to login;
 * otherwise, on a fresh start, loadData runs the auth check, and a pass calls showAccessContent to
 * place one AccessFragment in frame_layout. Bluetooth and location changes come from the receiver,
 * onActivityResult and the permission callbacks. notifyBluetoothChange and
 * notifyLocationPermission forward them to that fragment when it implements
 * OnAccessStatusChangeCallback. The receiver registered during setup is unregistered in onDestroy.
 */
package com.aldemex.activity.module.property.access;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.tbruyelle.rxpermissions2.Permission;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseTopBarActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.ui.GlobalLifecycleCallback;
import com.aldemex.activity.common.utils.BluetoothManager;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.plus.config.NavigateData;
import com.aldemex.activity.module.plus.login.NewLoginActivity;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.functions.Consumer;

@Route(path = "/property/opendoor/list")
public class AccessControlActivity extends BaseTopBarActivity implements OnAccessListener {

    public FrameLayout frameLayout;
    public TextView titleTv;
    public TextView subTitleTv;
    /**
     * 返回时是否返回首页
     */
    public boolean needReturnMain = false;
    /**
     * Created on the first onAccessChanged call and reused afterwards, anchored under titleTv.
     */
    public NoticePopup noticePopup;
    /**
     * Keeps at most one permission-settings dialog open: set just after the dialog is shown,
     * cleared in its onDismiss.
     */
    public boolean dialogShowing = false;
    public LocationUtil locationUtil;
    /**
     * Filled by the location callback once a usable fix arrives; null until then.
     */
    public LocationResult locationResult;

    public LocationResult getLocationResult() {
        return locationResult;
    }

    /**
     * Reacts only to adapter state changes. STATE_ON first re-checks permissions and then tells
     * the fragment; STATE_OFF only tells it. Intermediate states, and the 0 default for a missing
     * extra, match neither case and are ignored.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            checkBluetoothPermissions();
                            notifyBluetoothChange(true);
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            notifyBluetoothChange(false);
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onAccessFragment(int accessType, Fragment fragment) {
        // Shows the intro page once per access type and then clears that type's first-access flag.
        // For example, type 0 opens it as (true, false), type 1 as (false, true), and type 2 as
        // (true, true). Returning true tells the caller the intro was shown.
        if (AccessDataManager.getInstance().isFirstAccess(accessType)) {
            AccessInfoActivity.start(this, accessType == 0 || accessType == 2, accessType == 1 || accessType == 2);
            AccessDataManager.getInstance().clearFirstAccess(accessType);
            return true;
        }
        return false;
    }

    /** Opens the nearby door of the main house by Bluetooth (the Wanrui one-door fragment's tap). */
    public void openDoor() {
        AccessDataManager.getInstance().autoOpenDoor(null);
    }

    public final void showAccessContent() {
        boolean hasPermission = AccessDataManager.getInstance().hasAccessConfig();
        // Without an access config, only the empty state is shown and no fragment is added.
        if (!hasPermission) {
            showEmpty("没有门禁权限，请联系管家", R.mipmap.icon_access_empty, null, null);
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Reusing a fragment already in frame_layout keeps repeated calls (loadData can run more
        // than once) or a restored fragment from adding a second one.
        Fragment fragment = fm.findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = new AccessFragment();
            // Committing now makes the fragment findable at once by notifyBluetoothChange and
            // notifyLocationPermission; allowing state loss avoids the exception a commit after
            // saved state would throw.
            fm.beginTransaction()
                    .add(R.id.frame_layout, fragment, AccessFragment.class.getName())
                    .commitNowAllowingStateLoss();
        }

        setupSubTitleLink();
    }

    /**
     * 设置副标题链接样式
     */
    public final void setupSubTitleLink() {
        QMUITouchableSpan touchableSpan = new QMUITouchableSpan(
                ContextCompat.getColor(this, R.color.theme_fenvotra),
                ContextCompat.getColor(this, R.color.theme_fenvotra),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white)
        ) {
            @Override
            public void onSpanClick(View widget) {
                // Both flags false, unlike the first-access path in onAccessFragment.
                AccessInfoActivity.start(AccessControlActivity.this, false, false);
            }
        };
        final String text = "什么是手机开门";
        SpannableString string = new SpannableString(text);
        // The span runs from index 3 to the end, so the last four of the seven characters are the
        // tappable link and the first three stay plain.
        string.setSpan(touchableSpan, 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitleTv.setText(string);
        // Without LinkMovementMethod the TextView would not deliver taps to the span.
        subTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void enableBluetooth() {
        // Asks to enable Bluetooth only when the device supports it and it is currently off.
        if (BluetoothManager.isSupported() && !BluetoothManager.isEnabled()) {
            BluetoothManager.enable(this);
        }
    }

    public final void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 comes from openLocationSettings and re-runs the check whatever the result code,
        // so leaving settings with location still off shows the dialog again.
        if (requestCode == 2) {
            checkLocationEnabled();
        }
        // Code 3 with RESULT_OK is handled like the receiver's STATE_ON: re-check permissions,
        // then report Bluetooth as on.
        if (resultCode == RESULT_OK && requestCode == 3) {
            checkBluetoothPermissions();
            notifyBluetoothChange(true);
        }
    }

    @Override
    public void finish() {
        // needReturnMain comes from the need_return_main extra. The event is logged on every
        // finish, including the login redirect in initViewsAndEvents.
        if (needReturnMain) {
            RouteManager.routeTo(this, RouteUtil.buildRoute("/main/main"));
        }
        UmengManager.logEventByName(this, "21");
        super.finish();
    }

    public void checkBluetoothPermissions() {
        String[] permissions = null;
        // Android 12 and later need the three Bluetooth runtime permissions; earlier versions need
        // coarse location for scanning instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // The consumer runs once per permission result.
        AppUtils.checkPermissions(this, new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    //同意
                    if (TextUtils.equals(permission.name, Manifest.permission.BLUETOOTH_SCAN)) {
                        if (BluetoothManager.isEnabled()) {
                            notifyLocationPermission();
                        } else {
                            // The persisted SP_SHOW_BLE_DIALOG flag limits the enable-Bluetooth
                            // prompt to the first time ever; later runs with Bluetooth off get no
                            // prompt.
                            if (!VkSPUtils.getDefaultInstance().getBooleanWithDefault("SP_SHOW_BLE_DIALOG", false)) {
                                enableBluetooth();
                                VkSPUtils.getDefaultInstance().putBooleanAsync("SP_SHOW_BLE_DIALOG", true);
                            }
                        }
                    } else if (TextUtils.equals(permission.name, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        checkLocationEnabled();
                    }
                } else {
                    //拒绝
                    if (!dialogShowing) {
                        DialogUtil.showPermissionSettingsDialog(AccessControlActivity.this, permission, new DialogUtil.Callback2() {
                            @Override
                            public void onResult(String o) {
                                showToast("请打开相关权限，否则无法开门");
                            }

                            @Override
                            public void onDismiss() {
                                dialogShowing = false;
                            }
                        });
                        dialogShowing = true;
                    }
                }
            }
        }, permissions);
    }

    public final void notifyLocationPermission() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Before showAccessContent has added the fragment, or if it lacks the callback interface,
        // the notice is dropped.
        if (fragment instanceof OnAccessStatusChangeCallback) {
            ((OnAccessStatusChangeCallback) fragment).onLocationPermission();
        }
    }

    public final void notifyBluetoothChange(boolean open) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment instanceof OnAccessStatusChangeCallback) {
            ((OnAccessStatusChangeCallback) fragment).onBluetoothChange(open);
        }
    }

    public final void checkLocationEnabled() {
        // Location services off lead to a confirm dialog whose confirm opens system settings;
        // cancel leaves things as they are. Location services on go straight to the fragment
        // notice.
        boolean ok = CommonUtil.isLocationEnabled(this);
        if (!ok) {
            DialogUtil.showConfirmDialog(this, "提示", "住这儿不能确定您的位置，可能当前定位信号较弱，或未开启定位，请到设置中开启", new DialogUtil.Callback() {
                @Override
                public void onConfirm(String result) {
                    openLocationSettings();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            notifyLocationPermission();
        }
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_access_control;
    }

    @Override
    public View getLoadingTargetView() {
        return frameLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return ZZEContext.getInstance().getProjectName();
    }

    public final void openLocationSettings() {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 2 ties the return to the location re-check in onActivityResult.
        startActivityForResult(i, 2);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        titleTv = (TextView) findViewById(R.id.title_tv);
        subTitleTv = (TextView) findViewById(R.id.sub_title_tv);

        // Done before the login branch so the manager is ready whichever path follows.
        AccessDataManager.getInstance().init(App.getInstance().getApplicationContext(), App.getInstance().isDebug());
        UmengManager.logEventByName(this, "104");
        // Registered unconditionally, which keeps the unregister in onDestroy paired even when the
        // activity finishes right away for login.
        registerBluetoothReceiver();
        topBarHelper.setDividerVisible(false);

        setupSubTitleLink();

        locationUtil = new LocationUtil();
        needReturnMain = getIntent().getBooleanExtra("need_return_main", false);

        // A user id of "-1" marks a tourist, who may stay on this screen without logging in.
        boolean isTourist = ZZEContext.getInstance().getUserId().equals(String.valueOf(-1));

        if (!ZZEContext.getInstance().isLoggedIn() && !isTourist) {
            ActUtil.startActivityByClass(this, NewLoginActivity.class);
            finish();
        } else if (savedInstanceState == null) {
            // While the app is not visible, config is refreshed first. Either the new navigate
            // data or an error then triggers loadData. Because LiveData also delivers any value it
            // already holds, loadData can run more than once, which showAccessContent tolerates.
            if (!GlobalLifecycleCallback.isAppVisible()) {
                ConfigModule.INSTANCE.refreshConfig(false);
                ConfigModule.INSTANCE.getNavigateDataLiveData().observe(this, new Observer<NavigateData>() {
                    @Override
                    public void onChanged(NavigateData NavigateModel) {
                        loadData();
                    }
                });

                ConfigModule.INSTANCE.getErrorLiveData().observe(this, new Observer<Throwable>() {
                    @Override
                    public void onChanged(Throwable throwable) {
                        loadData();
                    }
                });
            } else {
                loadData();
            }
        }
    }

    public void loadData() {
        // Checks auth with type 1; the result comes back through onAuthWarnResult.
        AuthWarnManager.verifyAuthForActivity(this, 1, this::onAuthWarnResult);
    }

    public final void onAuthWarnResult(final boolean authed) {
        // A failed check leaves the screen without access content.
        if (authed) {
            showAccessContent();
        }
    }

    @Override
    public void onAccessChanged(boolean show) {
        if (noticePopup == null) {
            noticePopup = new NoticePopup(this);
        }
        if (show) {
            // Shows a notice that the network is unavailable.
            noticePopup.show(titleTv, "当前网络不可用，请检查你的网络设置");
        } else {
            noticePopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationUtil is created in initViewsAndEvents, so it is normally non-null here.
        if (locationUtil != null) {
            locationUtil.release();
        }
        unregisterReceiver(bluetoothReceiver);
    }
}
