/*
 * Shows and edits the discussion of one community activity. CommentRecyclerList owns the reply bar
 * and the adapter; its callbacks send posting, load-more and delete to sendComment, loadComments
 * and deleteComment, each calling ModuleApiService with actionId. Pages are keyed by the id of the
 * last loaded comment rather than by a page number. A successful post or delete posts
 * ActivityRefreshEvent on the default EventBus.
 */
package com.aldemex.activity.module.community

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.PostCommentAdapter
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.model.event.ActivityRefreshEvent
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse
import com.aldemex.activity.module.community.widget.CommentRecyclerList
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import org.greenrobot.eventbus.EventBus

/**
 * Discussion of a community activity (id under "data"): its comments, paged on from the last
 * loaded comment id, with the reply bar to comment, reply and delete.
 */
class CommunityActCommentActivity : BaseToolbarActivity() {

  /**
   * 0 until getBundleExtras reads "data"; every request here is keyed by it.
   */
  var actionId = 0
  lateinit var refreshLayout: SmartRefreshLayout
  lateinit var commentList: CommentRecyclerList
  lateinit var commentAdapter: PostCommentAdapter
  val apiService: ModuleApiService = HttpManager.getInstance().create(ModuleApiService::class.java)

  override fun getBundleExtras(extras: Bundle) {
    super.getBundleExtras(extras)
    // getInt gives 0 when "data" is missing.
    actionId = extras.getInt("data")
  }

  override fun getChildContentViewLayoutID(): Int {
    return R.layout.activity_comment_recycler_list
  }

  override fun getLoadingTargetView(): View {
    return findViewById(R.id.refresh_layout)
  }

  override fun getTopTitle(): CharSequence {
    return "活动讨论"
  }

  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    refreshLayout = findViewById(R.id.refresh_layout)
    commentList = findViewById(R.id.comment_layout)
    initRefresh(refreshLayout)
    // Pull-to-refresh reloads from the first comment with load type 2.
    refreshLayout.setOnRefreshListener(OnRefreshListener { loadComments(false, 2) })
    commentList.setupReply(0, findViewById<LinearLayout>(R.id.comment_ll), object : CommentRecyclerList.OnCommentListCallback {
      override fun onSend(content: String, targetCommentId: Int, replyCommentId: Int) {
        // Characters up to the space character are trimmed from both ends; sendComment then drops
        // an empty result.
        sendComment(content.trim { it <= ' ' }, targetCommentId, replyCommentId)
      }

      override fun onLoadMore2(startPage: Int, pageCount: Int, adapter: PostCommentAdapter) {
        // The list's own paging arguments are ignored; the next page is found from the last loaded
        // comment.
        loadComments(true, 0)
      }

      override fun onDelete(comment: CommunityPostCommentsResponse.Comment, targetIndex: Int, followComment: CommunityPostCommentsResponse.Comment?, followIndex: Int) {
        deleteComment(comment, followComment)
      }
    })
    // Read once here; loadComments and deleteComment depend on it being set before the first load.
    commentAdapter = commentList.getAdapter()
    loadComments(false, 0)
  }

  /**
   * A refresh starts again from the first comment; more loads the comments after the last one
   * shown. A page without comments ends loading more.
   */
  fun loadComments(more: Boolean, loadType: Int) {
    val list = commentAdapter.data
    // Example: with comments of ids 9, 7 and 4 loaded, loading more asks from id 4; a refresh, or
    // an empty list, asks from 0.
    val fromId = if (more && !list.isEmpty()) list[list.size - 1].id else 0
    mRxManager.add(apiService.getActivityComment(actionId, fromId),
        object : RxSubscriber<HttpResultNew<CommunityPostCommentsResponse.Result>>(this) {
          // Marks a page that ended loading more, so onEnd doesn't reopen it.
          var ended = false

          override fun getLoadType(): Int {
            return loadType
          }

          override fun onSuccess(result: HttpResultNew<CommunityPostCommentsResponse.Result>) {
            val items = result.getData()?.items
            if (more) {
              if (items != null) commentAdapter.addData(items)
            } else {
              // A refresh hands the page, possibly null, to the list to replace what it shows.
              commentList.setComments(items)
            }
            // An empty or missing page ends load-more, after a refresh as well.
            if (items == null || items.isEmpty()) {
              ended = true
              commentAdapter.endLoadMore()
            }
          }

          override fun onFail(e: Throwable) {
            // A failed load also ends load-more.
            commentAdapter.endLoadMore()
          }

          override fun onEnd() {
            super.onEnd()
            refreshLayout.finishRefresh()
            // Only a page that brought comments reopens load-more.
            if (!ended) commentAdapter.completeLoadMore()
          }
        })
  }

  /**
   * A reply names the replied user and the comment it follows; the detail screen reloads its
   * discussion through ActivityRefreshEvent.
   */
  fun sendComment(content: String, replyToId: Int, commentId: Int) {
    // Content that is empty after trimming sends nothing.
    if (content.isEmpty()) {
      return
    }
    val params: MutableMap<String, Any> = HashMap()
    params["content"] = content
    // Ids of 0 or less are left out, so a top-level comment sends only its content.
    if (replyToId > 0) {
      params["reply_id"] = replyToId
    }
    if (commentId > 0) {
      params["reply_comment_id"] = commentId
    }
    mRxManager.add(apiService.postActivityComment(actionId, params),
        object : RxSubscriber<HttpResult<CommunityPostCommentsResponse.Comment>>(this) {
          override fun getLoadType(): Int {
            return 1
          }

          override fun onSuccess(result: HttpResult<CommunityPostCommentsResponse.Comment>) {
            val comment = result.getData() ?: return
            // The list places the new comment using commentId.
            commentList.addComment(comment, commentId)
            commentList.clearInput()
            commentList.resetPosition()
            // Tells listeners that the activity's discussion changed.
            EventBus.getDefault().post(ActivityRefreshEvent())
          }

          override fun onFail(e: Throwable) {
          }
        })
  }

  /**
   * With a follow-up reply given, only that reply is deleted; otherwise the top-level comment.
   */
  fun deleteComment(comment: CommunityPostCommentsResponse.Comment, followComment: CommunityPostCommentsResponse.Comment?) {
    // The follow-up's id is sent when one is given, otherwise the comment's own.
    mRxManager.add(apiService.delActivityComment(actionId, followComment?.id ?: comment.id),
        object : RxSubscriber<HttpResult<*>>(this) {
          override fun getLoadType(): Int {
            return 1
          }

          override fun onSuccess(result: HttpResult<*>) {
            // The row is found by the top-level comment; if it is gone from the adapter nothing is
            // removed, but the event still posts.
            val position = commentAdapter.data.indexOf(comment)
            if (position >= 0) {
              if (followComment != null) {
                // Only the follow-up is removed from the comment's row.
                commentAdapter.removeFollowComment(position, followComment.id, false)
              } else {
                commentAdapter.remove(position)
              }
            }
            EventBus.getDefault().post(ActivityRefreshEvent())
          }

          override fun onFail(e: Throwable) {
          }
        })
  }
}
