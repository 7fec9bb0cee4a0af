/*
 * Gson target for one operator record; id is a non-null Long, so a reply without an id key leaves
 * it as 0, while alias, role and status are private.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class ChatOperatorDto(
    @SerializedName("alias")
    private val alias: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("organizationUnit")
    val organizationUnit: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("role")
    private val role: String?,
    @SerializedName("status")
    private val status: String?
)
