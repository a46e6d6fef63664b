/*
 * Shows one facility in a bottom sheet. The sheet has the facility's type name as its title, a row
 * for its installation site, and its single image in a RecyclerView laid out by
 * MapGridLayoutManager; tapping the image opens a preview. Everything is built in initContentView
 * from the serializable "facilityInfo" argument, so the dialog must be created with that argument
 * set.
 */
package com.aldemex.activity.module.newHome

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ImagePickAndPreViewUtil
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.activity.module.newHome.model.ProjectFacility

class MarkerDetailFragment : BaseBottomSheetDialog() {

    override fun isCanceledOnTouchOutside() = true

    override fun getDimAmount() = 0f

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With skipCollapsed, a downward drag from the expanded state hides the sheet instead
            // of stopping at the collapsed height. It is set in onStart, when the dialog and its
            // behavior exist.
            skipCollapsed = true
        }
    }

    override fun getLayoutResId() = R.layout.community_tab_detail_sheet

    override fun initContentView(context: Context, view: View) {
        view.findViewById<QMUILinearLayout>(R.id.root)?.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(this.context, 20),
            3,
            QMUIDisplayHelper.dp2px(this.context, 14),
            0.45f)
        view.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Each String item is handed to ImageLoaderProxy. The item layout's root view must be an
        // ImageView for the cast to succeed.
        val myAdapter = object : QuickAdapter<String>(
            R.layout.item_map_image
        ) {
            override fun convert(holder: BaseViewHolder, item: String?) {
                holder ?: return
                item ?: return
                ImageLoaderProxy.getInstance().loadImage(item, holder.itemView as ImageView)
            }
        }
        // The as cast throws if the argument is missing or of another type, so callers must pass a
        // ProjectFacility under this key.
        val intentFacility = arguments?.getSerializable("facilityInfo") as ProjectFacility
        view.findViewById<TextView>(R.id.text_title)?.text = intentFacility.device_type_name
        // Each map entry adds one label/value row to root, in insertion order. Inflating with a
        // null parent drops the row's own layout attributes, so addView gives it root's default
        // params.
        linkedMapOf(
            "位置" to intentFacility.installation_site
        ).forEach { entry ->
            view.findViewById<QMUILinearLayout>(R.id.root)?.addView(layoutInflater.inflate(R.layout.item_factories_detail, null, false).apply {
                findViewById<TextView>(R.id.title)?.text = entry.key
                findViewById<TextView>(R.id.detail)?.text = entry.value
            })
        }
        view.findViewById<RecyclerView>(R.id.rv_images)?.apply {
            layoutManager = MapGridLayoutManager()
            adapter = myAdapter
        }
        // With one image, the grid uses its single-tile layout. The same list is passed to the
        // preview, so the clicked position indexes into it.
        val datas = arrayListOf(intentFacility.oss_url)
        myAdapter.setNewInstance(datas)
        myAdapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity(ImagePickAndPreViewUtil.getPreviewIntent(activity, position, datas))
        }
    }
}
