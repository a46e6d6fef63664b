/*
 * Lists one user's posts as information cards with pull-to-refresh, paging and like handling; the
 * user comes from the "data" extra. initViewsAndEvents prepares the refresh layout, then the list
 * and adapter, then loads page 1. Refresh reloads page 1, and scrolling to the end requests the
 * next page, both through requestUserPosts, which passes results to updatePageData. Three EventBus
 * handlers keep the list in step with other screens: like changes replace the matching post,
 * deletions remove it, and refresh signals for the same category pull to refresh. The page field
 * is shared by load more and the failure rollback, and isResumed filters like events.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.model.event.PostDelEvent
import com.aldemex.activity.model.event.PostRefreshEvent
import com.aldemex.activity.model.event.PostUpdateUpEvent
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.activity.module.community.adapter.InformationCardAdapter
import com.aldemex.activity.module.community.widget.InformationCardView
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户帖子列表
 */
class CommunityUserPostActivity : BaseCoordinatorLayoutActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: InformationCardAdapter
    /**
     * User whose posts are requested; set from the "data" extra in getBundleExtras.
     */
    @JvmField
    var userId: String? = null
    lateinit var wholeLottieView:LottieAnimationView
    lateinit var lottieManager:LottieManager
    /**
     * True only between onResume and the next onPause or onStop; read by the like-event filter.
     */
    @JvmField
    var isResumed = false


    @JvmField
    @Autowired(name = "extra")
    var url: String? = null
    /**
     * Last page requested: raised before each load more and reset to 1 on refresh.
     */
    @JvmField
    var page = 1
    @JvmField
    var apiService = HttpManager.getInstance().createService(ModuleApiService::class.java)
    /**
     * Passed to the adapter and compared against event tags and refresh categories.
     */
    @JvmField
    var category = "user"


    /**
     * Linear scan by post id, returning the first match or -1.
     */
    private fun findPostIndex(postId: Int): Int {
        val data = adapter.data
        for (i in data.indices) {
            if (postId == data[i].id) {
                return i
            }
        }
        return -1
    }

    /**
     * Requests 20 posts per page; loadType goes to RxSubscriber through getLoadType, with 0 for
     * the first load and 2 for refresh and load more.
     */
    private fun requestUserPosts(page: Int, loadType: Int) {
        mRxManager.add(apiService.getUserPost(userId, page, 20),
                object : RxSubscriber<HttpResultNew<CommunityPostsResponse.Result>>(this, mContentLayout) {
                    override fun getLoadType(): Int {
                        return loadType
                    }

                    override fun onSuccess(hrn: HttpResultNew<CommunityPostsResponse.Result>) {
                        if (hrn.data != null) {
                            // Passes the class-level page, not the argument; they agree unless
                            // another request changed the field in the meantime.
                            updatePageData(mRefreshLayout, adapter, hrn.data.items, hrn.data.count, 20, this@CommunityUserPostActivity.page)
                        }
                    }

                    override fun onFail(e: Throwable) {
                        // The rollback applies only to load more (page > 1) and only while this
                        // request's page is still current. A failed page 3 sets page back to 2, so
                        // the next scroll asks for 3 again, while a newer request's page is left
                        // alone.
                        if (page > 1 && this@CommunityUserPostActivity.page == page) {
                            this@CommunityUserPostActivity.page = page - 1
                            adapter.loadMoreModule.loadMoreFail()
                        }
                    }


                    override fun onEnd() {
                        super.onEnd()
                        // The refresh indicator is finished after success and failure alike.
                        mRefreshLayout.finishRefresh()
                    }
                })
    }

    fun getAppBarLayout(): AppBarLayout {
        return mAppBarLayout
    }

    fun setupRecyclerView() {

        adapter = InformationCardAdapter(category, mRxManager, getAppBarLayout(), recyclerView)
        recyclerView!!.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.V4_F5, 10f, true))
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        recyclerView!!.setBackgroundColor(resources.getColor(R.color.V4_F5))


        // The full-screen like animation is inflated into the window's content root and attached
        // to it, so it overlays the whole screen.
        val rootView = findViewById<FrameLayout>(android.R.id.content)
        val wholeLottieLayout = LayoutInflater.from(this)
                .inflate(R.layout.whole_lottie_view, rootView, true)
        wholeLottieView = wholeLottieLayout.findViewById(R.id.whole_lottie)
        lottieManager = LottieManager(wholeLottieView)

        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.setLikeListener(object :InformationCardAdapter.OnLikeClickListener{
            override fun onLikeClick(post: Post, cardView: InformationCardView) {
                // The overlay animation plays only when the post is now liked and both icon and
                // last_icon_id are 0; every other case just refreshes the card.
                if (post.icon==0 && post.last_icon_id == 0 && post.has_upped){
                    //播放小心心动画
                    wholeLottieView.visibility = View.VISIBLE
                    // has_upped is true in this branch, so progress always starts from 0.
                    lottieManager.setProgress(if (post.has_upped) 0f else 1f)
                    // If an animation is already running, the card is updated at once without
                    // starting another. Otherwise the card update waits until the animation
                    // finishes and the overlay is hidden.
                    if (lottieManager.isRunning) {
                        cardView.updateAllowAndNotify(adapter.data.indexOf(post), adapter)
                    } else {
                        lottieManager.setFinishListener(object : LottieManager.OnLottieFinishListener {
                            override fun finish() {
                                wholeLottieView.visibility = View.GONE
                                cardView.updateAllowAndNotify(adapter.data.indexOf(post), adapter)
                            }
                        })

                        lottieManager.toggle()
                    }
                } else {
                    cardView.refreshPost(post)
                }
            }
        })
        // Opens the detail screen with the post id and author; a null item sends an empty bundle.
        adapter.setOnItemClickListener { adapter, view, position ->
            val post = this@CommunityUserPostActivity.adapter.getItem(position)
            val bundle = Bundle()
            if (post != null) {
                bundle.putInt("id", post.id)
                bundle.putSerializable("data", post.author)
            }

            readyGo(CommunityPostDetailActivity::class.java, bundle)
        }
        // Pre-increments page, so the first load more asks for page 2.
        adapter.setLoadMoreListenerFor({ requestUserPosts(++page, 2) }, recyclerView)
    }

    fun initRefreshLayout() {
        initRefresh(mRefreshLayout)
        // Paging is driven by the adapter's load-more module, so the refresh layout's own load
        // more is switched off.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(@NonNull refreshLayout: RefreshLayout) {
                page = 1
                requestUserPosts(page, 2)
            }
        })
    }

    /**
     * Replaces the list item with the event's Post, marked no_animation, and redraws only that
     * row.
     */
    fun updateLikeState(event: PostUpdateUpEvent, position: Int, no_animation: Boolean) {
        event.data.no_animation = no_animation
        adapter.data[position] = event.data
        adapter.notifyItemChanged(position)
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_recycler_view
    }

    /**
     * The order matters: recyclerView must be assigned and the refresh layout ready before
     * setupRecyclerView builds the adapter. The adapter must also exist before the first request's
     * success handler uses it.
     */
    public override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        initRefreshLayout()
        setupRecyclerView()
        requestUserPosts(page, 0)
    }

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // Reads the same "data" key that launch writes.
        userId = extras.getString("data")
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * 点赞状态变化通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostUpdateUpEvent) {
        val position = findPostIndex(event.data.id)
        // Skips the update when the event carries this category as its tag, has type 1 and this
        // screen is resumed. Any other event for a listed post overwrites it without animation.
        if (position > -1 && adapter.getItem(position) != null && !(event.tag != null && event.tag == category && event.type == 1 && isResumed)) {
            updateLikeState(event, position, true)
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    /**
     * 帖子删除通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostDelEvent) {
        val position = findPostIndex(event.postId)
        if (position > -1) {
            adapter.remove(position)
        }
        // This check runs even when the post was not found, so any delete event that arrives while
        // the list is empty shows the empty state.
        if (adapter.data.size == 0) {
            showEmpty("空空如也", R.mipmap.icon_empty_contentx, null, null)
        }
    }

    /**
     * 刷新信号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostRefreshEvent) {
        // Only refresh signals for this screen's category start a refresh here.
        if (TextUtils.equals(category, event.category)) {
            mRefreshLayout.autoRefresh()
        }
    }


    override fun getTopTitle(): CharSequence {
        return "社区帖子"
    }

    override fun getLoadingTargetView(): View {
        return mRefreshLayout
    }

    companion object {

        @JvmStatic
        fun launch(context: Context?, data: String?) {
            val intent = Intent(context, CommunityUserPostActivity::class.java)
            intent.putExtra("data", data)
            // A null context throws here.
            context!!.startActivity(intent)
        }

    }
}
