/*
 * A project search screen that queries projects as the user types and opens the building picker
 * for the one tapped. Every edit to the search box reschedules a limiter, which resets the page
 * counter and calls queryProjects. queryProjects sends the city code and location taken from the
 * launch intent, plus the current search text, and puts the returned list into the result adapter.
 * Tapping a result row passes that project's name and code to BuildingSelectAct. The two adapters
 * are lateinit, so initRecyclerViews has to run before anything touches them.
 */
package com.aldemex.activity.module.newHome.project

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.ext.LimitAction
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.ext.textString
import com.aldemex.activity.common.location.LatLng
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.widget.commonview.ClearableEditText
import com.aldemex.activity.module.newHome.die.PageData
import com.aldemex.activity.module.newHome.die.ProjectItem
import com.aldemex.activity.module.user.mine.BuildingSelectAct
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil

class MixPrjSearchActivity : BaseCommonActivity() {

    /**
     * List for the recycler_near view. Nothing here fills it, so it shows the empty layout set in
     * initRecyclerViews.
     */
    private lateinit var nearAdapter: QuickAdapter<ProjectItem>
    /**
     * List for the recycler_result view. queryProjects replaces its contents and its rows handle
     * clicks.
     */
    private lateinit var allAdapter: QuickAdapter<ProjectItem>

    /**
     * Both adapters bind only the project name into text_prj. Only the result adapter gets a click
     * listener.
     */
    private fun initAdapter() {
        nearAdapter = object : QuickAdapter<ProjectItem>(R.layout.item_mix_project) {
            override fun convert(holder: BaseViewHolder, item: ProjectItem) {
                if (holder == null) return
                if (item == null) return
                holder.setText(R.id.text_prj, item.name)
            }
        }
        allAdapter = object : QuickAdapter<ProjectItem>(R.layout.item_mix_project) {
            override fun convert(holder: BaseViewHolder, item: ProjectItem) {
                if (holder == null) return
                if (item == null) return
                holder.setText(R.id.text_prj, item.name)
            }
        }.apply {
            // A row whose item is not a ProjectItem is ignored, so no building picker opens for
            // it.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position).let { item-> if (item is ProjectItem) item else null } ?: return@setOnItemClickListener
                gotoSelectBuilding(item)
            }
        }
    }

    private fun initRecyclerViews() {
        // This has to run first, because assigning a lateinit adapter before initialization
        // throws.
        initAdapter()
        findViewById<RecyclerView>(R.id.recycler_near).apply {
            layoutManager = LinearLayoutManager(this@MixPrjSearchActivity)
            adapter = nearAdapter
            addItemDecoration(ItemDecorationUtil.createDivider(this@MixPrjSearchActivity, DisplayUtil.dp2px(20.0f)))
        }
        // The empty view is set on the adapter after it is attached to its RecyclerView.
        nearAdapter.setEmptyView(R.layout.layout_result_empty)
        findViewById<RecyclerView>(R.id.recycler_result).apply {
            layoutManager = LinearLayoutManager(this@MixPrjSearchActivity)
            adapter = allAdapter
            addItemDecoration(ItemDecorationUtil.createDivider(this@MixPrjSearchActivity, DisplayUtil.dp2px(20.0f)))
        }
    }

    private val locationUtil: LocationUtil by lazy { LocationUtil() }

    /**
     * Reset to 1 before each new search.
     */
    var page: Int = 1

    /**
     * 延迟查询
     */
    private lateinit var limitAction: LimitAction

    /**
     * The base class uses the result list as the view that shows the loading state.
     */
    override fun getLoadingTargetView(): View {
        return findViewById(R.id.recycler_result)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initRecyclerViews()
        // The limiter is created before the text watcher, because afterTextChanged calls schedule
        // on it.
        limitAction = LimitAction(500) {
            // 搜索结果重新拉取
            page = 1
            queryProjects()
        }
        findViewById<TextView>(R.id.text_cancel).setOnClickListener { finish() }
        setResultVisible(true)
        findViewById<ClearableEditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit, clearing the field included, goes through the limiter and not
                // straight to the network.
                limitAction.schedule()
            }
        })
        // Focus is requested inside post, so it runs after the view is attached and laid out.
        findViewById<ClearableEditText>(R.id.et_search).post {
            findViewById<ClearableEditText>(R.id.et_search).requestFocus()
            findViewById<ClearableEditText>(R.id.et_search).requestFocusFromTouch()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_mix_prj_search
    }

    /**
     * Read once from the "data" extra. It falls back to a fixed code if the intent or the extra is
     * missing.
     */
    private val cityCode: String by lazy {
        intent?.getStringExtra("data") ?: "440300"
    }

    /**
     * Read once from the "extra" extra. It is null when the screen was started without a location.
     */
    private val location: LatLng? by lazy {
        intent?.getParcelableExtra<LatLng>("extra")
    }

    private fun queryProjects() {
        val gateService = HttpManager.getInstance().getApi(OnewoGateService::class.java)
        val reqData = mutableMapOf<String, Any?>().apply {
            put("cityCode", cityCode)
            put("isInnerDisc", 1)
            // The query uses the search text as it reads when the request is built, not when the
            // edit was made.
            put("projectName", findViewById<ClearableEditText>(R.id.et_search).textString())
            // With no location, latitude and longitude are still put in the map, with null values.
            put("latitude", location?.let { it.latitude })
            put("longitude", location?.let { it.longitude })
        }
        mRxManager.add(gateService.queryNearProject(reqData), object : RxSubscriber<HttpResultNew<PageData<ProjectItem>>>(this) {
            override fun onSuccess(t: HttpResultNew<PageData<ProjectItem>>?) {
                // A null response or a null data field passes null to setList, which clears the
                // list.
                allAdapter.setList(t?.data?.result)
            }

            // On failure the list keeps the results of the previous query.
            override fun onFail(throwable: Throwable?) {
            }

            override fun getLoadType(): Int {
                return 2
            }
        })
    }

    /**
     * 搜索匹配结果
     */
    private fun setResultVisible(show: Boolean) {
        // The result heading and the result list are always shown or hidden together.
        findViewById<TextView>(R.id.text_result_tag).setVisible(show)
        findViewById<RecyclerView>(R.id.recycler_result).setVisible(show)
    }

    /**
     * 去选择房号
     */
    fun gotoSelectBuilding(data: ProjectItem) {
        // Only the name and code of the item are passed on, and the first argument is an empty
        // string.
        BuildingSelectAct.launch(this@MixPrjSearchActivity, "", data.name, data.code)
    }

    /**
     * The lifecycle overrides below only call the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
