/*
 * Tab entry model for a multi-type list, with identity based on itemType, id, title and link.
 */
package com.aldemex.activity.module.main.service

import android.text.TextUtils
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldemex.activity.model.response.ServiceModel

@Keep
data class TabModule constructor(override val itemType: Int = 1) :
    MultiItemEntity {

    var id: Int = -1
    var title: String? = ""
    var imageId: Int = 0
    var imageIdBlack: Int = 0
    var added: Boolean = false
    var link: String? = ""
    private var hashKey: String? = null
    var icon: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabModule) return false

        // icon, image ids and added are ignored, so tabs differing only there are equal; hashCode
        // uses the same four fields to stay consistent.
        return itemType == other.itemType && id == other.id && title == other.title && link == other.link
    }

    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    fun getKey(): String? =
        if (TextUtils.isEmpty(hashKey)) {
            // Key text joins title, id, imageId, imageIdBlack and added, e.g. "Home", 3, 0, 0,
            // false gives Home300false before hashing.
            ServiceModel.hashKeyForDisk("$title$id$imageId$imageIdBlack$added")
        } else {
            hashKey
        }

}
