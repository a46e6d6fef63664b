/*
 * Builds a door-opening string from the user, enclosure, expiry and version fields and signs it
 * with part of an MD5 over that string plus salt. The result then has every character shifted and
 * the host prefixed. getEncryptData is the entry point, running handleInfo and then encrypt.
 */
package com.aldemex.activity.module.property.access.newplus

import androidx.annotation.Keep
import com.blankj.utilcode.util.EncryptUtils
import java.util.Locale

@Keep
class OpenInfoData(
    val enclosureStr: String? = "",
    val expireTime: Long = 30 * 60L,  //开门秘钥有效期
    val host: String? = "",
    val ryxHouseCode: String? = "",
    val ryxUserId: String? = "",
    val salt: String? = "",
    val version: String? = "2",
    val userType: Int = 1
) {

    companion object {
        const val TAG = "newDoor"
        const val DEV_CODE = 5
    }

    private fun getExpireDate(): Long {
        // expireTime is in seconds, so this is the expiry in whole minutes since the epoch; e.g.
        // (1,000,000 + 1800) / 60 = 16,696.
        val date = System.currentTimeMillis() / 1000 + expireTime
        return date / 60
    }

    private fun getOriginalInfo(): String {
        return handleInfo()
    }

    private fun handleInfo(): String {
        val builder = StringBuilder()
        // A 1 precedes userType, so the default gives F=11; null fields appear as the text null.
        builder.append("F=1" + userType + "&")
        builder.append("U=" + ryxUserId + "&")
        builder.append("S=" + enclosureStr + "&")
        builder.append("T=" + getExpireDate() + "&")
        builder.append("V=" + version + "&")
        //拼接salt到字符串尾部
        var result = builder.toString() + salt
        //转大写
        result = result.uppercase(Locale.ROOT)
        result = EncryptUtils.encryptMD5ToString(result)!!
        // Only the last four hex characters become P; the salt is not put into the returned
        // string.
        result = result.substring(result.length - 4)
        builder.append("P=$result")
        result = builder.toString()
        result = result.uppercase(Locale.ROOT)

        return result
    }

    /**
     * 字符串加法（字符码加6及循环偏移）加密
     */
    fun encrypt(content: String): String {
        // Example: "AB" becomes "GI"; the offset runs from 6 to 25, then repeats.
        val result = StringBuilder()
        var i = 0
        var y = 0
        var encryptResult: String
        while (i < content.length) {
            if (y >= 20) {
                y = 0
            }
            val asciiCode = content[i].code + y + 6
            result.append(asciiCode.toChar())
            i++
            y++
        }
        encryptResult = result.toString()
        return encryptResult
    }

    fun getEncryptData(): String {
        val encryptInfo = getEncryptInfo()
        if (host.isNullOrEmpty()) {
            return encryptInfo
        } else {
            return host + encryptInfo
        }
    }

    fun getEncryptInfo(): String {
        return encrypt(getOriginalInfo())
    }

    override fun toString(): String {
        return super.toString()
    }
}
