/*
 * Holds the possibly null registration payload together with the host app's info.
 */
package ru.rustore.sdk.pushclient.result

import com.vk.push.common.AppInfo
import com.vk.push.core.push.RegisterForPushesResult

data class RegisterResult(
    val innerResult: RegisterForPushesResult?,
    val host: AppInfo,
)
