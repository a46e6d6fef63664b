/*
 * Shows a bottom sheet where the user picks one of their bank cards or goes to add a new one. The
 * caller passes the card list and the current card id through arguments from newInstance.
 * initContentView reads them and binds each row with the card's name, its logo and a selected or
 * unselected mark. Tapping a different card closes the sheet and reports that card to the host
 * context. The apply button opens the bind-card web page instead.
 */
package com.aldemex.activity.module.common.pay

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.activity.model.host.OnewhoHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.common.model.response.BankCardData
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import kotlin.reflect.full.createInstance
import java.util.ArrayList

class UnionBankListBottomSheet : BaseBottomSheetDialog() {
    /**
     * Holds the id of the card that is checked, with -1 meaning none. It is set in initContentView
     * and read through getSelectedBankId when rows are bound and clicked.
     */
    private var selectedBankId: Int? = -1

    companion object {
        /**
         * The keys "data" and "extra" must match the ones initContentView reads back.
         */
        fun newInstance(list: ArrayList<BankCardData>, bankId: Int): UnionBankListBottomSheet {
            val sheet = UnionBankListBottomSheet()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", list)
            bundle.putInt("extra", bankId)
            sheet.arguments = bundle
            return sheet
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_union_bank_list
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        // The sheet opens fully expanded, and dragging it down hides it without stopping at the
        // collapsed height. The safe cast leaves any other dialog type untouched.
        behavior?.skipCollapsed = true
    }

    override fun initContentView(context: Context, view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        val bankList = arguments?.getParcelableArrayList<BankCardData>("data")
        // This is -1 when the key is absent, and null when there are no arguments at all.
        this.selectedBankId = arguments?.getInt("extra", -1)

        // When no card was chosen, the first card becomes checked. For example, passing -1 with
        // cards of ids 5 and 8 checks card 5.
        if ((selectedBankId == null || selectedBankId == -1) && bankList != null && bankList.isNotEmpty()) {
            selectedBankId = bankList[0].id
        }

        val quickAdapter = object : QuickAdapter<BankCardData>(R.layout.union_bank_item_layout, bankList) {
            override fun convert(helper: BaseViewHolder, item: BankCardData?) {
                // Shows the name and account inside full-width brackets. A null field renders as
                // the text "null".
                helper?.setText(R.id.name_tv, "${item?.bankName}（${item?.bankAccount}）")

                // Looks up the host object in the shared cache. On a miss it builds one with a
                // no-argument constructor and caches it, so later rows reuse it.
                val envi = EnviManager.getCurrentEnvi()
                val hostMap = EnviManager.hostCache
                val hostName = OnewhoHost::class.java.name
                var host = hostMap[hostName]
                if (host == null) {
                    host = OnewhoHost::class.createInstance()
                    hostMap[hostName] = host
                }
                val enviValue: String = host.getEnviValue(envi.name)
                val iconUrl = enviValue + "wallet/app/bankLogo/${item?.bankCode}@3x.png"

                val icon = helper?.getView<ImageView>(R.id.icon_img)
                val selectIcon = helper?.getView<ImageView>(R.id.select_img)

                ImageLoaderProxy.getInstance().displayImage(iconUrl, icon)

                // This throws if the adapter passes a null item.
                val id = item!!.id
                val bankId = getSelectedBankId()
                if (bankId == null || id != bankId) {
                    selectIcon?.setImageResource(R.mipmap.select_single_unselected_zze_theme)
                } else {
                    selectIcon?.setImageResource(R.mipmap.select_single_selected_zze_theme)
                }
            }
        }

        quickAdapter.setOnItemClickListener { _, _, position ->
            val bankCardData = quickAdapter.getItem(position)
            val id = bankCardData.id

            val bankId = getSelectedBankId()
            // Tapping the card that is already checked does nothing. The stored selection is not
            // changed here, because the sheet closes.
            if (bankId == null || id != bankId) {
                quickAdapter.notifyDataSetChanged()
                dismissAllowingStateLoss()

                notifyBankCardChanged(bankCardData!!)
            }
        }

        val itemDecoration = ItemDecorationUtil.getDividerDecoration(context, R.color.divide_color, 0.5f)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = quickAdapter

        val applyTV = view.findViewById<TextView>(R.id.apply_tv)
        applyTV.setOnClickListener {
            openBindCardPage()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The page URL is the host URL configured for OnewhoHost plus a fixed path, handed to
     * RouteManager.
     */
    private fun openBindCardPage() {
        val prefixHost = HttpApiConfig.getHostUrl(OnewhoHost::class.java)
        val url = "${prefixHost}wallet/app/unionPayBindCard"

        RouteManager.openUrl(context, url)
    }

    fun notifyBankCardChanged(bankCardData: BankCardData) {
        // Only a host context that implements the listener receives the chosen card. Otherwise the
        // choice is dropped silently.
        if (context is OnBankCardChangeListener) {
            (context as OnBankCardChangeListener).onBankCardChanged(bankCardData)
        }
    }

    fun getSelectedBankId(): Int? {
        return this.selectedBankId
    }
}
