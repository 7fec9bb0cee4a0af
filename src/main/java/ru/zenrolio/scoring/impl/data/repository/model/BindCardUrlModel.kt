/*
 * Holds the card binding page URL, which may be null.
 */
package ru.zenrolio.scoring.impl.data.repository.model

class BindCardUrlModel(
    val url: String?
)
