/*
 * Shows a server-provided proactive message in a popup anchored to MainActivity's keke_layout
 * view. Nothing is fetched until enableTips has been called. Each showTips cancels the previous
 * request, closes the popup and issues a fresh request. tipsVersion works as a generation counter:
 * a response is shown only if no newer request or cancelTips came after it. cancelTips also
 * disables tips until enableTips is called again.
 */
package com.aldemex.activity.six.activity

import android.view.View

import com.aldemex.activity.R
import com.aldemex.activity.six.bean.NpcProactiveMessageData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore

import kotlinx.coroutines.Job

class TipsManager(private val activity: MainActivity) {

    private var enabled = false
    // Bumped on every request and on cancel so that stale responses are ignored
    private var tipsVersion = 0
    private val popupWindow = CustomPopupWindow(activity)
    private var tipsJob: Job? = null

    fun enableTips() {
        enabled = true
    }

    fun showTips() {
        if (!enabled) return
        tipsJob?.cancel()
        popupWindow.dismiss()
        // For example, two showTips calls get versions 1 and 2. If the first response still
        // arrives, 1 != 2, so it is dropped.
        val requestVersion = ++tipsVersion
        // The request runs silently, with no loading indicator and no error display, so a failed
        // fetch simply shows nothing.
        tipsJob = UserStore.instance.viewModel.request(
            { getApiService().getNpcProactiveMessage() },
            { data -> onTipsReceived(requestVersion, data) },
            showLoading = false,
            showError = false
        )
    }

    private fun onTipsReceived(requestVersion: Int, data: NpcProactiveMessageData?) {
        val content = data?.content?.trim().orEmpty()
        if (!enabled || requestVersion != tipsVersion) return
        // Skips empty or whitespace-only content, and skips showing when the activity is finishing
        // or destroyed.
        if (content.isEmpty() || activity.isFinishing || activity.isDestroyed) return
        popupWindow.setContent(content)
        popupWindow.show(activity.findViewById<View>(R.id.keke_layout)) { onTipsClicked() }
    }

    fun cancelTips() {
        enabled = false
        // Bumping the version also invalidates a response that is already being delivered, even
        // when cancelling the job comes too late to stop it.
        tipsVersion++
        tipsJob?.cancel()
        tipsJob = null
        popupWindow.dismiss()
    }

    private fun onTipsClicked() {
        activity.showNpcUnreadDot()
    }
}
