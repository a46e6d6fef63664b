/*
 * Groups the configuration sections: bar and appInfo are required, while service, service2, aiBot,
 * ad and bottom may be null.
 */
package com.aldemex.activity.six.bean

data class ConfigData(
    val bar: List<MenuData>,
    val service: List<MenuData>?,
    val service2: List<MenuData>?,
    val appInfo: AppInfoData,
    val aiBot: AIBotData?,
    val ad: AdConfigData?,
    val bottom: List<MenuData>?
)
