/*
 * Encrypts the JSON body of outgoing POST requests that carry a request_encrypt: true header,
 * using the key saved in preferences under the same name that EncryptRetryFunc writes. The body is
 * read, passed to encryptRequest, which encrypts it with a random AES key and wraps that key with
 * RSA, and the request is rebuilt with the ciphertext and a sign header. Any request that misses a
 * condition passes through unchanged.
 */
package com.aldemex.activity.common.net

import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.aldemex.libvanke.util.VkSPUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

/**
 * 请求加密拦截器
 */
class RequestEncryptInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val encryptHeader = request.header("request_encrypt")
        val method = request.method.lowercase(Locale.getDefault()).trim()
        val enKey = VkSPUtils.getInstance().getString("request_encrypt")
        // All three must hold: the header value is exactly "true", the method is post in any case,
        // and the stored key is non-empty.
        if (TextUtils.equals(encryptHeader, "true") && TextUtils.equals(method, "post") && !TextUtils.isEmpty(enKey)) {
            if (request.body != null) {
                val builder: Request.Builder
                val requestBodyBuffer: Buffer
                var charset = Charset.forName("UTF-8")
                builder = request.newBuilder()
                requestBodyBuffer = Buffer()
                request.body!!.writeTo(requestBodyBuffer)
                val contentType = request.body!!.contentType()
                if (contentType != null) {
                    // The content type's charset replaces the UTF-8 default only when it declares
                    // one.
                    charset = contentType.charset(charset)
                }
                val json = requestBodyBuffer.readString(charset!!)
                val encryptArray = encryptRequest(enKey!!, json)
                val enSign = encryptArray[0]
                val enBody = encryptArray[1]
                val body: RequestBody =
                    RequestBody.create(request.body!!.contentType(), enBody)
                // Content-Length is replaced because the Base64 ciphertext is always longer than
                // the plain JSON, so the old length would misframe the body.
                builder.header(
                    "Content-Length",
                    body.contentLength().toString()
                )
                builder.addHeader("sign", enSign)
                request = builder.post(body).build()
            }
        }
        return chain.proceed(request)
    }

    /*
     *enKey 加密key
     *body post请求体
     */
    fun encryptRequest(enKey: String, body: String): Array<String> {
        //head为RSA加密后的AES密钥，body为AES加密并Base64编码后的请求体
        val uuid = UUID.randomUUID().toString().replace("-", "")
        LogUtils.i("key = $enKey")
        val bodyBytes = ConvertUtils.string2Bytes(body)
        val enKeyBytes = EncodeUtils.base64Decode(enKey)
        // The dash-free UUID has 32 hex characters, which give a 32-byte key and so AES with a
        // 256-bit key; its first 16 characters also serve as the 16-byte CBC IV.
        val uuidBytes = ConvertUtils.string2Bytes(uuid)
        //16位初始化向量
        val ivBytes = ConvertUtils.string2Bytes(uuid.substring(0, 16))
        val encryptBody =
            EncryptUtils.encryptAES(bodyBytes, uuidBytes, "AES/CBC/PKCS7Padding", ivBytes)!!
        LogUtils.i("encryptBody = " + String(encryptBody))
        val encryptBodyBase64 = EncodeUtils.base64Encode(encryptBody)!!
        LogUtils.i("encryptBodyBase64 = " + String(encryptBodyBase64))
        // The 32-byte AES key fits the 117-byte limit of a 1024-bit RSA key with PKCS#1 padding;
        // the Base64 result becomes the sign header.
        val encryptHead = EncryptUtils.encryptRSA2Base64(
            uuidBytes,
            enKeyBytes,
            1024,
            "RSA/ECB/PKCS1Padding"
        )!!
        LogUtils.i("encryptHead = " + String(encryptHead))
        return arrayOf(ConvertUtils.bytes2String(encryptHead), ConvertUtils.bytes2String(encryptBodyBase64))
    }
}
