/*
 * Intercepts failed network responses before the default handling. A 403 with business code 999001
 * opens the code-entry screen, and any other 403 shows an auth warning and an error toast.
 * Business codes 101, 123 or 401 with a non-403 status show a toast, log out and open login.
 * Handled cases return true, and everything else goes to the parent class.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import com.aldemex.activity.common.net.SerializableLiveData
import com.aldemex.activity.common.net.VkExceptionAction
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.user.account.CodeActivity
import com.aldemex.libvanke.base.BaseAppManager
import com.aldemex.libvanke.net.request.ObtainRequest

class VkPwdExceptionAction : VkExceptionAction() {
    /**
     * One instance per action object, passed as the "extra" serializable extra on every
     * code-screen launch, so all launches share it.
     */
    private val codeLiveData2 = SerializableLiveData<Boolean>()

    override fun <T> interceptError(req: ObtainRequest<T>?, httpCode: Int, bizStatusCode: Int, reqTimestamp: String?, message: String?): Boolean {
        if (httpCode == 403) {
            if (bizStatusCode == 999001) {
                // Uses whichever activity is on top when the error arrives as the launch context.
                val activity = BaseAppManager.getInstance().currentActivity()
                //跳到输入验证码Activity
                val intent = Intent(activity, CodeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("extra", codeLiveData2)
                activity.startActivity(intent)
            } else {
                showAuthWarning(req, reqTimestamp)
                showErrorToast(req, message)
            }
            return true
        } else if (bizStatusCode == 101 || bizStatusCode == 123 || bizStatusCode == 401) {
            // The toast is shown and the activity captured before logout, so both happen while the
            // current screen is still in place.
            showErrorToast(req, message)
            val activity = BaseAppManager.getInstance().currentActivity()
            AppModel.getInstance().logout()//退出账号
            ActUtil.startLogin(activity)
            return true
        }
        // Returning the parent's result lets it decide whether unmatched errors count as handled.
        return super.interceptError(req, httpCode, bizStatusCode, reqTimestamp, message)
    }
}
