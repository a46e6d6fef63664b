/*
 * Shows the virtual address on a home list row and, when its addr_cly view is tapped, opens
 * VirtualAddressActivity with that address and a prefix. Each bind also marks the address module
 * ready in the shared moduleReadyLiveData of UserContext. A tap reaches onChildClick only because
 * init registers addr_cly. The prefix comes from prefixOf, which joins province, city, area and
 * the project name.
 */
package com.aldemex.activity.module.newHome.component

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.VirtualAddressActivity
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ModuleReadySuccessData
import com.aldemex.activity.module.plus.config.UserContext

/**
 * Renders the address row and opens the virtual-address screen with the values of the tapped item.
 */
class AddressComponent : BaseHomeComponent() {

    /**
     * Registering addr_cly lets taps on that view reach onChildClick; without it the branch there
     * never runs.
     */
    init {
        run {
            addChildClickViewIds(R.id.addr_cly)
        }
    }

    override fun getLayoutRes() = R.layout.home_component_address

    // Null parts of addressData are skipped.
    private fun prefixOf(item: HomeData): String =
        "${item.addressData?.province.orEmpty()}${item.addressData?.city.orEmpty()}${item.addressData?.area.orEmpty()}" + ZZEContext.getInstance().projectName

    /**
     * This value ties the component to HomeData items of type ADDRESS.
     */
    override fun getItemViewType(): Int =
        HomeDataType.ADDRESS.value

    /**
     * prefixOf example: province "A", city "B", area null and project name "P" give the prefix
     * "ABP".
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: HomeData, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.addr_cly -> {
                val addr = data.addressData?.fullAddress ?: ""
                // A missing or empty fullAddress ends the tap here, so no event is logged and no
                // screen opens.
                if (TextUtils.isEmpty(addr)) return
                UmengManager.onEvent(view.context, "8")
                view.context.startActivity(
                    Intent(view.context, VirtualAddressActivity::class.java).putExtras(
                        bundleOf(
                            "prefix" to prefixOf(data), "vir_addr" to addr
                        )
                    )
                )
            }
        }
    }

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        // "--" stands in when there is no address data.
        helper.setText(R.id.name_tv, "虚拟地址: ${item.addressData?.fullAddress ?: "--"}")
        // With no value yet, a new ModuleReadySuccessData is made. The value is set again on every
        // bind, so observers are notified each time even when addressSuccess was already true.
        val value = UserContext.instance.moduleReadyLiveData.value ?: ModuleReadySuccessData()
        value.addressSuccess = true
        UserContext.instance.moduleReadyLiveData.value = value
    }
}
