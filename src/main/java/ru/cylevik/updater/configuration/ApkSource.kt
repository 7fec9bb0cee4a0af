/*
 * Holds a download link and version code, both validated on construction.
 */
package ru.cylevik.updater.configuration

class ApkSource(val downloadUrl: String, val versionCode: Long) {

    init {
        validateUrl()
        validateCode()
    }

    private fun validateCode() {
        // check throws IllegalStateException, so a zero or negative code fails.
        check(versionCode > 0) { "Версия должна быть больше 0." }
    }

    private fun validateUrl() {
        check(downloadUrl.isNotBlank()) { "Ссылка на скачивание не должна быть пустой." }
    }
}
