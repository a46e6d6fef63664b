/*
 * Keeps the app's module configuration as a set of observable LiveData holders and fills them from
 * one raw config object. loadConfig reads the JSON cached in VkSPUtils under a key built from the
 * project code, applies it, and then requests fresh config from ChaosApiService. Both paths end in
 * updateData, which parses each section on a coroutine and posts it to its holder; only network
 * results are written back to the cache. menuList, topList and leftConfigLiveData are derived from
 * selfLiveData and homeDataLiveData instead of being posted directly. dataUpdating lets
 * refreshConfig skip a non-forced reload while an update runs, and logout clears the remembered
 * JSON strings.
 */
package com.aldemex.activity.module.plus.config

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.App
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.livedata.EqualDelegate
import com.aldemex.activity.common.livedata.EqualLiveData
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.livedata.mapSource
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.IData
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.VkSPUtils
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ConfigModule : IData {
    private val rxManager: RxManager by lazy {
        createRxManager()
    }

    val homeDataLiveData: EqualLiveData<List<HomeData>> by lazy {
        createHomeDataLiveData()
    }
    val serviceDataLiveData: StrictLiveData<ServiceData> by lazy {
        createServiceDataLiveData()
    }
    val navigateDataLiveData: EqualLiveData<NavigateData> by lazy {
        createNavigateDataLiveData()
    }
    val myPayLiveData: StrictLiveData<MyPayData> by lazy {
        createMyPayLiveData()
    }
    val gdtEnabledLiveData: StrictLiveData<Boolean> by lazy {
        createGdtEnabledLiveData()
    }

    val menuList: LiveData<List<SelfData>?> by lazy {
        createMenuListLiveData()
    }
    val topList: LiveData<List<SelfData>?> by lazy {
        createTopListLiveData()
    }
    val selfLiveData: StrictLiveData<NewSelfBean> by lazy {
        createSelfLiveData()
    }
    val projConfigLiveData: StrictLiveData<ProjConfigData> by lazy {
        createProjConfigLiveData()
    }
    val sidebarConfigLiveData: StrictLiveData<SidebarConfig> by lazy {
        createSidebarConfigLiveData()
    }
    val leftConfigLiveData: LiveData<List<HomeData>?> by lazy {
        createLeftConfigLiveData()
    }
    val gson: Gson by lazy {
        createGson()
    }

    val errorLiveData: StrictLiveData<Throwable> by lazy {
        createErrorLiveData()
    }
    val otherConfigLiveData: StrictLiveData<OtherConfigData> by lazy {
        createOtherConfigLiveData()
    }

    val serviceComponentLiveData: StrictLiveData<ServiceComponent> by lazy {
        createServiceComponentLiveData()
    }

    val accessConfigLiveData: EqualLiveData<AccessConfigData> by lazy {
        createAccessConfigLiveData()
    }

    /**
     * Only updateData sets this to true, and only its coroutine's finally block clears it; forced
     * refreshes never read it.
     */
    var dataUpdating = false
    const val TAG = "ConfigModule"

    val chaosApiService: ChaosApiService by lazy {
        createChaosApiService()
    }

    fun createAccessConfigLiveData() = EqualLiveData<AccessConfigData>()

    fun createChaosApiService() = HttpManager.getInstance().create(ChaosApiService::class.java)

    fun createErrorLiveData() = StrictLiveData<Throwable>()

    fun createHomeDataLiveData() = EqualLiveData<List<HomeData>>()
    private fun createRxManager() = RxManagerPool.getInstance().obtainManager()

    fun createGson() = Gson()

    fun createGdtEnabledLiveData() = StrictLiveData(false)

    /**
     * The lambda gets the current home list, which may be null; a null list stays null, and
     * otherwise only the entries whose type equals the LEFT_CONFIG value are kept.
     */
    fun createLeftConfigLiveData() = homeDataLiveData.mapSource {
        it?.filter { data ->
            data.type == HomeDataType.LEFT_CONFIG.value
        }
    }

    fun createMyPayLiveData() = StrictLiveData<MyPayData>()

    fun createNavigateDataLiveData() = EqualLiveData<NavigateData>()

    fun createSelfLiveData() = StrictLiveData<NewSelfBean>()

    fun createServiceComponentLiveData() = StrictLiveData<ServiceComponent>()

    fun createOtherConfigLiveData() = StrictLiveData<OtherConfigData>()

    fun createProjConfigLiveData() = StrictLiveData<ProjConfigData>()

    /**
     * This derives from selfLiveData and exposes only the top list of the latest NewSelfBean;
     * menuList below does the same with its menu list.
     */
    fun createTopListLiveData(): LiveData<List<SelfData>?> = selfLiveData.mapSource {
        it?.top
    }

    fun createMenuListLiveData(): LiveData<List<SelfData>?> = selfLiveData.mapSource {
        it?.menu
    }

    fun createServiceDataLiveData() = StrictLiveData<ServiceData>()

    fun createSidebarConfigLiveData() = StrictLiveData<SidebarConfig>()

    /**
     * Gson decodes value into typeOfT. A null result is not posted, so the holder keeps its
     * previous value. Any parse exception is logged with only the target type and is not rethrown,
     * so one malformed section does not stop updateData from handling the others.
     */
    private fun <T> parseIntoLiveData(
        value: String?,
        typeOfT: Type,
        liveData: StrictLiveData<T>
    ): Unit = try {
        val t: T = gson.fromJson(value, typeOfT)
        if (t != null) {
            liveData.postData(t)
        } else Unit
    } catch (e: Exception) {
        LogUtils.e(TAG, typeOfT)
    }

    private var navigateJson: String? = null

    fun updateNavigateData(value: String?, force: Boolean): Unit =
        try {
            val data = gson.fromJson(value, NavigateData::class.java)
            if (data != null) {
                // This delegate answers false for every input, unlike the one in updateHomeData,
                // so the force flag has no effect on navigate data.
                navigateDataLiveData.postIfChanged(data, object : EqualDelegate {
                    override fun matches(any: Any?): Boolean = false
                }, value)
            }
            navigateJson = value
        } catch (e: Exception) {
            e.printStackTrace()
        }

    /**
     * 加载存储的模块配置信息
     */
    fun loadCachedConfig(): ConfigRawData? {
        // Each project code gets its own cache entry, so switching projects never reads another
        // project's stored config.
        val cacheValue =
            VkSPUtils.getInstance().getStringWithDefault("ConfigModule_5.0_" + ZZEContext.getInstance().projectCode, "")
        return JsonUtil.fromJson(cacheValue, ConfigRawData::class.java)
    }

    /**
     * 获取存储配置中的 podConfig
     */
    val accessConfig: AccessConfigData?
        get() = loadCachedConfig()?.podConfig

    override fun clearCache(): Unit {
    }

    /**
     * 加载模块配置，需要先加载存储的配置信息
     */
    fun loadConfig(force: Boolean = false): Unit {
        // The cached config is applied with isNet false, so it is not written straight back to the
        // cache. After that a non-forced network load follows. updateData starts its own
        // coroutine, so the cached parse and the network request run independently.
        GlobalScope.launch(Dispatchers.IO) {
            val cacheValue =
                VkSPUtils.getInstance().getStringWithDefault("ConfigModule_5.0_" + ZZEContext.getInstance().projectCode, "")
            // If nothing is cached, the parse is skipped and only the network load runs.
            if (!cacheValue.isNullOrEmpty()) {
                val data = JsonUtil.fromJson(cacheValue, ConfigRawData::class.java)
                data?.also {
                    updateData(it, force, false)
                }
            }

            loadModuleConfigFromNet(force)
        }
    }

    /**
     * 加载模块配置从网络
     */
    fun loadModuleConfigFromNet(force: Boolean = true, type: String? = null): Unit {
        // The request is registered with the shared rxManager, and the optional type is passed
        // through to the API. A failure is reported to errorLiveData. A response with a null body
        // or null data is ignored and leaves every holder unchanged.
        rxManager.add(chaosApiService.loadModuleConfig(type),
            object : RxSubscriber<HttpResultNew<ConfigRawData>?>() {
                override fun isShowToast() = false
                override fun onFail(throwable: Throwable) {
                    errorLiveData.setData(throwable)
                }

                override fun onSuccess(t: HttpResultNew<ConfigRawData>?) {
                    t?.data?.run {
                        updateData(this, force, true)
                    }
                }
            })
    }

    /**
     * 刷新配置数据
     */
    fun refreshConfig(force: Boolean) {

        // Nothing is loaded, from cache or network, until the user has agreed.
        if (!App.getInstance().isAgreed()) {
            return
        }

        // A forced refresh skips the cache and ignores dataUpdating, so it can overlap an update
        // that is already running.
        if (force) {
            loadModuleConfigFromNet(force)
            return
        }
        if (dataUpdating) {
            return
        }

        // A non-forced refresh goes through cache then network, both with force false.
        loadConfig(false)
    }

    /**
     * 加载模块配置数据
     */
    fun loadModuleConfig2(type: String): Unit {
        // Every call here is forced, so the home data is posted even when its JSON is unchanged.
        loadModuleConfigFromNet(true, type)
    }

    private var homeDataJson: String? = null

    /**
     * The delegate's matches returns true only when force is false and the key passed in equals
     * the JSON from the previous call. For example, two non-forced calls with the same string give
     * false the first time and true the second.
     */
    fun updateHomeData(value: String?, force: Boolean): Unit {
        try {
            val data: List<HomeData>? = gson.fromJson(value,
                object : TypeToken<List<HomeData>>() {}.type)
            if (data != null) {
                homeDataLiveData.postIfChanged(data, object : EqualDelegate {
                    override fun matches(any: Any?): Boolean {
                        if (force) {
                            return false
                        }
                        return if (any != null) {
                            any == homeDataJson
                        } else {
                            false
                        }
                    }
                }, value)
            }
            // The string is stored after the comparison, so matches always sees the previous
            // call's JSON. It is stored even when parsing gives null.
            this.homeDataJson = value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新数据
     * @param data ConfigRawData
     * @param force Boolean
     * @param isNet Boolean
     */
    fun updateData(data: ConfigRawData, force: Boolean = false, isNet: Boolean = true) {
        // Set before the coroutine starts and cleared when it finishes, so a non-forced
        // refreshConfig returns early while an update is running.
        dataUpdating = true
        // This coroutine is not bound to any lifecycle, which is why every holder is updated with
        // postData rather than a direct set.
        GlobalScope.launch {
            try {
                // Sections given as strings are parsed into typed holders here, and their parse
                // errors are handled inside parseIntoLiveData. The catch below therefore handles
                // failures from the other steps.
                parseClassIntoLiveData(
                    data.service,
                    ServiceData::class.java,
                    serviceDataLiveData
                )

                parseClassIntoLiveData(data.mypay, MyPayData::class.java, myPayLiveData)

                parseIntoLiveData(data.self, object : TypeToken<NewSelfBean>() {}.type, selfLiveData)


                parseClassIntoLiveData(
                    data.projconfig,
                    ProjConfigData::class.java,
                    projConfigLiveData
                )


                parseClassIntoLiveData(
                    data.other,
                    OtherConfigData::class.java,
                    otherConfigLiveData
                )

                // podConfig, config and service3 already arrive as objects, so each is posted
                // directly whenever it is non-null.
                data.podConfig?.let {
                    accessConfigLiveData.postData(it)
                }

                data.config?.let {
                    sidebarConfigLiveData.postData(it)
                }

                data.service3?.let {
                    serviceComponentLiveData.postData(it)
                }

                updateHomeData(data.first, force)
                updateNavigateData(data.navigate, force)

                // The GDT flag is posted on every update, with no null check and no comparison to
                // the current value.
                gdtEnabledLiveData.postData(data.isGDTEnabled)

                // 只有更新成功才保存本地缓存
                if (isNet) {
                    VkSPUtils.getInstance().put("ConfigModule_5.0_" + ZZEContext.getInstance().projectCode,
                        JsonUtil.toJson(data))
                }
            } catch (e: Exception) {
                errorLiveData.postData(e)
                LogUtils.e(TAG, "updateData: $e")
            } finally {
                // Running this in finally clears the flag even when a step throws, so a failed
                // update cannot block later non-forced refreshes.
                dataUpdating = false
            }
        }
    }

    /**
     * The Class<T> parameter ties the parsed type to the holder's type at compile time before
     * forwarding to the Type-based parser.
     */
    fun <T> parseClassIntoLiveData(value: String?, classItem: Class<T>, liveData: StrictLiveData<T>) {
        parseIntoLiveData(value, classItem, liveData)
    }

    override fun logout() {
        // Once homeDataJson is null, the next updateHomeData call cannot match, so the home data
        // is posted again after a new login.
        homeDataJson = null
        navigateJson = null
    }

    init {
        // Registration with AppModel runs once, the first time this object is accessed.
        AppModel.getInstance().addData(this)
    }
}
