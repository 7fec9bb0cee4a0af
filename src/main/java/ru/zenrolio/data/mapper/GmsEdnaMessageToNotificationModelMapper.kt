/*
 * Builds notification content from a GMS Edna push. Its data map supplies the title from
 * "operatorName" and the text from "message".
 */
package ru.zenrolio.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.notification.api.NotificationContentModel
import ru.cylevik.push.edna.gms.GmsEdnaMessage

class GmsEdnaMessageToNotificationModelMapper : BaseMapper<GmsEdnaMessage, NotificationContentModel> {

    override fun transform(from: GmsEdnaMessage): NotificationContentModel {
        return toNotificationContent(from)
    }

    companion object {
        /**
         * Passes the message's data to the map overload, so both entry points give the same
         * content.
         */
        fun toNotificationContent(from: GmsEdnaMessage): NotificationContentModel = toNotificationContent(from.data)

        /** The same from a push's data, whichever provider (FCM or RuStore) brought it. */
        fun toNotificationContent(data: Map<String, String>): NotificationContentModel {
            // An absent key yields an empty string, so a push with only "message" gets an empty
            // title.
            return NotificationContentModel(
                title = data["operatorName"] as String? ?: "",
                text = data["message"] as String? ?: ""
            )
        }
    }
}
