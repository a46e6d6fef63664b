/*
 * Factory that picks the vendor client for the current device. Each create call reloads the
 * manifest factories and asks ClientFactorys by manufacturer first, then by detected ROM.
 */
package com.sylanor.pusher

import android.app.Application
import android.content.Context
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.RomUtils

open class DefaultPushFactory(application: Application) : IClientFactory {

    private val mFactoryMap by lazy { HashMap<String, IClientFactory>() }
    private val mApplication: Application = application

    /**
     * 获取可用的厂商客户端
     */
    private fun chooseBestPushClient(): IPushClient? {

        ClientFactorys.loadFactories(mApplication)

        val curRom = RomUtils.instance.getRom()

        PushLogger.debug("find rom:" + curRom)

        //首选通过model选择链路
        var client = ClientFactorys.createClientByModel(mApplication)

        //model型号中没有，然后通过rom选择链路
        if (client == null) {
            // createClientByModel already falls back to the default platform, so this ROM path
            // runs only when that fallback also produced no client.
            client = ClientFactorys.createClientByRom(curRom, mApplication)
        }

        return client
    }

    /**
     * The argument is ignored, and the constructor's application is used for loading and creation.
     */
    override fun create(application: Application): IPushClient? {
        return chooseBestPushClient()
    }

    open fun getPlatformName(): String {
        return ""
    }

    open fun getPlatformRomName(): String {
        return ""
    }

    override fun supportBySDK(context: Context): Boolean {
        return true
    }


    /**
     * Accepts every name, unlike BaseClientFactory.filter.
     */
    open fun filter(name: String?): Boolean {
        return true
    }


}
