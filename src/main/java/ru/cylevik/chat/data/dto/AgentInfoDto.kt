/*
 * Gson fills these private, nullable fields by reflection from the agentInfo JSON object, and a
 * key missing from the JSON leaves its field null.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class AgentInfoDto (
    @SerializedName("action")
    private val action: String?,
    @SerializedName("actionDate")
    private val actionDate: String?,
    @SerializedName("agent")
    private val agent: ChatOperatorDto?,
    @SerializedName("displayMessage")
    private val displayMessage: Boolean?

)
