/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.zenrolio.data.local.storage.preferences

class AppPrefenceKey {
}
