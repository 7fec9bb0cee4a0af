/*
 * Derives a device identifier as a SHA-1 hex string. Its input is the ANDROID_ID, or, when that
 * matches a rejected value, the IMEI on API 28 and below with phone-state permission, or else a
 * random UUID. The package name and build properties are added to that input. The constructor
 * computes the identifier once into deviceUid and replaces it with a hash of a random UUID plus
 * build properties if it matches a known collision hash. The companion also creates purely random
 * identifiers and exposes the hashing helper.
 */
package com.elvevan.android.push_lite.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import com.elvevan.android.push_lite.logger.Logger
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashSet
import java.util.UUID

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class DeviceUidGenerator(context: Context) {
    val deviceUid: String

    companion object {
        /**
         * An ANDROID_ID equal to this value is not used and sends getDeviceId down the fallback
         * path.
         */
        private const val COLLISION_ANDROID_ID = "9774d56d682e549c"
        fun generateNewDeviceUuid(): String {
            val deviceUuid = hash(UUID.randomUUID().toString())
            Logger.d("DeviceId: %s", deviceUuid)
            return deviceUuid
        }

        /**
         * A new set is built on every read; init checks the computed hash against it.
         */
        val collisionsSet: Set<String>
            get() {
                val set = HashSet<String>()
                set.add("1d553b096821f0cc774abe4f918e06a2646c22a5")
                set.add("5d88d8a0cd529133aca93b4c25661cb4abc2e601")
                return set
            }

        /**
         * Feeds each argument's UTF-8 bytes into one SHA-1 digest in order, so hash(a, b) equals
         * hash(a + b). BigInteger reads the digest as a signed number, so the text may start with
         * '-' and has no leading zeros.
         */
        fun hash(vararg s: String): String {
            try {
                val digest = MessageDigest.getInstance("SHA1")
                s.forEach {
                    digest.update(it.toByteArray())
                }

                val messageDigest = digest.digest()
                return BigInteger(messageDigest).toString(16)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    init {
        Logger.d("Generating deviceUid")
        // The package name is part of the hash input, so two packages with the same device id get
        // different uids.
        var deviceUid = hash(getDeviceId(context), CommonUtils.getPackageName(context))
        if (collisionsSet.contains(deviceUid)) {
            Logger.d("DeviceUid has collision.")
            Logger.d("Getting deviceId as randomUUID")
            // The replacement includes a fresh random UUID, so it differs on every construction.
            deviceUid =
                hash(
                    UUID.randomUUID()
                        .toString() + Build.BRAND + Arrays.toString(Build.SUPPORTED_ABIS) + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                )
        }

        this.deviceUid = deviceUid
        Logger.d("Generated deviceUid: %s", this.deviceUid)
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceId(context: Context): String {
        var deviceId: String? = null
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Logger.d("AndroidId: %s", androidId)
        if (COLLISION_ANDROID_ID != androidId) {
            Logger.d("Allowed android androidId")
            deviceId = androidId
        } else {
            Logger.d("Not allowed androidId")
            // The IMEI is tried only on API 28 or lower and only when READ_PHONE_STATE is granted.
            // Otherwise deviceId stays null and the random UUID below is used.
            if (Build.VERSION.SDK_INT <= 28) {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Logger.d("Getting  IMEI")
                    deviceId = manager.imei
                }
            }
        }


        // Covers a null or empty ANDROID_ID as well as an IMEI that was not read or came back
        // empty.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("Getting deviceId as randomUUID")
            deviceId = UUID.randomUUID().toString()
        }

        // Build properties are appended on every path, including the random UUID one.
        deviceId += Build.BRAND + Arrays.toString(Build.SUPPORTED_ABIS) + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
        Logger.d("DeviceId: %s", deviceId)
        return deviceId
    }
}
