package ru.zenrolio.more.impl.domain

/**
 * Receives errors that callers catch and report instead of rethrowing.
 */
interface NetworkErrorReporter {

    fun report(error: Throwable)
}
