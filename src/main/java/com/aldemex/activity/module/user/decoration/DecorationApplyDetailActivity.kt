/*
 * Shows the detail of one decoration registration, identified by mId, as a header view above a
 * timeline list. initViewsAndEvents builds the RecyclerView and adapter, then calls loadDetail. A
 * successful response stores the task, rebuilds the header from it and replaces the timeline. An
 * EventBus RefreshDecoration event swaps in a new id and runs the same load again, so the header
 * is removed and re-inflated each time.
 */
package com.aldemex.activity.module.user.decoration

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.model.oldResponse.DecorationDetailResponse
import com.aldemex.activity.module.user.decoration.adapter.DecorationDetailAdapter
import com.aldemex.activity.module.user.model.RefreshDecoration
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的装修  装修申请记录详情
 */
@Route(path = "/app/DecorationApplyDetailActivity")
class DecorationApplyDetailActivity : BaseCoordinatorLayoutActivity() {

    override fun getTopTitle(): CharSequence = "装修登记详情"

    override fun getChildContentViewLayoutId(): Int = R.layout.act_recycler_view

    /**
     * Set by the ARouter injector, by initViewsAndEvents and by onRefresh; loadDetail always
     * requests whatever value it holds at call time.
     */
    @Autowired
    @JvmField
    var mId: Int = 0

    var recyclerView: RecyclerView? = null
    lateinit var adapter: DecorationDetailAdapter
    /**
     * Last task received; the header click reads it, so it must be set before the user taps the
     * header.
     */
    var task: DecorationDetailResponse.TaskBean? = null
    private fun loadDetail(loadType: Int) {
        val apiService = HttpManager.getInstance().createService(UserApiService::class.java)
        mRxManager.add(apiService.getDecorationDetail(mId), object : RxSubscriber<HttpResultNew<DecorationDetailResponse>>(this) {

            // A null result shows the empty state. Otherwise the task goes to the adapter, the
            // header is rebuilt and the timeline is replaced. updateTimeline always gets 1 here,
            // so it calls setNewData. The empty state appears only when there are no timeline rows
            // and no task.
            override fun onSuccess(hrn: HttpResultNew<DecorationDetailResponse>?) {
                if(hrn == null) {
                    showEmpty("暂无数据", 0, null, null)
                }else {
                    val response = hrn.getData()
                    task = hrn.getData().task
                    adapter.setTask(task)
                    renderHeader(response)
                    updateTimeline(1,response.timeline)
                    if(adapter.data.isEmpty() && response.task == null) {
                        showEmpty("暂无数据", 0, null, null)
                    }
                }
            }

            // Reports the loadType passed to loadDetail, 0 from both callers, back to the
            // subscriber.
            override fun getLoadType(): Int = loadType

            override fun onFail(e: Throwable?) {
            }

        })
    }

    /**
     * A loadType above 1 appends rows for paging; 0 or 1 replaces them. A null list or a missing
     * RecyclerView leaves the adapter untouched.
     */
    private fun updateTimeline(loadType: Int, list: MutableList<DecorationDetailResponse.TimelineBean>?) {
        if(recyclerView == null) {
            return
        }
        if(list == null) {
            return
        }
        if (loadType > 1) {
            // 加载更多
            adapter.addData(list!!)
        } else {
            // 下拉刷新
            adapter.setNewData(list)
        }
        // completeLoadMore is called only when at least one timeline item exists.
        if(adapter.data.size > 0) {
            adapter.completeLoadMore()
        }
    }
    /**
     * The old header is removed before a new one is inflated, so repeated loads don't stack
     * headers. The header is added even when the task is null; it then keeps the layout's default
     * texts.
     */
    fun renderHeader(response: DecorationDetailResponse?) {
        if(response == null) {
            return
        }
        headerView?.let { adapter.removeHeaderView(it) }
        val task = response.task
        headerView = LayoutInflater.from(this).inflate(R.layout.act_decoration_detail_header, null)
        headerView?.let {

            if(task != null) {
                task.project?.let { pro ->
                    (it.findViewById<TextView>(R.id.project_tv)).text = pro.name
                    (it.findViewById<TextView>(R.id.house_tv)).text = task.house.name
                }
                var content = task.content
                val statusTv = it.findViewById<TextView>(R.id.status_tv)
                // For partial decoration the content is split on '#' with trailing empty pieces
                // dropped. For example, "局部装修#厨房#卫生间" gives “局部装修: 厨房,卫生间”. Content with no '#'
                // gives “局部装修: ”. Other content leaves statusTv unchanged.
                if(task.content.contains("局部装修")) {
                    if(!TextUtils.isEmpty(content)) {
                        var result:String = ""
                        val regex:Regex = Regex("[#]")
                        // 与 Java 的 split 一致，去掉末尾的空串
                        val strings:List<String> = content.split(regex).dropLastWhile { s -> s.isEmpty() }
                        for(i in strings.indices) {
                            if(i == 0 ) {
                                result += "“" + strings[0] + ": "
                            }
                            else if(i < strings.size - 1) {
                                result += strings[i] + ","
                            }
                            else {
                                result += strings[i]
                            }
                        }
                        statusTv.text = result  + "”"
                    }
                }
                else if(task.content.contains("全屋装修")){
                    statusTv.text = "“全屋装修”"
                }
                val timeTv = it.findViewById<CommonMenuItem>(R.id.more_item)
                // The appointment end time, in milliseconds, is shown as a date like 2020.01.31.
                timeTv.setRightTextName(TimeUtil.formatMillis(task.appointmentEndTime,"yyyy.MM.dd"))
            }
            adapter.addHeaderView(it)
            it.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    val bundle = Bundle()
                    // Sends the activity's stored task, not the local one, as the Serializable
                    // extra "data".
                    bundle.putSerializable("data",this@DecorationApplyDetailActivity.task)
                    readyGo(DecorationShowActivity::class.java,bundle)
                }

            })
        }
    }
    /**
     * Kept so renderHeader can remove the previous header on the next load.
     */
    var headerView : View? = null
    override fun containRefreshLayout(): Boolean = false
    /**
     * Loading and empty states are drawn over the RecyclerView.
     */
    override fun getLoadingTargetView(): View? = recyclerView

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter must exist before loadDetail, because onSuccess uses this lateinit field.
        adapter = DecorationDetailAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recyclerView?.adapter = adapter
        // Reads the "id" extra directly, with 0 as the default, before the first load.
        mId = intent.getIntExtra("id",0);
        loadDetail(0)
    }

    override fun isBindEventBusHere(): Boolean = true

    /**
     * 收到刷新通知后重新加载详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(decoration:RefreshDecoration) {
        // Switches to the event's id, so the screen can jump to a different record, then reloads
        // it.
        mId = decoration.id
        loadDetail(0)
    }

}
