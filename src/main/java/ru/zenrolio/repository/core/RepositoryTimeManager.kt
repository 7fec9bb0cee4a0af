/*
 * Tracks per-key update timestamps that decide whether cached data may be served.
 */
package ru.zenrolio.repository.core

interface RepositoryTimeManager {
    fun isLocked(timeId: String): Boolean
    fun isExpired(timeout: Long, timeId: String): Boolean
    fun markUpdated(timeId: String)
    fun resetTime(timeId: String)
}
