/*
 * Describes one home-page component. Gson fills the four constructor fields from JSON keys, while
 * the body properties are declared empty and hold type-specific payloads (banners, messages,
 * address, activities, neighbour data and so on) assigned afterwards. homeDataType turns the
 * numeric type into a HomeDataType value for the eleven kinds it recognises.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse
import com.aldemex.activity.model.response.MessageResponse

/**
 * @param component Int
 * @param componentData List<ComponentData>?
 * @param componentId String
 * @param type Int
 * @property backgroundType Int
 * @property bannerData List<BannerData>?
 * @property messageData MessageResponse.MessageListData?
 * @property addressData AddressData?
 * @property activityData List<GetComuActivitiesResponse.Result.Item>?
 */
@Keep
data class HomeData(
    @SerializedName("component") val component: Int,
    @SerializedName("componentData") var componentData: List<ComponentData>?,
    @SerializedName("componentId") val componentId: String,
    @SerializedName("type") var type: Int
) {
    var backgroundType = 0
    /**
     * Each payload field stays null until code that handles this component's type fills it, so
     * readers must null-check.
     */
    var bannerData: List<BannerData>? = null
    var messageData: MessageResponse.MessageListData? = null
    var addressData: AddressData? = null
    var activityData: List<GetComuActivitiesResponse.Result.Item>? = null
    var mergeNSData: MergeNSData? = null
    var youlinIndexData: ThirdData?= null
    var youlinMixData: MerYoulin?= null
    var announceData: AnnounceItem?= null

    // 是否获取过数据
    var hasLoadData = false


    /**
     * Recomputed on every read from the mutable type, so reassigning type changes the result. For
     * example, type 0x0C yields YOULIN, while 0x0D (LEFT_CONFIG) or 0x11 (IMAGE) fall through to
     * null because no branch matches them.
     */
    val homeDataType: HomeDataType? get() {
        return when (type) {
            HomeDataType.ADDRESS.value -> HomeDataType.ADDRESS
            HomeDataType.ASSETS.value -> HomeDataType.ASSETS
            HomeDataType.BANNER.value -> HomeDataType.BANNER
            HomeDataType.MESSAGE.value -> HomeDataType.MESSAGE
            HomeDataType.FUNCTIONAL.value -> HomeDataType.FUNCTIONAL
            HomeDataType.FUNCTIONAL_MORE.value -> HomeDataType.FUNCTIONAL_MORE
            HomeDataType.AREA1.value -> HomeDataType.AREA1
            HomeDataType.AREA2.value -> HomeDataType.AREA2
            HomeDataType.AREA3.value -> HomeDataType.AREA3
            HomeDataType.ACTIVITY.value -> HomeDataType.ACTIVITY
            HomeDataType.YOULIN.value -> HomeDataType.YOULIN
            else -> null
        }
    }
}
