/*
 * Lists the buildings of one project and hands the chosen building on to SelectHouseAct; the
 * project comes in as city name, project name and project code extras. initViewsAndEvents reads
 * the extras, builds the refreshable list with a location header, then loads page 1.
 * requestBuildingList asks for pageIndex with pageSize rows. A refresh resets to page 1 and
 * replaces the rows, while load-more appends the next page. Load-more is enabled only while the
 * last page came back full, and a 404 or an API error code 2 ends paging with a "no more data"
 * footer.
 */
package com.aldemex.activity.module.user.mine.selectHouse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.oldResponse.CommonListResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil
import retrofit2.HttpException

class SelectBuildingAct : BaseCoordinatorLayoutActivity() {

    private lateinit var mAdapter: QuickAdapter<CommonListResponse.Result>

    /**
     * Position of the last tapped row; resetAndLoad clears it to -1.
     */
    private var selectedPosition = 0
    /**
     * Next page to request, set to 1 by resetAndLoad; it advances only on success, so a failed
     * load-more asks for the same page again.
     */
    private var pageIndex = 0
    /**
     * Up to 200 rows a request; load-more stays on only after a full page.
     */
    private val pageSize = 200
    private var cityName = ""
    private var projectName = ""
    private var projectCode = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

        // Missing extras become empty strings, so getLocationText and the request never see null.
        intent.getStringExtra("city_name").apply { cityName = this ?: "" }
        intent.getStringExtra("project_name").apply { projectName = this ?: "" }
        intent.getStringExtra("project_code").apply { projectCode = this ?: "" }

        initView()

        resetAndLoad()
    }

    /**
     * Serves both the first load and pull-to-refresh: with page 1, onSuccess replaces the list
     * instead of appending to it.
     */
    private fun resetAndLoad() {
        selectedPosition = -1
        pageIndex = 1
        requestBuildingList()
    }

    private fun createNoMoreFooterView() = LayoutInflater.from(this).inflate(R.layout.list_footer_no_more_data, null)

    /**
     * Joins city and project with ">": city "X" and project "Y" give "X>Y", and with no city only
     * "Y" is shown.
     */
    private fun getLocationText(): String {
        return if (StrUtil.isEmpty(cityName)) {
            projectName
        } else "$cityName>$projectName"
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        mRefreshLayout.apply {
            setEnableRefresh(true)
            // Load-more starts off; a full page turns it on.
            setEnableLoadMore(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // Requests pageIndex as it stands, which onSuccess has already moved past the
                    // last loaded page.
                    requestBuildingList()
                }

                override fun onRefresh(refreshlayout: RefreshLayout) {
                    resetAndLoad()
                }
            })
        }

        val listHeaderView: View =
            LayoutInflater.from(this).inflate(R.layout.common_header, null).apply {
                findViewById<TextView>(R.id.hintTextView).text = getLocationText()
            }

        mAdapter = object : QuickAdapter<CommonListResponse.Result>(
            R.layout.adapter_common_item_with_checkbox, ArrayList()
        ) {
            override fun convert(holder: BaseViewHolder, item: CommonListResponse.Result) {
                holder.apply {
                    setText(R.id.content_tv, item.name)
                    setGone(R.id.status_iv, true)
                    setVisible(R.id.more_iv, true)
                }
            }
        }.apply {
            setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
            addHeaderView(listHeaderView)
        }


        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SelectBuildingAct)
            adapter = mAdapter
        }
    }

    override fun getLoadingTargetView(): View = recyclerView

    private val recyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.recyclerView) }

    /**
     * Marks the row, redraws the list and opens SelectHouseAct with the tapped building's name and
     * code plus the city and project carried in.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        mAdapter.notifyDataSetChanged()

        val item = adapter.getItem(position) as CommonListResponse.Result
        SelectHouseAct.start(this@SelectBuildingAct, cityName, projectName, item.name, item.code)
    }

    override fun getChildContentViewLayoutId(): Int = R.layout.activity_select_building

    override fun getTopTitle(): CharSequence = getString(R.string.select_building)

    private fun requestBuildingList() {
        HttpManager.getInstance().getApi(UserApiService::class.java).let {
            mRxManager.add(it.getBuildingList(projectCode, pageIndex, pageSize), object : RxSubscriber<HttpResult<List<CommonListResponse.Result>>>(this) {
                override fun onSuccess(resultHttpResult: HttpResult<List<CommonListResponse.Result>>) {
                    // Both spinners are stopped because the same callback serves refresh and
                    // load-more.
                    mRefreshLayout.apply {
                        finishRefresh()
                        finishLoadMore()
                        // A full page, e.g. 200 rows with pageSize 200, may have more behind it;
                        // 150 rows or a null body turns load-more off.
                        setEnableLoadMore((resultHttpResult.data?.size ?: 0) >= pageSize)
                    }

                    // Drops any "no more" footer left from an earlier end of paging before the new
                    // rows are shown.
                    mAdapter.removeAllFooterView()
                    if (pageIndex == 1) {
                        mAdapter.setNewInstance(resultHttpResult.data as MutableList<CommonListResponse.Result>?)
                    } else {
                        mAdapter.addData(resultHttpResult.data)
                    }

                    // Moves on only after the rows are in; once page 1 has loaded, the next
                    // load-more asks for page 2.
                    pageIndex++
                }

                override fun getLoadType(): Int = 1

                // Any other error only stops the spinners, leaving the list and pageIndex as they
                // were.
                override fun onFail(throwable: Throwable) {
                    mRefreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                    }

                    // A 404 or an API error with code 2 is taken as the end of the data.
                    if (throwable is HttpException) {
                        if (throwable.code() == 404) {
                            showNoMoreFooter()
                        }
                    } else if (throwable is ApiException) {
                        if (throwable.code == 2) {
                            showNoMoreFooter()
                        }
                    }
                }
            })
        }
    }

    private fun showNoMoreFooter() {
        // The count check keeps repeated end-of-data failures from stacking several footers.
        if (mAdapter.footerLayoutCount == 0) {
            mAdapter.addFooterView(createNoMoreFooterView()!!)
        }
        mRefreshLayout.setEnableLoadMore(false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, cityName: String, projectName: String, projectCode: String) {
            Intent(context, SelectBuildingAct::class.java)
                .apply {
                    putExtra("city_name", cityName)
                    putExtra("project_name", projectName)
                    putExtra("project_code", projectCode)
                }.let { context.startActivity(it) }
        }
    }
}
