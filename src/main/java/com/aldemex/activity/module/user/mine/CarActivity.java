/*
 * Shows the user's related cars and carports as stacked fragment lists and keeps them in step with
 * the shared CarModel. Loads start from initViewsAndEvents, pull-to-refresh and EventBus change
 * events. Results arrive through CarModel LiveData, whose observers keep only has_relation items,
 * redraw the matching container and switch the toolbar between an add-only menu and
 * add-plus-manage menus. Fragments are tagged by class name plus list index, so each render
 * replaces tags 0 to n-1 and removeStaleFragments drops the rest. On a first-ever open with no
 * related carport, a carport index request may route the user to InitialCarAct.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.widget.view.dialog.ConfirmBottomSheetBuilder;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarAndBills;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.aldemex.baseui.helper.VkBottomSheetHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的车辆-车辆及车位数据
 */
@Route(path = "/user/car/list")
public class CarActivity extends BaseToolbarActivity {

    /**
     * Holds a header TextView plus one CarBillsFragment per related car, and is emptied at the
     * start of every renderCars call.
     */
    public LinearLayout       carContentContainer;
    /**
     * Holds a header TextView plus one CarportFragment per related carport, and is emptied at the
     * start of every renderCarports call.
     */
    public LinearLayout       carportContentContainer;
    /**
     * Also serves as the loading target for the interactor view, and its spinner is the one every
     * load callback stops.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Holds the related-only cars from the last render. AddCarSheetItemClick passes this list on as
     * "car_list_data", and CarGroupListSubscriber posts it in CarManageEvent.
     */
    public ArrayList<Car> cars = new ArrayList<>();
    /**
     * Holds the related-only carports from the last renderCarports call; CarGroupListSubscriber
     * sends this list in CarManageEvent.
     */
    public List<CarResponse.CarportData> carports = new ArrayList<>();

    /**
     * Built lazily by getManageSheet and then reused, so its text and actions are fixed when it is
     * first built.
     */
    public ConfirmBottomSheetBuilder.ConfirmBottomSheet manageSheet;

    /**
     * Set true when a pull refresh starts and set false by the cars observer; the initial load
     * leaves it at its default of false.
     */
    public boolean carsLoading = false;
    public boolean carportsLoading = false;
    /**
     * True only on the first open of this screen, until the first_entry preference is written
     * false. It is cleared once the initial carport check has run for this instance.
     */
    public boolean firstEntry = true;

    // 供同包的点击回调跳转页面使用
    public static void startPage(CarActivity activity, Class c) {
        activity.readyGo(c);
    }

    /**
     * Works like startPage but passes the bundle on; AddCarSheetItemClick uses it to send
     * car_list_data.
     */
    public static void startPageWithBundle(CarActivity activity, Class c, Bundle bundle) {
        activity.readyGo(c, bundle);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_mine_car;
    }

    @Override
    public IInteractorView getInteractorView(View view) {
        // Wraps the Lottie interactor view only to restyle its empty view, and every other state
        // keeps the base behavior.
        return new LottieInteractorView(this, view) {
            @Override
            public void showEmpty(String tip, int icon, String btnText, View.OnClickListener submitListener) {
                View view = layoutManager.getEmptyView();
                // When the layout manager has no empty view the styling is skipped, but
                // layoutManager.showEmpty below still runs.
                if (view != null) {
                    ImageView img = view.findViewById(R.id.message_icon);
                    // An icon id of zero or less hides the image instead of loading a resource.
                    if (icon > 0) {
                        img.setVisibility(View.VISIBLE);
                        img.setImageResource(icon);
                    } else {
                        img.setVisibility(View.GONE);
                    }

                    TextView textView = view.findViewById(R.id.message_tv);

                    if (!TextUtils.isEmpty(tip)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(tip);
                        textView.setTextSize(12);
                        textView.setTextColor(ContextCompat.getColor(CarActivity.this, R.color.secondary_text_color));
                    } else {
                        textView.setVisibility(View.GONE);
                    }

                    // This extra message line is always hidden on this screen.
                    TextView message = view.findViewById(R.id.schedule_info_tv);
                    message.setVisibility(View.GONE);

                    Button refreshBtn = view.findViewById(R.id.refresh_btn);
                    // The button is shown only when both a label and a listener are given; if
                    // either is missing, the button is hidden.
                    if (!TextUtils.isEmpty(btnText) && submitListener != null) {
                        refreshBtn.setText(btnText);
                        refreshBtn.setTextSize(14);
                        refreshBtn.setVisibility(View.VISIBLE);
                        refreshBtn.setOnClickListener(submitListener);
                        refreshBtn.setPaddingRelative(12, 6, 12, 6);
                        refreshBtn.setBackground(CarActivity.this.getDrawable(R.drawable.bg_rec_box));
                    } else {
                        refreshBtn.setVisibility(View.GONE);
                    }
                }
                layoutManager.showEmpty();
            }
        };
    }

