/*
 * Shows each virtual address as a single line of text inside one group of the nested address list.
 */
package com.aldemex.activity.module.plus.express.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.module.plus.VirtualAddr

class VirtualAddressAdapter : QuickAdapter<VirtualAddr>(R.layout.item_virtual_address) {

    override fun convert(holder: BaseViewHolder, item: VirtualAddr) {
        if (holder == null) return
        if (item == null) return
        // The five parts are joined with no separator, the same string VirtualAddressGroupAdapter
        // copies to the clipboard.
        holder.setText(
            R.id.text_addr,
            item.province + item.city + item.area + item.projectName + item.fullAddress
        )
    }

}
