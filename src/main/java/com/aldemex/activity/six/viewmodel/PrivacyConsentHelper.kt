/*
 * Tracks the privacy-agreement version the user consented to, kept in shared preferences under a
 * single key. reportAndSave sends the consent to the server and then stores the version locally.
 * needsReconsent compares a given version against the stored one.
 */
package com.aldemex.activity.six.viewmodel

import com.aldemex.activity.six.net.apiService
import com.aldemex.libvanke.util.VkSPUtils

object PrivacyConsentHelper {
    private const val SP_KEY = "consented_privacy_version"

    fun getConsentedVersion(): String =
        VkSPUtils.getDefaultInstance().getStringWithDefault(SP_KEY, "")

    suspend fun reportAndSave(agreementVersion: String) {
        if (agreementVersion.isEmpty()) return
        // A failed report is swallowed, so the version is still saved locally.
        runCatching {
            apiService.reportPrivacyConsent(
                mapOf(
                    "agreementType" to 0,
                    "agreementVersion" to agreementVersion
                )
            )
        }
        saveConsentedVersion(agreementVersion)
    }

    fun isVersionChanged(latestVersion: String, consentedVersion: String): Boolean {
        // Example: latest "3" with consented "2" returns true. A user who has never consented has
        // an empty consented value, so the result is false.
        if (latestVersion.isEmpty()) return false
        if (consentedVersion.isEmpty()) return false
        return consentedVersion != latestVersion
    }

    /** 协议版本比对：latestVersion 或 consented 为空时跳过检测 */
    fun needsReconsent(latestVersion: String): Boolean =
        isVersionChanged(latestVersion, getConsentedVersion())

    fun saveConsentedVersion(version: String) {
        if (version.isEmpty()) return
        VkSPUtils.getDefaultInstance().putStringAsync(SP_KEY, version)
    }

    fun clearConsentedVersion() {
        // After this, getConsentedVersion returns the empty default, so needsReconsent returns
        // false.
        VkSPUtils.getDefaultInstance().removeAsync(SP_KEY)
    }
}
