/*
 * Turns a PushMessage from the remote repository into a PushNotification. Each field is looked up
 * by key, first in pushAttributes and then in the fullMessage JSON string, so either source can
 * supply it. The map method fills an empty notification in three copy steps: identity and text,
 * then visuals and actions, then vibration, sound, channel and custom attributes. An exception
 * skips the remaining steps, is reported through the EventManager, and the partly built
 * notification is returned. Only the message text falls back to shortMessage, and only when
 * fullMessage cannot be parsed.
 */
package com.elvevan.android.push_lite.notification.mapper

import android.annotation.SuppressLint
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import com.elvevan.android.push_lite.utils.parseActions
import com.elvevan.android.push_lite.utils.parseColor
import com.elvevan.android.push_lite.utils.parseVibration
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PushMessagesToNotificationMapper(
    private val analyticsEventManager: EventManager
) :
    Mapper<PushMessage, PushNotification>{
    companion object {
        const val PUSH_TITLE = "title"
        const val CHANNEL_NAME = "NotificationChannel"
        const val SOUND = "sound"
        const val LIGHTS = "lights"
        const val VIBRATE = "vibrate"
        const val THUMBNAIL_ICON_COLOR = "thumbnailIconColor"
        const val PUSH_BIG_TITLE = "bigContentTitle"
        const val PUSH_BIG_MESSAGE = "bigContentText"
        const val PUSH_MESSAGE = "pushNotificationText"
        const val ACTIONS = "actions"
        const val DEEP_LINK = "deeplink"
        const val THUMBNAIL_ICON_URL = "thumbnailIconURL"
        const val LOGO_ICON_URL = "logoURL"
        const val BIG_CONTENT_LOGO_URL = "bigContentLogoURL"
    }

    /**
     * PUSH_MESSAGE is not in this set, so a pushNotificationText entry in pushAttributes is also
     * copied into customParams, besides being used as the message.
     */
    private val knownKeySet = setOf(
        SOUND,
        DEEP_LINK,
        VIBRATE,
        THUMBNAIL_ICON_URL,
        BIG_CONTENT_LOGO_URL,
        LOGO_ICON_URL,
        PUSH_BIG_MESSAGE,
        CHANNEL_NAME,
        PUSH_BIG_TITLE,
        ACTIONS,
        LIGHTS,
        PUSH_TITLE,
        THUMBNAIL_ICON_COLOR
    )

    @SuppressLint("MissingPermission")
    override suspend fun map(input: PushMessage): PushNotification {
        var pushNotification = PushNotification.emptyPush()
        try
        {
            with(input) {
                val title = getString(PUSH_TITLE)
                // Uses its own lookup rather than getString so that a fullMessage parse failure is
                // reported and falls back to shortMessage.
                val message = getMessageString()
                val bigTitle = getString(PUSH_BIG_TITLE)
                val messageId = input.messageId
                // Only the text before the first colon becomes the numeric id, so "12345:abc" is
                // parsed as 12345 before toModInt. The full string is still stored in messageId. A
                // non-numeric prefix throws, and the caller gets the empty push.
                val id: Int = messageId.split(":").first().toLong().toModInt()
                val bigMessage = getString(PUSH_BIG_MESSAGE)

                pushNotification = pushNotification.copy(
                    id = id,
                    messageId = messageId,
                    title = title,
                    bigTitle = bigTitle,
                    message = message,
                    bigMessage = bigMessage
                )

                val lightsString = getString(LIGHTS)
                val actionsString = getString(ACTIONS)
                // parseActions receives the full messageId, including any part after a colon.
                val actions = parseActions(messageId, actionsString, analyticsEventManager)
                val deepLink = getString(DEEP_LINK)
                val thumbnailIconColorString = getString(THUMBNAIL_ICON_COLOR)
                val thumbnailIconUrl = getString(THUMBNAIL_ICON_URL)
                val logoIconUrl = getString(LOGO_ICON_URL)
                val largeIconUrl = getString(BIG_CONTENT_LOGO_URL)
                val lights = parseColor(lightsString, analyticsEventManager)
                val color = parseColor(thumbnailIconColorString, analyticsEventManager)

                pushNotification = pushNotification.copy(
                    thumbnailIconUrl = thumbnailIconUrl,
                    logoUrl = logoIconUrl,
                    bigPictureUrl = largeIconUrl,
                    lights = lights,
                    thumbnailIconColor = color,
                    deepLink = deepLink,
                    actions = actions
                )

                val vibrateString = getString(VIBRATE)
                // An absent or empty vibrate value gives an empty list without calling
                // parseVibration.
                val vibrations = when {
                    vibrateString.isNullOrEmpty() -> {
                        emptyList()
                    }

                    else -> {
                        parseVibration(vibrateString, analyticsEventManager)
                    }
                }
                // Keeps the name before the last dot, so "chime.mp3" becomes "chime". An absent
                // sound value stays null.
                val soundUrl = getString(SOUND)?.substringBeforeLast(".")
                // The channel name and id come from the same key with the same default, so they
                // are always equal.
                val channelTitle = getString(CHANNEL_NAME) ?: "Default channel"
                val channelDescriptor = getString(CHANNEL_NAME) ?: "Default channel"

                // Push attributes that are not known keys are passed on as custom attributes
                val map = mutableMapOf<String, String?>()
                // Custom attributes come only from pushAttributes keys, never from keys that exist
                // only in the fullMessage JSON. A key whose attribute value is null is looked up
                // again in fullMessage through getString.
                pushAttributes?.let {
                    // A null or empty pushAttributes map leaves customParams empty.
                    if (it.isNotEmpty()) {
                        it.keys.toMutableSet().minus(knownKeySet).forEach { key ->
                            map[key] = getString(key)
                        }
                    }
                }

                pushNotification = pushNotification.copy(
                    vibration = vibrations,
                    soundFileName = soundUrl,
                    channelName = channelTitle,
                    channelId = channelDescriptor,
                    customParams = map.mapValues { it.value.orEmpty() }.toMutableMap(),
                )
            }
        } catch (e: Exception) {
            sendAnalytics(e, "PushMessagesToNotificationMapper.map")
            e.message
        }

        return pushNotification
    }

    /**
     * The lookup order is pushAttributes, then fullMessage, then shortMessage only when the JSON
     * fails to parse. If fullMessage parses but has no pushNotificationText key, or if fullMessage
     * is null, the result is null and shortMessage is not used.
     */
    private fun PushMessage.getMessageString(): String? {
        return pushAttributes?.get(PUSH_MESSAGE)
            ?: fullMessage?.let {
                try {
                    parseFullMessage(PUSH_MESSAGE, it)
                } catch (ex: Exception) {
                    sendAnalytics(
                        Exception(
                            "Couldn't find the $PUSH_MESSAGE parameter for auto-drawing. " +
                                "Using shortMessage instead.",
                            ex
                        ),
                        "parseFullMessage()"
                    )
                    this.shortMessage
                }
            }
    }

    // Looks the key up in pushAttributes first, then in the fullMessage JSON
    private fun PushMessage.getString(key: String): String? {
        // Unlike getMessageString, a fullMessage parse failure here is not reported; it just
        // yields null.
        return pushAttributes?.get(key)
            ?: fullMessage?.let {
                try {
                    parseFullMessage(key, it)
                } catch (ex: Exception) {
                    null
                }
            }
    }

    /**
     * The JSON is parsed again on every lookup. Malformed text makes the JSONObject constructor
     * throw, and callers catch that. A missing key returns null instead of throwing.
     */
    private fun parseFullMessage(key: String, fullMessage: String): String? {
        val jsonObj = JSONObject(fullMessage)
        return if (jsonObj.has(key)) jsonObj.getString(key) else null
    }

    /**
     * Wraps the exception in an ExceptionEvent whose Mechanism is marked handled and tagged with
     * this class and the given function name.
     */
    private fun sendAnalytics(exception: Exception, funName: String) {
        analyticsEventManager.transferExceptionEvent(
            event = ExceptionEvent(exception).apply {
                mechanism = (
                    Mechanism(
                        handled = true,
                        type = funName,
                        description = "PushMessageNotificationMapper parse exception",
                        data = mapOf(
                            "class" to "PushMessagesToNotificationMapper",
                            "function" to funName
                        )
                    )
                )
            }
        )
    }
}
