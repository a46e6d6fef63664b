/*
 * Open NavHostFragment subclass whose onCreate only defers to the parent.
 */
package com.aldemex.libvanke.base

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

open class BaseNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
