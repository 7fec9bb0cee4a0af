/*
 * Retrofit GET that returns server configs as a string map, with an optional timestamp query.
 */
package ru.zenrolio.config.impl.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("/api/mobile/v1/configs")
    suspend fun loadConfigurations(
        @Query("timestamp") lastModifiedTimestamp: String?
    ): HashMap<String, String>
}
