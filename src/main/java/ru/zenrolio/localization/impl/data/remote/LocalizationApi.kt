package ru.zenrolio.localization.impl.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface LocalizationApi {
    /**
     * Метод для получения локализаций.
     *
     * @param lastModifiedTimestamp время последнего обновления локализаций.
     *
     * @return набор пар <ключ локализации, значение локализации>
     */
    @GET("/api/mobile/v1/locales")
    suspend fun getLocalizations(@Query("timestamp") lastModifiedTimestamp: String?): HashMap<String, String>

    /**
     * The remote storage writes this key after each fetch, and the repository reads it back as the
     * request timestamp.
     */
    companion object {
        // ключ в SharedPreferences для времени последнего обновления локализаций
        const val LAST_MODIFIED_TIMESTAMP = "LAST_MODIFIED_TIMESTAMP"
    }
}
