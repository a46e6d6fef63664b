/*
 * Binds feed entries of the class-room type into the item_class_room row. convert decodes the
 * entry's properties into a ClassRoom and fills the cover, title, course type and a play-count
 * line shortened by formatCount; it also passes false for the visibility of the subtitle and hot
 * icon. A row click goes to openClassRoom, which routes to the URL, logs the click event with
 * scene as its page, then calls clickedCallback.
 */
package com.aldemex.activity.module.newHome.die.component

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.ClassRoom
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType
import com.aldemex.libvanke.util.JsonUtil
import java.math.RoundingMode
import java.text.DecimalFormat

class ClassRoomComponent(val scene: Int = 1, val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int = FeedType.CLASS_ROOM.value
    override fun getLayoutId(): Int = R.layout.item_class_room

    override fun convert(helper: BaseViewHolder, item: FeedData) {
        // A null parse result ends binding with the views untouched.
        val classRoom = JsonUtil.fromJsonType<ClassRoom>(JsonUtil.toJson(item.properties),
                object : TypeToken<ClassRoom>() {}.type) ?: return

        val imageView: SaveQMUIRadiusImageView2 = helper.getView(R.id.imageView)
        val textTitle: TextView = helper.getView(R.id.text_title)
        val textSubTitle: TextView = helper.getView(R.id.text_subTitle)
        val textClassType: TextView = helper.getView(R.id.text_class_type)
        val textHot: TextView = helper.getView(R.id.text_hot)
        val imageHot: ImageView = helper.getView(R.id.image_hot)

        imageView.setHideRadiusSide(HIDE_RADIUS_SIDE_BOTTOM)
        ImageLoaderProxy.getInstance().displayImage(classRoom.images?.getOrNull(0) ?: "", imageView)
        // The title view is shown only for a non-empty title; the subtitle text is set while its
        // view is passed false for visibility.
        textTitle.setVisible(!classRoom.title.isNullOrEmpty()).text = classRoom.title
        textSubTitle.setVisible(false).text = classRoom.subTitle
        textClassType.text = classRoom.courseType
        // Play count is shown through formatCount; a null count shows no number.
        textHot.text = "${formatCount(classRoom.coursePlays) ?: ""}人看过"
        imageHot.setVisible(false)

        helper.itemView.setOnClickListener {
            openClassRoom(classRoom, item, it)
        }
    }

    private fun openClassRoom(info: ClassRoom, data: FeedData, view: View) {
        RouteManager.route(context, info.url)
        UmengManager.logEventNameWithParams(context, "127", mapOf("id" to (data.busId ?: ""), "channel" to (data.channel
            ?: ""), "page" to scene.toString(), "recId" to (data.recId ?: "")))
        clickedCallback?.invoke()
    }

    /**
     * Parses the count as an Int, treating null, non-numeric or out-of-Int-range text as 0. Above
     * 9999 it returns tens of thousands with at most one decimal and the 万 suffix, e.g. "12345"
     * gives 1.2345 and so "1.2万", and "20000" gives "2万". Otherwise the original string comes back
     * unchanged, so "abc" or "9999" is shown as is.
     */
    fun formatCount(count: String?): String? {
        val c = count?.toIntOrNull() ?: 0

        if (c > 9999) {
            val format = DecimalFormat("0.#")
            format.roundingMode = RoundingMode.HALF_EVEN
            return "${format.format(c / 10000.0)}万"
        }

        return count
    }
}
