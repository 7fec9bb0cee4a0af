// Stand-in for the RuStore SDK's base exception.
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)
