/*
 * Resumes a coroutine waiting for the open-door code, using AccessManager's cache store both as
 * the fallback on failure and as the place where each new non-empty code is saved.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.response.YmtResponseNew
import com.aldemex.libvanke.net.HttpResultNew

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 处理开门码请求结果：
 *
 * 1. 请求失败时回落到缓存；
 * 2. 记录新 code，方便下次失败时顶上。
 */
class QrcodeSubscriber(
    private val continuation: CancellableContinuation<String>,
    private val manager: AccessManager
) : RxSubscriber<HttpResultNew<YmtResponseNew>>() {

    override fun isHandleError(throwable: Throwable?): Boolean = false

    override fun onFail(throwable: Throwable?) {
        // 出错时优先返回缓存；没有缓存才以异常恢复协程。
        val cached = manager.qrCacheStore().get(manager.qrCacheKey())
        // An empty cached string counts as no cache, so the error is raised instead.
        if (!cached.isNullOrEmpty()) {
            continuation.resume(cached)
        } else if (throwable != null) {
            continuation.resumeWithException(throwable)
        }
    }

    override fun onSuccess(t: HttpResultNew<YmtResponseNew>?) {
        // A missing code resumes with "" and leaves the cached code untouched.
        val s = t?.getData()?.open_door_code.orEmpty()
        continuation.resume(s)
        // Only a non-empty code replaces the entry, so a later failure can fall back on it.
        if (s.isNotEmpty()) manager.qrCacheStore().put(manager.qrCacheKey(), s)
    }
}
