/*
 * Shows one native ad inside a white ConstraintLayout. Construction inflates the ad layout, looks
 * up its child views and creates a NativeUnifiedAD with this view as its listener. When the SDK
 * reports loaded ads, onADLoaded keeps the first one in adData and posts it to mHandler, whose
 * handleMessage calls dispatchAd and so showAd on the handler's thread. showAd fills texts and
 * images by the ad's pattern type, registers clickable, image, media and CTA views with the ad,
 * then sizes custom_container to the picture's aspect ratio. adData links the load callback to the
 * resize step, and customContainer links resizeCustomContainer to applyContainerSize.
 */
package com.aldemex.activity.common.widget.commonview

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * JvmOverloads produces one-, two- and three-argument constructors, so the view can be built from
 * code or inflated from XML. Implementing NativeADUnifiedListener lets the view itself receive
 * load results.
 */
class TxNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(
    context, attrs, defStyleAttr
), NativeADUnifiedListener {

    /**
     * Must stay declared above the init block. Kotlin runs property initializers and init blocks
     * in source order, and initViews passes this value to NativeUnifiedAD.
     */
    private var placementId = "YOUR_NATIVE_PLACEMENT_ID"

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // which initViews needs for its findViewById lookups.
        LayoutInflater.from(context).inflate(R.layout.tx_ad_container, this, true)
        initViews()
    }

    lateinit var unifiedAd: NativeUnifiedAD
    lateinit var adContainer: NativeAdContainer
    lateinit var imagePoster: ImageView
    lateinit var logoImage: ImageView
    lateinit var titleText: TextView
    lateinit var descText: TextView
    lateinit var title3Text: TextView
    lateinit var desc3Text: TextView
    lateinit var ctaButton: Button
    lateinit var downloadButton: Button
    lateinit var mediaView: MediaView
    private var customContainer: FrameLayout? = null
    private var loading: Boolean = false
    private var adData: NativeUnifiedADData? = null
    /**
     * Message codes for mHandler: 0 marks a loaded ad carried in msg.obj, and mediaViewWhat (1)
     * swaps the poster for the video view. The two must differ, because handleMessage tells them
     * apart by value alone.
     */
    private var adLoadedWhat = 0
    private val logTag = "TxNativeAdView"

    private val mediaViewWhat = 1

    private fun initViews() {
        setBackgroundResource(R.color.white)
        adContainer = findViewById(R.id.native_ad_container)
        imagePoster = findViewById(R.id.img_poster)
        logoImage = findViewById(R.id.img_logo)
        titleText = findViewById(R.id.text_title)
        descText = findViewById(R.id.text_desc)
        title3Text = findViewById(R.id.native_3img_title)
        desc3Text = findViewById(R.id.native_3img_desc)
        mediaView = findViewById(R.id.gdt_media_view)
        ctaButton = findViewById(R.id.btn_cta)
        downloadButton = findViewById(R.id.btn_download)
        unifiedAd = NativeUnifiedAD(context, placementId, this)
    }

    /**
     * Sets only the container's height, chosen by the current orientation. Landscape takes
     * shortSide and portrait takes longSide, which after the swap in resizeCustomContainer hold
     * the heights scaled from the long and short screen sides. An undefined orientation leaves the
     * height unchanged.
     */
    private fun applyContainerSize(shortSide: Int, longSide: Int) {
        val configuration = resources.configuration
        val layoutParams = customContainer?.layoutParams
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (layoutParams != null) {
                    layoutParams.height = shortSide
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                if (layoutParams != null) {
                    layoutParams.height = longSide
                }
            }

            else -> {}
        }
        // Assigning the params back is what makes the container request a new layout with the
        // changed height.
        customContainer?.layoutParams = layoutParams
    }


    /**
     * Invoked by the negative-feedback listener that showAd registers; the body is empty, so the
     * view stays as it is.
     */
    private fun onNegativeFeedback() {
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     * dispatchAd and the visibility changes therefore run on that thread, whichever thread
     * delivered onADLoaded.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == adLoadedWhat) {
                val unifiedADData = msg.obj as NativeUnifiedADData
                LogUtils.d(logTag,
                    String.format(
                        Locale.getDefault(),
                        "(pic_width,pic_height) = (%d , %d)",
                        unifiedADData?.pictureWidth,
                        unifiedADData?.pictureHeight
                    )
                )
                dispatchAd(unifiedADData)
                // The extraInfo values are used only in the debug log below; a missing key logs as
                // null.
                val extraInfo = unifiedADData.extraInfo
                val mediaExtraInfo = extraInfo["mp"]
                val requestId = extraInfo["request_id"];
                val token = extraInfo["token"]

                LogUtils.d(logTag,
                    "eCPMLevel = " + unifiedADData.getECPMLevel() + "， ECPM: " + unifiedADData.getECPM() + " ,videoDuration = " + unifiedADData.videoDuration + ", testExtraInfo:" + mediaExtraInfo + ", token:" + token + ", request_id:" + requestId
                )
            } else if (msg.what == mediaViewWhat) {
                // Only showAd sends this message, and only for pattern type 2. Because it goes
                // through the queue, the swap runs after showAd returns and hides the poster that
                // bindAdContent just made visible.
                imagePoster.setVisibility(View.GONE)
                mediaView.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun dispatchAd(data: NativeUnifiedADData) {
        showAd(data)
    }

    private fun bindMediaView(data: NativeUnifiedADData) {
        // Uses a default VideoOption. Every listener callback below is empty, so video events
        // change nothing in this view.
        val size = VideoOption.Builder().build()
        data.bindMediaView(mediaView, size, object : NativeADMediaListener {
            override fun onVideoInit() {

            }

            override fun onVideoLoading() {

            }

            override fun onVideoReady() {

            }

            override fun onVideoLoaded(videoDuration: Int) {

            }

            override fun onVideoStart() {

            }

            override fun onVideoPause() {

            }

            override fun onVideoResume() {

            }

            override fun onVideoCompleted() {

            }

            override fun onVideoError(error: AdError) {

            }

            override fun onVideoStop() {

            }

            override fun onVideoClicked() {

            }
        })
    }

    /**
     * Only the first ad in the list is used, and a null or empty list leaves the view untouched.
     * View work is handed to mHandler rather than done here.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        LogUtils.d(logTag, "onADLoaded")
        loading = false
        val adList = list
        if (adList != null && adList.size > 0) {
            // Message.obtain reuses a pooled message. Its what is adLoadedWhat (0), and its obj
            // carries the same object stored in adData.
            val msg = Message.obtain()
            msg.what = adLoadedWhat
            adData = adList[0]
            val miitInfo = adData?.getAppMiitInfo()
            // This string is built solely for the log line; a null info logs a fixed text instead.
            val miitStr =
                if (miitInfo != null) ("miit info appName ='" + miitInfo.appName
                        + "', authorName='"
                        + miitInfo.authorName
                        + "', packageSizeBytes="
                        + miitInfo.packageSizeBytes
                        + ", permissionsUrl='"
                        + miitInfo.permissionsUrl
                        + "', privacyAgreement='"
                        + miitInfo.privacyAgreement
                        + "', versionName='"
                        + miitInfo.versionName
                        + "', descriptionUrl='"
                        + miitInfo.descriptionUrl
                        + "', icpNumber='"
                        + miitInfo.icpNumber
                        + "', suitableAge='"
                        + miitInfo.suitableAge
                        + "', icpInfoUrl='"
                        + miitInfo.icpInfoUrl
                        + "'}")
                else "miit info is null"
            LogUtils.d(logTag, miitStr)
            msg.obj = adData
            mHandler.sendMessage(msg)
        }
    }

    /**
     * Only logs the failure; nothing is posted, so the view keeps what it showed before.
     */
    override fun onNoAD(error: AdError?) {
        LogUtils.d(logTag, "onNoAD")
    }


    /**
     * Derives heights from the display size rather than the view's own size. Each screen side
     * loses 20dp, then both are scaled by the picture's height/width ratio. For a 1080x2340
     * display at density 3, the sides become 1020 and 2280. A 1280x720 picture turns them into
     * 1282.5 for landscape and 573.75 for portrait, truncated to 1282 and 573 px.
     */
    private fun resizeCustomContainer() {
        customContainer = findViewById(R.id.custom_container)
        val screenWidth: Double = min(
            Resources.getSystem().displayMetrics.widthPixels.toDouble(),
            Resources.getSystem().displayMetrics.heightPixels.toDouble()
        )
        val screenHeight: Double = max(
            Resources.getSystem().displayMetrics.widthPixels.toDouble(),
            Resources.getSystem().displayMetrics.heightPixels.toDouble()
        )

        var shortSide: Double = screenWidth - ConvertUtils.dp2px(20F)
        var longSide: Double = screenHeight - ConvertUtils.dp2px(20F)
        adData?.let { data ->
            val imageWidth: Double = data.pictureWidth.toDouble()
            val imageHeight: Double = data.pictureHeight.toDouble()
            // A zero picture width or height skips scaling, so the unscaled sides are used; the
            // display above would get 2280 px in portrait.
            if (imageHeight != 0.0 && imageWidth != 0.0) {
                // Landscape height follows the long side, portrait height the short side
                val scaledShortSide: Double = shortSide * imageHeight / imageWidth
                // The temporary is needed because shortSide is overwritten here before longSide
                // receives the scaled short side.
                shortSide = longSide * imageHeight / imageWidth
                longSide = scaledShortSide
            }
        }

        // Posting delays the resize until the view's message queue runs it, after the current
        // binding work finishes.
        customContainer?.post {
            applyContainerSize(shortSide.toInt(), longSide.toInt())
        }
    }
    /**
     * Fills text and icon views for pattern types 1 to 4; any other type leaves them unchanged.
     * Types 1 and 2 show the poster and hide ad_info_container. Type 3 writes to the three-image
     * text views. Type 4 clears the poster bitmap before showAd hands the poster to
     * bindImageViews.
     */
    private fun bindAdContent(data: NativeUnifiedADData) {
        when (data.adPatternType) {
            1, 2 -> {
                imagePoster.setVisibility(View.VISIBLE)
                // An image-loading failure is caught and printed, so the title and description are
                // still set.
                try {
                    ImageLoaderProxy.getInstance().displayImage(data.iconUrl, logoImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                titleText.text = data.title
                descText.text = data.desc
                findViewById<View>(R.id.ad_info_container).visibility = View.GONE
            }
            3 -> {
                title3Text.text = data.title
                desc3Text.text = data.desc
            }
            4 -> {
                imagePoster.setImageBitmap(null);
                titleText.text = data.title
                descText.text = data.desc
            }
        }
    }

    private fun showAd(data: NativeUnifiedADData) {
        LogUtils.d(logTag, "showAd: " + data.adPatternType)
        bindAdContent(data)
        // customClickableViews stays empty and the download button is always clickable; the other
        // entries depend on the pattern type.
        val clickableViews: MutableList<View> = mutableListOf();
        val customClickableViews: MutableList<View> = mutableListOf();
        clickableViews += downloadButton
        val imgViews: MutableList<ImageView> = mutableListOf();
        when (data.adPatternType) {
            1, 4 -> {
                clickableViews.add(imagePoster)
                imgViews.add(imagePoster)
            }
            3 -> {
                clickableViews.add(findViewById(R.id.native_3img_ad_container))
                imgViews.add(findViewById(R.id.img_1))
                imgViews.add(findViewById(R.id.img_2))
                imgViews.add(findViewById(R.id.img_3))
            }
        }
        clickableViews.add(findViewById(R.id.img_logo))
        data.bindAdToView(context, adContainer, null, clickableViews, customClickableViews)
        // Types 1, 3 and 4 collected image views for bindImageViews. Type 2 has none and gets the
        // media view instead, plus a queued message that swaps the poster for the video.
        if (imgViews.isNotEmpty()) {
            data.bindImageViews(imgViews, 0)
        } else if (data.adPatternType == 2) {
            mHandler.sendEmptyMessage(mediaViewWhat)
            bindMediaView(data);
        } else if (data.adPatternType != 1 && data.adPatternType != 4) {
            clickableViews.add(findViewById(R.id.native_3img_ad_container))
        } else {
            clickableViews.add(imagePoster)
        }

        // onADStatusChanged refreshes the download button's text from the ad; the other callbacks
        // only log.
        data.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                LogUtils.d(logTag, "onADExposed")
            }

            override fun onADClicked() {
                LogUtils.d(logTag, "onADClicked")
            }

            override fun onADError(error: AdError) {
                LogUtils.d(logTag, "onADError")
            }

            override fun onADStatusChanged() {
                LogUtils.d(logTag, "onADStatusChanged")
                downloadButton.text = data.getButtonText()
            }
        })

        downloadButton.text = data.getButtonText()
        val ctaViews: MutableList<View> = mutableListOf();
        ctaViews += ctaButton
        data.bindCTAViews(ctaViews)
        val text: String? = data.getCTAText()
        // A non-empty CTA text shows the CTA button and hides the download button with INVISIBLE,
        // which keeps its space in the layout; otherwise the two swap roles.
        if (!TextUtils.isEmpty(text)) {
            ctaButton.setText(text)
            ctaButton.setVisibility(View.VISIBLE)
            downloadButton.visibility = View.INVISIBLE
        } else {
            ctaButton.setVisibility(View.INVISIBLE)
            downloadButton.visibility = View.VISIBLE
        }
        data.setNegativeFeedbackListener {
            onNegativeFeedback()
        }

        // Runs last and reads the adData field, which onADLoaded set to the same object that was
        // passed in here.
        resizeCustomContainer();
    }
}
