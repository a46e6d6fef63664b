/*
 * Adds a calendar event with an alert reminder through the system calendar provider, off the main
 * thread. insertReminder launches a coroutine on Dispatchers.Default that calls insertEvent.
 * insertEvent looks up a calendar id with queryCalendarId, inserts the event row and passes the
 * new event id back for insertReminderRow. Every failure, exceptions included, becomes -1 or
 * false, so the callback gets exactly one Boolean, on a background thread.
 */
package com.aldemex.activity.module.common.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CalendarReminder {
    /**
     * Returns the _ID of the first row the Calendars table yields. It returns -1 when the cursor
     * is null or empty, or when reading it throws; the finally closes the cursor on each path.
     */
    private fun queryCalendarId(ctx: Context): Int {
        return ctx.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)?.let {
            try {
                if (it.count > 0) {
                    it.moveToFirst()
                    it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
                } else -1
            } catch (e: Exception) {
                -1
            } finally {
                it.close()
            }
        } ?: -1
    }

    private fun insertEvent(ctx: Context, title: String, description: String, startMillis: String?, endMillis: String?): Long {
        return try {
            val resolver = ctx.contentResolver
            val calId = queryCalendarId(ctx)

            if (calId == -1) {
                return -1L//添加日历事件的账户是第一个
            }

            val event: ContentValues = ContentValues()
            event.put(CalendarContract.Events.DTSTART, startMillis)//开始时间
            event.put(CalendarContract.Events.DTEND, endMillis)//结束时间
            event.put(CalendarContract.Events.TITLE, title)//标题
            event.put(CalendarContract.Events.DESCRIPTION, description)//描述
            event.put(CalendarContract.Events.CALENDAR_ID, calId)//插入账户，插入哪个账户

            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")//插入失败，必须有时区
            ;
            // The provider answers with the new row's URI, whose last segment is the event id: a
            // URI ending in /42 gives 42L, while a null URI or a non-numeric segment gives -1.
            resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLong() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    //preAlertMinutes 提前提醒时间 (单位：分钟/min)
    fun insertReminder(ctx: Context, title: String, description: String, startMillis: String, endMillis: String, preAlertMinutes: Int, result: (success: Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            val eventID: Long = insertEvent(ctx, title, description, startMillis, endMillis)
            // A negative id means no calendar was found or the insert failed, so no reminder row
            // is attempted.
            if (eventID < 0) {
                result(false)
                return@launch
            }
            if (insertReminderRow(ctx, eventID, preAlertMinutes)) {
                result(true)
            } else {
                result(false)
                return@launch
            }
        }
    }

    private fun insertReminderRow(ctx: Context, eventID: Long, preAlertMinutes: Int): Boolean {
        try {
            val resolver: ContentResolver = ctx.contentResolver
            val values = ContentValues()
            values.put(CalendarContract.Reminders.MINUTES, preAlertMinutes)// 提前minutes分钟有提醒
            values.put(CalendarContract.Reminders.EVENT_ID, eventID)
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            val uri: Uri? = resolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
            // A null URI means the provider did not create the reminder row.
            return uri != null
        } catch (e: Exception) {
            return false
        }
    }
}
