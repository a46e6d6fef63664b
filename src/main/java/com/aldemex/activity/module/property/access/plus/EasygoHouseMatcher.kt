/*
 * Maps an Easygo device response to its device list, copying project and building codes from the
 * first given house whose houseCode equals each device's houseCode.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.model.response.HouseItem
import com.aldemex.libvanke.net.HttpResultNew

internal class EasygoHouseMatcher(
    private val houses: List<HouseItem>?,
) : Function1<HttpResultNew<List<AccessControlItem.Easygo>>, List<AccessControlItem.Easygo>> {

    override fun invoke(result: HttpResultNew<List<AccessControlItem.Easygo>>): List<AccessControlItem.Easygo> {
        // The response data must be non-null, or this throws NullPointerException.
        val candidates = result.getData()!!
        val source = houses
        // Items are changed in place and the same list is returned; with houses null or no match,
        // an item keeps its codes. Example: device houseCode H1 and house {H1, P1, B1} gives the
        // device projectCode P1 and buildingCode B1.
        candidates.forEach { item ->
            val code = item.houseCode
            val matched = source?.firstOrNull {
                // The null check stops a device with a null houseCode from matching a house with a
                // null houseCode.
                it.houseCode != null && it.houseCode == code
            }
            if (matched != null) {
                item.houseCode = matched.houseCode
                item.projectCode = matched.projectCode
                item.buildingCode = matched.buildingCode
            }
        }
        return candidates
    }
}
