/*
 * Wraps the refresh token as the single refreshToken key of a body.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

internal data class RefreshTokenBody(@SerializedName("refreshToken") private val refreshToken: String)
