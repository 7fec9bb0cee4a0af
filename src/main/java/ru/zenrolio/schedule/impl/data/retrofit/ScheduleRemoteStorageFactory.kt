/*
 * Declares an empty class with no members or constructor parameters.
 */
package ru.zenrolio.schedule.impl.data.retrofit

class ScheduleRemoteStorageFactory
