/*
 * Binds a home-screen assets card of three sections into a recycled view holder: a first section
 * fed by the first neighborData entry, a second fed by the first secondData entry and a third fed
 * by the second secondData entry. convert registers an observer on the user token LiveData, and
 * each token change rebinds the holder. The rebind uses bindComponents (real or masked values)
 * when logged in and bindMaskedComponents (placeholders) otherwise. Each section's tap either logs
 * an analytics event and routes to the component link, or shows a login toast. buildSpannableValue
 * sizes the integer and decimal parts of the three values differently.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.util.ToastUtils

/**
 * Keeps no per-item state of its own, because each holder's observer is kept in its item view's
 * tag. Subclasses can override bindComponents, which receives both the component list and the
 * merged data.
 */
open class DefaultAssetsComponentAdapter : LayoutAdapter {

    /**
     * Matches one or more digits, optionally followed by a dot and more digits. For example, "12"
     * and "12.5" match, while ".5", "12." and "-3" do not.
     */
    val decimalPattern = "\\d+(\\.\\d+)?"

    /**
     * Every view lookup below is made through a null-safe call on getViewsOrNull, so a layout
     * lacking one of these IDs simply skips that field.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_component_assets
    }

    /**
     * Binds nothing directly; all binding happens inside the token observer. If the item view's
     * context is not a LifecycleOwner, the holder is left as it was.
     */
    override fun convert(helper: MutableBaseViewHolder, item: HomeData, id: Int) {
        // Observe token changes and re-bind UI when login state changes
        val lifecycleOwner = helper.itemView.context as? LifecycleOwner
        lifecycleOwner?.let { owner ->
            // Each convert call replaces the observer previously added for this holder, kept on its
            // view so that it goes with the view.
            (helper.itemView.getTag(R.id.parent_layout) as? Observer<Any?>)?.let { UserContext.instance.userTokenLiveData.removeObserver(it) }
            // Ignores the emitted token value and re-reads login state from ZZEContext on each
            // emission. It captures this call's item, which is why an older observer must not keep
            // running on a recycled view.
            val observer = Observer<Any?> {
                // Because the logged-out case goes to bindMaskedComponents, inside bindComponents
                // this flag effectively follows hasValidHouse alone.
                val hasRealHouse =
                    ZZEContext.getInstance().isLoggedIn() && ZZEContext.getInstance().hasValidHouse()
                if (ZZEContext.getInstance().isLoggedIn()) {
                    bindComponents(helper, item.componentData, item.mergeNSData, hasRealHouse)
                } else {
                    bindMaskedComponents(helper, item.componentData)
                }
            }
            // The tag is stored before observing so that the next convert on this holder can find
            // and remove this observer.
            helper.itemView.setTag(R.id.parent_layout, observer)
            // LiveData delivers its latest value once the owner is active, which gives the first
            // bind. If the LiveData has never held a value, the holder stays unbound until one is
            // set. Observers are dropped when the owner is destroyed.
            UserContext.instance.userTokenLiveData.observe(owner, observer)
        }
    }

