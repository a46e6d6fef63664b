/*
 * Writes plain text to the system clipboard and reads text from it; a missing ClipboardManager or
 * any thrown exception becomes false for writes and null for reads.
 */
package com.aldemex.activity.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪切板帮助类
 *
 */
object ClipboardHelper {

    /**
     * 清空剪切板内容
     */
    @JvmStatic
    fun clearClipboard(context: Context) = copyText(context, "")

    /**
     * 复制字符串到剪切板
     */
    @JvmStatic
    fun copyText(context: Context, text: String? = ""): Boolean {
        return try {
            val clipboardManager = getClipboardManager(context) ?: return false
            // The clip label is fixed; clearClipboard reaches here with an empty string, so it
            // replaces the primary clip rather than removing it.
            val clipData = ClipData.newPlainText("OcrText", text)
            clipboardManager.setPrimaryClip(clipData)
            true
        } catch (io: Exception) {
            false
        }
    }

    /**
     * 获取剪切板字符串
     */
    @JvmStatic
    fun getClipboardText(context: Context): String? {
        return try {
            val clipboardManager = getClipboardManager(context) ?: return null
            val clipData = clipboardManager.primaryClip
            // Only the first item is read; no clip, no items, or an item without text all give
            // null.
            if (clipData != null && clipData.itemCount > 0) {
                clipData.getItemAt(0).text?.toString()
            } else {
                null
            }
        } catch (io: Exception) {
            null
        }
    }

    private fun getClipboardManager(context: Context): ClipboardManager? {
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }
}
