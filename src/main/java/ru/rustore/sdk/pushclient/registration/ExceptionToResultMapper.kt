/*
 * Wraps an exception unchanged in a failed registration Result.
 */
package ru.rustore.sdk.pushclient.registration

import ru.rustore.sdk.pushclient.result.RegisterResult

internal object ExceptionToResultMapper : (Exception) -> Result<RegisterResult> {
    override fun invoke(e: Exception): Result<RegisterResult> {
        return Result.failure(e)
    }
}
