/*
 * Gson target for the advice response, whose tips object may be absent.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class AdvicesDto(
    @SerializedName("tips")
    var tips: TipsDto? = null
)
