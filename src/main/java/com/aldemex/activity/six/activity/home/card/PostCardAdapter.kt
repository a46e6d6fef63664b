/*
 * Binds each PostData into item_post_card on a 12dp rounded background. An entry with id 0 hides
 * its title, avatar and author and shows emptyTv instead; every other entry shows those three
 * views and hides emptyTv.
 */
package com.aldemex.activity.six.activity.home.card

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.PostData

/**
 * Description: 互助帖子列表，id 为 0 的条目显示为更多
 */
class PostCardAdapter : QuickAdapter<PostData>(R.layout.item_post_card) {
    override fun convert(holder: BaseViewHolder, item: PostData) {
        holder.getView<View>(R.id.parentLayout).setRoundedBackground(12f)
        holder.setText(R.id.firstTitle, item.content)
        ImageLoaderProxy.getInstance().load(item.avatarUrl, holder.getView<ImageView>(R.id.firstHeadImg))
        holder.setText(R.id.firstNameTv, item.author)
        // Text and image are set even for id 0 entries before being hidden, so recycled views
        // always get fresh values.
        holder.setGone(R.id.firstTitle, item.id == 0)
        holder.setGone(R.id.firstHeadImg, item.id == 0)
        holder.setGone(R.id.firstNameTv, item.id == 0)
        holder.setGone(R.id.emptyTv, item.id != 0)
    }
}
