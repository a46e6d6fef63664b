/*
 * Keeps a process-wide list of activities that callers add and remove, so finishAll can finish
 * each one not already finishing and then empty the list.
 */
package com.aldemex.activity.common.utils

import android.app.Activity

object ActivityCollector {
    internal var activities: MutableList<Activity> = ArrayList()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishAll() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
