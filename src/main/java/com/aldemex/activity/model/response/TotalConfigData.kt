/*
 * Pairs a project code with its tab configuration, and either may be null.
 */
package com.aldemex.activity.model.response

data class TotalConfigData(
    val project_code: String?,
    val tabs: Tabs?
)
