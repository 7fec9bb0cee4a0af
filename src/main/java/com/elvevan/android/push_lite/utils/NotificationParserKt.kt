/*
 * Parses notification fields from strings: a JSON array of button actions, a "#"-prefixed hex
 * color, and a bracketed, comma-separated vibration pattern. On bad input each parser returns an
 * empty list or the fallback -1 instead of throwing. Some of these failures are reported through
 * sendAnalytics, which wraps the exception in an ExceptionEvent tagged with the calling function's
 * name.
 */
@file:JvmName("NotificationParserKt")

package com.elvevan.android.push_lite.utils

import android.graphics.Color
import android.text.TextUtils
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.entity.PushAction.ButtonAction
import org.json.JSONArray
import org.json.JSONException

internal fun parseActions(
    messageId: String,
    actions: String?,
    analyticsEventManager: EventManager
): MutableList<ButtonAction> {
    val buttonActions = mutableListOf<ButtonAction>()

    // A null actions string gives an empty list without any report.
    if (actions == null) return buttonActions

    try {
        val jsonActions = JSONArray(actions)
        // Each element needs the string keys title and action. A JSONException at any element ends
        // the loop, and the actions parsed before it are kept.
        for (i in 0 until jsonActions.length()) {
            val jsonActionItem = jsonActions.getJSONObject(i)
            val label = jsonActionItem.getString("title")
            val deeplink = jsonActionItem.getString("action")
            buttonActions.add(ButtonAction(messageId, deeplink, label))
        }
    } catch (e: JSONException) {
        sendAnalytics(e, "parseActions", analyticsEventManager)
        Logger.e("Parsing actions failed: ${e.message}")
    }

    return buttonActions
}

internal fun parseColor(color: String?, analyticsEventManager: EventManager): Int {
    val fChar = color?.firstOrNull()
    // -1 is returned for every rejected color input.
    val colorBlack = -1

    if (fChar != '#') return colorBlack

    // Drops the leading '#'. For example, "#ff0000" becomes "ff0000", which passes both checks.
    // "#fff" becomes "fff", which also passes, but Color.parseColor rejects it, so it is reported
    // and -1 is returned.
    val colorReplaced = color.takeLast(color.length - 1)

    // More than six hex digits, such as an eight-digit ARGB value, is rejected without a report.
    if (colorReplaced.length > 6) return colorBlack

    if (colorReplaced.isEmpty() || colorReplaced.toIntOrNull(16) == null) return colorBlack

    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        sendAnalytics(
            Exception("parseColor invalid with value $color"),
            "parseColor",
            analyticsEventManager
        )
        colorBlack
    }
}

internal fun parseVibration(vibroString: String, analyticsEventManager: EventManager): List<Long> {
    val fChar = vibroString.first()
    val lChar = vibroString.last()
    // The input must start with '[' and end with ']'.
    if (fChar != '[' || lChar != ']') {
        sendAnalytics(
            Exception("vibroString invalid with value $vibroString"),
            "parseVibration",
            analyticsEventManager
        )
        return emptyList()
    }

    val cleaned = vibroString.substring(1, vibroString.length - 1)
    // For example, "[100, 200]" becomes "100, 200" and is split and trimmed into "100" and "200".
    // "[]" yields a single empty element, which fails the check below.
    val vibrationSequence: Sequence<String> = cleaned.splitToSequence(",").map { it.trim() }

    val vibrationList = vibrationSequence.toList()
    // Only plain digit strings pass, so negative or decimal values are rejected.
    val isDigit = vibrationList.isNotEmpty() &&
        vibrationList.all { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }

    if (!isDigit) {
        sendAnalytics(
            Exception("vibroString invalid with value $vibroString"),
            "parseVibration",
            analyticsEventManager
        )
        return emptyList()
    }

    // The lazy sequence is evaluated again here, splitting the string a second time.
    return vibrationSequence.map { it.toLong() }.toList()
}

/**
 * The Mechanism carries the caller name twice, as an argument and under "function" in its data
 * map, along with the fixed text "NotificationParser exception".
 */
private fun sendAnalytics(e: Exception, funName: String, analyticsEventManager: EventManager) {
    val exceptionEvent = ExceptionEvent(e)
    exceptionEvent.mechanism = (
        Mechanism(
            true,
            funName,
            "NotificationParser exception",
            data = mapOf("class" to "class not presented", "function" to funName)
        )
    )
    analyticsEventManager.transferExceptionEvent(exceptionEvent)
}
