/*
 * Defines a two-case result for server calls, plus map, which transforms only a success value.
 */
package com.elvevan.android.push_lite.repo.push.arch

/**
 * Класс результатов запросов к серверу
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T): Result<T>()

    data class Fail(val cause: Throwable): Result<Nothing>()
}

/**
 * Модификация Result<T> -> Result<R>
 */
inline fun <T, R> Result<T>.map(block: (T) -> R): Result<R> {
    return if (this is Result.Success)
        Result.Success(block(value))
    else {
        // A sealed Result that is not Success is Fail, so the cause is re-wrapped to retype it as
        // Result<R>.
        this as Result.Fail
        Result.Fail(cause)
    }
}
