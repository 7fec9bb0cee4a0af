/*
 * One payment instruction entry, which Gson fills from the JSON keys "id" and "description".
 */
package ru.zenrolio.scoring.impl.presentation.model

import com.google.gson.annotations.SerializedName

data class PaymentsInstruction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String)
