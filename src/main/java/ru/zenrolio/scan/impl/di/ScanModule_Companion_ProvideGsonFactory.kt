/*
 * Supplies Gson to the scan graph: provideGson builds a lenient instance, which accepts malformed
 * JSON such as unquoted names, and checkNotNullFromProvides throws if the result is null.
 * InstanceHolder keeps one shared factory.
 */
package ru.zenrolio.scan.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScanModule_Companion_ProvideGsonFactory : Factory<Gson> {
    override fun get(): Gson = provideGson()

    object InstanceHolder {
        @JvmField
        val INSTANCE = ScanModule_Companion_ProvideGsonFactory()
    }

    companion object {
        @JvmStatic
        fun provideGson(): Gson = checkNotNullFromProvides(GsonBuilder().setLenient().create())
    }
}
