/*
 * Holds the user's cars, carports and selected carports in memory and mirrors each list into
 * shared LiveData for screens to observe. Every load goes through loadData, which picks an RxJava
 * request by load type: both lists zipped, cars only, or carports only. It stores the results with
 * setCars or setCarports and then calls the caller's callbacks. refresh always reloads both lists,
 * while loadCarData and findCarportWithCallback reuse the cached carports unless the list is empty
 * or a forced reload is requested. Each instance registers itself with AppModel when created, so
 * clearCache and logout empty the lists and post the empty lists.
 */
package com.aldemex.activity.module.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.aldemex.activity.common.apiservice.CarApiService
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.event.CarEvent
import com.aldemex.activity.model.response.Car
import com.aldemex.activity.model.response.CarList
import com.aldemex.activity.model.response.CarResponse
import com.aldemex.activity.model.response.CarResponse.CarportData
import com.aldemex.activity.model.response.MixData
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.IData
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxSchedule
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.varyview.IInteractorView

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class CarModel : IData {


    /**
     * Both IData hooks, cache clearing and logout, do the same full reset.
     */
    override fun clearCache() {
        reset()
    }

    override fun logout() {
        reset()
    }
    companion object {

        // Request kinds: both lists, cars only, carports only
        private const val LOAD_TYPE_INIT = 0
        private const val LOAD_TYPE_CARS = 1
        private const val LOAD_TYPE_CARPORTS = 2

        /**
         * The LiveData objects below live in the companion, so every CarModel posts into the same
         * streams.
         */
        @JvmStatic
        val instance = CarModel()

        /**
         * Packs the two results into one CarGroupListData. A result whose data is null leaves that
         * list null.
         */
        fun combineCarGroupData(
            carListResult: HttpResultNew<CarList>,
            carportListResult: HttpResultNew<List<CarResponse.CarportData>>
        ): CarResponse.CarGroupListData {
            val result = CarResponse.CarGroupListData()
            result.carList = carListResult.data
            result.carportList = carportListResult.data
            return result
        }

        /**
         * Values are sent with postValue, and the value posted is the model's own list object, not
         * a copy.
         */
        @JvmStatic
        val carsLiveData = MutableLiveData<List<Car>>()
        @JvmStatic
        val carportsLiveData = MutableLiveData<List<CarResponse.CarportData>>()
        @JvmStatic
        val selectedCarportsLiveData = MutableLiveData<List<CarResponse.CarportData>>()
        //监听车辆状态变化的数据
        @JvmField
        val carsChangeLiveData = MutableLiveData<CarEvent.CarsChangeEvent>()


        /**
         * Posts from either list are merged, with a 250 ms delay passed to addMultipleSource. The
         * merged value is rebuilt from both current values.
         */
        private fun createMixLiveData(): MediatorLiveData<MixData> {
            val mixData = MediatorLiveData<MixData>()
            mixData.addMultipleSource(
                carsLiveData,
                carportsLiveData,
                updateLimit = 250
            ) {
                buildMixData()
            }
            return mixData
        }

        /**
         * A list that has never been posted counts as empty, so MixData is never built from null.
         */
        fun buildMixData(): MixData {
            val carList = carsLiveData.value ?: emptyList()
            val carportList = carportsLiveData.value ?: emptyList()
            return MixData(carList, carportList)
        }


        /**
         * A null car maps to id -1, so it matches only when -1 is among the ids.
         */
        fun containsCarId(ids: IntArray, car: Car?): Boolean {
            return ids.contains(car?.id ?: -1)
        }

        fun containsCarportId(ids: IntArray, carport: CarportData?): Boolean {
            return ids.contains(carport?.id ?: -1)
        }
    }


    /**
     * loadData uses this single interface for its success, failure and final notifications.
     */
    interface Callback {

        fun onDone()

    }

    interface CallbackWithData<T> {
        fun onResult(data: T?)
    }

    /**
     * These lists are what the LiveData values point to. Change them through the methods below so
     * that a post follows every change.
     */
    val cars: MutableList<Car> = arrayListOf()
    val carports: MutableList<CarportData> = mutableListOf()
    private var loaded = false
    private val selectedCarports = mutableListOf<CarportData>()

    init {
        AppModel.getInstance().addData(this)
    }

    private val mixLiveData: MediatorLiveData<MixData> by lazy { createMixLiveData() }

    /**
     * Clears every list and then posts it, so observers receive the emptied lists. loaded goes
     * back to false.
     */
    private fun reset() {
        this.loaded = false
        this.cars.clear()
        this.carports.clear()
        this.selectedCarports.clear()
        carsLiveData.postValue(this.cars)
        carportsLiveData.postValue(this.carports)
        selectedCarportsLiveData.postValue(this.selectedCarports)
    }


    /**
     * In the zipped case each call's error is replaced through onErrorReturn, so zip still emits
     * when one request fails. The single-list cases have no such fallback, so an error reaches
     * onFail. Any unknown load type behaves like LOAD_TYPE_INIT.
     */
    private fun createCarGroupObservable(loadType: Int): Observable<CarResponse.CarGroupListData> {
        val apiService = HttpManager.getInstance().create(CarApiService::class.java)
        return when (loadType) {
            LOAD_TYPE_INIT -> {
                Observable.zip(
                    apiService.myCars.onErrorReturn(RxSchedule.onErrorReturnEmpty()),
                    apiService.carportList.onErrorReturn(RxSchedule.onErrorReturnEmpty()),
                    BiFunction { carListResult: HttpResultNew<CarList>, carportListResult: HttpResultNew<List<CarResponse.CarportData>> ->
                        combineCarGroupData(
                            carListResult,
                            carportListResult
                        )
                    })
            }
            LOAD_TYPE_CARS -> {
                // Only carList is filled here, and carportList stays as constructed.
                apiService.myCars.map {
                    mapCarsResult(::toCarGroupFromCars, it)
                }
            }
            LOAD_TYPE_CARPORTS -> {
                apiService.carportList.map {
                    mapCarportsResult(::toCarGroupFromCarports, it)
                }
            }
            else -> {
                Observable.zip(
                    apiService.myCars.onErrorReturn(RxSchedule.onErrorReturnEmpty()),
                    apiService.carportList.onErrorReturn(RxSchedule.onErrorReturnEmpty()),
                    BiFunction { carListResult: HttpResultNew<CarList>, carportListResult: HttpResultNew<List<CarResponse.CarportData>> ->
                        combineCarGroupData(
                            carListResult,
                            carportListResult
                        )
                    })
            }
        }
    }

    /**
     * Calls l with the result and returns what it gives.
     */
    private fun mapCarsResult(
        l: (HttpResultNew<CarList>) -> CarResponse.CarGroupListData,
        it: HttpResultNew<CarList>
    ) = l(it)

    private fun toCarGroupFromCars(carListResult: HttpResultNew<CarList>): CarResponse.CarGroupListData {
        val result = CarResponse.CarGroupListData()
        result.carList = carListResult.data
        return result
    }

    private fun mapCarportsResult(
        l: (HttpResultNew<List<CarResponse.CarportData>>) -> CarResponse.CarGroupListData,
        it: HttpResultNew<List<CarResponse.CarportData>>
    ) = l(it)

    private fun toCarGroupFromCarports(carListResult: HttpResultNew<List<CarResponse.CarportData>>): CarResponse.CarGroupListData {
        val result = CarResponse.CarGroupListData()
        result.carportList = carListResult.data
        return result
    }

    /**
     * Always loads both lists, whatever is cached. The load state is 2 without a view and 0 with
     * one, and it is passed on to RxSubscriber.getLoadType.
     */
    fun refresh(
        rxManager: RxManager,
        view: IInteractorView?,
        onEnd: Callback?,
    ) {
        val loadState = if (view == null) {
            2
        } else {
            0
        }
        loadData(
            rxManager, view, loadState, LOAD_TYPE_INIT,
            onEnd
        )
    }

    @JvmOverloads
    fun loadCarData(
        rxManager: RxManager, view: IInteractorView?,
        onEnd: Callback?, force: Boolean = false
    ) {
        if (force) {
            loadData(rxManager, view, if (view == null) 2 else 0, LOAD_TYPE_CARPORTS, onEnd)
        } else {
            if (carports.isNotEmpty()) {
                onEnd?.onDone()
            } else {
                val loadState = if (view == null) {
                    2
                } else {
                    0
                }
                loadData(
                    rxManager, view, loadState, LOAD_TYPE_CARPORTS, onEnd
                )
            }
        }
    }

    /**
     * onEnd runs after the lists are stored on success, and onFailure runs on error. onFinal runs
     * from the subscriber's onEnd hook, after the superclass's handling.
     */
    fun loadData(
        rxManager: RxManager,
        view: IInteractorView?,
        loadState: Int,
        loadType: Int,
        onEnd: Callback? = null,
        onFailure: Callback? = null,
        onFinal: Callback? = null
    ) {
        rxManager.subscribe(
            createCarGroupObservable(loadType),
            object : RxSubscriber<CarResponse.CarGroupListData>(view) {

                override fun onSuccess(carListData: CarResponse.CarGroupListData?) {
                    when (loadType) {
                        LOAD_TYPE_CARS -> {
                            // A null body or a null list leaves the cached cars as they are
                            // instead of clearing them.
                            carListData?.carList?.cars?.run {
                                setCars(this)
                            }
                        }

                        LOAD_TYPE_CARPORTS -> {
                            carListData?.carportList?.run {
                                setCarports(this.toMutableList())
                            }
                        }

                        else -> {
                            carListData?.carList?.cars?.run {
                                setCars(this)
                            }
                            carListData?.carportList?.run {
                                setCarports(this.toMutableList())
                            }
                        }
                    }
                    // onEnd fires even when the response held no list.
                    onEnd?.onDone()
                }

                override fun getLoadType(): Int {
                    return loadState
                }

                override fun onFail(mThrowable: Throwable) {
                    onFailure?.onDone()
                }

                override fun onEnd() {
                    super.onEnd()
                    onFinal?.onDone()
                }
            }
        )
    }

    /**
     * Removes only the first car with that id. The list is posted even when nothing matched.
     */
    fun removeCarById(carId: Int) {
        val car = this.cars.firstOrNull { car -> car?.id == carId }
        car?.run {
            cars.remove(car)
        }
        carsLiveData.postValue(this.cars)
    }

    fun removeCarsByIds(vararg ids: Int) {
        // Removes every car whose id is among the ids given, in a single pass.
        cars.removeAll { car -> containsCarId(ids, car) }
        carsLiveData.postValue(this.cars)
    }

    fun removeCarportById(carportId: Int) {
        val carport = this.carports.firstOrNull { carport -> carport?.id == carportId }
        carport?.run {
            carports.remove(carport)
        }
        carportsLiveData.postValue(this.carports)
    }

    fun removeCarportsByIds(vararg ids: Int) {
        carports.removeAll { carport -> containsCarportId(ids, carport) }
        carportsLiveData.postValue(this.carports)
    }

    /**
     * Refills the held list in place instead of replacing it, so the object posted earlier stays
     * the same reference.
     */
    fun setCars(cars: List<Car>) {
        this.cars.clear()
        this.cars.addAll(cars)
        carsLiveData.postValue(this.cars)
    }

    /**
     * Like setCars, this keeps the same list object and posts it after refilling.
     */
    fun setCarports(carports: List<CarportData>) {
        this.carports.clear()
        this.carports.addAll(carports)
        carportsLiveData.postValue(this.carports)
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /**
     * Selected carports are kept apart from the full list, and reset clears them too.
     */
    fun setSelectedCarports(carPorts: List<CarportData>) {
        this.selectedCarports.clear()
        this.selectedCarports.addAll(carPorts)
        selectedCarportsLiveData.postValue(this.selectedCarports)
    }


    /**
     * Returns the first carport whose parking_code equals the number exactly, or null when none
     * matches or the list is empty.
     */
    fun findCarportByCode(carportNumber: String): CarportData? {
        return carports.firstOrNull { it?.parking_code == carportNumber }
    }

    /**
     * With carports cached, it answers synchronously before returning. Otherwise it loads the
     * carports with no view and load state 2, then answers with the match, or null if the request
     * fails. The callback may therefore run now or later.
     */
    fun findCarportWithCallback(
        carportNumber: String,
        callback: CallbackWithData<CarportData>,
        rxManager: RxManager
    ) {
        if (carports.isNotEmpty()) {
            callback.onResult(findCarportByCode(carportNumber))
        } else {
            loadData(rxManager, null, 2, LOAD_TYPE_CARPORTS, object : Callback {

                override fun onDone() {
                    callback.onResult(findCarportByCode(carportNumber))
                }
            }, object : Callback {

                override fun onDone() {
                    callback.onResult(null)
                }
            })
        }
    }


}
