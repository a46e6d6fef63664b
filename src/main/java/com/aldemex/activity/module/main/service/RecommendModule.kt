/*
 * Builds the recommend section's content: server recommendations followed by recently used
 * featured items. fetchRecommend loads recommendations for the current house, flags each red
 * unless it is in the shared read list, posts the unread count and rewrites the Recommend
 * component's appList. Clicks either clear an item's red flag or move it to the front of the
 * history. saveState stores history and read list as JSON in preferences. History entries appear
 * only if updateFeaturedItems has supplied equal featured items.
 */
package com.aldemex.activity.module.main.service

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.event.MessageNotifyEvent
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.LoginUserIdUtil
import com.aldemex.libvanke.util.VkSPUtils
import java.util.LinkedList

class RecommendModule {

    /**
     * Apps taken from Function and House components; history entries not in this list are filtered
     * out.
     */
    private val featuredItems = mutableListOf<ServiceComponentData>()

    private val historyListLazy = lazy { loadHistoryList() }
    /**
     * Seeded from history on first use, so it mirrors which items the history already holds.
     */
    private val redYetSetLazy = lazy { createRedYetSet() }

    private var recommendList: List<ServiceComponentData> = emptyList()

    private val getHistoryList get() = historyListLazy.value
    private val getRedYetSet get() = redYetSetLazy.value

    private val maxSize = 10

    fun fetchRecommend(
        rxManager: RxManager,
        adapter: BaseProviderMultiAdapter<ServiceComponentData>?
    ) {
        val service = HttpManager.getInstance().getApi(OnewoGateService::class.java)
        val houseCode: String = ZZEContext.getInstance().getHouseCode() ?: ""
        // Without a house code no request is sent and the section keeps its current items.
        if (houseCode.isNotEmpty()) {
            rxManager.subscribe(service.queryServiceRecommend(houseCode),
                object : RxSubscriber<HttpResultNew<ServiceComponentData>?>() {
                    // onFail does nothing, so a failed request leaves the previous recommendList
                    // and its red flags unchanged.
                    override fun onFail(t: Throwable) = Unit

                    override fun isHandleError(t: Throwable): Boolean = false

                    override fun onSuccess(t: HttpResultNew<ServiceComponentData>?) {
                        val temp = t?.data?.appList ?: emptyList()
                        var total = 0
                        temp.forEach {
                            it.isRecommend = true
                            // An item is red when findMatch finds no equal read entry whose
                            // subTitle contains this one's; e.g. three items with one already read
                            // give total 2.
                            it.red = (findMatch(it, readYetList) == null).also { red ->
                                if (red) {
                                    total++
                                }
                            }
                        }
                        LiveEventBus.get(MessageNotifyEvent::class.java)
                            .post(MessageNotifyEvent(total, 1))
                        recommendList = temp
                        // Assigned before updating, so the filter below excludes history items
                        // that are now recommended.
                        updateRecommendItems(adapter, getFilteredRecommendList())
                    }
                })
        }
    }

    private fun updateRecommendItems(
        adapter: BaseProviderMultiAdapter<ServiceComponentData>?,
        history: List<ServiceComponentData>
    ) {
        // Returns without change when the adapter is null or holds no Recommend component.
        val component = adapter?.data?.firstOrNull {
            it.componentType == ServiceComponentEnum.Recommend.type
        } ?: return
        val index = adapter.data.indexOfFirst {
            it.componentType == ServiceComponentEnum.Recommend.type
        }
        val appList = mutableListOf<ServiceComponentData>().apply {
            addAll(recommendList)
            addAll(history)
        }
        component.appList = appList
        adapter.notifyItemChanged(index)
    }

    /**
     * Moves an item to the head of history; an existing equal entry is removed first, so each item
     * appears once, newest first.
     */
    private fun addToHistory(data: ServiceComponentData): List<ServiceComponentData> {
        if (getRedYetSet.contains(data)) {
            getHistoryList.remove(data)
        }
        getHistoryList.add(0, data)
        getRedYetSet.add(data)
        return getHistoryList
    }

