/*
 * Implements ScheduleProvider and adds no members of its own.
 */
package ru.zenrolio.schedule.impl.domain

import ru.zenrolio.schedule.api.ScheduleProvider

class ScheduleProviderImpl: ScheduleProvider
