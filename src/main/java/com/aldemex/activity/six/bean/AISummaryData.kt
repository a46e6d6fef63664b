/*
 * Holds an AI summary's format, content and default flag, each nullable.
 */
package com.aldemex.activity.six.bean

data class AISummaryData(val format: String?, val content: String?, val isDefault: Boolean?)
