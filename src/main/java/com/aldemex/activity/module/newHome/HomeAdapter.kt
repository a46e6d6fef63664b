/*
 * Registers one provider per home component and feeds them a list of HomeData. updateHomeData
 * drops items whose type has no registered provider and marks each remaining item with a
 * background stage relative to the first banner. It switches large functional blocks to type 51,
 * then replaces the adapter's list. getItemType maps each item to its HomeDataType value, which
 * selects the provider that draws it.
 */
package com.aldemex.activity.module.newHome

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.aldemex.activity.module.newHome.component.ActivityComponent
import com.aldemex.activity.module.newHome.component.AddressComponent
import com.aldemex.activity.module.newHome.component.Area1Component
import com.aldemex.activity.module.newHome.component.Area2Component
import com.aldemex.activity.module.newHome.component.Area3Component
import com.aldemex.activity.module.newHome.component.AssetsComponent
import com.aldemex.activity.module.newHome.component.BannerComponent
import com.aldemex.activity.module.newHome.component.BaseHomeComponent
import com.aldemex.activity.module.newHome.component.DaoJiaComponent
import com.aldemex.activity.module.newHome.component.FunctionComponent
import com.aldemex.activity.module.newHome.component.FunctionComponentMore
import com.aldemex.activity.module.newHome.component.MessageComponent
import com.aldemex.activity.module.newHome.component.YouLinComponent
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType

class HomeAdapter(val fragment: HomeFragment) :
    BaseProviderMultiAdapter<HomeData>() {

    /**
     * Providers are registered at construction, so each one is already known when updateHomeData
     * checks types against them; only the banner provider receives the fragment.
     */
    init {
        addProviders(
            listOf(
                AddressComponent(),
                AssetsComponent(),
                MessageComponent(),
                BannerComponent(fragment),
                FunctionComponent(),
                FunctionComponentMore(),
                Area1Component(),
                Area2Component(),
                Area3Component(),
                ActivityComponent(),
                YouLinComponent(),
                DaoJiaComponent()
            )
        )


    }

    private fun addProviders(list: List<BaseHomeComponent>) {
        list.forEach {
            addItemProvider(it)
        }
    }

    fun updateHomeData(data: List<HomeData>) {
        val filterData = mutableListOf<HomeData>()
        var backgroundType = 0


        data.forEach {
            // getItemProvider returns null for a type value with no registered provider, so such
            // items are dropped, and so are items whose homeDataType is null.
            if (it.homeDataType?.let { type -> getItemProvider(type.value) } != null) {
                filterData.add(it)
            }
        }

        // backgroundType is 0 before the first banner, 1 on it and 2 after it; for example
        // ADDRESS, BANNER, FUNCTIONAL become 0, 1, 2. A later banner is left with whatever
        // backgroundType it already had.
        filterData.forEach {
            if (it.homeDataType == HomeDataType.BANNER) {
                if (backgroundType == 0) {
                    backgroundType = 1
                    it.backgroundType = backgroundType
                }
            } else {
                it.backgroundType = if (backgroundType == 1) 2 else 0
            }

            if (it.homeDataType == HomeDataType.FUNCTIONAL) {
                //超过8个就用更多
                val componentData = it.componentData
                if (componentData != null && componentData.size > 8) {
                    it.type = 51
                }
            }
        }

        // The HomeData objects passed in are changed in place and then shown, so the caller's
        // items carry the new backgroundType and type values.
        setList(filterData)
    }

    override fun getItemType(data: List<HomeData>, position: Int): Int {
        return data[position].homeDataType?.value ?: 0
    }
}
