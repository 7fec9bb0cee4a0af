/*
 * Turns each chat effect into a one-shot news event for the UI, or into null when the effect needs
 * no UI reaction. Most branches copy fields from the effect. A few read localized strings from the
 * injected Resources, and the scroll branch reads the current message list from state. The
 * incoming wish is never read.
 */
package ru.cylevik.chat.domain.feature

import android.content.res.Resources
import ru.cylevik.chat.R

class ChatNewsPublisherImpl(private val resources: Resources) : ChatNewsPublisher {

    /**
     * Any effect without its own branch falls to else and yields null, so a new UI reaction needs
     * a matching branch here.
     */
    override fun invoke(action: Wish, effect: ChatEffect, state: State): ChatNews? =
        when (effect) {
            is ChatEffect.ShowMessageDialog -> ChatNews.MessageDialogShown(effect.contextMenuItems)
            is ChatEffect.ScrollingToQuotedMessage -> ChatNews.ScrollToMessage(state.messages.lastIndex - effect.position) // the view lists rows newest first
            is ChatEffect.MessageAddedOnUIAndPassedForSendProcessing -> ChatNews.MessageHasBeenSentByUser
            is ChatEffect.ShouldOpenLink -> ChatNews.OpenLink(effect.link)
            is ChatEffect.ShouldCheckLocationPermission -> ChatNews.CheckGeolocation(effect.quickReplyRow)
            is ChatEffect.PhotoDisplayed -> ChatNews.DisplayPhoto(effect.imageUrl, effect.token)
            is ChatEffect.TextForSharingObtained -> ChatNews.ShareText(effect.text)
            is ChatEffect.ImageForSharingDownloaded -> ChatNews.ShareImageFile(effect.image)
            is ChatEffect.TextCopied -> {
                // The toast text comes from resources rather than from the effect, so it follows
                // the app's current locale. UnknownError, by contrast, shows the effect's own
                // text.
                val text = resources.getString(R.string.chat_toast_text_copied)
                ChatNews.ShowToast(text)
            }
            is ChatEffect.ChatError -> {
                // The reconnect label is resolved every time. The effect's showRetry flag is
                // passed alongside it unchanged.
                val button = resources.getString(R.string.feature_chat_main_btn_reconnect)
                ChatNews.DisplayError(effect.title, button, effect.showRetry)
            }
            is ChatEffect.UnknownError -> ChatNews.ShowToast(effect.errorText)
            is ChatEffect.ChatConnectionRetryStarted ->  ChatNews.HideError
            is ChatEffect.ViewFile -> ChatNews.ViewFile(effect.title, effect.filePath)
            is ChatEffect.FileDownloadFailed -> ChatNews.ShowToast(resources.getString(R.string.chat_error_load_file))
            is ChatEffect.OperatorMessageReceived -> ChatNews.PlaySynthesizedAudio(effect.operatorId)
            is ChatEffect.TextToSpeechAudioReceived -> ChatNews.PlayAudio(effect.file)
            is ChatEffect.SentFileUploadResult -> ChatNews.SendAttachment(effect.uuid, effect.fileUpload, effect.quoteScreenData)
            is ChatEffect.OpenForm -> ChatNews.ShowForm(effect.form)
            is ChatEffect.HistoryLoadError -> ChatNews.ShowErrorDialog(resources.getString(R.string.chat_history_error))
            is ChatEffect.SearchArrowChange -> ChatNews.ChangeSearchArrowIcon(effect.searchType, effect.searchStatus, effect.currentIndex, effect.size)
            is ChatEffect.GetHideKeyboard -> ChatNews.HideKeyboard(effect.hideKeyboard)
            //вот тут можно получать нужную информацию из effect.xxx и передавать в news
            else -> null
        }
}
