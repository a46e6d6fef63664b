// Stand-in for BaseRecyclerViewAdapterHelper 2.x's view holder (com.chad.library.adapter.base.BaseViewHolder):
// the 3.x holder plus the 2.x calls that register child clicks on the holder's adapter.
package com.chad.library.adapter.base

import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder as Holder

/**
 * A view id the row lacks makes getView, and so each setter here, throw IllegalStateException in
 * this stub, unlike the 2.x library holder, whose getView gives null so that its setters fail with
 * NullPointerException instead.
 */
open class BaseViewHolder(view: View) : Holder(view) {
    private var adapter: BaseQuickAdapter<*, *>? = null

    /** Set by the adapter that created this holder, for the 2.x child-click calls. */
    fun setAdapter(adapter: BaseQuickAdapter<*, *>?) { this.adapter = adapter }

    val convertView: View get() = itemView

    /** Child views whose clicks go to the adapter's OnItemChildClickListener. */
    open fun addOnClickListener(vararg viewIds: Int): BaseViewHolder {
        for (id in viewIds) {
            getViewOrNull<View>(id)?.let { child ->
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v -> adapter?.dispatchChildClick(this, v) }
            }
        }
        return this
    }

    open fun addOnLongClickListener(vararg viewIds: Int): BaseViewHolder {
        for (id in viewIds) {
            getViewOrNull<View>(id)?.setOnLongClickListener { v -> adapter?.dispatchChildLongClick(this, v) ?: false }
        }
        return this
    }

    open fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): BaseViewHolder {
        getView<View>(viewId).setOnClickListener(listener)
        return this
    }

    open fun setOnCheckedChangeListener(viewId: Int, listener: CompoundButton.OnCheckedChangeListener?): BaseViewHolder {
        getView<CompoundButton>(viewId).setOnCheckedChangeListener(listener)
        return this
    }

    open fun setBackgroundRes(viewId: Int, backgroundRes: Int): BaseViewHolder {
        setBackgroundResource(viewId, backgroundRes)
        return this
    }

    open fun setTag(viewId: Int, tag: Any?): BaseViewHolder {
        getView<View>(viewId).tag = tag
        return this
    }

    override fun setText(viewId: Int, value: CharSequence?): BaseViewHolder { super.setText(viewId, value); return this }
    override fun setText(viewId: Int, strId: Int): BaseViewHolder { super.setText(viewId, strId); return this }
    override fun setTextColor(viewId: Int, color: Int): BaseViewHolder { super.setTextColor(viewId, color); return this }
    override fun setImageResource(viewId: Int, imageResId: Int): BaseViewHolder { super.setImageResource(viewId, imageResId); return this }
    override fun setBackgroundResource(viewId: Int, backgroundRes: Int): BaseViewHolder { super.setBackgroundResource(viewId, backgroundRes); return this }
    override fun setBackgroundColor(viewId: Int, color: Int): BaseViewHolder { super.setBackgroundColor(viewId, color); return this }
    override fun setVisible(viewId: Int, isVisible: Boolean): BaseViewHolder { super.setVisible(viewId, isVisible); return this }
    /** 2.x meaning: the flag says visible (View.VISIBLE), else View.GONE. */
    override fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder { super.setGone(viewId, !isGone); return this }
    override fun setChecked(viewId: Int, checked: Boolean): BaseViewHolder { super.setChecked(viewId, checked); return this }
    override fun setEnabled(viewId: Int, isEnabled: Boolean): BaseViewHolder { super.setEnabled(viewId, isEnabled); return this }
}
