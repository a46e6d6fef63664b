/*
 * Builds a fragment's view from a shared top-bar layout instead of a single layout id.
 * getContentViewLayout inflates the root and wraps its top bar in a TopBarHelper. It can place a
 * ShakeSmartRefreshLayout in the container, then inflates the subclass layout from
 * getContentLayoutId into whichever parent results. Last it adds the right-side menu, title and
 * back button. Subclasses supply getContentLayoutId and title and may override isRefreshEnabled;
 * the view fields stay null until getContentViewLayout has run, and list paging and refresh setup
 * are passed on to mCommonView.
 */
package com.aldemex.activity.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.component.LottieInteractorView
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.baseui.helper.TopBarHelper
import com.aldemex.baseui.resolveThemeColor
import com.aldemex.libvanke.varyview.IInteractorView

abstract class BaseTopBarFragment : BaseCommonFragment() {
    private var rootLayout: QMUIWindowInsetLayout? = null
    protected var container: RelativeLayout? = null
    protected var refreshLayout: SmartRefreshLayout? = null
    protected var topBarLayout: QMUITopBarLayout? = null

    /**
     * additional info customize before content view for toolbar
     */
    protected var rightMenuImage: ImageView? = null
    protected var rightMenuButton: QMUIRoundButton? = null
    protected var rightMenuText: TextView? = null

    private var backButton: QMUIAlphaImageButton? = null
    private var topBarHelper: TopBarHelper? = null
    private var titleView: QMUIQQFaceView? = null

    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    /**
     * Returns 0 here; the view hierarchy is built by getContentViewLayout instead.
     */
    override fun getContentViewLayoutID(): Int {
        return 0
    }

    protected abstract val title: CharSequence?

    open val isRefreshEnabled = false

    override fun getContentViewLayout(): View? {
        // Inflated with no parent; the cast throws ClassCastException if the layout's root is not
        // a QMUIWindowInsetLayout.
        rootLayout = View.inflate(requireContext(), R.layout.activity_center_toolbar_layout, null) as QMUIWindowInsetLayout
        container = rootLayout?.findViewById(R.id.container)
        val topBar = rootLayout!!.findViewById<QMUITopBarLayout>(R.id.topbar)
        topBarLayout = topBar

        topBarHelper = TopBarHelper(topBar)

        // Content goes into container by default; with refresh enabled, the refresh layout fills
        // container and becomes the parent instead.
        var currentContainer: ViewGroup? = container
        if (isRefreshEnabled) {
            refreshLayout = ShakeSmartRefreshLayout(requireContext())
            refreshLayout?.setEnableLoadMore(true)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            container?.addView(refreshLayout, params)
            // initRefresh does nothing when mCommonView is null.
            initRefresh(refreshLayout)
            currentContainer = refreshLayout
        }

        titleView = topBarHelper?.titleView
        val layoutId = getContentLayoutId()

        // A subclass returning 0 or less gets only the top bar and, if enabled, an empty refresh
        // layout.
        if (layoutId > 0) {
            // Inflated against the parent without attaching, then given MATCH_PARENT params and
            // inserted at index 0, so it sits beneath any children the container already holds.
            val contentView = LayoutInflater.from(requireContext()).inflate(layoutId, currentContainer, false)
            contentView?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            currentContainer!!.addView(contentView, 0)
        }
        addRightMenu()
        topBarHelper?.setTitle(title?.toString())
        titleView?.setTextColor(
            requireContext().resolveThemeColor(
                R.attr.text_primary
            )
        );
        titleView?.alpha = 0.8f
        backButton = topBarHelper?.addBackButton(requireActivity(), R.mipmap.img_topbar_back_normal, R.id.top_bar_close_view)
        return rootLayout
    }

    override fun getInteractorView(content: View?): IInteractorView? {
        return LottieInteractorView(requireActivity(), content)
    }

    override fun initRefresh(refreshLayout: SmartRefreshLayout?) {
        mCommonView?.initRefreshLayout(refreshLayout)
    }

    override fun <T> updatePageData(
        refreshLayout: SmartRefreshLayout?,
        adapter: QuickAdapter<T>?,
        data: List<T>?,
        totalCount: Int,
        pageCount: Int,
        page: Int
    ) {
        mCommonView?.updateListPage(refreshLayout, adapter, data, totalCount, pageCount, page)
    }

    private fun addRightMenu() {
        // Inflated with no parent, so the root's own layout params are dropped; explicit params of
        // wrap-content width and full height are set next.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.topbar_right_layout, null, false)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        view.id = R.id.right_menu
        view.layoutParams = params
        // findViewById yields null for any of these ids missing from the layout, leaving that
        // field null for subclasses.
        rightMenuText = view.findViewById(R.id.right_menu_tv)
        rightMenuImage = view.findViewById(R.id.right_menu_img)
        rightMenuButton = view.findViewById(R.id.right_menu_button)
        topBarHelper?.addRightView(view, R.id.top_bar_right_view)
    }
}
