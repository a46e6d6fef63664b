/*
 * Binds a talent-show post card in the feed adapter. convert re-parses the FeedData properties
 * into LinLiPost. It then sets the cover image and its ratio, the title, the top-right label, the
 * author avatar and nickname, and a like-count line that formatLikeCount shortens. A tap routes to
 * the post url, logs an analytics event with the feed ids and the scene, and then runs the
 * optional callback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.LinLiPost
import com.aldemex.libvanke.util.JsonUtil
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 *@Desc:达人秀
 */
class TalentShowComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.TALENT_SHOW.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_component_talent_show
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // The properties are serialized and read back as LinLiPost. If the result is null, convert
        // returns before any view is changed.
        val post = JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<LinLiPost>() {}.type) as LinLiPost?
            ?: return

        val parentLayout = helper.getView<ConstraintLayout>(R.id.parent_layout)
        val ivImage = helper.getView<SaveQMUIRadiusImageView2>(R.id.imageView)

        //右上角标签
        val rtLabel = helper.getView<QMUIRoundButton>(R.id.right_label_btn)
        val stvContent = helper.getView<TextView>(R.id.text_simple_title)
        val tvContent = helper.getView<TextView>(R.id.text_title)

        //头像 名称
        val ivHead = helper.getView<ImageView>(R.id.image_head)
        val tvNickname = helper.getView<TextView>(R.id.text_name)

        //点赞
        val tvLike = helper.getView<TextView>(R.id.text_like)
        val ivLike = helper.getView<ImageView>(R.id.image_like)

        ivImage.setHideRadiusSide(3)

        val images = post.images

        // imageRatio defaults to 1. A value of 3, for example, gives "3:1", a width:height string
        // handed to applyDimensionRatio for the cover.
        val ratio = post.imageRatio ?: 1
        parentLayout.applyDimensionRatio(R.id.imageView, "$ratio:1")
        // The background is cleared on each bind before the first image, or an empty string when
        // none exists, is loaded.
        ivImage.setBackgroundColor(Color.TRANSPARENT)
        ImageLoaderProxy.getInstance().displayImage(images?.getOrNull(0) ?: "", ivImage)

        stvContent.setViewVisible(false)
        // The title view shows only when the title is non-empty.
        tvContent.setViewVisible(!post.title.isNullOrEmpty())
        tvContent.text = post.title

        // The label is hidden when rightTopLabel is null or empty.
        rtLabel.setViewVisible(!post.rightTopLabel.isNullOrEmpty())
        rtLabel.text = post.rightTopLabel

        ImageLoaderProxy.getInstance().displayImage(post.icon, ivHead)
        tvNickname.text = post.nickname

        ivLike.setViewVisible(false)
        // The like count goes through formatLikeCount before the suffix is appended.
        tvLike.text = "${formatLikeCount(post.like)}人点赞"

        helper.itemView.setOnClickListener {
            onPostClick(post, item, it)
        }
    }

    /**
     * 格式化点赞数值，整数处理
     */
    private fun formatLikeCount(like: String?): String? {
        // Values that are not integers, and null, pass through unchanged. Integers up to 9999 also
        // stay as they are. Above that, the value is divided by 10000 and kept to at most one
        // decimal using half-even rounding. For example, 12500 becomes 1.25, which rounds to
        // "1.2万", and 100000 becomes "10万".
        var likeCount = like
        val count = like?.toIntOrNull()
        if (count != null && count > 9999) {
            val df = DecimalFormat("0.#")
            df.roundingMode = RoundingMode.HALF_EVEN
            likeCount = "${df.format(count / 10000.0)}万"
        }
        return likeCount
    }

    /**
     * Null busId, channel or recId values are logged as empty strings, and the callback runs only
     * after routing and logging.
     */
    private fun onPostClick(post: LinLiPost, data: FeedData, view: View) {
        RouteManager.route(context, post.url)
        UmengManager.logEventNameWithParams(context, "127",
            mapOf(
                "id" to (data.busId ?: ""),
                "channel" to (data.channel ?: ""),
                "page" to scene.toString(),
                "recId" to (data.recId ?: "")
            ))
        clickedCallback?.invoke()
    }

}
