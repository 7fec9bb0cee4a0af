/*
 * When the stop video is prepared during recording, loops it, restarts it if a restart is pending,
 * and installs the rendering-start listener. Nothing happens when not recording.
 */
package ru.cylevik.chat.presentation.view.messagebar

import android.media.MediaPlayer

class RecordButtonPreparedListener(
    private val recordButton: ChatSendMessageBarRecordButton,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        with(recordButton) {
            if (isRecording) {
                if (needToRestartVideo) {
                    stopAnimationView.start()
                }
                mp.isLooping = true
                mp.setOnInfoListener(RecordButtonInfoListener(this))
            }
        }
    }
}
