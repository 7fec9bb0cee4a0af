/*
 * Keeps one millisecond timestamp per time id in memory, where 0 means not updated and -1 means
 * locked; delete drops every mark.
 */
package ru.zenrolio.repository.core

import java.util.HashMap

class RepositoryTimeManagerImpl : RepositoryTimeManager, DataDeletable {

    private val timeMarks = HashMap<String, Long>()

    // A mark of -1 keeps the entry from being served from the local cache
    override fun isLocked(timeId: String): Boolean {
        val mark = timeMarks[timeId] ?: 0L
        return mark == -1L
    }

    /**
     * A missing or reset key reads as 0 and is always expired; marked at 1000 and checked at
     * 181001 with timeout 180000, 180001 elapsed means expired.
     */
    override fun isExpired(timeout: Long, timeId: String): Boolean {
        val mark = timeMarks[timeId] ?: 0L
        return if (mark == 0L) {
            true
        } else {
            (System.currentTimeMillis() - mark) > timeout
        }
    }

    override fun markUpdated(timeId: String) {
        timeMarks[timeId] = System.currentTimeMillis()
    }

    override fun resetTime(timeId: String) {
        timeMarks[timeId] = 0
    }

    override fun delete() {
        timeMarks.clear()
    }

}
