/*
 * Retrofit endpoints for forms. loadForms posts a free-form JSON object, applyAction posts a typed
 * request DTO, and both answer with a FormDto.
 */
package com.garbetix.form.storages.form

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface FormApi {

    @POST("/v2/forms/new")
    fun loadForms(@Body body: JsonObject): Single<FormDto>

    @POST("/v2/forms/apply")
    fun applyAction(@Body body: ApplyFormRequestDto): Single<FormDto>

    companion object {
    }
}
