/*
 * One album's bucket id, name, count, thumbnail path and paths.
 */
package ru.cylevik.chat.presentation.model

data class AlbumData(
    val bucketId: String?,
    val name: String,
    val count: Int,
    val thumbPath: String,
    val paths: List<String>
)
