// Stand-in for the RuStore push client (the RuStore app and VK push hosts aren't here): init records
// the project, getToken answers the token a test or the start command hands over with setToken, or
// fails while there is none.
package ru.rustore.sdk.pushclient

import android.app.Application
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.logger.Logger

object RuStorePushClient {
    private var projectId: String? = null
    private var token: String? = null

    fun init(application: Application, projectId: String, logger: Logger) {
        this.projectId = projectId
        logger.info("RuStore push client init for project $projectId")
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getToken(): Task<String> = Task<String>().apply {
        val value = token
        if (projectId != null && value != null) setResult(value) else setException(IllegalStateException("No RuStore push token"))
    }
}
