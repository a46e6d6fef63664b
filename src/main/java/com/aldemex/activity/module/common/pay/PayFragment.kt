/*
 * Shows the pay amount and the list of pay channels for an order held in an activity-scoped
 * PayViewModel, and lets the user pick one channel and confirm it. Each order update from
 * orderLiveData refreshes both the amount text and the channel list. channelLiveData holds the
 * current choice: tapping a row writes to it, and its observer copies the value into
 * selectedChannel and redraws the rows so the check icon follows. The confirm and close buttons
 * are forwarded to the host NewPayActivity. When the order reports folded items, only a subset is
 * listed, with a footer that expands to the full list.
 */
package com.aldemex.activity.module.common.pay

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.extension.setStrokeBackground
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.module.common.model.response.PayChannelData
import com.aldemex.activity.module.common.model.response.PayOrderData
import com.aldemex.activity.module.pay.PayUtil
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class PayFragment : BaseNavFragment() {

    /**
     * activityViewModels shares one view model with the host activity, so the order and the chosen
     * channel come from and stay in activity scope rather than this fragment's.
     */
    private val viewModelLazy: PayViewModel by activityViewModels()
    lateinit var adapter: QuickAdapter<PayChannelData.PayChannelItem>
    /**
     * Mirrors channelLiveData's latest value. It stays null until a channel is chosen, and while
     * it is null the confirm button does nothing.
     */
    private var selectedChannel: PayChannelData.PayChannelItem? = null

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_pay
    }

    override fun initViewsAndEvents() {
        mainText = ""
        leftVisible = false
        requireView().findViewById<ImageView>(R.id.close_img).setOnClickListener { onCloseClick(it) }
        initRecyclerView()
        requireView()
            .findViewById<QMUIRoundButton>(R.id.confirm_btn)
            .setOnClickListener { onConfirmClick(it) }
        // Two observers sit on the same LiveData, so every order emission updates the amount and
        // then rebuilds the list, in that registration order.
        viewModelLazy.orderLiveData.observe(viewLifecycleOwner) { showPayAmount(it) }
        viewModelLazy.orderLiveData.observe(viewLifecycleOwner) { showPayOrder(it) }
        viewModelLazy.channelLiveData.observe(viewLifecycleOwner) { onSelectedChannelChanged(it) }

    }

    private fun onSelectedChannelChanged(it: PayChannelData.PayChannelItem) {
        selectedChannel = it
        // Rows read the selection from channelLiveData in convert, not from this field, so the
        // whole list must rebind for the check icons to move.
        adapter.notifyDataSetChanged()
    }

    private fun showPayOrder(data: PayOrderData) {
        // Clearing footers first keeps repeated order emissions from stacking several expand
        // footers.
        adapter.removeAllFooterView()
        val payChannels = data.payChannels
        if (data.hasFoldItem()) {
            // Show the folded list with a footer that expands to all channels
            val footer =
                layoutInflater.inflate(R.layout.pay_channel_footer_layout, null)
            footer.setOnClickListener {
                // Expanding swaps in the full payChannels list and drops the footer, so the list
                // cannot be folded again until the next order emission.
                showAllPayChannels(payChannels, it)
            }
            adapter.addFooterView(footer)
            adapter.setList(data.getShowPayChannels())
        } else {
            adapter.setList(payChannels)
        }
    }

    private fun showAllPayChannels(
        list: List<PayChannelData.PayChannelItem>?,
        view: View
    ) {
        adapter.removeAllFooterView()
        adapter.setList(list)
    }

    private fun showPayAmount(it: PayOrderData) {
        // userPayAmt passes through DigitalUtil.intCentsToYuan before it is shown.
        requireView().findViewById<TextView>(R.id.pay_amount_tv).text =
            DigitalUtil.intCentsToYuan(it.userPayAmt)
    }

    private fun onConfirmClick(view: View) {
        // The unsafe cast throws if the fragment is hosted by any activity other than
        // NewPayActivity.
        selectedChannel?.run { (activity as NewPayActivity).dispatchPayType(this) }
    }


    fun onRetry() {

    }

    /**
     * INVISIBLE keeps the list and button in the layout, so the page does not reflow when content
     * is hidden.
     */
    fun setContentVisible(show: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<QMUIRoundButton>(R.id.confirm_btn).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun onCloseClick(view: View) {
        (activity as NewPayActivity).exitPage()
    }

    private fun initRecyclerView() {
        adapter =
            object : QuickAdapter<PayChannelData.PayChannelItem>(R.layout.pay_channel_item_layout) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: PayChannelData.PayChannelItem
                ) {
                    // TextUtils.equals compares the payType strings and treats two nulls as equal.
                    val selected =
                        TextUtils.equals(viewModelLazy.channelLiveData.value?.payType, item?.payType)
                    holder?.setImageResource(
                        R.id.img,
                        if (selected) R.mipmap.select_single_selected_zze_theme else R.mipmap.select_single_unselected_zze_theme
                    )
                    holder?.setText(R.id.channel_name_tv, item?.title)
                    holder?.setImageResource(R.id.channel_img, PayUtil.getChannelIcon(item?.payType))
                    // The second icon is hidden whenever PayUtil.getYsfIcon returns 0 for this
                    // payType.
                    holder?.setGone(
                        R.id.channel_second_img,
                        PayUtil.getYsfIcon(item?.payType) == 0
                    )
                    holder?.setImageResource(
                        R.id.channel_second_img,
                        PayUtil.getYsfIcon(item?.payType)
                    )
                    // The recommend badge is hidden only for a non-null item whose isRecommend is
                    // false.
                    holder?.setGone(R.id.recommend_btn, item != null && !item.isRecommend)
                    val extraInfo = item?.extraInfo
                    holder?.setGone(
                        R.id.channel_info_tv,
                        extraInfo.isNullOrEmpty()
                    )
                    holder?.setText(R.id.channel_info_tv, extraInfo ?: "")
                    val tvDiscount = holder?.getView<TextView>(R.id.discount_tv)
                    if (tvDiscount != null) {
                        // Recycled views get the red 8f-radius stroke reapplied on every bind.
                        tvDiscount.setStrokeBackground(
                            radius = 8f,
                            strokeColor = Color.RED,
                            strokeWidth = 1f
                        )
                    }
                    tvDiscount?.text = item?.discountQuotaDesc
                    // The discount label shows only when discountQuotaDesc is neither null nor
                    // empty.
                    tvDiscount?.setVisible(!TextUtils.isEmpty(item?.discountQuotaDesc))
                }

            }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            // Adds spacing of 20 between rows through ItemDecorationUtil.
            it.addItemDecoration(
                ItemDecorationUtil.getSpaceDecoration(
                    context,
                    20
                )
            )
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.getItem(position) as PayChannelData.PayChannelItem
            // Setting the value also fires the channel observer, which stores selectedChannel and
            // redraws, so the list rebinds twice for each tap.
            viewModelLazy.channelLiveData.value = item
            adapter.notifyDataSetChanged()
        }
    }


}
