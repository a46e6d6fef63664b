/*
 * Shows the outcome of a sign-up or cancellation. start packs the activity detail, a status code,
 * a neighbor-plan flag and type into the intent, and getBundleExtras reads status and type back.
 * initViewsAndEvents then sets texts from status and shows the neighbor image on request. It also
 * wires the share menu and the my-activities button, vibrates and plays the animation.
 * getBundleExtras must run first, since status decides the texts.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse
import com.aldemex.activity.model.oldResponse.ShareInfo
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct

class ComuApplyResultActivity : BaseToolbarActivity() {
    lateinit var statusText: TextView
    lateinit var infoText: TextView
    lateinit var viewButton: Button
    lateinit var imageView: ImageView
    lateinit var lottieView: LottieAnimationView
    lateinit var lottieManager: LottieManager
    companion object {
        @JvmStatic
        fun start(context: Context, status: Int, canShowNeighbor: Boolean, activity: GetComuActivityDetailResponse.Result?, type: Int) {
            val intent = Intent(context, ComuApplyResultActivity::class.java)
            intent.putExtra("activity", activity)
            intent.putExtra("data", status)
            intent.putExtra("youlin", canShowNeighbor)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private fun initLottie() {
        lottieManager = LottieManager(lottieView, 1)
        // The animation is reset, then played.
        lottieManager.stop()
        lottieView.playAnimation()
    }

    private fun onNeighborClick(view: View?) {
        goToNeighborPlan()
    }

    var status = 0

    /**
     * Builds the web link from the web host, the activity id and the current project code, plus an
     * in-app route for the same id. A null activity gives null.
     */
    fun createShareInfo(activity: GetComuActivityDetailResponse.Result?): ShareInfo? {
        if (activity != null) {
            val url = HttpApiConfig.getWebHost() + "fg_shared/community?id=" + activity.id + "&projectCode=" + ZZEContext.getInstance().getProjectCode()
            val routeUrl = RouteUtil.buildRouteWithId("activity", activity.id.toString())
            return ShareInfo.create(activity.title, activity.desc, activity.image, url, routeUrl)
        }
        return null
    }

    /**
     * Opens CommunityMyActivity with the activity id and type, then closes this screen. Without an
     * "activity" extra the button does nothing.
     */
    fun goToMyActivities() {
        val activity = intent.getSerializableExtra("activity") as GetComuActivityDetailResponse.Result?
        if (activity != null) {
            val bundle = Bundle()
            bundle.putInt("id", activity.id)
            bundle.putInt("type", type)
            readyGo(CommunityMyActivity::class.java, bundle)
            finish()
        }
    }

    fun goToNeighborPlan() {
        readyGo(NeighborPlanAct::class.java)
    }

    @Autowired
    @JvmField
    var type = 0

    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)
        // extras must be non-null, or the !! throws. Both values default to 0 when missing.
        status = extras!!.getInt("data")
        type = extras.getInt("type")
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_comu_apply_result
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        statusText = findViewById(R.id.status_tv)
        infoText = findViewById(R.id.info_tv)
        viewButton = findViewById(R.id.view_btn)
        imageView = findViewById(R.id.img)
        lottieView = findViewById(R.id.lottie)

        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black)

        // Status 0 means success. Status 1 and 2 both mean cancelled and hide the view button; 2
        // also says the fee was returned. Any other value keeps the layout's own texts.
        if (status == 0) {
            statusText.text = "报名成功"
            infoText.text = "你可以在【我】>【我的活动】\n里面查看报名详情"
        } else if (status == 1 || status == 2) {
            statusText.text = "报名已取消"
            infoText.text = if (status == 2) "活动费用已返还至你的支付账户\n感谢你对该活动的关注" else "感谢你对该活动的关注"
            viewButton.visibility = View.GONE
        }

        val isNeighborShow = intent.getBooleanExtra("youlin", false)
        // The neighbor-plan image keeps its layout visibility unless "youlin" is true.
        if (isNeighborShow) {
            imageView.visibility = View.VISIBLE
        }

        viewButton.setOnClickListener { goToMyActivities() }
        imageView.setOnClickListener { view ->
            onNeighborClick(view)
        }

        showRightImgMenu(R.drawable.topbar_share, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The detail is read from the intent again on each tap, and nothing is shared when
                // it is missing.
                val activity = intent.getSerializableExtra("activity") as GetComuActivityDetailResponse.Result?
                if (activity == null) {
                    return
                }
                val shareInfo = createShareInfo(activity)
                if (shareInfo != null) {
                    ShareUtils.getInstance().share(this@ComuApplyResultActivity, shareInfo)
                }
            }

        })

        Shaker.vibrate(this, 1)
        initLottie()
    }
}
