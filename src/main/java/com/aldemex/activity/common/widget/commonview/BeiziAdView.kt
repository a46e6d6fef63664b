/*
 * Hosts a native ad inside a ConstraintLayout that must contain ivTicket and adImageLayout
 * children. When attached to a window and the config check passes, it swaps the ticket image for
 * the ad layout and starts a load. The listener then calls updateAdView on success or hideAd on
 * failure. updateAdView downloads the ad image with Glide. Once the bitmap arrives, it places the
 * SDK's container holding that image into adImageLayout and registers it for clicks.
 */
package com.aldemex.activity.common.widget.commonview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.beizi.fusion.NativeUnifiedAd
import com.beizi.fusion.NativeUnifiedAdResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.module.plus.config.AdConfig

class BeiziAdView @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Created on the first getAd call, so the SDK object and its listener exist only once loading
     * starts; the listener gets this view as its target.
     */
    private val ad = lazy {
        NativeUnifiedAd(context, "YOUR_BEIZI_AD_SPACE_ID", BeiziAdListener().also { it.adView = this }, 5000L, 1)
    }
    private val image = lazy { findViewById<ImageView>(R.id.ivTicket) }
    private val adImageLayout = lazy { findViewById<FrameLayout>(R.id.adImageLayout) }

    fun getAd(): NativeUnifiedAd = ad.value
    fun getAdImageLayout(): FrameLayout = adImageLayout.value
    fun getImage(): ImageView = image.value

    fun updateAdView(response: NativeUnifiedAdResponse) {
        getImage().visibility=View.GONE
        getAdImageLayout().visibility=View.VISIBLE
        val viewContainer = response.getViewContainer()
        // Only a FrameLayout container is resized and emptied here; any other container type keeps
        // its params and children.
        if (viewContainer is FrameLayout) {
            viewContainer.apply {
                this.layoutParams=LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                this.removeAllViews() // 清除之前的视图
            }
        }
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // 使用 Glide 加载图片
        Glide.with(App.getInstance()).asBitmap().load(response.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    imageView.setImageBitmap(resource)
                    // 动态添加图片
                    (viewContainer as FrameLayout).addView(
                        imageView,
                        LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    // Clearing adImageLayout and detaching the container from any previous parent
                    // avoids the exception addView throws for a child that already has a parent,
                    // for example when a second load completes.
                    getAdImageLayout().removeAllViews()
                    (viewContainer.parent as? ViewGroup)?.removeView(viewContainer)
                    getAdImageLayout(). addView(viewContainer)
                    // 注册广告点击事件
                    val viewList: List<View> = listOf(viewContainer)
                    response.registerViewForInteraction(viewList)
                }

                // The bitmap is removed from the image view once the request is released.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
    }


    /**
     * Hides this whole view rather than only the ad layout, so nothing of the widget remains on
     * screen.
     */
    fun hideAd() {
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the check fails, nothing is loaded and both children keep the visibility set by the
        // layout.
        if (AdConfig.isBeiziAdEnabled(4)) {
            getImage().visibility=View.GONE
            getAdImageLayout().visibility=View.VISIBLE
            getAd().loadAd()
        }
    }

}
