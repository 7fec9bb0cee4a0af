/*
 * Bind card screen state; loading starts visible unless another value is passed.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.model

data class BindCardScreenData(val loadingVisible: Boolean = true)
