/*
 * A rounded frame layout that shows ads in a banner carousel. During construction it reads an
 * optional corner radius from XML, inflates the banner layout into itself, and clips to a rounded
 * outline when that radius is positive. loadAds fetches ads of a given type through the gateway
 * service and passes them to setAds. setAds attaches the shared Adapter on first use and replaces
 * the banner's data, while a failed request hides the whole view. Click, load and tip settings are
 * forwarded to that adapter.
 */
package com.aldemex.activity.common.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.youth.banner.Banner

class AdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    ): QMUIRoundFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created up front, so listeners set before any ads load are already on the adapter that gets
     * attached.
     */
    var adapter:Adapter? = Adapter()
    var banner: Banner<AdData, Adapter>? = null
    /**
     * loadAds registers its requests with this pooled manager.
     */
    val rxManager: RxManager = RxManagerPool.getInstance().obtain()

    /**
     * -1 means "not read yet". If the attribute is absent, the default is dpToPx(0), which keeps
     * the value non-positive, so no clipping is set up.
     */
    private var radius:Float = -1f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdCardView)

        // first attribute of the styleable: corner radius
        radius = array.getDimension(0, DisplayUtil.dpToPx(0f).toFloat())

        // The TypedArray has to be recycled once the radius has been read.
        array.recycle()

        initBanner()
    }

    fun initBanner() {
        // Inflated with attachToRoot false and then added by addView below, so the view is added
        // exactly once.
        val root = LayoutInflater.from(context).inflate(R.layout.ad_card_view, this, false)
        banner = root.findViewById(R.id.banner)
        banner?.setIntercept(false)

        addView(root)

        // With a radius of zero or less, the view keeps its default outline and no clipping.
        if (radius > 0) {
            this.setRadius(radius)
        }
    }

    fun loadAds(type:Int) {
        val service = HttpManager.getInstance().getApi(OnewoGateService::class.java)
        rxManager.add(service.getAdData(type), object: RxSubscriber<HttpResultNew<List<AdData>>?>(){
            override fun isHandleError(throwable: Throwable?): Boolean {
                return false
            }

            override fun onSuccess(data: HttpResultNew<List<AdData>>?) {
                // If the body or its list is null, the banner is left unchanged and stays visible.
                data?.data?.let { setAds(it) }
            }

            override fun onFail(throwable: Throwable?) {
                setVisibility(View.GONE)
            }

        })
    }

    fun setAds(ads:List<AdData>) {
        // The adapter is attached only the first time, so later calls reuse it and keep its
        // listeners.
        if (banner?.adapter as Adapter? == null) {
            banner?.setAdapter(adapter)
        }
        banner?.setDatas(ads)
        (banner?.adapter as Adapter?)?.notifyDataSetChanged()
    }

    fun setOnItemClick(click: ((item: AdData?) -> Unit)?) {
        adapter?.setOnItemClick(click)
    }

    fun setOnLoadedListener(loaded: ((item: AdData?) -> Unit)?) {
        adapter?.setOnLoaded(loaded)
    }

    fun setRadius(radius:Float) {
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) {
                    return
                }
                if (outline == null) {
                    return
                }
                // The outline is inset by the padding and recomputed from the current size each
                // time the system asks for it. For example, a 300x150 view with 10 padding on
                // every side gets a rounded rect from (10,10) to (290,140).
                outline.setRoundRect(
                    paddingLeft,
                    paddingTop,
                    view.width - paddingRight,
                    view.height - paddingBottom,
                    radius
                )
            }
        }
        // Without this, children would still draw past the rounded corners.
        this.clipToOutline = true
    }

    fun setTipVisible(visible:Boolean) {
        adapter?.setTipVisible(visible)
    }

    companion object {

    }
}
