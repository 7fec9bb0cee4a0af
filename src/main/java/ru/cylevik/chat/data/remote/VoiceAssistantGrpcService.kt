/*
 * Streams audio to the Yandex Cloud speech recognition service over a bidirectional gRPC call and
 * publishes the recognized text. A caller subscribes through observeRecognition, then opens the
 * stream with startRecognition using an IAM token, which sends the recognition config first, and
 * then forwards recorded chunks with sendAudio. The inner observer turns each response into a
 * RecognizeResult on the shared subject. A chunk that is both final and an end of utterance, an
 * error, or server completion closes the request stream and shuts the channel down.
 */
package ru.cylevik.chat.data.remote

import io.grpc.ManagedChannel
import io.grpc.Metadata
import com.google.protobuf.ByteString
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.ClientCalls
import io.grpc.stub.MetadataUtils
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.cylevik.chat.data.model.RecognizeResult
import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.extensions.logException
import yandex.cloud.api.ai.stt.v2.SttServiceGrpc
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass.RecognitionConfig
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass.RecognitionSpec
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass.RecognitionSpec.AudioEncoding
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass.StreamingRecognitionRequest
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass.StreamingRecognitionResponse

/**
 * observeRecognition() must run before a response arrives, since onNext publishes to a lateinit subject.
 */
class VoiceAssistantGrpcService {
    /**
     * Created by each startRecognition call; stopRecognition shuts it down and sets it to null.
     */
    private var channel: ManagedChannel? = null
    private var responseObserver: VoiceRecognizeStreamObserver? = null
    /**
     * Request side of the bidirectional call; it is null whenever no recognition is running.
     */
    var streamObserver: StreamObserver<StreamingRecognitionRequest>? = null
    /**
     * Replaced by each observeRecognition call, so earlier subscribers stop receiving results.
     */
    private lateinit var resultSubject: BehaviorSubject<RecognizeResult>

    inner class VoiceRecognizeStreamObserver : StreamObserver<StreamingRecognitionResponse> {
        override fun onError(t: Throwable) {
            logError("chat_Grpc", "grpc observer error: ${t.message}")
            logException(t)
            // Cleared first, so a later final chunk finds no observer to complete.
            responseObserver = null
            stopRecognition()
            // An error terminates the subject, so observeRecognition must be called again before
            // the next run.
            resultSubject.onError(t)
        }

        override fun onCompleted() {
            logEvent("chat_Grpc", "Completed grpc observer")
            // Closes the request stream and the channel but leaves the subject open, so
            // subscribers see no completion.
            stopRecognition()
        }

        override fun onNext(data: StreamingRecognitionResponse?) {

            if (data == null) return

            // Only the last chunk and its last alternative are used; a response that lacks either
            // publishes nothing.
            val chunk = data.chunksList.lastOrNull() ?: return
            val partialResult = chunk.alternativesList?.lastOrNull()?.text ?: return

            val endOfUtterance = chunk.endOfUtterance
            val hasFinished = chunk.final

            // Recognized only when the chunk is both final and ends the utterance; for example,
            // final=true with endOfUtterance=false still emits, but with recognized=false.
            val finalResultFlag = endOfUtterance && hasFinished

            logEvent("chat_Grpc", "CHUNK DETECTED: text = $partialResult, " +
                    "endOfUtterance = $endOfUtterance, hasFinished = $hasFinished")

            resultSubject.onNext(
                RecognizeResult(
                    text = partialResult,
                    recognized = finalResultFlag
                )
            )

            // Completing through the observer reuses onCompleted to stop recognition, and nulling
            // it keeps a repeated final chunk from stopping a second time.
            if (finalResultFlag) {
                // last update
                responseObserver?.onCompleted()
                responseObserver = null
            }
        }
    }

    /**
     * Half-closes the request stream, then shuts the channel down and waits up to five seconds for
     * it to terminate. This blocks the calling thread, which is the callback thread when the
     * observer calls it.
     */
    private fun stopRecognition() {
        logEvent("chat_Grpc", "recognize stopped")

        streamObserver?.onCompleted()
        streamObserver = null

        if (channel != null) {
            channel?.shutdown()

            try {
                // Wait for the channel to become terminated
                channel?.awaitTermination(AWAIT_TERMINATION_SECONDS, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so callers further up still see the interruption;
                // the finally block still releases the channel.
                Thread.currentThread().interrupt()
            } finally {
                channel = null // Release the channel
            }
        }
    }

    /** Sends one recorded chunk on the open recognition stream; without one the chunk is dropped. */
    fun sendAudio(chunk: ByteString) {
        streamObserver?.onNext(StreamingRecognitionRequest.newBuilder().setAudioContent(chunk).build())
    }

    fun observeRecognition(): Observable<RecognizeResult> {
        resultSubject = BehaviorSubject.create()
        return resultSubject.hide()
    }

    @Suppress("UnsafeExperimentalApi")
    fun startRecognition(iamToken: String) {
        // Host and port can be overridden with the app.stt.host and app.stt.port system
        // properties; otherwise the public endpoint on port 443 is used, with TLS, the OkHttp
        // builder's default.
        channel = OkHttpChannelBuilder.forAddress(System.getProperty("app.stt.host", STT_HOST), Integer.getInteger("app.stt.port", STT_PORT))
            .intercept(
                listOf(
                    MetadataUtils.newAttachHeadersInterceptor(Metadata().apply {
                        // Every call on this channel carries the IAM token as a Bearer
                        // authorization header.
                        put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer $iamToken")
                    })
                )
            )
            .build()

        // The response observer must exist before the call opens, so that server responses have a
        // receiver.
        responseObserver = VoiceRecognizeStreamObserver()
        val stub = SttServiceGrpc.newStub(channel)
        streamObserver = stub
            ?.let {
                ClientCalls.asyncBidiStreamingCall(
                    it.channel.newCall(SttServiceGrpc.getStreamingRecognizeMethod(), it.callOptions), responseObserver
                )
            }

        // The config goes out as the first message, before any audio from sendAudio. The 16-bit
        // linear PCM encoding and the recorder's sample rate match what
        // VoiceAssistantAudioRecorder captures. Partial results make the server send interim text,
        // which onNext publishes with recognized=false.
        streamObserver?.onNext(
            StreamingRecognitionRequest.newBuilder()
                .setConfig(
                    RecognitionConfig.newBuilder()
                        .setSpecification(
                            RecognitionSpec.newBuilder()
                                .setAudioEncoding(AudioEncoding.LINEAR16_PCM)
                                .setSampleRateHertz(VoiceAssistantAudioRecorder.SAMPLE_RATE_HZ)
                                .setProfanityFilter(true)
                                .setPartialResults(true)
                                .setModel(SPEECH_MODEL)
                                .setLanguageCode("ru-RU")
                                .build()
                        )
                        .build()
                )
                .build()
        )
        logEvent("chat_Grpc", "iam token received")
    }

    private companion object {
        const val SPEECH_MODEL = "general"
        const val STT_HOST = "stt.api.cloud.yandex.net"
        const val STT_PORT = 443
        const val AWAIT_TERMINATION_SECONDS = 5L
    }
}
