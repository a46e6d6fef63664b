/*
 * Lets the user bind or unbind WeChat and Alipay sign-in for the current account. On start,
 * initData loads the existing binds and sets each switch. Tapping a switch leads to one of two
 * paths. A bound provider gets a confirmation dialog and is then deleted on the server. An unbound
 * provider starts its own authorization. The WeChat code arrives through a WeixinLoginEvent and
 * the Alipay code through the AliPay callback, and both go to addSnsBind, which posts the bind and
 * checks the matching switch.
 */
package com.aldemex.activity.six.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.databinding.ActivityUserBindBinding
import com.aldemex.activity.model.event.WeixinLoginEvent
import com.aldemex.activity.module.pay.AliPay
import com.aldemex.activity.six.bean.BindBody
import com.aldemex.activity.six.bean.BindParams
import com.aldemex.activity.six.bean.BindParamsItem
import com.aldemex.activity.six.bean.ProviderEnum
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.base.BaseViewModel

class UserBingActivity : BaseActivity<BaseViewModel, ActivityUserBindBinding>() {

    override fun containsTitleBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.wxLayout.setTitle("微信")
        mViewBind.aliLayout.setTitle("支付宝")

        // The switch's isChecked state is passed as whether the provider is already bound. A
        // checked switch therefore leads to the unbind dialog, and an unchecked one leads to
        // authorization.
        mViewBind.wxLayout.switch.setClickAction {
            toggleBind(mViewBind.wxLayout.switch.isChecked, ProviderEnum.WECHAT)
            false
        }

        mViewBind.aliLayout.switch.setClickAction {
            toggleBind(mViewBind.aliLayout.switch.isChecked, ProviderEnum.ALIPAY)
            false
        }

        // Every WeixinLoginEvent delivered to this observer, which is tied to the activity's
        // lifecycle, is sent straight to the server as a WeChat bind code. This is how the result
        // of weixinLogin in toggleBind returns here.
        LiveEventBus.get(WeixinLoginEvent::class.java).observe(this) { loginEvent ->
            addSnsBind(ProviderEnum.WECHAT, loginEvent.weixinLoginCode)
        }

        initData()
    }

    override fun provideTitle(): CharSequence {
        return "账户绑定"
    }

    private fun initData() {
        mViewModel.request({
            getApiService().getSndBind()
        }, {
            // Binds are matched on the provider's string value. If the response or its data is
            // null, both finds yield null and both switches end up unchecked.
            val wxBind = it?.data?.find { b -> b.provider == ProviderEnum.WECHAT.value }
            mViewBind.wxLayout.setChecked(wxBind != null)

            val aipayBing = it?.data?.find { b -> b.provider == ProviderEnum.ALIPAY.value }
            mViewBind.aliLayout.setChecked(aipayBing != null)
        })
    }

    // Bound: asks for confirmation and unbinds; not bound: starts the provider's authorization.
    fun toggleBind(isBind: Boolean, provider: ProviderEnum) {
        if (isBind) {
            DialogUtil.showActionDialog(
                this,
                "解除账户绑定",
                "解绑后，下次无法使用${getProviderName(provider)}账号登录住这儿账户",
                "解除绑定",
                "取消",
                object : DialogUtil.Callback {
                    override fun onConfirm(content: String?) {
                        deletedBind(provider)
                    }

                    override fun onCancel() {
                    }
                })
        } else {
            // Any provider other than WeChat or Alipay falls through without starting anything.
            when (provider) {
                ProviderEnum.WECHAT -> {
                    ShareUtils.getInstance().weixinLogin()
                }
                ProviderEnum.ALIPAY -> {
                    bindAlipay()
                }
                else -> {

                }
            }
        }
    }

    fun deletedBind(provider: ProviderEnum) {
        mViewModel.request({
            // The access token may be null if UserStore holds no token data, and it is then sent
            // as a null map value.
            getApiService().deleteSndBind(
                mapOf<String, Any?>(Pair("provider", provider.value), Pair("accessToken", UserStore.instance.getTokenData()?.accessToken))
            )
        }, {
            // Only the switch of the provider that was unbound is cleared, and the toast follows
            // it.
            when (provider) {
                ProviderEnum.WECHAT -> {
                    mViewBind.wxLayout.setChecked(false)
                }
                ProviderEnum.ALIPAY -> {
                    mViewBind.aliLayout.setChecked(false)
                }
                else -> {

                }
            }

            ToastUtils.showShort("解绑成功")
        })
    }

    /**
     * Any other provider yields an empty name, which leaves a blank in the unbind dialog's
     * message.
     */
    fun getProviderName(provider: ProviderEnum): String {
        return when (provider) {
            ProviderEnum.WECHAT -> {
                "微信"
            }
            ProviderEnum.ALIPAY -> {
                "支付宝"
            }
            else -> {
                ""
            }
        }
    }

    fun bindAlipay() {
        // Binding takes two steps: first the server supplies an auth URL, then AliPay.authV2 opens
        // it.
        mViewModel.request({
            getApiService().getAlipayAuth()
        }, {
            AliPay(this@UserBingActivity, object : AliPay.OnAliResultListener {
                override fun onAuthSuccess(authCode: String?) {
                    // A null auth code is turned into an empty string before it is posted.
                    addSnsBind(ProviderEnum.ALIPAY, authCode ?: "")
                }

                override fun onPayResult(resultFlag: Int) {

                }
            })
                .authV2(it.url)
        })
    }

    fun addSnsBind(provider: ProviderEnum, code: String) {
        // The same code fills both the alipayApp and wechat items, whichever provider is being
        // bound. A missing access token becomes an empty string.
        val params = BindBody(
            provider = provider.value,
            accessToken = UserStore.instance.getTokenData()?.accessToken.orEmpty(),
            params = BindParams(
                alipayApp = code.let { c -> BindParamsItem(c + "") },
                wechat = code.let { c -> BindParamsItem(c + "") }
            )
        )
        mViewModel.request({
            getApiService().addSndBind(params)
        }, {
            // On success, only the switch of the bound provider is checked.
            when (provider) {
                ProviderEnum.WECHAT -> {
                    mViewBind.wxLayout.setChecked(true)
                }
                ProviderEnum.ALIPAY -> {
                    mViewBind.aliLayout.setChecked(true)
                }
                else -> {

                }
            }
        })
    }
}
