/*
 * Extends CommunityPostListActivity with a card style. After the parent has set up its views, this
 * class adds side padding and a white item decoration to recyclerView. getAdapter returns an
 * adapter that binds each Post into module_chamber_item, including its author header. mTagId and
 * mTitle are filled from intent extras by the matching ARouter injector.
 */
package com.aldemex.activity.module.community

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.DisplayUtil

@Route(path = "/app/CommunityChamberListActivity")
open class CommunityChamberListActivity : CommunityPostListActivity() {
    @Autowired
    @JvmField
    var mTagId = 0
    @Autowired
    @JvmField
    var mTitle: String? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // 20dp is converted to pixels so the gap scales with screen density. It is applied to the
        // left and right only, with top and bottom left at 0.
        var padding = DisplayUtil.dp2px(this, 20f)
        recyclerView!!.setPadding(padding, 0, padding, 0)
        recyclerView!!.addItemDecoration(ItemDecorationUtil.createColorDecoration(this, R.color.white, 20f))
    }

    override fun getAdapter(): QuickAdapter<Post> {
        return object : QuickAdapter<Post>(R.layout.module_chamber_item) {

            override fun convert(helper: BaseViewHolder, item: Post) {
                helper.setText(R.id.title_tv, item.title)
                helper.setText(R.id.content_tv, item.content)
                // Example: comment_count 5 and created "X" give "5人在讨论 - 发布时间X".
                helper.setText(R.id.info_tv, item.comment_count.toString() + "人在讨论 - 发布时间" + item.created)
                val author = item.author

                // Posts with no author still show title, content and info, with name, identity and
                // avatar cleared and the primary title background.
                if (author != null) {
                    helper.setText(R.id.name_tv, author.name)
                    helper.setText(R.id.identity_tv, item.author.getIdentityInfo())
                    val avatar = helper.getView<ImageView>(R.id.head_img)
                    // The fallback image is chosen from the author's name, so authors without an
                    // avatar URL still get a name-based placeholder.
                    ImageLoaderProxy.getInstance().displayImage(author.avatar, avatar, DefaultImageUtil.getDefaultImageRes(author.name))
                    // The click listener is bound to this post's author. Because holders are
                    // recycled, the no-author branch must clear it.
                    avatar!!.setOnClickListener(AvatarHelper.OnAvatarClickListener(item!!.author))
                    // userType "user" gets the blue top-corner background; any other value,
                    // including null, gets the primary one.
                    helper.setBackgroundResource(R.id.title_tv, if (TextUtils.equals(item.author!!.userType, "user"))
                        R.drawable.bg_common_top_corner_blue
                    else
                        R.drawable.bg_common_top_corner_primary)
                } else {
                    helper.setText(R.id.name_tv, "")
                    helper.setText(R.id.identity_tv, "")
                    val avatar = helper.getView<ImageView>(R.id.head_img)
                    // Recycled holders can still carry a previous author's avatar and click
                    // listener, so both are reset explicitly here.
                    avatar.setImageDrawable(null)
                    avatar.setOnClickListener(null)
                    helper.setBackgroundResource(R.id.title_tv, R.drawable.bg_common_top_corner_primary)
                }
            }
        }
    }
}
