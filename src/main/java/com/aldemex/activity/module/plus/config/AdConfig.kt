/*
 * Resolves this app's ad platform ids for the current environment and tells which ad slots are
 * switched on. Each id is worked out once, on first read. That read gets the current environment,
 * takes or creates the matching host class from EnviManager.hostCache (keyed by class name), and
 * asks it for the value under the environment's name. The value read first is kept for the life of
 * the object. The enabled checks read UserStore's ad config afresh on each call.
 */
package com.aldemex.activity.module.plus.config

import com.aldemex.activity.model.host.BeiziAccessAdId
import com.aldemex.activity.model.host.BeiziAppId
import com.aldemex.activity.model.host.BeiziSplashAdId
import com.aldemex.activity.model.host.BeiziTab1AdId
import com.aldemex.activity.model.host.BeiziTab2AdId
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.viewmodel.UserStore
import kotlin.reflect.full.createInstance

object AdConfig {

    /**
     * 北纸 广告平台的appId
     */
    val appId: String by lazy {
        val env = EnviManager.getCurrentEnvi()
        // getOrPut reuses a cached instance; otherwise createInstance builds one by reflection and
        // throws if the class has no constructor without required parameters.
        EnviManager.hostCache
            .getOrPut(BeiziAppId::class.java.name) { BeiziAppId::class.createInstance() }
            .getEnviValue(env.name)
    }

    /**
     * 北纸广告平台对应的开屏广告位ID
     */
    val splashAdId: String by lazy {
        val env = EnviManager.getCurrentEnvi()
        EnviManager.hostCache
            .getOrPut(BeiziSplashAdId::class.java.name) { BeiziSplashAdId::class.createInstance() }
            .getEnviValue(env.name)
    }


    /**
     * 出入开屏的广告位ID
     */
    val accessAdId: String by lazy {
        val env = EnviManager.getCurrentEnvi()
        EnviManager.hostCache
            .getOrPut(BeiziAccessAdId::class.java.name) { BeiziAccessAdId::class.createInstance() }
            .getEnviValue(env.name)
    }


    val tab1AdId: String by lazy {
        val env = EnviManager.getCurrentEnvi()
        EnviManager.hostCache
            .getOrPut(BeiziTab1AdId::class.java.name) { BeiziTab1AdId::class.createInstance() }
            .getEnviValue(env.name)
    }

    val tab2AdId: String by lazy {
        val env = EnviManager.getCurrentEnvi()
        EnviManager.hostCache
            .getOrPut(BeiziTab2AdId::class.java.name) { BeiziTab2AdId::class.createInstance() }
            .getEnviValue(env.name)
    }

    fun isBeiziAdEnabled(adID: Int): Boolean {
        // True only when the ad config and its beizi list exist and the list holds adID; with
        // beizi [1, 3], adID 3 gives true and 2 gives false.
        return UserStore.getAdConfig()?.beizi?.contains(adID) ?: false
    }

    fun isBeiziTab1Enabled(): Boolean {
        // The same check with the id fixed at 1.
        return UserStore.getAdConfig()?.beizi?.contains(1) ?: false
    }
}
