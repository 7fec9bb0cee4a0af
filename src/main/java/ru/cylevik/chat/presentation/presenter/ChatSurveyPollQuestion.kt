/*
 * Question values that cannot be changed: integer minValue and maxValue plus text fields, compared
 * by identity.
 */
package ru.cylevik.chat.presentation.presenter

class ChatSurveyPollQuestion(
    val minValue: Int,
    val maxValue: Int,
    val id: String,
    val text: String,
    val scale: String,
    val displayText: String
)
