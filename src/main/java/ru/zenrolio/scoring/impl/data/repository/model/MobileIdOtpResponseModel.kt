/*
 * Carries the result code and remaining attempts of a one-time code answer.
 */
package ru.zenrolio.scoring.impl.data.repository.model

class MobileIdOtpResponseModel(
    val resultCode: Int,
    val remainingAttempts: Int,
)
