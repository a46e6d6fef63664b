/*
 * A FrameLayout that inflates a row holding an agreement text view and a checkbox. XML attributes
 * supply the text and checkbox background, and tapping the text toggles the box. showAgreements
 * turns the text into clickable spans built by CommonUtil from titles and listeners, turns on link
 * movement, and resets the box to unchecked. Companion helpers bind listeners that open
 * WebViewActivity, either at fixed agreement pages or at a given URL.
 */
package com.aldemex.activity.common.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.module.common.WebViewActivity

class SecretCheckBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    var protocolText: String? = null //隐私提示文字
    var checkBoxBackground: Drawable? = null

    private var rootLayout: LinearLayout? = null //整个协议提示条的根布局
    private var protocolView: TextView? = null
    private var checkBox: CheckBox? = null

    init {
        // Must run before inflation so protocolText and checkBoxBackground are ready when the
        // views are filled.
        readAttributes(context, attrs)

        // Inflated without attaching and then added, so the row uses its own layout params inside
        // this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.secret_view_layout, this, false)
        rootLayout = root as LinearLayout
        addView(rootLayout)

        protocolView = rootLayout?.findViewById<TextView>(R.id.service_protocol_tv)
        protocolView?.text = protocolText

        checkBox = rootLayout?.findViewById<CheckBox>(R.id.check_box)
        checkBox?.background = checkBoxBackground
        checkBox?.isChecked = false

        // Lets a tap anywhere on the text flip the checkbox, not only a tap on the box itself.
        protocolView?.setOnClickListener {
            checkBox?.apply {
                isChecked = !isChecked
            }
        }

    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes, protocolText stays null, so setAgreements later returns early in
        // showAgreements.
        attrs ?: return
        // Reads by index: 0 is the checkbox drawable and 1 is the text. The typed array is
        // recycled once both are read.
        context.obtainStyledAttributes(attrs, R.styleable.SecretView).let {
            protocolText = it.getString(1)
            checkBoxBackground = it.getDrawable(0)
            it.recycle()
        }
    }

    fun isChecked(): Boolean {
        // Reports false when the checkbox view was not found.
        return checkBox?.isChecked ?: false
    }

    /**
     * 输出默认协议展示
     */
    fun setAgreements(zzeService: String? = "", clickListener1: OnClickListener? = null,
                      secretService: String? = "", clickListener2: OnClickListener? = null) {

        // Uses the attribute text as the body; omitted titles default to "" and omitted listeners
        // to null.
        showAgreements(protocolText, zzeService, clickListener1, secretService, clickListener2)
    }


    /**
     * 输出注册协议
     *
     * @param secretString 协议内容
     * @param zzeService 协议标题
     * @param clickListener1 协议点击事件
     * @param secretService 政策标题
     * @param clickListener2 政策点击事件
     */
    fun showAgreements(secretString: String?, zzeService: String?, clickListener1: OnClickListener?,
                       secretService: String?, clickListener2: OnClickListener?) {
        // Null or empty body leaves the view and checkbox state unchanged.
        if (TextUtils.isEmpty(secretString)) return
        val content = CommonUtil.setClickableSpans(context, zzeService, clickListener1, secretService,
                clickListener2, secretString, Color.parseColor("#0E0F0C"), false)
        protocolView?.isClickable = true
        protocolView?.isEnabled = true
        protocolView?.text = content
        // LinkMovementMethod is what delivers taps to the clickable spans in the text.
        protocolView?.movementMethod = LinkMovementMethod.getInstance()
        checkBox?.visibility = VISIBLE
        // Showing agreements always resets consent to unchecked.
        checkBox?.isChecked = false
    }

    fun setCheckBoxGravity(gg: Int) {
        (checkBox?.layoutParams as LinearLayout.LayoutParams?)?.apply {
            gravity = gg
        }
    }

    fun setCheckBoxStatus(status: Boolean) {
        checkBox?.isChecked = status
    }

    fun setOnCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkBox?.setOnCheckedChangeListener(listener)
    }

    companion object {
        fun openServiceProtocol(context: Context, view: View) {
            WebViewActivity.startAct(context, "https://agreements.example/protocol/serviceProtocol.html")
        }

        fun openPrivacyProtocol(context: Context, view: View) {
            WebViewActivity.startAct(context, "https://agreements.example/protocol/privacyProtocol.html")
        }

        fun openWebUrl(context: Context, url: String, view: View) {
            WebViewActivity.startAct(context, url)
        }

        fun bindRegisterAgreement(context: Context, view: SecretCheckBoxView) {
            // Binds both a service title and a privacy title, each with its own listener opening a
            // fixed page.
            view.setAgreements(
                    context.resources.getString(R.string.fenvotra_register_agreement),
                    OnClickListener { v: View -> openServiceProtocol(context, v) },
                    context.resources.getString(R.string.secret_agreement),
                    OnClickListener { v: View -> openPrivacyProtocol(context, v) }
            )
        }

        fun bindOtherProtocol(context: Context, view: SecretCheckBoxView, url: String) {
            // Only the first title and listener are set; the privacy pair falls back to "" and
            // null.
            view.setAgreements(
                    context.resources.getString(R.string.other_protocol),
                    OnClickListener { v: View -> openWebUrl(context, url, v) }
            )
        }

        /** The layout's own agreement text, its link opening [url]. */
        @JvmStatic
        fun setAgreementsDefault(context: Context, view: SecretCheckBoxView, url: String) {
            bindOtherProtocol(context, view, url)
        }
    }
}
