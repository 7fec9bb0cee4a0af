/*
 * Declares an empty class with no members and no constructor parameters.
 */
package ru.zenrolio.localization.impl.data.local

class LocalizationSharedPreferenceKey
