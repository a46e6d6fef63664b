/*
 * A lifecycle-aware view that asks the server whether a rating prompt should appear and, if so,
 * inflates the prompt into itself. requestBox sends the query and stores the url, and the
 * observers set in onFirstAttach handle the reply and the close response. The prompt's join icon
 * opens RateBottomSheetDialog and removes the prompt. Its close icon posts a close request and
 * removes the prompt at once.
 */
package com.aldemex.activity.common.widget.view.ratepackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.transition.TransitionManager
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.die.card.LifecycleView
import com.aldemex.libvanke.net.liverequestadpater.LiveModel

class RateCollectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LifecycleView(context, attrs) {
    override fun onFirstAttach() {
        super.onFirstAttach()
        evaluateBoxRequest.observe(this) {
            // A reply is acted on only when it carries ok data whose guideSwitch is 1.
            val data = it?.getOkData() ?: return@observe
            if (data.guide?.guideSwitch == 1) {
                val rateView = LayoutInflater.from(context)
                    .inflate(R.layout.component_rate_collection_2, null, false)
                // Animates the layout change when the prompt is added.
                TransitionManager.beginDelayedTransition(this)
                addView(rateView)
                showRateBox(data)
            }
        }
        closeBoxRequest.observe(this) {
            // This clears the prompt when the close request succeeds.
            removeAllViews()
        }
    }

    private fun clearViews() {
        removeAllViews()
    }

    private var url: String? = ""

    /**
     * The request objects are built during construction, so the view's context must be a
     * ViewModelStoreOwner or the cast throws.
     */
    private val liveModel = LiveModel.Builder().build(context as ViewModelStoreOwner, ChaosApiService::class.java)
    private val evaluateBoxRequest = liveModel.getService().loadEvaluateBox(mapOf())
    private val closeBoxRequest = liveModel.getService().postCloseBoxByUser(mapOf())

    private fun showRateBox(data: RateBean) {
        // Click handlers are set only when evaluateId, guide and detail are all present.
        data.evaluateId?.toString()?.let { evaluateId ->
            data.guide ?: return
            val detail = data.detail ?: return
            findViewById<ImageView>(R.id.image_join).setOnClickListener {
                UmengManager.logEventNameWithParams(context, "207", mapOf("url" to (url ?: ""), "evaluateId" to evaluateId))
                showDialog(detail, evaluateId, url ?:"")
                clearViews()
            }
            findViewById<ImageView>(R.id.image_close).setOnClickListener {
                UmengManager.logEventNameWithParams(context, "209", mapOf("url" to (url ?: ""), "evaluateId" to evaluateId))
                closeBoxRequest.showErrorToast(false).showLoading(false).onError {
                    clearViews()
                }.send(mapOf("projectCode" to ZZEContext.getInstance().projectCode, "evaluateId" to evaluateId))

                clearViews()
            }
        }
    }

    fun requestBox(appCode: String?, url: String?) {
        val params = mapOf(
            "appCode" to appCode,
            "projectCode" to ZZEContext.getInstance().projectCode,
            "url" to url
        )
        // The url is stored for the analytics events and for the dialog opened from the prompt.
        this.url = url
        evaluateBoxRequest.showErrorToast(false).showLoading(false).send(params)
    }

    private fun showDialog(detail: Detail, evaluateId: String, url: String) {
        (context as? FragmentActivity)?.let {
            RateBottomSheetDialog.newInstance(
                detail, evaluateId, url
            )
                .show(it.supportFragmentManager, null)
        }
    }
}
