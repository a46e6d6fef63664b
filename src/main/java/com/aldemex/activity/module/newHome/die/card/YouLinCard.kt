/*
 * Shows a home-page card with a plan header and a recommendation area, filled from one network
 * call plus home configuration data already held in memory. While loading, construction shows a
 * skeleton layout, and the first emitted MerYoulin replaces it. loadData zips a placeholder plan
 * result with the market request and hands the pair to merYouLinData, whose observer calls
 * bindData. bindData chooses one of three recommendation layouts and rewires every click listener
 * on each call. Subscriptions live in rxManager and are cleared when the view detaches.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.MarqueeView
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.die.skeleton.ViewSkeleton
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.newHome.model.MerYoulin
import com.aldemex.activity.module.newHome.model.YoulinPlan
import com.aldemex.activity.module.newHome.model.YoulinRecommend
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import io.reactivex.Observable
import kotlin.jvm.JvmOverloads

class YouLinCard @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null) :
    LifecycleView(context, attrs), CardInterface {


    override fun applyBackground(drawable: Drawable) {
        background = drawable
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending requests are dropped here, and re-attaching does not reload on its own: data
        // comes back only through another refresh call.
        rxManager.clear()
    }
    override fun refresh() {
        loadData()
    }
    /**
     * Declared before the init block on purpose, because Kotlin runs property initializers and
     * init blocks in textual order and init calls refresh; moved below init, these delegates would
     * not exist yet when loadData runs.
     */
    private val rxManager: RxManager by lazy {
        RxManagerPool.getInstance().obtainManager()
    }
    private val api: ChaosApiService by lazy {
        HttpManager.getInstance().getApi(ChaosApiService::class.java)
    }
    /**
     * Holds the merged result; each value it emits triggers a full rebind in the observer set up
     * in init.
     */
    private val merYouLinData: StrictLiveData<MerYoulin> by lazy { StrictLiveData() }
    init {
        // Inflated without attaching so it can be added with explicit margins: 8dp left and right,
        // 4dp top and bottom.
        val binding = LayoutInflater.from(context).inflate(R.layout.home_component_youlin, this, false)
        addView(binding, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
        })

        // The skeleton covers the inflated layout from construction until the first data arrives,
        // so an empty card is never shown.
        val skeleton = ViewSkeleton().setRootView(binding)
            .setReplaceLayoutId(R.layout.home_component_youlin_skeleton).apply {
                show()
            }
        merYouLinData.observe(this) {
            skeleton.hide()
            bindData(binding, it)
        }
        refresh()
    }
    private fun loadData(){
        // Plan data is not requested; an empty result keeps the zip emitting
        val planObservable = Observable.create<HttpResultNew<List<YoulinPlan>>> {
            // Emits a single item and nothing more, so zip pairs it with the single market
            // response.
            it.onNext(HttpResultNew())
        }
        val recommendObservable = api.getYoulinMarket(ZZEContext.getInstance().projectCode)
            .onErrorReturn { HttpResultNew<MutableList<YoulinRecommend>>() }

        val data = ConfigModule.homeDataLiveData.value
        // The componentData of the first home-data entry whose type is YOULIN; bindData reads
        // index 0 as the header and index 1 as the fallback recommendation.
        val defaultList = data?.firstOrNull { it.type == HomeDataType.YOULIN.value}?.componentData

        rxManager.add(Observable.zip(planObservable, recommendObservable
        ) {
            dataResult, youlinResult ->
            val planList = dataResult.data
            val recommendList = youlinResult.data
            Pair(planList, recommendList)
        }, object : RxSubscriber<Pair<List<YoulinPlan>?, List<YoulinRecommend>?>>() {
            override fun onSuccess(t: Pair<List<YoulinPlan>?, List<YoulinRecommend>?>?) {
                // Only the first element of each list is used; an empty or missing list gives
                // null, which bindData treats as no data.
                val plan = t?.first?.getOrNull(0)
                val recommend = t?.second?.getOrNull(0)
                merYouLinData.setData(MerYoulin(default = defaultList, plan = plan, recommend = recommend))
            }

            override fun onFail(ext: Throwable) {
                // Even on failure, data is emitted so the skeleton is hidden and the configured
                // defaults are shown.
                merYouLinData.setData(MerYoulin(default = defaultList, plan = null, recommend = null))
            }

            override fun isHandleError(ext: Throwable): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }

        })
    }
    /**
     * Rebuilds the marquee from scratch on each bind. With no records it is hidden; with one
     * record it shows a static line; it scrolls only with two or more.
     */
    fun bindMarquee(marquee: MarqueeView, recommend: YoulinRecommend?){
        val child = recommend?.records?.any()
        marquee.setVisible(child == true)
        marquee.removeAllViews()
        recommend?.records?.forEach {
            marquee.addView(createAnnouncementView(it))
        }
        if (marquee.childCount > 1){
            marquee.startFlipping()
        } else{
            marquee.stopFlipping()
        }
    }

    fun createAnnouncementView(content: String): View{
        // Inflated with no parent, so the marquee's own layout rules size each line.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_youlin_announcement, null)
        view.findViewById<TextView>(R.id.text).text = content
        return view
    }

    /**
     * Missing values become empty strings, so a partly filled MerYoulin still binds without
     * errors.
     */
    fun bindData(viewRoot: View, mixData: MerYoulin?){
        val defaultList = mixData?.default
        val pageInfo = defaultList?.getOrNull(0)
        val defaultPageInfo = defaultList?.getOrNull(1)
        val plan = mixData?.plan
        val recommend = mixData?.recommend
        viewRoot.findViewById<QMUIRoundButton>(R.id.tag_btn).text = pageInfo?.title ?: ""
        viewRoot.findViewById<TextView>(R.id.name_tv).text = pageInfo?.subTitle ?: ""
        viewRoot.findViewById<QMUIRoundButton>(R.id.text_info).run {
            setVisible(!pageInfo?.info.isNullOrEmpty())
            text = pageInfo?.info ?: ""
        }
        viewRoot.findViewById<TextView>(R.id.more_tv).text = pageInfo?.buttonText ?: ""
        viewRoot.findViewById<QMUIRadiusImageView2>(R.id.image_plan).apply {
            ImageLoaderProxy.getInstance().loadImage(pageInfo?.img ?: "", this)
        }
        // A null recommendation selects the default layout, built from defaultPageInfo. For
        // example, a default list with one entry leaves every text in that layout blank.
        val default = recommend == null
        viewRoot.findViewById<QMUIRoundConstraintLayout>(R.id.youlin_layout).setVisible(!default)
        viewRoot.findViewById<QMUIRoundConstraintLayout>(R.id.youlin_default_layout).setVisible(default)
        viewRoot.findViewById<QMUIRadiusImageView2>(R.id.youlin_full_image).setVisible(recommend?.styleType == "NX")
        if (default){
            viewRoot.findViewById<QMUIRoundButton>(R.id.youlin_tag_btn).text = defaultPageInfo?.title ?: ""
            viewRoot.findViewById<TextView>(R.id.youlin_name_tv).text = defaultPageInfo?.subTitle ?: ""
            viewRoot.findViewById<TextView>(R.id.youlin_content_tv).text = defaultPageInfo?.info ?: ""
            viewRoot.findViewById<QMUIRadiusImageView2>(R.id.image_default).apply {
                ImageLoaderProxy.getInstance().loadImage(defaultPageInfo?.img ?: "",this)
            }
        } else if(recommend?.styleType == "NX"){
            viewRoot.findViewById<QMUIRoundConstraintLayout>(R.id.youlin_layout).setVisible(false)
            viewRoot.findViewById<QMUIRadiusImageView2>(R.id.youlin_full_image).apply {
                setVisible(true)
                ImageLoaderProxy.getInstance().loadImage(recommend.image?: "", this)
            }
        } else{
            viewRoot.findViewById<QMUIRoundButton>(R.id.youlin_tag).text = defaultPageInfo?.title ?: ""
            viewRoot.findViewById<TextView>(R.id.youlin_more).text = recommend?.moreName
            viewRoot.findViewById<QMUIRadiusImageView2>(R.id.image_goods).apply {
                ImageLoaderProxy.getInstance().loadImage(recommend?.image ?: "", this)
            }
            viewRoot.findViewById<TextView>(R.id.text_goods).text = recommend?.name ?: ""
            // When linkType is "NONActivity", the current price is hidden and the original price
            // is shown without a strike-through. Otherwise both prices appear, and the original is
            // struck through.
            val notEnabled = recommend?.linkType == "NONActivity"
            viewRoot.findViewById<TextView>(R.id.text_price).run {
                setVisible(!notEnabled)
                text = resources.getString(R.string.price_of, recommend?.price ?: "")
            }
            viewRoot.findViewById<TextView>(R.id.text_price_unValid).run {
                text = resources.getString(R.string.price_of, recommend?.oriPrice ?: "")
                paint.flags = if(notEnabled) {
                    0
                }else{
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
            viewRoot.findViewById<MarqueeView>(R.id.message_q).apply {
                bindMarquee(this, recommend)
            }
        }


        // The plan link wins when present; otherwise the header's configured link is used.
        viewRoot.findViewById<QMUIRoundLinearLayout>(R.id.plan_layout).setOnClickListener {
            RouteManager.route(context, plan?.link ?: pageInfo?.link ?: "")
            UmengManager.onEvent(context, "85")
        }

        // Tapping the card background opens moreUrl. The product views below open recommend.link
        // instead, because their own listeners take the tap first.
        viewRoot.findViewById<QMUIRoundConstraintLayout>(R.id.youlin_layout).setOnClickListener {
            RouteManager.route(context, recommend?.moreUrl ?: "")
            UmengManager.onEvent(context, "86")
        }
        viewRoot.findViewById<QMUIRoundConstraintLayout>(R.id.youlin_default_layout).setOnClickListener {
            RouteManager.route(context, defaultPageInfo?.link ?: "")
            UmengManager.onEvent(context, "86")
        }
        // setOnClickListener replaces any earlier listener, so rebinding never stacks handlers.
        // Each listener captures the recommend from this bind.
        listOf<View>(
            viewRoot.findViewById<MarqueeView>(R.id.message_q),
            viewRoot.findViewById<QMUIRadiusImageView2>(R.id.image_goods),
            viewRoot.findViewById<TextView>(R.id.text_goods),
            viewRoot.findViewById<TextView>(R.id.text_price),
            viewRoot.findViewById<TextView>(R.id.text_price_unValid),
            viewRoot.findViewById<QMUIRadiusImageView2>(R.id.youlin_full_image)
        ).forEach {
            it.setOnClickListener {_->
                RouteManager.route(context, recommend?.link ?: "")
                UmengManager.onEvent(context, "86")
            }
        }
    }
}
