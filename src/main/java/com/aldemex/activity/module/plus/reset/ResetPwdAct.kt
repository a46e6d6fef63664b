/*
 * Picks the start of the password-reset navigation from the intent's "phone" extra. Without a
 * phone, it opens the phone fragment. With one, it seeds ResetViewModel with the number and the
 * "from" value and opens the code fragment directly.
 */
package com.aldemex.activity.module.plus.reset

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonActivity

class ResetPwdAct : BaseCommonActivity() {
    val phone by lazy { intent?.getStringExtra("phone") }
    /**
     * This is null when there is no intent and -1 when the extra is absent.
     */
    val from by lazy { intent?.getIntExtra("from", -1) }

    val resetViewModel: ResetViewModel by viewModels()

    override fun getContentViewLayoutID(): Int {
        return R.layout.act_reset_pwd
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val navHostFragment =
            Navigation.findNavController(this, R.id.reset_nav_host_fragment)
        // The start destination must be set before the graph is assigned, because assigning the
        // graph opens its start destination.
        val navGraph = navHostFragment.navInflater.inflate(R.navigation.reset_pwd_navigator)
        if (phone.isNullOrEmpty()) {
            navGraph.setStartDestination(R.id.resetPhoneFragment)
        } else {
            resetViewModel.mobile.setData(phone)
            resetViewModel.resultCode.setData(from)
            navGraph.setStartDestination(R.id.resetCodeFragment)
        }
        navHostFragment.graph = navGraph
    }


}
