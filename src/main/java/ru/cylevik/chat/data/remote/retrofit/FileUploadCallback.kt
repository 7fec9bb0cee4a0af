/*
 * Connects a Retrofit callback for one cancellable upload to an RxJava SingleEmitter. On both
 * success and failure it removes the upload's uuid from the storage's uploadCalls map, so a
 * finished call can no longer be cancelled.
 */
package ru.cylevik.chat.data.remote.retrofit

import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import ru.cylevik.chat.data.dto.ChatFileUploadDto

class FileUploadCallback(
    private val storage: ChatRetrofitStorage,
    private val uuid: String,
    private val emitter: SingleEmitter<ChatFileUploadDto>
) : Callback<ChatFileUploadDto> {
    override fun onFailure(call: Call<ChatFileUploadDto>, t: Throwable) {
        storage.uploadCalls.remove(uuid)
        emitter.onError(t)
    }

    override fun onResponse(
            call: Call<ChatFileUploadDto>,
            response: Response<ChatFileUploadDto>
    ) {
        storage.uploadCalls.remove(uuid)

        // A response without a body, such as one with an error status, is reported as an
        // HttpException.
        val body = response.body()
        if (body != null) {
            emitter.onSuccess(body)
        } else {
            emitter.onError(HttpException(response))
        }

        storage.uploadCalls.remove(uuid)
    }
}
