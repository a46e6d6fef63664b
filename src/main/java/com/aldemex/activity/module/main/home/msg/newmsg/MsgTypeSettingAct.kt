/*
 * Lets the user pin, mute or clear all messages of one message group, identified by the groupType
 * extra. Current settings are fetched through a LiveModel request on every onResume, and its
 * observer sets both switches from the response. A switch tap sends the tapped scene through
 * saveScene. Once a result arrives, the save observer flips that switch, using currentScene to
 * know which one. Clearing goes through a bottom-sheet confirmation, then a direct Rx request that
 * sets the activity result to OK on success.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.aldemex.activity.R
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.baseui.helper.VkBottomSheetHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel

import kotlinx.android.synthetic.main.act_msg_type_setting.*

/**
 * 消息设置页
 *
 */
class MsgTypeSettingAct : BaseTopBarActivity() {


    // -1 when the extra is absent; the value is still sent as groupType in every request.
    val groupType by lazy { intent.getIntExtra("data_1", -1) }
    val groupName by lazy { intent.getStringExtra("data_2") ?: "" }

    val liveModel by lazy {
        LiveModel.Builder()
            .build(this, NewApiService::class.java)
    }

    // Created once and re-sent from each onResume, which runs after initViewsAndEvents has
    // registered its observer in observeResults.
    val settingRequest by lazy {
        liveModel.getService().loadTypeMsgSetting(groupType)
    }


    // Built with an empty map; saveScene passes the real parameters to send each time.
    val saveRequest by lazy {
        liveModel.getService().setTypeMsgSetting(emptyMap())
    }

    override fun getChildContentViewLayoutID() = R.layout.act_msg_type_setting

    override fun getTopTitle() = "消息设置"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTopBarTitle("${groupName}消息设置")
        text_delete_all.setOnClickListener { showDeleteConfirm() }
        // Each action starts a save and returns false; the visible switch state is then flipped by
        // saveRequest's observer when the result arrives.
        switch_mute.setClickAction { saveScene(1); false }
        switch_top.setClickAction { saveScene(0); false }
        observeResults()
    }

    fun refreshSettings() {
        settingRequest.send()
    }

    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    fun observeResults() {
        settingRequest.observe(this) {
            val config = it.data ?: return@observe
            // Only an explicit true checks a switch; null or false leaves it unchecked.
            switch_mute.isChecked = config.isUnReceive == true
            switch_top.isChecked = config.isTop == true
        }
        saveRequest.observe(this) {
            // currentScene records which switch the last save was for. For example, after
            // saveScene(1), a result flips switch_mute.
            when {
                currentScene < 0 -> return@observe
                currentScene == 0 -> switch_top.isChecked = !switch_top.isChecked
                currentScene == 1 -> switch_mute.isChecked = !switch_mute.isChecked
            }
        }
    }

    // Stays -1 until the first save, and the save observer ignores results while it is negative.
    var currentScene = -1

    /**
     * 设置“免打扰”、“置顶”
     * @param scene 0 为置顶，1 为免打扰
     */
    fun saveScene(scene: Int) {
        if (scene < 0) return
        currentScene = scene
        // Both states are read before any flip, and isClose is picked from them by
        // selectByCondition according to whether scene is 0.
        val isTop = switch_top.isChecked
        val isMute = switch_mute.isChecked
        val map = mapOf(
            "busiScene" to currentScene,
            "groupType" to groupType,
            "isClose" to (scene == 0).selectByCondition(isTop, isMute)
        )
        saveRequest.withViewReplacerMode1(this).send(map)
    }

    /**
     * 清空全部消息
     */
    fun deleteAllMsgs() {
        val service = HttpManager.getInstance().getApi(NewApiService::class.java)
        // On success it shows a toast and sets RESULT_OK so the launching screen can see the
        // messages were cleared; a failure does nothing.
        rxManager.add(service.deleteTypeMsg(mapOf("groupType" to groupType, "mode" to 1)),
            object : RxSubscriber<HttpResultNew<Any>>() {
                override fun getLoadType(): Int = 1

                override fun onFail(throwable: Throwable?) {

                }

                override fun onSuccess(t: HttpResultNew<Any>?) {
                    showToast("已清空")
                    setResult(Activity.RESULT_OK)
                }
            })
    }

    /**
     * 删除确认
     */
    fun showDeleteConfirm() {
        val ss = SpannableString("清空后历史消息无法找回")
        // Sizes the whole warning text at 12dp, since the second argument marks the size as
        // device-independent.
        ss.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        VkBottomSheetHelper.showTwoSheetOptions(
            ss,
            R.color.text_secondary,
            null,
            "删除",
            R.color.info_error,
            { dialog, tag ->
                dialog.dismiss()
                // Deletion starts only from the confirm option; the cancel option just dismisses
                // the sheet.
                deleteAllMsgs()
            },
            "取消",
            { dialog ->
                dialog.dismiss()
            },
            supportFragmentManager
        )
    }

}
