/*
 * Installs RxErrorHandler's global RxJavaPlugins handler with a MetricProvider that keeps only the
 * event names passed to logException. It then checks that an undeliverable error is logged and
 * that any other error is thrown again.
 */
package ru.zenrolio.core

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.cylevik.metric.api.MetricProvider

/** Undeliverable Rx errors go to metrics, any other error still crashes. */
class RxErrorHandlerTest {

    private val logged = mutableListOf<String>()

    /**
     * Every other method ignores its input, so logged shows exactly which errors reached
     * logException.
     */
    private val metrics = object : MetricProvider {
        override fun logError(eventName: String, message: String?, throwable: Throwable?) {}
        override fun logException(eventName: String, throwable: Throwable) { logged += eventName }
        override fun logAction(actionName: String, attributes: LinkedHashMap<String, Any>) {}
        override fun logSessionAction(actionName: String) {}
        override fun logEventWithAttributes(eventName: String, attributes: LinkedHashMap<String, Any>) {}
        override fun logEvent(eventName: String) {}
        override fun logNamedEvent(eventName: String) {}
        override fun logRequest(queryParams: LinkedHashMap<String, Any>?, eventName: String, duration: Long, code: Int) {}
    }

    /**
     * RxJavaPlugins keeps its handler in static state, so it is reset after each test to keep the
     * installed handler from affecting other tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun undeliverableIsLoggedOthersAreRethrown() {
        RxErrorHandler(metrics).init()
        RxJavaPlugins.onError(UndeliverableException(IllegalStateException("late")))
        assertEquals(listOf("UndeliverableException"), logged)
        // accept is called directly so that the rethrown exception reaches assertThrows;
        // RxJavaPlugins.onError would catch it and pass it to the thread's uncaught-exception
        // handler instead.
        assertThrows(IllegalStateException::class.java) { RxJavaPlugins.getErrorHandler()!!.accept(IllegalStateException("bug")) }
    }
}
