package com.garbetix.form.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.garbetix.form.ClipboardTextSource
import org.koin.core.module.Module
import org.koin.dsl.module
import java.io.File

/**
 * Every definition here resolves Context from the Koin graph, so a Context must be registered
 * before any of these are requested.
 */
val androidModule = module {
    single<Resources> { get<Context>().resources }
    single<AssetManager> { get<Context>().assets }
    single<ContentResolver> { get<Context>().contentResolver }
    // Any unqualified request for File gets the cache directory.
    single<File> { get<Context>().cacheDir }
}

val schedulerModule: Module = module { }
val storageModule: Module = module { }

val clipboardModule: Module = module {
    single<ClipboardTextSource> { ClipboardTextSource(get<Context>()) }
}

val stringsModule: Module = module { }
