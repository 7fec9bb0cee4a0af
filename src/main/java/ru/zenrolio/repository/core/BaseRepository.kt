/*
 * Default methods choose between a locally cached copy and a remote fetch, judged by a
 * RepositoryTimeManager keyed by a time id. getItem and getList emit the local value only when
 * forceUpdate is false, the key is not locked and its mark is within the timeout. Otherwise they
 * call remoteData or remoteDataList, which fetch, save, stamp the time and reread the local store.
 */
package ru.zenrolio.repository.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface BaseRepository {

    fun prepareSession()
    fun getTimeManager(): RepositoryTimeManager

    /**
     * Callers get the local reread made after saving, so what saveToLocal stores is what is
     * returned, not the raw remote result.
     */
    suspend fun <DATA> remoteData(
        timeId: String = TIME_MANAGER_SESSION,
        local: suspend () -> DATA,
        remote: suspend () -> DATA,
        saveToLocal: suspend (DATA) -> Unit
    ): DATA {
        val r = remote.invoke()
        saveToLocal.invoke(r)
        getTimeManager().markUpdated(timeId)
        return local.invoke()
    }

    suspend fun <D> remoteDataList(
        timeId: String = TIME_MANAGER_SESSION,
        local: suspend () -> List<D>,
        remote: suspend () -> List<D>,
        saveToLocal: suspend (List<D>) -> Unit
    ): List<D> {
        val l = remote.invoke()
        saveToLocal.invoke(l)
        getTimeManager().markUpdated(timeId)
        return local.invoke()
    }

    /**
     * Freshness is always keyed on TIME_MANAGER_SESSION, and a null local value falls through to a
     * remote fetch.
     */
    fun <D> getItem(
        local: suspend () -> D?,
        remote: suspend () -> D?,
        saveToLocal: suspend (D?) -> Unit,
        forceUpdate: Boolean,
    ): Flow<D> = flow {

        // Serve the cached item while the session is unlocked and fresh, otherwise refresh from remote
        var isNeedRemote = true
        val timeId = TIME_MANAGER_SESSION
        if (!forceUpdate) {
            val isLocked = getTimeManager().isLocked(timeId)
            (!isLocked).whenTrue {
                val timeManager = getTimeManager()
                prepareSession()
                // 30L * 60 * 100 is 180000, compared against milliseconds, so a mark older than
                // three minutes counts as expired.
                val isExpired = timeManager.isExpired(30L * 60 * 100, timeId)
                (!isExpired).whenTrue {
                    local.invoke()?.let {
                        emit(it)
                        isNeedRemote = false
                    }
                }
            }
        }

        if (isNeedRemote) {
            // DATA is inferred as D? here, so a null reread after saving emits nothing.
            remoteData(timeId, local, remote, saveToLocal)?.let {
                emit(it)
            }
        }
    }

    fun <T> getList(
        forceUpdate: Boolean,
        timeId: String = TIME_MANAGER_SESSION,
        local: suspend () -> List<T>,
        remote: suspend () -> List<T>,
        saveToLocal: suspend (List<T>) -> Unit
    ) = flow {
        var isNeedRemote = true
        if (!forceUpdate) {
            val isLocked = getTimeManager().isLocked(timeId)

            (!isLocked).whenTrue {
                val timeManager = getTimeManager()
                prepareSession()

                val isExpired = timeManager.isExpired(30L * 60 * 100, timeId)

                (!isExpired).whenTrue {
                    // An empty local list is treated like a miss and triggers the remote refresh.
                    local.invoke().ifNotEmpty {
                        emit(it)
                        isNeedRemote = false
                    }
                }
            }
        }
        if (isNeedRemote) {
            emit(remoteDataList(timeId, local, remote, saveToLocal))
        }
    }

    companion object {
        const val TIME_MANAGER_SESSION = "TIME_MANAGER_SESSION"
    }
}
