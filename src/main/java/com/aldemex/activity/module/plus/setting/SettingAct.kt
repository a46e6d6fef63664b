/*
 * Builds the account settings screen, where each menu row opens another screen, a routed path or a
 * web page, or shows a logout or privacy-withdrawal dialog. When the screen is set up, loadHouses
 * requests the user's houses. If any house has identity 0, it reveals the house quick-verify row,
 * reads that row's current switch state and attaches its click handler. The switch then runs
 * through setQuickStatusListener, an optional confirm dialog and putQuickStatus. The server's
 * reply to putQuickStatus is what flips the switch, and the shared mRxManager carries every
 * request.
 */
package com.aldemex.activity.module.plus.setting

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.widget.CustomSwitch
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.user.mine.MineCancelCountActivity
import com.aldemex.activity.module.user.mine.info.MineInfoActNew
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew

class SettingAct : BaseTopBarActivity() {
	override fun getChildContentViewLayoutID(): Int {
		return R.layout.act_new_setting
	}

	override fun getTopTitle(): String {
		return "设置"
	}

	override fun hasSenseDigit(): Boolean {
		return true
	}


	/**
	 * Every row gets its click handler here, synchronously. loadHouses runs last and is
	 * asynchronous, so the quick-verify row is shown or hidden only once the house request
	 * returns.
	 */
	override fun initViewsAndEvents(savedInstanceState: Bundle?) {
		findViewById<CommonMenuItem>(R.id.item_cancellation).setOnClickListener {
			readyGo(MineCancelCountActivity::class.java)
		}
		findViewById<CommonMenuItem>(R.id.item_personal_info).setOnClickListener {
			readyGo(MineInfoActNew::class.java)
		}
		findViewById<CommonMenuItem>(R.id.item_notify).setOnClickListener {
			// Paths and web addresses both go through RouteManager.routeTo, so this row and the
			// two manifest rows below open by route rather than by a named activity class.
			var path = "zze://aldemex.com/user/setting/list"
			RouteManager.routeTo(this, path)
		}

		findViewById<CommonMenuItem>(R.id.item_logout).setOnClickListener {
			showLogoutDialog()
		}
		findViewById<CommonMenuItem>(R.id.item_pwd_manager).setOnClickListener {
			readyGo(PwdManagerAct::class.java)
		}

		findViewById<CommonMenuItem>(R.id.item_per_recommendation).setOnClickListener {
			startActivity(Intent(this,PerRecommendationAct::class.java))
		}

		findViewById<CommonMenuItem>(R.id.item_per_privacy).setOnClickListener {
			startActivity(Intent(this,PerPrivacyAuth::class.java))
		}

		findViewById<CommonMenuItem>(R.id.item_per_collect_list).setOnClickListener {
			RouteManager.routeTo(this, "https://i.portal.example/dczze/privacyManifest.html")
		}

		findViewById<CommonMenuItem>(R.id.item_per_share_list).setOnClickListener {
			RouteManager.routeTo(this, "https://i.portal.example/dczze/privacyShareManifest.html")
		}

		// This row is looked up as a plain View, not a CommonMenuItem, so only the click listener
		// is used.
		findViewById<View>(R.id.item_withdraw_privacy).setOnClickListener {
			showWithdrawPrivacyDialog()
		}

		findViewById<CommonMenuItem>(R.id.item_per_info_download).setOnClickListener {
			readyGo(PersonInfoActivity::class.java)
		}

		loadHouses()
	}

	/**
	 * 登出确认弹窗
	 */
	private fun showLogoutDialog() {
		VkDialogHelper.showPlainMessageDialog(
			this@SettingAct,
			null,
			getString(R.string.logout_hint),
			getString(R.string.logout),
			getString(R.string.cancel),
			{ dialog, tag ->
				dialog.dismiss()
				// The dialog is dismissed before logout starts, so it is not left open while
				// navigation to the login page happens.
				performLogout()
			},
			{ dialog, _ -> dialog.dismiss() }
		)
	}

	/**
	 * 执行登出
	 */
	private fun performLogout() {
		// 如果已经登录，清除本地token
		if (TokenLoginUtil.isLoggedIn()) {
			// In this branch the token is cleared locally and no server call is made, and the
			// return skips the server logout below.
			TokenLoginUtil.clearToken()
			AppModel.getInstance().logout()
			ActUtil.navigateToLoginPage(this@SettingAct)
			return
		}

		// 否则调用服务端登出接口
		val accessToken = ZZEContext.getInstance().accessToken
		val userApiService = HttpManager.getInstance().getApi(UserApiService::class.java)
		// The session is cleared and the login page opened only in onSuccess; onFail is empty, so
		// a failed request leaves the user on this screen.
		mRxManager.subscribe(userApiService.logout(accessToken), object : RxSubscriber<HttpResult<Any>>() {
			override fun onSuccess(result: HttpResult<Any>) {
				AppModel.getInstance().logout()
				ActUtil.navigateToLoginPage(this@SettingAct)
			}

			override fun onFail(throwable: Throwable) {}
		})
	}

