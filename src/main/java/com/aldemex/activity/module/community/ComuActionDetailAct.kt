/*
 * Shows one community activity, fetched by its id, and lets the user join it, share it, report it
 * or cancel it. initViewsAndEvents binds the views through initView and then calls loadDetail.
 * renderDetail stores the response in result and passes it to bindDetails, bindGoods,
 * bindAttendances and bindComments; it also calls loadGroupInfo when a group IM id exists.
 * bindDetails sets the attended, ended, signUpEnded and creator flags, which getJoinStatusText,
 * canJoin and the share menu read. A successful join, a RESULT_OK return from a join, join-confirm
 * or cancel request, and any ActivityRefreshEvent each call loadDetail again, so the screen
 * re-renders from fresh data.
 */
package com.aldemex.activity.module.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.IMApiService
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteDispatch
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.LinearImageLayout
import com.aldemex.activity.common.widget.view.dialog.CommonDialog
import com.aldemex.activity.common.widget.view.dialog.ViewHelper
import com.aldemex.activity.model.event.ActivityRefreshEvent
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse
import com.aldemex.activity.model.oldResponse.GroupDetailResponse
import com.aldemex.activity.model.oldResponse.GroupInfo
import com.aldemex.activity.model.oldResponse.PeopleItem
import com.aldemex.activity.model.oldResponse.ShareInfo
import com.aldemex.activity.model.oldResponse.User
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.community.widget.ShareTipView
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.Subscribe

/**
 * 活动详情
 */
@Route(path = "/app/ComuActionDetailAct")
class ComuActionDetailAct : BaseToolbarActivity(), View.OnClickListener {

  /**
   * Handles the toolbar right-menu icon and does nothing until a detail load has succeeded.
   * TYPE_SHARE pages go straight to the share sheet. On other pages, a creator whose activity has
   * started and is neither ended nor cancelled also shares directly. Everyone else gets a bottom
   * dialog with share, action and cancel buttons.
   */
  val shareClickListener: View.OnClickListener = object : View.OnClickListener {
    override fun onClick(v: View?) {
      if (!loaded) return

      val shareInfo = buildShareInfo()
      if (type == TYPE_SHARE) {
        ShareUtils.getInstance().share(this@ComuActionDetailAct, shareInfo, REQUEST_SHARE)
        return
      }
      Log.e("start", startTimeMillis.toString() + " " + System.currentTimeMillis() +
        (startTimeMillis <= System.currentTimeMillis()).toString())
      // startTimeMillis stays Long.MIN_VALUE when no start time was parsed, so a missing start
      // time never triggers the dialog on its own. Example: a creator views a live activity
      // starting at 10:00 while the clock reads 09:00; the last test is true, so the dialog opens
      // and offers cancellation.
      if (ended || cancelled || !creator || startTimeMillis > System.currentTimeMillis()) {
        val dialog = CommonDialog.Builder(this@ComuActionDetailAct).setCustomLayoutId(R.layout.activity_text_dialog)
          .setFromBottom(true).setCancelable(true).create()
        dialog.setButtonListener(R.id.share_tv, object : View.OnClickListener {
          override fun onClick(v: View?) {
            // If no share info could be built, tapping share leaves the dialog open and does
            // nothing.
            if (shareInfo != null) {
              dialog.dismiss()
              ShareUtils.getInstance().share(this@ComuActionDetailAct, shareInfo, REQUEST_SHARE)
            }
          }
        })
        // The creator's action button cancels the activity, but only after a second confirmation
        // dialog. Only onConfirm acts, by calling cancelActivity2.
        if (creator) {
          dialog.setButtonText(R.id.action_tv, resources.getString(R.string.cancel_act))
          dialog.setButtonListener(R.id.action_tv, object : View.OnClickListener {
            override fun onClick(v: View?) {
              dialog.dismiss()
              val param = DialogUtil.Param(this@ComuActionDetailAct, object : DialogUtil.Callback {
                override fun onConfirm(theme: String?) {
                  cancelActivity2()
                }

                override fun onCancel() {}
              })
              param.withMessage("取消活动后活动将失效，确定要取消该活动？")
              param.withConfirmText("确定取消")
              param.withCancelText("放弃取消")
              DialogUtil.showParamDialog(param)
            }
          })
        } else {
          // Viewers who are not the creator get a report action instead, which opens the report
          // screen before closing the dialog.
          dialog.setButtonText(R.id.action_tv, resources.getString(R.string.report))
          dialog.setButtonListener(R.id.action_tv, object : View.OnClickListener {
            override fun onClick(v: View?) {
              openReport()
              dialog.dismiss()
            }
          })
        }
        dialog.setButtonListener(R.id.cancel_tv, object : View.OnClickListener {
          override fun onClick(v: View?) {
            dialog.dismiss()
          }
        })
        dialog.show()
      } else {
        // Direct share path for a creator whose activity is started, live and not cancelled.
        ShareUtils.getInstance().share(this@ComuActionDetailAct, shareInfo, REQUEST_SHARE)
      }
    }
  }

  /**
   * These three fields are filled from the launch extras "id", "type" and "data", both by
   * getBundleExtras and by the ARouter injector class that copies extras into them.
   */
  @JvmField @Autowired var actionId:Int = 0
  /**
   * Compared with TYPE_SHARE and TYPE_CREATOR. It picks the toolbar icon and the share behaviour,
   * and decides whether the creator row is shown.
   */
  @JvmField @Autowired var type: Int = 0
  /**
   * When true, a share tip overlay is drawn around the toolbar icon once it has been laid out.
   */
  @JvmField @Autowired var isFromCreator = false

