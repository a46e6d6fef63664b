/*
 * Shows a dialog with a single button. Back and outside taps cannot close it, so the only way out
 * is its fine_btn.
 */
package com.aldemex.activity.module.plus.setting

import android.content.Context
import android.os.Bundle
import android.widget.Button

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.aldemex.activity.R

class SingleBtnDialog(private val mContext: Context) : QMUIDialog(mContext) {
	private var fineButton: Button? = null
	protected override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(layoutInflater.inflate(R.layout.single_button_dialog, null))
		// Because of this, fine_btn's dismiss is the only exit.
		setCancelable(false)
		fineButton = findViewById(R.id.fine_btn)
		if (fineButton != null) {
			fineButton!!.setOnClickListener { dismiss() }
		}
	}

}
