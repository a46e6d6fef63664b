/*
 * A history entry; HistoryChild fills childUrl and content after matching.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class HistoryData(val iconRes: Int, val title: String, val url: String) {

    //子链接
    var childUrl: String? = null

    var content: String? = null

}
