/*
 * Retrofit interface that posts text and a voice name as form fields to a speech synthesis
 * endpoint and returns the raw response body.
 */
package ru.cylevik.chat.domain

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Api голосового ассистента
 */
interface VoiceAssistantApi {
    @FormUrlEncoded
    @POST("v1/tts:synthesize")
    fun transformTextToSpeech(
            @Field("text") text: String,
            @Field("voice") voice: String
    ): Single<ResponseBody>

    companion object
}
