/*
 * Opens a housekeeper invitation from a scanned QR link and lets the invited person accept it. The
 * routed "code" value is parsed as a URL, and only a "keeper_invite" category triggers a detail
 * fetch. That fetch fills the page, caches the house code, identity and phone in preferences, and
 * only then installs the click handlers. A click sends a logged-out user to login or registration,
 * depending on whether the invited phone is already registered. For a logged-in user, the login
 * phone is compared with the invited phone: if they match the invitation is accepted, and if not a
 * dialog offers to log out. Acceptance refreshes the house list and opens either the house list or
 * that house's people page.
 */
package com.aldemex.activity.module.user.account

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.ui.GlobalLifecycleCallback
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.oldResponse.AcceptKeeperInviteRegistResponse
import com.aldemex.activity.model.oldResponse.GetInviteQrDetailResponse
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.qr.QrUtils
import com.aldemex.activity.module.user.UserModel
import com.aldemex.activity.module.user.mine.HousesActivity
import com.aldemex.activity.module.user.mine.PeoplesNewAct
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

@Route(path = "/user/invite/code_detail")
class KeeperInvitationAct : BaseToolbarActivity() {

    /**
     * This is filled by ARouter from the route's "code" parameter. Only null counts as missing in
     * initViewsAndEvents; an empty string is still passed to parseQrUrl.
     */
    @JvmField
    @Autowired(name = "code")
    var mQrCode: String? = ""

    lateinit var phoneView: TextView
    lateinit var contentView: TextView
    lateinit var houseNameView: TextView
    lateinit var acceptView: TextView
    lateinit var setMainHouseLayout: LinearLayout
    lateinit var bottomLayout: LinearLayout
    lateinit var wholeBottomLayout: LinearLayout

    // 管家邀请码
    private var inviteCode: String? = null

    // 被邀请人手机号
    private var inviteePhone: String? = null

    // 房屋编号
    private var houseCode: String? = null

    // 项目和房屋名称
    private var projectHouseName: String? = null

    // 被邀请人手机号是否已经注册过了
    private var inviteeMobileRegistered = false

    /**
     * A null result writes nothing. The identity uses the async put, while the code and phone use
     * putString.
     */
    private fun saveInviteSpData(result: GetInviteQrDetailResponse.Result?) {
        result?.let {
            val vkSPUtils = VkSPUtils.getInstance()
            vkSPUtils.putString("register_house_code", result.houseCode)
            vkSPUtils.putIntAsync("register_house_identity", result.invitee_identity)
            vkSPUtils.putString("invitee_phone", result.invitee_mobile)
        }
    }

