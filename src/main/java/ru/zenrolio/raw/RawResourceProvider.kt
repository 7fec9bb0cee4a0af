package ru.zenrolio.raw

/**
 * Reads JSON from raw resources into the model class: the mock storages' stand-in for the server.
 */
abstract class RawResourceProvider {
    abstract fun <T> loadResourceList(modelClass: Class<T>, res: Int): List<T>
    abstract fun <T> loadResource(modelClass: Class<T>, res: Int): T

    inline fun <reified T> loadResource(res: Int): T = loadResource(T::class.java, res)

    inline fun <reified T> loadResourceList(res: Int): List<T> = loadResourceList(T::class.java, res)
}
