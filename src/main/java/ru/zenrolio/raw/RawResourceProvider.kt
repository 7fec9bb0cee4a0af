package ru.zenrolio.raw

/**
 * Both loaders may return null, and callers cast results to modelClass themselves.
 */
interface RawResourceProvider {
    fun loadResourceList(modelClass: Class<*>, res: Int): List<*>?
    fun loadResource(modelClass: Class<*>, res: Int): Any?
}
