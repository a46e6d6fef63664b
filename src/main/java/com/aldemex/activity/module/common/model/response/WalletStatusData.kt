/*
 * Wallet status with an auth flag; valid only when accountStatus is exactly "A", matching
 * UserWalletData.
 */
package com.aldemex.activity.module.common.model.response

import android.text.TextUtils

data class WalletStatusData(
        val accountStatus: String,
        val needAuth: Boolean,
        val argNoCurrent: String
) {
    fun isAccountValid(): Boolean {
        return TextUtils.equals(accountStatus, "A")
    }
}
