/*
 * Factory that builds a ChatMapper through ChatModule.provideChatMapper from resources and a
 * UuidSource. The UuidSource comes from the concrete ChatModule_ProvideUuidSourceFactory rather
 * than a generic Provider, and each get yields a new mapper.
 */
package ru.cylevik.chat.di

import android.content.res.Resources

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatMapper

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatMapperFactory(
    val module: ChatModule,
    val resourcesProvider: Provider<Resources>,
    val uuidSourceProvider: ChatModule_ProvideUuidSourceFactory,
) : Factory<ChatMapper> {

    override fun get(): ChatMapper {
        return module.provideChatMapper(resourcesProvider.get(), uuidSourceProvider.get())
    }
}
