/*
 * Gson target for operator details; only name and photoUrl can be read outside the class, while
 * id, gender and organizationUnit are private.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

data class SocketOperatorResponse(
    @SerializedName("id") private val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("gender") private val gender: SocketOperatorGenderResponse?,
    @SerializedName("organizationUnit") private val organizationUnit: String?,
)
