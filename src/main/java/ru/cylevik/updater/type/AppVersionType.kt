/*
 * Lists the app distribution variants, each paired with a string label.
 */
package ru.cylevik.updater.type

enum class AppVersionType(val value: String) {

    APPGALLERY("AppGallery"),

    GOOGLE("Google"),

    COMMON("COMMON")

}
