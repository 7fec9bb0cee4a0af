/*
 * Loads JSON from Android raw resources and parses it with Gson into one object or a typed list.
 * Both loaders read the whole resource through one helper and reject blank text before parsing.
 */
package ru.zenrolio.di.deps.raw

import android.content.res.Resources

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import ru.zenrolio.raw.RawResourceProvider

class RawResourceProviderImpl(
    private val resources: Resources,
    private val gson: Gson
) : RawResourceProvider() {
    override fun <T> loadResource(clazz: Class<T>, id: Int): T {
        val readRawResource = readRawResource(id)

        // Gson returns null for empty input instead of throwing, so blank text is rejected here.
        if (readRawResource.isBlank()) throw JsonParseException("Can't parse empty mock")

        return gson.fromJson(readRawResource, clazz)
    }

    override fun <T> loadResourceList(clazz: Class<T>, id: Int): List<T> {
        val readRawResource = readRawResource(id)

        if (readRawResource.isBlank()) throw JsonParseException("Can't parse empty mock")

        // Builds List<clazz> at runtime, because the erased type would make Gson return untyped
        // maps.
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson(readRawResource, type)
    }

    private fun readRawResource(id: Int): String {
        // use closes the stream even on failure, and the text is decoded as UTF-8, which is
        // Kotlin's default.
        return resources.openRawResource(id)
            .bufferedReader()
            .use { it.readText() }
    }
}
