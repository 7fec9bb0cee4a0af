package ru.cylevik.chat.presentation.view.camera

/**
 * Exception for cases when cameras could not be started.
 */
public class ChatCameraStartException(message: String) : Exception(message)
