/*
 * Builds a new lenient Gson through MerchantModule.provideGson on each get. Because it has no
 * inputs, one shared factory object is exposed through InstanceHolder.INSTANCE.
 */
package ru.zenrolio.merchant.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MerchantModule_Companion_ProvideGsonFactory : Factory<Gson> {
    override fun get(): Gson = MerchantModule.provideGson()

    /**
     * Kotlin object initialisation creates INSTANCE lazily and only once, on first access.
     */
    public object InstanceHolder {
        public val INSTANCE: MerchantModule_Companion_ProvideGsonFactory =
            MerchantModule_Companion_ProvideGsonFactory()
    }
}
