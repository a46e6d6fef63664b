/*
 * Base screen for a paged list of community activity items: subclasses supply initRecyclerView,
 * which must assign adapter before any result is bound, and requestList, which fetches one page.
 * initViewsAndEvents finds the list, creates the API service, runs initRecyclerView and loads page
 * 1. Pull-to-refresh resets page to 1 and load-more increments it, and both go through loadData
 * with a page size of 20. bindResult replaces or appends items, toggles load-more and shows either
 * the empty state or the content. A PostRefreshEvent from EventBus triggers an automatic refresh.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.event.PostRefreshEvent
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe

abstract class BaseCommunityListActivity : BaseCoordinatorLayoutActivity() {
    @Autowired @JvmField var mType = 0
    /**
     * Number of the most recently requested page, starting at 1. Load-more raises it before the
     * request, and onFail rolls it back.
     */
    var page = 1

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: QuickAdapter<GetComuActivitiesResponse.Result.Item>
    lateinit var apiService: ModuleApiService

    companion object {
        @JvmStatic
        fun launch(context: Context?, type: Int) {
            // This always starts CommunityActListActivity, whichever subclass calls it, and
            // context!! throws on a null context. The type goes under "data", which the injector
            // copies into mType.
            val intent = Intent(context, CommunityActListActivity::class.java)
            intent.putExtra("data", type)
            context!!.startActivity(intent)
        }
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_recycler_view
    }

    override fun getLoadingTargetView(): View {
        return mRefreshLayout
    }

    override fun getTopTitle(): CharSequence {
        return "社区活动"
    }


    override fun initRefresh(refreshLayout: SmartRefreshLayout) {
        super.initRefresh(refreshLayout)
        // Load-more starts disabled. bindResult enables it once the server count shows that more
        // items remain.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // ++page updates the field before the request, so the field already holds the page
                // being fetched, and onFail can compare against it.
                loadData(++page, 2)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData(page, 2)
            }
        })
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.recycler_view)
        apiService = HttpManager.getInstance().create(ModuleApiService::class.java)
        initRecyclerView()
        // This runs after initRecyclerView so that adapter exists when the first result is bound.
        // It uses load type 0, while the refresh and load-more listeners use 2.
        loadData(page, 0)
    }

    abstract fun initRecyclerView()

    abstract fun requestList(page: Int, pageSize: Int): Observable<HttpResult<GetComuActivitiesResponse.Result?>>

    @Subscribe
    fun onEvent(event: PostRefreshEvent) {
        mRefreshLayout.autoRefresh()
    }

    private fun loadData(page: Int, type: Int) {
        val observable = requestList(page, 20)
        mRxManager.add(observable, object : RxSubscriber<HttpResult<GetComuActivitiesResponse.Result?>>(this) {
            override fun getLoadType(): Int {
                return type
            }

            override fun onSuccess(body: HttpResult<GetComuActivitiesResponse.Result?>) {
                val result = body.data
                // Null data skips bindResult, so the list and the load-more state stay as they
                // were.
                result?.let { bindResult(page, it!!) }
            }

            // Both finish calls run on every completion, so whichever indicator is active stops.
            override fun onEnd() {
                super.onEnd()
                mRefreshLayout.finishRefresh()
                mRefreshLayout.finishLoadMore()
            }

            override fun onFail(e: Throwable) {
                // The page number is rolled back only if the failed page is above 1 and is still
                // the current page. For example, if page 3 fails while page is 3, page becomes 2
                // and the next load-more retries 3. If a refresh has already reset page to 1,
                // nothing changes.
                if (page > 1 && this@BaseCommunityListActivity.page == page) this@BaseCommunityListActivity.page = page - 1

            }
        })
    }

    fun bindResult(page: Int, result: GetComuActivitiesResponse.Result) {
        if (page == 1) {
            adapter.setNewData(result.items)
        } else {
            adapter.addData(result.items)
        }

        val currCount = adapter.itemCount
        // Example: with count 45, itemCount 40 after two pages keeps load-more on, and itemCount
        // 45 after page 3 turns it off. An empty adapter also leaves load-more enabled.
        setEnableLoadMore(adapter, currCount <= 0 || currCount < result.count)
        if (currCount == 0) {
            // mType 1 shows a message saying that no activities have been joined yet; any other
            // type shows the generic no_data string.
            var tips = if (mType == 1) "你还没有参加任何活动哦" else getString(R.string.no_data)
            showEmpty(tips, R.mipmap.emptypage_nocontent_smallbox, null, null)
        } else {
            restore()
        }
    }
}
