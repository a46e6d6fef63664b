/*
 * Shows the user's cars and parking spaces in one list, with a section title above each non-empty
 * group, and lets the user delete entries in an edit mode or add new ones from a footer menu. The
 * lists come first from the launching bundle and later from CarManageEvent posts. refreshCarList
 * flattens them into items for EditableBaseAdapter, which renders each row through the card helper
 * registered for its data class. A delete goes from the row's delete button to a confirm dialog,
 * then to an API call. On success the entry leaves both the backing list and the adapter, its
 * group title goes once the group is empty, the empty state is rechecked and a delete event is
 * posted. The toolbar button toggles edit mode, the back key leaves it, and each change is
 * mirrored into the adapter.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.community.CardTest.CardHelperManager;
import com.aldemex.activity.module.community.CardTest.EditableBaseAdapter;
import com.aldemex.activity.module.community.CardTest.MultiItemEntityWrapper;
import com.aldemex.activity.module.community.CardTest.data.Title;
import com.aldemex.activity.module.community.communityHeader.BaseItemEntity;
import com.aldemex.activity.module.user.mine.CarAddActivity;
import com.aldemex.activity.module.user.mine.CarCheckActivity;
import com.aldemex.activity.module.user.mine.CarCheckAgainLogic;
import com.aldemex.activity.module.user.mine.CarCheckResultAct;
import com.aldemex.activity.module.user.mine.CarportAddActivity;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理车辆
 */
