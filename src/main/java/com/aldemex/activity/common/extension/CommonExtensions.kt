/*
 * Chains view-replacer and loading-mode settings onto LiveRequest, AES/CBC-encrypts strings to
 * Base64, and reads a URL parameter from both the query and the fragment. Also offers small
 * Boolean branching helpers and phone-number cleanup.
 */
package com.aldemex.activity.common.extension

import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.varyview.IInteractorView

/**
 * 包装请求，设置视图控制器及加载模式（0、1、2）
 */
fun <T: Any?> LiveRequest<T>.withViewReplacerMode0(
        viewReplacer: IInteractorView?
): LiveRequest<T> {
    // The three variants differ only in the loadingMode number. The replacer may be null, and the
    // result of loadingMode is returned so calls can chain.
    return this.viewReplacer(viewReplacer)
            .loadingMode(0)
}

fun <T: Any?> LiveRequest<T>.withViewReplacerMode1(
        viewReplacer: IInteractorView?
): LiveRequest<T> {
    return this.viewReplacer(viewReplacer)
            .loadingMode(1)
}

fun <T: Any?> LiveRequest<T>.withViewReplacerMode2(
        viewReplacer: IInteractorView?
): LiveRequest<T> {
    return this.viewReplacer(viewReplacer)
            .loadingMode(2)
}

/**
 * AES/CBC 加密后转为 Base64 字符串
 * The key and IV stand as 16-byte placeholders (the sizes AES-128/CBC takes); the stand-in
 * backend decrypts with the same pair from its seed file.
 */
fun String.encryptAesBase64(): String {
    // Plaintext, key and IV are turned into bytes and encrypted in CBC mode with PKCS7 padding,
    // and the cipher bytes are then Base64-encoded.
    val result = EncryptUtils.encryptAES(
            ConvertUtils.string2Bytes(this),
            ConvertUtils.string2Bytes("AES_KEY_PLACEHLD"),
            "AES/CBC/PKCS7Padding",
            ConvertUtils.string2Bytes("AES_IV_PLACEHOLD"))
    return EncodeUtils.base64Encode2String(result)
}

/**
 * 获取 Uri 中的请求参数值
 * 仅支持原生的 getQueryParameter 方法中的入参类型
 */
fun Uri.getQueryParam(key: String): String? {
    val query = StringBuilder()
    if (!TextUtils.isEmpty(encodedQuery)) {
        query.append(encodedQuery)
    }

    // The fragment is appended after an '&' and searched after the query, so with '?a=1#a=2' the
    // key 'a' yields '1'.
    if (!TextUtils.isEmpty(encodedFragment)) {
        query.append("&")
        query.append(encodedFragment)
    }

    val searchQuery = query.toString()
    // The key is percent-encoded so it can be compared with the raw encoded text; only the matched
    // value is decoded.
    val encodedKey = Uri.encode(key, null)
    val length = searchQuery.length
    var start = 0

    do {
        val nextAmpersand = searchQuery.indexOf('&', start)
        val end = if (nextAmpersand != -1) nextAmpersand else length
        var separator = searchQuery.indexOf('=', start)

        // A segment with no '=' before its '&' is treated as key-only, so the separator moves to
        // the segment end.
        if (separator > end || separator == -1) {
            separator = end
        }

        // Checking the length first rules out prefixes: in 'bb=2' the key 'b' has length 1 against
        // 2 and is skipped.
        if (separator - start == encodedKey.length
                && searchQuery.regionMatches(start, encodedKey, 0, encodedKey.length)) {

            if (separator == end) {
                // A bare key such as '?flag' returns an empty string, which differs from null for
                // an absent key.
                return ""
            }

            val encodedValue = searchQuery.substring(separator + 1, end)

            return EncodeUtils.urlDecode(encodedValue)
        }

        if (nextAmpersand != -1) {
            start = nextAmpersand + 1
        } else {
            break
        }
    } while (true)

    // Reached after the last segment without a match.
    return null
}

/**
 * 布尔表达式结果来执行不同的操作
 *
 * @param trueAction        表达式为真时执行的操作
 * @param falseAction       表达式为假时执行的操作
 */
inline fun Boolean.runIfElse(
        trueAction: () -> Unit,
        falseAction: () -> Unit
) {
    if (this) {
        trueAction.invoke()
    } else {
        falseAction.invoke()
    }
}

/**
 * 通过布尔表达式结果来执行不同的操作
 *
 * @param trueValue    表达式为真时的结果
 * @param falseValue   表达式为假时的结果
 */
inline fun <T> Boolean.selectByCondition(trueValue: T, falseValue: T): T {
    return if (this) trueValue else falseValue
}

/**
 * 当 Boolean 值为真时执行指定操作，可 null 安全
 */
inline fun Boolean?.runIfTrue(action: () -> Unit) {
    // A null receiver counts as false, so the action is skipped.
    if (this == true) {
        action.invoke()
    }
}

/**
 * whenTrue if the condition holds, else whenFalse.
 */
fun <T> ifElse(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse

/**
 * whenTrue if this is true, else whenFalse.
 */
fun <T> Boolean.ternary(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/**
 * 手机号去掉分隔的空格和横线，用作请求参数（"138 0013 8000" -> "13800138000"）
 */
fun String?.formatMobile(): String = this?.replace(" ", "")?.replace("-", "") ?: ""
