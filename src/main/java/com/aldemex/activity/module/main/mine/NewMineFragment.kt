/*
 * Builds the "mine" tab: a RecyclerView whose header shows the user's avatar, name and project or
 * a login button, whose rows are menu items from ConfigModule.menuList grouped with section
 * dividers, and whose footer is blank space. initViewsAndEvents wires everything: it inflates the
 * header, attaches the adapter and a custom divider decoration, and observes user info, the menu
 * list, pull-to-refresh and avatar-change events. The loggedIn flag and the lateinit mHeaderView
 * are shared state. refreshUserInfo writes loggedIn, and header updates need mHeaderView to be
 * inflated first by initHeaderViews.
 */
package com.aldemex.activity.module.main.mine

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.model.liveEvent.AvatarChanged
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.SelfData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.login.NewLoginActivity
import com.aldemex.activity.module.plus.setting.SettingAct
import com.aldemex.activity.module.user.mine.info.MineInfoActNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.ToastUtils

class NewMineFragment : BaseCommonFragment(), View.OnClickListener, AndroidExtensions {

    /**
     * Login state read by the settings and header click handlers; only refreshUserInfo updates it,
     * so it reflects ZZEContext as of the last user-info refresh.
     */
    private var loggedIn: Boolean = false
    // item type 0: menu item, item type 1: section divider
    private val mAdapter: BaseMultiItemQuickAdapter<SelfData, BaseViewHolder> =
        object : BaseMultiItemQuickAdapter<SelfData, BaseViewHolder>(null) {
            // The row type comes from SelfData.itemType, and the menu observer below inserts type
            // 1 rows as group separators.
            init {
                addItemType(
                    0,
                    R.layout.item_with_icon_arrow_subtext
                )
                addItemType(1, R.layout.item_section_divider)
            }

            // Only type 0 rows are bound; divider rows (type 1) keep their inflated layout with no
            // data set.
            override fun convert(helper: BaseViewHolder, item: SelfData) {
                when (helper.itemViewType) {
                    0 -> {
                        // Loads the item icon with default_avatar_48 as the placeholder.
                        ImageLoaderProxy.getInstance().loadPlaceholder(
                            item.icon,
                            helper.getView(R.id.icon),
                            R.drawable.default_avatar_48
                        )
                        helper.setText(R.id.contentTv, item.title)
                        helper.setText(R.id.subtitleTv, item.subTitle)
                        // Rows get an explicit white background, while the decoration paints its
                        // lines into the gaps between rows.
                        helper.setBackgroundColor(
                            R.id.ll,
                            ContextCompat.getColor(context, R.color.white)
                        )
                    }
                }
            }
        }

    /**
     * refresh_layout must exist in this layout because it is fetched with !! below; recyclerView
     * and settingIv are looked up with safe calls.
     */
    override fun getContentViewLayoutID(): Int = R.layout.frag_mine_new5

    override fun getLoadingTargetView(): View? =
        findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

