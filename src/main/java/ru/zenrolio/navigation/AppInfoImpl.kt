package ru.zenrolio.navigation

import ru.zenrolio.info.core.AppInfo

class AppInfoImpl : AppInfo {
    /**
     * The app's version name, as the request headers and the chat send it.
     */
    override val version: String? = "1.4.0-gms"
}
