/*
 * Turns a push payload delivered as an Android Bundle into a PushNotification. The map method
 * starts from an empty notification and fills it in three copy steps: first identity and text,
 * then icons, colors, deep link and actions, then vibration, sound, channel and custom extras. If
 * any step throws, the remaining steps are skipped, the exception is reported through the
 * EventManager, and the notification built up to that point is returned. Extras whose keys are not
 * in knownKeySet are gathered into customParams as strings.
 */
package com.elvevan.android.push_lite.notification.mapper

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.utils.parseActions
import com.elvevan.android.push_lite.utils.parseColor
import com.elvevan.android.push_lite.utils.parseVibration

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BundleToNotificationMapper(
    private val analyticsEventManager: EventManager
) :
    Mapper<Bundle, PushNotification> {
    /**
     * Bundle extra keys read by map; only those also listed in knownKeySet are kept out of
     * customParams.
     */
    companion object {
        const val EXTRA_MESSAGE = "alert"
        const val EXTRA_SESSION_KEY = "sessionKey"
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_PS = "ps"
        const val EXTRA_CHL_SENT_AT = "chlSentAt"
        const val EXTRA_SET_WHEN = "setWhen"
        const val EXTRA_DEEP_LINK = "deeplink"
        const val EXTRA_ACTION = "action"
        const val EXTRA_ACTION_PARAMS = "action_params"
        const val EXTRA_ACTIONS = "actions"
        const val EXTRA_PUSH_TITLE = "title"
        const val EXTRA_CHANNEL_NAME = "NotificationChannel"
        const val EXTRA_THUMBNAIL_ICON_URL_KEY = "thumbnailIconUrl"
        const val EXTRA_LOGO_ICON_URL_KEY = "logoURL"
        const val EXTRA_LARGE_ICON_URL_KEY = "bigContentLogoURL"
        const val EXTRA_SOUND = "sound"
        const val EXTRA_LIGHTS = "lights"
        const val EXTRA_VIBRATE = "vibrate"
        const val EXTRA_THUMBNAIL_ICON_COLOR = "thumbnailIconColor"
        const val EXTRA_PUSH_BIG_TITLE = "bigContentTitle"
        const val EXTRA_PUSH_BIG_MESSAGE = "bigContentText"
        const val EXTRA_ONLY_PUSH = "onlyPush"
        const val EXTRA_SERVER_MESSAGE_ID = "serverMessageId"
        const val EXTRA_NEW_MESSAGES_AVAILABLE = "newMessagesAvailable"
    }

    /**
     * Keys that map reads into dedicated fields. EXTRA_SET_WHEN, EXTRA_ACTION and
     * EXTRA_ACTION_PARAMS are not in this set, so when present in the Bundle they are copied into
     * customParams like any other unknown extra.
     */
    private val knownKeySet = setOf(
        EXTRA_MESSAGE,
        EXTRA_SESSION_KEY,
        EXTRA_MESSAGE_ID,
        EXTRA_SERVER_MESSAGE_ID,
        EXTRA_NEW_MESSAGES_AVAILABLE,
        EXTRA_PS,
        EXTRA_CHL_SENT_AT,
        EXTRA_SOUND,
        EXTRA_DEEP_LINK,
        EXTRA_VIBRATE,
        EXTRA_THUMBNAIL_ICON_URL_KEY,
        EXTRA_LARGE_ICON_URL_KEY,
        EXTRA_ONLY_PUSH,
        EXTRA_LOGO_ICON_URL_KEY,
        EXTRA_PUSH_BIG_MESSAGE,
        EXTRA_CHANNEL_NAME,
        EXTRA_PUSH_BIG_TITLE,
        EXTRA_ACTIONS,
        EXTRA_LIGHTS,
        EXTRA_PUSH_TITLE,
        EXTRA_THUMBNAIL_ICON_COLOR
    )

    @SuppressLint("MissingPermission")
    override suspend fun map(input: Bundle): PushNotification {
        // Starting from emptyPush and reassigning after each copy means a failure partway through
        // still returns every field set before it.
        var pushNotification = PushNotification.emptyPush()
        try {
            with(input) {
                val title = getString(EXTRA_PUSH_TITLE)
                val bigTitle = getString(EXTRA_PUSH_BIG_TITLE)
                // A missing serverMessageId becomes "0". A non-numeric value makes toLong throw a
                // NumberFormatException, which is caught below, and because the first copy has not
                // run yet, the caller gets the empty push.
                val messageId = getString(EXTRA_SERVER_MESSAGE_ID) ?: "0"
                // The id is parsed as a Long and then narrowed with toModInt to the Int used as
                // the notification id.
                val id: Int = messageId.toLong().toModInt()
                val message = getString(EXTRA_MESSAGE) ?: ""
                val millisWhen = getString(EXTRA_CHL_SENT_AT)
                val bigMessage = getString(EXTRA_PUSH_BIG_MESSAGE)

                pushNotification = pushNotification.copy(
                    id = id,
                    messageId = messageId,
                    title = title,
                    bigTitle = bigTitle,
                    message = message,
                    bigMessage = bigMessage,
                    chlSentAt = millisWhen
                )
                val lightsString = getString(EXTRA_LIGHTS)
                val actionsString = getString(EXTRA_ACTIONS)
                val actions = parseActions(messageId, actionsString, analyticsEventManager)
                val deepLink = getString(EXTRA_DEEP_LINK)
                val thumbnailIconColorString = getString(EXTRA_THUMBNAIL_ICON_COLOR)
                val thumbnailIconUrl = getString(EXTRA_THUMBNAIL_ICON_URL_KEY)
                val logoIconUrl = getString(EXTRA_LOGO_ICON_URL_KEY)
                val largeIconUrl = getString(EXTRA_LARGE_ICON_URL_KEY)
                // The same parseColor helper handles both the LED lights value and the thumbnail
                // icon color, and it receives the event manager along with each string.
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

                val vibrateString = getString(EXTRA_VIBRATE)
                // An absent or empty vibrate value gives an empty list without calling
                // parseVibration.
                val vibrations = if (vibrateString.isNullOrEmpty()) emptyList()
                else parseVibration(vibrateString, analyticsEventManager)
                // Only the part before the last dot is kept, so "chime.mp3" becomes "chime". A
                // name with no dot is kept whole, and an absent sound extra stays null.
                val soundUrl = getString(EXTRA_SOUND)?.substringBeforeLast(".")
                // The channel name and the channel id are both read from the NotificationChannel
                // extra with the same default, so the id always equals the display name.
                val channelTitle = getString(EXTRA_CHANNEL_NAME) ?: "Default channel"
                val channelDescriptor = getString(EXTRA_CHANNEL_NAME) ?: "Default channel"

                // Extras that are not known keys are passed on as custom attributes
                val map = mutableMapOf<String, String?>()
                // The set difference leaves only unknown keys: a Bundle holding title, alert and
                // campaign yields just campaign.
                val allKeys = keySet()
                    .toMutableSet()
                    .minus(knownKeySet)
                allKeys.forEach {
                    // Bundle.getString returns null when a value is not a String, and those nulls
                    // become empty strings below.
                    map[it] = getString(it)
                }

                // mapValues with orEmpty guarantees customParams holds no null values.
                pushNotification = pushNotification.copy(
                    vibration = vibrations,
                    soundFileName = soundUrl,
                    channelName = channelTitle,
                    channelId = channelDescriptor,
                    customParams = map.mapValues { it.value.orEmpty() }.toMutableMap(),
                )

            }
        } catch (e: Exception) {
            // The exception is reported as handled and is not rethrown, so a parse error surfaces
            // only as an incomplete notification.
            sendAnalytics(e, "BundleToNotificationMapper.map")
            e.message
        }
        return pushNotification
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
                        description = "BundleNotificationMapper parse exception",
                        data = mapOf(
                            "class" to "BundleToNotificationMapper",
                            "function" to funName
                        )
                    )
                )
            }
        )
    }
}
