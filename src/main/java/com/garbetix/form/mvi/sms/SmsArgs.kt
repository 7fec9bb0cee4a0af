/*
 * Holds the SMS confirmation screen's setup values as a Parcelable for navigation, and SmsFragment
 * copies each one into SmsFeature.Arguments.
 */
package com.garbetix.form.mvi.sms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SmsArgs(
    val codeLength: Int,
    val expiresAt: Long?,
    val requestType: String,
    val action: String,
    val sessionId: String?,
    val hint: String?,
    val fields: Map<String, String>,
    val identifiers: Map<String, String>,
) : Parcelable
