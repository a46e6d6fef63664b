/*
 * Base fragment that builds a navigation shell from fragment_base_nav around a subclass's content.
 * The shell has a left back action, a ZTitleView, and a right button and right text that share one
 * click listener and one long-click listener. Property setters store their value and push it to
 * the view when one exists. onCreateView reapplies only mainText and subText, so the other
 * properties change the screen only when set after the view is created. lazyLoad, triggered by the
 * superclass, runs initData then loadData.
 */
package com.aldemex.activity.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.widget.view.ZTitleView

abstract class BaseNavFragment : BaseNewCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null
    var rightLongClickListener: (() -> Unit)? = null
    /**
     * Looked up through the kace view cache; before a view exists the lookup yields null and only
     * the field changes.
     */
    var rightVisible = false
        set(value) {
            field = value
            findViewByIdCached(this as AndroidExtensionsBase, R.id.btn_right, QMUIRoundButton::class.java)
                ?.visibility = if (value) View.VISIBLE else View.GONE
        }
    var rightEnabled = false
        set(value) {
            field = value
            findViewByIdCached(this as AndroidExtensionsBase, R.id.btn_right, QMUIRoundButton::class.java)
                ?.isEnabled = value
        }
    /**
     * Empty strings are ignored, so the label cannot be cleared through this setter; a non-empty
     * value goes to both the button and the text.
     */
    var rightLabel: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                field = value
                view?.let { KaceViewUtils.findViewById(it, R.id.btn_right, QMUIRoundButton::class.java) }?.text = value
                view?.let { KaceViewUtils.findViewById(it, R.id.text_right, TextView::class.java) }?.text = value
            }
        }
    var titleText: CharSequence? = null
        set(value) {
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.common_title_tv, TextView::class.java) }?.text = value
        }

    // the getter reads the title view, the setter also stores the value
    open var mainText: CharSequence? = null
        set(value) {
            // Stored so onCreateView can apply it later; the getter reads the title view, and
            // falls back to the stored value until the view exists.
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.setMainText(value)
        }
        get() = getTitleView()?.text ?: field

    open var subText: CharSequence? = null
        set(value) {
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.setSubText(value)
        }
        get() = getSubTitleView()?.text ?: field

    /**
     * Resolved on first access via requireView, which throws before the view exists; later reads
     * reuse that controller.
     */
    val navController: NavController by lazy { Navigation.findNavController(requireView()) }

    val rightButtonLazy = lazy {
        view?.let { KaceViewUtils.findViewById(it, R.id.btn_right, QMUIRoundButton::class.java) }
    }

    val rightTextView: TextView?
        get() = rightTextLazy.value

    /**
     * Its first read fixes the value: if read before the view exists it stays null, and
     * rightTextView returns that null.
     */
    val rightTextLazy = lazy {
        view?.let { KaceViewUtils.findViewById(it, R.id.text_right, TextView::class.java) }
    }

    var leftVisible: Boolean = true
        set(value) {
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.action_left, ImageView::class.java) }?.visibleOrGone(value)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_base_nav, container, false)
        val rootView = when {
            // layout_content is passed as the parent only for layout params; attachToRoot is false
            // because the view is added just below.
            getContentViewLayoutID() != 0 -> inflater.inflate(
                getContentViewLayoutID(),
                KaceViewUtils.findViewById(root, R.id.layout_content, FrameLayout::class.java),
                false
            )
            getCustomContentView() != null -> getCustomContentView()
            else -> null
        }

        if (rootView != null) KaceViewUtils.findViewById(root, R.id.layout_content, FrameLayout::class.java)
            .addView(rootView)

        KaceViewUtils.findViewById(root, R.id.layout_action_left, FrameLayout::class.java).setOnClickListener {
            // A set listener returns Unit, so the back press runs only when leftClickListener is
            // null.
            leftClickListener?.invoke() ?: activity?.onBackPressed()
        }

        KaceViewUtils.findViewById(root, R.id.btn_right, QMUIRoundButton::class.java).setOnClickListener {
            this.rightClickListener?.invoke()
        }

        KaceViewUtils.findViewById(root, R.id.text_right, TextView::class.java).setOnClickListener {
            this.rightClickListener?.invoke()
        }

        // Returning true consumes the long press, so no ordinary click follows it, even when no
        // long-click listener is set.
        KaceViewUtils.findViewById(root, R.id.btn_right, QMUIRoundButton::class.java).setOnLongClickListener {
            this.rightLongClickListener?.invoke()
            return@setOnLongClickListener true
        }

        KaceViewUtils.findViewById(root, R.id.text_right, TextView::class.java).setOnLongClickListener {
            this.rightLongClickListener?.invoke()
            return@setOnLongClickListener true
        }

        // Applies texts set before the view existed, when the setters could only store them.
        KaceViewUtils.findViewById(root, R.id.zTitle, ZTitleView::class.java).setMainText(mainText)
        KaceViewUtils.findViewById(root, R.id.zTitle, ZTitleView::class.java).setSubText(subText)

        // Without content, the shell is discarded and the superclass view is returned, so none of
        // the wiring above reaches the screen.
        return if (rootView == null) super.onCreateView(
            inflater,
            container,
            savedInstanceState
        ) else root
    }

    /**
     * Null until the view exists, which makes the mainText getter fall back to its stored field.
     */
    fun getTitleView(): TextView? {
        return view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.title
    }

    fun getSubTitleView(): TextView? {
        return view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.subTitle
    }

    fun setContentBackgroundColor(colorInt: Int) {
        view?.let { KaceViewUtils.findViewById(it, R.id.layout_content, FrameLayout::class.java) }?.setBackgroundColor(colorInt)
    }

    fun setLeftIcon(res: Int) {
        view?.let { KaceViewUtils.findViewById(it, R.id.action_left, ImageView::class.java) }?.setImageResource(res)
    }

    // The older screens of this flow load in initData or loadData; the lazy load runs both.
    open fun initData() {}
    open fun loadData() {}
    /**
     * initData always runs before loadData, in the same call.
     */
    override fun lazyLoad() { initData(); loadData() }

    // Back to the default back arrow after setLeftIcon or setLeftCloseIcon.
    fun resetLeftIcon() = setLeftIcon(R.mipmap.img_topbar_back_normal)

    /**
     * resetLeftIcon restores the back arrow afterwards.
     */
    fun setLeftCloseIcon() {
        view?.let { KaceViewUtils.findViewById(it, R.id.action_left, ImageView::class.java) }
            ?.setImageResource(R.mipmap.icon_close)
    }
}
