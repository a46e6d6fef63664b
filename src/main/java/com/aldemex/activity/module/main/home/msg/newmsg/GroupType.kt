/*
 * Gives each message group category a fixed integer code from 0 to 8, and @Keep stops shrinking
 * tools from renaming the constants.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import androidx.annotation.Keep

@Keep
enum class GroupType(val type: Int) {
    SYS(0),
    PROPERTY_ANNOUNCEMENT(1),
    PROPERTY_SERVICE(2),
    MARKETING(3),
    ORDER_NOTIFICATION(4),
    HOUSE_NOTIFICATION(5),
    COMMUNITY_NOTIFICATION(6),
    CAR_NOTIFICATION(7),
    EXPRESS_NOTIFICATION(8);
}
