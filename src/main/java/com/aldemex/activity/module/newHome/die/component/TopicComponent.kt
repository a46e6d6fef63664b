/*
 * Renders a LINLI_TOPIC feed item as a topic card inside a multi-type list adapter. The adapter
 * sends items to this provider by matching the view type it returns. convert then re-reads the
 * item's loose properties as a LinLiTopic. It fills in the image, the topic title, a popularity
 * count and an optional corner tag. Tapping the card routes to the topic's url, logs a click event
 * with scene as the page, and only then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.activity.module.newHome.die.LinLiTopic
import com.aldemex.activity.module.newHome.die.Post
import com.aldemex.libvanke.util.JsonUtil
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * scene is sent as the page parameter of the click event; clickedCallback, when given, runs after
 * routing and logging on each tap.
 */
class TopicComponent(private val scene: Int = 1, val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {
    /**
     * Must match the view type the adapter assigns to topic items, or those items will not be
     * handed to this provider.
     */
    override fun getItemViewType(): Int {
        return FeedType.LINLI_TOPIC.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_linli_topic
    }

    /**
     * Shortens counts above 9999 to units of ten thousand with at most one decimal, rounding
     * half-even: 12345 becomes 1.2万 and 10000 becomes 1万. Values of 9999 or less, non-numeric text
     * and null are returned unchanged.
     */
    private fun formatLikeCount(likeCount: String?): String? {
        val likeInt = likeCount?.toIntOrNull()
        return if (likeInt != null && likeInt > 9999) {
            val format = DecimalFormat("0.#").also {
                it.roundingMode = RoundingMode.HALF_EVEN
            }
            "${format.format(likeInt / 10000.0)}万"
        } else {
            likeCount
        }
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // Round-trips properties through JSON to get a typed LinLiTopic; if parsing gives null the
        // row is left unbound.
        val dataContent: LinLiTopic = JsonUtil.fromJsonType(JsonUtil.toJson(item.properties), object : TypeToken<LinLiTopic>() {}.type)
            ?: return

        val mParentLayout = helper.getView<ConstraintLayout>(R.id.parent_layout)
        val mImage = helper.getView<SaveQMUIRadiusImageView2>(R.id.imageView)
        val mTopic = helper.getView<TextView>(R.id.btn_topic)
        val mBtnTag = helper.getView<TextView>(R.id.btn_tag)
        val mCount = helper.getView<TextView>(R.id.count_tv)

        mImage.setHideRadiusSide(3)
        // Builds the ratio string from imageRatio and falls back to square, so an imageRatio of
        // 1.5 gives 1.5:1 and a missing one gives 1:1.
        mParentLayout.applyDimensionRatio(R.id.imageView, "${ dataContent.imageRatio ?: 1  }:1")

        // 设置图片
        ImageLoaderProxy.getInstance().displayImage(dataContent.images?.getOrNull(0) ?: "", mImage)

        mTopic.text = "# " + dataContent.topic
        mCount.text = formatLikeCount(dataContent.like) + "人气值"

        // The tag is visible only for a non-empty label, and its text falls back to empty so no
        // earlier label text remains.
        mBtnTag.setVisible(!dataContent.leftTopLabel.isNullOrEmpty() == true)
        mBtnTag.text = dataContent.leftTopLabel ?: ""

        helper.itemView.setOnClickListener {
            RouteManager.route(context, dataContent.url)
            // Null ids are logged as empty strings so the parameter map holds no null values.
            UmengManager.logEventNameWithParams(
                context, "127", mapOf(
                    "id" to (item.busId ?: ""),
                    "channel" to (item.channel ?: ""),
                    "page" to scene.toString(),
                    "recId" to (item.recId ?: ""),
                )
            )
            clickedCallback?.invoke()
        }
    }

    protected inner class PostAdapter protected constructor() : QuickAdapter<Post>(0) {

        /**
         * Copies the post's name, icon, nickname, like and comment counts into the row's views
         * without any formatting.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: Post) {
            baseViewHolder ?: return
            item ?: return
            val mTextContent = baseViewHolder.getView<TextView>(R.id.text_content)
            val mImageIcon = baseViewHolder.getView<ImageView>(R.id.image_icon)
            val mTextName = baseViewHolder.getView<TextView>(R.id.text_name)
            val mTextLike = baseViewHolder.getView<TextView>(R.id.text_like)
            val mTextComment = baseViewHolder.getView<TextView>(R.id.text_comment)
            mTextContent.text = item.name
            ImageLoaderProxy.getInstance().displayImage(item.icon, mImageIcon)
            mTextName.text = item.nickname
            mTextLike.text = item.like
            mTextComment.text = item.comments
        }
    }
}