    /**
     * Bind components within layout (three sections)
     */
    open fun bindComponents(
        helper: MutableBaseViewHolder,
        componentData: List<ComponentData>?,
        mergeNSData: MergeNSData?,
        isReady: Boolean
    ) {
        // UI: logged-in
        componentData?.forEachIndexed { index, componentData ->
            when (index) {
                // Only indices 0 and 1 are bound; any further entries are ignored. A list with a
                // single entry leaves the second and third sections showing whatever an earlier
                // bind put there.
                0 -> {
                    if (componentData != null) {
                        // This is null when neighborData is absent or empty, which makes every
                        // field below fall back to componentData or the mask.
                        val mergeDataItem = mergeNSData?.neighborData?.getOrNull(0)

                        // Unit display
                        val unit =
                            if (TextUtils.isEmpty((mergeDataItem?.unit))) componentData.unit else mergeDataItem?.unit
                        // The unit is shown even when the value is masked, and it falls back to
                        // the component's unit when the neighbor unit is null or empty.
                        helper.getViewsOrNull<TextView>(R.id.symbol_tv)?.apply {
                            text = unit
                        }

                        // Four asterisks are shown when the user has no valid house or the
                        // neighbor value is empty.
                        val value = if (isReady) {
                            if (TextUtils.isEmpty(mergeDataItem?.value)) {
                                "****"
                            } else {
                                mergeDataItem?.value
                            }
                        } else {
                            "****"
                        }

                        // Style
                        helper.getViewsOrNull<TextView>(R.id.youlin_value_tv)?.apply {
                            text = buildSpannableValue(value)
                        }
                        // Click event
                        helper.getViewsOrNull<ConstraintLayout>(R.id.youlin_layout)?.apply {
                            // The listener is replaced on each bind, so a tap uses the data from
                            // the latest bind.
                            setOnClickListener {
                                onNeighborLayoutClick(mergeDataItem, componentData, it)
                            }
                        }

                        // Title
                        helper.getViewsOrNull<TextView>(R.id.youlin_name_tv)?.apply {
                            // The neighbor title wins when it is non-empty; otherwise the
                            // component title is used.
                            text = if (!TextUtils.isEmpty(mergeDataItem?.title)) {
                                mergeDataItem?.title
                            } else {
                                componentData.title.toString()
                            }
                        }

                        // Icon
                        helper.getViewsOrNull<View>(R.id.icon_img)?.apply {
                            // The cast requires icon_img to be an ImageView in the layout.
                            ImageLoaderProxy.getInstance().displayImage(componentData.icon, this as ImageView?)
                        }
                    }
                }

                1 -> {
                    if (componentData != null) {
                        // Each takeIf guard yields null when secondData is too short. For example,
                        // a one-entry list gives rwtjData but a null dropData.
                        val rwtjData =
                            mergeNSData?.secondData?.takeIf { it.size >= 1 }?.get(0)
                        val dropData =
                            mergeNSData?.secondData?.takeIf { it.size >= 2 }?.get(1)

                        // Resale home price data

                        // Price
                        val value =
                            if (isReady && !TextUtils.isEmpty(rwtjData?.value)) {
                                rwtjData?.value
                            } else {
                                "****"
                            }
                        // This shows the first secondData value only when the user is ready and
                        // the value is non-empty; otherwise it shows four asterisks.
                        helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.apply {
                            text = buildSpannableValue(value)
                        }
                        // Unit
                        val unit = if (isReady) {
                            // When ready, the fallback is a fixed unit string rather than
                            // componentData.unit. The component's unit is used only while not
                            // ready.
                            if (!TextUtils.isEmpty(rwtjData?.unit)) {
                                rwtjData?.unit
                            } else {
                                "万元/平米"
                            }
                        } else {
                            componentData.unit
                        }
                        helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.apply {
                            text = unit
                        }
                        // Event
                        helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.apply {
                            setOnClickListener {
                                onSecondLayoutClick(rwtjData, componentData, it)
                            }
                        }
                        // Title
                        helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.apply {
                            // The second-hand title wins when it is non-empty; otherwise the
                            // component title is used.
                            text = if (!rwtjData?.title.isNullOrEmpty()) {
                                rwtjData?.title
                            } else {
                                componentData.title
                            }
                        }

                        // Change rate (percentage)
                        val comparisonLastYear = try {
                            // A null value gives 0f. An unparsable or empty string such as "abc"
                            // or "" throws NumberFormatException, which is caught below and also
                            // gives 0f.
                            dropData?.value?.toFloat() ?: 0f
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            0f
                        }

                        helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.apply {
                            // A negative rate such as "-0.8" fails decimalPattern, so it is shown
                            // as plain text without size spans.
                            val displayedValue: CharSequence? = if (!isReady) {
                                "*" // Not ready: hide actual value
                            } else {
                                if (TextUtils.isEmpty(dropData?.value)) {
                                    "*"
                                } else {
                                    buildSpannableValue(dropData?.value)
                                }
                            }

                            text = displayedValue
                        }

                        helper.getViewsOrNull<TextView>(R.id.third_unit_tv)?.apply {
                            // The unit is chosen by precedence: dropData unit, then the component
                            // unit, then "%". For example, with a null dropData unit and an empty
                            // component unit, the result is "%".
                            text = if (!isReady) {
                                val drop = dropData?.unit
                                if (drop.isNullOrEmpty()) {
                                    if (TextUtils.isEmpty(componentData.unit)) "%" else componentData.unit
                                } else {
                                    dropData?.unit
                                }
                            } else {
                                val drop = dropData?.unit
                                // Some worked cases follow. A value of "0" gives 0f and a
                                // non-empty value, so the unit is "". A null or "abc" value also
                                // gives 0f, but "abc" is non-empty and so also gets "". A value of
                                // "1.2" with no units anywhere gets "%".
                                if (comparisonLastYear == 0f) {
                                    // A zero change with a value shows no unit
                                    if (TextUtils.isEmpty(dropData?.value)) "%" else ""
                                } else if (drop.isNullOrEmpty()) {
                                    if (TextUtils.isEmpty(componentData.unit)) "%" else componentData.unit
                                } else {
                                    dropData?.unit
                                }
                            }
                        }
                        helper.getViewsOrNull<TextView>(R.id.third_name_tv)?.apply {
                            text = if (!dropData?.title.isNullOrEmpty()) {
                                dropData?.title
                            } else {
                                componentData.subTitle
                            }
                        }

                        // The lookup is typed as View, so any view type with this ID receives the
                        // listener.
                        helper.getViewsOrNull<View>(R.id.third_layout)?.setOnClickListener {
                            onThirdLayoutClick(dropData, componentData, it)
                        }
                        // Trend arrow by the sign of the change rate
                        try {
                            if (ZZEContext.getInstance().isLoggedIn()) {
                                helper.getViewsOrNull<ImageView>(R.id.third_img)?.apply {
                                    // The value is parsed again here. For example, "1.2" shows the
                                    // red up arrow and "-0.8" shows the green down arrow; 0 or
                                    // null hides the arrow, and an unparsable string throws into
                                    // the catch below.
                                    if ((dropData?.value?.toFloat() ?: 0f) > 0f) {
                                        this.setImageResource(R.drawable.ic_red_up)
                                        this.visibility = View.VISIBLE
                                    } else if ((dropData?.value?.toFloat() ?: 0f) < 0f) {
                                        this.setImageResource(R.drawable.ic_green_down)
                                        this.visibility = View.VISIBLE
                                    } else {
                                        // A zero rate hides the arrow; a non-zero rate on a later
                                        // bind shows it again.
                                        helper.getViewsOrNull<ImageView>(R.id.third_img)
                                            ?.visibility = View.INVISIBLE
                                    }
                                }
                            } else {
                                // This branch is reached only if login state changed between the
                                // observer's check and this point.
                                helper.getViewsOrNull<ImageView>(R.id.third_img)?.apply {
                                    this.visibility = View.INVISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            // An unparsable value hides the arrow
                            helper.getViewsOrNull<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // These visibilities are set on every logged-in bind, whatever the data holds.
        helper.getViewsOrNull<View>(R.id.third_line)?.apply { visibility = View.GONE }
        helper.getViewsOrNull<View>(R.id.second_line)?.apply { visibility = View.VISIBLE }

    }

    /**
     * Bind components for masked display (not logged in)
     */
    private fun bindMaskedComponents(
        helper: MutableBaseViewHolder,
        componentData: List<ComponentData>?
    ) {
        // Set default masked values
        helper.getViewsOrNull<TextView>(R.id.symbol_tv)?.apply {
            // The unit is cleared so that a unit from an earlier logged-in bind does not remain
            // next to the mask.
            text = ""
        }

        helper.getViewsOrNull<TextView>(R.id.youlin_value_tv)?.apply {
            text = "****"
        }
        helper.getViewsOrNull<ConstraintLayout>(R.id.youlin_layout)?.apply {
            // The listener is replaced, so taps no longer route; they only show the login hint.
            setOnClickListener {
                showNeighborLoginHint(it)
            }
        }
        // Neighbor title
        componentData?.filter { componentData.size > 1 }?.getOrNull(0)?.let { componentData ->
            // Title
            helper.getViewsOrNull<TextView>(R.id.youlin_name_tv)?.apply {
                // This is reached only when componentData has at least two entries. The filter's
                // condition does not depend on the element, so it keeps all entries or none; the
                // first entry then supplies the title and icon.
                text = componentData.title
            }
            // Logo
            helper.getViewsOrNull<View>(R.id.icon_img)?.apply {
                ImageLoaderProxy.getInstance().displayImage(componentData.icon, this as ImageView?)
            }
        }

        // Second-hand home data
        val rwtjData = componentData?.takeIf { componentData.size > 2 }?.get(1)
        // rwtjData is the second entry only when the list has more than two entries. Otherwise it
        // is null, and the unit and title below are set to null.
        helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.apply {
            text = "****"
        }
        helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.apply {
            text = rwtjData?.unit
        }
        helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.apply {
            setOnClickListener {
                showSecondLoginHint(it)
            }
        }
        helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.apply {
            text = rwtjData?.title
        }
        // lianxiaData is the third entry only when the list has more than three entries. Without
        // it, the title falls back to a fixed label.
        val lianxiaData = componentData?.takeIf { componentData.size > 3 }?.get(2)
        helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.apply {
            text = "*"
        }
        helper.getViewsOrNull<TextView>(R.id.third_unit_tv)?.apply {
            text = "%"
        }
        helper.getViewsOrNull<TextView>(R.id.third_name_tv)?.apply {
            text = lianxiaData?.title ?: "环比上月"
        }

        helper.getViewsOrNull<View>(R.id.third_layout)?.apply {
            setOnClickListener {
                showThirdLoginHint(it)
            }
        }

        // The arrow is hidden so that one shown by an earlier logged-in bind does not remain
        // visible.
        helper.getViewsOrNull<ImageView>(R.id.third_img)?.apply {
            visibility = View.INVISIBLE
        }

    }

    /**
     * Build SpannableString for decimal number, larger integer part and smaller dot+decimal part
     */
    fun buildSpannableValue(value: String?): SpannableString? {
        // Null and empty input both take this early return.
        if (TextUtils.isEmpty(value)) return SpannableString(value)
        // Values that do not match are returned without spans.
        if (!Regex(decimalPattern).matches(value!!)) {
            // Negative numbers, signed values and text such as "****" or "*" all return here
            // unchanged.
            return SpannableString(value)
        }
        return try {
            val span = SpannableString(value)
            // The pattern guarantees at least one digit before any dot, so index is either -1 (no
            // dot) or greater than 0. For example, "12.35" gives index 2: characters 0..2 get 20dp
            // and 2..5 (".35") get 12dp, while "12" gets no spans.
            val index = value.indexOf(".")
            if (index > 0) {
                // Larger for integer part
                span.setSpan(
                    AbsoluteSizeSpan(QMUIDisplayHelper.dpToPx(20)),
                    0,
                    index,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Smaller for decimal part
                span.setSpan(
                    AbsoluteSizeSpan(QMUIDisplayHelper.dpToPx(12)),
                    index,
                    value.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                span
            } else {
                span
            }
        } catch (e: Exception) {
            // If span setup fails, the value is still shown as plain text.
            e.printStackTrace()
            SpannableString(value)
        }
    }

    /**
     * These handlers are private to the class and are invoked from the click lambdas set in the
     * bind methods.
     */
    companion object {
        /**
         * Show login hint for neighbor info
         */
        private fun showNeighborLoginHint(view: View) {
            // This re-checks login at tap time, so a user who logged in before the rebind sees no
            // toast.
            if (ZZEContext.getInstance().isLoggedIn()) {
                return
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
            }

        }


        /**
         * Show login hint for second-hand home price info
         */
        private fun showSecondLoginHint(view: View) {
            // This behaves like showNeighborLoginHint, but with the price-trend message.
            if (ZZEContext.getInstance().isLoggedIn()) {
                return
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }

        }

        /**
         * Show login hint for price change info
         */
        private fun showThirdLoginHint(view: View) {
            // This shows the same message as showSecondLoginHint, for the third section.
            if (ZZEContext.getInstance().isLoggedIn()) {
                return
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }

        }


        /**
         * Handle neighbor layout click - track and navigate, or show login hint
         */
        private fun onNeighborLayoutClick(
            data: NeighborAndSecondHandData?,
            component: ComponentData,
            view: View
        ) {
            // A logged-in tap logs the event with the section title (possibly null) and routes to
            // the component's link. The login check happens at tap time, not at bind time.
            if (ZZEContext.getInstance().isLoggedIn()) {
                UmengManager.onEvent(
                    view.context,
                    "13",
                    mapOf("name" to data?.title)
                )

                RouteManager.route(view.context, component.link)
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
            }
        }

        /**
         * Handle second layout click - track and navigate, or show login hint
         */
        private fun onSecondLayoutClick(
            data: NeighborAndSecondHandData?,
            component: ComponentData?,
            view: View
        ) {
            // The component is nullable here, so a null component passes a null link to
            // RouteManager.
            if (ZZEContext.getInstance().isLoggedIn()) {
                UmengManager.onEvent(
                    view.context,
                    "13",
                    mapOf("name" to data?.title)
                )

                RouteManager.route(view.context, component?.link)
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }
        }

        /**
         * Handle third layout click - track and navigate, or show login hint
         */
        private fun onThirdLayoutClick(
            data: NeighborAndSecondHandData?,
            component: ComponentData?,
            view: View
        ) {
            // This follows the same path as onSecondLayoutClick, but the event is tagged with the
            // title from dropData.
            if (ZZEContext.getInstance().isLoggedIn()) {
                UmengManager.onEvent(
                    view.context,
                    "13",
                    mapOf("name" to data?.title)
                )
                RouteManager.route(view.context, component?.link)
            } else {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }
        }
    }
}
