package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда пользоваель не смог пройти биометрию несколько раз
 */
class MaxAttemptsToEnterBioError(
    internalCode: Int = 603,
    errorName: String = "ERROR_MAX_ATTEMPTS_TO_ENTER_BIO",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
