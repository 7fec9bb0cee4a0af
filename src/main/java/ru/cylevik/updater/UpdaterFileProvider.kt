/*
 * Subclass of androidx FileProvider that adds no behaviour, giving the updater its own provider
 * class.
 */
package ru.cylevik.updater

import androidx.core.content.FileProvider

class UpdaterFileProvider : FileProvider()
