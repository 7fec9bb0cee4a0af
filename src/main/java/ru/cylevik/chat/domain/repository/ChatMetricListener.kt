package ru.cylevik.chat.domain.repository

/**
 * This interface declares no members; ChatRepository.registerMetricListener accepts any
 * implementation.
 */
interface ChatMetricListener
