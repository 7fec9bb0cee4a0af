/*
 * Says which start actions are on (typical, instant, both or none) and builds a value from a
 * single flag.
 */
package com.garbetix.form.mvi.form

enum class StartActionsType {
    ALL, TYPICAL_ONLY, INSTANT_ONLY, NONE;

    val isEnabled: Boolean
        get() = this != NONE

    val isInstantEnabled: Boolean
        get() = this in listOf(ALL, INSTANT_ONLY)

    val isTypicalEnabled: Boolean
        get() = this in listOf(ALL, TYPICAL_ONLY)

    companion object {

        // A true flag gives ALL and false gives INSTANT_ONLY, so instant actions stay enabled.
        fun fromFlag(isTypicalEnabled: Boolean): StartActionsType {
            return if (isTypicalEnabled) {
                StartActionsType.ALL
            } else if (isTypicalEnabled) {
                StartActionsType.TYPICAL_ONLY
            } else {
                StartActionsType.INSTANT_ONLY
            }
        }
    }
}
