/*
 * Shows one community post with its comments. loadPostDetail fetches the post with a first page of
 * 20 comments, and bindDetail and bindHeader build the header card, like row and tags.
 * loadComments then pages further comments forward, or backward through a tap-to-load header when
 * the screen was opened at a given comment. Sending and deleting comments adjusts the post's
 * comment_count, and like or unlike requests update the like label and avatar row. These changes
 * are broadcast as PostUpdateUpEvent or PostDelEvent on EventBus, and events from elsewhere are
 * applied only while this screen is not resumed.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.PostCommentAdapter
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarWithIconActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.utils.ViewUtils
import com.aldemex.activity.common.widget.view.LinearImageLayout
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.model.event.PostDelEvent
import com.aldemex.activity.model.event.PostUpdateUpEvent
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse
import com.aldemex.activity.model.oldResponse.CommunityPostDetailResponse
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.activity.model.oldResponse.TagsResponse
import com.aldemex.activity.model.oldResponse.User
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.community.widget.CommentRecyclerList
import com.aldemex.activity.module.community.widget.InformationCardView
import com.aldemex.baseui.helper.VkBottomSheetHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.view.LoadingView

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * getBundleExtras fills mData, mPostId and mCommentId from the same "extra", "id" and "commentId"
 * keys.
 */
@Route(path = "/app/CommunityPostDetailActivity")
class CommunityPostDetailActivity : BaseToolbarWithIconActivity(), View.OnClickListener {


  lateinit var refreshLayout: SmartRefreshLayout
  lateinit var commentList: CommentRecyclerList
  lateinit var commentContainer: LinearLayout

  /**
   * Author handed over at launch. bindAuthorInfo uses it to fill the toolbar before the detail
   * request returns.
   */
  @Autowired
  @JvmField
  var mData: User? = null

  lateinit var tagGroup: TagGroup

  lateinit var commentAdapter: PostCommentAdapter

  /**
   * Card inside the current header. It is null until bindHeader runs, and the PostUpdateUpEvent
   * handler ignores events until then.
   */
  var informationCardView: InformationCardView? = null
  lateinit var thumbupImageLayout: LinearImageLayout
  lateinit var likeCountView: TextView

  lateinit var likeImageView: ImageView

  lateinit var commentCountView: TextView

  /**
   * Last bound post, changed in place by like, unlike and comment-count updates. The count
   * updaters read it with !!, so they must only run after bindDetail.
   */
  var post: Post? = null

  /**
   * True between onResume and onPause or onStop. Both EventBus handlers act only while it is
   * false, so events posted while this screen is in front are skipped here.
   */
  var resumed: Boolean = false

  lateinit var lottieManager: LottieManager

  /**
   * These three views come from addLoadMoreHeader, and setLoadMoreState does nothing while any of
   * them is null.
   */
  var loadMoreLayout: FrameLayout? = null
  var loadMoreText: TextView? = null
  var loadingView: LoadingView? = null
  /**
   * Full-screen like animation. It is added to android.R.id.content once, on the first
   * setupLikeListeners call.
   */
  lateinit var wholeLottieView: LottieAnimationView

  /**
   * States of the backward-load header, as handled by setLoadMoreState.
   */
  object ButtonState {
    const val LOAD_MORE = 0
    const val LOADING_MORE = 1
    const val HIDE_MORE = 2
  }

  /**
   * Built once per activity. likePost and unlikePost create their own instances instead.
   */
  var apiService : ModuleApiService = HttpManager.getInstance().create(ModuleApiService::class.java)

  /**
   * Post id used by the detail, comment and delete requests and matched against incoming events.
   * It is 0 when no "id" was given.
   */
  @Autowired
  @JvmField
  var mPostId: Int = 0

  /**
   * Comment to open at. Above 0, it anchors the detail request and makes bindDetail add the
   * backward-load header. Pull-to-refresh resets it to 0.
   */
  @Autowired
  @JvmField
  var mCommentId: Int = 0


  /**
   * A missing "id" or "commentId" reads as 0. A value under "extra" that is not a User makes the
   * cast throw.
   */
  override fun getBundleExtras(bundle: Bundle) {
    super.getBundleExtras(bundle)
    mPostId = bundle.getInt("id")
    mCommentId = bundle.getInt("commentId")
    mData = bundle.getSerializable("extra") as User?
  }

  override fun getChildContentViewLayoutID(): Int {
    return R.layout.activity_comment_recycler_list
  }

  override fun getLoadingTargetView(): View? {
    return findViewById(R.id.refresh_layout)
  }

  /**
   * No title text; the toolbar shows the author through showMainTitle and showSubtitle instead.
   */
  override fun getTopTitle(): CharSequence? {
    return null
  }

