/*
 * Backs a search screen with lazily built services and observable holders that the UI reads, each
 * filled by a coroutine launched in viewModelScope. Each network method builds its request, awaits
 * the service, then publishes either the data or an error flag, while cancellation is only logged.
 * Search history is read once from user preferences into a live list. addToHistory and
 * clearHistory change that list in memory, and it is written back only when saveHistory is called.
 * Location captured on first use adds coordinates to feed and search requests.
 */
package com.aldemex.activity.module.main.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.App
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.livedata.SingleLiveEvent
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.module.newHome.die.FeedResult
import com.aldemex.activity.module.newHome.die.Position
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.suspendRequest.BaseExceptionHandler
import com.aldemex.libvanke.net.suspendRequest.Config
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    /**
     * Read from App once, on first access, and cached by lazy, so later location changes are not
     * seen by this instance. When it is null, feed and search requests carry no coordinates.
     */
    private val locationResult by lazy {
        loadLocationResult()
    }
    private val chaosApiService by lazy {
        createChaosApiService()
    }
    private val onewoGateService by lazy {
        createOnewoGateService()
    }
    val spUtils by lazy {
        createSpUtils()
    }

    val keywordLiveData by lazy {
        createSearchTextLiveData()
    }

    private val placeholderLiveData by lazy {
        createPlaceholderLiveData()
    }

    val keyConfigLiveData by lazy {
        createKeyConfigLiveData()
    }

    val feedResultEvent by lazy {
        createFeedResultEvent()
    }

    val feedErrorEvent by lazy {
        createFeedErrorEvent()
    }

    val recommendLiveData by lazy {
        createRecommendLiveData()
    }

    val recommendErrorLiveData by lazy {
        createRecommendErrorLiveData()
    }

    val searchResultEvent by lazy {
        createSearchResultEvent()
    }

    val searchErrorEvent by lazy {
        createSearchErrorEvent()
    }

    /**
     * The first access reads the stored history, so it also creates spUtils.
     */
    val history by lazy {
        createHistoryLiveData()
    }

    /**
     * Builds a new list instead of changing the current one, then moves the key to the end and
     * keeps at most 15 entries. A repeated key is removed and added again, so the size stays the
     * same and it becomes newest. With 15 stored and a new key, the size reaches 16 and index 0,
     * the oldest, is dropped.
     */
    fun addToHistory(key: String) {
        if (key.isEmpty()) {
            return
        }
        val history = arrayListOf<String>()
        this.history.value?.let {
            history.addAll(it)
        }
        history.remove(key)
        history.add(key)
        if (history.size > 15) {
            history.removeAt(0)
        }
        this.history.value = history
    }

    fun clearHistory() {
        history.value = arrayListOf()
    }

    /**
     * A value that is missing or cannot be parsed into a list ends up as an empty list, because a
     * null parse result is replaced.
     */
    private fun createHistoryLiveData(): StrictLiveData<List<String>> {
        val rawHistory = spUtils.getStringWithDefault(
            "sp_search_history", ""
        )
        var list = JsonUtil.fromJsonList<String>(
            rawHistory, object : TypeToken<List<String>>() {}.type
        )
        if (list == null) {
            list = emptyList()
        }
        return StrictLiveData<List<String>>().apply {
            // Copied into a mutable list so the first value is not the parser's own instance.
            setData(list.toMutableList())
        }
    }

    private fun createFeedErrorEvent(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }

    private fun createFeedResultEvent(): SingleLiveEvent<Pair<Boolean, FeedResult>> {
        return SingleLiveEvent()
    }

    companion object {
        private fun createSearchTextLiveData(): StrictLiveData<String> = StrictLiveData()

        private fun loadLocationResult(): LocationResult? {
            return App.getInstance().locationResult
        }

        private fun createSpUtils(): VkSPUtils {
            return VkSPUtils.getUserInstance()
        }

        private fun createChaosApiService(): ChaosApiService {
            return HttpManager.getInstance().createService(ChaosApiService::class.java)
        }

        private fun createPlaceholderLiveData(): StrictLiveData<String> {
            return StrictLiveData()
        }

        private fun createKeyConfigLiveData(): StrictLiveData<List<KeyConfig>> {
            return StrictLiveData()
        }

        private fun createOnewoGateService(): OnewoGateService {
            return HttpManager.getInstance().createService(OnewoGateService::class.java)
        }

        private fun createRecommendLiveData(): StrictLiveData<List<RecommendResult>> {
            return StrictLiveData()
        }

        private fun createRecommendErrorLiveData(): StrictLiveData<Boolean> {
            return StrictLiveData()
        }

        private fun createSearchResultEvent(): SingleLiveEvent<List<SearchResult>> {
            return SingleLiveEvent()
        }

        private fun createSearchErrorEvent(): SingleLiveEvent<Boolean> {
            return SingleLiveEvent()
        }


    }

    // Passes the error to the configured exception handler, or to a new one if none is set
    private fun Throwable.handleError() {
        var handler = Config.errorHandler
        if (handler != null) {
            // This sets the flag on the shared configured handler, which changes it for every
            // later user of Config.errorHandler.
            handler.showToast = true
        } else {
            handler = BaseExceptionHandler(true)
        }
        handler.handleException(this)
    }

    fun loadKeyConfig() {
        viewModelScope.launch {
            try {
                val result = onewoGateService.keyConfig()
                // A non-success result leaves keyConfigLiveData unchanged, and the UI gets no
                // error signal.
                if (result.isSuccess()) {
                    keyConfigLiveData.setData(result.data)
                } else {
                    Throwable(result.message)
                }
            } catch (e: CancellationException) {
                Logger.logArgs("CancellationException $e")
            } catch (e: Throwable) {
                // Failures are ignored here
            }
        }
    }

    fun loadFeedData(isFirst: Boolean = false, positions: List<Position>? = null) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            // The page count sent with every feed request is fixed.
            params["showPage"] = 3
            if (positions != null) {
                params["positions"] = positions
            }
            locationResult?.let {
                // Coordinates are sent as strings here but as numbers in search.
                params["latitude"] = it.latitude.toString()
                params["longitude"] = it.longitude.toString()
            }
            try {
                val result = chaosApiService.suspendLoadFeedData(params)
                // A null response is treated the same as a failed one.
                if (result != null && result.isSuccess()) {
                    // isFirst travels with the data so the observer can tell the initial load from
                    // later pages.
                    feedResultEvent.postValue(isFirst to result.data)
                } else {
                    Throwable(result?.message)
                    feedErrorEvent.postValue(true)
                }
            } catch (e: CancellationException) {
                Logger.logArgs("CancellationException $e")
            } catch (e: Throwable) {
                feedErrorEvent.postValue(true)
            }
        }
    }

    fun search(
        key: String? = "", current: Int = 1, source: String? = null
    ) {
        viewModelScope.launch {
            // Values may be null, so a null key or source goes into the request map as a null
            // entry.
            val params = mutableMapOf<String, Any?>()
            params["keyword"] = key
            params["current"] = current
            params["source"] = source
            locationResult?.also {
                params["latitude"] = it.latitude
                params["longitude"] = it.longitude
            }
            try {
                val result = onewoGateService.keyWordSearch(params)
                // Success posts the result list. Failure, whether reported by the server or
                // thrown, posts true on searchErrorEvent.
                if (result.isSuccess()) {
                    Logger.logMessage("asd", "search $result")
                    searchResultEvent.postValue(result.data)
                } else {
                    Logger.logMessage("asd", "search error ${Throwable(result.message)}")
                    searchErrorEvent.postValue(true)
                }
            } catch (e: CancellationException) {
                Logger.logArgs("CancellationException $e")
            } catch (e: Throwable) {
                // Thrown errors also go to the exception handler, which shows a toast. A
                // non-success response does not.
                e.handleError()
                Logger.logMessage("asd", "search error $e")
                searchErrorEvent.postValue(true)
            }
        }
    }

    fun recommend(keyword: String?) {
        viewModelScope.launch {
            try {
                // A null keyword is sent as an empty string.
                val result = onewoGateService.keyWordRecommend(keyword ?: "")
                if (result.isSuccess()) {
                    recommendLiveData.setData(result.data)
                } else {
                    Throwable(result.message)
                    // postData is used for the error flag, while success uses setData on the
                    // recommendation list.
                    recommendErrorLiveData.postData(true)
                }
            } catch (e: CancellationException) {
                Logger.logArgs("CancellationException $e")
            } catch (e: Throwable) {
                e.handleError()
                recommendErrorLiveData.postData(true)
            }
        }
    }

    fun saveHistory() {
        // Does nothing when the history has no value. Otherwise the list is serialized to JSON and
        // stored under the same key that createHistoryLiveData reads.
        history.value?.let {
            val json = JsonUtil.toJson2(it)
            spUtils.putStringAsync("sp_search_history", json)
        }
    }

}
