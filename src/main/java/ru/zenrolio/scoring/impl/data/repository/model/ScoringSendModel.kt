package ru.zenrolio.scoring.impl.data.repository.model

/**
 * The status is always present, while bindUrl may be absent.
 */
data class ScoringSendModel(
    val status: Boolean,
    val bindUrl: String?,
)
