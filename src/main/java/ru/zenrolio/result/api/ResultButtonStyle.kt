/*
 * Button looks for ResultArgs; the primary button defaults to PURPLE and the secondary to
 * TRANSPARENT.
 */
package ru.zenrolio.result.api

enum class ResultButtonStyle{

    BLUE,
    LIGHT_BLUE,
    TRANSPARENT,
    PURPLE,
    LIGHT_PURPLE

}
