/*
 * Binds one post card in a multi-type feed list. convert turns the item's generic properties into
 * a LinLiPost, then picks either a drawable background with title text or the post's first photo.
 * It also picks either the author row or a standalone count line. The helper methods supply
 * titles, background sets, count text and the action label, all keyed by postType. A tap routes to
 * the post's url, logs an analytics event tagged with scene, then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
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
 * scene is sent as the "page" value of the click event, and clickedCallback runs after routing and
 * logging.
 */
class LinLiComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) : BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int = FeedType.LINLI_POST.value
    override fun getLayoutId(): Int = R.layout.item_component_neighborhood

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // The properties are serialised to JSON and read back as a LinLiPost; if that yields null,
        // the method returns before any view is touched.
        val data: LinLiPost = JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<LinLiPost>() {}.type) ?: return

        val parentLayout = helper.getView<ConstraintLayout>(R.id.parent_layout)
        val rightButton = helper.getView<QMUIRoundButton>(R.id.right_label_btn)
        val mainImage = helper.getView<SaveQMUIRadiusImageView2>(R.id.imageView)
        val simpleTitle = helper.getView<TextView>(R.id.text_simple_title)
        val title = helper.getView<TextView>(R.id.text_title)
        val headImage = helper.getView<ImageView>(R.id.image_head)
        val nameText = helper.getView<TextView>(R.id.text_name)
        val likeText = helper.getView<TextView>(R.id.text_like)
        val cloneLikeText = helper.getView<TextView>(R.id.text_like_clone)

        mainImage.setHideRadiusSide(3)
        val rightLabel = data.rightTopLabel
        rightButton.setVisible(!rightLabel.isNullOrEmpty())
        rightButton.text = data.rightTopLabel

        // Null and empty URLs are dropped first, so a list holding only blanks counts as no images
        // and falls to the background branch.
        val images = data.images?.filter { !it.isNullOrEmpty() }
        val type = data.postType

        // Question posts (postType 0) always use a background, even when they carry images.
        if (images.isNullOrEmpty() || type == 0) {
            val topicId = data.topic
            val bgList = getBackgroundResIds(type, !topicId.isNullOrEmpty())
            // Picks one of the three backgrounds from the topic, so a rebind shows the same one.
            val seed = data.topic?.length ?: 0
            parentLayout.applyDimensionRatio(R.id.imageView, "4:3")

            // Indexing needs a non-empty list, and getBackgroundResIds always returns three
            // entries.
            mainImage.setImageResource(bgList[seed % bgList.size])
            simpleTitle.setVisible(true)
            simpleTitle.text = getDisplayTitle(data)

            val subTitle = getDisplaySubTitle(data)
            title.setVisible(!subTitle.isNullOrEmpty())
            title.text = subTitle
        } else {
            val ratio = data.imageRatio
            // A null ratio gives a square "1:1".
            parentLayout.applyDimensionRatio(R.id.imageView, "${ratio ?: 1}:1")
            ImageLoaderProxy.getInstance().load(images.getOrNull(0) ?: "", mainImage)

            simpleTitle.setVisible(false)
            title.setVisible(!data.title.isNullOrEmpty())
            title.text = data.title?.trim()?.toString()
        }

        // Like text that is not a number parses to null and is treated the same as zero here.
        val likeCount = data.like?.toIntOrNull()
        if (type == 0 && (likeCount == null || likeCount == 0)) {
            nameText.setVisible(false)
            headImage.setVisible(false)
            likeText.setVisible(false)
            cloneLikeText.setVisible(true)
        } else {
            nameText.setVisible(true)
            headImage.setVisible(true)
            likeText.setVisible(true)
            cloneLikeText.setVisible(false)
        }

        ImageLoaderProxy.getInstance().load(data.icon, headImage)
        nameText.text = data.nickname
        // Both like views get the same text because only one of them is visible at a time. For
        // example, like "12345" with postType 4 gives "1.2万人喜欢".
        val likeValue = formatCount(data.like) + getActionLabel(data.postType)
        likeText.text = likeValue
        cloneLikeText.text = likeValue

        // Each bind replaces the previous listener, so the click always uses this item's data and
        // ids.
        helper.itemView.setOnClickListener {
            RouteManager.route(context, data.url)
            UmengManager.logEventNameWithParams(
                context, "127", mapOf(
                    "id" to (item.busId ?: ""),
                    "channel" to (item.channel ?: ""),
                    "page" to scene.toString(),
                    "recId" to (item.recId ?: "")
                )
            )
            clickedCallback?.invoke()
        }
    }

    /**
     * For postType 0 this returns the title. Otherwise a non-empty topic takes the large slot,
     * with the title as fallback.
     */
    fun getDisplayTitle(item: LinLiPost): String? {
        return if (item.postType == 0) item.title else if (!item.topic.isNullOrEmpty()) item.topic else item.title
    }

    /**
     * This pairs with getDisplayTitle. When the topic is in the large slot, the title moves down
     * here, and a non-question post without a topic gets null, which hides the line.
     */
    fun getDisplaySubTitle(item: LinLiPost): String? {
        return if (item.postType == 0) item.subTitle else if (!item.topic.isNullOrEmpty()) item.title else null
    }

    /**
     * Every branch returns exactly three drawables, which the seed index in convert depends on.
     */
    fun getBackgroundResIds(postType: Int, hasTopic: Boolean): List<Int> {
        return when (postType) {
            0 -> listOf(R.drawable.bg_linli_question01, R.drawable.bg_linli_question02, R.drawable.bg_linli_question03)
            else -> if (hasTopic) listOf(R.drawable.bg_linli_topic01, R.drawable.bg_linli_topic02, R.drawable.bg_linli_topic03)
            else listOf(R.drawable.bg_linli_common01, R.drawable.bg_linli_common02, R.drawable.bg_linli_common03)
        }
    }

    /**
     * Returns the suffix that follows the count. Types 0, 3 and 4 have their own wording, and
     * every other type gets the default.
     */
    fun getActionLabel(postType: Int): String {
        return when (postType) {
            0 -> "人回答"
            3 -> "人想要"
            4 -> "人喜欢"
            else -> "人点赞"
        }
    }

    /**
     * Text that is not an integer is returned unchanged, and null stays null.
     */
    private fun formatCount(countText: String?): String? {
        val count = countText?.toIntOrNull() ?: return countText
        // Counts of 10000 and above are shown in units of 万 with at most one decimal. For example,
        // 15000 gives "1.5万", and 10040 gives 1.004, which formats as "1万".
        return if (count > 9999) {
            val df = DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_EVEN }
            df.format(count / 10000.0) + "万"
        } else countText
    }
}
