/*
 * Reads and writes the stored privacy-agreement mark and saves the privacy-policy version, all
 * through VkSPUtils.
 */
package com.aldemex.activity.module.plus.guide

import android.content.Context
import com.aldemex.activity.module.AppModel
import com.aldemex.libvanke.util.VkSPUtils

object GuideHelper {

    fun isPrivacyAgreed(context: Context): Boolean {
        // The mark defaults to false, so it reads as not agreed until markPrivacyAgreed has run.
        val agreed = VkSPUtils.getInstance().getBooleanWithDefault("key_privacy_mark", false)
        return agreed
    }

    fun markPrivacyAgreed(context: Context) {
        VkSPUtils.getInstance().putBoolean("key_privacy_mark", true)
    }

    fun saveSecretVersion() {
        // A null or empty version leaves any earlier stored value unchanged.
        AppModel.getInstance().getPrivacyPolicyVersion()?.let {
            if (it.isNotEmpty()) {
                VkSPUtils.getInstance().putString("key_secret_version", it)
            }
        }
    }
}
