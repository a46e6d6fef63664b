/*
 * Holds one optional configuration entry per tab, each null when absent.
 */
package com.aldemex.activity.model.response

data class Tabs(

    val COMMUNITY: COMMUNITY?,
    val CONFIG: CONFIG?,
    val HOME: HOME?,
    val KEEPER: KEEPER?,
    val ME: ME?,
    val OPENDOOR: OPENDOOR?,
    val TOOLS: TOOLS?
)
