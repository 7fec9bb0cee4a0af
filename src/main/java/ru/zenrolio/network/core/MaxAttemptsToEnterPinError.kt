package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда пользоваель не смог несколько раз ввести пин код правильно
 */
class MaxAttemptsToEnterPinError(
    internalCode: Int = 602,
    errorName: String = "ERROR_MAX_ATTEMPTS_TO_ENTER_PIN",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
