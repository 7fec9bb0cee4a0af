/*
 * Adapts a PartialLogger to a two-string function type by forwarding each (tag, message) call to
 * logTagged.
 */
package ru.zenrolio.di.module

import ru.zenrolio.logs.core.PartialLogger

private class TaggedLogFunction(
    private val logger: PartialLogger,
) : (String, String) -> Unit {

    override fun invoke(tag: String, message: String) {
        logger.logTagged(tag, message)
    }
}