  private lateinit var attendanceEndTimeTv: TextView
  private lateinit var avatarImg: QMUIRadiusImageView2
  /**
   * Mirrors is_attendance from the last detail, as set in bindDetails. It feeds the join label and
   * canJoin.
   */
  var attended = false
  private lateinit var banner: Banner<String, BannerImageAdapter<String>>
  private lateinit var commentCountTv: TextView
  var comments: List<CommunityPostCommentsResponse.Comment>? = null
  private lateinit var commentList: ListView
  private lateinit var commentTv: TextView
  private lateinit var contactMobileTv: TextView
  private lateinit var contactPeopleTv: TextView
  /**
   * Set from the status in renderDetail on every load, and set to true locally when
   * cancelActivity2 succeeds.
   */
  var cancelled = false
  /**
   * Copied from is_creator in bindDetails. It chooses cancel or report in the share dialog and is
   * passed to the participants screen.
   */
  var creator = false
  private lateinit var contentTv: TextView
  private lateinit var coverView: View
  private lateinit var deployTv: TextView
  /**
   * True once the end time is in the past, evaluated on each render.
   */
  var ended = false
  private lateinit var addressTv: TextView
  private lateinit var endTimeTv: TextView
  /**
   * Whether the description block is at full height. Only toggleExpand flips it.
   */
  private var expanded = false
  private lateinit var contentLayout: LinearLayout
  private lateinit var groupLayout: RelativeLayout
  private lateinit var joinActivityTv: TextView
  private lateinit var joinLayout: LinearLayout
  private lateinit var joinLeftTv: TextView
  private lateinit var joinPeopleTv: TextView
  private lateinit var lineHead: View
  private lateinit var lineImageLayout: LinearImageLayout
  private lateinit var lineTail: View
  private lateinit var lineView: View
  /**
   * Becomes true after the first successful detail render and is never reset, so later reloads
   * keep the share menu active.
   */
  var loaded = false
  private lateinit var maxCountTv: TextView
  private lateinit var nameTv: TextView
  private lateinit var priceTv: TextView
  private lateinit var placeTv: TextView
  /**
   * The last rendered detail, null until the first load. isFull, openComments, openGoods and
   * openParticipants dereference it with !!, which is why onClick returns early while it is null.
   */
  private var result: GetComuActivityDetailResponse.Result? = null
  private lateinit var startTimeTv: TextView
  /**
   * Milliseconds of the parsed start time, or Long.MIN_VALUE when none was parsed, which makes a
   * missing start time count as already started.
   */
  var startTimeMillis = Long.MIN_VALUE
  /**
   * True when the sign-up deadline is in the past.
   */
  var signUpEnded = false
  private lateinit var statusIv: ImageView
  private lateinit var targetLayout: LinearLayout
  private lateinit var titleTv: TextView
  private lateinit var userItem: RelativeLayout
  private lateinit var youlinImg: ImageView

  /**
   * Order matters here: cancelled must be set before bindDetails, because bindDetails calls
   * bindJoinButton, which reads it. The status values 2 and 5 mean cancelled in this check.
   */
  private fun renderDetail(result: GetComuActivityDetailResponse.Result) {
    // Stored before anything is bound, because bindDetails and bindComments read this.result with
    // !! rather than only their parameter.
    this.result = result
    cancelled = result.getStatus() == 2 || result.getStatus() == 5
    bindDetails(result)
    bindGoods(null, result)
    bindAttendances(result)
    bindComments(result)
    // The group card is fetched only when the activity has a group IM id; otherwise it is hidden
    // for this render.
    if (!TextUtils.isEmpty(result.group_im_id)) {
      loadGroupInfo(result.group_im_id)
    } else {
      groupLayout.visibility = View.GONE
    }
  }

