/*
 * Immutable value pairing a content string with a url string.
 */
package com.aldemex.activity.module.common.model

data class SpannedLink(val content: String, val url: String)
