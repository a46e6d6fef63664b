/*
 * Drives one-tap carrier login through RichAuth: initSdk configures the SDK, preLogin2 pre-fetches
 * and reports the outcome through optional lambdas, and login2 opens the authorization page with a
 * configuration from buildUiConfig and passes the returned token and carrier to the caller. The
 * page body is the custom view from createAuthView, whose back, phone-login and WeChat buttons
 * close the page, the last two also forwarding the tap to the caller's listener. The loadingDialog
 * field is shared by the login-click start and complete callbacks, which show and hide it around
 * each tap of the login button.
 */
package com.aldemex.activity.module.plus.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rich.oauth.callback.AuthLoginClickListener
import com.rich.oauth.callback.AuthPageInListener
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.component.LoadingDialog
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.utils.ShareUtils
import org.json.JSONObject

/**
 * Singleton; loadingDialog lives from a login click until that click completes.
 */
object TxVerifyHelper {

    /**
     * Null whenever no login tap is in progress; only showLoading assigns a new dialog and only
     * hideLoading clears it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * 代码动态生成一个布局
     */
    private fun createAuthView(context: Context, listener: View.OnClickListener?): View {
        val config = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        val layout = ConstraintLayout(context)
        layout.layoutParams = config

        // Inflating with the wrapper as parent but attachToRoot false gives the root
        // ConstraintLayout params while returning the inflated view itself, so the wrapper is
        // never part of the page; the title then gets a top margin equal to the status bar height,
        // matching the immersive status bar set in buildUiConfig.
        val inflate = LayoutInflater.from(context).inflate(R.layout.tx_verify_layout, layout, false)
        (inflate.findViewById<TextView>(R.id.title_tv).layoutParams as ConstraintLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()

        // Back only closes the authorization page; neither the caller's listener nor login2's
        // callback is invoked from here.
        inflate.findViewById<ImageView>(R.id.back_img)
                .setOnClickListener { view ->
                    RichAuth.getInstance().closeOauthPage()
                }
        // The page is closed before forwarding; phone and WeChat share the same listener and pass
        // the tapped view, so the listener can tell them apart by view id.
        inflate.findViewById<ImageView>(R.id.phone_login_img)
                .setOnClickListener {
                    RichAuth.getInstance().closeOauthPage()
                    listener?.onClick(it)
                }
        // Hidden when WeChat is not installed, though the click handler below is attached either
        // way.
        inflate.findViewById<ImageView>(R.id.wechat_login_img)
                .setVisible(ShareUtils.getInstance().isWeChatInstalled())
        inflate.findViewById<ImageView>(R.id.wechat_login_img)
                .setOnClickListener {
                    RichAuth.getInstance().closeOauthPage()
                    listener?.onClick(it)
                }
        // A null result from getOperatorType skips the block, and a value other than "1", "2" or
        // "3" also leaves the text the layout defines.
        inflate.findViewById<TextView>(R.id.verify_info_tv).apply {
            RichAuth.getInstance().getOperatorType(context)?.let {
                when (it) {
                    "1" -> text = "中国移动提供认证服务"
                    "2" -> text = "中国联通提供认证服务"
                    "3" -> text = "中国电信提供认证服务"
                }
            }
        }

        return inflate
    }

    /**
     * 构造授权页配置，并添加其他控件的点击、选中监听
     */
    private fun buildUiConfig(context: Context, listener: View.OnClickListener?): UIConfigBuild {
        //授权页UI
        val builder = UIConfigBuild.Builder()
        //-----------------背景
        // 1、页面背景，通过自定义的xml进行构造
        builder.setAuthContentView(createAuthView(context, listener))
        // 2、状态栏背景，true：沉浸式，false：非沉浸式
        builder.setStatusBar(0xFFFFFF, true)//沉浸状态栏
        builder.setFitsSystemWindows(false)
        //-----------------手机号
        //手机号字体颜色
        builder.setNumberColor(ContextCompat.getColor(context, R.color.text_primary))
        //手机号字体大小
        builder.setNumberSize(24, false)
        //手机号码x轴偏移，若无特殊需求，以下两项屏幕居中最佳，单位dp
        builder.setNumberOffsetX(0)
        //手机号码y轴偏移，若无特殊需求，以下两项屏幕居中最佳，单位dp
        builder.setNumberOffsetY(208)

        //-----------------登录按钮
        builder.setLoginBtnBg(R.drawable.bg_corner_six_primary)
        // The login button sits 300 dp down, between the number at 208 dp and the privacy bar at
        // 380 dp.
        builder.setLoginBtnText("本机号码一键登录")
        builder.setLoginBtnTextSize(16)//登录按钮字体大小
        builder.setLoginBtnTextBold(false)//按钮字体是否加粗
        //登录按钮宽度：屏幕宽度减去左右各 20 dp
        builder.setLoginBtnWidth(ConvertUtils.px2dp((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40.0f)).toFloat()))
        // The width above goes to pixels and back: on a 1080 px wide screen at density 3, 40 dp is
        // 120 px, leaving 960 px, which px2dp turns into 320 dp; the height is fixed at 48 dp.
        builder.setLoginBtnHight(48)//构造登录按钮高度
        builder.setLoginBtnTextColor(Color.parseColor("#ffffff"))//登录按钮字体颜色
        //登录按钮Y轴偏移，若无特殊需求，以下两项屏幕居中最佳，单位dp
        builder.setLogBtnOffsetY(300)
        //登录按钮到屏幕左侧的距离，单位dp
        builder.setLogBtnMarginLeft(20)
        //登录按钮到屏幕右侧的距离，单位dp
        builder.setLogBtnMarginRight(20)

        //-----------------协议
        //默认是否勾选 关于协议选中框：true，默认选中，false，默认不选中
        builder.setProtocolSelected(false)
        //未勾选协议框后再次点击登录弹窗方式  AUTHUNCHECKWAY_SHAKE ： 抖动+toast ； AUTHUNCHECKWAY_TOAST：只有toast；AUTHUNCHECKWAY_SHAKE_Dialog ： 抖动+dialog
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SHAKE)
        //隐私栏未勾选点击授权登录的toast提示内容
        builder.setCheckTipText("请勾选同意服务条款")


