/*
 * Binds the search bar row: the component's title becomes the hint, and a tap navigates to the
 * search destination and logs a click event.
 */
package com.aldemex.activity.module.main.service

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengEventEnum
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.module.plus.config.ServiceComponentData

class SearchComponent : BaseServiceComponent(ServiceComponentEnum.Search) {

    override fun getLayoutId(): Int =
        R.layout.service_component_search

    override fun convert(helper: BaseViewHolder, item: ServiceComponentData) {
        helper.getView<View>(R.id.search_bar).setOnClickListener {
            navigateToSearch(it)
        }
        helper.getView<TextView>(R.id.search_text).hint = item.title
    }

    companion object {
        /**
         * Finds the NavController from the tapped view, so the bar must sit inside a navigation
         * host's view tree.
         */
        private fun navigateToSearch(it: View) {
            Navigation.findNavController(it).navigate(R.id.action_2_service_search)
            UmengManager.onEvent(it.context, UmengEventEnum.SERVICE_SEARCH_CLICK)
        }
    }

}