	/**
	 * 快速验证状态开关
	 */
	fun setQuickStatusListener() {
		// Tapping while the switch is on asks for confirmation before calling putQuickStatus,
		// while tapping while it is off calls putQuickStatus at once. In neither case does the
		// handler set the switch itself.
		findViewById<CustomSwitch>(R.id.house_verify_switch).setClickAction {
			if (findViewById<CustomSwitch>(R.id.house_verify_switch).isChecked) {
				DialogUtil.showActionDialog(this@SettingAct, "关闭房屋身份快速验证", "关闭后其他用户将无法通过输入您的手机号来绑定房屋，确定要关闭吗？", "确定关闭", "暂不关闭", object : DialogUtil.Callback {
					override fun onConfirm(content: String) {
						putQuickStatus()
					}

					override fun onCancel() {

					}
				})
			} else {
				putQuickStatus()
			}
			false
		}
	}

	/**
	 * 查询快速状态
	 */
	fun fetchQuickStatus() {
		val api = HttpManager.getInstance().getApi(UserApiService::class.java)
		mRxManager.subscribe(api.getQuickStatus(), object : RxSubscriber<HttpResultNew<Boolean>>() {
			override fun isHandleError(t: Throwable?): Boolean {
				return false;
			}

			override fun onSuccess(result: HttpResultNew<Boolean>) {
				findViewById<CustomSwitch>(R.id.house_verify_switch).isChecked = result.data
			}

			override fun onFail(throwable: Throwable) {
			}
		})
	}

	/**
	 * 修改快速验证状态
	 */
	fun putQuickStatus() {
		// The value sent is the reverse of the target state: a checked switch sends 1, which is
		// the request to close quick verification.
		val status: Int = if (findViewById<CustomSwitch>(R.id.house_verify_switch).isChecked) {
			1
		} else {
			0
		}

		val api = HttpManager.getInstance().getApi(UserApiService::class.java)
		// For example, with the switch on, status is 1 and the body is isClose=1.
		val param = mapOf("isClose" to status)
		mRxManager.subscribe(api.putQuickStatus(param), object : RxSubscriber<HttpResultNew<Void>>(this@SettingAct) {
			override fun getLoadType(): Int {
				return 1
			}

			override fun isHandleError(t: Throwable?): Boolean {
				return false;
			}

			override fun onSuccess(result: HttpResultNew<Void>) {
				// With status 1 the switch becomes unchecked, and with status 0 it becomes
				// checked, so the switch moves only after the server accepts the change.
				findViewById<CustomSwitch>(R.id.house_verify_switch).isChecked = status == 0
				// The status parameter reports the new switch state, "1" for on and "0" for off,
				// which is the reverse of the value sent to the server.
				UmengManager.logEventNameWithParams(this@SettingAct, "197", mapOf("status" to if (status == 0) "1" else "0"))
			}

			override fun onFail(throwable: Throwable) {
			}
		})
	}

	/**
	 * 账号注销隐私协议确认
	 */
	fun showWithdrawPrivacyDialog() {
		val dialog = WithDrawPrivacyDialog(this)
		dialog.show()
	}

	/**
	 * 获取房源并判断是否展示快速验证
	 *
	 */
	fun loadHouses() {
		val api = HttpManager.getInstance().getApi(UserApiService::class.java)
		val map = HashMap<String, Any>()
		val value: Any = 1
		map.put("includeApplication", value)
		map.put("includeFollower", value)
		map.put("includeProfile", value)
		// All three include flags are sent with the value 1 in a single map.
		mRxManager.subscribe(api.getHouses(map), object : RxSubscriber<HttpResultNew<List<UserHouse>>>(this@SettingAct) {
			override fun isHandleError(e: Throwable?): Boolean {
				return false
			}

			override fun onSuccess(listHttpResultNew: HttpResultNew<List<UserHouse>>) {
				// Null data is treated as an empty list, which keeps isShow false and hides the
				// row.
				val houses = listHttpResultNew.data ?: emptyList<UserHouse>()
				var isShow = false
				// The loop stops at the first house with identity 0. One such house is enough, so
				// with two houses where only the second has identity 0, the row is still shown.
				for (house in houses) {
					if (house.identity == 0) {
						isShow = true
						break
					}
				}
				findViewById<ConstraintLayout>(R.id.item_house_verify).visibility = if (isShow) {
					View.VISIBLE
				} else {
					View.GONE
				}

				// The status fetch and the click handler are set up only when the row is visible,
				// so a hidden row never gets a listener.
				if (isShow) {
					fetchQuickStatus()
					setQuickStatusListener()
				}

			}

			override fun onFail(throwable: Throwable) {

			}

		})
	}
}
