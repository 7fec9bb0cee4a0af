/*
 * Carries the OTP countdown as a plain non-null integer value.
 */
package ru.zenrolio.schedule.impl.data.repository.model

data class SocialEngineeringOtpCountdownModel(
    val countdown: Int,
)
