/*
 * Supplies app-wide bindings that come from the Android Context: the Resources object, two
 * resource-reading wrappers built on it, and a lifecycle listener added to a set. The raw-resource
 * and wrapper providers both take the Resources binding, so all three resource objects trace back
 * to the injected Context.
 */
package ru.zenrolio.di.module

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import ru.zenrolio.di.deps.raw.RawResourceProviderImpl
import ru.zenrolio.di.deps.resources.ResourcesProviderImpl
import ru.zenrolio.domain.chat.ChatMediator
import ru.zenrolio.lifecycle.PlaitLifecycleListener
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

@Module
class AppModule {

    @Provides
    fun provideResources(
        context: Context
    ): Resources {
        return context.resources
    }

    @Provides
    fun provideRawResourceProvider(
        resources: Resources,
        gson: Gson,
    ): RawResourceProvider {
        return RawResourceProviderImpl(resources, gson)
    }

    /**
     * The parameters arrive as (resources, context), but ResourcesProviderImpl takes them as
     * (context, resources), so the order is swapped here.
     */
    @Provides
    fun provideResourcesWrapperProvider(
        resources: Resources,
        context: Context,
    ): ResourcesProvider {
        return ResourcesProviderImpl(context, resources)
    }

    @Provides
    @Singleton
    @IntoSet
    fun providePlaitLifecycleListener(chatMediator: ChatMediator): PlaitLifecycleListener {
        return PlaitLifecycleListener(chatMediator)
    }

    companion object {
    }
}
