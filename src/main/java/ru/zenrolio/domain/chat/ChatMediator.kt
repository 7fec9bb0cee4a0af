/*
 * Bridges a chat SDK to the app: startChatSession logs in through the coroutine connector with
 * client, device and push data, then installs one ChatCallbacks object. That object turns SDK
 * metrics into analytics calls, refreshes client info on request and opens redirect links through
 * the navigation delegate. Two public flags hold shared state: chatSessionRegistered follows the
 * register, init-failure and logout signals from the callbacks, and chatLoggedIn records the
 * isLogged argument once a session start finishes. awaitMediation clears both flags and logs the
 * connector out. The callbacks keep writing chatSessionRegistered after startChatSession has
 * returned.
 */
package ru.zenrolio.domain.chat

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.data.repository.ClientInfoRepository
import ru.zenrolio.data.repository.DeviceInfoRepository
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.chat.Chat
import ru.cylevik.chat.ChatCallbacks
import ru.cylevik.chat.connector.CoroutinesChatConnector
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

/**
 *
 * При запуске сессии {@link CoroutinesChatConnector} подключается к серверу чата, передаются данные пользователя,
 * а также устанавливается {@link ChatCallbacks} {@see startChatSession}.
 *
 * Метрики чата передаются в {@link ChatActionMetricSender} на основании видов
 * метрик. {@see onChatMetric}
 *
 * Получение переадресации на deep link
 * {@see onRedirectMessageReceived}
 *
 */
