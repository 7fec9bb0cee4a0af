/*
 * Contract for uploading keyed files for a request type, delivered as one Rx Single of results.
 * Results carry a key and filename so callers can match them to items, and only Success adds an
 * id.
 */
package com.garbetix.form.providers

import com.garbetix.form.StringHashMixer
import io.reactivex.Single
import java.io.File

interface UploadProvider {

    fun upload(requestType: String, items: List<Item>): Single<List<Result>>

    data class Item(
        val key: String,
        val filename: String,
        val file: File
    ) {

        // Combines key, filename and file hashes in declaration order
        override fun hashCode(): Int {
            var result = key.hashCode()
            // equals stays the data-class default over all three properties, so equal items still
            // produce equal hashes.
            result = StringHashMixer.mixString(31 * result, filename) + file.hashCode()
            return result
        }

    }

    sealed class Result {
        abstract val key: String
        abstract val filename: String

        data class Error(
            override val key: String,
            override val filename: String
        ) : Result()

        data class Success(
            override val key: String,
            override val filename: String,
            val id: String
        ) : Result()
    }

}
