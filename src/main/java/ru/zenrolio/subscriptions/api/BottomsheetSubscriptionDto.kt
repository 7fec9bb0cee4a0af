/*
 * Gson maps a bottom-sheet JSON object onto this holder: a description block, two advantage blocks
 * sharing the same title-and-description shape, and a button.
 */
package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

data class BottomsheetSubscriptionDto(

    @SerializedName("description_block")
    var descriptionBlock: DescriptionBlockDto,

    @SerializedName("first_advantages")
    var firstAdvantages: DescriptionBlockDto,

    @SerializedName("second_advantages")
    var secondAdvantages: DescriptionBlockDto,

    @SerializedName("button")
    var buttonBottomsheet: SubscriptionButtonDto
)
