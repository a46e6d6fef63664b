/*
 * Loads the data for each home-page section held in a HomeFragment's adapter, writes the results
 * into the matching HomeData item and asks the adapter to redraw that row. loadSections dispatches
 * on homeDataType to one loader per section; some loaders use LiveModel requests with observe,
 * onError and onFinish, others subscribe RxJava observables through RxSubscriber. On success a
 * loader fills fields on HomeData and calls refreshItem; some failures remove the row instead. A
 * FinishEvent kept in UserContext.finishEventLiveData tracks progress: setModuleFinishCount resets
 * it to the number of sections, and loaders append to it through addModuleFinishEvent when they
 * end.
 */
package com.aldemex.activity.module.newHome

import com.aldemex.activity.common.apiservice.ActivityApiService
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.VKUnreadCountManager
import com.aldemex.activity.model.response.MessageResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.component.AssetsComponent
import com.aldemex.activity.module.newHome.component.adapter.AssetFactory
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.newHome.model.AnnounceData
import com.aldemex.activity.module.newHome.model.BannerData
import com.aldemex.activity.module.newHome.model.FinishEvent
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.MerYoulin
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.activity.module.newHome.model.ThirdData
import com.aldemex.activity.module.newHome.model.YoulinPlan
import com.aldemex.activity.module.newHome.model.YoulinRecommend
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.TotalViewModelStoreOwner
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.Logger
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import retrofit2.HttpException

class HomeDataModule(private val fragment: HomeFragment) {
    /**
     * Pooled subscription manager used by loadAssets, loadBanner and loadYoulin; loadArea1,
     * loadArea2 and loadArea3 register on fragment.rxManager instead.
     */
    private val rxManager = RxManagerPool.getInstance().obtain()
    /**
     * LiveModel wrappers are all built against the shared TotalViewModelStoreOwner and serve the
     * loaders that use observe, onError and onFinish.
     */
    private val chaosModel = LiveModel.Builder().build(TotalViewModelStoreOwner.instance, ChaosApiService::class.java)
    private val newApiModel = LiveModel.Builder().build(TotalViewModelStoreOwner.instance, NewApiService::class.java)
    private val activityModel = LiveModel.Builder().build(TotalViewModelStoreOwner.instance, ActivityApiService::class.java)
    /**
     * Plain service instances from HttpManager, used by the Rx-based loaders.
     */
    private val gateService = HttpManager.getInstance().getApi(OnewoGateService::class.java)
    private val chaosService = HttpManager.getInstance().getApi(ChaosApiService::class.java)
    /**
     * Builds the assets adapter from the three-flag enable array made in loadAssets.
     */
    private val assetFactory = AssetFactory()
    /**
     * Tags written into type so zipped results can be told apart. The three values (0, 1,
     * 2) must stay distinct.
     */
    private val secondHandType = 1
    private val publicType = 2
    private var neighborType = 0

