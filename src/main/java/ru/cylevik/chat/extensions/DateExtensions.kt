package ru.cylevik.chat.extensions

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.TemporalAccessor
import java.util.TimeZone

import ru.cylevik.chat.utils.ChatUtils

fun TemporalAccessor.formatDate(): String = ChatUtils.timeFormatter.format(this)

internal fun systemDefaultFixed(): ZoneId =
    try {
        // systemDefault throws if the default time zone id cannot be resolved.
        ZoneId.systemDefault()
    } catch (e: Exception) {
        // fall back to the current fixed UTC offset of the default time zone
        val now = System.currentTimeMillis()
        // getOffset gives milliseconds, including daylight saving at this moment. For example,
        // 10800000 ms becomes +03:00.
        val ldt = ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(now) / 1000)
        ZoneId.of(ldt.id)
    }
