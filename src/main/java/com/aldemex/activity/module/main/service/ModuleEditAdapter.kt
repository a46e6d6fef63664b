/*
 * Binds TabModule items for both grids of the module editor. Menu cells get a title, an icon and
 * an edit-mode mark, while divider rows bind nothing. addMode decides whether edit mode shows add
 * and checked marks or a clear mark with dragging, and changeEditing redraws every cell when edit
 * mode flips.
 */
package com.aldemex.activity.module.main.service

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.visibleIf
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy

class ModuleEditAdapter : BaseMultiItemQuickAdapter<TabModule, BaseViewHolder>(),
    DraggableModule {

    var editing = false
        private set

    // true: items show add/checked marks; false: items show a clear mark and can be dragged
    var addMode = true

    /**
     * A TabModule's itemType must be TYPE_MENU or TYPE_DIVIDER to select one of these layouts.
     */
    init {
        addItemType(TYPE_MENU, R.layout.item_module_tab)
        addItemType(TYPE_DIVIDER, R.layout.layout_module_tab_divider)
    }

    override fun convert(holder: BaseViewHolder, item: TabModule) {
        when (holder.itemViewType) {
            TYPE_MENU -> {
                holder.setText(R.id.text_title, item.title)
                holder.getViewOrNull<ImageView>(R.id.image_icon)?.let {
                    ImageLoaderProxy.getInstance().displayImage(item.icon, it, R.mipmap.white_rent)
                }

                if (addMode) {
                    // In add mode, an unadded item shows the add mark and an added item shows the
                    // check mark. Neither mark shows outside edit mode.
                    holder.itemView.findViewById<ImageView>(R.id.image_add).visibleIf(editing && !item.added)
                    holder.itemView.findViewById<ImageView>(R.id.image_checked).visibleIf(editing && item.added)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.image_clear).visibleIf(editing)
                }
            }
            TYPE_DIVIDER -> {
            }
        }
    }

    fun changeEditing(editing: Boolean) {
        this.editing = editing
        // Dragging is allowed only in the grid with addMode false, and only while editing.
        draggableModule.isDragEnabled = !addMode && editing
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_MENU = 1
        const val TYPE_DIVIDER = 2
    }
}
