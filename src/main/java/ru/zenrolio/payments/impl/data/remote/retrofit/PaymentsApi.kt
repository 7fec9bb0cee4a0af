/*
 * Declares the payments backend's Retrofit endpoints as suspend calls. Three GET requests return
 * session, overdue and tips DTOs, and one PUT requests rescoring.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit

import retrofit2.http.GET
import retrofit2.http.PUT
import ru.zenrolio.payments.impl.model.dto.AdvicesDto
import ru.zenrolio.payments.impl.model.dto.OverdueDto
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal interface PaymentsApi {

    @GET("/api/mobile/v2/auth/lightreg/session")
    suspend fun getSession(): SessionDto

    @GET("/api/mobile/v1/payments/overdue")
    suspend fun getOverdue(): OverdueDto

    @GET("/api/tips")
    suspend fun getTips(): AdvicesDto

    /**
     * The Unit return type means no response body is read for this request.
     */
    @PUT("/api/mobile/v2/scoring/rescoring")
    suspend fun rescore()

}
