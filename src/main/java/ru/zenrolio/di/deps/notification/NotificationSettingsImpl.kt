/*
 * language reads a string resource on every access, and clear() does nothing.
 */
package ru.zenrolio.di.deps.notification

import android.content.Context

import ru.zenrolio.R
import ru.zenrolio.notification.api.NotificationSettings

class NotificationSettingsImpl(private val context: Context): NotificationSettings {

    override val language: String
        get() = context.getString(R.string.chat_notification_id)

    override fun clear() {
        // empty
    }
}
