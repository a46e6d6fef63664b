/*
 * Hosts the phone-change navigation flow: after the activity is created it installs the
 * change_phone_navigator graph on the register_nav_host_fragment host and passes the integer 2 as
 * the start arguments.
 */
package com.aldemex.activity.six.activity.setting

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aldemex.activity.R
import com.aldemex.activity.databinding.ActivityCommonNavBinding
import com.aldemex.activity.six.activity.BaseActivity
import com.aldemex.activity.six.viewmodel.LoginViewModel

class ChangePhoneActivity : BaseActivity<LoginViewModel, ActivityCommonNavBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Lazy, so the lookup first happens in onPostCreate, after the layout holding the nav host
     * exists.
     */
    val navController: NavController by lazy { Navigation.findNavController(this, R.id.register_nav_host_fragment) }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val data = Bundle()
        // A CommonCodeFragment given these arguments reads 2 as its codeType.
        data.putInt("data",2)
        navController.setGraph(R.navigation.change_phone_navigator,data)
    }
}
