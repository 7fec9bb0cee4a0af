/*
 * Captures mono 16-bit PCM audio at 8000 Hz from the default audio source and streams it as
 * protobuf ByteString chunks. startRecording creates and starts the AudioRecord, then returns an
 * Observable that reads on the IO scheduler until stopRecording clears the flag or drops the
 * record. A negative read ends the stream with an error named by errorName.
 */
package ru.cylevik.chat.data.remote

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.google.protobuf.ByteString
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import ru.cylevik.chat.extensions.logEvent

class VoiceAssistantAudioRecorder {
    private var audioRecord: AudioRecord? = null
    /**
     * Shared between the read loop on an IO thread and the thread calling stopRecording, so it is
     * atomic; false ends the loop.
     */
    private val recording = AtomicBoolean(false)

    @SuppressLint("MissingPermission")
    @Suppress("BlockingMethodInNonBlockingContext")
    fun startRecording(): Observable<ByteString> {
        val bufferSize = bufferSize
        // Capture starts here, when startRecording is called, not when the Observable is
        // subscribed.
        audioRecord = AudioRecord(AUDIO_SRC, SAMPLE_RATE_HZ.toInt(), CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize)
        logEvent("chat_Recorder", "buffer size = $bufferSize")

        audioRecord?.startRecording()
        recording.set(true)
        return Observable
            .create { emitter: ObservableEmitter<ByteString> ->
                val buffer = ByteArray(bufferSize)
                while (audioRecord != null && recording.get()) {
                    // read blocks until data arrives and returns the byte count, or a negative
                    // AudioRecord error code.
                    val read = audioRecord!!.read(buffer, 0, buffer.size)
                    if (read >= 0) {
                        // Copies only the bytes read, so the same buffer can be refilled on the
                        // next pass; a zero-byte read emits an empty chunk.
                        emitter.onNext(ByteString.copyFrom(buffer, 0, read))
                    } else {
                        emitter.onError(RuntimeException(errorName(read)))
                        return@create
                    }
                }
                emitter.onComplete()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns early when nothing is recording; otherwise it clears the flag first so the read loop
     * exits, then stops and frees the native recorder.
     */
    fun stopRecording() {
        if (audioRecord == null) {
            return
        }
        recording.set(false)
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        logEvent("chat_Recorder", "recording stopped")
    }

    companion object {
        /**
         * Public because the recognition config declares this same rate, which keeps the declared
         * rate matched to the captured audio.
         */
        const val SAMPLE_RATE_HZ: Long = 8000
        private const val BUFFER_SIZE_MULTIPLIER = 4
        private const val AUDIO_SRC = MediaRecorder.AudioSource.DEFAULT
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Four times the platform minimum, e.g. a 640-byte minimum gives 2560 bytes per read.
         */
        private val bufferSize: Int =
            AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ.toInt(), CHANNEL_CONFIG, AUDIO_FORMAT) * BUFFER_SIZE_MULTIPLIER

        /**
         * Maps AudioRecord's negative error codes to names for the error message; any other code
         * is shown with its number.
         */
        fun errorName(code: Int) = when (code) {
            AudioRecord.ERROR -> "ERROR"
            AudioRecord.ERROR_BAD_VALUE -> "ERROR_BAD_VALUE"
            AudioRecord.ERROR_INVALID_OPERATION -> "ERROR_INVALID_OPERATION"
            AudioRecord.ERROR_DEAD_OBJECT -> "ERROR_DEAD_OBJECT"
            else -> "Unknown ($code)"
        }
    }
}
