/*
 * Holds an optional style and text; as a plain class, equality is by identity.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class PromptDto(
    @SerializedName("style")
    val style: String?,
    @SerializedName("text")
    val text: String?,
)
