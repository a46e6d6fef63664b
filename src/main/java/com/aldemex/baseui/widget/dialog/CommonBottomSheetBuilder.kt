/*
 * Collects rows, heading text, bottom-button text and a button callback, then build creates a
 * CommonBottomSheet fragment from them. In onCreateDialog the sheet inflates its binding and shows
 * the heading and divider only for a non-null title. It fills a vertical RecyclerView through a
 * BaseQuickAdapter, adds horizontal dividers coloured from a theme attribute, and wires the bottom
 * button to the negative action. A row tap passes the sheet and the row's index to that row's
 * callback.
 */
package com.aldemex.baseui.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldemex.activity.R
import com.aldemex.baseui.databinding.SelectListDialogBinding
import com.aldemex.baseui.resolveThemeColor
import com.aldemex.baseui.widget.itemdecoration.HorizontalDividerItemDecoration
import com.aldemex.libvanke.util.DisplayUtil

class CommonBottomSheetBuilder {
    /**
     * Kept in insertion order, and build hands this same list to the sheet.
     */
    private val items = arrayListOf<Item>()
    private var title: CharSequence? = null
    private var action: ((CommonBottomSheet) -> Unit)? = null
    private var negativeText: CharSequence? = null

    /**
     * color must be a color resource id, because the adapter resolves it with
     * ContextCompat.getColor. A null or non-positive imgResId means the row has no icon.
     */
    data class Item(@DrawableRes var imgResId: Int? = null,
                    var content: CharSequence? = null,
                    @ColorRes var color: Int,
                    var isBold: Boolean = false,
                    val click: ((CommonBottomSheet, Int) -> Unit)?)

    /**
     * With the default null click, tapping the row does nothing.
     */
    fun addItem(@DrawableRes imgResId: Int?, content: CharSequence?,
                @ColorRes color: Int, bold: Boolean,
                click: ((CommonBottomSheet, Int) -> Unit)? = null): CommonBottomSheetBuilder {
        this.items.add(Item(imgResId, content, color, bold, click))
        return this
    }

    fun setTitle(title: CharSequence?): CommonBottomSheetBuilder {
        this.title = title
        return this
    }

    fun setNegativeText(negativeText: CharSequence?): CommonBottomSheetBuilder {
        this.negativeText = negativeText
        return this
    }

    /**
     * The action receives the sheet when its bottom button is tapped.
     */
    fun setAction(action: ((CommonBottomSheet) -> Unit)? = null) : CommonBottomSheetBuilder {
        this.action = action
        return this
    }

    fun build() : CommonBottomSheet {
        // Callers give setTitle the bottom button's text (取消) and setNegativeText the heading.
        return CommonBottomSheet(this.negativeText, this.items, this.title, this.action)
    }

    /**
     * Every parameter has a default, so Kotlin also generates the no-argument constructor that
     * fragment re-creation uses. A re-created sheet therefore has no heading, rows or button
     * action.
     */
    class CommonBottomSheet(private val title: CharSequence? = null,
                            private val items: ArrayList<Item> = ArrayList(),
                            private val negativeText: CharSequence? = null,
                            private val negativeAction: ((CommonBottomSheet) -> Unit)? = null) : BottomSheetDialogFragment() {

        @SuppressLint("ResourceAsColor")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The BottomSheetDialog from super keeps its behaviour but gets the inflated binding
            // root as its content.
            val dialog = super.onCreateDialog(savedInstanceState)
            val binding = SelectListDialogBinding.inflate(layoutInflater, null, false)
            dialog.setContentView(binding.root)

            // With a null title, the heading and divider keep whatever visibility the layout gives
            // them.
            title?.let {
                binding.titleText.run {
                    visibility = View.VISIBLE
                    text = it
                }
                binding.divider.visibility = View.VISIBLE
            }

            binding.listView.run {
                layoutManager = LinearLayoutManager(binding.listView.context, RecyclerView.VERTICAL, false)
                val adapter = object :
                    BaseQuickAdapter<Item, BaseViewHolder>(R.layout.d) {
                    // Both branches below set visibility, gravity and margin because row holders
                    // are recycled between items with and without icons.
                    override fun convert(holder: BaseViewHolder, item: Item) {
                        holder.getViewOrNull<LinearLayout>(R.id.a)?.let {
                            it.findViewById<TextView>(R.id.q)?.run {
                                text = item.content
                                setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        item.color
                                    )
                                )

                                typeface = if (item.isBold) {
                                    Typeface.defaultFromStyle(Typeface.BOLD)
                                } else {
                                    Typeface.DEFAULT
                                }
                            }

                            // A null imgResId becomes 0, so rows without an icon are centred. For
                            // example, imgResId = null gives CENTER with the image GONE and a 0 px
                            // margin.
                            if ((item.imgResId ?: 0) > 0) {
                                it.gravity = Gravity.LEFT
                            } else {
                                it.gravity = Gravity.CENTER
                            }

                            it.findViewById<ImageView>(R.id.f)?.let { image ->
                                val params =
                                    image.layoutParams as LinearLayout.LayoutParams
                                if ((item.imgResId ?: 0) > 0) {
                                    image.setImageResource(item.imgResId ?: 0)
                                    image.visibility = View.VISIBLE
                                    params.leftMargin = DisplayUtil.dp2px(20f)
                                    image.layoutParams = params
                                } else {
                                    params.leftMargin =
                                        DisplayUtil.dp2px(0f)
                                    image.layoutParams = params
                                    image.visibility = View.GONE
                                }
                            }

                            // The index is looked up at tap time with indexOf, which uses
                            // data-class equality. Two items with equal fields and the same click
                            // instance both report the first one's index.
                            it.setOnClickListener { v ->
                                item.click?.invoke(
                                    this@CommonBottomSheet,
                                    data.indexOf(item)
                                )
                            }
                        }
                    }
                }
                this.adapter = adapter
                adapter.setList(items)
                // The fragment context is null when the sheet is not attached, and then no
                // dividers are added. Start and end dividers are turned off.
                val context = this@CommonBottomSheet.context
                context?.let {
                    addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                        .color(context.resolveThemeColor(R.attr.p))
                        .sizeResId(R.dimen.a)
                        .setStartVisible(false)
                        .setEndVisible(false)
                        .build())
                }
                // Rebinds every row once the dialog is on screen.
                dialog.setOnShowListener {
                    adapter.notifyDataSetChanged()
                }
            }

            // Via build, this text is the builder's title. The click only runs negativeAction and
            // does nothing more.
            binding.confirmButton.run {
                this.text = negativeText
                setOnClickListener {
                    negativeAction?.invoke(this@CommonBottomSheet)
                }
            }

            // Clears the background of that window view to transparent, and does nothing if the
            // window or the view is missing.
            dialog.window?.findViewById<View>(R.id.c)?.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    android.R.color.transparent
                )
            )
            return dialog
        }
    }
}
