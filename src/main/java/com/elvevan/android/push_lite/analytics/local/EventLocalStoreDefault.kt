/*
 * Stores analytics events in a private SharedPreferences file, one string per event keyed by its
 * eventId, with the injected mapper converting events to and from strings. Each save, removal or
 * drain is an asynchronous apply() edit.
 */
package com.elvevan.android.push_lite.analytics.local

import android.content.Context
import android.content.SharedPreferences
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent

internal class EventLocalStoreDefault(context: Context, private val eventLocalMapper: EventLocalMapper) : EventLocalStore {

    companion object {
        private val EVENT_SHARED_PREFERENCE_FILE_NAME = EventLocalStoreDefault::class.java.name
    }

    private val eventSharedPreferences: SharedPreferences = context.getSharedPreferences(EVENT_SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)

    override fun getAndRemoveSavedEvents(): List<AnalyticsEvent> {
        val foundStoredEvents = mutableListOf<AnalyticsEvent>()
        // Non-string entries and strings the mapper turns into null are skipped, but the clear
        // below still erases them.
        eventSharedPreferences.all.map { (_, serializedEvent) ->
            if (serializedEvent is String) {
                eventLocalMapper.fromSerializedString(serializedEvent)?.let { eventObject -> foundStoredEvents.add(eventObject) }
            }
        }
        eventSharedPreferences.edit().clear().apply()
        return foundStoredEvents
    }

    override fun removeSavedEventById(eventId: String) {
        eventSharedPreferences.edit().remove(eventId).apply()
    }

    override fun saveEvent(event: AnalyticsEvent) {
        val eventId = event.eventId
        val serializedEvent = eventLocalMapper.toSerializedString(event)
        // Saving an eventId that is already stored overwrites the earlier entry rather than adding
        // a duplicate.
        eventSharedPreferences.edit().putString(eventId, serializedEvent).apply()
    }

}