    @Override
    public View getLoadingTargetView() {
        // The loading and empty views take the refresh layout's area.
        return refreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return "我的车";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        carContentContainer = findViewById(R.id.car_content_container);
        carportContentContainer = findViewById(R.id.carport_content_container);
        refreshLayout = findViewById(R.id.layout_refresh);
        // The flag is read before the write below, so only the very first open of the screen sees
        // true, and every later open reads false.
        firstEntry = VkSPUtils.getDefaultInstance().getBooleanWithDefault("first_entry", true);
        // The write happens right away, before any data arrives, so leaving the screen early still
        // uses up the first entry.
        VkSPUtils.getDefaultInstance().putBooleanAsync("first_entry", false);

        StatusBarFontHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.common_background_color), 0);
        initRefresh(refreshLayout);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_background_color));
        // Makes the second toolbar slot visible; showCarMenus and showAddOnlyMenu then toggle only
        // its image.
        mToolbar.findViewById(R.id.right_menu_layout_second).setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The cars observer and the carports observer each clear their own flag when their
                // LiveData updates.
                carsLoading = true;
                carportsLoading = true;
                // Pull refresh passes 2 and 0 as the numeric arguments, while the first load below
                // passes 0 and 0; here the lambda only stops the spinner.
                CarModel.getInstance().loadData(mRxManager, CarActivity.this, 2, 0, null,
                        null, () -> finishRefresh());
            }
        });

        // Initial load when the screen opens; the LiveData observers below render the data, and
        // the lambda only stops the spinner.
        CarModel.getInstance().loadData(mRxManager, CarActivity.this, 0, 0, null,
                null, () -> {
                    finishRefresh();
                });

        // 监听车辆数据变化
        CarModel.getCarsLiveData().observe(this, new Observer<List<Car>>() {
            @Override
            public void onChanged(List<Car> cars) {
                // Runs before the filter and reads both lists from CarModel, so the empty state
                // and menus reflect cars and carports together, not only this update.
                updateEmptyState();
                // 只展示有关联的车辆
                List<Car> hasRelationCars = Stream.of(cars).filter(Car::isHas_relation).toList();
                renderCars(hasRelationCars);
                carsLoading = false;
            }
        });

        // 监听车位数据变化
        CarModel.getCarportsLiveData().observe(this, new Observer<List<CarResponse.CarportData>>() {
            @Override
            public void onChanged(List<CarResponse.CarportData> carports) {
                updateEmptyState();
                // 只展示有关联的车位
                List<CarResponse.CarportData> hasRelationCarports = Stream.of(carports).filter(it -> it.has_relation).toList();
                renderCarports(hasRelationCarports);
                carportsLoading = false;
                // The check runs once per instance; firstEntry is cleared before it starts.
                if (firstEntry && hasRelationCarports.isEmpty()) {
                    firstEntry = false;
                    checkInitialCarport();
                }
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Tells the base activity to bind EventBus here; the two @Subscribe handlers below rely on
        // it.
        return true;
    }

    /**
     * 根据数据状态更新 UI：
     * - 车辆和车位都没有：EmptyView + 仅展示添加按钮
     * - 有任一数据：隐藏 EmptyView + 展示管理和添加按钮
     */
    private void updateEmptyState() {
        // 只统计有关联的数据
        List<Car> relatedCars = Stream.of(CarModel.getInstance().getCars())
                .filter(Car::isHas_relation)
                .toList();
        // Both lists are read again from CarModel rather than taken from an observer argument, so
        // a cars update also sees the latest carports.
        List<CarResponse.CarportData> relatedCarports = Stream.of(CarModel.getInstance().getCarports())
                .filter(it -> it.has_relation)
                .toList();

        // The state is empty only when both related lists are empty; for example, zero related
        // cars and one related carport still counts as having data.
        boolean isEmpty = relatedCars.isEmpty() && relatedCarports.isEmpty();
        if (isEmpty) {
            // The empty view's button leads to CarBusinessTypeAct, the same target as the add-only
            // toolbar menu.
            showEmpty(getString(R.string.no_car_was_added_tips), R.mipmap.icon_empty_car,
                    "点击添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(CarBusinessTypeAct.class);
                }
            });
            showAddOnlyMenu();
        } else {
            // 有数据时隐藏 EmptyView，展示管理+添加菜单
            restore();
            showCarMenus();
        }
    }

    /**
     * Builds a section title with 20dp start padding, 8dp bottom padding, and top padding of 24dp
     * when extraTopMargin is true or 8dp otherwise; renderCars passes true and renderCarports
     * passes false.
     */
    public final TextView createSectionHeader(String title, boolean extraTopMargin) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(this, R.color.V4_F2));
        textView.setPadding(DisplayUtil.dp2px(this, 20), DisplayUtil.dp2px(this, extraTopMargin ? 24 : 8),
                0, DisplayUtil.dp2px(this, 8));
        return textView;
    }

    // ==================== 刷新 ====================

    public final void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * finishRefreshCarports and finishRefreshCars do exactly what finishRefresh does, under
     * separate names.
     */
    public final void finishRefreshCarports() {
        refreshLayout.finishRefresh();
    }

    public final void finishRefreshCars() {
        refreshLayout.finishRefresh();
    }

    // ==================== 事件监听 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarportsChange(CarEvent.CarportsChangeEvent event) {
        // A carports change reloads with 2 and 2, and a cars change with 2 and 1; ThreadMode.MAIN
        // keeps the reload and the spinner call on the UI thread.
        CarModel.getInstance().loadData(mRxManager, CarActivity.this, 2, 2, null,
                null, () -> {
                    finishRefreshCarports();
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsChange(CarEvent.CarsChangeEvent event) {
        CarModel.getInstance().loadData(mRxManager, CarActivity.this, 2, 1, null,
                null, () -> {
                    finishRefreshCars();
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only business type 12 is handled, and its data extra is treated as a carport parking
        // code.
        if (intent.getIntExtra("BUSINESS_TYPE", 0) == 12) {
            String data = intent.getStringExtra("data");
            // A null data extra still goes through and matches only a fragment whose parking code
            // is also null, because TextUtils.equals treats two nulls as equal.
            selectCarportByTag(data);
        }
    }

    // ==================== 按钮点击 ====================

    public final void onAddClicked(View v) {
        // With cars listed, add offers a car (with the listed plates, for the duplicate check) or a carport.
        AddCarSheetItemClick itemClick = new AddCarSheetItemClick();
        itemClick.activity = this;
        // Both items pass icon 0; AddCarSheetItemClick maps position 0 to car and 1 to carport, so
        // the item order here must match.
        VkBottomSheetHelper.showTwoItemSheet(this, "添加车辆", 0, "添加车位", 0, itemClick);
    }

    public final Unit onManageSheetConfirmed(ConfirmBottomSheetBuilder.ConfirmBottomSheet sheet) {
        // Dismissed with state loss allowed, so confirming while state is being saved does not
        // throw before MyCarManageAct opens.
        sheet.dismissAllowingStateLoss();
        startActivity(new Intent(CarActivity.this, MyCarManageAct.class));
        // Returns null for the Kotlin Unit result, as the builder's action type requires from
        // Java.
        return null;
    }

    public final ConfirmBottomSheetBuilder.ConfirmBottomSheet getManageSheet() {
        // Created on the first manage tap and cached, so later taps show the same sheet instance.
        if (manageSheet == null) {
            manageSheet = new ConfirmBottomSheetBuilder()
                    .setContent(getString(R.string.my_car_manage_tips))
                    .setPositiveText(getString(R.string.manage_unbind))
                    .setPositiveAction(confirmBottomSheet -> onManageSheetConfirmed(confirmBottomSheet))
                    .setNegativeText(getString(R.string.cancel))
                    .setNegativeAction(sheet -> {
                        sheet.dismissAllowingStateLoss();
                        return null;
                    })
                    .build();
        }
        return manageSheet;
    }
    public final void checkInitialCarport() {
        // Requests the carport index list directly rather than through CarModel; a failure is
        // ignored and the user stays on this screen.
        CarApiService carApiService = HttpManager.getInstance().createService(CarApiService.class);
        mRxManager.subscribe(carApiService.getCarportListIndex(), new RxSubscriber<HttpResultNew<List<CarResponse.CarportData>>>() {
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<CarResponse.CarportData>> data) {
                // Any non-empty index list opens InitialCarAct, while a null or empty list does
                // nothing.
                if (data.getData() != null && data.getData().size() > 0) {
                    startActivity(new Intent(CarActivity.this, InitialCarAct.class));
                }
            }
        });
    }

    public final void selectCarportByTag(String tag) {
        try {
            // Refreshes the empty state and menus first, even when no fragment matches the tag.
            updateEmptyState();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Stops at the first CarportFragment whose parking code matches, so at most one
                // bill is reloaded.
                if (fragment instanceof CarportFragment && TextUtils.equals(((CarportFragment) fragment).getParkingCode(), tag)) {
                    ((CarportFragment) fragment).reloadBill();
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception while scanning or reloading is printed and swallowed, so the new
            // intent never fails here.
            e.printStackTrace();
        }
    }

    // ==================== 菜单 ====================

    public final void showCarMenus() {
        // When data is present, the second slot shows an add icon that opens the car-or-carport
        // sheet, and the main right menu opens the manage sheet.
        ImageView img = (ImageView) mToolbar.findViewById(R.id.right_menu_img_second);
        ViewExtensionsKt.setVisible(img, true);
        img.setImageResource(R.mipmap.icon_toolbar_add);
        img.setOnClickListener(v -> onAddClicked(v));

        showRightImgMenu(R.mipmap.topbar_more_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getManageSheet().show(getSupportFragmentManager(), null);
            }
        });
    }

    public final void showAddOnlyMenu() {
        ImageView img = (ImageView) mToolbar.findViewById(R.id.right_menu_img_second);
        // In the empty state the second slot is hidden, and the main right menu becomes a direct
        // add button to CarBusinessTypeAct.
        ViewExtensionsKt.setVisible(img, false);
        showRightImgMenu(R.mipmap.icon_toolbar_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(CarBusinessTypeAct.class);
            }
        });
    }


    // ==================== 车辆列表渲染 ====================

    public final void renderCars(List<Car> filterCars) {
        // Removes the old header and fragment views; the fragments themselves are replaced by tag
        // below.
        carContentContainer.removeAllViews();

        if (filterCars != null && !filterCars.isEmpty()) {
            // The header shows the main house's project name, or leaves the parentheses empty when
            // there is no main house.
            String prjName = "我的车辆费用(" + (ZZEContext.getInstance().getMainHouse() != null
                    ? ZZEContext.getInstance().getMainHouse().projectName : "") + ")";
            carContentContainer.addView(createSectionHeader(prjName, true));

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            int count = 0;
            for (int i = 0; i < filterCars.size(); i++) {
                // Tags are position-based, for example CarBillsFragment_0, so index i maps to the
                // i-th car of this render, not to a particular car.
                String fragmentTag = CarBillsFragment.class.getSimpleName() + "_" + i;
                CarBillsFragment fragment = (CarBillsFragment) fragmentManager.findFragmentByTag(fragmentTag);
                // Any fragment already under this tag is removed in the same transaction before
                // its replacement is added.
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                CarBillsFragment fragmentNew = CarBillsFragment.newInstance(new CarAndBills(filterCars.get(i), null));
                transaction.add(R.id.car_content_container, fragmentNew, fragmentTag);
                count++;
            }

            if (count > 0) {
                // Committed with state loss allowed so a render during saved state does not throw;
                // the commit runs asynchronously.
                transaction.commitAllowingStateLoss();
            }
        }

        // Drops leftovers from a longer earlier list: if 3 cars were shown and 1 is now related,
        // it removes tags _1 and _2 and stops at the missing _3.
        removeStaleFragments(CarBillsFragment.class.getSimpleName(), filterCars.size());

        // The list is refilled in place, so the field keeps pointing at the same list object that
        // AddCarSheetItemClick and CarManageEvent read.
        cars.clear();
        cars.addAll(filterCars);
    }

    // ==================== 车位列表渲染 ====================

    public final void renderCarports(List<CarResponse.CarportData> carportDatas) {
        carportContentContainer.removeAllViews();

        if (carportDatas != null && !carportDatas.isEmpty()) {
            carportContentContainer.addView(createSectionHeader("我的车位账单", false));

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            int count = 0;
            for (int i = 0; i < carportDatas.size(); i++) {
                String fragmentTag = CarportFragment.class.getSimpleName() + "_" + i;
                CarportFragment fragment = (CarportFragment) fragmentManager.findFragmentByTag(fragmentTag);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                CarportFragment fragmentNew = CarportFragment.newInstance(carportDatas.get(i));
                // The tag is built from the new fragment's class name, the same form as the lookup
                // tag above.
                transaction.add(R.id.carport_content_container, fragmentNew, fragmentNew.getClass()
                        .getSimpleName() + "_" + i);
                count++;
            }

            if (count > 0) {
                transaction.commitAllowingStateLoss();
            }
        }

        // Removes carport fragments left over from a longer earlier list, starting at the new
        // size.
        removeStaleFragments(CarportFragment.class.getSimpleName(), carportDatas.size());

        carports.clear();
        carports.addAll(carportDatas);
    }

    /**
     * Walks tags prefix_from, prefix_from+1 and so on, and stops at the first missing tag, so
     * fragments after a gap in the numbering stay in place.
     */
    private void removeStaleFragments(String prefix, int from) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = from; ; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(prefix + "_" + i);
            if (fragment == null) {
                break;
            }
            transaction.remove(fragment);
        }
        // Commits even when nothing was found, which yields an empty transaction.
        transaction.commitAllowingStateLoss();
    }
}
