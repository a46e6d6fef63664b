/*
 * Lists the people who joined one activity and lets the viewer join it. start packs the id, join
 * label, join state, optional sign-up question and creator flag into the intent; getBundleExtras
 * reads them back. initViewsAndEvents builds the adapter, the refresh and load-more handlers and,
 * unless creator is set, the join button. Joining goes straight to joinActivity or through
 * ComuActionApplyActivity and its result; both end in onJoined, which disables the button, posts
 * ActivityRefreshEvent and reloads page 1. page holds the last loaded page, so load-more asks for
 * the one after it.
 */
package com.aldemex.activity.module.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView
import com.aldemex.activity.model.event.ActivityRefreshEvent
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse
import com.aldemex.activity.model.oldResponse.GetComuActivityJoinPeopleResponse
import com.aldemex.activity.model.oldResponse.PeopleItem
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import org.greenrobot.eventbus.EventBus

/**
 * The attendees of a community activity, paged 20 at a time, with the join button of the detail
 * screen under the list for anyone but the creator.
 */
class CommunityActParticipantActivity : BaseCoordinatorLayoutActivity() {

  companion object {
    /**
     * Request code of the sign-up form; onActivityResult reacts only to it.
     */
    private const val REQUEST_APPLY = 1000

    /**
     * statusText and canJoin are the detail screen's join label and state; a sign-up question
     * sends the join through the form of ComuActionApplyActivity.
     */
    @JvmStatic
    fun start(context: Context, actionId: Int, statusText: String?, canJoin: Boolean,
              question: GetComuActivityDetailResponse.Result.Question?, creator: Boolean) {
      val intent = Intent(context, CommunityActParticipantActivity::class.java)
      intent.putExtra("data", actionId)
      intent.putExtra("status", statusText)
      intent.putExtra("canJoin", canJoin)
      // A null question means no sign-up form: the join is sent directly.
      intent.putExtra("question", question)
      intent.putExtra("creator", creator)
      context.startActivity(intent)
    }
  }

  var actionId = 0
  var statusText: String? = null
  var canJoin = false
  var creator = false
  var question: GetComuActivityDetailResponse.Result.Question? = null
  /**
   * Last page loaded with data; onLoadMore asks for page + 1.
   */
  var page = 1
  /**
   * Stays null for the creator, so an apply result then changes nothing.
   */
  var joinButton: TextView? = null
  lateinit var recyclerView: RecyclerView
  lateinit var adapter: QuickAdapter<PeopleItem>
  val apiService: ModuleApiService = HttpManager.getInstance().create(ModuleApiService::class.java)

  override fun getBundleExtras(extras: Bundle) {
    super.getBundleExtras(extras)
    actionId = extras.getInt("data")
    statusText = extras.getString("status")
    canJoin = extras.getBoolean("canJoin")
    creator = extras.getBoolean("creator")
    // The nullable cast lets a missing question through as null.
    question = extras.getSerializable("question") as GetComuActivityDetailResponse.Result.Question?
  }

  override fun getChildContentViewLayoutId(): Int {
    return R.layout.activity_recycler_view
  }

  override fun getLoadingTargetView(): View {
    return mRefreshLayout
  }

