/*
 * Carries a wallet's account number, status, available balance and bound accounts, with Gson field
 * names pinned by SerializedName.
 */
package com.aldemex.activity.module.common.model.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class UserWalletData(
        @SerializedName("accountNumber")
        val accountNumber: String,
        @SerializedName("accountStatus")
        val accountStatus: String,
        @SerializedName("availableBalance")
        val availableBalance: String,
        @SerializedName("boundAccInf")
        val boundAccInf: List<BoundAccInf>) {
    /**
     * Key names for saved flags; nothing in this class reads them.
     */
    companion object {
        const val SP_HAS_SET_PWD  = "sp_has_set_pwd"
        const val SP_HAS_SET_REAL_NAME = "sp_has_set_real_name"
        const val SP_HAS_SET_UNION_PAY = "sp_has_set_union_pay"
    }

    /**
     * TextUtils.equals tolerates null, so a status Gson left null yields false instead of
     * throwing.
     */
    fun isAccountValid(): Boolean {
        return TextUtils.equals(accountStatus, "A")
    }

}
