/*
 * Color choices for a result screen, passed in as ResultArgs.resultColor.
 */
package ru.zenrolio.result.api

enum class ResultColor {

    WHITE,
    BLUE,
    GREEN,
    ORANGE,
    RED

}
