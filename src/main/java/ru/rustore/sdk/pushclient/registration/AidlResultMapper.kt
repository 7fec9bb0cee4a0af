/*
 * Turns a successful AIDL reply into a registration result paired with the host app info.
 */
package ru.rustore.sdk.pushclient.registration

import com.vk.push.common.AppInfo
import com.vk.push.core.base.AidlResult
import com.vk.push.core.push.RegisterForPushesResult
import ru.rustore.sdk.pushclient.result.RegisterResult

internal object AidlResultMapper : (AidlResult, AppInfo) -> Result<RegisterResult> {
    override fun invoke(result: AidlResult, host: AppInfo): Result<RegisterResult> {
        // A payload of any other type throws here rather than yielding a failed Result.
        val innerResult = result.data as RegisterForPushesResult
        return Result.success(RegisterResult(innerResult, host))
    }
}
