package ru.cylevik.displaylogs

/**
 * Класс для хранения настроек логирования.
 *
 * @param tag – тег для логов.
 * @param title – название файла для данного набора логов.
 * @param inMemoryLRUCacheCapacity – ёмкость кеша при логировании в память.
 * @param isForOkHttp – флаг, указывающий, будет ли этот логгер использоваться с OkHttp.
 *
 */
data class LogConfig(
    val tag: String,
    val title: String,
    val inMemoryLRUCacheCapacity: Int = 100,
    val fileSizeInMB: Int = 10,
    val isForOkHttp: Boolean = false,
) {
    /**
     * Plain concatenation: title "net" gives "netlogs-". No separator is inserted.
     */
    val fileName = title + "logs-"
}
