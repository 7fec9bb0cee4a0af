/*
 * Chip actions with string codes, where NONE holds a null action string.
 */
package ru.zenrolio.subscriptions.api.model

enum class TypeActionChip(
    val action: String?,
) {
    BOTTOMSHEET_SHOW("bottomsheet_show"),
    SCHEDULE_SHOW("schedule_show"),
    NONE(null),
    ;

    companion object
}
