/*
 * Icon choices for a result screen's content, passed in as ResultArgs.resultContentIcon.
 */
package ru.zenrolio.result.api

enum class ResultContentIcon {

    CARD,
    HALVA,
    ORDER,
    SCORING,
    MONEY,
    ERROR,
    IN_PROGRESS,
    SEARCH,
    BLOCKED,
    APPROVED,
    PLAIT

}
