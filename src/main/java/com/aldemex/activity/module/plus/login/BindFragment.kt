/*
 * Shows the account being bound and binds it to WeChat during login. The user comes from bindUser
 * in the activity-scoped RegisterViewModel, observed once views are set up, and fills the avatar,
 * name and phone fields. Tapping the bind button sends the bind request through ChaosApiService. A
 * response carrying a token ends login on the host NewLoginActivity, and an empty one only shows a
 * failure toast.
 */
package com.aldemex.activity.module.plus.login

import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.plus.BindUser
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import kotlinx.android.synthetic.main.fragment_bind.*

class BindFragment : BaseNavFragment() {
    // Scoped to the activity, so it shares state with other fragments hosted by that activity.
    private val viewModel by activityViewModels<RegisterViewModel>()

    // Null when the host is not a NewLoginActivity; a successful bind then shows its toast but
    // does not finish login.
    private val loginActivity: NewLoginActivity? by lazy { findLoginActivity() }

    private fun findLoginActivity(): NewLoginActivity? {
        return activity as? NewLoginActivity
    }

    // The getter ignores the backing field, so the title string is always returned and anything
    // assigned is never read back.
    override var mainText: CharSequence? = null
        get() = getString(R.string.rg_bind_main_title)

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_bind
    }

    override fun initViewsAndEvents() {
        LiveModel.Builder().build(this, ChaosApiService::class.java)

        viewModel.bindUser.observe(viewLifecycleOwner) {
            showUserInfo(it)
        }

        btn_bind.setOnClickListener {
            bindWechat()
        }

    }

    private fun showUserInfo(user: BindUser?) {
        user?.let {
            Glide.with(this)
                .load(it.avatar)
                .into(image_head)
            // A null nickname is passed on as an empty string when picking the default image.
            ImageLoaderProxy.getInstance().loadPlaceholder(it.avatar, image_head, DefaultImageUtil.getDefaultImageRes(it.nickname ?: ""))
            text_name.text = it.nickname
            text_phone.text = it.mobile
        }
    }

    private fun bindWechat() {
        val service: ChaosApiService = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        rxManager.subscribe(service.bindWechat(), object : RxSubscriber<HttpResultNew<UserToken>>(this@BindFragment) {
                override fun onSuccess(userAccess: HttpResultNew<UserToken>) {
                    if (userAccess.data != null) {
                        showToast("绑定微信成功")
                        loginActivity?.finishLogin(userAccess.data)
                    } else {
                        showToast("用户信息为空，绑定失败")
                    }
                }

                override fun onFail(throwable: Throwable) {
                }

            })
    }

}
