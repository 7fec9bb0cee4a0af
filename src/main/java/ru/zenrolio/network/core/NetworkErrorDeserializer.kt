/*
 * Turns a server error body into a typed error object, chosen by the integer "code" field and
 * carrying the body's "message" text. deserialize reads both fields first, then a when maps each
 * known code to its own error class. Codes 103 and 303 also read an optional "details" object. An
 * unknown code gives DefaultNetworkError that keeps the raw code, and any failure while reading
 * the JSON gives a generic DefaultNetworkError with a fixed user-facing text and the exception as
 * cause.
 */
package ru.zenrolio.network.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Десериализатор ошибок. JSON ошибки преобразуется в нужный класс ошибки
 */
class NetworkErrorDeserializer : JsonDeserializer<Any> {

    /**
     * The type and context arguments are not used. The declared result is Any, so callers must
     * check the concrete class they get back. Nothing thrown inside escapes this method.
     */
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // Every Throwable thrown in this block, including a missing field or a wrong JSON type,
        // ends in the SERIALIZATION_ERROR result below.
        return try {
            // A null element is rejected explicitly. A non-object element such as an array makes
            // asJsonObject throw; both cases reach the catch.
            val jsonObject = element?.asJsonObject
                ?: throw IllegalStateException("API error can not be null")

            // The message is read before the code and is required. If the key is absent, the null
            // primitive throws, so even a known code such as 101 becomes the generic fallback.
            val message = jsonObject.getAsJsonPrimitive("message").asString
            // Gson's asInt also parses numeric strings, so "code":"101" maps like 101. A value
            // like "abc" throws and falls back.
            val code = jsonObject.getAsJsonPrimitive("code").asInt
            // The codes are not contiguous; gaps such as 306 or 309 reach the else branch.
            when (code) {
                101 -> {
                    OtpSmsLimitExceededError(message = message)
                }

                102 -> {
                    OtpCodeNotSentError(message = message)
                }

                103 -> {
                    // Safe calls make countdown null when details or countdown is absent. For
                    // example, {"code":103,"message":"m","details":{"countdown":30}} gives
                    // countdown 30. A details value that is not an object throws instead.
                    val countdown =
                        jsonObject.getAsJsonObject("details")?.getAsJsonPrimitive("countdown")?.asInt

                    OtpSentTooFastError(message = message, countdown = countdown)
                }

                104 -> {
                    OtpWasNotSentError(message = message)
                }

                105 -> {
                    OtpIsUsedError(message = message)
                }

                106 -> {
                    OtpIsExpiredError(message = message)
                }

                107 -> {
                    OtpAttemptsExceededError(message = message)
                }

                108 -> {
                    OtpIncorrectError(message = message)
                }

                201 -> {
                    ClientUnauthorizedError(message = message)
                }

                208 -> {
                    OtpVerificationFailedError(message = message)
                }

                301 -> {
                    ShopUnavailableError(message = message)
                }

                302 -> {
                    QrHandlingFailedError(message = message)
                }

                303 -> {
                    val details = jsonObject.getAsJsonObject("details")

                    // Only an absent details key takes this branch, which gives LimitExceededError
                    // with both numbers null.
                    if (details == null) {
                        LimitExceededError(message = message, amount = null, limit = null)
                    } else {
                        // Once details is present, both amount and limit are required. If either
                        // is missing, the whole result becomes the generic fallback, not
                        // LimitExceededError.
                        val amount = details.getAsJsonPrimitive("amount").asNumber
                        val limit = details.getAsJsonPrimitive("limit").asNumber

                        LimitExceededError(message = message, amount = amount, limit = limit)
                    }
                }

                304 -> {
                    PaymentStatusError(message = message)
                }

                305 -> {
                    BindCardGetStatusError(message = message)
                }

                307 -> {
                    BindCardError(message = message)
                }

                308 -> {
                    MakePaymentError(message = message)
                }

                310 -> {
                    FailedSendingScoringDataError(message = message)
                }

                312 -> {
                    OtpSendError312(message = message)
                }

                313 -> {
                    OpenapiFailedCheckOtpError(message = message)
                }

                314 -> {
                    IncorrectQrDataOperationInProcessError(message = message)
                }

                315 -> {
                    IncorrectQrDataError(message = message)
                }

                316 -> {
                    PredatorPaymentUnavailableError(message = message)
                }

                320 -> {
                    ClientInfoRequestError(message = message)
                }

                323 -> {
                    RequestError323(message = message)
                }

                324 -> {
                    ErrorDetailsOfOperation(message = message)
                }

                325 -> {
                    IncorrectQrScannedError(message = message)
                }

                326 -> {
                    QrCodeExpiredError(message = message)
                }

                327 -> {
                    QrUnavailableError(message = message)
                }

                328 -> {
                    ScoringAlreadyRequestedError(message = message)
                }

                329 -> {
                    ScoringAlreadyRejectedError(message = message)
                }

                330 -> {
                    ScoringAlreadyApprovedError(message = message)
                }

                331 -> {
                    ErrorGetStatusScoring(message = message)
                }

                332 -> {
                    SocialEngineeringCacheError(message = message)
                }

                401 -> {
                    BindCardOpenapiError(message = message)
                }

                405 -> {
                    ScoringDeniedAgeError(message = message)
                }

                409 -> {
                    PaymentExpiredError(message = message)
                }

                414 -> {
                    SmsVerificationNotCheckedError(message = message)
                }

                502 -> {
                    ErrorCode502(message = message)
                }

                505 -> {
                    ErrorModelNotFound(message = message)
                }

                509 -> {
                    ErrorCode509(message = message)
                }

                601 -> {
                    InvalidPinOrBioError(message = message)
                }

                602 -> {
                    MaxAttemptsToEnterPinError(message = message)
                }

                603 -> {
                    MaxAttemptsToEnterBioError(message = message)
                }

                604 -> {
                    IncorrectRequestError(message = message)
                }

                605 -> {
                    UnknownPhoneNumberError(message = message)
                }

                606 -> {
                    ScoringInProcessStatusError(message = message)
                }

                999 -> {
                    ErrorCode999(message = message)
                }

                4001 -> {
                    GovernmentServicesNotConfirmedHasPermissionProceed(message = message)
                }

                4002 -> {
                    GovernmentServicesNotConfirmedNoPermissionProceed(message = message)
                }

                // This is the last explicit code. Any other value, including 0 or a negative code,
                // goes to DefaultNetworkError with the code kept as internalCode.
                4003 -> {
                    GovernmentServicesIncompleteError(message = message)
                }

                else -> DefaultNetworkError(internalCode = code, message = message)
            }
        } catch (ex: Throwable) {
            // No internal code is passed here. The fixed errorName sets parse failures apart from
            // unknown codes, which keep their code.
            DefaultNetworkError(
                errorName = "SERIALIZATION_ERROR",
                message = "Произошла ошибка. Попробуйте позже или обратитесь в службу поддержки",
                cause = ex,
            )
        }
    }
}
