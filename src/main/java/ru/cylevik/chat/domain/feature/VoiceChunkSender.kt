/*
 * Sends one recorded audio chunk to the speech-recognition stream. The bytes are copied into a
 * ByteString, wrapped in a StreamingRecognitionRequest and pushed to the actor's gRPC request
 * observer.
 */
package ru.cylevik.chat.domain.feature

import com.google.protobuf.ByteString
import io.grpc.stub.StreamObserver
import yandex.cloud.api.ai.stt.v2.SttServiceOuterClass

class VoiceChunkSender(
    private val actor: ChatActorImpl
) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {
        val bs = ByteString.copyFrom(bytes)
        val voiceAssistantGrpcService = actor.grpcService
        val streamingRecognitionRequest = SttServiceOuterClass.StreamingRecognitionRequest.newBuilder()
        streamingRecognitionRequest.setAudioContent(bs)
        val request = streamingRecognitionRequest.build()
        val requestObserver: StreamObserver<SttServiceOuterClass.StreamingRecognitionRequest>? =
            voiceAssistantGrpcService.streamObserver
        // With no open stream observer, the chunk is silently dropped.
        if (requestObserver != null) {
            requestObserver.onNext(request)
        }
    }
}
