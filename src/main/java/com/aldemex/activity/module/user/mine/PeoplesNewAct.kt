/*
 * Shows the residents of one house. The activity gets a UserHouse either straight from a
 * serialized extra or by matching an id extra against all loaded houses, then builds the header,
 * the bottom action blocks and a tabbed ViewPager. Each page is a fragment that loads people for
 * the house code, binds rows with a quick adapter and talks back to the activity through
 * OnPeopleLinkListener, which exposes the shared right-menu TextView and the has-people flags.
 * That TextView's text doubles as the edit-mode marker: rows show delete buttons only while it
 * reads 完成. Remove, review and recover requests post HousePeopleChangeEvent on success, and the
 * pages reload on it.
 */
package com.aldemex.activity.module.user.mine

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.CommonFragmentAdapter
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.event.HousePeopleChangeEvent
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.user.UserHouseManager
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * Implements OnPeopleLinkListener so the page fragments can reach the right menu and report
 * whether other or deleted people exist. The tab and page listeners later read those flags.
 */
@Route(path = "/app/PeoplesNewAct")
class PeoplesNewAct : BaseCoordinatorLayoutActivity(), OnPeopleLinkListener {
    /**
     * 房屋信息，通过传入参数确定
     */
    var house: UserHouse? = null
    /**
     * 房屋名称
     */
    var houseNameTv: TextView? = null
    /**
     * tab  TabLayout
     */
    var tabLayout: SlidingTabLayout? = null
    /**
     * 标签对应的页面
     */
    var viewPager: ViewPager? = null
    /**
     * 添加住户
     */
    var invitePeopleLayout: LinearLayout? = null
    /**
     * 如果不是主房屋，则可以更改为主房屋
     */
    var setMainHouseLayout: LinearLayout? = null
    /**
     * 添加住户按钮
     */
    var addPeopleBtn: ImageButton? = null
    /**
     * 添加住户按钮
     */
    var addPeopleLayout: RelativeLayout? = null

    private fun registerHouseListener() {
        // This is called only after setMainHouse succeeds. It passes this activity as both the
        // first and second arguments, and null as the third.
        ZZEContext.getInstance().fetchUserAndOpenMain(this, this, null)
    }

    /**
     * Needs initView to have run first, because it dereferences houseNameTv, viewPager and,
     * through setupTabListeners, tabLayout with !!.
     */
    private fun refreshHouseInfo() {
        if (house == null) {
            return
        }
        houseNameTv!!.text = house!!.getReadableHouseName()
        // Only identity 0 gets the tab and page listeners. Every other identity gets a blank,
        // disabled right menu for the life of the screen.
        if (ZZEContext.getInstance().getIdentity() == 0) {
            setupTabListeners()
        } else {
            mRightMenuTv.setText("")
            mRightMenuTv.setEnabled(false)
        }
        if (TextUtils.isEmpty(house!!.code) || TextUtils.isEmpty(house!!.name)) {
            Logger.log("房屋为空", "房屋为空")
            setupPager(viewPager!!, house!!.code)
        } else {
            setupPager(viewPager!!, house!!.code)
        }
    }

    @Autowired
    @JvmField var mHouseCode: String? = null

    private fun initData() {
        // There are two entry paths. With no id extra, the house comes from the data extra, as
        // start() sends it, and the views are built at once. With an id extra, every house is
        // loaded and the first whose code equals the id is used.
        val code = intent.getStringExtra("id")
        if (TextUtils.isEmpty(code)) {
            house = intent.getSerializableExtra("data") as UserHouse?
            initView()
            refreshHouseInfo()
        } else {
            UserModel.getInstance().loadAllHouses(object : VsCallback<List<UserHouse>> {
                override fun onSuccess(t: List<UserHouse>) {
                    for (userHouse in t) {
                        // The break keeps the first match if several houses share a code.
                        if (userHouse.code == code) {
                            house = userHouse
                            break
                        }
                    }
                    // If no house matches, only a toast is shown, and initView and
                    // refreshHouseInfo are never reached for this load.
                    if (house == null) {
                        showToast("该房屋不存在")
                        return
                    }
                    // initView runs before refreshHouseInfo because the latter uses the views that
                    // initView looks up.
                    initView()
                    refreshHouseInfo()
                }

                override fun onFail(e: Exception) {
                    // On a load failure only a toast is shown and the screen keeps its empty
                    // layout.
                    showToast("房屋加载失败")
                }
            })
        }
    }

    var pageChanged = false

