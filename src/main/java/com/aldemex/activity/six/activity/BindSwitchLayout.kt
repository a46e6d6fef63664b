/*
 * Compound row made of a title, a bound-state label and a switch; the label follows the switch's
 * checked state through a listener set at construction.
 */
package com.aldemex.activity.six.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.aldemex.activity.R
import com.aldemex.activity.common.widget.CustomSwitch

/**
 * 各种 绑定开关 View
 */
class BindSwitchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    val titleTv by lazy { findViewById<TextView>(R.id.title_tv) }

    val statusTv by lazy { findViewById<TextView>(R.id.status_tv) }

    val switch by lazy { findViewById<CustomSwitch>(R.id.custom_switch) }

    init {
        initViews()
    }

    fun initViews() {
        // Must run before the lazy views are first read, since each lazy property caches whatever
        // its first findViewById returns.
        LayoutInflater.from(context).inflate(R.layout.layout_bind_switch, this, true)
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // 已绑定
                statusTv.text = "已绑定"
            } else {
                // 未绑定
                statusTv.text = "未绑定"
            }
        }
    }

    /**
     * The status label is not set here; it changes only through the listener, when the switch
     * reports the change.
     */
    fun setChecked(checked: Boolean) {
        switch.isChecked = checked
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }


}
