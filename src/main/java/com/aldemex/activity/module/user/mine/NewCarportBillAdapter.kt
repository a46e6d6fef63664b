/*
 * Lists parking-space bills newest first, split under year header rows, each bill with a check
 * mark. setData or appendData wraps each BillData in a WrapBillData, keeps the wrappers in
 * dataList and rebuilds the shown list. The shown list holds those same wrapper objects plus the
 * headers, so changing isCheck in dataList shows after a rebind. A tap on a bill re-marks all of
 * dataList, redraws, and reports the sum of unchecked amounts through selectionListener.
 */
package com.aldemex.activity.module.user.mine

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.module.property.model.response.BillData
import com.aldemex.libvanke.util.Logger
import java.util.Calendar

class NewCarportBillAdapter : QuickAdapter<WrapBillData>(R.layout.carport_bills_item) {

    /**
     * Holds bills only, never headers, and is re-sorted by billingCycleId descending on every
     * regroup; every wrapper starts checked.
     */
    private val dataList = mutableListOf<WrapBillData>()
    private val tempList = mutableListOf<WrapBillData>()

    /**
     * Called after each check change with the result of getUncheckedTotal().
     */
    var selectionListener: ((unchecked: Int) -> Unit)? = null

    /**
     * Checked bills form a tail of dataList (all start checked), so this gives the newest checked
     * bill, or null when none is checked.
     */
    fun getCheckedBill(): BillData? {
        return dataList.firstOrNull { it.isCheck }?.data
    }

    override fun convert(helper: BaseViewHolder, data: WrapBillData) {
        if (helper == null || data == null) return
        val isYear = data.year.isNotEmpty()
        helper.setGone(R.id.label_tv, !isYear)
        helper.setGone(R.id.layout_detail, isYear)
        if (!isYear) {
            val billData = data.data ?: return
            val billingCycleId = billData.billingCycleId
            helper.setText(
                R.id.time_tv,
                context.getString(R.string.carport_bill_format, formatMonth(billingCycleId))
            )
            helper.setText(
                R.id.amount_tv,
                context.getString(R.string.price_of, DigitalUtil.intCentsToYuan(billData.mayAmount))
            )
            helper.getView<ImageView>(R.id.check_box).isSelected = data.isCheck
            helper.itemView.setOnClickListener { onCheckClick(data, this, it) }
        } else {
            // Row views are reused, so a header row must drop any click listener left over from a
            // bill it showed before.
            helper.itemView.setOnClickListener(null)
            helper.setText(
                R.id.label_tv,
                context.getString(R.string.carport_bill_year_title_format, data.year)
            )
        }
    }

    fun setData(data: List<BillData>) {
        this.dataList.clear()
        this.dataList.addAll(data.map { WrapBillData(data = it) })
        regroupData()
    }

    // Sorts bills newest first and inserts a year header before each year's bills
    private fun regroupData() {
        val listData = mutableListOf<WrapBillData>()

        if (this.dataList.size > 1) {
            this.dataList.sortByDescending { it.data?.billingCycleId ?: "" }
        }

        // groupBy keeps the order in which keys first appear, so years come out descending; bills
        // whose cycle has no parsable year get key "" and no header.
        val group = this.dataList.groupBy {
            val billingCycleId = it.data?.billingCycleId ?: ""
            formatYear(billingCycleId).also { year ->
                Logger.logWithTagFormat("ddd", year)
            }
        }

        group.entries.forEach {
            if (it.key.isNotEmpty()) listData.add(WrapBillData(year = it.key))
            listData.addAll(it.value)
        }
        setNewInstance(listData)
    }

    fun appendData(data: List<BillData>) {
        this.dataList.addAll(data.map { WrapBillData(data = it) })
        regroupData()
    }

    /**
     * For "202403", Calendar.MONTH is 2, so this returns "3"; an exception while parsing gives "".
     */
    private fun formatMonth(time: String): String {
        return try {
            val date = TimeUtil.parseDateTime(time, "yyyyMM")
            Calendar.getInstance().also {
                it.time = date
            }.let {
                (it.get(Calendar.MONTH) + 1).toString()
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatYear(time: String): String {
        return try {
            val date = TimeUtil.parseDateTime(time, "yyyyMM")
            Calendar.getInstance().also {
                it.time = date
            }.let { it.get(Calendar.YEAR).toString() }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Sums mayAmount over the unchecked bills, with a missing BillData counting as 0.
     */
    fun getUncheckedTotal(): Int {
        var total = 0
        this.dataList.filter {
            !it.isCheck
        }.forEach {
            total += it.data?.mayAmount ?: 0
        }
        return total
    }

    companion object {
        // Checking keeps the clicked bill and every bill after it checked; unchecking clears the clicked one and those before it
        private fun onCheckClick(data: WrapBillData, adapter: NewCarportBillAdapter, view: View) {
            val want = !data.isCheck
            // indexOf matches by data-class equality. With bills A, B, C, D (newest first),
            // checking C marks C and D; unchecking B leaves only C and D checked.
            val index = adapter.dataList.indexOf(data)
            adapter.dataList.forEachIndexed { i, wrapBillData ->
                wrapBillData.isCheck = if (want) {
                    i >= index
                } else {
                    i > index
                }
            }
            adapter.notifyDataSetChanged()
            adapter.selectionListener?.invoke(adapter.getUncheckedTotal())
        }
    }
}
