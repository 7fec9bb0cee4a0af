/*
 * Builds text from the exception_update_apk string with the throwable's message and passes it to
 * the manager listener's onUpdateApkError.
 */
package ru.cylevik.updater

internal class UpdateApkErrorHandler(private val updateController: UpdateManagerImpl) :
    (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        val message =
            updateController.context.resources.getString(
                R.string.exception_update_apk,
                value.message
            )
        updateController.listener.onUpdateApkError(message)
    }
}
