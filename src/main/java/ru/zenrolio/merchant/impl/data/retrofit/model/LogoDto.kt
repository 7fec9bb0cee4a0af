/*
 * Gson JSON model holding two optional logo image strings, keyed "lk" and "site".
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality is by identity.
 */
class LogoDto(
    @SerializedName("lk") val lk: String?,
    @SerializedName("site") val site: String?,
)
