/*
 * Shows the cars and parking spaces that are bound to the user in one selectable list and lets the
 * user unbind the selected ones. Car and carport data come from the shared CarModel live data,
 * which route JSON can seed first; a mediator merges the two into MixCC rows that feed
 * MyCarManagerAdapter. The adapter reports the current selection, which enables the unbind button;
 * pressing it opens a confirmation sheet and then sends one delete request per item. On success
 * the items are removed from CarModel and the screen closes; on failure CarModel is reloaded.
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CarApiService
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.widget.view.dialog.ConfirmBottomSheetBuilder
import com.aldemex.activity.model.response.Car
import com.aldemex.activity.model.response.CarResponse
import com.aldemex.activity.model.response.MixCC
import com.aldemex.activity.module.user.CarModel
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils
import io.reactivex.Observable

@Route(path = "/app/MyCarManageAct")
class MyCarManageAct : BaseToolbarActivity() {

    /**
     * Route JSON for a list of Car, read by checkRouteData only when parkingListString is also
     * set.
     */
    @Autowired
    @JvmField
    var carListString: String? = null

    @Autowired
    @JvmField
    var parkingListString: String? = null

    /**
     * The service is built on first use, so a screen that never unbinds creates no API instance.
     */
    private val userApiLazy = lazy {
        HttpManager.getInstance().create(UserApiService::class.java)
    }
    private val userApi by userApiLazy

    private val carApiLazy = lazy {
        HttpManager.getInstance().create(CarApiService::class.java)
    }
    private val carApi by carApiLazy

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_my_car_manage
    }

    override fun getTopTitle(): String {
        return getString(R.string.my_car_manage_title)
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    // 汽车列表
    private val carListLiveData = CarModel.carsLiveData

    // 车位列表
    private val parkingListLiveData = CarModel.carportsLiveData

    /**
     * Both sources are read fresh inside the block, so each result reflects the current value of
     * both, whichever one changed.
     */
    val mixListLiveData = lazy {
        MediatorLiveData<List<MixCC>>().apply {
            addMultipleSource(carListLiveData, parkingListLiveData) {
                val rawList = arrayListOf<MixCC>()
                val c = carListLiveData.value

                val carList = arrayListOf<MixCC>()
                val p = parkingListLiveData.value

                val parkingList = arrayListOf<MixCC>()

                if (c != null) {
                    // Only cars with isHas_relation set are shown; null entries drop out because
                    // the safe call yields null, not true.
                    for (car in c.filter {
                        it?.isHas_relation == true
                    }) {
                        carList.add(
                            MixCC(
                                MyCarManagerAdapter.NORMAL,
                                car
                            )
                        )
                    }
                }

                if (p != null) {
                    for (it in p.filter {
                        it?.has_relation == true
                    }) {
                        parkingList.add(
                            MixCC(
                                MyCarManagerAdapter.NORMAL,
                                it
                            )
                        )
                    }
                }

                // Cars always come before carports in the list, so the adapter order is all cars,
                // then all carports.
                rawList.addAll(carList)
                rawList.addAll(parkingList)

                rawList
            }
        }
    }

    val mixLiveData by mixListLiveData

    /**
     * Both route strings must be present, or nothing is seeded and the list shows whatever
     * CarModel already holds.
     */
    private fun checkRouteData() {
        if (carListString != null && parkingListString != null) {
            // The !! throws if the JSON cannot be parsed into a list.
            val carList = JsonUtil.fromJsonType<List<Car>>(
                carListString,
                object : TypeToken<List<Car>>() {}.type
            )!!

            // The flag is forced to true so every route-passed car passes the mix filter; the
            // parsed objects go into the shared CarModel data, so other observers of it see them
            // too.
            for (car in carList) {
                car.isHas_relation = true
            }
            carListLiveData.value = carList

            val pList = JsonUtil.fromJsonType<List<CarResponse.CarportData>>(
                parkingListString,
                object : TypeToken<List<CarResponse.CarportData>>() {}.type
            )!!
            for (it in pList) {
                it.has_relation = true
            }
            parkingListLiveData.value = pList
        }
    }

    override fun getLoadingTargetView(): View {
        return findViewById(R.id.recycler_data)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val adapter = MyCarManagerAdapter()
        findViewById<RecyclerView>(R.id.recycler_data).apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@MyCarManageAct)
            addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this@MyCarManageAct, 20))
        }

        setCloseToolbar()

        setRightMenuButton(R.string.manage_unbind) {
            adapter.selectedItems.unbindItems()
        }

        // Seeding runs before the observer is attached, so the first list shown already contains
        // the route data.
        checkRouteData()

        mixLiveData.observe(this@MyCarManageAct) {
            // setNewInstance rebuilds the adapter's selection and fires the selection callback,
            // which refreshes the unbind button state.
            adapter.setNewInstance(it.toMutableList())

            if (it.isEmpty()) {
                showEmpty(
                    getString(R.string.no_car_was_added_tips), R.mipmap.icon_empty_car, "", null
                )
            } else {
                restore()
            }
        }

        // The button is enabled only while at least one row is checked.
        adapter.setOnSelectionChanged {
            setRightMenuButtonEnable(it.isNotEmpty())
        }
    }

    private fun deleteCarRequest(carId: Int): Observable<HttpResultNew<Any>> = userApi.deleteCar(carId)

    private fun deleteCarportRequest(id: Int): Observable<HttpResultNew<Any>> = carApi.deleteCarport(id)

    /**
     * Splits the selection by data type into car ids and carport ids; rows holding any other type
     * are ignored.
     */
    private fun List<MixCC>.unbindItems() {
        val carIds = filter {
            it.data is Car
        }.map {
            (it.data as Car).id
        }

        val carportIds = filter {
            it.data is CarResponse.CarportData
        }.map {
            (it.data as CarResponse.CarportData).id
        }

        Log.i("asd", "showConfirmDialog: $this \n $carIds  \n $carportIds")

        // With 3 cars and 0 carports the car format is used with 3; with both lists empty the
        // first branch applies and shows the carport format with 0.
        val message = when {
            carIds.isEmpty() -> {
                getString(
                    R.string.my_car_manage_carport_unbind_title_format,
                    carportIds.size
                )
            }

            carportIds.isEmpty() -> {
                getString(
                    R.string.my_car_manage_car_unbind_title_format,
                    carIds.size
                )
            }

            else -> {
                // 有车又有车位
                getString(
                    R.string.my_car_manage_unbind_title_format,
                    carIds.size,
                    carportIds.size
                )
            }
        }

        ConfirmBottomSheetBuilder()
            .setContent(message)
            .setPositiveText(getString(R.string.sure))
            .setPositiveAction {
                it.dismissAllowingStateLoss()
                unbindSelected(carIds, carportIds)
            }
            .setNegativeText(getString(R.string.cancel))
            .setNegativeAction {
                it.dismissAllowingStateLoss()
            }
            .build().show(supportFragmentManager, null)
    }

    private fun unbindSelected(c: List<Int>, d: List<Int>) {
        // zip subscribes to every delete request and emits once all of them have emitted, so any
        // single failing request sends the whole batch to onFail.
        mRxManager.add(Observable.zip(
            c.map {
                deleteCarRequest(it)
            } + d.map {
                deleteCarportRequest(it)
            },
            {
                // Individual results are discarded; only the fact that all requests finished
                // matters.
                return@zip Any()
            }
        ), object : RxSubscriber<Any>(this) {
            override fun getLoadType() = 1

            override fun onSuccess(t: Any) {
                ToastUtils.getInstance().show("删除成功", 0)
                // The local model is trimmed by id rather than reloaded, then the screen closes.
                CarModel.instance.removeCarsByIds(*c.toIntArray())
                CarModel.instance.removeCarportsByIds(*d.toIntArray())
                finish()
            }

            override fun onFail(throwable: Throwable) {
                // Some deletes may already have gone through, so the whole model is reloaded from
                // the server instead of being trimmed.
                CarModel.instance.refresh(mRxManager, this@MyCarManageAct, null)
            }
        })
    }
}
