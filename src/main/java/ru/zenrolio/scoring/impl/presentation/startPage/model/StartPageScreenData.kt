/*
 * Start page state: toolbar back-button text, main button text and rows typed only as Any.
 */
package ru.zenrolio.scoring.impl.presentation.startPage.model

data class StartPageScreenData(
    val toolbarBackButtonText: String,
    val buttonText: String,
    val rows: List<Any>
)
