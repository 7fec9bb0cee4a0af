/*
 * Turns a permission activity result, read as a map from permission to granted flag, into Granted
 * or Denied values, asking the fragment about rationale for each denial. The controller's sendMode
 * decides delivery: SEND_BY_ONE emits each result separately into singleResultFlow, and any other
 * mode emits one list into allResultFlow. Map order sets emission and list order.
 */
package ru.cylevik.chat.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

internal class PermissionResultCallback(
    private val controller: PermissionControllerImpl,
    private val fragment: Fragment,
) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // Called only for denied keys, and at callback time.
        val processEvent: (String) -> Boolean = { fragment.shouldShowRequestPermissionRationale(it) }
        when (controller.sendMode) {
            PermissionControllerImpl.SendMode.SEND_BY_ONE -> {
                for ((key, value) in result as Map<String, Boolean>) {
                    controller.singleResultFlow.tryEmit(
                        when (value) {
                            true -> Granted(key)
                            false -> Denied(key, processEvent(key))
                        },
                    )
                }
            }

            else -> {
                controller.allResultFlow.tryEmit(
                    (result as Map<String, Boolean>).map { (key, value) ->
                        when (value) {
                            true -> Granted(key)
                            false -> Denied(key, processEvent(key))
                        }
                    },
                )
            }
        }
    }
}