  /**
   * Caches every view used by the bind methods into lateinit fields. It must run before
   * loadDetail, because touching an unassigned lateinit field throws. Join, participants, comments
   * and expand clicks are routed to this activity's onClick, which dispatches by view id.
   */
  private fun initView() {
    targetLayout = findViewById<View>(R.id.target_layout) as LinearLayout
    banner = findViewById<View>(R.id.banner) as Banner<String, BannerImageAdapter<String>>
    commentList = findViewById<View>(R.id.comment_list) as ListView
    youlinImg = findViewById<View>(R.id.youlin_img) as ImageView
    groupLayout = findViewById<View>(R.id.group_layout) as RelativeLayout
    userItem = findViewById<View>(R.id.user_item) as RelativeLayout
    avatarImg = findViewById<View>(R.id.avatar_img) as QMUIRadiusImageView2
    nameTv = findViewById<View>(R.id.name) as TextView
    addressTv = findViewById<View>(R.id.address_tv) as TextView
    lineView = findViewById<View>(R.id.line)
    joinLayout = findViewById<View>(R.id.join_ll) as LinearLayout
    lineHead = findViewById<View>(R.id.line_head)
    lineTail = findViewById<View>(R.id.line_tail)
    joinLeftTv = findViewById<View>(R.id.join_left_tv) as TextView
    // Tapping this badge opens the neighbour-plan screen.
    youlinImg.setOnClickListener { v -> onCoverClick(v) }
    titleTv = findViewById<View>(R.id.tvTitle) as TextView
    contentTv = findViewById<View>(R.id.content_tv) as TextView
    startTimeTv = findViewById<View>(R.id.tvStartTime) as TextView
    endTimeTv = findViewById<View>(R.id.tvEndTime) as TextView
    placeTv = findViewById<View>(R.id.tvPlace) as TextView
    maxCountTv = findViewById<View>(R.id.tvMaxCount) as TextView
    priceTv = findViewById<View>(R.id.tvPrice) as TextView
    contactPeopleTv = findViewById<View>(R.id.tvContactPeople) as TextView
    contactMobileTv = findViewById<View>(R.id.tvContactMobile) as TextView
    attendanceEndTimeTv = findViewById<View>(R.id.tvAttendanceEndTime) as TextView
    lineImageLayout = findViewById<View>(R.id.line_image_layout) as LinearImageLayout
    findViewById<View>(R.id.join_people_layout).setOnClickListener(this)
    findViewById<View>(R.id.comment_layout).setOnClickListener(this)
    joinPeopleTv = findViewById<View>(R.id.tvJoinPeople) as TextView
    commentTv = findViewById<View>(R.id.comment_tv) as TextView
    commentCountTv = findViewById<View>(R.id.comment_count_tv) as TextView
    joinActivityTv = findViewById<View>(R.id.tvJoinActivity) as TextView
    joinActivityTv.setOnClickListener(this)
    coverView = findViewById<View>(R.id.ivCover)
    deployTv = findViewById<View>(R.id.tvDeploy) as TextView
    deployTv.setOnClickListener(this)
    contentLayout = findViewById<View>(R.id.llActionContent) as LinearLayout
    statusIv = findViewById<View>(R.id.status_iv) as ImageView
  }

  private fun onCoverClick(v:View){
    openNeighborPlan()
  }

  private fun openNeighborPlan(){
    readyGo(NeighborPlanAct::class.java)
  }

