/*
 * Marker interface for the schedule provider; it declares no members.
 */
package ru.zenrolio.schedule.api

interface ScheduleProvider