  /**
   * Order matters here. Views are found before listeners use them, commentAdapter is taken only
   * after setupReply, and loadPostDetail runs last so that its result finds commentAdapter set.
   */
  override fun initViewsAndEvents(savedInstanceState: Bundle?) {

    refreshLayout = findViewById(R.id.refresh_layout)

    commentList = findViewById(R.id.comment_layout)

    commentContainer = findViewById(R.id.comment_ll)

    showRightImgMenu(R.mipmap.topbar_more_black, View.OnClickListener { callShowMoreMenu(this@CommunityPostDetailActivity) })

    // When the callback reports true, the reply target chosen in commentList is cleared, so the
    // next send is a top-level comment.
    ViewUtils.hideKeyboardOnTouchOutside(this, object : ViewUtils.HiddenEditTextCallback {
      override fun onTouchOutside(isShowHide: Boolean) {
        if (isShowHide) {
          commentList?.resetReplyTarget()
        }
      }
    })

    initRefresh(refreshLayout)
    // The refresh clears mCommentId first, so the reload starts from the top of the post and
    // bindDetail adds no backward-load header. Load type 2 is passed on to the subscriber.
    refreshLayout.setOnRefreshListener(OnRefreshListener {
      mCommentId = 0;
      callLoadDetail(this@CommunityPostDetailActivity, 2)
    })

    bindAuthorInfo()

    // Routes send, load-more and delete actions from commentList into this activity. Load-more
    // always pages forward with op 1 and passes the list's loadType through.
    commentList.setupReply(mCommentId, commentContainer, object : CommentRecyclerList.OnCommentListCallback {
      override fun onSend(content: String, targetCommentId: Int, replyCommentId: Int) {
        // Characters at or below the space code point are trimmed from both ends, so input made
        // only of such characters becomes empty and sendComment drops it.
        callSendComment(this@CommunityPostDetailActivity, content.trim { it <= ' ' }, targetCommentId, replyCommentId)
      }

      override fun onLoadMore2(commentId: Int, loadType: Int, adapter: PostCommentAdapter) {
        callLoadComments(this@CommunityPostDetailActivity, 1, loadType)
      }

      override fun onDelete(comment: CommunityPostCommentsResponse.Comment, commentPosition: Int, followComment: CommunityPostCommentsResponse.Comment?, followPosition: Int) {
        deleteComment(comment, commentPosition, followComment, followPosition)
      }
    })

    commentAdapter = commentList.getAdapter()

    // The reply bar stays hidden until a detail or comment request succeeds.
    commentList!!.getReplyView().setVisibility(View.GONE)

    // Load type 0 marks the first load, and 2 marks pull-to-refresh.
    loadPostDetail(0);
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.comment_tv -> {
        commentList!!.getEditText().requestFocus()
        AppUtils.showSoftInputDelayed(this, commentList!!.getEditText())
      }
    }
  }

  override fun onResume() {
    super.onResume()
    resumed = true
  }

  override fun onPause() {
    super.onPause()
    resumed = false
  }

  override fun onStop() {
    super.onStop()
    resumed = false
  }

  override fun isBindEventBusHere(): Boolean {
    return true
  }

  /**
   * Applies a post change reported elsewhere. It drops events with no data, events for another
   * post, events that arrive before the header exists, and events that arrive while this screen is
   * resumed. The card is refreshed with the visibility flag false, and the comment list is
   * replaced only when the event carries comments.
   */
  @Subscribe
  public fun onEvent(event: PostUpdateUpEvent) {
    val p: Post = event.data ?: return;
    if (p.id != mPostId) return;
    if (informationCardView != null && !resumed) {
      informationCardView!!.refreshPostWithVisibility(p, false)
      val comments = p.comments
      if (comments != null) {
        commentList!!.setComments(p.comments)
      }
    }
  }

  /**
   * A deletion reported elsewhere hides the reply bar and swaps the content for the deleted-post
   * empty state, again only while not resumed.
   */
  @Subscribe
  fun onEvent(event: PostDelEvent) {
    if (event.postId == mPostId && !resumed) {
      commentList.getReplyView().setVisibility(View.GONE)
      showEmpty("该帖子已被删除", R.mipmap.icon_empty_contentx, null, null)
    }
  }

  /**
   * Stores the post, rebuilds the header, and adds the backward-load header only when the screen
   * was opened at a comment. This order matters because bindHeader removes all existing headers.
   */
  fun bindDetail(result: CommunityPostDetailResponse.Result) {
    post = result

    val tag: TagsResponse.Tag? = result.tag
    if (tag != null) {
      val id = tag.id
    }

    bindHeader(commentAdapter, result)
    if (mCommentId > 0) {
      addLoadMoreHeader(commentAdapter)
    }

    val comments = result.comments
    if (comments != null) {
      commentList!!.setComments(comments)
    }

    if (post != null) {
      // 20 is the page size sent with the request, so a shorter first page means nothing more lies
      // forward. For example, 7 comments ends load-more, while 20 leaves it on.
      if (comments != null && comments.size < 20) {
        commentAdapter.endLoadMore()
      }
    }
  }

  /**
   * Ops 1 and 0 append the page after the current items, and op -1 inserts it at index 0. Any
   * other op adds nothing. A page under 20 items ends that direction: for -1 the header is hidden,
   * and otherwise the adapter's load-more is ended.
   */
  private fun appendComments(what: Int, result: CommunityPostCommentsResponse.Result) {

    if (what == 1) {
      commentAdapter.addData(result.items)
    } else if (what == 0) {

      commentAdapter.addData(result.items)
    } else if (what == -1) {

      commentAdapter.addData(0, result.items)
    }

    val items: List<CommunityPostCommentsResponse.Comment>? = result.items;
    if (items != null && items.size < 20) {
      if (what == -1) {
        setLoadMoreState(ButtonState.HIDE_MORE)
      } else {
        commentAdapter.endLoadMore()
      }
    }

    // Stops load-more from firing on its own when the items do not fill the page.
    commentAdapter.getLoadMoreModule().isEnableLoadMoreIfNotFullPage = false
  }

  /**
   * Does nothing before addLoadMoreHeader has run. LOAD_MORE shows the text and stops the spinner,
   * LOADING_MORE swaps the text for a running spinner, and HIDE_MORE hides the whole header. Other
   * values are ignored.
   */
  private fun setLoadMoreState(state: Int) {
    val layout = loadMoreLayout
    val text = loadMoreText
    val loading = loadingView
    if (layout != null && text != null && loading != null) {
      when (state) {
        ButtonState.LOAD_MORE -> {
          layout.setVisibility(View.VISIBLE)
          text.setVisibility(View.VISIBLE)
          loading.stop()
          loading.setVisibility(View.GONE)
        }
        ButtonState.LOADING_MORE -> {
          layout.setVisibility(View.VISIBLE)
          text.setVisibility(View.GONE)
          loading.setVisibility(View.VISIBLE)
          loading.start()
        }
        ButtonState.HIDE_MORE -> layout.setVisibility(View.GONE)
      }
    }
  }


  /**
   * Rebuilds the header from scratch on every detail load. A null result leaves the current header
   * untouched. Because all adapter headers are removed first, the backward-load header has to be
   * added after this call.
   */
  fun bindHeader(adapter: QuickAdapter<*>, p: CommunityPostDetailResponse.Result?) {
    if (p == null) {
      return
    }

    adapter.removeAllHeaderView()
    // The toolbar switches from the launch-time User to the post's own author.
    showAvatar(p.author)
    showMainTitle(p.author.name)
    showSubtitle(p.author.projectName)

    // Inflated with no parent, so the root's XML layout params are not applied at inflation.
    val topView = LayoutInflater.from(this).inflate(R.layout.post_detail_head_layout, null) as RelativeLayout

    val cardLayout: InformationCardView = topView.findViewById(R.id.card_layout)
    informationCardView = cardLayout

    val post: Post = p
    cardLayout.bindCard(0, post, InformationCardView.IMAGE_MODE_DEFAULT, 1)
    cardLayout.setOtherVisible(false)

    cardLayout.setBackGroundColor(Color.WHITE)
    cardLayout.applyLayoutMargins()
    cardLayout.setInformationLayoutVisible(false)

    // The card's comment button focuses the comment list and toggles the soft keyboard.
    val commentTv: View = cardLayout.findViewById(R.id.comment_tv);
    commentTv.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        commentList.requestFocus();
        AppUtils.toggleSoftInput(this@CommunityPostDetailActivity);
      }

    });
    tagGroup = topView.findViewById<TagGroup>(R.id.tag_group)
    val likeLayout = topView.findViewById<View>(R.id.like_layout)
    // Tapping the like row opens the list of likers, with the post id passed under "data".
    likeLayout.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        val bundle: Bundle = Bundle();
        bundle.putInt("data", post.id);
        callStartActivity(this@CommunityPostDetailActivity, CommunityUpListActivity::class.java, bundle);
      }
    });
    // Installs the tap and long-press like handlers on this card.
    setupLikeListeners(cardLayout)
    val publishTimeTv = topView.findViewById<TextView>(R.id.time_tv)
    thumbupImageLayout = topView.findViewById<LinearImageLayout>(R.id.line_image_layout)
    // avatars of the users who liked the post, in reverse order
    val list = ArrayList<LinearImageLayout.ImageBean>()
    run {
      // Walks the URLs from last to first, so [a, b, c] is shown as c, b, a. An empty list gives
      // an empty row.
      var i = p!!.thumbup_avatar_urls.size - 1
      while (i >= 0) {
        val imageBean = LinearImageLayout.ImageBean()
        imageBean.url = p.thumbup_avatar_urls[i]
        imageBean.placeholderRes = R.drawable.default_useravatar
        list.add(imageBean)
        i--
      }
    }

    thumbupImageLayout.setImageBeans(list);

    likeCountView = topView.findViewById(R.id.like_count_tv)
    likeImageView = topView.findViewById(R.id.like_img)

    publishTimeTv.setText(TimeUtil.formatFriendlyTimeFromString(p!!.created))
    commentCountView = topView.findViewById(R.id.comment_tv)
    // A count of 3 shows as "3个赞". A count of 0 or below shows the no-likes text.
    if (p.up_count > 0) {
      likeCountView.setText(p.up_count.toString() + "个赞")
    } else {
      likeCountView.setText("还没有人点赞哦")
    }

    commentList.setHeaderView(topView)

    // Tags are shown with a "# " prefix. A tap maps the label back by removing that prefix, opens
    // the first tag with the same name, and returns false from the listener.
    if (p.tags != null && p.tags.size > 0) {

      val list: MutableList<String> = ArrayList()
      for (i in 0 until p.tags.size) {
        list.add("# " + p.tags[i].name)
      }
      tagGroup.setTags(list)
      tagGroup.setOnTagClickListener(object : TagGroup.OnTagClickListener {
        override fun onTagClick(tag_group: View, id: Boolean, content: String): Boolean {
          var jj = 0;
          // The condition is a lambda invoked on every pass, so jj is checked against the tag
          // count each time.
          while ({ jj < p.tags.size }()) {
            if (p.tags[jj].name == content.replace("# ", "")) {
              CommunityCommonPostActivity.launchCommonPost(this@CommunityPostDetailActivity, p.tags[jj].id, p.tags[jj].name, p.tags[jj].sort, p.tags[jj].image, p.tags[jj].color);
              break;
            }
            jj++
          }
          return false;
        }
      })
    } else {
      tagGroup.setVisibility(View.GONE);
    }

  }

  /**
   * Inflated against the RecyclerView without attaching it, so it gets list layout params. A tap
   * pages backward with op -1 and load type 2.
   */
  fun addLoadMoreHeader(adapter: QuickAdapter<*>) {
    val layout = LayoutInflater.from(this).inflate(R.layout.up_loading_layout, commentList.getRecyclerView(), false) as FrameLayout
    loadMoreLayout = layout
    loadMoreText = layout.findViewById(R.id.more_tv)
    loadingView = layout.findViewById(R.id.loading_view)
    layout.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        callLoadComments(this@CommunityPostDetailActivity, -1, 2)
      }
    })
    adapter.addHeaderView(layout)
  }

  /**
   * op > 0 pages "next" from the last loaded comment id, op < 0 pages "prev" from the first, and
   * op 0 sends id 0 with "next". An empty list also sends 0. For example, with ids [41, 42, 43],
   * op 1 sends 43 with "next" and op -1 sends 41 with "prev". from_id becomes the subscriber's
   * load type.
   */
  private fun loadComments(op: Int, from_id: Int) {
    val list = commentAdapter!!.data;

    var lastCommentId = 0;
    var dir = "next"

    if (op > 0) {
      if (!list.isEmpty()) {
        lastCommentId = list.get(list.size - 1).id;
      } else {
        lastCommentId = 0
      }
    } else if (op < 0) {
      if (!list.isEmpty()) {
        lastCommentId = list.get(0).id;
      } else {
        lastCommentId = 0;
      }
      dir = "prev"

    }

    mRxManager.add(apiService.getComment(mPostId, 20, lastCommentId, dir),
        object : RxSubscriber<HttpResult<CommunityPostCommentsResponse.Result>>(this) {
          override fun getLoadType(): Int {
            return from_id
          }

          // A failed page ends forward load-more. For a backward page the header is hidden here,
          // and onEnd then leaves it hidden.
          override fun onFail(e: Throwable) {
            commentAdapter.endLoadMore()
            if (op < 0) {
              setLoadMoreState(ButtonState.HIDE_MORE)
            }
          }

          // The spinner is shown only for backward pages.
          override fun onStart() {
            super.onStart()
            if (op < 0) {
              setLoadMoreState(ButtonState.LOADING_MORE)
            }
          }

          override fun isShowToast(): Boolean {
            return false
          }

          // onEnd runs after both success and failure, so a backward load's button is put back to
          // LOAD_MORE here unless it was hidden just before.
          override fun onEnd() {
            super.onEnd()
            commentAdapter!!.completeLoadMore()
            if (op < 0 && loadMoreLayout?.visibility != View.GONE) {
              setLoadMoreState(ButtonState.LOAD_MORE)
            }
          }

          // A response with no data leaves the list unchanged. Otherwise appendComments places the
          // page and the reply bar is shown.
          override fun onSuccess(result: HttpResult<CommunityPostCommentsResponse.Result>) {
            if (result != null && result.getData() != null) {
              appendComments(op, result.getData())
              commentList!!.getReplyView().setVisibility(View.VISIBLE)
            }
          }

        })
  }

  /**
   * Empty content sends nothing. reply_id and reply_comment_id are included only when above 0, so
   * zeros post a top-level comment. On success, the comment is added to the list under commentId,
   * updateReplyCount raises the count by one, and the input is cleared. Failures change nothing.
   */
  private fun sendComment(content: String, replyToId: Int, commentId: Int) {
    if (TextUtils.isEmpty(content)) {
      return
    }
    val id = mPostId

    val params: MutableMap<String, Any?> = HashMap()

    params["content"] = content;

    if (replyToId > 0) {
      params["reply_id"] = replyToId
    }

    if (commentId > 0) {
      params["reply_comment_id"] = commentId
    }

    mRxManager.add(apiService.postComment(id, params),
        object : RxSubscriber<HttpResult<CommunityPostCommentsResponse.Comment>>(this) {
          override fun getLoadType(): Int {
            return 1;
          }

          override fun onFail(e: Throwable) {
          }

          override fun onSuccess(result: HttpResult<CommunityPostCommentsResponse.Comment>) {
            if (result != null) {
              val comment = result.getData()
              if (comment != null) {
                commentList!!.addComment(comment, commentId)
                commentAdapter!!.getLoadMoreModule().isEnableLoadMoreIfNotFullPage = false
                callUpdateReplyCount(this@CommunityPostDetailActivity, true);
                commentList?.clearInput()
              }
            }
          }
        });

  }

  /**
   * Moves post.comment_count by one without going below 0. It then posts a PostUpdateUpEvent with
   * the post, type 2 and target 1, updates the label, and resets the input to its hint. For
   * example, count 5 with add true gives 6, and count 0 with add false stays 0 and sends 0.
   */
  fun updateReplyCount(add: Boolean) {

    val eventUpdateUpCount = PostUpdateUpEvent()
    eventUpdateUpCount.setPostId(post!!.id)
    var replyCount = 0;
    if (add) {
      replyCount = ++post!!.comment_count
    } else {
      if (post!!.comment_count > 0) {

        post!!.comment_count--
        replyCount = post!!.comment_count
      }
    }

    eventUpdateUpCount.setCommentCount((replyCount))
    eventUpdateUpCount.data = post
    eventUpdateUpCount.setToWhere(1)
    eventUpdateUpCount.setType(2)
    EventBus.getDefault().post(eventUpdateUpCount)
    //修改评论数量
    updateCommentCountText(post!!.comment_count)
    commentList!!.getEditText().getEditableText().clear()
    commentList!!.getEditText().setHint(R.string.want_comment)
    commentList!!.resetPosition()
  }

  /**
   * Used when a comment is deleted: removing a comment also subtracts its follow-up replies. For
   * example, count 10 with 3 replies gives 6, and a count already at 0 stays 0. Add raises the
   * count by one. Unlike updateReplyCount, the event gets no target set.
   */
  private fun updateCommentCount(add: Boolean, subReplyCount: Int) {
    val eventUpdateUpCount = PostUpdateUpEvent()
    eventUpdateUpCount.setPostId(post!!.id)
    var commentCount = post!!.comment_count;
    if (add) {
      eventUpdateUpCount.setCommentCount((++commentCount))
    } else if (commentCount > 0) {
      // a deleted comment takes its follow-up replies with it
      commentCount -= (1 + subReplyCount)
    } else {
      commentCount = 0
    }
    eventUpdateUpCount.setCommentCount((commentCount))

    post?.comment_count = commentCount

    eventUpdateUpCount.data = post
    eventUpdateUpCount.setType(2)
    EventBus.getDefault().post(eventUpdateUpCount)
    updateCommentCountText(commentCount)
    post!!.comment_count = commentCount
    commentList!!.getEditText().getEditableText().clear()
    commentList!!.getEditText().setHint(R.string.want_comment)
    commentList!!.resetPosition()

  }

  /**
   * A count of 0 or below shows the plain comment label instead of a number.
   */
  private fun updateCommentCountText(commentCount: Int) {
    if (commentCount <= 0) {
      commentCountView!!.setText("评论")
    } else {
      commentCountView!!.setText(commentCount.toString())
    }

  }

  /**
   * Does nothing until a post with an author is bound. The post's own author, matched by user id,
   * gets a delete item guarded by a confirmation dialog. Everyone else gets a report item. The
   * second item only closes the sheet.
   */
  fun showMoreMenu() {
    val p = post
    val author = p?.author
    if (p == null || author == null) {
      return
    }
    val isOwn = ZZEContext.getInstance().userInfo.id == author!!.id

    var resText = resources.getString(R.string.menu_post_report)

    if (isOwn) {

      resText = resources.getString(R.string.menu_post_del)
    }

    VkBottomSheetHelper.showTwoItemSheet(this, resText, 0, resources.getString(R.string.menu_post_cancel), 0,
        object : VkBottomSheetHelper.BottomSheetItemClick {
          override fun onItemClick(dialog: DialogFragment, view: View?, position: Int, text: String?) {
            when (position) {
              0 -> if (!isOwn) {
                dialog.dismiss()
                // Report type 1, with the post id passed as a string.
                CommunityReportActivity.startReport(this@CommunityPostDetailActivity, 1, mPostId.toString())
              } else {
                dialog.dismiss()
                AlertDialog.Builder(this@CommunityPostDetailActivity, R.style.MyAlertDialogStyle)
                    .setTitle(R.string.dialog_title_confirm_delete)
                    .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                      override fun onClick(dialog: DialogInterface?, which: Int) {
                        callDeletePost(this@CommunityPostDetailActivity);
                      }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show()
              }
              1 -> dialog.dismiss()
            }
          }
        }
    )
  }

  /**
   * On success, posts a PostDelEvent so other screens can drop the post, then closes this screen.
   * onFail does nothing here.
   */
  fun deletePost() {
    mRxManager.add(apiService.delPost(mPostId),
        object : RxSubscriber<HttpResult<*>>() {
          override fun onFail(e: Throwable) {

          }

          override fun onSuccess(result: HttpResult<*>) {
            val event = PostDelEvent(mPostId)
            EventBus.getDefault().post(event)
            finish()
          }

        });
  }

  /**
   * Without mData, the toolbar stays as it is until bindHeader sets the post's author.
   */
  private fun bindAuthorInfo() {
    val author = mData ?: return
    showTitleImage(author.avatar, author.name)
    showMainTitle(author.name)
    showSubtitle(author!!.projectName)
  }

  /**
   * Fetches the post with up to 20 comments, anchored on mCommentId when it is above 0. Data in
   * the response shows the reply bar and binds the post; no data or a failure hides the bar. onEnd
   * stops the refresh spinner after either outcome.
   */
  fun loadPostDetail(loadType: Int) {
    mRxManager.add(apiService.getPostDetail(mPostId, 20, mCommentId),
        object : RxSubscriber<HttpResult<CommunityPostDetailResponse.Result>>(this) {
          override fun onSuccess(result: HttpResult<CommunityPostDetailResponse.Result>?) {
            if (result != null && result.getData() != null) {
              commentList!!.getReplyView().setVisibility(View.VISIBLE)
              callBindDetail(this@CommunityPostDetailActivity, result.getData())
            } else {
              commentList!!.getReplyView().setVisibility(View.GONE)
            }
          }

          override fun getLoadType(): Int {
            return loadType
          }

          override fun onFail(e: Throwable) {
            // Any failure hides the reply bar.
            commentList!!.getReplyView().setVisibility(View.GONE)
            // Only a server code of 2 is treated as a deleted post; other failures just hide the
            // reply bar.
            if (e is ApiException && e.code == 2) {
              showEmpty("该帖子已被删除", R.mipmap.icon_empty_contentx, null, null)
            }

          }

          override fun onError(e: Throwable) {
            super.onError(e)
          }

          override fun onEnd() {
            super.onEnd()
            refreshLayout.finishRefresh();
          }

        })
  }

  /**
   * The animation view is inflated only once, guarded by isInitialized, so rebinding the header on
   * refresh does not stack views. A tap passes animation true and a long press passes false, while
   * shouldLike picks like or unlike.
   */
  fun setupLikeListeners(card: InformationCardView) {
    val container = findViewById<FrameLayout>(android.R.id.content)
    if (!::wholeLottieView.isInitialized) {
      val wholeLottie = LayoutInflater.from(this).inflate(R.layout.whole_lottie_view, container, true)
      wholeLottieView = wholeLottie.findViewById(R.id.whole_lottie)
      lottieManager = LottieManager(wholeLottieView);
    }
    card.setOnClickLikeListener(object : InformationCardView.OnClickLikeListener {
      override fun onLikeClick(position: Int, shouldLike: Boolean, post: Post, lottieManager: LottieManager) {

        if (shouldLike) {
          callLikePost(this@CommunityPostDetailActivity, card, post, position, true)
        } else {
          callUnlikeCard(this@CommunityPostDetailActivity, card, post, position, true)
        }
      }
    })
    card.setOnLongLikeClickListener(object : InformationCardView.OnLongLikeClick {
      override fun onLongLike(position: Int, shouldLike: Boolean, post: Post, lottieManager: LottieManager) {
        if (shouldLike) {
          callLikePost(this@CommunityPostDetailActivity, card, post, position, false)
        } else {
          callUnlikeCard(this@CommunityPostDetailActivity, card, post, position, false)
        }
      }

    })

  }

  /**
   * Sends the unlike, then applies the server's up_count to the header's like label and avatar
   * row. Only when position is 0 or above does it update the post, refresh the card and broadcast
   * a clone of the post with type 1.
   */
  fun unlikePost(infoCardView: InformationCardView, post: Post, position: Int, animation: Boolean) {
    val apiService = HttpManager.getInstance().create(ModuleApiService::class.java)
    mRxManager.add(apiService.downPost(post!!.id.toString(), 1),

        object : RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
          override fun onFail(errorMsg: Throwable) {
          }

          override fun onSuccess(result: HttpResult<CommunityPostLikeResponse.Result>) {
            if (result != null && result.getData() != null) {

              val upCount = result.getData().up_count
              callUpdateUpCount(this@CommunityPostDetailActivity, upCount, false);
              if (position >= 0) {
                post.up_count = upCount
                post.has_upped = false
                if (animation) {
                  // The card's like controls are made unclickable before the animated refresh.
                  infoCardView.findViewById<View>(R.id.llLottie)!!.isClickable = false
                  infoCardView.findViewById<View>(R.id.like_tv)!!.isClickable = false
                  callRefreshCardWithAnimation(this@CommunityPostDetailActivity, infoCardView, post);
                } else {
                  infoCardView.refreshPost(post)
                }
                val eventUpdateUpCount = PostUpdateUpEvent()
                eventUpdateUpCount.data = post!!.clone()
                eventUpdateUpCount.setType(1)
                eventUpdateUpCount.setToWhere(1)
                EventBus.getDefault().post(eventUpdateUpCount)
              }
            }
          }
        })
  }

  /**
   * Same flow as unlikePost, but position is also sent to upPost and the broadcast uses type 2.
   * The non-animated path still disables llLottie before refreshing.
   */
  fun likePost(infoCardView: InformationCardView, post: Post, position: Int, animation: Boolean) {
    val apiService = HttpManager.getInstance().create(ModuleApiService::class.java)
    mRxManager.add(apiService.upPost(post!!.id.toString(), 1, position),
        object : RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
          override fun onFail(errorMsg: Throwable) {
          }

          override fun onSuccess(result: HttpResult<CommunityPostLikeResponse.Result>) {
            if (result != null && result.getData() != null) {

              val upCount = result.getData().up_count
              callUpdateUpCount(this@CommunityPostDetailActivity, upCount, true);
              if (position >= 0) {

                post.up_count = upCount
                post.has_upped = true
                if (animation) {
                  infoCardView.findViewById<View>(R.id.llLottie)!!.isClickable = false
                  infoCardView.findViewById<View>(R.id.like_tv)!!.isClickable = false
                  callRefreshCardWithAnimation(this@CommunityPostDetailActivity, infoCardView, post);
                } else {
                  infoCardView.findViewById<View>(R.id.llLottie)!!.isClickable = false
                  infoCardView.refreshPost(post)
                }

                //顶和取消顶
                val eventUpdateUpCount = PostUpdateUpEvent()
                eventUpdateUpCount.data = post!!.clone()
                eventUpdateUpCount.setType(2)
                eventUpdateUpCount.setToWhere(1)
                EventBus.getDefault().post(eventUpdateUpCount)
              }
            }
          }
        })
  }

  /**
   * Rebuilds the header's like label and avatar row from thumbup_avatar_urls, skipping empty URLs
   * and keeping their stored order. It then adds the current user's avatar when hasUpped and it is
   * not already present, or removes it otherwise. For example, urls [a, b] with the user's url u
   * and hasUpped true give a, b, u. A count of 0 or below clears the row.
   */
  fun updateUpCount(upCount: Int, hasUpped: Boolean) {
    val p = post ?: return
    p.up_count = upCount
    p.has_upped = hasUpped

    likeCountView.setText(if (upCount <= 0) "还没有人点赞哦" else p.up_count.toString() + "个赞")
    if (p.up_count > 0) {
      var upUsers: MutableList<String>? = p.thumbup_avatar_urls
      if (upUsers == null) {
        upUsers = ArrayList()
      }

      val imageBeans = ArrayList<LinearImageLayout.ImageBean>();
      for (i in upUsers.indices) {
        if (!TextUtils.isEmpty(upUsers.get(i))) {
          val imageBean = LinearImageLayout.ImageBean()
          imageBean.url = (upUsers.get(i))
          imageBean.placeholderRes = R.drawable.default_useravatar
          imageBeans.add(imageBean)
        }
      }

      val avatarUrl = ZZEContext.getInstance().userInfo.avatarUrl
      val placeHolderId = DefaultImageUtil.getDefaultImageRes(ZZEContext.getInstance().userInfo.nickname)
      val imageBean = LinearImageLayout.ImageBean()
      imageBean.url = (avatarUrl)
      imageBean.placeholderRes = (placeHolderId)
      if (hasUpped) {
        if (!containsAvatar(imageBeans, imageBean)) {
          imageBeans.add(imageBean)
        }
      } else {
        removeAvatar(imageBeans, imageBean)
      }

      thumbupImageLayout.setImageBeans(imageBeans);
    } else {
      thumbupImageLayout.setImageBeans(Collections.emptyList())
    }
  }

  fun refreshCardWithAnimation(cardView: InformationCardView, post: Post) {
    // The full-screen animation runs only for a post that is now liked and has neither icon nor
    // last_icon_id set. The card refresh then waits for the finish listener. Every other case,
    // including each unlike, refreshes the card at once.
    if (post.icon == 0 && post.last_icon_id == 0 && post.has_upped) {
      wholeLottieView.setVisibility(View.VISIBLE)
      lottieManager.setProgress(if (post.has_upped) 0.0f else 1.0f)
      lottieManager.setFinishListener(object : LottieManager.OnLottieFinishListener {
        override fun finish() {
          wholeLottieView.setVisibility(View.GONE)
          cardView.refreshPost(post)
        }
      })
      lottieManager.play()
    } else {
      cardView.refreshPost(post);
    }
  }

  /**
   * Matches by URL only. A bean with an empty URL never matches, so a current user without an
   * avatar URL is always added.
   */
  fun containsAvatar(beans: List<LinearImageLayout.ImageBean>, bean: LinearImageLayout.ImageBean): Boolean {
    for (item in beans) {

      if (!TextUtils.isEmpty(bean.url) && bean.url.equals(item.url)) {
        return true;
      }
    }

    return false;
  }


  /**
   * Removes entries whose URL equals the bean's. An empty URL removes nothing.
   */
  fun removeAvatar(beans: MutableList<LinearImageLayout.ImageBean>, bean: LinearImageLayout.ImageBean) {
    var ii = 0;
    while (ii < beans.size) {

      if (!TextUtils.isEmpty(bean.url) && bean.url.equals(beans.get(ii).url)) {
        beans.removeAt(ii);
      }
      ii++
    }
  }

  /**
   * startPostDetail launches with "id" and "commentId" but no User, so the toolbar waits for the
   * detail. Each call function passes its arguments straight to an instance method on self.
   */
  companion object {

    @JvmStatic
    fun startPostDetail(context: Context, id: Int, commentId: Int) {
      val intent = Intent(context, CommunityPostDetailActivity::class.java)
      intent.putExtra("id", id)
      intent.putExtra("commentId", commentId)
      context.startActivity(intent)
    }

    @JvmStatic
    fun callRefreshCardWithAnimation(self: CommunityPostDetailActivity, cardView: InformationCardView, post: Post) =
        self.refreshCardWithAnimation(cardView, post)

    @JvmStatic
    fun callLikePost(self: CommunityPostDetailActivity, infoCardView: InformationCardView, post: Post, position: Int, animation: Boolean) =
        self.likePost(infoCardView, post, position, animation)

    @JvmStatic
    fun callUnlikeCard(self: CommunityPostDetailActivity, infoCardView: InformationCardView, post: Post, position: Int, animation: Boolean) =
        self.unlikePost(infoCardView, post, position, animation)

    @JvmStatic
    fun callLoadDetail(self: CommunityPostDetailActivity, loadType: Int) = self.loadPostDetail(loadType)

    @JvmStatic
    fun callSendComment(self: CommunityPostDetailActivity, content: String, replyToId: Int, commentId: Int) = self.sendComment(content, replyToId, commentId)

    @JvmStatic
    fun callLoadComments(self: CommunityPostDetailActivity, op: Int, from_id: Int) = self.loadComments(op, from_id)

    @JvmStatic
    fun callShowMoreMenu(self: CommunityPostDetailActivity) = self.showMoreMenu()

    @JvmStatic
    fun callDeletePost(self: CommunityPostDetailActivity) = self.deletePost()

    @JvmStatic
    fun callBindDetail(self: CommunityPostDetailActivity, postDetail: CommunityPostDetailResponse.Result) = self.bindDetail(postDetail)

    @JvmStatic
    fun callUpdateUpCount(self: CommunityPostDetailActivity, upCount: Int, hasUpped: Boolean) = self.updateUpCount(upCount, hasUpped)

    @JvmStatic
    fun callAppendComments(self: CommunityPostDetailActivity, what: Int, result: CommunityPostCommentsResponse.Result) = self.appendComments(what, result)

    @JvmStatic
    fun callSetLoadMoreState(self: CommunityPostDetailActivity, state: Int) = self.setLoadMoreState(state)

    @JvmStatic
    fun callStartActivity(self: CommunityPostDetailActivity, clazz: Class<*>, extras: Bundle?) = self.readyGo(clazz, extras)

    @JvmStatic
    fun callUpdateReplyCount(self: CommunityPostDetailActivity, add: Boolean) = self.updateReplyCount(add)

    @JvmStatic
    fun callUpdateCommentCount(self: CommunityPostDetailActivity, add: Boolean, subReplyCount: Int) = self.updateCommentCount(add, subReplyCount)

    @JvmStatic
    fun callDeleteComment(self: CommunityPostDetailActivity, comment: CommunityPostCommentsResponse.Comment, commentPosition: Int, followComment: CommunityPostCommentsResponse.Comment?, followPosition: Int) = self.deleteComment(comment, commentPosition, followComment, followPosition)
  }

  /**
   * Deletes the follow-up reply when one is given, otherwise the top-level comment. A reply lowers
   * the count by one and is removed from the parent at commentPosition. A top-level comment lowers
   * it by one plus its follow_comments size and is removed from the adapter. Failures change
   * nothing.
   */
  private fun deleteComment(comment: CommunityPostCommentsResponse.Comment, commentPosition: Int, followComment: CommunityPostCommentsResponse.Comment?, followPosition: Int) {
    mRxManager.add(apiService.delComment(mPostId, followComment?.id ?: comment.id),
        object : RxSubscriber<HttpResult<*>>(this) {
          override fun getLoadType(): Int {
            return 1
          }

          override fun onFail(e: Throwable) {

          }

          override fun onSuccess(result: HttpResult<*>) {
            if (followComment != null) {
              callUpdateCommentCount(this@CommunityPostDetailActivity, false, 0);
              commentAdapter.removeFollowComment(commentPosition, followComment.id, true);
            } else {
              callUpdateCommentCount(this@CommunityPostDetailActivity, false, comment.follow_comments?.size ?: 0);
              commentAdapter.remove(commentPosition)
            }
          }
        })
  }
}
