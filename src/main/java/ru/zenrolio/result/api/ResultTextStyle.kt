/*
 * Four text style constants, of which ResultScreenData holds one for its header and one for its
 * content.
 */
package ru.zenrolio.result.api

enum class ResultTextStyle{
    LARGE_CENTER,
    LARGE_START,
    SMALL_CENTER,
    SMALL_START,
}
