/*
 * Reads subtitle from a ViewModel as a receiver-style getter function.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

private val subtitleProperty: ViewModel.() -> String = ViewModel::subtitle
