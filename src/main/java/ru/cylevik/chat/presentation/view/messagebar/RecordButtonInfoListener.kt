/*
 * On the first rendered frame of the stop video, shrinks the start icon away unless a video
 * restart is pending. That event is reported as handled, and all other events are not.
 */
package ru.cylevik.chat.presentation.view.messagebar

import android.media.MediaPlayer
import androidx.core.view.isVisible

class RecordButtonInfoListener(
    private val recordButton: ChatSendMessageBarRecordButton
) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            with(recordButton) {
                if (!needToRestartVideo) {
                    startButton.isVisible = true
                    startButton.startAnimation(scaleDownAnimation)
                }
            }
            return true
        }
        return false
    }
}
