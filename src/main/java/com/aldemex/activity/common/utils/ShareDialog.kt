/*
 * Shows a dialog fixed to the bottom of the screen with share targets in a horizontal row, and
 * reports which one the user taps. The constructor stores the list. onCreate inflates the layout,
 * wires the close button and builds a RecyclerView adapter over that list, and onStart asks for a
 * full-width window at the bottom. A tap on an item passes it to the callback set through
 * setOnItemSelected, then dismisses. The close button only dismisses.
 */
package com.aldemex.activity.common.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class ShareDialog(ctx: Context, list: List<ShareItemEnum>)
    : Dialog(ctx, R.style.bottom_dialog) {
    private val shareItems = list
    private val context = ctx
    /**
     * The return type is Void?, so a Kotlin lambda given here has to end in null. The value it
     * returns is never read.
     */
    private var onItemSelected: ((item: ShareItemEnum) -> Void?)? = null

    /**
     * Can be set before or after show(), because the click handler reads the field at tap time.
     * With null, a tap only dismisses.
     */
    fun setOnItemSelected(call: ((item: ShareItemEnum) -> Void?)? ) {
        onItemSelected = call
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_bottom_share)
        // The safe calls here and on the RecyclerView mean a layout without these ids skips that
        // wiring instead of crashing.
        findViewById<View>(R.id.close_img)?.setOnClickListener(this::onCloseClick)
        val rv = findViewById<RecyclerView>(R.id.recycle_view)
        rv?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        // The divider is transparent, so it only adds a gap of 28 between items.
        rv?.addItemDecoration(ItemDecorationUtil.horizontalDivider(context, R.color.transparent, 28))
        if (rv != null) {
            val adapter = object : QuickAdapter<ShareItemEnum>(R.layout.dialog_bottom_share_item, shareItems) {
                override fun convert(holder: BaseViewHolder, item: ShareItemEnum) {
                    holder.setText(R.id.name_tv, item.name)
                    holder.setImageResource(R.id.img, item.icon)
                }
            }
            adapter.setOnItemClickListener(this::onShareItemClick)
            rv.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
        }
    }

    private fun onShareItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the same shareItems list the adapter was built on, so the cast holds.
        val item:ShareItemEnum = adapter.data[position] as ShareItemEnum
        onItemSelected?.invoke(item)
        // The callback runs before dismiss, so the dialog is still showing while it executes.
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
