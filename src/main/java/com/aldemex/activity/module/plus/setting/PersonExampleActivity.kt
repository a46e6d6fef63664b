/*
 * Previews the personal data the download contains, filling the nickname, avatar URL, masked phone
 * number and creation time from the current user held by ZZEContext.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.util.StrUtil
import kotlinx.android.synthetic.main.activity_person_example.*

class PersonExampleActivity : BaseTopBarActivity() {
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_person_example
    }

    override fun getTopTitle(): CharSequence {
        return "下载个人信息"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
       val model=ZZEContext.getInstance().userInfo
        // Without a current user, the fields keep their layout defaults.
        if (model!=null){
            name_tv.text=model.nickname
            image_tv.text=model.avatarUrl
            phone_tv.text= StrUtil.maskPhone(model.mobile)
            time_tv.text=model.created
        }
    }

}
