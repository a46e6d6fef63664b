/*
 * Base fragment that wraps a subclass's content in a shared navigation shell: onCreateView
 * inflates fragment_base_co_nav, puts the content into layout_content, wires the left and right
 * actions and applies the title texts. The title setters store their value and update the
 * ZTitleView only once a view exists, so values set earlier are applied during onCreateView. Click
 * handlers read the listener fields at click time, so listeners may be assigned after the view is
 * built.
 */
package com.aldemex.activity.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.navigation.Navigation

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.widget.view.ZTitleView

abstract class BaseCoNavFragment : BaseNewCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Read on each click of the left area; when it is null, the click falls back to the activity's
     * back press.
     */
    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    // the getter reads the title view, the setter also stores the value
    open var mainText: CharSequence? = null
        set(value) {
            // The value is stored first so onCreateView can apply it when set before the view
            // exists; the getter reads the title view and falls back to the stored value until the
            // view is created.
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.setMainText(value)
        }
        get() = titleView?.text ?: field

    open var subText: CharSequence? = null
        set(value) {
            field = value
            view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.setSubText(value)
        }
        get() = subTitleView?.text ?: field


    /**
     * Resolved on first access via requireView, so it throws if first read before the view exists;
     * after that the controller is cached.
     */
    val navController by lazy { Navigation.findNavController(requireView()) }

    var label: String = ""

    /**
     * The first read fixes the value: if it is read before the view exists, it stays null for the
     * fragment's life.
     */
    val rightButtonLazy = lazy {
        view?.let { KaceViewUtils.findViewById(it, R.id.btn_right, QMUIRoundButton::class.java) }
    }

    val rightTextLazy = lazy {
        view?.let { KaceViewUtils.findViewById(it, R.id.text_right, TextView::class.java) }
    }

    var visible: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_base_co_nav, container, false)
        val rootView = when {
            // Inflated against container only for layout params and not attached, because it is
            // added to layout_content below.
            getContentViewLayoutID() != 0 -> inflater.inflate(
                getContentViewLayoutID(),
                container,
                false
            )
            getCustomContentView() != null -> getCustomContentView()
            else -> null
        }
        // Adds nothing when neither a layout nor a custom view is supplied; that case is handled
        // below by returning the superclass view instead of root.
        rootView?.let {
            KaceViewUtils.findViewById(root, R.id.layout_content, FrameLayout::class.java)
                .addView(it)
        }

        KaceViewUtils.findViewById(root, R.id.layout_action_left, FrameLayout::class.java).setOnClickListener {
            // A set listener returns Unit, so the elvis branch runs only when the listener is
            // null.
            leftClickListener?.invoke() ?: activity?.onBackPressed()
        }

        KaceViewUtils.findViewById(root, R.id.btn_right, QMUIRoundButton::class.java).setOnClickListener {
            this.rightClickListener?.invoke()
        }

        // The text and the button both report to rightClickListener.
        KaceViewUtils.findViewById(root, R.id.text_right, TextView::class.java).setOnClickListener {
            this.rightClickListener?.invoke()
        }


        KaceViewUtils.findViewById(root, R.id.zTitle, ZTitleView::class.java).setMainText(mainText)
        KaceViewUtils.findViewById(root, R.id.zTitle, ZTitleView::class.java).setSubText(subText)

        // With no content, the shell built above is dropped and the superclass view is returned,
        // so the title and click wiring never reach the screen.
        return if (rootView == null) super.onCreateView(
            inflater,
            container,
            savedInstanceState
        ) else root
    }

    val titleView: TextView?
        get() = view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.title

    val subTitleView: TextView?
        get() = view?.let { KaceViewUtils.findViewById(it, R.id.zTitle, ZTitleView::class.java) }?.subTitle
}
