/*
 * Supplies the form library's setup for the chat form screen. It builds a theme from two colors in
 * the context's resources and a default config, then combines both into a FormDI. The
 * ChatFormStorage and ChatRepository used by that FormDI come from the parent ChatComponent graph.
 */
package ru.cylevik.chat.di

import android.content.Context

import com.garbetix.form.NoOpFileProvider
import com.garbetix.form.di.FormDI
import com.garbetix.form.di.FormTheme
import com.garbetix.form.di.SimpleFormConfig

import dagger.Module
import dagger.Provides

import ru.cylevik.chat.data.remote.form.ChatFormStorage
import ru.cylevik.chat.data.remote.form.ChatFormUploadProvider
import ru.cylevik.chat.domain.repository.ChatRepository

@Module
class ChatFormScreenModule(
    @JvmField val context: Context
) {

    @Provides
    fun provideFormTheme(): FormTheme = FormTheme(
        colorPrimary = context.resources.getColor(2131099783, null),
        buttonRippleColor = context.resources.getColor(2131099749, null)
    )

    @Provides
    fun provideFormConfig(): SimpleFormConfig = SimpleFormConfig()

    @Provides
    fun provideFormDi(
        chatFormStorage: ChatFormStorage,
        formTheme: FormTheme,
        config: SimpleFormConfig,
        chatRepository: ChatRepository,
    ): FormDI {
        // The builder starts from the context this module was created with, not from anything the
        // graph provides.
        return FormDI.Builder(context, chatFormStorage)
            .withFormTheme(formTheme)
            .withFormConfig(config)
            // files attached to the form go to the chat's file storage (camera sources: none here)
            .withFile(NoOpFileProvider(), ChatFormUploadProvider(chatRepository))
            .build()
    }
}
