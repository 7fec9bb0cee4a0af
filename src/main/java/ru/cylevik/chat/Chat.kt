package ru.cylevik.chat

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.controller.LifecycleController
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatWidget
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.exception.ChatCallException
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.di.ChatDI
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.Wish
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.extensions.Logging

class Chat private constructor() {

    /**
     * Both dependencies are read once, at construction. Chat must therefore be built after
     * ChatComponentHolder.init, and createInstance checks for the component first.
     */
    private val repository: ChatRepository = ChatComponentHolder.getComponent().chatRepository()
    private val featureConnector: ChatFeatureConnector = ChatComponentHolder.getComponent().featureConnector()
    private var messageCountDisposable: Disposable? = null

    init {
        ChatComponentHolder.getComponent().chatFeature()
    }

    fun addAdditionalData(additionalData: Map<String, String>) {
        featureConnector.onNext(Wish.External.AddAdditionalData(additionalData))
    }

    /**
     * Each call overwrites the stored subscription reference. Debounce passes a value on only
     * after 300 ms with no newer one, and delivers it on the computation scheduler.
     */
    fun getNewMessagesCount(onSuccess: (Int) -> Unit, onError: (Throwable) -> Unit) {
        messageCountDisposable = repository.getUnreadCount()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe({ onSuccess.invoke(it) }, { onError.invoke(it) })
    }

    fun login(
        clientInfo: ClientInfo,
        deviceId: String,
        pushToken: String,
        appVersion: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSuccess only means the Login wish was pushed without throwing, not that login
        // finished. An exception thrown by onSuccess itself also goes to onError.
        try {
            featureConnector.onNext(Wish.External.Login(clientInfo, deviceId, pushToken, appVersion))
            onSuccess.invoke()
        } catch (throwable: Throwable) {
            onError.invoke(throwable)
        }
    }

    fun logout(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        try {
            // The count subscription is disposed before Logout is sent, so no further count
            // reaches onSuccess after logout is requested.
            unsubscribeMessageCountUpdates()
            featureConnector.onNext(Wish.External.Logout)
            onSuccess.invoke()
        } catch (throwable: Throwable) {
            onError.invoke(throwable)
        }
    }

    fun onChatError(exception: ChatCallException) {
        val exMessage = exception.errorMessage
        featureConnector.onNext(Wish.ChatError(exMessage))
    }

    /**
     * description - optional
     */

    fun sendFile(
        filePath: String,
        isScreenshot: Boolean? = null,
        description: String? = null
    ) {
        featureConnector.onNext(Wish.External.SendFile(filePath, isScreenshot, description))
    }

    fun sendMessage(message: String) {
        featureConnector.onNext(Wish.External.SendMessage(message))
    }

    fun setChatExternalCalls(chatCallbacks: ChatCallbacks) {
        featureConnector.callbacks = chatCallbacks
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        featureConnector.onNext(Wish.External.SetClientInfo(clientInfo))
    }

    fun setIamToken(iamToken: String) {
        featureConnector.onNext(Wish.External.SetIamToken(iamToken))
    }

    fun setOptionEnabled(option: ChatOption, enabled: Boolean) {
        featureConnector.onNext(Wish.External.OptionChanged(option, enabled))
    }

    fun setSpeechVoice(speechVoice: SpeechVoice) {
        featureConnector.onNext(Wish.External.SetSpeechVoice(speechVoice))
    }

    fun showWidget(widget: ChatWidget) {
        featureConnector.onNext(Wish.WidgetReceived(widget))
    }

    fun stopChat() {
        featureConnector.onNext(Wish.StopChat)
    }

    fun unsubscribeMessageCountUpdates() {
        messageCountDisposable?.dispose()
    }


    companion object {

        val versionCode: Long = 188L
        val versionName: String = "5.13.1"

        @Volatile
        private var instance: Chat? = null

        /**
         * Must be assigned before init, which passes it to ChatComponentHolder.init.
         */
        var chatDI: ChatDI? = null

        /**
         * Initializes the chat component and creates the Chat instance.
         */
        @Synchronized
        fun init(context: Context, configuration: Configuration) {
            // Order matters: the component must exist before its lifecycle controller is read and
            // before createInstance checks it.
            ChatComponentHolder.init(context, configuration, chatDI)
            Logging.enabled = configuration.loggingEnabled
            setLifecycleController(ChatComponentHolder.getComponent().lifecycleController())
            createInstance()
        }

        private fun setLifecycleController(controller: LifecycleController) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(controller)
        }

        /**
         * Creates the instance of the Chat once the component is initialized.
         */
        private fun createInstance(): Chat {
            synchronized(Chat::class.java) {
                if (ChatComponentHolder.component == null) {
                    throw IllegalStateException("Call Chat.init() first!")
                }
                // A repeated init keeps the first Chat, whose repository and connector came from
                // the component current at that time.
                return instance ?: Chat().also { instance = it }
            }
        }

        /**
         * Gets the instance of the Chat.
         */
        fun get(): Chat {
            // Throws IllegalStateException from createInstance if init has not been called.
            return instance ?: createInstance()
        }
    }
}
