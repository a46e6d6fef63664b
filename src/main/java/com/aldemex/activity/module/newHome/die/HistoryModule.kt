package com.aldemex.activity.module.newHome.die

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Browsing history of the known pages opened in the web view: newest first, one entry a page,
 * kept in SharedPreferences by save.
 */
object HistoryModule {

    private const val KEY = "HistoryModule_history"

    // What save stored last time is read back when the module is first used.
    private val items: MutableList<HistoryData> = SPUtils.getInstance().getString(KEY, null)
        ?.let { GsonUtils.fromJson<List<HistoryData>>(it, GsonUtils.getListType(HistoryData::class.java)) }
        .orEmpty().toMutableList()

    private var needRefresh = false

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    // Pages that match no known entry are not recorded.
    fun add(child: HistoryChild) {
        val item = child.buildHistoryItem() ?: return
        items.remove(item)
        items.add(0, item)
    }

    fun history(): List<HistoryData> = items

    // isCommit writes synchronously, as onTerminate needs.
    fun save(isCommit: Boolean) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(items), isCommit)
    }
}