class ChatMediator(
    val chat: Chat,
    private val clientInfoRepository: ClientInfoRepository,
    private val chatActionMetricSender: ChatActionMetricSender,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val coroutinesChatConnector: CoroutinesChatConnector,
    private val resourcesProvider: ResourcesProvider,
    private val navigationDelegate: NavigationDelegate,
) : ChatMediatorDelegate {
    /**
     * Both flags are cleared before the logout call, so they are already reset even if logout
     * suspends for a long time or throws. chatLoggedIn goes back to null, the same value it has
     * before any session start, not to false.
     */
    override suspend fun awaitMediation() {
        chatSessionRegistered = false
        chatLoggedIn = null
        coroutinesChatConnector.logout()
    }

    /**
     * Becomes true only when the SDK reports CHAT_REGISTER_DEVICE. It becomes false on
     * CHAT_INIT_FAILED errors, on CHAT_LOGOUT events and in awaitMediation. Since it is a public
     * var, outside callers can also write it.
     */
    var chatSessionRegistered = false
    /**
     * Has three states. Null means no session start has finished since construction or the last
     * awaitMediation. True or false is the isLogged value passed to the last startChatSession call
     * that got through both login and callback setup.
     */
    var chatLoggedIn: Boolean? = null


    /**
     * Вход в чат через CoroutinesChatConnector.
     * @param isLogged - авторизированный пользователь или нет
     * Подключение к серверу чата с передачей данных:
     * clientInfo содержит данные о пользователе
     * deviceInfo содержит данные автоматически получаемые с устройства
     * fcmToken push-токен устройства
     * sdkVersion версия SDK чата
     *
     * Установка {@link ChatCallbacks} для работы с внешней логикой приложения.
     */
    suspend fun startChatSession(isLogged: Boolean) {
        // forceRemote = true asks the repository for fresh data before login. first() takes one
        // emission and stops collecting. If the flow ends without emitting, first() throws
        // NoSuchElementException, which leaves startChatSession before login and keeps
        // chatLoggedIn unchanged.
        val clientInfo = clientInfoRepository
            .getClientInfo(forceRemote = true)
            .first()

        // Login runs to completion before setChatCallbacks is called, so the callbacks below are
        // installed only after the connector has returned from login.
        coroutinesChatConnector.run {
            // ClientInfo is built from the fetched data: null values in info become empty strings
            // while every key is kept, so {a=null, b=x} is sent as {a=, b=x}. The marker is the
            // clid string resource, device info and push token come from their own repositories,
            // and sdkVersion is a fixed literal.
            login(
                clientInfo = ClientInfo(
                    token = clientInfo.token,
                    data = clientInfo.info.mapValues { it.value.orEmpty() },
                    marker = resourcesProvider.getString(R.string.clid)
                ),
                deviceInfo = deviceInfoRepository.getDeviceInfo(),
                fcmToken = clientInfoRepository.getPushToken(),
                sdkVersion = "1.4.0-gms"
            )
            // One anonymous ChatCallbacks instance is installed per startChatSession call. It
            // captures this mediator and writes chatSessionRegistered from whatever thread the SDK
            // calls it on.
            setChatCallbacks(object : ChatCallbacks {
                // Routes each metric to chatActionMetricSender. Actions and events go out as named
                // events or session actions, and errors go to reportError together with the metric
                // itself.
                override fun onChatMetric(action: ChatMetric) {
                    // Inside with, calls such as logNamedEvent, logSessionAction and reportError
                    // resolve against chatActionMetricSender.
                    with(chatActionMetricSender) {
                        // when is used as a statement with no else, so a metric that is none of
                        // the three checked kinds is dropped without logging.
                        when (action) {
                            is ChatMetric.ChatAction -> {
                                // Actions are matched by enum ordinal, not by constant. Ordinals 0
                                // and 1 each log a fixed string resource and any other ordinal
                                // logs nothing, so reordering the SDK enum would change which
                                // string is sent.
                                when (action.action.ordinal) {
                                    0 -> logNamedEvent(resourcesProvider.getString(2132017828))
                                    1 -> logNamedEvent(resourcesProvider.getString(2132017829))
                                }
                            }

                            is ChatMetric.ChatError -> {
                                // Each listed error type reports its own string resource, and
                                // unlisted types fall to the else branch. Every ChatError
                                // therefore produces exactly one reportError call.
                                when (action.errorType) {
                                    ChatErrorType.SEND_MESSAGE_FAILED -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_send_message_failed),
                                            chatMetric = action
                                        )
                                    }

                                    // Init failure is the only error that changes state. It clears
                                    // chatSessionRegistered before reporting, so a failed init
                                    // never leaves the session marked registered from an earlier
                                    // CHAT_REGISTER_DEVICE.
                                    ChatErrorType.CHAT_INIT_FAILED -> {
                                        chatSessionRegistered = false
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_init_failed),
                                            chatMetric = action
                                        )
                                    }

                                    // Token expiry is only reported; no re-login or client info
                                    // refresh starts from here.
                                    ChatErrorType.TOKEN_EXPIRED -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_token_expired),
                                            chatMetric = action
                                        )
                                    }

                                    ChatErrorType.SOCKET_CLOSED_BY_SERVER -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_socket_closed_by_server),
                                            chatMetric = action
                                        )
                                    }

                                    ChatErrorType.DEEPLINK_REQUIRED -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_deeplink_required),
                                            chatMetric = action
                                        )
                                    }

                                    ChatErrorType.NOT_CONNECTED -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_not_connected),
                                            chatMetric = action
                                        )
                                    }

                                    // The LOGOUT error only reports and leaves
                                    // chatSessionRegistered untouched, unlike the CHAT_LOGOUT
                                    // event below, which clears it.
                                    ChatErrorType.LOGOUT -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_logout),
                                            chatMetric = action
                                        )
                                    }

                                    ChatErrorType.CHAT_ERROR -> {
                                        reportError(
                                            message = resourcesProvider.getString(R.string.chat_error),
                                            chatMetric = action
                                        )
                                    }

                                    else -> {
                                        // Handles any error type not listed above. The message is
                                        // read through a numeric resource id rather than an
                                        // R.string field.
                                        reportError(
                                            message = resourcesProvider.getString(2132017845),
                                            chatMetric = action
                                        )
                                    }
                                }
                            }

                            is ChatMetric.ChatEvent -> {
                                // Most events map one to one onto a string resource passed to
                                // logNamedEvent. The exceptions are the send-text branch, which
                                // also resets notificationProvider, and the register,
                                // close-web-page and logout branches noted below.
                                when (action.event) {
                                    ChatEventType.CHAT_SEND_TEXT_MESSAGE -> {
                                        // notificationProvider is reset before the event is
                                        // logged, and only for text messages; the file and
                                        // call-me-back send branches do not reset it.
                                        notificationProvider.reset()
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_send_message))
                                    }

                                    ChatEventType.CHAT_SEND_FILE_MESSAGE -> {
                                        // This event name, like the call-me-back and fallback
                                        // ones, is read through a numeric resource id instead of a
                                        // named R.string field.
                                        logNamedEvent(resourcesProvider.getString(2132017809))
                                    }

                                    ChatEventType.CHAT_SEND_CALL_ME_BACK_REQUEST -> {
                                        logNamedEvent(resourcesProvider.getString(2132017834))
                                    }

                                    ChatEventType.CHAT_FILE_ATTACHED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_media_attached))
                                    }

                                    ChatEventType.CHAT_GET_LIST_MESSAGE -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_get_message_list))
                                    }

                                    ChatEventType.CHAT_ATTACH_FILE_TAPPED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_attach_file_tapped))
                                    }

                                    ChatEventType.CHAT_PDF_VIEWED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_pdf_viewed))
                                    }

                                    ChatEventType.CHAT_ATTACH_PHOTO_TAPPED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_attach_photo_tapped))
                                    }

                                    ChatEventType.CHAT_ATTACH_FILE_CANCEL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_attach_file_cancel))
                                    }

                                    ChatEventType.CHAT_ATTACH_FILE_SUCCESS -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_attach_file_success))
                                    }

                                    ChatEventType.CHAT_CANCEL_ATTACHMENT -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_cancel_attachment))
                                    }

                                    // Marks the session registered and sends a session action
                                    // instead of a named event. This is the only place
                                    // chatSessionRegistered becomes true.
                                    ChatEventType.CHAT_REGISTER_DEVICE -> {
                                        chatSessionRegistered = true
                                        logSessionAction(resourcesProvider.getString(R.string.flurry_chat_register))
                                    }

                                    ChatEventType.CHAT_ATTACH_PHOTO_SUCCESS -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_attach_photo_success))
                                    }

                                    ChatEventType.CHAT_LOCATION_ATTACHED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_location_attached))
                                    }

                                    ChatEventType.CHAT_FILE_FAILED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_file_failed))
                                    }

                                    ChatEventType.CHAT_ATTACH_FILE_LIMIT -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_attach_file_limit))
                                    }

                                    ChatEventType.CHAT_ATTACH_PHOTO_CANCEL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_attach_photo_cancel))
                                    }

                                    // Closing a web page is the other event logged as a session
                                    // action rather than a named event.
                                    ChatEventType.CHAT_CLOSE_WEB_PAGE -> {
                                        logSessionAction(resourcesProvider.getString(R.string.flurry_chat_close_web_page))
                                    }

                                    ChatEventType.CHAT_REFRESH_HISTORY -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_refresh_history))
                                    }

                                    ChatEventType.CHAT_RETRY_TAPPED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_retry_tapped))
                                    }

                                    ChatEventType.CHAT_DELETE_FAILED_MESSAGE -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_delete_failed_message))
                                    }

                                    ChatEventType.CHAT_SENDING_MESSAGE_FAILED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_sending_message_failed))
                                    }


                                    ChatEventType.CHAT_SET_EMAIL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_set_email))
                                    }

                                    ChatEventType.CHAT_VIEW_PDF_ERROR -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_view_pdf_error))
                                    }

                                    ChatEventType.CHAT_DELETE_MESSAGE -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_delete_message))
                                    }



                                    ChatEventType.PDF_CARD_CAPTURE_CONTROL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_capture_control))
                                    }

                                    ChatEventType.PDF_CARD_SENT_BY_ME -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_sent_by_me))
                                    }

                                    ChatEventType.PDF_CARD_VIEWED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_viewed))
                                    }

                                    ChatEventType.PDF_CARD_DOWNLOAD_TAPPED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_download_tapped))
                                    }

                                    ChatEventType.PDF_CARD_DOWNLOAD_CANCEL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_download_cancel))
                                    }

                                    ChatEventType.PDF_CARD_RETRY_TAPPED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_retry_tapped))
                                    }

                                    ChatEventType.PDF_CARD_DOWNLOAD_IN_PROGRESS -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_download_in_progress))
                                    }

                                    ChatEventType.PDF_CARD_DOWNLOAD_SUCCESS -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_download_success))
                                    }

                                    ChatEventType.PDF_CARD_DOWNLOAD_FAILED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_pdf_card_download_failed))
                                    }

                                    ChatEventType.IMAGE_CARD_PACKING -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_image_card_packing))
                                    }

                                    ChatEventType.IMAGE_CARD_PACKING_SUCCESS -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_image_card_packing_success))
                                    }

                                    ChatEventType.IMAGE_CARD_PACKING_FAILED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_image_card_packing_failed))
                                    }

                                    ChatEventType.QUICK_REPLY_SELECTED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_quick_reply_selected))
                                    }

                                    // Clears chatSessionRegistered before logging, the same reset
                                    // awaitMediation performs, but chatLoggedIn is left as it was.
                                    ChatEventType.CHAT_LOGOUT -> {
                                        chatSessionRegistered = false
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_chat_logout))
                                    }

                                    ChatEventType.REPORT_MESSAGE_FEEDBACK -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_report_message_feedback))
                                    }

                                    ChatEventType.AUDIO_CARD_VIEWED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_audio_card_viewed))
                                    }

                                    ChatEventType.AUDIO_CARD_ACTION -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_audio_card_action))
                                    }

                                    ChatEventType.AUDIO_CARD_DOWNLOADED -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_audio_card_downloaded))
                                    }

                                    ChatEventType.AUDIO_CARD_CAPTURE_CONTROL -> {
                                        logNamedEvent(resourcesProvider.getString(R.string.flurry_audio_card_capture_control))
                                    }

                                    else -> {
                                        // Any event type not listed above is logged under one
                                        // shared fallback name, so such events are counted but
                                        // cannot be told apart.
                                        logNamedEvent(resourcesProvider.getString(2132017835))
                                    }
                                }
                            }
                        }
                    }
                }

                // Called when the SDK wants new client data. Unlike session start, it reads with
                // forceRemote = false and passes the result straight to chat.setClientInfo instead
                // of logging in again.
                override fun onClientInfoUpdate() {
                    // runBlocking bridges the non-suspending callback to the suspending
                    // repository. It blocks the calling thread until the first emission arrives or
                    // an exception is thrown.
                    runBlocking {
                        // Any exception from the repository or from setClientInfo is swallowed.
                        // The SDK then sees a normal return, and the chat keeps whatever client
                        // info it already had.
                        try {
                            clientInfoRepository
                                .getClientInfo(forceRemote = false)
                                .first().apply {
                                    // Goes through the chat field rather than the connector. The
                                    // ClientInfo is built the same way as at login, with nulls
                                    // turned into empty strings and the clid marker, so the two
                                    // constructions send matching shapes.
                                    chat.setClientInfo(
                                        ClientInfo(
                                            token = token,
                                            data = info.mapValues { it.value.orEmpty() },
                                            marker = resourcesProvider.getString(R.string.clid)
                                        )
                                    )
                                }
                        } catch (e: Exception) {
                            // ошибка обновления данных клиента игнорируется
                        }
                    }
                }

                // The extra argument is only passed on to the default implementation; navigation
                // uses redirectLink alone.
                override fun onRedirectMessageReceived(redirectLink: String, extra: String?) {
                    // The interface's default handling runs first, then the deep link is opened
                    // through navigationDelegate.
                    super.onRedirectMessageReceived(redirectLink, extra)
                    navigationDelegate.openDeepLink(redirectLink)
                }
            })
        }.let {
            // let runs on the result of the run block and ignores it. chatLoggedIn is set only
            // after login and callback setup have both returned, so an exception in either leaves
            // the previous value.
            chatLoggedIn = isLogged
        }
    }
}
