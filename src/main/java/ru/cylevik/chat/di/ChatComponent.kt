/*
 * Singleton-scoped Dagger component whose provision methods hand the chat's app-wide objects to
 * code outside the graph. ChatComponentHolder builds it once from its modules. Both fragment
 * injectors then pass it to their screen component builders as the parent graph.
 */
package ru.cylevik.chat.di

import dagger.Component

import javax.inject.Singleton

import ru.garbetix.screenshotdetector.api.BaseScreenshotDetector
import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.controller.LifecycleController
import ru.cylevik.chat.data.remote.form.ChatFormStorage
import ru.cylevik.chat.domain.feature.ChatFeature
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.repository.ChatRepository

@Singleton
@Component
interface ChatComponent {
    fun chatRepository(): ChatRepository
    fun featureConnector(): ChatFeatureConnector
    fun chatFeature(): ChatFeature
    fun lifecycleController(): LifecycleController
    fun screenshotDetector(): BaseScreenshotDetector
    fun chatFormStorage(): ChatFormStorage
    fun configuration(): Configuration
}
