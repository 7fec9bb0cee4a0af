/*
 * Subscribes to a topic by delegating to VkpnsTopicRepository, returning its Result unchanged.
 */
package ru.rustore.sdk.pushclient.metadata

import ru.rustore.sdk.pushclient.repository.VkpnsTopicRepository

internal class SubscribeTopicUseCase(
    private val vkpnsTopicRepository: VkpnsTopicRepository,
) {

    suspend fun subscribe(topic: String): Result<Unit> {
        return vkpnsTopicRepository.subscribe(topic = topic)
    }
}
