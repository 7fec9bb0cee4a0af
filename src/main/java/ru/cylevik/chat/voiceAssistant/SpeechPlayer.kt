package ru.cylevik.chat.voiceAssistant

import android.media.MediaPlayer

/**
 * Plays synthesized speech files one at a time; a new file stops the one playing.
 */
class SpeechPlayer {
    var mediaPlayer: MediaPlayer? = null
    var isPlaying = false

    fun play(path: String) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener {
                this@SpeechPlayer.isPlaying = false
                it.release()
                if (mediaPlayer === it) mediaPlayer = null
            }
            prepare()
            start()
        }
        isPlaying = true
    }

    companion object
}
