package com.aldemex.activity.module.plus.config

import androidx.lifecycle.MutableLiveData
import com.aldemex.activity.common.livedata.EqualLiveData
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.livedata.StrictMediatorLiveData
import com.aldemex.activity.common.livedata.mergeSources
import com.aldemex.activity.model.PushRefreshTokenEvent
import com.aldemex.activity.model.liveEvent.HomeBackgroundChangeEvent
import com.aldemex.activity.model.liveEvent.isEvalDialogShow
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.newHome.model.FinishEvent
import com.aldemex.activity.module.newHome.model.Location

/**
 * Process-wide holder of shared LiveData; each holder is created on first access through its
 * getter, so an unused event channel costs nothing, and every caller afterwards gets the same
 * instance.
 */
object UserContext {
    /**
     * Lazy with the default synchronized mode, so concurrent first calls still produce a single
     * instance.
     */
    private val stringLiveData: Lazy<StrictLiveData<String>> = lazy { createStringLiveData() }
    /**
     * No getter reads this holder, so it is never created.
     */
    private val mutableLiveData: Lazy<MutableLiveData<Any>> = lazy { createMutableLiveData() }

    /**
     * 用户Token
     */
    private val userTokenLiveData: Lazy<EqualLiveData<UserToken>> =
        lazy { createUserTokenLiveData() }

    /**
     * 用户信息
     */
    private val userInfoLiveData: Lazy<EqualLiveData<UserInfo>> =
        lazy { createUserInfoLiveData() }

    /**
     * 跳转首页事件
     */
    private val gotoMainActLiveData: Lazy<StrictLiveData<GotoMainActSuccessData>> =
        lazy { createGotoMainActLiveData() }

    /**
     * 用户房产信息
     */
    private val userHouseLiveData: Lazy<StrictLiveData<UserHouse>> =
        lazy { createUserHouseLiveData() }

    /**
     * 模块加载完毕事件
     */
    private val moduleReadyLiveData: Lazy<MutableLiveData<ModuleReadySuccessData>> =
        lazy { createModuleReadyLiveData() }

    /**
     * 推送刷新Token事件
     */
    private val pushRefreshTokenLiveData: Lazy<StrictLiveData<PushRefreshTokenEvent>> =
        lazy { createPushRefreshTokenLiveData() }

    /**
     * 评价弹窗显示事件
     */
    private val evalDialogShowLiveData: Lazy<MutableLiveData<isEvalDialogShow>> =
        lazy { createEvalDialogShowLiveData() }

    /**
     * 首页背景切换事件
     */
    private val homeBackgroundChangeLiveData: Lazy<StrictLiveData<HomeBackgroundChangeEvent>> =
        lazy { createHomeBackgroundChangeLiveData() }

    /**
     * 全局Address数据
     */
    private val addressDataLiveData: Lazy<StrictLiveData<AddressData>> =
        lazy { createAddressDataLiveData() }

    /**
     * finish事件
     */
    private val finishEventLiveData: Lazy<MutableLiveData<FinishEvent>> =
        lazy { createFinishEventLiveData() }

    /**
     * 定位数据
     */
    private val locationLiveData: Lazy<MutableLiveData<Location>> =
        lazy { createLocationLiveData() }

    /**
     * Repeated calls return the same object; observers registered on it survive across callers.
     */
    fun getStringLiveData(): StrictLiveData<String> {
        return stringLiveData.value
    }

    private fun createStringLiveData(): StrictLiveData<String> {
        return StrictLiveData()
    }

    private fun createMutableLiveData(): MutableLiveData<Any> {
        return MutableLiveData()
    }

    /**
     * Token changes are published here; getCurrentUserToken reads the last value from this same
     * instance.
     */
    fun getUserTokenLiveData(): EqualLiveData<UserToken> {
        return userTokenLiveData.value
    }

    /**
     * Used as the only source for the merged token holder below.
     */
    private fun createUserTokenLiveData(): EqualLiveData<UserToken> {
        return EqualLiveData()
    }

    fun getUserInfoLiveData(): EqualLiveData<UserInfo> {
        return userInfoLiveData.value
    }

    private fun createUserInfoLiveData(): EqualLiveData<UserInfo> {
        return EqualLiveData()
    }

    fun getGotoMainActLiveData(): StrictLiveData<GotoMainActSuccessData> {
        return gotoMainActLiveData.value
    }

    private fun createGotoMainActLiveData(): StrictLiveData<GotoMainActSuccessData> {
        return StrictLiveData()
    }

    fun getUserHouseLiveData(): StrictLiveData<UserHouse> {
        return userHouseLiveData.value
    }

    private fun createUserHouseLiveData(): StrictLiveData<UserHouse> {
        return StrictLiveData()
    }

    /**
     * Plain MutableLiveData, unlike most holders here, so it follows the standard LiveData
     * semantics rather than the Strict or Equal variants.
     */
    fun getModuleReadyLiveData(): MutableLiveData<ModuleReadySuccessData> {
        return moduleReadyLiveData.value
    }

    private fun createModuleReadyLiveData(): MutableLiveData<ModuleReadySuccessData> {
        return MutableLiveData()
    }

    /**
     * Shared by all screens; whatever is posted reaches every active observer of this one
     * instance.
     */
    fun getPushRefreshTokenLiveData(): StrictLiveData<PushRefreshTokenEvent> {
        return pushRefreshTokenLiveData.value
    }

    private fun createPushRefreshTokenLiveData(): StrictLiveData<PushRefreshTokenEvent> {
        return StrictLiveData()
    }

    fun getEvalDialogShowLiveData(): MutableLiveData<isEvalDialogShow> {
        return evalDialogShowLiveData.value
    }

    private fun createEvalDialogShowLiveData(): MutableLiveData<isEvalDialogShow> {
        return MutableLiveData()
    }

    fun getHomeBackgroundChangeLiveData(): StrictLiveData<HomeBackgroundChangeEvent> {
        return homeBackgroundChangeLiveData.value
    }

    private fun createHomeBackgroundChangeLiveData(): StrictLiveData<HomeBackgroundChangeEvent> {
        return StrictLiveData()
    }

    fun getAddressDataLiveData(): StrictLiveData<AddressData> {
        return addressDataLiveData.value
    }

    private fun createAddressDataLiveData(): StrictLiveData<AddressData> {
        return StrictLiveData()
    }

    /**
     * Plain MutableLiveData; a late observer still receives the last value set.
     */
    fun getFinishEventLiveData(): MutableLiveData<FinishEvent> {
        return finishEventLiveData.value
    }

    private fun createFinishEventLiveData(): MutableLiveData<FinishEvent> {
        return MutableLiveData()
    }

    fun getLocationLiveData(): MutableLiveData<Location> {
        return locationLiveData.value
    }

    private fun createLocationLiveData(): MutableLiveData<Location> {
        return MutableLiveData()
    }

    //用于合并的liveData
    private val userTokenMediatorLiveData: Lazy<StrictMediatorLiveData<UserToken>> =
        lazy { StrictMediatorLiveData<UserToken>().apply { mergeSources(this, arrayOf(getUserTokenLiveData()), 1500L) {UserContext.getCurrentUserToken()} } }

    /**
     * Returns null until a token has been set, so callers must handle the signed-out case.
     */
    fun getCurrentUserToken(): UserToken? {
        return getUserTokenLiveData().value
    }

}
