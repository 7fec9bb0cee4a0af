/*
 * Stands in for the remote storage by returning JSON responses loaded from raw resources, after
 * delays that imitate network latency. Calls that return nothing only delay. Fixed input values
 * select error paths: specific codes or PINs make a method throw a NetworkError read from a raw
 * resource. All other arguments are ignored.
 */
package ru.zenrolio.auth.impl.data.retrofit

import kotlinx.coroutines.delay
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.network.core.NetworkError
import ru.zenrolio.raw.RawResourceProvider

class AuthRemoteStorageMockImpl(
    private val resourceProvider: RawResourceProvider
) : AuthRemoteStorage {


    /**
     * The slug is ignored, so every agreement request returns the same resource.
     */
    override suspend fun getAgreement(slug: String): AgreementResultDto {
        return resourceProvider.loadResource(R.raw.agreement)
    }

    /**
     * setPin and getAuthState return the same stored response and ignore the token and phone.
     */
    override suspend fun setPin(authToken: String, phone: String): OtpResponseDto {
        return resourceProvider.loadResource(R.raw.auth_otp_response)
    }

    override suspend fun getAuthState(): OtpResponseDto {
        return resourceProvider.loadResource(R.raw.auth_otp_response)
    }

    override suspend fun sendCode(authToken: String, agreement: Boolean) {
        delay(100)
    }

    override suspend fun authOtp(code: String, agreement: Boolean) {
        delay(200)
        // Only the exact code "99999" fails; any other code succeeds after the delay.
        if (code == "99999") {
            throw resourceProvider.loadResource<NetworkError>(R.raw.code_error_800)
        }
    }

    override suspend fun getUserInfo(): TokenDto {
        return resourceProvider.loadResource(R.raw.mock_data_session)
    }

    override suspend fun authPinBio(pin: String?, token: String?): AuthResultDto {
        delay(1000)
        // A pin of "9999" throws. A null pin or any other value returns the stored success
        // response, and the token is never checked.
        if (pin == "9999") {
            throw resourceProvider.loadResource<NetworkError>(R.raw.code_error_800)
        }

        return resourceProvider.loadResource(R.raw.auth_pinbio_response)
    }


    override suspend fun checkPinBio(pin: String?, token: String?): AuthResultDto {
        delay(1000)
        // Three pins map to three different errors. Only one can match, and any other pin falls
        // through to the success response.
        when {
            pin == "7777" -> throw resourceProvider.loadResource<NetworkError>(R.raw.pinbio_count_lock)
            pin == "8888" -> throw resourceProvider.loadResource<NetworkError>(R.raw.pinbio_day_lock)
            pin == "9999" -> throw resourceProvider.loadResource<NetworkError>(R.raw.code_error_800)
        }

        return resourceProvider.loadResource(R.raw.auth_pinbio_response)
    }


    /**
     * Logout has no effect beyond the delay.
     */
    override suspend fun logout() {
        delay(100)
    }

    companion object
}
