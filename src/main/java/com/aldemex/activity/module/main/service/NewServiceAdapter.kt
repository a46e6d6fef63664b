/*
 * Shows a list of service components in a multi-type RecyclerView, where each item's componentType
 * picks which of the four registered providers draws it. The fragment passes each new config to
 * updateData, which filters the list before it goes to setList.
 */
package com.aldemex.activity.module.main.service

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.ServiceComponentData

class NewServiceAdapter(val itemClickListener: com.aldemex.activity.module.main.service.OnItemClickListener) :
    BaseProviderMultiAdapter<ServiceComponentData>() {
    init {
        addComponentProviders(
            listOf(
                FunctionComponent(itemClickListener),
                SearchComponent(),
                RecommendComponent(itemClickListener),
                HouseComponent(itemClickListener)
            ),
        )
    }

    fun addComponentProviders(providers: List<BaseServiceComponent>) {
        providers.forEach { addItemProvider(it) }
    }

    override fun getItemType(
        data: List<ServiceComponentData>,
        position: Int,
    ): Int {
        // The returned type must equal the type of a provider added in init. updateData drops any
        // item that fails this match before the list is set.
        return data[position].componentType
    }

    fun updateData(data: List<ServiceComponentData>?) {
        // Items whose componentType has no registered provider are dropped first. A null input
        // stays null through both filters and is passed to setList as null. Example: types
        // [Function, House, 99] with a main house for which isAldemexProject() is false gives
        // [Function].
        val copyComponentData = data?.filter { getItemProvider(it.componentType) != null }
        val mainHouse = ZZEContext.getInstance().mainHouse
        val isAldemex = mainHouse?.isAldemexProject() ?: false
        val newList =
            copyComponentData?.filter {
                // The House component is shown only when the main house is a Aldemex project; with
                // no main house, isAldemex is false and House is hidden too.
                if (it.componentType == ServiceComponentEnum.House.type && !isAldemex) {
                    false
                } else {
                    true
                }
            }
        setList(newList)
    }
}
