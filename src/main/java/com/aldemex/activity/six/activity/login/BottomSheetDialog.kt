/*
 * Shows a bottom-sheet dialog that lists BottomItem rows under a title in a vertical RecyclerView.
 * Each row shows its title, an icon only when a resource id is given, and an arrow unless
 * showArrow is false. Tapping a row runs its click action, if it has one, and then dismisses the
 * dialog.
 */
package com.aldemex.activity.six.activity.login

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class BottomSheetDialog(
    private val items: List<BottomItem>,
    private val title: String?,
    private val showArrow: Boolean = true
) : BaseBottomSheetDialog() {


    override fun getLayoutResId(): Int = R.layout.dialog_login_bottom

    override fun initContentView(context: Context, view: View) {
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        // A null title leaves the title view empty.
        titleTv.text = title
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(
            ItemDecorationUtil.createDivider(
                context, R.color.translucent, 16f
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter =
            object : QuickAdapter<BottomItem>(R.layout.dialog_login_bottom_item, items) {
                override fun convert(holder: BaseViewHolder, item: BottomItem) {
                    holder.setText(R.id.contentTv, item.getTitle())
                    // Rows without a resource id hide the image with GONE. The non-null assertion
                    // below relies on the check just above it.
                    holder.setGone(R.id.image, item.getResId() == null)
                    holder.setGone(R.id.arrow, !isShowArrow())
                    if (item.getResId() != null) {
                        holder.setImageResource(R.id.image, item.getResId()!!)
                    }
                }
            }
        // The item is read back from the adapter by position. Its action runs before dismiss is
        // called.
        adapter.setOnItemClickListener { ad, _, position ->
            val bottomItem = ad.getItem(position) as BottomItem
            val run = bottomItem.getClick()
            run?.invoke()
            this@BottomSheetDialog.dismiss()
        }
        recyclerView.adapter = adapter
    }

    /**
     * Read for every row in convert, so all rows show the arrow or none do.
     */
    fun isShowArrow(): Boolean = showArrow
}
