package com.aldemex.activity.module.newHome.component

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.community.CommunityMyActDetailActivity
import com.aldemex.activity.module.community.ComuActionDetailAct
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType

/** The list home's activity section: the recommended activities HomeDataModule loads, a tap opens one. */
class ActivityComponent : BaseHomeComponent() {
    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val list = helper.getView<LinearLayout>(R.id.activity_list)
        list.removeAllViews()
        item.activityData?.forEach { activity ->
            val row = TextView(list.context)
            row.text = listOfNotNull(activity.title, activity.place).joinToString("  ")
            row.setOnClickListener {
                // As the community's activity list opens them: its creator edits it, others see the joined detail.
                val target = if (activity.is_creator) ComuActionDetailAct::class.java else CommunityMyActDetailActivity::class.java
                it.context.startActivity(Intent(it.context, target).putExtra("id", activity.id).putExtra("type", activity.type))
            }
            list.addView(row)
        }
    }

    override fun getLayoutRes(): Int = R.layout.home_component_activity
    override fun getItemViewType(): Int = HomeDataType.ACTIVITY.value
}
