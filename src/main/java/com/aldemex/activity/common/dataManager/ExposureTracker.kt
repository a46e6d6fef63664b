package com.aldemex.activity.common.dataManager

/**
 * Collects the items a page has shown and reports them together on flush (each item once per
 * flush), through AdSlsManager.
 */
class ExposureTracker(private val page: String) {

    private val exposed = LinkedHashSet<String>()

    fun expose(itemId: String) {
        exposed.add(itemId)
    }

    fun flush() {
        if (exposed.isEmpty()) return
        AdSlsManager.onEvent(mapOf("event" to "exposure", "page" to page, "items" to exposed.toList()))
        exposed.clear()
    }
}
