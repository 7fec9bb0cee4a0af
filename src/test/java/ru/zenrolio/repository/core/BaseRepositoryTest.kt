/*
 * Checks the caching contract of BaseRepository.getList with a repository whose remote source
 * returns a newly numbered list on each call. The time manager decides whether the stored list is
 * fresh: it is served until its session time is reset, or until force is passed.
 */
package ru.zenrolio.repository.core

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseRepositoryTest {

    /**
     * getList receives the local read, the remote fetch and the save as lambdas, while stored and
     * remoteCalls expose what it did.
     */
    private class CountingRepository : BaseRepository {
        private val timeManager = RepositoryTimeManagerImpl()
        var stored = emptyList<String>()
        var remoteCalls = 0

        override fun prepareSession() {}

        override fun getTimeManager(): RepositoryTimeManager = timeManager

        fun load(force: Boolean = false) = runBlocking {
            // toList collects every emission, so a doubled emission, such as a local list followed
            // by a remote one, would show up in the assertions.
            getList(force, local = { stored }, remote = { remoteCalls++; listOf("order $remoteCalls") }, saveToLocal = { stored = it }).toList()
        }
    }

    @Test
    fun cachedListIsServedUntilItsTimeIsReset() {
        val repository = CountingRepository()

        // The first load is expected to call remote once and emit a single list.
        assertEquals(listOf(listOf("order 1")), repository.load())
        // Fresh: the stored list, no second remote call
        assertEquals(listOf(listOf("order 1")), repository.load())
        assertEquals(1, repository.remoteCalls)

        // Resetting the session key makes the next load go remote again; force does the same
        // without a reset.
        repository.getTimeManager().resetTime(BaseRepository.TIME_MANAGER_SESSION)
        assertEquals(listOf(listOf("order 2")), repository.load())
        assertEquals(listOf(listOf("order 3")), repository.load(force = true))
    }
}
