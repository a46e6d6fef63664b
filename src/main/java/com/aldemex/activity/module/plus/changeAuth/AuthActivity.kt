/*
 * Activity that only supplies R.layout.activity_auth to BaseActivity; its setup hook
 * initViewsAndEvents is left empty.
 */
package com.aldemex.activity.module.plus.changeAuth

import android.os.Bundle
import com.aldemex.activity.R
import com.aldemex.libvanke.base.BaseActivity

class AuthActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_auth
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    }

}
