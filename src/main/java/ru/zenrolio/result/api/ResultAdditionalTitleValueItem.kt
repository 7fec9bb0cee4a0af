/*
 * Additional item holding one title string and one value string, parcelable through @Parcelize.
 */
package ru.zenrolio.result.api

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultAdditionalTitleValueItem(
    val title: String,
    val value: String
): ResultAdditionalItem
