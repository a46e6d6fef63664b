package com.aldemex.activity.module.newHome.die

import com.aldemex.activity.R

/**
 * The web pages whose visits the history records, each known by a part of its url (the H5 pages
 * the home tabs, the assistant and the rent card open). One list is shared: HistoryChild fills in
 * childUrl and content of the entry it matches.
 */
private val knownPages: List<HistoryData> by lazy {
    listOf(
        HistoryData(R.drawable.ic_main_home, "我家", "pequod/appHome"),
        HistoryData(R.drawable.ic_main_life, "生活", "pequod/life"),
        HistoryData(R.drawable.icon_tips_keke, "助手", "polar-tang/chat"),
        HistoryData(R.drawable.ic_main_home, "租房", "aurora/pulin")
    )
}

fun historyItems(): List<HistoryData> = knownPages
