/*
 * Describes one activity. Times stay as nullable strings, and the integer counts and status
 * default to 0, while activity_status may be null.
 */
package com.aldemex.activity.six.bean

data class ActivityData(

val image: String?,
val title: String?,
val place: String?,
val attendance_end_time: String?,
val attendance_number: Int = 0,
val start_time: String?,
val end_time: String?,
val max_count: Int = 0,
val status: Int = 0,
val url: String?,
val id: String?,
/**
 * 0:活动已结束 1:活动报名中 2:活动已报名 3:活动未开始 4:名额已满，再给次机会哦 10：活动失效
 */
val activity_status: Int?
)
