package com.aldemex.activity.module.plus.config

import androidx.lifecycle.MutableLiveData
import com.aldemex.activity.common.livedata.EqualLiveData
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.livedata.StrictMediatorLiveData
import com.aldemex.activity.common.livedata.addMultipleSource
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
    /** Callers reach the holder as UserContext.instance. */
    @JvmField
    val instance = this

    /**
     * Lazy with the default synchronized mode, so concurrent first calls still produce a single
     * instance.
     *
     * Repeated calls return the same object; observers registered on it survive across callers.
     */
    val stringLiveData: StrictLiveData<String> by lazy { createStringLiveData() }
    /**
     * No getter reads this holder, so it is never created.
     */
    private val mutableLiveData: Lazy<MutableLiveData<Any>> = lazy { createMutableLiveData() }

    /**
     * 用户Token
     *
     * Token changes are published here; getCurrentUserToken reads the last value from this same
     * instance.
     */
    val userTokenLiveData: EqualLiveData<UserToken> by lazy { createUserTokenLiveData() }

    /**
     * 用户信息
     */
    val userInfoLiveData: EqualLiveData<UserInfo> by lazy { createUserInfoLiveData() }

    /**
     * 跳转首页事件
     */
    val gotoMainActLiveData: StrictLiveData<GotoMainActSuccessData> by lazy { createGotoMainActLiveData() }

    /**
     * 用户房产信息
     */
    val userHouseLiveData: StrictLiveData<UserHouse> by lazy { createUserHouseLiveData() }

    /**
     * 模块加载完毕事件
     *
     * Plain MutableLiveData, unlike most holders here, so it follows the standard LiveData
     * semantics rather than the Strict or Equal variants.
     */
    val moduleReadyLiveData: MutableLiveData<ModuleReadySuccessData> by lazy { createModuleReadyLiveData() }

    /**
     * 推送刷新Token事件
     *
     * Shared by all screens; whatever is posted reaches every active observer of this one
     * instance.
     */
    val pushRefreshTokenLiveData: StrictLiveData<PushRefreshTokenEvent> by lazy { createPushRefreshTokenLiveData() }

    /**
     * 评价弹窗显示事件
     */
    val evalDialogShowLiveData: MutableLiveData<isEvalDialogShow> by lazy { createEvalDialogShowLiveData() }

    /**
     * 首页背景切换事件
     */
    val homeBackgroundChangeLiveData: StrictLiveData<HomeBackgroundChangeEvent> by lazy { createHomeBackgroundChangeLiveData() }

    /**
     * 全局Address数据
     */
    val addressDataLiveData: StrictLiveData<AddressData> by lazy { createAddressDataLiveData() }

    /**
     * finish事件
     *
     * Plain MutableLiveData; a late observer still receives the last value set.
     */
    val finishEventLiveData: MutableLiveData<FinishEvent> by lazy { createFinishEventLiveData() }

    /**
     * 定位数据
     */
    val locationLiveData: MutableLiveData<Location> by lazy { createLocationLiveData() }

    /**
     * 登录用户id；AppModel.saveLoginUserId saves here and to LoginUserIdUtil
     */
    val userIdStore: UserIdStore by lazy { UserIdStore() }

    /**
     * Holds the logged-in user's id; save publishes it to observers.
     */
    class UserIdStore : StrictLiveData<String>() {
        fun save(userId: String?) {
            postData(userId)
        }
    }

    private fun createStringLiveData(): StrictLiveData<String> {
        return StrictLiveData()
    }

    private fun createMutableLiveData(): MutableLiveData<Any> {
        return MutableLiveData()
    }

    /**
     * Used as the only source for the merged token holder below.
     */
    private fun createUserTokenLiveData(): EqualLiveData<UserToken> {
        return EqualLiveData()
    }

    private fun createUserInfoLiveData(): EqualLiveData<UserInfo> {
        return EqualLiveData()
    }

    private fun createGotoMainActLiveData(): StrictLiveData<GotoMainActSuccessData> {
        return StrictLiveData()
    }

    private fun createUserHouseLiveData(): StrictLiveData<UserHouse> {
        return StrictLiveData()
    }

    private fun createModuleReadyLiveData(): MutableLiveData<ModuleReadySuccessData> {
        return MutableLiveData()
    }

    private fun createPushRefreshTokenLiveData(): StrictLiveData<PushRefreshTokenEvent> {
        return StrictLiveData()
    }

    private fun createEvalDialogShowLiveData(): MutableLiveData<isEvalDialogShow> {
        return MutableLiveData()
    }

    private fun createHomeBackgroundChangeLiveData(): StrictLiveData<HomeBackgroundChangeEvent> {
        return StrictLiveData()
    }

    private fun createAddressDataLiveData(): StrictLiveData<AddressData> {
        return StrictLiveData()
    }

    private fun createFinishEventLiveData(): MutableLiveData<FinishEvent> {
        return MutableLiveData()
    }

    private fun createLocationLiveData(): MutableLiveData<Location> {
        return MutableLiveData()
    }

    //用于合并的liveData
    private val userTokenMediatorLiveData: Lazy<StrictMediatorLiveData<UserToken?>> =
        lazy { StrictMediatorLiveData<UserToken?>().apply { addMultipleSource(userTokenLiveData, updateLimit = 1500L) {UserContext.getCurrentUserToken()} } }

    /**
     * Returns null until a token has been set, so callers must handle the signed-out case.
     */
    fun getCurrentUserToken(): UserToken? {
        return userTokenLiveData.value
    }

}
