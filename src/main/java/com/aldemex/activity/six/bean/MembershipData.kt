/*
 * Two nullable flags; null differs from false, so callers must handle all three states.
 */
package com.aldemex.activity.six.bean

data class MembershipData(
    val member: Boolean?,
    val activeMember: Boolean?
)
