/*
 * Checks how LiveDataCreator delivers events and how modify behaves. Events reach observers
 * through observeEvent on a live ComponentActivity, both as plain values and wrapped in Event, and
 * each is handled once. modify only transforms a value that is already set.
 */
package ru.zenrolio.mvvm.core

import android.app.Application
import org.robolectric.annotation.Config
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataCreatorTest {

    private data class ScreenData(val loading: Boolean)

    @Test
    fun eventsReachObserverOnceInBothForms() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        /**
         * sent holds raw Booleans and wrapped holds Event<String>; observeEvent gives the second
         * observer the unwrapped "error".
         */
        val sent = LiveDataCreator(MutableLiveData<Boolean>())
        val wrapped = LiveDataCreator(MutableLiveData<Event<String>>())
        val received = mutableListOf<Any>()
        owner.observeEvent(sent) { received += it }
        owner.observeEvent(wrapped) { error -> received += error }

        sent.sendEvent(true)
        wrapped setValue Event("error")
        // A later observer gets the stored events, already handled
        owner.observeEvent(sent) { received += "again" }

        /**
         * "again" is absent: an event already handled is not handed to the later observer.
         */
        assertEquals(listOf<Any>(true, "error"), received)
    }

    @Test
    fun modifyChangesOnlyAnExistingValue() {
        val screen = LiveDataCreator(MutableLiveData<ScreenData>())
        // With no value set, modify does nothing and the value stays null.
        screen.modify { copy(loading = true) }
        assertEquals(null, screen.getValue())

        screen.setValue(ScreenData(loading = false))
        screen.modify { copy(loading = true) }
        assertEquals(ScreenData(loading = true), screen.getValue())
    }
}
