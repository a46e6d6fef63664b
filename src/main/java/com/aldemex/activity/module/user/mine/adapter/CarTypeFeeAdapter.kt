/*
 * Binds parking bill entries of two kinds, monthly cards and prepaid cards, into rows that share
 * one layout. convert picks a binder from the item's itemType and casts the item to the matching
 * bean. Each binder then fills the same three text views with a title, the parking name and an
 * action label.
 */
package com.aldemex.activity.module.user.mine.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.model.response.CarBills

class CarTypeFeeAdapter : BaseMultiItemQuickAdapter<CarBills.CarBillType, BaseViewHolder>(null) {
    init {
        // 1: monthly card, 2: prepaid card
        addItemType(1, R.layout.car_free_item)
        addItemType(2, R.layout.car_free_item)
    }

    override fun convert(holder: BaseViewHolder, item: CarBills.CarBillType) {
        when (item.itemType) {
            // The as? cast yields null when the bean does not match its type, for example itemType
            // 1 on a PrepayBill, and the binder's item?.apply then leaves that row unbound.
            1 -> bindMonthlyCard(holder, item as? CarBills.MonthlyBillBean)
            2 -> bindPrepayBill(holder, item as? CarBills.PrepayBill)
        }
    }

    fun bindMonthlyCard(helper: BaseViewHolder, item: CarBills.MonthlyBillBean?) {
        item?.apply {
            helper.getView<TextView>(R.id.title_tv).text =
                context?.getString(R.string.parking_month_card)
            helper.getView<TextView>(R.id.address_tv).text = parking_name
            helper.getView<TextView>(R.id.status_tv).text = context?.getString(R.string.renew)
        }
    }

    fun bindPrepayBill(helper: BaseViewHolder, item: CarBills.PrepayBill?) {
        item?.apply {
            helper.getView<TextView>(R.id.title_tv).text = context?.getString(R.string.paid_card)
            helper.getView<TextView>(R.id.address_tv).text = parkingName
            helper.getView<TextView>(R.id.status_tv).text = context?.getString(R.string.recharge)
        }
    }

}