    private fun initView() {
        mRefreshLayout.setEnableRefresh(false)
        if (ZZEContext.getInstance().getIdentity() == 0) {
            // Right button for identity 0 that toggles edit mode. Starting with editMode false, a
            // tap sets the text to 完成 and the color to V4_Z1, flips editMode to true and rebinds
            // the current page. A second tap restores 移除住户 and V4_F1 and sets editMode back to
            // false.
            setRightTextViewButton(R.string.comfirm, R.color.V4_F1, View.OnClickListener {
                val index = tabLayout!!.getCurrentTab()
                // The text is chosen from editMode before the flip below, and the color is chosen
                // from the new text, so text, color and flag move together.
                mRightMenuTv.setText(if (editMode) "移除住户" else "完成")
                mRightMenuTv.setTextColor(resources.getColor(if (mRightMenuTv.getText() == "移除住户") R.color.V4_F1 else R.color.V4_Z1))
                editMode = !editMode
                // Rebinding makes each row reread the menu text in convert, which is how the
                // delete buttons appear or vanish.
                when (index) {
                    0 -> notifyAllPageData()
                    else -> notifyDeletedPageData()
                }
            })
        }
        // The menu starts hidden and disabled even when the listener above was set.
        // FPeopleAllFragment.updateData reveals it once it finds other people.
        mRightMenuTv.setVisibility(View.GONE)
        mRightMenuTv.setEnabled(false)
        houseNameTv = findViewById<View>(R.id.tvHouseName) as TextView
        tabLayout = findViewById<View>(R.id.slidingTabMyPeoples) as SlidingTabLayout
        viewPager = findViewById<View>(R.id.viewpagerMyPeoples) as ViewPager
        // The views above are already looked up. Without a house or a content container, no bottom
        // block is added.
        if (house == null || mContentLayout == null) {
            return
        }
        // Non-main house: one block holds the invite and set-main actions and is inserted at child
        // index 1 of mContentLayout. Set-main stays visible for every identity, but the invite row
        // shows only for identity 0. The button here is a local, so the addPeopleBtn field stays
        // null in this branch.
        if (!house!!.isMain) {
            val bottomLayout = LayoutInflater.from(this).inflate(R.layout.block_bottom_add_people_and_set_main_house, null)
            invitePeopleLayout = bottomLayout.findViewById<View>(R.id.llInvitePeople) as LinearLayout
            setMainHouseLayout = bottomLayout.findViewById<View>(R.id.llSetMainHouse) as LinearLayout
            val addPeopleBtn = bottomLayout.findViewById<View>(R.id.ivbtnInvitePeople) as ImageButton
            invitePeopleLayout!!.setOnClickListener { openInviteRegister(house) }
            addPeopleBtn.setOnClickListener { openInviteRegister(house) }
            setMainHouseLayout!!.setOnClickListener { setMainHouse(house) }
            mContentLayout.addView(bottomLayout, 1)
            if (ZZEContext.getInstance().getIdentity() == 0) {
                invitePeopleLayout!!.setVisibility(View.VISIBLE)
            } else {
                invitePeopleLayout!!.setVisibility(View.GONE)
            }
        } else {
            // Main house: only identity 0 gets the add-people block, again at index 1, and both
            // the row and its button open the invite screen.
            if (ZZEContext.getInstance().getIdentity() == 0) {
                val bottomLayout = LayoutInflater.from(this).inflate(R.layout.block_bottom_add_people, null)
                addPeopleLayout = bottomLayout.findViewById<View>(R.id.rlAddPeople) as RelativeLayout
                addPeopleBtn = bottomLayout.findViewById<View>(R.id.imageBtnAddPeople) as ImageButton
                addPeopleLayout!!.setOnClickListener { openInviteRegister(house) }
                addPeopleBtn!!.setOnClickListener { openInviteRegister(house) }
                mContentLayout.addView(bottomLayout, 1)
            }
        }
    }

    /**
     * Flipped by the right button and reset to false on every real tab or page change. Row binding
     * reads the menu text, not this flag.
     */
    var editMode = false
    /**
     * Written by the fragments through setHasOtherPeople and setHasDeletedPeople. The listeners in
     * setupTabListeners read these flags to decide whether to show the right menu.
     */
    private var hasOtherPeople = false
    private var hasDeletedPeople = false


