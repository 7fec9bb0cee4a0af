package ru.cylevik.updater

import android.content.Context

internal class ContextHolder(
    val context: Context,
)