    /**
     * This is only called with a non-null value, because of the null check in initViewsAndEvents.
     * Links without category and code, or with any other category, are ignored without feedback,
     * and the page stays empty.
     */
    private fun parseQrUrl(url: String?) {
        val uri = Uri.parse(url)
        val qrDefaultType = QrUtils.hasCategoryAndCode(uri)
        if (qrDefaultType) {
            val category = StrUtil.getUrlParam(url, "category")
            val code = StrUtil.getUrlParam(url, "code")
            when (category) {
                "keeper_invite" -> {
                    inviteCode = code
                    fetchInviteDetail(code)
                }
            }
        }
    }

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
    }

    override fun getChildContentViewLayoutID(): Int = R.layout.act_invitation_from_keeper
    override fun getTopTitle(): CharSequence {
        return getString(R.string.invite_live_in)
    }

    override fun isARouterParamInjectHere(): Boolean = true

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        phoneView = findViewById(R.id.phone_tv)
        contentView = findViewById(R.id.content_tv)
        houseNameView = findViewById(R.id.house_name_tv)
        acceptView = findViewById(R.id.accept_invitation_tv)
        setMainHouseLayout = findViewById(R.id.llSetMainHouse)
        bottomLayout = findViewById(R.id.llBottom)
        wholeBottomLayout = findViewById(R.id.llWholeBottom)
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black)
        // The toast is the only outcome for a missing code. No fetch happens, and no click
        // handlers are installed.
        if (mQrCode == null) {
            ToastUtils.getInstance().showToast("管家邀请码为空")
        } else {
            parseQrUrl(mQrCode)
        }
    }


    private fun fetchInviteDetail(code: String?) {
        val userApiService = HttpManager.getInstance().create(UserApiService::class.java)
        val observable = userApiService.getInviteCodeDetailFromKeeper(code)
        mRxManager.add(observable, object :
            RxSubscriber<HttpResultNew<GetInviteQrDetailResponse.Result>>(this) {
            override fun getLoadType(): Int {
                return 1
            }

            // Failure is swallowed, so the page stays unbound and its buttons never get listeners.
            override fun onFail(throwable: Throwable?) {

            }

            override fun onSuccess(hrn: HttpResultNew<GetInviteQrDetailResponse.Result>?) {
                bindInviteDetail(hrn?.data)
            }
        })
    }

    /**
     * 绑定页面邀请码详情
     */
    private fun bindInviteDetail(result: GetInviteQrDetailResponse.Result?) {
        // Inside run the receiver is the response, so bare names like nickname and invitee_mobile
        // read the response's fields.
        result?.run {
            saveInviteSpData(result)
            inviteePhone = invitee_mobile
            phoneView.text = inviteePhone
            val nickName = nickname
            val identity = Identity.getIdentityName(invitee_identity)
            // This builds the invitation sentence in a fixed order: a "housekeeper" prefix, the
            // keeper's nickname, the "invites you as" phrase, the identity name, and a closing "to
            // join".
            val buffer = StringBuffer()
                .append("管家")
                .append(nickName)
                .append("邀请你作为")
                .append(identity)
                .append("加入")
            contentView.text = buffer
            projectHouseName = project_name + house_name
            houseNameView.text = projectHouseName
            // inside run {} a bare houseCode is the response's own field: the page's is meant
            this@KeeperInvitationAct.houseCode = result.houseCode
            inviteeMobileRegistered = isInviteeMobileRegistered
            // Listeners are attached only here, after details arrive, so a tap can never act on an
            // unset phone or house code.
            bindClickListeners()
        }
    }

    private fun bindClickListeners() {
        // All four views share this listener. Logged-out users holding an already-registered
        // invited phone go to login with that phone prefilled, and the others go to registration.
        val clickListener = View.OnClickListener {
            if (!ZZEContext.getInstance().isLoggedIn()){
                if (inviteeMobileRegistered){
                    LoginAct.startAct(this, inviteePhone)
                } else {
                    navigateRegister(inviteePhone)
                }
            } else {
                acceptInvite()
            }
        }
        acceptView.setOnClickListener(clickListener)
        setMainHouseLayout.setOnClickListener(clickListener)
        bottomLayout.setOnClickListener(clickListener)
        wholeBottomLayout.setOnClickListener(clickListener)
    }

    private fun acceptInvite() {
        val sameAccount = isSameAccount()
        if (sameAccount) {
            acceptInviteCode(inviteCode)
        } else {
            showAccountMismatchDialog()
        }
    }

    /**
     * 当前登录的手机号和邀请手机号一致
     */
    private fun isSameAccount(): Boolean {
        val mobileFromStore = UserModel.getInstance().mobileFromStore
        // A null invited phone never matches, so the mismatch dialog is shown instead of
        // accepting.
        return inviteePhone != null && inviteePhone == mobileFromStore
    }

    private fun showAccountMismatchDialog() {
        DialogUtil.showActionDialog(
            this,
            "账号不符",
            "当前登录手机号和邀请手机号不一致，请重新登录",
            "重新登录",
            "取消",
            object : DialogUtil.Callback {
                override fun onConfirm(key: String) {
                    // Only the confirm button acts. Cancel leaves the user on this page, still
                    // logged in.
                    logoutAndRestart()
                }

                override fun onCancel() {

                }
            }
        )
    }

    private fun logoutAndRestart() {
        AppModel.getInstance().logout()
        // The logout runs before the restart, so the app comes back up without the old session.
        GlobalLifecycleCallback.restartApp(this)
    }

    private fun acceptInviteCode(code: String?) {
        val userApiService = HttpManager.getInstance().create(UserApiService::class.java)
        // The request body carries a single "code" entry, which is the invite code taken from the
        // QR link.
        val map = HashMap<String, String?>()
        map["code"] = code
        val observable = userApiService.acceptInviteCodeDetailFromKeeper(map)
        mRxManager.add(observable, object :
            RxSubscriber<HttpResultNew<AcceptKeeperInviteRegistResponse.ResultBean?>>(this) {
            override fun getLoadType(): Int {
                return 1
            }

            override fun onSuccess(hrn: HttpResultNew<AcceptKeeperInviteRegistResponse.ResultBean?>?) {
                // The house list is reloaded before navigating, so the newly granted house can be
                // found in the result. Failures of both the accept call and the refresh are
                // silently ignored.
                UserModel.getInstance().refreshHousesAsyncWithCallback(
                    true,
                    object : VsCallback<MutableList<UserHouse?>?> {
                        override fun onFail(e: Exception?) {
                        }

                        override fun onSuccess(result: MutableList<UserHouse?>?) {
                            // Here houseCode is the activity's field, set in bindInviteDetail. If
                            // the invitation is for the current house, the house list is opened.
                            // Otherwise the matching house from the refreshed list gets its people
                            // page, and a toast is shown if that house is absent.
                            if (ZZEContext.getInstance().houseCode.equals(houseCode)) {
                                HousesActivity.start(
                                    this@KeeperInvitationAct,
                                    true
                                )
                            } else {
                                val houseForWatch = findHouseByCode(result, houseCode)
                                if (houseForWatch != null) {
                                    PeoplesNewAct.start(
                                        this@KeeperInvitationAct,
                                        houseForWatch
                                    )
                                } else {
                                    ToastUtils.getInstance().showToast("此房屋不在你的房屋列表中")
                                }
                            }
                        }
                    })
            }

            override fun onFail(throwable: Throwable?) {
            }
        })
    }

    /**
     * Returns the first house whose code matches, or null for a null or empty list.
     * TextUtils.equals treats two nulls as equal, so a null code matches a house with a null code.
     */
    private fun findHouseByCode(list: MutableList<UserHouse?>?, code: String?): UserHouse? {
        if (list == null || list.size == 0) {
            return null
        }
        for (house in list) {
            if (TextUtils.equals(house?.code, code)) {
                return house
            }
        }
        return null
    }

    private fun navigateRegister(phone: String?) {
        // The invite code from the QR link is forwarded, so registration can be tied to this
        // invitation. The invited phone is passed along as well.
        RegisterAct.startWithInviteCode(
            this,
            3,
            getString(R.string.register_new_account),
            "",
            phone,
            inviteCode
        )
    }


}