    fun onRecommendItemClicked(
        data: ServiceComponentData,
        adapter: BaseProviderMultiAdapter<ServiceComponentData>?
    ) {
        if (data.isRecommend) {
            if (data.red) {
                // Adds the matching recommendList entry to the shared read list and clears its red
                // flag, so later fetches find it through findMatch.
                recommendList.firstOrNull {
                    it == data
                }?.also {
                    readYetList.add(it)
                }?.red = false
                // Once no recommendation is red, an event with a zero count is posted.
                if ( recommendList.none { it.red }) {
                    LiveEventBus.get(MessageNotifyEvent::class.java)
                        .post(MessageNotifyEvent(0, 1))
                }
            }
            updateRecommendItems(adapter, getFilteredRecommendList())
        } else {
            addToHistory(data)
            updateRecommendItems(adapter, getFilteredRecommendList())
        }
    }

    // History entries that are still offered as features and not already recommended
    fun getFilteredRecommendList(): List<ServiceComponentData> =
        getHistoryList.filter { featuredItems.contains(it) }.filterNot { recommendList.contains(it) }
            .let { list ->
                if (list.size >= maxSize) {
                    // Returns a subList view; e.g. 12 matches keep the first 10, which are the
                    // most recently used since history is newest first.
                    list.subList(0, maxSize)
                } else {
                    list
                }
            }

    private fun createRedYetSet(): LinkedHashSet<ServiceComponentData> {
        return LinkedHashSet<ServiceComponentData>().apply {
            addAll(getHistoryList)
        }
    }

    companion object {

        /**
         * Held in the companion, so every RecommendModule in the process shares one read list,
         * loaded once from preferences and empty when nothing is stored.
         */
        private val readYetListLazy = lazy {
            VkSPUtils.getInstance().getString("key_red_yet")?.takeIf { it.isNotEmpty() }
                ?.let { GsonUtils.fromJson<LinkedList<ServiceComponentData>>(it, ReadYetListTypeToken().type) }
                ?: LinkedList()
        }
        private val readYetList get() = readYetListLazy.value

        private fun loadHistoryList(): LinkedList<ServiceComponentData> {
            LogUtils.d("historyList", "userId = ${LoginUserIdUtil.getUserId()}")
            return VkSPUtils.getInstance().getString("key_recommend_history")?.takeIf { it.isNotEmpty() }
                ?.let { GsonUtils.fromJson<LinkedList<ServiceComponentData>>(it, HistoryListTypeToken().type) }
                ?: LinkedList()
        }

        private fun findMatch(
            item: ServiceComponentData,
            redYetList: List<ServiceComponentData>
        ): ServiceComponentData? {
            redYetList.firstOrNull {
                // Requires equality plus subTitle containment, so a read entry whose subTitle no
                // longer contains the new one counts as unread; a null incoming subTitle matches
                // any non-null stored one.
                it == item && it.subTitle?.contains(item.subTitle ?: "") == true
            }.let {
                return it
            }
        }

    }

    /**
     * Only this method writes the two lists, so clicks made since loading are not stored until it
     * is called.
     */
    fun saveState() {
        VkSPUtils.getInstance().put("key_recommend_history", GsonUtils.toJson(getHistoryList))
        VkSPUtils.getInstance().put("key_red_yet", GsonUtils.toJson(readYetList))
    }

    fun updateFeaturedItems(list: List<ServiceComponentData>?) {
        // Rebuilt from scratch on every call; a null list leaves it empty.
        featuredItems.clear()
        list?.forEach {
            if (listOf(
                    ServiceComponentEnum.Function.type,
                    ServiceComponentEnum.House.type
                ).contains(it.componentType)
            ) {
                it.appList?.run {
                    featuredItems.addAll(this)
                }
            }
        }
    }

}
