/*
 * Declares the suspending Retrofit calls that fetch one page of merchants and the details of a
 * single merchant.
 */
package ru.zenrolio.merchant.impl.data.retrofit

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDetailsDto
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDto

interface MerchantApi {
    /**
     * The filter and paging values travel as query parameters, and the response body is decoded
     * into a list of merchants.
     */
    @GET(value = "/api/mobile/v1/merchants")
    suspend fun fetchMerchants(
        @Query("type") type: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
    ): List<MerchantDto>

    @GET(value = "/api/mobile/v2/merchants/{id}")
    suspend fun fetchMerchantDetails(
        @Path("id") id: String
    ): MerchantDetailsDto

    companion object
}
