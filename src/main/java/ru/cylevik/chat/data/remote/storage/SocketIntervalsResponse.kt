/*
 * Gson model of one time interval: a week day and integer start and end times, all private.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketIntervalsResponse(
    @SerializedName("endTime") private val endTime: Int,
    @SerializedName("startTime") private val startTime: Int,
    @SerializedName("weekDay") private val weekDay: Int,
)
