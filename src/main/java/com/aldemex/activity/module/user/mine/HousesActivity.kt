/*
 * Shows the user's houses in two tabs, a current-house page and a list of other houses, with
 * actions for managing, passing, renting and selling. initViewsAndEvents may first register a
 * house-binding reward, then branches on user info. Without user info it shows a locally built
 * warning and creates no tabs. With user info it builds the tabs and turns off refresh and
 * load-more. onNewIntent with need_refresh jumps to the first page and reloads it, and onClick
 * sends each action's view ids to its handler and logs an event.
 */
package com.aldemex.activity.module.user.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.SlidingTabLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.authManager.AuthWarnManager
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.model.host.BaratieHost
import com.aldemex.activity.model.oldResponse.AuthWarnResponse
import com.aldemex.activity.model.oldResponse.AuthWarnResult
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.user.account.PassHouseLogic
import com.aldemex.libvanke.util.JsonUtil

@Route(path = "/user/house/list")
open class HousesActivity : BaseCoordinatorLayoutActivity(), View.OnClickListener {

    lateinit var tabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager
    lateinit var contentLayout: RelativeLayout
    /**
     * Only assigned in setupTabs, so on the no-user-info path reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: HouseCurrentFragment
    /**
     * Filled by the ARouter injector from the need_update_user_infor extra, the same key start()
     * writes.
     */
    @JvmField
    @Autowired
    var needUpdate = false


    override fun getChildContentViewLayoutId(): Int = R.layout.act_mine_houses

    override fun getLoadingTargetView(): View = viewPager

    override fun getTopTitle(): CharSequence {
        return "我的房屋"
    }

    override fun initViewsAndEvents(bundle: Bundle?) {
        contentLayout = findViewById(R.id.content_view_rl)
        tabLayout = findViewById(R.id.tabMyHouses)
        viewPager = findViewById(R.id.viewpagerMyHouses)

        // This runs before the user-info check, so it happens even when no tabs are built.
        if (Identity.isValidIdentity(ZZEContext.getInstance().identity)) {
            RewardHelper.bindHouse(mRxManager, "", "")
        }

        // The warning is assembled here instead of fetched: the result is wrapped in a response,
        // turned into JSON and passed to showWarnFromJson with contentLayout as its container.
        if (ZZEContext.getInstance().userInfo == null) {
            val warnResp = AuthWarnResponse()
            val result = AuthWarnResult()
            warnResp.result = result
            result.notify_method = 99
            result.notify_style = 1
            result.notify_content = ""
            val json = JsonUtil.toJson2(warnResp)
            AuthWarnManager.getInstance().showWarnFromJson(this, contentLayout, json)
        } else {
            setupTabs()

            // Refresh and load-more are only turned off on the path that builds tabs.
            disableRefresh()
        }
    }

    private fun setupTabs() {
        setRightTextViewButton(R.string.manage_houses, R.color.V4_F1, View.OnClickListener {
            openManageHouses()
            UmengManager.logEventByName(this, "111")
        })

        val tabs = resources.getStringArray(R.array.array_my_house)
        val list = ArrayList<Fragment>()
        // The list order matters: index 0 must be the current-house fragment because
        // refreshCurrentFragment looks up page 0, and the order should match the tab titles array.
        currentFragment = HouseCurrentFragment.newInstance("当前房屋", true)
        list.add(currentFragment)
        list.add(HouseListFragment.newInstance("其他房屋"))
        tabLayout.setViewPager(viewPager, tabs, this, list)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Every page selection, including a programmatic switch to page 0, triggers the
                // vibration.
                Shaker.vibrate(this@HousesActivity, 0)
            }

        })

    }

    fun findPageFragment(pagePosition: Int): Fragment? {
        // The tag follows the pattern "android:switcher:<pager id>:<position>", so pager id 2131
        // and page 0 give "android:switcher:2131:0". The result is null when no fragment is
        // registered under that tag.
        val tag = "android:switcher:" + viewPager.id + ":" + pagePosition
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * 跳转房屋管理页面
     */
    fun openManageHouses() {
        startActivity(Intent(this, HousesManageAct::class.java))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.passHouseLl, R.id.passHouseRl, R.id.passHouseImageBtn -> {
                // The main house's code is passed, with this activity supplied as both of the
                // first two arguments.
                val houseCode = ZZEContext.getInstance().mainHouse.code
                PassHouseLogic.getInstance().passHouse(this, this, mRxManager, houseCode)
                UmengManager.logEventByName(this, "112")
            }

            R.id.rentLl, R.id.rentRl, R.id.rentImageBtn -> {
                openRentHouses()

                UmengManager.logEventByName(this, "113")
            }

            R.id.sellLl, R.id.sellImageBtn -> {
                openSellHouses()

                UmengManager.logEventByName(this, "114")
            }
        }
    }


    fun openRentHouses() {
        // Renting and selling use the same host and path and differ only in the type query value.
        RouteManager.routeTo(this, HttpApiConfig.getHostUrl(BaratieHost::class.java) + "aurora/pulin?type=renting")
    }

    fun openSellHouses() {
        RouteManager.routeTo(this, HttpApiConfig.getHostUrl(BaratieHost::class.java) + "aurora/pulin?type=recommend")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes later getIntent calls see these extras instead of the launching
        // intent's.
        setIntent(intent)

        // A missing extra counts as false, so a plain relaunch does not reload anything.
        val needRefresh = intent.getBooleanExtra("need_refresh", false)
        if (needRefresh) {
            refreshCurrentFragment()
        }
    }

    open fun disableRefresh() {
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
    }

    fun refreshCurrentFragment() {
        LogUtils.i("refreshCurrentFragment")

        // The pager moves to page 0 first so the user sees the reload, which only happens if a
        // HouseCurrentFragment is found under page 0's tag.
        viewPager.currentItem = 0

        val fragmentById = findPageFragment(0)
        if (fragmentById is HouseCurrentFragment) {
            LogUtils.i("HouseCurrentFragment")
            fragmentById.reloadHouseData()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, needUpdateUserInfo: Boolean) {
            val intent = Intent(context, HousesActivity::class.java)
            intent.putExtra("need_update_user_infor", needUpdateUserInfo)
            context.startActivity(intent)
        }
    }
}
