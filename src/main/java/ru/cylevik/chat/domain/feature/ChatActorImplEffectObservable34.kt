package ru.cylevik.chat.domain.feature

import io.reactivex.disposables.Disposable
import ru.cylevik.chat.data.model.RecognizeResult
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.presentation.model.rows.MessageRowFabric
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.utils.DateTimeUtils

class ChatActorImplEffectObservable34(
    private val chatActor: ChatActorImpl,
    private val voiceRecorderDisposable: Disposable,
    private val voiceMessageUuid: String
) : Function1<RecognizeResult, ChatEffect> {

    override fun invoke(recognizeResult: RecognizeResult): ChatEffect {
        val text = recognizeResult.text
        val isFinal = recognizeResult.recognized
        logChat("recognized speech: text = $text, isFinal = $isFinal")
        return when {
            // A final result stops the recorder and disposes its subscription, ending recognition
            // for this message.
            isFinal -> {
                chatActor.audioRecorder.stopRecording()
                voiceRecorderDisposable.dispose()
                ChatEffect.VoiceRecognitionFinalResultFound(text.orEmpty(), voiceMessageUuid)
            }
            else -> ChatEffect.IntermediateRecognitionResultsFound(
                MessageRowFabric.createOutgoingRow(
                    voiceMessageUuid,
                    "",
                    DateTimeUtils.getCurrentDateTime(),
                    text,
                    OutgoingRow.Status.SEND,
                    null,
                    null
                )
            )
        }
    }
}
