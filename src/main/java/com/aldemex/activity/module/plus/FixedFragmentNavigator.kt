/*
 * Fragment navigator that keeps the fragment already shown in the container when the next
 * destination has the same class.
 */
package com.aldemex.activity.module.plus

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("fragment")
class FixedFragmentNavigator protected constructor() : FragmentNavigator(null, null,0) {
    /**
     * Must be set to the container's id, because the lookup below uses it.
     */
    var containerId =0
    // reuses the fragment already in the container when it is of the requested class
    override fun instantiateFragment(
        context: Context, fragmentManager: FragmentManager,
        className: String, args: Bundle?
    ): Fragment {
        val sameFragment=fragmentManager.findFragmentById(containerId)
        val fragment: Fragment
        // If the same fragment is reused, args is not applied to it, so it keeps its earlier
        // arguments.
        fragment = if (sameFragment != null&&className==sameFragment.javaClass.name) {
            sameFragment
        } else {
            super.instantiateFragment(context, fragmentManager, className, args)
        }
        return fragment
    }


}
