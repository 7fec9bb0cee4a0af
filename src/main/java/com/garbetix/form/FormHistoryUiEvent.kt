package com.garbetix.form

/**
 * Events of the history screen: Content reports the index of a visible list row.
 */
sealed class FormHistoryUiEvent {

    class Content(val index: Int) : FormHistoryUiEvent()
}
