/*
 * Logs every throwable it receives through logException, without rethrowing it.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.extensions.logException

object VoiceRecorderErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        logException(it)
    }
}