        //协议设置项
        builder.setProtocol("住这儿服务协议", "https://terms.example/serviceProtocol.html")
        builder.setSecondProtocol("隐私协议", "https://terms.example/privacyProtocol.html")
        //content 协议前内容，$$OPERATORPRIVACY$$运营商隐私条款，$$PROTOCOL$$自定义协议名称
        builder.setPrivacyContentText("登录即同意住这儿服务协议、隐私协议和\$\$运营商条款\$\$")
        //是否设置运营商的隐私协议在隐私栏前面加上《》
        builder.setPrivacyBookSymbol(true)
        //协议栏y轴偏移量 单位dp
        builder.setPrivacyOffsetY(380)
        //协议栏距离屏幕左侧的距离
        builder.setPrivacyMarginLeft(20)
        //协议栏距离屏幕右侧大的距离
        builder.setPrivacyMarginRight(20)

        //协议字体大小
        builder.setPrivacyTextSize(12)
        //协议基础颜色
        builder.setClauseBaseColor(ContextCompat.getColor(context, R.color.text_disabled))
        //协议字体颜色
        builder.setClauseColor(ContextCompat.getColor(context, R.color.six_text_primary))

        //隐私条款相关按钮相关设置，true居中，反之居左，无特殊需求的可不设置此项
        builder.setIsGravityCenter(false)
        //协议勾选框位置,0：协议第一行的前面，1，协议最后一行前面，2，协议左侧中位置
        builder.setCheckBoxLocation(0)
        //构造checkbox大小
        builder.setCheckBoxImageWidth(18)
        builder.setCheckBoxImageheight(18)

