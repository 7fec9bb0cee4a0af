/*
 * Recognizes an incoming push Bundle by its "origin" string entry.
 */
package ru.cylevik.push.edna.utils

import android.os.Bundle

class PushUtils {
    companion object {

        fun isEdnaPush(message: Bundle): Boolean {
            // A Bundle without the key is rejected before any lookup.
            if (!message.containsKey("origin")) return false

            return message.getString("origin") == "edna"
        }
    }
}
