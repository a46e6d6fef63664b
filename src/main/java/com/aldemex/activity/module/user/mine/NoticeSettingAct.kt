/*
 * Shows the app's notification settings: a top switch that mirrors whether the system lets this
 * app post notifications, and a list of notification groups from OnewoGateService, each with its
 * own switch. Tapping the top row or switch only opens the system settings page. onResume re-reads
 * the system flag, so the switch catches up on return. A group switch sends the flipped isClose
 * value and changes only after the request succeeds, remembering the result in closedOverrides so
 * later rebinds keep it.
 */
package com.aldemex.activity.module.user.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.widget.CustomSwitch
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import java.util.IdentityHashMap

@Route(path = "/user/setting/list")
class NoticeSettingAct : BaseTopBarActivity() {
    /**
     * The service and the adapter are built on first use.
     */
    private val serviceLazy = lazy {
        HttpManager.getInstance().createService(OnewoGateService::class.java)
    }

    private val adapterLazy = lazy {
        SettingAdapter()
    }

    private val service: OnewoGateService
        get() = serviceLazy.value

    private val adapter: SettingAdapter
        get() = adapterLazy.value

    private var noticeEnabled = false

    /**
     * Saved isClose values are keyed by bean identity because SettingBean is a data class, and two
     * rows with equal fields would share one entry in an equality map. Beans from a new load are
     * new keys, so old entries stop applying to them.
     */
    private val closedOverrides = IdentityHashMap<SettingBean, Boolean>()

    override fun getTopTitle(): String = "通知设置"

    override fun getChildContentViewLayoutID(): Int = R.layout.act_setting_new

    override fun containRefreshLayout(): Boolean = false

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        topBarHelper.setDividerVisible(false)
        findViewById<RecyclerView>(R.id.recycler_settings).apply {
            layoutManager = LinearLayoutManager(this@NoticeSettingAct)
            adapter = this@NoticeSettingAct.adapter
        }
        // The click only opens system settings; the checked state is set again from the system in
        // onResume.
        findViewById<ConstraintLayout>(R.id.notice_whole).setOnClickListener(::onWholeClick)
        findViewById<SwitchCompat>(R.id.switch_whole).setOnClickListener(::onWholeClick)
        loadSettings()
    }

    private fun onWholeClick(view: View) {
        Shaker.vibrate(this, 0)
        when (view.id) {
            R.id.notice_whole, R.id.switch_whole -> {
                openNotificationSettings()
            }
        }
    }

    /**
     * Settings.ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE are used only on API 26 and
     * up; older releases get the app details page, addressed by a package: URI.
     */
    @SuppressLint("InlinedApi")
    private fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun refreshSwitchState() {
        val manager = NotificationManagerCompat.from(this)
        noticeEnabled = manager.areNotificationsEnabled()
        // while the list loads the loading view stands in for the content, the switch with it
        findViewById<SwitchCompat>(R.id.switch_whole)?.isChecked = noticeEnabled
        // This runs on every resume while notifications are enabled, not just when they first turn
        // on.
        if (noticeEnabled) {
            // 已开启通知权限
            RewardHelper.push(mRxManager, "", "")
        }
    }

    override fun onResume() {
        super.onResume()
        refreshSwitchState()
    }

    private fun loadSettings() {
        mRxManager.subscribe(service.getNoticesSetting(), object : RxSubscriber<HttpResultNew<List<SettingBean>>>(this) {
            override fun onSuccess(data: HttpResultNew<List<SettingBean>>?) {
                data?.data?.apply {
                    adapter.setNewInstance(toMutableList())
                }
            }

            override fun onFail(throwable: Throwable?) {
            }

            override fun getLoadType(): Int = 0
        })
    }

    /**
     * Checked means closed, so the request asks for the opposite of the current state. For
     * example, isClose true shows as checked; a tap sends isClose false and, on success, stores
     * false and unchecks the switch. On failure nothing changes.
     */
    private fun updateSetting(cs: CustomSwitch, item: SettingBean) {
        val disabled = !cs.isChecked
        val map = mapOf(
            "busiScene" to 1,
            "groupType" to item.groupType,
            "isClose" to disabled,
        )
        mRxManager.subscribe(service.setNoticesSetting(map), object : RxSubscriber<HttpResultNew<Any>>(this) {
            override fun onSuccess(data: HttpResultNew<Any>?) {
                closedOverrides[item] = disabled
                cs.setChecked(disabled)
            }
            override fun onFail(throwable: Throwable?) = Unit
            override fun getLoadType(): Int = 1
        })
    }

    private inner class SettingAdapter : QuickAdapter<SettingBean>(R.layout.layout_setting_new_config) {
        override fun convert(helper: BaseViewHolder, item: SettingBean?) {
            if (helper == null || item == null) return
            helper.setText(R.id.title, item.groupName)
            helper.setText(R.id.tips, item.groupDepict)
            val activity = this@NoticeSettingAct
            helper.getViewOrNull<CustomSwitch>(R.id.setting_switch)?.apply {
                // The checked state is bound to isClose, or to the last value saved for this item,
                // so checked means the group is closed.
                setChecked(activity.closedOverrides[item] ?: item.isClose)
                // The handler returns false after starting the request; the switch's state is set
                // in updateSetting's success callback.
                setClickAction {
                    Shaker.vibrate(context, 0)
                    activity.updateSetting(this, item)
                    false
                }
            }
        }
    }
}
