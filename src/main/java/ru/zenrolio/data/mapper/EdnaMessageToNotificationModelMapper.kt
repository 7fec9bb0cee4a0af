/*
 * Turns an Edna push message into notification content by reading two strings from its bundle.
 */
package ru.zenrolio.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.notification.api.NotificationContentModel
import ru.cylevik.push.edna.EdnaMessage

class EdnaMessageToNotificationModelMapper : BaseMapper<EdnaMessage, NotificationContentModel> {

    override fun transform(from: EdnaMessage): NotificationContentModel {
        return toNotificationContent(from)
    }

    companion object {
        /**
         * The companion function lets callers convert without a mapper instance. A missing "title"
         * or "message" key gives an empty string, never null.
         */
        fun toNotificationContent(from: EdnaMessage): NotificationContentModel {
            return NotificationContentModel(
                title = from.bundle.getString("title").orEmpty(),
                text = from.bundle.getString("message").orEmpty()
            )
        }
    }
}