  /**
   * With no comments, shows the publish prompt and an empty hint, and hides the list. The divider
   * lines become INVISIBLE rather than GONE, so they keep their space.
   */
  fun bindComments(result: GetComuActivityDetailResponse.Result) {
    val commentsResponse = result.comments
    if (commentsResponse == null || commentsResponse.items == null || commentsResponse.items.isEmpty()) {
      commentTv.setText(R.string.community_publish_comment)
      commentCountTv.setText(R.string.hint_empty_comment)
      commentList.visibility = View.GONE
      lineHead.visibility = View.INVISIBLE
      lineTail.visibility = View.INVISIBLE
      return
    }
    commentTv.text = "更多活动讨论"
    // The count comes from the server's count field, not items.size, so the label can name more
    // comments than the list shows.
    commentCountTv.text = "已有" + this.result!!.comments.count + "条讨论"
    commentList.visibility = View.VISIBLE
    lineHead.visibility = View.VISIBLE
    lineTail.visibility = View.VISIBLE
    // Each row shows content, a friendly time and the author. Tapping the row or the avatar leads
    // elsewhere.
    val adapter = object : CommonAdapter<CommunityPostCommentsResponse.Comment>(this,
      R.layout.community_post_comment_item_layout, commentsResponse.items) {
      override fun convert(holder: ViewHolder, comment: CommunityPostCommentsResponse.Comment, position: Int) {
        holder.setText(R.id.content_tv, comment.content)
        holder.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(comment.created))
        val author: User? = comment.author
        // Rows without an author keep whatever name and avatar the recycled view already holds.
        if (author != null) {
          val headZze: ZZEAvatarView = holder.getView(R.id.head_zze) as ZZEAvatarView
          headZze.setOnClickListener(AvatarHelper.OnAvatarClickListener(author))
          headZze.setUser(comment.author)
          holder.setText(R.id.name_tv, author.name)
        }
        // For a reply, the text becomes the reply template formatted with the replied-to name,
        // followed by the content. Only the first two characters of that combined string get the
        // V4_F3 colour, whatever the template starts with.
        if (comment.reply != null) {
          var tempContent: String = this@ComuActionDetailAct.getString(R.string.community_reply_to)
          tempContent = String.format(tempContent, comment.reply.name)
          tempContent += comment.content
          val builder: SpannableStringBuilder = SpannableStringBuilder(tempContent)
          builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ComuActionDetailAct,
            R.color.V4_F3)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          holder.setText(R.id.content_tv, builder)
        }
        // Any tap on a row opens the full comments screen, with the same status-5 check as the
        // comments header.
        holder.getConvertView().setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View?) {
            openComments()
          }
        })
      }
    }
    commentList.adapter = adapter
  }

  /**
   * Does nothing when the detail has no goods. Otherwise it shows the goods area and makes it
   * clickable through onClick to openGoods. The price text is set only when the price is
   * non-empty, so an empty price keeps the layout's own text.
   */
  fun bindGoods(list: List<AdData>?, result: GetComuActivityDetailResponse.Result) {
    val goods = result.goods ?: return

    findViewById<View>(R.id.rlGoodsArea).visibility = View.VISIBLE
    findViewById<View>(R.id.rlGoodsArea).setOnClickListener(this)

    val ivAdvImage: ImageView = findViewById<View>(R.id.ivAdvImage) as ImageView
    val tvGoodsTitle: TextView = findViewById<View>(R.id.tvGoodsTitle) as TextView
    val tvGoodsPrice: TextView = findViewById<View>(R.id.tvGoodsPrice) as TextView

    ImageLoaderProxy.getInstance().load(goods.image, ivAdvImage)
    tvGoodsTitle.text = if (TextUtils.isEmpty(goods.title)) "" else goods.title
    if (!TextUtils.isEmpty(goods.price)) {
      tvGoodsPrice.text = getString(R.string.price_of, goods.price)
    }
  }

  /**
   * Both the zero-count case and the empty-items case show the hint and blank out the count.
   * Otherwise the label uses attendance_number while the avatars come from items, so the two can
   * differ.
   */
  fun bindAttendances(result: GetComuActivityDetailResponse.Result) {
    val avatarsResponse = result.attendances
    if (avatarsResponse == null || avatarsResponse.count == 0) {
      joinLeftTv.visibility = View.VISIBLE
      joinPeopleTv.text = ""
      return
    }
    val items = avatarsResponse.items
    if (items == null || items.isEmpty()) {
      joinLeftTv.visibility = View.VISIBLE
      joinPeopleTv.text = ""
      return
    }
    joinLeftTv.visibility = View.GONE
    joinPeopleTv.text = "已有" + result.attendance_number + "人参与"
    bindAvatars(items)
  }

  /**
   * The label and the enabled state both depend on flags that bindDetails sets just before calling
   * this, so calling it earlier would show stale state.
   */
  fun bindJoinButton(result: GetComuActivityDetailResponse.Result) {
    joinActivityTv.text = getJoinStatusText()
    joinActivityTv.isEnabled = canJoin()
    // A missing comments object leaves the list null, as bindComments also allows.
    comments = result.comments?.items
    // A creator sees no join bar while nothing blocks joining, because the label is still the
    // default. Once cancelled, ended, full or closed, the creator sees the bar showing that
    // status. Example: a creator cancels, reloads, gets the cancelled label, and the bar becomes
    // VISIBLE.
    if (result.is_creator && getJoinStatusText() == "我要报名") {
      joinLayout.visibility = View.GONE
    } else {
      joinLayout.visibility = View.VISIBLE
    }
  }

  /**
   * Fills the group card. The avatar falls back to a default image chosen from the group name, and
   * the chat button's text and colours depend on whether the user has already joined.
   */
  fun bindGroup(info: GroupInfo) {
    groupLayout.visibility = View.VISIBLE
    var groupImg = ActUtil.findViewInView<View>(groupLayout, R.id.group_img) as ImageView
    ImageLoaderProxy.getInstance().loadWithDefault(info.getAvatar(), groupImg, DefaultImageUtil.getDefaultImageRes(info.getGroupName()))
    val groupNameTv = ActUtil.findViewInView<View>(groupLayout, R.id.group_name_tv) as TextView
    groupNameTv.text = info.getGroupName()
    val groupInfoTv = ActUtil.findViewInView<View>(groupLayout, R.id.group_info_tv) as TextView
    groupInfoTv.text = info.getIntroduce()
    val groupCountTv = ActUtil.findViewInView<View>(groupLayout, R.id.group_count_tv) as TextView
    // Formats the member count with the device locale, for example 12 members gives the prefix
    // followed by 12.
    groupCountTv.text = String.format(Locale.getDefault(), "成员：%d人", info.getTotalAccounts())
    val chatTv = ActUtil.findViewInView<View>(groupLayout, R.id.chat_tv) as TextView
    if (info.isJoined()) {
      chatTv.setText(R.string.group_to_chatting)
      chatTv.setBackgroundResource(R.drawable.bg_theme_white)
      chatTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1))
      chatTv.setOnClickListener(object : View.OnClickListener {
        public override fun onClick(v: View) {}
      })
    } else {
      chatTv.setText(R.string.group_add)
      chatTv.setTextColor(ContextCompat.getColor(this, R.color.V4_F6))
      chatTv.setBackgroundResource(R.drawable.bg_theme_theme)
      chatTv.setOnClickListener(object : View.OnClickListener {
        public override fun onClick(v: View) {
        }
      })
    }
    groupLayout.setOnClickListener(object : View.OnClickListener {
      public override fun onClick(v: View) {
      }
    })
  }

  /**
   * Asks the server to cancel this activity. On success it updates the screen locally without
   * reloading: the join button is disabled and shows the cancelled text, the join bar is shown,
   * the toolbar menu is hidden, the cancelled status tag appears, and cancelled is set. onFail is
   * empty, so a failed call changes nothing here.
   */
  fun cancelActivity2() {
    val observable: Observable<HttpResult<*>> = HttpManager.getInstance().create(ModuleApiService::class.java)
      .cancelActivity(actionId)
    mRxManager!!.add(observable, object : RxSubscriber<HttpResult<*>>(this) {
      override fun onSuccess(result: HttpResult<*>) {
        ToastUtils.getInstance().showToast("取消成功")
        joinActivityTv.text = "已取消"
        joinActivityTv.isEnabled = false
        joinActivityTv.visibility = View.VISIBLE
        joinLayout.visibility = View.VISIBLE
        mRightMenuImg!!.visibility = View.GONE
        statusIv.visibility = View.VISIBLE
        statusIv.setImageResource(R.mipmap.status_tag_canceled)
        cancelled = true
      }

      override fun onFail(e: Throwable) {}
    })
  }

  /**
   * Returns null before the first load. Otherwise the web link is the web host plus the shared
   * path with the id and current project code. Example: id 42 gives host +
   * "fg_shared/community?id=42&projectCode=" + code. It is paired with an in-app route built from
   * the same id.
   */
  fun buildShareInfo(): ShareInfo? {
    if (result != null) {
      val pagePath = HttpApiConfig.getWebHost()
      val path = pagePath + "fg_shared/community?id=" + this.result!!.id + "&projectCode=" + ZZEContext.getInstance().getProjectCode()
      val appId = RouteUtil.buildActivityRoute(result!!.id.toString())
      return ShareInfo.create(this.result!!.title, this.result!!.desc, this.result!!
        .image, path, appId)
    }
    return null
  }

  /**
   * Reads the same keys as the injector, but here a missing "type" defaults to TYPE_SHARE.
   * startAct puts only "id", so activities it launches behave as share pages.
   */
  public override fun getBundleExtras(extras: Bundle) {
    super.getBundleExtras(extras)
    actionId = extras.getInt("id")
    type = extras.getInt("type", TYPE_SHARE)
    isFromCreator = extras.getBoolean("data", false)
  }

  public override fun getChildContentViewLayoutID(): Int {
    return R.layout.act_comu_action_detail_1
  }

  public override fun getLoadingTargetView(): View {
    return findViewById(R.id.target_layout)
  }

  public override fun getTopTitle(): CharSequence {
    return getString(R.string.community_action_detail)
  }

  /**
   * Expanded means wrap-content height with the cover overlay hidden. Collapsed means a fixed
   * 138dp height with the cover shown over the text.
   */
  fun toggleExpand() {
    var lp: LinearLayout.LayoutParams
    expanded = !expanded
    if (expanded) {
      deployTv.text = "收起"
      coverView.setVisibility(View.GONE)
      lp = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    } else {
      deployTv.text = "展开"
      val height: Int = DisplayUtil.dp2px(this, 138f)
      coverView.setVisibility(View.VISIBLE)
      lp = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
    contentLayout.layoutParams = lp
  }

  /**
   * Draws the tip circle around the toolbar icon. The centre x is the icon's left edge plus half
   * its width minus 5dp, the centre y is its top plus 3dp, and the radius is 20dp. Example at
   * density 3 with an icon at 900,60 and width 96: x is 900 + 48 - 15 = 933 and y is 60 + 9 = 69.
   */
  fun showShareTip() {
    val width: Int = mRightMenuImg!!.measuredWidth
    val location: IntArray = IntArray(2)
    mRightMenuImg!!.getLocationOnScreen(location)
    val centerX: Int = location[0] + width / 2 - DisplayUtil.dp2px(this, 5f)
    val centerY: Int = location[1] + DisplayUtil.dp2px(this, 3f)
    val root: View = LayoutInflater.from(this).inflate(R.layout.tip_view_layout, null, false)
    val helper: ViewHelper = ViewHelper(root)
    val dialog: CommonDialog = CommonDialog.Builder(this,
      R.style.transparent_dialog).setCustomView(root).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT).create()
    val shareTipView: ShareTipView = helper.findView<View>(R.id.shadow) as ShareTipView
    shareTipView.setCircle(centerX, centerY, DisplayUtil.dp2px(this, 20f))
    shareTipView.setClickListener(object : ShareTipView.ClickListener {
      public override fun onClick() {
        dialog.dismiss()
      }
    })
    dialog.show()
  }

  /**
   * Views are bound before the load starts. The icon differs by type, but both variants use the
   * same listener, which checks type again.
   */
  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    initView()
    loadDetail()
    if (type == TYPE_SHARE) {
      showRightImgMenu(R.drawable.topbar_share, shareClickListener)
    } else {
      showRightImgMenu(R.mipmap.topbar_more_black, shareClickListener)
    }
    // Posted so that the icon has been measured and positioned before showShareTip reads it. Pages
    // not opened from the creator flow skip the tip.
    mRightMenuImg.post(object : Runnable {
      override fun run() {
        if (!isFromCreator) return
        showShareTip()
      }
    })
  }

  override fun isBindEventBusHere(): Boolean {
    return true
  }

  /**
   * Checks the flags in a fixed priority: cancelled, ended, attended, full, sign-up ended, and
   * otherwise the default sign-up label. Example: an attended activity that has ended shows the
   * ended label. The result is never actually null.
   */
  fun getJoinStatusText(): String? {
    var text = "我要报名"
    if (cancelled) {
      text = "已取消"
    } else if (ended) {
      text = "活动已结束"
    } else if (attended) {
      text = "已参与"
    } else if (isFull()) {
      text = "已满额"
    } else if (signUpEnded) {
      text = "报名已结束"
    }
    return text
  }

  /**
   * Status 5 stops navigation with an error toast. Otherwise the comments screen receives the
   * action id under "data".
   */
  fun openComments() {
    if (result!!.getStatus() == 5) {
      ToastUtils.getInstance().show("该活动已被管理员取消", R.mipmap.toast_wrong)
      return
    }
    val bundle: Bundle = Bundle()
    bundle.putInt("data", actionId)
    readyGo(CommunityActCommentActivity::class.java, bundle)
  }

  /**
   * Opens the goods link titled with the goods title. A missing url is passed as an empty string.
   */
  fun openGoods() {
    val goods = result!!.goods ?: return
    val url = if (TextUtils.isEmpty(goods.url)) "" else goods.url

    RouteDispatch.getInstance().openRouteLegacyTitled(this, url,  goods.title)
  }

  /**
   * Same status-5 guard as openComments. The participants screen receives this screen's current
   * label, join ability, question and creator flag, so both screens show the same state.
   */
  fun openParticipants() {
    if (result!!.getStatus() == 5) {
      ToastUtils.getInstance().show("该活动已被管理员取消", R.mipmap.toast_wrong)
      return
    }
    CommunityActParticipantActivity.start(this, actionId, getJoinStatusText(), canJoin(),
      result!!.question, creator)
  }

  /**
   * max_count 0 means unlimited. Example: max 10 with 10 attendees is full, while max 0 with 50
   * attendees is not.
   */
  fun isFull(): Boolean {
    val actionDetail = result!!
    return actionDetail.max_count != 0 && actionDetail.max_count <= actionDetail.attendance_number
  }

  /**
   * Only RESULT_OK results act. The cancel, join and join-confirm requests reload the detail, and
   * a share result shows a success toast.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQUEST_CANCEL -> loadDetail()
        REQUEST_JOIN -> loadDetail()
        REQUEST_JOIN_CONFIRM -> loadDetail()
        REQUEST_SHARE -> ToastUtils.getInstance().show("发送成功", R.mipmap.toast_right)
      }
    }
  }

  /**
   * Clicks are ignored until a detail has loaded, because every handler below relies on result.
   */
  override fun onClick(v: View?) {
    if (result == null) return
    when (v!!.getId()) {
      R.id.tvJoinActivity -> {
        val param: HashMap<String, String> = HashMap()
        param.put("action_id", actionId.toString())
        // Logs an analytics event carrying the action id before the join flow starts.
        UmengManager.logEventNameWithParams(this, "25", param)
        onJoinClick()
      }
      R.id.join_people_layout -> openParticipants()
      R.id.comment_layout -> openComments()
      R.id.tvDeploy -> toggleExpand()
      R.id.rlGoodsArea -> openGoods()
    }
  }

  /**
   * Any ActivityRefreshEvent triggers a full reload, whichever activity it concerns.
   */
  @Subscribe
  fun onEvent(event: ActivityRefreshEvent?) {
    loadDetail()
  }

  /**
   * True exactly when getJoinStatusText returns its default label, because both test the same five
   * conditions.
   */
  fun canJoin(): Boolean {
    return !attended && !ended && !signUpEnded && !isFull() && !cancelled
  }

  /**
   * With no question attached, the user joins immediately. Otherwise the confirm screen receives
   * the whole detail and the type, and its RESULT_OK return under REQUEST_JOIN_CONFIRM reloads
   * this screen.
   */
  fun onJoinClick() {
    if (result != null) {
      if (result!!.question == null) {
        joinActivity()
      } else {
        val bundle: Bundle = Bundle()
        bundle.putSerializable("data", result)
        bundle.putInt("type", type)
        readyGoForResult(ComuActionConfirmActivity::class.java, REQUEST_JOIN_CONFIRM, bundle)
      }
    }
  }

  /**
   * A response with null data leaves both the screen and loaded unchanged. loaded is set only
   * after rendering completes, so the share menu never sees a half-rendered state.
   */
  fun loadDetail() {
    val service: ModuleApiService = HttpManager.getInstance().create(ModuleApiService::class.java)
    val chaosApiService: ChaosApiService = HttpManager.getInstance().create(ChaosApiService::class.java)
    val observable: Observable<HttpResult<GetComuActivityDetailResponse.Result>> = service.getActivityDetail(actionId)
    mRxManager!!.add(observable, object : RxSubscriber<HttpResult<GetComuActivityDetailResponse.Result>>(this) {
      override fun onSuccess(result: HttpResult<GetComuActivityDetailResponse.Result>) {
        if (result.getData() != null) {
          renderDetail(result.getData())
          loaded = true
        }
      }

      override fun onFail(e: Throwable) {}
    })
  }

  /**
   * Fetches the chat group for the card. This subscriber returns false from isShowToast and
   * isHandleError and has an empty onFail, so a failure or missing group leaves the card as it
   * was.
   */
  fun loadGroupInfo(groupImId: String?) {
    val imService: IMApiService = HttpManager.getInstance().create(IMApiService::class.java)
    val observable: Observable<HttpResultNew<GroupDetailResponse>> = imService.getGroupInfo(groupImId)
    mRxManager!!.add(observable, object : RxSubscriber<HttpResultNew<GroupDetailResponse>>() {
      override fun onSuccess(response: HttpResultNew<GroupDetailResponse>) {
        if (response.getData() != null && response.getData().getGroup() != null) {
          bindGroup(response.getData().getGroup())
        }
      }

      override fun isShowToast(): Boolean {
        return false
      }

      override fun isHandleError(e: Throwable): Boolean {
        return false
      }

      override fun onFail(e: Throwable) {}
    })
  }

  fun openReport() {
    CommunityReportActivity.startReport(this, 2,
      actionId.toString())
  }

  /**
   * Sends the join request with an empty body. On success it opens the apply-result screen,
   * passing the youlin flag and the current detail, and then reloads so that the join label and
   * attendees update.
   */
  fun joinActivity() {
    val service: ModuleApiService = HttpManager.getInstance().create(ModuleApiService::class.java)
    val observable: Observable<HttpResult<JsonObject>> = service.joinActivity(actionId,
      HttpUtil.stringToJsonBody(""))
    mRxManager!!.add(observable, object : RxSubscriber<HttpResult<JsonObject>>(this) {
      override fun onSuccess(result: HttpResult<JsonObject>) {
        ComuApplyResultActivity.start(this@ComuActionDetailAct, 0,
          this@ComuActionDetailAct.result!!.is_youlin_plan, this@ComuActionDetailAct.result,
          type)
        loadDetail()
      }

      override fun getLoadType(): Int {
        return 1
      }

      override fun onFail(e: Throwable) {}
    })
  }

  /**
   * Entries without a user are skipped. An empty avatar is replaced by the default image resource
   * id, converted to text. Example: three items, one with no user and one with no avatar, give two
   * entries, one of them a resource id.
   */
  fun bindAvatars(items: List<PeopleItem>?) {
    if (items == null || items.isEmpty()) {
      lineImageLayout.setImageUrls(ArrayList())
      return
    }
    val list: MutableList<String> = ArrayList(items.size)
    for (item in items) {
      if (item.user == null) continue
      if (StrUtil.isEmpty(item.user.avatar)) {
        list.add(DefaultImageUtil.getDefaultImageRes(item.user.name).toString())
      } else {
        list.add(item.user.avatar)
      }
    }
    lineImageLayout.setImageUrls(list)
  }

  /**
   * The banner is shown and started only when there are images; otherwise its visibility is left
   * as it was.
   */
  fun bindBanner(result: GetComuActivityDetailResponse.Result) {
    if (result.images != null && !result.images.isEmpty()) {
      banner.visibility = View.VISIBLE
      banner.setAdapter(object : BannerImageAdapter<String>(result.images) {
        public override fun onBindView(holder: BannerImageHolder, data: String, position: Int,
                                       size: Int) {
          ImageLoaderProxy.getInstance().load(data, holder.imageView)
        }
      })
      banner.start()
    }
  }

  /**
   * Each info row follows one rule: an empty value hides the row, and otherwise it shows the
   * prefix plus the value. The flags at the end must be set before bindJoinButton runs.
   */
  fun bindDetails(result: GetComuActivityDetailResponse.Result?) {
    if (result == null) return

    bindBanner(result)
    val actionDetail: GetComuActivityDetailResponse.Result = this.result!!
    var title: String? = if (TextUtils.isEmpty(actionDetail.getTitle())) "" else actionDetail.getTitle()
    titleTv.text = title
    var content: String? = if (TextUtils.isEmpty(actionDetail.getDesc())) "" else actionDetail.getDesc()
    contentTv.text = content
    var startTime: String? = if (TextUtils.isEmpty(actionDetail.getStart_time())) "" else TimeUtil.formatChineseDateTime(
      actionDetail.getStart_time())
    var startPrefix = "开始时间："
    var startTimeSpan = startPrefix + startTime
    if (!TextUtils.isEmpty(startTime)) {
      startTimeTv.visibility = View.VISIBLE
      startTimeTv.text = startTimeSpan
      // Parsed from the raw start time, not the formatted text, and read by the share menu's
      // started check.
      startTimeMillis = TimeUtil.parseToMillis(actionDetail.start_time,
        "yyyy-MM-dd HH:mm:ss")
    } else {
      startTimeTv.visibility = View.GONE
    }
    var endTime: String? = if (TextUtils.isEmpty(actionDetail.getEnd_time())) "" else TimeUtil.formatChineseDateTime(
      actionDetail.getEnd_time())
    var endPrefix = "结束时间："
    var endTimeSpan = endPrefix + endTime
    if (!TextUtils.isEmpty(endTime)) {
      endTimeTv.visibility = View.VISIBLE
      endTimeTv.text = endTimeSpan
    } else {
      endTimeTv.visibility = View.GONE
    }
    var place: String? = if (TextUtils.isEmpty(actionDetail.getPlace())) "" else actionDetail.getPlace()
    var placePrefix = "活动地点："
    var placeSpan = placePrefix + place
    if (!TextUtils.isEmpty(place)) {
      placeTv.visibility = View.VISIBLE
      placeTv.text = placeSpan
    } else {
      placeTv.visibility = View.GONE
    }
    // A max_count of 0 gives the unlimited label, so this row is always shown.
    var maxCount = if (actionDetail.max_count == 0) "名额不限" else {
      result.max_count.toString() + "人"
    }
    var maxCountPrefix = "参加人数："
    var maxCountSpan = maxCountPrefix + maxCount
    if (!TextUtils.isEmpty(maxCount)) {
      maxCountTv.visibility = View.VISIBLE
      maxCountTv.text = maxCountSpan
    } else {
      maxCountTv.visibility = View.GONE
    }
    // The price is formatted as an amount with a currency suffix appended. An empty price hides
    // the row.
    var price: String? = if (TextUtils.isEmpty(actionDetail.getPrice())) "" else DigitalUtil.formatStringAmount(
      actionDetail.getPrice()) + "元"
    var pricePrefix = "活动费用："
    var priceSpan = pricePrefix + price
    if (!TextUtils.isEmpty(price)) {
      priceTv.visibility = View.VISIBLE
      priceTv.text = priceSpan
    } else {
      priceTv.visibility = View.GONE
    }
    var contactPeople: String? = if (TextUtils.isEmpty(actionDetail.getContact())) "" else actionDetail.getContact()
    var contactPeoplePrefix = "联系人："
    var contactPeopleSpan = contactPeoplePrefix + contactPeople
    if (!TextUtils.isEmpty(contactPeople)) {
      contactPeopleTv.visibility = View.VISIBLE
      contactPeopleTv.setText(contactPeopleSpan)
    } else {
      contactPeopleTv.setVisibility(View.GONE)
    }
    var contactMobile: String? = if (TextUtils.isEmpty(actionDetail.getContact_mobile())) "" else actionDetail.getContact_mobile()
    var contactMobilePrefix = "电话："
    var contactMobileSpan = contactMobilePrefix + contactMobile
    if (!TextUtils.isEmpty(contactMobile)) {
      contactMobileTv.visibility = View.VISIBLE
      contactMobileTv.text = contactMobileSpan
    } else {
      contactMobileTv.visibility = View.GONE
    }
    var attendanceEndTime = if (TextUtils.isEmpty(actionDetail.getAttendance_end_time())) "" else TimeUtil.formatChineseDateTime(
      actionDetail.getAttendance_end_time())
    var attendanceEndTimePrefix = "报名截止时间："
    var attendanceEndTimeSpan = attendanceEndTimePrefix + attendanceEndTime
    if (!TextUtils.isEmpty(attendanceEndTime)) {
      attendanceEndTimeTv.visibility = View.VISIBLE
      attendanceEndTimeTv.text = attendanceEndTimeSpan
    } else {
      attendanceEndTimeTv.visibility = View.GONE
    }
    youlinImg.visibility = if (actionDetail.is_youlin_plan) View.VISIBLE else View.GONE
    attended = actionDetail.is_attendance
    // Deadlines are compared with the current time on each render, so a reload can turn them on.
    signUpEnded = TimeUtil.isPast(actionDetail.attendance_end_time)
    ended = TimeUtil.isPast(actionDetail.getEnd_time())
    creator = result.is_creator
    bindJoinButton(result)
    // Cancelled or ended activities lose the toolbar menu entirely.
    if (cancelled || ended) {
      mRightMenuImg.setVisibility(View.GONE)
    }
    // Non-attendees get the description expanded. The expanded check stops later reloads from
    // collapsing it again.
    if (!result.is_attendance && !expanded) {
      toggleExpand()
    }
    // Only creator-type pages show the creator's avatar, nickname and project, and hide the
    // separator line.
    if (type == TYPE_CREATOR) {
      userItem.setVisibility(View.VISIBLE)
      val creator: GetComuActivityDetailResponse.Result.Creator = result.creator
      ImageLoaderProxy.getInstance().loadWithDefault(creator.avatar_url, avatarImg,
        DefaultImageUtil.getDefaultImageRes(creator.nickname))
      avatarImg.setBorderWidth(18)
      // -0x1 is ARGB 0xFFFFFFFF, opaque white.
      avatarImg.setBorderColor(-0x1)
      nameTv.setText(result.creator.nickname)
      addressTv.setText(result.creator.project_name)
      lineView.setVisibility(View.GONE)
    } else {
      userItem.setVisibility(View.GONE)
      lineView.setVisibility(View.VISIBLE)
    }
    val end: Date = TimeUtil.parseDateTime(result.end_time, "yyyy-MM-dd HH:mm:ss")
    statusIv.setVisibility(View.VISIBLE)
    // The status tag is chosen in priority order: cancelled status, end time passed, seats full,
    // and otherwise hidden but still taking space. Example: status 5 with a past end time shows
    // the cancelled tag.
    if (result.getStatus() == 2 || result.getStatus() == 5) {
      statusIv.setImageResource(R.mipmap.status_tag_canceled)
    } else if (isBeforeNow(end)) {
      statusIv.setImageResource(R.mipmap.status_tag_end_64)
    } else if (result.max_count > 0 && result.attendance_number >= result.max_count) {
      statusIv.setImageResource(R.mipmap.status_tag_full_64)
    } else {
      statusIv.setVisibility(View.INVISIBLE)
    }
  }

  /**
   * The request codes tell onActivityResult which child screen returned.
   */
  companion object {
    private const val REQUEST_CANCEL = 1000
    private const val REQUEST_JOIN = 1001
    private const val REQUEST_JOIN_CONFIRM = 1002
    private const val REQUEST_SHARE = 1003
    var TYPE_SHARE = 1
    var TYPE_CREATOR = 2

    /** 打开活动详情  */
    @JvmStatic
    fun startAct(activity: Context?, id: String?) {
      // Only "id" is put, after being parsed by parseIntSafe, so the opened screen falls back to
      // the default type and creator flag.
      val intent = Intent(activity, ComuActionDetailAct::class.java)
      intent.putExtra("id", DigitalUtil.parseIntSafe(id))
      activity!!.startActivity(intent)
    }

    /**
     * A date equal to the current instant counts as not past.
     */
    fun isBeforeNow(date: Date): Boolean {
      val now: Date = Date()
      return now.after(date)
    }
  }
}