    /**
     * Finds the row by indexOf, which compares by equality, so an item already removed by
     * removeItem is silently skipped.
     */
    private fun refreshItem(data: HomeData) {
        val adapter = fragment.adapter
        val index = adapter.data.indexOf(data)
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    /**
     * Tells RxSubscriber whether to apply its default error handling. Classified errors count only
     * when they carry a login-related code; anything else, including a parse exception swallowed
     * below, an HttpException with no response or an unparsable body, ends at the final return
     * true.
     */
    private fun shouldHandleError(throwable: Throwable?): Boolean {
        try {
            when (throwable) {
                is ApiException -> {
                    return isLoginErrorCode(throwable.type, throwable.code)
                }
                is HttpException -> {
                    // For HTTP errors the status code comes from the response, while the error
                    // code is read from the HttpResult parsed out of the error body.
                    val response = throwable.response()
                    if(response != null) {
                        var responseBody: String? = null
                        response.errorBody()?.let {
                            responseBody = RxSubscriber.getResponseBody(it)
                        }
                        val httpCode = response.code()
                        val result = JsonUtil.fromJson(responseBody,HttpResult::class.java)
                        if (result != null) {
                            return isLoginErrorCode(httpCode, result.code)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Errors that cannot be classified are handled by default
        return true
    }

    // Login related error codes; a 403 response only counts with its own code
    private fun isLoginErrorCode(httpCode: Int, errorCode: Int): Boolean {
        // Examples: status 403 with code 999001 gives true; 403 with code 401 gives false; 500
        // with code 401 gives true; 200 with code 500 gives false.
        return if(httpCode == 403) errorCode == 999001
        else errorCode == 101 || errorCode == 123 || errorCode == 401
    }

    /**
     * Fetches recommended activities; an empty or null list removes the section row, otherwise the
     * list is stored and the row redrawn.
     */
    private fun loadActivities(data: HomeData) {
        val liveData = activityModel.getService().getRecommendActivitiesNew()
        // The observer is attached before send below, so the first emitted result is not missed.
        liveData.exceptionAction(VKHomeExceptionAction()).observe(fragment) {
            if (it.data.isNullOrEmpty()) {
                removeItem(data)
            } else {
                data.hasLoadData = true
                data.activityData = it.data
                refreshItem(data)
            }
        }
        liveData.showLoading(false).onError {
            // Offline failures (UnknownHostException) keep the row as it is; every other error
            // removes it.
            if (it !is UnknownHostException) {
                removeItem(data)
            }
        }.onFinish { addModuleFinishEvent(true) }.send()
    }

    /**
     * When logged out, no request is made: an empty placeholder address is shown, the shared
     * address is cleared and the module counted as finished before returning.
     */
    private fun loadAddress(data: HomeData) {
        if(!ZZEContext.getInstance().isLoggedIn) {
            data.hasLoadData = true
            data.addressData = AddressData("","","",null,"","")
            refreshItem(data)
            UserContext.addressDataLiveData.postData(null)
            addModuleFinishEvent(true)
            return
        }

        val liveData = chaosModel.getService().getVirtualAddress()
        liveData.exceptionAction(VKHomeExceptionAction()).observe(fragment) {
            data.hasLoadData = true
            data.addressData = it.data
            refreshItem(data)
            // Publishes the loaded address so other observers of UserContext see the same value
            // the row shows.
            UserContext.addressDataLiveData.setData(data.addressData)
        }

        liveData.showLoading(false).onError {
            if (it !is UnknownHostException) {
                removeItem(data)
                // Clears the shared address along with the row so listeners do not keep a previous
                // value.
                UserContext.addressDataLiveData.postData(null)
            }
        }.onFinish { addModuleFinishEvent(true) }.send()
    }

    /**
     * Fetches the announcement and the youlin index in parallel and zips them into one pair.
     */
    private fun loadArea1(data: HomeData) {
        val api1 = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        val api2 = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        // Each source maps its error to an empty result, so one failing request does not fail the
        // zip and the other result is still shown.
        val observable1 = api1.getAnnounce().onErrorReturn {
            HttpResultNew<AnnounceData>()
        }
        val observable2 = api2.getYoulinIndex().onErrorReturn {
            HttpResultNew<MutableList<ThirdData>>()
        }
        val compositeObservable = Observable.zip(observable1, observable2, BiFunction<HttpResultNew<AnnounceData>, HttpResultNew<MutableList<ThirdData>>,
                Pair<AnnounceData?, List<ThirdData>?>> { announceDataHttpResult, thirdDataHttpResult ->
            return@BiFunction Pair(announceDataHttpResult.data, thirdDataHttpResult.data)
        })

        fragment.rxManager.add(compositeObservable, object: RxSubscriber<Pair<AnnounceData?, List<ThirdData>?>>(){
            override fun isShowToast(): Boolean = false

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            override fun onSuccess(t: Pair<AnnounceData?, List<ThirdData>?>?) {
                // Takes the first item of each list, or null when the list is missing or empty.
                data.announceData = t?.first?.items?.takeIf { it.size > 0 }?.get(0)
                data.youlinIndexData = t?.second?.takeIf { it.size > 0 }?.get(0)
                refreshItem(data)
            }

            // Failures leave the announcement and youlin fields as they were.
            override fun onFail(throwable: Throwable?) {
            }

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

        })
    }

    /**
     * Announcement only; unlike loadArea1 the request error is not turned into an empty result, so
     * it reaches onFail, which ignores it.
     */
    private fun loadArea2(data: HomeData) {
        val chaosService = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        fragment.rxManager.add(chaosService.getAnnounce(), object : RxSubscriber<HttpResultNew<AnnounceData>>() {

            override fun isShowToast(): Boolean = false

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            override fun onFail(throwable: Throwable?) {}

            override fun onSuccess(result: HttpResultNew<AnnounceData>?) {
                // First announcement item, or null when there is none.
                data.announceData = result?.data?.items?.getOrNull(0)
                refreshItem(data)
            }
        })
    }

    /**
     * Youlin index only, storing its first entry or null.
     */
    private fun loadArea3(data: HomeData) {
        val youlinService = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        fragment.rxManager.add(youlinService.getYoulinIndex(), object : RxSubscriber<HttpResultNew<MutableList<ThirdData>>>() {
            override fun isShowToast(): Boolean = false

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            override fun onFail(throwable: Throwable?) {}
            override fun onSuccess(result: HttpResultNew<MutableList<ThirdData>>?) {
                data.youlinIndexData = result?.data?.getOrNull(0)
                refreshItem(data)
            }
        })
    }

    /**
     * Starts one request per shown component at positions 0 to 2 of componentData; components at
     * higher positions are ignored, and enableArray records which of the three were requested.
     */
    fun loadAssets(homeData: HomeData) {
        val observables = ArrayList<Observable<*>>()
        //Index = 0: 邻居   1: 二手房   2: 公有化市场卖房
        val enableArray = arrayListOf(false, false, false)
        homeData.componentData?.forEachIndexed { index, component ->
            if(!component.show) {
                return@forEachIndexed
            }
            // Each result is tagged with its type so the zipped results can be told apart
            when(index) {
                0 -> {
                    val neighborObservable = chaosService.getNeighborPlan()
                    observables.add(neighborObservable.map {
                        it.type = neighborType
                        return@map it
                    }.onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().apply {
                        type = neighborType
                    } })
                    enableArray[0] = true
                }
                1 -> {
                    val secondHandObservable = chaosService.getSecondHandHouse()
                    observables.add(secondHandObservable.map {
                        it.type = secondHandType
                        return@map it
                    }.onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().apply {
                        type = secondHandType
                    } })
                    enableArray[1] = true
                }
                2 -> {
                    val publicObservable = chaosService.getPublic()
                    observables.add(publicObservable.map {
                        it.type = publicType
                        return@map it
                    }.onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().apply {
                        type = publicType
                    } })
                    enableArray[2] = true
                }
            }
        }

        // Example: components [shown, hidden, shown] give sources [neighbor, public] and
        // enableArray [true, false, true]; the zip receives results tagged 0 and 2, fills
        // neighborData and publicData and leaves secondData null.
        val newObservable = Observable.zip(observables) {
            val mergeNSData = MergeNSData(null,null, null)
            // Results arrive in the order the sources were added, which depends on which
            // components are shown. The type tag, not the position, decides which field
            // each list fills.
            it.forEach{ item ->
                val result = item as HttpResultNew<List<NeighborAndSecondHandData>>
                val type = result.type
                if(type == neighborType) {
                    mergeNSData.neighborData = result.data
                } else if(type == secondHandType) {
                    mergeNSData.secondData = result.data
                } else if(type == publicType) {
                    mergeNSData.publicData = result.data
                }
            }
            return@zip mergeNSData
        }
        
        // Zip over no sources would emit nothing, so when no component is shown an all-false
        // adapter and an empty merge are set directly and the module is counted as finished;
        // hasLoadData is left unset here.
        if(observables.size == 0) {
            AssetsComponent.currentAdapter = assetFactory.createAdapter(enableArray)
            homeData.mergeNSData = MergeNSData(null, null, null)
            refreshItem(homeData)
            addModuleFinishEvent(true)
            return
        }

        rxManager.add(newObservable, object : RxSubscriber<MergeNSData>(){
            override fun onSuccess(t: MergeNSData) {
                homeData.hasLoadData = true
                homeData.mergeNSData = t
                // The component's previous state is reset before the new adapter matching this
                // result's enable flags is installed.
                AssetsComponent.reset()
                AssetsComponent.currentAdapter = assetFactory.createAdapter(enableArray)
                refreshItem(homeData)
            }
            override fun isShowToast(): Boolean = false

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            override fun onFail(throwable: Throwable?) {
                Logger.debug(throwable.toString())
            }

        })
    }

    /**
     * Requests ad data through the gate service and keeps only banners that pass the expiry
     * filter.
     */
    fun loadBanner(data: HomeData) {
        rxManager.add(gateService.getAdData(10),object : RxSubscriber<HttpResultNew<List<AdData>>>() {
            override fun isShowToast(): Boolean = false

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            override fun onSuccess(t: HttpResultNew<List<AdData>>?) {
                // A null result or list returns early without marking the row loaded; onEnd still
                // counts the module as finished.
                if (t == null || t.data == null) return
                data.hasLoadData = true
                // Keeps banners that are unexpired or marked "-1"; unparsable expiry values are kept too
                val validBannerList = t.data.filter {
                    try {
                        if ((it.expires ?: "").length <= 0) {
                            return@filter false
                        }
                        if ((it.expires ?: "").toLong() <= System.currentTimeMillis() && "-1" != it.expires) {
                            return@filter false
                        }
                    } catch (e: Exception) {
                    }
                    return@filter true
                }
                data.bannerData = validBannerList.map { obj ->
                    BannerData(obj.id,obj.image,obj.redirectUrl,obj.type,obj.haishoku,obj.expires)
                }
                refreshItem(data)
            }

            override fun onFail(throwable: Throwable?) {}
        })
    }

    /**
     * Clears the shared address first, then resets the finish count to the list size before any
     * loader starts.
     */
    fun loadSections(list: List<HomeData>) {
        UserContext.addressDataLiveData.postData(null)
        // Each loader started here ends with addModuleFinishEvent(true) in its finish, end or
        // early-return path, which is meant to balance this count.
        setModuleFinishCount(list.size)
        list.forEach {
            when(it.homeDataType) {
                HomeDataType.ADDRESS ->  loadAddress(it)
                HomeDataType.ASSETS -> loadAssets(it)
                HomeDataType.BANNER -> loadBanner(it)
                HomeDataType.MESSAGE -> loadMessage(it)
                HomeDataType.ACTIVITY -> loadActivities(it)
                HomeDataType.AREA1 -> loadArea1(it)
                HomeDataType.AREA2 -> loadArea2(it)
                HomeDataType.AREA3 -> loadArea3(it)
                HomeDataType.YOULIN -> loadYoulin(it)
                // DAOJIA and any other type start no loader and add no finish event, so the events
                // list can end up shorter than the count.
                HomeDataType.DAOJIA -> {}
                else -> {}
            }
        }
    }

    /**
     * Reloads every section currently held by the adapter.
     */
    fun reloadAll() = loadSections(fragment.adapter.data)

    /**
     * When logged in, loads messages from the server; otherwise fills the row with two fixed local
     * welcome items that need no request.
     */
    private fun loadMessage(data: HomeData) {

        if(ZZEContext.getInstance().isLoggedIn) {
            val message = newApiModel.getService().getMessage()
            message.observe(fragment) {
                data.hasLoadData = true
                data.messageData = it.data

                // Overwrites the server's unread count with the value tracked locally by
                // VKUnreadCountManager.
                data.messageData?.unread_count = VKUnreadCountManager.getUnreadCount()

                refreshItem(data)
            }
            message.exceptionAction(VKHomeExceptionAction()).showLoading(false).onError {
                if (it !is UnknownHostException) {
                    removeItem(data)
                }
            }.onFinish{addModuleFinishEvent(true)}.send()
        } else {
            //未登录数据:
            val message1 = MessageResponse.MessageItemData()
            message1.brief = "欢迎使用住这儿，快来看看使用攻略吧"
            message1.read_yet = true
            message1.notLogin = true
            message1.action_type  = RouteUtil.buildRoute("/user/login/welcome")

            val message2 = MessageResponse.MessageItemData()
            message2.brief = "亲爱的住这儿用户，我们等你好久啦"
            message2.read_yet = true
            message2.notLogin = true
            message2.action_type  = RouteUtil.buildRoute("/user/login/welcome")

            val messageListData = MessageResponse.MessageListData().apply {
                list = listOf(message1,message2)
            }
            data.hasLoadData = true
            data.messageData = messageListData
            refreshItem(data)
            addModuleFinishEvent(true)
        }
    }

    /**
     * Combines youlin plan data with the youlin market recommendation for the current project into
     * one MerYoulin.
     */
    private fun loadYoulin(homeData: HomeData) {

        // The plan side makes no request; it emits one freshly built empty result so the zip can
        // pair it with the market response.
        val plan = Observable.create<HttpResultNew<List<YoulinPlan>>> {
            it.onNext(HttpResultNew())
        }

        val recommend = chaosService.getYoulinMarket(ZZEContext.getInstance().projectCode)

        // A failed market request becomes an empty result, so the zip still emits.
        val mixData = Observable.zip(plan,
                recommend.onErrorReturn { HttpResultNew() },
                BiFunction<HttpResultNew<List<YoulinPlan>>, HttpResultNew<MutableList<YoulinRecommend>>, Pair<List<YoulinPlan>, List<YoulinRecommend>>>{ t1, t2 ->
                    return@BiFunction Pair(t1.data,t2.data)
                })

        rxManager.add(mixData, object: RxSubscriber<Pair<List<YoulinPlan>, List<YoulinRecommend>>>() {
            override fun onSuccess(t: Pair<List<YoulinPlan>, List<YoulinRecommend>>?) {
                // Keeps only the first plan and first recommendation, each null when absent,
                // together with the section's component data.
                homeData.youlinMixData = MerYoulin(homeData.componentData,t?.first?.getOrNull(0), t?.second?.getOrNull(0))
                refreshItem(homeData)
            }
            override fun isShowToast(): Boolean = false

            override fun isHandleError(throwable: Throwable?): Boolean {
                return shouldHandleError(throwable)
            }

            override fun onEnd() {
                super.onEnd()
                this@HomeDataModule.addModuleFinishEvent(true)
            }

            // On failure the row still gets an empty MerYoulin, so it is redrawn rather than left
            // unchanged.
            override fun onFail(throwable: Throwable?) {
                homeData.youlinMixData = MerYoulin(homeData.componentData, null, null)
                refreshItem(homeData)
            }
        })
    }

    fun refresh() {
        reloadAll()
    }
    /**
     * Reloads only the rows of one type; the finish count is reset to the number of matching rows,
     * not to the whole list.
     */
    fun refreshByType(dataType: HomeDataType) {
        val selectedList = fragment.adapter.data.filter {
            dataType == it.homeDataType
        }

        // Only logs the address rows; it does not change what is loaded.
        fragment.adapter.data.forEach {
            if (it.homeDataType == HomeDataType.ADDRESS) {
                Logger.debug("---- Home refreshItem $it")
            }
        }

        loadSections(selectedList)
    }

    /**
     * Removes by equality; does nothing when the item is no longer in the adapter.
     */
    private fun removeItem(data: HomeData) {
        fragment.adapter.data.indexOf(data).takeIf { it >= 0 }?.let { fragment.adapter.removeAt(it) }
    }
}

/**
 * Appends one flag to the current FinishEvent and assigns the same object back so observers are
 * notified; when no FinishEvent exists yet, one is created holding just this flag. Example: after
 * setModuleFinishCount(3), three calls leave events as [true, true, true], matching moduleCount.
 */
fun HomeDataModule.addModuleFinishEvent(isModuleFinish: Boolean){
      UserContext.instance.finishEventLiveData.value?.let {
          it.events?.add(isModuleFinish)
          UserContext.instance.finishEventLiveData.value = it
      } ?: let {
          val data = FinishEvent()
          data.events = arrayListOf()
          data.events?.add(isModuleFinish)
          UserContext.instance.finishEventLiveData.value = data
      }
}

/**
 * Clears the recorded events, then stores the new count and reassigns the value, so observers see
 * one update with an empty list; a new FinishEvent is created when none exists.
 */
fun HomeDataModule.setModuleFinishCount(count:Int){
    UserContext.instance.finishEventLiveData.value?.let {
        it.events?.clear()
    }
    UserContext.instance.finishEventLiveData.value?.let {
        it.moduleCount = count
        UserContext.instance.finishEventLiveData.value = it
    } ?: let {
        val data = FinishEvent()
        data.events = arrayListOf()
        data.moduleCount = count
        UserContext.instance.finishEventLiveData.value = data
    }
}
