/*
 * Empty class with no constructor parameters, members or state.
 */
package ru.zenrolio.schedule.api

class ScheduleProviderFactory
