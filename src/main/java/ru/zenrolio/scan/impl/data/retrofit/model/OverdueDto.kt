/*
 * Response wrapper holding a single overdue flag that defaults to false.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class OverdueDto(
    @SerializedName("is_overdue") val isOverdue: Boolean = false,
)
