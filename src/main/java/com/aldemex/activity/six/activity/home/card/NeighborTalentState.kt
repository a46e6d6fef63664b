/*
 * Tracks which request and which location key the talent card's data belongs to. Only the newest
 * response for the current key is kept, and any key change clears the stored data.
 */
package com.aldemex.activity.six.activity.home.card

import com.aldemex.activity.six.bean.NeighborTalent
import com.aldemex.activity.six.bean.NeighborTalentData

internal class NeighborTalentState {
    // Bumped on every request and key change so stale responses are ignored
    private var requestId = 0L
    private var currentKey: String? = null
    var sceneType: String? = null
        private set
    var talents: List<NeighborTalent>? = null
        private set

    fun nextRequestId(key: String): Long {
        updateKey(key)
        return ++requestId
    }

    fun applyResponse(requestId: Long, data: NeighborTalentData?): Boolean {
        if (requestId != this.requestId || data == null) return false
        sceneType = data.sceneType
        // Keeps at most the first three talents; a null list becomes empty, not null.
        talents = data.list.orEmpty().take(3)
        return true
    }

    fun updateKey(key: String): Boolean {
        if (currentKey == key) return false
        currentKey = key
        requestId++
        sceneType = null
        talents = null
        return true
    }
}