  override fun getTopTitle(): CharSequence {
    return "参与的人"
  }

  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    recyclerView = findViewById(R.id.recycler_view)
    adapter = object : QuickAdapter<PeopleItem>(R.layout.community_act_participant_item) {
      override fun convert(helper: BaseViewHolder, item: PeopleItem) {
        // Avatar, name and project are set only when the row has a user; the join time is set on
        // every row.
        val user = item.user
        if (user != null) {
          helper.getView<ZZEAvatarView>(R.id.head_img).setUser(user)
          helper.getView<View>(R.id.head_img).setOnClickListener(AvatarHelper.OnAvatarClickListener(user))
          helper.setText(R.id.name_tv, user.name)
          helper.setText(R.id.address_tv, user.projectName)
        }
        helper.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(item.created))
      }
    }
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter
    mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load type 2 for both pull gestures.
        loadPeople(page + 1, 2)
      }

      override fun onRefresh(refreshLayout: RefreshLayout) {
        loadPeople(1, 2)
      }
    })
    // The creator gets no join button.
    if (!creator) {
      addJoinButton()
    }
    loadPeople(1, 0)
  }

  fun addJoinButton() {
    // Inflated unattached, then inserted as the second child of mContentLayout.
    val view = LayoutInflater.from(this).inflate(R.layout.bottom_one_button_layout, mContentLayout, false)
    val tv: TextView = view.findViewById(R.id.tv)
    tv.text = statusText
    // Disabled when the detail screen reported that the activity can't be joined.
    tv.isEnabled = canJoin
    tv.setOnClickListener { onJoinClick(tv) }
    joinButton = tv
    mContentLayout.addView(view, 1)
  }

  /**
   * Without a sign-up question the join is sent at once; otherwise the form collects the answers.
   */
  fun onJoinClick(button: TextView) {
    if (question == null) {
      // The join is posted with an empty body.
      mRxManager.add(apiService.joinActivity(actionId, HttpUtil.stringToJsonBody("")),
          object : RxSubscriber<HttpResult<JsonObject>>(this) {
            override fun getLoadType(): Int {
              return 1
            }

            override fun onSuccess(result: HttpResult<JsonObject>) {
              onJoined(button)
            }

            override fun onFail(e: Throwable) {
            }
          })
    } else {
      val bundle = Bundle()
      bundle.putSerializable("data", question)
      bundle.putInt("id", actionId)
      // The form gets the question under "data" and the id under "id"; its RESULT_OK brings the
      // flow to onJoined.
      readyGoForResult(ComuActionApplyActivity::class.java, REQUEST_APPLY, bundle)
    }
  }

  fun onJoined(button: TextView) {
    button.text = "已参与"
    button.isEnabled = false
    // Tells listeners that the activity changed, so its join state can reload.
    EventBus.getDefault().post(ActivityRefreshEvent())
    // Reloads page 1 with load type 1 so the new attendee appears.
    loadPeople(1, 1)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_APPLY && resultCode == Activity.RESULT_OK) {
      val button = joinButton
      // Without a join button the form's result changes nothing here.
      if (button != null) onJoined(button)
    }
  }

  /**
   * Page 1 replaces the list and later pages append; loading more stays on while fewer attendees
   * are shown than the total.
   */
  fun loadPeople(pageNumber: Int, loadType: Int) {
    mRxManager.add(apiService.getActAttendances(actionId, pageNumber, 20),
        object : RxSubscriber<HttpResult<GetComuActivityJoinPeopleResponse.Result>>(this) {
          override fun getLoadType(): Int {
            return loadType
          }

          override fun onSuccess(result: HttpResult<GetComuActivityJoinPeopleResponse.Result>) {
            val data = result.getData() ?: return
            // page moves only on a response with data, so a failed load-more asks for the same
            // page again.
            page = pageNumber
            if (pageNumber == 1) {
              // Page 1 replaces the rows even when items is null; later pages append only non-null
              // items.
              adapter.setNewData(data.items)
            } else if (data.items != null) {
              adapter.addData(data.items)
            }
            val count = adapter.data.size
            // Example: with 20 of 45 attendees shown, load-more stays on; at 45 of 45, or with
            // none shown, it turns off.
            setEnableLoadMore(adapter, count in 1 until data.count)
            // With no rows the empty page is shown; otherwise the normal view is restored.
            if (count == 0) {
              showEmpty("还没有人参与", R.mipmap.emptypage_nocontent_smallbox, null, null)
            } else {
              restore()
            }
          }

          override fun onEnd() {
            super.onEnd()
            // Both the refresh and the load-more indicators are stopped, whichever one started the
            // load.
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
          }

          override fun onFail(e: Throwable) {
          }
        })
  }
}
