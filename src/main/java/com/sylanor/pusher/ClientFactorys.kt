/*
 * Process-wide registry that reads push factory class names from manifest meta-data and resolves
 * them into vendor push clients. loadFactories must run first: it copies meta-data entries whose
 * key carries PushDef.pusherPrefix and instantiates each value by reflection. Only factories whose
 * supportBySDK passes are kept, keyed by the name after the prefix. The lookup functions then
 * resolve a key to a factory, fall back to the default platform's factory when none matches, and
 * cache the created client under the requested key.
 */
package com.sylanor.pusher

import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import com.sylanor.pusher.Utils.ManufacturerUtils
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.ReflectUtils
import com.sylanor.pusher.model.PushDef

/**
 * 客户端配置文件加载
 */
class ClientFactorys {
    companion object {

        /**
         * 机型与系统的关联
         */
        val romVendorMap = hashMapOf<String, String>(
                "emui" to "HUAWEI",
                "miui" to "XIAOMI",
                "flyme" to "MEIZU",
                "colorOs" to "OPPO",
                "Funtouch" to "VIVO",
                "samsung" to "SAMSUNG",
                "OPPO" to "OPPO"
        )

        /*
         * 本地meta-data文件缓存
         */
        val metaDataMap = LinkedHashMap<String, String>()

        /*
         * 原始配置文件中工厂列表缓存
         */
        val factories = HashMap<String, IClientFactory>()

        /**
         * 缓存已经创建的客户端
         */
        val clientCache = HashMap<String, IPushClient?>()

        /**
         * 获取可用的厂商客户端
         */
        fun getOrCreateClient(name: String, application: Application): IPushClient? {

            // Only non-null clients are ever cached, so a failed creation is retried on the next
            // call.
            if (clientCache[name] != null) {
                return clientCache[name]
            }

            var factory = factories[name]

            // An unknown name falls back to the default platform factory. If that is absent too,
            // factory stays null and the function returns null.
            if (factory == null) {
                factory = factories[PushDef.defaultPlatform]
                PushLogger.debug("can not find factory of rom")
            }

            val client = factory?.create(application)

            client?.let {
                // The client is cached under the requested name, not the fallback's, so later
                // calls with this name reuse the default client directly.
                clientCache.put(name, it)
            }
            return client

        }

        /**
         * 根据机型获取可用的客户端
         */
        fun createClientByModel(application: Application): IPushClient? {

            // The manufacturer string is used directly as a factories key. It must equal the name
            // after the meta-data prefix exactly, because HashMap lookups are case-sensitive.
            val modelName = ManufacturerUtils.getManufacturer()

            if (clientCache[modelName] != null) {
                return clientCache[modelName]
            }

            var factory = factories[modelName]

            if (factory == null) {
                factory = factories[PushDef.defaultPlatform]
                PushLogger.debug("can not find factory of modelName:$modelName")
            }

            val client = factory?.create(application)

            client?.let {
                clientCache.put(modelName, it)
            }
            PushLogger.debug("modelName:${modelName},init:${client?.getPlatformName()}")

            return client

        }

        /**
         * 根据厂商获取可用的客户端
         */
        fun createClientByRom(rom: String, application: Application): IPushClient? {

            if (TextUtils.isEmpty(rom)) {
                return null
            }

            // This maps a ROM name to a vendor key, e.g. miui becomes XIAOMI. The lookup is
            // case-sensitive, so colorOs matches, while coloros falls through to the default
            // platform.
            var usableRom = romVendorMap[rom]

            if (TextUtils.isEmpty(usableRom)) {
                //未匹配到rom时使用默认平台
                usableRom = PushDef.defaultPlatform
            }

            if (clientCache[usableRom] != null) {
                return clientCache[usableRom]
            }

            var factory = factories[usableRom]


            if (factory == null) {
                factory = factories[PushDef.defaultPlatform]
                PushLogger.debug("can not find factory of rom:$rom")
            }

            val client = factory?.create(application)

            client?.let {
                // usableRom cannot be null here, because it was either found non-empty in
                // romVendorMap or replaced with the default platform.
                clientCache.put(usableRom!!, it)
            }

            PushLogger.debug("rom:$rom,init:${client?.getPlatformName()}")
            return client

        }

        /**
         * 获取配置文件数据
         */
        fun loadFactories(application: Application): LinkedHashMap<String, String> {
            try {
                val appInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)

                appInfo.metaData?.let { bundle ->
                    bundle.keySet()?.let {
                        it.forEach { key ->
                            if (key.startsWith(PushDef.pusherPrefix)) {
                                // Repeated calls put the same keys again, which overwrites the
                                // earlier entries instead of duplicating them.
                                metaDataMap.put(key, bundle.getString(key))
                            }
                        }
                    }
                }

                for ((key, value) in metaDataMap) {
                    // A meta-data key made of the prefix followed by XIAOMI yields the factory key
                    // XIAOMI, which is the form the lookup functions query.
                    val name = key.removePrefix(PushDef.pusherPrefix)
                    // The meta-data value is treated as a class name to instantiate, and a null
                    // instance is skipped.
                    ReflectUtils.createInstance<IClientFactory>(value)?.let {
                        if (it.supportBySDK(application)) {
                            factories.put(name, it)
                        }

                    }
                }

            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is only printed, and metaDataMap is returned as filled so far.
                e.printStackTrace()
            }
            return metaDataMap
        }


    }

}
