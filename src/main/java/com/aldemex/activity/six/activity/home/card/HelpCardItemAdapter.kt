/*
 * Binds a help post to a list row whose look depends on the owning HelpCard: the tint cycles
 * through the card's colors and the time label comes from its formatTime. The content is wrapped
 * in quotes. The name prefers the project name with a neighbour suffix and falls back to the
 * author or an empty string.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.PostData
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class HelpCardItemAdapter(context: Context, val card: HelpCard): CommonAdapter<PostData>(context, R.layout.item_help_layout) {
    override fun convert(holder: ViewHolder, item: PostData, position: Int) {
        ImageLoaderProxy.getInstance().display(item.avatarUrl, holder.getView(R.id.image) as ImageView)
        val item_container = holder.getView(R.id.parent) as View
        // With four colors, position 5 picks index 1, so the tints repeat every four rows.
        item_container.setRoundedBackground(cornerRadius = 12f, backgroundColor = card.colors.get(position % card.colors.size))

        holder.setText(R.id.contentTv, "“" + item.content + "”")
        // setLineHeight exists only from API 28 on, so older devices keep the layout's line
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (holder.getView(R.id.contentTv) as TextView).setLineHeight(ConvertUtils.dp2px(24f))
        }
        val name = if (item.projectName.isNullOrEmpty()) {
            item.author.orEmpty()
        } else {
            "${item.projectName}邻居"
        }
        holder.setText(R.id.nameTv, name)

        holder.setText(R.id.timeTv, card.formatTime(item.created))
    }

}
