/*
 * Shows a bottom-sheet rating form with a star control, label chips, a text area and a submit
 * button, built from a Detail passed in the fragment arguments. newInstance writes the arguments
 * and the lazy fields read them back, so the keys in both places must match. Each star change
 * updates the tip text, colour, hint and chips, and it rebinds submit to the current score.
 * submitScore posts through evaluateRequest, whose observer logs an analytics event, shows a toast
 * and dismisses. Back, outside touch and drag cannot close the sheet, so it closes through the
 * close icon or after a submit succeeds.
 */
package com.aldemex.activity.common.widget.view.ratepackage

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.ext.textString
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.layout_rate_bottom.view.*

/**
 *
 * Description: 评分弹窗
 */
class RateBottomSheetDialog : BaseBottomSheetDialog() {
    // These are read lazily from the arguments bundle and are null when the dialog was not created
    // through newInstance.
    private val detail by lazy { arguments?.getParcelable<Detail>("data") }
    private val evaluateId by lazy { arguments?.getString("id") }
    private val url by lazy { arguments?.getString("data_1") }
    // This is built once, with this fragment as its owner; submitScore and the observer in
    // initContentView use the same request object.
    private val liveModel by lazy { LiveModel.Builder().build(this, OnewoGateService::class.java) }
    private val evaluateRequest by lazy { liveModel.getService().postEvaluateBox(mapOf()) }
    // Holds the chips currently shown, in display order; setTags replaces them and getSelectedTags
    // reads their selection.
    val tagViews = arrayListOf<TextView>()

    fun createTagView(tag: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            width = DisplayUtil.dip2px(120f)
            height = DisplayUtil.dip2px(28f)
            textSize = 12f
            text = tag
            setTextColor(
                resources.getColorStateList(R.color.selector_rate_tag)
            )
            setBackgroundResource(R.drawable.selector_rate_tag_bg)
        }
    }

    companion object {
        fun newInstance(detail: Detail, id: String, url: String): RateBottomSheetDialog =
            RateBottomSheetDialog().apply {
                arguments = bundleOf("data" to detail, "id" to id, "data_1" to url)
            }
    }

    override fun initContentView(context: Context, view: View) {
        // Without a Detail, no text is bound and no listeners are set.
        val d = detail ?: return
        view.text_title.text = d.title
        view.text_fun_title.text = d.desc
        // Labels come as one pipe-separated string, e.g. "a|b|c" gives three chips; a null string
        // gives none.
        val lTag = d.scoreLabelLow?.split("|") ?: emptyList()
        val hTag = d.scoreLabelHigh?.split("|") ?: emptyList()
        view.img_close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // This stays null until the first rating, so the first change always builds chips; after
        // that it records which set is shown.
        var shownLowTags: Boolean? = null
        view.rate_star.setOnRatingStarLottieChangeListener { v ->
            view.layout_suggestions.setViewVisible(true)
            view.btn_submit.setViewEnabled(true)
            // Scores 1 to 3 count as low: they show the bad-rating tip, the problem hint and the
            // low labels, while 4 and 5 use the high ones. Only 1 and 2 turn the tip red.
            val isNot = v < 4
            view.text_star_tips.setTextColor(
                ContextCompat.getColor(
                    context,
                    (v < 3).ternary(R.color.info_error, R.color.text_secondary)
                )
            )
            // Each star value from 1 to 5 has its own label, and any other value leaves the tip
            // empty.
            view.text_star_tips.text = when (v) {
                1 -> {
                    "非常不满意"
                }

                2 -> {
                    "不满意"
                }

                3 -> {
                    "一般"
                }

                4 -> {
                    "满意"
                }

                5 -> {
                    "非常满意"
                }

                else -> {
                    ""
                }
            }

            view.text_bad_tips.setViewVisible(isNot)
            view.areaEt.hint = isNot.ternary(
                "描述您的问题，让我们为您提供更好的使用体验",
                "您的反馈会鼓励我们做的更好"
            )
            // Chips are rebuilt only when the score crosses the low/high boundary. For example, 2
            // to 3 keeps the chips and their selection, while 3 to 4 replaces them and drops any
            // selection.
            if (shownLowTags != isNot) {
                shownLowTags = isNot
                setTags(view, isNot.ternary(lTag, hTag))
            }
            // The listener is rebound on every change so a click sends the latest score v. The
            // button is disabled first to block repeat taps until onError enables it again.
            view.btn_submit.setOnClickListener {
                view.btn_submit.setViewEnabled(false)
                submitScore(
                    view.btn_submit,
                    getSelectedTags(),
                    v.toString(),
                    view.areaEt.getAreaEt()?.textString().orEmpty()
                )
            }
        }
        // Every value the request emits counts as a successful submit.
        evaluateRequest.observe(this) {
            UmengManager.logEventNameWithParams(context, "208", mapOf("url" to (url ?: "")))
            ToastUtils.getInstance().show("提交成功", R.drawable.icon_toast_smile)
            dismissAllowingStateLoss()
        }
    }

    private fun getSelectedTags(): List<String> {
        return tagViews.filter { it.isSelected }.map { it.text.toString() }
    }

    private fun setTags(view: View, tags: List<String>) {
        // Both the list and the layout are cleared first, so getSelectedTags sees only the chips
        // on screen.
        tagViews.clear()
        view.layout_flex.removeAllViews()
        tags.forEach {
            createTagView(it).apply {
                setOnClickListener {
                    // Toggling isSelected lets the colour and background selectors show the chip's
                    // state.
                    isSelected = !isSelected
                }
                view.layout_flex.addView(this)
                tagViews.add(this)
            }
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.layout_rate_bottom
    }

    override fun isCanceledOnTouchOutside(): Boolean = false
    override fun isDialogCancelable(): Boolean = false

    // The dialog exists by this point, so its sheet behaviour can be reached; with dragging off, a
    // swipe cannot close the form.
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = true
            isDraggable = false
        }
    }

    // evaluateId and projectCode may be null in this map, and the labels go as a list in chip
    // order.
    fun submitScore(btn: View?, label: List<String>, score: String, extra: String) {
        val params = mapOf(
            "evaluateId" to evaluateId,
            "evaluateContent" to extra,
            "projectCode" to ZZEContext.getInstance().projectCode,
            "score" to score,
            "scoreLabel" to label
        )
        // With the error toast off and an error handler, a failed post only re-enables the button and
        // the dialog stays open.
        evaluateRequest.showErrorToast(false)
            .showLoading(false)
            .onError {
                btn?.setViewEnabled(true)
            }
            .send(params)
    }
}
