/*
 * Lists the houses held in the activity-scoped HouseVModel and opens GettingWrongActivity for the
 * tapped one. Houses flow from the view model's LiveData, observed on the view lifecycle, into a
 * HouseListAdapter whose data is replaced on each update. A tap passes the house code and name as
 * extras, and the back icon navigates up.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.model.oldResponse.RegisterHouse
import com.aldemex.activity.module.user.register.GettingWrongActivity
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import kotlinx.android.synthetic.main.fragment_house_list.*

class HouseListFragment : BaseNavFragment() {
    private val viewModel by activityViewModels<HouseVModel>()

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_house_list
    }

    override fun initViewsAndEvents() {
        resetLeftIcon()
        // Back returns to the previous destination in this fragment's navigation graph.
        leftClickListener = { navController.navigateUp() }
        mainText = getString(R.string.rg_wrong_list_main_title)
        subText = getString(R.string.rg_wrong_list_sub_title)

        val adapter = HouseListAdapter()
        adapter.setOnItemClickListener { clickedAdapter, view, position -> onHouseItemClick(clickedAdapter, view, position) }

        rv_house.let { r ->
            r.layoutManager = LinearLayoutManager(r.context)
            r.adapter = adapter
            r.addItemDecoration(ItemDecorationUtil.getSpaceDecoration(r.context, 20))
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a
        // recreated view subscribes again.
        getHouseViewModel().getHouses().observe(viewLifecycleOwner) {
            submitHouses(adapter, it)
        }

    }

    private fun submitHouses(adapter: HouseListAdapter, it: List<RegisterHouse.ResultBean.HousesBean>) {
        // Copies into a new mutable list, so each emission replaces the whole list.
        adapter.setNewInstance(it.toMutableList())
    }

    private fun getHouseViewModel(): HouseVModel {
        return viewModel
    }

    private fun onHouseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i)
        // Returns without navigating when the position holds no HousesBean.
        val houseItem: RegisterHouse.ResultBean.HousesBean = item as? RegisterHouse.ResultBean.HousesBean ?: return

        with(Intent(activity, GettingWrongActivity::class.java)) {
            putExtra("house_code", houseItem.code)
            putExtra("house_name", houseItem.name)
            activity?.startActivity(this)
        }
    }

}
