/*
 * Requests runtime permissions through a single launcher registered on the fragment and turns its
 * callback into suspend results. Each request method sets sendMode before launching, and the
 * callback reads it to either emit each entry on singleResultFlow or emit the whole map as one
 * list on allResultFlow. The caller then suspends until the first matching emission. In every
 * result, the third value is true when the permission was granted or when the fragment should show
 * a rationale for it.
 */
package ru.cylevik.chat.permissions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class PermissionControllerImpl(fragment: Fragment) : PermissionController {

    /**
     * With no replay, only collectors already subscribed see an emission; the unbounded extra
     * buffer keeps tryEmit from dropping results while a collector is slow.
     */
    val singleResultFlow = MutableSharedFlow<PermissionResult>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )
    /**
     * Holds at most one buffered list beyond what collectors have taken.
     */
    val allResultFlow = MutableSharedFlow<List<PermissionResult>>(
        replay = 0,
        extraBufferCapacity = 1
    )

    // Decides whether launcher results go out one by one or as a single list
    @Volatile
    var sendMode = SendMode.SEND_BY_ONE

    // The permission of the latest single request, reported as denied when the launcher returns no results
    @Volatile
    private var pendingPermission: String = ""

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        { result ->
            when(sendMode) {
                SendMode.SEND_ALL -> allResultFlow.tryEmit(
                    result.map {
                        with(it) {
                            PermissionResult(
                                it.key,
                                it.value,
                                it.value || fragment.shouldShowRequestPermissionRationale(it.key)
                            )
                        }
                    }
                )
                // An empty result map is replaced by a single denied entry for pendingPermission,
                // so the waiter in requestPermission still resumes.
                SendMode.SEND_BY_ONE -> result.ifEmpty { mapOf(pendingPermission to false) }.forEach {
                    val result = PermissionResult(
                        it.key,
                        it.value,
                        it.value || fragment.shouldShowRequestPermissionRationale(it.key)
                    )
                    singleResultFlow.tryEmit(result)
                }
            }
        }
    )

    init {
        fragment.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                launcher.unregister()
            }
        }
    }


    override suspend fun requestPermission(
        permission: String
    ): PermissionResult {
        // Both fields must be set before launch because the callback reads them.
        sendMode = SendMode.SEND_BY_ONE
        pendingPermission = permission
        launcher.launch(arrayOf(permission))
        // Results for other permissions are skipped; the first one whose key matches ends the
        // wait.
        return singleResultFlow.requestFilter(permission).first()
    }


    suspend fun requestAll(vararg permissions: String): List<PermissionResult> {
        sendMode = SendMode.SEND_ALL
        launcher.launch(arrayOf(*permissions))
        // For requestAll(a, b), a callback map of {a, b} comes back as both results, with any keys
        // not asked for dropped.
        return allResultFlow.requestFilter(*permissions).first()
    }

    // Passes on only the results for the requested permission
    private fun SharedFlow<PermissionResult>.requestFilter(key: String): Flow<PermissionResult> {
        return flow {
            this@requestFilter.collect { result ->
                if (result.key == key) emit(result)
            }
        }
    }

    // Keeps in each emitted list only the results for the requested permissions
    private fun SharedFlow<List<PermissionResult>>.requestFilter(vararg key: String): Flow<List<PermissionResult>> {
        return flow {
            this@requestFilter.collect { result ->
                emit(result.filter {
                    it.key in key
                })
            }
        }
    }

    enum class SendMode{
        SEND_ALL,
        SEND_BY_ONE
    }

}
