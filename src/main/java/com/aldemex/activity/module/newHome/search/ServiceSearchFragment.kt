/*
 * Runs a service search screen that filters two sources by characters shared with the typed text.
 * The sources are menu entries from ConfigModule and search data loaded through ChaosApiService.
 * Typed text becomes a character set in keysLiveData, which drives one chain of mediators for both
 * filters, their merged list and the history panel's visibility. The merged list fills a
 * RecyclerView whose adapter holds the same keySet instance. Search history is kept newest first,
 * capped at twelve entries, and stored in VkSPUtils as one comma-joined string. initViewsAndEvents
 * must create resultAdapter before any observer from lazyLoad fires, since updateKeys and the list
 * observer use it.
 */
package com.aldemex.activity.module.newHome.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.ext.textString
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.livedata.StrictMediatorLiveData
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.livedata.mapSource
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.widget.commonview.ClearableEditText
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.model.liveEvent.ShowFloatButtonEvent
import com.aldemex.activity.model.response.ServiceModel
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.ServiceSearchData
import com.aldemex.activity.module.plus.config.ServiceSearchDataGraySpace
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceSearchFragment : BaseNewCommonFragment() {

    companion object {

    }

    private lateinit var resultAdapter: ResultAdapterNew
    private val maxHistory = 12
    /**
     * Handed by reference to ResultAdapterNew, so it is only changed in place; assigning a new set
     * would leave the adapter holding the old one.
     */
    private val keySet = mutableSetOf<Char>()
    private val searchDataLiveData by lazy {
        StrictLiveData<List<ServiceSearchData>>()
    }
    /**
     * Holds distinct characters only, so typing "aab" gives {a, b}, and order and repeats are
     * lost.
     */
    private val keysLiveData by lazy {
        StrictLiveData<Set<Char>>()
    }
    private val serviceModelsLiveData by lazy {
        // Emits the menus of ConfigModule's service data, or null when that data is null.
        ConfigModule.serviceDataLiveData.mapSource { it?.menus }
    }
    private val historyLiveData by lazy {
        StrictLiveData<List<String>>()
    }
    private val historyList = mutableListOf<String>()
    private fun filterServiceModels(): List<ServiceModel> {
        val key = keysLiveData.value ?: emptySet()
        val list = serviceModelsLiveData.value ?: emptyList()
        // A model matches when its title shares at least one character with the keys. For example,
        // keys {a, z} match the titles "tax" and "zone". An empty key set matches nothing.
        val filterList = list.filter { it.title.toSet().intersect(key).isNotEmpty() }
        Logger.log("filterLiveData分离出来的数据", filterList.toString())
        return filterList
    }
    private val filteredServiceModelsLiveData by lazy {
        MediatorLiveData<List<ServiceModel>>().apply {
            // Recomputed whenever either source emits, reading the current value of both.
            addMultipleSource(keysLiveData, serviceModelsLiveData) {
                filterServiceModels()
            }
        }
    }

    private fun filterSearchData(): List<ServiceSearchData> {
        return try {
            val list = searchDataLiveData.value
            val key = keysLiveData.value
            // Null or empty search data, or an empty key set, yields an empty list.
            if (list.isNullOrEmpty() || key.isNullOrEmpty()) {
                return mutableListOf()
            } else {
                // The set removes items that match by both keyword and title. Its insertion order
                // puts keyword matches first, then title-only matches.
                val set = mutableSetOf<ServiceSearchData>()
                // All keywords are flattened into one character list before the overlap test.
                val filterList1 = list.filter { it.keywords.flatMap { w -> w.toList() }.intersect(key).isNotEmpty() }
                val filterList2 = list.filter { it.title.toSet().intersect(key).isNotEmpty() }
                set.addAll(filterList1)
                set.addAll(filterList2)
                Logger.log("filterLiveData1分离出来的数据", set.toString())
                return set.toList()
            }
        } catch (ex: Exception) {
            Logger.log("分离数据出现错误", ex.message)
            return mutableListOf()
        }
    }
    private val filteredSearchDataLiveData by lazy {
        MediatorLiveData<List<ServiceSearchData>>().apply {
            addMultipleSource(keysLiveData, searchDataLiveData) {
                filterSearchData()
            }
        }
    }
    private fun mergeFilterData(): List<MultiItemEntity> {
        // 合并数据
        val filterData1 = filteredServiceModelsLiveData.value ?: emptyList()
        val filterData2 = filteredSearchDataLiveData.value ?: emptyList()
        // Service models come first, then an optional spacer, then search data. For example, 3
        // models and 2 search items, one with action_type 2, give 3 + 1 + 2 = 6 entries.
        var mergeList: MutableList<MultiItemEntity> = filterData1.toMutableList()
        if (filterData1.isNotEmpty() && filterData2.isNotEmpty()) {
            // 当第一个与第二个都有数据时，如果第二组中有任意一项的type=2,则在第一组末尾添加一个占位实体
            val filter = filterData2.any { (it as ServiceSearchData).action_type == 2 }
            mergeList.apply {
                if (filter) {
                    add(ServiceSearchDataGraySpace("gray_space"))
                }
            }
        }
        val mixList = (mergeList + filterData2).toMutableList()
        Logger.log("mergeFilterLiveData合并数据", mixList.toString())
        return mixList
    }
    private val mergedLiveData by lazy {
        MediatorLiveData<List<MultiItemEntity>>().apply {
            // Both sources are mediators themselves; they compute only while this mediator is
            // active, so observing mergedLiveData is what drives the two filters.
            addMultipleSource(filteredServiceModelsLiveData, filteredSearchDataLiveData) {
                mergeFilterData()
            }
        }
    }

    private fun isHistoryVisible(): Boolean {
        val historyData = historyLiveData.value ?: emptyList()
        val keys = keysLiveData.value ?: emptySet()
        // History shows only when there is at least one entry and the key set is empty.
        return historyData.isNotEmpty() && keys.isEmpty()
    }
    private val historyVisibleLiveData by lazy {
        StrictMediatorLiveData<Boolean>().apply {
            addMultipleSource(keysLiveData, historyLiveData) {
                isHistoryVisible()
            }
        }
    }

    // 更新搜索内容监听
    private fun updateKeys(keys: Set<Char>) {
        // Updated in place so the adapter's shared reference sees the new keys before it rebinds.
        keySet.clear()
        keySet.addAll(keys)
        resultAdapter.notifyDataSetChanged()
    }

    // 添加历史记录
    private fun addHistory(history: String) {
        // Removing before inserting moves a repeat to the front instead of duplicating it, so
        // adding b to [a, b, c] gives [b, a, c]. The result is then cut to maxHistory entries.
        historyList.remove(history)
        historyList.add(0, history)
        val newList = historyList.toList()
        val size = if (newList.size > maxHistory) {
            maxHistory
        } else {
            newList.size
        }
        historyList.clear()
        historyList.addAll(newList.slice(0 until size))
        // Posts the same mutable historyList instance that later calls keep changing.
        historyLiveData.postData(historyList)
    }

    // 加载历史记录
    private fun loadHistory() {
        // Empty segments are dropped, so an empty stored string gives an empty history.
        val localStr = VkSPUtils.getInstance().getStringWithDefault("ServiceSearchFragment_history", "")
        historyList.clear()
        val result = localStr.split(",").filter {
            it.isNotEmpty()
        }
        historyList.addAll(result)
        // setData is used here and postData in addHistory, because addHistory can also run from a
        // delayed coroutine.
        historyLiveData.setData(historyList)
    }

    // 更新SearchData数据
    fun updateServiceSearchData(data: List<ServiceSearchData>) {
        // Posts from a background coroutine; if posting throws, an empty list is posted instead.
        GlobalScope.launch {
            try {
                searchDataLiveData.postData(data)
            } catch (e: Exception) {
                searchDataLiveData.postData(mutableListOf())
            }
        }
    }

    // 加载服务搜索数据
    private fun loadSearchData() {
        // Success with non-null data replaces the search data, and success with null data leaves
        // it unchanged. Failure clears it, and toasts are turned off for this request.
        rxManager.add(HttpManager.getInstance().create(ChaosApiService::class.java).loadServiceSearch(),
            object : RxSubscriber<HttpResultNew<MutableList<ServiceSearchData>>>() {
                override fun onSuccess(t: HttpResultNew<MutableList<ServiceSearchData>>?) {
                    t?.getData()?.let {
                        updateServiceSearchData(it)
                    }
                }

                override fun isShowToast(): Boolean = false

                override fun onFail(e: Throwable?) {
                    updateServiceSearchData(emptyList())
                }

            })
    }

    // 模块跳转
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A ServiceModel routes by link and a ServiceSearchData by action_target. Any other item,
        // such as the gray spacer, routes nowhere and adds no history. The analytics event is sent
        // on every click, with an empty name in that case.
        val data = adapter.getItem(position)
        val title = if (data is ServiceModel) {
            RouteManager.route(context, data.link)
            // History stores the trimmed title, while the event uses the untrimmed one.
            addHistory(data.title.trim())
            data.title
        } else if (data is ServiceSearchData) {
            RouteManager.route(context, data.action_target)
            addHistory(data.title.trim())
            data.title
        } else {
            ""
        }
        UmengManager.onEvent(context, "125", mapOf("name" to title))
    }


    /**************************base********************************/
    // 创建result适配器
    private fun createResultAdapter(): ResultAdapterNew {
        val ran = ResultAdapterNew(keySet)
        ran.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        return ran
    }

    override fun getContentViewLayoutID(): Int = R.layout.frg_service_search

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        // Hides the floating button while this screen exists; onDestroy posts the event that shows
        // it again.
        LiveEventBus.get(ShowFloatButtonEvent::class.java).post(ShowFloatButtonEvent(false))
        val editText: ClearableEditText = requireView().findViewById(R.id.et_search)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        // Returning true consumes the search action even when the text is empty. Non-empty text is
        // also saved to history and sets the keys again.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = editText.textString()
                if (text.isNotEmpty()) {
                    addHistory(text)
                    keysLiveData.setData(editText.textString().toSet())
                    AppUtils.hideSoftInput(requireActivity())
                }
                true
            } else {
                false
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit recomputes the key set, so filtering runs on each keystroke. Clearing
                // the text gives an empty set, which hides results and lets history show.
                keysLiveData.setData(s.toString().toSet())
            }
        })
        requireView().findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            AppUtils.hideSoftInput(activity)
            Navigation.findNavController(requireView()).navigateUp()
        }
        resultAdapter = createResultAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_result).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }
        resultAdapter.setEmptyView(R.layout.layout_result_empty)

        requireView().findViewById<ImageView>(R.id.image_delete).setOnClickListener {
            // Confirming clears both the in-memory history and the stored string.
            VkDialogHelper.showConfirmDialog(context, "", "确认删除搜索记录", null, null, "确认", "取消", { dialog, _ ->
                dialog?.dismiss()
                historyList.clear()
                historyLiveData.postData(historyList)
                VkSPUtils.getInstance().putString("ServiceSearchFragment_history", "")
            }, { dialog, _ ->
                dialog?.dismiss()
            }, false)
        }
        // setText fires afterTextChanged, so the tag becomes the new key set; the cursor is then
        // moved to the end.
        requireView().findViewById<TagGroup>(R.id.tag_group).setOnTagClickListener { _, _, tag ->
            editText.setText(tag)
            editText.setSelection(editText.length())
            // The tag is moved to the front of history after a 200 ms delay on the main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                addHistory(tag)
            }
            return@setOnTagClickListener true
        }
        AppUtils.showSoftInputDelayed(context, editText)
        loadSearchData()

    }

    override fun lazyLoad() {
        // updateKeys notifies resultAdapter, so this observer must not fire before
        // createResultAdapter has run.
        keysLiveData.observe(this) {
            updateKeys(it)
        }
        historyVisibleLiveData.observe(this) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).setVisible(it)
        }
        mergedLiveData.observe(this) {
            resultAdapter.setNewInstance(it.toMutableList())
            // Results are shown only while at least one key character exists; otherwise the
            // history panel takes the space.
            requireView().findViewById<RecyclerView>(R.id.recycler_result).setVisible(keySet.isNotEmpty())
        }
        historyLiveData.observe(this) {
            requireView().findViewById<TagGroup>(R.id.tag_group).setTags(it)
        }
        // History is reloaded from storage each time UserContext's stringLiveData emits.
        UserContext.instance.stringLiveData.observe(this) {
            loadHistory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get(ShowFloatButtonEvent::class.java).post(ShowFloatButtonEvent(true))
        val historyData = historyLiveData.value ?: emptyList()
        // An empty history is not written here; only the delete confirmation stores an empty
        // string.
        if(historyData.isNotEmpty()){
            val result = historyData.joinToString(",") { it }
            VkSPUtils.getInstance().putString("ServiceSearchFragment_history", result)
        }
    }
}
