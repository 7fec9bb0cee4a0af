/*
 * Lists the four states a card binding can be in, including not yet started.
 */
package ru.zenrolio.scoring.impl.data.repository.model

enum class BindCardStatus {
    SUCCESS,
    IN_PROCESS,
    ERROR,
    NOT_INITIATED;

    companion object
}
