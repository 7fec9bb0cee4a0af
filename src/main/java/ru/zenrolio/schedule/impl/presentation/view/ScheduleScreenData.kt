/*
 * Immutable screen state with untyped list items, pay button visibility and text, and loader
 * visibility.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal data class ScheduleScreenData(
    val items: List<Any>,
    val buttonPayVisible: Boolean,
    val buttonPayText: String,
    val loaderVisible: Boolean
)
