/*
 * Starts voice recording from a coroutine in the fragment's lifecycle scope after asking for
 * microphone permission.
 */
package ru.cylevik.chat.presentation.view

import android.Manifest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.permissions.Granted

internal class RecordVoiceAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() {
        // The coroutine is bound to the fragment's lifecycle, so it is cancelled along with the
        // fragment, even while the permission request is still pending.
        fragment.lifecycleScope.launch {
            val isRecordPermissionGranted = fragment.permissionController
                .requestPermission(Manifest.permission.RECORD_AUDIO) is Granted
            if (isRecordPermissionGranted) {
                // Playback is marked as stopped and the player is released and cleared before
                // recording starts; if permission is denied, playback is left running and no event
                // is sent.
                with(fragment.speechPlayer) {
                    isPlaying = false
                    mediaPlayer?.apply { release() }
                    mediaPlayer = null
                }
                fragment.dispatchUiEvent(UIEvent.OnRecordVoiceButtonClicked)
            }
        }
    }
}
