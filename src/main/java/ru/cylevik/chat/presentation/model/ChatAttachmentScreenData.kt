/*
 * Attachment as shown on screen, with optional download or upload status and error message.
 */
package ru.cylevik.chat.presentation.model

/**
 * Вложение для вывода на экран
 */
data class ChatAttachmentScreenData(
    val result: String,
    val name: String,
    val type: String,
    val size: Long,
    val status: Status? = null,
    val url: String? = "",
    val token: String,
    val description: String? = null,
    val errorMessage: String? = null,
) {
    /**
     * Статус скачивания, загрузки
     */
    enum class Status {
        /**
         * The first three values track downloading and the last three track uploading.
         */
        NOT_DOWNLOADED,
        PROCESS,
        DOWNLOADED,
        UPLOADING,
        UPLOADING_DONE,
        UPLOADING_ERROR,
    }
}
