/*
 * Shows one property notice and its comment thread: it fetches the notice by id, builds a header
 * view from it, then pages comments into the adapter owned by CommentRecyclerList.
 * initViewsAndEvents binds the views, wires the list's send, load-more and delete callbacks to
 * postComment, loadComments and deleteComment, and starts loadNoticeDetail. On success, showDetail
 * stores currentNotice, addHeadLayout assigns commentCountText, and the first comment page is
 * requested. The comment count is kept in noticeDetail and mirrored in commentCountText.
 * updateCommentCountAndView reads currentNotice and noticeDetail with !!, so posting or deleting
 * only works after the detail has loaded.
 */
package com.aldemex.activity.module.property

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.PostCommentAdapter
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.utils.ViewUtils
import com.aldemex.activity.model.event.PostUpdateUpEvent
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment
import com.aldemex.activity.model.oldResponse.ShareInfo
import com.aldemex.activity.module.community.widget.CommentRecyclerList
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService
import com.aldemex.activity.module.property.model.response.AnnouncementsDetailResponse
import com.aldemex.activity.module.property.model.response.AnnouncementsDetailResponse.Result.Cards
import com.aldemex.activity.module.property.model.response.AnnouncementsDetailResponse.Result.Image
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.JsonUtil

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

/**
 * The notice id arrives either through ARouter injection into id or through the "id" extra read in
 * getBundleExtras.
 */
