package ru.cylevik.chat.voiceAssistant

import android.media.MediaPlayer

/**
 * Holds playback state only. isPlaying is never changed inside this class.
 */
class SpeechPlayer {
    var mediaPlayer: MediaPlayer? = null
    var isPlaying = false

    companion object
}
