package com.aldemex.activity.six.bean

import com.blankj.utilcode.util.TimeUtils

data class UserData(
    val id :String,
    val mobile: String,
    val nickname: String?,
    val avatar: String?,
    val sex: String?,
    val status: String?,
    val created: String?,
    val member: Boolean?,
    val activeMember: Boolean?,
    val membership: MembershipData? = null
) {
    /**
     * True if either the top-level flags or the nested membership flags are both true.
     */
    fun isActiveMember(): Boolean {
        return (member == true && activeMember == true) || (membership?.member == true && membership.activeMember == true)
    }

    // A user counts as new within five minutes of creation.
    fun isNewUser(): Boolean {
        // The created string is parsed into a date object.
        val data = created?.let { TimeUtils.string2Date(it) } ?: return false
        // The difference is in milliseconds, and 5 * 60 * 1000 is 300000 ms, which is five
        // minutes.
        return TimeUtils.getNowMills() - data.time < 5 * 60 * 1000;
    }
}
