/*
 * Keeps one home-card ad per request generation. beginRequest and updateKey bump requestId and
 * clear state; applyResult and resetIfCurrent act only when given the current id, so a stale
 * response is dropped. Only the first list entry is kept, and only if isValidAd accepts it.
 * checkExposure reports at most once until reset clears the flag.
 */
package com.aldemex.activity.six.activity.home.card

import com.aldemex.activity.six.bean.ShopCardAdData
import com.aldemex.activity.six.bean.ShopCardAdListData
import java.net.URI

/**
 * 首頁卡片廣告狀態。
 *
 * 此類別只保存最近一次請求回應中通過檢查的廣告。
 */
class ShopCardAdState {

    /** 最後一次請求確認有效的廣告。 */
    private var adData: ShopCardAdData? = null

    fun getAdData(): ShopCardAdData? = adData

    /** 最後一次使用的狀態鍵；相同的鍵不會重置狀態。 */
    private var lastKey: String? = null

    /** 單調遞增的請求世代；新請求開始後，所有舊 API 結果都不得覆寫新狀態。 */
    private var requestId: Long = 0L

    /** 同一廣告只回報一次曝光。 */
    private var exposed: Boolean = false

    /**
     * A key change already bumps the id and resets, and the increment here adds one more, so every
     * call returns a fresh id even when the key is the same.
     */
    fun beginRequest(key: String): Long {
        updateKey(key)
        reset()
        return ++requestId
    }

    /**
     * Makes any outstanding id stale without clearing the current ad.
     */
    fun invalidateRequest() {
        requestId++
    }

    fun reset() {
        adData = null
        exposed = false
    }

    fun applyResult(requestId: Long, response: ShopCardAdListData?): Boolean {
        if (requestId != this.requestId) return false
        // A null response, an empty list or an invalid first ad all leave adData null, yet the
        // method still returns true because the id matched.
        adData = response?.data?.firstOrNull()?.takeIf { isValidAd(it) }
        return true
    }

    fun resetIfCurrent(requestId: Long): Boolean {
        if (requestId != this.requestId) return false
        reset()
        return true
    }



    fun updateKey(key: String): Boolean {
        if (key == lastKey) return false
        lastKey = key
        requestId++
        reset()
        return true
    }

    /**
     * 檢查廣告是否完整。
     *
     * 商品卡必須同時具備商家名稱、圖片與連結；
     * 顯示價格為必填欄位，不可為空字串、非數字或負數。
     */
    fun isValidAd(ad: ShopCardAdData): Boolean {
        val card = ad.card ?: return false
        // A null or zero id is rejected; only positive ids pass.
        if (ad.id == null || ad.id <= 0L) return false
        if (card.title.isNullOrBlank()) return false
        if (ad.url.isNullOrBlank()) return false
        // A URL that fails to parse or has no scheme, such as a bare path, is rejected.
        val scheme = runCatching { URI(ad.url).scheme }.getOrNull()
        if (scheme.isNullOrBlank()) return false
        // A coupon needs offerMode DISCOUNT or REDUCTION plus a non-negative offerValue; any other
        // material type fails.
        return when (ad.materialType) {
            "COUPON_CARD" -> card.offerMode in listOf("DISCOUNT", "REDUCTION") && isNonNegativePrice(card.offerValue)
            "PRODUCT_CARD" -> {
                if (card.imageUrl.isNullOrBlank()) return false
                if (card.merchantName.isNullOrBlank()) return false
                isNonNegativePrice(card.price)
            }

            else -> false
        }
    }

    /**
     * Parses the value as a BigDecimal: "0" and "12.50" pass, while "-1", "abc", blank or null
     * fail.
     */
    fun isNonNegativePrice(value: String?): Boolean = value?.toBigDecimalOrNull()?.signum()?.let { it >= 0 } == true

    /**
     * 判定目前廣告是否首次達成「非 0×0、曝光面積至少 50%」。
     * 一旦 exposed 成功置位，後續不再回報。
     */
    fun checkExposure(visibleW: Int, visibleH: Int, totalW: Int, totalH: Int): Boolean {
        if (adData == null || exposed) return false
        if (totalW <= 0 || totalH <= 0 || visibleW <= 0 || visibleH <= 0) return false
        // 使用乘法避免浮點誤差：曝光面積 ≥ 總面積 × 50%。
        if (visibleW * visibleH.toLong() * 2L < totalW * totalH.toLong()) return false
        exposed = true
        return true
    }
}
