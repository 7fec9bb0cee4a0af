package ru.zenrolio.navigation

import ru.zenrolio.info.core.AppInfo

class AppInfoImpl : AppInfo {
    /**
     * Version is always null here.
     */
    override val version: String? = null
}
