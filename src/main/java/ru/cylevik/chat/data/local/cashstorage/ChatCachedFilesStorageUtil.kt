/*
 * Declares an empty internal singleton object that has no members.
 */
package ru.cylevik.chat.data.local.cashstorage

internal object ChatCachedFilesStorageUtil
