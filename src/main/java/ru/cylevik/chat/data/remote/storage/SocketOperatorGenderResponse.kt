/*
 * Operator gender, read by Gson from the strings MALE or FEMALE.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

enum class SocketOperatorGenderResponse {
    @SerializedName("MALE") MALE,
    @SerializedName("FEMALE") FEMALE;
}
