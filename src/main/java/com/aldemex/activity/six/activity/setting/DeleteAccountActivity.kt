/*
 * Hosts the account-deletion flow by loading the `delete_account_navigator` graph into the
 * `register_nav_host_fragment` host. The fragments in that graph drive each step.
 */
package com.aldemex.activity.six.activity.setting

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aldemex.activity.R
import com.aldemex.activity.databinding.ActivityCommonNavBinding
import com.aldemex.activity.six.activity.BaseActivity
import com.aldemex.activity.six.viewmodel.LoginViewModel

class DeleteAccountActivity : BaseActivity<LoginViewModel, ActivityCommonNavBinding>() {

    private val navControllerLazy = lazy {
        Navigation.findNavController(this, R.id.register_nav_host_fragment)
    }

    val navController: NavController by navControllerLazy

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putInt("data", 1)
        // Runs in `onPostCreate`, after the content view has been created, so the lazy
        // `findNavController` lookup can find the host fragment.
        navController.setGraph(R.navigation.delete_account_navigator)
    }

}
