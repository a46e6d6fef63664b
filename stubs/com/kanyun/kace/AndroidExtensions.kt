// Stand-in for the Kace runtime (com.kanyun.kace, the kotlin-android-extensions replacement; not on
// Maven Central): view lookups by id for activities, fragments, dialogs and views, cached per owner
// by AndroidExtensionsImpl.
package com.kanyun.kace

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment

interface AndroidExtensionsBase

interface AndroidExtensions : AndroidExtensionsBase {
    /** Without a delegate the view is looked up each time. */
    fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? =
        KaceViewUtils.findViewById(rootOf(owner), id, viewClass)
}

internal fun rootOf(owner: Any): View? = when (owner) {
    is Activity -> owner.window?.decorView
    is Fragment -> owner.view
    is android.app.Fragment -> owner.view
    is Dialog -> owner.window?.decorView
    is View -> owner
    else -> null
}

class AndroidExtensionsImpl : AndroidExtensions {
    private val cache = HashMap<Int, View>()
    private var root: View? = null

    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
        val current = rootOf(owner)
        if (current !== root) {
            // a new content view (or a fragment's new view) makes the old lookups stale
            cache.clear()
            root = current
        }
        val cached = cache[id]
        if (cached != null) return viewClass.cast(cached)
        val found = KaceViewUtils.findViewById(current, id, viewClass) ?: return null
        cache[id] = found
        return found
    }
}
