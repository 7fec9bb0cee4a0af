/*
 * Drives the app from launch through sign-up to the Chat tab, then checks the chat against
 * StandIn.server in both directions. An operator reply scripted on the server must appear as an
 * incoming row in the tab's list, and the header must leave its connecting state. A REDIRECT event
 * sent by the operator must then open an in-app page. Every step waits on a visible effect through
 * waitFor, so the order matters: the adapter is captured before the reply is scripted, and the
 * rows are checked only after that.
 */
package ru.zenrolio.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.R
import ru.zenrolio.host.StandIn

/** The chat's glue from the app's start: the Chat tab of a signed-in customer talks to the chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatGlueFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun chatTabLogsTheCustomerInAndShowsTheOperatorsReply() {
        // the configuration with the stand-in's URLs, the session login, the threads token from the backend
        val main = launch()
        signUp(main)
        val chat = main.chatTab()
        // lateinit because the adapter only exists once the list is attached; reading it before
        // the first wait succeeds would throw UninitializedPropertyAccessException.
        lateinit var adapter: ChatAdapter
        // The also block stores the adapter as a side effect, and the null check is what ends the
        // wait; the cast fails if the list carries another adapter type.
        waitFor(what = "chat list") {
            (chat.view("recycler_view") as RecyclerView).adapter?.also { adapter = it as ChatAdapter } != null
        }
        // Scripted only after the adapter is held, so its arrival is observed through the same
        // adapter's rows.
        StandIn.server.operatorReply(PHONE, "Здравствуйте, чем помочь?")
        waitFor(what = "operator reply") {
            // Both the row type and the exact text must match, so the customer's outgoing rows or
            // other incoming rows never satisfy this wait.
            adapter.rows.any { it is IncomingRow && (it as MessageRow).message == "Здравствуйте, чем помочь?" }
        }
        // the header shows the connected chat: no «Подключение…», no connecting progress
        waitFor(what = "connected header") {
            (chat.view("subtitle_view") as TextView).text.toString() != chat.getString(R.string.chat_socket_connect) && !chat.view("connect_label_icon").isShown
        }

        // the operator's redirect to one of the app's links opens its page for the customer who just signed up
        StandIn.server.operatorSends(PHONE, """{"type":"REDIRECT","redirectLink":"zenrolio://INFO_DESC?title=Перевод&desc=Текст&button_label=Понятно"}""")
        // Waits on main for the screen of that name; the title check then confirms that the link's
        // title parameter, «Перевод», reached the page.
        val info = main.await("InfoDescriptionFragment")
        waitFor(what = "redirect page") { (info.view("info_description_title") as TextView).text.toString() == "Перевод" }
    }
}
