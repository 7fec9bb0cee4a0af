/*
 * Retrofit declaration of the paged autopayment history endpoint. The id fills the path, while the
 * page number and size go into the query string.
 */
package com.garbetix.form.storages.form

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AutopaymentHistoryApi {

    @GET("/v2/autopayments/history/{id}")
    fun loadAutopaymentHistory(
        @Path("id") id: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Single<List<HistoryDto>>

    companion object {
    }
}