    /**
     * Both listeners filter out repeated selections. A counter alternates which of two slots gets
     * the new position, so the slots hold the last two selected positions and the body runs only
     * when they differ. Trace: the slots start as 0 and 1. Selecting 1 first puts it in the odd
     * slot (count 1); 0≠1, so the body runs. Selecting 1 again puts it in the even slot (count 2);
     * 1=1, so it is skipped. Selecting 0 next puts it in the odd slot; 1≠0, so it runs.
     */
    fun setupTabListeners() {
        // A one-element array lets the anonymous listener increment a counter that lives outside
        // it.
        val tabSelectCount = intArrayOf(0)
        tabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            internal var evenTab = 0
            internal var oddTab = 1
            override fun onTabReselect(position: Int) {}

            override fun onTabSelect(i: Int) {
                Logger.log("HousePeoplesAct", "onTabSelected:" + i)
                if (++tabSelectCount[0] % 2 == 0) {
                    evenTab = i
                } else {
                    oddTab = i
                }
                if (evenTab != oddTab) {
                    //用来判断是否真的经过了 tab 切换
                    Logger.log("HousePeoplesAct", "tab变更" + pageChanged)
                    // Any real switch leaves edit mode. Setting the text back to 移除住户 and
                    // notifying the page below makes the rows drop their delete buttons.
                    editMode = false
                    when (i) {
                        0//选择的是现住住户
                        ->

                            if (hasOtherPeople) {
                                getRightMenuTv().setVisibility(View.VISIBLE)
                                mRightMenuTv.setEnabled(true)
                                mRightMenuTv.setTextColor(resources.getColor(R.color.V4_F1))
                                mRightMenuTv.setText("移除住户")
                            } else {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(false)
                            }
                        else//选择的是已删除住户
                        ->

                            if (hasDeletedPeople) {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(true)
                                mRightMenuTv.setTextColor(resources.getColor(R.color.V4_F1))
                                mRightMenuTv.setText("移除住户")
                            } else {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(false)
                            }
                    }
                    // Rebinds the page just selected so its rows pick up the reset menu text.
                    when (i) {
                        0 -> notifyAllPageData()
                        else -> notifyDeletedPageData()
                    }
                }
            }
        })
        // Same even/odd filter as the tab listener, with its own counter, for swipes on the pager.
        val pageSelectCount = intArrayOf(0)
        // Drops earlier page listeners so repeated calls do not stack them. refreshHouseInfo calls
        // this before setupPager hands the pager to the tab layout.
        viewPager!!.clearOnPageChangeListeners()
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            internal var evenPage = 0
            internal var oddPage = 1
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                Logger.log("HousePeoplesAct", "onTabSelected:" + position)
                if (++pageSelectCount[0] % 2 == 0) {
                    evenPage = position
                } else {
                    oddPage = position
                }
                if (evenPage != oddPage) {
                    //用来判断是否真的经过了 tab 切换
                    Logger.log("HousePeoplesAct", "tab变更" + pageChanged)
                    editMode = false
                    when (position) {
                        0//选择的是现住住户
                        ->

                            if (hasOtherPeople) {
                                mRightMenuTv.setVisibility(View.VISIBLE)
                                mRightMenuTv.setEnabled(true)
                                mRightMenuTv.setText("移除住户")
                                mRightMenuTv.setTextColor(resources.getColor(R.color.V4_F1))
                            } else {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(false)
                            }
                        else//选择的是已删除住户
                        ->

                            if (hasDeletedPeople) {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(true)
                                mRightMenuTv.setTextColor(resources.getColor(R.color.V4_F1))
                            } else {
                                mRightMenuTv.setVisibility(View.GONE)
                                mRightMenuTv.setEnabled(false)
                            }
                    }
                    when (position) {
                        0 -> notifyAllPageData()
                        else -> notifyDeletedPageData()
                    }
                }
            }
        })
    }

    fun openInviteRegister(house: UserHouse?) {
        val intent = Intent(this, InviteRegisterCodeCreateAct::class.java)
        // The house is sent as a serializable extra and may be null when the caller passes null.
        intent.putExtra("invite_people_house_infor", house)
        startActivity(intent)
    }

    /**
     * 设置房屋为主房屋
     */
    fun setMainHouse(house: UserHouse?) {
        // Does nothing without a house or house code. On success it logs an event named 131 and
        // calls registerHouseListener; onFail only defers to SimpleCallback.
        if (house == null || StrUtil.isEmpty(house.code)) {
            return
        }
        UserHouseManager.setMainHouse(this, this, mRxManager, house,
                object : UserHouseManager.SimpleCallback() {
                    override fun onFail(e: Exception) {
                        super.onFail(e)
                    }

                    override fun onSuccess() {
                        UmengManager.logEventByName(this@PeoplesNewAct, "131")

                        registerHouseListener()
                    }
                })
    }

    /**
     * Implemented by both page fragments so the activity can rebind rows without reloading them.
     */
    interface OnNotifyDataListener {
        fun notifyDataChanged()
    }

    fun setupPager(pager: ViewPager, currentHouseCode: String?) {
        // The tab titles come from array_my_peoples.
        val titles = resources.getStringArray(R.array.array_my_peoples)
        val peoplePageList = ArrayList<Fragment>()
        // The pager gets a single page: FPeopleAllFragment for this house code, at index 0.
        peoplePageList.add(0, FPeopleAllFragment.newInstance(currentHouseCode))
        pager.adapter = CommonFragmentAdapter(supportFragmentManager, peoplePageList)
        tabLayout!!.setViewPager(pager, titles)
    }

    fun notifyDeletedPageData() {
        // Looks up the pager page at index 1. It is notified only when it implements
        // OnNotifyDataListener; any other result is ignored.
        val deletedFragment = CommonUtil.findPagerFragment(
                supportFragmentManager, viewPager, 1)
        if (deletedFragment is OnNotifyDataListener) {
            deletedFragment.notifyDataChanged()
        }
    }

    fun notifyAllPageData() {
        // Same lookup as notifyDeletedPageData, for the page at index 0.
        val allFragment = CommonUtil.findPagerFragment(
                supportFragmentManager, viewPager, 0)
        if (allFragment is OnNotifyDataListener) {
            allFragment.notifyDataChanged()
        }
    }

    /**
     * Lists everyone in the house. It loads on refresh, on becoming visible with a refresh, and on
     * every HousePeopleChangeEvent, then sorts and binds the rows. Owner actions such as removing
     * and reviewing depend on identity 0 and on the activity's right-menu text.
     */
    class FPeopleAllFragment : BaseCommonFragment(), SwipeRefreshLayout.OnRefreshListener, OnNotifyDataListener {

        var peoplesRecycler: RecyclerView? = null
        /**
         * Read from the currentHouseCode argument in onCreate. While it is null, no adapter is
         * created.
         */
        var houseCode: String? = null
        var adapter: QuickAdapter<GetMeHouseCustomersResponse.Result>? = null
        /**
         * Set in onAttach only when the host implements OnPeopleLinkListener. Later code
         * dereferences it with !!, so the host must implement it.
         */
        var linkListener: OnPeopleLinkListener? = null
        /**
         * Holds the open approve/refuse sheet so a new one can close the old one first.
         */
        var bottomDialog: Dialog? = null

        private fun showRefuseConfirm(people: GetMeHouseCustomersResponse.Result) {
            // The message names the person as nickname(identity label), for example Li(label for
            // identity 2).
            val identity = Identity.getIdentityLabel(this@FPeopleAllFragment.context, getIdentityValue(people))
            val userName = people.getNickname() + "(" + identity + ")"

            val param = DialogUtil.Param(this@FPeopleAllFragment.context, object : DialogUtil.Callback {
                override fun onConfirm(inputText: String?) {
                    // Confirming refuses the application: status 2 in reviewApply.
                    reviewApply(people.getId(), 2)
                }

                override fun onCancel() {}
            })

            param.withMessage(getString(R.string.str_user_refused_apply_info, userName))
                    .withConfirmText(getString(R.string.ensure))
                    .withCancelText(getString(R.string.cancel))

            DialogUtil.showParamDialog(param)
        }

        private fun showApplyActions(people: GetMeHouseCustomersResponse.Result) {
            // Closes any open sheet first, so at most one sheet is tracked at a time.
            dismissBottomDialog()
            bottomDialog = Dialog(this@FPeopleAllFragment.context)
            val contentView = LayoutInflater.from(this@FPeopleAllFragment.context)
                    .inflate(R.layout.mine_all_people_in_this_house_bottom, null)

            val approveView = contentView.findViewById<View>(R.id.ll_approve_apply)
            // Approve closes the sheet and sends status 1. Refuse closes it and asks for
            // confirmation before sending status 2.
            approveView.setOnClickListener {
                dismissBottomDialog()
                reviewApply(people.getId(), 1)
            }

            val refuseView = contentView.findViewById<View>(R.id.ll_refuse_apply)
            refuseView.setOnClickListener {
                dismissBottomDialog()
                showRefuseConfirm(people)
            }

            val dialog = bottomDialog!!
            dialog.setContentView(contentView)
            val window = dialog.getWindow()
            if (window != null) {
                // The sheet is anchored to the bottom at full width, and its height follows the
                // content.
                window.setGravity(Gravity.BOTTOM)
                val p = window.getAttributes()
                p.width = ViewGroup.LayoutParams.MATCH_PARENT
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT  // 设置自适应
                window.setAttributes(p)
            }
            dialog.show()
        }

        fun sortPeoples(originalList: List<GetMeHouseCustomersResponse.Result>?): List<GetMeHouseCustomersResponse.Result> {
            // Sorts the given list in place and returns that same list. Applications come first,
            // then rows ordered by numeric identity, ascending. Example: [(app=false,"2"),
            // (app=true,"1"), (app=false,"0")] becomes [(true,"1"), (false,"0"), (false,"2")].
            Collections.sort(originalList, object : Comparator<GetMeHouseCustomersResponse.Result> {
                override fun compare(o1: GetMeHouseCustomersResponse.Result, o2: GetMeHouseCustomersResponse.Result): Int {
                    return if (o1.getIsApplication() && !o2.getIsApplication()) {
                        -1
                    } else if (!o1.getIsApplication() && o2.getIsApplication()) {
                        1
                    } else {
                        // If either identity does not parse as an integer, the pair compares
                        // equal.
                        try {
                            Integer.compare(Integer.parseInt(o1.identity), Integer.parseInt(o2.identity))
                        } catch (e: Exception) {
                            0
                        }

                    }
                }
            })
            return originalList!!

        }

        override fun notifyDataChanged() {
            // Rebinds the rows without reloading, so convert rereads the right-menu text.
            adapter!!.notifyDataSetChanged()
        }

        override fun getContentViewLayoutID(): Int {
            return R.layout.frag_people_list
        }

        override fun getLoadingTargetView(): View? {
            return peoplesRecycler
        }

        /**
         * If the view is missing nothing is set up. Without a house code the recycler is found but
         * gets no adapter.
         */
        override fun initViewsAndEvents() {
            if (view == null) {
                return
            }
            peoplesRecycler = view!!.findViewById<View>(R.id.rcAllPeoples) as RecyclerView
            if (houseCode == null) {
                return
            }
            adapter = object : QuickAdapter<GetMeHouseCustomersResponse.Result>(R.layout.item_f_people_without_arrow) {
                override fun convert(helper: BaseViewHolder, people: GetMeHouseCustomersResponse.Result?) {
                    if (people == null) {
                        return
                    }
                    val ivBtnDelete = helper.getView<View>(R.id.ivBtnDelete) as ImageButton
                    // Delete asks for confirmation and then calls removeMember with this row's id.
                    ivBtnDelete.setOnClickListener { showRestoreOrRemoveDialog(people.getId(), false) }
                    val btnApply = helper.getView<View>(R.id.btnApply) as TextView
                    btnApply.setOnClickListener {

                        // Only identity 0 may review; every other identity gets a toast.
                        if (ZZEContext.getInstance().getIdentity() == 0) {
                            showApplyActions(people)
                        } else {
                            showToast("抱歉，只有业主能审核")
                        }
                    }
                    val llOtherPeople = helper.getView<LinearLayout>(R.id.llOtherPeople)
                    val llNoOtherPeople = helper.getView<LinearLayout>(R.id.llNoOtherPeople)
                    val userId = ZZEContext.getInstance().getUserInfo().id
                    // The current user's row carries the llOtherPeople block. It also carries
                    // llNoOtherPeople when the adapter holds just that one row, meaning no one
                    // else is listed.
                    if (people.getId() == userId) {
                        llOtherPeople.setVisibility(View.VISIBLE)
                        if (adapter!!.data.size == 1) {//当住户里只有自己一个人的时候显示除了自己一个人，没有其他住户
                            llNoOtherPeople.setVisibility(View.VISIBLE)
                        } else {
                            llNoOtherPeople.setVisibility(View.GONE)
                        }
                    } else {
                        llOtherPeople.setVisibility(View.GONE)
                        llNoOtherPeople.setVisibility(View.GONE)
                    }

                    val imageUrl = people.getAvatar()
                    val title = people.getNickname()
                    val type = people.identity
                    // Identity is read through getIdentityValue, so an empty identity is read as 3.
                    val identityTypeStr = Identity.getIdentityLabel(context, getIdentityValue(people))
                    // The subtitle is the identity label followed directly by the mobile number.
                    val identityNumber = identityTypeStr + people.getMobile()

                    val iv = helper.getView<ImageView>(R.id.avatarImageView)
                    ImageLoaderProxy.getInstance().displayImage(imageUrl, iv, DefaultImageUtil.getDefaultImageRes(people.nickname))
                    helper.setText(R.id.name_tv, title)
                    helper.setText(R.id.tvIdentfy, identityTypeStr)
                    helper.setText(R.id.identity_tv, identityNumber)
                    val tvQuestionIfPhoneNumWrong = helper.getView<TextView>(R.id.tvQuestionIfPhoneNumWrong)
                    val currentUserId = ZZEContext.getInstance().getUserInfo().id
                    if (people.getId() == currentUserId) {
                        tvQuestionIfPhoneNumWrong.setVisibility(View.GONE)
                        tvQuestionIfPhoneNumWrong.setOnClickListener { askWrongPhone() }
                    } else {
                        tvQuestionIfPhoneNumWrong.setVisibility(View.GONE)
                    }

                    // Edit mode comes from the activity's menu text. While it reads 完成, delete
                    // shows on every row except the current user's.
                    if (TextUtils.equals(linkListener!!.getRightMenuTv().text, "完成")) {
                        if (people.getId() == currentUserId) {//编辑模式下不显示自己的删除按钮
                            ivBtnDelete.setVisibility(View.GONE)
                        } else {
                            ivBtnDelete.setVisibility(View.VISIBLE)
                        }
                    } else {
                        ivBtnDelete.setVisibility(View.GONE)
                    }

                    val localIdentify = ZZEContext.getInstance().getIdentity()
                    // The review button shows only on application rows, and only for identity 0.
                    if (!people.getIsApplication() || localIdentify != 0) {
                        btnApply.setVisibility(View.GONE)
                    } else {
                        btnApply.setVisibility(View.VISIBLE)
                    }
                }
            }
            peoplesRecycler!!.setLayoutManager(LinearLayoutManager(context))
            peoplesRecycler!!.setAdapter(adapter)
        }

        private fun askWrongPhone() {
            // The dialog's positive button opens MineFeedbackAct and then closes the dialog.
            val dialog = Dialog(mContext, R.style.dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_one_key_right)
            if (dialog.window != null) {
                // The dialog window fills the screen.
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val tv = dialog.findViewById<View>(R.id.message_tv) as TextView
            tv.text = "手机号码不正确怎么办"
            val tvTitle = dialog.findViewById<View>(R.id.positive_tv) as TextView
            tvTitle.text = getString(R.string.title_activity_mine_feedback)
            dialog.findViewById<View>(R.id.positive_tv).setOnClickListener {
                val intent2 = Intent(context, MineFeedbackAct::class.java)
                startActivity(intent2)
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * 获取所有住户，判断所有住户里面是否有家人
         */
        private fun updateData(peoples: List<GetMeHouseCustomersResponse.Result>?) {
            // For an empty or null list, the other-people flag becomes false, the empty state
            // shows, and the menu is disabled and blanked.
            if (peoples == null || peoples.isEmpty()) {
                linkListener!!.setHasOtherPeople(false)
                showEmptyState()
                linkListener!!.getRightMenuTv().setEnabled(false)
                linkListener!!.getRightMenuTv().setText("")
            } else {
                // filterOtherMembers returns non-null here because the list is known to be
                // non-empty, which the !! below relies on.
                val families = filterOtherMembers(peoples)
                if (families!!.size > 0) {
                    // The 移除住户 menu shows only when someone besides the current user exists and
                    // the identity is 0. The flag set here is what the tab and page listeners read
                    // later.
                    if (ZZEContext.getInstance().getIdentity() == 0) {
                        linkListener!!.setHasOtherPeople(true)
                        linkListener!!.getRightMenuTv().setVisibility(View.VISIBLE)
                        linkListener!!.getRightMenuTv().setEnabled(true)
                        linkListener!!.getRightMenuTv().setTextColor(resources.getColor(R.color.V4_F1))
                        linkListener!!.getRightMenuTv().setText("移除住户")
                    } else {
                        linkListener!!.setHasOtherPeople(false)
                        linkListener!!.getRightMenuTv().setVisibility(View.GONE)
                        linkListener!!.getRightMenuTv().setEnabled(false)
                        linkListener!!.getRightMenuTv().setText("")
                    }
                } else {
                    linkListener!!.setHasOtherPeople(false)
                    linkListener!!.getRightMenuTv().setVisibility(View.GONE)
                    linkListener!!.getRightMenuTv().setEnabled(false)
                    linkListener!!.getRightMenuTv().setText("")
                }

                // The list is sorted before binding so applications appear first. restore then
                // leaves the empty or loading state.
                adapter!!.setNewData(sortPeoples(peoples))
                restoreView()
            }
        }

        private fun loadPeoples() {
            // When not logged in, the empty state shows and no request is made.
            if (!ZZEContext.getInstance().isLoggedIn()) {
                showEmptyState()
                return
            }
            val mobileApi = HttpManager.getInstance().create(UserApiService::class.java)
            mRxManager.subscribe(mobileApi.getAllPeopleInThisHouse(houseCode), object : RxSubscriber<HttpResult<List<GetMeHouseCustomersResponse.Result>>>(this) {

                override fun onSuccess(result: HttpResult<List<GetMeHouseCustomersResponse.Result>>) {
                    // Success with data goes to updateData. Null data, like a failure, shows the
                    // empty state and disables the menu.
                    if (result.getData() != null) {
                        Logger.log("FCurrentHouseFragment", "resultHttpResult.getData():" + result.getData().toString())
                        updateData(result.getData())
                    } else {//返回成功，但是请求的内容是空的
                        showEmptyState()
                        linkListener!!.getRightMenuTv().setEnabled(false)
                    }
                }

                override fun getLoadType(): Int {
                    return super.getLoadType()
                }

                override fun onFail(e: Throwable) {
                    showEmptyState()
                    linkListener!!.getRightMenuTv().setEnabled(false)
                }
            })
        }

        private fun restoreView() {
            restore()
        }

        private fun showEmptyState() {
            showEmpty("暂无人员", R.mipmap.icon_empty_contentx, null, null)
        }

        private fun dismissBottomDialog() {
            // Clears the field only when the dialog was showing. A dialog that is not showing
            // stays referenced until showApplyActions replaces it.
            val dialog = bottomDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                bottomDialog = null
            }
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // The host activity is the only link back to the right menu and flags.
            if (context is OnPeopleLinkListener) {
                linkListener = context
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Uses arguments!!, so the fragment must be created through newInstance, which always
            // sets arguments.
            houseCode = arguments!!.getString("currentHouseCode")
        }

        /**
         * Delivered on the main thread. The event is posted after a remove, a review or a recover,
         * so a change made on either page reloads this list.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onHousePeopleChange(event: HousePeopleChangeEvent?) {
            loadPeoples()
        }

        override fun onRefresh() {
            loadPeoples()
        }

        override fun isBindEventBusHere(): Boolean {
            return true
        }

        override fun onUserInvisible(isRefresh: Boolean) {

        }

        override fun onUserVisible(isRefresh: Boolean) {
            // Reloads only when the caller asks for a refresh.
            if (isRefresh) {
                loadPeoples()
            }
        }


        /**
         * 过滤当前用户信息
         */
        fun filterOtherMembers(allPeoples: List<GetMeHouseCustomersResponse.Result>?): List<GetMeHouseCustomersResponse.Result>? {
            // Returns null for null or empty input, and otherwise a new list without the current
            // user. Ids are compared as strings, so a row with id 42 matches a user id of "42".
            if (allPeoples == null) {
                return null
            }
            if (allPeoples.size == 0) {
                return null
            }
            val otherPeople = ArrayList<GetMeHouseCustomersResponse.Result>()
            val myUserId = ZZEContext.getInstance().getUserId()
            for (i in allPeoples.indices) {
                if (!myUserId.equals("" + allPeoples[i].getId())) {
                    otherPeople.add(allPeoples[i])
                }
            }
            return otherPeople
        }

        fun getIdentityValue(people: GetMeHouseCustomersResponse.Result): Int {
            val type = people.identity
            // An empty identity counts as 3. A non-numeric identity makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(if (TextUtils.isEmpty(type)) "3" else type)
        }

        fun removeMember(userId: Int) {
            Logger.log("HousePeoplesAct", "业主踢人了")
            val mobileApi = HttpManager.getInstance().create(UserApiService::class.java)
            // On success it posts HousePeopleChangeEvent, so the lists reload, and shows a toast.
            // A failure does nothing here, and the load type passed is 1.
            mRxManager.subscribe(mobileApi.deletePeople(houseCode, userId), object : RxSubscriber<HttpResult<String>>(this) {
                override fun onSuccess(result: HttpResult<String>) {
                    EventBus.getDefault().post(HousePeopleChangeEvent())
                    ToastUtils.getInstance().show("已移除", R.mipmap.toast_right)
                }

                override fun getLoadType(): Int {
                    return 1
                }

                override fun onFail(e: Throwable) {
                }
            })
        }

        fun showRestoreOrRemoveDialog(userId: Int, isDeletedPeopleTab: Boolean) {
            val param = DialogUtil.Param(context, object : DialogUtil.Callback {
                override fun onConfirm(inputText: String?) {
                    // Confirm calls removeMember only when isDeletedPeopleTab is false, which is
                    // the value the row binding above passes.
                    if (!isDeletedPeopleTab) {
                        removeMember(userId)
                    }
                }


                override fun onCancel() {

                }
            })
            param.withMessage(if (isDeletedPeopleTab) "确定恢复此帐号吗?" else "是否从本房屋移除该用户")
                    .withConfirmText(context!!.getString(R.string.ensure))
                    .withCancelText(context!!.getString(R.string.back))

            DialogUtil.showParamDialog(param)
        }


        /**
         *
         * @param result 1  通过，2 拒绝
         */
        fun reviewApply(userId: Int, result: Int) {
            val mobileApi = HttpManager.getInstance().create(UserApiService::class.java)
            // The JSON body carries id, status and house_code.
            val params = JSONCreateHelper.create().putInt("id", userId).putInt("status", result).putString("house_code", houseCode).build()
            val requestBody = HttpUtil.stringToJsonBody(params)
            // The status is copied into a local because the callback's own result parameter
            // shadows it below.
            val status = result
            mRxManager.subscribe(mobileApi.postReviewApply(requestBody), object : RxSubscriber<HttpResult<*>>(this) {
                override fun onSuccess(result: HttpResult<*>) {
                    Logger.log("HousePeoplesAct", "通过审核" + result.getData())
                    // Status 2 toasts 已拒绝 and any other status toasts 通过审核. HousePeopleChangeEvent
                    // then makes the list reload with the applicant's new state.
                    showToast(if (status == 2) "已拒绝" else "通过审核")
                    ToastUtils.getInstance().show("审核成功", R.mipmap.toast_right)
                    EventBus.getDefault().post(HousePeopleChangeEvent())
                }

                override fun getLoadType(): Int {
                    return 2
                }

                override fun onFail(e: Throwable) {
                    Logger.log("HousePeoplesAct", "审核失败")
                    showToast("审核失败")
                }
            })
        }

        companion object {


            /**
             * Stores the code under currentHouseCode, which onCreate reads back; the code may be
             * null.
             */
            @JvmStatic fun newInstance(currentHouseCode: String?): FPeopleAllFragment {
                val frag = FPeopleAllFragment()
                val args = Bundle()
                args.putString("currentHouseCode", currentHouseCode)
                frag.arguments = args
                return frag
            }
        }
    }

    override fun setHasOtherPeople(hasOtherPeople: Boolean) {
        // Written by FPeopleAllFragment.updateData and read by the tab and page listeners.
        this.hasOtherPeople = hasOtherPeople
    }

    override fun getRightMenuTv(): TextView {
        // The shared right-menu view, which both fragments change directly.
        return mRightMenuTv
    }

    override fun setHasDeletedPeople(hasDeletedPeople: Boolean) {
        // Written by FPeopleDeletedFragment.updateData.
        this.hasDeletedPeople = hasDeletedPeople
    }

    /**
     * Lists removed people for the house and offers a restore action to identity 0. It reloads on
     * refresh, on becoming visible with a refresh, and on HousePeopleChangeEvent. Its updateData
     * always leaves the right menu hidden.
     */
    class FPeopleDeletedFragment : BaseCommonFragment(), SwipeRefreshLayout.OnRefreshListener, OnNotifyDataListener {

        var peoplesRecycler: RecyclerView? = null
        var houseCode: String? = null
        var adapter: QuickAdapter<GetMeHouseCustomersResponse.Result>? = null
        var linkListener: OnPeopleLinkListener? = null

        private fun setupAdapter() {
            adapter = object : QuickAdapter<GetMeHouseCustomersResponse.Result>(R.layout.item_f_people_without_arrow) {
                override fun convert(helper: BaseViewHolder, people: GetMeHouseCustomersResponse.Result?) {
                    if (people == null) {
                        return
                    }
                    val btnRecover = helper.getView<View>(R.id.btnRecover) as TextView
                    // Restore asks for confirmation and then calls recoverMember with this row's
                    // id.
                    btnRecover.setOnClickListener { showRestoreDialog(people.getId(), true) }
                    val imageUrl = people.getAvatar()
                    val title = people.getNickname()
                    val type = people.identity
                    // An empty identity is read as 3 here too, as getIdentityValue does.
                    val identityTypeStr = Identity.getIdentityLabel(context, Integer.parseInt(if (TextUtils.isEmpty(type)) "3" else type))
                    val identityNumber = identityTypeStr + people.getMobile()

                    val iv = helper.getView<ImageView>(R.id.avatarImageView)
                    ImageLoaderProxy.getInstance().displayImage(imageUrl, iv, DefaultImageUtil.getDefaultImageRes(people.nickname))
                    helper.setText(R.id.name_tv, title)
                    helper.setText(R.id.tvIdentfy, identityTypeStr)
                    helper.setText(R.id.identity_tv, identityNumber)
                    val tvQuestionIfPhoneNumWrong = helper.getView<TextView>(R.id.tvQuestionIfPhoneNumWrong)
                    if (type != null && type == "0") {
                        val userId = ZZEContext.getInstance().getUserInfo().id
                        if (people.getId() == userId) {
                            tvQuestionIfPhoneNumWrong.setVisibility(View.GONE)
                        } else {
                            tvQuestionIfPhoneNumWrong.setVisibility(View.GONE)
                        }
                    } else {
                        tvQuestionIfPhoneNumWrong.setVisibility(View.GONE)
                    }
                    // The restore button shows only for identity 0.
                    if (ZZEContext.getInstance().getIdentity() == 0) {
                        btnRecover.setVisibility(View.VISIBLE)
                    } else {
                        btnRecover.setVisibility(View.GONE)
                    }
                }
            }
            peoplesRecycler!!.setLayoutManager(LinearLayoutManager(context))
            peoplesRecycler!!.setAdapter(adapter)
            adapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })
        }

        private fun showRestoreDialog(userId: Int, isDeleted: Boolean) {
            val param = DialogUtil.Param(context, object : DialogUtil.Callback {
                override fun onConfirm(inputText: String?) {
                    // Confirm calls recoverMember only when isDeleted is true, which is the value
                    // the row binding passes.
                    if (isDeleted) {
                        recoverMember(userId)
                    }
                }

                override fun onCancel() {

                }
            })
            param.withMessage(if (isDeleted) "确定恢复此帐号吗?" else "是否从本房屋移除该用户")
                    .withConfirmText(getString(R.string.ensure))
                    .withCancelText(getString(R.string.back))

            DialogUtil.showParamDialog(param)
        }

        private fun loadDeletedPeoples() {
            // Follows the same flow as loadPeoples, except the request passes the house code and
            // 4, and the load type is 0.
            if (!ZZEContext.getInstance().isLoggedIn()) {
                showEmptyState()
                return
            }
            val mobileApi = HttpManager.getInstance().create(UserApiService::class.java)
            mRxManager.subscribe(mobileApi.getAllDeletedPeopleInThisHouse(houseCode, 4), object : RxSubscriber<HttpResult<List<GetMeHouseCustomersResponse.Result>>>(this) {

                override fun onSuccess(result: HttpResult<List<GetMeHouseCustomersResponse.Result>>) {
                    if (result.getData() != null) {
                        // An empty list goes straight to the empty state without reaching
                        // updateData.
                        if (result.getData().size > 0) {
                            Logger.log("FDeletedPeopleFragment", "resultHttpResult.getData():" + result.getData().toString())
                            updateData(result.getData())
                        } else {//返回成功，但是请求的内容是空的
                            showEmptyState()
                            linkListener!!.getRightMenuTv().setEnabled(false)
                        }
                    } else {//返回成功，但是请求的内容是空的
                        showEmptyState()
                        linkListener!!.getRightMenuTv().setEnabled(false)

                    }
                }

                override fun getLoadType(): Int {
                    return 0
                }

                override fun onFail(e: Throwable) {
                    showEmptyState()
                    linkListener!!.getRightMenuTv().setEnabled(false)
                }
            })
        }

        private fun restoreView() {
            restore()
        }

        private fun showEmptyState() {
            showEmpty("暂无人员", R.mipmap.icon_empty_contentx, null, null)
        }

        /**
         * Both branches record that there are no deleted people and hide and disable the right
         * menu, so the listeners keep the menu hidden on this page. A non-empty list is bound in
         * server order, unsorted.
         */
        private fun updateData(peoples: List<GetMeHouseCustomersResponse.Result>?) {
            if (peoples == null || peoples.isEmpty()) {
                linkListener!!.setHasDeletedPeople(false)
                showEmptyState()
                linkListener!!.setHasDeletedPeople(false)
                linkListener!!.getRightMenuTv().setEnabled(false)
                linkListener!!.getRightMenuTv().setVisibility(View.GONE)
            } else {
                linkListener!!.setHasDeletedPeople(false)
                linkListener!!.getRightMenuTv().setEnabled(false)
                linkListener!!.getRightMenuTv().setVisibility(View.GONE)
                adapter!!.setNewData(peoples)
                restoreView()

            }
        }

        override fun notifyDataChanged() {
            adapter!!.notifyDataSetChanged()
        }

        override fun getContentViewLayoutID(): Int {
            return R.layout.frag_people_delete_list
        }

        override fun getLoadingTargetView(): View? {
            return peoplesRecycler
        }

        override fun initViewsAndEvents() {
            if (view == null) {
                return
            }
            // The adapter is built as soon as the view exists; unlike FPeopleAllFragment,
            // houseCode is not checked first.
            peoplesRecycler = view!!.findViewById<View>(R.id.rcPeoplesDelete) as RecyclerView
            setupAdapter()
        }

        override fun isBindEventBusHere(): Boolean {
            return true
        }

        fun recoverMember(userId: Int) {

            val mobileApi = HttpManager.getInstance().create(UserApiService::class.java)
            // On success it posts HousePeopleChangeEvent, so both lists reload, and shows a toast;
            // a failure is silent here.
            mRxManager.subscribe(mobileApi.putRecoverRole(houseCode, userId), object : RxSubscriber<HttpResult<String>>(this) {
                override fun onSuccess(result: HttpResult<String>) {
                    EventBus.getDefault().post(HousePeopleChangeEvent())
                    ToastUtils.getInstance().show("已恢复", R.mipmap.toast_right)
                }

                override fun onFail(e: Throwable) {
                }
            })

        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is OnPeopleLinkListener) {
                linkListener = context
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Reads the code from the currentHouse argument and uses arguments!!, so arguments
            // must be set.
            houseCode = arguments!!.getString("currentHouse")
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onHousePeopleChange(event: HousePeopleChangeEvent?) {
            loadDeletedPeoples()
        }

        override fun onRefresh() {
            loadDeletedPeoples()
        }

        override fun onUserInvisible(isRefresh: Boolean) {

        }

        override fun onUserVisible(isRefresh: Boolean) {
            if (isRefresh) {
                loadDeletedPeoples()
            }
        }
    }

    companion object {

        /**
         * Sends the house under data with no id extra, so initData uses it directly without
         * loading all houses.
         */
        @JvmStatic
        fun start(context: Context, house: UserHouse) {
            val starter = Intent(context, PeoplesNewAct::class.java)
            starter.putExtra("data", house)
            context.startActivity(starter)
        }
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.act_mine_all_people_in_this_house_new
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Called by the base activity; building the views, reading the house and setting up the
        // pager all follow from initData.
        initData()
    }

    override fun getTopTitle(): CharSequence {
        return "住户"
    }

}
