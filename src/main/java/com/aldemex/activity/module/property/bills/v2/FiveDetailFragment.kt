/*
 * Shows a bottom sheet that breaks down one bill record. newInstance packs a name, the bill and
 * unpaid amounts, a status and a FiveRecord into the fragment's arguments, and initContentView
 * reads them back to fill the layout. The record's bill_item_type picks the labels, values and
 * formula text for four rows: "1" is a quantity-times-unit-price layout and "2" is a tiered-usage
 * layout. Any other type leaves those rows as the layout file defines them. Money values get the
 * currency symbol string resource and are formatted through DigitalUtil.
 */
package com.aldemex.activity.module.property.bills.v2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.activity.module.property.model.response.FiveRecord

class FiveDetailFragment :BaseBottomSheetDialog() {
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = true
    }

    override fun getLayoutResId() = R.layout.layout_five_detail

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun initContentView(context: Context, view: View) {
        // Without the record the method returns before binding any view, including the close
        // button.
        val fiveData = arguments?.getParcelable<FiveRecord>("data")
        if (fiveData == null) return
        val name = arguments?.getString("name", "")
        // getLong already yields 0 for a missing key; the elvis only covers the case where
        // arguments is null.
        val bill = arguments?.getLong("bill") ?: 0L
        val unpaid = arguments?.getLong("unpaid") ?: 0L
        val status = arguments?.getString("status")
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.text_detail_title) .text = name
        view.findViewById<TextView>(R.id.text_unpaid) .text = buildUnpaidText(status, unpaid)
        val billingType = fiveData.bill_item_type
        if (billingType == "1") {
            view.findViewById<TextView>(R.id.text_item_1).text = "面积/数量"
            view.findViewById<TextView>(R.id.text_item_1_value).text = formatBillingDuration(fiveData)
            view.findViewById<TextView>(R.id.text_item_2).text = "单价"
            // A null or empty unit_price shows "--" instead of a symbol followed by an empty
            // amount.
            view.findViewById<TextView>(R.id.text_item_2_value).text = if (fiveData.unit_price.isNullOrEmpty()) "--" else getString(R.string.symbol) + DigitalUtil.formatStringAmount(fiveData.unit_price)
            view.findViewById<TextView>(R.id.text_item_3).text = "折扣及调整"
            view.findViewById<TextView>(R.id.text_item_3_value).text = formatAdjustmentCharge(fiveData)
            view.findViewById<TextView>(R.id.text_item_4).text = "本期金额"
            // The bill amount is a Long passed through longCentsToYuan, while unit_price and
            // adjustment_charge are strings passed through formatStringAmount.
            view.findViewById<TextView>(R.id.text_item_4_value).text = getString(R.string.symbol) + DigitalUtil.longCentsToYuan(bill)
            view.findViewById<TextView>(R.id.text_extra_1).text = "计算公式"
            view.findViewById<TextView>(R.id.text_extra_2).text = "本期金额=面积(数量）*单价*计费月数\n*计费月数根据自然月实际服务天数折算"
        } else if (billingType == "2") {
            view.findViewById<TextView>(R.id.text_item_1).text = "用量(含倍率)"
            view.findViewById<TextView>(R.id.text_item_1_value).text = formatBillingDuration(fiveData)
            view.findViewById<TextView>(R.id.text_item_2).text = "单价"
            // Tiered pricing has no single unit price, so this row shows fixed text instead of a
            // number.
            view.findViewById<TextView>(R.id.text_item_2_value).text = "请咨询管家阶梯定价标准"
            view.findViewById<TextView>(R.id.text_item_3).text = "折扣及调整"
            view.findViewById<TextView>(R.id.text_item_3_value).text = formatAdjustmentCharge(fiveData)
            view.findViewById<TextView>(R.id.text_item_4).text = "本期金额"
            view.findViewById<TextView>(R.id.text_item_4_value).text = getString(R.string.symbol) + DigitalUtil.longCentsToYuan(bill)
            view.findViewById<TextView>(R.id.text_extra_1).text = "阶梯定价计算公式"
            view.findViewById<TextView>(R.id.text_extra_2).text = "本期金额=∑各阶梯用量*仪表倍率*各阶梯单价"
        }
    }

    /**
     * A null or empty charge shows the symbol followed by "0". Otherwise any minus sign is moved
     * in front of the symbol: "-12.5" becomes "-", then the symbol, then
     * formatStringAmount("12.5"). replace strips every "-" in the string, not only the leading
     * one.
     */
    fun formatAdjustmentCharge(fiveData: FiveRecord): String {
        return if (fiveData.adjustment_charge.isNullOrEmpty()) {
            getString(R.string.symbol) + "0"
        } else {
            val adjustmentCharge = fiveData.adjustment_charge.toString()
            // A negative adjustment shows its sign before the currency symbol
            if (adjustmentCharge.contains("-")) {
                "-" + getString(R.string.symbol) + DigitalUtil.formatStringAmount(adjustmentCharge.replace("-", ""))
            } else {
                getString(R.string.symbol) + DigitalUtil.formatStringAmount(fiveData.adjustment_charge)
            }
        }
    }

    /**
     * Returns "--" for a null or empty duration; otherwise the raw string is shown unformatted.
     */
    fun formatBillingDuration(fiveData: FiveRecord): String {
        return if (fiveData.billing_duration.isNullOrEmpty()) {
            "--"
        } else {
            fiveData.billing_duration.toString()
        }
    }

    /**
     * Status "1" or a zero unpaid amount both show the paid-off text. For example, status "0" with
     * unpaid 1500 gives the unpaid label, the symbol, then longCentsToYuan(1500).
     */
    fun buildUnpaidText(status: String?, unpaid: Long): CharSequence {
        return if (status == "1" || unpaid == 0L) "已缴清" else "未缴" + getString(R.string.symbol) + DigitalUtil.longCentsToYuan(unpaid)
    }

    companion object {
        /**
         * The bundle keys written here must match the ones initContentView reads, and the
         * FiveRecord must be Parcelable.
         */
        fun newInstance(name: String, bill: Long, unpaid: Long, status: String, data: FiveRecord): FiveDetailFragment {
            val fragment = FiveDetailFragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putLong("bill", bill)
            bundle.putLong("unpaid", unpaid)
            bundle.putString("status",status)
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
