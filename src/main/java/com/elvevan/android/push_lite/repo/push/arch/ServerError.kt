/*
 * Failure types carried as the cause of Result.Fail; being Throwables, they fit that field
 * directly.
 */
package com.elvevan.android.push_lite.repo.push.arch

/**
 * Ошибки, получаемые при ошибочном ответе выполнении запросов к серверу
 */
sealed class ServerError(
    override val cause: Throwable? = null
): Throwable(cause) {

    class SystemError(
        val errorCode: String,
        val errorDescription: String
    ): ServerError()

    class ServiceError(val errorCode: String): ServerError()

    /**
     * Only ParsingError keeps a cause: the exception from the failed parse.
     */
    class ParsingError(cause: Throwable?): ServerError(cause)

    object UnknownError : ServerError()
}
