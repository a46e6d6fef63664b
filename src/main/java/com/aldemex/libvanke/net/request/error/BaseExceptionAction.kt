/*
 * Turns failed Retrofit calls made through ObtainRequest into error results and user feedback.
 * handleError reads an HttpException's error body as JSON, trying up to three readers, and when
 * the JSON has a "code" key it returns an ApiException in place of the original throwable.
 * handleRequestError maps a throwable to a message and passes it to dispatchError. dispatchError
 * lets interceptError, which returns false by default, stop the message before showErrorView shows
 * a toast and, for page type 0, an error view whose retry button calls retry on the request.
 */
package com.aldemex.libvanke.net.request.error

import android.text.TextUtils
import android.view.View

import com.google.gson.JsonParseException
import com.aldemex.activity.R
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.request.ObtainRequest
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset

import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

open class BaseExceptionAction : IErrorHandler {

    /**
     * Only decides whether hasJsonKey prints the stack trace of a JSON parse failure.
     */
    var logErrors: Boolean = false

    override fun handleError(e: Throwable?): Throwable? {
        // Only HttpException is unwrapped; every other throwable, and any HttpException whose body
        // yields no matching JSON, is returned unchanged.
        if (e is HttpException) {
            try {
                val response = (e as HttpException).response()
                if (response != null) {
                    // The body readers are tried in order, each only while the text is still
                    // empty: the error body as a string, then the Retrofit converter, then the raw
                    // response body.
                    var errorBodyJson: String? = response.errorBody()?.string()
                    if (TextUtils.isEmpty(errorBodyJson)) {
                        errorBodyJson = extractErrorJson(response.errorBody())
                    }
                    if (TextUtils.isEmpty(errorBodyJson)) {
                        errorBodyJson = readBodyString(response.raw().body)
                    }
                    // Only a JSON object with a top-level "code" key is converted; anything else
                    // falls through to returning e.
                    if (hasJsonKey(errorBodyJson, "code")) {
                        val result: HttpResult<*> =
                            JsonUtil.fromJson(errorBodyJson!!, HttpResult::class.java)
                        // 新API（有fd的为新接口）
                        val request = response.raw().request
                        // The match is on whole path segments, so /api/fd/list matches but
                        // /api/fdx/list does not; for matching URLs the HttpResultNew result
                        // decides and the HttpResult parsed above is not consulted.
                        if (request.url.pathSegments.contains("fd")) {
                            val resultNew: HttpResultNew<*> =
                                JsonUtil.fromJson(errorBodyJson, HttpResultNew::class.java)
                            return if (!resultNew.isSuccess) {
                                ApiException(
                                    e.code(),
                                    resultNew.code,
                                    resultNew.message,
                                    errorBodyJson
                                )
                            } else {
                                e
                            }
                        }
                        // For other URLs a successful HttpResult also falls through and returns e.
                        if (!result.isSuccess) {
                            return ApiException(e.code(), result.code, result.message, errorBodyJson)
                        }
                    }
                }
            } catch (re: Exception) {
                // Any failure while reading or parsing is printed and the original throwable is
                // returned.
                re.printStackTrace()
            }
        }
        return e
    }

    override fun <T> handleRequestError(requestHolder: ObtainRequest<T>?, e: Throwable?) {
        // Each branch reports httpCode 0 and errorCode 0, so showErrorView shows the fixed message
        // from getErrorMessage and the network icon instead of the text chosen here; the toast
        // still uses the chosen text.
        if (e is UnknownHostException || e is SocketTimeoutException) {
            dispatchError(
                requestHolder,
                0,
                0,
                null,
                AppUtils.getContext().getString(R.string.network_error)
            )
        } else if (e is JsonParseException) {
            dispatchError(requestHolder, 0, 0, null, AppUtils.getContext().getString(R.string.data_parse_error))
        } else {
            dispatchError(requestHolder, 0, 0, null, e?.message)
        }
    }

