/*
 * Sends one file as a multipart form POST with optional headers and extra text fields, using
 * OkHttp's asynchronous call. Results reach UploadCallback on the UI thread once the request
 * completes or fails. Invalid arguments and exceptions thrown while the request is built are
 * reported synchronously on the caller's thread instead. A new client is built for each upload,
 * with a 15 second connect timeout and a 20 second write timeout; the read timeout stays at
 * OkHttp's default.
 */
package com.aldemex.activity.module.common

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.aldemex.libvanke.util.Logger
import java.io.File
import java.io.IOException
import java.time.Duration
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object SimpleUpload {
    @JvmStatic
    fun upload(
        url: String?,
        filePath: String?,
        name: String?,
        header: Map<String, String>?,
        formData: Map<String, String>?,
        callback: UploadCallback?
    ) {
        try {
            // Empty or null arguments fail at once with an explanatory message, and no request is
            // made.
            if (url.isNullOrEmpty() || filePath.isNullOrEmpty() || name.isNullOrEmpty()) {
                callback?.onResult(false, "", "url , filePath and name can not be null or empty")
                return
            }

            // The file's existence is not checked here; the body reads it only when the request is
            // written.
            val file = File(filePath)
            val fileName = file.name

            val requestBody: RequestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)

            val request = with(MultipartBody.Builder()) {
                setType(MultipartBody.FORM)
                addFormDataPart(name, fileName, requestBody)

                // Extra fields are appended after the file part, so they follow it in the body.
                formData?.forEach { entity ->
                    addFormDataPart(entity.key, entity.value)
                }

                val body = build()
                with(Request.Builder()) {
                    // header() replaces any earlier value with the same name, so duplicate keys
                    // keep only the last one.
                    header?.forEach { entity ->
                        header(entity.key, entity.value)
                    }

                    url(url)
                    post(body)
                }
            }.build()

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(Duration.ofSeconds(15))
                .writeTimeout(Duration.ofSeconds(20))
                .build()

            val call = okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.runOnUiThread {
                        callback?.onResult(false, "", e.localizedMessage ?: "")
                    }
                }

                // Only 2xx responses count as success; transport errors reach onFailure.
                override fun onResponse(call: Call, response: Response) {
                    // If reading the body fails, the failure is reported and the normal result is
                    // skipped.
                    val resp = try {
                        response.body?.string() ?: ""
                    } catch (e: IOException) {
                        ThreadUtils.runOnUiThread {
                            callback?.onResult(false, "", e.localizedMessage ?: "")
                        }
                        return
                    }
                    LogUtils.i("SimpleUpload upload $resp")
                    ThreadUtils.runOnUiThread {
                        // For a non-2xx response, the body text is still passed as the response
                        // and the HTTP status message becomes msg.
                        callback?.onResult(response.isSuccessful, resp, if (response.isSuccessful) "" else response.message)
                    }
                }
            })

        } catch (e: Exception) {
            Logger.error("SimpleUpload upload error $e")
            // This path runs on the caller's thread, and msg can be null when the exception has no
            // message.
            callback?.onResult(false, "", e.localizedMessage)
        }
    }

    interface UploadCallback {
        /**
         * The default values apply only to Kotlin callers that omit arguments; every call in this
         * object passes all three.
         */
        fun onResult(success: Boolean = false, response: String? = "", msg: String? = "")
    }
}
