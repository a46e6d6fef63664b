/*
 * Builds the settings screen with a title bar. initView wires each row of the view binding to a
 * handler. Depending on the row, the handler starts another activity, routes to a URL through
 * RouteManager, shows a dialog, or logs the user out. The phone row's text follows UserStore's
 * userLiveData, so it refreshes whenever the stored user changes. Logout only happens after the
 * user confirms in an action dialog.
 */
package com.aldemex.activity.six.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData

import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.databinding.ActivitySettingBinding
import com.aldemex.activity.module.plus.setting.PerPrivacyAuth
import com.aldemex.activity.module.plus.setting.PersonInfoActivity
import com.aldemex.activity.module.user.mine.info.MineInfoActNew
import com.aldemex.activity.six.activity.setting.DeleteAccountActivity
import com.aldemex.activity.six.bean.UserData
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.util.StrUtil

class SettingActivity : BaseActivity<BaseViewModel, ActivitySettingBinding>() {

    override fun provideTitle(): CharSequence {
        return "设置"
    }

    override fun containsTitleBar(): Boolean {
        // 1. 设置标题栏是否存在
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The handlers are passed as function references to setOnClickListener. That is why each
        // handler takes the clicked View as a parameter, even when it does not use it.
        mViewBind.itemPhone.setOnClickListener(::showMobileDialog)
        mViewBind.itemDelete.setOnClickListener(::openDeleteAccount)
        mViewBind.logoutBtn.setOnClickListener(::confirmLogout)
        mViewBind.bind.setOnClickListener(::openUserBind)

        val userLiveData: LiveData<UserData?> = UserStore.instance.viewModel.userLiveData
        // Observed with this activity as owner, so updates stop once it is destroyed. A null user
        // passes a null mobile to formatMobile.
        userLiveData.observe(this) { updateMobileText(it) }
        // The privacy rows are split two ways: two open local activities, and two open web pages
        // through RouteManager.
        mViewBind.itemPerPrivacy.setOnClickListener(::openPrivacyAuth)
mViewBind.itemPerCollectList.setOnClickListener(::openPrivacyManifest)
mViewBind.itemPerShareList.setOnClickListener(::openPrivacyShareManifest)
 mViewBind.itemPerInfoDownload.setOnClickListener(::openPersonInfo)
        mViewBind.itemPersonalInfo.setOnClickListener(::openMineInfo)
        mViewBind.itemNotify.setOnClickListener(::openUserSettingList)
        mViewBind.itemAbout.setOnClickListener(::openAbout)

    }

    private fun showMobileDialog(view: View) {
        // Reads the current value once instead of observing it, so the dialog shows the mobile as
        // stored at the moment of the click. A null user gives a null mobile.
        val userData = UserStore.instance.viewModel.userLiveData.value as UserData?
        val mobile = userData?.mobile
        val dailog = BottomDialog(StrUtil.formatMobile(mobile))
        // The tag identifies this dialog instance within supportFragmentManager.
        dailog.show(supportFragmentManager, "BottomDialog")
    }

    private fun openDeleteAccount(view: View) {
        val intent = Intent(this@SettingActivity, DeleteAccountActivity::class.java)
        startActivity(intent)
    }

    private fun openUserSettingList(view: View) {
        // A custom-scheme route string resolved by RouteManager rather than an explicit Intent.
        // openAbout uses the same approach.
        val url = "zze://aldemex.com/user/setting/list"
        RouteManager.routeTo(this@SettingActivity, url)

    }

    private fun openAbout(view: View) {
        RouteManager.routeTo(this@SettingActivity, "zze://aldemex.com/common/app_about")
    }

    private fun confirmLogout(view: View) {
        DialogUtil.showActionDialog(this, "退出", "确定退出当前账户吗？", "退出", "取消", object : DialogUtil.Callback {
            override fun onConfirm(content: String) {
                // Logout runs only from onConfirm. onCancel does nothing, so cancelling leaves the
                // session as it was.
                UserStore.instance.logout(this@SettingActivity)

            }

            override fun onCancel() {

            }
        })
    }

    private fun openUserBind(view: View) {
        val intent = Intent(this@SettingActivity, UserBingActivity::class.java)
        startActivity(intent)
    }

    private fun openMineInfo(view: View) {
        val intent = Intent(this, MineInfoActNew::class.java)
        startActivity(intent)
    }

    private fun updateMobileText(userData: UserData?) {
        // Uses the same formatMobile call as the bottom dialog, so the row and the dialog show the
        // number the same way.
        mViewBind.itemPhone.setRightTextName(StrUtil.formatMobile(userData?.mobile))
    }
/**
 * 个人隐私设置
 */
    private fun openPrivacyAuth(view: View){
        val intent = Intent(this, PerPrivacyAuth::class.java)
        startActivity(intent)
    }
    private fun openPrivacyManifest(view: View){

        // Web pages are opened through the same RouteManager call as the in-app routes.
        RouteManager.routeTo(this, "https://app.example/privacyManifest.html")
    }

    private fun openPrivacyShareManifest(view: View){

        RouteManager.routeTo(this, "https://app.example/privacyShareManifest.html")
    }
    private fun openPersonInfo(view: View){
        val intent = Intent(this, PersonInfoActivity::class.java)
        startActivity(intent)

    }
}