    override fun initViewsAndEvents() {
        // Settings opens only for a logged-in user; otherwise the login screen opens instead.
        findViewByIdCached(this, R.id.settingIv, ImageView::class.java)?.setOnClickListener {
            if (loggedIn) {
                startActivity(Intent(activity, SettingAct::class.java))
            } else {
                goToLogin()
            }
        }
        // Each tap logs analytics event "49" with the item title, then hands the item's link to
        // RouteManager.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val toData = mAdapter.getItem(position)
            UmengManager.logEventNameWithParams(
                context,
                "49",
                mapOf("name" to toData?.title)
            )
            RouteManager.routeTo(context, toData.link)
        }
        // mAdapter is a property that outlives a single run of this method, so these guards keep
        // the header and footer from being added twice; if a header already exists, the existing
        // mHeaderView is reused.
        if (!mAdapter.hasHeaderLayout()) {
            // Must run before the observers below, since refreshUserInfo and the avatar observer
            // read the lateinit mHeaderView.
            initHeaderViews();
            mAdapter.addHeaderView(mHeaderView)
        }
        if (!mAdapter.hasFooterLayout()) {
            // Inflating with a null parent drops the layout root's own layout parameters.
            val footerLayout = LayoutInflater.from(activity).inflate(R.layout.bottom_space, null)
            mAdapter.addFooterView(footerLayout)
        }
        findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)
        findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)?.adapter = mAdapter
        findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)?.addItemDecoration(createItemDecoration())
        // Any change in user info re-reads login state and redraws the header.
        UserContext.instance.userInfoLiveData.observe(this) {
            refreshUserInfo()
        }
        // mutableMapOf keeps groups in order of first appearance, so items of one group are pulled
        // together even when not adjacent, and a null group is its own key. Example: items A1, B1,
        // A2 give [A1, A2, divider, B1, divider], so the last group is also followed by a divider;
        // a null list yields an empty list.
        ConfigModule.menuList.observe(this) {
            // group the menu items, each group followed by a section divider
            val groupMap = mutableMapOf<String?, MutableList<SelfData>>()
            it?.forEach {
                groupMap.getOrPut(it.group) {
                    mutableListOf<SelfData>()
                }.add(it)
            }
            val stageList = mutableListOf<SelfData>()
            groupMap.asIterable().forEach {
                stageList.addAll(it.value)
                stageList.add(SelfData(itemType = 1))
            }
            // setList replaces all data rows; the header and footer stay.
            mAdapter.setList(stageList)
        }
        // A layout without refresh_layout throws here because of the !!.
        initRefresh(findViewByIdCached(this, R.id.refresh_layout, ShakeSmartRefreshLayout::class.java)!!)
        // Only pull-down refresh is used; onLoadMore is left empty.
        findViewByIdCached(this, R.id.refresh_layout, ShakeSmartRefreshLayout::class.java)?.setEnableLoadMore(false)
        findViewByIdCached(this, R.id.refresh_layout, ShakeSmartRefreshLayout::class.java)?.setOnRefreshLoadMoreListener(
            object :
                OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Requests the "self" module config again; new menu data reaches the list
                    // through the ConfigModule.menuList observer above, not through this call.
                    ConfigModule.loadModuleConfig2("self")
                    // The spinner closes after a fixed 1000 ms delay, independent of when or
                    // whether the reload finishes.
                    findViewByIdCached(this@NewMineFragment, R.id.refresh_layout, ShakeSmartRefreshLayout::class.java)?.finishRefresh(1000)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        // Avatar change events update only the header image, using the event's uri; the name and
        // login state are left to refreshUserInfo.
        LiveEventBus.get(
            AvatarChanged::class.java
        ).observe(this) {
            if (mHeaderView.findViewById<QMUIRadiusImageView>(R.id.avatarImg) != null) {
                ImageLoaderProxy.getInstance().display(
                    it.uri,
                    mHeaderView.findViewById<QMUIRadiusImageView>(R.id.avatarImg)
                )
            }
        }
    }

    /**
     * Draws a thin line between consecutive rows: getItemOffsets reserves the space and onDraw
     * paints into it.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            val dividerPaint = Paint().apply {
                isAntiAlias = true
            }
            /**
             * A 0.5 dp line height and a 20 dp left inset, converted to pixels once when the
             * decoration is created.
             */
            val dividerHeight = DisplayUtil.dp2px(0.5F)
            val dividerPadding = DisplayUtil.dp2px(20F)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Any exception here leaves outRect as the superclass set it.
                try {
                    val adapter = parent.adapter
                    // Any adapter other than BaseQuickAdapter gets no offset.
                    if (adapter !is BaseQuickAdapter<*, *>) return
                    val position = parent.getChildAdapterPosition(view)
                    val headerCount = adapter.headerLayoutCount
                    val footerCount = adapter.footerLayoutCount
                    // adapter.itemCount includes header and footer rows, so data rows are the
                    // positions in [headerCount, itemCount - footerCount).
                    if (position < headerCount || position >= adapter.itemCount - footerCount) return
                    val data = adapter.getItem(position - headerCount) as? SelfData ?: return
                    // Only menu rows after the first data row get a top gap. Example with one
                    // header: position 1 (first row) gets 0, position 2 gets dividerHeight if it
                    // is a menu row, and a divider row gets 0 at any position.
                    outRect.top = (data.itemType == 0 && position > headerCount).selectByCondition(
                        dividerHeight,
                        0
                    )
                } catch (ignore: java.lang.Exception) {
                }
            }

            /**
             * Walks the attached children in order, remembering the previous data row, and draws a
             * line above a row when the row before it is a menu row.
             */
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                try {
                    val adapter = parent.adapter
                    if (adapter !is BaseQuickAdapter<*, *>) return
                    val itemCount = adapter.itemCount
                    val headerCount = adapter.headerLayoutCount
                    val footerCount = adapter.footerLayoutCount
                    var lastData: SelfData? = null
                    var view: View? = null
                    var position: Int
                    var data: SelfData?
                    for (i in 0..itemCount) {
                        // Children are indexed by their place among attached views, not by adapter
                        // position; getChildAdapterPosition maps each one back.
                        view = parent.getChildAt(i)
                        position = parent.getChildAdapterPosition(view)
                        // Header and footer children are skipped without touching lastData, and
                        // because lastData starts null, the first data row never gets a line.
                        if (position < headerCount || position >= itemCount - footerCount) continue
                        data = adapter.getItem(position - headerCount) as? SelfData
                        // draw a divider above the item when the previous one is a menu item
                        if (data != null && lastData != null) {
                            if (lastData.itemType == 0) {
                                // The line covers the dividerHeight pixels just above the row's
                                // top. Example: a row whose top is at 300 px with dividerHeight 2
                                // px gets a line from y = 298 to 300.
                                val top = view.top - dividerHeight
                                val left = parent.paddingLeft + dividerPadding
                                val bottom = view.top
                                val right = parent.width - parent.paddingRight
                                // One Paint is shared, so its colour is set before each draw. The
                                // grey line starts dividerPadding in from the left padding, and
                                // the white rect fills the indent from x = 0 to match the white
                                // row backgrounds.
                                c.drawRect(left.toFloat(), top.toFloat(),
                                    right.toFloat(), bottom.toFloat(),dividerPaint.apply { color = ContextCompat.getColor(requireContext(),R.color.separator_solid) })
                                c.drawRect(0f, top.toFloat(),
                                    left.toFloat(), bottom.toFloat(),dividerPaint.apply { color = Color.WHITE })
                            }
                        }
                        // An item that is not SelfData sets lastData to null, so the row after it
                        // gets no line.
                        lastData = data
                    }
                } catch (ignore: java.lang.Exception) {
                }
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // header view
    ///////////////////////////////////////////////////////////////////////////
    lateinit var mHeaderView: View

    /**
     * The three pairs of stat views follow one rule: a logged-in user gets a toast, and anyone
     * else goes to login. The profile views open MineInfoActNew when logged in.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.goalsTv, R.id.goalsTipTv -> {
                if (loggedIn) {
                    ToastUtils.instance.showText("暂未开放")
                } else {
                    goToLogin()
                }
            }
            R.id.couponTv, R.id.couponTipTv -> {
                if (loggedIn) {
                    ToastUtils.instance.showText("暂未开放")
                } else {
                    goToLogin()
                }
            }
            R.id.remainTv, R.id.walletTv -> {
                if (loggedIn) {
                    ToastUtils.instance.showText("暂未开放")
                } else {
                    goToLogin()
                }
            }
            R.id.avatarImg, R.id.nameTv, R.id.projectTv, R.id.userInfoLl -> {
                if (loggedIn) {
                    goToMineInfo()
                } else {
                    goToLogin()
                }
            }
        }
    }
    fun goToLogin() {
        var intent = Intent(activity, NewLoginActivity::class.java)
        startActivity(intent)
    }

    fun goToMineInfo() {
        startActivity(Intent(activity, MineInfoActNew::class.java))
    }

    /**
     * Sets this fragment as the click listener for the profile and stat views so their taps reach
     * onClick, while the login button calls goToLogin directly. It ends with refreshUserInfo so
     * the header shows the current state before any LiveData fires.
     */
    private fun initHeaderViews() {
        mHeaderView = LayoutInflater.from(activity).inflate(R.layout.header_mine_frag, null)
        mHeaderView.findViewById<QMUIRoundButton>(R.id.goto_login_btn)?.setOnClickListener {
            goToLogin()
        }
        mHeaderView.findViewById<LinearLayout>(R.id.userInfoLl)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.nameTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.projectTv)?.setOnClickListener(this)
        mHeaderView.findViewById<QMUIRadiusImageView>(R.id.avatarImg)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.goalsTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.goalsTipTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.couponTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.couponTipTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.remainTv)?.setOnClickListener(this)
        mHeaderView.findViewById<TextView>(R.id.walletTv)?.setOnClickListener(this)
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        // loggedIn and the header come from two separate reads: loggedIn from isLoggedIn(), and
        // the header from whether userInfo is null.
        loggedIn = ZZEContext.getInstance().isLoggedIn()
        val userInfo = ZZEContext.getInstance().userInfo
        if (userInfo != null) {
            with(userInfo) {
                ImageLoaderProxy.getInstance().loadPlaceholder(
                    avatarUrl ?: "",
                    mHeaderView.findViewById<QMUIRadiusImageView>(R.id.avatarImg),
                    DefaultImageUtil.getDefaultImageRes(nickname)
                )
                mHeaderView.findViewById<QMUIRoundButton>(R.id.goto_login_btn)?.visibility = View.GONE
                mHeaderView.findViewById<LinearLayout>(R.id.userInfoLl)?.visibility = View.VISIBLE
                mHeaderView.findViewById<TextView>(R.id.nameTv)?.visibility = View.VISIBLE
                mHeaderView.findViewById<TextView>(R.id.projectTv)?.visibility = View.VISIBLE
                mHeaderView.findViewById<TextView>(R.id.nameTv)?.text = nickname ?: ""
            }
            // This branch runs on every user-info change, so removing observers first keeps a
            // single house observer.
            UserContext.instance.userHouseLiveData.removeObservers(this)
            UserContext.instance.userHouseLiveData.observe(this) {
                showProjectName(it)
            }
        } else {
            // Without user info, the header shows the default avatar and the login button;
            // userInfoLl becomes INVISIBLE, so it still takes up its space.
            mHeaderView.findViewById<QMUIRadiusImageView>(R.id.avatarImg)?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.default_avatar_48
                )
            )
            mHeaderView.findViewById<QMUIRoundButton>(R.id.goto_login_btn)?.visibility = View.VISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.userInfoLl)?.visibility = View.INVISIBLE
        }
    }

    /**
     * The UserHouse argument is not read; the project name is taken from ZZEContext each time the
     * house data changes.
     */
    private fun showProjectName(it: UserHouse) {
        mHeaderView.findViewById<TextView>(R.id.projectTv)?.setText(
            ZZEContext.getInstance().getProjectName()
                ?: ""
        )
    }

    /**
     * One AndroidExtensionsImpl per fragment instance backs findViewByIdCached, and every view
     * lookup in this class goes through it.
     */
    private val androidExtensions = AndroidExtensionsImpl()
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
      return androidExtensions.findViewByIdCached(owner, id, viewClass)
    }
}
