/*
 * Shows access control entries, listing only the first collapsedCount of them unless expanded, and
 * marks one selected row with a playing animation. updateItems and reArrange change the full list
 * in allItems, and they and the expanded setter end in refreshList, which hands the visible slice
 * to setList. selectedPosition holds a position in that visible list, with -1 meaning none, and
 * convert compares each row's position with it.
 */
package com.aldemex.activity.module.property.access.plus

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout

class AccessControlNewAdapter :
    QuickAdapter<AccessControlItem>(R.layout.item_access_control_new) {

    /** 全量未筛选原始数据 */
    private var allItems: MutableList<AccessControlItem>? = null
    /**
     * Setting the current value again does nothing; any real change rebuilds the visible list.
     */
    var expanded = false
        set(value) {
            if (field == value) return
            field = value
            refreshList()
        }

    /** 未展开时显示数量 */
    private var collapsedCount: Int = 6

    /** 更新整个数据集合，并重新计算当前显示列表 */
    fun updateItems(list: List<AccessControlItem>) {
        allItems = list.toMutableList()
        refreshList()
    }

    private fun refreshList() {
        val base = allItems ?: emptyList()
        // An unset or empty full list leaves the shown rows untouched rather than clearing them.
        if (base.isEmpty()) return
        // With 10 items and collapsedCount 6, collapsed shows items 0 to 5 and expanded shows all
        // 10.
        val newList = if (expanded) base else base.take(collapsedCount)
        setList(newList.toMutableList())
    }

    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: AccessControlItem) {
        if (holder == null) return
        if (item == null) return
        val container = holder.getView<QMUIRoundConstraintLayout>(R.id.layout_item)
        val icon = holder.getView<LottieAnimationView>(R.id.icon_opening)
        val marker = holder.getView<QMUIRoundButton>(R.id.btn_near)
        val title = item.describeItem()
        holder.setText(R.id.text_title, title)
        val curPos = getItemPosition(item)
        if (selectedPosition == curPos) {
            icon.playAnimation()
        } else {
            icon.cancelAnimation()
        }
        icon.setVisible(selectedPosition == curPos)
        // The near marker shows only on unselected rows whose showNear is true, so the selected
        // row shows the animation alone.
        marker.setVisible(if (selectedPosition != curPos) item.showNear == true else false)
        // The online tag stays visible only for Easygo items whose onlineStatus is 1.
        holder.setGone(
            R.id.tag_online,
            !(item is AccessControlItem.Easygo && item.onlineStatus == 1)
        )
        holder.setGone(
            R.id.tag_favorite,
            !(item.favorite == true)
        )
    }


    val hasSelection get() = selectedPosition != -1

    fun selectPosition(value: Int) {
        val oldPosition = selectedPosition
        if (value == oldPosition) return
        if (value < 0) {
            notifyItemChanged(oldPosition)
            selectedPosition = -1
        }
        if (value > itemCount - 1) {
            selectedPosition = itemCount - 1
        }
        selectedPosition = value
        notifyItemChanged(value)
    }

    /** 切换展开/收起 */
    fun toggleExpanded() {
        expanded = !expanded
    }

    /** 外部选择一个位置（若未选中） */
    fun selectIfNone(pos: Int) {
        if (!hasSelection) {
            selectPosition(pos)
        }
    }

    /** 结束当前选中，并设置该项的错误显示状态 */
    fun dismissSelection(showError: Boolean) {
        if (!hasSelection) return
        // The flag is set before deselecting, so when selectPosition(-1) redraws the old row, that
        // redraw shows it.
        getItemOrNull(selectedPosition)?.showError = showError
        selectPosition(-1)
    }

    fun reArrange(tempList: List<AccessControlItem>?) {
        if (tempList == null) return
        // Every entry whose describeItem text matches a scanned entry takes that entry's rssi and
        // device and is marked near.
        allItems?.forEach { item ->
            tempList.forEach { temp ->
                if (item.describeItem() == temp.describeItem()) {
                    item.rssi = temp.rssi
                    item.showNear = true
                    item.rawBleDevice = temp.rawBleDevice
                }
            }
        }
        // 有信号的排在前面，再按信号强度降序
        allItems?.sortWith(
            compareByDescending<AccessControlItem> { it.rssi != 0 }
                .thenByDescending { it.rssi }
        )
        // For example, rssi values -80, 0 and -50 sort to -50, -80, 0, so the collapsed view keeps
        // the strongest signals.
        refreshList()
    }
}
