/*
 * Social engineering response; flags is null, not an empty list, when the JSON has no flags key.
 */
package ru.zenrolio.schedule.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SocialEngineeringDto(
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("flags")
    var flags: List<SocialEngineeringFlagDto>?,
)
