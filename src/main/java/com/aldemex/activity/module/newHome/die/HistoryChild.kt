/*
 * Matches a child link to the first history entry whose url it contains.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class HistoryChild(val content: String?, val childUrl: String) {

    /**
     * Returns that entry with childUrl and content copied in, or null when none match.
     */
    fun buildHistoryItem(): HistoryData? {
        historyItems().forEach {
            if (this.childUrl.contains(it.url)) {
                it.childUrl = this.childUrl
                it.content = this.content
                return it
            }
        }
        return null
    }

}
