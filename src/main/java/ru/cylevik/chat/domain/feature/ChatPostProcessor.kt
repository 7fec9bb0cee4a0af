/*
 * Decides, after each effect, which follow-up wish the feature should run next, or returns null
 * for none. Some effects map one-to-one to a wish. Others depend on state flags such as
 * isConnected, isRegistered, isChatFragmentResumed and isChatReady. The sending and upload effects
 * share one pattern: build the wish, return it if the chat is ready, and otherwise wrap it in
 * AddPendingWish. ChatGotReady then yields ProcessPendingWishes, but only when
 * state.initPendingWishes is non-null. The action argument is not used.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.extensions.logChat

/**
 * Преобразует эффекты чата в последующие Wish
 */
class ChatPostProcessor : (Wish, ChatEffect, State) -> Wish? {
    override fun invoke(action: Wish, effect: ChatEffect, state: State): Wish? {
        // Logs the effect's class name on every call, including calls that end in null.
        logChat("ChatPostProcessor::invoke, effect: ${effect.javaClass.simpleName}")
        return when {
            effect is ChatEffect.OperatorStartTyping -> Wish.OperatorTyping(effect.messageId)

            // Initialization is requested only when the state is both connected and registered.
            // Otherwise the effect is dropped.
            effect is ChatEffect.InitChat -> {
                when{
                    state.isConnected && state.isRegistered -> Wish.InitChat
                    else -> null
                }
            }

            // This second route to InitChat checks that the chat fragment is resumed instead of
            // checking the connection. As a result, either effect can start initialization once
            // its own conditions hold.
            effect is ChatEffect.ChatRegistered -> {
                when{
                    state.isChatFragmentResumed && state.isRegistered -> Wish.InitChat
                    else -> null
                }
            }

            // A fresh StartChat is never delayed; compare Reconnect below, which passes its own
            // flag.
            effect is ChatEffect.StartChat -> Wish.StartChat(delayed = false)

            effect is ChatEffect.ChatConnect -> Wish.ChatConnect

            effect is ChatEffect.ClientInfoSended -> Wish.LoadHistory

            effect is ChatEffect.MessageAddedOnUIAndPassedForSendProcessing -> Wish.CancelActiveRatingRequest

            effect is ChatEffect.VoiceRecognitionFinalResultFound -> Wish.SendRecognizedMessage(effect.text, effect.uuid)

            // A null preset produces no wish. Otherwise the text is sent as a plain message
            // without geolocation.
            effect is ChatEffect.SendExternalPresetTextIfExists -> {
                when (effect.presetText) {
                    null -> null
                    else -> Wish.Sending.Message(effect.presetText, geolocationData = null)
                }
            }

            effect is ChatEffect.FileDownloaded -> Wish.ViewOrDownloadFile(effect.row)

            effect is ChatEffect.FileDownloadedOutgoing -> Wish.ViewOrDownloadFile(effect.row)

            // If the chat is not ready, the message is not lost but stored as a pending wish and
            // dispatched after ChatGotReady.
            effect is ChatEffect.External.SendMessage -> {
                val wish = Wish.Sending.Message(text = effect.message, geolocationData = null)
                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }

            // The retried upload reuses the stored path, source and description, and is marked as
            // not the first attempt.
            effect is ChatEffect.RetryFileUpload -> {
                val pendingUpload = effect.pendingUpload
                val wish = Wish.StartFileUpload(
                    filePath = pendingUpload.path,
                    source = pendingUpload.source,
                    isFirstUploadAttempt = false,
                    description = pendingUpload.description
                )
                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }

            effect is ChatEffect.StartFileUpload -> {
                Wish.ProcessFileUpload(effect.uuid, effect.source, effect.description, effect.isScreenshot)
            }

            effect is ChatEffect.SendGalleryMessageRequested -> {
                val wish = Wish.Sending.Message(text = effect.text, geolocationData = effect.geolocationData)
                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }

            // Попали внутрь -> пробуем повторить загрузку
            effect is ChatEffect.OnUploadFileFailure -> {
                // The effect's fileName is passed as the file path of the new upload, which is
                // flagged as a repeat attempt.
                val wish = Wish.StartFileUpload(effect.fileName, effect.source, isFirstUploadAttempt = false, description = effect.description)
                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }
            // смогли загрузить, пробуем отправить результат в чат
            effect is ChatEffect.OnGetFileUploadResult -> {
                // On success, the upload result is forwarded with its quote and caption, and
                // errorMessage is left null.
                val wish = Wish.SentUploadResult(
                    path = effect.path,
                    chatFileUpload = effect.fileUpload,
                    uuid = effect.uuid,
                    quote = effect.quoteRow,
                    description = effect.caption,
                    source = effect.source,
                    errorMessage = null,
                    fromRetrySuccess = effect.screenshot
                )
                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }

            effect is ChatEffect.External.SendFile -> {
                // isScreenshot is a nullable Boolean, and only true selects Screenshot. Both false
                // and null give Undefined, and isFirstUploadAttempt keeps its default.
                val uploadSource = if (effect.isScreenshot == true) AttachmentSource.Screenshot else AttachmentSource.Undefined
                val wish = Wish.StartFileUpload(effect.filePath, uploadSource, description = effect.description)

                when {
                    state.isChatReady -> wish
                    else -> Wish.AddPendingWish(wish)
                }
            }

            effect is ChatEffect.ChatGotReady -> {
                when {
                    // When initPendingWishes is null, nothing is dispatched.
                    state.initPendingWishes != null -> Wish.ProcessPendingWishes
                    else -> null
                }
            }

            effect is ChatEffect.OptionChanged -> {
                // This when is used as a value, so it must cover every ChatOption. Adding an
                // option forces a new branch here.
                when (effect.option) {
                    ChatOption.VOICE_ASSISTANT -> Wish.CheckVoiceAssistantEnable
                    ChatOption.SCREENSHOT_DETECTOR -> Wish.CheckScreenshotDetectorEnable
                    ChatOption.SEARCH -> Wish.CheckSearchEnable
                }
            }

            effect is ChatEffect.Reconnect -> Wish.StartChat(delayed = effect.delayed)

            // Closing search requests the same history load as ClientInfoSended.
            effect is ChatEffect.SearchClosed -> Wish.LoadHistory


            else -> null
        }

    }


}
