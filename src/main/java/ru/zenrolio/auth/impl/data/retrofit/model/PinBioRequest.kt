/*
 * Body with an optional pin and bio, where the field bioKey is written under the key bio.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class PinBioRequest(
    @SerializedName("pin")
    private val pin: String?,
    @SerializedName("bio")
    private val bioKey: String?,
)
