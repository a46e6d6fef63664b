/*
 * Renders groups of virtual addresses, each row holding a title and an inner list built with
 * VirtualAddressAdapter. Every bind creates a fresh inner adapter and layout manager and loads a
 * copy of the group's addresses. It also wires each address's copy button to copyToClipboard,
 * which writes the joined address, shows a toast and calls the reward helper.
 */
package com.aldemex.activity.module.plus.express.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.plus.VirtualAddressList
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.util.ToastUtils

class VirtualAddressGroupAdapter :
    QuickAdapter<VirtualAddressList>(R.layout.item_virtual_address_group) {

    override fun convert(holder: BaseViewHolder, item: VirtualAddressList) {
        if (holder == null) return
        if (item == null) return
        val list = item.virtualAddrs
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_virtual_addr)
        // A new inner adapter per bind means a recycled row never shows the previous group's
        // addresses or keeps its old click listener.
        val adapter = VirtualAddressAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The divider is added once per recycled view; decorations are never removed here.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                ItemDecorationUtil.createDivider(
                    recyclerView.context, false, false
                )
            )
        }
        // Keeps the inner list out of nested scrolling, so scroll gestures are not handed between
        // it and the outer list.
        recyclerView.isNestedScrollingEnabled = false
        adapter.addChildClickViewIds(R.id.text_copy)
        adapter.setOnItemChildClickListener { _, v, p ->
            val addr = list.getOrNull(p) ?: return@setOnItemChildClickListener
            val value = "${addr.province}${addr.city}${addr.area}${addr.projectName}${addr.fullAddress}"
            copyToClipboard(value)
        }
        adapter.setNewInstance(list.toMutableList())

        holder.setText(R.id.text_title, item.name)
    }

    fun copyToClipboard(value: String) {
        // If the clipboard service is missing or is not a ClipboardManager, nothing is copied, yet
        // the toast and the calls after it still run.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val mClipData = ClipData.newPlainText("Label", value)
        cm?.setPrimaryClip(mClipData)
        ToastUtils.getInstance().showToast("已复制至粘贴板")
        UmengManager.onEvent(context, "11")
        RewardHelper.virtualAddress(RxManagerPool.getInstance().obtain())
    }
}
