/*
 * Builds the "mine" tab: the user's avatar, nickname and main house name, a top block component,
 * and a vertical list of menu groups, each drawn as a grid. initViewsAndEvents sets up the views
 * in order: the refresh header, the logo animation, the menu list, the title fade, the click
 * handlers, and then the LiveData observers. The observers on UserContext and ConfigModule write
 * user, house, menu and top-list data into the views. Each new menu list starts loadMineCounts.
 * That call writes badge counts into the SelfData items the adapter holds, redraws the list and
 * posts the summed count on LiveEventBus. setUserVisibleHint plays or pauses the logo animation,
 * but only once lottieManager has been created.
 */
package com.aldemex.activity.module.main.mine

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.runIfElse
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.model.event.MessageNotifyEvent
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.main.FragmentItemEnum
import com.aldemex.activity.module.main.GetItemId
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.SelfData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.login.NewLoginActivity
import com.aldemex.activity.module.plus.setting.SettingAct
import com.aldemex.activity.module.user.mine.info.MineInfoActNew
import com.aldemex.activity.module.widget.NewWidgetHelper
import com.aldemex.baseui.widget.RoundedImageView
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil

import kotlin.math.abs

class ComplexMineFragment : BaseNewCommonFragment(), GetItemId {

    /**
     * Stays null until initViewsAndEvents runs, so setUserVisibleHint can be called before the
     * view exists and simply return.
     */
    private var lottieManager: LottieManager? = null

