package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.extensions.logChat
import java.io.File

object ChatActorImplEffectObservable36 : Function1<File, ChatEffect.TextToSpeechAudioReceived> {

    override fun invoke(audioFile: File): ChatEffect.TextToSpeechAudioReceived {
        // Only the path is logged. The file is passed on unchanged.
        logChat("audioFile received: ${audioFile.absolutePath}")
        return ChatEffect.TextToSpeechAudioReceived(audioFile)
    }
}
