/*
 * One flag entry; is_active maps to isActive, which stays null when the key is missing.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SocialEngineeringFlagDto(
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("is_active")
    var isActive: Boolean?,
)
