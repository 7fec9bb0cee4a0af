/*
 * Declares a Retrofit GET endpoint that fetches the profile threads token as a
 * ClientInfoResponseDto.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo

import retrofit2.http.GET
import ru.zenrolio.data.model.dto.ClientInfoResponseDto

interface ClientInfoApi {

	@GET("api/mobile/v1/profile/threads-token")
	suspend fun fetchThreadsToken(): ClientInfoResponseDto

	companion object
}
