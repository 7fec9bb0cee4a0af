/*
 * Two Retrofit POST calls that take full addresses: one fetches device settings and one posts an
 * analytics event. Both answer with the library's Result.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.dto.AcceptEventRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingResponse
import com.elvevan.android.push_lite.repo.push.arch.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** device-analytic endpoints of the push server; full URLs come from the data source. */
interface AnalyticsApi {
	@POST
	suspend fun manageSettings(@Url url: String, @Body request: ManageSettingRequest): Result<ManageSettingResponse>

	@POST
	suspend fun acceptEvent(@Url url: String, @Body request: AcceptEventRequest): Result<Unit>
}
