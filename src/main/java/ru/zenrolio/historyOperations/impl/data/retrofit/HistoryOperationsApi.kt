/*
 * Declares the Retrofit calls for operation history. They fetch the expense list for an optional
 * date range, the raw bytes of an icon at a full URL, and the details of one transaction.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import ru.zenrolio.historyOperations.impl.data.retrofit.model.DetailsOperationDto
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto

interface HistoryOperationsApi {
    /**
     * A null date drops that query parameter, and encoded dates are sent unescaped.
     */
    @GET("api/mobile/v1/history/expenses")
    suspend fun getHistory(
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?
    ): List<HistoryOperationDto>

    @GET
    suspend fun loadIconByUrl(@Url iconUrl: String): ResponseBody

    @GET("/api/mobile/v1/history/transaction")
    suspend fun getDetailsTransaction(
        @Query("type") type: String,
        @Query("operation_id") operationId: String
    ): DetailsOperationDto
}
