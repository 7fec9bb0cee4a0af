/*
 * Drives the chat screen end to end under Robolectric against StandIn.server. The server queues an
 * operator reply. The test then initialises and logs in the Chat singleton, or only switches its
 * client info if it is already running. It hosts ChatFragment in a bare AppCompatActivity and
 * polls the adapter until the history message, the sent text and a second reply all appear as
 * rows. All waiting goes through waitFor, which drains the main looper between checks. stopChat
 * runs after each test and disconnects the shared chat, so the next test starts from a closed
 * socket.
 */
package ru.cylevik.chat.presentation.view

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cylevik.chat.Chat
import ru.cylevik.chat.R
import ru.cylevik.chat.configuration.ConfigurationBuilder
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.zenrolio.host.StandIn

/** The chat screen against the stand-in's chat REST and websocket, started as the app starts the SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {

    companion object {
        private const val PHONE = "+79990000077"

        @BeforeClass
        @JvmStatic
        fun server() {
            // Reading StandIn.server once before any test makes its initialisation happen ahead of
            // the first test.
            StandIn.server
        }
    }

    /**
     * Polls until the condition holds, idling the main looper and sleeping 20 ms each round. With
     * the default 15_000 ms that allows roughly 750 rounds before check throws
     * IllegalStateException with the timeout in its message.
     */
    private fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The chat is a process-wide singleton: stop its socket and let the close reach it before the next test. */
    @After
    fun stopChat() {
        Chat.get().stopChat()
        waitFor { !ChatComponentHolder.getComponent().chatFeature().state.isConnected }
        // A further 500 ms of idling, about 25 rounds of 20 ms, lets callbacks posted after the
        // disconnect run before the next test begins.
        val until = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Returns the messages of all rows that are instances of kind, in adapter order, so any
     * subclass of IncomingRow or OutgoingRow matches.
     */
    private fun ChatAdapter.texts(kind: Class<out MessageRow>) =
        rows.filter { kind.isInstance(it) }.map { (it as MessageRow).message }

    @Test
    fun chatScreenShowsHistorySendsAndReceivesTheOperatorReply() {
        val server = StandIn.server
        val app = RuntimeEnvironment.getApplication()
        // Queued before login so that the reply is already part of the history the screen loads.
        server.operatorReply(PHONE, "Здравствуйте, чем помочь?")
        val clientInfo = ClientInfo(server.chatToken(PHONE), emptyMap(), "zenrolio")
        // The chat is a process-wide singleton: another test may have started it for another customer.
        if (ChatComponentHolder.component == null) {
            Chat.init(
                app,
                ConfigurationBuilder()
                    .withServerUrl(server.url())
                    .withSocketUrl(server.socketUrl())
                    .withUploadUrl(server.httpsUrl() + "files/")
                    .withProviderUid("zenrolio-test")
                    .withAppMarker("zenrolio")
                    .build()
            )
            // The error callback rethrows whatever failure login reports.
            Chat.get().login(clientInfo, "device-1", "", "1.4.0-gms", {}, { throw it })
        } else {
            Chat.get().setClientInfo(clientInfo)
        }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup() runs onCreate, so the activity's views and the fragment inflate with
        // this theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when polling starts.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatFragment.newInstance())
            .commitNow()
        lateinit var adapter: ChatAdapter
        // The adapter is set later, so the test polls until the RecyclerView has one and keeps it
        // in the lateinit variable.
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.also { adapter = it as ChatAdapter } != null }

        // history: the operator's earlier message is shown
        waitFor { "Здравствуйте, чем помочь?" in adapter.texts(IncomingRow::class.java) }

        // sending: the typed message appears as an outgoing row, then the operator's reply arrives
        val input = activity.findViewById<EditText>(R.id.chat_send_message_bar_input_message)
        // Waits until the input field is enabled before typing and pressing send.
        waitFor { input.isEnabled }
        input.setText("Где мой заказ?")
        activity.findViewById<android.view.View>(R.id.chat_send_message_bar_action_button).performClick()
        waitFor { "Где мой заказ?" in adapter.texts(OutgoingRow::class.java) }
        server.operatorReply(PHONE, "Заказ уже в пути")
        waitFor { "Заказ уже в пути" in adapter.texts(IncomingRow::class.java) }
        // Expects at least three rows: the history reply, the sent message and the new reply.
        // Using >= allows for any other rows the adapter adds.
        assertTrue(activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount >= 3)
    }
}
