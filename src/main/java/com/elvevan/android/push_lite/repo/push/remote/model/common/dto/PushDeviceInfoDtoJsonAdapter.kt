/*
 * Converts PushDeviceInfoDto to and from JSON with Moshi. Several properties use a JSON name that
 * differs from the property name: areNotificationsEnabled is notificationAlertAllowed,
 * launcherName is launcherBundle, and googlePlayVersion, huaweiApiVersion and rustoreVersion are
 * gmsVersion, hmsVersion and rmsVersion. Reading walks the object once and hands each value to a
 * type-specific adapter built in the constructor. It also records in a bit mask which properties
 * with defaults were seen. When all were seen it calls the primary constructor; otherwise it calls
 * the synthetic defaults constructor, found by reflection once and cached in constructorRef, so
 * the class defaults fill the gaps.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.legacy.DictEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds every delegate adapter from the given Moshi once, so each later fromJson or toJson call
 * reuses them.
 */
class PushDeviceInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushDeviceInfoDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson and the bit
     * cleared in mask0, so reordering names means renumbering the when branches and mask bits; for
     * example "platform" is index 20 and bit 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appPackage",
        "appVersion", "providerUid", "deviceUid", "installationUid", "osName", "locale",
        "deviceModel", "deviceName", "version", "memorySize", "apiLevel", "timeZoneUTCOffsetSecond",
        "osVersionMajor", "osVersionMinor", "osVersionPatch", "notificationAlertAllowed",
        "isPowerSaveModeOn", "pnsPushAddresses", "permissions", "platform", "launcherBundle",
        "launcherVersion", "gmsVersion", "hmsVersion", "rmsVersion")

    /**
     * Shared by all nullable String properties, from appPackage through rustoreVersion.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appPackage")

    /**
     * Used only for osName, the one String property that may not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "osName")

    /**
     * Reads and writes the five non-null Int properties, apiLevel through osVersionPatch.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "apiLevel")

    /**
     * Serves both Boolean properties, areNotificationsEnabled and isPowerSaveModeOn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "areNotificationsEnabled")

    /**
     * The parameterized type makes Moshi resolve an adapter for PnsPushAddressDto elements rather
     * than for a raw List.
     */
    private val listOfPnsPushAddressDtoAdapter: JsonAdapter<List<PnsPushAddressDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PnsPushAddressDto::class.java),
        emptySet(), "pnsPushAddresses")

    private val nullableListOfNullableDictEntryAdapter: JsonAdapter<List<DictEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DictEntry::class.java),
        emptySet(), "permissions")

    /**
     * Boxed Int type, so a JSON null for platform reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "platform")

    @Volatile
    private var constructorRef: Constructor<PushDeviceInfoDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PushDeviceInfoDto)"

    /**
     * Throws through Util.unexpectedNull when a non-null property holds JSON null, and through
     * Util.missingProperty when osName or pnsPushAddresses is absent; unknown names are skipped,
     * and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PushDeviceInfoDto {
        var appPackage: String? = null
        var appVersion: String? = null
        var providerUid: String? = null
        var deviceUid: String? = null
        var installationUid: String? = null
        var osName: String? = null
        var locale: String? = null
        var deviceModel: String? = null
        var deviceName: String? = null
        var version: String? = null
        var memorySize: String? = null
        // These zero and false starts are placeholders: if a primitive is absent its bit stays set
        // and the defaults constructor ignores the value passed.
        var apiLevel: Int = 0
        var timeZoneUTCOffsetSecond: Int = 0
        var osVersionMajor: Int = 0
        var osVersionMinor: Int = 0
        var osVersionPatch: Int = 0
        var areNotificationsEnabled: Boolean = false
        var isPowerSaveModeOn: Boolean = false
        var pnsPushAddresses: List<PnsPushAddressDto>? = null
        var permissions: List<DictEntry>? = null
        var platform: Int? = null
        var launcherName: String? = null
        var launcherVersion: String? = null
        var googlePlayVersion: String? = null
        var huaweiApiVersion: String? = null
        var rustoreVersion: String? = null

        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null also clears the bit, so the property ends up null rather than
                    // taking its default.
                    appPackage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    providerUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    deviceUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    installationUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                // osName clears no bit because it has no default; its absence is caught by the
                // null check at construction instead.
                5 -> osName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osName",
                    "osName", reader)
                6 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    deviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    memorySize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // A JSON null for apiLevel fails right away, while a missing apiLevel leaves
                    // bit 11 set so the class default applies.
                    apiLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiLevel",
                        "apiLevel", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    timeZoneUTCOffsetSecond = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timeZoneUTCOffsetSecond",
                            "timeZoneUTCOffsetSecond", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    osVersionMajor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersionMajor",
                        "osVersionMajor", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    osVersionMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersionMinor",
                        "osVersionMinor", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    osVersionPatch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersionPatch",
                        "osVersionPatch", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // The JSON name notificationAlertAllowed fills areNotificationsEnabled, hence
                    // the two different names in the error.
                    areNotificationsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "areNotificationsEnabled", "notificationAlertAllowed", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    isPowerSaveModeOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPowerSaveModeOn", "isPowerSaveModeOn", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                // Like osName, pnsPushAddresses clears no bit (bit 18 stays set) and is checked
                // for absence at construction.
                18 -> pnsPushAddresses = listOfPnsPushAddressDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pnsPushAddresses", "pnsPushAddresses",
                            reader)
                19 -> {
                    // An explicit null is accepted and still clears bit 19, so a JSON null
                    // replaces the class default with null.
                    permissions = nullableListOfNullableDictEntryAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    platform = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    launcherName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    launcherVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    googlePlayVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    huaweiApiVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    rustoreVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                -1 -> reader.skipName().also {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: the primary constructor can be used directly
        if (mask0 == 0xfc040020.toInt()) {
            // An absent osName or pnsPushAddresses still fails here, even though every defaulted
            // property was read.
            return PushDeviceInfoDto(
                appPackage = appPackage,
                appVersion = appVersion,
                providerUid = providerUid,
                deviceUid = deviceUid,
                installationUid = installationUid,
                osName = osName ?: throw Util.missingProperty("osName", "osName", reader),
                locale = locale,
                deviceModel = deviceModel,
                deviceName = deviceName,
                version = version,
                memorySize = memorySize,
                apiLevel = apiLevel,
                timeZoneUTCOffsetSecond = timeZoneUTCOffsetSecond,
                osVersionMajor = osVersionMajor,
                osVersionMinor = osVersionMinor,
                osVersionPatch = osVersionPatch,
                areNotificationsEnabled = areNotificationsEnabled,
                isPowerSaveModeOn = isPowerSaveModeOn,
                pnsPushAddresses = pnsPushAddresses ?: throw Util.missingProperty("pnsPushAddresses",
                    "pnsPushAddresses", reader),
                permissions = permissions,
                platform = platform,
                launcherName = launcherName,
                launcherVersion = launcherVersion,
                googlePlayVersion = googlePlayVersion,
                huaweiApiVersion = huaweiApiVersion,
                rustoreVersion = rustoreVersion
            )
        } else {
            // Synthetic defaults constructor: properties, mask, marker
            val localConstructor: Constructor<PushDeviceInfoDto> = this.constructorRef ?:
                PushDeviceInfoDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, List::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the lookup so later objects with missing properties skip
                        // reflection.
                        this.constructorRef = it
                    }
            // Arguments are the 26 properties in declaration order, then mask0, whose set bits
            // tell the constructor which properties take their defaults, then null for the marker
            // parameter.
            return localConstructor.newInstance(appPackage, appVersion, providerUid, deviceUid,
                installationUid, osName ?: throw Util.missingProperty("osName", "osName",
                    reader), locale, deviceModel, deviceName, version, memorySize, apiLevel,
                timeZoneUTCOffsetSecond, osVersionMajor, osVersionMinor, osVersionPatch,
                areNotificationsEnabled, isPowerSaveModeOn, pnsPushAddresses ?: throw Util.missingProperty(
                    "pnsPushAddresses", "pnsPushAddresses", reader), permissions, platform,
                launcherName, launcherVersion, googlePlayVersion, huaweiApiVersion, rustoreVersion,
                mask0, null)
        }
    }

    /**
     * Writes all 26 names in the order of options, using the JSON names that differ from property
     * names; whether null values appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: PushDeviceInfoDto?) {
        // A null DTO is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appPackage")
                nullableStringAdapter.toJson(writer, value_.appPackage)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("providerUid")
        nullableStringAdapter.toJson(writer, value_.providerUid)
        writer.name("deviceUid")
        nullableStringAdapter.toJson(writer, value_.deviceUid)
        writer.name("installationUid")
        nullableStringAdapter.toJson(writer, value_.installationUid)
        writer.name("osName")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("deviceName")
        nullableStringAdapter.toJson(writer, value_.deviceName)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("memorySize")
        nullableStringAdapter.toJson(writer, value_.memorySize)
        writer.name("apiLevel")
        intAdapter.toJson(writer, value_.apiLevel)
        writer.name("timeZoneUTCOffsetSecond")
        intAdapter.toJson(writer, value_.timeZoneUTCOffsetSecond)
        writer.name("osVersionMajor")
        intAdapter.toJson(writer, value_.osVersionMajor)
        writer.name("osVersionMinor")
        intAdapter.toJson(writer, value_.osVersionMinor)
        writer.name("osVersionPatch")
        intAdapter.toJson(writer, value_.osVersionPatch)
        writer.name("notificationAlertAllowed")
        booleanAdapter.toJson(writer, value_.areNotificationsEnabled)
        writer.name("isPowerSaveModeOn")
        booleanAdapter.toJson(writer, value_.isPowerSaveModeOn)
        writer.name("pnsPushAddresses")
        listOfPnsPushAddressDtoAdapter.toJson(writer, value_.pnsPushAddresses)
        writer.name("permissions")
        nullableListOfNullableDictEntryAdapter.toJson(writer, value_.permissions)
        writer.name("platform")
        nullableIntAdapter.toJson(writer, value_.platform)
        // launcherName is written as launcherBundle, the name fromJson reads at index 21.
        writer.name("launcherBundle")
        nullableStringAdapter.toJson(writer, value_.launcherName)
        writer.name("launcherVersion")
        nullableStringAdapter.toJson(writer, value_.launcherVersion)
        // The last three version properties use the short names gmsVersion, hmsVersion and
        // rmsVersion, indices 23 to 25 in options.
        writer.name("gmsVersion")
        nullableStringAdapter.toJson(writer, value_.googlePlayVersion)
        writer.name("hmsVersion")
        nullableStringAdapter.toJson(writer, value_.huaweiApiVersion)
        writer.name("rmsVersion")
        nullableStringAdapter.toJson(writer, value_.rustoreVersion)
        writer.endObject()
    }
}
