/*
 * Gson target for a schedule record: its channel, end time, flags and a list of intervals. Every
 * field is private, so Gson fills them by reflection, but no code outside the class can read any
 * value.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketScheduleResponse(
    @SerializedName("active") private val active: Boolean,
    @SerializedName("authorized") private val authorized: Boolean,
    @SerializedName("channelId") private val channelId: Int,
    @SerializedName("channelType") private val channelType: String,
    @SerializedName("endTime") private val endTime: String,
    @SerializedName("id") private val id: Int,
    @SerializedName("intervals") private val intervals: List<SocketIntervalsResponse>,
    @SerializedName("sendDuringInactive") private val sendDuringInactive: Boolean,
)