        //-----------------导航
        //协议导航栏的背景色
        builder.setPrivacyNavBgColor(0xff0000ff.toInt())
        //协议导航栏标题颜色
        builder.setPrivacyNavTextColor(0xff0000ff.toInt())
        //协议导航栏标题大小
        builder.setPrivacyNavTextSize(15)
        //协议导航栏布局
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout)

        //-----------------页面配置
        //构造设置页面的切入动画
        builder.setAuthPageActIn("in_activity", "out_activity")
        //构造设置页面切出动画
        builder.setAuthPageActOut("in_activity", "out_activity")
        //使用完成后自动关闭一键登录授权页
        builder.setAutoClosAuthPage(true)
        //0 自适应 1 转成英文  2 转成繁体
        builder.setAppLanguageType(0)
        //-----------------点击事件
        //设置登录点击按钮事件：开始时显示加载框，完成后隐藏
        builder.setAuthLoginClickListener(object : AuthLoginClickListener {
            // Dismisses whatever dialog the field holds, whichever context the SDK passes here.
            override fun onLoginClickComplete(context: Context, jsonObj: JSONObject?) {
                LogUtils.d("TxVerify", "onLoginClickComplete")
                hideLoading(context)
            }

            // A second start before a complete reuses the existing dialog rather than creating
            // another.
            override fun onLoginClickStart(context: Context, jsonObj: JSONObject?) {
                LogUtils.d("TxVerify", "onLoginClickStart")
                showLoading(context)
            }
        })

        //授权页拉起结果监听
        builder.setAuthLoginPageInListener(object : AuthPageInListener {
            override fun onAuthPageInSuccess(data: String?) {
            }

            override fun onAuthPageInFailure(error: String?) {
            }
        })
        //3、协议勾选框CheckBox的事件监听，返回单个CheckBox的布尔值状态
        builder.setOnCheckboxCheckedChange { isCheck ->
            LogUtils.d("TxVerify", "onCheckboxCheckedChange")
        }
        //3.1 协议未选中状态点击事件
        builder.setCheckboxUnCheckedClickListener { _, _ -> }
        //3.2 自定义样式dialog的登录事件
        builder.setUncheckDialogAuthLoginListener { _, _ -> }

        //4 监听授权页返回事件
        builder.setOnPressBackListener {
            // Only logs; nothing here blocks or changes the back press.
            LogUtils.d("TxVerify", "onPressBackListener")
        }
        return builder.build()
    }

    /**
     * Dismisses and clears the field, so showLoading creates a new instance for the next page.
     */
    private fun hideLoading(context: Context) {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showLoading(context: Context) {
        // Created lazily on a login click with that click's context, until it is hidden.
        if (loadingDialog == null) loadingDialog = LoadingDialog(context)
        loadingDialog?.run {
            // The isShowing check avoids calling show on a dialog that is already visible.
            if (!this.isShowing) show()
        }
    }

    fun initSdk(app: App) {
        // Debug mode follows the app's flag and is set before init; an init failure is only
        // logged, so preLogin2 and login2 are not guarded by its outcome.
        RichAuth.getInstance().setDebugMode(app.isDebug())//测试的时候，输出sdk日志
        RichAuth.getInstance().init(app, "YOUR_APP_ID", object : InitCallback {
            override fun onInitFailure(s: String) {
                LogUtils.d("TxVerify", "腾讯认证初始化失败：$s")
            }

            override fun onInitSuccess() {
                LogUtils.d("TxVerify", "腾讯认证初始化成功")
            }

        })
    }


    /**
     * 执行一键登录前先执行预获取
     * @param enable 预登录成功执行的操作，根据具体需求选择性实现，如果不需要，则置为null；
     * 比如，可根据预登录成功与否控制页面“一键登录”按钮可用,成功:按钮可点击状态，失败，按钮不可点击状态
     * @param disable 预登录失败执行的操作，根据具体需求选择性实现，如果不需要，则置为null；
     */
    fun preLogin2(activity: Activity, enable: (() -> Unit)?, disable: (() -> Unit)?) {
        // Each outcome is logged, then the matching lambda runs only if it is non-null.
        RichAuth.getInstance().preLogin(activity, object : PreLoginCallback {
            override fun onPreLoginSuccess() {
                LogUtils.d("TxVerify", "预登录成功")
                enable?.invoke()
            }

            override fun onPreLoginFailure(errorMsg: String) {
                LogUtils.d("TxVerify", "预登录失败:$errorMsg")
                disable?.invoke()
            }
        })
    }

    /**
     * 拉起授权登录页
     * @param listener 手机验证登录、微信登录按钮点击时的操作
     */
    fun login2(activity: Activity, callback: (String, String?) -> Unit, listener: View.OnClickListener?) {
        LogUtils.d("TxVerify", "login start")
        // buildUiConfig runs on every call, so each login gets a fresh custom view and fresh
        // listeners bound to the activity; a successful token and possibly null carrier go
        // straight to callback.
        RichAuth.getInstance().login(activity, buildUiConfig(activity, listener), object : TokenCallback {
            override fun onTokenSuccessResult(token: String, carrier: String?) {
                LogUtils.d("TxVerify", "获取 token 成功：--$carrier")
                callback.invoke(token, carrier)
            }

            // A token failure is only logged; callback is not called, so the caller receives no
            // signal for this outcome.
            override fun onTokenFailureResult(error: String?) {
                LogUtils.d("TxVerify", "获取 token 失败：$error")
            }
        })
    }
}
