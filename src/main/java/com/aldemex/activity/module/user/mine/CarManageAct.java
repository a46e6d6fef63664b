/*
 * Shows the user's cars and carports in one list, each group under its own label row, and lets the
 * user open a car's check flow, switch into an edit mode that reveals delete buttons, delete
 * entries through server calls and add new ones from a bottom sheet. getBundleExtras fills carList
 * and carportList before initViewsAndEvents builds the views, and setupCarList then calls
 * refreshItems to turn both lists into the adapter's mixed rows. A delete removes the entry from
 * the backing list, from the adapter rows and from the CarModel singleton, then updateEmptyState
 * adjusts the empty view and the right-hand menu. A CarEvent.CarManageEvent on the event bus
 * replaces both lists and rebuilds the rows.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarResponse.CarportData;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.activity.module.user.model.response.LabelData;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class CarManageAct extends BaseCoordinatorLayoutActivity {

    /**
     * Looked up in initViewsAndEvents before setupCarList runs, because setupCarList configures it
     * and getLoadingTargetView returns it.
     */
    public RecyclerView recyclerView;
    public CarManagerMultiAdapter adapter;

    /**
     * Backing lists for the two groups; a Car row can only exist when carList was non-null, so the
     * removal methods can iterate these without a null check.
     */
    public List<Car> carList;
    public List<CarportData> carportList;
    /**
     * Shared with the adapter through toggleEditMode; while true, row taps are ignored and delete
     * buttons are shown.
     */
    public boolean editMode = false;

    /**
     * Reused row list that refreshItems clears and refills: label rows as LabelData, followed by
     * the Car or CarportData entries they head.
     */
    public List<Object> items = new ArrayList<>();

    private void setupCarList() {
        // Maps each row class to the card that renders it, so the three kinds of object in items
        // each have a card keyed by their own class.
        Map cardMap = new HashMap<>();
        cardMap.put(LabelData.class, new CardLabel());
        cardMap.put(Car.class, new CardCar());
        cardMap.put(CarportData.class, new CardCarport());
        adapter = new CarManagerMultiAdapter(cardMap);
        // Registering delete_btn is what routes its taps to onItemChildClick instead of the row
        // click listener.
        adapter.addChildClickViewIds(R.id.delete_btn);
        recyclerView.setBackgroundResource(R.color.bg_window_grey);
        recyclerView.addItemDecoration(ItemDecorationUtil.createDecoration(this, 16));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap on a row does nothing, so only the delete buttons react.
                if (editMode) return;
                Object item = CarManageAct.this.adapter.getItem(position);
                if (item == null) return;

                // The exact class comparison means only Car rows navigate; label and carport rows
                // fall through silently.
                if (item.getClass() == Car.class) {
                    Car car = (Car) item;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", car);
                    String verified_by_mobile = car.getVerified_by_mobile();
                    // Status other than 1 opens the check result screen; status 1 with no
                    // verifying mobile opens the check screen; status 1 with a mobile shows the
                    // dialog for changing the verification.
                    if (car.getStatus() != 1) {
                        readyGo(CarCheckResultAct.class, bundle);
                    } else if (verified_by_mobile == null || StrUtil.isEmpty(verified_by_mobile)) {
                        readyGo(CarCheckActivity.class, bundle);

                    } else {
                        CarCheckAgainLogic.create(CarManageAct.this, mRxManager).showChangeVerifyDialog(car);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_btn) {
                    Object item = adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // Dispatches on the exact row class to the matching confirmation dialog; a tap
                    // on a label row does nothing.
                    if (item.getClass() == Car.class) {
                        confirmDeleteCar((Car) item);
                    } else if (item.getClass() == CarportData.class) {
                        confirmDeleteCarport((CarportData) item);
                    }
                }
            }
        });
        // The lists read in getBundleExtras are already in place here, so the first rows are built
        // as soon as the adapter exists.
        refreshItems(carList, carportList);
    }

    private void setupAddButton() {
        // Inflated against mContentLayout without attaching, then inserted at index 1 below so it
        // sits at a fixed position in that layout.
        View addView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_invite_code, mContentLayout, false);
        ((TextView) addView.findViewById(R.id.textView)).setText("添加");
        // One listener is shared by the container, icon and text, so a tap anywhere on the add bar
        // opens the same menu.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu();
            }
        };
        addView.findViewById(R.id.llInvite).setOnClickListener(onClickListener);
        addView.findViewById(R.id.imageBtnAddHouse).setOnClickListener(onClickListener);
        addView.findViewById(R.id.textView).setOnClickListener(onClickListener);
        mContentLayout.addView(addView, 1);
    }

    /**
     * Flips the flag, pushes it into the adapter (which informs the cards and redraws every row)
     * and swaps the right menu between the done label and the remove label with matching colours.
     */
    public final void toggleEditMode() {
        editMode = !editMode;
        adapter.setEditMode(editMode);
        int labelRes = editMode ? R.string.done : R.string.remove_car;
        int colorRes = editMode ? R.color.V4_Z1 : R.color.V4_F1;
        mRightMenuTv.setText(labelRes);
        mRightMenuTv.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Inserts the dot string after the first two characters, e.g. "AB1234" becomes "AB" + dot +
     * "1234"; numbers of two characters or fewer come back unchanged, and a null number throws
     * from length().
     */
    public final String formatCarNumber(String carNumber) {
        int size = carNumber.length();
        if (size > 2) {
            String city = carNumber.substring(0, 2);
            String number = carNumber.substring(2, size);
            carNumber = city + getResources().getString(R.string.dot) + number;
        }
        return carNumber;
    }


    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    public final void onCarDeleted(final int carId) {
        removeCarFromList(carId);
    }

    /**
     * Asks the server to delete the car; the list, the adapter rows and CarModel change only in
     * onSuccess, so a failed call leaves the screen as it was.
     */
    public final void deleteCar(final int carId) {
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.deleteCar(carId), new RxSubscriber<HttpResultNew>(CarManageAct.this) {

            @Override
            public void onSuccess(HttpResultNew hrn) {
                showToast("删除成功");
                // The local row is removed before the shared CarModel cache is updated.
                onCarDeleted(carId);
                CarModel.getInstance().removeCarById(carId);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Removes every car with this id from carList, then only the first matching Car row from the
     * adapter, and drops the vehicle label once no cars remain; e.g. rows [vehicle label, car 7,
     * carport label, carport 3] after deleting car 7 become [carport label, carport 3].
     */
    public final void removeCarFromList(int carId) {
        Iterator<Car> iterator = carList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == carId) {
                iterator.remove();
            }
        }
        List<Object> dataList = adapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            Object obj = dataList.get(i);
            if (obj.getClass() == Car.class && carId == ((Car) obj).getId()) {
                adapter.remove(i);
                break;
            }
        }
        if (carList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                Object obj = dataList.get(i);
                // Finds the label by the same literal text refreshItems gives it, so the two
                // strings must stay identical.
                if (obj.getClass() == LabelData.class && TextUtils.equals(((LabelData) obj).label, "我的车辆")) {
                    adapter.remove(i);
                    break;
                }
            }
        }
        updateEmptyState();
    }

    /**
     * Carport counterpart of deleteCar: the server delete comes first, and only on success is the
     * carport removed from the rows and from CarModel.
     */
    public final void deleteCarportRemote(final CarportData carport) {
        CarApiService service = HttpManager.getInstance().create(CarApiService.class);
        mRxManager.add(service.deleteCarport(carport.id), new RxSubscriber<HttpResultNew>(CarManageAct.this) {

            @Override
            public void onSuccess(HttpResultNew hrn) {
                ToastUtils.getInstance().show("删除成功", 0);
                removeCarportFromList(carport);
                CarModel.getInstance().removeCarportById(carport.id);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Either extra may be absent and come back null; refreshItems treats a null list the same
        // as an empty one.
        carList = (List<Car>) extras.getSerializable("car_list");
        carportList = (List<CarportData>) extras.getSerializable("carport_list");

    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.manage_car);
    }

    /**
     * Same three steps as removeCarFromList, matching carports by id and dropping the carport
     * label once carportList is empty.
     */
    public final void removeCarportFromList(CarportData carport) {
        Iterator<CarportData> iterator = carportList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == carport.id) {
                iterator.remove();
            }
        }
        List<Object> dataList = adapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            Object obj = dataList.get(i);
            if (obj.getClass() == CarportData.class && ((CarportData) obj).id == carport.id) {
                adapter.remove(i);
                break;
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            Object obj = dataList.get(i);
            // The emptiness check sits inside the loop, so when carports remain the loop scans
            // every row without removing anything.
            if (carportList.isEmpty() && obj.getClass() == LabelData.class && TextUtils.equals(((LabelData) obj).label, "我的车位")) {
                adapter.remove(i);
                break;
            }
        }
        updateEmptyState();

    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Installs the right-hand button that toggles edit mode; updateEmptyState later removes or
        // reinstalls this same button.
        setRightTextViewButton(R.string.remove_car, R.color.V4_F1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        setupAddButton();
        setupCarList();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * A null car or an id of 0 is treated as missing data and reported with a toast instead of a
     * dialog.
     */
    public final void confirmDeleteCar(final Car car) {
        if (car == null || car.getId() == 0) {
            showToast("车辆信息为空");
            return;
        }
        String carNumber = formatCarNumber(car.getNumber());
        // Only onConfirm acts; cancelling just closes the dialog and nothing is deleted.
        DialogUtil.showParamDialog(new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String input) {
                deleteCar(car.getId());
            }

            @Override
            public void onCancel() {
            }
        }).withTitle("删除车辆")
                .withMessage("是否删除" + carNumber + "?\n删除后可以重新添加此车辆")
                .withConfirmText(getString(R.string.delete))
                .withCancelText(getString(R.string.share_dialog_cancel)));
    }

    /**
     * Only a null carport is rejected here; the confirmed delete sends carport.id as it is.
     */
    public final void confirmDeleteCarport(final CarportData carport) {
        if (carport == null) {
            showToast("车位信息为空");
            return;
        }
        DialogUtil.showParamDialog(new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String input) {
                deleteCarportRemote(carport);
            }

            @Override
            public void onCancel() {
            }
        }).withTitle("删除车位")
                .withMessage("是否删除" + carport.parking_name)
                .withConfirmText(getString(R.string.delete))
                .withCancelText(getString(R.string.share_dialog_cancel)));
    }

    /**
     * Used wherever edit mode must end without flipping it back on when it is already off.
     */
    public final void ensureEditModeOffInstance() {
        if (this.editMode) {
            toggleEditMode();
        }
    }

    public final void showAddMenu() {
        // Index 0 adds a car, index 1 adds a carport and index 2 is the cancel entry, which
        // reaches only the dismiss call.
        VkBottomSheetHelper.showThreeItemSheet(this, "添加车辆", 0, "添加车位", 0, getResources().getString(R.string.menu_post_cancel), 0, new VkBottomSheetHelper.BottomSheetItemClick() {
            @Override
            public void onItemClick(DialogFragment dialog, View view, int which, String text) {
                switch (which) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // Passes carList as a Serializable, so the list object supplied by the
                        // extras or the event must be serializable.
                        bundle.putSerializable("car_list_data", (Serializable) carList);
                        readyGo(CarAddActivity.class, bundle);
                        ensureEditModeOffInstance();
                        break;
                    case 1:
                        // 添加车位
                        readyGo(CarportAddActivity.class);
                }
                // Runs for every choice, including cancel, so the sheet always closes.
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds items from both lists, putting vehicles and their label first and then carports and
     * theirs; a null or empty list contributes no label.
     */
    public void refreshItems(List<Car> carList, List<CarportData> carportList) {

        if ((carList == null || carList.isEmpty()) && (carportList == null || carportList.isEmpty())) {
            // finish() does not return from this method, so the rows below are still rebuilt.
            finish();
        }

        items.clear();

        // 车辆列表
        if (carList != null && !carList.isEmpty()) {
            items.add(new LabelData("我的车辆"));
            items.addAll(carList);
        }
        // 车位列表
        if (carportList != null && !carportList.isEmpty()) {
            items.add(new LabelData("我的车位"));
            items.addAll(carportList);
        }
        adapter.setNewData(items);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second back press reaches the default handling.
        if (editMode) {
            toggleEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsChange(CarEvent.CarManageEvent event) {
        // The fields are replaced before the rows are rebuilt, so later deletions work on the
        // lists from the event.
        this.carList = event.getCarList();
        this.carportList = event.getCarportList();
        refreshItems(event.getCarList(), event.getCarportList());
    }

    /**
     * When no rows remain, it shows the empty view, clears the right-hand button and ends edit
     * mode; otherwise it restores the content and reinstalls the remove button.
     */
    public final void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_data), R.mipmap.icon_empty_contentx, "", null);
            setRightTextViewButton(0, 0, null);
            ensureEditModeOffInstance();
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

}
