/*
 * Binds each group to one cell of the horizontal list: the avatar goes through the shared image
 * loader, the type name goes into the title and the member count gets a count suffix.
 */
package com.aldemex.activity.six.activity.home.card

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.GroupData

class GroupCardItemAdapter: QuickAdapter<GroupData>(R.layout.item_group_layout) {
    override fun convert(
        holder: BaseViewHolder,
        item: GroupData
    ) {
        ImageLoaderProxy.getInstance().display(item.groupAvatar, holder.getView(R.id.img))
        holder.setText(R.id.title_tv, item.groupTypeName)
        holder.setText(R.id.time_tv, "${item.memberCount}人")
    }
}
