/*
 * Lists the user's virtual addresses in groups, with a title and subtitle taken from string
 * resources. initViewsAndEvents attaches the group adapter to the list, and lazyLoad fills it with
 * one request to the server.
 */
package com.aldemex.activity.module.plus.express

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoNavFragment
import com.aldemex.activity.module.plus.VirtualAddressList
import com.aldemex.activity.module.plus.express.adapter.VirtualAddressGroupAdapter
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

class VirtualAddressListFragment: BaseCoNavFragment() {
    /**
     * Created on first access and then shared by the list view and lazyLoad.
     */
    val addressGroupAdapter: VirtualAddressGroupAdapter by lazy { createAddressGroupAdapter() }

    private fun createAddressGroupAdapter() = VirtualAddressGroupAdapter()

    override fun getContentViewLayoutID(): Int = R.layout.fragment_virtual_address_list

    /**
     * The loading state targets the list itself. This is null until the view exists.
     */
    override fun getLoadingTargetView(): View? {
        return view?.findViewById<RecyclerView>(R.id.recycler_data)
    }

    override fun initViewsAndEvents() {
        mainText = getString(R.string.virtual_address_list_title)
        subText = getString(R.string.virtaul_address_list_subtitle)
        requireView().findViewById<RecyclerView>(R.id.recycler_data).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = addressGroupAdapter
            addItemDecoration(ItemDecorationUtil.createDivider(context, R.color.transparent, 10f, false))
        }
    }

    override fun lazyLoad() {
        val chaoApiService =
            HttpManager.getInstance().getApi<ChaosApiService>(ChaosApiService::class.java)
        rxManager.add(chaoApiService.getVirtualAddrList(), object : RxSubscriber<HttpResultNew<MutableList<VirtualAddressList>>>(this){
            // Failures are left to RxSubscriber's own handling, and the list stays as it was.
            override fun onFail(throwable: Throwable?) {

            }

            override fun onSuccess(t: HttpResultNew<MutableList<VirtualAddressList>>?) {
                // A null body leaves the current items untouched. Otherwise the list is copied and
                // replaces the adapter's data.
                t?.data?.let {
                    addressGroupAdapter.setNewInstance(it.toMutableList())
                }
            }

        })
    }
}
