/*
 * Shows a payment sheet whose pay amount, channel list and chosen way all come from a
 * NewPayChannelViewModel shared with the host activity. Tapping a row writes that way into
 * wayLiveData. Its observer copies the way into selectedWay and redraws the rows. Confirm hands
 * selectedWay to NewPayChannelActivity, and close asks the activity to cancel. The adapter must
 * exist before the observers are registered, because two of them use it.
 */
package com.aldemex.activity.module.common.newpay

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class NewPayChannelFragment : BaseNavFragment() {

    lateinit var adapter: QuickAdapter<PayChannelWay>
    /**
     * activityViewModels scopes the ViewModel to the hosting activity, so the fragment and
     * activity see the same LiveData values.
     */
    private val viewModelDelegate = activityViewModels<NewPayChannelViewModel>()
    private val viewModel: NewPayChannelViewModel get() = viewModelDelegate.value

    /**
     * Set only by the wayLiveData observer, and null until a way is chosen.
     */
    private var selectedWay: PayChannelWay? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_pay
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        mainText = ""
        leftVisible = false
        requireView().findViewById<ImageView>(R.id.close_img).setOnClickListener { onCloseClicked() }
        // Runs before the observers below because the adapter is lateinit, and showChannelData and
        // onWaySelected would throw if it were still unset.
        initRecyclerView()
        requireView().findViewById<QMUIRoundButton>(R.id.confirm_btn).setOnClickListener { onConfirmClicked() }
        viewModel.orderLiveData.observe(viewLifecycleOwner, this::showPayAmount)
        viewModel.channelLiveData.observe(viewLifecycleOwner, this::showChannelData)
        viewModel.wayLiveData.observe(viewLifecycleOwner, this::onWaySelected)
    }

    private fun initRecyclerView() {
        adapter = object : QuickAdapter<PayChannelWay>(R.layout.pay_channel_item_layout) {
            override fun convert(helper: BaseViewHolder, item: PayChannelWay?) {
                // Each row reads the current choice straight from the LiveData when it binds, so a
                // full notifyDataSetChanged is enough to move the selected mark.
                val payWayCheck = viewModel.wayLiveData.value
                val payWay = NewPayChannelHelper.findPayWay(item?.payWayCode)
                val selected = TextUtils.equals(payWayCheck?.payChannelWayCode, item?.payChannelWayCode)
                helper?.setImageResource(R.id.img, if (selected) {
                    R.mipmap.select_single_selected_zze_theme
                } else {
                    R.mipmap.select_single_unselected_zze_theme
                })
                helper?.setText(R.id.channel_name_tv, item?.payCategoryName.toString())
                // A code with no matching PayWayEnum gets resource 0 from the helper.
                helper?.setImageResource(R.id.channel_img, NewPayChannelHelper.getIconResId(payWay))
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(ItemDecorationUtil.createItemDecoration(context, 20))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val way = adapter.getItem(position) as PayChannelWay
            // Setting the value triggers onWaySelected, which records selectedWay, so confirm uses
            // the same way the list marks as selected.
            viewModel.wayLiveData.value = way
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {

    }

    private fun onCloseClicked() {
        // Assumes the host activity is NewPayChannelActivity; any other host makes this cast
        // throw.
        val activity = activity as NewPayChannelActivity
        activity.cancelPay()
    }

    private fun onConfirmClicked() {
        // Does nothing until a way has been selected, even though the button may already be
        // enabled.
        selectedWay?.let {
            val activity = activity as NewPayChannelActivity
            activity.onPayWayClicked(it)
        }
    }

    private fun showPayAmount(data: PayOrderData) {
        requireView().findViewById<TextView>(R.id.pay_amount_tv).text = DigitalUtil.intCentsToYuan(data.payAmt)
    }

    private fun showChannelData(data: PayChannelData) {
        adapter.setList(data.payChannelWays)
        // A null or empty channel list disables confirm. A non-empty list enables it whether or
        // not a way is selected yet.
        requireView().findViewById<QMUIRoundButton>(R.id.confirm_btn).isEnabled = !data.payChannelWays.isNullOrEmpty()
    }

    private fun onWaySelected(it: PayChannelWay) {
        selectedWay = it
        adapter.notifyDataSetChanged()
    }
}
