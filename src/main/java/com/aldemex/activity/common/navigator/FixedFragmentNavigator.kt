/*
 * Creates destination fragments for navigation, reusing the fragment currently in the container
 * when its class matches the requested one instead of building a new instance; all other requests
 * go to the stock FragmentNavigator.
 */
package com.aldemex.activity.common.navigator

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("fragment")
class FixedFragmentNavigator(context: Context, manager: FragmentManager, id: Int) : FragmentNavigator(context, manager, id) {

    @JvmField
    var containerId = id

    override fun instantiateFragment(
        context: Context,
        fragmentManager: FragmentManager,
        className: String,
        args: Bundle?,
    ): Fragment {
        val primaryNavigationFragment: Fragment? = fragmentManager.findFragmentById(containerId)
        // Matching is by fully qualified class name alone, and the args bundle is not applied to a
        // reused fragment.
        return if (primaryNavigationFragment != null && className == primaryNavigationFragment.javaClass.name) {
            primaryNavigationFragment
        } else {
            super.instantiateFragment(context, fragmentManager, className, args)
        }
    }
}