@Route(path = "/property/notice/detail")
class NoticeDetailActivity : BaseToolbarActivity() {
    /**
     * Assigned only in showDetail, so reading it before the detail loads throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentNotice: AnnouncementsDetailResponse.Result
    /**
     * Assigned only in addHeadLayout, because the view lives in the inflated header.
     */
    lateinit var commentCountText: TextView
    var page = 1
    var shareUrl: String? = null
    /**
     * Stays null until the detail request succeeds, and the share button does nothing while it is
     * null.
     */
    var noticeDetail: AnnouncementsDetailResponse.Result? = null
    /**
     * Notice id used for the detail request, comment paging, posting and deleting; it stays 0 if
     * neither injection nor the extra supplies it.
     */
    @Autowired
    @JvmField
    var id = 0
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var commentList: CommentRecyclerList
    lateinit var commentLayout: LinearLayout
    lateinit var adapter: PostCommentAdapter
    lateinit var apiService: PropertyApiService

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // Overwrites any injected value; a missing extra gives 0.
        id =extras.getInt("id", 0)
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_comment_recycler_list
    }

    override fun getLoadingTargetView(): View {
        // The loading, error and empty states are drawn over the comment container.
        return findViewById(R.id.comment_ll)
    }

    override fun getTopTitle(): CharSequence? {
        return null
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        commentList = findViewById(R.id.comment_layout)
        refreshLayout = findViewById(R.id.refresh_layout)
        commentLayout = findViewById(R.id.comment_ll)

        val map = HashMap<String, String>()
        map["id"] = id.toString()
        UmengManager.onEvent(this, "171", map)
        // Share uses the loaded title, content, thumbnail and shareUrl; the menu stays hidden
        // until the detail succeeds.
        showRightImgMenu(R.drawable.topbar_share) {
            if (noticeDetail == null) {
                return@showRightImgMenu
            }
            val shareInfo = ShareInfo.create(
                noticeDetail!!.getTitle(), noticeDetail!!.getContent(),
                noticeDetail!!.getThumb_url(), shareUrl, null
            )
            ShareUtils.getInstance().share(this, shareInfo, -1)
        }

        ViewUtils.hideKeyboardOnTouchOutside(this) { isHidden ->
            if (isHidden) {
                // When the keyboard closes, the pending reply target is dropped.
                commentList?.resetReplyTarget()
            }
        }

        initRefresh(refreshLayout)
        // This must be set before the callbacks below fire, because postComment, loadComments and
        // deleteComment all call apiService.
        apiService = HttpManager.getInstance().create(PropertyApiService::class.java)

        commentList.setupReply(id, commentLayout, object : CommentRecyclerList.OnCommentListCallback {
            override fun onSend(content: String, replyId: Int, replyTargetCommentId: Int) {
                postComment(content, replyId, replyTargetCommentId)
            }

            override fun onLoadMore2(direction: Int, type: Int, adapter: PostCommentAdapter?) {
                loadComments(direction, type)
            }

            override fun onDelete(comment: Comment?, position: Int, followComment: Comment?, followCommentPosition: Int) {
                deleteComment(comment, position, followComment, followCommentPosition)
            }
        })
        // The activity works on the list's own adapter, so changes here and inside
        // CommentRecyclerList hit the same data.
        adapter = commentList.getAdapter()
        loadNoticeDetail(page, 0)
    }
    /**
     * 加载评论
     */
    internal fun loadComments(direction: Int, type: Int) {
        val datas = adapter.data
        var dir = "next"
        var cmtId = 0
        if (direction > 0) {

            if (datas.isNotEmpty()) {
                cmtId = datas.get(datas.size - 1).id
            }

        } else if (direction < 0) {
            if (datas.isNotEmpty()) {
                cmtId = datas.get(0).id
            }
            dir = "prev"
        }

        val observable = apiService.getComment(id, cmtId, dir)

        mRxManager.add(observable, object : RxSubscriber<HttpResultNew<CommunityPostCommentsResponse.Result>>(this) {

            override fun onStart() {
                super.onStart()
                // Only backward loads report status, through onLoadStatus: 1 on start, 0 on end, 2
                // on failure.
                if (direction < 0) onLoadStatus(1)
            }

            override fun onEnd() {
                super.onEnd()
                // Clears the adapter's loading footer whether the request succeeded or failed.
                adapter.completeLoadMore()
                if (direction < 0) onLoadStatus(0)
            }

            // Passes the caller's type through to RxSubscriber to choose its loading presentation.
            override fun getLoadType(): Int {
                return type
            }

            override fun onSuccess(data: HttpResultNew<CommunityPostCommentsResponse.Result>) {
                if (data.getResult() != null) {
                    appendCommentItems(direction, data.getResult())
                }
            }

            override fun onFail(e: Throwable?) {
                // On failure the adapter is told both that loading ended and that it failed.
                adapter.loadMoreEnd()
                if (direction < 0) onLoadStatus(2)
                adapter.failLoadMore()
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }
    /**
     * 加载公告详情
     */
    private fun loadNoticeDetail(page: Int, type: Int) {
        // commentLayout is given to the subscriber together with the type from getLoadType.
        mRxManager.add(requestNoticeDetail(id), object : RxSubscriber<HttpResultNew<AnnouncementsDetailResponse.Result>>(this, commentLayout) {
            override fun getLoadType(): Int {
                return type
            }

            override fun onSuccess(data: HttpResultNew<AnnouncementsDetailResponse.Result>) {
                if (data != null && data.getResult() != null) {
                    shareUrl = data.getResult().getShare_url()
                    noticeDetail = data.getResult()
                    // The share menu only appears once there is something to share.
                    mRightMenuImg.visibility = View.VISIBLE
                    showDetail(data.getResult())
                }
            }

            override fun onFail(e: Throwable?) {
                mRightMenuImg.visibility = View.GONE
                // Any failure is shown with the delete_notice string and an empty-content icon in
                // place of the detail.
                showError(getString(R.string.delete_notice),
                    R.mipmap.icon_empty_contentx, null, null
                )
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    /**
     * Deletes the reply when followComment is present, otherwise the top-level comment. The count
     * drops by 1 for a reply, or by 1 plus the number of its replies for a top-level comment.
     * Example: a comment with 3 replies and a count of 10 leaves 6.
     */
    private fun deleteComment(comment: Comment?,position: Int,followComment: Comment?,followCommentPosition: Int) {

        mRxManager.add(apiService.delComment(id, followComment?.id?:comment!!.id), object : RxSubscriber<HttpResultNew<*>>(this) {

            override fun getLoadType(): Int {
                return 1
            }
            override fun onSuccess(data: HttpResultNew<*>) {
                if(followComment != null){
                    updateCommentCountAndView(false, 0)
                    adapter.removeFollowComment(position, followComment.id, true)
                }else {
                    updateCommentCountAndView(false, comment!!.follow_comments?.size?:0)
                    adapter.remove(position)
                }
            }

            override fun onFail(e: Throwable?) {
            }
        })
    }

    /**
     * Reply ids are sent only when they are positive, so 0 posts a top-level comment.
     */
    private fun postComment(content: String, replyId: Int, replyCommentId: Int) {
        val body = HashMap<String, Any>()
        body["content"] = content
        if(replyId>0)
        body["reply_id"] = replyId
        if(replyCommentId>0)
        body["reply_comment_id"] = replyCommentId
        mRxManager.add(apiService.postComment(id, body), object : RxSubscriber<HttpResultNew<Comment>>(this) {

            override fun getLoadType(): Int {
                return 1
            }
            override fun onSuccess(data: HttpResultNew<Comment>) {
                var common = data.getResult()
                if (common != null) {
                    // replyCommentId decides where CommentRecyclerList places the new comment.
                    commentList.addComment(common, replyCommentId)
                    // After a local insert, load-more is no longer triggered just because the page
                    // is not full.
                    adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                    updateCommentCountAndView(true, 0)
                    commentList.clearInput()
                }
            }

            override fun onFail(e: Throwable?) {
            }
        })
    }

    /**
     * Applies a count change and broadcasts a PostUpdateUpEvent of type 2 with the new count.
     * like=true adds 1; otherwise it subtracts postion + 1 if the count is positive, and sets 0 if
     * not. Example: count 5 and postion 2 give 2. It also resets the input box, its hint and the
     * reply position.
     */
    fun updateCommentCountAndView(like: Boolean, postion: Int) {
        val event = PostUpdateUpEvent()
        event.setPostId(currentNotice!!.id)
        var cCount = noticeDetail!!.getComment_count()
        if (like) {
            cCount++
            event.setCommentCount(cCount)
        } else {
            if (cCount > 0)
                cCount -= postion + 1
            else
                cCount = 0
        }
        event.setCommentCount(cCount)
        event.setType(2)
        EventBus.getDefault().post(event)
        setCommentCountText(cCount)
        noticeDetail!!.setComment_count(cCount)
        commentList.getEditText().getEditableText().clear()
        commentList.getEditText().setHint(R.string.want_comment)
        commentList.resetPosition()
        // An empty thread gets the V4_F5 background, otherwise white; appendCommentItems applies
        // the same rule.
        if (cCount == 0) {
            commentList.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.V4_F5))
        } else {
            commentList.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white))
        }
    }

    fun setCommentCountText(cCount: Int) {
        // Shows the raw number, unlike addHeadLayout, which shows the "评论" label for zero.
        commentCountText.setText(cCount.toString() + "")
    }

    /**
     * Directions 1 and 0 append the page and -1 prepends it; any other value adds nothing but
     * still runs the checks below.
     */
    fun appendCommentItems(
        direction: Int, result: CommunityPostCommentsResponse.Result
    ) {
        if (result.items != null) {
            if (direction == 1) {
                adapter.addData(result.items)
            } else if (direction == 0) {
                adapter.addData(result.items)
            } else if (direction == -1) {
                adapter.addData(0, result.items)
            }
        }
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        if (result.items != null) {
            // 向下加载且不足一页时，不再加载更多
            if (result.items.size < 20 && direction > 0) {
                adapter.loadMoreEnd()
                adapter.loadMoreModule.isEnableLoadMore = false
                // Also turns off the refresh layout's own pull-up loading, not just the adapter's.
                refreshLayout.setEnableLoadMore(false)
            }
        }
        if (adapter.data.size == 0) {
            commentList.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.V4_F5))
        } else {
            commentList.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white))
        }


    }

    /**
     * Inflates the notice header, fills it from result, and sets it as the comment list header.
     * result must be non-null, because of the !! on the first line.
     */
    fun addHeadLayout(result: AnnouncementsDetailResponse.Result?) {
        Log.i("asd", "addHeadLayout: " + result!!.getCardsList())
        val view = LayoutInflater.from(this)
            .inflate(R.layout.notice_header_layout, null, false)
        val contentText = view.findViewById<TextView>(R.id.content_tv)
        contentText.setText(result.getContent())
        val timeText = view.findViewById<TextView>(R.id.time_tv)
        // getCreated is treated as epoch milliseconds for the Date constructor.
        timeText.setText(TimeUtil.formatFriendlyTime(java.util.Date(result.getCreated())))
        commentCountText = view.findViewById<TextView>(R.id.comment_tv)
        if (result.getComment_count() == 0) {
            commentCountText.setText("评论")
        } else {
            commentCountText.setText(result.getComment_count().toString() + "")
        }
        val smallTitleText = view.findViewById<TextView>(R.id.small_title_tv)
        smallTitleText.setText(result.getProject_name())
        val bigTitleText = view.findViewById<TextView>(R.id.big_title_tv)
        bigTitleText.setText(result.getTitle())
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        ImageLoaderProxy.getInstance().displayImage(result.getImage_url(), imageView)
        // The images arrive as a JSON string and are parsed into Image objects; a null or empty
        // result hides the image list.
        val list =
            JsonUtil.fromJsonType<ArrayList<Image>>(
                result.getImages(),
                object : TypeToken<ArrayList<Image?>?>() {}.type
            ) as ArrayList<Image>?
        val imgListView = view.findViewById<RecyclerView>(R.id.img_list)
        if (list == null || list.isEmpty()) {
            imgListView.setVisibility(View.GONE)
        } else {
            imgListView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
            val adapter: QuickAdapter<Image> =
                object : QuickAdapter<Image>(R.layout.wrapper_img_item) {
                    override fun convert(
                        helper: BaseViewHolder,
                        item: Image?
                    ) {
                        if (item == null) {
                            return
                        }
                        val img = helper.getView<ImageView>(R.id.img)
                        // A 120dp placeholder is shown while loading, and the same drawable is
                        // used on error.
                        Glide.with(img).asDrawable()
                            .load(item.getUrl())
                            .thumbnail(
                                Glide.with(img).asDrawable()
                                    .load(R.drawable.bg_place_holder)
                                    .override(DisplayUtil.dp2px(120f))
                            )
                            .error(R.drawable.bg_place_holder)
                            .into(img)
                        helper.getView<TextView>(R.id.tv).setText(item.getText())
                    }
                }
            imgListView.setAdapter(adapter)
            adapter.setNewData(list)
        }
        val adsRecycler = view.findViewById<RecyclerView>(R.id.recycler_ads)
        val cardData = result.getCardsList()
        // Each card opens its url through RouteManager; with no cards the list goes INVISIBLE, so
        // it still takes up space.
        if (cardData != null && !cardData.isEmpty()) {
            val adapter =
                object :
                    QuickAdapter<Cards>(R.layout.item_header_notice_ads) {
                    override fun convert(
                        helper: BaseViewHolder,
                        item: Cards?
                    ) {
                        if (item == null) {
                            return
                        }
                        helper.setText(R.id.text_title, item.getTitle())
                        helper.setText(R.id.text_subTitle, item.getSubTitle())
                        val imgBg = helper.getView<SaveQMUIRadiusImageView2>(R.id.image_bg)
                        ImageLoaderProxy.getInstance().displayImage(item.getBackground(), imgBg)
                    }
                }
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // A missing item at the clicked position is ignored.
                    val item =
                        adapter.getItem(position) as Cards?
                            ?: return
                    RouteManager.route(
                        this@NoticeDetailActivity,
                        item.getUrl()
                    )
                }
            })
            adsRecycler.setLayoutManager(LinearLayoutManager(this))
            adsRecycler.addItemDecoration(
                ItemDecorationUtil.createDivider(
                    this, R.color.transparent, 10f, false
                )
            )
            adsRecycler.setAdapter(adapter)
            adapter.setNewInstance(cardData)
        } else {
            adsRecycler.setVisibility(View.INVISIBLE)
        }
        commentList.setHeaderView(view)
    }

    fun requestNoticeDetail(id: Int): Observable<HttpResultNew<AnnouncementsDetailResponse.Result>> {
        // Builds its own service instance, so it does not rely on apiService.
        return HttpManager.getInstance().create(PropertyApiService::class.java).getNoticeDetails(id)
    }

    /**
     * currentNotice is set before the header is built, and comments load only after, as a forward
     * page from cursor 0 on an empty adapter.
     */
    fun showDetail(result: AnnouncementsDetailResponse.Result?) {
        currentNotice = result!!
        addHeadLayout(result)
        loadComments(1, 0)
    }

    /**
     * Receives the status codes from backward comment loads; the body does nothing with them.
     */
    fun onLoadStatus(status: Int) {}
}