    /**
     * Each adapter item is one menu group, and convert gives that row's GridView its own
     * CommonAdapter over the group's entries. Being lazy, it is built on first use, either in
     * initViewsAndEvents or in the menuList observer.
     */
    private val menuAdapter by lazy {
        object : QuickAdapter<List<SelfData>>(R.layout.item_layout_recycler_menu) {
            override fun convert(holder: BaseViewHolder, item: List<SelfData>) {
                val gridView = holder.getView<GridView>(R.id.recycle_view)
                gridView.adapter = object : CommonAdapter<SelfData>(context, R.layout.item_layout_menu, item) {
                    override fun convert(viewHolder: ViewHolder, item: SelfData, position: Int) {

                        ImageLoaderProxy.getInstance().displayImage(item.icon, viewHolder.getView<ImageView>(R.id.icon_img), R.drawable.default_avatar_48)
                        viewHolder.setText(R.id.title_tv, item.title)
                        viewHolder.setText(R.id.info_tv, item.subTitle)

                        // The badge shows only for positive counts, so 0 and the -1 set by
                        // loadMineCounts both hide it.
                        viewHolder.setVisible(R.id.count_tv, item.count > 0)
                        // Large counts are capped in the text: 150 shows "99+", 7 shows "7".
                        viewHolder.setText(R.id.count_tv, if (item.count > 99) "99+" else item.count.toString())

                    }
                }
                // The tapped entry is read back from the grid's own adapter by position, then
                // logged with its title and routed by its link.
                gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    (gridView.adapter.getItem(position) as? SelfData)?.let {
                        UmengManager.onEvent(context, "49", hashMapOf("name" to it.title))
                        RouteManager.route(context, it.link)
                    }
                }
            }
        }
    }

    /**
     * Every observer calls requireView, so this must run after the view exists; initViewsAndEvents
     * calls it last.
     */
    private fun observeLiveData() {
        UserContext.userInfoLiveData.observe(this) {
            LogUtils.d("ObserverChange", "ComplexMineFragment userInfoLiveData observer")
            updateUserInfo(it)
            NewWidgetHelper.updateWidget(requireActivity())
        }

        //主房屋信息变更
        UserContext.userHouseLiveData
            .observe(this) { house ->
                LogUtils.d("ObserverChange", "ComplexMineFragment mainHouseData observer")
                // A null house or an empty project name shows "--".
                requireView().findViewById<TextView>(R.id.text_house).text = house?.projectName.isNullOrEmpty().ternary("--", house?.projectName)
                // Re-applies the current user info whenever the house changes.
                updateUserInfo(ZZEContext.getInstance().getUserInfo())
            }

        ConfigModule
            .menuList
            .observe(this) {
                LogUtils.d("ObserverChange", "ComplexMineFragment self observer")
                // groupBy keeps the order in which each group key first appears, so groups A, B, A
                // become two rows: every A entry first, then B.
                val map = it!!.groupBy { model -> model.group }
                menuAdapter.setList(map.values)

                // Every new menu list triggers a fresh badge-count request for its links.
                loadMineCounts(it)

            }

        ConfigModule.topList.observe(this) {
            // A non-empty top list shows the block, with a plain background and no top padding. An
            // empty one hides it and uses the rounded background with 20dp of top padding. Side
            // padding is 10dp either way.
            val has = !it.isNullOrEmpty()
            requireView().findViewById<MIneTopComponent>(R.id.layout_block).setVisible(has)
            requireView().findViewById<RecyclerView>(R.id.recycler_menu).setBackgroundResource(has.ternary(R.color.bg_second, R.drawable.complex_mine_recycler_bg))
            val left = DisplayUtil.dip2px(10f)
            val top = has.ternary(0, DisplayUtil.dip2px(20f))
            requireView().findViewById<RecyclerView>(R.id.recycler_menu).setPadding(left, top, left, 0)
        }

    }

    /**
     * 刷新服务
     */
    private fun initRefreshLayout() {
        val context = context ?: return
        val reload = LoadingSmartRefreshHead(context, "为社区公共权益而生")

        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(
            reload);
        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // The refresh indicator closes after a fixed delay, not when data arrives; this method
            // does not touch the menu views directly.
            it.finishRefresh(1000)
            ConfigModule.loadModuleConfig2("self")
            requireView().findViewById<MIneTopComponent>(R.id.layout_block).refresh()
        }
    }

    /**
     * Supplies the fragment's identifier from FragmentItemEnum for GetItemId.
     */
    override val itemId: Long
        get() = FragmentItemEnum.ComplexMineFragment.id

    override fun getContentViewLayoutID(): Int = R.layout.fragment_complex_mine

    /**
     * Left empty; all setup happens in initViewsAndEvents.
     */
    override fun lazyLoad() {
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        // Asks for window insets to be dispatched again to the refresh layout.
        ViewCompat.requestApplyInsets(requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout))
        initRefreshLayout()
        // After this line, setUserVisibleHint can play or pause the logo.
        lottieManager = LottieManager(requireView().findViewById<LottieAnimationView>(R.id.logo_lottie), "logo_five.json")
        requireView().findViewById<RecyclerView>(R.id.recycler_menu).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ItemDecorationUtil.createDivider(context, R.color.transparent, 8f))
            adapter = menuAdapter

        }
        // The title's alpha is the scroll distance divided by the action bar's height, clamped to
        // 0..1. With a 150px bar, an offset of -75 gives 0.5 and -300 gives 1.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val offset = abs(verticalOffset)
            val alpha = offset * 1.0 / requireView().findViewById<ConstraintLayout>(R.id.actionBar_layout).measuredHeight
            requireView().findViewById<TextView>(R.id.text_title).alpha = when {
                alpha < 0.0 -> {
                    0.0f
                }
                alpha > 1.0 -> {
                    1.0f
                }
                else -> {
                    alpha.toFloat()
                }
            }
        })

        // Each header click handler follows the same rule: a logged-in user opens the target
        // screen, and anyone else is sent to login.
        requireView().findViewById<ImageView>(R.id.settingIv).setOnClickListener {
            isLoggedIn().runIfElse({
                startActivity(Intent(activity, SettingAct::class.java))
            }, {
                startActivity(Intent(activity, NewLoginActivity::class.java))
            })
        }

        // The avatar, name and house text all open MineInfoActNew.
        requireView().findViewById<RoundedImageView>(R.id.image_head).setOnClickListener {
            isLoggedIn().runIfElse({
                startActivity(Intent(activity, MineInfoActNew::class.java))
            }, {
                startActivity(Intent(activity, NewLoginActivity::class.java))
            })
        }

        requireView().findViewById<TextView>(R.id.text_name).setOnClickListener {
            isLoggedIn().runIfElse({
                startActivity(Intent(activity, MineInfoActNew::class.java))
            }, {
                startActivity(Intent(activity, NewLoginActivity::class.java))
            })
        }

        requireView().findViewById<TextView>(R.id.text_house).setOnClickListener {
            isLoggedIn().runIfElse({
                startActivity(Intent(activity, MineInfoActNew::class.java))
            }, {
                startActivity(Intent(activity, NewLoginActivity::class.java))
            })
        }

        // The top component starts observing before the fragment registers its own observers.
        requireView().findViewById<MIneTopComponent>(R.id.layout_block).observeData()
        observeLiveData()

    }

    private fun isLoggedIn() = ZZEContext.getInstance().isLoggedIn()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns quietly when the fragment is detached. A null user shows the default avatar and the
     * fallback name "住这儿用户". A null avatar URL loads "" with a nickname-based placeholder.
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        val context = context ?: return
        if (userInfo != null) {
            ImageLoaderProxy.getInstance().displayImage(userInfo.avatarUrl
                ?: "", requireView().findViewById<RoundedImageView>(R.id.image_head), DefaultImageUtil.getDefaultAvatar(userInfo.nickname))
        } else {
            requireView().findViewById<RoundedImageView>(R.id.image_head).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar_48))
        }

        requireView().findViewById<TextView>(R.id.text_name).text = userInfo?.nickname.isNullOrEmpty().ternary("住这儿用户", userInfo?.nickname)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Returns when there is no view yet or it has no logo view.
        view?.findViewById<LottieAnimationView>(R.id.logo_lottie) ?: return
        val lottieManager = lottieManager ?: return
        try {
            // Checking isAnimating makes repeated visibility calls do nothing when the state
            // already matches.
            if (isVisibleToUser && !lottieManager.isAnimating()) { // 如果可见并且初始化过且未在播放就播放
                lottieManager.play()
            } else if (!isVisibleToUser && lottieManager.isAnimating()){ // 不可见并且在播放就暂停
                lottieManager.lottieView.pauseAnimation()

            }
        } catch (e: Exception) {
            // Animation errors are only printed and never reach the caller.
            e.printStackTrace()
        }
    }


    /**
     * An empty list sends no request and leaves earlier badge values in place. The request body
     * maps "moduleUrls" to the list's links in order.
     */
    fun loadMineCounts(list: List<SelfData>){
        if (list.isEmpty()) return
        val map = mapOf<String, Any>("moduleUrls" to list.map { it.link })
        HttpManager.getInstance().getApi(OnewoGateService::class.java).let {
            rxManager.add(it.loadMineCounts(map), object : RxSubscriber<HttpResultNew<List<ModuleCount>>>(this) {
                // Failures are ignored, so badges keep whatever values they had before.
                override fun onFail(throwable: Throwable?) {
                }

                override fun onSuccess(t: HttpResultNew<List<ModuleCount>>) {
                    // Each returned count is matched by module link across every menu group, and a
                    // null count becomes -1, so the badge stays hidden and that entry adds nothing
                    // to the total.
                    val counts = t.data!!
                    // The total adds every non-null count that matches an entry, once per group
                    // containing that link. For example, A=3, B=null and C=120 give badges "3",
                    // hidden and "99+", and a total of 123. A returned URL that matches no entry
                    // adds nothing.
                    var total = 0
                    if (counts.isNotEmpty()){
                        counts.forEach { count ->
                            menuAdapter.data.forEach { group ->
                                group.find { it.link == count.moduleUrl }?.let { data ->
                                    data.count = count.count ?: -1
                                    count.count?.let { total += data.count }
                                }
                            }
                        }
                    }else {
                        // An empty response resets every entry to -1, which hides all badges and
                        // leaves the total at 0.
                        menuAdapter.data.flatten().forEach {data->
                            data.count = -1
                        }
                    }

                    // The counts were changed in place on the adapter's items, so a full redraw is
                    // needed to rebind every grid.
                    menuAdapter.notifyDataSetChanged()
                    // The total is posted with 4 as the second argument even when it is 0.
                    LiveEventBus.get(MessageNotifyEvent::class.java).post(MessageNotifyEvent(total, 4))
                }

                override fun isHandleError(throwable: Throwable?): Boolean {
                    return false
                }

            })
        }
    }

}
