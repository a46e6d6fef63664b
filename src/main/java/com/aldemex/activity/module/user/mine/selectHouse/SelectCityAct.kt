/*
 * Lets the user pick a city and returns it to the calling activity as a result. The caller's city
 * list arrives as a JSON string extra, and if it parses to an empty list the cities are fetched
 * from the server instead. Rows show city names, and pull-to-refresh fetches the list again and
 * replaces the rows. An empty view appears while there are no rows. Tapping a row sets RESULT_OK
 * with the chosen city under "city" and closes the screen.
 */
package com.aldemex.activity.module.user.mine.selectHouse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.oldResponse.GetCityListResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil

class SelectCityAct : BaseCoordinatorLayoutActivity() {
    private val tag: String = SelectCityAct::class.java.simpleName


    lateinit var mAdapter: QuickAdapter<GetCityListResponse.Result>

    override fun getLoadingTargetView(): View = recyclerViewCity

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Swaps the up arrow for a close icon, so the screen is left either through it or by
        // choosing a city.
        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.topbar_close_black)

        // Decodes the JSON that start wrote under "cityList"; this list is what the adapter shows
        // first.
        val resultList: List<GetCityListResponse.Result> =
            JsonUtil.fromJsonType<List<GetCityListResponse.Result>>(
                intent.getStringExtra("cityList"), object : TypeToken<List<GetCityListResponse.Result>?>() {}.type
            )
        // With nothing passed in, the cities are loaded from the server.
        if (resultList.isEmpty()) {
            requestCityList()
        }

        mAdapter = object : QuickAdapter<GetCityListResponse.Result>(
            R.layout.adapter_common_item,
            resultList
        ) {
            override fun convert(holder: BaseViewHolder, item: GetCityListResponse.Result) {
                holder.setText(R.id.content_tv, item.name)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position -> onCityClick(adapter, view, position) }

        findViewById<RecyclerView>(R.id.listView).apply {
            layoutManager = LinearLayoutManager(this@SelectCityAct)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.common_empty_view)

        mRefreshLayout.apply {
            setEnableRefresh(true)
            setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        }
    }

    private fun requestCityList() {
        HttpManager.getInstance().getApi(CommonApiService::class.java).let {
            mRxManager.add(
                it.getCityList(),
                object : RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>() {
                    override fun onSuccess(resultHttpResult: HttpResultNew<List<GetCityListResponse.Result>>) {
                        mRefreshLayout.finishRefresh()
                        // Replaces all rows with the server list, so a refresh does not append
                        // duplicates.
                        mAdapter.setNewInstance(resultHttpResult.data as MutableList<GetCityListResponse.Result>?)
                    }

                    override fun getLoadType(): Int = 1

                    // On failure only the refresh spinner stops, and rows already shown stay.
                    override fun onFail(throwable: Throwable) {
                        mRefreshLayout.finishRefresh()
                    }
                })

        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        requestCityList()
    }

    private val recyclerViewCity: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.listView)
    }

    override fun getTopTitle(): CharSequence = getString(R.string.select_city)

    override fun getChildContentViewLayoutId(): Int = R.layout.activity_select_city

    private fun onCityClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from mAdapter, whose data a server response may have replaced since the
        // screen opened.
        val city: GetCityListResponse.Result = mAdapter.getItem(position)
        setResult(RESULT_OK, Intent().putExtra("city", city))
        finish()
    }

    override fun containRefreshLayout(): Boolean = true

    companion object {
        fun start(
            activity: Activity, requestCode: Int, list: List<GetCityListResponse.Result>
        ) {
            Intent(activity, SelectCityAct::class.java)
                .apply {
                    // The list travels as JSON and is read back with the matching TypeToken in
                    // initViewsAndEvents.
                    putExtra("cityList", JsonUtil.toJson(list))
                }.let { activity.startActivityForResult(it, requestCode) }
        }
    }
}
