/*
 * Holds a ResourcesProvider and an empty companion, and declares no formatting methods.
 */
package ru.zenrolio.schedule.impl.presentation.mapper

import ru.zenrolio.resources.ResourcesProvider

internal class DateHeadersFormatter(
    val resourcesProvider: ResourcesProvider,
) {
    companion object
}
