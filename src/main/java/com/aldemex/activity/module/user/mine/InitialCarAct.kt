/*
 * Shows the carports returned for the current account, all pre-selected, and binds the chosen ones
 * in one batch. loadData fetches the list and wraps each carport in a MixCC entry. The same list
 * is handed to the adapter as both the selection and the display data. The activity closes itself
 * when the list is empty or the fetch fails. The confirm button is enabled only while the
 * selection is non-empty. Pressing it sends one bind request per selected carport, zipped so that
 * success is reported once all have answered. After that a CarportsChangeEvent is posted and the
 * screen finishes.
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CarApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.model.event.CarEvent.CarportsChangeEvent
import com.aldemex.activity.model.response.CarResponse.CarportData
import com.aldemex.activity.model.response.MixCC
import com.aldemex.activity.module.ZZEContext
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.ToastUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 展示当前账号下的车位（默认全选），确认后批量绑定
 */
class InitialCarAct : BaseToolbarActivity() {
    private val adapter by lazy { MyCarManagerAdapter() }
    private val carApi by lazy { HttpManager.getInstance().getApi(CarApiService::class.java) }

    /**
     * Read on first use, which is when the first bind request is built, from the current user
     * info; the same value goes into every bind request body.
     */
    private val mobile: String by lazy { ZZEContext.getInstance().userInfo.mobile }

    override fun getTopTitle(): String {
        return "我的车"
    }

    override fun getChildContentViewLayoutID(): Int = R.layout.act_inital_carport

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@InitialCarAct.adapter
            layoutManager = LinearLayoutManager(this@InitialCarAct)
            addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this@InitialCarAct, (20)))
        }
        findViewById<TextView>(R.id.tv).apply {
            text = "确定添加"
            setOnClickListener {
                // The cast relies on loadData having stored a CarportData as the data of each
                // MixCC entry.
                bindCarports(adapter.selectedItems.map { it.data as CarportData })
            }
        }

        adapter.setOnSelectionChanged {
            findViewById<TextView>(R.id.tv).isEnabled = it.isNotEmpty();
        }
        loadData()
    }

    private fun loadData() {
        val apiService = HttpManager.getInstance().getApi(CarApiService::class.java)
        // A null response or null data becomes an empty list, so onSuccess gets an empty list in
        // that case. Each carport is wrapped as MixCC(2, carport, true).
        mRxManager.add(apiService.getCarportListIndex().map {
            (it?.data ?: emptyList<CarportData>()).map { MixCC(2, it, true) }.toMutableList()
        }, object : RxSubscriber<MutableList<MixCC>>() {
            override fun onSuccess(list: MutableList<MixCC>?) {
                list.run {
                    if (this.isNullOrEmpty()) {
                        finish()
                    } else {
                        // 同一个列表既作为已选项也作为展示数据
                        adapter.selectedItems.addAll(this)
                        adapter.setNewInstance(this)
                    }
                }
            }

            override fun onFail(e: Throwable?) {
                finish()
            }
        })
    }

    private fun bindCarports(carportList: List<CarportData>) {
        val zipList = carportList.map { buildBindRequest(it) }
        // zip emits only after every request has emitted. For example, three selected carports
        // give one success callback after all three replies, and an error from any one of them
        // ends the stream through onFail instead.
        val zipObservable = Observable.zip(zipList) { array -> Any() }
        mRxManager.add(zipObservable, object : RxSubscriber<Any>() {
            override fun onSuccess(t: Any) {
                ToastUtils.getInstance().show("添加成功", 0)
                EventBus.getDefault().post(CarportsChangeEvent())
                finish()
            }

            override fun onFail(e: Throwable?) {

            }
        })
    }

    private fun buildBindRequest(item: CarportData): Observable<HttpResultNew<Any>> {
        // Each request carries the carport and project codes and names, the account mobile, and
        // force_bind set to true.
        return carApi.bindCarport(mapOf(
                "parking_code" to item.parking_code,
                "project_code" to item.project_code,
                "parking_name" to item.parking_name,
                "project_name" to item.project_name,
                "mobile" to mobile,
                "force_bind" to true
        ))
    }
}
