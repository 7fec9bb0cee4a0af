package ru.cylevik.chat.presentation.view

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Базовые аргументы чата
 * @param presetText текст, который будет вставлен в поле ввода чата
 * @param additionalData дополнительные данные
 */
@Keep
@Parcelize
public class ChatArguments(
    public val presetText: String? = null,
    public val additionalData: Map<String, String>? = null,
) : Parcelable
