/*
 * Turns analytics events into strings for local storage and back. A string is the event's fully
 * qualified class name, a ';' and the event's Moshi JSON. Reading splits off the name, picks the
 * matching adapter and parses the rest. Both directions catch exceptions and report them as
 * ExceptionEvent values instead of throwing.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.data.events.WarningEvent
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class EventLocalMapperDefault : EventLocalMapper {

	private val moshi = Moshi.Builder()
		.add(KotlinJsonAdapterFactory())
		.build()

	override fun toSerializedString(analyticsEvent: AnalyticsEvent): String? {
		try {
			// Only the three listed event types are written, and any other AnalyticsEvent gives
			// null.
			return when (analyticsEvent) {
				is ExceptionEvent -> {
					val adapter = moshi.adapter(ExceptionEvent::class.java)
					// Example:
					// "com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent;{...}".
					// Moving or renaming an event class leaves older stored strings unreadable.
					ExceptionEvent::class.java.name + DELIMITER + adapter.toJson(analyticsEvent)
				}

				is MessageEvent -> {
					val adapter = moshi.adapter(MessageEvent::class.java)
					MessageEvent::class.java.name + DELIMITER + adapter.toJson(analyticsEvent)
				}

				is WarningEvent -> {
					val adapter = moshi.adapter(WarningEvent::class.java)
					WarningEvent::class.java.name + DELIMITER + adapter.toJson(analyticsEvent)
				}

				else -> null
			}
		} catch (ex: java.lang.Exception) {
			// On a serialization error, the output is the JSON of a new ExceptionEvent that wraps
			// the error, with no class-name prefix.
			val newEvent = ExceptionEvent(ex, SERIALIZATION_EXCEPTION_MESSAGE)
			val adapter = moshi.adapter(ExceptionEvent::class.java)
			return adapter.toJson(newEvent)
		}
	}

	override fun fromSerializedString(string: String): AnalyticsEvent? {
		return try {
			val parts = string.split(DELIMITER)
			val className = parts.first()
			// Splitting with limit 2 keeps any ';' inside the JSON: "a.B;{"m":"x;y"}" gives json
			// {"m":"x;y"}. With no ';' at all, both className and json are the whole string.
			val json = string.split(DELIMITER, limit = 2).last()

			val newEvent = when {
				className == ExceptionEvent::class.java.name -> {
					moshi.adapter(ExceptionEvent::class.java).fromJson(json)
				}

				className == MessageEvent::class.java.name -> {
					moshi.adapter(MessageEvent::class.java).fromJson(json)
				}

				className == WarningEvent::class.java.name -> {
					moshi.adapter(WarningEvent::class.java).fromJson(json)
				}

				else -> {
					// An unrecognised class name becomes an ExceptionEvent rather than null, so
					// the caller still gets an event that records the unknown type.
					ExceptionEvent(
						TypeNotPresentException(
							className,
							Exception(DESERIALIZATION_EXCEPTION_MESSAGE)
						),
						DESERIALIZATION_EXCEPTION_MESSAGE
					)
				}
			}

			newEvent
		} catch (ex: Exception) {
			ExceptionEvent(ex, DESERIALIZATION_EXCEPTION_MESSAGE)
		}
	}

	companion object {
		const val DESERIALIZATION_EXCEPTION_MESSAGE = "Deserialization exception"
		const val SERIALIZATION_EXCEPTION_MESSAGE = "Serialization exception"

		const val DELIMITER = ";"
	}
}
