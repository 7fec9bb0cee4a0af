/*
 * Gson target for the overdue response, where JSON is_overdue fills isOverdue.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal data class OverdueDto(
    @SerializedName("is_overdue")
    var isOverdue: Boolean
)
