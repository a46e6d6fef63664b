/*
 * Shows a car's traffic violations as a list, or an empty-state panel that explains why there are
 * none. getBundleExtras stores the car and, when present, a violation list already fetched by
 * CarInfoCompleteAct. initViewsAndEvents relies on those fields being set. A passed-in list is
 * shown directly. Otherwise a car with status 4 triggers loadViolations, and any other status
 * shows a prompt to verify. Both paths end in showViolations, which sends the user to complete the
 * vehicle info, shows an empty message, or fills the adapter. Every message or error is drawn
 * through showEmptyView as the adapter's empty view.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarTrafficViolation;
import com.aldemex.activity.model.response.CarTrafficViolationList;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 说明：违章列表展示
 */
public class CarIllegalityListAct extends BaseToolbarActivity {

    /**
     * Also returned by getLoadingTargetView, so the loading indicator covers the list area.
     */
    public RecyclerView recyclerView;

    public QuickAdapter<CarTrafficViolation> adapter;
    /**
     * Non-null only when a previous screen passed a list under "car_illegality_list", as
     * CarInfoCompleteAct does after a successful submit.
     */
    public CarTrafficViolationList violationList;

    public Car car;
    /**
     * carId and number are copied from car in getBundleExtras and stay at their defaults when no
     * car was passed; carId selects the car in the violation request.
     */
    public int carId;
    public String number;

    @Override
    public CharSequence getTopTitle() {
        return "违章查询";
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_car_illegality_list;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        setupAdapter();

        // A preloaded list skips both the status check and the network request.
        if (null != violationList) {
            showViolations(violationList);
        } else {
            //只有已认证（状态 4）的车辆才能查询违章
            if (car.getStatus() != 4) {
                showNeedVerify();
            } else {
                loadViolations(0);
            }
        }

    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        car = bundle.getParcelable("car_data");
        violationList = (CarTrafficViolationList) bundle.getSerializable("car_illegality_list");
        if (null != car) {
            number = car.getNumber();
            carId = car.getId();
        }
        mToolbar.setTitle(number);
    }

    public final void loadViolations(final int loadType) {
        UserApiService dataApiService = HttpManager.getInstance().createService(UserApiService.class);
        // The subscription is registered with mRxManager. Both the first load and the retry button
        // pass loadType 0, which getLoadType hands back to the subscriber.
        mRxManager.subscribe(dataApiService.getCarsViolationList(carId), new RxSubscriber<HttpResultNew<CarTrafficViolationList>>(this) {

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResultNew<CarTrafficViolationList> model) {
                Logger.logDebug("车辆违章信息：" + model.getData().toString());
                showViolations(model.getData());
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onFail(Throwable e) {
                // The retry button calls loadViolations(0) again, so the user can retry after each
                // failure.
                showEmptyView("信息加载出错了", R.mipmap.emptypage_nobadnetwork_215, "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadViolations(0);
                    }
                });
            }
        });
    }

    public final void setupAdapter() {
        // Binds five string fields of each violation (date, place, act, money, point) into the
        // item_car_illegal row views.
        adapter = new QuickAdapter<CarTrafficViolation>(R.layout.item_car_illegal) {
            @Override
            public void convert(BaseViewHolder helper, CarTrafficViolation item) {
                helper.setText(R.id.time_tv, item.date);
                helper.setText(R.id.place_tv, item.place);
                helper.setText(R.id.course_tv, item.act);
                helper.setText(R.id.money_tv, item.money);
                helper.setText(R.id.score_tv, item.point);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置头布局让空布局可显示
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setLoadMoreView2(new BaseLoadMoreView(getString(R.string.load_more_1)));
        recyclerView.setAdapter(adapter);
    }

    public final void showViolations(CarTrafficViolationList violationList) {
        // The doUserInput flag takes precedence over the list contents. When it is set, no rows
        // are shown, and the button opens CarInfoCompleteAct with the same car under "car_data".
        if (violationList.isDoUserInput()) {
            //需要补齐信息按钮
            showEmptyView("车辆信息不全", R.mipmap.icon_empty_contentx, "补全信息",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("car_data", car);
                            readyGoThenKill(CarInfoCompleteAct.class, bundle);
                        }
                    });
        } else {
            // An empty list is shown as a message with no button, because showEmptyView passes the
            // null text and listener straight through.
            if (violationList.getCarTrafficViolationList().size() == 0) {
                showEmptyView("赞！没有违章记录哦", R.mipmap.icon_empty_contentx, null, null);
            } else {
                // Only a non-empty list reaches the adapter. Its data replaces any previous rows
                // in one step rather than being appended.
                adapter.setNewInstance(violationList.getCarTrafficViolationList());
                adapter.completeLoadMore();
                restore();
            }
        }
    }

    /**
     * Wraps a message, image and optional button in EmptyErrorViewHelper with no subtitle (null)
     * and installs it as the adapter's empty view; the header-with-empty setting in setupAdapter
     * lets it display.
     */
    public final void showEmptyView(String title, int res, String button1, View.OnClickListener listener1) {
        EmptyErrorViewHelper helper =
                new EmptyErrorViewHelper(this, title, null, res, listener1, button1);
        adapter.setEmptyView(helper);
    }

    public final void showNeedVerify() {
        // The button routes on verified_by_mobile. A non-empty value opens the re-verify dialog
        // through CarCheckAgainLogic. Otherwise CarCheckActivity opens with the car under
        // "car_data".
        showEmptyView("违章查询功能需要认证后才能使用", R.mipmap.icon_empty_contentx, "去认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String variedByMobile = car.getVerified_by_mobile();
                // The explicit null check guards the value before StrUtil.isEmpty examines it.
                if (null != variedByMobile && !StrUtil.isEmpty(variedByMobile)) {
                    CarCheckAgainLogic logic = CarCheckAgainLogic.create(
                            CarIllegalityListAct.this, mRxManager);
                    logic.showChangeVerifyDialog(car);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", car);
                    readyGoThenKill(CarCheckActivity.class, bundle);
                }
            }
        });
    }
}
