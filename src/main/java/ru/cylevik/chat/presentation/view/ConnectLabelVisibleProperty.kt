/*
 * A property reference over ViewModel whose get casts its receiver to ViewModel and returns
 * connectLabelVisible, so any other receiver type fails with ClassCastException.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за видимостью лейбла подключения.
 */
internal object ConnectLabelVisibleProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "connectLabelVisible",
    "getConnectLabelVisible()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).connectLabelVisible
    }
}