    /**
     * Converts the body with the HttpResult converter of the shared Retrofit instance and
     * serializes the result back to JSON; a null body, a null result or an IOException gives an
     * empty string.
     */
    fun extractErrorJson(body: ResponseBody?): String {
        val converter =
            HttpManager.getInstance().retrofit.responseBodyConverter<HttpResult<*>>(
                HttpResult::class.java,
                arrayOfNulls<Annotation>(0)
            )
        var error: HttpResult<*>?
        try {
            if (body != null) {
                error = converter.convert(body)
                if (error != null) {
                    return JsonUtil.toJson2(error)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    open fun <T> dispatchError(
        requestHolder: ObtainRequest<T>?,
        httpCode: Int,
        errorCode: Int,
        data: String?,
        errorMessage: String?
    ) {
        // A true from an overridden interceptError suppresses both the toast and the error view.
        if (!interceptError(requestHolder, httpCode, errorCode, data, errorMessage)) {
            showErrorView(requestHolder, httpCode, errorCode, data, errorMessage)
        }
    }

    open fun <T> interceptError(
        requestHolder: ObtainRequest<T>?,
        httpCode: Int,
        errorCode: Int,
        data: String?,
        errorMessage: String?
    ): Boolean {
        return false
    }

    /**
     * httpCode 0 always maps to a fixed network message; other codes keep errorMessage, which may
     * be null.
     */
    fun getErrorMessage(httpCode: Int, errorMessage: String?): String? {
        when (httpCode) {
            0 -> return "网络连接失败，请检查网络设置后重试"
        }
        return errorMessage
    }

    /**
     * 显示错误View
     */
    fun <T> showErrorView(
        requestHolder: ObtainRequest<T>?,
        httpCode: Int,
        errorCode: Int,
        data: String?,
        errorMessage: String?
    ) {
        // Nothing is shown when there is no request holder.
        requestHolder ?: return
        showErrorToast(requestHolder, errorMessage)
        // The toast depends only on isShowToast; the error view is shown only for pageType 0 and
        // only when interactorView is not null.
        if (requestHolder.pageType == 0) {
            requestHolder.interactorView?.apply {
                showError(
                    getErrorMessage(httpCode, errorMessage),
                    if (httpCode == 0) R.drawable.il_network_unconnect else R.drawable.il_image_defeat,
                    "刷新重试"
                ) { v: View ->
                    onRetryClick(requestHolder, v)
                }
            }
        }
    }

    /**
     * 显示 toast 错误提示
     */
    fun <T> showErrorToast(requestHolder: ObtainRequest<T>?, errorMessage: String?) {
        if (TextUtils.isEmpty(errorMessage) || requestHolder == null) {
            return
        }
        if (requestHolder.isShowToast) {
            ToastUtils.getInstance().showText(errorMessage!!)
        }
    }

    companion object {

        /**
         * Handler for the retry button; the view argument is not used.
         */
        fun <T> onRetryClick(
            requestHolder: ObtainRequest<T>,
            v: View
        ) {
            requestHolder.retry()
        }
    }

    /**
     * 读取response body
     */
    fun readBodyString(body: ResponseBody?): String {
        val source = body?.source()
        try {
            // request(Long.MAX_VALUE) loads the whole body into the source's buffer; the buffer is
            // then cloned so that reading it does not drain it, and the source is closed in
            // finally either way.
            source?.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source?.buffer
            // UTF-8 is the default; a charset in the Content-Type header overrides it.
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = body?.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            var text: String? = null
            if (charset == null) {
                return ""
            } else if (buffer != null) {
                text = buffer.clone().readString(charset) // Clone the existing buffer is lazy to read.
            }
            return text ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            source?.closeQuietly()
        }
    }

    /**
     * 判断json中是否包含目标key
     */
    fun hasJsonKey(json: String?, targetKey: String?): Boolean {
        // Empty input, text that is not a JSON object (such as "[1]") and malformed text all give
        // false.
        if (TextUtils.isEmpty(json)) {
            return false
        }
        var hasKey = false
        try {
            val jsonObject = JSONObject(json)
            hasKey = jsonObject.has(targetKey)
        } catch (e: JSONException) {
            if (logErrors) {
                e.printStackTrace()
            }
        }

        return hasKey
    }
}
