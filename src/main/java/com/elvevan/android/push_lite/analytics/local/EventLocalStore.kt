/*
 * Contracts for keeping analytics events locally: a store that saves an event, removes one by
 * eventId or hands them all back, and a mapper to and from strings whose results may be null.
 */
package com.elvevan.android.push_lite.analytics.local

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent

interface EventLocalStore {
    fun getAndRemoveSavedEvents(): List<AnalyticsEvent>?

    fun removeSavedEventById(eventId: String)

    fun saveEvent(event: AnalyticsEvent)
}

interface EventLocalMapper {
    fun toSerializedString(analyticsEvent: AnalyticsEvent): String?

    fun fromSerializedString(string: String): AnalyticsEvent?
}
