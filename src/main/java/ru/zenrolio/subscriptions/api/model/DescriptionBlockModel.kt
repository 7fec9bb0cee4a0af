/*
 * A title and description pair, used for both description and advantage blocks.
 */
package ru.zenrolio.subscriptions.api.model

data class DescriptionBlockModel(
    val title: String,
    val description: String,
)
