/*
 * Collects the text and click callbacks for a two-button confirmation bottom sheet through chained
 * setters, then build passes them to a ConfirmBottomSheet fragment, which applies them when its
 * dialog is created. Each setter returns the same builder and overwrites the earlier value, so the
 * last call wins. A null value keeps the layout's own text, or leaves that button without a click
 * listener.
 */
package com.aldemex.activity.common.widget.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldemex.activity.R
import kotlinx.android.synthetic.main.dialog_confirm_bottomsheet.view.text_content
import kotlinx.android.synthetic.main.dialog_confirm_bottomsheet.view.text_negative
import kotlinx.android.synthetic.main.dialog_confirm_bottomsheet.view.text_positive

class ConfirmBottomSheetBuilder {
    private var content: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveAction: ((ConfirmBottomSheet) -> Unit)? = null
    private var negativeText: CharSequence? = null
    private var negativeAction: ((ConfirmBottomSheet) -> Unit)? = null

    fun setContent(content: CharSequence?): ConfirmBottomSheetBuilder {
        this.content = content
        return this
    }

    fun setPositiveText(positiveText: CharSequence?): ConfirmBottomSheetBuilder {
        this.positiveText = positiveText
        return this
    }

    fun setPositiveAction(positiveAction: ((ConfirmBottomSheet) -> Unit)?): ConfirmBottomSheetBuilder {
        this.positiveAction = positiveAction
        return this
    }

    fun setNegativeText(negativeText: CharSequence?): ConfirmBottomSheetBuilder {
        this.negativeText = negativeText
        return this
    }

    fun setNegativeAction(negativeAction: ((ConfirmBottomSheet) -> Unit)?): ConfirmBottomSheetBuilder {
        this.negativeAction = negativeAction
        return this
    }

    fun build(): ConfirmBottomSheet =
        ConfirmBottomSheet(content, positiveText, positiveAction, negativeText, negativeAction)

    /**
     * Every value is read only in onCreateDialog. The null defaults let the fragment be
     * constructed with no arguments.
     */
    class ConfirmBottomSheet(
        private val content: CharSequence? = null,
        private val positiveText: CharSequence? = null,
        private val positiveAction: ((ConfirmBottomSheet) -> Unit)? = null,
        private val negativeText: CharSequence? = null,
        private val negativeAction: ((ConfirmBottomSheet) -> Unit)? = null
    ) : BottomSheetDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The base dialog is created first so that the inflated view can become its content.
            val dialog = super.onCreateDialog(savedInstanceState)
            val view =
                layoutInflater.inflate(R.layout.dialog_confirm_bottomsheet, null)
            // Each text is set only when non-null, so the layout's default strings stay visible
            // for values that were never given.
            content?.let {
                view.text_content.text = it
            }
            positiveText?.let {
                view.text_positive.text = it
            }
            negativeText?.let {
                view.text_negative.text = it
            }
            // The callback receives this fragment, so it can dismiss the sheet itself. No button
            // click dismisses the sheet unless the callback does it.
            positiveAction?.let {
                view.text_positive.setOnClickListener { _ ->
                    it.invoke(this)
                }
            }
            negativeAction?.let {
                view.text_negative.setOnClickListener { _ ->
                    it.invoke(this)
                }
            }
            dialog.setContentView(view)
            // This lookup runs after setContentView, which places the view inside the
            // design_bottom_sheet container. Making that container transparent lets the inflated
            // layout's own background show. If the container is not found, nothing changes.
            val frameLayout =
                dialog.window?.findViewById<View>(com.aldemex.activity.R.id.design_bottom_sheet);
            frameLayout?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            return dialog
        }
    }
}
