/*
 * Shows a list of payment channels with the amount to pay, sharing FxPayViewModel with the host
 * activity so that the order, the channel list and the chosen channel all come from
 * activity-scoped LiveData. Tapping a row writes that channel into the view model. The channel
 * observer then copies it into selectedChannel and redraws the rows. The confirm button passes
 * selectedChannel to the activity's payWithChannel, and the close icon calls closePay.
 */
package com.aldemex.activity.module.common.fxpay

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
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class FxPayChannelFragment : BaseNavFragment() {

    /**
     * Scoped to the activity, so the activity and this fragment read and write the same LiveData
     * instances.
     */
    private val viewModel by activityViewModels<FxPayViewModel>()

    /**
     * Set only by the channel observer; while it is null, pressing confirm does nothing.
     */
    private var selectedChannel: FxPayChannelData? = null

    /**
     * Created in initRecyclerView; the observers below use it, so it must exist before they are
     * registered.
     */
    lateinit var adapter: QuickAdapter<FxPayChannelData>

    override fun getContentViewLayoutID(): Int = R.layout.fragment_pay

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        mainText = ""
        leftVisible = false

        requireView().findViewById<ImageView>(R.id.close_img).setOnClickListener {
            (activity as FxPayActivity).closePay()
        }

        // Must run before the observers, because LiveData that already holds a value delivers it
        // as soon as observe is called, and those callbacks use adapter.
        initRecyclerView()

        requireView().findViewById<QMUIRoundButton>(R.id.confirm_btn).setOnClickListener {
            selectedChannel?.let {
                (activity as FxPayActivity).payWithChannel(it)
            }
        }

        viewModel.getOrderData().observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.pay_amount_tv).text = DigitalUtil.formatStringAmount(it.payAmt)
        }

        viewModel.getChannelListData().observe(viewLifecycleOwner) {
            adapter.setList(it)
            // An empty list, such as zero channels, disables confirm, so payment cannot start
            // without options.
            requireView().findViewById<QMUIRoundButton>(R.id.confirm_btn).isEnabled = it.isNotEmpty()
        }

        viewModel.getChannelData().observe(viewLifecycleOwner) {
            selectedChannel = it
            adapter.notifyDataSetChanged()
        }
    }

    fun onReleaseResources() {

    }

    private fun initRecyclerView() {
        adapter = object : QuickAdapter<FxPayChannelData>(R.layout.pay_channel_item_layout) {
            override fun convert(holder: BaseViewHolder, item: FxPayChannelData?) {
                // A row counts as selected when its payWays code matches the view model's current
                // channel. TextUtils.equals treats two nulls as equal, so with no channel chosen,
                // a row whose payWays is null shows as selected.
                val isSelected = TextUtils.equals(viewModel.getChannelData().value?.payWays, item?.payWays)
                holder?.setImageResource(R.id.img, if (isSelected) {
                    R.mipmap.select_single_selected_zze_theme
                } else {
                    R.mipmap.select_single_unselected_zze_theme
                })
                holder?.setText(R.id.channel_name_tv, item?.payWaysName.toString())
                holder?.setVisible(R.id.channel_second_img, item?.payWays == "03")
                ImageLoaderProxy.getInstance().loadImage(item?.iconUrl, holder?.getView<ImageView>(R.id.channel_img))
                // Both views are always hidden for every row.
                holder?.setGone(R.id.channel_info_tv, true)
                holder?.setGone(R.id.recommend_btn, true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(ItemDecorationUtil.createSpaceDecoration(context, 20))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FxPayChannelData
            // Setting value runs the channel observer at once on the main thread, which updates
            // selectedChannel before the list is redrawn.
            viewModel.getChannelData().value = item
            adapter.notifyDataSetChanged()
        }
    }
}
