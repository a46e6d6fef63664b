/*
 * Shows one banner image on the home page and swaps in a native ad when the ad SDK returns one.
 * The init block inflates the layout, starts a NativeUnifiedAd request and at once binds the first
 * ComponentData entry as a clickable image, so the card has content while the ad loads. On
 * success, showAdView hides that image, loads the ad picture with Glide into the SDK's view
 * container and places the container in adImageLayout. On failure, bindImageData runs again and
 * the plain image stays.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.beizi.fusion.NativeUnifiedAd
import com.beizi.fusion.NativeUnifiedAdListener
import com.beizi.fusion.NativeUnifiedAdResponse
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.libvanke.util.DisplayUtil

/**
 * componentData is fixed at construction; only its first entry is shown, and getData returns the
 * same list.
 */
class ImageCard(
    context: Context, attrs: AttributeSet?, private val componentData: List<ComponentData>
) : LifecycleView(context, attrs), CardInterface {
    /**
     * Looked up lazily because these views exist only after init adds the inflated layout to this
     * card.
     */
    val image: ImageView by lazy {
        findViewById<ImageView>(R.id.image)
    }
    val adImageLayout: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.ad_image_layout)
    }

    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.home_component_image, this, false)
        addView(layout,
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
            })
        // Only onAdLoaded and onAdFailed change the card, by choosing between the ad view and the
        // plain image; the other callbacks just log.
        NativeUnifiedAd(context, "YOUR_AD_SLOT_ID", object : NativeUnifiedAdListener {
            override fun onAdFailed(errorCode: Int) {
                LogUtils.d("SplashAd", "onAdFailed--" + errorCode)
                bindImageData()
            }

            override fun onAdLoaded(nativeADDataRef: NativeUnifiedAdResponse) {
                LogUtils.d("SplashAd", "onAdLoaded--" + nativeADDataRef.imageUrl)
                showAdView(nativeADDataRef)
            }

            override fun onAdClick() {
                LogUtils.d("SplashAd", "onAdClick")
            }

            override fun onAdShown() {
                LogUtils.d("SplashAd", "onAdShown")
            }
        }, 5000, 1)
        bindImageData()
    }

    override fun applyBackground(drawable: Drawable) {
        this.background = drawable
    }

    override fun refresh() {
    }

    /**
     * The two views are swapped before the picture arrives, so the ad slot is visible but empty
     * until Glide delivers the bitmap.
     */
    private fun showAdView(adResponse: NativeUnifiedAdResponse) {
        image.visibility = View.GONE
        adImageLayout.visibility = View.VISIBLE

        val viewContainer = adResponse.viewContainer
        // The container is cleared and set to full width, so the ImageView added after loading is
        // its only child.
        if (viewContainer is FrameLayout) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            viewContainer.layoutParams = layoutParams
            viewContainer.removeAllViews()
        }
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Loading with the application context ties the request to the app rather than to this
        // view, so detaching the card does not cancel it.
        Glide.with(App.getInstance())
            .asBitmap()
            .load(adResponse.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                    (viewContainer as FrameLayout).addView(
                        imageView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // The container is placed in the layout first and then registered, so the ad
                    // response handles taps on the view that is on screen.
                    adImageLayout.addView(viewContainer)
                    val clickViews = ArrayList<View>().apply {
                        add(viewContainer)
                    }
                    adResponse.registerViewForInteraction(clickViews)
                }

            })
    }

    /**
     * Shows the plain image and hides the ad layout. With an empty list, it is null, so the loader
     * and the click route both receive null.
     */
    private fun bindImageData() {
        image.visibility = View.VISIBLE
        adImageLayout.visibility = View.GONE
        componentData.firstOrNull().let {
            ImageLoaderProxy.getInstance().loadImage(it?.img, image)
            image.setOnClickListener { _ ->
                RouteManager.route(context, it?.link)
                // Each tap logs event "213" after routing, with the link prefixed by "left:".
                UmengManager.onEvent(context, "213", mapOf("url" to "left:${it?.link}"))
            }
        }
    }

    fun getData(): List<ComponentData> {
        return componentData
    }
}
