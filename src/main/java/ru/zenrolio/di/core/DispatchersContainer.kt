/*
 * Open holder of the IO and main coroutine dispatchers, and subclasses may override either one.
 */
package ru.zenrolio.di.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class DispatchersContainer {
    open val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
}
