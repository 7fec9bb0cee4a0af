/*
 * Broadcast receiver that rebuilds ChatUtils.timeFormatter with the same HH:mm pattern and the
 * zone from systemDefaultFixed when the system time or time zone changes; it ignores every other
 * action.
 */
package ru.cylevik.chat.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.format.DateTimeFormatter
import ru.cylevik.chat.extensions.systemDefaultFixed

class TimeChangeConfigurationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == Intent.ACTION_TIME_CHANGED ||
            intent.action == Intent.ACTION_TIMEZONE_CHANGED) {
            ChatUtils.timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
                .withZone(systemDefaultFixed())
        }
    }
}
