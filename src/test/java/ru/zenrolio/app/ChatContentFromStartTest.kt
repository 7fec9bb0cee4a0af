/*
 * Robolectric tests that start the app, sign up through AppDriver, and drive the Chat tab with
 * content pushed from StandIn.server. One test covers menus, hints, surveys, widgets, location,
 * commands and redirects. Another covers speech, voice input, time zones and operator forms, and a
 * third covers screenshots and the unread badge after backgrounding. openChat brings each test to
 * a ready chat and stores main, chat and adapter, which every other helper reads. Checks run both
 * ways: adapter rows and on-screen views show what arrived, and chatReceived on the server shows
 * what the app sent.
 */
package ru.zenrolio.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.cylevik.chat.Chat
import ru.cylevik.chat.SpeechVoice
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.form.ChatFormFragment
import com.garbetix.form.mvi.form.FormFeature
import ru.zenrolio.app.AppDriver.withText
import java.io.File
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylevik.chat.presentation.model.rows.IncomingWelcomeRow
import ru.cylevik.chat.presentation.model.rows.OptionWidgetRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.model.rows.RatingRow
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.presentation.view.widget.ChatRatingBar
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.PIN
import ru.zenrolio.app.AppDriver.typeDigits
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn

/** The chat from the app's start: what the operator sends into the Chat tab and its answers, speech, and the chat's life with the app. */
@RunWith(RobolectricTestRunner::class)
class ChatContentFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The app of a test leaves no chat connected for the next one (one stand-in server per JVM). */
    @After
    fun leave() {
        // runCatching keeps a test that failed before the chat existed from failing here as well.
        // The wait confirms the server saw the disconnect before the next test signs up the same
        // phone.
        runCatching { Chat.get().stopChat(); waitFor(what = "chat closed") { !StandIn.server.chatConnected(PHONE) } }
    }

    /**
     * Set by openChat; reading them before it throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var chat: Fragment
    private lateinit var adapter: ChatAdapter

    /** Sign-up, then the Chat tab with its list. */
    private fun openChat(pinLogin: Boolean = false, beforeChat: () -> Unit = {}) {
        main = launch()
        signUp(main)
        // A second launch starts from the splash again; since the phone is already signed up, the
        // app asks for the PIN instead of showing the welcome screens.
        if (pinLogin) {
            // the customer comes back later and logs in with the PIN
            main = launch()
            typeDigits(main.await("LoginWithPinCodeFragment").view("pin_pad"), PIN)
            main.await("BottomNavigationFragment")
        }
        // beforeChat runs after login and before the Chat tab opens, for settings the chat must
        // see from its start.
        beforeChat()
        chat = main.chatTab()
        waitFor(what = "chat list") {
            (chat.view("recycler_view") as RecyclerView).adapter?.also { adapter = it as ChatAdapter } != null
        }
        // the chat is ready when a reply of the operator shows
        StandIn.server.operatorReply(PHONE, "Здравствуйте!")
        // A non-empty rows list means the reply arrived, so the chat is connected.
        waitFor(what = "operator reply") { adapter.rows.size > 0 }
    }

    /**
     * Pushes raw JSON content to the chat of PHONE.
     */
    private fun operator(content: String) = StandIn.server.operatorSends(PHONE, content)

    /**
     * Waits for a view with exactly this text, then clicks its nearest clickable ancestor through
     * clickText.
     */
    private fun tap(text: String) {
        waitFor(what = "\"$text\" on screen") { main.layout(); chat.requireView().all().any { it is TextView && it.text.toString() == text } }
        chat.requireView().clickText(text)
    }

    /**
     * Polls everything the server received from this chat until one body satisfies match; the
     * bodies are JSON strings, so the checks are substring tests.
     */
    private fun serverGot(what: String, match: (String) -> Boolean) =
        waitFor(what = "server got $what") { StandIn.server.chatReceived(PHONE).any(match) }

    @Test
    fun operatorsMenuSurveyWidgetAndQuickReplyAreAnswered() {
        // The PIN login path, so the chat is checked after a re-login too.
        openChat(pinLogin = true)

        // the server's info banner shows above the chat's messages; its close hides it
        operator("""{"type":"BANNER","bannerType":"info","bannerTitle":"Технические работы","bannerText":"Ответы могут задерживаться"}""")
        // The banner must show together with the greeting, so it is known not to cover the
        // messages.
        waitFor(what = "info banner above the messages") {
            main.layout(); chat.requireView().withText("Технические работы")?.isShown == true &&
                chat.requireView().all().any { it is TextView && it.isShown && it.text.startsWith("Здравствуйте!") }
        }
        chat.requireView().all().first { it.id == R.id.chat_info_card_close_button }.performClick()
        waitFor(what = "info banner closed") { main.layout(); chat.requireView().withText("Технические работы")?.isShown != true }

        // a welcome menu; an option with a sub-menu opens it, and the chosen sub-option goes to the operator as a message
        operator("""{"type":"WELCOME_MENU","text":"Чем помочь?","welcomeMenu":[{"text":"Вопрос по заказу"},{"text":"Другое","subMenu":[{"text":"Возврат"}]}]}""")
        waitFor(what = "welcome menu row") { adapter.rows.any { it is IncomingWelcomeRow } }
        tap("Другое")
        tap("Возврат")
        // The chosen sub-option goes out joined to its parent with ". ": "Другое" and "Возврат"
        // become "Другое. Возврат".
        serverGot("the menu option") { it.contains("\"text\":\"Другое. Возврат\"") }

        // the operator's hints show under the chat; a tapped hint goes as the customer's message
        operator("""{"type":"HINTS","quickHints":[{"text":"Как вернуть товар?"}]}""")
        tap("Как вернуть товар?")
        serverGot("the hint") { it.contains("\"text\":\"Как вернуть товар?\"") }

        // a survey; five stars and send answer its question
        operator("""{"type":"SURVEY","text":"Оцените","survey":{"id":"31","hideAfter":0,"sendStatus":"SENT","status":"SENT",
            "questions":[{"id":"41","sendingId":"51","text":"Оцените разговор","displayText":"Оцените разговор","scale":"5","minValue":1,"maxValue":5,"simple":true}]}}""")
        waitFor(what = "rating row") { adapter.rows.any { it is RatingRow } }
        // The row must be in the adapter first; the bar appears on screen only after a layout
        // binds it.
        waitFor(what = "rating bar") { main.layout(); chat.requireView().all().any { it is ChatRatingBar } }
        // The stars are the clickable children of the rating bar, in order, so stars()[2] is the
        // third.
        fun stars() = (chat.requireView().all().first { it is ChatRatingBar } as ChatRatingBar).all().filter { it.hasOnClickListeners() }.toList()
        // the third star lights three stars, at once and once its row is bound again
        val on = AppCompatResources.getDrawable(app, R.drawable.chat_rate_on)!!.constantState
        fun litStars() = stars().count { (it as ImageView).drawable.constantState == on }
        stars()[2].performClick()
        assertEquals(3, litStars())
        // Checked again after the row is rebound, because a rebind must keep the count at 3.
        waitFor(what = "three stars lit") {
            main.layout(); chat.requireView().all().any { it.id == R.id.chat_rating_send && it.isShown } && litStars() == 3
        }
        // The last star gives 5, which the answer below must carry as "rate":5.
        stars().last().performClick()
        waitFor(what = "send button") { main.layout(); chat.requireView().all().any { it.id == R.id.chat_rating_send && it.isShown } }
        chat.requireView().all().first { it.id == R.id.chat_rating_send }.performClick()
        serverGot("the survey answer") { it.contains("SURVEY_QUESTION_ANSWER") && it.contains("\"rate\":5") }

        // an option widget; the chosen option goes back with the widget's fields
        operator("""{"type":"WIDGET","appMarker":"zenrolio","widget":{"title":"Выберите карту","fields":[{"field1":"Карта МИР","field2":"*4242","field4":"0 ₽"},{"field1":"Карта Visa","field2":"*1111","field4":"10 ₽"}]}}""")
        waitFor(what = "widget row") { adapter.rows.any { it is OptionWidgetRow } }
        // the answered survey stays gone when the next content comes
        assertTrue(adapter.rows.none { it is RatingRow })
        // the divider between the options leaves the next option's title readable (dark text across its middle)
        waitFor(what = "widget options") { main.layout(); chat.requireView().all().any { it.id == R.id.item_option_widget_list && (it as RecyclerView).childCount == 2 } }
        // The list whose two options are laid out; its second child's title is checked below.
        val options = chat.requireView().all().first { it.id == R.id.item_option_widget_list } as RecyclerView
        val title = options.getChildAt(1).findViewById<TextView>(R.id.option_widget_item_title)
        // The second title's drawing box, mapped into the list's coordinates.
        val box = Rect().also { title.getDrawingRect(it); options.offsetDescendantRectToMyCoords(title, it) }
        val drawn = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888).also { Canvas(it).run { drawColor(Color.WHITE); options.draw(this) } }
        // Along the title's middle row, at least one pixel must have a red channel below 200, that
        // is, a dark pixel of text rather than the white background or a light line drawn over it.
        assertTrue((box.left until box.right).any { Color.red(drawn.getPixel(it, box.centerY())) < 200 })
        tap("Карта МИР")
        serverGot("the widget option") { it.contains("\"widget\"") && it.contains("Карта МИР") }

        // a quick reply that shares the place the device knows
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A GPS fix at latitude 55.75 and longitude 37.62, stamped with the current time; the body
        // sent back must contain "55.75".
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75; longitude = 37.62; time = System.currentTimeMillis()
        })
        operator("""{"type":"MESSAGE","text":"Где вы сейчас?","quickReplies":[{"id":"q1","type":"INLINE","text":"Моё место","action":"geolocation"}]}""")
        tap("Моё место")
        serverGot("the location") { it.contains("\"mobileGeolocation\"") && it.contains("55.75") }

        // a command for the app, then a redirect to one of the app's links
        operator("""{"type":"COMMAND","command":"close_chat"}""")
        // The close command goes first; the redirect after it must still open its page, titled
        // from the link's title parameter.
        operator("""{"type":"REDIRECT","origin":"operator","redirectLink":"zenrolio://INFO_DESC?title=Перевод&desc=Текст&button_label=Понятно"}""")
        val info = main.await("InfoDescriptionFragment")
        waitFor(what = "redirect page") { (info.view("info_description_title") as TextView).text.toString() == "Перевод" }
    }

    @Test
    fun speechClockAndFormOfTheOperator() {
        openChat()
        // The chat's inner fragment, which holds the speech player and the send bar.
        val screen = internal()

        // an operator's message with speech is synthesized and played (the host gave setIamToken, setSpeechVoice)
        Chat.get().setIamToken("iam-token-1")
        Chat.get().setSpeechVoice(SpeechVoice.alena)
        // The file the chat writes synthesized speech to. Registering it with ShadowMediaPlayer
        // gives it a 1000 ms duration, so the shadow player can prepare and play it.
        val speech = File(app.externalCacheDir, "chatTextToSpeech.ogg")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        operator("""{"type":"MESSAGE","text":"Ваш платёж прошёл","tts":"Ваш платёж прошёл"}""")
        waitFor(what = "speech played") { screen.speechPlayer.isPlaying }
        assertTrue(speech.length() > 44)

        // the host turns voice input on (setOptionEnabled) and the server allows it; spoken words are recognized and sent
        Chat.get().setOptionEnabled(ChatOption.VOICE_ASSISTANT, true)
        // Voice input needs both switches: the host's option and the server's SETTINGS content.
        operator("""{"type":"SETTINGS","voiceAssistant":true}""")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the microphone gives silence at its pace (8 kHz, 16 bit)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Sleeping sizeInBytes / 16 ms paces reads at 16 bytes per ms (8000 samples of 2
                // bytes per second), so a 1600-byte read waits 100 ms, and never less than 1 ms.
                // It reports every byte as read without writing into the buffer.
                Thread.sleep(maxOf(1L, sizeInBytes / 16L))
                return sizeInBytes
            }
        })
        val send = screen.view("chat_send_message_bar_action_button")
        waitFor(what = "voice allowed") { main.layout(); send.isEnabled }
        send.performClick() // with nothing typed: voice mode
        val record = screen.view("chat_send_message_bar_voice_record_button")
        val input = screen.view("chat_send_message_bar_input_message")
        waitFor(what = "record button instead of the input") { main.layout(); record.isShown && !input.isShown }
        // each phrase shows as the customer's newest row (the list runs newest first) and reaches the operator once
        for (words in listOf("Где мой заказ?", "И пришлите график")) {
            // The row count before speaking, so exactly one new row is expected.
            val rows = adapter.rows.size
            // Sets what the next recording is recognized as, before the record tap starts it.
            StandIn.server.speak(words)
            record.performClick()
            serverGot(words) { it.contains(words) && it.contains("\"voice\":true") }
            waitFor(what = "one row \"$words\"") { adapter.rows.size == rows + 1 && (adapter.rows.first() as? OutgoingRow)?.message == words }
            // The phrase must reach the server exactly once.
            assertEquals(1, StandIn.server.chatReceived(PHONE).count { it.contains(words) })
        }
        // the keyboard button brings the text input back
        screen.view("chat_send_message_bar_keyboard").performClick()
        waitFor(what = "text input again") { main.layout(); input.isShown && !record.isShown }

        // the clock's zone changes; times of new messages follow it
        val zone = ZoneId.of("Asia/Vladivostok")
        // Both the JVM's default zone and the broadcast the platform sends on a zone change are
        // set.
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        StandIn.server.operatorReply(PHONE, "Который час?")
        lateinit var row: MessageRow
        waitFor(what = "reply") {
            // true.also stores the matching row in row and still returns true to any.
            adapter.rows.any { it is IncomingRow && (it as MessageRow).message == "Который час?" && true.also { _ -> row = it } }
        }
        // (the server's clock runs some minutes ahead: each sign-up moves it a minute on)
        val late = Duration.between(LocalTime.now(zone), LocalTime.parse(row.time)).toMinutes().mod(24 * 60)
        // The row's time must be less than 15 minutes ahead, which allows for the server's clock
        // lead.
        assertTrue(row.time, late < 15)

        // a form the operator sends opens on the form engine's screen; its answer goes back
        operator("""{"type":"FORM","appMarker":"zenrolio","form":{"requestType":"chat_feedback","title":"Обратная связь",
            "buttonLabel":"Отправить","fields":[{"name":"email","type":"STRING","title":"E-mail","value":"me@example.ru","visible":true,"editable":true,"required":true}],
            "actions":[{"type":"SEND","requiredFields":["email"]}]}}""")
        lateinit var formScreen: ChatFormFragment
        // The form screen is looked for two levels down, among the child fragments of the chat's
        // children.
        waitFor(what = "form screen") {
            chat.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is ChatFormFragment && it.view != null }?.also { formScreen = it as ChatFormFragment } != null
        }
        waitFor(what = "form fields") { main.layout(); formScreen.requireView().withText("E-mail") != null }
        // the form's button (SEND)
        formScreen.formDI.getDI()!!.koinApplication.koin.get<FormFeature>().accept(FormFeature.Wish.Submit)
        serverGot("the form's answer") { it.contains("\"form\"") && it.contains("me@example.ru") }
    }

    @Test
    fun awayAndBackCountsWhatCameAndScreenshotsAreOffered() {
        // the host turns the screenshot offer on (setOptionEnabled) before the chat shows
        openChat { Chat.get().setOptionEnabled(ChatOption.SCREENSHOT_DETECTOR, true) }
        // a screenshot taken in the chat is offered and sent
        val shot = File(app.filesDir, "Pictures/Screenshots/Screenshot_1.png").apply { parentFile!!.mkdirs(); writeBytes(PNG) }
        // Registers MediaImages under the "media" authority, which MediaStore URIs use, so the
        // app's media queries reach it.
        val media = Robolectric.setupContentProvider(MediaImages::class.java, "media")
        media.rows += shot
        // Notifies observers of an image URI, as adding a new screenshot would.
        app.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), null)
        // A longer timeout of 20 s for the screenshot offer.
        waitFor(timeoutMs = 20_000, what = "screenshot offer") {
            internal().childFragmentManager.findFragmentByTag("ScreenshotBottomSheetDialog")?.view != null
        }
        internal().childFragmentManager.findFragmentByTag("ScreenshotBottomSheetDialog")!!.view("dialog_screenshot_send").performClick()
        waitFor(what = "screenshot in the chat") { adapter.rows.any { it is OutgoingWithAttachmentRow } }
        serverGot("the screenshot") { it.contains("\"attachments\":[{") }

        // the customer leaves the Chat tab for More, then sends the app to the background: the chat stops
        val tabs = main.top()!!
        val bar = tabs.view("bottom_navigation") as BottomNavigationView
        bar.selectedItemId = R.id.tab_more
        val activity = AppDriver.mainController
        // Pause then stop through the controller, as when the app goes to the background.
        activity.pause().stop()
        waitFor(what = "chat stopped") { !StandIn.server.chatConnected(PHONE) }
        // the operator writes twice meanwhile; back in the foreground the chat reconnects, the Chat tab's badge counts
        // them, the chat shows them and, read, they clear the badge
        StandIn.server.operatorReply(PHONE, "Ответ пока вас не было")
        StandIn.server.operatorReply(PHONE, "И ещё один")
        activity.restart().resume()
        // The badge must be visible with exactly 2, one per reply; the wait message shows the
        // number currently on the badge.
        waitFor(what = "chat tab badge (${bar.getBadge(R.id.tab_chat)?.number})") { bar.getBadge(R.id.tab_chat)?.let { it.isVisible && it.number == 2 } == true }
        chat = main.chatTab()
        waitFor(what = "messages of the operator") {
            // The list is looked up again, because the chat's fragments may differ after the
            // restart.
            main.layout(); ((internal().view("recycler_view") as RecyclerView).adapter as ChatAdapter).rows.any { it is IncomingRow && (it as MessageRow).message == "И ещё один" }
        }
        waitFor(what = "badge cleared") { main.layout(); bar.getBadge(R.id.tab_chat)?.isVisible != true }
    }

    /**
     * Walks the child fragments of chat level by level, each level being all children of the one
     * before, and stops at an empty level. It returns the shallowest ChatFragmentInternal and
     * throws if there is none.
     */
    private fun internal(): ChatFragmentInternal =
        generateSequence(listOf<Fragment>(chat)) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ChatFragmentInternal>().first()

    /** The device's media store (a stand-in here): the images it lists, with their files' paths. */
    class MediaImages : ContentProvider() {
        // The files the provider lists; tests add to it before notifying a change.
        val rows = mutableListOf<File>()
        override fun onCreate() = true
        // Every query returns all rows, whatever the uri, projection, selection or sort, with the
        // file's path and name as columns.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME)).apply {
                rows.forEach { addRow(arrayOf(it.absolutePath, it.name)) }
            }
        override fun getType(uri: Uri) = "image/png"
        // Nothing is written: insert returns null, and delete and update report 0 rows.
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

/** A 1×1 PNG. */
private val PNG = android.util.Base64.decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
