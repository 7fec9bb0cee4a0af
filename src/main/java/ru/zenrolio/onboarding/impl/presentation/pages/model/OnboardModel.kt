/*
 * Holds the content of one onboarding page, mapped by Gson with keys that match the property
 * names. The colors are strings that the adapter passes to the gradient. Only iconUrl may be null.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.model

import com.google.gson.annotations.SerializedName

data class OnboardModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttonLabel")
    val buttonLabel: String,
    @SerializedName("isClosable")
    val isClosable: Boolean,
    @SerializedName("iconName")
    val iconName: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("startColor")
    val startColor: String,
    @SerializedName("endColor")
    val endColor: String
) {
    /**
     * Lists all eight fields in the same shape as the generated data-class string.
     */
    override fun toString(): String {
        return "OnboardModel(title=$title, description=$description, " +
            "buttonLabel=$buttonLabel, isClosable=$isClosable, " +
            "iconName=$iconName, iconUrl=$iconUrl, " +
            "startColor=$startColor, endColor=$endColor)"
    }
}
