/*
 * Holds the display fields of a push notification as seven private, nullable properties.
 */
package ru.rustore.sdk.pushclient.messaging.model

import android.net.Uri

data class Notification(
    private val title: String?,
    private val body: String?,
    private val channelId: String?,
    private val imageUrl: Uri?,
    private val color: String?,
    private val icon: String?,
    private val clickAction: String?,
) {

    /**
     * String templates print null fields as the text null.
     */
    override fun toString(): String =
        "Notification(title=$title, body=$body, channelId=$channelId," +
                " imageUrl=$imageUrl, color=$color, icon=$icon, clickAction=$clickAction)"
}
