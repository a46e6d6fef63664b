/*
 * Shows one notification, choosing its content by the "type" extra. Type 0 fetches the message
 * and, if its content is non-empty, loads that content as a URL in a WebViewFragment. Type 1 hosts
 * RewardRefundNotifyFragment for the id, and any other type leaves the content area empty. A
 * non-empty "url" extra reveals a detail button that hands the link to RouteManager. The companion
 * helpers build the intent with the same extra keys that initViewsAndEvents reads.
 */
package com.aldemex.activity.module.user.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.model.oldResponse.MessagesResponse
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil

class MessageDetailActivity : BaseTopBarActivity() {

  @Autowired
  var mID: String? = null
  @Autowired
  var mUrl: String? = null
  /**
   * The injector fills these from "type", "id" and "url"; initViewsAndEvents then reads type and
   * id again from the intent itself.
   */
  @Autowired
  var mType = 0

  override fun getTopTitle(): CharSequence {
    return "通知"
  }

  override fun getChildContentViewLayoutID(): Int {
    return R.layout.activity_content
  }

  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    contentLayout = findViewById(R.id.content_layout);
    detailButton = findViewById(R.id.button);
    contentLayout.setBackgroundResource(R.color.bg_window_grey)

    // A missing type extra defaults to 0, which takes the message-detail path.
    mType = intent.getIntExtra("type", 0)
    mID = intent.getStringExtra("id")
    val url = intent.getStringExtra("url")

    if (mType == 0) {
      loadMessageDetail(mID)
    } else if(mType == 1) {
      // commitNow attaches the fragment synchronously, before initViewsAndEvents continues.
      val fragment = RewardRefundNotifyFragment.newInstance(mID)
      supportFragmentManager.beginTransaction()
          .replace(R.id.content_layout, fragment, fragment.javaClass.name)
          .commitNow()
    }

    // Uses the url read from the intent just above, not the mUrl field; start() passes an empty
    // string here.
    if(StrUtil.isEmpty(url)) {
      detailButton.visibility = View.GONE
    } else {
      detailButton.visibility = View.VISIBLE
      detailButton.setOnClickListener {
        RouteManager.navigate(this, this, mRxManager, url)
      }
    }


  }

  fun loadMessageDetail(id: String?) {
    val apiService = HttpManager.getInstance().create(UserApiService::class.java)
    mRxManager.subscribe(apiService.getMessageDetail(id),
      object : RxSubscriber<HttpResult<MessagesResponse.Message>>(this) {
        override fun onSuccess(t: HttpResult<MessagesResponse.Message>) {
          // A null data result or empty content leaves the screen without content; the content
          // string is used directly as the page URL.
          val m = t.getData()
          if(m != null) {
            val url = m.content
            if(!TextUtils.isEmpty(url)) {
              val bundle = Bundle()
              bundle.putString("url", url)
              // top_bar is passed as 1 to WebViewFragment.
              bundle.putInt("top_bar", 1)
              val fragment = WebViewFragment.newInstance(bundle, WebViewFragment::class.java)
              supportFragmentManager.beginTransaction()
                .replace(R.id.content_layout, fragment, fragment.javaClass.name)
                .commitNow()
            }
          }
        }

        // Failures are ignored, so the content area stays empty.
        override fun onFail(t: Throwable) {
        }
      })
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Logs event "40" after the superclass has handled back.
    UmengManager.logEventByName(this, "40")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }


  companion object {

    @JvmStatic
    fun startWithUrl(context: Context, id: String?, url: String?, type: Int) {
      val intent = Intent(context, MessageDetailActivity::class.java)
      intent.putExtra("id", id)
      intent.putExtra("url", url)
      intent.putExtra("type", type)
      context.startActivity(intent)
    }

    @JvmStatic
    fun start(context: Context, id: String?, type: Int) {
      // Delegates with an empty url, so no detail link is passed.
      startWithUrl(context, id, "", type)
    }
  }

  lateinit var contentLayout: LinearLayout

  lateinit var detailButton: QMUILinearLayout
}
