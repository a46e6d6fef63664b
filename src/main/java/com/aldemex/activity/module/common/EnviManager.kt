/*
 * Picks the backend environment and resolves host values for it. getCurrentEnvi forces Release in
 * non-debug builds; otherwise it reads the saved name from shared preferences and falls back to
 * Sit. saveEnvi writes that name, and showEnviDialog saves a new choice and then relaunches the
 * app so every lookup reads it again. Host lookups create each BaseHost subclass once, keyed by
 * class name in hostCache, and ask it for the value for the current environment's name. The token
 * dialog logs in on a LoginActivity, either with a typed token or by refreshing a typed refresh
 * token.
 */
package com.aldemex.activity.module.common

import android.content.Context
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.model.host.AppClientKey
import com.aldemex.activity.model.host.AppClientSecret
import com.aldemex.activity.model.host.BaseHost
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil
import com.aldemex.activity.six.activity.LoginActivity
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.util.VkSPUtils
import kotlin.reflect.full.createInstance

object EnviManager {

    fun getCurrentEnvi(): Envi {
        if (!App.instance.isDebug()) {
            return Envi.Release
        }
        val currentEnvi = VkSPUtils.getDefaultInstance().getStringWithDefault("sp_envi", Envi.Sit.toString())
        // An unknown stored name makes valueOf throw, and a null makes the !! throw; both are
        // caught here and read as Sit.
        return try {
            Envi.valueOf(currentEnvi!!)
        } catch (e: Exception) {
            Envi.Sit
        }
    }

    /**
     * Uses the same hostCache key, the Java class name, as the Class-based overload, so both share
     * one instance per host type; createInstance needs a constructor callable without arguments,
     * or it throws.
     */
    inline fun <reified T : BaseHost> getHostEnviValue(): String {
        val envi = getCurrentEnvi()
        val key = T::class.java.name
        var target = hostCache[key]
        if (target == null) {
            target = T::class.createInstance()
            hostCache[key] = target
        }
        return target.getEnviValue(envi.name)
    }

    /**
     * The cached host instance of class T, the one getHostEnviValue reads.
     */
    inline fun <reified T : BaseHost> getHost(): T {
        // The cast matches because each entry is stored under its own class name.
        return hostCache.getOrPut(T::class.java.name) { T::class.createInstance() } as T
    }

    /**
     * 在debug模式下，根据环境获取当前环境的url
     * 从Release模式下强制取Release的url
     */
    fun <T : BaseHost> getHostEnviValue(tClass: Class<T>): String {
        // For callers without a reified type; newInstance needs an accessible no-argument
        // constructor.
        val envi = getCurrentEnvi()
        val key = tClass.name
        var target = hostCache[key]
        if (target == null) {
            target = tClass.newInstance()
            hostCache[key] = target
        }
        return target.getEnviValue(envi.name)
    }

    fun isReleaseEnvi(): Boolean {
        return getCurrentEnvi() == Envi.Release
    }

    /**
     * hostModel 的缓存
     */
    val hostCache: MutableMap<String, BaseHost> = mutableMapOf()

    /**
     * 保存当前环境
     */
    fun saveEnvi(item: Envi?) {
        // A null item is stored as the text "null", which getCurrentEnvi cannot parse and so reads
        // as Sit.
        VkSPUtils.getDefaultInstance().putStringAsync("sp_envi", item.toString())
    }

    fun showEnviDialog(context: Context) {
        val currentIndex = getCurrentEnvi()
        val list = Envi.values()
        // In a non-debug build this is the index of Release.
        val selectedIndex = list.indexOf(currentIndex)
        QMUIBottomSheet.BottomListSheetBuilder(context, true).apply {
            list.forEach { item -> addItem(item.name) }
            setCheckedIndex(selectedIndex)
            setTitle("设置开发环境")
        }.setOnSheetItemClickListener { dialog, itemView, position, tag ->
            dialog.dismiss()
            // Picking the already checked entry only closes the sheet.
            if (position != selectedIndex) {
                saveEnvi(list[position])
                ToastUtils.showLong("App即将重启，请稍后...")
                // The relaunch waits 1000 ms on the UI thread, so the toast appears first.
                ViewUtils.runOnUiThreadDelayed(Runnable { AppUtils.relaunchApp(true) }, 1000)
            }
        }
            .build(R.style.dialog)
            .show()
    }


    /**
     * 显示登录token框
     */
    fun showLoginTokenDialog(fragment: Fragment) {
        // The fragment must be hosted by a LoginActivity: both actions cast its activity to that
        // class.
        val builder = QMUIDialog.EditTextDialogBuilder(fragment.context)
        builder
            .apply {
                setPlaceholder("请输入登录token或者refresh Token")
                setTitle("Token登录,谨慎使用!!!")
            }
            .addAction("RefreshToken并登录") { dialog, index ->
                dialog.dismiss()
                // Read from the builder's edit text after dismissing, and trimmed.
                val text = builder.editText.text.toString().trim()
                //从refresh token登录
                val clientKey = EnviManager.getHostEnviValue<AppClientKey>()
                val clientSecret = EnviManager.getHostEnviValue<AppClientSecret>()
                // On success, the returned token data goes straight to loginWithToken; on failure
                // only a toast is shown.
                UserStore.viewModel.request({
                    apiService.refreshToken(mapOf(
                        "clientKey" to clientKey,
                        "clientSecret" to clientSecret,
                        "grantType" to "refresh_token",
                        "refreshToken" to text,
                        )
                    )
                }, {

                    // 直接从token登录
                    (fragment.activity as LoginActivity).loginWithToken(it)
                }, { error ->
                    ToastUtils.showShort("刷新token登录失败")
                }, false)
            }
            .addAction("Token登录") { dialog, index ->
                dialog.dismiss()
                val text = builder.editText.text.toString().trim()
                // The raw token is saved before the login call.
                TokenLoginUtil.saveToken(text)
                //token登录
                val expireTime = System.currentTimeMillis() / 1000 + 86400 * 100
                val tokenData = TokenData(
                    text,
                    "",
                    expireTime,
                    expireTime,
                    "",
                    "",
                    "",
                    "",
                    )
                (fragment.activity as LoginActivity).loginWithToken(tokenData)
            }
            .create()
            .show()
    }
}
