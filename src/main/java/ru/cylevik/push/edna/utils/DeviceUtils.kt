/*
 * Declares a utility class whose companion object has no members.
 */
package ru.cylevik.push.edna.utils

class DeviceUtils {
    companion object
}
