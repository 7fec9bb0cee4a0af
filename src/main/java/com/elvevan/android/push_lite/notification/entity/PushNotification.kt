/*
 * Holds one push notification's texts, image URLs, sound, vibration, actions, channel settings and
 * custom parameters, with defaults that let one be built from only an id and a messageId.
 */
package com.elvevan.android.push_lite.notification.entity

/**
 * Data class copies are shallow, so a copy shares the same mutable customParams map with its
 * source.
 */
data class PushNotification(
    val id: Int,
    val messageId: String,
    val title: String? = null,
    val bigTitle: String? = null,
    val message: String? = null,
    val bigMessage: String? = null,
    val thumbnailIconUrl: String? = null,
    val logoUrl: String? = null,
    val bigPictureUrl: String? = null,
    val lights: Int = -1,
    val thumbnailIconColor: Int = -1,
    val soundFileName: String? = null,
    val vibration: List<Long> = emptyList(),
    val chlSentAt: String? = null,
    val deepLink: String? = null,
    val actions: List<PushAction.ButtonAction> = emptyList(),
    val priority: Int = DEFAULT_PRIORITY,
    val channelId: String = DEFAULT_CHANNEL_NAME,
    val channelName: String = DEFAULT_CHANNEL_NAME,
    val channelPriority: Int = DEFAULT_CHANNEL_PRIORITY,
    val customParams: MutableMap<String, String> = mutableMapOf(),
) {

    companion object {
        /**
         * Default for both channelId and channelName, so an unset channel uses this one string as
         * its id and its name.
         */
        const val DEFAULT_CHANNEL_NAME = "Default channel"
        const val DEFAULT_CHANNEL_PRIORITY = 4
        const val DEFAULT_PRIORITY = 1

        /**
         * Builds a placeholder with id 0 and an empty messageId; every other field takes its
         * default.
         */
        fun emptyPush() = PushNotification(
            id = 0,
            messageId = "",
        )
    }
}
