/*
 * Shows the user's door-access entries in a RecyclerView, with an ad banner, a QR-code header, an
 * order/broadcast header and a footer, and opens a door when a row is tapped or the broadcast
 * auto-open is started. loadData feeds updateData, which keeps the full list in mData while the
 * adapter shows at most COUNT rows unless expanded. A tap goes through a guard chain and is
 * dispatched by item type to a YD network request, a WR openDoor call or an EasyGo
 * openWithListener call; updateOpenStatus marks the row, and results arriving through openResult
 * or the two event-bus handlers go through updateOpenResult, which reports analytics and clears
 * that state. Bluetooth and location-permission callbacks wait for the resumed state held in
 * isResume. Reorders from dragging or from the order screen are written back into mData and cached
 * through saveData.
 */
package com.aldemex.activity.module.property.access;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.ext.ViewExtKt;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.BluetoothManager;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.widget.commonview.TxBannerAdView;
import com.aldemex.activity.model.response.AccessItemData;
import com.aldemex.activity.module.newHome.model.AdData;
import com.aldemex.activity.module.plus.config.AccessConfigData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.property.access.plus.AccessManager;
import com.aldemex.activity.module.property.model.apiservice.AccessApiService;
import com.aldemex.baseui.ContextKt;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.rxbluetooth.event.OnOpenDoorResultEvent;
import com.aldemex.rxbluetooth.event.OnRemoteDoorResultEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vr.greenrobot.vreventbus.Subscribe;
import vr.greenrobot.vreventbus.VrEventBus;

/**
 * Serves as the click listener for the header and footer views, as the EasyGo open-result listener
 * passed to openWithListener, and as the bluetooth and location-permission callback.
 */
@Keep
public class AccessFragment extends BaseLazyFragment implements View.OnClickListener, AccessOpenResult.OnAccessOpenResultListener, OnAccessStatusChangeCallback {
    /**
     * Request code for the order screen opened by onOrderClick; onActivityResult matches it to
     * read back the reordered list.
     */
    private static final int REQUEST_CODE_ORDER = 10;

    /**
     * Rows shown while the list is collapsed; updateData, the more toggle and saveData callers
     * trim to this many.
     */
    private static final int COUNT = 4;

    RecyclerView mRecyclerView;
    FrameLayout mContentLayout;

    /**
     * Holds only the rows on screen, which is the first COUNT items of mData while collapsed, so
     * its positions index that subset.
     */
    AccessControlAdapter mAdapter;

    /**
     * Header with the order button and the broadcast (auto-open) controls; stays null until
     * initOrderHeadLayout, and broadcastAction and initBroadcastAction return early while it is
     * null.
     */
    View mOrderView;

    /**
     * Assigned in onAttach only when the host implements OnAccessListener; initViewsAndEvents
     * calls it directly, so the host must implement it.
     */
    OnAccessListener mListener;

    AccessDataManager mAccessDataManager;
    private AccessManager mAccessManager; //门禁vm

    /**
     * Network connectivity subscription from subscribeNetworkConnect, disposed in onDestroy.
     */
    private Disposable mDisposable;
    int mType = 1;
    /**
     * Full list from the last load; null until the first result, which is how updateData knows to
     * run checkAutoOpen only once.
     */
    private List<AccessItemData> mData;

    TxBannerAdView adCardView;
    View bottomView;
    View moreView;
    /**
     * Adapter position of the row being opened, or -1 when none; set by updateOpenStatus and reset
     * by the YD onEnd and by updateOpenResult.
     */
    int mCurrentOpenPosition = -1;
    AccessQrcodeLayout mQrcodeLayout;
    /**
     * True while a broadcast auto-open is running; set in onLocationPermission and cleared in
     * updateOpenResult. It changes the mode numbers passed to the open calls and blocks taps on
     * BLE-only rows.
     */
    private boolean isAutoOpen = false;
    /**
     * True while a row tap's open is in flight; the broadcast click is ignored while set, and
     * updateOpenResult uses it to choose the row reset path.
     */
    private boolean itemClick = false;
    /**
     * Start time of the current open, subtracted in reportWay to give the elapsed milliseconds.
     */
    private long mOpenTime = 0;
    /**
     * Whether the footer toggle shows all rows; updateData and the drag listener read it to decide
     * how many rows to keep on screen.
     */
    private boolean expand = false;
    private boolean broadcastStated = false;

    /**
     * Logs analytics event "100" with the ad id, but only when the ad data is non-null and reports
     * itself loaded.
     */
    private void adExposure(AdData data) {
        if (data != null && data.getLoaded()) {
            Map<String, String> map = new HashMap<>();
            map.put("ad_id", String.valueOf(data.getId()));
            UmengManager.logEventNameWithParams(requireActivity(), "100", map);
        }
    }


