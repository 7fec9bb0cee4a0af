/*
 * Retrofit interface for the chat backend: paged history fetch, raw download from any URL, and
 * multipart file upload returned as either an Rx Single or a Retrofit Call.
 */
package ru.cylevik.chat.domain

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.cylevik.chat.data.dto.ChatFileUploadDto
import ru.cylevik.chat.data.dto.ChatHistoryDto

interface ChatApi {
    enum class HistoryVersion { v8 }

    /**
     * A version of "v8" gives the path history/v8; Retrofit leaves out null query values, and
     * before is sent without further encoding.
     */
    @GET("history/{requestVersion}")
    fun getHistory(
        @Path("requestVersion") version: String,
        @Query("before", encoded = true) afterDate: String?,
        @Query("count") count: Int?,
        @Query("find") find: Boolean?
    ): Single<ChatHistoryDto>

    @GET
    fun getByUrl(@Url url: String): Single<ResponseBody>

    @Multipart
    @PUT("files")
    fun uploadFile(@Part file: MultipartBody.Part?): Single<ChatFileUploadDto>

    @Multipart
    @PUT("files")
    fun uploadFileCall(@Part file: MultipartBody.Part?): Call<ChatFileUploadDto>
}
