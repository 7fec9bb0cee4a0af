/*
 * Converts EventDto to and from a JSON object with ten named properties, passing each value to an
 * adapter obtained from the Moshi instance at construction. fromJson matches keys through the
 * options table and records in a bit mask which optional properties were present. It then either
 * calls the EventDto constructor directly or uses a cached reflective constructor that fills
 * absent properties from their defaults. Only "environment" is required, and a missing or
 * JSON-null environment raises an error. toJson writes all ten keys in a fixed order.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDto>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson and the mask bits are keyed by those indexes. Reordering or inserting a name means
     * renumbering the branches and the mask constants together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "environment",
            "exception",
            "extra",
            "level",
            "logger",
            "sdk",
            "tags",
            "user",
            "message",
            "params",
        )

    /**
     * Used only for environment, where a null result is rejected by the ?: throw in fromJson
     * rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "environment",
        )

    private val nullableExceptionDtoAdapter: JsonAdapter<ExceptionDto?> =
        moshi.adapter(
            ExceptionDto::class.java,
            emptySet(),
            "exception",
        )

    /**
     * Shared by extra and tags, both of which may be JSON null.
     */
    private val nullableMutableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "extra",
        )

    /**
     * Shared by level, logger and message, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "level",
        )

    private val nullableSdkDtoAdapter: JsonAdapter<SdkDto?> =
        moshi.adapter(
            SdkDto::class.java,
            emptySet(),
            "sdk",
        )

    private val nullableUserDtoAdapter: JsonAdapter<UserDto?> =
        moshi.adapter(
            UserDto::class.java,
            emptySet(),
            "user",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "params",
        )

    @Volatile
    private var constructorRef: Constructor<EventDto>? = null

    override fun fromJson(reader: JsonReader): EventDto {
        var environment: String? = null
        var exception: ExceptionDto? = null
        var extra: Map<String, String>? = null
        var level: String? = null
        var logger: String? = null
        var sdk: SdkDto? = null
        var tags: Map<String, String>? = null
        var user: UserDto? = null
        var message: String? = null
        var params: List<String>? = null
        // Starts with all 32 bits set. Reading optional property n (exception = 1 through params =
        // 9, matching its options index) clears bit n, and bit 0 for environment is never cleared.
        // An explicit JSON null still clears the bit, so a present null stays null instead of
        // being replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 ->
                    {
                        environment =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("environment", "environment", reader)
                    }

                1 ->
                    {
                        exception = nullableExceptionDtoAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }

                2 ->
                    {
                        extra = nullableMutableMapOfStringStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }

                3 ->
                    {
                        level = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }

                4 ->
                    {
                        logger = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }

                5 ->
                    {
                        sdk = nullableSdkDtoAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }

                6 ->
                    {
                        tags = nullableMutableMapOfStringStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }

                7 ->
                    {
                        user = nullableUserDtoAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }

                8 ->
                    {
                        message = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }

                9 ->
                    {
                        params = nullableListOfStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }

                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // 0xfffffc01 has bits 1 to 9 cleared and bit 0 set, so the direct call happens only when
        // all nine optional keys were present. Example: a body with only environment and level
        // gives -1 and 0xfffffff7 = 0xfffffff7, which differs, so the reflective path runs with
        // bits 1, 2 and 4 to 9 still set.
        return if (mask0 == 0xfffffc01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            EventDto(
                environment = environment ?: throw Util.missingProperty("environment", "environment", reader),
                exception = exception,
                extra = extra,
                level = level,
                logger = logger,
                sdk = sdk,
                tags = tags,
                user = user,
                message = message,
                params = params,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EventDto> =
                this.constructorRef ?: EventDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    ExceptionDto::class.java,
                    MutableMap::class.java,
                    String::class.java,
                    String::class.java,
                    SdkDto::class.java,
                    MutableMap::class.java,
                    UserDto::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes the ten values, then mask0, whose set bits tell the Kotlin defaults
            // constructor which parameters to take from their declared defaults, then null for the
            // trailing marker parameter. The parameter types looked up above must match EventDto's
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            localConstructor.newInstance(
                environment ?: throw Util.missingProperty("environment", "environment", reader),
                exception,
                extra,
                level,
                logger,
                sdk,
                tags,
                user,
                message,
                params,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order even when its value is null; whether a null-valued
        // key actually appears in the output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("environment")
        stringAdapter.toJson(writer, value_.environment)
        writer.name("exception")
        nullableExceptionDtoAdapter.toJson(writer, value_.exception)
        writer.name("extra")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value_.extra)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("logger")
        nullableStringAdapter.toJson(writer, value_.logger)
        writer.name("sdk")
        nullableSdkDtoAdapter.toJson(writer, value_.sdk)
        writer.name("tags")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value_.tags)
        writer.name("user")
        nullableUserDtoAdapter.toJson(writer, value_.user)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("params")
        nullableListOfStringAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * The buffer capacity of 30 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(
            capacity = 30,
        ) {
            this
                .append("GeneratedJsonAdapter(EventDto)")
        }
}