    @Override
    public void onUserInvisible(boolean isRefresh) {

    }

    @Override
    public void onUserVisible(boolean isRefresh) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_yd_access;
    }


    /**
     * Returns the adapter's rows, which while collapsed are only the first COUNT entries rather
     * than all of mData.
     */
    public List<AccessItemData> getList() {
        return mAdapter.getData();
    }

    @Override
    public View getLoadingTargetView() {
        return mRecyclerView;
    }

    /**
     * The adapter must exist before the network subscription, whose callback writes to it, and the
     * listener is told about this fragment before the first load starts.
     */
    @Override
    public void initViewsAndEvents() {
        View rootView = getView();
        if (rootView == null) return;
        mContentLayout = rootView.findViewById(R.id.child_content_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        initRecyclerView();
        subscribeNetworkConnect();
        mListener.onAccessFragment(1, this);
        loadData();
    }

    /**
     * Delegates to the host activity's bluetooth permission check; does nothing when the host is
     * another activity.
     */
    private void autoOpen() {
        if (getActivity() instanceof AccessControlActivity) {
            ((AccessControlActivity) getActivity()).checkBluetoothPermissions();
        }
    }

    /**
     * Switches the broadcast header between running (visible true: white icon and text, sweep and
     * arrow animations on, not clickable, drag off) and idle (theme colours, animations stopped,
     * clickable, drag on). The retry view shows only when isResult is false, so updateOpenResult
     * passing status == 3 shows retry after a failed auto-open.
     */
    private void broadcastAction(boolean visible, boolean isResult) {
        FragmentActivity activity = getActivity();
        if (activity == null || mOrderView == null) return;
        View layoutBroadcast = mOrderView.findViewById(R.id.layout_broadcast);
        ImageView iconView = mOrderView.findViewById(R.id.broadcast_icon);
        TextView textView = mOrderView.findViewById(R.id.broadcast_text);
        TextView retryView = mOrderView.findViewById(R.id.broadcast_retry);
        View animview = mOrderView.findViewById(R.id.animation_view);
        layoutBroadcast.setClickable(!visible);
        iconView.setColorFilter(visible ? ContextKt.resolveThemeColor(activity, R.attr.text_white) : ContextKt.resolveThemeColor(activity, R.attr.theme_color));
        textView.setTextColor(visible ? ContextKt.resolveThemeColor(activity,R.attr.text_white) : ContextKt.resolveThemeColor(activity,R.attr.text_primary));
        DrawableUtil.setRoundDrawableColor(layoutBroadcast, visible ? Color.parseColor("#7B94C8") : Color.parseColor("#FFFFFF"));
        ImageView imageView = mOrderView.findViewById(R.id.image_arrow);
        // The cast requires the image_arrow view to carry an AnimationDrawable from its layout.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (visible) {
            AccessEtKt.startSweepAnimation(animview);
            animationDrawable.start();
            mAdapter.getDraggableModule().setDragEnabled(false);
        } else {
            AccessEtKt.stopSweepAnimation(animview);
            animationDrawable.stop();
            mAdapter.getDraggableModule().setDragEnabled(true);
        }
        //广播任务状态处理
        retryView.setVisibility(isResult ? View.GONE : View.VISIBLE);
    }

    /**
     * Called only on the first load; with at least one row it asks the host activity for bluetooth
     * permissions.
     */
    private void checkAutoOpen() {
        if (!mAdapter.getData().isEmpty()) {
            autoOpen();
        }
    }

    //取第一个EasyGo门禁的houseCode
    private String getDeviceHouseCode() {
        // Returns the houseCode of the first entry that has EasyGo data; null for a missing or
        // empty list or when no entry has EasyGo data, and that null is passed on to autoOpenDoor.
        if (mData == null || mData.isEmpty()) return null;
        for (AccessItemData accessItemData : mData) {
            if (accessItemData.getEasyGoAccessData() != null) {
                return accessItemData.getEasyGoAccessData().houseCode;
            }
        }
        return null;
    }

    /**
     * Returns the first count items as a subList view backed by the given list when it is longer,
     * otherwise the list itself. With 6 items and count 4 the result is items 0 to 3; with 3 items
     * the same list comes back; null comes back as null.
     */
    private <T> List<T> getPerfectList(List<T> list, int count) {
        return list != null && !list.isEmpty() && list.size() > count ? list.subList(0, count) : list;
    }

    /**
     * 初始化广告栏布局
     */
    private void initAdLayout() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (Boolean.FALSE.equals(ConfigModule.INSTANCE.getGdtEnabledLiveData().getValue())) {
            return;
        }
        if (adCardView == null) {
            adCardView = new TxBannerAdView(activity);
            // Full-width banner with 10dp space above and below, wrapped in a LinearLayout that is
            // added as the header.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DisplayUtil.dp2px(10);
            lp.bottomMargin = DisplayUtil.dp2px(10);
            LinearLayout layout = new LinearLayout(activity);
            layout.addView(adCardView, lp);
            mAdapter.addHeaderView(layout);
            adCardView.loadBanner();
        }
    }

    /**
     * 初始化底部布局
     */
    private void initBottomLayout() {
        if (getActivity() == null) return;
        if (bottomView == null) {
            bottomView = LayoutInflater.from(getContext()).inflate(R.layout.access_extra_footer_layout, null);
            mAdapter.addFooterView(bottomView);
            moreView = bottomView.findViewById(R.id.img_more);
            TextView textView = bottomView.findViewById(R.id.text_door_tips);
            setDefaultTips(textView);
            moreView.setOnClickListener(this);
            bottomView.findViewById(R.id.text_door_tips).setOnClickListener(this);
        }
    }

    /**
     * Shows the broadcast layout when bluetooth is on and the disabled layout otherwise; its
     * button tries to turn bluetooth on. Called when the header is created and from
     * onBluetoothChange, each call replacing the button's listener.
     */
    private void initBroadcastAction(boolean bluetoothEnable) {
        if (mOrderView == null) {
            return;
        }
        View view = mOrderView.findViewById(R.id.layout_broadcast);
        View disableLayout = mOrderView.findViewById(R.id.layout_broadcast_disable);
        ViewExtKt.setVisible(view, bluetoothEnable);
        ViewExtKt.setVisible(disableLayout, !bluetoothEnable);
        mOrderView.findViewById(R.id.btn_ble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBluetooth();
            }
        });
    }

    /**
     * 初始化订单头布局
     */
    private void initOrderHeadLayout() {
        if (mOrderView == null) {
            mOrderView = LayoutInflater.from(getContext()).inflate(R.layout.access_order_head_layout, null);
            mOrderView.findViewById(R.id.btn).setOnClickListener(this);
            mOrderView.findViewById(R.id.layout_broadcast).setOnClickListener(this);
            mOrderView.findViewById(R.id.text_automatic).setOnClickListener(this);
            mAdapter.addHeaderView(mOrderView);
            initBroadcastAction(BluetoothManager.isEnabled());
        }
    }

    /**
     * 初始化二维码布局
     */
    private void initQrcodeLayout() {
        // The config check runs once, during list setup; when the config is not loaded then, no QR
        // header is added.
        if (AccessDataManager.getInstance().isConfigLoaded()) {
            if (mQrcodeLayout == null) {
                mQrcodeLayout = new AccessQrcodeLayout(getContext());
            }
            mAdapter.addHeaderView(mQrcodeLayout);
            // The observer is tied to the fragment's lifecycle and pushes each new QR string into
            // the header.
            mAccessManager.getQrcodeData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    mQrcodeLayout.setData(s);
                }
            });
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter is built first because each init*Layout method below adds its header or
        // footer to it.
        mAdapter = new AccessControlAdapter(mType);
        // Sets the initial network state before the first connectivity emission arrives.
        mAdapter.setNetworkEnabled(AppUtils.isNetworkConnecting(getContext()));
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setOnItemDragListener(dragListener);
        int padding = DisplayUtil.dip2px(getContext(), 20);

        mRecyclerView.setPadding(padding, 0, padding, padding);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDividerDecoration(getContext(), R.color.translucent, 10));
        initAdLayout();
        initQrcodeLayout();
        initOrderHeadLayout();
        initBottomLayout();
        mAdapter.attachRecyclerView(mRecyclerView);
        // A tap is ignored when the row is null, when an auto-open is running and the row is
        // BLE-only, while another row is opening, for a YD row while offline, or for a BLE-only
        // row while bluetooth is off (with a toast). Otherwise it vibrates, sets itemClick and
        // dispatches by type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AccessItemData item = mAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            if (isAutoOpen && item.onlyBle()) {
                return;
            }
            if (mAdapter.hasSelection()) {
                return;
            }
            if (item.getItemType() == AccessItemData.TYPE_YD && !mAdapter.isNetworkEnabled()) {
                return;
            }
            if (!BluetoothManager.isEnabled() && item.onlyBle()) {
                ToastUtils.getInstance().show("请开启蓝牙后再开门哦", 0);
                return;
            }
            Shaker.Companion.vibrate(requireActivity(), 3);
            itemClick = true;
            openAccessControls(position, item);
            // A negative position here means the dispatch started no open (for example it only
            // asked for a permission), so itemClick is cleared and the broadcast button is not
            // left blocked.
            if (mCurrentOpenPosition < 0) itemClick = false;
        });
    }

    /**
     * A row is opening when the adapter has a selection, which updateOpenStatus sets.
     */
    private boolean isOpening() {
        return mAdapter.hasSelection();
    }

    /**
     * Loads through the data manager's cache-backed observable; each success goes to updateData,
     * and failures leave the current list as it is.
     */
    private void loadData() {
        LogUtils.d(TAG_LOG, "start load access data");
        Observable<List<AccessItemData>> observable = mAccessDataManager.loadItemsWithCache();
        mRxManager.add(observable, new RxSubscriber<List<AccessItemData>>() {
            @Override
            public void onSuccess(List<AccessItemData> accessItemDataList) {
                updateData(accessItemDataList);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Ignored while a row is opening. It passes the adapter rows, which are only the first COUNT
     * while collapsed, to the order screen; the cast requires that list to be Serializable.
     */
    private void onOrderClick() {
        if (isOpening()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) mAdapter.getData());
        readyGoForResult(AccessOrderActivity.class, REQUEST_CODE_ORDER, bundle);
    }

    /**
     * Stamps mOpenTime for reportWay, then dispatches on type 0, 1 or 2; any other type does
     * nothing and leaves mCurrentOpenPosition at -1.
     */
    private void openAccessControls(int position, AccessItemData itemData) {
        mOpenTime = System.currentTimeMillis();
        switch (itemData.getItemType()) {
            case 0: //云丁
                openYdAccessControl(position, itemData);
                break;
            case 1: //卫睿
                openWRAccessControl(position, itemData);
                break;
            case 2: //EasyGo
                openEasygoAccessControl(position, itemData);
                break;
        }
    }

    /*
     * 调用系统蓝牙
     */
    private void openBluetooth() {
        if (!BluetoothManager.isSupported() || BluetoothManager.isEnabled()) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Android 12 起需先获取 BLUETOOTH_CONNECT 权限
            if (!AppUtils.isPermissionGranted(getActivity(), Manifest.permission.BLUETOOTH_CONNECT)) {
                requestBluePermission();
                return;
            }
        }

        if (!BluetoothManager.enable(requireContext())) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enabler, 3);
        }
    }

    /**
     * 开门模块 EasyGo
     */
    private void openEasygoAccessControl(int position, AccessItemData itemData) {
        AccessItemData.EasyGoAccessData data = itemData.getEasyGoAccessData();
        if (data == null) return;
        boolean hasNetwork = AppUtils.isNetworkConnecting(getContext());
        boolean hasBluetooth = AppUtils.isBluetoothEnabled();
        if (data.remoteOpen > 0 && data.bluetooth > 0) {
            if (hasNetwork && hasBluetooth) {
                if (isAutoOpen) { //自动开门
                    mAccessDataManager.openWithListener(mRxManager, data, 1, this);
                } else { //点击开门
                    mAccessDataManager.openWithListener(mRxManager, data, 3, this);
                }
                updateOpenStatus(position);
            } else if (hasNetwork) {
                mAccessDataManager.openWithListener(mRxManager, data, 1, this);
                updateOpenStatus(position);
            } else if (hasBluetooth) {
                // During auto-open a bluetooth-only path returns without opening, leaving the
                // broadcast flow to handle the door.
                if (isAutoOpen) return;
                //定位已打开 才能开门
                if (getContext() != null && CommonUtil.isLocationEnabled(getContext())) {
                    mAccessDataManager.openWithListener(mRxManager, data, 2, this);
                    updateOpenStatus(position);
                } else {
                    // With location off the row is not marked; the host is asked for permissions
                    // instead. For example remoteOpen 1, bluetooth 1, no network, bluetooth on and
                    // location off ends here.
                    autoOpen();
                }
            } else {
                requestBluePermission();
            }
        } else if (data.remoteOpen > 0) { //存在远程开门
            if (hasNetwork) {
                mAccessDataManager.openWithListener(mRxManager, data, 1, this);
                updateOpenStatus(position);
            } else {
                showToast("请检查网络连接");
            }
        } else if (data.bluetooth > 0) { //存在蓝牙开门
            if (hasBluetooth) {
                if (isAutoOpen) return;
                if (getContext() != null && CommonUtil.isLocationEnabled(getContext())) {
                    mAccessDataManager.openWithListener(mRxManager, data, 2, this);
                    updateOpenStatus(position);
                } else {
                    autoOpen();
                }
            } else {
                requestBluePermission();
            }
        }
    }


    /**
     * 开门模块 卫睿
     */
    private void openWRAccessControl(int position, AccessItemData itemData) {
        AccessItemData.WRAccessData data = itemData.getWRData();
        if (data == null) {
            return;
        }
        boolean hasLocation = getContext() != null && CommonUtil.isLocationEnabled(getContext()) && AppUtils.isPermissionGranted(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean hasNetwork = AppUtils.isNetworkConnecting(getContext());
        boolean hasBluetooth = AppUtils.isBluetoothEnabled();
        switch (data.openType) {
            case 4:
                if (hasBluetooth) {
                    if (getContext() != null && hasLocation) {
                        mAccessDataManager.openDoor(data, 4);
                        updateOpenStatus(position);
                    } else {
                        autoOpen();
                    }
                } else {
                    requestBluePermission();
                }
                break;
            case 3:
                if (hasNetwork && hasBluetooth) {
                    if (hasLocation) {
                        if (isAutoOpen) {
                            mAccessDataManager.openDoor(data, 1);
                        } else {
                            mAccessDataManager.openDoor(data, 3);
                        }
                        updateOpenStatus(position);
                    } else {
                        autoOpen();
                    }
                } else if (hasNetwork) {
                    mAccessDataManager.openDoor(data, 1);
                    updateOpenStatus(position);
                } else if (hasBluetooth) {
                    if (isAutoOpen) return;
                    if (hasLocation) {
                        mAccessDataManager.openDoor(data, 2);
                        updateOpenStatus(position);
                    } else {
                        autoOpen();
                    }
                } else {
                    requestBluePermission();
                }
                break;
            case 2:
                if (hasBluetooth) {
                    if (isAutoOpen) return;
                    if (hasLocation) {
                        mAccessDataManager.openDoor(data, 2);
                        updateOpenStatus(position);
                    } else {
                        autoOpen();
                    }
                } else {
                    requestBluePermission();
                }
                break;
            case 1:
                if (hasNetwork) {
                    mAccessDataManager.openDoor(data, 1);
                    updateOpenStatus(position);
                } else {
                    showToast("请检查网络连接");
                }
                break;
        }
    }

    /**
     * 开门模块 云丁
     */
    private void openYdAccessControl(int position, AccessItemData itemData) {
        //开门
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", itemData.getYDData().uuid);
        if (getActivity() instanceof AccessControlActivity) {
            LocationResult result = ((AccessControlActivity) getActivity()).getLocationResult();
            if (result != null) {
                params.put("user_longitude", result.getLongitude());
                params.put("user_latitude", result.getLatitude());
            }
        }
        mAccessDataManager.openAccessControl(mRxManager, params, new RxSubscriber<HttpResultNew>(this) {
            @Override
            public void onStart() {
                super.onStart();
                updateOpenStatus(position);
            }

            @Override
            public void onSuccess(HttpResultNew httpResult) {
                Shaker.Companion.vibrate(requireActivity(), 1);
                AccessFragment.this.readyGo(AccessOpenSuccessActivity.class);
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().show(getString(R.string.open_door_failed_msg), 0);
                mAdapter.setItemShowError(position, false);
            }

            @Override
            public int getLoadType() {
                return 2;
            }

            // The subscriber's default toast is turned off; onFail shows the failure message
            // itself.
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs before onSuccess and onFail: the row is shown as opened here, and onFail
                // then marks it failed.
                mAdapter.setItemShowError(position, true);
                // Clears the in-flight state so taps, the broadcast button and dragging work
                // again.
                mCurrentOpenPosition = -1;
                itemClick = false;
                mAdapter.getDraggableModule().setDragEnabled(true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Copies the returned order into mData index by index and shows all returned rows. The order
     * screen received only the adapter rows, so with 6 entries collapsed and 4 sent, indices 0 to
     * 3 are replaced and 4 to 5 keep their place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORDER: {
                    if (data == null) {
                        return;
                    }
                    List<AccessItemData> list = (List<AccessItemData>) data.getSerializableExtra("data");
                    for (int i = 0; i < list.size(); i++) {
                        mData.set(i, list.get(i));
                    }
                    saveData(list, list.size());
                    break;
                }
            }
        }
    }

    /**
     * The listener stays null when the host does not implement OnAccessListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAccessListener) {
            mListener = (OnAccessListener) context;
        }
    }

    /**
     * Mirrors whether the fragment is resumed; onResume and onPause post true and false, and the
     * deferred bluetooth and permission handlers wait for true.
     */
    private final MutableLiveData<Boolean> isResume = new MutableLiveData<>(false);

    /**
     * Adds a new observer per call, which runs when the fragment is resumed and the value is true,
     * possibly at once if already resumed. It removes itself on the first true value and updates
     * the broadcast layout and row clickability only when the access config has BLE.
     */
    @Override
    public void onBluetoothChange(boolean enable) {
        //页面恢复后再处理
        isResume.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResume) {
                if (isResume) {
                    AccessFragment.this.isResume.removeObserver(this);
                    //需判断门禁配置中是否有ble
                    AccessConfigData data = (AccessConfigData) ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
                    if (null != data && data.hasBle()) {
                        initBroadcastAction(enable);
                        mAdapter.setClickable(enable);
                    }
                }
            }
        });
    }

    /**
     * The order button opens the order screen; the more icon toggles expansion, swaps its icon and
     * shows all rows or the first COUNT; the broadcast layout starts an auto-open unless a row tap
     * is in flight.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn: //订单
                onOrderClick();
                break;
            case R.id.img_more:
                expand = !expand;
                ((ImageView) view).setImageResource(expand ? R.drawable.ic_shrink : R.drawable.ic_expand);
                // For example with 7 entries, collapsing shows entries 0 to 3 and expanding shows
                // all 7.
                List<AccessItemData> data = expand ? mData : getPerfectList(mData, COUNT);
                mAdapter.setList(data);
                break;
            case R.id.layout_broadcast:
                if (itemClick) return;
                //自动开门
                onLocationPermission();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event-bus registration in onCreate is paired with the unregister in onDestroy, so
        // door-result events reach this fragment for its whole lifetime.
        VrEventBus.getDefault().register(this);
        mAccessDataManager = AccessDataManager.getInstance();
        mAccessManager = new AccessManager();
    }

    @Override
    public void onDestroy() {
        VrEventBus.getDefault().unregister(this);
        super.onDestroy();
        // Disposes the connectivity subscription from subscribeNetworkConnect.
        safelyUnsubscribe(mDisposable);
    }

    /**
     * Waits for the resumed state, then, only when the access config has BLE, removes the observer
     * and starts an auto-open for the first EasyGo houseCode, shows the hint and starts the
     * broadcast animation with retry hidden. Without BLE config the observer stays and checks
     * again on each later resume.
     */
    @Override
    public void onLocationPermission() {
        //页面恢复后再处理
        isResume.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResume) {
                if (isResume) {
                    //需判断门禁配置中是否有ble
                    AccessConfigData data = (AccessConfigData) ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
                    if (null != data && data.hasBle()) {
                        AccessFragment.this.isResume.removeObserver(this);
                        isAutoOpen = true;
                        mOpenTime = System.currentTimeMillis();
                        LogUtils.d("AccessControl", "openWRAccessControl");
                        mAccessDataManager.autoOpenDoor(getDeviceHouseCode());
                        mAdapter.setShowingHint(isAutoOpen);
                        broadcastAction(true, true);
                    }
                }
            }
        });
    }

    /**
     * Event delivery thread is not the UI thread here, so the handling is posted to it. Result 0
     * is a success and 1 a failure, both over BLE; other values are ignored. The submission runs
     * before updateOpenResult because it reads mCurrentOpenPosition and isAutoOpen, which
     * updateOpenResult resets.
     */
    @Subscribe
    public void onOpenDoorResult(OnOpenDoorResultEvent event) {
        Logger.d("access", "OnOpenDoorResultEvent reason = " + event.getResult());
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.getResult()) {
                    case 0:
                        submitOpenResultEvent(1, 2);
                        updateOpenResult(3, 2);
                        break;
                    case 1:
                        submitOpenResultEvent(2, 2);
                        updateOpenResult(2, 2);
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume.postValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume.postValue(true);
    }

    /**
     * Result 0 is a success and 1 a failure; the UI update gets way 2 and the WR submission gets
     * way 1. The submission reads no row state, so it can follow updateOpenResult.
     */
    @Subscribe
    public void onRometeDoorResult(OnRemoteDoorResultEvent event) {
        Logger.d("access", "onRometeDoorResult reason = " + event.getResult());
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.getResult()) {
                    case 0:
                        updateOpenResult(3, 2);
                        submitWanruiOpenResult(1, 1);
                        break;
                    case 1:
                        updateOpenResult(2, 2);
                        submitWanruiOpenResult(2, 1);
                        break;
                }
            }
        });
    }

    /**
     * EasyGo open callback: success maps to status 3 and failure to 2, and the result code is
     * passed on as the way. The submitted way is capped at 2, so code 3 reports way 3 to reportWay
     * (wayId 4) but submits way 2.
     */
    @Override
    public void openResult(AccessOpenResult result) {
        int resultCode = result.success ? 3 : 2;
        updateOpenResult(resultCode, result.code);
        submitEasyGoOpenResult(result.success ? 1 : 2, Math.min(result.code, 2));
    }

    /**
     * 保存数据
     */
    public void saveData(List<AccessItemData> list, int count) {
        mAdapter.setList(this.getPerfectList(list, count));
        AccessDataManager.getInstance().saveCache(list);
    }

    /**
     * Maps the way to an analytics id: 1 gives 3, 2 gives 1 for auto-open or 2 for a tap, 3 gives
     * 4, anything else -1. Event "19" records way and status; event "20" records milliseconds
     * since mOpenTime, so an auto BLE success 1500 ms after the start logs wayId 1, status 1 and
     * time 1500.
     */
    private void reportWay(boolean isOpenSuccess, int way) {
        if (getActivity() == null) return;
        int wayId = -1;
        switch (way) {
            case 1:
                wayId = 3;
                break;
            case 2:
                //自动|手动
                wayId = isAutoOpen ? 1 : 2;
                break;
            case 3:
                wayId = 4;
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("way", String.valueOf(wayId));
        map.put("status", String.valueOf(isOpenSuccess ? 1 : 2));
        UmengManager.logEventNameWithParams(getActivity(), "19", map);

        HashMap<String, String> params = new HashMap<>();
        params.put("time", Long.toString(System.currentTimeMillis() - mOpenTime));
        params.put("way", String.valueOf(wayId));
        UmengManager.logEventNameWithParams(requireContext(), "20", params);
    }

    /**
     * 请求蓝牙权限
     */
    private void requestBluePermission() {
        AppUtils.checkPermission(getActivity(), new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean allow, @NonNull String permissionName) {
                if (allow) {
                    openBluetooth();
                } else {
                    showToast("请打开相关权限，否则无法开门");
                }
            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH);
    }

    /**
     * 安全取消订阅
     */
    private void safelyUnsubscribe(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * The span runs from index 3 up to, but not including, the last character, so for the
     * 8-character text it covers indices 3 to 6 and leaves the final question mark plain.
     * LinkMovementMethod is what makes the span clickable.
     */
    private void setDefaultTips(TextView textView) {
        final Activity activity = getActivity();
        if (activity == null) return;
        QMUITouchableSpan span = new QMUITouchableSpan(ContextCompat.getColor(getActivity(), R.color.theme_fenvotra), ContextCompat.getColor(activity, R.color.theme_fenvotra), ContextCompat.getColor(activity, R.color.white), ContextCompat.getColor(activity, R.color.white)) {
            @Override
            public void onSpanClick(@androidx.annotation.NonNull View widget) {
                // The type from computeAccessType is read from the current data at each tap.
                final int type = mAccessDataManager.computeAccessType(mData);
                // Type 3 passes true and true, 2 passes true and false, 1 passes false and true,
                // and 0 passes false and false.
                AccessInfoActivity.start(activity, type > 1, type == 1 || type == 3);
            }
        };
        SpannableString spannableString = new SpannableString("什么是手机开门?");
        spannableString.setSpan(span, 3, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 提交EasyGo开门结果埋点
     */
    private void submitEasyGoOpenResult(int status, int way) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("way", way);
        if (getActivity() instanceof AccessControlActivity) {
            LocationResult result = ((AccessControlActivity) getActivity()).getLocationResult();
            if (result != null) {
                map.put("user_longitude", result.getLongitude());
                map.put("user_latitude", result.getLatitude());
                map.put("location", result.getAddress());
            }
        }
        AccessApiService service = HttpManager.getInstance().create(AccessApiService.class);
        App.getInstance().getRxManager().add(service.submitEasygoOpenResult(map), new RxSubscriber<HttpResultNew>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew httpResult) {
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 提交埋点
     *
     * @param status 1:开启门禁成功 2:开启门禁失败
     * @param way    1 远程 2 ble
     */
    private void submitOpenResultEvent(int status, int way) {
        if (isAutoOpen) {
            int mode = ConfigDataManager.getInstance().getPayMode();
            if (mode == 1 || mode == 3) {
                submitEasyGoOpenResult(status, way);
                return;
            }
        } else {
            if (mCurrentOpenPosition >= 0) {
                // getItem takes an adapter position, which indexes the rows on screen.
                AccessItemData item = mAdapter.getItem(mCurrentOpenPosition);
                if (item.getItemType() == AccessItemData.TYPE_EASYGO) {
                    submitEasyGoOpenResult(status, way);
                    return;
                }
            }
        }
        submitWanruiOpenResult(status, way);
    }

    /**
     * 提交卫睿开门结果
     *
     * @param openStatus 1:开门成功 2:开门失败
     * @param way        1:远程 2: 蓝牙
     */
    private void submitWanruiOpenResult(int openStatus, int way) {
        JSONCreateHelper helper = JSONCreateHelper.newInstance().putInt("status", openStatus).putInt("way", way);
        if (getActivity() instanceof AccessControlActivity) {
            LocationResult result = ((AccessControlActivity) getActivity()).getLocationResult();
            if (result != null) {
                helper.put("user_longitude", result.getLongitude());
                helper.put("user_latitude", result.getLatitude());
                helper.put("location", result.getAddress());
            }
        }
        AccessApiService service = HttpManager.getInstance().create(AccessApiService.class);
        App.getInstance().getRxManager().add(service.submitOpenResult(HttpUtil.stringToJsonBody(helper.build())), new RxSubscriber<HttpResultNew>() {
            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew httpResult) {
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 监听网络状态
     */
    private void subscribeNetworkConnect() {
        mDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Connectivity>() {
            @Override
            public void accept(Connectivity connectivity) {
                mAdapter.setNetworkEnabled(connectivity.available());
                boolean isEmpty = mAdapter.getData().isEmpty();
                if (mListener != null && !isEmpty) {
                    mListener.onAccessChanged(!connectivity.available());
                }
            }
        });
    }

    /**
     * 更新数据
     */
    private void updateData(List<AccessItemData> list) {
        LogUtils.d(TAG_LOG, "load list size = " + list.size() + " mData size = " + (mData != null ? mData.size() : 0));
        // The adapter gets the whole list when expanded, otherwise at most COUNT items.
        mAdapter.setList(expand ? list : getPerfectList(list, COUNT));
        if (mData == null) {
            // mData is null only before the first result, so checkAutoOpen runs once, on the first
            // load.
            mData = list;
            checkAutoOpen();
        } else {
            mData = list;
        }
        if (moreView != null) {
            // The more toggle is shown only when entries exceed COUNT; with 6 entries the adapter
            // shows 4 and the toggle appears.
            ViewExtKt.setVisible(moreView, mData != null && mData.size() > COUNT);
        }
    }

    /**
     * 标记正在开门的位置
     */
    private void updateOpenStatus(int position) {
        mCurrentOpenPosition = position;
        mAdapter.setSelectedPosition(position);
        mAdapter.getDraggableModule().setDragEnabled(false);
    }

    /**
     * 更新开门结果
     *
     * @param status 1-开门中 2-开门失败 3-开门成功
     * @param way    1 远程 2 ble
     */
    private void updateOpenResult(int status, int way) {
        Logger.d("access", "mCurrentOpenPosition =  " + mCurrentOpenPosition + " isAutoOpen = " + isAutoOpen + " result = " + status);
        switch (status) {
            case 1:
                break;
            case 2:
                if (!itemClick && isAutoOpen) {
                    //自动开门
                } else {
                    ToastUtils.getInstance().show(getString(R.string.open_door_failed_msg), 0);
                    if (getContext() != null) {
                        reportWay(false, way);
                    }
                }
                break;
            case 3:
                if (getActivity() != null) {
                    Shaker.Companion.vibrate(requireActivity(), 1);
                    reportWay(true, way);
                }
                readyGo(AccessOpenSuccessActivity.class);
                break;
        }
        if (itemClick && mCurrentOpenPosition >= 0) {
            mAdapter.setItemShowError(mCurrentOpenPosition, status == 3);
            mCurrentOpenPosition = -1;
            itemClick = false;
            mAdapter.getDraggableModule().setDragEnabled(true);
        } else if (isAutoOpen) {
            isAutoOpen = false;
            mAdapter.setShowingHint(false);
            broadcastAction(false, status == 3);
        }
    }

    /**
     * After a drag ends it copies the adapter's order into the first positions of mData and saves
     * with the full size when expanded or 4 when collapsed. With 6 entries collapsed, dragging
     * among the first 4 replaces mData 0 to 3, leaves 4 and 5, and caches all 6.
     */
    private final OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            List<AccessItemData> items = mAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                mData.set(i, items.get(i));
            }
            saveData(mData, expand ? mData.size() : 4);
        }
    };

}
