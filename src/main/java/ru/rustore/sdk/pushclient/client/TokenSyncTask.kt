/*
 * Syncs the client's settings, giving them this task's result provider to report completion.
 */
package ru.rustore.sdk.pushclient.client

import ru.rustore.sdk.core.tasks.TaskResultProvider

internal class TokenSyncTask(val client: PushClient2, private val provider: TaskResultProvider<Unit>) {

    suspend fun run() {
        client.settingsLazy.value.sync(provider)
    }
}
