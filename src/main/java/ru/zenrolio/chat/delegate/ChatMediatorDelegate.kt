/*
 * Declares a suspendable wait that implementations complete once their mediation finishes.
 */
package ru.zenrolio.chat.delegate

interface ChatMediatorDelegate {
    suspend fun awaitMediation()
}
