/*
 * Fetches one shop-card ad and shows it as a coupon or product card, keeping the view hidden until
 * data binds. Attaching registers observers on street, house and token LiveData and on the
 * activity lifecycle. Each change calls refreshAd, which compares a freshly built key through
 * adState and, when it changed, hides the card and schedules a reload 350 ms later, but only after
 * some caller has run loadAd. Results and errors apply only while the view is attached, the key is
 * unchanged and adState accepts the request id. Detaching undoes every registration and cancels
 * pending work.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.six.activity.home.HomeViewModel
import com.aldemex.activity.six.bean.AdEventType
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.ShopCardAdData
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import kotlinx.coroutines.Job

/**
 * The activity getter casts the view's context, so this view only works when inflated with an
 * AppCompatActivity context; otherwise attaching throws ClassCastException.
 */
class ShopCardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val activity: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Scoped to the activity's ViewModelStore, so the request job belongs to the HomeViewModel
     * shared within that activity.
     */
    private val viewModel by lazy { ViewModelProvider(activity).get(HomeViewModel::class.java) }
    private val adState = ShopCardAdState()
    private val visibleRect = Rect()
    private val loadRunnable = Runnable { loadAd() }
    private var loadJob: Job? = null
    /**
     * Key of the last started request, compared with buildAdKey by impression and click handling
     * to detect a stale card.
     */
    private var loadedKey: String? = null
    /**
     * Set when loadAd runs while detached, so onAttachedToWindow can replay the load.
     */
    private var loadPending = false
    /**
     * Stays false until loadAd starts a request, so observer-driven refreshes never load an ad
     * nobody asked for.
     */
    private var loadRequested = false
    /**
     * Holds the exact ViewTreeObserver the listener was added to, so removal targets the same
     * instance even if the view's observer changes.
     */
    private var preDrawObserver: ViewTreeObserver? = null

    private val streetObserver = Observer<StreetData?> { refreshAd() }
    private val houseObserver = Observer<UserHouse?> { refreshAd() }
    private val tokenObserver = Observer<TokenData?> { refreshAd() }
    private val activityObserver = object : DefaultLifecycleObserver {
        // Resuming rechecks the key, catching changes that happened while the activity was paused.
        override fun onResume(owner: LifecycleOwner) = refreshAd()
    }
    /**
     * Runs before every frame; returning true lets drawing continue.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        trackImpression()
        true
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_card_ad, this, true)
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        preDrawObserver = viewTreeObserver
        preDrawObserver?.addOnPreDrawListener(preDrawListener)
        // LiveData delivers its current value once the activity is active, so each observer calls
        // refreshAd right after registration.
        UserStore.viewModel.streetLiveData.observe(activity, streetObserver)
        UserContext.userHouseLiveData.observe(activity, houseObserver)
        UserStore.viewModel.tokenLiveData.observe(activity, tokenObserver)
        activity.lifecycle.addObserver(activityObserver)
        // Reloads after a deferred call, or when a request was made but produced no data, such as
        // one cancelled by a detach.
        if (loadPending || (loadRequested && adState.getAdData() == null)) {
            loadAd()
        }
    }

    override fun onDetachedFromWindow() {
        // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, hence the
        // isAlive check.
        preDrawObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        preDrawObserver = null
        UserStore.viewModel.streetLiveData.removeObserver(streetObserver)
        UserContext.userHouseLiveData.removeObserver(houseObserver)
        UserStore.viewModel.tokenLiveData.removeObserver(tokenObserver)
        activity.lifecycle.removeObserver(activityObserver)
        removeCallbacks(loadRunnable)
        loadJob?.cancel()
        // Invalidates the request in adState, and callbacks also check isAttachedToWindow before
        // touching the view.
        adState.invalidateRequest()
        super.onDetachedFromWindow()
    }

    private fun refreshAd() {
        if (!adState.updateKey(buildAdKey())) return
        loadJob?.cancel()
        hideAd()
        removeCallbacks(loadRunnable)
        // Reposting after removeCallbacks means street, house and token updates arriving close
        // together produce a single load.
        if (loadRequested) postDelayed(loadRunnable, 350)
    }

    private fun trackImpression() {
        // Impressions count only when shown, focused, in a visible window and with the activity
        // resumed.
        if (!isShown || windowVisibility != VISIBLE || !hasWindowFocus()) return
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // A key changed since the last load means the shown card belongs to another user or
        // address, so it refreshes instead of reporting.
        if (loadedKey != buildAdKey()) {
            refreshAd()
            return
        }
        val data = adState.getAdData() ?: return
        // getLocalVisibleRect returns false when the view is fully clipped; otherwise the visible
        // size and full size go to adState.checkExposure.
        if (getLocalVisibleRect(visibleRect) &&
            adState.checkExposure(visibleRect.width(), visibleRect.height(), width, height)
        ) {
            UserStore.reportCampaignEvent(data.id, AdType.SHOP_CARD, AdEventType.IMPRESSION)
        }
    }

    private fun hideAd() {
        visibility = GONE
        setOnClickListener(null)
        isClickable = false
        // The container and the button both lose their listeners so a hidden stale card cannot
        // route anywhere.
        findViewById<View>(R.id.shop_ad_action).apply {
            setOnClickListener(null)
            isClickable = false
        }
    }

    fun loadAd() {
        removeCallbacks(loadRunnable)
        if (!isAttachedToWindow) {
            loadPending = true
            return
        }
        loadPending = false
        val key = buildAdKey()
        // A request for the same key still in flight is reused rather than restarted.
        if (loadJob?.isActive == true && loadedKey == key) return
        loadJob?.cancel()
        // The id comes back in both callbacks so adState can ignore results of superseded
        // requests.
        val requestId = adState.beginRequest(key)
        loadedKey = key
        loadRequested = true
        hideAd()
        loadJob = viewModel.request(
            { apiService.getShopCardAds(AdType.SHOP_CARD.type) },
            { result ->
                if (isAttachedToWindow && key == buildAdKey() && adState.applyResult(requestId, result)) {
                    bindCard()
                }
            },
            {
                if (isAttachedToWindow && key == buildAdKey() && adState.resetIfCurrent(requestId)) hideAd()
            },
            false,
            false
        )
    }

    private fun bindCard() {
        // No data hides the card; data without a card returns early, leaving the view hidden from
        // the earlier hideAd.
        val data = adState.getAdData() ?: return hideAd()
        val card = data.card ?: return
        // Only materialType "COUPON_CARD" selects coupon styling; any other value, including null,
        // uses product styling.
        val isCoupon = data.materialType == "COUPON_CARD"
        val textColor = resolveColor(
            if (isCoupon) R.color.shop_card_ad_coupon_text else R.color.six_text_primary
        )
        findViewById<View>(R.id.shop_ad_background).setBackgroundResource(
            if (isCoupon) R.drawable.bg_shop_ad_coupon else R.drawable.bg_shop_ad_product
        )
        findViewById<TextView>(R.id.shop_ad_title).apply {
            text = card.title
            setTextColor(textColor)
            typeface = if (isCoupon) Typeface.create("sans-serif-medium", Typeface.NORMAL)
            else Typeface.DEFAULT
        }
        setTextOrHide(
            R.id.shop_ad_top,
            if (isCoupon) card.topText else card.merchantName,
            if (isCoupon) textColor else resolveColor(R.color.shop_card_ad_product_accent)
        )
        setTextOrHide(
            R.id.shop_ad_description,
            if (isCoupon) card.conditionText else card.auxText,
            resolveColor(if (isCoupon) R.color.shop_card_ad_coupon_secondary else R.color.six_text_second)
        )

        // A null amount becomes an empty string, so the format call still succeeds.
        val value = (if (isCoupon) card.offerValue else card.price).orEmpty()
        val pattern = when {
            !isCoupon -> R.string.str_shop_card_ad_price
            // For coupons, offerMode "DISCOUNT" picks the discount pattern and every other mode
            // picks the reduction pattern.
            card.offerMode == "DISCOUNT" -> R.string.str_shop_card_ad_discount
            else -> R.string.str_shop_card_ad_reduction
        }
        val text = context.getString(pattern, value)
        // Enlarge the amount inside the formatted text
        val valueStart = text.indexOf(value)
        findViewById<TextView>(R.id.shop_ad_amount).text = SpannableString(text).apply {
            setSpan(
                RelativeSizeSpan(1.8333334f), valueStart, valueStart + value.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.shop_ad_amount).setTextColor(
            resolveColor(if (isCoupon) R.color.shop_card_ad_coupon_accent else R.color.shop_card_ad_product_accent)
        )

        findViewById<ImageView>(R.id.shop_ad_image).apply {
            if (isCoupon) {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(R.drawable.shop_ad_coupon)
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoaderProxy.getInstance().loadPlaceholder(
                    card.imageUrl, this, R.drawable.ic_default_shop
                )
            }
        }

        val action = View.OnClickListener {
            // Identity comparison with the captured data ignores clicks on a card whose data was
            // replaced or whose key went stale.
            if (loadedKey != buildAdKey() || adState.getAdData() !== data) return@OnClickListener
            UserStore.reportCampaignEvent(data.id, AdType.SHOP_CARD, AdEventType.CLICK)
            // Routing to data.url happens inside UserStore.checkStreetThen's callback, after the
            // click event is reported.
            UserStore.checkStreetThen {
                RouteManager.routeTo(context, data.url)
            }
        }
        // The same listener serves the whole card and the action button.
        setOnClickListener(action)
        findViewById<TextView>(R.id.shop_ad_action).apply {
            setText(if (isCoupon) R.string.btn_shop_card_ad_coupon else R.string.btn_shop_card_ad_product)
            setTextColor(
                resolveColor(if (isCoupon) android.R.color.white else R.color.six_color_primary)
            )
            setBackgroundResource(
                if (isCoupon) R.drawable.bg_shop_ad_coupon_button
                else R.drawable.bg_shop_ad_product_button
            )
            setOnClickListener(action)
        }
        visibility = VISIBLE
    }

    /**
     * The text is set even when blank, but blank or null values hide the TextView.
     */
    private fun setTextOrHide(id: Int, value: String?, color: Int) {
        findViewById<TextView>(id).apply {
            text = value.orEmpty()
            visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            setTextColor(color)
        }
    }

    private fun resolveColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    // Key built from city, street, project, house and user; a changed key means the ad must reload
    private fun buildAdKey(): String {
        // Null values become empty parts, so a null street and token with project "P1" and house
        // "H2" give "||P1|H2|".
        val street = UserStore.viewModel.streetLiveData.value
        val token = UserStore.viewModel.tokenLiveData.value
        return listOf(
            street?.cityCode, street?.streetCode,
            ZZEContext.getInstance().projectCode, ZZEContext.getInstance().houseCode,
            token?.userID
        ).joinToString("|") { it.orEmpty() }
    }
}