public class CarManageDemoAct extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing lists from the bundle keys "car_list" and "carport_list", replaced wholesale by
     * onCarsChange; deletions remove entries from them.
     */
    List<Car> cars;
    List<CarResponse.CarportData> carports;

    /**
     * Flattened rows: Title objects mixed with Car and CarportData. The list is reused, cleared
     * and refilled on each refresh.
     */
    List<Object> items = new ArrayList<>();

    EditableBaseAdapter adapter;

    /**
     * Kept in step with the adapter and the right toolbar button only through toggleEditMode.
     */
    boolean editMode = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Unchecked casts; a missing key leaves the list null, which refreshCarList treats the
        // same as empty.
        cars = (List<Car>) extras.getSerializable("car_list");
        carports = (List<CarResponse.CarportData>) extras.getSerializable("carport_list");

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts into the base class's EventBus binding, which onCarsChange depends on to receive
        // list updates.
        return true;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first so mRecyclerView is set before initRecyclerView uses it.
        ButterKnife.bind(this);
        setRightTextViewButton(R.string.remove_car, R.color.V4_F1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        addInviteFooter();
        initRecyclerView();
    }

    private void toggleEditMode() {
        // Flips the flag and pushes it to the adapter, then swaps the button between remove_car in
        // colour F1 and done in colour Z1.
        editMode = !editMode;
        adapter.setEditMode(editMode);
        int resId = editMode ? R.string.done : R.string.remove_car;
        int color = getResources().getColor(editMode ? R.color.V4_Z1 : R.color.V4_F1);
        mRightMenuTv.setText(resId);
        mRightMenuTv.setTextColor(color);
    }

    public void refreshCarList(List<Car> carList, List<CarResponse.CarportData> carportList) {
        // When both lists are null or empty, finish() is called, yet the list is still rebuilt
        // below.
        if ((carList == null || carList.isEmpty())
                && (carportList == null || carportList.isEmpty())) {
            finish();
        }

        // Example: two cars and no carports give items = [Title "我的车辆", car1, car2], with no
        // carport title.
        items.clear();

        if (carList != null && !carList.isEmpty()) {
            items.add(Title.create("我的车辆"));
            items.addAll(carList);
        }
        if (carportList != null && !carportList.isEmpty()) {
            items.add(Title.create("我的车位"));
            items.addAll(carportList);
        }
        adapter.setData(items);
        // Shows the empty screen or restores the list, and resets the toolbar button to match.
        updateEmptyState();
    }


    private void initRecyclerView() {
        // Helpers are registered per data class before the adapter exists, so each Car or
        // CarportData row can be matched to its card.
        CardHelperManager.getInstance().register(Car.class, CarCardHelper.getDefault());
        CardHelperManager.getInstance().register(CarResponse.CarportData.class, CarportCardHelper.getInstance());
        adapter = new EditableBaseAdapter();

        mRecyclerView.setBackgroundResource(R.color.bg_window_grey);
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDecoration(this, 16));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.bindToRecyclerView(mRecyclerView);
        // Without this registration, taps on delete_btn would not reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.delete_btn);
        adapter.setData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored in edit mode, so only the delete buttons act there.
                if (editMode) return;

                // The adapter returns each row wrapped; getData yields the original Car,
                // CarportData or Title. Only Car rows lead anywhere.
                MultiItemEntityWrapper itemEntityWrapper = (MultiItemEntityWrapper) CarManageDemoAct.this.adapter.getItem(position);
                if (itemEntityWrapper == null) {
                    return;
                }
                Object entity = itemEntityWrapper.getData();
                if (entity instanceof Car) {
                    Car car = (Car) entity;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", car);

                    String verifiedByMobile = car.getVerified_by_mobile();

                    // Status other than 1 opens the result screen. Status 1 with an empty
                    // verifying phone opens the check screen; otherwise the re-verify dialog is
                    // shown.
                    if (car.getStatus() != 1) {
                        //跳转到认证结果界面
                        readyGo(CarCheckResultAct.class, bundle);
                    } else {
                        //手机号为空时跳转到认证界面

                        if (verifiedByMobile == null || StrUtil.isEmpty(verifiedByMobile)) {
                            readyGo(CarCheckActivity.class, bundle);
                        } else {
                            CarCheckAgainLogic.create(CarManageDemoAct.this, mRxManager).showChangeVerifyDialog(car);
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_btn:
                        MultiItemEntityWrapper item = (MultiItemEntityWrapper) adapter.getItem(position);

                        // Dispatch by the wrapped type, so title rows do nothing.
                        if (item.getData() instanceof CarResponse.CarportData) {
                            confirmDeleteCarport((CarResponse.CarportData) item.getData());
                        } else if (item.getData() instanceof Car) {
                            confirmDeleteCar((Car) item.getData());
                        }
                        break;
                }
            }
        });

        // Runs last, because refreshCarList needs the adapter built above.
        refreshCarList(cars, carports);
    }

    /**
     * 车牌号前两位后插入分隔点
     */
    private String formatCarNumber(String car) {
        // Example: "AB1234" has length 6, so it becomes "AB" + the dot string + "1234". Strings of
        // length 2 or less come back unchanged.
        int strLength = car.length();
        if (strLength > 2) {
            String pre = car.substring(0, 2);
            String next = car.substring(2, strLength);
            car = pre + getResources().getString(R.string.dot) + next;
        }
        return car;
    }

    private void confirmDeleteCar(final Car car) {
        // An id of 0 counts as no car, the same as null.
        if (car == null || car.getId() == 0) {
            showToast("车辆信息为空");
            return;
        }
        final String number = formatCarNumber(car.getNumber());
        DialogUtil.showParamDialog(
                new DialogUtil.Param(this, new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String reason) {
                        deleteCar(car.getId());
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .withTitle("删除车辆")
                        .withMessage("是否删除" + number + "?\n删除后可以重新添加此车辆")
                        .withConfirmText(getString(R.string.delete))
                        .withCancelText(getString(R.string.share_dialog_cancel)));
    }

    private void deleteCar(final int carId) {
        // Car deletion goes through UserApiService, while carport deletion below uses
        // CarApiService.
        UserApiService carApiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(
                carApiService.deleteCar(carId),
                new RxSubscriber(this) {

                    @Override
                    protected void onFail(Throwable e) {
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        handleDeleteResult((HttpResultNew) data);
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    protected void handleDeleteResult(HttpResultNew result) {
                        CarManageDemoAct.this.showToast("删除成功");
                        // The local list is updated first; the posted CarDeleteEvent then lets
                        // other subscribers drop the same car.
                        onCarDeleted(carId);
                        EventBus.getDefault().post(new CarEvent.CarDeleteEvent(carId));

                    }
                });
    }

    private void onCarDeleted(int carId) {
        removeCarById(carId); // 刷新列表

    }

    private void removeCarById(int carId) {
        // 从车列表中删除
        for (Iterator<Car> iterator = cars.iterator(); iterator.hasNext();) {
            Car car = iterator.next();
            if (car.getId() == carId) {
                iterator.remove();
            }
        }
        final List<MultiItemEntityWrapper> data = adapter.getData();

        // adapter中删除
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntityWrapper itemWrapper = data.get(i);
            if (itemWrapper.getData() instanceof Car) {
                if (carId == ((Car) itemWrapper.getData()).getId()) {
                    adapter.remove(i);
                    break;
                }
            }
        }

        // 删除"我的车辆"标题
        if (cars.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntityWrapper itemWrapper = data.get(i);
                if (itemWrapper.getData() instanceof Title) {
                    Title title = (Title)itemWrapper.getData();
                    if ("我的车辆".equals(title.text)) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
        }

        updateEmptyState();
    }

    /**
     * 无数据的时候全屏显示
     */
    private void updateEmptyState() {
        // When empty, it shows the full-screen empty view, removes the right button and leaves
        // edit mode. Otherwise it restores the list and reinstalls the remove_car button.
        if (adapter.getData().isEmpty()) {
            showEmpty(this.getString(R.string.no_data), R.mipmap.icon_empty_contentx, "", null);
            setRightTextViewButton(0, 0, null);
            exitEditModeIfNeeded();
        } else {
            restore();
            setRightTextViewButton(R.string.remove_car, R.color.V4_F1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleEditMode();
                }
            });
        }
    }


    private void confirmDeleteCarport(final CarResponse.CarportData carport) {
        if (carport == null) {
            showToast("车位信息为空");
            return;
        }

        DialogUtil.showParamDialog(
                new DialogUtil.Param(this, new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String reason) {
                        // The whole CarportData is passed on so its id can be matched later.
                        deleteCarport(carport);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .withTitle("删除车位")
                        .withMessage("是否删除" + carport.parking_name)
                        .withConfirmText(getString(R.string.delete))
                        .withCancelText(getString(R.string.share_dialog_cancel)));
    }


    private void deleteCarport(final CarResponse.CarportData carport) {
        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
        mRxManager.add(
                carApiService.deleteCarport(carport.id),
                new RxSubscriber(this) {

                    @Override
                    protected void onFail(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        handleDeleteResult((HttpResultNew) data);
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    protected void handleDeleteResult(HttpResultNew result) {
                        ToastUtils.getInstance().show("删除成功", 0);
                        // Removes the carport locally before posting CarportDeleteEvent with its
                        // id.
                        removeCarportById(carport);

                        EventBus.getDefault().post(new CarEvent.CarportDeleteEvent(carport.id));
                    }
                });
    }

    private void removeCarportById(CarResponse.CarportData carport) {
        // 从车位中删除
        for (Iterator<CarResponse.CarportData> iterator = carports.iterator(); iterator.hasNext();) {
            CarResponse.CarportData carport2 = iterator.next();
            // Matches by id, not by reference, so a copy of the carport works as well.
            if (carport2.id == carport.id) {
                iterator.remove();
            }
        }
        final List<MultiItemEntityWrapper> data = adapter.getData();

        // adapter中删除
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntityWrapper itemWrapper = data.get(i);
            if (itemWrapper.getData() instanceof CarResponse.CarportData) {
                if (((CarResponse.CarportData)itemWrapper.getData()).id == carport.id) {
                    adapter.remove(i);
                    break;
                }
            }
        }

        // 删除"我的车位"标题
        if (carports.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntityWrapper itemWrapper = data.get(i);
                if (itemWrapper.getData() instanceof Title) {
                    Title title = (Title)itemWrapper.getData();
                    if ("我的车位".equals(title.text)) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
        }
        updateEmptyState();
    }

    @Override
    protected View getLoadingTargetView() {
        // The recycler view is the view the base class uses for its loading and empty states.
        return mRecyclerView;
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    private void addInviteFooter() {
        // Inflated with mContentLayout as parent for layout params but not attached, then inserted
        // at index 1 below.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_invite_code, mContentLayout, false);
        ((TextView) footerView.findViewById(R.id.textView)).setText("添加");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddMenu();
            }
        };
        // The container, icon and label all share one listener, so a tap on any of them opens the
        // add menu.
        footerView.findViewById(R.id.llInvite).setOnClickListener(listener);
        footerView.findViewById(R.id.imageBtnAddHouse).setOnClickListener(listener);
        footerView.findViewById(R.id.textView).setOnClickListener(listener);
        mContentLayout.addView(footerView, 1);
    }


    private void showAddMenu() {
        VkBottomSheetHelper.showThreeItemSheet(this, "添加车辆", 0, "添加车位", 0,
                getResources().getString(R.string.menu_post_cancel), 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                    @Override
                    public void onItemClick(DialogFragment dialog, View v, int position, String value) {
                        // Position 0 is add car, 1 is add carport; the cancel item at 2 falls to
                        // default and only dismisses.
                        switch (position) {
                            case 0:
                                //添加车辆
                                Bundle bundle = new Bundle();
                                // The current cars list is passed to the add screen, and edit mode
                                // is closed before leaving.
                                bundle.putSerializable("car_list_data", (Serializable) cars);
                                readyGo(CarAddActivity.class, bundle);
                                // 退出编辑模式
                                exitEditModeIfNeeded();
                                break;
                            case 1:
                                //添加车位
                                readyGo(CarportAddActivity.class);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
    }

    private void exitEditModeIfNeeded() {
        // Goes through toggleEditMode so the adapter and the button change together with the flag.
        if (editMode) {
            toggleEditMode();
        }
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.manage_car);
    }

    @Override
    public void onBackPressed() {
        // The first back press while editing only leaves edit mode; the next one leaves the
        // screen.
        if (editMode) {
            toggleEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread. Both backing lists are replaced, so later deletions work on
     * the new lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsChange(CarEvent.CarManageEvent event) {
        cars = event.getCarList();
        carports = event.getCarportList();
        refreshCarList(event.getCarList(), event.getCarportList());
    }

}
