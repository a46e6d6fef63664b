/*
 * A base for bottom sheet fragments that builds its own BottomSheetDialog around a subclass
 * layout. onCreateDialog inflates the layout, lets the subclass fill it, sets it as content, then
 * applies window and behaviour settings; open hooks that return null leave the dialog's defaults
 * in place. dismissCallback runs after each dismissal.
 */
package com.aldemex.activity.common.widget.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldemex.activity.R

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initContentView(context: Context, contentView: View)

    open fun getDimAmount(): Float? = null

    open fun isDialogCancelable(): Boolean = true

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun getMaxWidth(): Int? = null

    open fun getContentHeight(): Int? = null

    open fun getPeekHeight(): Int? = null

    var dismissCallback: ((() -> kotlin.Unit))? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the superclass's default dialog is returned and the subclass layout
        // is never used.
        val context = context ?: return super.onCreateDialog(savedInstanceState)

        val dialog = BottomSheetDialog(context)
        val contentView = LayoutInflater.from(context).inflate(getLayoutResId(), null, false)
        initContentView(context, contentView)
        dialog.setContentView(contentView)

        configureWindow(dialog)
        configureBehavior(contentView, dialog)

        return dialog
    }

    fun configureWindow(dialog: BottomSheetDialog) {
        dialog.window?.let { window ->
            window.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
            getDimAmount()?.let { window.setDimAmount(it) }
        }
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
    }

    fun configureBehavior(contentView: View, dialog: BottomSheetDialog) {
        val behavior = dialog.behavior
        // The sheet can be neither swiped down nor dragged, so only cancelling or dismissing
        // closes it.
        behavior.isHideable = false
        behavior.isDraggable = false

        getContentHeight()?.let {
            // This must run after setContentView: the layout was inflated without a parent, so it
            // has layout params only once the dialog has added it.
            contentView.layoutParams.height = it
        }
        getPeekHeight()?.let { behavior.peekHeight = it }
        getMaxWidth()?.let { behavior.maxWidth = it }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    private val simpleName: kotlin.String by lazy { simpleNameOf(this) }

    private fun simpleNameOf(dialog: BaseBottomSheetDialog): kotlin.String {
        return dialog::class.java.simpleName
    }

}
