/*
 * Shows a home-screen card with up to three nearby talents, fetched from the API and drawn as one
 * row of items. refresh cancels any running request and gets a request id from
 * NeighborTalentState. That id is tied to a key made from city, street, house and user. The
 * response is drawn only if both the key and the id still match. markDirty hides and clears the
 * card whenever that key changes, so data from an earlier location or account is not left on
 * screen. Each link logs an analytics event and then routes through a street check before opening
 * its URL.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.NeighborTalent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore

import kotlin.reflect.full.createInstance

import kotlinx.coroutines.Job

class NeighborTalentCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView(context, attrs) {

    /**
     * Holds the request counter, the current key and the last accepted response; render reads only
     * from here.
     */
    private val state = NeighborTalentState()
    private var job: Job? = null
    private val root = LayoutInflater.from(context)
        .inflate(R.layout.card_neighbor_talent, this, false)
    private val itemsContainer = root.findViewById<LinearLayout>(R.id.talent_items)
    private val emptyView = root.findViewById<View>(R.id.talent_empty)
    private val allButton = root.findViewById<TextView>(R.id.talent_all)
    /**
     * The apply URL is the current environment's host plus a path with two query parameters; all
     * and otherCities both point to the same portal URL, and detail builds a profile URL from a
     * user id.
     */
    private val links = NeighborTalentLinks(
        apply = Uri.parse(
            run {
                // Host of the current environment, created once and cached by class name
                val envi = EnviManager.getCurrentEnvi()
                val host = EnviManager.hostCache.getOrPut(IHost::class.java.name) {
                    IHost::class.createInstance()
                }
                host.getEnviValue(envi.name)
            } + "polar-tang/chat/ai",
        )
            .buildUpon()
            .appendQueryParameter("channel", "TALENT_ONBOARDING")
            .appendQueryParameter("ask", "我想成为达人")
            .build()
            .toString(),
        all = HttpApiConfig.getH5BaseUrl() + "tardis/specialist/portal",
        otherCities = HttpApiConfig.getH5BaseUrl() + "tardis/specialist/portal",
        detail = { userId -> HttpApiConfig.getH5BaseUrl() + "tardis/specialist/profile?userId=$userId" },
    )

    init {
        addView(root)
        // The card starts hidden and becomes visible only in render, once a usable scene type has
        // arrived.
        visibility = View.GONE
        allButton.setUnderline()
        bindLink(allButton, links.all, "全部")
        bindLink(root.findViewById(R.id.talent_apply), links.apply, "成为达人")
        bindLink(root.findViewById(R.id.talent_other_cities), links.otherCities, "其他城市")
    }

    /**
     * Order matters: markDirty resets the state first if the key moved, then nextRequestId bumps
     * the counter so an older response still in flight fails applyResponse. The key is captured
     * here and checked again in the callback, so a response that arrives after a street or account
     * switch is dropped, as is one that arrives while the view is detached.
     */
    override fun refresh() {
        markDirty()
        job?.cancel()
        val key = buildKey()
        val requestId = state.nextRequestId(key)
        job = viewModel.request({ apiService.getNeighborTalents() }, { data ->
            if (!isAttachedToWindow || key != buildKey()) return@request
            if (!state.applyResponse(requestId, data)) return@request
            render()
        }, showLoading = false, showError = false)
    }

    private fun render() {
        val scene = state.sceneType
        // A null, blank or EMPTY scene hides the whole card and skips everything below.
        if (scene == null || scene.isBlank() || scene == "EMPTY") {
            visibility = View.GONE
            return
        }
        // Once a scene type is set this is never null, because applyResponse assigns both fields
        // together.
        val talents = state.talents ?: return
        visibility = View.VISIBLE
        // The exposure event fires on every successful render, not once per card.
        UmengManager.logLogEvent(context, LogEvent.New5_387)
        // Example: CROSS_CITY with zero talents shows only the empty view; any other scene with
        // zero talents shows neither items nor the all button.
        emptyView.visibility = if (scene == "CROSS_CITY" && talents.isEmpty()) View.VISIBLE else View.GONE
        itemsContainer.visibility = if (talents.isEmpty()) View.GONE else View.VISIBLE
        allButton.visibility = if (talents.isNotEmpty()) View.VISIBLE else View.GONE
        // Items are rebuilt from scratch on each render, so repeated refreshes do not stack views.
        itemsContainer.removeAllViews()
        talents.forEachIndexed { index, talent ->
            val itemLayout = if (talents.size == 1) {
                R.layout.item_neighbor_talent_single
            } else {
                R.layout.item_neighbor_talent
            }
            val view = LayoutInflater.from(context).inflate(itemLayout, itemsContainer, false)
            bindTalent(view, talent)
            itemsContainer.addView(
                view,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    if (index > 0) marginStart = ConvertUtils.dp2px(8f)
                },
            )
        }
    }

    private fun bindTalent(view: View, talent: NeighborTalent) {
        view.findViewById<TextView>(R.id.talent_name).text = talent.nickname.orEmpty()
        view.setTextOrHide(R.id.talent_category, talent.categoryName)
        // The region field is always hidden, whatever the data holds.
        view.findViewById<View>(R.id.talent_region).visibility = View.GONE
        view.setTextOrHide(R.id.talent_service_count, serviceCountText(talent.serviceCount))
        view.findViewById<View>(R.id.talent_verified).visibility =
            if (talent.verified == true) View.VISIBLE else View.GONE

        val proxy = ImageLoaderProxy.getInstance()
        val avatarView = view.findViewById<ImageView>(R.id.talent_avatar)
        // A blank avatar URL sets the default avatar directly instead of going through the loader.
        if (talent.avatar.isNullOrBlank()) {
            avatarView.setImageResource(R.mipmap.default_avatar_48)
        } else {
            proxy.loadImage(talent.avatar, avatarView, R.mipmap.default_avatar_48)
        }
        val coverView = view.findViewById<ImageView>(R.id.talent_cover)
        // With no cover URL the cover view keeps whatever the inflated layout gave it.
        if (!talent.coverUrl.isNullOrBlank()) {
            proxy.loadImageNoPlaceholder(talent.coverUrl, coverView)
        }

        // With no userId or no detail builder the url is null, so bindLink leaves the item
        // unclickable; the userId also serves as the analytics key.
        val url = talent.userId?.let { links.detail?.invoke(it) }
        bindLink(view, url, talent.userId?.toString())
    }

    /**
     * Hides the TextView when the value is null or blank; for example, a category of only spaces
     * is hidden.
     */
    private fun View.setTextOrHide(viewId: Int, value: String?) {
        findViewById<TextView>(viewId).apply {
            text = value.orEmpty()
            visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun bindLink(view: View, url: String?, key: String?) {
        // The old listener is cleared first so that rebinding with a blank URL leaves the view
        // inert; setting a new listener makes the view clickable again.
        view.setOnClickListener(null)
        view.isClickable = false
        if (url.isNullOrBlank()) return
        view.setOnClickListener {
            UmengManager.logLogEventWithParams(context, LogEvent.New5_388, mapOf("key" to (key ?: "")))
            // Navigation happens only inside checkStreetThen's block, so it depends on that check
            // passing.
            UserStore.instance.checkStreetThen(block = { RouteManager.routeTo(context, url) })
        }
    }

    /**
     * Example: 5 formats the count string with 5, while null, 0 or a negative count all fall back
     * to the expected text.
     */
    private fun serviceCountText(count: Int?): String {
        return count?.takeIf { it > 0 }?.let {
            context.getString(R.string.str_neighbor_talent_service_count, it)
        } ?: context.getString(R.string.str_neighbor_talent_service_expected)
    }

    // Identifies the current city, street, house and user; a change invalidates loaded data
    private fun buildKey(): String {
        val userInfo = UserStore.instance
        val appInfo = userInfo.viewModel.streetLiveData.value
        // Null parts become empty strings; for example, with no street loaded yet the key has
        // empty city and street slots but still differs from the full key.
        return listOf(
            appInfo?.cityCode,
            appInfo?.streetCode,
            ZZEContext.getInstance().houseCode,
            userInfo.viewModel.tokenLiveData.value?.userID,
        ).joinToString("|") { it.orEmpty() }
    }

    /**
     * When the key differs from the stored one, this cancels the request, hides the card and drops
     * its items; with the same key it does nothing.
     */
    fun markDirty() {
        if (state.updateKey(buildKey())) {
            job?.cancel()
            visibility = View.GONE
            itemsContainer.removeAllViews()
        }
    }

    /**
     * Cancels the pending request so its callback cannot update a detached view.
     */
    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }
}
