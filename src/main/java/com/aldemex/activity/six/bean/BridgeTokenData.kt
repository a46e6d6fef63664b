/*
 * Holds one non-null token string, with the value-based equality and copy that a data class
 * provides.
 */
package com.aldemex.activity.six.bean

data class BridgeTokenData constructor(val token: String)
