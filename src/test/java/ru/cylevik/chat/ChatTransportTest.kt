/*
 * Tests the chat SDK's transport against the shared host server. startedChat initialises and logs
 * in the process-wide chat once, or hands over this customer's token if another test started it.
 * It then marks the chat screen as focused and waits for the connect, register, init and
 * client-info flags. All waiting goes through awaitState, which drains the main looper and polls
 * the chat feature's state. stopChat closes the socket after each test.
 */
package ru.cylevik.chat

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.cylevik.chat.configuration.ConfigurationBuilder
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.domain.feature.State
import ru.cylevik.chat.domain.feature.Wish
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.zenrolio.host.StandIn

/**
 * The chat SDK as the app starts it (Chat.init with the server settings, login with the
 * customer's chat token) against the stand-in's chat websocket and REST history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTransportTest {

    /**
     * The customer whose chat token the server hands out; the operator replies are also sent to
     * this phone.
     */
    private val phone = "+79990000071"

    /** The chat is a process-wide singleton: it is started once, with the first test's context. */
    private fun startedChat(): Chat {
        val server = StandIn.server
        // The holder's component stays set for the rest of the process, so a null component marks
        // the very first start.
        if (ChatComponentHolder.component == null) {
            // The server, socket and upload URLs come from system properties; the !! fails the
            // test if any of them is not set.
            Chat.init(
                RuntimeEnvironment.getApplication(),
                ConfigurationBuilder()
                    .withServerUrl(System.getProperty("app.server.url")!!)
                    .withSocketUrl(System.getProperty("app.socket.url")!!)
                    .withUploadUrl(System.getProperty("app.upload.url")!!)
                    .withProviderUid("chat-test")
                    .withAppMarker("chat-test")
                    .build()
            )
            // The last callback rethrows whatever it receives, so a login failure shows up in the
            // test instead of being dropped.
            Chat.get().login(ClientInfo(server.chatToken(phone), mapOf("name" to "Иван"), "chat-test"),
                "device-chat-test", "push-token", "1.0", {}, { throw it })
        } else if (state().clientInfo?.token != server.chatToken(phone)) {
            // Started by another test for another customer: the host hands over this customer's token.
            Chat.get().setClientInfo(ClientInfo(server.chatToken(phone), mapOf("name" to "Иван"), "chat-test"))
            awaitState("this customer's token") { it.clientInfo?.token == server.chatToken(phone) }
        }
        // The chat inits (INIT_CHAT) only while its screen is resumed: the screen's onResume wish.
        ChatComponentHolder.getComponent().chatFeature().accept(Wish.FocusedChanged(true))
        // All four flags are set by the chat's connection as it comes up, so they are polled
        // rather than checked once.
        awaitState("inited") { it.isConnected && it.isRegistered && it.isChatInited && it.isClientInfoSended }
        return Chat.get()
    }

    /**
     * Fetched from the component on every call, so each read sees the feature's current state.
     */
    private fun state(): State = ChatComponentHolder.getComponent().chatFeature().state

    /**
     * Polls for fifteen seconds in 50 ms rounds and throws with the last state in the message.
     */
    private fun awaitState(what: String, condition: (State) -> Boolean): State {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            if (condition(state())) return state()
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; state: ${state()}")
    }

    /** Stops the socket and lets its close reach the feature, so nothing is left queued for the next test. */
    @After
    fun stopChat() {
        Chat.get().stopChat()
        awaitState("stopped") { !it.isConnected }
        // After the disconnect, keeps draining the looper for half a second so that late close
        // events are handled within this test.
        val until = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * One run through the transport in the order the app meets it (one customer): history, then a message
     * sent, delivered and answered, then a client token the server refuses makes the chat ask the host
     * for new client info.
     */
    @Test
    fun historySendDeliveredReplyAndRefusedToken() {
        // The greeting is queued before the chat starts, so it is part of the history the chat
        // loads.
        StandIn.server.operatorReply(phone, "Здравствуйте, чем помочь?")
        val chat = startedChat()
        val feature = ChatComponentHolder.getComponent().chatFeature()

        // after the client info the chat loads the thread's history
        val loaded = awaitState("history") { s ->
            s.isHistoryLoaded.isLoad && s.messages.any { it is IncomingRow && it.message == "Здравствуйте, чем помочь?" }
        }
        assertEquals(false, loaded.isRefreshing)

        // sent → delivered → the operator's reply
        feature.accept(Wish.Sending.Message("Где мой заказ?", null))
        // Any status other than SEND means the server took the message; it may already be READ, so
        // either status is accepted.
        val sent = awaitState("delivered status") { s ->
            s.messages.any { it is OutgoingRow && it.message == "Где мой заказ?" && it.status != OutgoingRow.Status.SEND }
        }
        val row = sent.messages.first { it is OutgoingRow && it.message == "Где мой заказ?" } as OutgoingRow
        assertTrue(row.status == OutgoingRow.Status.DELIVERED || row.status == OutgoingRow.Status.READ)
        // The reply is sent only after delivery is confirmed, so it arrives after the outgoing
        // message.
        StandIn.server.operatorReply(phone, "Заказ в пути")
        awaitState("operator reply") { s -> s.messages.any { it is IncomingRow && it.message == "Заказ в пути" } }

        // refused token → the host is asked once and hands over the customer's token
        var asked = 0
        // The callback counts the asks and answers each one with the valid token.
        chat.setChatExternalCalls(object : ChatCallbacks {
            override fun onClientInfoUpdate() {
                asked++
                chat.setClientInfo(ClientInfo(StandIn.server.chatToken(phone), mapOf("name" to "Иван"), "chat-test"))
            }
        })
        // The server does not know this token; refusing it is what makes the chat call
        // onClientInfoUpdate.
        chat.setClientInfo(ClientInfo("ct-unknown", mapOf("name" to "Иван"), "chat-test"))
        awaitState("re-registered with the host's token") { asked > 0 && it.isConnected && it.isRegistered }
        // Exactly one ask: the token handed over in the callback is accepted, so the chat does not
        // ask again.
        assertEquals(1, asked)
    }
}
