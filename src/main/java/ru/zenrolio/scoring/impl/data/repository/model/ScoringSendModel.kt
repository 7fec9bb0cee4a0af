package ru.zenrolio.scoring.impl.data.repository.model

/**
 * isBindRequired is always present, while bindUrl may be absent.
 */
data class ScoringSendModel(
    val isBindRequired: Boolean,
    val bindUrl: String?,
)
