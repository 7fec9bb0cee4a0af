/*
 * Implements AuthRemoteStorage over AuthApi. Every method makes exactly one API call and returns
 * its result, wrapping plain arguments into the request body classes where the endpoint needs one.
 * It holds no state besides the api and catches nothing, so network and HTTP errors reach the
 * caller unchanged.
 */
package ru.zenrolio.auth.impl.data.retrofit

import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.PinBioRequest
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto

class AuthRemoteStorageImpl(
    private val api: AuthApi,
) : AuthRemoteStorage {

    override suspend fun getAgreement(slug: String): AgreementResultDto {
        return api.fetchAgreement(slug)
    }

    /**
     * Sends the phone to the one-time code request endpoint and returns its response.
     */
    override suspend fun setPin(authToken: String, phone: String): OtpResponseDto {
        return api.requestOtp(authToken, AuthApi.OtpRequestBody(phone))
    }

    /**
     * Calls the code resend endpoint with no arguments.
     */
    override suspend fun getAuthState(): OtpResponseDto {
        return api.resendOtp()
    }

    /**
     * Posts the agreement flag to the agreement acceptance endpoint.
     */
    override suspend fun sendCode(authToken: String, agreement: Boolean) {
        api.acceptAgreement(authToken, AuthApi.AuthAgreementRequestBody(agreement))
    }

    override suspend fun authOtp(code: String, agreement: Boolean) {
        api.checkOtp(AuthApi.CheckOtpRequestBody(code, agreement))
    }

    /**
     * Creates a session and returns its token data.
     */
    override suspend fun getUserInfo(): TokenDto {
        return api.createSession()
    }

    /**
     * A null pin or token is passed into the request as it is. authPinBio and checkPinBio differ
     * only in their endpoint.
     */
    override suspend fun authPinBio(pin: String?, token: String?): AuthResultDto {
        val request = PinBioRequest(pin, token)
        return api.authPinBio(request)
    }

    override suspend fun checkPinBio(pin: String?, token: String?): AuthResultDto {
        val request = PinBioRequest(pin, token)
        return api.checkPinBio(request)
    }


    override suspend fun logout() {
        api.logout()
    }
}
